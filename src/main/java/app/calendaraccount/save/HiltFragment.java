package app.calendaraccount.save;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import bw.z_2;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

import app.base.ui.BaseAdsViewModel;
import app.base.ui.ErrorHandlingFragment;

/**
 * Wires injection into the fragment. The subclass must be a CalendarAccountFragment, since both
 * attach paths cast this before injecting.
 */
public abstract class HiltFragment<T extends ViewDataBinding, V extends BaseAdsViewModel<?>> extends ErrorHandlingFragment<T,V> implements ur.b_2 {

    /**
     * volatile so that the double-checked creation in A1 hands other threads a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    public boolean wrapperEnabled;
    public ViewComponentManager$FragmentContextWrapper contextWrapper;

    public boolean injected = false;

    // the component manager is created once, with double-checked locking
    @Override
    public final Object A1() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return componentManager.A1();
    }

    @Override
    public final Context P() {
        if (super.P() == null && !this.wrapperEnabled) {
            return null;
        } else {
            this.ensureContextWrapper();
            return this.contextWrapper;
        }
    }

    @Override
    public final ViewModelProvider.Factory V1() {
        return rr.a_2.b(this, super.V1());
    }

    @Override
    public final void l0(Activity activity) {
        this.F = true;
        ViewComponentManager$FragmentContextWrapper wrapper = this.contextWrapper;
        z_2.e(wrapper == null || FragmentComponentManager.b(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        // The injected flag makes injection run only once, even if both attach paths fire.
        if (!this.injected) {
            this.injected = true;
            Injector injector = (Injector) this.A1();
            CalendarAccountFragment fragment = (CalendarAccountFragment) this;
            injector.inject();
        }
    }

    @Override
    public final void p0(Context context) {
        super.p0(context);
        this.ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            Injector injector = (Injector) this.A1();
            CalendarAccountFragment fragment = (CalendarAccountFragment) this;
            injector.inject();
        }
    }

    /**
     * The wrapper is built only once; later calls keep the first context. wrapperEnabled is read
     * from that same context at that moment.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.P();

            contextWrapper = new ViewComponentManager$FragmentContextWrapper(context, this);
            wrapperEnabled = pr.a_2.a(super.P());
        }
    }

    /**
     * Each call clones the inflater with a new wrapper, so views inflated here see the fragment's
     * context wrapper.
     */
    @Override
    public final LayoutInflater w0(Bundle bundle) {
        LayoutInflater inflater = super.w0(bundle);
        return inflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }
}
