/*
 * Data binding for the airport search screen. The constructor receives the search field, nearby
 * button, result list and toolbar as final references, and the view model is held in a mutable
 * field.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrobex.yunocalendar.revamp.ui.ralbelia.RalbeLiaViewModel;

/**
 * Binding of the airport search screen (activity_airport_search): the search field, the
 * nearby-airports button, the result list and the toolbar.
 */
public abstract class AirportSearchBinding extends ViewDataBinding {

    public final SearchView searchView;
    public final TextView nearbyButton;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;
    /**
     * Public and non-final; it is null until a view model is assigned after inflation.
     */
    public RalbeLiaViewModel viewModel;

    public AirportSearchBinding(Object bindingComponent, View root, SearchView searchView, TextView nearbyButton,
                                RecyclerView recyclerView, Toolbar toolbar) {
        // The 4 is the count of observable local fields that ViewDataBinding tracks for this
        // layout.
        super(bindingComponent, root, 4);
        this.searchView = searchView;
        this.nearbyButton = nearbyButton;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
