package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import items.IconTextItemViewModel;

/**
 * Base of the discovery list footer row (item_discovery_simplified_footer): one icon text that
 * shows the view model's text and reports clicks to its listener.
 */
public abstract class IconTextItemBindingBase extends ViewDataBinding {

    public IconTextItemViewModel viewModel;

    public IconTextItemBindingBase(View root, Object bindingComponent) {
        super(bindingComponent, root, 1);
    }

    public abstract void setViewModel(IconTextItemViewModel viewModel);
}
