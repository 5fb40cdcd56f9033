package emptyview;

import android.view.View;

import app.ui.base.BindableViewHolder;

import commondatabinding.ListItemEmptyViewWithoutReloadBinding;

import header.ItemListenerHolder.HeaderClickListener;

/** The empty-list row (icon and message); a click on the row goes to the header click listener. */
public final class EmptyViewHolder extends BindableViewHolder<Object> {

    public static final int VIEW_TYPE = 0;

    public final ListItemEmptyViewWithoutReloadBinding binding;

    public EmptyViewHolder(ListItemEmptyViewWithoutReloadBinding binding, final HeaderClickListener listener) {
        super(binding.getRoot());
        this.binding = binding;
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onHeaderClick();
            }
        });
    }

    @Override
    public void bind(int adapterPosition, Object data) {
        // The layout's own icon and text stay as they are.
    }
}
