/*
 * Shows a list of calendar accounts in a RecyclerView and passes row events out to one outside
 * listener. onCreateViewHolder builds the row holders, and onBindViewHolder hands each holder its
 * account by position. Rows never get the outside listener directly. They get accountListener,
 * which looks up listener at the moment of each event, so listener can be set or replaced after
 * rows exist. Header clicks take the same path through headerListener.
 */
package app.accounts;

import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.velrobex.calendar2u.data.model.NcCalendarAccount;
import com.velrobex.francecalendar.R;

import app.ui.base.BindableViewHolder;
import databinding.ItemCalendarAccountBinding;
import header.HeaderViewHolders;
import header.ItemListenerHolder;
import app.progress.ProgressViewHolder;

import java.util.ArrayList;

/**
 * Adapter class for showing the calendar account in RecyclerView
 */
public final class CalendarAccountAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * May be null, in which case getItemCount reports 0 rows. It must not be null once rows exist,
     * because onBindViewHolder reads it without a check.
     */
    public ArrayList<NcCalendarAccount> accounts;
    /**
     * May be null or assigned at any time; events that arrive while it is null are dropped.
     */
    public CalendarAccountViewModel2.CalendarAccountListener listener;

    public CalendarAccountAdapter(ArrayList<NcCalendarAccount> accounts) {
        this.accounts = accounts;
    }

    @Override
    public final int getItemCount() {
        // Returns 0 instead of throwing when no list was given.
        return accounts == null ? 0 : accounts.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder must be a BindableViewHolder, which holds for all three holder kinds
        // created below.
        BindableViewHolder accountViewHolder = (BindableViewHolder) holder;
        ((BindableViewHolder) accountViewHolder).bind(position, accounts.get(position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        BindableViewHolder bindableViewHolder;
        // getItemViewType returns 1 for every position, so the account row branch is the one taken
        // for this list.
        switch (viewType) {
            case 1:
                // accountListener is a field initializer, so it is already set before the
                // constructor body runs and is never null here.
                CalendarAccountViewModel2.CalendarAccountListener listenerForHolder = this.accountListener;
                int accountType = CalendarAccountViewHolder.ACCOUNT_TYPE;
                ItemCalendarAccountBinding binding = (ItemCalendarAccountBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_calendar_account, parent, false, null);
                bindableViewHolder = new CalendarAccountViewHolder(binding, parent.getContext(), listenerForHolder);
                break;
            case 2:
                bindableViewHolder = ProgressViewHolder.createProgressHolder((RecyclerView) parent);
                break;
            default:
                bindableViewHolder = HeaderViewHolders.create(parent, headerListener);
                break;
        }
        return bindableViewHolder;
    }

    @Override
    public final int getItemViewType(int position) {
        // Every position is reported as an account row.
        return 1;
    }

    /**
     * Forwards each row event to listener only when it is non-null. Holders keep this object, so
     * swapping listener later reaches existing rows too.
     */
    public CalendarAccountViewModel2.CalendarAccountListener accountListener = new CalendarAccountViewModel2.CalendarAccountListener() {

        @Override
        public void onAccountClick(int position, NcCalendarAccount account) {
            if (listener != null) {
                listener.onAccountClick(position, account);
            }
        }

        @Override
        public void onHeaderClick() {
            if (listener != null) {
                listener.onHeaderClick();
            }
        }

        @Override
        public void onAccountChecked(NcCalendarAccount account, int position, boolean checked) {
            if (listener != null) {
                listener.onAccountChecked(account, position, checked);
            }
        }

        @Override
        public void onAccountDelete(int position, NcCalendarAccount account) {
            if (listener != null) {
                listener.onAccountDelete(position, account);
            }
        }
    };

    /**
     * A header click goes through accountListener, so it ends at the same null-checked forwarding
     * as the row events.
     */
    public ItemListenerHolder.HeaderClickListener headerListener = new ItemListenerHolder.HeaderClickListener() {
        @Override
        public void onHeaderClick() {
            accountListener.onHeaderClick();
        }
    };
}
