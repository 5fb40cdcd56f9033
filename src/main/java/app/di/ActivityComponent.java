/*
 * Activity-level injector of the Hilt graph. It fills fields of a few activities from the app
 * scope's workerDataManager provider and leaves the rest untouched. It also starts child builders
 * for view model and fragment components, which carry the same scope and app component.
 * getHiltInternalFactoryFactory joins the class-name key map from getViewModelKeys with a fresh
 * ViewModelFactoryHolder, giving Hilt's default factory both the set of supplied view models and
 * the means to build them. Beyond these references the instance holds no state, and nothing is
 * created until a method asks for it.
 */
package app.di;

import com.velrobex.yunocalendar.activity.ReminderIntermediateActivity;
import com.velrobex.yunocalendar.datecalculator.activities.CalculateDurationActivity;
import com.velrobex.yunocalendar.datecalculator.activities.CalculateDurationResultActivity;
import com.velrobex.yunocalendar.revamp.ui.exhibition.ExhibitionDetailsActivity;
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity;
import com.velrobex.yunocalendar.revamp.ui.account.AccountActivity;
import com.velrobex.yunocalendar.revamp.ui.almanac.AlmanacActivity;
import com.velrobex.yunocalendar.revamp.ui.calendarevents.CalendarEventsActivity;
import com.velrobex.yunocalendar.revamp.ui.changepassword.ChangePasswordActivity;
import com.velrobex.yunocalendar.revamp.ui.discoverylist.DiscoveryListActivity;
import com.velrobex.yunocalendar.revamp.ui.discoverysearch.DiscoverySearchActivity;
import com.velrobex.yunocalendar.revamp.ui.flightsearch.FlightSearchActivity;
import com.velrobex.yunocalendar.revamp.ui.login.LoginActivity;
import com.velrobex.yunocalendar.revamp.ui.loginemail.LoginEmailActivity;
import com.velrobex.yunocalendar.revamp.ui.meldelor.MeldeLorActivity;
import com.velrobex.yunocalendar.revamp.ui.obdator.ObdaTorActivity;
import com.velrobex.yunocalendar.revamp.ui.onboarding.OnBoardingActivity;
import com.velrobex.yunocalendar.revamp.ui.photoviewpager.PhotoViewPagerActivity;
import com.velrobex.yunocalendar.revamp.ui.ralbelia.RalbeLiaActivity;
import com.velrobex.yunocalendar.revamp.ui.referral.ReferralActivity;
import com.velrobex.yunocalendar.revamp.ui.regionadditionalinfo.regionpicker.RegionAdditionalInfoRegionPickerActivity;
import com.velrobex.yunocalendar.revamp.ui.regionadditionalinfo.zonepicker.RegionAdditionalInfoZonePickerActivity;
import com.velrobex.yunocalendar.revamp.ui.registration.RegistrationActivity;
import com.velrobex.yunocalendar.revamp.ui.solarterm.SolarTermsActivity;
import com.velrobex.yunocalendar.revamp.ui.splash.SplashActivity;
import com.velrobex.yunocalendar.revamp.ui.verifyaccount.VerifyAccountActivity;

import java.util.Map;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;

/**
 * Built per activity by ScopeHolder.build, which passes in the scope and app component; this class
 * forwards them to its child builders unchanged.
 */
public final class ActivityComponent extends AppBaseActivity {
    /**
     * Kept as a field so fragmentComponentBuilder can hand this exact instance to ComponentRef,
     * which builds fragment components from it.
     */
    public final ActivityComponent self = this;
    /**
     * Shared application-wide graph; every provider read here, such as workerDataManager, comes
     * from it.
     */
    public final AppComponent2 scope;
    /**
     * The retained-level component this one was built under; it is only forwarded to the view
     * model and fragment builders.
     */
    public final AppComponent component;

    public ActivityComponent(AppComponent2 scope, AppComponent component) {
        this.scope = scope;
        this.component = component;
    }

    @Override
    public void injectActivity(Main2Activity arg0) {
        // Calls get on each injection; whether the same object comes back each time depends on how
        // that provider was built in the app scope.
        arg0.mainDependency = scope.workerDataManager.get();
    }

    @Override
    public ViewModelFactoryHolder getViewModelComponentBuilder() {
        // A new holder per call, so a saved state handle set on one builder never reaches a view
        // model built from another.
        return new ViewModelFactoryHolder(scope, component);
    }

    @Override
    public ComponentRef fragmentComponentBuilder() {
        return new ComponentRef(scope, component, self);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // The key map is rebuilt on every call, since getViewModelKeys keeps no cached copy.
        Map<Class<?>, Boolean> classNames = getViewModelKeys();
        ViewModelFactoryHolder factory = new ViewModelFactoryHolder(scope, component);
        // Hilt gets both parts: the key map tells whether a requested view model class belongs to
        // this graph, and the holder builds it.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(classNames, factory);
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
        // Thirty-five names that fill the slots after the six set by hand; their order only fixes
        // slot positions and does not affect lookups in the finished map.
        String[] names = {"com.velrobex.yunocalendar.revamp.ui.birthday.BirthdayViewModel",
                "com.velrobex.yunocalendar.revamp.ui.calendaraccount.CalendarAccountViewModel",
                "com.velrobex.yunocalendar.revamp.ui.calendarcelldetails.CalendarCellDetailsComposeViewModel",
                "com.velrobex.yunocalendar.revamp.ui.calendarevents.CalendarEventsViewModel",
                "com.velrobex.yunocalendar.revamp.ui.calendarsettings.CalendarSettingsViewModel",
                "com.velrobex.yunocalendar.revamp.ui.changepassword.ChangePasswordViewModel",
                "com.velrobex.yunocalendar.revamp.ui.meldelor.MeldeLorViewModel",
                "com.velrobex.yunocalendar.revamp.ui.discoverylist.discoverylistitemfragment.DiscoveryListItemViewModel",
                "com.velrobex.yunocalendar.revamp.ui.discoverylist.DiscoveryListViewModel",
                "com.velrobex.yunocalendar.revamp.ui.discoverysearch.DiscoverySearchViewModel",
                "com.velrobex.yunocalendar.revamp.ui.exhibition.ExhibitionListViewModel",
                "com.velrobex.yunocalendar.revamp.ui.flightsearch.FlightSearchViewModel",
                "com.velrobex.yunocalendar.revamp.ui.holiday.HolidayViewModel",
                "com.velrobex.yunocalendar.revamp.ui.homesettings.HomeSettingsViewModel",
                "com.velrobex.yunocalendar.revamp.ui.interactivescreens.Interactive2ViewModel",
                "com.velrobex.yunocalendar.revamp.ui.loginemail.LoginEmailViewModel",
                "com.velrobex.yunocalendar.revamp.ui.login.LoginViewModel",
                "com.velrobex.yunocalendar.revamp.ui.solnolix.SolnoLixComposeViewModel",
                "com.velrobex.yunocalendar.revamp.ui.main.Main2ViewModel",
                "com.velrobex.yunocalendar.revamp.ui.notescompose.NotesComposeViewModel",
                "com.velrobex.yunocalendar.revamp.ui.notificationdialog.NotificationViewModel",
                "com.velrobex.yunocalendar.revamp.ui.onboarding.OnBoardingViewModel",
                "com.velrobex.yunocalendar.revamp.ui.photoviewpager.PhotoViewPagerViewModel",
                "com.velrobex.yunocalendar.revamp.ui.referral.ReferralComposeViewModel",
                "com.velrobex.yunocalendar.revamp.ui.obdator.ObdaTorViewModel",
                "com.velrobex.yunocalendar.revamp.ui.referral.ReferralViewModel",
                "com.velrobex.yunocalendar.revamp.ui.regionadditionalinfo.regionpicker.RegionAdditionalInfoRegionPickerViewModel",
                "com.velrobex.yunocalendar.revamp.ui.regionadditionalinfo.zonepicker.RegionAdditionalInfoZonePickerViewModel",
                "com.velrobex.yunocalendar.revamp.ui.registration.RegistrationViewModel",
                "com.velrobex.yunocalendar.revamp.ui.remindersettings.ReminderSettingsViewModel",
                "com.velrobex.yunocalendar.revamp.ui.settings.SettingsComposeViewModel",
                "com.velrobex.yunocalendar.revamp.ui.solarterm.SolarTermsViewModel",
                "com.velrobex.yunocalendar.revamp.ui.splash.SplashViewModel",
                "com.velrobex.yunocalendar.revamp.ui.verifyaccount.VerifyAccountViewModel",
                "com.velrobex.yunocalendar.revamp.ui.almanac.yunolunardisplay.YunoLunarDisplayViewModel"};
        // Size 41 is 6 names set by hand plus 35 copied. Adding a view model means changing this
        // size, the copy length and the map size below together.
        Object[] classNames = new Object[41];
        classNames[0] = "com.velrobex.yunocalendar.revamp.ui.account.AccountComposeViewModel";
        classNames[1] = "com.velrobex.yunocalendar.revamp.ui.account.AccountViewModel";
        classNames[2] = "com.velrobex.yunocalendar.revamp.ui.ralbelia.RalbeLiaViewModel";
        classNames[3] = "com.velrobex.yunocalendar.revamp.ui.almanac.details.AlmanacDetailsViewModel";
        classNames[4] = "com.velrobex.yunocalendar.revamp.ui.almanac.AlmanacViewModel";
        classNames[5] = "com.velrobex.yunocalendar.revamp.ui.azan.AzanViewModel";
        // Copies names[0] through names[34] into slots 6 through 40, so the last copy lands on the
        // array's final slot and no slot stays null. A names array shorter than 35 makes arraycopy
        // throw IndexOutOfBoundsException, and a longer one loses its extra names.
        System.arraycopy(names, 0, classNames, 6, 35);
        // Each of the 41 filled slots becomes a key; the class itself is looked up by name on use.
        MapBuilder<String, Boolean> keys = MapBuilder.newMapBuilder(41);
        // Every value is Boolean.TRUE, so the map works as a set of names; a name listed twice
        // would yield one key and a map of fewer than 41 entries.
        for (Object className : classNames) {
            keys.put((String) className, Boolean.TRUE);
        }
        // Wrapping the string-keyed map lets Hilt query it with Class keys.
        return LazyClassKeyMap.of(keys.build());
    }

    @Override
    public void inject(ReminderIntermediateActivity arg0) {
        arg0.settingsStore = scope.workerDataManager.get();
    }

    @Override
    public void inject(ExhibitionDetailsActivity arg0) {
        arg0.languageManager = scope.workerDataManager.get();
    }

    @Override
    public void injectCalculateDurationResultActivity(CalculateDurationResultActivity arg0) {
        // Both duration activities take their dataManager from the same workerDataManager provider
        // as the other injected activities.
        arg0.dataManager = scope.workerDataManager.get();
    }

    @Override
    public void injectCalculateDurationActivity(CalculateDurationActivity arg0) {
        arg0.dataManager = scope.workerDataManager.get();
    }

    /**
     * From here to the end, each activity injector has an empty body: the activity is passed in,
     * but this component sets none of its fields.
     */
    @Override
    public void injectAccountActivity(AccountActivity activity) {
    }

    @Override
    public void injectAlmanacActivity(AlmanacActivity activity) {
    }

    @Override
    public void onInjected(CalendarEventsActivity activity) {
    }

    @Override
    public void injectChangePasswordActivity(ChangePasswordActivity activity) {
    }

    @Override
    public void injectDiscoveryListActivity(DiscoveryListActivity activity) {
    }

    @Override
    public void injectDiscoverySearchActivity(DiscoverySearchActivity activity) {
    }

    @Override
    public void inject5(FlightSearchActivity activity) {
    }

    @Override
    public void inject4(LoginActivity activity) {
    }

    @Override
    public void inject(LoginEmailActivity activity) {
    }

    @Override
    public void injectMeldeLorActivity(MeldeLorActivity activity) {
    }

    /**
     * Still an injection override of the base class, like its neighbours, and it sets nothing.
     */
    @Override
    public void onComplete(ObdaTorActivity activity) {
    }

    @Override
    public void injectOnBoardingActivity(OnBoardingActivity activity) {
    }

    @Override
    public void injectPhotoViewPagerActivity(PhotoViewPagerActivity activity) {
    }

    @Override
    public void injectRalbeLiaActivity(RalbeLiaActivity activity) {
    }

    @Override
    public void injectReferralActivity(ReferralActivity activity) {
    }

    @Override
    public void injectRegionAdditionalInfoRegionPickerActivity(RegionAdditionalInfoRegionPickerActivity activity) {
    }

    /**
     * An injection override of the base class like the rest; its body is empty.
     */
    @Override
    public void openZonePicker(RegionAdditionalInfoZonePickerActivity activity) {
    }

    @Override
    public void injectRegistrationActivity(RegistrationActivity activity) {
    }

    @Override
    public void injectSolarTermsActivity(SolarTermsActivity activity) {
    }

    @Override
    public void injectSplashActivity(SplashActivity activity) {
    }

    /**
     * The last injector; with an empty body, VerifyAccountActivity keeps whatever field values it
     * had before injection.
     */
    @Override
    public void inject(VerifyAccountActivity activity) {
    }
}
