/*
 * Binds one discovery list row. The holder keeps the binding, the filter and the listener it was
 * built with, and each bind call wraps the item and its position in a new DiscoveryItemViewModel
 * and applies it to the binding at once.
 */
package app.discovery;

import app.ui.base.BindableViewHolder;

import com.velrobex.yunocalendar.revamp.data.remote.model.DiscoverySimplified;

import app.databinding.ItemDetailBaseBinding;

public final class DiscoveryItemHandler extends BindableViewHolder {
    public DiscoveryItemViewModel.DiscoveryItemListener callback;
    public String filter;
    public ItemDetailBaseBinding view;
    public static final int INITIAL_INDEX = 0;

    public DiscoveryItemHandler(ItemDetailBaseBinding itemDetailBaseBinding, String filter, DiscoveryItemViewModel.DiscoveryItemListener listener) {
        super(itemDetailBaseBinding.getRoot());
        this.view = itemDetailBaseBinding;
        this.filter = filter;
        this.callback = listener;
    }

    @Override
    public final void bind(int position, Object item) {
        // item must be a DiscoverySimplified, or the cast throws ClassCastException.
        this.view.setViewModel(new DiscoveryItemViewModel((DiscoverySimplified) item, position, this.filter, this.callback));
        // Applies the new model now rather than on the next frame, so a recycled row does not
        // briefly show the data of its previous item.
        this.view.executePendingBindings();
    }
}
