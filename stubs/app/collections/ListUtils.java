// Stand-in: the decompiled code calls kotlin.collections.CollectionsKt.lastOrNull(List) under this name; it hands
// on to it.
package app.collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ListUtils {
    private ListUtils() {
    }

    public static <T> T lastOrNull(List<? extends T> list) {
        return CollectionsKt.lastOrNull(list);
    }
}
