/*
 * Writes a SolarTermItemModel's five texts into the row's views and routes the row's click to the
 * model's listener with its position and term. setViewModel and invalidateAll raise dirty bits and
 * schedule a rebind, which executeBindings later consumes. The model's fields are read once per
 * pass and are never observed.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velrobex.francecalendar.R;

import app.ui.selection.IndexClickListener;
import calendar.solarterm.SolarTermItemModel;

/**
 * Binds one solar term row (item_solar_term): weekday, day of month, title, date and countdown; a
 * tap reports the term to the listener. The texts are fixed when the model is built, so only a new
 * model (0x1) or a full rebind (0x2) rebinds.
 */
public final class ItemSolarTermBinding extends FiveTextBinding implements IndexClickListener.IndexCallback {

    public final LinearLayout mboundView0;
    public final IndexClickListener mCallback1;
    public long mDirtyFlags = -1L;

    public ItemSolarTermBinding(DataBindingComponent bindingComponent, View root) {
        // Six views are mapped: index 0 is the root row, and indexes 1 to 5 feed textView1 to
        // textView5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    private ItemSolarTermBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3],
                (TextView) bindings[4], (TextView) bindings[5]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView1.setTag(null);
        this.textView2.setTag(null);
        this.textView3.setTag(null);
        this.textView4.setTag(null);
        this.textView5.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Uses source id 1. The listener is created once and attached to the row only when bit 0x2
        // is set.
        mCallback1 = new IndexClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is assigned rather than or-ed because 0x2 is included in both masks below.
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
            setViewModel((SolarTermItemModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(SolarTermItemModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The bits are copied and cleared under the lock, so a bit raised mid-pass schedules
            // another pass.
            mDirtyFlags = 0;
        }
        SolarTermItemModel viewModel = this.viewModel;
        // Example: a new model sets 0x1, so the texts are rewritten and the listener is left
        // alone. The first pass carries 0x2, which rewrites the texts only if a model is already
        // set and always attaches the listener.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            // The views are written in this order: weekday, day of month, title, date, countdown.
            TextViewBindingAdapter.setText(textView1, viewModel.weekday.get());
            TextViewBindingAdapter.setText(textView2, viewModel.dayOfMonth.get());
            TextViewBindingAdapter.setText(textView3, viewModel.title.get());
            TextViewBindingAdapter.setText(textView4, viewModel.dateText.get());
            TextViewBindingAdapter.setText(textView5, viewModel.countdownText.get());
        }
        if ((dirtyFlags & 0x2L) != 0) {
            mboundView0.setOnClickListener(mCallback1);
        }
    }

    @Override
    public void select(int sourceId) {
        SolarTermItemModel viewModel = this.viewModel;
        // Both the model and its listener must be set, otherwise the tap is dropped; sourceId is
        // unused.
        if (viewModel != null && viewModel.listener != null) {
            viewModel.listener.onTermClick(viewModel.position, viewModel.term);
        }
    }
}
