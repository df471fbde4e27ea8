/*
 * Sets up the app's services when the process starts and then holds the state shared across
 * screens, reached through the static instance. onCreate sets up Firebase, reads every ad unit ID
 * from resources, builds a GlobalConfig and hands it to AdManager, starts Adjust, app-open ads and
 * the Facebook SDK, launches a startup coroutine and resolves a colour palette. The room methods
 * build JSON payloads and emit them through the shared SocketHolder as "joinRoom", "leaveRoom" or
 * "sendMessage" events, keeping the room code in both a field and the "room_code" preference. The
 * static helpers change window chrome and locale for whichever activity calls them. The fields are
 * filled by onCreate, so other methods should run only after it.
 */
package com.lanmefen.lockscreendrawing.lockscreendraw;

import app.ads.AppOpenAdManager;
import app.ads.AppStats;

import ads.AdActivityCallbacks;
import ads.AdManager;
import ads.InterstitialCallback;

import adconfig.AdjustSettings;
import adconfig.GlobalConfig;

import ads.AdInstance;

import api.ApiClientHolder;

import config.AppConfig;

import app.ads.AdLoadCallback;
import app.ads.StartupInitializer;

import app.callbacks.DrawingEventHandler;

import adconfig.AdjustEventLogger;
import adconfig.AdjustTracking;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.Dispatchers;

import emitter.SocketEmitter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;


import insets.InsetsHelper;

import members.LeaveRoomCallback;

import app.drawing.model.DeviceDrawingDataModel;
import app.drawing.model.DeviceStickerPosition;
import app.drawing.model.DrawingDataModel;
import app.drawing.model.DrawingPathCommandModel;
import app.drawing.model.StickerViewPosition;

import prefs.AppPreferences;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.RemoteConfigComponent;

import room.RoomCheckCallback;
import room.RoomExitCallback;

import socket.SocketHolder;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import androidx.appcompat.app.AppCompatActivity;

import app.utils.AppUtils;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import base.BaseApplication;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import api.RoomApiCallback;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.LogLevel;
import prefs.PreferenceStore;
import com.facebook.FacebookSdk;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lanmefen.lockscreendrawing.lockscreendraw.activity.DrawTogetherActivity;
import com.lanmefen.lockscreendrawing.lockscreendraw.activity.SplashActivity;

import io.socket.client.Socket;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.UninitializedPropertyAccessException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Main application class for managing app-wide functionalities such as ads, analytics, and fullscreen handling.
 *
 * Responsibilities include:
 * - Initializing Firebase, AdManager, Socket connection.
 * - Managing fullscreen immersive modes.
 * - Setting language dynamically.
 * - Log Firebase events.
 */
public final class MyApplication extends BaseApplication {

    /**
     * Log tag for this class, the simple class name "MyApplication".
     */
    private static final String TAG = MyApplication.class.getSimpleName();

    /**
     * Set at the start of onCreate and null before it; showExitAd and showSplashInterstitial read
     * their ad IDs through this reference rather than through this.
     */
    public static MyApplication instance;

    /**
     * File name for a saved drawing screenshot; nothing in this class writes it.
     */
    public final String screenshotFileName = "drawingScreenshot.png";

    /**
     * When set, joinRoom finishes this activity after switching rooms.
     */
    public DrawTogetherActivity drawActivity;

    public AdInstance splashAdCallback;
    public AdInstance resumeAdCallback;

    /**
     * Timeout of 30,000 ms, that is 30 seconds.
     */
    public final long timeoutMillis = 30_000L;

    /**
     * Filled from the app_open_ad_id resource in onCreate; empty until then.
     */
    public String appOpenAdId = "";
    public String interSplashAdId = "";

    /**
     * Obtained in onCreate; logFirebaseEvent obtains it again if it is still null.
     */
    public FirebaseAnalytics firebaseAnalytics;

    /**
     * Created in onCreate with the argument 20. Every emit in this class is skipped while it is
     * null.
     */
    public SocketHolder socketManager;
    /** The same holder as socketManager, under the name the drawing screen's callbacks read. */
    public SocketHolder socketHolder;
    public AppConfig appConfig;

    public Integer memberCount = 0;
    /** Counts taps that open further screens (settings, QR scanner), like memberCount. */
    public Integer adCounter = 0;
    /**
     * True while a room code read from a QR code waits in pendingJoinCode: the connect screens
     * then ask the server about that code and offer to join it.
     */
    public boolean isAppOpenAdShown;
    /**
     * Starting brush size; nothing in this class changes it.
     */
    public int brushSize = 50;
    public boolean isSocketConnected;
    public SplashActivity splashActivity;

    public int expandedHowToUseRow;
    /**
     * Raw list that onCreate fills with 12 resolved colour ints, in the order of the light_*
     * resources listed there.
     */
    public final ArrayList colorList = new ArrayList();
    /**
     * Raw lists that this class never reads or writes.
     */
    public final ArrayList undoActions = new ArrayList();
    public final ArrayList redoActions = new ArrayList();
    /**
     * The Firebase Remote Config instance for the default namespace, taken in onCreate.
     */
    public FirebaseRemoteConfig appComponent;

    /**
     * Loaded from the "room_code" preference in onCreate and replaced by joinRoom.
     * saveUserDeviceId reads this field, but handleExitRoom, saveDrawingPath, saveSticker and
     * removeSticker read the preference instead.
     */
    public String roomCode = "";
    public String pendingJoinCode = "";
    public boolean isReady = true;
    /**
     * Observable slots that screens watch. showExitAd posts null to exitAdLiveData when the exit
     * ad is switched off.
     */
    public final MutableLiveData<Object> splashAdLiveData = new MutableLiveData<>();
    public final MutableLiveData<Object> resumeAdLiveData = new MutableLiveData<>();
    public final MutableLiveData<Object> socketStateLiveData = new MutableLiveData<>();
    public final MutableLiveData<Object> userLiveData = new MutableLiveData<>();
    public final MutableLiveData<Object> drawingLiveData = new MutableLiveData<>();
    public final MutableLiveData<Object> stickerLiveData = new MutableLiveData<>();
    public final MutableLiveData<Object> exitAdLiveData = new MutableLiveData<>();
    public final MutableLiveData<Object> messageLiveData = new MutableLiveData<>();
    public final MutableLiveData<Object> memberLiveData = new MutableLiveData<>();
    // Native-ad slots of app.ads.AdLoadCallback, by mode: 0 the exit dialog, 10/5 onboarding page
    // one, 11/6 page two, 12/7 page three (the LiveData their screens observe); 3 and 8/9 have no
    // screen yet.
    public final MutableLiveData<Object> optionalNativeAd = exitAdLiveData;
    /**
     * These three fields are the same objects as socketStateLiveData, userLiveData and
     * drawingLiveData, not copies. A value posted under either name reaches the observers of both.
     */
    public final MutableLiveData<Object> smallNativeAd = socketStateLiveData;
    public final MutableLiveData<Object> mediumNativeAd = userLiveData;
    public final MutableLiveData<Object> bannerNativeAd = drawingLiveData;
    /**
     * Unlike the aliased slots above, these two are separate LiveData instances.
     */
    public final MutableLiveData<Object> fullScreenNativeAd = new MutableLiveData<>();
    public final MutableLiveData<Object> largeNativeAd = new MutableLiveData<>();
    /**
     * Starts at -1; nothing in this class sets it.
     */
    public int selectedColorIndex = -1;
    public String lastRoomCode = "";
    /**
     * Ad unit IDs, each read once from string resources in onCreate.
     */
    public String nativeAdIdLangOne;
    public String nativeAdIdLangSecond;
    public String nativeAdIdLangSecondHighFloor;
    public String nativeAdIdLangSecondAllPrice;
    public String nativeAdIdOnboarding;
    public String nativeAdIdOnboardingSecond;
    public String nativeAdIdOnboardingThird;
    public String nativeAdIdExitDialog;
    public String nativeAdIdStartScreen;
    public String nativeFullScreenAdId1;
    public String nativeFullScreenAdId2;
    public String collapsibleBannerAdId;
    public String bannerAdIdSplashScreen;
    public String bannerAdIdDrawScreen;
    public String bannerAdIdHomeScreen;
    public String interAdIdHomeScreen;
    public String interAdIdStartScreen;
    /** The interstitial the start screen loads for the home screen (the home screen's unit). */
    public String interstitialAdId;
    /** Counts the taps on ad-gated actions of the background screen. */
    public app.tracking.ActionTracker actionTracker = new app.tracking.ActionTracker();
    /**
     * Set in onCreate; getPrefManager throws if it is read before then.
     */
    public AppPreferences prefManager;

    public MyApplication() {
    }

    /**
     * Called when the application is starting. Sets up various components, configurations, and initializes important services.
     */
    @Override
    public final void onCreate() {
        // The base class's onCreate runs first, then instance is set, so code started later in
        // this method can use MyApplication.instance.
        super.onCreate();
        instance = this;

        Log.e(TAG, "onCreate: called");

        Log.e("splashInit", "MyApplication -> onCreate -> called :::");

        // Both socket fields point at one holder, so code using either name sees the same
        // connection.
        socketManager = new SocketHolder(20);
        socketHolder = socketManager;

        AppPreferences tagForPrefValue = AppPreferences.getInstance(this);
        this.prefManager = tagForPrefValue;

        PreferenceStore roomPrefs = PreferenceStore.getInstance(this);
        // The code saved in the last session, read with "" as the default. A null result is still
        // mapped to "" so roomCode is never null.
        String savedRoomCode = roomPrefs.sharedPreferences.getString("room_code", "");

        roomCode = savedRoomCode == null ? "" : savedRoomCode;

        // FirebaseApp has to be initialised before Analytics and Remote Config ask it for
        // instances just below.
        FirebaseApp.initializeApp(this);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        RemoteConfigComponent component = FirebaseApp.getInstance().get(RemoteConfigComponent.class);

        appComponent = component.get(RemoteConfigComponent.DEFAULT_NAMESPACE);

        this.appOpenAdId = getString(R.string.app_open_ad_id);

        this.interSplashAdId = getString(R.string.inter_splash_ad_id);

        getString(R.string.app_open_ad_id_resume);

        // Other Admob Ids
        nativeAdIdLangOne = getString(R.string.admob_native_ad_id_for_lang_one);
        nativeAdIdLangSecond = getString(R.string.admob_native_ad_id_for_lang_second);
        nativeAdIdLangSecondHighFloor = getString(R.string.admob_native_ad_id_for_lang_second_high_floor);
        nativeAdIdLangSecondAllPrice = getString(R.string.admob_native_ad_id_for_lang_second_all_price);
        nativeAdIdOnboarding = getString(R.string.admob_native_ad_id_for_onbording_screen);
        nativeAdIdOnboardingSecond = getString(R.string.admob_native_ad_id_for_onbording_screen_second);
        nativeAdIdOnboardingThird = getString(R.string.admob_native_ad_id_for_onbording_screen_third);
        nativeFullScreenAdId1 = getString(R.string.native_full_screen_1);
        nativeFullScreenAdId2 = getString(R.string.native_full_screen_2);
        collapsibleBannerAdId = getString(R.string.admob_collaps_banner_all_screen);
        bannerAdIdSplashScreen = getString(R.string.admob_banner_splash_screen);
        bannerAdIdDrawScreen = getString(R.string.admob_banner_draw_screen);
        bannerAdIdHomeScreen = getString(R.string.admob_banner_home_screen);
        nativeAdIdStartScreen = getString(R.string.admob_native_ad_id_for_start_screen);
        interAdIdHomeScreen = getString(R.string.admob_int_id_for_home_screen);
        interAdIdStartScreen = getString(R.string.admob_int_id_for_start_screen);
        // The generic interstitial ID reuses the home-screen unit rather than a separate resource.
        interstitialAdId = interAdIdHomeScreen;
        nativeAdIdExitDialog = getString(R.string.admob_native_ad_id_for_exit_dilog);

        // ------------------------------------------

        // 1. Create config class instance
        GlobalConfig config = new GlobalConfig();

        // 2. Set all properties
        config.isDebug = false;

        // Empty list, so no test devices are registered with AppStats.
        config.testDevices = new ArrayList<>();
        // Overwritten to true further down, so the app-open branch below does run.
        config.appOpenEnabled = false;
        // A fixed token here; it is replaced by the facebook_client_token resource before the
        // Facebook SDK reads it.
        config.facebookClientToken = "client_token";
        // 3. Initialize GamAdConfig

        config.isDebug = false;

        config.application = this;

        // Stored on the application (the field is not declared in this class) so that later steps
        // read the same config object.
        globalConfig = config;

        // 4. Set AdjustSettings object
        String adjustToken = getString(R.string.adjust_token);

        // Create AdjustSettings object and store in a new variable
        AdjustSettings adjustSettings = new AdjustSettings();
        // Adjust is switched on with the token from resources, and the custom target and secret
        // are empty strings.
        adjustSettings.customTarget = "";
        adjustSettings.customSecret = "";
        adjustSettings.enabled = true;
        adjustSettings.appToken = adjustToken;

        // Assign it to our GlobalConfig instance
        globalConfig.adjustSettings = adjustSettings;

        // This value, not the fixed one set above, is what FacebookSdk.setClientToken receives.
        globalConfig.facebookClientToken = getString(R.string.facebook_client_token);

        String tiktokToken = getString(R.string.tiktok_token);
        // The TikTok token is kept both statically and on the config instance
        GlobalConfig.sharedTiktokToken = tiktokToken;
        globalConfig.tiktokToken = tiktokToken;

        // This resource ID ends up as appResumeAdId on AppOpenAdManager in step 6.
        globalConfig.resumeAdId = getString(R.string.app_open_ad_id_resume);

        // With this flag true, the app-open setup in step 6 runs on every start.
        globalConfig.appOpenEnabled = true;

        // 5. Initialize AdManager with the config
        AdManager manager = AdManager.getInstance();

        GlobalConfig adConfig = globalConfig;
        // Fails fast rather than handing AdManager a null config.
        if (adConfig == null) {
            throw new RuntimeException("Cant not set GamAdConfig null");
        }
        // AdManager keeps both the application and the config; the Adjust block below reads the
        // application back through manager.config.
        manager.application = this;
        manager.config = adConfig;

        AdjustSettings configuredAdjust = adConfig.adjustSettings;
        // Missing Adjust settings count as disabled. Here enabled is true, so the block always
        // runs.
        if (configuredAdjust == null ? Boolean.FALSE : configuredAdjust.enabled) {
            AdjustTracking.enabled = true;
            Boolean buildDebug = adConfig.isDebug;
            String appToken = (String) adConfig.adjustSettings.appToken;
            Log.d("DemoAdjust", "Attribution: buildDebug " + buildDebug);
            String environment;
            // The environment follows isDebug. Since isDebug is false, Adjust starts in
            // "production"; only isDebug true would pick "sandbox".
            if (buildDebug) {
                environment = "sandbox";
            } else {
                environment = "production";
            }
            Log.d("DemoAdjust", "Attribution: environment".concat(environment));
            Application adjustApplication = manager.config.application;
            AdjustConfig adjustConfig = new AdjustConfig(adjustApplication, appToken, environment);
            // Verbose logging, preinstall tracking, background sending and five result listeners
            // are all set on the config before initSdk receives it.
            adjustConfig.setLogLevel(LogLevel.VERBOSE);
            adjustConfig.enablePreinstallTracking();
            adjustConfig.setOnAttributionChangedListener(new AdjustEventLogger());
            adjustConfig.setOnEventTrackingSucceededListener(new AdjustEventLogger());
            adjustConfig.setOnEventTrackingFailedListener(new AdjustEventLogger());
            adjustConfig.setOnSessionTrackingSucceededListener(new AdjustEventLogger());
            adjustConfig.setOnSessionTrackingFailedListener(new AdjustEventLogger());
            adjustConfig.enableSendingInBackground();
            Adjust.initSdk(adjustConfig);
            // AdActivityCallbacks is registered only inside this Adjust branch.
            manager.config.application.registerActivityLifecycleCallbacks(new AdActivityCallbacks());
        }

        // Passes the empty test-device list and the TikTok token to AppStats.
        AppStats.getInstance().init(this, adConfig.testDevices, adConfig.tiktokToken);

        // 6. Initialize AppOpenAdManager when app open ads are enabled
        if (adConfig.appOpenEnabled) {
            AppOpenAdManager appOpenManager = AppOpenAdManager.getInstance();
            Application application = adConfig.application;
            String resumeAdId = adConfig.resumeAdId;
            // The manager is marked initialised and not showing, then hears both activity
            // callbacks and process start/stop through ProcessLifecycleOwner. The resume ad ID is
            // stored last.
            appOpenManager.isInitialized = true;
            appOpenManager.isShowingAd = false;
            appOpenManager.application = application;
            application.registerActivityLifecycleCallbacks(appOpenManager);
            ProcessLifecycleOwner.get().getLifecycle().addObserver(appOpenManager);
            appOpenManager.appResumeAdId = resumeAdId;
        }

        // The client token is set before sdkInitialize so the SDK starts with it.
        FacebookSdk.setClientToken(adConfig.facebookClientToken);
        FacebookSdk.sdkInitialize(this);

        // Marks ads as ready (not loading, initialised) once the SDKs above are set up.
        AppStats.getInstance().adsLoading = false;
        AppStats.getInstance().adsInitialized = true;

        AppOpenAdManager appOpenAdManager = AppOpenAdManager.getInstance();
        Log.d("AppOpenManager", "disableAppResumeWithActivity: ".concat(SplashActivity.class.getName()));
        // SplashActivity is added to the disabled set so a resume ad does not show over the splash
        // screen.
        appOpenAdManager.disabledActivities.add(SplashActivity.class);

        // Fire-and-forget work on the IO dispatcher in a new scope that is not tied to any
        // lifecycle; onCreate does not wait for it. The second argument to StartupInitializer is
        // null.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartupInitializer(this, null));

        // Initialize a list of colors (color resource IDs)
        List<Integer> colors = Arrays.asList(
                R.color.light_pink,
                R.color.light_blue,
                R.color.light_cyan,
                R.color.light_lavender,
                R.color.light_rose,
                R.color.light_apricot,
                R.color.light_coral,
                R.color.light_peach,
                R.color.light_periwinkle,
                R.color.light_tan,
                R.color.light_salmon,
                R.color.light_lime
        );


        // Populate the colorList with resolved color values
        for (Number colorResId : colors) {
            // Resolves each resource ID to a colour int using the two-argument getColor with a
            // null theme.
            int resolvedColor = getResources().getColor(colorResId.intValue(), null);
            colorList.add(Integer.valueOf(resolvedColor));
        }

    }

    /**
     * Accessor that throws UninitializedPropertyAccessException instead of returning null when
     * onCreate has not set prefManager yet.
     */
    public final AppPreferences getPrefManager() {
        AppPreferences appPreferences = this.prefManager;
        if (appPreferences != null) {
            return appPreferences;
        }
        throw new UninitializedPropertyAccessException("lateinit property prefForTagValue has not been initialized");
    }

    /**
     * Sends {"roomCode": <current roomCode>} to the getRoomData endpoint asynchronously. The
     * result reaches act through RoomApiCallback (mode 0), after this method has returned.
     */
    public final void getRoomMembersCount(final Function1 act) {

        JsonObject getRoomDataJsonObject = new JsonObject();
        getRoomDataJsonObject.addProperty("roomCode", roomCode);

        Log.e(TAG, "getRoomMembersCount --> getRoomDataJsonObject = " + getRoomDataJsonObject);

        ApiClientHolder.getApi(this).getRoomData(getRoomDataJsonObject).enqueue(new RoomApiCallback(act, 0));
    }


    //////////////////   ROOM Management Code    ////////////////////

    public final void handleExitRoom(Activity context, RoomExitCallback onExit) {
        // The replacement room code is 6 characters drawn from these 62 letters and digits.
        int RANDOM_STRING_LENGTH = 6;
        final String ALLOWED_CHARACTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

        // Does nothing at all if the activity is finishing or already destroyed, so neither the
        // leave event nor the new code is sent.
        if (!context.isFinishing() && !context.isDestroyed()) {
            // The device is identified by its ANDROID_ID, the same key used as userCode by every
            // join and leave payload here.
            String deviceId = Settings.Secure.getString(context.getContentResolver(), "android_id");

            PreferenceStore prefs = PreferenceStore.getInstance(context);

            // The room being left is read from preferences, not from the roomCode field.
            String exitRoomCode = prefs.sharedPreferences.getString("room_code", "");

            String socketId;
            Socket socket;
            // socketId is null when there is no holder or no socket. org.json's put drops a key
            // whose value is null, so the payload then has no socketId at all.
            if (socketManager != null && (socket = (Socket) socketManager.socket) != null) {
                socketId = socket.id();
            } else {
                socketId = null;
            }

            Log.e(TAG, "handleExitRoom -> socketId : " + socketId);

            org.json.JSONObject leaveUserJSONObject = new JSONObject();
            try {
                leaveUserJSONObject.put("userCode", deviceId);
                leaveUserJSONObject.put("roomCode", exitRoomCode);
                leaveUserJSONObject.put("socketId", socketId);

            } catch (JSONException e) {
                // A JSONException is rethrown unchanged as an unchecked throw; the same pattern is
                // used by every payload builder below.
                throw sneakyThrow(e);
            }

            // The leave event goes out first; a fresh code is then generated and checked.
            if (socketManager != null) {
                SocketEmitter.emit(leaveUserJSONObject, "toString(...)", socketManager, "leaveRoom");
            }

            // RoomCheckCallback (mode 1) gets the preferences and onExit so it can act on the
            // outcome of the check.
            RoomCheckCallback roomListener = new RoomCheckCallback(this, prefs, onExit, 1);

            // Passes the length, the alphabet and a first random candidate to
            // AppUtils.checkRoomCode, which reports to roomListener.
            AppUtils.checkRoomCode(
                    RANDOM_STRING_LENGTH,
                    this,
                    ALLOWED_CHARACTERS,
                    AppUtils.randomString(RANDOM_STRING_LENGTH, ALLOWED_CHARACTERS),
                    roomListener
            );
        }
    }


    /**
     * Any exception from Analytics is printed and swallowed, so logging never breaks the caller.
     */
    public final void logFirebaseEvent(Bundle params, String event) {
        try {
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent(event, params);
            } else {
                // If onCreate has not set the field, the instance is fetched here and kept for
                // later calls.
                firebaseAnalytics = FirebaseAnalytics.getInstance(this);
                firebaseAnalytics.logEvent(event, params);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }


    /**
     * Emits "joinRoom" for the current roomCode field with isNotify false. For example, userCode
     * X, roomCode "ab12CD" and a connected socket S give
     * {"userCode":X,"roomCode":"ab12CD","socketId":S,"isNotify":false}.
     */
    public final void saveUserDeviceId(ContextWrapper act) {

        String deviceId = Settings.Secure.getString(act.getContentResolver(), "android_id");

        String socketId;
        Socket socket;
        if (socketManager != null && (socket = (Socket) socketManager.socket) != null) {
            socketId = socket.id();
        } else {
            socketId = null;
        }

        Log.e(TAG, "saveUserDeviceId socketId : " + socketId);

        org.json.JSONObject joinUserJSONObject = new JSONObject();
        try {
            joinUserJSONObject.put("userCode", deviceId);
            joinUserJSONObject.put("roomCode", roomCode);
            joinUserJSONObject.put("socketId", socketId);
            joinUserJSONObject.put("isNotify", false);

        } catch (JSONException e) {
            throw sneakyThrow(e);
        }

        Log.e(TAG, "saveUserDeviceId --> joinUserJSONObject = " + joinUserJSONObject);

        if (socketManager != null) {
            SocketEmitter.emit(joinUserJSONObject, "toString(...)", socketManager, "joinRoom");
        }
    }

    /**
     * Called once this device has its own room code (new or replaced): makes sure the socket is
     * connecting and joins the room (without notifying the other members).
     */
    public final void connectSocket(ContextWrapper activity) {
        if (socketManager != null) {
            // connect is called on the holder before the join event is emitted.
            socketManager.connect();
        }
        saveUserDeviceId(activity);
    }

    /**
     * Sends one finished path to the room as a "drawings" message and then passes the wrapped data
     * to act.
     */
    public final void saveDrawingPath(DrawTogetherActivity ctx, DrawingDataModel drawingData, DrawingEventHandler act) {
        String deviceId = Settings.Secure.getString(ctx.getContentResolver(), "android_id");


        // Finds the first command whose type equals the moveto string resource and whose point is
        // exactly (0,0).
        DrawingPathCommandModel firstMoveToWithZeroXAndY = drawingData.getCommands().stream()
                .filter(command -> Objects.equals(command.getType(), ctx.getString(R.string.moveto)) && command.getX() == 0 && command.getY() == 0)
                .findFirst()
                .orElse(null);

        // When such a command exists, the whole path is dropped: nothing is sent and act is not
        // called. For example, [moveto(0,0), lineto(10,5)] is skipped, while [moveto(3,0),
        // lineto(10,5)] is sent.
        if (firstMoveToWithZeroXAndY != null) {
            Log.e(TAG, "saveDrawingPathToFirebase --> moveToCommand --> Skipping addition to Firebase: moveTo command with x=0.0 and y=0.0 detected.");
        } else {

            DeviceDrawingDataModel deviceDrawingData = new DeviceDrawingDataModel(deviceId, drawingData);

            // The path and device ID become a JSON string. That string is later stored as text
            // inside the inner object, and the inner object is stored as text in "message", so the
            // receiver has to parse twice.
            String jsonList = new Gson().toJson(deviceDrawingData);

            PreferenceStore prefs = PreferenceStore.getInstance(this);
            // The target room comes from the "room_code" preference.
            String currentRoomCode = prefs.sharedPreferences.getString("room_code", "");

            org.json.JSONObject jsonObj = new org.json.JSONObject();
            try {
                jsonObj.put("key", currentRoomCode);
                jsonObj.put("type", "drawings");
                jsonObj.put("data", jsonList);
            } catch (JSONException e) {
                throw sneakyThrow(e);
            }

            org.json.JSONObject mainJSONObject = new org.json.JSONObject();
            try {
                mainJSONObject.put("roomCode", currentRoomCode);
                mainJSONObject.put("message", jsonObj.toString());
            } catch (JSONException e) {
                throw sneakyThrow(e);
            }

            Log.e("DrawTogetherActivity", "listenServerEvents -> mainJSONObject = " + mainJSONObject);

            if (socketManager != null) {
                SocketEmitter.emit(mainJSONObject, "toString(...)", socketManager, "sendMessage");
            }

            // Called after the emit attempt, even when socketManager is null and nothing was sent.
            act.invoke(deviceDrawingData);
        }
    }

    /**
     * Sends a "sticker" message carrying the sticker's tag, the device ID and its position, with
     * the same nested layout as saveDrawingPath. Unlike that method it takes no callback.
     */
    public final void saveSticker(Context ctx, StickerViewPosition stickerPosition) {
        String deviceId = Settings.Secure.getString(ctx.getContentResolver(), "android_id");

        DeviceStickerPosition deviceStickerPosition = new
                DeviceStickerPosition(stickerPosition.getTag(), deviceId, stickerPosition);

        String jsonList = new Gson().toJson(deviceStickerPosition);

        PreferenceStore prefs = PreferenceStore.getInstance(this);
        String currentRoomCode = prefs.sharedPreferences.getString("room_code", "");

        org.json.JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("key", currentRoomCode);
            jsonObj.put("type", "sticker");
            jsonObj.put("data", jsonList);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }

        org.json.JSONObject mainJSONObject = new org.json.JSONObject();
        try {
            mainJSONObject.put("roomCode", currentRoomCode);
            mainJSONObject.put("message", jsonObj.toString());
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }

        if (socketManager != null) {
            SocketEmitter.emit(mainJSONObject, "toString(...)", socketManager, "sendMessage");
        }

    }

    /**
     * Sends a "RemoveSticker" message whose data is the bare tag string, not JSON. act always runs
     * afterwards, whether or not a socket holder exists.
     */
    public final void removeSticker(String stickerTag, Function0 act) {

        PreferenceStore prefs = PreferenceStore.getInstance(this);
        String currentRoomCode = prefs.sharedPreferences.getString("room_code", "");

        org.json.JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("key", currentRoomCode);
            jsonObj.put("type", "RemoveSticker");
            jsonObj.put("data", stickerTag);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }

        org.json.JSONObject mainJSONObject = new JSONObject();
        try {
            mainJSONObject.put("roomCode", currentRoomCode);
            mainJSONObject.put("message", jsonObj.toString());
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }

        if (socketManager != null) {
            SocketEmitter.emit(mainJSONObject, "toString(...)", socketManager, "sendMessage");
        }

        act.invoke();
    }

    /**
     * Switches this device from its current room to joinRoomCode and tells the server, with
     * notification to the members.
     */
    public final void joinRoom(AppCompatActivity context, String joinRoomCode, boolean needToUseQrFirebaseEvent) {
        Log.e(TAG, "roomCode for leave room = " + roomCode);
        Log.e(TAG, "code for join room = ".concat(joinRoomCode));

        // The old code is captured before it is overwritten, so LeaveRoomCallback (mode 2) gets
        // the room being left, even though the member count arrives later.
        String previousRoomCode = roomCode;
        getRoomMembersCount(new LeaveRoomCallback(2, this, previousRoomCode));

        // The field and the "room_code" preference are both updated before the join payload is
        // built, so the payload carries the new code.
        roomCode = joinRoomCode;

        PreferenceStore prefs = PreferenceStore.getInstance(context);
        prefs.putString("room_code", joinRoomCode);

        String socketId;
        Socket socket;
        if (socketManager != null && (socket = (Socket) socketManager.socket) != null) {
            socketId = socket.id();
        } else {
            socketId = null;
        }

        Log.e(TAG, "joinRoom socketId : " + socketId);

        org.json.JSONObject joinUserJSONObject = new JSONObject();
        String deviceId = Settings.Secure.getString(context.getContentResolver(), "android_id");
        try {
            joinUserJSONObject.put("userCode", deviceId);
            joinUserJSONObject.put("roomCode", roomCode);
            joinUserJSONObject.put("socketId", socketId);
            // isNotify is true here, unlike saveUserDeviceId.
            joinUserJSONObject.put("isNotify", true);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }

        Log.e(TAG, "joinUserJSONObject = " + joinUserJSONObject);

        if (socketManager != null) {
            SocketEmitter.emit(joinUserJSONObject, "toString(...)", socketManager, "joinRoom");
        }

        // The analytics event name depends on whether the code came from a QR scan
        // ("connect_qr_success") or was typed in ("connect_type_success").
        if (needToUseQrFirebaseEvent) {
            logFirebaseEvent(new Bundle(), "connect_qr_success");

            Log.e("EventRegister", "JoinFriendsRoomActivity --> btnJoin --> connect_qr_success");
        } else {
            logFirebaseEvent(new Bundle(), "connect_type_success");

            Log.e("EventRegister", "JoinFriendsRoomActivity --> btnJoin --> connect_type_success");
        }

        // Finishing the drawing screen makes its next start load the new room.
        Activity currentActivity = drawActivity;

        if (currentActivity != null) {
            currentActivity.finish();
        }

    }

    /**
     * The remote flag "native_exit" defaults to "1". Only the exact value "0" switches the ad off.
     */
    public final void showExitAd(AppCompatActivity activity) {
        boolean needToHideExitAd = Intrinsics.areEqual(
                AppPreferences.getInstance(this).getString("native_exit", "1"),
                "0"
        );

        if (needToHideExitAd) {
            MyApplication instance = MyApplication.instance;
            MutableLiveData<Object> exitAdLiveData = instance != null ? instance.exitAdLiveData : null;

            if (exitAdLiveData != null) {
                // Posting null lets the exit dialog's observer know that no ad will come.
                exitAdLiveData.postValue(null);
            }
        } else {

                // Loads a native ad into the native_small layout. AdLoadCallback mode 0 delivers
                // the result.
                AdManager
                            .getInstance()
                            .loadNativeAd(
                                    activity,
                                    instance != null ? instance.nativeAdIdExitDialog : null,
                                    R.layout.native_small,
                                    new AdLoadCallback(0)
                            );



        }
    }

    /**
     * Loads an interstitial unless the "inter_all" preference is exactly "0" (its default is "1").
     */
    public final void showSplashInterstitial() {
        Log.e("SplashScreen", "INTER_ALL value = " + AppPreferences.getInstance(this).getString("inter_all", "1"));

        if (!"0".equals(AppPreferences.getInstance(this).getString("inter_all", "1"))) {
            AdManager.getInstance();

            // Uses the home-screen interstitial unit, read through the static instance.
            String adId = MyApplication.instance.interAdIdHomeScreen;

            AdLoadCallback adLoadCallback = new AdLoadCallback(1);
            AdInstance adInstance = new AdInstance(2);

            // AppStats does the loading. InterstitialCallback combines the AdInstance (mode 2)
            // with the load callback.
            AppStats.getInstance().loadInterstitialAd(
                    this,
                    adId,
                    new InterstitialCallback(adInstance, adLoadCallback)
            );
        }
    }

    /**
     * Asks for dark status-bar icons, which suits a light status-bar background.
     */
    public static void setLightStatusBars(Activity context) {
        Window window = context.getWindow();
        View decorView = window.getDecorView();


        WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, decorView);

        controller.setAppearanceLightStatusBars(true);
    }

    /**
     * Hides the system bars and then sets the older visibility flags as well. Any exception is
     * logged, not thrown.
     */
    public static void enterFullScreen(final Activity activity) {

        try {
            MyApplication.hideSystemBars(activity);

            View decorView = activity.getWindow().getDecorView();

            // The same flag value that hideSystemBars uses below API 30.
            decorView.setSystemUiVisibility(4098);
        } catch (Exception e10) {
            Log.e("MyApplication", "fullScreenCall -> ERROR = " + e10);
        }
    }

    public static void hideSystemBars(Activity activity) {
        //We check which build version we are using.
        if (Build.VERSION.SDK_INT >= 30) {

            WindowInsetsControllerCompat controller = ViewCompat.getWindowInsetsController(activity.getWindow().getDecorView());
            // ViewCompat can return null here, in which case nothing is hidden on this path.
            if (controller != null) {
                controller.hide(WindowInsetsCompat.Type.systemBars());
                // The hidden bars come back briefly when the user swipes from the edge.
                controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);

                // Root insets are null until the view is attached to a window, so the insets
                // helper is called only when they exist.
                if (activity.getWindow().getDecorView().getRootWindowInsets() != null) {
                    InsetsHelper.applyNavigationInsetsIgnoringVisibility(activity.getWindow().getDecorView().getRootWindowInsets());
                }

                InsetsHelper.enableDecorFitting(activity.getWindow());
            }
        } else {
            activity.getWindow().getDecorView().setSystemUiVisibility(4098);
        }

    }

    /**
     * Applies the language saved under "select_language" (default "en") to the default Locale and
     * to the given context's resources.
     */
    public static void setLanguage(Context activity) {
        PreferenceStore prefs = PreferenceStore.getInstance(activity);
        String language;
        if (prefs != null) {
            language = prefs.sharedPreferences.getString("select_language", "en");
        } else {
            language = null;
        }
        Log.e("MyApplication", "setLanguage -> " + language);

        // A tag with a hyphen becomes a language plus a country. For example, "pt-BR" gives
        // Locale("pt","BR"), while "en" has one part and gives Locale("en").
        List parts = StringsKt.split(
                language,
                new String[]{"-"},
                false,
                0
        );

        Locale locale = (parts.size() > 1)
                ? new Locale((String) parts.get(0), (String) parts.get(1))
                : new Locale((String) parts.get(0));

        // The JVM default locale is changed as well as the context's resources, so default-locale
        // formatting follows the choice.
        Locale.setDefault(locale);

        Configuration config = new Configuration();
        config.locale = locale;
        // Setting the layout direction from the locale gives right-to-left layouts for languages
        // such as Arabic.
        config.setLayoutDirection(locale);
        Resources resources = activity.getResources();
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    @Override
    public final void onTerminate() {
        // Only logs. Android does not call onTerminate on production devices, so no cleanup should
        // depend on it.
        super.onTerminate();
        Log.e(TAG, "onTerminate: called");

    }

    // Rethrows a checked exception unchanged, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so the checked exception leaves without being
        // declared. Callers write "throw sneakyThrow(e)" so the compiler treats the branch as
        // ending there.
        throw (T) thrown;
    }

}
