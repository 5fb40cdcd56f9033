/*
 * Builds the application's object graph by hand. initialize wraps a numbered SwitchingProvider
 * case around almost every field, and SwitchingProvider.get builds the object for each id by
 * pulling its dependencies from the component's other fields. The public methods hand these
 * objects out: injectApplication fills two fields of MyApplication, the getters return
 * repositories, and getWorkerFactory pairs worker class names with factories that construct each
 * WorkManager worker and set its data manager or calendar data repository. Providers read the
 * component's fields only when get runs. So the constructor must store appModule and finish
 * initialize before any provider is asked for a value.
 */
package app.di;

import android.app.Application;
import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.velrobex.iap.model.IapCachedResult;
import com.velrobex.yunocalendar.MyApplication;
import com.velrobex.yunocalendar.job.AppSetupWorker;
import com.velrobex.yunocalendar.job.CheckAndDownloadUserProfileWorker;
import com.velrobex.yunocalendar.job.CheckAndUploadAccountSettingsWorker;
import com.velrobex.yunocalendar.job.CheckCalendarDataVersionWorker;
import com.velrobex.yunocalendar.job.CheckReminderWorker;
import com.velrobex.yunocalendar.job.SaveCalendarDataToDbWorker;
import com.velrobex.yunocalendar.job.SubscribePushNotificationGeneralTopicWorker;
import com.velrobex.yunocalendar.job.SubscribePushNotificationReminderTopicWorker;
import com.velrobex.yunocalendar.job.SyncCalendarNotesAndBirthdayWorker;
import com.velrobex.yunocalendar.job.UpdateAdsLoadingParameterWorker;
import com.velrobex.yunocalendar.job.UploadPushNotificationTokenWorker;
import com.velrobex.yunocalendar.job.UploadUserOrderIdWorker;
import com.velrobex.yunocalendar.model.InstallationRecord;
import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase;
import com.velrobex.yunocalendar.revamp.data.local.prefs.PreferencesHelperImpl;
import com.velrobex.yunocalendar.revamp.data.local.prefs.model.InstallationRecordSerializerKtKt;
import com.velrobex.yunocalendar.revamp.data.remote.model.ApiEndpointHelper;
import com.velrobex.yunocalendar.revamp.data.remote.model.ApiHeader;
import com.velrobex.yunocalendar.revamp.data.remote.model.ApiRequestBody;
import com.velrobex.yunocalendar.revamp.data.remote.model.UserProfile;
import com.velrobex.yunocalendar.revamp.data.remote.model.UserProfileSerializerKtKt;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

import app.ads2.AdsRepository;
import app.ads2.AdsPreferencesKt;
import api.helper.ApiHelper;
import api.helper.ApiHelperImpl;
import auth.AuthDataRepository;
import auth.AuthPreferencesKt;
import app.calendar.prefs.AccountSettingsDataSource;
import app.calendar.prefs.AccountSettingsPrefsRepositoryImpl;
import app.calendar.prefs.InstallationDataSource;
import app.calendar.prefs.InstallationRecordDataRepositoryImpl;
import app.calendar.prefs.LocalDataRepository;
import app.calendar.prefs.LocalDataRepository2;
import app.calendar.prefs.LocalDataRepositoryImpl;
import app.calendar.prefs.CalendarEventRepository;
import app.calendar.prefs.PreferenceStoresKt;
import app.calendar.prefs.PreferencesHelper;
import app.calendar.prefs.RegionDataRepository;
import app.calendar.prefs.RegionDataRepositoryImpl;
import app.calendar.prefs.ReminderSettingsPreferencesRepositoryImpl;
import app.calendar.prefs.ThirdPartyCalendarRepositoryImpl;
import app.calendar.prefs.UserProfileDataRepositoryImpl;
import app.calendar.prefs.UserProfileRepository;
import calendar.data.repo.CalendarDataRepo;
import calendar.data.repo.CalendarDataRepoImpl;
import app.calendar.datamanager.DataManager;
import app.calendar.datamanager.DataManagerImpl;
import app.calendar.room.RoomDbHelper;
import app.calendar.room.RoomDbHelperImpl;
import app.iap.IapCachedResultStore;
import app.iap.PurchaseSyncer;
import app.installation.Installation;
import app.json.JsonConfigBlock;
import app.calendar.data.CalendarDataSource;
import app.calendar.data.GzJsonDataSource;
import app.binding.ScreenNavigator;
import app.solarterms.SolarTermsClient;
import app.solarterms.SolarTermsClientImpl;
import app.solarterms2.SolarTermsSource;
import app.solarterms.SolarTermsSourceImpl;
import worker.AppWorkerFactory;

/**
 * This is the component for the entire Application.
 */
public final class AppComponent2 extends AppComponentBase {
  /**
   * Passed to every SingleScopeHolder that retainedComponentBuilder creates, so each holder wraps
   * this same component.
   */
  public final AppComponent2 selfComponent = this;

  /**
   * The only source of the Application, read by case 2. It is final and set once in the
   * constructor.
   */
  public final ApplicationContextModule appModule;

  /**
   * Resolves to the Application that case 2 returns. Nearly every case that needs a Context reads
   * it through this field.
   */
  public Provider<Context> context;
  /**
   * The preference DataStore of case 3. It is shared by the local data repository (case 1), the
   * region repository (case 25), the third-party calendar repository (case 40) and the user
   * profile repository (case 42).
   */
  public Provider<DataStore<Preferences>> settingsDataStore;
  public Provider<LocalDataRepositoryImpl> localDataRepository;
  /**
   * Interface-typed binding for case 0, which only returns what localDataRepository yields.
   * MyApplication, case 23 and case 11 read this field rather than the implementation field.
   */
  public Provider<LocalDataRepository> dataService;
  /**
   * The ViewPump built by case 4, which injectApplication hands to MyApplication.
   */
  public Provider<ViewPump> interceptorClient;
  public Provider<DataStore<Preferences>> adsSettingsDataStore;
  public Provider<AdsRepository> adsSettingsRepository;
  public Provider<DataStore<Preferences>> authSettingsDataStore;
  public Provider<AuthDataRepository> authRepository;
  /**
   * A supervisor scope on the default dispatcher (case 12). It is passed to DataManagerImpl and to
   * the third-party calendar repository.
   */
  public Provider<CoroutineScope> applicationScope;
  public Provider<AppRoomDatabase> appDatabase;
  public Provider<RoomDbHelperImpl> dbHelper;
  public Provider<RoomDbHelper> calendarDbRepository;
  /**
   * Holds the Gson of case 17, which serializes only fields marked with Gson's Expose annotation.
   * PreferencesHelperImpl, GzJsonDataSource and DataManagerImpl receive it.
   */
  public Provider<Gson> keyValueStore;
  public Provider<PreferencesHelper> preferencesHelper;
  /**
   * Holds the kotlinx Json instance of case 20, not a dispatcher. GzJsonDataSource and
   * DataManagerImpl receive it.
   */
  public Provider<Json> ioDispatcher;
  public Provider<GzJsonDataSource> gzJsonHelper;
  public Provider<CalendarDataSource> jsonHelper;
  /**
   * Holds the SolarTermsClientImpl of case 21, built from the application context alone.
   */
  public Provider<SolarTermsClient> networkClient;
  /**
   * Holds a second, separate Gson: the lenient one of case 26. The region and third-party calendar
   * repositories use it instead of keyValueStore.
   */
  public Provider<Gson> preferenceStore;
  public Provider<RegionDataRepositoryImpl> regionDataRepository;
  public Provider<RegionDataRepository> countryDataSource;
  public Provider<CalendarDataRepoImpl> calendarDataRepository;
  public Provider<CalendarDataRepo> calendarDataApi;
  /**
   * Holds the SolarTermsSourceImpl of case 27, built from the application context alone.
   */
  public Provider<SolarTermsSource> remoteDataClient;
  public Provider<ApiHeader> apiHeader;
  public Provider<ApiRequestBody.RequiredRequestBody> requiredRequestBody;
  public Provider<ApiRequestBody> apiRequestBody;
  public Provider<ApiEndpointHelper> apiEndpointHelper;
  /**
   * The ApiHelperImpl of case 28, assembled from apiHeader, apiRequestBody and apiEndpointHelper.
   * Resolving it therefore reads the stored installation id through case 31.
   */
  public Provider<ApiHelper> remoteCalendarApi;
  public Provider<DataStore<Preferences>> accountSettingsDataStore;
  public Provider<AccountSettingsPrefsRepositoryImpl> accountSettingsRepository;
  public Provider<AccountSettingsDataSource> accountSettingsDataSource;
  public Provider<DataStore<Preferences>> reminderSettingsDataStore;
  public Provider<ReminderSettingsPreferencesRepositoryImpl> reminderSettingsRepository;
  /**
   * Typed LocalDataRepository2, but case 36 fills it with the reminder settings repository.
   */
  public Provider<LocalDataRepository2> eventRepository;
  public Provider<ThirdPartyCalendarRepositoryImpl> thirdPartyCalendarRepository;
  /**
   * Case 39 fills this with the third-party calendar repository.
   */
  public Provider<CalendarEventRepository> noteRepository;
  public Provider<DataStore<UserProfile>> userProfileDataStore;
  public Provider<UserProfileDataRepositoryImpl> userProfileDataRepository;
  /**
   * Holds the user profile repository from case 41.
   */
  public Provider<UserProfileRepository> orderRepository;
  public Provider<DataStore<InstallationRecord>> installationRecordDataStore;
  public Provider<InstallationRecordDataRepositoryImpl> installationRecordRepository;
  /**
   * Holds the installation record repository from case 44.
   */
  public Provider<InstallationDataSource> pushNotificationRepository;
  public Provider<DataStore<IapCachedResult>> iapCachedResultDataStore;
  /**
   * Holds the PurchaseSyncer that case 47 builds over the in-app purchase result store.
   * getIapRepository returns it.
   */
  public Provider<PurchaseSyncer> iapCachedResultRepository;
  public Provider<DataManagerImpl> dataManager;
  /**
   * Interface-typed view of dataManager through case 10. Every worker factory except case 53
   * injects the worker through this field.
   */
  public Provider<DataManager> workerDataManager;
  /**
   * These twelve fields are wrapped in SingleCheck, which keeps the first factory built and
   * returns it afterwards without locking. Each factory keeps only a reference back to its
   * SwitchingProvider, so a second one built under a race behaves the same.
   */
  public Provider<Object> appSetupWorkerFactory;
  public Provider<Object> checkUserProfileWorkerFactory;
  public Provider<Object> checkAccountSettingsWorkerFactory;
  public Provider<Object> checkCalendarVersionWorkerFactory;
  public Provider<Object> checkReminderWorkerFactory;
  public Provider<Object> saveCalendarDataWorkerFactory;
  public Provider<Object> subscribeGeneralTopicWorkerFactory;
  public Provider<Object> subscribeReminderTopicWorkerFactory;
  public Provider<Object> syncNotesBirthdayWorkerFactory;
  public Provider<Object> updateAdsParameterWorkerFactory;
  public Provider<Object> uploadPushTokenWorkerFactory;
  public Provider<Object> uploadUserOrderIdWorkerFactory;
  /**
   * The ScreenNavigator that case 60 builds. appLifecycleCBImpl refers to this same provider.
   */
  public Provider<ScreenNavigator> lifecycleCallbacks;
  /** The DataManager and ScreenNavigator bindings under the names ViewModelFactory reads. */
  public Provider<DataManager> appDataLocalImpl;
  /**
   * Holds the very Provider object in lifecycleCallbacks, not a copy, so both fields always give
   * the same results.
   */
  public Provider<ScreenNavigator> appLifecycleCBImpl;

  /**
   * The only constructor. Once it returns, every provider field is assigned and any public method
   * may be called.
   */
  public AppComponent2(ApplicationContextModule appModuleParam) {

    // This must be set before any provider runs, because case 2 reads appModule.
    this.appModule = appModuleParam;
    initialize();

  }

  /**
   * Only wraps ids in providers and calls no get, so the order of these lines does not matter
   * except for the two aliases at the end. Ids do not follow field order; for example, dataService
   * gets id 0 and localDataRepository gets id 1. Each id must match the case whose result type
   * fits the field it is stored in.
   */
  private void initialize() {
    this.context = CachedProviders.create(this, 2);
    this.settingsDataStore = CachedProviders.create(this, 3);
    this.localDataRepository = CachedProviders.create(this, 1);
    this.dataService = CachedProviders.create(this, 0);
    this.interceptorClient = CachedProviders.create(this, 4);
    this.adsSettingsDataStore = CachedProviders.create(this, 6);
    this.adsSettingsRepository = CachedProviders.create(this, 5);
    this.authSettingsDataStore = CachedProviders.create(this, 8);
    this.authRepository = CachedProviders.create(this, 7);
    this.applicationScope = CachedProviders.create(this, 12);
    this.appDatabase = CachedProviders.create(this, 15);
    this.dbHelper = CachedProviders.create(this, 14);
    this.calendarDbRepository = CachedProviders.create(this, 13);
    this.keyValueStore = CachedProviders.create(this, 17);
    this.preferencesHelper = CachedProviders.create(this, 16);
    this.ioDispatcher = CachedProviders.create(this, 20);
    this.gzJsonHelper = CachedProviders.create(this, 19);
    this.jsonHelper = CachedProviders.create(this, 18);
    this.networkClient = CachedProviders.create(this, 21);
    this.preferenceStore = CachedProviders.create(this, 26);
    this.regionDataRepository = CachedProviders.create(this, 25);
    this.countryDataSource = CachedProviders.create(this, 24);
    this.calendarDataRepository = CachedProviders.create(this, 23);
    this.calendarDataApi = CachedProviders.create(this, 22);
    this.remoteDataClient = CachedProviders.create(this, 27);
    this.apiHeader = CachedProviders.create(this, 29);
    this.requiredRequestBody = CachedProviders.create(this, 31);
    this.apiRequestBody = CachedProviders.create(this, 30);
    this.apiEndpointHelper = CachedProviders.create(this, 32);
    this.remoteCalendarApi = CachedProviders.create(this, 28);
    this.accountSettingsDataStore = CachedProviders.create(this, 35);
    this.accountSettingsRepository = CachedProviders.create(this, 34);
    this.accountSettingsDataSource = CachedProviders.create(this, 33);
    this.reminderSettingsDataStore = CachedProviders.create(this, 38);
    this.reminderSettingsRepository = CachedProviders.create(this, 37);
    this.eventRepository = CachedProviders.create(this, 36);
    this.thirdPartyCalendarRepository = CachedProviders.create(this, 40);
    this.noteRepository = CachedProviders.create(this, 39);
    this.userProfileDataStore = CachedProviders.create(this, 43);
    this.userProfileDataRepository = CachedProviders.create(this, 42);
    this.orderRepository = CachedProviders.create(this, 41);
    this.installationRecordDataStore = CachedProviders.create(this, 46);
    this.installationRecordRepository = CachedProviders.create(this, 45);
    this.pushNotificationRepository = CachedProviders.create(this, 44);
    this.iapCachedResultDataStore = CachedProviders.create(this, 48);
    this.iapCachedResultRepository = CachedProviders.create(this, 47);
    this.dataManager = CachedProviders.create(this, 11);
    this.workerDataManager = CachedProviders.create(this, 10);
    // The worker factories are built with SingleCheck and SwitchingProvider directly. Ids 9 and 49
    // to 59 must stay matched to the worker class each case constructs, because getWorkerFactory
    // keys these fields by that class name.
    this.appSetupWorkerFactory = SingleCheck.provider(new SwitchingProvider<>(this, 9));
    this.checkUserProfileWorkerFactory = SingleCheck.provider(new SwitchingProvider<>(this, 49));
    this.checkAccountSettingsWorkerFactory = SingleCheck.provider(new SwitchingProvider<>(this, 50));
    this.checkCalendarVersionWorkerFactory = SingleCheck.provider(new SwitchingProvider<>(this, 51));
    this.checkReminderWorkerFactory = SingleCheck.provider(new SwitchingProvider<>(this, 52));
    this.saveCalendarDataWorkerFactory = SingleCheck.provider(new SwitchingProvider<>(this, 53));
    this.subscribeGeneralTopicWorkerFactory = SingleCheck.provider(new SwitchingProvider<>(this, 54));
    this.subscribeReminderTopicWorkerFactory = SingleCheck.provider(new SwitchingProvider<>(this, 55));
    this.syncNotesBirthdayWorkerFactory = SingleCheck.provider(new SwitchingProvider<>(this, 56));
    this.updateAdsParameterWorkerFactory = SingleCheck.provider(new SwitchingProvider<>(this, 57));
    this.uploadPushTokenWorkerFactory = SingleCheck.provider(new SwitchingProvider<>(this, 58));
    this.uploadUserOrderIdWorkerFactory = SingleCheck.provider(new SwitchingProvider<>(this, 59));
    this.lifecycleCallbacks = CachedProviders.create(this, 60);
    // These copies take the value of workerDataManager and lifecycleCallbacks as it is at this
    // point, so they must stay after those assignments. Moved above them, they would copy null.
    this.appDataLocalImpl = workerDataManager;
    this.appLifecycleCBImpl = lifecycleCallbacks;
  }

  /**
   * Resolves case 7, which builds AuthDataRepository over the auth preference DataStore of case 8.
   */
  @Override
  public final AuthDataRepository getAuthDataRepository() {
    return authRepository.get();
  }

  /**
   * Field injection. dataService resolves through case 0 to case 1, which itself pulls context
   * (case 2) and settingsDataStore (case 3). interceptorClient builds the ViewPump of case 4. Both
   * fields stay unset on the application until this runs.
   */
  @Override
  public final void injectApplication(MyApplication application) {
    application.localDataRepository = dataService.get();
    application.mViewPump = interceptorClient.get();
  }

  /**
   * Resolves case 5, an AdsRepository over the ads preference DataStore of case 6.
   */
  @Override
  public final AdsRepository getAdsRepository() {
    return adsSettingsRepository.get();
  }

  @Override
  public final Set<Boolean> getDisableFragmentGetContextFix() {
    // Nothing in the app disables the fragment context fix, so the set is empty
    return Collections.emptySet();
  }

  /**
   * Builds a new map and a new AppWorkerFactory on every call, while the factory providers in the
   * map are reused. Each key is the fully qualified name of the worker class its provider
   * constructs, so renaming or moving a worker class leaves its key stale.
   */
  @Override
  public final AppWorkerFactory getWorkerFactory() {
    // The expected size, 12, equals the number of put calls below.
    MapBuilder builder = MapBuilder.newMapBuilder(12);
    builder.put("com.velrobex.yunocalendar.job.AppSetupWorker", appSetupWorkerFactory);
    builder.put("com.velrobex.yunocalendar.job.CheckAndDownloadUserProfileWorker", checkUserProfileWorkerFactory);
    builder.put("com.velrobex.yunocalendar.job.CheckAndUploadAccountSettingsWorker", checkAccountSettingsWorkerFactory);
    builder.put("com.velrobex.yunocalendar.job.CheckCalendarDataVersionWorker", checkCalendarVersionWorkerFactory);
    builder.put("com.velrobex.yunocalendar.job.CheckReminderWorker", checkReminderWorkerFactory);
    builder.put("com.velrobex.yunocalendar.job.SaveCalendarDataToDbWorker", saveCalendarDataWorkerFactory);
    builder.put("com.velrobex.yunocalendar.job.SubscribePushNotificationGeneralTopicWorker", subscribeGeneralTopicWorkerFactory);
    builder.put("com.velrobex.yunocalendar.job.SubscribePushNotificationReminderTopicWorker", subscribeReminderTopicWorkerFactory);
    builder.put("com.velrobex.yunocalendar.job.SyncCalendarNotesAndBirthdayWorker", syncNotesBirthdayWorkerFactory);
    builder.put("com.velrobex.yunocalendar.job.UpdateAdsLoadingParameterWorker", updateAdsParameterWorkerFactory);
    builder.put("com.velrobex.yunocalendar.job.UploadPushNotificationTokenWorker", uploadPushTokenWorkerFactory);
    builder.put("com.velrobex.yunocalendar.job.UploadUserOrderIdWorker", uploadUserOrderIdWorkerFactory);
    Map factories = builder.build();
    return new AppWorkerFactory(factories);
  }

  /**
   * Resolves case 47, which in turn asks for the purchase result DataStore of case 48.
   */
  @Override
  public final PurchaseSyncer getIapRepository() {
    return iapCachedResultRepository.get();
  }

  /**
   * Each call returns a new SingleScopeHolder, and all of them wrap this same component.
   */
  @Override
  public final SingleScopeHolder retainedComponentBuilder() {
    return new SingleScopeHolder(selfComponent);
  }

  /**
   * Builds one binding chosen by providerId. An instance holds only the component and the id, so
   * all shared state lives in the component's fields. The result is cast unchecked to T. An id
   * paired with a field of the wrong type therefore fails with ClassCastException where the value
   * is used, not here.
   */
  public static final class SwitchingProvider<T> implements Provider<T> {
    public final AppComponent2 component;

    public final int providerId;

    public SwitchingProvider(AppComponent2 component, int providerId) {
      this.component = component;
      this.providerId = providerId;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final T get() {
      int id = providerId;
      // Only the loop in case 15 uses this. It is a local, so it starts at 0 on every call.
      int index = 0;
      switch (id) {
        // Interface bindings like this one, and cases 10, 13, 18, 22, 24, 33, 36, 39, 41 and 44,
        // construct nothing. They return the value of the field whose case builds the
        // implementation.
        case 0: {
          LocalDataRepositoryImpl repository = component.localDataRepository.get();
          return (T) repository;
        }

        // Resolving this case in turn triggers case 2 and case 3 through the component's fields.
        case 1: {
          Context context = component.context.get();
          DataStore<Preferences> dataStore = component.settingsDataStore.get();
          return (T) new LocalDataRepositoryImpl(context, dataStore);
        }

        // Returns the Application itself, so every Context this component hands out is the
        // application context rather than one tied to an activity.
        case 2: {
          Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appModule);
          return (T) application;
        }

        case 3: {
          Context context = component.context.get();
          // The third store of PreferenceStores.kt. Cases 35 and 38 read the account-settings and
          // reminder stores of the same file.
          return (T) PreferenceStoresKt.getOtherSharedPreferencesDataStore(context);
        }

        // Builds a ViewPump with one Calligraphy interceptor. It gives text views a default font
        // asset and lets a view name its own font through the fontPath attribute.
        case 4: {
          ViewPump.Builder builder = ViewPump.builder();
          CalligraphyConfig config = new CalligraphyConfig.Builder()
              .setDefaultFontPath("fonts/product-sans/Product-Sans-Regular.ttf")
              .setFontAttrId(com.velrobex.francecalendar.R.attr.fontPath).build();
          CalligraphyInterceptor interceptor = new CalligraphyInterceptor(config);
          // The interceptor must be added before the pump is built on the next line, or it would
          // not reach the ViewPump.
          builder.addInterceptor(interceptor);
          return (T) builder.build();
        }

        case 5: {
          // Reads the ads DataStore of case 6 through the component field.
          DataStore<Preferences> dataStore = component.adsSettingsDataStore.get();
          return (T) new AdsRepository(dataStore);
        }

        case 6: {
          Context context = component.context.get();
          return (T) AdsPreferencesKt.getAdsSettingsPreferencesDataStore(context);
        }

        case 7: {
          // Reads the auth DataStore of case 8 through the component field.
          DataStore<Preferences> dataStore = component.authSettingsDataStore.get();
          // This passes the static Json.Default directly instead of the value of the ioDispatcher
          // field.
          return (T) new AuthDataRepository(dataStore, Json.Default);
        }

        case 8: {
          Context context = component.context.get();
          return (T) AuthPreferencesKt.getAuthSettingsPreferencesDataStore(context);
        }

        // Unlike most cases, this one returns a factory rather than a service. The data manager is
        // fetched inside create, each time a worker is built, not when the factory itself is made.
        case 9:
          return (T) new AppWorkerFactory.ChildWorkerFactory() {
            @Override
            public final ListenableWorker create(Context context, WorkerParameters parameters) {
              AppComponent2 owner = SwitchingProvider.this.component;
              AppSetupWorker worker = new AppSetupWorker(context, parameters);
              // Set after the constructor has run, so the worker's constructor cannot use
              // dataManager yet.
              worker.dataManager = owner.workerDataManager.get();
              return worker;
            }
          };

        case 10: {
          DataManagerImpl manager = component.dataManager.get();
          return (T) manager;
        }

        // Requests twenty dependencies and passes them positionally, so any change to the
        // DataManagerImpl constructor's parameters needs this list changed in step. Some are
        // reached more than once. calendarDataApi resolves case 23, which itself asks for
        // countryDataSource, calendarDbRepository, jsonHelper and dataService, and each of these
        // is read again below.
        case 11: {
          Context context = component.context.get();
          CoroutineScope scope = component.applicationScope.get();
          RoomDbHelper roomDbHelper = component.calendarDbRepository.get();
          PreferencesHelper helper = component.preferencesHelper.get();
          Gson gson = component.keyValueStore.get();
          CalendarDataSource calendarDataSource = component.jsonHelper.get();
          // This is the kotlinx Json of case 20, despite the field's name.
          Json json = component.ioDispatcher.get();
          SolarTermsClient solarTermsClient = component.networkClient.get();
          CalendarDataRepo calendarDataRepo = component.calendarDataApi.get();
          SolarTermsSource solarTermsSource = component.remoteDataClient.get();
          ApiHelper apiHelper = component.remoteCalendarApi.get();
          AccountSettingsDataSource accountSettings = component.accountSettingsDataSource.get();
          // eventRepository and noteRepository hold the reminder settings and third-party calendar
          // repositories, which matches these local names.
          LocalDataRepository2 reminderSettings = component.eventRepository.get();
          CalendarEventRepository thirdPartyCalendar = component.noteRepository.get();
          RegionDataRepository regionData = component.countryDataSource.get();
          LocalDataRepository localData = component.dataService.get();
          UserProfileRepository userProfile = component.orderRepository.get();
          InstallationDataSource installation = component.pushNotificationRepository.get();
          AdsRepository ads = component.adsSettingsRepository.get();
          PurchaseSyncer purchaseSyncer = component.iapCachedResultRepository.get();
          // Resolving remoteCalendarApi above can throw if the installation id file cannot be read
          // in case 31, so building the data manager can fail for that reason too.
          return (T) new DataManagerImpl(context, scope, roomDbHelper, helper, gson, calendarDataSource, json,
              solarTermsClient, calendarDataRepo, solarTermsSource, apiHelper, accountSettings, reminderSettings,
              thirdPartyCalendar, regionData, localData, userProfile, installation, ads, purchaseSyncer);
        }

        // The SupervisorJob has no parent, so a failed child coroutine does not cancel the scope
        // or its other children. Work runs on Dispatchers.Default. checkNotNullFromProvides throws
        // NullPointerException if the dispatcher is null.
        case 12: {
          CoroutineDispatcher dispatcher = Dispatchers.getDefault();
          Preconditions.checkNotNullFromProvides(dispatcher);
          return (T) CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(dispatcher));
        }

        case 13: {
          RoomDbHelperImpl helper = component.dbHelper.get();
          return (T) helper;
        }

        case 14: {
          Context context = component.context.get();
          AppRoomDatabase database = component.appDatabase.get();
          return (T) new RoomDbHelperImpl(context, database);
        }

        // Opens the database under a fixed file name with three migrations registered. A different
        // name would point Room at a separate, empty database file.
        case 15: {
          Context context = component.context.get();
          RoomDatabase.Builder<AppRoomDatabase> builder = Room.databaseBuilder(context, AppRoomDatabase.class, "com.velrobex.francecalendar.db");
          builder.addMigrations(AppRoomDatabase.firstMigration);
          builder.addMigrations(AppRoomDatabase.secondMigration);
          builder.addMigrations(AppRoomDatabase.thirdMigration);
          int[] versions = {0, 1};
          // Because index starts at 0, the loop registers both entries of versions, 0 and 1, as
          // versions that are recreated instead of migrated, in that order.
          for (; index < 2; index++) {
            int version = versions[index];
            builder.fallbackToDestructiveMigrationFrom(version);
          }
          // Only configures the database. Room opens the file on first use, so migration or
          // fallback happens then, not here.
          return (T) builder.build();
        }

        // Gets the Expose-only Gson of case 17, not the lenient one of case 26.
        case 16: {
          AppComponent2 owner = component;
          Context context = owner.context.get();
          Gson gson = owner.keyValueStore.get();
          return (T) new PreferencesHelperImpl(context, gson);
        }

        // Only fields annotated with Gson's Expose are read or written. A field added to a model
        // serialized with this instance is skipped unless it carries that annotation.
        case 17: {
          GsonBuilder builder = new GsonBuilder();
          builder.excludeFieldsWithoutExposeAnnotation();
          return (T) builder.create();
        }

        case 18: {
          // Returns the object built by case 19 through the gzJsonHelper field.
          GzJsonDataSource dataSource = component.gzJsonHelper.get();
          return (T) dataSource;
        }

        // Combines the Expose-only Gson (case 17) with the Json of case 20.
        case 19: {
          Context context = component.context.get();
          Gson gson = component.keyValueStore.get();
          Json json = component.ioDispatcher.get();
          return (T) new GzJsonDataSource(context, gson, json);
        }

        // Copies the settings of Json.Default and then applies JsonConfigBlock's builder action on
        // top of them.
        case 20:
          return (T) JsonKt.Json(Json.Default, JsonConfigBlock.INSTANCE);

        case 21: {
          Context context = component.context.get();
          return (T) new SolarTermsClientImpl(context);
        }

        case 22: {
          CalendarDataRepoImpl repository = component.calendarDataRepository.get();
          return (T) repository;
        }

        // Reads its five dependencies through their interface-typed fields, so cases 24, 13, 18
        // and 0 run before the implementations behind them.
        case 23: {
          Context context = component.context.get();
          RegionDataRepository regionData = component.countryDataSource.get();
          RoomDbHelper roomDbHelper = component.calendarDbRepository.get();
          CalendarDataSource calendarDataSource = component.jsonHelper.get();
          LocalDataRepository localData = component.dataService.get();
          return (T) new CalendarDataRepoImpl(context, regionData, roomDbHelper, calendarDataSource, localData);
        }

        case 24: {
          RegionDataRepositoryImpl repository = component.regionDataRepository.get();
          return (T) repository;
        }

        // Uses the lenient Gson of case 26 together with the shared settingsDataStore.
        case 25: {
          Gson gson = component.preferenceStore.get();
          DataStore<Preferences> dataStore = component.settingsDataStore.get();
          return (T) new RegionDataRepositoryImpl(gson, dataStore);
        }

        // Lenient parsing accepts JSON that strict Gson rejects, such as unquoted names or
        // single-quoted strings.
        case 26: {
          GsonBuilder builder = new GsonBuilder();
          builder.setLenient();
          return (T) builder.create();
        }

        case 27: {
          Context context = component.context.get();
          return (T) new SolarTermsSourceImpl(context);
        }

        // The three request parts come from cases 29, 30 and 32. Cases 29 and 31 each read the API
        // key separately.
        case 28: {
          AppComponent2 owner = component;
          Context context = owner.context.get();
          ApiHeader header = owner.apiHeader.get();
          ApiRequestBody body = owner.apiRequestBody.get();
          ApiEndpointHelper helper = owner.apiEndpointHelper.get();
          return (T) new ApiHelperImpl(context, header, body, helper);
        }

        // The API key is read once, when this header is built, and the header keeps that value.
        case 29: {
          PreferencesHelper helper = component.preferencesHelper.get();
          String apiKey = helper.getApiKey();
          return (T) new ApiHeader(apiKey);
        }

        // Wraps the RequiredRequestBody of case 31, which carries the installation id and API key.
        case 30: {
          ApiRequestBody.RequiredRequestBody body = component.requiredRequestBody.get();
          return (T) new ApiRequestBody(body);
        }

        // Builds the required request fields from the installation id and the stored API key.
        case 31: {
          PreferencesHelper helper = component.preferencesHelper.get();
          Context context = component.context.get();
          String installationId;
          // Installation id is kept in a file and created with a random UUID on first use
          synchronized (Installation.class) {
            // Installation.id is static. Once it is set, later calls skip the file and reuse the
            // value for the rest of the process. The class lock keeps two concurrent calls from
            // both creating the file.
            if (Installation.id == null) {
              File filesDir = context.getFilesDir();
              File file = new File(filesDir, "INSTALLATION");
              try {
                // An existing file is never rewritten, so an id written on an earlier launch is
                // kept.
                if (!file.exists()) {
                  FileOutputStream stream = new FileOutputStream(file);
                  try {
                    // getBytes with no charset uses the platform default. The new String below
                    // decodes with the same default, so the id reads back as written.
                    stream.write(UUID.randomUUID().toString().getBytes());
                  } finally {
                    stream.close();
                  }
                }
                RandomAccessFile reader = new RandomAccessFile(file, "r");
                byte[] bytes;
                try {
                  // The buffer is exactly the file's length, so readFully fills it from the whole
                  // file content.
                  bytes = new byte[(int) reader.length()];
                  reader.readFully(bytes);
                } finally {
                  reader.close();
                }
                Installation.id = new String(bytes);
              } catch (Exception e) {
                throw new RuntimeException(e);
              }
            }
            installationId = Installation.id;
          }
          // Read after the id, and only once, so the body keeps the key current at this moment.
          String apiKey = helper.getApiKey();
          return (T) new ApiRequestBody.RequiredRequestBody(installationId, apiKey);
        }

        // Both the base address and the service name are fixed constants in this case.
        case 32:
          return (T) new ApiEndpointHelper("https://be1.backend.example", "france-general-be");

        case 33: {
          AccountSettingsPrefsRepositoryImpl repository = component.accountSettingsRepository.get();
          return (T) repository;
        }

        // Reads the account settings DataStore of case 35 through the component field.
        case 34: {
          Context context = component.context.get();
          DataStore<Preferences> dataStore = component.accountSettingsDataStore.get();
          return (T) new AccountSettingsPrefsRepositoryImpl(context, dataStore);
        }

        case 35: {
          Context context = component.context.get();
          return (T) PreferenceStoresKt.getAccountSettingsPreferencesDataStore(context);
        }

        case 36: {
          ReminderSettingsPreferencesRepositoryImpl repository = component.reminderSettingsRepository.get();
          return (T) repository;
        }

        // Reads the reminder preferences DataStore of case 38 through the component field.
        case 37: {
          Context context = component.context.get();
          DataStore<Preferences> dataStore = component.reminderSettingsDataStore.get();
          return (T) new ReminderSettingsPreferencesRepositoryImpl(context, dataStore);
        }

        case 38: {
          Context context = component.context.get();
          return (T) PreferenceStoresKt.getReminderUserPreferencesDataStore(context);
        }

        case 39: {
          ThirdPartyCalendarRepositoryImpl repository = component.thirdPartyCalendarRepository.get();
          return (T) repository;
        }

        // Takes the lenient Gson, the shared settingsDataStore and the application scope of case
        // 12.
        case 40: {
          Context context = component.context.get();
          Gson gson = component.preferenceStore.get();
          DataStore<Preferences> dataStore = component.settingsDataStore.get();
          CoroutineScope scope = component.applicationScope.get();
          return (T) new ThirdPartyCalendarRepositoryImpl(context, gson, dataStore, scope);
        }

        case 41: {
          UserProfileDataRepositoryImpl repository = component.userProfileDataRepository.get();
          return (T) repository;
        }

        // Combines the typed profile store of case 43 with the shared preference store of case 3.
        case 42: {
          DataStore<UserProfile> profileStore = component.userProfileDataStore.get();
          DataStore<Preferences> dataStore = component.settingsDataStore.get();
          return (T) new UserProfileDataRepositoryImpl(profileStore, dataStore);
        }

        // The accessor's result is checked, and a null stops here with NullPointerException rather
        // than failing later inside the repository.
        case 43: {
          Context context = component.context.get();
          DataStore<UserProfile> userProfileDataStore = UserProfileSerializerKtKt.getUserProfileDataStore(context);
          Preconditions.checkNotNullFromProvides(userProfileDataStore);
          return (T) userProfileDataStore;
        }

        case 44: {
          InstallationRecordDataRepositoryImpl repository = component.installationRecordRepository.get();
          return (T) repository;
        }

        // Takes the typed installation record store of case 46.
        case 45: {
          Context context = component.context.get();
          DataStore<InstallationRecord> recordStore = component.installationRecordDataStore.get();
          return (T) new InstallationRecordDataRepositoryImpl(context, recordStore);
        }

        // Checked for null in the same way as case 43.
        case 46: {
          Context context = component.context.get();
          DataStore<InstallationRecord> installationRecordDataStore = InstallationRecordSerializerKtKt.getInstallationRecordDataStore(context);
          Preconditions.checkNotNullFromProvides(installationRecordDataStore);
          return (T) installationRecordDataStore;
        }

        // Takes the purchase result DataStore of case 48.
        case 47: {
          DataStore<IapCachedResult> resultStore = component.iapCachedResultDataStore.get();
          return (T) new PurchaseSyncer(resultStore);
        }

        case 48: {
          Context context = component.context.get();
          return (T) IapCachedResultStore.getIapCachedResultDataStore(context);
        }

        // Same shape as case 9: construct the worker with the WorkManager context and parameters,
        // then set dataManager from workerDataManager before returning it.
        case 49:
          return (T) new AppWorkerFactory.ChildWorkerFactory() {
            @Override
            public final ListenableWorker create(Context context, WorkerParameters parameters) {
              AppComponent2 owner = SwitchingProvider.this.component;
              CheckAndDownloadUserProfileWorker worker = new CheckAndDownloadUserProfileWorker(context,
                  parameters);
              worker.dataManager = owner.workerDataManager.get();
              return worker;
            }
          };

        case 50:
          return (T) new AppWorkerFactory.ChildWorkerFactory() {
            @Override
            public final ListenableWorker create(Context context, WorkerParameters parameters) {
              AppComponent2 owner = SwitchingProvider.this.component;
              CheckAndUploadAccountSettingsWorker worker = new CheckAndUploadAccountSettingsWorker(context,
                  parameters);
              worker.dataManager = owner.workerDataManager.get();
              return worker;
            }
          };

        case 51:
          return (T) new AppWorkerFactory.ChildWorkerFactory() {
            @Override
            public final ListenableWorker create(Context context, WorkerParameters parameters) {
              AppComponent2 owner = SwitchingProvider.this.component;
              CheckCalendarDataVersionWorker worker = new CheckCalendarDataVersionWorker(context,
                  parameters);
              worker.dataManager = owner.workerDataManager.get();
              return worker;
            }
          };

        case 52:
          return (T) new AppWorkerFactory.ChildWorkerFactory() {
            @Override
            public final ListenableWorker create(Context context, WorkerParameters parameters) {
              AppComponent2 owner = SwitchingProvider.this.component;
              CheckReminderWorker worker = new CheckReminderWorker(context, parameters);
              worker.dataManager = owner.workerDataManager.get();
              return worker;
            }
          };

        // The only worker factory that sets calendarDataRepo instead of dataManager. It resolves
        // case 22 and, through it, case 23.
        case 53:
          return (T) new AppWorkerFactory.ChildWorkerFactory() {
            @Override
            public final ListenableWorker create(Context context, WorkerParameters parameters) {
              AppComponent2 owner = SwitchingProvider.this.component;
              SaveCalendarDataToDbWorker worker = new SaveCalendarDataToDbWorker(context, parameters);
              worker.calendarDataRepo = owner.calendarDataApi.get();
              return worker;
            }
          };

        // Same shape as case 9, for the general topic worker.
        case 54:
          return (T) new AppWorkerFactory.ChildWorkerFactory() {
            @Override
            public final ListenableWorker create(Context context, WorkerParameters parameters) {
              AppComponent2 owner = SwitchingProvider.this.component;
              SubscribePushNotificationGeneralTopicWorker worker = new SubscribePushNotificationGeneralTopicWorker(context,
                  parameters);
              worker.dataManager = owner.workerDataManager.get();
              return worker;
            }
          };

        case 55:
          return (T) new AppWorkerFactory.ChildWorkerFactory() {
            @Override
            public final ListenableWorker create(Context context, WorkerParameters parameters) {
              AppComponent2 owner = SwitchingProvider.this.component;
              SubscribePushNotificationReminderTopicWorker worker = new SubscribePushNotificationReminderTopicWorker(context,
                  parameters);
              worker.dataManager = owner.workerDataManager.get();
              return worker;
            }
          };

        // Same shape as case 9, for the notes and birthday sync worker.
        case 56:
          return (T) new AppWorkerFactory.ChildWorkerFactory() {
            @Override
            public final ListenableWorker create(Context context, WorkerParameters parameters) {
              AppComponent2 owner = SwitchingProvider.this.component;
              SyncCalendarNotesAndBirthdayWorker worker = new SyncCalendarNotesAndBirthdayWorker(context,
                  parameters);
              worker.dataManager = owner.workerDataManager.get();
              return worker;
            }
          };

        case 57:
          return (T) new AppWorkerFactory.ChildWorkerFactory() {
            @Override
            public final ListenableWorker create(Context context, WorkerParameters parameters) {
              AppComponent2 owner = SwitchingProvider.this.component;
              UpdateAdsLoadingParameterWorker worker = new UpdateAdsLoadingParameterWorker(context,
                  parameters);
              worker.dataManager = owner.workerDataManager.get();
              return worker;
            }
          };

        case 58:
          return (T) new AppWorkerFactory.ChildWorkerFactory() {
            @Override
            public final ListenableWorker create(Context context, WorkerParameters parameters) {
              AppComponent2 owner = SwitchingProvider.this.component;
              UploadPushNotificationTokenWorker worker = new UploadPushNotificationTokenWorker(context,
                  parameters);
              worker.dataManager = owner.workerDataManager.get();
              return worker;
            }
          };

        // Same shape as case 9, for the order id upload worker.
        case 59:
          return (T) new AppWorkerFactory.ChildWorkerFactory() {
            @Override
            public final ListenableWorker create(Context context, WorkerParameters parameters) {
              AppComponent2 owner = SwitchingProvider.this.component;
              UploadUserOrderIdWorker worker = new UploadUserOrderIdWorker(context, parameters);
              worker.dataManager = owner.workerDataManager.get();
              return worker;
            }
          };

        // Builds a ScreenNavigator with no dependencies.
        case 60:
          return (T) new ScreenNavigator();

        // Reached only for an id outside 0 to 60. The id is carried in the AssertionError.
        default: {
          int unknownId = providerId;
          throw new AssertionError(unknownId);
        }
      }
    }
  }
}
