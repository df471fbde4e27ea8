/*
 * Empty final class with a private constructor, so it can be neither created nor extended; only
 * its presence on the test class path matters. It sits in the platform's own package so that the
 * reference resolves by name.
 */
package android.app.wallpaper;

/**
 * Test-only placeholder for the Android 16 (SDK 36) class of this name; not app code.
 *
 * Robolectric 4.18.1's ShadowWallpaperManager names this type in its method signatures
 * (setBitmapWithDescription, getWallpaperDescription, ...). When WallpaperManager is first used,
 * Robolectric reflects over the shadow's methods, which makes the JVM resolve every type in them.
 * Gradle builds put the compile SDK's android.jar (36) on the test class path, which supplies it;
 * this build compiles against android-all 35, which has no such class, so WallpaperManager's static
 * initialiser failed with NoClassDefFoundError (robolectric/robolectric#11520). The lock-screen
 * launch of the drawing screen reads the wallpaper and needs it. Only its name is used.
 */
public final class WallpaperDescription {
    private WallpaperDescription() {
    }
}
