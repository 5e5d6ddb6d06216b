package android.app.wallpaper;

/**
 * Stand-in for the platform's wallpaper description type (Android 16), which the host's platform
 * jar (Robolectric's android-all for SDK 35) lacks while Robolectric's WallpaperManager shadow names
 * it in its newer methods: without it WallpaperManager cannot load under the host. Only its name is
 * needed; on a device the platform's own class is used.
 */
public final class WallpaperDescription {
}
