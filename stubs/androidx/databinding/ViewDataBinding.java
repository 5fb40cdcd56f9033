// Stand-in for androidx.databinding.ViewDataBinding (data binding runtime, not served here).
// Base of the app's generated *Binding classes: finds the bound views of a layout (mapBindings),
// watches the observables, lists and LiveData that executeBindings reads (updateRegistration),
// and re-runs executeBindings on the main thread after a change (requestRebind) or at once on
// executePendingBindings.
package androidx.databinding;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.lang.ref.WeakReference;

public abstract class ViewDataBinding extends BaseObservable {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected final DataBindingComponent mBindingComponent;
    private final View mRoot;
    // Registrations by local field id, the numbers the subclass passes to updateRegistration.
    private final SparseArray<FieldWatcher> mWatchers = new SparseArray<>();
    private ViewDataBinding mContainingBinding;
    private LifecycleOwner mLifecycleOwner;
    private LifecycleEventObserver mStartObserver;
    private boolean mPendingRebind;
    private boolean mIsExecutingPendingBindings;
    // Set while a LiveData observer is being added: LiveData hands the observer its current
    // value at once, which is not a change.
    private boolean mInLiveDataRegisterObserver;

    /**
     * This stub runs the bindings even while the root view is detached from its window, whereas
     * the library waits for the view to be attached again before rebinding.
     */
    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mPendingRebind = false;
            }
            executePendingBindings();
        }
    };

    /**
     * The library throws an IllegalStateException when a binding is built on a thread without a
     * Looper; this stub has no such check. It also ignores localFieldCount, since registrations go
     * into a SparseArray keyed by field id rather than a fixed-size array.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mBindingComponent = (DataBindingComponent) bindingComponent;
        mRoot = root;
    }

    /** Static part of the generated inflate(): inflates the layout and binds it. */
    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent, Object bindingComponent) {
        // A bindingComponent that is not a DataBindingComponent fails here with a
        // ClassCastException, where the library throws an IllegalArgumentException.
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent, (DataBindingComponent) bindingComponent);
    }

    protected static int getBuildSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    public View getRoot() {
        return mRoot;
    }

    public abstract boolean setVariable(int variableId, Object value);

    public abstract boolean hasPendingBindings();

    public abstract void invalidateAll();

    protected abstract void executeBindings();

    /** Called when the observable registered under localFieldId changed; true asks for a rebind. */
    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    /** Runs the pending binding work now (on the calling, normally the main, thread). */
    public void executePendingBindings() {
        if (mContainingBinding != null) {
            mContainingBinding.executePendingBindings();
        } else {
            executeBindingsInternal();
        }
    }

    private void executeBindingsInternal() {
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mIsExecutingPendingBindings = true;
        try {
            executeBindings();
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    /** Used by a binding's executeBindings to flush an included binding. */
    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executeBindingsInternal();
    }

    /** Marks the binding of an included layout as part of this one. */
    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.mContainingBinding = this;
        }
    }

    /** Schedules executePendingBindings on the main thread (once, however often called). */
    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        LifecycleOwner owner = mLifecycleOwner;
        if (owner != null && !owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            // The start observer runs the bindings when the owner starts.
            return;
        }
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        // The library schedules the rebind as a Choreographer frame callback on API 16 and later.
        // This stub posts to a main-thread Handler instead, so the bindings run with the next
        // message rather than before the next frame.
        MAIN.post(mRebindRunnable);
    }

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    /** LiveData read by the bindings is observed with this owner; bindings wait for it to start. */
    public void setLifecycleOwner(LifecycleOwner owner) {
        if (owner == mLifecycleOwner) {
            return;
        }
        if (mLifecycleOwner != null && mStartObserver != null) {
            mLifecycleOwner.getLifecycle().removeObserver(mStartObserver);
        }
        mLifecycleOwner = owner;
        if (owner != null) {
            if (mStartObserver == null) {
                final WeakReference<ViewDataBinding> self = new WeakReference<>(this);
                mStartObserver = new LifecycleEventObserver() {
                    @Override
                    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                        ViewDataBinding binding = self.get();
                        if (event == Lifecycle.Event.ON_START && binding != null) {
                            binding.executePendingBindings();
                        }
                    }
                };
            }
            owner.getLifecycle().addObserver(mStartObserver);
        }
        for (int i = 0; i < mWatchers.size(); i++) {
            mWatchers.valueAt(i).ownerChanged(owner);
        }
    }

    protected boolean updateRegistration(int localFieldId, Observable observable) {
        return register(localFieldId, observable, FieldWatcher.OBSERVABLE);
    }

    protected boolean updateRegistration(int localFieldId, ObservableList<?> observable) {
        return register(localFieldId, observable, FieldWatcher.LIST);
    }

    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> liveData) {
        mInLiveDataRegisterObserver = true;
        try {
            return register(localFieldId, liveData, FieldWatcher.LIVE_DATA);
        } finally {
            mInLiveDataRegisterObserver = false;
        }
    }

    private boolean register(int localFieldId, Object target, int kind) {
        FieldWatcher current = mWatchers.get(localFieldId);
        // Clearing an existing registration with a null target returns false here. The library
        // returns true when a registration was actually removed.
        if (target == null) {
            if (current != null) {
                current.detach();
                mWatchers.remove(localFieldId);
            }
            return false;
        }
        if (current != null) {
            if (current.target == target) {
                return false;
            }
            current.detach();
        }
        FieldWatcher watcher = new FieldWatcher(this, localFieldId, target, kind);
        mWatchers.put(localFieldId, watcher);
        watcher.attach(mLifecycleOwner);
        return true;
    }

    private void handleFieldChange(int localFieldId, Object object, int fieldId) {
        if (mInLiveDataRegisterObserver) {
            return;
        }
        if (onFieldChange(localFieldId, object, fieldId)) {
            requestRebind();
        }
    }

    /**
     * Finds the views of a bound layout: the root tagged "layout/NAME_0" goes to slot 0, a view
     * tagged "binding_N" to slot N, an untagged view whose id is in viewsWithIds to the slot given
     * there, and an included layout (a child of the view in slot i, named in includes.layouts[i]) is
     * bound on its own and its binding stored in the slot given by includes.indexes[i].
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        walk(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void walk(DataBindingComponent component, View view, Object[] bindings, IncludedLayouts includes,
            SparseIntArray viewsWithIds, boolean isRoot) {
        Object tagObject = view.getTag();
        String tag = tagObject instanceof String ? (String) tagObject : null;
        int slot = -1;
        if (tag != null && isRoot && tag.startsWith("layout")) {
            slot = trailingNumber(tag, tag.lastIndexOf('_') + 1);
        } else if (tag != null && tag.startsWith("binding_")) {
            slot = trailingNumber(tag, "binding_".length());
        }
        if (slot >= 0) {
            if (bindings[slot] == null) {
                bindings[slot] = view;
            }
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            int index = viewsWithIds.get(view.getId(), -1);
            if (index >= 0 && bindings[index] == null) {
                bindings[index] = view;
            }
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        String[] includedNames = includes != null && slot >= 0 && slot < includes.layouts.length
                ? includes.layouts[slot] : null;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            int include = includedNames == null ? -1 : includeIndex(child, includedNames);
            // An included layout is bound from this one child only. The library also handles an
            // included layout whose merge root puts several consecutive children here, and binds
            // them together as one View array.
            if (include >= 0) {
                int index = includes.indexes[slot][include];
                if (bindings[index] == null) {
                    bindings[index] = DataBindingUtil.bind(component, child, includes.layoutIds[slot][include]);
                }
            } else {
                walk(component, child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    // Index in names of the layout whose root the child is ("layout[-qualifiers]/NAME_0"), or -1.
    private static int includeIndex(View child, String[] names) {
        Object tagObject = child.getTag();
        if (!(tagObject instanceof String)) {
            return -1;
        }
        String tag = (String) tagObject;
        int slash = tag.indexOf('/');
        if (!tag.startsWith("layout") || slash < 0 || !tag.endsWith("_0")) {
            return -1;
        }
        String name = tag.substring(slash + 1, tag.length() - 2);
        for (int i = 0; i < names.length; i++) {
            if (name.equals(names[i])) {
                return i;
            }
        }
        return -1;
    }

    private static int trailingNumber(String tag, int start) {
        if (start <= 0 || start >= tag.length()) {
            return -1;
        }
        int value = 0;
        for (int i = start; i < tag.length(); i++) {
            char c = tag.charAt(i);
            if (c < '0' || c > '9') {
                return -1;
            }
            value = value * 10 + (c - '0');
        }
        return value;
    }

    /** Which layouts are included where: per containing view slot, the layout names, slots and ids. */
    public static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }

    /** One registration: forwards changes of its target to the binding, which it holds weakly. */
    private static final class FieldWatcher extends Observable.OnPropertyChangedCallback implements Observer<Object> {
        static final int OBSERVABLE = 0;
        static final int LIST = 1;
        static final int LIVE_DATA = 2;

        final WeakReference<ViewDataBinding> binding;
        final int localFieldId;
        final Object target;
        final int kind;
        LifecycleOwner observingWith;
        @SuppressWarnings("rawtypes")
        ObservableList.OnListChangedCallback listCallback;

        FieldWatcher(ViewDataBinding binding, int localFieldId, Object target, int kind) {
            this.binding = new WeakReference<>(binding);
            this.localFieldId = localFieldId;
            this.target = target;
            this.kind = kind;
        }

        private void changed(Object sender, int fieldId) {
            ViewDataBinding owner = binding.get();
            if (owner == null) {
                detach();
            } else {
                owner.handleFieldChange(localFieldId, sender, fieldId);
            }
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        void attach(LifecycleOwner owner) {
            switch (kind) {
                case OBSERVABLE:
                    ((Observable) target).addOnPropertyChangedCallback(this);
                    break;
                case LIST:
                    listCallback = new ObservableList.OnListChangedCallback() {
                        @Override
                        public void onChanged(ObservableList sender) {
                            changed(sender, 0);
                        }

                        @Override
                        public void onItemRangeChanged(ObservableList sender, int start, int count) {
                            changed(sender, 0);
                        }

                        @Override
                        public void onItemRangeInserted(ObservableList sender, int start, int count) {
                            changed(sender, 0);
                        }

                        @Override
                        public void onItemRangeMoved(ObservableList sender, int from, int to, int count) {
                            changed(sender, 0);
                        }

                        @Override
                        public void onItemRangeRemoved(ObservableList sender, int start, int count) {
                            changed(sender, 0);
                        }
                    };
                    ((ObservableList) target).addOnListChangedCallback(listCallback);
                    break;
                default:
                    ownerChanged(owner);
                    break;
            }
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        void detach() {
            switch (kind) {
                case OBSERVABLE:
                    ((Observable) target).removeOnPropertyChangedCallback(this);
                    break;
                case LIST:
                    if (listCallback != null) {
                        ((ObservableList) target).removeOnListChangedCallback(listCallback);
                    }
                    break;
                default:
                    ((LiveData<Object>) target).removeObserver(this);
                    observingWith = null;
                    break;
            }
        }

        /** LiveData is observed only while the binding has a lifecycle owner. */
        @SuppressWarnings("unchecked")
        void ownerChanged(LifecycleOwner owner) {
            if (kind != LIVE_DATA || owner == observingWith) {
                return;
            }
            LiveData<Object> liveData = (LiveData<Object>) target;
            if (observingWith != null) {
                liveData.removeObserver(this);
            }
            observingWith = owner;
            if (owner != null) {
                liveData.observe(owner, this);
            }
        }

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            changed(sender, propertyId);
        }

        @Override
        public void onChanged(Object value) {
            changed(target, 0);
        }
    }
}
