/*
 * Holds the observable values one account row binds to: title, subtitle, colour circle, checked
 * state and whether the custom colour action shows. The constructor fills them from the account,
 * chooses the circle colour, and then starts reporting later changes of checked to the listener.
 * The account, position and listener are fixed for the life of the object.
 */
package app.accounts;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import com.velrobex.calendar2u.data.model.NcCalendarAccount;

import header.ItemListenerHolder;


import ui.decor.CircleDrawable;

/**
 * ViewModel class for {@link CalendarAccountViewHolder}.
 */
public final class CalendarAccountViewModel2 {
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> subtitle = new ObservableField<>();
    /**
     * True only when the account has a non-zero custom colour.
     */
    public ObservableBoolean selected = new ObservableBoolean(false);
    public ObservableField<Drawable> icon = new ObservableField<>();
    public ObservableBoolean checked = new ObservableBoolean(false);
    /** The row binding's names: the check box is checked, the action icon shows for a custom colour. */
    public final ObservableBoolean isOn = checked;
    public final ObservableBoolean showButtons = selected;
    public final ObservableField<String> label = subtitle;

    public final NcCalendarAccount account;
    public final CalendarAccountListener listener;
    public final int position;

    /**
     * Callbacks for row events. The two default methods map the action icon to delete and the
     * detail icon or title to the account click, so implementers only need the four abstract
     * methods.
     */
    public interface CalendarAccountListener extends ItemListenerHolder.HeaderClickListener {

        void onAccountClick(int position, NcCalendarAccount account);

        void onAccountChecked(NcCalendarAccount account, int position, boolean checked);

        void onAccountDelete(int position, NcCalendarAccount account);

        /** The row's action icon (shown for a custom colour): the delete of that colour. */
        default void onActionClick(int position, NcCalendarAccount account) {
            onAccountDelete(position, account);
        }

        /** The row's detail icon and title: the account click. */
        default void onDetailClick(int position, NcCalendarAccount account) {
            onAccountClick(position, account);
        }
    }

    public CalendarAccountViewModel2(Context context, NcCalendarAccount account, int position, CalendarAccountListener listener) {
        this.account = account;
        this.listener = listener;
        this.position = position;

        // Set before the callback below is added, so the starting value does not raise
        // onAccountChecked.
        checked.set(account.getChecked());

        title.set(account.getDisplayName());
        subtitle.set(account.getAccountName());
        // The colour is chosen in order: custom colour if non-zero, else the account colour if
        // non-zero, else the theme's colorPrimary. For example, custom 0 and colour 0xFF3366CC
        // give a circle of 0xFF3366CC with selected false.
        if (account.getCustomColor() != 0) {
            icon.set(new CircleDrawable(account.getCustomColor()));
            selected.set(true);
        } else {
            if (account.getColor() != 0) {
                icon.set(new CircleDrawable(account.getColor()));
            } else {
                int colorPrimary = androidx.core.content.ContextCompat.getColor(context, com.velrobex.francecalendar.R.color.colorPrimary);
                icon.set(new CircleDrawable(colorPrimary));
            }
            selected.set(false);
        }

        // Each later change of checked, such as the row's check box being toggled, reports the new
        // value with the account and the position captured here.
        checked.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int sender) {
                // listener is used without a null check, so it must be non-null. The adapter
                // always passes its accountListener.
                listener.onAccountChecked(account, position, ((ObservableBoolean) observable).get());
            }
        });
    }
}
