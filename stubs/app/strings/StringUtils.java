// Stand-in: the decompiled code calls Kotlin's kotlin.text.StringsKt.split(CharSequence, vararg delimiters) with its
// default arguments under this name: split(text, delimiters, unused, defaults); it hands on to
// StringsKt.split(text, delimiters, ignoreCase = false, limit = 0).
package app.strings;

import java.util.List;

import kotlin.text.StringsKt;

public final class StringUtils {
    private StringUtils() {
    }

    public static List<String> split(CharSequence text, String[] delimiters, int unused, int defaults) {
        return StringsKt.split(text, delimiters, false, 0);
    }
}
