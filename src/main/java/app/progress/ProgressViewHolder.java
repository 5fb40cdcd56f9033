/*
 * Supplies a list row that only shows a progress layout. The row carries no data, so binding it
 * does nothing.
 */
package app.progress;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velrobex.francecalendar.R;

import app.ui.base.BindableViewHolder;

public final class ProgressViewHolder extends BindableViewHolder {
    public static ProgressViewHolder createProgressHolder(RecyclerView parent) {
        // attachToRoot is false because RecyclerView attaches the row itself, while the parent
        // still supplies layout parameters.
        return new ProgressViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_progress, parent, false));
    }


    public ProgressViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final void bind(int position, Object item) {
        //NA
    }
}
