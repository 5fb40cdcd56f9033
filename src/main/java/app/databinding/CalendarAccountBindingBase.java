/*
 * Holds the view model and RecyclerView used by CalendarAccountBinding; the 1 given to
 * ViewDataBinding reserves the single observable slot used for accountList.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrobex.yunocalendar.revamp.ui.calendaraccount.CalendarAccountViewModel;

public abstract class CalendarAccountBindingBase extends ViewDataBinding {

    public CalendarAccountViewModel calendarAccountViewModel;
    public final RecyclerView recyclerView;

    public CalendarAccountBindingBase(Object obj, View view, RecyclerView recyclerView) {
        super(obj, view, 1);
        this.recyclerView = recyclerView;
    }
}
