/*
 * Application object that builds and holds the app's shared services and decides which screen
 * stack is shown. onCreate loads the bundled properties, sets the session timeout, registers
 * itself as the static instance, listens for the timer's timeout broadcast, starts InitTask and
 * installs a crash handler. Most services are created on first use and then kept, and several
 * share the same request executor, preferences, location tracker and database helper. There are
 * two navigation stacks, main and finances. Login starts the session, while logout or a session
 * timeout sends a logout request, ends the session and returns to the main stack.
 */
package ru.drasanor.mobilebanking.android;

import android.app.Activity;
import android.app.Application;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.welrotec.android.cache.StorageCache;
import com.welrotec.android.map.yandex.YandexGeocoder;
import com.welrotec.android.map.yandex.YandexMapHost;
import com.welrotec.mcdn.transport.messaging.IdGenerator;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import ru.drasanor.mobilebanking.android.navigation.NavigationController;
import ru.drasanor.mobilebanking.android.navigation.RouteTable;
import ru.drasanor.mobilebanking.android.ui.AboutActivity;
import ru.drasanor.mobilebanking.android.ui.CrashReportActivity;
import ru.drasanor.mobilebanking.android.ui.ForceChangePasswordActivity;
import ru.drasanor.mobilebanking.android.ui.LocationSettingsActivity;
import ru.drasanor.mobilebanking.android.ui.MainActivity;
import ru.drasanor.mobilebanking.android.ui.ManualLocationSettingsMapActivity;
import ru.drasanor.mobilebanking.android.ui.NewsActivity;
import ru.drasanor.mobilebanking.android.ui.NewsDetailsActivity;
import ru.drasanor.mobilebanking.android.ui.PortfolioTreeActivity;
import ru.drasanor.mobilebanking.android.ui.SettingsActivity;
import ru.drasanor.mobilebanking.android.ui.SkinSettingsActivity;
import ru.drasanor.mobilebanking.android.ui.SpecialOfferActivity;
import ru.drasanor.mobilebanking.android.ui.TelebankSettingsActivity;
import ru.drasanor.mobilebanking.android.ui.UserObjectDetailsActivity;
import ru.drasanor.mobilebanking.android.ui.atm.AtmDetailsActivity;
import ru.drasanor.mobilebanking.android.ui.atm.AtmSettingsActivity;
import ru.drasanor.mobilebanking.android.ui.atm.AtmsActivity;
import ru.drasanor.mobilebanking.android.ui.atm.ReportAtmProblemActivity;
import ru.drasanor.mobilebanking.android.ui.atm.RouteToAtmMapActivity;
import ru.drasanor.mobilebanking.android.ui.atm.SearchRadiusSettingsActivity;
import ru.drasanor.mobilebanking.android.ui.auth.AuthActivity;
import ru.drasanor.mobilebanking.android.ui.auth.AuthTimeoutWatcher;
import ru.drasanor.mobilebanking.android.ui.currency.CurrencyActivity;
import ru.drasanor.mobilebanking.android.ui.operation.OperationsActivity;
import ru.drasanor.mobilebanking.android.ui.support.AddressHistory;
import ru.drasanor.mobilebanking.android.ui.support.DialogUtils;
import ru.drasanor.mobilebanking.android.ui.support.EmptyCallback;
import ru.drasanor.mobilebanking.protocol.UserInfo;
import ru.drasanor.mobilebanking.protocol.security.LoginResult;
import ru.drasanor.mobilebanking.protocol.security.LogoutRequest;

import unnamed.AppUtils;
import unnamed.AssetSkin;
import unnamed.AtmAsyncApi;
import unnamed.AtmDao;
import unnamed.AtmRepository;
import unnamed.AtmRepositoryImpl;
import unnamed.AtmRequestQueue;
import unnamed.CachingExchangeClient;
import unnamed.CallbackProxyFactory;
import unnamed.CourseRepository;
import unnamed.CourseRepositoryImpl;
import unnamed.CrashReporter;
import unnamed.DefaultSkin;
import unnamed.DelegatingSerializer;
import unnamed.DeviceInfo;
import unnamed.EntityRegistry;
import unnamed.ExchangeClient;
import unnamed.FileObjectStorage;
import unnamed.FileUtils;
import unnamed.GeocoderApi;
import unnamed.HttpRequestBuilder;
import unnamed.Injector;
import unnamed.Logger;
import unnamed.Loggers;
import unnamed.MapBuilder;
import unnamed.MessageSender;
import unnamed.Messenger;
import unnamed.MobileBankingDatabase;
import unnamed.PropertiesConfig;
import unnamed.QueryHelper;
import unnamed.RemoteDataFetcher;
import unnamed.RequestBuilder;
import unnamed.SendParams;
import unnamed.Serializer;
import unnamed.SkinManager;
import unnamed.TimeoutManager;
import unnamed.Timer2;

public class MobileBankingApplication extends Application {
    static final Logger logger = Loggers.getLogger(MobileBankingApplication.class);
    /**
     * Set in onCreate and read through getInstance.
     */
    private static MobileBankingApplication instance;

    /**
     * Set to true on the main thread by InitTask once the startup work is done.
     */
    boolean initialized = false;
    private AuthTimeoutWatcher authManager;
    /**
     * In milliseconds. It comes from the session-timeout property, with 300000 (five minutes) as
     * the default, and is read when the session timer is first created.
     */
    private long sessionTimeout;
    private TimeoutManager sessionTimer;
    /**
     * Called by InitTask when the startup work ends.
     */
    ActionCallback readyListener;
    PropertiesConfig properties;
    private SkinManager skinManager;
    private AddressHistory supportFiles;
    private MessageSender requestExecutor;
    private CrashReporter crashReporter;
    private CachingExchangeClient server;
    private GeocoderApi mapFactory;
    private MobileBankingDatabase helper;
    private QueryHelper store;
    private LocationTracker locationTracker;
    private DeviceInfo deviceInfoProvider;
    private RemoteDataFetcher mapResources;
    private OfferManager userSettings;
    private AtmRepository dataManager;
    private AtmAsyncApi serviceProxy;
    private CourseRepository dataSource;
    private NewsManager registry;
    private AppPreferences preferences;
    /**
     * The stack now on screen. It starts as the main stack, and showMain and showFinances switch
     * it.
     */
    NavigationController currentNavigation;
    private NavigationController financesNavigation;
    private NavigationController mainNavigation;
    private UserSession session;
    private boolean dataChanged;

    void onSessionTimeout(String message) {
        // The session is always cleared. Navigation follows only when a finances screen is resumed
        // or the auth screen is showing. From the auth screen the main stack is reset (keepScreens
        // false); from a finances screen its screens are kept.
        clearSession();
        boolean onAuthScreen = AuthActivity.class.isInstance(getMainNavigation().getResumedActivity());
        if (getFinancesNavigation().getResumedActivity() != null || onAuthScreen) {
            navigateTo(message, !onAuthScreen);
        }
    }

    // The flag is ignored: the available screens are always kept.
    void showMainWithMessage(String message, boolean flag) {
        navigateTo(message, true);
    }

    /**
     * Looks at the current stack only, so a resumed screen on the other stack does not count.
     */
    boolean hasActiveScreen() {
        return currentNavigation.getResumedActivity() != null;
    }

    public MobileBankingApplication() {
        logger.error("Application created '{}'", System.identityHashCode(this));
    }

    public static MobileBankingApplication getInstance() {
        // instance is set in onCreate, so any call before that throws.
        if (instance == null) {
            throw new IllegalStateException("Application isn't initialized yet!");
        }
        return instance;
    }

    public final AuthTimeoutWatcher getAuthManager() {
        if (this.authManager == null) {
            this.authManager = new AuthTimeoutWatcher();
        }
        return this.authManager;
    }

    public final TimeoutManager getSessionTimer() {
        if (this.sessionTimer == null) {
            // Built with the timeout that onCreate read, and kept afterwards.
            sessionTimer = new TimeoutManager(this, sessionTimeout);
        }
        return sessionTimer;
    }

    public final NavigationController getCurrentNavigation() {
        return currentNavigation;
    }

    public final void showFinances(boolean keepScreens) {
        // The shown stack is moved to the back before switching. Unlike showMain, this path goes
        // through initNavigation, so each call adds another ViewReadyHook to the finances stack.
        currentNavigation.moveToBack();
        this.currentNavigation = getFinancesNavigation();
        initNavigation(keepScreens);
    }

    public final void showMain(boolean keepScreens) {
        currentNavigation.moveToBack();
        this.currentNavigation = getMainNavigation();
        activateNavigation(keepScreens);
    }

    private void activateNavigation(boolean keepScreens) {
        // When keepScreens is false the stack's screens are dropped first. The root activity is
        // restarted in both cases.
        if (!keepScreens) {
            currentNavigation.reset();
        }
        currentNavigation.restartRootActivity();
    }

    public final void initNavigation(boolean keepScreens) {
        // This is null only before onCreate has set the main stack, and in that case the main
        // stack is used.
        if (this.currentNavigation == null) {
            this.currentNavigation = getMainNavigation();
        }
        currentNavigation.addResumeListener(new ViewReadyHook(this));
        activateNavigation(keepScreens);
    }

    /**
     * The classes chained after a route's activity are attached to that route's key. The main
     * stack handles back and leaving through SessionNavigationListener; the finances stack uses
     * LogoutNavigationListener instead. NavigatorGuard watches resumes on both.
     */
    final NavigationController getMainNavigation() {
        // Built once on first use and then kept. onCreate triggers it, so it exists before any
        // screen is shown.
        if (mainNavigation == null) {
            RouteTable routeTable = new RouteTable(Screen.class, Screen.MAIN);
            routeTable.addRoute(Screen.MAIN, MainActivity.class).add(SpecialOfferActivity.class).add(ForceChangePasswordActivity.class);
            routeTable.addRoute(Screen.ATMS, AtmsActivity.class).add(AtmDetailsActivity.class).add(AtmSettingsActivity.class).add(ReportAtmProblemActivity.class).add(RouteToAtmMapActivity.class);
            routeTable.addRoute(Screen.COURSES, CurrencyActivity.class);
            routeTable.addRoute(Screen.SETTINGS, SettingsActivity.class).add(AboutActivity.class).add(LocationSettingsActivity.class).add(SearchRadiusSettingsActivity.class).add(ManualLocationSettingsMapActivity.class).add(SkinSettingsActivity.class);
            this.mainNavigation = new NavigationController(this, routeTable);
            mainNavigation.setHandler(new SessionNavigationListener(this));
            mainNavigation.addResumeListener(new NavigatorGuard(this));
        }
        return mainNavigation;
    }

    public final NavigationController getFinancesNavigation() {
        if (this.financesNavigation == null) {
            // Laid out like the main stack but keyed by MainTab, with FINANCES passed where the
            // main stack passes MAIN.
            RouteTable routeTable = new RouteTable(MainTab.class, MainTab.FINANCES);
            routeTable.addRoute(MainTab.OPERATIONS, OperationsActivity.class);
            routeTable.addRoute(MainTab.FINANCES, PortfolioTreeActivity.class).add(UserObjectDetailsActivity.class);
            routeTable.addRoute(MainTab.MESSAGES, NewsActivity.class).add(NewsDetailsActivity.class);
            routeTable.addRoute(MainTab.SETTINGS, TelebankSettingsActivity.class);
            this.financesNavigation = new NavigationController(this, routeTable);
            financesNavigation.setHandler(new LogoutNavigationListener(this));
            financesNavigation.addResumeListener(new NavigatorGuard(this));
        }
        return financesNavigation;
    }

    public final void setReadyListener(ActionCallback callback) {
        this.readyListener = callback;
    }

    public final boolean isInitialized() {
        return initialized;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The properties must load first, because every later step and most getters read them. A
        // missing or unreadable file makes loadProperties throw, and startup stops.
        properties = new PropertiesConfig(loadProperties("application.properties"));
        YandexMapHost.setApiKey(properties.getValue("yandex-mapview.apikey"));
        // Logs only whether the Yandex key is set, never the key itself.
        logger.error("Yandex Map API key is {}.", YandexMapHost.getApiKey() != null ? "set" : "not set");
        String timeoutValue = properties.getValue("session-timeout");
        // A non-numeric value makes parseLong throw during onCreate. An absent value gives the
        // 300000 ms default.
        Long sessionTimeout = timeoutValue == null ? null : Long.valueOf(Long.parseLong(timeoutValue));
        this.sessionTimeout = sessionTimeout != null ? sessionTimeout : 300000L;
        // instance is set only after the properties load, so getInstance keeps throwing if loading
        // failed.
        MobileBankingApplication.instance = this;
        this.currentNavigation = getMainNavigation();
        // Timeout broadcasts from the timer are delivered to LogoutReceiver for as long as the
        // application lives.
        registerReceiver(new LogoutReceiver(this), new IntentFilter(Timer2.TIMEOUT_ACTION));
        new InitTask(this).execute();
        Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        // The previous default handler is passed to the crash reporter along with the crash report
        // screen. Calling getCrashReporter here also creates the location tracker, preferences and
        // user session.
        Thread.setDefaultUncaughtExceptionHandler(getCrashReporter().createUncaughtHandler(defaultHandler, CrashReportActivity.class));
    }

    public final CrashReporter getCrashReporter() {
        if (this.crashReporter == null) {
            // This DeviceInfoProvider is a separate instance from the one getServer builds, but
            // both read the same location tracker. With version 2.1 and no build property, the
            // text reads "Application version: 2.1, build: n/a".
            this.crashReporter = new CrashReporter(this,
                    new DeviceInfoProvider(this, getLocationTracker()),
                    String.format("Application version: %s, build: %s", getVersion(), properties.getString("build", "n/a")),
                    properties.getString("server-url", "n/a"),
                    getSession());
        }
        return crashReporter;
    }

    public final AtmRepository getDataManager() {
        if (this.dataManager == null) {
            MessageSender requestExecutor = getRequestExecutor();
            AppPreferences preferences = getPreferences();
            // store is built on first use here and reused later. getHelper also creates the
            // database helper on first use.
            if (store == null) {
                store = new QueryHelper(getHelper());
            }
            QueryHelper store = this.store;
            EntityRegistry entityRegistry = getHelper().getSchema();
            // AtmDao and the repository receive the same preferences object, because
            // getPreferences returns the cached one.
            AtmDao atmDao = new AtmDao(store, entityRegistry, getPreferences());
            this.dataManager = new AtmRepositoryImpl(requestExecutor, preferences, atmDao);
        }
        return dataManager;
    }

    public final OfferManager getUserSettings() {
        if (this.userSettings == null) {
            // Offers read the default shared preferences directly, the same store that
            // AppPreferences wraps, and are given the finances stack.
            this.userSettings = new OfferManager(PreferenceManager.getDefaultSharedPreferences(this),
                    getRequestExecutor(), getFinancesNavigation());
        }
        return userSettings;
    }

    public final AtmAsyncApi getServiceProxy() {
        if (this.serviceProxy == null) {
            AtmRepository dataManager = getDataManager();
            // The proxy is created once with a new AtmRequestQueue, so every caller of
            // getServiceProxy shares that one queue.
            this.serviceProxy = (AtmAsyncApi) CallbackProxyFactory.createCallbackProxy(dataManager, AtmAsyncApi.class, new AtmRequestQueue());
        }
        return serviceProxy;
    }

    public final CourseRepository getDataSource() {
        if (this.dataSource == null) {
            this.dataSource = new CourseRepositoryImpl(getRequestExecutor());
        }
        return dataSource;
    }


    public final NewsManager getRegistry() {
        if (this.registry == null) {
            this.registry = new NewsManager();
        }
        return registry;
    }

    public final GeocoderApi getMapFactory() {
        if (this.mapFactory != null) {
            return mapFactory;
        }
        else {
            // The fetcher is kept in mapResources and the geocoder in mapFactory. The geocoder
            // address comes from the geocoder-url property, with a Yandex geocoder address as the
            // default.
            if (mapResources == null) {
                mapResources = new RemoteDataFetcher();
            }
            GeocoderApi geocoder = new YandexGeocoder(mapResources, properties.getString("geocoder-url", "http://geocode-maps.yandex.ru/1.x/"));
            this.mapFactory = geocoder;
            return geocoder;
        }
    }

    private Properties loadProperties(String str) {
        Properties loaded = null;
        InputStream file = null;
        try {
            file = getAssets().open(str);
            loaded = new Properties();
            loaded.load(file);
        } catch (IOException ie) {
            // Any IOException, such as a missing asset, becomes an IllegalStateException that
            // names the file.
            throw new IllegalStateException(String.format("Can't load application properties '%s'!", str));
        } finally {
            // Closes the stream whether or not loading worked.
            FileUtils.closeQuietly((Closeable) file);
        }
        return loaded;
    }

    public final String getCrashReportEmail() {
        return properties.getValue("crash-report-email");
    }

    public final LocationTracker getLocationTracker() {
        if (this.locationTracker == null) {
            AppPreferences preferences = getPreferences();
            this.locationTracker = new LocationTracker(this, preferences);
        }
        return locationTracker;
    }

    public final PropertiesConfig getProperties() {
        return properties;
    }

    public final String getVersion() {
        return properties.getString("version", "n/a");
    }

    public final AppPreferences getPreferences() {
        // Wraps the default shared preferences, and the same AppPreferences object is returned on
        // every later call.
        if (this.preferences == null) {
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
            AppPreferences p2 = new AppPreferences(pref);
            preferences = p2;
        }
        return preferences;
    }

    public final boolean isDebug() {
        String val = properties.getValue("debug");
        // Only the exact text "true" counts. "TRUE", "yes" or a missing property all give false.
        Boolean value = val == null ? null : Boolean.valueOf("true".equals(val));

        return value != null ? value : false;
    }

    public final String getUserManualUrl() {
        return properties.getValue("user-manual-url");
    }

    public final String getConverterOfferUrl() {
        return properties.getValue("converter-offer-url");
    }

    public final String getConverterOfferPhone() {
        return properties.getValue("converter-offer-phonenumber");
    }

    private MobileBankingDatabase getHelper() {
        if (this.helper == null) {
            this.helper = new MobileBankingDatabase(this);
        }
        return helper;
    }

    /**
     * synchronized so that threads racing on first use build only one client.
     */
    private synchronized ExchangeClient getServer() {
        if (server == null) {
            String protocolVersion = getProtocolVersion();
            // The message id generator is given the Android id.
            IdGenerator idGenerator = new IdGenerator(AppUtils.getAndroidId(this));
            Serializer serializer = Injector.createDefaultInjector();
            String url = properties.getValue("server-url");
            // The HTTP builder gets the server URL from the properties and the keystore from raw
            // resources. Each request carries the app and protocol versions as headers.
            HttpRequestBuilder builder = new HttpRequestBuilder(getApplicationContext(), url,
                    R.raw.keystore, "12345678", false);
            builder.setHeaders(new MapBuilder().put("mb-app-version", getVersion())
                    .put("mb-protocol-version", getProtocolVersion()).getMap());
            builder.markUsed(true);
            // Without these properties the timeouts are 20000 ms to connect and 180000 ms to read.
            builder.setConnectTimeout(properties.getInt("network-connect-timeout", 20000));
            builder.setSocketTimeout(properties.getInt("network-read-timeout", 180000));
            this.server = new CachingExchangeClient(builder, serializer, idGenerator, protocolVersion);
            // The response cache is a file in the cache directory, which InitTask clears when the
            // app version changes.
            File file = new File(getCacheDir(), "vtb24-server-cache");
            DelegatingSerializer delegatingSerializer = new DelegatingSerializer(serializer);
            FileObjectStorage storage = new FileObjectStorage(file, delegatingSerializer);
            StorageCache cache = new StorageCache(storage);
            server.setCache(cache);
            // The device info provider is created once and attached to the client, so requests can
            // carry device and location details.
            if (deviceInfoProvider == null) {
                deviceInfoProvider = new DeviceInfoProvider(this, getLocationTracker());
            }
            server.setDeviceInfo(deviceInfoProvider);
        }

        return server;
    }

    private String getProtocolVersion() {
        return properties.getString("protocol-version", "n/a");
    }

    /**
     * getServer is synchronized on this same object, so the nested call re-enters the lock and
     * does not block. The Messenger is built once over the one server client.
     */
    public final synchronized MessageSender getRequestExecutor() {
        if (this.requestExecutor == null) {
            Messenger messenger = new Messenger(getServer());
            int defaultReadTimeout = 180000;
            // Uses the same read timeout property as the HTTP builder, so both default to 180000
            // ms.
            messenger.setTimeout(properties.getInt("network-read-timeout", defaultReadTimeout));
            messenger.setListener(new TransportCallbacks(this));
            this.requestExecutor = messenger;
        }
        return requestExecutor;
    }

    public final RequestBuilder getRequestBuilder() {
        // Unlike the cached getters, this returns a new builder on every call. The builder shares
        // the one request executor and is preset with the read timeout, compression on and async
        // sending.
        MessageSender requestExecutor = getRequestExecutor();
        int defaultReadTimeout = 180000;
        RequestBuilder requestBuilder = new RequestBuilder(requestExecutor).timeout(properties.getInt("network-read-timeout", defaultReadTimeout));
        return requestBuilder.params(new SendParams().setCompress(true)).async(true);
    }

    public final SkinManager getSkinManager() {
        if (this.skinManager == null) {
            this.skinManager = new SkinManager(getResources());
            DefaultSkin defaultSkin = new DefaultSkin(getString(R.string.default_skin_name),
                    getString(R.string.default_skin_description));
            // Every skin is registered before activation, so that either a saved id or the default
            // skin's id can be found.
            skinManager.addSkin(defaultSkin);
            skinManager.addSkin(new AssetSkin("holiday", this));
            skinManager.addSkin(new AssetSkin("newyear", this));
            skinManager.addSkin(new AssetSkin("autumn", this));
            skinManager.addSkin(new AssetSkin("spring", this));
            skinManager.addSkin(new AssetSkin("summer", this));
            String skin = getPreferences().getSkin();
            // A saved skin id wins. When none is saved, the default skin's id is looked up and
            // activated.
            if (!TextUtils.isEmpty(skin)) {
                skinManager.activate(skin);
            } else {
                String skinId = skinManager.getSkinId(defaultSkin);
                skinManager.activate(skinId);
            }
        }
        return skinManager;
    }

    public final AddressHistory getSupportFiles() {
        AddressHistory supportFiles = this.supportFiles;
        if (supportFiles == null) {
            // Rooted in the cache directory, the same directory InitTask clears when the version
            // changes.
            AddressHistory addressHistory = new AddressHistory(this.getCacheDir());
            supportFiles = addressHistory;
            this.supportFiles = addressHistory;
        }
        return supportFiles;
    }

    public final void showLogoutConfirmation(Activity activity) {
        // Confirm logs out through LogoutClickListener, and cancel goes to CancelClickListener,
        // which does nothing.
        DialogUtils.showTwoButtonDialog(activity,activity.getText(R.string.telebank_logout), R.string.
                dialog_exit, new LogoutClickListener(this), R.string.dialog_cancel, new CancelClickListener(this));
    }

    /**
     * Marks that data changed.
     */
    public final void setDataChanged(boolean dataChanged) {
        this.dataChanged = dataChanged;
    }

    public final boolean isLoggedIn() {
        return getSession().isLoggedIn();
    }

    public final synchronized UserSession getSession() {
        // Because of synchronized, only one session is created even when threads race. The crash
        // reporter holds this same session object.
        if (this.session == null) {
            this.session = new UserSession();
        }
        return session;
    }

    /**
     * The session is started first because the news registry and offer manager are keyed by the
     * account id it exposes. Each login loads the offers again, with an EmptyCallback.
     */
    public final void onLogin(UserInfo userInfo, LoginResult loginResult) {
        UserSession session = getSession();
        session.start(userInfo, loginResult);

        NewsManager registry = this.getRegistry();
        UserSession session2 = this.getSession();
        registry.setUserKey(session2.getAccountId());
        this.getRegistry().requestUpdate();
        OfferManager userSettings = this.getUserSettings();
        UserSession session3 = this.getSession();
        userSettings.switchUser(session3.getAccountId());
        OfferManager userSettings2 = this.getUserSettings();
        EmptyCallback callback = new EmptyCallback();
        userSettings2.loadOffers(callback);
    }

    final void clearSession() {
        MessageSender requestExecutor = this.getRequestExecutor();
        // The login is read before the session is logged out. The request goes out with an
        // EmptyCallback, and the local session ends right after without looking at the reply.
        LogoutRequest request = new LogoutRequest(this.getSession().getLogin());
        EmptyCallback callback = new EmptyCallback();
        requestExecutor.send(request, callback);
        getSession().logout();
        // Stops the session timer together with the session.
        getSessionTimer().getTimer().stop();
    }

    public final void logout(boolean keepScreens) {
        clearSession();
        // Returns to the main stack with its screens kept.
        this.showMain(true);
    }

    private void navigateTo(String message, boolean keepScreens) {
        NavigationController navigationController = getMainNavigation();
        AlertMessageAction alertMessageAction = new AlertMessageAction(this, message);
        // The alert is registered as a resume listener on the main stack before that stack is
        // shown, so it is already in place when a main screen resumes.
        navigationController.addResumeListener(alertMessageAction);
        showMain(keepScreens);
    }
}
