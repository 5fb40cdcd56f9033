/*
 * Throws NullPointerException with the given message when value is null.
 */
package app.check;

public final class ObjectChecks {
    public static void requireNonNull(Object value, String msg) {
        if (value == null) {
            throw new NullPointerException(msg);
        }
    }
}
