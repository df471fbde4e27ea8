// Stand-in: the decompiled code calls kotlin.collections.CollectionsKt.collectionSizeOrDefault under this name;
// sizeOrDefault hands on to it (the size of a Collection, else the default).
package app.collections;

import kotlin.collections.CollectionsKt;

public final class CollectionHelpers {
    private CollectionHelpers() {
    }

    public static int sizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
