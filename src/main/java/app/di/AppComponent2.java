package app.di;

import android.app.Application;
import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import c5.y_2;

import com.google.android.gms.internal.ads.v_2;
import com.google.android.gms.internal.ads.wc_2;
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
import com.velrobex.yunocalendar.revamp.data.local.prefs.model.InstallationRecordSerializerKt;
import com.velrobex.yunocalendar.revamp.data.remote.model.ApiEndpointHelper;
import com.velrobex.yunocalendar.revamp.data.remote.model.ApiHeader;
import com.velrobex.yunocalendar.revamp.data.remote.model.ApiRequestBody;
import com.velrobex.yunocalendar.revamp.data.remote.model.UserProfile;
import com.velrobex.yunocalendar.revamp.data.remote.model.UserProfileSerializerKt;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.util.List;
import java.util.UUID;

import app.collections.x_2;

import sx.g0_2;
import sx.s0_2;

import app.ads2.AdsRepository;
import app.ads.AdsSettingsStore;
import api.helper.ApiHelper;
import api.helper.ApiHelperImpl;
import auth.AuthDataRepository;
import app.auth.AuthSettingsStore;
import app.calendar.prefs.AccountSettingsDataSource;
import app.calendar.prefs.AccountSettingsPrefsRepositoryImpl;
import app.calendar.prefs.InstallationDataSource;
import app.calendar.prefs.InstallationRecordDataRepositoryImpl;
import app.calendar.prefs.LocalDataRepository;
import app.calendar.prefs.LocalDataRepository2;
import app.calendar.prefs.LocalDataRepositoryImpl;
import app.calendar.prefs.CalendarEventRepository;
import app.calendar.prefs.PreferenceStores;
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

/**
 * This is the component for the entire Application.
 */
public final class AppComponent2 extends AppComponentBase {
  public final AppComponent2 selfComponent = this;

  public final sr.a_2 appModule;

  public hu.a_2<Context> context;
  public hu.a_2<a4.h_2<e4.d_2>> settingsDataStore;
  public hu.a_2<LocalDataRepositoryImpl> localDataRepository;
  public hu.a_2<LocalDataRepository> dataService;
  public hu.a_2<bs.e_2> interceptorClient;
  public hu.a_2<a4.h_2<e4.d_2>> adsSettingsDataStore;
  public hu.a_2<AdsRepository> adsSettingsRepository;
  public hu.a_2<a4.h_2<e4.d_2>> authSettingsDataStore;
  public hu.a_2<AuthDataRepository> authRepository;
  public hu.a_2<g0_2> applicationScope;
  public hu.a_2<AppRoomDatabase> appDatabase;
  public hu.a_2<RoomDbHelperImpl> dbHelper;
  public hu.a_2<RoomDbHelper> calendarDbRepository;
  public hu.a_2<pi.i_2> keyValueStore;
  public hu.a_2<PreferencesHelper> preferencesHelper;
  public hu.a_2<gy.a_2> ioDispatcher;
  public hu.a_2<GzJsonDataSource> gzJsonHelper;
  public hu.a_2<CalendarDataSource> jsonHelper;
  public hu.a_2<SolarTermsClient> networkClient;
  public hu.a_2<pi.i_2> preferenceStore;
  public hu.a_2<RegionDataRepositoryImpl> regionDataRepository;
  public hu.a_2<RegionDataRepository> countryDataSource;
  public hu.a_2<CalendarDataRepoImpl> calendarDataRepository;
  public hu.a_2<CalendarDataRepo> calendarDataApi;
  public hu.a_2<SolarTermsSource> remoteDataClient;
  public hu.a_2<ApiHeader> apiHeader;
  public hu.a_2<ApiRequestBody.RequiredRequestBody> requiredRequestBody;
  public hu.a_2<ApiRequestBody> apiRequestBody;
  public hu.a_2<ApiEndpointHelper> apiEndpointHelper;
  public hu.a_2<ApiHelper> remoteCalendarApi;
  public hu.a_2<a4.h_2<e4.d_2>> accountSettingsDataStore;
  public hu.a_2<AccountSettingsPrefsRepositoryImpl> accountSettingsRepository;
  public hu.a_2<AccountSettingsDataSource> accountSettingsDataSource;
  public hu.a_2<a4.h_2<e4.d_2>> reminderSettingsDataStore;
  public hu.a_2<ReminderSettingsPreferencesRepositoryImpl> reminderSettingsRepository;
  public hu.a_2<LocalDataRepository2> eventRepository;
  public hu.a_2<ThirdPartyCalendarRepositoryImpl> thirdPartyCalendarRepository;
  public hu.a_2<CalendarEventRepository> noteRepository;
  public hu.a_2<a4.h_2<UserProfile>> userProfileDataStore;
  public hu.a_2<UserProfileDataRepositoryImpl> userProfileDataRepository;
  public hu.a_2<UserProfileRepository> orderRepository;
  public hu.a_2<a4.h_2<InstallationRecord>> installationRecordDataStore;
  public hu.a_2<InstallationRecordDataRepositoryImpl> installationRecordRepository;
  public hu.a_2<InstallationDataSource> pushNotificationRepository;
  public hu.a_2<a4.h_2<IapCachedResult>> iapCachedResultDataStore;
  public hu.a_2<PurchaseSyncer> iapCachedResultRepository;
  public hu.a_2<DataManagerImpl> dataManager;
  public hu.a_2<DataManager> workerDataManager;
  public hu.a_2<Object> appSetupWorkerFactory;
  public hu.a_2<Object> checkUserProfileWorkerFactory;
  public hu.a_2<Object> checkAccountSettingsWorkerFactory;
  public hu.a_2<Object> checkCalendarVersionWorkerFactory;
  public hu.a_2<Object> checkReminderWorkerFactory;
  public hu.a_2<Object> saveCalendarDataWorkerFactory;
  public hu.a_2<Object> subscribeGeneralTopicWorkerFactory;
  public hu.a_2<Object> subscribeReminderTopicWorkerFactory;
  public hu.a_2<Object> syncNotesBirthdayWorkerFactory;
  public hu.a_2<Object> updateAdsParameterWorkerFactory;
  public hu.a_2<Object> uploadPushTokenWorkerFactory;
  public hu.a_2<Object> uploadUserOrderIdWorkerFactory;
  public hu.a_2<ScreenNavigator> lifecycleCallbacks;

  public AppComponent2(sr.a_2 appModuleParam) {

    // This must be set before any provider runs, because case 2 reads appModule.a.
    this.appModule = appModuleParam;
    initialize();

  }

  /**
   * Each number is the providerId of the SwitchingProvider case that builds that field's value,
   * and ids 0 through 60 are each used once. Cases read other component fields only when get()
   * runs, so every field must be assigned before any provider is first used.
   */
  private void initialize() {
    this.context = CachedProviders.create(this, 2);
    // This data store is shared by LocalDataRepositoryImpl, RegionDataRepositoryImpl,
    // ThirdPartyCalendarRepositoryImpl and UserProfileDataRepositoryImpl.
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
    this.appSetupWorkerFactory = vr.b_2.a(new SwitchingProvider<>(this, 9));
    this.checkUserProfileWorkerFactory = vr.b_2.a(new SwitchingProvider<>(this, 49));
    this.checkAccountSettingsWorkerFactory = vr.b_2.a(new SwitchingProvider<>(this, 50));
    this.checkCalendarVersionWorkerFactory = vr.b_2.a(new SwitchingProvider<>(this, 51));
    this.checkReminderWorkerFactory = vr.b_2.a(new SwitchingProvider<>(this, 52));
    this.saveCalendarDataWorkerFactory = vr.b_2.a(new SwitchingProvider<>(this, 53));
    this.subscribeGeneralTopicWorkerFactory = vr.b_2.a(new SwitchingProvider<>(this, 54));
    this.subscribeReminderTopicWorkerFactory = vr.b_2.a(new SwitchingProvider<>(this, 55));
    this.syncNotesBirthdayWorkerFactory = vr.b_2.a(new SwitchingProvider<>(this, 56));
    this.updateAdsParameterWorkerFactory = vr.b_2.a(new SwitchingProvider<>(this, 57));
    this.uploadPushTokenWorkerFactory = vr.b_2.a(new SwitchingProvider<>(this, 58));
    this.uploadUserOrderIdWorkerFactory = vr.b_2.a(new SwitchingProvider<>(this, 59));
    this.lifecycleCallbacks = CachedProviders.create(this, 60);
  }

  @Override
  public final AuthDataRepository getAuthRepository() {
    return authRepository.get();
  }

  @Override
  public final void injectApplication(MyApplication application) {
    // dataService forwards to localDataRepository, so the application receives the
    // LocalDataRepositoryImpl built in case 1.
    application.localDataRepository = dataService.get();
    application.viewPump = interceptorClient.get();
  }

  @Override
  public final AdsRepository getAdsSettingsRepository() {
    return adsSettingsRepository.get();
  }

  @Override
  public final mf.l_2 getRemoteConfig() {
    // Read only to initialize the collection class before handing out its shared instance
    int classInit = mf.f_2.c;
    return mf.l_2.i;
  }

  @Override
  public final n4.a_2 getWorkerFactory() {
    // 12 is the number of entries added below. Change it together with the list.
    ae.i_2.f(12, "expectedSize");
    mf.e_2.a_2 builder = new mf.e_2.a_2<>(12);
    // Keys are the workers' fully qualified class names written as strings. Renaming or moving a
    // worker class does not update its key.
    builder.b("com.velrobex.yunocalendar.job.AppSetupWorker", appSetupWorkerFactory);
    builder.b("com.velrobex.yunocalendar.job.CheckAndDownloadUserProfileWorker", checkUserProfileWorkerFactory);
    builder.b("com.velrobex.yunocalendar.job.CheckAndUploadAccountSettingsWorker", checkAccountSettingsWorkerFactory);
    builder.b("com.velrobex.yunocalendar.job.CheckCalendarDataVersionWorker", checkCalendarVersionWorkerFactory);
    builder.b("com.velrobex.yunocalendar.job.CheckReminderWorker", checkReminderWorkerFactory);
    builder.b("com.velrobex.yunocalendar.job.SaveCalendarDataToDbWorker", saveCalendarDataWorkerFactory);
    builder.b("com.velrobex.yunocalendar.job.SubscribePushNotificationGeneralTopicWorker", subscribeGeneralTopicWorkerFactory);
    builder.b("com.velrobex.yunocalendar.job.SubscribePushNotificationReminderTopicWorker", subscribeReminderTopicWorkerFactory);
    builder.b("com.velrobex.yunocalendar.job.SyncCalendarNotesAndBirthdayWorker", syncNotesBirthdayWorkerFactory);
    builder.b("com.velrobex.yunocalendar.job.UpdateAdsLoadingParameterWorker", updateAdsParameterWorkerFactory);
    builder.b("com.velrobex.yunocalendar.job.UploadPushNotificationTokenWorker", uploadPushTokenWorkerFactory);
    builder.b("com.velrobex.yunocalendar.job.UploadUserOrderIdWorker", uploadUserOrderIdWorkerFactory);
    // Each call builds a new map and a new factory. The worker providers placed in it are the
    // shared component fields.
    mf.k_2 factories = builder.a();
    return new n4.a_2(factories);
  }

  @Override
  public final PurchaseSyncer getIapCachedResultRepository() {
    return iapCachedResultRepository.get();
  }

  @Override
  public final SingleScopeHolder getSubcomponentBuilder() {
    // Each call returns a new holder bound to this component.
    return new SingleScopeHolder(selfComponent);
  }

  /**
   * One provider class serves every binding, and providerId picks the switch case in get(). Cases
   * that call new build a fresh object on each get() call. Cases that only forward to another
   * field return whatever that field's provider gives.
   */
  public static final class SwitchingProvider<T> implements hu.a_2<T> {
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
      // Only the loop in case 15 uses this. It starts at 0 on every call of get().
      int index = 0;
      switch (id) {
        // Interface bindings like this one forward to the implementation's field, so dataService
        // and localDataRepository both resolve through case 1. Cases 10, 13, 18, 22, 24, 33, 36,
        // 39, 41 and 44 follow the same pattern.
        case 0: {
          LocalDataRepositoryImpl repository = component.localDataRepository.get();
          return (T) repository;
        }

        case 1: {
          Context context = component.context.get();
          a4.h_2<e4.d_2> dataStore = component.settingsDataStore.get();
          return (T) new LocalDataRepositoryImpl(context, dataStore);
        }

        case 2: {
          Application application = v_2.s(component.appModule.a);
          dw.k_2.h(application);
          return (T) application;
        }

        case 3: {
          Context context = component.context.get();
          // Index 2 of PreferenceStores.delegatedProperties goes with settingsDelegate. Cases 35
          // and 38 use index 0 with accountSettingsDelegate and index 1 with
          // reminderSettingsDelegate. Keep each index with its delegate.
          return (T) PreferenceStores.settingsDelegate.a(context, PreferenceStores.delegatedProperties[2]);
        }

        case 4: {
          bs.e_2.a_2 builder = new bs.e_2.a_2();
          // Calligraphy resolves the default font path inside the app's assets.
          CalligraphyConfig config = new CalligraphyConfig.Builder()
              .setDefaultFontPath("fonts/product-sans/Product-Sans-Regular.ttf")
              .setFontAttrId(com.velrobex.francecalendar.R.attr.fontPath).build();
          CalligraphyInterceptor interceptor = new CalligraphyInterceptor(config);
          // The interceptor must be added before the list is copied on the next line, or it would
          // not reach bs.e_2.
          builder.a.add(interceptor);
          List list = x_2.q0(builder.a);
          boolean reflection = builder.b;
          boolean customViewInflation = builder.c;
          return (T) new bs.e_2(list, reflection, customViewInflation);
        }

        case 5: {
          a4.h_2<e4.d_2> dataStore = component.adsSettingsDataStore.get();
          return (T) new AdsRepository(dataStore);
        }

        case 6: {
          Context context = component.context.get();
          return (T) AdsSettingsStore.dataStoreDelegate.a(context, AdsSettingsStore.delegatedProperties[0]);
        }

        case 7: {
          a4.h_2<e4.d_2> dataStore = component.authSettingsDataStore.get();
          // This passes the static gy.a_2.d directly instead of the value of the ioDispatcher
          // field.
          return (T) new AuthDataRepository(dataStore, gy.a_2.d);
        }

        case 8: {
          Context context = component.context.get();
          return (T) AuthSettingsStore.dataStoreDelegate.a(context, AuthSettingsStore.delegatedProperties[0]);
        }

        case 9:
          return (T) new n4.b_2() {
            @Override
            public final ListenableWorker a(Context context, WorkerParameters parameters) {
              AppComponent2 owner = SwitchingProvider.this.component;
              AppSetupWorker worker = new AppSetupWorker(context, parameters);
              // The field is set only after the worker's constructor returns, so dataManager is
              // still null while that constructor runs. The same holds for every worker factory
              // below.
              worker.dataManager = owner.workerDataManager.get();
              return worker;
            }
          };

        case 10: {
          DataManagerImpl manager = component.dataManager.get();
          return (T) manager;
        }

        case 11: {
          Context context = component.context.get();
          g0_2 scope = component.applicationScope.get();
          RoomDbHelper roomDbHelper = component.calendarDbRepository.get();
          PreferencesHelper helper = component.preferencesHelper.get();
          pi.i_2 gson = component.keyValueStore.get();
          CalendarDataSource calendarDataSource = component.jsonHelper.get();
          gy.a_2 json = component.ioDispatcher.get();
          SolarTermsClient solarTermsClient = component.networkClient.get();
          CalendarDataRepo calendarDataRepo = component.calendarDataApi.get();
          SolarTermsSource solarTermsSource = component.remoteDataClient.get();
          ApiHelper apiHelper = component.remoteCalendarApi.get();
          AccountSettingsDataSource accountSettings = component.accountSettingsDataSource.get();
          LocalDataRepository2 reminderSettings = component.eventRepository.get();
          CalendarEventRepository thirdPartyCalendar = component.noteRepository.get();
          RegionDataRepository regionData = component.countryDataSource.get();
          LocalDataRepository localData = component.dataService.get();
          UserProfileRepository userProfile = component.orderRepository.get();
          InstallationDataSource installation = component.pushNotificationRepository.get();
          AdsRepository ads = component.adsSettingsRepository.get();
          PurchaseSyncer purchaseSyncer = component.iapCachedResultRepository.get();
          // Arguments are positional and must follow the DataManagerImpl constructor. Several
          // locals are named differently from the fields they read, so match each argument by its
          // component field, not by the local's name.
          return (T) new DataManagerImpl(context, scope, roomDbHelper, helper, gson, calendarDataSource, json,
              solarTermsClient, calendarDataRepo, solarTermsSource, apiHelper, accountSettings, reminderSettings,
              thirdPartyCalendar, regionData, localData, userProfile, installation, ads, purchaseSyncer);
        }

        case 12: {
          yx.c_2 dispatcher = s0_2.a;
          dw.k_2.h(dispatcher);
          return (T) at.p.c(mu.f_2.a_2.a(wc_2.c(), dispatcher));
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

        case 15: {
          Context context = component.context.get();
          // The database file name decides which file is opened. Changing it opens a different
          // file and leaves the existing data behind.
          y_2.a_2 builder = c5.x_2.b(context, AppRoomDatabase.class, "com.velrobex.francecalendar.db");
          // The three migrations are registered in this order before the database is built below.
          builder.a(AppRoomDatabase.firstMigration);
          builder.a(AppRoomDatabase.secondMigration);
          builder.a(AppRoomDatabase.thirdMigration);
          int[] versions = {0, 1};
          // Because index starts at 0, the loop copies both entries of versions, 0 and 1, into
          // builder.p in that order.
          for (; index < 2; index++) {
            int version = versions[index];
            builder.p.add(version);
          }
          return (T) builder.b();
        }

        case 16: {
          AppComponent2 owner = component;
          Context context = owner.context.get();
          pi.i_2 gson = owner.keyValueStore.get();
          return (T) new PreferencesHelperImpl(context, gson);
        }

        // This is a separate instance from case 26, built with a different builder setting.
        // PreferencesHelperImpl, GzJsonDataSource and DataManagerImpl get this one through
        // keyValueStore. RegionDataRepositoryImpl and ThirdPartyCalendarRepositoryImpl get the
        // case 26 one through preferenceStore.
        case 17: {
          pi.j_2 builder = new pi.j_2();
          ri.i_2 excluder = builder.a.clone();
          excluder.d = true;
          builder.a = excluder;
          return (T) builder.a();
        }

        case 18: {
          GzJsonDataSource dataSource = component.gzJsonHelper.get();
          return (T) dataSource;
        }

        case 19: {
          Context context = component.context.get();
          pi.i_2 gson = component.keyValueStore.get();
          gy.a_2 json = component.ioDispatcher.get();
          return (T) new GzJsonDataSource(context, gson, json);
        }

        case 20:
          return (T) androidx.activity.v_2.c(JsonConfigBlock.INSTANCE);

        case 21: {
          Context context = component.context.get();
          return (T) new SolarTermsClientImpl(context);
        }

        case 22: {
          CalendarDataRepoImpl repository = component.calendarDataRepository.get();
          return (T) repository;
        }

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

        case 25: {
          pi.i_2 gson = component.preferenceStore.get();
          a4.h_2<e4.d_2> dataStore = component.settingsDataStore.get();
          return (T) new RegionDataRepositoryImpl(gson, dataStore);
        }

        // This is not the keyValueStore instance from case 17. The two are configured differently
        // and are not interchangeable.
        case 26: {
          pi.j_2 builder = new pi.j_2();
          builder.j = true;
          return (T) builder.a();
        }

        case 27: {
          Context context = component.context.get();
          return (T) new SolarTermsSourceImpl(context);
        }

        case 28: {
          AppComponent2 owner = component;
          Context context = owner.context.get();
          ApiHeader header = owner.apiHeader.get();
          ApiRequestBody body = owner.apiRequestBody.get();
          ApiEndpointHelper helper = owner.apiEndpointHelper.get();
          return (T) new ApiHelperImpl(context, header, body, helper);
        }

        case 29: {
          PreferencesHelper helper = component.preferencesHelper.get();
          // The key is read from preferences when this case runs, and ApiHeader receives that
          // string.
          String apiKey = helper.getApiKey();
          return (T) new ApiHeader(apiKey);
        }

        case 30: {
          ApiRequestBody.RequiredRequestBody body = component.requiredRequestBody.get();
          return (T) new ApiRequestBody(body);
        }

        case 31: {
          PreferencesHelper helper = component.preferencesHelper.get();
          Context context = component.context.get();
          String installationId;
          // Installation id is kept in a file and created with a random UUID on first use
          synchronized (Installation.class) {
            if (Installation.id == null) {
              File filesDir = context.getFilesDir();
              File file = new File(filesDir, "INSTALLATION");
              try {
                // The file is written only when it is absent, so the id stays the same across
                // restarts as long as the app's files directory is kept. A file that already
                // exists is used as it is, whatever it holds.
                if (!file.exists()) {
                  FileOutputStream stream = new FileOutputStream(file);
                  // UUID.toString always gives 36 characters (32 hex digits and 4 hyphens), so a
                  // new file is 36 bytes. Writing and reading both use the platform default
                  // charset.
                  stream.write(UUID.randomUUID().toString().getBytes());
                  stream.close();
                }
                RandomAccessFile reader = new RandomAccessFile(file, "r");
                // The whole file becomes the id. An empty file gives an empty id, not a new UUID.
                byte[] bytes = new byte[(int) reader.length()];
                reader.readFully(bytes);
                reader.close();
                Installation.id = new String(bytes);
              } catch (Exception e) {
                throw new RuntimeException(e);
              }
            }
            installationId = Installation.id;
          }
          // The key is read from preferences when this case runs. Case 29 reads the same key for
          // ApiHeader.
          String apiKey = helper.getApiKey();
          return (T) new ApiRequestBody.RequiredRequestBody(installationId, apiKey);
        }

        case 32:
          return (T) new ApiEndpointHelper("https://be1.backend.example", "france-general-be");

        case 33: {
          AccountSettingsPrefsRepositoryImpl repository = component.accountSettingsRepository.get();
          return (T) repository;
        }

        case 34: {
          Context context = component.context.get();
          a4.h_2<e4.d_2> dataStore = component.accountSettingsDataStore.get();
          return (T) new AccountSettingsPrefsRepositoryImpl(context, dataStore);
        }

        case 35: {
          Context context = component.context.get();
          cv.l_2<Object>[] delegatedProperties = PreferenceStores.delegatedProperties;
          return (T) PreferenceStores.accountSettingsDelegate.a(context, PreferenceStores.delegatedProperties[0]);
        }

        case 36: {
          ReminderSettingsPreferencesRepositoryImpl repository = component.reminderSettingsRepository.get();
          return (T) repository;
        }

        case 37: {
          Context context = component.context.get();
          a4.h_2<e4.d_2> dataStore = component.reminderSettingsDataStore.get();
          return (T) new ReminderSettingsPreferencesRepositoryImpl(context, dataStore);
        }

        case 38: {
          Context context = component.context.get();
          cv.l_2<Object>[] delegatedProperties = PreferenceStores.delegatedProperties;
          return (T) PreferenceStores.reminderSettingsDelegate.a(context, PreferenceStores.delegatedProperties[1]);
        }

        case 39: {
          ThirdPartyCalendarRepositoryImpl repository = component.thirdPartyCalendarRepository.get();
          return (T) repository;
        }

        case 40: {
          Context context = component.context.get();
          pi.i_2 gson = component.preferenceStore.get();
          a4.h_2<e4.d_2> dataStore = component.settingsDataStore.get();
          g0_2 scope = component.applicationScope.get();
          return (T) new ThirdPartyCalendarRepositoryImpl(context, gson, dataStore, scope);
        }

        case 41: {
          UserProfileDataRepositoryImpl repository = component.userProfileDataRepository.get();
          return (T) repository;
        }

        case 42: {
          a4.h_2<UserProfile> profileStore = component.userProfileDataStore.get();
          a4.h_2<e4.d_2> dataStore = component.settingsDataStore.get();
          return (T) new UserProfileDataRepositoryImpl(profileStore, dataStore);
        }

        case 43: {
          Context context = component.context.get();
          a4.h_2<UserProfile> userProfileDataStore = UserProfileSerializerKt.getUserProfileDataStore(context);
          dw.k_2.h(userProfileDataStore);
          return (T) userProfileDataStore;
        }

        case 44: {
          InstallationRecordDataRepositoryImpl repository = component.installationRecordRepository.get();
          return (T) repository;
        }

        case 45: {
          Context context = component.context.get();
          a4.h_2<InstallationRecord> recordStore = component.installationRecordDataStore.get();
          return (T) new InstallationRecordDataRepositoryImpl(context, recordStore);
        }

        case 46: {
          Context context = component.context.get();
          a4.h_2<InstallationRecord> installationRecordDataStore = InstallationRecordSerializerKt.getInstallationRecordDataStore(context);
          dw.k_2.h(installationRecordDataStore);
          return (T) installationRecordDataStore;
        }

        case 47: {
          a4.h_2<IapCachedResult> resultStore = component.iapCachedResultDataStore.get();
          return (T) new PurchaseSyncer(resultStore);
        }

        case 48: {
          Context context = component.context.get();
          return (T) IapCachedResultStore.dataStoreDelegate.a(context, IapCachedResultStore.delegatedProperties[0]);
        }

        case 49:
          return (T) new n4.b_2() {
            @Override
            public final ListenableWorker a(Context context, WorkerParameters parameters) {
              AppComponent2 owner = SwitchingProvider.this.component;
              CheckAndDownloadUserProfileWorker worker = new CheckAndDownloadUserProfileWorker(context,
                  parameters);
              worker.dataManager = owner.workerDataManager.get();
              return worker;
            }
          };

        case 50:
          return (T) new n4.b_2() {
            @Override
            public final ListenableWorker a(Context context, WorkerParameters parameters) {
              AppComponent2 owner = SwitchingProvider.this.component;
              CheckAndUploadAccountSettingsWorker worker = new CheckAndUploadAccountSettingsWorker(context,
                  parameters);
              worker.dataManager = owner.workerDataManager.get();
              return worker;
            }
          };

        case 51:
          return (T) new n4.b_2() {
            @Override
            public final ListenableWorker a(Context context, WorkerParameters parameters) {
              AppComponent2 owner = SwitchingProvider.this.component;
              CheckCalendarDataVersionWorker worker = new CheckCalendarDataVersionWorker(context,
                  parameters);
              worker.dataManager = owner.workerDataManager.get();
              return worker;
            }
          };

        case 52:
          return (T) new n4.b_2() {
            @Override
            public final ListenableWorker a(Context context, WorkerParameters parameters) {
              AppComponent2 owner = SwitchingProvider.this.component;
              CheckReminderWorker worker = new CheckReminderWorker(context, parameters);
              worker.dataManager = owner.workerDataManager.get();
              return worker;
            }
          };

        case 53:
          return (T) new n4.b_2() {
            @Override
            public final ListenableWorker a(Context context, WorkerParameters parameters) {
              AppComponent2 owner = SwitchingProvider.this.component;
              SaveCalendarDataToDbWorker worker = new SaveCalendarDataToDbWorker(context, parameters);
              // This worker receives calendarDataRepo instead of dataManager.
              worker.calendarDataRepo = owner.calendarDataApi.get();
              return worker;
            }
          };

        case 54:
          return (T) new n4.b_2() {
            @Override
            public final ListenableWorker a(Context context, WorkerParameters parameters) {
              AppComponent2 owner = SwitchingProvider.this.component;
              SubscribePushNotificationGeneralTopicWorker worker = new SubscribePushNotificationGeneralTopicWorker(context,
                  parameters);
              worker.dataManager = owner.workerDataManager.get();
              return worker;
            }
          };

        case 55:
          return (T) new n4.b_2() {
            @Override
            public final ListenableWorker a(Context context, WorkerParameters parameters) {
              AppComponent2 owner = SwitchingProvider.this.component;
              SubscribePushNotificationReminderTopicWorker worker = new SubscribePushNotificationReminderTopicWorker(context,
                  parameters);
              worker.dataManager = owner.workerDataManager.get();
              return worker;
            }
          };

        case 56:
          return (T) new n4.b_2() {
            @Override
            public final ListenableWorker a(Context context, WorkerParameters parameters) {
              AppComponent2 owner = SwitchingProvider.this.component;
              SyncCalendarNotesAndBirthdayWorker worker = new SyncCalendarNotesAndBirthdayWorker(context,
                  parameters);
              worker.dataManager = owner.workerDataManager.get();
              return worker;
            }
          };

        case 57:
          return (T) new n4.b_2() {
            @Override
            public final ListenableWorker a(Context context, WorkerParameters parameters) {
              AppComponent2 owner = SwitchingProvider.this.component;
              UpdateAdsLoadingParameterWorker worker = new UpdateAdsLoadingParameterWorker(context,
                  parameters);
              worker.dataManager = owner.workerDataManager.get();
              return worker;
            }
          };

        case 58:
          return (T) new n4.b_2() {
            @Override
            public final ListenableWorker a(Context context, WorkerParameters parameters) {
              AppComponent2 owner = SwitchingProvider.this.component;
              UploadPushNotificationTokenWorker worker = new UploadPushNotificationTokenWorker(context,
                  parameters);
              worker.dataManager = owner.workerDataManager.get();
              return worker;
            }
          };

        case 59:
          return (T) new n4.b_2() {
            @Override
            public final ListenableWorker a(Context context, WorkerParameters parameters) {
              AppComponent2 owner = SwitchingProvider.this.component;
              UploadUserOrderIdWorker worker = new UploadUserOrderIdWorker(context, parameters);
              worker.dataManager = owner.workerDataManager.get();
              return worker;
            }
          };

        case 60:
          return (T) new ScreenNavigator();

        // This is reached only for an id with no case. Valid ids run from 0 through 60.
        default: {
          int unknownId = providerId;
          // The unknown id becomes the error's message.
          throw new AssertionError(unknownId);
        }
      }
    }
  }
}
