// Stand-in: the decompiled code calls Kotlin's inlined String.format(format, *args) under this name:
// format(args, count, format, expression) = java.lang.String.format(format, first count args), with the result
// checked as Intrinsics.checkNotNullExpressionValue(result, expression) does.
package app.format;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class HashUtils {
    private HashUtils() {
    }

    public static String format(Object[] args, int count, String format, String expression) {
        String result = String.format(format, Arrays.copyOf(args, count));
        Intrinsics.checkNotNullExpressionValue(result, expression);
        return result;
    }
}
