package android.app.wallpaper;

/**
 * Test-only placeholder for a framework class of API 36. Robolectric 4.18.1's
 * ShadowWallpaperManager names it in method signatures, and the SDK 35 framework jar the tests run
 * on lacks it, so WallpaperManager cannot even be loaded without it. Nothing uses it.
 */
public final class WallpaperDescription {
}
