// Stand-in: IAB Open Measurement SDK internal (bundled in the ad SDKs), used only by the dead viewtree/* code.
package scanbounds;

import org.json.JSONObject;

public final class ScanBoundsJson {
    /**
     * Ignores the bounds and returns an empty object.
     */
    public static JSONObject create(int x, int y, int width, int height) {
        return new JSONObject();
    }
}
