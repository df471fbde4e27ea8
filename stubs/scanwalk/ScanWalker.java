// Stand-in: IAB Open Measurement SDK internal (bundled in the ad SDKs), used only by the dead viewtree/* code.
package scanwalk;

import android.view.View;

import org.json.JSONObject;

import viewscan.ChildViewScanner;
import viewscan.ScanVisitor;

public class ScanWalker implements ScanVisitor {
    /**
     * Empty here, so no view is recorded.
     */
    public void visitView(View view, ChildViewScanner scanner, JSONObject json, boolean z) {
    }
}
