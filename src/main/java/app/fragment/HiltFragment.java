package app.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.o0_2;

import bw.z_2;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import dagger.hilt.android.internal.managers.f_2;

import app.base.ui.BaseAdsViewModel;
import app.base.ui.ErrorHandlingViewFragment;

import ur.b_2;

/**
 * A fragment that creates its Hilt component lazily and injects itself on the first attach.
 */
public abstract class HiltFragment<T extends ViewDataBinding, V extends BaseAdsViewModel<?>>
        extends ErrorHandlingViewFragment<T, V> implements b_2 {

    /**
     * The wrapper is built once and then kept; hasHiltContext is recorded at the same moment.
     */
    public ViewComponentManager$FragmentContextWrapper contextWrapper;
    public boolean hasHiltContext;
    public volatile f_2 componentManager;
    public final Object componentLock = new Object();
    /**
     * Shared by both attach callbacks, so injection runs at most once, whichever callback fires
     * first.
     */
    public boolean injectionDone = false;

    @Override
    public final void l0(Activity activity) {
        // Marks the superclass call as made
        F = true;
        ViewComponentManager$FragmentContextWrapper wrapper = contextWrapper;
        // The condition holds on first attach, before any wrapper exists.
        z_2.e(wrapper == null || f_2.b(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContextWrapper();

        if (!injectionDone) {
            injectionDone = true;
            FragmentInjector injector = (FragmentInjector) A1();
            BirthdayFragment fragment = (BirthdayFragment) this;
            injector.inject();
        }

    }

    @Override
    public final void p0(Context context) {
        super.p0(context);
        initializeContextWrapper();
        if (!injectionDone) {
            injectionDone = true;
            FragmentInjector injector = (FragmentInjector) A1();
            BirthdayFragment fragment = (BirthdayFragment) this;
            injector.inject();
        }
    }


    /**
     * Gets the LayoutInflater of this Fragment, cloned into a context wrapper of this fragment.
     */
    @Override
    public final LayoutInflater w0(Bundle savedInstanceState) {
        LayoutInflater inflater = super.w0(savedInstanceState);
        return inflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object A1() {
        // Double-checked locking: the field is volatile, so the unlocked read sees a complete
        // instance, and the recheck stops two threads from both creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new f_2(this);
                }
            }
        }
        return componentManager.A1();
    }

    @Override
    public final Context P() {
        // Before attach, with no Hilt context recorded, returns null rather than wrapping a null
        // base context.
        if (super.P() == null && !hasHiltContext) {
            return null;
        }
        initializeContextWrapper();
        return contextWrapper;
    }

    @Override
    public final o0_2.b_2 V1() {
        return rr.a_2.b(this, super.V1());
    }

    /**
     * Lazily creates the fragment context only when the fragment needs to access a context.
     */
    public final void initializeContextWrapper() {
        // Later calls keep the first base context even if super.P() returns a different one.
        if (contextWrapper == null) {
            contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.P(), this);
            hasHiltContext = pr.a_2.a(super.P());
        }
    }

}
