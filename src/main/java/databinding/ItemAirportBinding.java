package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.joanzapata.iconify.widget.IconTextView;

import app.ui.airports.AirportItemViewModel;

/**
 * Binding of one airport row (item_airport): a clickable row with the nearby icon, the label and
 * the city/country subtitle of an AirportItemViewModel.
 */
public abstract class ItemAirportBinding extends ViewDataBinding {

    /** Layout id marker the list adapter reads before inflating the row. */
    public static final int MARKER = 0;

    public final LinearLayout container;
    public final IconTextView iconView;
    public final TextView titleView;
    public final TextView subtitleView;
    public AirportItemViewModel mViewModel;

    public ItemAirportBinding(Object bindingComponent, View root, LinearLayout container, IconTextView iconView,
                              TextView titleView, TextView subtitleView) {
        super(bindingComponent, root, 3);
        this.container = container;
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setViewModel(AirportItemViewModel viewModel);
}
