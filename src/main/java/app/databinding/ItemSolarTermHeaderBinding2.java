/*
 * Shows a title string in the single text view of the solar term month header. setTitle stores the
 * string, raises 0x1 and schedules a rebind. executeBindings then writes the title when 0x1 or the
 * full-rebind bit 0x2 is set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velrobex.francecalendar.R;

/**
 * Binds the month header of the solar term list (item_solar_term_header): variable 1 is the title.
 * Dirty bits: 0x1 title set, 0x2 full rebind.
 */
public final class ItemSolarTermHeaderBinding2 extends ItemSolarTermHeaderBinding {

    public long mDirtyFlags = -1L;

    public ItemSolarTermHeaderBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private ItemSolarTermHeaderBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[0]);
        this.textView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
            // Id 1 is the title. A non-String value throws ClassCastException, and other ids
            // return false.
            setTitle((String) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The title is a plain String, so there is no observable field to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The bits are copied and cleared under the lock, so a title set mid-pass gets its own
            // pass.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null title is passed on as it is. TextViewBindingAdapter.setText skips the write
            // when the text is unchanged.
            TextViewBindingAdapter.setText(textView, title);
        }
    }
}
