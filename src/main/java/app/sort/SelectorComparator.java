package app.sort;

import app.buffers.BufferHelpers;
import functions.Function1;

import java.util.Comparator;

/**
 * A {@link Comparator} that compares items by transforming them into {@link Comparable}s using the specified
 * list of {@code selectors} and comparing the results until a non-zero result is obtained.
 *
 * @param <T> the type of the element to compare
 */
public final class SelectorComparator<T> implements Comparator<T> {
    /**
     * Order matters: earlier selectors decide and later ones only break ties. An empty array makes
     * every pair equal.
     */
    public final Function1<T, ? extends Comparable<?>>[] selectors;

    public SelectorComparator(Function1<T, ? extends Comparable<?>>[] selectors) {
        this.selectors = selectors;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final int compare(T a, T b) {
        for (Function1<T, ? extends Comparable<?>> selector : this.selectors) {
            // Results go through BufferHelpers.compareNullable, so a selector may return null.
            int value = BufferHelpers.compareNullable((Comparable<Object>) selector.invoke(a), (Comparable<Object>) selector.invoke(b));
            if (value != 0) {
                return value;
            }
        }

        return 0;
    }
}
