// Stand-in: the decompiled code calls Kotlin's kotlin.jvm.internal.Intrinsics.areEqual under this minified name
// (T(a, b)); it hands on to it.
package ec;

import kotlin.jvm.internal.Intrinsics;

public final class k_2 {
    private k_2() {
    }

    /** Intrinsics.areEqual */
    public static boolean T(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
