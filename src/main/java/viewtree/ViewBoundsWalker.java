/*
 * Produces on-screen bounds JSON for views and walks a view's direct children. Each child goes to
 * a visitor that receives this walker back, so the visitor can recurse. The type fixed at
 * construction picks the JSON factory: 0 uses BoundsJson and any other value uses ScanBoundsJson.
 * The two entry points, traverse with a TreeWalker and visitChildren with a ScanWalker, share the
 * same child ordering and can optionally sort children by elevation.
 */
package viewtree;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

import scanbounds.ScanBoundsJson;
import scanwalk.ScanWalker;
import treewalk.TreeWalker;
import viewbounds.BoundsJson;
import viewscan.ChildViewScanner;
import viewscan.ScanVisitor;

public final class ViewBoundsWalker implements ViewNodeWalker, ChildViewScanner {
    public final int type;
    /**
     * Buffer for getLocationOnScreen that every boundsOf call reuses; each result is copied into
     * JSON before the next call overwrites it.
     */
    public final int[] location;

    public ViewBoundsWalker(int type) {
        this.type = type;
        // Both branches allocate the same two-element array.
        if (type != 1) {
            this.location = new int[2];
        } else {
            this.location = new int[2];
        }
    }

    @Override // viewtree.ViewNodeWalker
    public final JSONObject boundsOf(View view) {
        JSONObject a;
        switch (this.type) {
            case 0:
                // A null view yields zero position and size instead of throwing.
                if (view == null) {
                    a = BoundsJson.create(0, 0, 0, 0);
                } else {
                    int width = view.getWidth();
                    int height = view.getHeight();
                    int[] iArr = this.location;
                    view.getLocationOnScreen(iArr);
                    // Example: a 200x50 view whose top-left corner sits at screen x 40, y 120
                    // gives create(40, 120, 200, 50). Position is absolute on screen; size is the
                    // view's own width and height.
                    a = BoundsJson.create(iArr[0], iArr[1], width, height);
                }
                break;
            default:
                if (view == null) {
                    a = ScanBoundsJson.create(0, 0, 0, 0);
                } else {
                    int width2 = view.getWidth();
                    int height2 = view.getHeight();
                    int[] iArr2 = this.location;
                    view.getLocationOnScreen(iArr2);
                    a = ScanBoundsJson.create(iArr2[0], iArr2[1], width2, height2);
                }
                break;
        }
        return a;
    }

    @Override // viewtree.ViewNodeWalker
    public final void traverse(View view, JSONObject jSONObject, ViewVisitor visitor, boolean z, boolean z2) {
        // Views that are not groups have no children, so nothing is visited.
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int i = 0;
            // With z set, children are grouped by getZ, the groups are visited in ascending Z, and
            // each group keeps child index order. Example: A at z 4, B at z 0 and C at z 4 are
            // visited as B, A, C.
            if (z) {
                HashMap hashMap = new HashMap();
                while (i < viewGroup.getChildCount()) {
                    View childAt = viewGroup.getChildAt(i);
                    ArrayList arrayList = (ArrayList) hashMap.get(Float.valueOf(childAt.getZ()));
                    if (arrayList == null) {
                        arrayList = new ArrayList();
                        hashMap.put(Float.valueOf(childAt.getZ()), arrayList);
                    }
                    arrayList.add(childAt);
                    i++;
                }
                ArrayList arrayList2 = new ArrayList(hashMap.keySet());
                Collections.sort(arrayList2);
                Iterator it = arrayList2.iterator();
                while (it.hasNext()) {
                    // The visitor must be a TreeWalker or the cast throws; z2 is forwarded
                    // unchanged to each visit.
                    for (View view2 : (ArrayList<View>) hashMap.get((Float) it.next())) {
                        ((TreeWalker) visitor).visitView(view2, this, jSONObject, z2);
                    }
                }
                return;
            }
            // Without z, children are visited in plain index order.
            while (i < viewGroup.getChildCount()) {
                View childAt2 = viewGroup.getChildAt(i);
                ((TreeWalker) visitor).visitView(childAt2, this, jSONObject, z2);
                i++;
            }
        }
    }

    @Override // viewscan.ChildViewScanner
    public final void visitChildren(View view, JSONObject jSONObject, ScanVisitor visitor, boolean z, boolean z2) {
        // Mirrors traverse for ChildViewScanner and differs only in casting the visitor to
        // ScanWalker.
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int i = 0;
            if (z) {
                HashMap hashMap = new HashMap();
                while (i < viewGroup.getChildCount()) {
                    View childAt = viewGroup.getChildAt(i);
                    ArrayList arrayList = (ArrayList) hashMap.get(Float.valueOf(childAt.getZ()));
                    if (arrayList == null) {
                        arrayList = new ArrayList();
                        hashMap.put(Float.valueOf(childAt.getZ()), arrayList);
                    }
                    arrayList.add(childAt);
                    i++;
                }
                ArrayList arrayList2 = new ArrayList(hashMap.keySet());
                Collections.sort(arrayList2);
                Iterator it = arrayList2.iterator();
                while (it.hasNext()) {
                    for (View view2 : (ArrayList<View>) hashMap.get((Float) it.next())) {
                        ((ScanWalker) visitor).visitView(view2, this, jSONObject, z2);
                    }
                }
                return;
            }
            while (i < viewGroup.getChildCount()) {
                View childAt2 = viewGroup.getChildAt(i);
                ((ScanWalker) visitor).visitView(childAt2, this, jSONObject, z2);
                i++;
            }
        }
    }
}
