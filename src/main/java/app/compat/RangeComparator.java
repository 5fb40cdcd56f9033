/*
 * Orders Pair2 values by their span, second minus first, with shorter spans sorting first.
 */
package app.compat;

import tuples.Pair2;

import java.util.Comparator;

public final class RangeComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object other) {
        Pair2 pair = (Pair2) obj;
        Pair2 otherPair = (Pair2) other;
        // E.g. (2,5) vs (0,10): 3 - 10 = -7, so (2,5) sorts first.
        return ((Number) pair.second).intValue() - ((Number) pair.first).intValue() - (((Number) otherPair.second).intValue() - ((Number) otherPair.first).intValue());
    }
}
