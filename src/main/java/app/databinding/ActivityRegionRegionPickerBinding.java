/*
 * Binds the region picker's list, header image, region name and header visibility to four
 * observables on the view model. Each view has its own dirty mask. The mask joins its field bit
 * with the view model replace bit 0x10 and the full rebind bit 0x20, so a field change updates
 * only its view. List items reach the RecyclerView through BindingAdapters.setStringItems.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.velrobex.francecalendar.R;
import com.velrobex.yunocalendar.revamp.ui.regionadditionalinfo.regionpicker.RegionAdditionalInfoRegionPickerViewModel;

import app.binding.BindingAdapters;

/**
 * Binds the region picker (activity_region_additional_info_region_picker): the region or zone
 * names go into the list's adapter; the header with the region image and name shows when the view
 * model asks for it. Local field ids: 0 zoneNames, 1 regionName, 2 regionImageRes, 3
 * showMosqueImage; dirty bit n is field n, 0x10 view model replaced, 0x20 full rebind.
 */
public final class ActivityRegionRegionPickerBinding extends ViewDataBinding {

    /**
     * Views matched by resource id rather than tag; the toolbar lands at index 5.
     */
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout mboundView0;
    public final LinearLayout headerLayout;
    public final ImageView regionImage;
    public final TextView regionNameText;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;
    /**
     * Set only through setVariable, which also flags the rebind.
     */
    public RegionAdditionalInfoRegionPickerViewModel viewModel;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
    }

    public ActivityRegionRegionPickerBinding(DataBindingComponent bindingComponent, View root) {
        // 6 slots: tagged views 0 to 4 plus the toolbar at 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivityRegionRegionPickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable fields this binding registers, matching local ids 0 to 3.
        super(bindingComponent, root, 4);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.headerLayout = (LinearLayout) bindings[1];
        this.headerLayout.setTag(null);
        this.regionImage = (ImageView) bindings[2];
        this.regionImage.setTag(null);
        this.regionNameText = (TextView) bindings[3];
        this.regionNameText.setTag(null);
        this.recyclerView = (RecyclerView) bindings[4];
        this.recyclerView.setTag(null);
        // Matched by id, so it has no binding tag to clear.
        this.toolbar = (Toolbar) bindings[5];
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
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
            this.viewModel = (RegionAdditionalInfoRegionPickerViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(1);
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local ids 0 to 3 with field id 0; for example regionName changing arrives as id 1
        // and sets 0x2.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 3) {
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
        RegionAdditionalInfoRegionPickerViewModel viewModel = this.viewModel;
        // 0x31 is the zoneNames bit 0x1, the replace bit 0x10 and the full rebind bit 0x20; the
        // next three masks use 0x2, 0x4 and 0x8 the same way.
        if ((dirtyFlags & 0x31L) != 0) {
            ObservableArrayList<String> names = viewModel == null ? null : viewModel.getZoneNames();
            // Registering the list routes its later changes to onFieldChange under local id 0.
            updateRegistration(0, names);
            // With no list the adapter is not touched, so the RecyclerView keeps its earlier
            // items.
            if (names != null) {
                BindingAdapters.setStringItems(recyclerView, names);
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            ObservableField<String> name = viewModel == null ? null : viewModel.getRegionName();
            updateRegistration(1, name);
            TextViewBindingAdapter.setText(regionNameText, name == null ? null : name.get());
        }
        if ((dirtyFlags & 0x34L) != 0) {
            ObservableInt imageRes = viewModel == null ? null : viewModel.getRegionImageRes();
            updateRegistration(2, imageRes);
            // A resource id of 0 stands for no resource, so the image is left as it was rather
            // than cleared.
            if (imageRes != null && imageRes.get() != 0) {
                regionImage.setImageResource(imageRes.get());
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {
            ObservableBoolean showImage = viewModel == null ? null : viewModel.getShowMosqueImage();
            updateRegistration(3, showImage);
            // The header shows only when the flag is true; with no view model it is hidden.
            headerLayout.setVisibility(showImage != null && showImage.get() ? View.VISIBLE : View.GONE);
        }
    }
}
