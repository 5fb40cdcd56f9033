/*
 * Static string helpers: append a formatter's message to a builder, put an int or long between two
 * strings, and map small integer codes to constant names.
 */
package app.util3;

import android.content.Context;

import messages.MessageFormatter;

public final class EnumLabelsKt {
    public static String appendFormatted(MessageFormatter formatter, Context context, int id, String text, StringBuilder sb) {
        // The caller's builder keeps the appended text, and the returned string also holds
        // anything the builder had before.
        sb.append(formatter.format(context, id, text));
        return sb.toString();
    }

    public static String concatWithInt(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }

    /**
     * Returns the builder itself, not a string, so callers can keep appending.
     */
    public static StringBuilder concatWithLong(String prefix, long value, String suffix) {
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }

    public static String literalOrVariableName(int kind) {
        if (kind == 1) {
            return "LITERAL";
        }
        // Any code other than 1 or 2 gives the text "null", not a null reference; 0 gives "null".
        if (kind != 2) {
            return "null";
        }
        return "VARIABLE";
    }

    public static String statusName(int status) {
        if (status == 1) {
            return "OK";
        }
        if (status == 2) {
            return "BAD_CONFIG";
        }
        // Codes outside 1 to 3 likewise give the string "null".
        if (status != 3) {
            return "null";
        }
        return "AUTH_ERROR";
    }
}
