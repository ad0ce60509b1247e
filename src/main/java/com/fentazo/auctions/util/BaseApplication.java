/*
 * Builds the app-wide services once per process and hands them out through getters. At startup it
 * creates an HTTP client with a disk cache, interceptors and timeouts, two Retrofit APIs behind
 * one adapter, a background job manager, an object cache and the controllers that use them. The
 * order of steps in onCreate matters: later steps read state that earlier ones set up. The class
 * also registers itself for the lifecycle of every activity. It uses those callbacks to track
 * foreground state and the current activity, register or drop a network callback, start or close
 * Sentry, and forward a stored push message as a local broadcast.
 */
package com.fentazo.auctions.util;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.fentazo.auctions.automation.BrandingController;
import com.fentazo.auctions.controller.ArtistsController;
import com.fentazo.auctions.controller.AuctionController;
import com.fentazo.auctions.controller.BidController;
import com.fentazo.auctions.controller.CategoriesController;
import com.fentazo.auctions.controller.FcmManager;
import com.fentazo.auctions.controller.LotController;
import com.fentazo.auctions.controller.SearchController;
import com.fentazo.auctions.controller.UserController;
import com.fentazo.auctions.fcm.FcmDefaultReceiver;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.api.auctions.AuctionsApiServiceAdapter;
import com.fentazo.auctions.svc.api.auctions.AuctionsRetrofitApi;
import com.fentazo.auctions.svc.api.interceptors.AnalyticsInterceptor;
import com.fentazo.auctions.svc.api.interceptors.AuctionsApiCurlInterceptor;
import com.fentazo.auctions.svc.api.interceptors.AuctionsApiRequestInterceptor;
import com.fentazo.auctions.svc.api.interceptors.ErrorInterceptor;
import com.fentazo.auctions.svc.api.timed.TimedAuctionService;
import com.fentazo.auctions.svc.job.GetCurrencyJob;
import com.fentazo.auctions.ui.BrandingActivity;
import com.fentazo.auctions.ui.SplashScreenActivity;
import com.fentazo.auctions.ui.widget.scrollimageswitcher.GlideImageProvider;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.path.android.jobqueue.JobManager;
import com.path.android.jobqueue.network.NetworkUtilImpl;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.SubscriberExceptionEvent;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;
import ui.quantity.BackPressedNotifier;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import converter.ResponseConverterFactory;
import okhttp3.logging.HttpLoggingInterceptor;
import io.sentry.IScopeObserver;
import io.sentry.Scope;
import io.sentry.Sentry;
import io.sentry.SentryOptions;
import io.sentry.android.core.AndroidLogger;
import io.sentry.android.core.SentryAndroid;
import io.sentry.android.core.SentryAndroidOptions;
import com.path.android.jobqueue.config.Configuration;
import com.path.android.jobqueue.log.CustomLogger;
import logging.EventLogger;
import app.platform.PlatformCompat;
import permissions.PermissionHelper;
import shop.ShopManager;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Registers itself in onCreate as the lifecycle listener for all activities, so its own onActivity
 * callbacks run for every activity in the process.
 */
public class BaseApplication extends MultiDexApplication implements Application.ActivityLifecycleCallbacks {

	/**
	 * Assigned in initApiHandler, so it is null until onCreate has reached that step.
	 */
	private AuctionsApiServiceAdapter mAuctionsApiServiceAdapter;
	/**
	 * The controllers below are created in initControllers; their getters return null if called
	 * before onCreate finishes.
	 */
	private UserController mUserController;
	private AuctionController mAuctionController;
	private LotController mLotController;
	private BidController mBidController;
	private FcmManager fcmController;
	private CategoriesController mCategoriesController;
	private ArtistsController mArtistsController;
	private SearchController mSearchController;
	private PermissionHelper mPermissionHelper;

	/**
	 * Stays null when the ObjectCacheWrapper constructor throws IOException; that null is then
	 * passed on to initControllers.
	 */
	private ObjectCacheWrapper mObjectCacheManager;
	private JobManager mJobManager;
	private BrandingController mBrandingController;
	/**
	 * Each lazily created bus is its own EventBus instance, so events posted on it reach only
	 * subscribers registered on that bus.
	 */
	private EventBus mLiveSalesEventBus;
	private EventBus mTimedAuctionSocketEventBus;
	private Auth0Login authLogin;

	/**
	 * Null while the branding or splash screen is the last started activity; isAppInForeground
	 * treats null as not in the foreground.
	 */
	@Nullable
	private Activity currentActivity;

	private OkHttpClient mClient;

	/**
	 * Number of started activities minus stopped ones. Example: A starts (1), B starts (2), A
	 * stops (1), so the app stays in the foreground across the switch.
	 */
	private int activityReferences = 0;
	/**
	 * Set by the last stopped activity, so a stop caused by a configuration change such as
	 * rotation does not mark the app as backgrounded.
	 */
	private boolean isActivityChangingConfigurations = false;

	/**
	 * Set early in onCreate; getAppInstance returns null before that.
	 */
	private static BaseApplication sAppInstance;
	private KeyStoreHelper keyStoreHelper;
	private ShopManager shop;
	private BackPressedNotifier backPressedNotifier;
	/**
	 * Created last in onCreate; onActivityStarted reads it, and that runs only after the
	 * application has been created.
	 */
	private SharedPreferencesHelper sharedPreferences;

	/**
	 * Becomes true when the first activity starts and false when the last one stops, except across
	 * configuration changes.
	 */
	private boolean appIsInForeground = false;
	/**
	 * Written by the network callback and by onActivityDestroyed; while it is false, lifecycle
	 * callbacks try to register the callback.
	 */
	private boolean isNetworkAvailable = false;

	@Override
	public void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		// Installed after super.attachBaseContext so that classes in secondary dex files can be
		// loaded before onCreate runs.
		MultiDex.install(this);
	}

	public EventBus getLiveSalesEventBus() {
		// Created on first request rather than in onCreate, so no bus exists until some code asks
		// for it.
		if (mLiveSalesEventBus == null) {
			EventLogger.log("Initializing LiveSales:EventBus");
			mLiveSalesEventBus = new EventBus();
		}
		return mLiveSalesEventBus;
	}

	public EventBus getTimedAuctionSocketEventBus() {
		if (mTimedAuctionSocketEventBus == null) {
			EventLogger.log("Initializing TimedAuctionSocket:EventBus");
			mTimedAuctionSocketEventBus = new EventBus();
		}
		return mTimedAuctionSocketEventBus;
	}

	public void killTimedSocketService() {
		// The shared started flag is cleared before stopping the service, so a later
		// startTimedSocketServiceIfNeeded can start it again. Nothing happens if the flag says it
		// is not running.
		if (TimedResponseCache.getInstance().isServiceStarted()) {
			TimedResponseCache.getInstance().setServiceStarted(false);
			stopService(new Intent(this, TimedAuctionService.class));
		}
	}

	public AuctionsApiServiceAdapter getApiService() {
		return mAuctionsApiServiceAdapter;
	}

	public UserController getUserController() {
		return mUserController;
	}

	public AuctionController getAuctionController() {
		return mAuctionController;
	}

	public LotController getLotController() {
		return mLotController;
	}

	public BidController getBidController() {
		return mBidController;
	}

	public FcmManager getFcmController() {
		return fcmController;
	}

	public CategoriesController getCategoriesController() {
		return mCategoriesController;
	}

	public ArtistsController getArtistsController() {
		return mArtistsController;
	}

	public SearchController getSearchController() {
		return mSearchController;
	}

	public OkHttpClient getClient() {
		return mClient;
	}

	public ImageLoaderWrapper getImageLoader() {
		// Returns the static loader that onCreate sets up through ImageLoaderWrapper.init.
		return ImageLoaderWrapper.getImageLoader();
	}

	public ObjectCacheWrapper getObjectCacheManager() {
		return mObjectCacheManager;
	}

	public JobManager getJobManager() {
		return mJobManager;
	}

	public Activity getCurrentActivity() {
		return currentActivity;
	}

	public BrandingController getBrandingController() {
		return mBrandingController;
	}

	public final Auth0Login getAuthLogin() {
		return authLogin;
	}

	public final PermissionHelper getPermissionHelper() {
		return mPermissionHelper;
	}

	public final KeyStoreHelper getKeyStoreHelper() {
		return keyStoreHelper;
	}

	public final ShopManager getShop() {
		return shop;
	}

	public BackPressedNotifier getBackPressedNotifier() {
		return backPressedNotifier;
	}

	public SharedPreferencesHelper getSharedPreferences() {
		return sharedPreferences;
	}

	private void createNotificationChannel() {
		// Create the NotificationChannel, but only on API 26+ because
		// the NotificationChannel class is new and not in the support library
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			String name = getString(R.string.app_name);
			// The user-visible channel name comes from the app name resource; PlatformCompat
			// builds the channel itself.
			NotificationChannel channel = PlatformCompat.createAppChannel(name);

			// Register the channel with the system
			NotificationManager notificationManager =
					getSystemService(NotificationManager.class);
			notificationManager.createNotificationChannel(channel);
		}
	}

	/**
	 * Rethrows a {@link de.greenrobot.event.SubscriberExceptionEvent} on the main thread
	 *
	 * @param subscriberExceptionEvent the reported subscriber failure
	 */
	public void onEvent(SubscriberExceptionEvent subscriberExceptionEvent) {
		// A Handler built without arguments posts to the Looper of the thread running onEvent, so
		// the task runs later on that queue, outside the EventBus dispatch.
		new Handler().post(new BackgroundTask(1, subscriberExceptionEvent));
	}

	private void initApiHandler() {
		final OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();

		// Cache configuration.
		final File cacheDir = getCacheDir();
		// 10 * 1024 * 1024 = 10,485,760 bytes (10 MiB) of HTTP response cache in the app cache
		// directory.
		final int cacheSize = 10 * 1024 * 1024;

		// Create services for the Auctions REST API using common http client config.
		JsonParser jsonParser = JsonParser.getInstance();

		HttpLoggingInterceptor logger = new HttpLoggingInterceptor();
		// The FLAG_DEBUGGABLE bit is set only for debuggable builds. There the logger records full
		// headers and bodies; in other builds it records nothing.
		boolean debuggable = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
		logger.setLevel(debuggable ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);

		EventLogger.log("initializing HttpCache %s : %d bytes", cacheDir.getPath(), cacheSize);
		okHttpBuilder.cache(new Cache(cacheDir, cacheSize));

		// Add application specific interceptors
		okHttpBuilder.addInterceptor(new AuctionsApiRequestInterceptor());
		// OkHttp runs application interceptors in the order they are added, so the logger sees
		// each request after AuctionsApiRequestInterceptor has changed it.
		okHttpBuilder.addInterceptor(logger); // enable http logging
		okHttpBuilder.addInterceptor(new AuctionsApiCurlInterceptor());
		okHttpBuilder.addInterceptor(new ErrorInterceptor(jsonParser));
		okHttpBuilder.addInterceptor(new AnalyticsInterceptor());

		// Configure time-outs
		final TimeUnit unit = TimeUnit.SECONDS;
		// Read, write and connect timeouts are all 30 seconds for every call made through this
		// client.
		okHttpBuilder.readTimeout(30, unit);
		okHttpBuilder.writeTimeout(30, unit);
		okHttpBuilder.connectTimeout(30, unit);

		// Finally build the core OkHttpClient
		mClient = okHttpBuilder.build();

		// Build a Retrofit client for the REST API using the OkHttpClient, and some specific configuration
		Retrofit retroFit = new Retrofit.Builder()
				.baseUrl(RESTServerPrefs.getInstance().getServerURL())
				.client(mClient)
				.addConverterFactory(new ResponseConverterFactory())
				.addConverterFactory(jsonParser.getGsonConverterFactory())
				.build();

		// Now create the Retrofit implementation of the Auctions REST API
		AuctionsRetrofitApi apiService = retroFit.create(AuctionsRetrofitApi.class);

		// The KYC upload API shares the same client (cache, interceptors, timeouts) but takes its
		// base URL from DefaultBuildRules. In both builders ResponseConverterFactory comes first,
		// so Retrofit offers each type to it before the Gson converter.
		Retrofit retofitKycUploader = new Retrofit.Builder()
				.baseUrl(DefaultBuildRules.getInstance().getKycUploadUrl())
				.client(mClient)
				.addConverterFactory(new ResponseConverterFactory())
				.addConverterFactory(jsonParser.getGsonConverterFactory())
				.build();

		// Retrofit implementation used for KYC uploads
		AuctionsRetrofitApi apiUploadService = retofitKycUploader.create(AuctionsRetrofitApi.class);

		// Finally create the ApiService adapter
		mAuctionsApiServiceAdapter = new AuctionsApiServiceAdapter(mClient, apiService, apiUploadService, AuthController.getInstance());
	}

	/**
	 * objectCacheManager is null if initPersistence failed; UserController receives it as given.
	 */
	private void initControllers(Context context, JobManager jobManager, ObjectCacheWrapper objectCacheManager) {
		// Controllers initialization
		mUserController = new UserController(context, jobManager, objectCacheManager);

		// Stored user data is loaded only when AuthController reports a registered user, which
		// relies on AuthController.init having run earlier in onCreate.
		if (AuthController.getInstance().isRegistered()) {
			mUserController.loadRegisteredUserData();
		}
		// Fetch currencies in the background
		GetCurrencyJob currencyJob = new GetCurrencyJob();
		// This is the same job manager passed into the method; addJobInBackground queues the
		// currency fetch without blocking startup.
		mUserController.jobManager.addJobInBackground(currencyJob);

		mAuctionController = new AuctionController(jobManager);
		mLotController = new LotController(jobManager);
		mBidController = new BidController(jobManager);
		// FcmManager gets the application context, so it holds no activity.
		fcmController = new FcmManager(getApplicationContext(), jobManager);

		mCategoriesController = new CategoriesController(jobManager);
		mArtistsController = new ArtistsController(jobManager);

		mSearchController = new SearchController(jobManager);

		// Branding and Auth0 login receive the application object itself, which lives as long as
		// the process.
		mBrandingController = new BrandingController(this);
		authLogin = new Auth0Login(this);
	}

	/**
	 * StrictMode policies only log violations. The thread policy applies to the thread that calls
	 * this method, while the VM policy covers the whole process.
	 */
	private void initDeveloperMode() {
		EventLogger.enableDeveloperLogging();
		StrictMode.ThreadPolicy.Builder policyBuilder =
				new StrictMode.ThreadPolicy.Builder()
						.detectDiskReads()
						.detectDiskWrites()
						.detectNetwork()
						.penaltyLog();
		StrictMode.setThreadPolicy(policyBuilder.build());

		StrictMode.VmPolicy.Builder vmPolicyBuilder =
				new StrictMode.VmPolicy.Builder()
						.detectActivityLeaks()
						.detectLeakedSqlLiteObjects()
						.detectLeakedClosableObjects()
						.penaltyLog();
		StrictMode.setVmPolicy(vmPolicyBuilder.build());
	}

	private void initHelpers(Context context) {

		mPermissionHelper = new PermissionHelper(context);
		keyStoreHelper = KeyStoreHelper.getInstance(context);
	}

	/**
	 * Configures and initializes the {@link JobManager} to schedule background tasks
	 */
	private void initJobManager() {
		// Create a new configuration

		Configuration.Builder jobManagerConfig = new Configuration.Builder(this);

		// get the application context
		Context context = getApplicationContext();
		// Routes the job queue's internal logging to EventLogger under the "JobMgr" tag instead of
		// the library's default logger.
		jobManagerConfig.customLogger(new CustomLogger() {
			private static final String LOGGER_TAG = "JobMgr";

			@Override
			public void d(String text, Object... args) {
				EventLogger.tag(LOGGER_TAG).d(text, args);
			}

			@Override
			public void e(Throwable t, String text, Object... args) {
				EventLogger.tag(LOGGER_TAG).e(t, text, args);
			}

			@Override
			public void e(String text, Object... args) {
				// This overload has no throwable, so null is passed to keep the same EventLogger
				// error call.
				EventLogger.tag(LOGGER_TAG).e(null, text, args);
			}

			@Override
			public boolean isDebugEnabled() {
				return false;
			}
		});
		// The job queue keeps between 1 and 3 consumer threads. The load factor of 3 sets how many
		// waiting jobs each consumer should take on before another thread is added, and
		// consumerKeepAlive is the idle time in seconds before an extra consumer may exit.
		jobManagerConfig.minConsumerCount(1);
		jobManagerConfig.maxConsumerCount(3);
		jobManagerConfig.loadFactor(3);
		jobManagerConfig.consumerKeepAlive(60);
		jobManagerConfig.queueFactory(new JobManager.DefaultQueueFactory());
		// Gives the job manager a connectivity check, so jobs that require network can wait until
		// a connection exists.
		jobManagerConfig.networkUtil(new NetworkUtilImpl(context));

		// create the job manager, and assign it.
		mJobManager = new JobManager(this, jobManagerConfig.build());
	}

	/**
	 * Initialise the ObjectCache
	 */
	private void initPersistence(File cacheDir, int cacheSize) {
		// On IOException the error is only logged, and startup goes on with a null object cache.
		try {

			// Only the size is passed in; the wrapper receives the application as its context.
			mObjectCacheManager = new ObjectCacheWrapper(this, cacheSize);

		} catch (IOException e) {
			EventLogger.logError(e, "Failed to initialize ObjectCache.");
		}
	}

	private void applyAppNameTags(Scope scope) {
		// The tag key comes from a string resource and the value is the app name, so each Sentry
		// event carries the app it came from.
		String key = getString(R.string.sentry_tag_app_name); // see strings.xml
		String val = getString(R.string.app_name);

		scope.setTag(key, val);
	}

	private void initSentryFacade() {
		// The scope hook is applied after SentryAndroid.init, so it configures the scope of the
		// SDK that was just initialised.
		SentryOptionsConfigurator cfg = new SentryOptionsConfigurator(2);
		SentryAndroid.init(this, new AndroidLogger(), cfg);
		Sentry.configureScope(new SentryScopeHook(this));
	}

	@Override
	public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
		// Network monitoring starts with the first activity and is retried on later ones while no
		// network has been reported.
		if (!getIsNetworkAvailable()) {
			registerNetwork();
		}
	}

	private ConnectivityManager.NetworkCallback networkCallback = null;

	private void registerNetwork() {
		// Returns early while a callback exists, so the same callback is never registered twice;
		// onActivityDestroyed clears it after unregistering.
		if (networkCallback != null) {
			return;
		}
		// A request from the default builder, without extra capabilities or transports, is used to
		// watch for networks.
		NetworkRequest networkRequest =
				new NetworkRequest.Builder()
						.build();

		if (networkCallback == null) {
			networkCallback = new ConnectivityManager.NetworkCallback() {
				@Override
				public void onAvailable(@NonNull Network network) {
					super.onAvailable(network);
					setNetworkAvailable(true);
				}

				@Override
				public void onLost(@NonNull Network network) {
					super.onLost(network);
					setNetworkAvailable(false);
				}
			};
		}

		ConnectivityManager connectivityManager
				= (ConnectivityManager) getSystemService(
				Context.CONNECTIVITY_SERVICE);

		// Registering an already registered callback is rejected by ConnectivityManager, so
		// registration is skipped above while a callback exists; it is cleared only after
		// unregistering in onActivityDestroyed.
		connectivityManager.registerNetworkCallback(
				networkRequest,
				networkCallback);
	}

	@Override
	public void onActivityStarted(@NonNull Activity activity) {
		// The counter rises before the check, so only the first started activity (count 1) sets
		// the foreground flag, unless a configuration change is in progress.
		++activityReferences;
		if (activityReferences == 1 && !isActivityChangingConfigurations) {
			appIsInForeground = true;
		}

		// Branding and splash screens are never stored, so a push message is not shown while they
		// are in front.
		if (activity.getClass().equals(BrandingActivity.class)
				|| activity.getClass().equals(SplashScreenActivity.class)) {
			currentActivity = null;
		} else {
			currentActivity = activity;

			// We want to show notification if message is coming but
			// application is in foreground
			if (isAppInForeground() && sharedPreferences.contains("push_message")) {
				showPushDataMessageDialog(sharedPreferences.getString("push_message"));
			}
		}
	}

	@Override
	public void onActivityResumed(@NonNull Activity activity) {
		// Resuming retries network registration and restarts Sentry when crash reporting is
		// enabled and the SDK is not running, for example after onActivityDestroyed closed it.
		if (!getIsNetworkAvailable()) {
			registerNetwork();
		}
		if (DefaultBuildRules.getInstance().isCrashReportingEnabled()) {
			if (!Sentry.isEnabled()) {
				configureSentry();
			}
		}
	}

	@Override
	public void onActivityPaused(@NonNull Activity activity) {

	}

	private void configureSentry() {
		// A single-thread executor runs the Sentry setup task off the calling thread. shutdown
		// lets the submitted task finish and then lets the thread end, without blocking.
		ExecutorService executorService = Executors.newSingleThreadExecutor();
		executorService.submit(new BackgroundTask(0, this));
		executorService.shutdown();
	}

	@Override
	public void onActivityStopped(Activity activity) {
		// Captured before decrementing, so a rotation that briefly brings the count to 0 leaves
		// appIsInForeground true.
		isActivityChangingConfigurations = activity.isChangingConfigurations();
		--activityReferences;
		if (activityReferences == 0 && !isActivityChangingConfigurations) {
			appIsInForeground = false;
		}
	}

	@Override
	public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {

	}

	@Override
	public void onActivityDestroyed(@NonNull Activity activity) {
		// Cleanup runs only when the destroyed activity is the one stored as current, which
		// excludes branding and splash screens.
		if (currentActivity != null && currentActivity.equals(activity)) {
			if(networkCallback!=null){
				ConnectivityManager connectMgr = (ConnectivityManager) getSystemService(
						Context.CONNECTIVITY_SERVICE);
				// After unregistering, the flag is set to unavailable and the callback cleared, so
				// the next created or resumed activity registers a fresh one.
				connectMgr.unregisterNetworkCallback(networkCallback);
				setNetworkAvailable(false);
				networkCallback = null;
			}

			if (DefaultBuildRules.getInstance().isCrashReportingEnabled()) {
				if (Sentry.isEnabled()) {
					// Sentry is closed here and reopened by configureSentry on the next resume
					// when crash reporting is enabled.
					Sentry.close();
				}
			}
		}
	}

	private void registerDefaultReceiver() {
		// Listens for the app's push-notification action. It is registered as not exported, so
		// broadcasts from other apps are not delivered to it.
		IntentFilter intentFilter = new IntentFilter("com.fentazo.auctions.numisbalt.PushNotification");
		FcmDefaultReceiver fcmDefaultReceiver = new FcmDefaultReceiver();
		// From API 33 the framework overload with an export flag is used; on older versions
		// ContextCompat applies the same flag.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			this.registerReceiver(fcmDefaultReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			ContextCompat.registerReceiver(this, fcmDefaultReceiver, intentFilter,
					ContextCompat.RECEIVER_NOT_EXPORTED);
		}
	}

	@Override
	public void onCreate() {
		super.onCreate();

		// Registered first so every activity created later in this process reports to this object.
		registerActivityLifecycleCallbacks(this);

		sAppInstance = this;

		// Analytics collection is switched on or off from build rules before any other service
		// starts.
		FirebaseAnalytics.getInstance(this).setAnalyticsCollectionEnabled(
				DefaultBuildRules.getInstance().isUsingFirebaseAnalytics());

		// Must precede initApiHandler, which reads the server URL for the Retrofit base URL.
		RESTServerPrefs.getInstance().init(this);

		// Helpers and AuthController come first because initApiHandler hands AuthController's
		// instance to the API adapter. The job manager and object cache must exist before
		// initControllers receives them.
		initHelpers(getApplicationContext());
		AuthController.init(this);
		initApiHandler();
		initJobManager();
		initPersistence(getCacheDir(), 10 * 1024 * 1024);
		initControllers(getApplicationContext(), mJobManager, mObjectCacheManager);
		// The push receiver and the notification channel are set up only on API 26 and later.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			registerDefaultReceiver();
			createNotificationChannel();
		}
		ImageLoaderWrapper.init(this);
		GlideImageProvider.getInstance().init(this);

		shop = new ShopManager(mUserController);
		backPressedNotifier = new BackPressedNotifier();

		// The preference file that holds pending push data; onActivityStarted checks it for a
		// "push_message" entry.
		sharedPreferences = SharedPreferencesHelper.create(getApplicationContext(),
				"push_notification_data_message");
	}

	public boolean isAppInForeground() {
		// Both conditions are needed: the app must have a started activity, and that activity must
		// be neither the branding nor the splash screen.
		return this.appIsInForeground && currentActivity != null;
	}

	public void showPushDataMessageDialog(String messageData) {
		// A null or empty message sends nothing. Otherwise the text goes out as the "message"
		// extra of a process-local broadcast.
		if (!TextUtils.isEmpty(messageData)) {
			Intent localIntent = new Intent();
			localIntent.setAction("data_push_notification_event");
			localIntent.putExtra("message", messageData);
			LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(localIntent);
		}
	}

	public void startTimedSocketServiceIfNeeded() {
		// Is there a websocket to start?
		String url = getUserController().getTimedWebsocketUrl(BaseApplication.this);
		EventLogger.log("Timed Websocket url: %s", url);

		// An empty URL is only logged here; the next condition then skips starting the service.
		if (TextUtils.isEmpty(url)) {
			EventLogger.log("No websocket url, TimedAuctionService will not start");
		}

		// The started flag is set before startService, so a second call during startup cannot
		// start the service twice.
		if (!TextUtils.isEmpty(url) && !TimedResponseCache.getInstance().isServiceStarted()) {
			EventLogger.log("Starting TimedAuctionService");
			TimedResponseCache.getInstance().setServiceStarted(true);
			Intent timedAuctionService = new Intent(BaseApplication.this, TimedAuctionService.class);
			timedAuctionService.putExtra(TimedAuctionService.EXTRA_URL, url);
			try {
				startService(timedAuctionService);
			} catch (IllegalStateException e) {
				// Starting a service can throw IllegalStateException while the app is not allowed
				// to start one, for example in the background. The app then restarts from the
				// branding screen in a fresh task instead of crashing. The started flag is reset
				// so a later call can start the service again.
				TimedResponseCache.getInstance().setServiceStarted(false);
				Intent intent = new Intent(this, BrandingActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
						Intent.FLAG_ACTIVITY_CLEAR_TASK);
				this.startActivity(intent);
			}
		}
	}

	public static void applySentryTags(BaseApplication application, Scope scope) {
		// Static bridges such as this one let code outside the class reach the private Sentry and
		// subscriber-error helpers.
		application.applyAppNameTags(scope);
	}

	public static void setSentryDsn(SentryAndroidOptions options) {
		configureDsn(options);
	}

	public static void initSentry(BaseApplication application) {
		application.initSentryFacade();
	}

	public static void rethrowSubscriberException(SubscriberExceptionEvent subscriberExceptionEvent) {
		throwSubscriberException(subscriberExceptionEvent);
	}

	public static BaseApplication get(Context context) {
		// Casts the application context, so it only works while the process application is a
		// BaseApplication; any other type throws ClassCastException.
		return (BaseApplication) context.getApplicationContext();
	}

	public static BaseApplication getAppInstance() {
		return sAppInstance;
	}

	private static void configureDsn(SentryAndroidOptions options) {
		options.setDsn(DefaultBuildRules.getInstance().getApiSentryKey());
	}

	private static void throwSubscriberException(SubscriberExceptionEvent subscriberExceptionEvent) {
		// The subscriber's throwable becomes the cause of an unchecked exception, which ends the
		// thread it is thrown on unless something catches it.
		throw new RuntimeException(subscriberExceptionEvent.throwable);
	}

	public boolean getIsNetworkAvailable() {
		// Reflects the latest network callback event, or false after onActivityDestroyed has
		// unregistered the callback.
		return isNetworkAvailable;
	}

	public void setNetworkAvailable(boolean networkAvailable) {
		isNetworkAvailable = networkAvailable;
	}
}
