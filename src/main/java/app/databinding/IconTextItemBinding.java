/*
 * Binds one list row whose icon text view shows the text observable of an IconTextItemViewModel. A
 * click calls the footer-click method of the model's listener. A new model or a change to its text
 * sets bits in mDirtyFlags; executeBindings then re-reads the text and, on a full invalidate,
 * attaches the click listener.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableField;

import com.joanzapata.iconify.widget.IconTextView;
import com.velrobex.francecalendar.R;

import app.discovery.DiscoveryItemViewModel;
import app.ui.selection.IndexClickListener;
import items.IconTextItemViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class IconTextItemBinding extends IconTextItemBindingBase implements IndexClickListener.IndexCallback {

    public final IconTextView iconText;

    /**
     * The single click listener, created with index 1; select() does not check the index, so any
     * call triggers the footer click.
     */
    public final IndexClickListener clickCallback;

    /**
     * Bits: 0x1 text changed, 0x2 new view model, 0x4 full invalidate; -1 keeps all set until the
     * constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public IconTextItemBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, null, null));
    }

    private IconTextItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(view, dataBindingComponent);
        ((RelativeLayout) bindings[0]).setTag(null);
        IconTextView iconTextView = (IconTextView) bindings[1];
        this.iconText = iconTextView;
        iconTextView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.clickCallback = new IndexClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void select(int index) {
        IconTextItemViewModel iconTextItemViewModel = viewModel;
        // Nothing happens if the model or its listener is null at click time.
        if ((iconTextItemViewModel != null ? 1 : 0) != 0) {
            DiscoveryItemViewModel.DiscoveryItemListener discoveryItemListener = iconTextItemViewModel.listener;
            if (discoveryItemListener != null) {
                discoveryItemListener.onFooterClick();
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the text field, is registered; any other slot is ignored.
        if (localFieldId != 0) {
            return false;
        }
        ObservableField field = (ObservableField) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int index, Object viewModel) {
        if (1 == index) {
            // Delegates to setViewModel, so both paths set the same dirty bit and request a
            // rebind.
            setViewModel((IconTextItemViewModel) (Object) viewModel);
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        String text = null;
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        IconTextItemViewModel iconTextItemViewModel = this.viewModel;
        // Mask 0x7 re-reads the text on any bit. For example, a new model (0x2) moves the slot 0
        // registration to that model's text field and shows its value.
        if ((dirtyFlags & 0x7) != 0) {
            ObservableField textField = null;
            if (iconTextItemViewModel != null) {
                textField = iconTextItemViewModel.text;
            }
            updateRegistration(0, textField);
            if (textField != null) {
                text = (String) textField.get();
            }
        }
        // The click listener is attached only on a full invalidate, which the constructor does
        // once.
        if ((dirtyFlags & 0x4) != 0) {
            this.iconText.setOnClickListener(this.clickCallback);
        }
        if ((dirtyFlags & 0x7) != 0) {
            TextViewBindingAdapter.setText(this.iconText, text);
        }
    }

    @Override
    public final void setViewModel(IconTextItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x2;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }
}
