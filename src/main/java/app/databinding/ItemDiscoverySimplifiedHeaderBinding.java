/*
 * Shows a DiscoveryCategoryViewModel's category text in a single TextView and keeps watching that
 * field, unlike the item rows. executeBindings registers the current category field as local field
 * 0. Setting that field calls onFieldChange, which raises 0x1 and leads to a rebind that rereads
 * the text.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velrobex.francecalendar.R;

import discovery.DiscoveryCategoryViewModel;

/**
 * Binds the category header of the discovery list (item_discovery_simplified_header). Dirty bits:
 * 0x1 category changed, 0x2 view model replaced, 0x4 full rebind.
 */
public final class ItemDiscoverySimplifiedHeaderBinding extends SingleTextBinding2 {

    public long mDirtyFlags = -1L;

    public ItemDiscoverySimplifiedHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private ItemDiscoverySimplifiedHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[0]);
        this.textView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
            setViewModel((DiscoveryCategoryViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(DiscoveryCategoryViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the category registered in executeBindings, and field id 0 is what
        // ObservableField reports when its value is set. Returning true asks the framework for a
        // rebind. Example: category.set("Music") arrives here as (0, field, 0) and sets bit 0x1,
        // and the next pass writes Music.
        if (localFieldId == 0 && fieldId == 0) {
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
            mDirtyFlags = 0;
        }
        DiscoveryCategoryViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableField<String> category = viewModel == null ? null : viewModel.getCategory();
            // Moves the watch to the current model's field and drops any earlier one. With no
            // model or no field, the watch is cleared and the text is set to null.
            updateRegistration(0, category);
            TextViewBindingAdapter.setText(textView, category == null ? null : category.get());
        }
    }
}
