/*
 * Declares the views of one discovery list page and the view model that a subclass binds; this
 * class itself binds nothing.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.joanzapata.iconify.widget.IconTextView;
import com.velrobex.yunocalendar.revamp.ui.discoverylist.discoverylistitemfragment.DiscoveryListItemViewModel;

import fr.ganfra.materialspinner.MaterialSpinner;

/**
 * Base of one discovery list page (fragment_discovery_list_item): the divider above the list, the
 * empty-state icon, the list and the two filter spinners (category and subcategory).
 */
public abstract class BaseDiscoveryListItemBinding extends ViewDataBinding {

    public final View dividerView;
    public final IconTextView iconTextView;
    public final RecyclerView recyclerView;
    public final MaterialSpinner spinnerSecond;
    public final MaterialSpinner spinner;
    public DiscoveryListItemViewModel viewModel;

    public BaseDiscoveryListItemBinding(Object bindingComponent, View root, View dividerView, IconTextView iconTextView,
                                        RecyclerView recyclerView, MaterialSpinner spinnerSecond, MaterialSpinner spinner) {
        // 6 is the number of local observable ids that a subclass may register with
        // ViewDataBinding. viewModel is left null here.
        super(bindingComponent, root, 6);
        this.dividerView = dividerView;
        this.iconTextView = iconTextView;
        this.recyclerView = recyclerView;
        this.spinnerSecond = spinnerSecond;
        this.spinner = spinner;
    }
}
