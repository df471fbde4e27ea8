// Stand-in: IAB Open Measurement SDK internal (bundled in the ad SDKs), used only by the dead viewtree/* code.
package treewalk;

import android.view.View;

import org.json.JSONObject;

import viewtree.ViewNodeWalker;
import viewtree.ViewVisitor;

public class TreeWalker implements ViewVisitor {
    /**
     * Empty here, so no view is recorded.
     */
    public void visitView(View view, ViewNodeWalker walker, JSONObject json, boolean z) {
    }
}
