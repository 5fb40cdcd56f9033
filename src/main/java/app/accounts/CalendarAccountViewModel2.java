package app.accounts;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.j_2;
import androidx.databinding.l_2;

import com.velrobex.calendar2u.data.model.NcCalendarAccount;

import header.ItemListenerHolder;

import screen.LoginScreen;

import ui.decor.CircleDrawable;

/**
 * ViewModel class for {@link CalendarAccountViewHolder}.
 */
public final class CalendarAccountViewModel2 {
    public l_2<String> title = new l_2<>();
    public l_2<String> subtitle = new l_2<>();
    public ObservableBoolean selected = new ObservableBoolean(false);
    public l_2<Drawable> icon = new l_2<>();
    public ObservableBoolean checked = new ObservableBoolean(false);

    public final NcCalendarAccount account;
    public final CalendarAccountListener listener;
    public final int position;

    /**
     * Row callbacks. Header clicks come from the inherited HeaderClickListener.
     */
    public interface CalendarAccountListener extends ItemListenerHolder.HeaderClickListener {

        void onAccountClick(int position, NcCalendarAccount account);

        void onAccountChecked(NcCalendarAccount account, int position, boolean checked);

        void onAccountDelete(int position, NcCalendarAccount account);
    }

    public CalendarAccountViewModel2(Context context, NcCalendarAccount account, int position, CalendarAccountListener listener) {
        this.account = account;
        this.listener = listener;
        this.position = position;

        // checked is set here, before the change callback is added at the end, so this initial
        // value does not fire onAccountChecked.
        checked.p(account.checked);

        title.p(account.displayName);
        subtitle.p(account.accountName);
        // Icon colour order: selectedColor, then color, then the primary colour from LoginScreen.
        // 0 counts as unset. Only a non-zero selectedColor marks the row as selected.
        if (account.selectedColor != 0) {
            icon.p(new CircleDrawable(account.selectedColor));
            selected.p(true);
        } else {
            if (account.color != 0) {
                icon.p(new CircleDrawable(account.color));
            } else {
                int colorPrimary = LoginScreen.getPrimaryColor(context);
                icon.p(new CircleDrawable(colorPrimary));
            }
            selected.p(false);
        }

        checked.b(new j_2.a_2() {
            @Override
            public void d(int sender, j_2 observable) {
                // Reports the new checked value with the account and position captured when this
                // model was built.
                listener.onAccountChecked(account, position, ((ObservableBoolean) observable).b);
            }
        });
    }
}
