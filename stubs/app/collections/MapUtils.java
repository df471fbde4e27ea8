// Stand-in: the decompiled code calls kotlin.collections.MapsKt.mapOf(vararg pairs) under this name, with its pairs
// as app.base.BackgroundCategory (kotlin.Pair); mapOf hands them on to MapsKt.mapOf as kotlin.Pair.
package app.collections;

import java.util.Map;

import app.base.BackgroundCategory;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class MapUtils {
    private MapUtils() {
    }

    @SuppressWarnings("unchecked")
    public static Map<Object, Object> mapOf(BackgroundCategory... pairs) {
        Pair<Object, Object>[] kotlinPairs = new Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            kotlinPairs[i] = new Pair<>(pairs[i].first, pairs[i].second);
        }
        return MapsKt.mapOf(kotlinPairs);
    }
}
