/*
 * Gives data-binding fragments a Hilt component that is created on first request, plus a context
 * wrapped for that component, and injects the fragment the first time it attaches. Both attach
 * callbacks build the context wrapper before they ask for the component. They share one flag, so
 * injection runs at most once per instance. getContext, the layout inflater and the view-model
 * factory all go through Hilt's wrappers.
 */
package app.fragment;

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

/**
 * A fragment that creates its Hilt component lazily and injects itself on the first attach.
 */
public abstract class HiltFragment<T extends ViewDataBinding, V extends BaseAdsViewModel<?>>
        extends ErrorHandlingViewFragment<T, V> implements GeneratedComponentManager<Object> {

    public ContextWrapper contextWrapper;
    public boolean hasHiltContext;
    /**
     * It is volatile so that the unlocked null check in generatedComponent sees a manager that
     * another thread has fully built.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * It is set before inject is called, so an inject that throws is not retried on a later
     * attach.
     */
    public boolean injectionDone = false;

    @Override
    public final void onAttach(Activity activity) {
        // Marks the superclass call as made
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A repeated attach is allowed only when it reaches the same activity as the existing
        // wrapper. The first attach passes because the wrapper is still null.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContextWrapper();

        if (!injectionDone) {
            injectionDone = true;
            // Either cast throws ClassCastException before inject runs: this one if the component
            // does not implement FragmentInjector, the next if this fragment is not a
            // LunarDisplayFragment.
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            LunarDisplayFragment fragment = (LunarDisplayFragment) this;
            injector.inject(fragment);
        }

    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Unlike the Activity overload, this one does not check the context against an earlier
        // attach.
        initializeContextWrapper();
        if (!injectionDone) {
            injectionDone = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            LunarDisplayFragment fragment = (LunarDisplayFragment) this;
            injector.inject(fragment);
        }
    }


    /**
     * Gets the LayoutInflater of this Fragment, cloned into a context wrapper of this fragment.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning keeps the parent inflater's settings, while views are inflated with a context
        // wrapped for this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The lock is taken only while no manager exists. The second check inside it stops two
        // threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only while there is no base context and the flag from
        // initializeContextWrapper is false. Otherwise it returns the wrapper, creating it first
        // if needed.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        initializeContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory in Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /** The page's binding, as the pages name it. */
    public final T getViewDataBinding() {
        return getBinding();
    }

    /**
     * Lazily creates the fragment context only when the fragment needs to access a context.
     */
    public final void initializeContextWrapper() {
        // Later calls keep the first base context even if super.getContext() returns a different one.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Records whether the get-context fix is disabled. If it is, getContext keeps
            // returning the wrapper after the base context is gone.
            hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

}
