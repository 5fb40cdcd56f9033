package com.velrobex.yunocalendar.revamp.ui.ralbelia;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.o0_2;

import com.velrobex.yunocalendar.revamp.ui.base.YunoCalendarBaseActivity;

import ralbelia.RalbeLiaInjector;

import app.base.ui.BaseAdsViewModel;

public abstract class Hilt_RalbeLiaActivity<T extends ViewDataBinding, V extends BaseAdsViewModel<?>> extends YunoCalendarBaseActivity<T, V>
        implements ur.b_2 {

    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_RalbeLiaActivity() {
        super();
        // This is called after super() returns, while subclass fields are still unset.
        z3(new RalbeLiaInjector(this));
    }

    @Override
    public final Object A1() {
        // The outer check avoids locking after first creation. The inner check under the lock
        // ensures only one instance is ever assigned; volatile publishes it fully built.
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
