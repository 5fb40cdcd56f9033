/*
 * Static helpers: one wraps an indexed switching provider in DoubleCheck, one appends an index and
 * a character to a builder, and one maps status codes 1 to 4 to names.
 */
package app.di;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class Helpers {

    /**
     * DoubleCheck computes the value once, then returns that instance.
     */
    public static Provider switchingProvider(AppComponent2 scope, int idx) {
        return DoubleCheck.provider(new AppComponent2.SwitchingProvider<>(scope, idx));
    }

    /**
     * Mutates sb, then returns its whole text; for example, an empty sb with 3 and 'x' gives "3x".
     */
    public static String append(StringBuilder sb, int idx, char c) {
        sb.append(idx);
        sb.append(c);
        return sb.toString();
    }

    public static String name(int n) {
        // Codes outside 1 to 4 return the string "null".
        if (n == 1) return "OK";
        else if (n == 2) return "TRANSIENT_ERROR";
        else if (n == 3) return "FATAL_ERROR";
        else if (n == 4) return "INVALID_PAYLOAD";
        else return "null";
    }

}
