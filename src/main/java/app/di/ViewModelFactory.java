/*
 * Maps each view-model class, by name, to a provider that builds it on demand, and returns that
 * map from getHiltViewModelMap. The constructor creates one SwitchingProvider per view model. All
 * of them share the component passed in and this factory, whose savedStateHandle a few view models
 * receive. The map holds those same provider objects, so nothing is built until a caller invokes
 * get on one, and each get builds a fresh view model. The map reads the provider fields, so it
 * must not be requested before the constructor has set them.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.browser.CustomTabsHelper;

import com.velrobex.yunocalendar.revamp.ui.account.AccountComposeViewModel;
import com.velrobex.yunocalendar.revamp.ui.account.AccountViewModel;
import com.velrobex.yunocalendar.revamp.ui.ralbelia.RalbeLiaViewModel;
import com.velrobex.yunocalendar.revamp.ui.almanac.AlmanacViewModel;
import com.velrobex.yunocalendar.revamp.ui.almanac.details.AlmanacDetailsViewModel;
import com.velrobex.yunocalendar.revamp.ui.almanac.yunolunardisplay.YunoLunarDisplayViewModel;
import com.velrobex.yunocalendar.revamp.ui.azan.AzanViewModel;
import com.velrobex.yunocalendar.revamp.ui.birthday.BirthdayViewModel;
import com.velrobex.yunocalendar.revamp.ui.calendaraccount.CalendarAccountViewModel;
import com.velrobex.yunocalendar.revamp.ui.calendarcelldetails.CalendarCellDetailsComposeViewModel;
import com.velrobex.yunocalendar.revamp.ui.calendarevents.CalendarEventsViewModel;
import com.velrobex.yunocalendar.revamp.ui.calendarsettings.CalendarSettingsViewModel;
import com.velrobex.yunocalendar.revamp.ui.changepassword.ChangePasswordViewModel;
import com.velrobex.yunocalendar.revamp.ui.meldelor.MeldeLorViewModel;
import com.velrobex.yunocalendar.revamp.ui.discoverylist.DiscoveryListViewModel;
import com.velrobex.yunocalendar.revamp.ui.discoverylist.discoverylistitemfragment.DiscoveryListItemViewModel;
import com.velrobex.yunocalendar.revamp.ui.discoverysearch.DiscoverySearchViewModel;
import com.velrobex.yunocalendar.revamp.ui.exhibition.ExhibitionListViewModel;
import com.velrobex.yunocalendar.revamp.ui.flightsearch.FlightSearchViewModel;
import com.velrobex.yunocalendar.revamp.ui.holiday.HolidayViewModel;
import com.velrobex.yunocalendar.revamp.ui.homesettings.HomeSettingsViewModel;
import com.velrobex.yunocalendar.revamp.ui.interactivescreens.Interactive2ViewModel;
import com.velrobex.yunocalendar.revamp.ui.login.LoginViewModel;
import com.velrobex.yunocalendar.revamp.ui.loginemail.LoginEmailViewModel;
import com.velrobex.yunocalendar.revamp.ui.solnolix.SolnoLixComposeViewModel;
import com.velrobex.yunocalendar.revamp.ui.main.Main2ViewModel;
import com.velrobex.yunocalendar.revamp.ui.notescompose.NotesComposeViewModel;
import com.velrobex.yunocalendar.revamp.ui.notificationdialog.NotificationViewModel;
import com.velrobex.yunocalendar.revamp.ui.onboarding.OnBoardingViewModel;
import com.velrobex.yunocalendar.revamp.ui.photoviewpager.PhotoViewPagerViewModel;
import com.velrobex.yunocalendar.revamp.ui.referral.ReferralComposeViewModel;
import com.velrobex.yunocalendar.revamp.ui.referral.ReferralViewModel;
import com.velrobex.yunocalendar.revamp.ui.obdator.ObdaTorViewModel;
import com.velrobex.yunocalendar.revamp.ui.regionadditionalinfo.regionpicker.RegionAdditionalInfoRegionPickerViewModel;
import com.velrobex.yunocalendar.revamp.ui.regionadditionalinfo.zonepicker.RegionAdditionalInfoZonePickerViewModel;
import com.velrobex.yunocalendar.revamp.ui.registration.RegistrationViewModel;
import com.velrobex.yunocalendar.revamp.ui.remindersettings.ReminderSettingsViewModel;
import com.velrobex.yunocalendar.revamp.ui.settings.SettingsComposeViewModel;
import com.velrobex.yunocalendar.revamp.ui.solarterm.SolarTermsViewModel;
import com.velrobex.yunocalendar.revamp.ui.splash.SplashViewModel;
import com.velrobex.yunocalendar.revamp.ui.verifyaccount.VerifyAccountViewModel;

import java.util.Map;

import javax.inject.Provider;

import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;

/**
 * Supplies every view model of the app through one provider per class. Three things must stay in
 * step for each view model: the index its provider is built with in the constructor, the case with
 * that index in SwitchingProvider.get, and the class-name key it is registered under in
 * getHiltViewModelMap. If they drift apart, a caller is handed a view model of the wrong
 * class, and the error shows up only as a ClassCastException where that view model is used.
 */
public final class ViewModelFactory extends ViewModelFactoryBase {

  /**
   * Passed only to HolidayViewModel, Interactive2ViewModel, NotesComposeViewModel and
   * SettingsComposeViewModel (cases 18, 20, 25 and 36); each of those built by this factory
   * receives this same handle.
   */
  public final SavedStateHandle savedStateHandle;

  /**
   * Each provider field below is assigned once in the constructor and read by
   * getHiltViewModelMap. The fields are not final, so reassigning one after construction
   * changes what a later map build contains.
   */
  public SwitchingProvider accountComposeViewModelProvider;

  /**
   * The provider fields, their constructor assignments, the map entries and the switch cases all
   * run in one order. So the field declared nth here, counting from 0, holds index n: this one,
   * declared second, holds 1.
   */
  public SwitchingProvider accountViewModelProvider;

  public SwitchingProvider ralbeLiaViewModelProvider;

  public SwitchingProvider almanacDetailsViewModelProvider;

  public SwitchingProvider almanacViewModelProvider;

  public SwitchingProvider azanViewModelProvider;

  public SwitchingProvider birthdayViewModelProvider;

  public SwitchingProvider calendarAccountViewModelProvider;

  public SwitchingProvider calendarCellDetailsComposeViewModelProvider;

  public SwitchingProvider calendarEventsViewModelProvider;

  public SwitchingProvider calendarSettingsViewModelProvider;

  public SwitchingProvider changePasswordViewModelProvider;

  public SwitchingProvider meldeLorViewModelProvider;

  /**
   * Index 13, right before DiscoveryListViewModel's 14; the item and the list are separate view
   * models with separate providers.
   */
  public SwitchingProvider discoveryListItemViewModelProvider;

  public SwitchingProvider discoveryListViewModelProvider;

  public SwitchingProvider discoverySearchViewModelProvider;

  public SwitchingProvider exhibitionListViewModelProvider;

  public SwitchingProvider flightSearchViewModelProvider;

  /**
   * Index 18, the first of the four providers whose view model also takes savedStateHandle.
   */
  public SwitchingProvider holidayViewModelProvider;

  public SwitchingProvider homeSettingsViewModelProvider;

  /**
   * Index 20; with 24 and 25, one of only three providers that also read appLifecycleCBImpl from
   * the component.
   */
  public SwitchingProvider interactive2ViewModelProvider;

  public SwitchingProvider loginEmailViewModelProvider;

  public SwitchingProvider loginViewModelProvider;

  public SwitchingProvider solnoLixComposeViewModelProvider;

  /**
   * Index 24; its view model takes the appLifecycleCBImpl value but no savedStateHandle.
   */
  public SwitchingProvider main2ViewModelProvider;

  /**
   * Index 25; it shares with index 20 the full set of savedStateHandle, appLifecycleCBImpl and
   * appDataLocalImpl.
   */
  public SwitchingProvider notesComposeViewModelProvider;

  public SwitchingProvider notificationViewModelProvider;

  public SwitchingProvider onBoardingViewModelProvider;

  public SwitchingProvider photoViewPagerViewModelProvider;

  /**
   * Index 29; its case passes no CustomTabsHelper, unlike ReferralViewModel's at index 31.
   */
  public SwitchingProvider referralComposeViewModelProvider;

  /**
   * Index 30 falls between the two referral providers, 29 and 31, in all four lists alike.
   */
  public SwitchingProvider obdaTorViewModelProvider;

  public SwitchingProvider referralViewModelProvider;

  public SwitchingProvider regionAdditionalInfoRegionPickerViewModelProvider;

  public SwitchingProvider regionAdditionalInfoZonePickerViewModelProvider;

  public SwitchingProvider registrationViewModelProvider;

  public SwitchingProvider reminderSettingsViewModelProvider;

  /**
   * Index 36, the last of the four providers whose view model receives savedStateHandle.
   */
  public SwitchingProvider settingsComposeViewModelProvider;

  public SwitchingProvider solarTermsViewModelProvider;

  public SwitchingProvider splashViewModelProvider;

  public SwitchingProvider verifyAccountViewModelProvider;

  /**
   * Index 40, the last; it is declared after VerifyAccount although its class belongs to the
   * almanac package.
   */
  public SwitchingProvider yunoLunarDisplayViewModelProvider;

  /**
   * Indices run from 0 to 40 without gaps, one per view model, 41 in all. A new view model takes
   * the next index, 41. It also needs its own case in SwitchingProvider.get and its own entry in
   * getHiltViewModelMap, where the size 41 must then become 42.
   */
  public ViewModelFactory(AppComponent2 appComponent2, AppComponent activityCBuilder,
      SavedStateHandle savedStateHandleParam) {
    // The providers keep a reference to this factory, not to the handle, and read savedStateHandle
    // each time get runs.
    this.savedStateHandle = savedStateHandleParam;
    // Each provider gets the same appComponent2 and this factory; only the last argument differs,
    // and it picks the case that get will run.
    this.accountComposeViewModelProvider = new SwitchingProvider<>(appComponent2, this, 0);
    this.accountViewModelProvider = new SwitchingProvider<>(appComponent2, this, 1);
    this.ralbeLiaViewModelProvider = new SwitchingProvider<>(appComponent2, this, 2);
    this.almanacDetailsViewModelProvider = new SwitchingProvider<>(appComponent2, this, 3);
    this.almanacViewModelProvider = new SwitchingProvider<>(appComponent2, this, 4);
    this.azanViewModelProvider = new SwitchingProvider<>(appComponent2, this, 5);
    this.birthdayViewModelProvider = new SwitchingProvider<>(appComponent2, this, 6);
    this.calendarAccountViewModelProvider = new SwitchingProvider<>(appComponent2, this, 7);
    this.calendarCellDetailsComposeViewModelProvider = new SwitchingProvider<>(appComponent2, this, 8);
    this.calendarEventsViewModelProvider = new SwitchingProvider<>(appComponent2, this, 9);
    this.calendarSettingsViewModelProvider = new SwitchingProvider<>(appComponent2, this, 10);
    this.changePasswordViewModelProvider = new SwitchingProvider<>(appComponent2, this, 11);
    this.meldeLorViewModelProvider = new SwitchingProvider<>(appComponent2, this, 12);
    this.discoveryListItemViewModelProvider = new SwitchingProvider<>(appComponent2, this, 13);
    this.discoveryListViewModelProvider = new SwitchingProvider<>(appComponent2, this, 14);
    this.discoverySearchViewModelProvider = new SwitchingProvider<>(appComponent2, this, 15);
    this.exhibitionListViewModelProvider = new SwitchingProvider<>(appComponent2, this, 16);
    this.flightSearchViewModelProvider = new SwitchingProvider<>(appComponent2, this, 17);
    this.holidayViewModelProvider = new SwitchingProvider<>(appComponent2, this, 18);
    this.homeSettingsViewModelProvider = new SwitchingProvider<>(appComponent2, this, 19);
    this.interactive2ViewModelProvider = new SwitchingProvider<>(appComponent2, this, 20);
    this.loginEmailViewModelProvider = new SwitchingProvider<>(appComponent2, this, 21);
    this.loginViewModelProvider = new SwitchingProvider<>(appComponent2, this, 22);
    this.solnoLixComposeViewModelProvider = new SwitchingProvider<>(appComponent2, this, 23);
    this.main2ViewModelProvider = new SwitchingProvider<>(appComponent2, this, 24);
    this.notesComposeViewModelProvider = new SwitchingProvider<>(appComponent2, this, 25);
    this.notificationViewModelProvider = new SwitchingProvider<>(appComponent2, this, 26);
    this.onBoardingViewModelProvider = new SwitchingProvider<>(appComponent2, this, 27);
    this.photoViewPagerViewModelProvider = new SwitchingProvider<>(appComponent2, this, 28);
    this.referralComposeViewModelProvider = new SwitchingProvider<>(appComponent2, this, 29);
    this.obdaTorViewModelProvider = new SwitchingProvider<>(appComponent2, this, 30);
    this.referralViewModelProvider = new SwitchingProvider<>(appComponent2, this, 31);
    // 32 and 33 go to the region and zone pickers in this order, which the map and the switch
    // repeat.
    this.regionAdditionalInfoRegionPickerViewModelProvider = new SwitchingProvider<>(appComponent2, this, 32);
    this.regionAdditionalInfoZonePickerViewModelProvider = new SwitchingProvider<>(appComponent2, this, 33);
    this.registrationViewModelProvider = new SwitchingProvider<>(appComponent2, this, 34);
    this.reminderSettingsViewModelProvider = new SwitchingProvider<>(appComponent2, this, 35);
    this.settingsComposeViewModelProvider = new SwitchingProvider<>(appComponent2, this, 36);
    this.solarTermsViewModelProvider = new SwitchingProvider<>(appComponent2, this, 37);
    this.splashViewModelProvider = new SwitchingProvider<>(appComponent2, this, 38);
    this.verifyAccountViewModelProvider = new SwitchingProvider<>(appComponent2, this, 39);
    // 40 is the highest index handed out; the switch in get rejects any other number with an
    // AssertionError.
    this.yunoLunarDisplayViewModelProvider = new SwitchingProvider<>(appComponent2, this, 40);

  }

  @Override
  public final Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
    // The 41 here must equal the number of entries added below, so change both together.
    // A new builder is made on each call, but the providers placed in it are the same objects
    // every time.
    MapBuilder builder = MapBuilder.newMapBuilder(41);
    // Keys are class names given as strings, while the result is typed as keyed by Class.
    // LazyClassKeyMap finds a Class under its name, so a misspelt name still compiles but is never
    // matched.
    builder.put("com.velrobex.yunocalendar.revamp.ui.account.AccountComposeViewModel", accountComposeViewModelProvider);
    builder.put("com.velrobex.yunocalendar.revamp.ui.account.AccountViewModel", accountViewModelProvider);
    builder.put("com.velrobex.yunocalendar.revamp.ui.ralbelia.RalbeLiaViewModel", ralbeLiaViewModelProvider);
    // AlmanacDetailsViewModel lives in almanac.details, so its key differs from AlmanacViewModel's
    // by that segment as well as by the class name.
    builder.put("com.velrobex.yunocalendar.revamp.ui.almanac.details.AlmanacDetailsViewModel", almanacDetailsViewModelProvider);
    builder.put("com.velrobex.yunocalendar.revamp.ui.almanac.AlmanacViewModel", almanacViewModelProvider);
    builder.put("com.velrobex.yunocalendar.revamp.ui.azan.AzanViewModel", azanViewModelProvider);
    builder.put("com.velrobex.yunocalendar.revamp.ui.birthday.BirthdayViewModel", birthdayViewModelProvider);
    builder.put("com.velrobex.yunocalendar.revamp.ui.calendaraccount.CalendarAccountViewModel", calendarAccountViewModelProvider);
    builder.put("com.velrobex.yunocalendar.revamp.ui.calendarcelldetails.CalendarCellDetailsComposeViewModel", calendarCellDetailsComposeViewModelProvider);
    builder.put("com.velrobex.yunocalendar.revamp.ui.calendarevents.CalendarEventsViewModel", calendarEventsViewModelProvider);
    builder.put("com.velrobex.yunocalendar.revamp.ui.calendarsettings.CalendarSettingsViewModel", calendarSettingsViewModelProvider);
    builder.put("com.velrobex.yunocalendar.revamp.ui.changepassword.ChangePasswordViewModel", changePasswordViewModelProvider);
    builder.put("com.velrobex.yunocalendar.revamp.ui.meldelor.MeldeLorViewModel", meldeLorViewModelProvider);
    // This class sits one package below DiscoveryListViewModel's, so its key carries the extra
    // discoverylistitemfragment segment.
    builder.put("com.velrobex.yunocalendar.revamp.ui.discoverylist.discoverylistitemfragment.DiscoveryListItemViewModel", discoveryListItemViewModelProvider);
    builder.put("com.velrobex.yunocalendar.revamp.ui.discoverylist.DiscoveryListViewModel", discoveryListViewModelProvider);
    builder.put("com.velrobex.yunocalendar.revamp.ui.discoverysearch.DiscoverySearchViewModel", discoverySearchViewModelProvider);
    builder.put("com.velrobex.yunocalendar.revamp.ui.exhibition.ExhibitionListViewModel", exhibitionListViewModelProvider);
    builder.put("com.velrobex.yunocalendar.revamp.ui.flightsearch.FlightSearchViewModel", flightSearchViewModelProvider);
    builder.put("com.velrobex.yunocalendar.revamp.ui.holiday.HolidayViewModel", holidayViewModelProvider);
    builder.put("com.velrobex.yunocalendar.revamp.ui.homesettings.HomeSettingsViewModel", homeSettingsViewModelProvider);
    builder.put("com.velrobex.yunocalendar.revamp.ui.interactivescreens.Interactive2ViewModel", interactive2ViewModelProvider);
    builder.put("com.velrobex.yunocalendar.revamp.ui.loginemail.LoginEmailViewModel", loginEmailViewModelProvider);
    // LoginViewModel and LoginEmailViewModel sit in separate packages, login and loginemail, so
    // each key names its own.
    builder.put("com.velrobex.yunocalendar.revamp.ui.login.LoginViewModel", loginViewModelProvider);
    builder.put("com.velrobex.yunocalendar.revamp.ui.solnolix.SolnoLixComposeViewModel", solnoLixComposeViewModelProvider);
    builder.put("com.velrobex.yunocalendar.revamp.ui.main.Main2ViewModel", main2ViewModelProvider);
    builder.put("com.velrobex.yunocalendar.revamp.ui.notescompose.NotesComposeViewModel", notesComposeViewModelProvider);
    builder.put("com.velrobex.yunocalendar.revamp.ui.notificationdialog.NotificationViewModel", notificationViewModelProvider);
    builder.put("com.velrobex.yunocalendar.revamp.ui.onboarding.OnBoardingViewModel", onBoardingViewModelProvider);
    builder.put("com.velrobex.yunocalendar.revamp.ui.photoviewpager.PhotoViewPagerViewModel", photoViewPagerViewModelProvider);
    builder.put("com.velrobex.yunocalendar.revamp.ui.referral.ReferralComposeViewModel", referralComposeViewModelProvider);
    builder.put("com.velrobex.yunocalendar.revamp.ui.obdator.ObdaTorViewModel", obdaTorViewModelProvider);
    builder.put("com.velrobex.yunocalendar.revamp.ui.referral.ReferralViewModel", referralViewModelProvider);
    // The two picker view models sit in sibling packages under regionadditionalinfo, and each key
    // must spell out the full path.
    builder.put("com.velrobex.yunocalendar.revamp.ui.regionadditionalinfo.regionpicker.RegionAdditionalInfoRegionPickerViewModel", regionAdditionalInfoRegionPickerViewModelProvider);
    builder.put("com.velrobex.yunocalendar.revamp.ui.regionadditionalinfo.zonepicker.RegionAdditionalInfoZonePickerViewModel", regionAdditionalInfoZonePickerViewModelProvider);
    builder.put("com.velrobex.yunocalendar.revamp.ui.registration.RegistrationViewModel", registrationViewModelProvider);
    builder.put("com.velrobex.yunocalendar.revamp.ui.remindersettings.ReminderSettingsViewModel", reminderSettingsViewModelProvider);
    builder.put("com.velrobex.yunocalendar.revamp.ui.settings.SettingsComposeViewModel", settingsComposeViewModelProvider);
    builder.put("com.velrobex.yunocalendar.revamp.ui.solarterm.SolarTermsViewModel", solarTermsViewModelProvider);
    builder.put("com.velrobex.yunocalendar.revamp.ui.splash.SplashViewModel", splashViewModelProvider);
    builder.put("com.velrobex.yunocalendar.revamp.ui.verifyaccount.VerifyAccountViewModel", verifyAccountViewModelProvider);
    // YunoLunarDisplayViewModel is under almanac.yunolunardisplay even though it is put last,
    // matching index 40.
    builder.put("com.velrobex.yunocalendar.revamp.ui.almanac.yunolunardisplay.YunoLunarDisplayViewModel", yunoLunarDisplayViewModelProvider);
        return LazyClassKeyMap.of(builder.build());
  }

  // Builds the view model that belongs to the index it was created with.
  public static final class SwitchingProvider<T> implements Provider<T> {
    /**
     * Every provider made by one factory holds the same component. get calls appDataLocalImpl.get,
     * and in three cases also appLifecycleCBImpl.get, on each run, so whether those values are
     * shared between view models is decided by the component.
     */
    public final AppComponent2 componentImpl;

    /**
     * Read only for savedStateHandle, in cases 18, 20, 25 and 36.
     */
    public final ViewModelFactory viewModelFactory;

    /**
     * Fixed at construction, so a given provider builds the same class on every call.
     */
    public final int id;

    public SwitchingProvider(AppComponent2 componentImpl, ViewModelFactory viewModelFactory, int id) {
      this.componentImpl = componentImpl;
      this.viewModelFactory = viewModelFactory;
      this.id = id;
    }

    /**
     * Builds a new view model on every call, since nothing is cached here. The cast to T is
     * unchecked and erased, so it never fails inside get itself.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
      // Example: accountViewModelProvider was made with id 1, so get runs case 1 and returns an
      // AccountViewModel built from the appDataLocalImpl value and a new CustomTabsHelper.
      switch (id) {
        case 0: // com.velrobex.yunocalendar.revamp.ui.account.AccountComposeViewModel
        // Case 0 needs only the appDataLocalImpl value, as do cases 6, 8, 10, 19, 23, 29 and 35.
        return (T) new AccountComposeViewModel(componentImpl.appDataLocalImpl.get()
        );

        case 1: // com.velrobex.yunocalendar.revamp.ui.account.AccountViewModel
        // Each run builds its own CustomTabsHelper, so no two view models share one, not even two
        // of the same class.
        return (T) new AccountViewModel(componentImpl.appDataLocalImpl.get()
        ,new CustomTabsHelper()
        );

        case 2: // com.velrobex.yunocalendar.revamp.ui.ralbelia.RalbeLiaViewModel
        return (T) new RalbeLiaViewModel(componentImpl.appDataLocalImpl.get()
        ,new CustomTabsHelper()
        );

        case 3: // com.velrobex.yunocalendar.revamp.ui.almanac.details.AlmanacDetailsViewModel
        return (T) new AlmanacDetailsViewModel(componentImpl.appDataLocalImpl.get()
        ,new CustomTabsHelper()
        );

        case 4: // com.velrobex.yunocalendar.revamp.ui.almanac.AlmanacViewModel
        return (T) new AlmanacViewModel(componentImpl.appDataLocalImpl.get()
        ,new CustomTabsHelper()
        );

        case 5: // com.velrobex.yunocalendar.revamp.ui.azan.AzanViewModel
        return (T) new AzanViewModel(componentImpl.appDataLocalImpl.get()
        ,new CustomTabsHelper()
        );

        case 6: // com.velrobex.yunocalendar.revamp.ui.birthday.BirthdayViewModel
        return (T) new BirthdayViewModel(componentImpl.appDataLocalImpl.get()
        );

        case 7: // com.velrobex.yunocalendar.revamp.ui.calendaraccount.CalendarAccountViewModel
        return (T) new CalendarAccountViewModel(componentImpl.appDataLocalImpl.get()
        ,new CustomTabsHelper()
        );

        case 8: // com.velrobex.yunocalendar.revamp.ui.calendarcelldetails.CalendarCellDetailsComposeViewModel
        return (T) new CalendarCellDetailsComposeViewModel(componentImpl.appDataLocalImpl.get()
        );

        case 9: // com.velrobex.yunocalendar.revamp.ui.calendarevents.CalendarEventsViewModel
        return (T) new CalendarEventsViewModel(componentImpl.appDataLocalImpl.get()
        ,new CustomTabsHelper()
        );

        case 10: // com.velrobex.yunocalendar.revamp.ui.calendarsettings.CalendarSettingsViewModel
        return (T) new CalendarSettingsViewModel(componentImpl.appDataLocalImpl.get()
        );

        case 11: // com.velrobex.yunocalendar.revamp.ui.changepassword.ChangePasswordViewModel
        return (T) new ChangePasswordViewModel(componentImpl.appDataLocalImpl.get()
        ,new CustomTabsHelper()
        );

        case 12: // com.velrobex.yunocalendar.revamp.ui.meldelor.MeldeLorViewModel
        return (T) new MeldeLorViewModel(componentImpl.appDataLocalImpl.get()
        ,new CustomTabsHelper()
        );

        case 13: // com.velrobex.yunocalendar.revamp.ui.discoverylist.discoverylistitemfragment.DiscoveryListItemViewModel
        return (T) new DiscoveryListItemViewModel(componentImpl.appDataLocalImpl.get()
        ,new CustomTabsHelper()
        );

        case 14: // com.velrobex.yunocalendar.revamp.ui.discoverylist.DiscoveryListViewModel
        return (T) new DiscoveryListViewModel(componentImpl.appDataLocalImpl.get()
        ,new CustomTabsHelper()
        );

        case 15: // com.velrobex.yunocalendar.revamp.ui.discoverysearch.DiscoverySearchViewModel
        return (T) new DiscoverySearchViewModel(componentImpl.appDataLocalImpl.get()
        ,new CustomTabsHelper()
        );

        case 16: // com.velrobex.yunocalendar.revamp.ui.exhibition.ExhibitionListViewModel
        return (T) new ExhibitionListViewModel(componentImpl.appDataLocalImpl.get()
        ,new CustomTabsHelper()
        );

        case 17: // com.velrobex.yunocalendar.revamp.ui.flightsearch.FlightSearchViewModel
        return (T) new FlightSearchViewModel(componentImpl.appDataLocalImpl.get()
        ,new CustomTabsHelper()
        );

        case 18: // com.velrobex.yunocalendar.revamp.ui.holiday.HolidayViewModel
        // savedStateHandle comes before the appDataLocalImpl value here, unlike the cases that
        // open with the appDataLocalImpl value.
        return (T) new HolidayViewModel(viewModelFactory.savedStateHandle
        ,componentImpl.appDataLocalImpl.get()
        );

        case 19: // com.velrobex.yunocalendar.revamp.ui.homesettings.HomeSettingsViewModel
        return (T) new HomeSettingsViewModel(componentImpl.appDataLocalImpl.get()
        );

        case 20: // com.velrobex.yunocalendar.revamp.ui.interactivescreens.Interactive2ViewModel
        // Three dependencies, in the order savedStateHandle, the appLifecycleCBImpl value and the
        // appDataLocalImpl value; case 25 passes the same three in the same order.
        return (T) new Interactive2ViewModel(viewModelFactory.savedStateHandle
        ,componentImpl.appLifecycleCBImpl.get()
        ,componentImpl.appDataLocalImpl.get()
        );

        case 21: // com.velrobex.yunocalendar.revamp.ui.loginemail.LoginEmailViewModel
        return (T) new LoginEmailViewModel(componentImpl.appDataLocalImpl.get()
        ,new CustomTabsHelper()
        );

        case 22: // com.velrobex.yunocalendar.revamp.ui.login.LoginViewModel
        return (T) new LoginViewModel(componentImpl.appDataLocalImpl.get()
        ,new CustomTabsHelper()
        );

        case 23: // com.velrobex.yunocalendar.revamp.ui.solnolix.SolnoLixComposeViewModel
        return (T) new SolnoLixComposeViewModel(componentImpl.appDataLocalImpl.get()
        );

        case 24: // com.velrobex.yunocalendar.revamp.ui.main.Main2ViewModel
        // Reads appLifecycleCBImpl like cases 20 and 25 but, unlike them, takes no
        // savedStateHandle.
        return (T) new Main2ViewModel(componentImpl.appLifecycleCBImpl.get()
        ,componentImpl.appDataLocalImpl.get()
        );

        case 25: // com.velrobex.yunocalendar.revamp.ui.notescompose.NotesComposeViewModel
        // Same dependencies and order as case 20.
        return (T) new NotesComposeViewModel(viewModelFactory.savedStateHandle
        ,componentImpl.appLifecycleCBImpl.get()
        ,componentImpl.appDataLocalImpl.get()
        );

        case 26: // com.velrobex.yunocalendar.revamp.ui.notificationdialog.NotificationViewModel
        return (T) new NotificationViewModel(componentImpl.appDataLocalImpl.get()
        ,new CustomTabsHelper()
        );

        case 27: // com.velrobex.yunocalendar.revamp.ui.onboarding.OnBoardingViewModel
        return (T) new OnBoardingViewModel(componentImpl.appDataLocalImpl.get()
        ,new CustomTabsHelper()
        );

        case 28: // com.velrobex.yunocalendar.revamp.ui.photoviewpager.PhotoViewPagerViewModel
        return (T) new PhotoViewPagerViewModel(componentImpl.appDataLocalImpl.get()
        ,new CustomTabsHelper()
        );

        case 29: // com.velrobex.yunocalendar.revamp.ui.referral.ReferralComposeViewModel
        // This view model takes only the appDataLocalImpl value, while ReferralViewModel in case
        // 31 also gets a CustomTabsHelper.
        return (T) new ReferralComposeViewModel(componentImpl.appDataLocalImpl.get()
        );

        case 30: // com.velrobex.yunocalendar.revamp.ui.obdator.ObdaTorViewModel
        return (T) new ObdaTorViewModel(componentImpl.appDataLocalImpl.get()
        ,new CustomTabsHelper()
        );

        case 31: // com.velrobex.yunocalendar.revamp.ui.referral.ReferralViewModel
        return (T) new ReferralViewModel(componentImpl.appDataLocalImpl.get()
        ,new CustomTabsHelper()
        );

        case 32: // com.velrobex.yunocalendar.revamp.ui.regionadditionalinfo.regionpicker.RegionAdditionalInfoRegionPickerViewModel
        return (T) new RegionAdditionalInfoRegionPickerViewModel(componentImpl.appDataLocalImpl.get()
        ,new CustomTabsHelper()
        );

        case 33: // com.velrobex.yunocalendar.revamp.ui.regionadditionalinfo.zonepicker.RegionAdditionalInfoZonePickerViewModel
        return (T) new RegionAdditionalInfoZonePickerViewModel(componentImpl.appDataLocalImpl.get()
        ,new CustomTabsHelper()
        );

        case 34: // com.velrobex.yunocalendar.revamp.ui.registration.RegistrationViewModel
        return (T) new RegistrationViewModel(componentImpl.appDataLocalImpl.get()
        ,new CustomTabsHelper()
        );

        case 35: // com.velrobex.yunocalendar.revamp.ui.remindersettings.ReminderSettingsViewModel
        return (T) new ReminderSettingsViewModel(componentImpl.appDataLocalImpl.get()
        );

        case 36: // com.velrobex.yunocalendar.revamp.ui.settings.SettingsComposeViewModel
        // The last of the four cases that read the factory's savedStateHandle; as in case 18, it
        // comes first.
        return (T) new SettingsComposeViewModel(viewModelFactory.savedStateHandle
        ,componentImpl.appDataLocalImpl.get()
        );

        case 37: // com.velrobex.yunocalendar.revamp.ui.solarterm.SolarTermsViewModel
        return (T) new SolarTermsViewModel(componentImpl.appDataLocalImpl.get()
        ,new CustomTabsHelper()
        );

        case 38: // com.velrobex.yunocalendar.revamp.ui.splash.SplashViewModel
        return (T) new SplashViewModel(componentImpl.appDataLocalImpl.get()
        ,new CustomTabsHelper()
        );

        case 39: // com.velrobex.yunocalendar.revamp.ui.verifyaccount.VerifyAccountViewModel
        return (T) new VerifyAccountViewModel(componentImpl.appDataLocalImpl.get()
        ,new CustomTabsHelper()
        );

        case 40: // com.velrobex.yunocalendar.revamp.ui.almanac.yunolunardisplay.YunoLunarDisplayViewModel
        return (T) new YunoLunarDisplayViewModel(componentImpl.appDataLocalImpl.get()
        ,new CustomTabsHelper()
        );

        // Reached only for an id outside 0 to 40, which the constructor never passes. A provider
        // built elsewhere with another id fails on its first get, with the id as the error
        // message.
        default: throw new AssertionError(id);
      }
    }
  }
}
