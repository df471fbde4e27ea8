/*
 * Provides helpers for reading numbers and separators at fixed positions in date text, plus a
 * shared UTC time zone.
 */
package app.date;

import java.util.TimeZone;

public abstract class DateParser {
    public static final TimeZone utcZone = TimeZone.getTimeZone("UTC");

    public static boolean charMatchesAt(String value, int index, char expected) {
        // Returns false rather than throwing when index is past the end of the string.
        return index < value.length() && value.charAt(index) == expected;
    }

    public static int parseDigits(int beginIndex, int endIndex, String value) {
        // An empty range, where beginIndex equals endIndex, passes this check and returns 0.
        if (beginIndex < 0 || endIndex > value.length() || beginIndex > endIndex) {
            throw new NumberFormatException(value);
        }
        // Digits are accumulated as a negative value and negated at the end
        int result = 0;
        int index = beginIndex;
        if (index < endIndex) {
            int next = index + 1;
            // Character.digit also accepts non-ASCII decimal digits, such as full-width ones.
            int digit = Character.digit(value.charAt(index), 10);
            if (digit < 0) {
                throw new NumberFormatException("Invalid number: " + value.substring(beginIndex, endIndex));
            }
            result = -digit;
            index = next;
        }
        while (index < endIndex) {
            int next = index + 1;
            int digit2 = Character.digit(value.charAt(index), 10);
            if (digit2 < 0) {
                throw new NumberFormatException("Invalid number: " + value.substring(beginIndex, endIndex));
            }
            // For "2024" the value goes -2, -20, -202, -2024, and the final negation returns 2024.
            result = (result * 10) - digit2;
            index = next;
        }
        return -result;
    }
}
