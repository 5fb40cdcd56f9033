/*
 * Adapter that shows a single list of airports, choosing the plain Airport list whenever it has
 * items, else the CometariAirport list, else one empty-view row. getItemViewType and getItemCount
 * apply the same emptiness checks in the same order, so the view type and count always describe
 * the same list. onCreateViewHolder inflates the binding that matches the type. onBindViewHolder
 * wraps the item at the position in an AirportItemViewModel. Row and header clicks pass through
 * airportListener, which forwards to the public listener only when it is set. Nothing here calls a
 * notify method after the public lists change.
 */
package app.ui.airports;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.airports.AirportItemViewModel.AirportClickListener;

import com.velrobex.francecalendar.R;
import com.velrobex.yunocalendar.revamp.data.remote.model.Airport;
import com.velrobex.yunocalendar.revamp.data.remote.model.CometariAirport;

import commondatabinding.ListItemEmptyViewWithoutReloadBinding;

import databinding.ItemAirportBinding;
import databinding.ItemCometariAirportBinding;

import emptyview.EmptyViewHolder;
import header.ItemListenerHolder.HeaderClickListener;

import java.util.ArrayList;

import app.ui.base.BindableViewHolder;

import app.progress.ProgressViewHolder;

public final class AirportListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Both lists are public and filled by callers; when airports is non-empty, cometariAirports is
     * ignored for display.
     */
    public final ArrayList<CometariAirport> cometariAirports = new ArrayList<>();
    public final ArrayList<Airport> airports = new ArrayList<>();
    /**
     * May stay null; clicks are then dropped instead of throwing, and it can be set after holders
     * exist because it is read at click time.
     */
    public AirportClickListener listener;

    /**
     * Every created airport holder gets this forwarding object, not listener itself, so later
     * reassignment of listener takes effect on existing rows.
     */
    public AirportClickListener airportListener = new AirportClickListener() {
        @Override
        public final void onHeaderClick() {
            if (listener != null) {
                listener.onHeaderClick();
            }
        }

        @Override
        public final void onCometariAirportClick(int position, CometariAirport model) {
            if (listener != null) {
                listener.onCometariAirportClick(position, model);
            }
        }

        @Override
        public final void onAirportClick(int position, Airport model) {
            if (listener != null) {
                listener.onAirportClick(position, model);
            }
        }
    };

    /**
     * Given only to the empty-view holder; it funnels header taps into airportListener and on to
     * listener.
     */
    public HeaderClickListener cometariListener = new HeaderClickListener() {
        @Override
        public final void onHeaderClick() {
            airportListener.onHeaderClick();
        }
    };

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Assumes every holder created here is a BindableViewHolder. The empty-view holder matches
        // neither branch below and gets no per-position binding.
        BindableViewHolder bindableHolder = (BindableViewHolder) holder;
        if (bindableHolder instanceof CometariAirportViewHolder) {
            CometariAirportViewHolder viewHolder = (CometariAirportViewHolder) bindableHolder;
            // Only reached when getItemViewType returned 1, which means airports is empty, so the
            // position indexes cometariAirports.
            CometariAirport model = cometariAirports.get(position);
            AirportItemViewModel viewModel = new AirportItemViewModel(model, position, viewHolder.listener);
            viewHolder.binding.setViewModel(viewModel);
            viewHolder.binding.executePendingBindings();
        } else {
            if (bindableHolder instanceof AirportViewHolder) {
                AirportViewHolder viewHolder = (AirportViewHolder) bindableHolder;
                Airport model = airports.get(position);
                AirportItemViewModel viewModel = new AirportItemViewModel(model, position, viewHolder.listener);
                // executePendingBindings applies the values now, so the recycled row does not
                // briefly show the previous item.
                viewHolder.binding.setViewModel(viewModel);
                viewHolder.binding.executePendingBindings();
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        BindableViewHolder holder;
        // 1 creates a cometari row, 2 an airport row, and 3 a progress row. Any other value,
        // including the 0 that getItemViewType returns for an empty list, creates the empty view.
        // getItemViewType never returns 3.
        switch (viewType) {
            case 1: {
                AirportClickListener clickListener = airportListener;
                int holderType = CometariAirportViewHolder.VIEW_TYPE;
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                int bindingMarker = ItemCometariAirportBinding.MARKER;
                DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
                // attachToRoot is false because RecyclerView attaches the row view itself.
                ItemCometariAirportBinding binding = (ItemCometariAirportBinding) DataBindingUtil.inflate(inflater,
                    R.layout.item_cometari_airport, parent, false);
                Context context = parent.getContext();
                holder = new CometariAirportViewHolder(binding, context, clickListener);
                break;
            }
            case 2: {
                AirportClickListener clickListener = airportListener;
                int holderType = AirportViewHolder.VIEW_TYPE;
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                int bindingMarker = ItemAirportBinding.MARKER;
                DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
                ItemAirportBinding binding = (ItemAirportBinding) DataBindingUtil.inflate(inflater,
                    R.layout.item_airport, parent, false);
                Context context = parent.getContext();
                holder = new AirportViewHolder(binding, context, clickListener);
                break;
            }
            case 3:
                // Casts parent to RecyclerView, so this adapter must be attached to one.
                holder = ProgressViewHolder.createProgressHolder((RecyclerView) parent);
                break;
            default: {
                HeaderClickListener clickListener = cometariListener;
                int holderType = EmptyViewHolder.VIEW_TYPE;
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                int bindingMarker = ListItemEmptyViewWithoutReloadBinding.MARKER;
                DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
                ListItemEmptyViewWithoutReloadBinding binding =
                    (ListItemEmptyViewWithoutReloadBinding) DataBindingUtil.inflate(inflater,
                        R.layout.list_item_empty_view_without_reload, parent, false);
                parent.getContext();
                holder = new EmptyViewHolder(binding, clickListener);
            }
        }
        return holder;
    }

    @Override
    public final int getItemCount() {
        // With 5 airports and 3 cometari airports, this returns 5. With 0 and 3, it returns 3.
        // With both lists empty, it returns 1 so the empty view has a row.
        return !airports.isEmpty() ?
            airports.size() : !cometariAirports.isEmpty() ? cometariAirports.size() : 1;
    }

    // 2: airports, 1: cometari airports, 0: empty view
    @Override
    public final int getItemViewType(int position) {
        // Must stay in step with getItemCount, or a position could index the wrong list.
        return !airports.isEmpty() ? 2 :
            !cometariAirports.isEmpty() ? 1 :
                0;
    }
}
