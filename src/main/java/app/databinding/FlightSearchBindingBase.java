/*
 * Holds the views and the view model of the flight search form for a subclass to bind; the class
 * attaches no values or listeners itself.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.velrobex.yunocalendar.revamp.ui.flightsearch.FlightSearchViewModel;

/**
 * Base of the flight search form (activity_flight_search): the search button, the ad frame, the
 * four picker fields (departure date, destination, origin, return date) and the toolbar.
 */
public abstract class FlightSearchBindingBase extends ViewDataBinding {

    public final Button ourfloatingActionButton;
    public final FrameLayout frameLayoutAdview;
    public final TextView textViewDepartureDate;
    public final TextView textViewDestination;
    public final TextView textViewOrigin;
    public final TextView textViewReturnDate;
    public final Toolbar toolbar;
    /**
     * Public and not final, so it is assigned after construction; it is null until then.
     */
    public FlightSearchViewModel viewModel;

    public FlightSearchBindingBase(Object bindingComponent, View root, Button ourfloatingActionButton,
                                   FrameLayout frameLayoutAdview, TextView textViewDepartureDate,
                                   TextView textViewDestination, TextView textViewOrigin, TextView textViewReturnDate,
                                   Toolbar toolbar) {
        // 5 is the number of local observable ids a subclass may register. The seven views are
        // stored exactly as they are passed in.
        super(bindingComponent, root, 5);
        this.ourfloatingActionButton = ourfloatingActionButton;
        this.frameLayoutAdview = frameLayoutAdview;
        this.textViewDepartureDate = textViewDepartureDate;
        this.textViewDestination = textViewDestination;
        this.textViewOrigin = textViewOrigin;
        this.textViewReturnDate = textViewReturnDate;
        this.toolbar = toolbar;
    }
}
