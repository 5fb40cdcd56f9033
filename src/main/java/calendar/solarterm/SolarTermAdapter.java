/*
 * Feeds a RecyclerView from one list of SolarTerm entries, where an entry with no key is a month
 * header and a keyed entry is a term row. getItemViewType picks type 0 or 1 from the key,
 * onCreateViewHolder builds the matching holder, and onBindViewHolder passes the entry at that
 * position to the holder's bind. The same keyless test drives the sticky header decoration:
 * findHeaderPosition walks back to the nearest header, and bindHeader shows that header's month.
 * Term row clicks reach termListener through termCallback.
 */
package calendar.solarterm;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.FiveTextBinding;
import app.databinding.ItemSolarTermHeaderBinding;
import app.ui.base.BindableViewHolder;

import calendar.header.MonthHeaderViewHolder;

import com.velrobex.francecalendar.R;
import com.velrobex.yunocalendar.revamp.data.model.SolarTerm;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import ui.decor.StickyHeaderDecoration;
import header.HeaderViewHolders;
import header.ItemListenerHolder;

public final class SolarTermAdapter extends RecyclerView.Adapter implements StickyHeaderDecoration.StickyHeaderAdapter {
    /**
     * Any entry with a null or empty key is a month header, and the rest are terms; getItemCount
     * treats a null list as empty.
     */
    public ArrayList<SolarTerm> terms;
    /**
     * Each new holder gets this language code, and bindHeader calls contains on it, so it must be
     * set before any header is bound.
     */
    public String language;
    public Locale locale;

    /**
     * Receives clicks from outside; while it is null, clicks are dropped.
     */
    public SolarTermItemModel.TermClickListener termListener;
    /**
     * Each term row gets this fixed forwarder, so termListener can be set or swapped later without
     * rebuilding holders, because termListener is read at click time.
     */
    public SolarTermItemModel.TermClickListener termCallback = new SolarTermItemModel.TermClickListener() {

        @Override
        public void onHeaderClick() {

            if (termListener != null) {
                termListener.onHeaderClick();
            }
        }

        @Override
        public void onTermClick(int position, SolarTerm term) {
            if (termListener != null) {
                termListener.onTermClick(position, term);
            }
        }
    };

    /**
     * Sends clicks from holders built by HeaderViewHolders into termCallback, so they reach the
     * same termListener.
     */
    public ItemListenerHolder.HeaderClickListener headerCallback = new ItemListenerHolder.HeaderClickListener() {
        @Override
        public void onHeaderClick() {
            termCallback.onHeaderClick();
        }
    };

    @Override
    public boolean isHeaderPosition(int itemPosition) {
        return isHeader(itemPosition);
    }

    @Override
    public int getHeaderLayoutId() {
        return getHeaderLayout();
    }

    @Override
    public int getHeaderPositionForItem(int itemPosition) {
        return findHeaderPosition(itemPosition);
    }

    /**
     * Exactly the entries that getItemViewType marks as type 0.
     */
    public boolean isHeader(int itemPosition) {
        return this.terms.get(itemPosition).getKey() == null || TextUtils.isEmpty(this.terms.get(itemPosition).getKey());
    }

    public int getHeaderLayout() {
        return R.layout.item_solar_term_header;
    }

    @Override
    public void bindHeader(View header, int position) {
        DateFormat monthNameFormat;
        // Chinese codes get the month number with 月, so March becomes 3月; other codes get the full
        // month name, such as March in English.
        if (language.contains("zh")) {
            monthNameFormat = new SimpleDateFormat("M月", new Locale(language));
        } else {
            monthNameFormat = new SimpleDateFormat("MMMM", new Locale(language));
        }
        TextView textViewHeader = (header.findViewById(R.id.text_view_month_name));
        textViewHeader.setText(monthNameFormat.format(this.terms.get(position).getCalendar().getTime()));
    }

    /**
     * Walks backwards until it reaches a header. With headers at 0 and 4, item 6 checks 6, 5, 4
     * and returns 4. If nothing at or before itemPosition is a header, the walk stops at 0 and
     * returns 0 anyway, and itemPosition must be a valid index.
     */
    public int findHeaderPosition(int itemPosition) {
        while (!isHeader(itemPosition)) {
            itemPosition--;
            if (itemPosition < 0) {
                itemPosition = 0;
                break;
            }
        }

        return itemPosition;
    }

    public SolarTermAdapter(ArrayList<SolarTerm> terms) {
        this.terms = terms;
    }

    @Override
    public int getItemCount() {
        return this.terms == null ? 0 : this.terms.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each holder from onCreateViewHolder must be a BindableViewHolder, or this cast fails;
        // the holder receives the raw entry at position.
        BindableViewHolder viewHolder = (BindableViewHolder) holder;
        viewHolder.bind(position, this.terms.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            case 0: {
                // Month header row
                ItemSolarTermHeaderBinding binding = (ItemSolarTermHeaderBinding) DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()), R.layout.item_solar_term_header, parent, false);
                viewHolder = new MonthHeaderViewHolder(binding, parent.getContext(), this.language);
                break;
            }
            case 1: {
                // Solar term row
                FiveTextBinding binding = (FiveTextBinding) DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()), R.layout.item_solar_term, parent, false);
                viewHolder = new SolarTermViewHolder(binding, parent.getContext(), this.termCallback, language, locale);
                break;
            }
            default:
                viewHolder = HeaderViewHolders.create(parent, this.headerCallback);
                break;
        }
        return viewHolder;
    }


    @Override
    public int getItemViewType(int position) {
        // Items with a key are solar terms, the rest are month headers
        return this.terms.get(position).getKey() != null && !TextUtils.isEmpty(this.terms.get(position).getKey()) ? 1 : 0;
    }
}
