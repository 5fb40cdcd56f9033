/*
 * Gives the discovery list item fragment member injection through a lazily built fragment
 * component. On attach it builds a context wrapper tied to the fragment. It then casts the
 * generated component to DiscoveryListItemInjector and injects the concrete fragment, guarded by
 * the injected flag so this happens at most once. getContext and onGetLayoutInflater hand out
 * wrapped contexts, so lookups and inflated views see the component. The default view-model
 * factory is wrapped by Hilt's fragment factory. Because this is cast to
 * DiscoveryListItemFragment, any other subclass fails at injection.
 */
package app.ui.discovery;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import android.content.ContextWrapper;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import app.base.ui.BaseAdsViewModel;
import app.base.ui.ErrorHandlingViewFragment;

import com.velrobex.yunocalendar.revamp.ui.discoverylist.discoverylistitemfragment.DiscoveryListItemFragment;

/**
 * Base Fragment class to provide Hilt injection for the {@link DiscoveryListItemFragment}
 */
public abstract class DiscoveryListItemBaseFragment<T extends ViewDataBinding, V extends BaseAdsViewModel<?>>
    extends ErrorHandlingViewFragment<T, V>
    implements GeneratedComponentManager<Object> {

    /**
     * Read from FragmentGetContextFix when the wrapper is first created; it stays false until
     * then.
     */
    public boolean disableGetContextFix;
    /**
     * Null until the first attach, then reused for the fragment's lifetime.
     */
    public ContextWrapper contextWrapper;

    /**
     * Volatile so the unsynchronized first check in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    /**
     * Shared by both onAttach overloads so injection runs once even if both are called.
     */
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // When detached and the fix is not disabled, this returns null like a plain fragment.
        // Otherwise it returns the wrapper, creating it first if needed.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        } else {
            injectIfNecessary();
            return contextWrapper;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Safe to call repeatedly; only the first call with a null wrapper builds it, using the base
     * context as of that call.
     */
    public final void injectIfNecessary() {
        if (contextWrapper == null) {
            contextWrapper =
                FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        // super.onAttach runs first so super.getContext is non-null when the wrapper is built.
        super.onAttach(context);
        injectIfNecessary();
        if (!injected) {
            injected = true;
            DiscoveryListItemInjector injector = (DiscoveryListItemInjector) generatedComponent();
            DiscoveryListItemFragment fragment = (DiscoveryListItemFragment) this;
            injector.inject(fragment);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Throws IllegalStateException if the fragment is re-attached to a different activity than
        // the one its wrapper was built for.
        Preconditions.checkState(contextWrapper == null
                || FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.injectIfNecessary();
        if (!injected) {
            injected = true;
            DiscoveryListItemInjector injector = (DiscoveryListItemInjector) generatedComponent();
            DiscoveryListItemFragment fragment = (DiscoveryListItemFragment) this;
            injector.inject(fragment);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the lock is taken only while the manager is still null, and the
        // second check stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater onto a wrapped context so views inflated by this fragment resolve
        // the component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
