/*
 * Immutable span of time held as whole seconds in a plus a nanosecond part in b, with a shared
 * zero instance c. Every instance after c is made through b, which hands back c for zero, so
 * toString can recognise zero by identity. c normalizes a raw nanosecond count. between measures
 * two temporals in nanoseconds and, if that fails, falls back to whole seconds plus a
 * nano-of-second difference. Ordering, equality and hashing use the seconds-then-nanos pair, and
 * toString prints ISO-8601 PT text.
 */
package j$.time;

import j$.time.temporal.ChronoField;
import j$.time.temporal.ChronoUnit;
import j$.time.temporal.Temporal;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.regex.Pattern;

public final class Duration implements Comparable, Serializable {
    public static final Duration c;
    private final long a;
    private final int b;

    static {
        Duration zero = new Duration(0, 0);
        c = zero;
        BigInteger.valueOf(1000000000L);
        Pattern.compile("([-+]?)P(?:([-+]?[0-9]+)D)?(T(?:([-+]?[0-9]+)H)?(?:([-+]?[0-9]+)M)?(?:([-+]?[0-9]+)(?:[.,]([0-9]{0,9}))?S)?)?", 2);
    }

    private Duration(long seconds, int nanos) {
        this.a = seconds;
        this.b = nanos;
    }

    private static Duration b(long seconds, int nanos) {
        // The OR is zero only when both parts are zero, because a negative nanos sign-extends; so
        // every zero duration built here is the shared c.
        if ((seconds | ((long) nanos)) == 0) {
            return c;
        }
        return new Duration(seconds, nanos);
    }

    public static Duration between(Temporal startInclusive, Temporal endExclusive) {
        try {
            return c(startInclusive.until(endExclusive, ChronoUnit.NANOS));
        } catch (DateTimeException | ArithmeticException e) {
            // Fallback when the nanosecond count cannot be produced, for example when the span is
            // too long for a long.
            long seconds = startInclusive.until(endExclusive, ChronoUnit.SECONDS);
            long nanoAdjustment = 0;
            try {
                // If the nano field cannot be read, nanoAdjustment stays 0 and the result is whole
                // seconds only.
                nanoAdjustment = endExclusive.m(ChronoField.NANO_OF_SECOND) - startInclusive.m(ChronoField.NANO_OF_SECOND);
                // When the whole seconds and the nano difference have opposite signs, seconds
                // moves one step further from zero before both are passed to f.
                if (seconds > 0 && nanoAdjustment < 0) {
                    seconds++;
                } else if (seconds < 0 && nanoAdjustment > 0) {
                    seconds--;
                }
            } catch (DateTimeException ignored) {
            }
            return f(seconds, nanoAdjustment);
        }
    }

    public static Duration c(long nanos) {
        long seconds = nanos / 1000000000;
        int nanoOfSecond = (int) (nanos % 1000000000);
        // Keeps the nano part within 0..999,999,999: for nanos = -1, the raw remainder is -1,
        // which becomes 999,999,999 with seconds 0 - 1 = -1.
        if (nanoOfSecond < 0) {
            nanoOfSecond = (int) (((long) nanoOfSecond) + 1000000000);
            seconds--;
        }
        return b(seconds, nanoOfSecond);
    }

    public static Duration e(long seconds) {
        return b(seconds, 0);
    }

    public static Duration f(long seconds, long nanoAdjustment) {
        return b(a_2.f(seconds, a_2.i(nanoAdjustment, 1000000000)), (int) a_2.g(nanoAdjustment, 1000000000));
    }

    @Override
    public final int compareTo(Object other) {
        Duration duration = (Duration) other;
        int compare = Long.compare(this.a, duration.a);
        // Seconds decide first; subtracting nanos cannot overflow int while both lie in
        // 0..999,999,999.
        return compare != 0 ? compare : this.b - duration.b;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Duration)) {
            return false;
        }
        Duration duration = (Duration) other;
        return this.a == duration.a && this.b == duration.b;
    }

    public long getSeconds() {
        return this.a;
    }

    @Override
    public final int hashCode() {
        long seconds = this.a;
        // XOR folds the high and low 32 bits of seconds, and nanos is mixed in by multiplying by
        // 51.
        return (this.b * 51) + ((int) (seconds ^ (seconds >>> 32)));
    }

    public long toDays() {
        // Integer division truncates toward zero, so -90 seconds gives 0 days and -1 from
        // toMinutes.
        return this.a / 86400;
    }

    public long toHours() {
        return this.a / 3600;
    }

    public long toMillis() {
        return a_2.f(a_2.h(this.a, 1000), (long) (this.b / 1000000));
    }

    public long toMinutes() {
        return this.a / 60;
    }

    @Override
    public final String toString() {
        int fraction;
        // Identity works because b never builds a second zero instance.
        if (this == c) {
            return "PT0S";
        }
        long totalSeconds = this.a;
        long hours = totalSeconds / 3600;
        // Java remainders keep the sign of totalSeconds: -3725 gives hours -1, minutes -2, secs
        // -5.
        int minutes = (int) ((totalSeconds % 3600) / 60);
        int secs = (int) (totalSeconds % 60);
        StringBuilder builder = new StringBuilder(24);
        builder.append("PT");
        if (hours != 0) {
            builder.append(hours);
            builder.append('H');
        }
        if (minutes != 0) {
            builder.append(minutes);
            builder.append('M');
        }
        if (secs != 0 || this.b != 0 || builder.length() <= 2) {
            // With a fraction, a negative secs is printed one nearer zero and the fraction is
            // complemented. For seconds -1 and nanos 500,000,000: "-0", then 1,500,000,000, which
            // trims to "-0.5".
            if (secs >= 0 || this.b <= 0) {
                builder.append(secs);
            } else if (secs == -1) {
                builder.append("-0");
            } else {
                builder.append(secs + 1);
            }
            if (this.b > 0) {
                int length = builder.length();
                if (secs < 0) {
                    fraction = 2000000000 - this.b;
                } else {
                    fraction = this.b + 1000000000;
                }
                // For seconds 5 and nanos 500,000,000, appending 1,500,000,000 after "PT5" and
                // trimming gives "PT515"; the leading 1 becomes the point, giving "PT5.5".
                builder.append((long) fraction);
                // Drop trailing zeros of the fraction, then turn the leading digit into the point
                while (builder.charAt(builder.length() - 1) == '0') {
                    builder.setLength(builder.length() - 1);
                }
                builder.setCharAt(length, '.');
            }
            builder.append('S');
        }
        return builder.toString();
    }
}
