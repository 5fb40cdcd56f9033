/*
 * Holds the views of one card row (a CardView with title, subtitle and action TextViews) together
 * with an EventItemModel for that row. inflate() builds the row from the item_nc_calendar_event
 * layout and returns it as this type; subclasses supply setViewModel, while getViewModel just
 * returns whatever mViewModel currently holds.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import calendar.event.adapter.EventItemModel;

import com.velrobex.francecalendar.R;

public abstract class CardTextBinding extends ViewDataBinding {

    public static final int ROOT_INDEX = 0;

    // controller
    protected EventItemModel mViewModel;

    // views
    public final CardView cardView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView actionText;

    public CardTextBinding(Object bindableComponent, View root, CardView cardView, TextView titleText, TextView subtitleText, TextView actionText) {
        // The 4 tells ViewDataBinding how many observable local-field slots this binding may
        // track.
        super(bindableComponent, root, 4);
        this.cardView = cardView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
    }

    /** Sets the row's view model and rebinds it (Kotlin's binding.viewModel = ... calls this). */
    public abstract void setViewModel(EventItemModel viewModel);

    public EventItemModel getViewModel() { return mViewModel; }

    /** Inflates item_nc_calendar_event and binds it. */
    public static CardTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // No DataBindingComponent is passed, so the binding is built with the null component;
        // attachToParent decides whether the inflated row is added to parent at once.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_nc_calendar_event, parent, attachToParent, null);
    }
}
