/*
 * Contract for computing a view's bounds as JSON and visiting its children.
 */
package viewtree;

import android.view.View;

import org.json.JSONObject;

public interface ViewNodeWalker {
    void traverse(View view, JSONObject jSONObject, ViewVisitor visitor, boolean z, boolean z2);

    JSONObject boundsOf(View view);
}
