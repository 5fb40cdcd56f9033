package app.ui.discovery;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.o0_2;

import app.base.ui.BaseAdsViewModel;
import app.base.ui.ErrorHandlingViewFragment;

import bw.z_2;

import com.velrobex.yunocalendar.revamp.ui.discoverylist.discoverylistitemfragment.DiscoveryListItemFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

/**
 * Base Fragment class to provide Hilt injection for the {@link DiscoveryListItemFragment}
 */
public abstract class DiscoveryListItemBaseFragment<T extends ViewDataBinding, V extends BaseAdsViewModel<?>>
    extends ErrorHandlingViewFragment<T, V>
    implements ur.b_2 {

    public boolean disableGetContextFix;
    public ViewComponentManager$FragmentContextWrapper contextWrapper;

    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    @Override
    public final Context P() {
        // Returns null while there is no base context, unless the fix is disabled. Otherwise it
        // creates the wrapper lazily and returns it instead of the base context.
        if (super.P() == null && !disableGetContextFix) {
            return null;
        } else {
            injectIfNecessary();
            return contextWrapper;
        }
    }

    @Override
    public final o0_2.b_2 V1() {
        return rr.a_2.b(this, super.V1());
    }

    /**
     * The wrapper is created only once. disableGetContextFix is read from the base context at that
     * moment and never updated afterwards.
     */
    public final void injectIfNecessary() {
        if (contextWrapper == null) {
            contextWrapper =
                new ViewComponentManager$FragmentContextWrapper(super.P(), this);
            disableGetContextFix = pr.a_2.a(super.P());
        }
    }

    @Override
    public final void p0(Context context) {
        super.p0(context);
        injectIfNecessary();
        // Both attach callbacks may run. Setting the flag before injecting keeps injection to a
        // single call.
        if (!injected) {
            injected = true;
            DiscoveryListItemInjector injector = (DiscoveryListItemInjector) A1();
            DiscoveryListItemFragment fragment = (DiscoveryListItemFragment) this;
            injector.inject();
        }
    }

    @Override
    public final void l0(Activity activity) {
        F = true;
        ViewComponentManager$FragmentContextWrapper contextWrapper = this.contextWrapper;
        // The condition holds only when no wrapper exists yet or the wrapper wraps this same
        // activity. An existing wrapper is never replaced.
        z_2.e(contextWrapper == null
                || dagger.hilt.android.internal.managers.f_2.b(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.injectIfNecessary();
        if (!injected) {
            injected = true;
            DiscoveryListItemInjector injector = (DiscoveryListItemInjector) A1();
            DiscoveryListItemFragment fragment = (DiscoveryListItemFragment) this;
            injector.inject();
        }
    }

    /**
     * This is double-checked locking. The volatile field lets the unlocked first check see a fully
     * built manager, and the lock ensures only one is created.
     */
    @Override
    public final Object A1() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.f_2(this);
                }
            }
        }

        return this.componentManager.A1();
    }

    /**
     * Views inflated for this fragment get a wrapper context tied to the fragment instead of the
     * plain inflater context.
     */
    @Override
    public final LayoutInflater w0(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.w0(savedInstanceState);
        return layoutInflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(layoutInflater, this));
    }
}
