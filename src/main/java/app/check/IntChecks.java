/*
 * Throws NullPointerException with msg as text when value is zero.
 */
package app.check;

public final class IntChecks {
    public static void requireNonZero(int value, String msg) {
        if (value == 0) {
            throw new NullPointerException(String.valueOf(msg));
        }
    }
}
