/*
 * Connects the discovery search layout to a DiscoverySearchViewModel without binding any of its
 * values. setVariable stores the model and asks for a rebind, and executeBindings only clears the
 * dirty mask, so hasPendingBindings turns false after each pass. No observable is ever registered,
 * so onFieldChange never marks anything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.joanzapata.iconify.widget.IconTextView;
import com.velrobex.francecalendar.R;
import com.velrobex.yunocalendar.revamp.ui.discoverysearch.DiscoverySearchViewModel;

/**
 * Binds the discovery search screen (activity_discovery_search): toolbar, result list and the
 * empty-result icon. The screen fills the list itself; the binding only holds the view model.
 */
public final class ActivityDiscoverySearchBinding extends DiscoverySearchBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout mboundView0;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 3 is found by id; slots 1 and 2 come from binding tags.
        sViewsWithIds.put(R.id.toolbar, 3);
    }

    public ActivityDiscoverySearchBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ActivityDiscoverySearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the empty-result icon, slot 1 the list and slot 3 the toolbar; the base class
        // keeps them.
        super(bindingComponent, root, (IconTextView) bindings[2], (RecyclerView) bindings[1], (Toolbar) bindings[3]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        this.iconView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the full rebind; setVariable uses 0x1.
            mDirtyFlags = 0x2L;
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
            this.viewModel = (DiscoverySearchViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(1);
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so no field change is taken.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
