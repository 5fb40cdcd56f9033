/*
 * Holds the views of a discovery list screen: a tab frame, a tab row, a toolbar and a view pager.
 * It also holds the DiscoveryListViewModel that a subclass binds from, and reserves one observable
 * slot with ViewDataBinding, matching the single title field DiscoveryListBinding registers.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.velrobex.yunocalendar.revamp.ui.discoverylist.DiscoveryListViewModel;

public abstract class DiscoveryListBaseBinding extends ViewDataBinding {

    /**
     * This is null until DiscoveryListBinding.setVariable assigns it.
     */
    public DiscoveryListViewModel viewModel;

    public final FrameLayout firstView;
    public final TabLayout secondView;
    public final Toolbar toolbar;
    public final ViewPager viewPager;
    /** The tab row, as the screen names it (the same view as secondView). */
    public final TabLayout tabLayout;

    public DiscoveryListBaseBinding(Object bindingComponent, View root, FrameLayout firstView, TabLayout secondView, Toolbar toolbar, ViewPager viewPager) {
        super(bindingComponent, root, 1);

        this.firstView = firstView;
        this.secondView = secondView;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
        this.tabLayout = secondView;
    }
}
