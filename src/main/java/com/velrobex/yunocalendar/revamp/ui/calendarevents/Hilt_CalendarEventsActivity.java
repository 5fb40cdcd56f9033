package com.velrobex.yunocalendar.revamp.ui.calendarevents;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.o0_2;

import com.velrobex.yunocalendar.revamp.ui.base.YunoCalendarBaseActivity;

import app.calendarevents.ActivityInjector;

import app.base.ui.BaseAdsViewModel;

public abstract class Hilt_CalendarEventsActivity<T extends ViewDataBinding, V extends BaseAdsViewModel<?>> extends YunoCalendarBaseActivity<T, V>
        implements ur.b_2 {

    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_CalendarEventsActivity() {
        super();
        // This runs after the superclass constructor and before any subclass field initializer.
        z3(new ActivityInjector(this));
    }

    @Override
    public final Object A1() {
        // Without the second check inside the lock, two racing threads could each create one.
        // Volatile makes the unlocked first check see a finished object.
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
