package com.velrobex.yunocalendar.revamp.ui.meldelor;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.o0_2;

import com.velrobex.yunocalendar.revamp.ui.base.YunoCalendarBaseActivity;

import meldelor.MeldeLorInjector;

import app.base.ui.BaseAdsViewModel;

public abstract class Hilt_MeldeLorActivity<T extends ViewDataBinding, V extends BaseAdsViewModel<?>> extends YunoCalendarBaseActivity<T, V>
        implements ur.b_2 {

    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_MeldeLorActivity() {
        // The injector gets this before subclass constructors have run.
        super();
        z3(new MeldeLorInjector(this));
    }

    @Override
    public final Object A1() {
        // The first check skips the lock once set. The second, under the lock, prevents two
        // instances. Volatile publishes the instance fully constructed to unlocked readers.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }
        return componentManager.A1();
    }

    @Override
    public final o0_2.b_2 V1() {
        return rr.a_2.a(this, super.V1());
    }

}
