/*
 * Wraps another n5.a_2 and adds two padding positions, so the first and last delegate entries also
 * show up beyond each end. Outer position p maps to (p - 1) mod the delegate count, kept
 * non-negative, unless the delegate is an h0_2, whose positions pass through unchanged. When
 * infiniteLoop is set, a holds back the objects for position 1 and lastPosition in pendingItems,
 * and f hands such an object back once for that same position. Every other call goes straight to
 * delegate.
 */
package ui.pager;

import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.h0_2;

public final class InfinitePagerAdapter extends n5.a_2 {
    public SparseArray<PendingItem> pendingItems = new SparseArray<>();

    public boolean infiniteLoop;

    public n5.a_2 delegate;

    public InfinitePagerAdapter(n5.a_2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public void a(ViewGroup container, int position, Object object) {
        int virtualPosition = position;
        // With 3 delegate entries, c returns 5 (positions 0 to 4), and lastPosition is 3, the last
        // position that maps onto the final real entry.
        int lastPosition = delegate.c() + 1 - 1;
        if (!(delegate instanceof h0_2)) {
            int realCount = this.delegate.c();
            // An empty delegate sends every position to 0, which avoids a modulo by zero.
            if (realCount == 0) {
                virtualPosition = 0;
            } else {
                // Map the padded position onto the delegate's range
                int newPosition = (virtualPosition - 1) % realCount;
                // Java's % keeps the sign of its left side, so position 0 gives -1 and is lifted
                // by realCount; with realCount 3, positions 0, 1, 3 and 4 map to 2, 0, 2 and 0.
                if (newPosition < 0) {
                    newPosition = newPosition + realCount;
                }

                virtualPosition = newPosition;

            }
        }

        // Parked objects are keyed by outer position, not by the mapped one.
        if (infiniteLoop && (position == 1 || position == lastPosition)) {
            this.pendingItems.put(position, new PendingItem(container, object));
        } else {
            delegate.a(container, virtualPosition, object);
        }
    }

    @Override
    public void b(ViewGroup container) {
        this.delegate.b(container);
    }

    @Override
    public int c() {

        // A single entry gets no padding; any other count, 0 included, gets two extra positions.
        if (this.delegate.c() == 1) {
            return 1;
        }
        return this.delegate.c() + 2;
    }

    @Override
    public Object f(ViewGroup container, int position) {
        int virtualPosition = position;
        if (!(delegate instanceof h0_2)) {
            int realCount = this.delegate.c();
            if (realCount == 0) {
                virtualPosition = 0;
            } else {
                // Map the padded position onto the delegate's range
                int newPosition = (virtualPosition - 1) % realCount;
                if (newPosition < 0) {
                    newPosition = newPosition + realCount;
                }

                virtualPosition = newPosition;

            }
        }

        if (infiniteLoop) {
            // Each parked object is used once; after its removal, the next call for this position
            // goes to the delegate again.
            PendingItem pendingItem = this.pendingItems.get(position);
            if (pendingItem != null) {
                this.pendingItems.remove(position);
                return pendingItem.item;
            }
        }

        return this.delegate.f(container, virtualPosition);
    }

    @Override
    public boolean g(View view, Object object) {
        return this.delegate.g(view, object);
    }

    @Override
    public void h(Parcelable parcelable, ClassLoader classLoader) {
        this.delegate.h(parcelable, classLoader);
    }

    @Override
    public Parcelable i() {
        return this.delegate.i();
    }

    @Override
    public void j(ViewGroup container, int position, Object object) {
        // Unlike a and f, this passes the outer position on unchanged.
        this.delegate.j(container, position, object);
    }

    @Override
    public void k(ViewGroup viewGroup) {
        this.delegate.k(viewGroup);
    }

    /**
     * Stores the container and object from a call to a; f reads back only item.
     */
    public static final class PendingItem {

        public ViewGroup container;
        public Object item;

        public PendingItem(ViewGroup container, Object item) {
            this.container = container;
            this.item = item;
        }
    }
}
