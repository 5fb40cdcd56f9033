package app.ui.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Subclasses implement bind, which receives the adapter position and that row's item.
 */
public abstract class BindableViewHolder<T> extends RecyclerView.ViewHolder {

    /**
     * Constructor.
     * @param itemView view
     */
    public BindableViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Bind.
     * @param adapterPosition position
     * @param data data
     */
    public abstract void bind(int adapterPosition, T data);
}
