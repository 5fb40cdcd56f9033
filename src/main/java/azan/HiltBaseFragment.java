package azan;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.o0_2;

import app.base.ui.BaseAdsViewModel;
import app.base.ui.BaseBindingViewModelFragment;
import components.ComponentManagerProvider;
import contextfix.HiltContextUtils;
import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import dagger.hilt.android.internal.managers.f_2;
import preconditions.ChannelExceptions;
import viewmodels.ViewModelFactories;

/**
 * Base fragment that sets up the Hilt context wrapper and injects the fragment once it is attached.
 */
public abstract class HiltBaseFragment<T extends ViewDataBinding,
        V extends BaseAdsViewModel<?>> extends BaseBindingViewModelFragment<T, V>
        implements ComponentManagerProvider {

    /**
     * Created lazily by ensureContextWrapper and never reset here; l0 requires it to wrap the same
     * activity it is given.
     */
    public ViewComponentManager$FragmentContextWrapper contextWrapper;

    /**
     * Volatile so the double-checked creation in getComponent hands other threads a fully built
     * instance.
     */
    public volatile f_2 componentManager;

    public final Object componentLock = new Object();

    /**
     * When true, P still returns the wrapper after the base context is gone.
     */
    public boolean hasContext;

    /**
     * Makes inject run once, whichever of l0 and p0 runs first, or if both run.
     */
    public boolean injected = false;

    @Override
    public final void l0(@NonNull Activity activity) {
        super.l0(activity);

        // A wrapper created earlier must belong to the same activity
        ChannelExceptions.checkState(contextWrapper == null ||
                        f_2.b(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments " +
                        "should not be retained.");

        // The wrapper exists before injection, whether or not inject runs here.
        ensureContextWrapper();

        // The flag is set before inject, so a re-entrant call cannot inject twice.
        if (!injected) {
            injected = true;
            ((Injectable) getComponent()).inject();
        }
    }

    /**
     * Same steps as l0 for a plain Context, without the same-activity check.
     */
    @Override
    public final void p0(@NonNull Context context) {
        super.p0(context);

        ensureContextWrapper();

        if (!injected) {
            injected = true;
            ((Injectable) getComponent()).inject();
        }
    }

    /**
     * Returns the context wrapper, or null when the fragment has no context yet.
     */
    @Override
    @Nullable
    public final Context P() {
        // With no base context, the wrapper is returned only when the context fix is disabled.
        if (super.P() == null && !hasContext) {
            return null;
        }

        ensureContextWrapper();

        return contextWrapper;
    }

    @Override
    public final LayoutInflater w0(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.w0(savedInstanceState);
        // Inflated views get a wrapper bound to this fragment instead of the plain inflater
        // context.
        return inflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    @NonNull
    @Override
    public final o0_2.b_2 V1() {
        // The base factory is wrapped, not replaced.
        return ViewModelFactories.wrap(this, super.V1());
    }

    @NonNull
    @Override
    public final Object getComponent() {
        // Double-checked locking: at most one f_2 is created, even under concurrent calls.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new f_2(this);
                }
            }
        }
        return componentManager.A1();
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Uses super.P, because this.P calls back into this method and would recurse while the
            // wrapper is still null.
            contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.P(), this);

            // Read once, when the wrapper is first created.
            hasContext = HiltContextUtils.isContextFixDisabled(super.P());
        }
    }
}
