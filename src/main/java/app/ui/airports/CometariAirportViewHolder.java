/*
 * Row holder for a CometariAirport. It keeps the inflated binding and the listener that every row
 * view model receives. bind builds an AirportItemViewModel from the model and applies the binding
 * right away, so the row shows the new values before it is drawn.
 */
package app.ui.airports;

import android.content.Context;

import app.ui.airports.AirportItemViewModel.AirportClickListener;

import com.velrobex.yunocalendar.revamp.data.remote.model.CometariAirport;

import databinding.ItemCometariAirportBinding;

import app.ui.base.BindableViewHolder;

public final class CometariAirportViewHolder extends BindableViewHolder {

    public static final int VIEW_TYPE = 0;

    public ItemCometariAirportBinding binding;
    public AirportClickListener listener;

    public CometariAirportViewHolder(ItemCometariAirportBinding binding, Context context,
                                     AirportClickListener listener) {
        super(binding.getRoot());
        this.binding = binding;
        this.listener = listener;
    }

    @Override
    public final void bind(int position, Object model) {
        CometariAirport cometariAirport = (CometariAirport) model;
        AirportItemViewModel viewModel = new AirportItemViewModel(cometariAirport, position,
                listener);
        binding.setViewModel(viewModel);
        binding.executePendingBindings();
    }
}
