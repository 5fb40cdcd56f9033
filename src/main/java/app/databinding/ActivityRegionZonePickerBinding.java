/*
 * Keeps the zone picker's list filled from the view model's observable list of zone names.
 * setVariable and onFieldChange set dirty bits and ask for a rebind. executeBindings then re-reads
 * the list, re-registers it under local id 0 and hands it to BindingAdapters.setStringItems.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrobex.francecalendar.R;
import com.velrobex.yunocalendar.revamp.ui.regionadditionalinfo.zonepicker.RegionAdditionalInfoZonePickerViewModel;

import app.binding.BindingAdapters;

/**
 * Binds the zone picker (activity_region_additional_info_zone_picker): the zone names go into the
 * list's adapter. Dirty bits: 0x1 zoneNames changed, 0x2 view model replaced, 0x4 full rebind.
 */
public final class ActivityRegionZonePickerBinding extends ViewDataBinding {

    /**
     * Views matched by resource id rather than tag; the toolbar lands at index 2.
     */
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout mboundView0;
    public final RecyclerView recyclerLayout;
    public final Toolbar toolbar;
    public RegionAdditionalInfoZonePickerViewModel viewModel;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
    }

    public ActivityRegionZonePickerBinding(DataBindingComponent bindingComponent, View root) {
        // 3 slots: the tagged root and list at 0 and 1, the toolbar at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivityRegionZonePickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observable field is registered: the zone name list.
        super(bindingComponent, root, 1);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerLayout = (RecyclerView) bindings[1];
        this.recyclerLayout.setTag(null);
        this.toolbar = (Toolbar) bindings[2];
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x7 in executeBindings includes 0x4, so this bit alone rebinds the list.
            mDirtyFlags = 0x4L;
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
            this.viewModel = (RegionAdditionalInfoZonePickerViewModel) variable;
            synchronized (this) {
                // Marks the view model as replaced so the next pass reads and registers the new
                // one's list.
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(1);
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Accepts any field id for local id 0, so every change notice from the list marks 0x1;
        // other local ids return false.
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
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
        RegionAdditionalInfoZonePickerViewModel viewModel = this.viewModel;
        // 0x7 covers all three bits, so any change sets the list again.
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableArrayList<String> names = viewModel == null ? null : viewModel.getZoneNames();
            updateRegistration(0, names);
            // A null list leaves the RecyclerView's earlier items in place.
            if (names != null) {
                BindingAdapters.setStringItems(recyclerLayout, names);
            }
        }
    }
}
