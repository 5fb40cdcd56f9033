package azan;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import android.content.ContextWrapper;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import app.base.ui.BaseAdsViewModel;
import app.base.ui.BaseBindingViewModelFragment;

/**
 * Base fragment that sets up the Hilt context wrapper and injects the fragment once it is attached.
 */
public abstract class HiltBaseFragment<T extends ViewDataBinding,
        V extends BaseAdsViewModel<?>> extends BaseBindingViewModelFragment<T, V>
        implements GeneratedComponentManager<Object> {

    /**
     * Created lazily by ensureContextWrapper and never reset here; onAttach(Activity) requires it to wrap the same
     * activity it is given.
     */
    public ContextWrapper contextWrapper;

    /**
     * Volatile so the double-checked creation in generatedComponent hands other threads a fully built
     * instance.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * When true, P still returns the wrapper after the base context is gone.
     */
    public boolean hasContext;

    /**
     * Makes inject run once, whichever onAttach runs first, or if both run.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);

        // A wrapper created earlier must belong to the same activity
        Preconditions.checkState(contextWrapper == null ||
                        FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments " +
                        "should not be retained.");

        // The wrapper exists before injection, whether or not inject runs here.
        ensureContextWrapper();

        // The flag is set before inject, so a re-entrant call cannot inject twice.
        if (!injected) {
            injected = true;
            ((Injectable) generatedComponent()).inject((AzanDialogFragment) this);
        }
    }

    /**
     * Same steps as onAttach(Activity) for a plain Context, without the same-activity check.
     */
    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);

        ensureContextWrapper();

        if (!injected) {
            injected = true;
            ((Injectable) generatedComponent()).inject((AzanDialogFragment) this);
        }
    }

    /**
     * Returns the context wrapper, or null when the fragment has no context yet.
     */
    @Override
    @Nullable
    public final Context getContext() {
        // With no base context, the wrapper is returned only when the context fix is disabled.
        if (super.getContext() == null && !hasContext) {
            return null;
        }

        ensureContextWrapper();

        return contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a wrapper bound to this fragment instead of the plain inflater
        // context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @NonNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The base factory is wrapped, not replaced.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @NonNull
    @Override
    public final Object generatedComponent() {
        // Double-checked locking: at most one FragmentComponentManager is created, even under concurrent calls.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Uses super.getContext, because this.getContext calls back into this method and would recurse while the
            // wrapper is still null.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);

            // Read once, when the wrapper is first created.
            hasContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
