/*
 * Adds Hilt dependency injection to a data-binding fragment. It lazily creates one
 * FragmentComponentManager, exposes that manager's component, and wraps the fragment context so
 * the wrapper carries the component. It injects the fragment the first time it attaches. onAttach
 * builds the context wrapper before injecting. getContext and onGetLayoutInflater both hand out
 * wrapped contexts, so views and lookups reach the same component. The injected flag is shared by
 * both onAttach overloads, so injection runs once per instance.
 */
package app.almanac2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.base.ui.BaseAdsViewModel;
import app.base.ui.ErrorHandlingFragment;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import com.velrobex.yunocalendar.revamp.ui.almanac.details.AlmanacDetailsDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltDialogFragment<T extends ViewDataBinding, V extends BaseAdsViewModel<?>> extends ErrorHandlingFragment<T, V> implements GeneratedComponentManager<Object>
{
    public ContextWrapper fragmentContextWrapper;
    public boolean contextAttached;
    /**
     * Volatile, so the unsynchronized null check in generatedComponent sees a manager that another
     * thread has fully built.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent()
    {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads from each creating one.
        if (componentManager == null)
        {
            synchronized (componentLock)
            {
                if (componentManager == null)
                {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext()
    {
        // Before attach there is no base context, so unless the flag is set this returns null
        // instead of building a wrapper around a null context.
        if (super.getContext() == null && !contextAttached)
        {
            return null;
        }
        ensureContextWrapper();
        return fragmentContextWrapper;
    }

    public final void ensureContextWrapper()
    {
        // The wrapper is built once. If the base context is a Hilt context, contextAttached keeps
        // getContext() returning the wrapper even after super.getContext() becomes null.
        if (fragmentContextWrapper == null)
        {
            Context baseContext = super.getContext();
            // The wrapper is built over the base context as it is at this moment, so it must be
            // called after super.onAttach has supplied that context.
            fragmentContextWrapper = FragmentComponentManager.createContextWrapper(baseContext, this);
            contextAttached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory()
    {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity)
    {
        // Mark the lifecycle call as handled
        super.onAttach(activity);

        // Check if onAttach is called multiple times with different Activities.
        ContextWrapper wrapperActivity = fragmentContextWrapper;
        // Fails when a wrapper already exists whose activity differs from the one now attaching.
        // The first attach passes because the wrapper is still null.
        Preconditions.checkState(
                wrapperActivity == null || FragmentComponentManager.findActivity(wrapperActivity) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // The flag is set before inject runs, so whichever overload runs first injects and any
        // later attach skips.
        if (!injected)
        {
            injected = true;
            InjectionListener injectionListener = (InjectionListener) generatedComponent();
            AlmanacDetailsDialogFragment fragment = (AlmanacDetailsDialogFragment) this;
            injectionListener.inject(fragment);
        }
    }

    @Override
    public final void onAttach(Context context)
    {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected)
        {
            injected = true;
            InjectionListener injectionListener = (InjectionListener) generatedComponent();
            AlmanacDetailsDialogFragment fragment = (AlmanacDetailsDialogFragment) this;
            injectionListener.inject(fragment);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState)
    {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater around a component-carrying wrapper, so views inflated through it
        // resolve the same component as the fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
