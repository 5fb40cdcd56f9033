package app.almanac2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.base.ui.BaseAdsViewModel;
import app.base.ui.ErrorHandlingFragment;
import app.channel.ChannelExceptions;
import app.hilt.ComponentManagerProvider;
import app.hilt.HiltContextUtils;
import app.viewmodel.ViewModelFactories;

import com.velrobex.yunocalendar.revamp.ui.almanac.details.AlmanacDetailsDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

/**
 * Dialog fragment base that builds one component manager on demand, wraps the context for
 * injection and injects only once.
 */
public abstract class HiltDialogFragment<T extends ViewDataBinding, V extends BaseAdsViewModel<?>> extends ErrorHandlingFragment<T, V> implements ComponentManagerProvider
{
    public ViewComponentManager$FragmentContextWrapper fragmentContextWrapper;
    public boolean contextAttached;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent()
    {
        // Double-checked locking. The field is volatile so another thread never sees a half-built
        // manager, and at most one manager is created.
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
    public final Context P()
    {
        // Before attach there is no base context, so this returns null instead of wrapping null.
        if (super.P() == null && !contextAttached)
        {
            return null;
        }
        ensureContextWrapper();
        return fragmentContextWrapper;
    }

    public final void ensureContextWrapper()
    {
        // The wrapper is built once. If the base context is a Hilt context, contextAttached keeps
        // P() returning the wrapper even after super.P() becomes null.
        if (fragmentContextWrapper == null)
        {
            Context baseContext = super.P();
            fragmentContextWrapper = new ViewComponentManager$FragmentContextWrapper(baseContext, this);
            contextAttached = HiltContextUtils.isHiltContext(super.P());
        }
    }

    @Override
    public final ViewModelProvider.Factory V1()
    {
        // Wraps the default factory so ViewModels are created through the fragment's component.
        return ViewModelFactories.wrap(this, super.V1());
    }

    @Override
    public final void l0(Activity activity)
    {
        // Mark the lifecycle call as handled
        F = true;

        // Check if onAttach is called multiple times with different Activities.
        ViewComponentManager$FragmentContextWrapper wrapperActivity = fragmentContextWrapper;
        // A fragment reattached to a different Activity would keep a wrapper bound to the old one,
        // so this check fails instead.
        ChannelExceptions.check(
                wrapperActivity == null || FragmentComponentManager.findActivity(wrapperActivity) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Both attach paths, Activity and Context, can run. The flag is set before injecting so
        // the second path skips injection.
        if (!injected)
        {
            injected = true;
            InjectionListener injectionListener = (InjectionListener) generatedComponent();
            AlmanacDetailsDialogFragment fragment = (AlmanacDetailsDialogFragment) this;
            injectionListener.inject();
        }
    }

    @Override
    public final void p0(Context context)
    {
        super.p0(context);
        ensureContextWrapper();
        if (!injected)
        {
            injected = true;
            InjectionListener injectionListener = (InjectionListener) generatedComponent();
            AlmanacDetailsDialogFragment fragment = (AlmanacDetailsDialogFragment) this;
            injectionListener.inject();
        }
    }

    @Override
    public final LayoutInflater w0(Bundle savedInstanceState)
    {
        LayoutInflater inflater = super.w0(savedInstanceState);
        // The inflater is cloned around a wrapper tied to this fragment, so inflated views resolve
        // through its component.
        return inflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }
}
