package com.velrobex.yunocalendar.revamp.ui.almanac;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.o0_2;

import com.velrobex.yunocalendar.revamp.ui.base.YunoCalendarBaseActivity;

import almanac.AlmanacInjector;

import app.base.ui.BaseAdsViewModel;

public abstract class Hilt_AlmanacActivity<T extends ViewDataBinding, V extends BaseAdsViewModel<?>> extends YunoCalendarBaseActivity<T, V>
        implements ur.b_2 {

    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_AlmanacActivity() {
        super();
        // This happens during construction, before subclass initializers have run.
        z3(new AlmanacInjector(this));
    }

    @Override
    public final Object A1() {
        // Only the first caller creates the instance under the lock. Volatile makes later unlocked
        // reads see a fully constructed object rather than a partial one.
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
