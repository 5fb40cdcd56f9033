package databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.ui.airports.AirportItemViewModel;

/**
 * Binding of one Cometari airport row (item_cometari_airport), a card showing an
 * AirportItemViewModel.
 */
public abstract class ItemCometariAirportBinding extends ViewDataBinding {

    /** Layout id marker the list adapter reads before inflating the row. */
    public static final int MARKER = 0;

    public final CardView root;
    public AirportItemViewModel mViewModel;

    public ItemCometariAirportBinding(Object bindingComponent, View root, CardView cardView) {
        super(bindingComponent, root, 3);
        this.root = cardView;
    }

    public abstract void setViewModel(AirportItemViewModel viewModel);
}
