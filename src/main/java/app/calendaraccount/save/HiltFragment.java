/*
 * Hilt wiring for a dialog fragment: it lazily builds one FragmentComponentManager, injects the
 * fragment on first attach, and wraps the context and layout inflater so code using them reaches
 * the fragment's component. ensureContextWrapper creates the wrapper that getContext returns, and
 * both attach overloads call it before injecting.
 */
package app.calendaraccount.save;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.base.ui.BaseAdsViewModel;
import app.base.ui.ErrorHandlingFragment;

/**
 * Wires injection into the fragment. The subclass must be a CalendarAccountDialog, since both
 * attach paths cast this before injecting.
 */
public abstract class HiltFragment<T extends ViewDataBinding, V extends BaseAdsViewModel<?>> extends ErrorHandlingFragment<T,V> implements GeneratedComponentManager<Object> {

    /**
     * volatile so that the double-checked creation in generatedComponent hands other threads a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Monitor used only by generatedComponent while creating componentManager.
     */
    public final Object componentLock = new Object();

    /**
     * Set from FragmentGetContextFix; when true, getContext keeps returning the wrapper even after
     * the base context has gone null.
     */
    public boolean wrapperEnabled;
    public ContextWrapper contextWrapper;

    /**
     * Guards injection so it happens only on the first onAttach, whichever overload runs.
     */
    public boolean injected = false;

    // the component manager is created once, with double-checked locking
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only when the base context is null and wrapperEnabled is false; otherwise
        // the wrapper is created if needed and returned.
        if (super.getContext() == null && !this.wrapperEnabled) {
            return null;
        } else {
            this.ensureContextWrapper();
            return this.contextWrapper;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models created for this fragment go through Hilt's
        // factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Throws IllegalStateException if a wrapper already exists for a different activity, that
        // is, when the same fragment instance is attached to a second activity.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            Injector injector = (Injector) this.generatedComponent();
            CalendarAccountDialog fragment = (CalendarAccountDialog) this;
            injector.inject(fragment);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            Injector injector = (Injector) this.generatedComponent();
            CalendarAccountDialog fragment = (CalendarAccountDialog) this;
            injector.inject(fragment);
        }
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();

            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            // Computed only once, together with the wrapper, from the base context at that moment.
            wrapperEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this fragment's inflater get a context wrapper tied to the
        // fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
