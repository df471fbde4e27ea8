// Stand-in: another name of androidx.core.view.ViewCompat's static view map (see windowinsets.ViewRegistry, whose
// map this is).
package viewcompat;

import java.util.WeakHashMap;

public final class ViewCompatHelper {
    public static final WeakHashMap<Object, Object> viewMap = windowinsets.ViewRegistry.viewMap;

    private ViewCompatHelper() {
    }
}
