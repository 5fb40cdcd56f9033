/*
 * Serves as a base for bindings of a DiscoverImageItem: it holds the item, reserves two observable
 * slots with ViewDataBinding and requires subclasses to supply setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.discover.DiscoverImageItem;

public abstract class ItemBaseBinding extends ViewDataBinding {

    public DiscoverImageItem viewModel;
    public static final int defaultIndex = 0;

    public ItemBaseBinding(View rootView, Object bindingComponent) {
        super(bindingComponent, rootView, 2);
    }

    public abstract void setViewModel(DiscoverImageItem viewModel);
}
