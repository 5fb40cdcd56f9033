package com.velrobex.yunocalendar.revamp.ui.account;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.o0_2;

import com.velrobex.yunocalendar.revamp.ui.base.YunoCalendarAuthAdsBaseActivity;

import account.AccountInjector;

import app.base.ui.BaseAdsViewModel;

public abstract class Hilt_AccountActivity<T extends ViewDataBinding, V extends BaseAdsViewModel<?>> extends YunoCalendarAuthAdsBaseActivity<T, V>
        implements ur.b_2 {

    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_AccountActivity() {
        super();
        // This runs after the superclass constructor but before any subclass field initializers.
        z3(new AccountInjector(this));
    }

    @Override
    public final Object A1() {
        // Double-checked locking. Volatile lets the unlocked check skip the lock once the field is
        // set. The inner check stops two threads from both creating an instance.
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
