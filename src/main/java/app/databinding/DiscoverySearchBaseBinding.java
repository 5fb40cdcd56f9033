/*
 * Holds the views of a discovery search screen, namely an icon, a results list and a toolbar. It
 * also holds the DiscoverySearchViewModel a subclass binds from, and reserves one observable slot
 * with ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.joanzapata.iconify.widget.IconTextView;
import com.velrobex.yunocalendar.revamp.ui.discoverysearch.DiscoverySearchViewModel;

public abstract class DiscoverySearchBaseBinding extends ViewDataBinding {

    /**
     * This stays null until a subclass assigns it.
     */
    public DiscoverySearchViewModel viewModel;

    public final IconTextView iconView;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    public DiscoverySearchBaseBinding(Object component, View root, IconTextView iconView, RecyclerView recyclerView, Toolbar toolbar) {
        super(component, root, 1);

        this.iconView = iconView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
