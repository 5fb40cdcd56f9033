/*
 * Binds a calendar-account screen to a CalendarAccountViewModel. The view model's accountList is
 * observed and copied into the RecyclerView's CalendarAccountAdapter, and two text views are wired
 * to click actions. A replaced view model, a list change or a full invalidation each sets a bit in
 * dirtyFlags and asks for a rebind. executeBindings later reads and clears those bits and updates
 * only what they cover. Clicks return through IndexClickListener to select, which branches on the
 * listener's index.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.accounts.CalendarAccountAdapter;
import app.calendaraccount.save.CalendarAccountView;
import app.calendaraccount.save.SaveClickedCoroutine;
import app.ui.selection.IndexClickListener;
import com.velrobex.francecalendar.R;
import com.velrobex.yunocalendar.revamp.ui.calendaraccount.CalendarAccountViewModel;

public final class CalendarAccountBinding extends CalendarAccountBindingBase
        implements IndexClickListener.IndexCallback {

    /**
     * Gives layout ids that have no field here the mapBindings slots 4 and 5, so those views are
     * still found in the six-slot array.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    /**
     * Bit 1 marks an accountList content change, bit 2 a new view model and bit 4 a full
     * invalidation; the constructor's invalidateAll replaces the initial -1 with 4.
     */
    public long dirtyFlags = -1L;
    public final TextView textViewFirst;
    public final TextView textViewSecond;
    public final IndexClickListener onClickListenerFirst;
    public final IndexClickListener onClickListenerSecond;

    static {
        VIEW_ID_MAP.put(R.id.text_view_title, 4);
        VIEW_ID_MAP.put(R.id.linear_layout_bottom_portion, 5);
    }

    public CalendarAccountBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, VIEW_ID_MAP));
    }

    /**
     * Slots come from the layout: 0 is the root layout, 1 and 2 the two text views, 3 the
     * RecyclerView handed to the base class. Each tag is cleared, then the root is tagged with
     * this binding so the view leads back to this instance.
     */
    private CalendarAccountBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,
                ((RecyclerView) bindings[3])
        );

        ((RelativeLayout) bindings[0]).setTag(null);

        this.textViewFirst = ((TextView) bindings[1]);
        this.textViewFirst.setTag(null);

        this.textViewSecond = ((TextView) bindings[2]);
        this.textViewSecond.setTag(null);

        this.recyclerView.setTag(null);

        view.setTag(R.id.dataBinding, this);

        // Index 2 later reaches the save branch of select and index 1 the loading branch;
        // executeBindings puts the index-1 listener on textViewFirst and the index-2 listener on
        // textViewSecond.
        this.onClickListenerFirst = new IndexClickListener(this, 2);
        this.onClickListenerSecond = new IndexClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void select(int index) {
        CalendarAccountViewModel viewModel;

        // Index 1 puts the navigator into loading and index 2 launches the save job; any other
        // index does nothing, and both branches skip quietly when the view model or navigator is
        // null.
        if (index != 1) {
            if (index == 2) {
                viewModel = this.calendarAccountViewModel;
                if (viewModel != null) {
                    // Runs the save job in the view model's coroutine scope.
                    app.calendaraccount.save.SaveClickedCoroutineKt.launchSaveClicked(viewModel);
                }
            }
        } else {
            viewModel = this.calendarAccountViewModel;
            if (viewModel != null) {
                CalendarAccountView activity = viewModel.navigator;

                if (activity != null) {
                    activity.setLoading(true);
                }
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 4 instead of OR-ing drops other pending bits, but 4 alone still passes the
            // 7 mask, so the list, its registration and the click listeners are all redone.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Only slot 0, the accountList registration, is watched; a true result asks the binding to
        // rebind, false leaves it alone.
        if (localFieldId != 0) {
            return false;
        }
        return this.setViewModelRawData((androidx.databinding.ObservableList) obj, fieldId);
    }

    private boolean setViewModelRawData(androidx.databinding.ObservableList accounts, int fieldId) {
        boolean result = false;
        // The list listener reports changes with field id 0; any other id leaves dirtyFlags
        // untouched and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            result =true;
        }
        return result;
    }

    @Override
    public final boolean setVariable(int variableId, Object baseViewModel) {
        boolean result = true;
        // Variable id 1 is the view model; any other id returns false to report it as not
        // accepted.
        if (variableId == 1) {
            this.calendarAccountViewModel = (CalendarAccountViewModel)baseViewModel;
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            this.notifyPropertyChanged(1);
            this.requestRebind();
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so bits set by another thread during
            // this pass trigger the next pass instead of being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CalendarAccountViewModel calendarAccountViewModel = this.calendarAccountViewModel;

        androidx.databinding.ObservableArrayList accountList=null;
        long changedFlags=flags&7L;
        if(changedFlags!=0L){
            if(calendarAccountViewModel!=null){
                accountList=calendarAccountViewModel.accountList;
            }
            // Points slot 0 at the current list; with a null view model the slot's listener is
            // cleared and no list is observed.
            this.updateRegistration(0,accountList);
        }

        // Bit 4 only comes from invalidateAll, so the click listeners are set on the first pass
        // and after full invalidations, not on each list change.
        if((flags&4L)!=0L){
            this.textViewFirst.setOnClickListener(onClickListenerSecond);
            this.textViewSecond.setOnClickListener(onClickListenerFirst);
        }

        if(changedFlags!=0L){
            // The adapter must be a CalendarAccountAdapter or absent, and with none nothing is
            // updated. Its list is cleared then refilled, so 3 accounts replace 5 shown before,
            // and a null accountList leaves it empty.
            CalendarAccountAdapter calendarAccountAdapter =(CalendarAccountAdapter)this.recyclerView.getAdapter();
            if(calendarAccountAdapter!=null){
                calendarAccountAdapter.accounts.clear();
                if(accountList!=null){
                    calendarAccountAdapter.accounts.addAll(accountList);
                }
                calendarAccountAdapter.notifyDataSetChanged();
            }
        }
    }
}
