package com.velrobex.yunocalendar.revamp.ui.changepassword;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.o0_2;

import com.velrobex.yunocalendar.revamp.ui.base.YunoCalendarBaseActivity;

import changepassword.ChangePasswordInjector;

import app.base.ui.BaseAdsViewModel;

public abstract class Hilt_ChangePasswordActivity<T extends ViewDataBinding, V extends BaseAdsViewModel<?>> extends YunoCalendarBaseActivity<T, V>
        implements ur.b_2 {

    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_ChangePasswordActivity() {
        super();
        // The injector receives this while construction is incomplete, before subclass fields are
        // initialized.
        z3(new ChangePasswordInjector(this));
    }

    @Override
    public final Object A1() {
        // Locking happens only while the field is null. The recheck inside the lock prevents a
        // duplicate instance, and volatile keeps readers from seeing a half-built object.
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
