/* Stand-in for the ImageFilter library (net.alhazmy13.imagefilter, not on Maven Central): plain Java pixel filters named as the effect screens call them. */
package net.alhazmy13.imagefilter;

import android.graphics.Bitmap;

/**
 * applyFilter never changes its input: it reads the pixels into an array, filters a copy and returns
 * a new ARGB_8888 bitmap of the same size. No randomness, so every call gives the same result.
 */
public class ImageFilter {

    public enum Filter {
        HDR, SOFT_GLOW, LOMO, LIGHT, TV, GRAY, OLD, BLOCK, PIXELATE, AVERAGE_BLUR, GOTHAM, MOTION_BLUR
    }

    /**
     * options: PIXELATE (block size), AVERAGE_BLUR (kernel size), MOTION_BLUR (length along x, along y).
     */
    public static Bitmap applyFilter(Bitmap src, Filter filter, Object... options) {
        int w = src.getWidth(), h = src.getHeight();
        int[] px = new int[w * h];
        src.getPixels(px, 0, w, 0, 0, w, h);
        int small = Math.max(1, Math.min(w, h) / 40);
        switch (filter) {
            case HDR: {
                // Local contrast: each pixel is pushed away from its neighbourhood's mean.
                int[] blur = boxBlur(px, w, h, small, small);
                for (int i = 0; i < px.length; i++) {
                    px[i] = map(px[i], blur[i], 0);
                }
                break;
            }
            case SOFT_GLOW: {
                // Screen blend of the picture with a blurred copy of itself.
                int[] blur = boxBlur(px, w, h, small * 2, small * 2);
                for (int i = 0; i < px.length; i++) {
                    px[i] = map(px[i], blur[i], 1);
                }
                break;
            }
            case MOTION_BLUR:
                px = boxBlur(px, w, h, option(options, 0, 3), option(options, 1, 0));
                break;
            case AVERAGE_BLUR: {
                int r = Math.max(1, option(options, 0, 5) / 2);
                px = boxBlur(px, w, h, r, r);
                break;
            }
            case PIXELATE: {
                int size = Math.max(1, option(options, 0, 5));
                int[] blocks = boxBlur(px, w, h, size / 2, size / 2);
                for (int y = 0; y < h; y++) {
                    for (int x = 0; x < w; x++) {
                        int cy = Math.min(h - 1, y / size * size + size / 2);
                        int cx = Math.min(w - 1, x / size * size + size / 2);
                        px[y * w + x] = (px[y * w + x] & 0xff000000) | (blocks[cy * w + cx] & 0xffffff);
                    }
                }
                break;
            }
            default:
                float cx = w / 2f, cy = h / 2f, far = cx * cx + cy * cy;
                for (int y = 0; y < h; y++) {
                    for (int x = 0; x < w; x++) {
                        // Squared distance from the centre: 0 there, 1 in the corners.
                        float d = ((x - cx) * (x - cx) + (y - cy) * (y - cy)) / far;
                        px[y * w + x] = point(filter, px[y * w + x], y, d);
                    }
                }
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }

    /** The filters that change each pixel on its own (plus its row and distance from the centre). */
    private static int point(Filter filter, int c, int y, float d) {
        int a = c >>> 24, r = (c >> 16) & 0xff, g = (c >> 8) & 0xff, b = c & 0xff;
        float gray = 0.299f * r + 0.587f * g + 0.114f * b;
        float nr = r, ng = g, nb = b;
        switch (filter) {
            case GRAY:
                nr = ng = nb = gray;
                break;
            case OLD:
                // Sepia.
                nr = 0.393f * r + 0.769f * g + 0.189f * b;
                ng = 0.349f * r + 0.686f * g + 0.168f * b;
                nb = 0.272f * r + 0.534f * g + 0.131f * b;
                break;
            case BLOCK:
                // Black-and-white block print.
                nr = ng = nb = gray < 128 ? 0 : 255;
                break;
            case LOMO: {
                // Stronger contrast and a dark vignette.
                float v = 1f - 0.8f * d;
                nr = contrast(r, 1.4f) * v;
                ng = contrast(g, 1.4f) * v;
                nb = contrast(b, 1.2f) * v;
                break;
            }
            case LIGHT: {
                // A bright spot of light in the middle, fading out to the edges.
                float add = 120f * Math.max(0f, 1f - 2f * d);
                nr = r + add;
                ng = g + add;
                nb = b + add;
                break;
            }
            case TV: {
                // Scan lines: every other pair of rows darker, colours slightly washed out.
                float k = (y / 2) % 2 == 0 ? 1f : 0.55f;
                nr = (r * 0.8f + gray * 0.2f) * k;
                ng = (g * 0.8f + gray * 0.2f) * k;
                nb = (b * 0.8f + gray * 0.2f) * k;
                break;
            }
            case GOTHAM:
                // Cold and contrasty: half desaturated, blue lifted, red lowered.
                nr = contrast((r + gray) / 2f, 1.3f) * 0.85f;
                ng = contrast((g + gray) / 2f, 1.3f);
                nb = contrast((b + gray) / 2f, 1.3f) * 1.15f + 10f;
                break;
            default:
                break;
        }
        return (a << 24) | (clamp(nr) << 16) | (clamp(ng) << 8) | clamp(nb);
    }

    /** mode 0: HDR detail boost; mode 1: screen blend (soft glow). */
    private static int map(int c, int blurred, int mode) {
        int out = c & 0xff000000;
        for (int shift = 16; shift >= 0; shift -= 8) {
            float v = (c >> shift) & 0xff, m = (blurred >> shift) & 0xff;
            float n = mode == 0 ? v + 1.5f * (v - m) : 255f - (255f - v) * (255f - m) / 255f;
            out |= clamp(n) << shift;
        }
        return out;
    }

    private static float contrast(float v, float k) {
        return (v - 128f) * k + 128f;
    }

    private static int clamp(float v) {
        return v < 0 ? 0 : v > 255 ? 255 : Math.round(v);
    }

    private static int option(Object[] options, int i, int fallback) {
        return options != null && options.length > i && options[i] instanceof Number ? ((Number) options[i]).intValue() : fallback;
    }

    /** Mean over a (2rx+1) x (2ry+1) box, edges clamped; rows then columns, with running sums. */
    private static int[] boxBlur(int[] px, int w, int h, int rx, int ry) {
        int[] tmp = new int[px.length];
        for (int y = 0; y < h; y++) {
            pass(px, tmp, y * w, 1, w, rx);
        }
        int[] out = new int[px.length];
        for (int x = 0; x < w; x++) {
            pass(tmp, out, x, w, h, ry);
        }
        return out;
    }

    /** One line of n pixels from start, step apart: each channel becomes the mean of the 2r+1 around it. */
    private static void pass(int[] in, int[] out, int start, int step, int n, int r) {
        if (r <= 0) {
            for (int i = 0; i < n; i++) {
                out[start + i * step] = in[start + i * step];
            }
            return;
        }
        long[] sum = new long[4];
        for (int i = -r; i <= r; i++) {
            add(sum, in[start + Math.min(n - 1, Math.max(0, i)) * step], 1);
        }
        int div = 2 * r + 1;
        for (int i = 0; i < n; i++) {
            out[start + i * step] = (int) (sum[0] / div) << 24 | (int) (sum[1] / div) << 16 | (int) (sum[2] / div) << 8 | (int) (sum[3] / div);
            add(sum, in[start + Math.min(n - 1, i + r + 1) * step], 1);
            add(sum, in[start + Math.max(0, i - r) * step], -1);
        }
    }

    private static void add(long[] sum, int c, int sign) {
        sum[0] += sign * (c >>> 24);
        sum[1] += sign * ((c >> 16) & 0xff);
        sum[2] += sign * ((c >> 8) & 0xff);
        sum[3] += sign * (c & 0xff);
    }
}
