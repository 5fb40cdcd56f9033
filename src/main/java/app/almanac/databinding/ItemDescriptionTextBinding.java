package app.almanac.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the one-text almanac row item_description_text; same views and variable as ItemHeaderTextBinding.
 */
public final class ItemDescriptionTextBinding extends ItemHeaderTextBinding {

    public ItemDescriptionTextBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
