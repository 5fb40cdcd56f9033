// Stand-in for androidx.databinding.ObservableArrayList (data binding runtime, not served here).
// An ArrayList that reports every structural change to its list callbacks.
package androidx.databinding;

import java.util.ArrayList;
import java.util.Collection;

public class ObservableArrayList<T> extends ArrayList<T> implements ObservableList<T> {
    private static final int CHANGED = 1;
    private static final int INSERTED = 2;
    private static final int REMOVED = 3;

    @SuppressWarnings("rawtypes")
    private transient CallbackRegistry<OnListChangedCallback, ObservableList, int[]> listeners;

    public ObservableArrayList() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private synchronized CallbackRegistry<OnListChangedCallback, ObservableList, int[]> registry(boolean create) {
        if (listeners == null && create) {
            listeners = new CallbackRegistry<>(new CallbackRegistry.NotifierCallback<OnListChangedCallback, ObservableList, int[]>() {
                @Override
                public void onNotifyCallback(OnListChangedCallback callback, ObservableList sender, int kind, int[] range) {
                    switch (kind) {
                        case CHANGED:
                            callback.onItemRangeChanged(sender, range[0], range[1]);
                            break;
                        case INSERTED:
                            callback.onItemRangeInserted(sender, range[0], range[1]);
                            break;
                        case REMOVED:
                            callback.onItemRangeRemoved(sender, range[0], range[1]);
                            break;
                        default:
                            callback.onChanged(sender);
                            break;
                    }
                }
            });
        }
        return listeners;
    }

    @Override
    public void addOnListChangedCallback(OnListChangedCallback<? extends ObservableList<T>> callback) {
        registry(true).add(callback);
    }

    @Override
    public void removeOnListChangedCallback(OnListChangedCallback<? extends ObservableList<T>> callback) {
        CallbackRegistry<OnListChangedCallback, ObservableList, int[]> registry = registry(false);
        if (registry != null) {
            registry.remove(callback);
        }
    }

    private void report(int kind, int start, int count) {
        CallbackRegistry<OnListChangedCallback, ObservableList, int[]> registry = registry(false);
        if (registry != null) {
            registry.notifyCallbacks(this, kind, new int[]{start, count});
        }
    }

    @Override
    public boolean add(T item) {
        super.add(item);
        report(INSERTED, size() - 1, 1);
        return true;
    }

    @Override
    public void add(int index, T item) {
        super.add(index, item);
        report(INSERTED, index, 1);
    }

    @Override
    public boolean addAll(Collection<? extends T> items) {
        int start = size();
        boolean added = super.addAll(items);
        if (added) {
            report(INSERTED, start, size() - start);
        }
        return added;
    }

    @Override
    public boolean addAll(int index, Collection<? extends T> items) {
        boolean added = super.addAll(index, items);
        if (added) {
            report(INSERTED, index, items.size());
        }
        return added;
    }

    @Override
    public void clear() {
        int count = size();
        super.clear();
        if (count != 0) {
            report(REMOVED, 0, count);
        }
    }

    @Override
    public T remove(int index) {
        T removed = super.remove(index);
        report(REMOVED, index, 1);
        return removed;
    }

    @Override
    public boolean remove(Object item) {
        int index = indexOf(item);
        if (index < 0) {
            return false;
        }
        remove(index);
        return true;
    }

    @Override
    public T set(int index, T item) {
        T previous = super.set(index, item);
        report(CHANGED, index, 1);
        return previous;
    }

    @Override
    protected void removeRange(int fromIndex, int toIndex) {
        super.removeRange(fromIndex, toIndex);
        report(REMOVED, fromIndex, toIndex - fromIndex);
    }
}
