// Stand-in: the decompiled code calls Kotlin's kotlin.jvm.internal.Intrinsics.areEqual under this name; it hands on
// to it.
package app.text;

import kotlin.jvm.internal.Intrinsics;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
