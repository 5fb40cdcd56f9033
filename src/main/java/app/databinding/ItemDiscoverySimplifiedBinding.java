/*
 * Writes a DiscoveryItemViewModel into ten views under a root LinearLayout and sends the row's
 * click back through the model's listener. The setters only raise dirty bits and schedule a
 * rebind, and executeBindings later reads and clears those bits. No field is observed, so changed
 * data shows only after the model is set again.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velrobex.francecalendar.R;

import java.util.Calendar;

import app.binding.BindingAdapters;
import app.discovery.DiscoveryItemViewModel;
import app.ui.selection.IndexClickListener;
import kotlin.Triple;

/**
 * Binds one discovery row (item_discovery_simplified): banner image, title, subtitle, date range,
 * cost, location, category, subcategory and the virtual-event badge; a tap reports the item to the
 * listener. The row's fields never change after the view model is built, so only a new view model
 * (0x1) or a full rebind (0x2) rebinds.
 */
public final class ItemDiscoverySimplifiedBinding extends ItemDetailBaseBinding implements IndexClickListener.IndexCallback {

    public final LinearLayout mboundView0;
    public final IndexClickListener mCallback1;
    public long mDirtyFlags = -1L;

    public ItemDiscoverySimplifiedBinding(DataBindingComponent bindingComponent, View root) {
        // Index 0 of the 11 mapped views is the root row, and indexes 1 to 10 fill the base
        // class's views in the order passed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, null));
    }

    private ItemDiscoverySimplifiedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3],
                (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7],
                (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[10]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.imageView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.dateView.setTag(null);
        this.priceView.setTag(null);
        this.timeView.setTag(null);
        this.durationView.setTag(null);
        this.stopsView.setTag(null);
        this.airlineView.setTag(null);
        this.noteView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // One listener with source id 1 is kept for the life of the binding and is attached to the
        // row only on a full rebind.
        mCallback1 = new IndexClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is assigned rather than or-ed because 0x2 falls inside both masks in
            // executeBindings, so a pending 0x1 is already covered.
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
        // Id 1 is the view model and other ids return false. A value of another type throws
        // ClassCastException.
        if (1 == variableId) {
            setViewModel((DiscoveryItemViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(DiscoveryItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered with updateRegistration, so no field change ever reaches this
        // binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The bits are copied and cleared under the lock, so a bit raised during binding
            // triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        DiscoveryItemViewModel viewModel = this.viewModel;
        // Example: flags 0x1 after setViewModel give a nonzero 0x1 & 0x3, so the views are
        // rewritten, and a zero 0x1 & 0x2, so the listener stays as it is. A null view model
        // leaves the views as they were.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            BindingAdapters.loadImageUrl(imageView, value(viewModel.getBannerImageUrl()));
            TextViewBindingAdapter.setText(titleView, value(viewModel.getTitle()));
            TextViewBindingAdapter.setText(subtitleView, value(viewModel.getSubtitle()));
            ObservableField<Triple<Calendar, Calendar, String>> dates = viewModel.getEventDates();
            BindingAdapters.setDateText(dateView, dates == null ? null : dates.get());
            // Views are filled by position: priceView shows the cost, timeView the location,
            // durationView the category and stopsView the subcategory.
            TextViewBindingAdapter.setText(priceView, value(viewModel.getCost()));
            TextViewBindingAdapter.setText(timeView, value(viewModel.getLocation()));
            TextViewBindingAdapter.setText(durationView, value(viewModel.getCategory()));
            TextViewBindingAdapter.setText(stopsView, value(viewModel.getSubcategory()));
            ObservableBoolean virtual = viewModel.isVirtual();
            // The view is shown only when the flag exists and is true; otherwise it is GONE.
            airlineView.setVisibility(virtual != null && virtual.get() ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            mboundView0.setOnClickListener(mCallback1);
        }
    }

    private static String value(ObservableField<String> field) {
        return field == null ? null : field.get();
    }

    @Override
    public void select(int sourceId) {
        DiscoveryItemViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            // sourceId is ignored. The tap reports the current model's position and item, and does
            // nothing when no model is set.
            viewModel.getMListener().onItemClick(viewModel.getPosition(), viewModel.getItem());
        }
    }
}
