/*
 * Shows one airport row and routes taps from it. label, subtitle and nearby are observable fields
 * read directly from the view model, and each has its own dirty bit. setViewModel sets the bit
 * that rewrites all three. A tap goes through clickListener into select, which passes either the
 * airport or the cometari airport, with the row position, to the view model's listener. The click
 * listener is attached only on a full rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.joanzapata.iconify.widget.IconTextView;
import com.velrobex.francecalendar.R;
import com.velrobex.yunocalendar.revamp.data.remote.model.Airport;
import com.velrobex.yunocalendar.revamp.data.remote.model.CometariAirport;

import app.ui.airports.AirportItemViewModel;
import app.ui.selection.IndexClickListener;

/**
 * Binds one airport row (item_airport) to an AirportItemViewModel: label, subtitle and the nearby
 * icon; a tap reports the airport to the listener. Local field ids: 0 label, 1 subtitle, 2 nearby;
 * dirty bit n is field n, 0x8 view model replaced, 0x10 full rebind.
 */
public final class ItemAirportBinding extends databinding.ItemAirportBinding implements IndexClickListener.IndexCallback {

    /**
     * Source id 1 is handed back to select, which ignores it because only the container is
     * clickable.
     */
    public final IndexClickListener clickListener;
    public long mDirtyFlags = -1L;

    public ItemAirportBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private ItemAirportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[0], (IconTextView) bindings[1], (TextView) bindings[2],
                (TextView) bindings[3]);
        // container is slot 0, the root view itself, so taps anywhere on the row reach
        // clickListener.
        this.container.setTag(null);
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        clickListener = new IndexClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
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
            // Goes through setViewModel, so both ways of setting the model mark the same dirty
            // bit.
            setViewModel((AirportItemViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(AirportItemViewModel viewModel) {
        // mViewModel is declared in the superclass; setting it here marks bit 0x8, which every
        // text and visibility mask includes.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // fieldId 0 is an ObservableField value change; local ids outside 0 to 2 are ignored.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 2) {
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
            mDirtyFlags = 0;
        }
        AirportItemViewModel viewModel = mViewModel;
        // 0x19 is the label bit 0x1, plus the view-model bit 0x8, plus the full-rebind bit 0x10.
        if ((dirtyFlags & 0x19L) != 0) {
            ObservableField<String> label = viewModel == null ? null : viewModel.label;
            updateRegistration(0, label);
            TextViewBindingAdapter.setText(titleView, label == null ? null : label.get());
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            ObservableField<String> subtitle = viewModel == null ? null : viewModel.subtitle;
            updateRegistration(1, subtitle);
            TextViewBindingAdapter.setText(subtitleView, subtitle == null ? null : subtitle.get());
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // A null field, a null value and false all hide the icon; only true shows it.
            ObservableField<Boolean> nearby = viewModel == null ? null : viewModel.nearby;
            updateRegistration(2, nearby);
            Boolean isNearby = nearby == null ? null : nearby.get();
            // The null check comes first, so unboxing never meets a null Boolean.
            iconView.setVisibility(isNearby != null && isNearby ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // select reads mViewModel when the tap happens, so a row that was given a new model
            // reports that model's airport and position without the listener being attached again.
            container.setOnClickListener(clickListener);
        }
    }

    @Override
    public void select(int sourceId) {
        AirportItemViewModel viewModel = mViewModel;
        if (viewModel == null) {
            return;
        }
        // airport takes precedence: when both are set, only onAirportClick runs, and when neither
        // is set the tap is ignored.
        Airport airport = viewModel.airport;
        if (airport != null) {
            // The position is the one stored in the view model when the row was bound.
            viewModel.listener.onAirportClick(viewModel.position, airport);
        } else {
            CometariAirport cometariAirport = viewModel.cometariAirport;
            if (cometariAirport != null) {
                viewModel.listener.onCometariAirportClick(viewModel.position, cometariAirport);
            }
        }
    }
}
