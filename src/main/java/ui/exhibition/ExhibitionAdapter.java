/*
 * RecyclerView adapter for exhibition rows that picks a holder kind from the view type. Type 1
 * inflates item_exhibition into an ExhibitionViewHolder, type 2 builds a progress holder, and any
 * other type builds a header holder.
 */
package ui.exhibition;

import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CalendarItemBinding;
import header.HeaderViewHolders;
import app.progress.ProgressViewHolder;
import app.ui.base.BindableViewHolder;

import com.velrobex.francecalendar.R;

public final class ExhibitionAdapter extends RecyclerView.Adapter
{
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position)
    {
        BindableViewHolder bindableHolder = (BindableViewHolder) holder;
        // The adapter has no items to bind
        throw null;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType)
    {
        switch (viewType)
        {
            case 1:
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                // attachToRoot is false because RecyclerView adds the row view itself; passing the
                // parent still applies its layout params.
                CalendarItemBinding binding = (CalendarItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_exhibition, parent, false);
                return new ExhibitionViewHolder(binding, parent.getContext());

            case 2:
                // The parent is cast to RecyclerView, so this adapter must be attached to one.
                return ProgressViewHolder.createProgressHolder((RecyclerView) parent);

            default:
                return HeaderViewHolders.create(parent, null);
        }
    }

    @Override
    public final int getItemViewType(int position)
    {
        return 1;
    }

    @Override
    public final int getItemCount()
    {
        return 0;
    }
}
