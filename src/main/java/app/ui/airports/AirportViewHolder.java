/*
 * Row holder for a plain Airport. It keeps the inflated binding and the click listener. bind wraps
 * the model in an AirportItemViewModel and applies it immediately, the same way the adapter's own
 * bind path does.
 */
package app.ui.airports;

import android.content.Context;

import app.ui.airports.AirportItemViewModel.AirportClickListener;

import com.velrobex.yunocalendar.revamp.data.remote.model.Airport;

import databinding.ItemAirportBinding;

import app.ui.base.BindableViewHolder;

public final class AirportViewHolder extends BindableViewHolder {

    public static final int VIEW_TYPE = 0;

    public ItemAirportBinding binding;
    public AirportClickListener listener;

    public AirportViewHolder(ItemAirportBinding binding, Context context,
        AirportClickListener listener) {
        super(binding.getRoot());
        this.binding = binding;
        this.listener = listener;
    }

    @Override
    public final void bind(int position, Object model) {
        Airport airport = (Airport) model;
        AirportItemViewModel viewModel = new AirportItemViewModel(airport, position,
            listener);
        binding.setViewModel(viewModel);
        binding.executePendingBindings();
    }
}
