package app.almanac.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the one-text almanac row item_sub_header_text; same views and variable as ItemHeaderTextBinding.
 */
public final class ItemSubHeaderTextBinding extends ItemHeaderTextBinding {

    public ItemSubHeaderTextBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
