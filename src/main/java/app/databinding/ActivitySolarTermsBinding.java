/*
 * Switches the solar terms screen between its list and its empty text from two observable flags on
 * the view model. Each view has its own mask, so a flag change touches only that view. Replacing
 * the view model or a full rebind touches both. The list's contents are not bound here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrobex.francecalendar.R;
import com.velrobex.yunocalendar.revamp.ui.solarterm.SolarTermsViewModel;

/**
 * Binds the solar terms screen (activity_solar_terms): the toolbar, the term list (shown when there
 * are items) and the empty text. Local field ids: 0 hasItems, 1 isEmptyState; dirty bit n is field
 * n, 0x4 view model replaced, 0x8 full rebind.
 */
public final class ActivitySolarTermsBinding extends ViewDataBinding {

    /**
     * Views matched by resource id rather than tag; the toolbar lands at index 3.
     */
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout mboundView0;
    public final RecyclerView recyclerView;
    public final TextView emptyText;
    public final Toolbar toolbar;
    public SolarTermsViewModel viewModel;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
    }

    public ActivitySolarTermsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ActivitySolarTermsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable fields are registered: hasItems and isEmptyState.
        super(bindingComponent, root, 2);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.emptyText = (TextView) bindings[2];
        this.emptyText.setTag(null);
        this.toolbar = (Toolbar) bindings[3];
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Both masks in executeBindings include 0x8, so this bit rebinds both views.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (1 == variableId) {
            this.viewModel = (SolarTermsViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(1);
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local ids 0 and 1 with field id 0; for example isEmptyState changing arrives as id
        // 1 and sets 0x2.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 1) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing under the lock keeps a change made during the pass for the next
            // pass.
            mDirtyFlags = 0;
        }
        SolarTermsViewModel viewModel = this.viewModel;
        // 0xd is the hasItems bit 0x1 plus the replace bit 0x4 and the full rebind bit 0x8.
        if ((dirtyFlags & 0xdL) != 0) {
            recyclerView.setVisibility(visibility(0, viewModel == null ? null : viewModel.getHasItems()));
        }
        // 0xe is the isEmptyState bit 0x2 plus 0x4 and 0x8; the two flags are read on their own,
        // so the list and the empty text are shown or hidden independently.
        if ((dirtyFlags & 0xeL) != 0) {
            emptyText.setVisibility(visibility(1, viewModel == null ? null : viewModel.isEmptyState()));
        }
    }

    private int visibility(int localFieldId, ObservableBoolean field) {
        // Registering routes later changes of this flag to onFieldChange under the given id; a
        // null flag drops the earlier registration.
        updateRegistration(localFieldId, field);
        // With no view model both views are GONE.
        return field != null && field.get() ? View.VISIBLE : View.GONE;
    }
}
