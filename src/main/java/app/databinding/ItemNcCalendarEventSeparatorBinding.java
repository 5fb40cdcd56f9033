/*
 * Holds the single TextView of the event list's month separator row and the SeparatorItemModel
 * that an implementation stores through setViewModel; inflate builds the row from its layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.velrobex.francecalendar.R;

import calendar.event.adapter.SeparatorItemModel;

/**
 * Base of the month separator row of the event list (item_nc_calendar_event_separator): one text.
 */
public abstract class ItemNcCalendarEventSeparatorBinding extends ViewDataBinding {

    public final TextView textView;
    protected SeparatorItemModel mViewModel;

    public ItemNcCalendarEventSeparatorBinding(Object bindingComponent, View root, TextView textView) {
        // Reserves one local field id for an implementation to observe.
        super(bindingComponent, root, 1);
        this.textView = textView;
    }

    public abstract void setViewModel(SeparatorItemModel viewModel);

    public SeparatorItemModel getViewModel() { return mViewModel; }

    public static ItemNcCalendarEventSeparatorBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                              boolean attachToParent) {
        // attachToParent decides whether the inflated row is added to parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_nc_calendar_event_separator, parent,
                attachToParent, null);
    }
}
