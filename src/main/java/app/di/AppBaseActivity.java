/*
 * Combines the per-screen injector and callback interfaces with Hilt's view-model factory,
 * fragment-builder and generated-component entry points into one abstract type that is itself a
 * Hilt ActivityComponent. It declares no members of its own. Everything it offers comes from those
 * interfaces, so a value of this type can be handed to any code that expects one of them.
 */
package app.di;

import account.AccountActivityInjector;
import ralbelia.RalbeLiaActivityInjector;
import almanac.AlmanacActivityInjector;
import app.calendarevents.EventsInjectionCallback;
import changepassword.ChangePasswordActivityInjector;
import com.velrobex.yunocalendar.revamp.ui.exhibition.ExhibitionDetailsInjector;
import com.velrobex.yunocalendar.revamp.ui.main.Main2ActivityComponent;
import meldelor.MeldeLorActivityInjector;
import discoverylist.DiscoveryListActivityInjector;
import app.flightsearch.InjectCallback;
import account.sync.LoginInjector;
import app.login.LoginEmailInjectable;
import onboarding.OnBoardingActivityInjector;
import photoviewpager.PhotoViewPagerActivityInjector;
import obdator.ObdaTorCompletion;
import regionpicker.RegionPickerActivityInjector;
import registration.RegistrationActivityInjector;
import app.ui.listeners.ReminderIntermediateComponent;
import app.splash.SplashInjectListener;
import app.verifyaccount.VerifyAccountInjectorCallback;
import zonepicker.ZonePickerCallback;
import injection.CalculateDurationActivityInjector;
import injection.CalculateDurationResultActivityInjector;
import solarterminjection.SolarTermsActivityInjector;
import discoverysearchinjection.DiscoverySearchActivityInjector;
import referralinjection.ReferralActivityInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * With no body, the class adds no behaviour. Because it is abstract, the compiler does not ask for
 * the interface methods here. The first concrete subclass must supply each abstract one, and
 * adding an interface to this list adds its methods to that duty. Removing one breaks any caller
 * that uses this type as that interface.
 */
public abstract class AppBaseActivity implements ReminderIntermediateComponent,
        AccountActivityInjector, CalculateDurationActivityInjector, RalbeLiaActivityInjector,
        AlmanacActivityInjector, CalculateDurationResultActivityInjector, EventsInjectionCallback,
        SolarTermsActivityInjector, ChangePasswordActivityInjector, MeldeLorActivityInjector,
        DiscoveryListActivityInjector, ExhibitionDetailsInjector, InjectCallback, LoginInjector,
        LoginEmailInjectable, Main2ActivityComponent, DiscoverySearchActivityInjector, OnBoardingActivityInjector,
        PhotoViewPagerActivityInjector, ObdaTorCompletion, RegionPickerActivityInjector, ZonePickerCallback,
        RegistrationActivityInjector, ReferralActivityInjector, SplashInjectListener,
        VerifyAccountInjectorCallback, DefaultViewModelFactories.ActivityEntryPoint,
        HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent,
        dagger.hilt.android.components.ActivityComponent {
}
