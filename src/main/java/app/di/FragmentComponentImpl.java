/*
 * Serves as the fragment-level component for five fragment types. It supplies their view-model
 * factories from the parent ActivityComponent and implements each injector interface with an
 * inject method that does nothing.
 */
package app.di;

import app.almanac2.InjectionListener;
import app.calendaraccount.save.CalendarAccountDialog;
import app.calendaraccount.save.Injector;
import app.fragment.FragmentInjector;
import app.fragment.LunarDisplayFragment;
import app.ui.discovery.DiscoveryListItemInjector;
import azan.AzanDialogFragment;
import azan.Injectable;

import com.velrobex.yunocalendar.revamp.ui.almanac.details.AlmanacDetailsDialogFragment;
import com.velrobex.yunocalendar.revamp.ui.discoverylist.discoverylistitemfragment.DiscoveryListItemFragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Fragment-level component, built by ComponentRef for each Hilt fragment. The fragments get their
 * view models through the activity's factory; none of them has injected fields.
 */
public final class FragmentComponentImpl implements FragmentComponent,
        DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent, InjectionListener, Injector,
        FragmentInjector, Injectable, DiscoveryListItemInjector {
    /**
     * This is the only state, and every factory request is delegated to it.
     */
    public final ActivityComponent activityComponent;

    public FragmentComponentImpl(ActivityComponent activityComponent) {
        this.activityComponent = activityComponent;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Fragments therefore get the same factory source as their activity.
        return activityComponent.getHiltInternalFactoryFactory();
    }

    /**
     * Each inject method leaves the fragment untouched. Calling one has no effect and exists only
     * to satisfy the injector interfaces this class implements.
     */
    @Override
    public void inject(AlmanacDetailsDialogFragment fragment) {
    }

    @Override
    public void inject(CalendarAccountDialog fragment) {
    }

    @Override
    public void inject(LunarDisplayFragment fragment) {
    }

    @Override
    public void inject(AzanDialogFragment fragment) {
    }

    @Override
    public void inject(DiscoveryListItemFragment fragment) {
    }
}
