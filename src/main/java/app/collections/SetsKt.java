/*
 * Builds new insertion-ordered sets from a given set plus or minus elements, reading the input set
 * without changing it. Each method checks its set argument for null before copying it.
 */
package app.collections;

import com.google.android.gms.internal.ads.ti0;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import app.collections.t_2;
import kotlin.jvm.internal.Intrinsics;

public final class SetsKt extends androidx.activity.v_2 {

    public static final LinkedHashSet plus(Set set, Object element) {
        Intrinsics.checkNotNullParameter(set, "<this>");
        // The copy keeps the source set's iteration order and puts the new element last. Adding an
        // element that is already present leaves its position and the set's size unchanged.
        LinkedHashSet result = new LinkedHashSet(ti0.h(set.size() + 1));
        result.addAll(set);
        result.add(element);
        return result;
    }

    public static final LinkedHashSet plusAll(Set set, Collection elements) {
        int capacity;
        int initialCapacity;
        Intrinsics.checkNotNullParameter(set, "<this>");
        Intrinsics.checkNotNullParameter(elements, "elements");
        if(elements != null) {
            capacity = elements.size();
            initialCapacity = ti0.h(set.size() + capacity);
        }
        else {
            capacity = set.size();
            initialCapacity = ti0.h(capacity * 2);
        }
        // The original entries go in first, so they keep their order ahead of anything added after
        // them.
        LinkedHashSet set2 = new LinkedHashSet(initialCapacity);
        set2.addAll(set);
        t_2.C(elements, set2);
        return set2;
    }

    public static final LinkedHashSet minus(Set set, Object element) {
        Intrinsics.checkNotNullParameter(set, "<this>");
        // The capacity is taken from the full size even though the result may hold one element
        // fewer.
        LinkedHashSet result = new LinkedHashSet(ti0.h(set.size()));
        Iterator iterator = set.iterator();

        // Only the first element equal to the given one is left out
        boolean removed = false;
        while(iterator.hasNext()) {
            Object current = iterator.next();
            boolean keep = true;
            if(!removed && Intrinsics.areEqual(current, element)) {
                removed = true;
                keep = false;
            }

            if(keep) {
                result.add(current);
            }
        }

        // When no element equals the argument, the result is a plain copy of the set.
        return result;
    }
}
