// Stand-in: the decompiled code reads androidx.core.view.ViewCompat's static map of views (a WeakHashMap, read for
// ViewCompat's class initialisation only) under this name; here it is an empty WeakHashMap of its own.
package windowinsets;

import java.util.WeakHashMap;

public final class ViewRegistry {
    public static final WeakHashMap<Object, Object> viewMap = new WeakHashMap<>();

    private ViewRegistry() {
    }
}
