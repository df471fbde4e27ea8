// Stand-in: a static flag of the app's ad library, set to true where Adjust tracking is switched on; nothing in
// the app reads it.
package adconfig;

public final class AdjustTracking {
    public static boolean enabled;

    private AdjustTracking() {
    }
}
