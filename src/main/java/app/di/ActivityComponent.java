package app.di;

import com.velrobex.yunocalendar.activity.ReminderIntermediateActivity;
import com.velrobex.yunocalendar.datecalculator.activities.CalculateDurationActivity;
import com.velrobex.yunocalendar.datecalculator.activities.CalculateDurationResultActivity;
import com.velrobex.yunocalendar.revamp.ui.exhibition.ExhibitionDetailsActivity;
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity;

/**
 * Activity-level component. Every holder it hands out carries the same scope and application
 * component it was built with.
 */
public final class ActivityComponent extends AppBaseActivity {
    public final ActivityComponent self = this;
    public final AppComponent2 scope;
    public final AppComponent component;

    public ActivityComponent(AppComponent2 scope, AppComponent component) {
        this.scope = scope;
        this.component = component;
    }

    @Override
    public void injectActivity(Main2Activity arg0) {
        // Reads the provider on each injection, so injecting the same activity again overwrites
        // its field.
        arg0.mainDependency = scope.mainDependencyProvider.get();
    }

    @Override
    public ViewModelFactoryHolder viewModelFactory() {
        // Builds a new holder on every call; callers never share an instance through this method.
        return new ViewModelFactoryHolder(scope, component);
    }

    @Override
    public ComponentRef activityRef() {
        // ComponentRef keeps only its third argument, so this component is what callers reach
        // through the reference.
        return new ComponentRef(scope, component, self);
    }

    @Override
    public rr.a_2.c_2 viewModelComponent() {
        // Both the name list and the factory are rebuilt on each call; nothing is cached here.
        mf.f_2 classNames = viewModelClassNames();
        ViewModelFactoryHolder factory = new ViewModelFactoryHolder(scope, component);
        return new rr.a_2.c_2(classNames, factory);
    }

    @Override
    public mf.f_2 viewModelClassNames() {
        // Fills slots 6 to 40 of the final list, so it must hold exactly 35 names. Fewer makes the
        // copy below throw IndexOutOfBoundsException, and extra names are silently dropped.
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
        int unusedConstant = mf.f_2.c;
        // Size 41 is 6 names set by hand plus 35 copied. Adding a view model means changing this
        // size, the copy length and the count in the return together.
        Object[] classNames = new Object[41];
        classNames[0] = "com.velrobex.yunocalendar.revamp.ui.account.AccountComposeViewModel";
        classNames[1] = "com.velrobex.yunocalendar.revamp.ui.account.AccountViewModel";
        classNames[2] = "com.velrobex.yunocalendar.revamp.ui.ralbelia.RalbeLiaViewModel";
        classNames[3] = "com.velrobex.yunocalendar.revamp.ui.almanac.details.AlmanacDetailsViewModel";
        classNames[4] = "com.velrobex.yunocalendar.revamp.ui.almanac.AlmanacViewModel";
        classNames[5] = "com.velrobex.yunocalendar.revamp.ui.azan.AzanViewModel";
        // Copies names[0..34] into slots 6..40, leaving the six hand-set entries in slots 0 to 5
        // untouched.
        System.arraycopy(names, 0, classNames, 6, 35);
        // The count passed must equal the 41 filled slots.
        return mf.f_2.x(41, classNames);
    }

    @Override
    public void injectReminderIntermediateActivity(ReminderIntermediateActivity arg0) {
        // The same provider feeds all four activities below, and each injection reads it again.
        arg0.commonDependency = scope.commonDependencyProvider.get();
    }

    @Override
    public void injectExhibitionDetailsActivity(ExhibitionDetailsActivity arg0) {
        arg0.commonDependency = scope.commonDependencyProvider.get();
    }

    @Override
    public void injectCalculateDurationResultActivity(CalculateDurationResultActivity arg0) {
        arg0.commonDependency = scope.commonDependencyProvider.get();
    }

    @Override
    public void injectCalculateDurationActivity(CalculateDurationActivity arg0) {
        arg0.commonDependency = scope.commonDependencyProvider.get();
    }

    /**
     * These overrides have empty bodies, so calling any of them changes nothing in this component.
     */
    @Override
    public void emptyBb() {
    }

    @Override
    public void emptyB() {
    }

    @Override
    public void emptyC() {
    }

    @Override
    public void emptyE() {
    }

    @Override
    public void emptyF() {
    }

    @Override
    public void emptyG() {
    }

    @Override
    public void emptyH() {
    }

    @Override
    public void emptyI() {
    }

    @Override
    public void emptyJ() {
    }

    @Override
    public void emptyK() {
    }

    @Override
    public void emptyL() {
    }

    @Override
    public void emptyM() {
    }

    @Override
    public void emptyN() {
    }

    @Override
    public void emptyR() {
    }

    @Override
    public void emptyS() {
    }

    @Override
    public void emptyT() {
    }

    @Override
    public void emptyU() {
    }

    @Override
    public void emptyV() {
    }

    @Override
    public void emptyX() {
    }

    @Override
    public void emptyY() {
    }

    @Override
    public void emptyZ() {
    }
}
