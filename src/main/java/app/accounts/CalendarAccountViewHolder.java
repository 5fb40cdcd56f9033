/*
 * Binds one calendar account row. Each bind creates a new CalendarAccountViewModel2 from the
 * account, its position and the listener, and sets it on the row's data binding.
 */
package app.accounts;

import android.content.Context;

import com.velrobex.calendar2u.data.model.NcCalendarAccount;

import app.ui.base.BindableViewHolder;
import databinding.ItemCalendarAccountBinding;

/**
 * A ViewHolder class that is binded to a {@link NcCalendarAccount} object.
 */
public final class CalendarAccountViewHolder extends BindableViewHolder {

    public static final int ACCOUNT_TYPE;
    /**
     * Row views are reached through this binding; its root view is the holder's itemView.
     */
    public ItemCalendarAccountBinding binding;
    public Context context;
    public CalendarAccountViewModel2.CalendarAccountListener listener;

    static {
        ACCOUNT_TYPE = 0;
    }

    public CalendarAccountViewHolder(ItemCalendarAccountBinding binding, Context context, CalendarAccountViewModel2.CalendarAccountListener listener) {
        super(binding.getRoot());
        this.binding = binding;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final void bind(int position, Object obj) {
        NcCalendarAccount account = (NcCalendarAccount) obj;
        // A new view model is made on each bind, so the position and account it reports always
        // match the current bind, even after the row is recycled.
        CalendarAccountViewModel2 viewModel = new CalendarAccountViewModel2(context, account, position, listener);
        binding.setViewModel(viewModel);
        // Applies the new values at once rather than on the next frame, so a recycled row does not
        // briefly show the previous account.
        binding.executePendingBindings();
    }
}
