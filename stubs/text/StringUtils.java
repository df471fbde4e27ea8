// Stand-in: the decompiled code calls Kotlin's string helpers under this name, each handed on to the real one:
// isBlank = kotlin.text.StringsKt.isBlank; areEqual = kotlin.jvm.internal.Intrinsics.areEqual;
// split(text, delimiters, unused, defaults) = StringsKt.split(text, delimiters, ignoreCase = false, limit = 0).
package text;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static List<String> split(CharSequence text, String[] delimiters, int unused, int defaults) {
        return StringsKt.split(text, delimiters, false, 0);
    }
}
