// Stand-in: the decompiled code calls kotlin.collections.CollectionsKt.toCollection(Iterable, destination) under this
// name; copyInto hands on to it.
package app.lists;

import java.util.Collection;

import kotlin.collections.CollectionsKt;

public final class ListHelpers {
    private ListHelpers() {
    }

    public static <T, C extends Collection<? super T>> C copyInto(Iterable<? extends T> source, C destination) {
        return CollectionsKt.toCollection(source, destination);
    }
}
