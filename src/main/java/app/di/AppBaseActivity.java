package app.di;

import account.AccountActivityInjector;
import account.AccountComposeActivityInjector;
import ralbelia.RalbeLiaActivityInjector;
import almanac.AlmanacActivityInjector;
import almanacdetails.AlmanacDetailsActivityInjector;
import app.calendarevents.EventsInjectionCallback;
import calendarsettings.CalendarSettingsActivityInjector;
import changepassword.ChangePasswordActivityInjector;
import com.velrobex.yunocalendar.revamp.ui.exhibition.ExhibitionDetailsInjector;
import com.velrobex.yunocalendar.revamp.ui.main.Main2ActivityComponent;
import meldelor.MeldeLorActivityInjector;
import discoverylist.DiscoveryListActivityInjector;
import app.flightsearch.InjectCallback;
import account.sync.LoginInjector;
import app.login.LoginEmailInjectable;
import notescompose.NotesComposeActivityInjector;
import onboarding.OnBoardingActivityInjector;
import photoviewpager.PhotoViewPagerActivityInjector;
import obdator.ObdaTorCompletion;
import regionpicker.RegionPickerActivityInjector;
import registration.RegistrationActivityInjector;
import app.ui.listeners.ReminderIntermediateComponent;
import remindersettings.ReminderSettingsActivityInjector;
import app.splash.SplashInjectListener;
import app.verifyaccount.VerifyAccountInjectorCallback;
import zonepicker.ZonePickerCallback;

/**
 * Declares no members of its own. It gathers the injector interfaces of each screen so that one
 * object can stand in for any of them. A concrete subclass must implement every method of all
 * these interfaces, and adding an interface here adds its methods to that obligation.
 */
public abstract class AppBaseActivity implements ReminderIntermediateComponent,
        AccountActivityInjector, AccountComposeActivityInjector, RalbeLiaActivityInjector,
        AlmanacActivityInjector, AlmanacDetailsActivityInjector, EventsInjectionCallback,
        CalendarSettingsActivityInjector, ChangePasswordActivityInjector, MeldeLorActivityInjector,
        DiscoveryListActivityInjector, ExhibitionDetailsInjector, InjectCallback, LoginInjector,
        LoginEmailInjectable, Main2ActivityComponent, NotesComposeActivityInjector, OnBoardingActivityInjector,
        PhotoViewPagerActivityInjector, ObdaTorCompletion, RegionPickerActivityInjector, ZonePickerCallback,
        RegistrationActivityInjector, ReminderSettingsActivityInjector, SplashInjectListener,
        VerifyAccountInjectorCallback, rr.a_2.a_3, rr.e_2,
        dagger.hilt.android.internal.managers.f_2.a_2, ur.a_2 {
}
