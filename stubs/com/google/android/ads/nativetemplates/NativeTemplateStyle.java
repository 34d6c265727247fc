/* Stand-in for the Google Mobile Ads native templates (com.google.android.ads.nativetemplates, not on Maven Central here). */
package com.google.android.ads.nativetemplates;

/** Look of a template; the callers only use the default style. */
public final class NativeTemplateStyle {
    private NativeTemplateStyle() {
    }

    public static final class Builder {
        public NativeTemplateStyle build() {
            return new NativeTemplateStyle();
        }
    }
}
