// Stand-in: IAB Open Measurement SDK internal (bundled in the ad SDKs), used only by the dead viewtree/* code.
package viewscan;

import android.view.View;

import org.json.JSONObject;

public interface ChildViewScanner {
    void visitChildren(View view, JSONObject jSONObject, ScanVisitor visitor, boolean z, boolean z2);
}
