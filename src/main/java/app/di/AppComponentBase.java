package app.di;

import com.velrobex.yunocalendar.revamp.initializer.AdsInitializer;
import com.velrobex.yunocalendar.revamp.initializer.AuthInitializer;
import com.velrobex.yunocalendar.revamp.initializer.CustomWorkManagerInitializer;
import com.velrobex.yunocalendar.revamp.initializer.IapInitializer;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The singleton component as the Hilt runtime and the app's entry points see it: the application
 * injector, the retained-component builder, the fragment context flag and the initializers' entry
 * points. AppComponent2 implements all of them.
 */
public abstract class AppComponentBase implements MyApplicationInjector,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        SingletonComponent, GeneratedComponent,
        AdsInitializer.AdsEntryPoint, AuthInitializer.AuthEntryPoint, IapInitializer.IapEntryPoint,
        CustomWorkManagerInitializer.WorkManagerEntryPoint {
}
