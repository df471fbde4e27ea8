/*
 * Runs the app's home screen. onCreate chooses the banner and splash interstitial from stored
 * remote flags. It then gets or creates this device's room code over the app-wide socket, leaves a
 * room held by an older socket connection and may start one flexible in-app update check. Each
 * home button goes through a click listener; the drawing button records its target in
 * selectedAction, then showInterstitialAd either shows an ad or calls handleSelectedAction, which
 * opens that screen. The socket listeners added in onCreate are the same instances removed in
 * onDestroy, so they must stay in their fields between the two calls.
 */
package com.lanmefen.lockscreendrawing.lockscreendraw.activity

import app.ads.AppOpenAdManager
import app.ads.AppStats

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Observer
import api.RoomApiCallback

import ads.AdManager
import ads.AppUpdateFailureListener
import ads.AppUpdateSuccessListener

import api.ApiClientHolder

import app.ui.binding.HomeBinding

import app.callbacks.ErrorLogListener
import app.callbacks.MainClickListener
import app.callbacks.MainActivityAction
import app.callbacks.RoomCodeCallback
import app.callbacks.MainAdCallback
import app.callbacks.RoomCodeListener

import config.AppConfig

import app.ratedialog.RateUsDialog

import app.utils.AppUtils

import ads.NativeAdLoader

import analytics.EventLogger
import com.facebook.appevents.AppEventsLogger
import prefs.PreferenceStore
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.gson.JsonObject
import com.lanmefen.lockscreendrawing.lockscreendraw.MyApplication
import com.lanmefen.lockscreendrawing.lockscreendraw.R
import com.lanmefen.lockscreendrawing.lockscreendraw.service.MyAppRemoveFromRecentService

import org.json.JSONObject

import prefs.AppPreferences

/**
 * Home activity; other screens and callbacks hold it and read or set its public fields directly.
 */
class MainActivity : AppCompatActivity() {
    /**
     * Set in onCreate before any other method reads it; onResume and handleSelectedAction both use
     * it, so neither may run before onCreate.
     */
    lateinit var binding: HomeBinding
    var appUpdateManager : AppUpdateManager? = null
    /**
     * False only while the first-time rate dialog is being shown in onResume; every other onResume
     * leaves it true.
     */
    var isActive: Boolean = true
    lateinit var ePreferences: PreferenceStore
    /**
     * True when a stored room code already existed at onCreate; when no code is stored, it is left
     * to the room-code callback.
     */
    @JvmField var hasRoomCode = false
    var retryCount = 0
    /**
     * Registered as a field initializer because an activity result launcher must be registered
     * before the activity reaches STARTED; AdManager uses it to launch the update flow, and the
     * result is ignored.
     */
    val updateResultLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { }
    /**
     * ANDROID_ID read in onCreate; postUserInfo reads it, so it must be set before that call or
     * the lateinit access throws.
     */
    lateinit var deviceId: String
    @JvmField var nextScreen: Int = 0
    /** The screen to open after the interstitial: DEFAULT_MODE drawing, 1 connections, 2 how to use, 3 settings. */
    var selectedAction: Int
        get() = nextScreen
        set(value) {
            nextScreen = value
        }
    /** Devices in this device's room, as last fetched (RoomCodeLoader). */
    @JvmField var roomMemberCount: Int = 0
    /** Listeners this screen adds to the app-wide socket in onCreate and takes off in onDestroy. */
    private lateinit var roomCodeListener: RoomCodeListener
    /**
     * A single instance is kept so that socket.off in onDestroy removes exactly the object that
     * onCreate added.
     */
    private val errorLogListener = ErrorLogListener()

    /**
     * The lint check on reading ANDROID_ID is suppressed for the deviceId reads below.
     */
    @SuppressLint("HardwareIds")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HomeBinding.inflate(layoutInflater)
            // Full-screen mode is entered before setContentView, so the layout is first measured
            // with the system bars already changed.
            MyApplication.enterFullScreen(this@MainActivity)
        setContentView(binding.root)

        // tag_banner_home "0" hides the banner, "1" loads it through AppStats into
        // banner_container with its shimmer placeholder, and any other value loads through
        // AdManager with MainAdCallback mode 0.
        if(AppPreferences.getInstance(this@MainActivity).getString("tag_banner_home", "1") == "0"){
            binding.banerView.visibility = View.GONE
        }else if(AppPreferences.getInstance(this@MainActivity).getString("tag_banner_home", "1") == "1"){
            AdManager.getInstance()
            AppStats.getInstance().loadBanner(this@MainActivity, MyApplication.instance?.bannerAdIdHomeScreen, findViewById<FrameLayout>(R.id.banner_container), findViewById<ShimmerFrameLayout>(R.id.shimmer_container_banner), null, false)
        }
        else {
            AdManager.loadBannerAd(
                this@MainActivity,
                MyApplication.instance?.bannerAdIdHomeScreen,
                MainAdCallback(this, 0)
            )
        }
        // Logs a Facebook app event named "sentFriendRequest" every time this activity is created.
        AppEventsLogger.newLogger(MyApplication.instance!!).logEvent("sentFriendRequest")


        // splash_open_ads "1", "2" and "4" show the splash interstitial only while IS_USER is
        // still false (first home visit); "3" shows it on every creation; any other value shows
        // none.
        when (val splashOpenAds = AppPreferences.getInstance(this@MainActivity).getString("splash_open_ads", "1")) {

            "1" -> {
                if (AppPreferences.getInstance(this@MainActivity).getBoolean("IS_USER").not()) {
                    Log.e("INTER_PRELOAD", "Home First Time After App Open $splashOpenAds")
                    MyApplication.instance!!.showSplashInterstitial()
                }
            }

            "2" -> {
                if (AppPreferences.getInstance(this@MainActivity).getBoolean("IS_USER").not()) {
                    Log.e("INTER_PRELOAD", "Home First Time After Inter $splashOpenAds")
                    MyApplication.instance!!.showSplashInterstitial()

                }
            }

            "3" -> {
                Log.e("INTER_PRELOAD", "Home First Time After Inter $splashOpenAds")
                MyApplication.instance!!.showSplashInterstitial()

            }

            "4" -> {
                if (AppPreferences.getInstance(this@MainActivity).getBoolean("IS_USER").not()) {
                    Log.e("INTER_PRELOAD", "Home First Time After Inter $splashOpenAds")
                    MyApplication.instance!!.showSplashInterstitial()
                }
            }
        }
        // IS_USER is written only after the splash check above, so the first-visit branches fire
        // once; moving this earlier would make them never fire.
        val preferences = AppPreferences.getInstance(this@MainActivity).prefs as SharedPreferences
        val editor = preferences.edit()
        editor.putBoolean("IS_USER", true)
        editor.apply()

        // The !! throws if the store cannot be obtained, stopping onCreate here.
        ePreferences =
            PreferenceStore.getInstance(this@MainActivity)!!
        ePreferences.putBoolean("new_user", false)
        deviceId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        appUpdateManager = AppUpdateManagerFactory.create(this)

        // On API 30 and up the content is drawn edge to edge with dark status-bar icons; older
        // versions use the window flags instead.
        if (Build.VERSION.SDK_INT >= 30) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
            WindowInsetsControllerCompat(
                window,
                binding.root
            ).apply {
                isAppearanceLightStatusBars = true
            }
        } else {
            @Suppress("DEPRECATION")
            window.apply {
                clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            }
        }
        // NO_LIMITS lets the window extend past the screen insets, and the transparent status bar
        // shows the layout beneath it.
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        window.statusBarColor = Color.TRANSPARENT

        MyApplication.instance!!.appConfig = AppConfig(this@MainActivity)

        // Onboarding_and_Home_Screen "1" picks the Halloween layout and background; every other
        // value picks the default one. Both branches set all four views, so the result does not
        // depend on the XML defaults.
        if (AppPreferences.getInstance(this).getString("Onboarding_and_Home_Screen", "0") == "1") {
            binding.ivHomeTopHalloween.visibility = View.VISIBLE
            binding.ivHomeTop.visibility = View.GONE
            binding.clStartDrawingOldUi.visibility = View.GONE
            binding.clStartDrawingHalloweenUi.visibility = View.VISIBLE
            binding.rootHalloween.setBackgroundResource(R.drawable.bg_app_halloween)

        } else {
            binding.ivHomeTop.visibility = View.VISIBLE
            binding.ivHomeTopHalloween.visibility = View.GONE
            binding.clStartDrawingOldUi.visibility = View.VISIBLE
            binding.clStartDrawingHalloweenUi.visibility = View.GONE
            binding.rootHalloween.setBackgroundResource(R.drawable.bg_app_gradient)

        }

        // Must follow the deviceId assignment, since the request body is built from it.
        postUserInfo()

        // The back callback is tied to this activity's lifecycle, so it stops receiving back
        // presses once the activity is destroyed.
        onBackPressedDispatcher.addCallback(
            this@MainActivity,
            BackPressHandler(this, 7)
        )
        // The listener is built with the stored code and attached before "isExistRoom" is emitted,
        // so the server's reply on "isExistRoomListen" is handled.
        var roomCode = ePreferences.sharedPreferences.getString("room_code", "")
        roomCodeListener = RoomCodeListener(this@MainActivity, roomCode)
        MyApplication.instance!!.socketManager?.socket?.on("isExistRoomListen", roomCodeListener)
        // With no stored code, a 6-character candidate is drawn from the 62 letters and digits and
        // checked by AppUtils.checkRoomCode; the outcome arrives through RoomCodeCallback mode 1.
        if (roomCode == "") {
            Log.e("MainActivity", "init --> roomCode == null ")
            val chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
            val randomString = AppUtils.randomString(6, chars)
            val callback = RoomCodeCallback(this@MainActivity, 1)
            AppUtils.checkRoomCode(6, this@MainActivity, chars, randomString, callback)
        } else {
            // With a stored code, the server is only asked whether that room still exists; the
            // answer comes to roomCodeListener.
            hasRoomCode = true
            val joinRoomObj = JSONObject().apply {
                put("roomCode", roomCode)
            }
            MyApplication.instance!!.socketManager?.emit("isExistRoom", joinRoomObj.toString())
        }

        // socket_id is the connection id saved by the previous onCreate; isConnected is the
        // current socket's id, or null when there is no socket.
        val socketId = ePreferences.sharedPreferences.getString("socket_id", "")

        val isConnected = MyApplication.instance!!.socketManager?.socket?.id()

        // Leave the room joined under an older socket connection
        if (socketId != "" && isConnected != socketId) {
            val id = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
            val exitRoomCode = ePreferences.sharedPreferences.getString("room_code", "")

            Log.e("MainActivity", "handleExitRoom socketId : $socketId")
            val leaveRoomObj = JSONObject().apply {
                put("userCode", id)
                put("roomCode", exitRoomCode)
                put("socketId", socketId)
            }

            MyApplication.instance!!.socketManager?.emit("leaveRoom", leaveRoomObj.toString())
        }

        // Saved after the comparison so the next onCreate compares against this run's connection.
        ePreferences.putString("socket_id", isConnected)
        MyApplication.instance!!.socketManager?.socket?.on("error", errorLogListener)

        // Each button gets its own MainClickListener code, 0 to 5; the listener decides what each
        // code does.
        binding.llStartDrawing.setOnClickListener(MainClickListener(this@MainActivity, 0))
        binding.llStartDrawingHalloween.setOnClickListener(MainClickListener(this@MainActivity, 1))
        binding.llManageConnection.setOnClickListener(MainClickListener(this@MainActivity, 2))
        binding.llHowToUse.setOnClickListener(MainClickListener(this@MainActivity, 3))
        binding.llSetting.setOnClickListener(MainClickListener(this@MainActivity, 4))
        binding.llShareApp.setOnClickListener(MainClickListener(this@MainActivity, 5))

        val connectivityManager =
            getSystemService(CONNECTIVITY_SERVICE) as android.net.ConnectivityManager

        // Check if the device is connected to the internet
        var  networkAvailable = false

        // Online only when the active network has Wi-Fi, cellular or Ethernet transport; no active
        // network, no capabilities or any other transport leaves it false.
        val networkInfo = connectivityManager.activeNetwork
        if (networkInfo != null) {
            val capabilities = connectivityManager.getNetworkCapabilities(networkInfo)
            if (capabilities != null) {
                if (capabilities.hasTransport(android.net.NetworkCapabilities.TRANSPORT_WIFI) ||
                    capabilities.hasTransport(android.net.NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    capabilities.hasTransport(android.net.NetworkCapabilities.TRANSPORT_ETHERNET)
                ) {
                    networkAvailable = true
                }
            }
        }
        if (networkAvailable) {
            // Check for an in-app update once while connected
            if (MyApplication.instance!!.isReady) {
                val adManager = AdManager.getInstance()
                adManager.activity = this
                // Forced to true just before updateType is chosen, so the update type here is
                // always FLEXIBLE.
                adManager.isFlexibleUpdate = true
                adManager.updateLauncher = updateResultLauncher
                val updateManager = AppUpdateManagerFactory.create(this)
                adManager.appUpdateManager = updateManager
                val appUpdateInfo = updateManager?.appUpdateInfo
                val updateType = if (!adManager.isFlexibleUpdate) AppUpdateType.IMMEDIATE else AppUpdateType.FLEXIBLE
                if (appUpdateInfo != null) {
                    appUpdateInfo.addOnSuccessListener(AppUpdateSuccessListener(adManager, updateType))
                        .addOnFailureListener(AppUpdateFailureListener())
                    // The install-state listener lets AdManager follow the background download of
                    // a flexible update.
                    adManager.appUpdateManager!!.registerListener(adManager.installStateListener)
                }
                MyApplication.instance!!.isReady = false
            }
        }
        // Starts MyAppRemoveFromRecentService on every creation of this activity.
        startService(Intent(this@MainActivity, MyAppRemoveFromRecentService::class.java))

    }
    companion object{
        /**
         * The value of selectedAction that opens the drawing screen in handleSelectedAction.
         */
        const val DEFAULT_MODE = 0

        /**
         * Back on the home screen: requests the exit dialog's native ad (MyApplication.showExitAd
         * posts it to exitAdLiveData, which the dialog observes) and asks whether to leave the app.
         */
        @JvmStatic
        fun exitApp(activity: MainActivity) {
            MyApplication.instance?.showExitAd(activity)
            showExitDialog(activity)
        }

        /**
         * Builds the exit confirmation with the native-ad area; the dialog can be cancelled by
         * back or outside touch, which dismisses it like Cancel.
         */
        fun showExitDialog(activity: MainActivity){
                val builder = AlertDialog.Builder(activity, R.style.AppAlertDialogNew)
                val view: View = LayoutInflater.from(activity).inflate(R.layout.dialog_home_exit, null)
                builder.setView(view)
                val alertDialog = builder.create()
                alertDialog.setCancelable(true)
                alertDialog.show()
                // The window exists only after show(), so its background is made transparent
                // afterwards.
                alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                val btnExit: AppCompatButton = view.findViewById(R.id.btnExit)!!
                val btnCancel: AppCompatButton = view.findViewById(R.id.btnCancel)!!
                val layoutAdNative: FrameLayout = view.findViewById(R.id.layoutAdNative)!!
                val containerShimmer: LinearLayout = view.findViewById(R.id.layouinclude)!!
                val shimmerContainerNative: ShimmerFrameLayout = containerShimmer.findViewById(R.id.shimmerContainerNative)!!
                // The observer is tied to the activity's lifecycle, and a native ad loader is
                // built on each emission until the dialog is dismissed.
                val adObserver = Observer<Any?> {
                    NativeAdLoader(
                        activity,
                        layoutAdNative,
                        shimmerContainerNative
                    ).invoke(it)

                }
                // Observing with the activity as owner also drops the observer if the activity is
                // destroyed while the dialog is still open.
                MyApplication.instance!!.exitAdLiveData.observe(activity, adObserver)
                alertDialog.setOnDismissListener { MyApplication.instance!!.exitAdLiveData.removeObserver(adObserver) }

                // finishAffinity closes every activity of this task, not only the home screen.
                btnExit.setOnClickListener { alertDialog.dismiss(); activity.finishAffinity()  }
                btnCancel.setOnClickListener { alertDialog.dismiss()  }
        }
    }

    /**
     * Re-enables app-open ads, warns when offline, then reapplies the language and reloads every
     * label so a language change made elsewhere shows on return.
     */
    override fun onResume() {
        super.onResume()

        AppOpenAdManager.getInstance().isEnabled = true
        if (AppUtils.isNetworkAvailable(this@MainActivity).not()) {
            AppUtils.showNoInternetDialog(this@MainActivity)
        }
        MyApplication.setLanguage(this@MainActivity)
        binding.txtYourConnection.text = getString(R.string.your_connection)
        binding.tvDrawingDesc.text = getString(R.string.home_start_drawing_desc)
        binding.tvDrawingDescHalloween.text = getString(R.string.home_start_drawing_desc)
        binding.txtSetting.text = getString(R.string.setting)
        binding.txtShare.text = getString(R.string.share_app)
        binding.txtHowtoUse.text = getString(R.string.how_to_use)
        // Labels over 15 characters are cut to 12 plus "...": a 20-character label becomes 15
        // characters; 15 or fewer stay unchanged.
        var startDrawing = getString(R.string.start_drawing)
        if (startDrawing.length > 15) {
            startDrawing = startDrawing.substring(0, 12)
            startDrawing += "..."
        }
        binding.btnStartDrawing.text = startDrawing
        binding.btnStartDrawingHalloween.text = startDrawing


        // Only an intent with this action, coming back from drawing, can show the rate dialog, and
        // only the first time; the flag is cleared right after.
        if (intent.action == "draw_together_to_main_act") {
            val isFirstTime = ePreferences.sharedPreferences.getBoolean("is_first_time_drawing_to_home", true)
            isActive = true
            if (isFirstTime) {
                isActive = false
                RateUsDialog(this@MainActivity) {}.show()
            }
            ePreferences.putBoolean("is_first_time_drawing_to_home", false)
        } else {
            isActive = true
        }
    }
    /**
     * The socket is app-wide and outlives this activity, so both listeners are removed before
     * destruction to stop them calling into a dead screen.
     */
    override fun onDestroy() {
        val socket = MyApplication.instance?.socketManager?.socket
        socket?.off("isExistRoomListen", roomCodeListener)
        socket?.off("error", errorLogListener)
        super.onDestroy()
    }
    /**
     * Logs home_view on every start, including returns from other screens.
     */
    override fun onStart() {
        super.onStart()
        EventLogger.logEvent(MyApplication.instance, "home_view", "EventRegister", "MainActivity --> onStart --> home_view")
    }
    fun onStartDrawingClick(view: View) {
        // The button is disabled briefly so a double tap cannot start two flows.
        AppUtils.disableTemporarily(view)
        if (AppUtils.isNetworkAvailable(this@MainActivity)) {

            EventLogger.logEvent(
                MyApplication.instance,
                "home_start_drawing_click",
                "EventRegister",
                "MainActivity --> addListener --> home_start_drawing_click"
            )
            // selectedAction is set before the ad flow because handleSelectedAction, called
            // directly or after the ad, reads it to pick the screen.
            selectedAction = DEFAULT_MODE
            showInterstitialAd()

        } else {
            AppUtils.showNoInternetDialog(this@MainActivity)
        }
    }

    /**
     * inter_all "1" and "2" show an ad only when resumeAdCallback is set, otherwise the action
     * runs at once; any other value skips the ad.
     */
    fun showInterstitialAd() {
        Log.e("showIntersialAd", "MainActivity -> Admob currentClicked = " + AppStats.getInstance().currentClicked)
        val tagCheck = AppPreferences.getInstance(this@MainActivity).getString("inter_all", "1")
        Log.e("showIntersialAd", "MainActivity -> tagCheck = $tagCheck")
        if (tagCheck == "1") {
            if (MyApplication.instance?.resumeAdCallback != null) {
                // MainAdCallback mode 1 gets control after the ad; the !! re-reads
                // resumeAdCallback, which was checked just above.
                AdManager
                    .showInterstitialAd(
                        this@MainActivity,
                        MyApplication.instance?.resumeAdCallback!!,
                        MainAdCallback(this, 1)
                        )
            }else{
                handleSelectedAction()
            }
        }else if(tagCheck=="2" && MyApplication.instance?.resumeAdCallback != null){
            // The timed variant is used only when resumeAdCallback exists; mode 2 marks this path
            // for MainAdCallback.
            AdManager.showInterstitialAdTimed(this@MainActivity, MyApplication.instance?.resumeAdCallback!!, MainAdCallback(this, 2))
        } else {
            handleSelectedAction()
        }
        Log.e("showIntersialAd", "MainActivity -> Admob currentClicked after = " + AppStats.getInstance().currentClicked)
    }

    /**
     * Opens the screen named by selectedAction; a value outside 0 to 3 does nothing.
     */
    fun handleSelectedAction() {
        when (selectedAction) {

            DEFAULT_MODE -> {
                // Any open drawing screen is finished and the colour index reset to -1 and brush
                // size to 50, so each new session starts with these defaults.
                MyApplication.instance!!.drawActivity?.finish()
                MyApplication.instance!!.selectedColorIndex = -1
                MyApplication.instance!!.brushSize = 50
                val intent = Intent(this@MainActivity, DrawTogetherActivity::class.java)
                startActivity(intent)
            }

            1 -> {
                // The start buttons are re-enabled on the UI thread, since this method may be
                // reached from an ad or network callback.
                runOnUiThread {
                    binding.btnStartDrawingHalloween.isEnabled = true
                    binding.btnStartDrawing.isEnabled = true
                }
                // "Your connection": the room's connections once others share it, else the own code.
                // Chosen when the server's member count has come: the count the click asked for may
                // still be on its way when no interstitial is shown.
                MyApplication.instance!!.getRoomMembersCount { count ->
                    roomMemberCount = (count as Number).toInt()
                    val screen = if (roomMemberCount > 1) RoomConnections::class.java else ManageConnections::class.java
                    startActivity(Intent(this@MainActivity, screen))
                }
            }

            2 -> {
                val intent = Intent(this@MainActivity, HowToUseActivity::class.java)
                startActivity(intent)
            }

            3 -> {
                val intent = Intent(this@MainActivity, SettingActivity::class.java)
                startActivity(intent)
            }
        }
    }

    /**
     * Sends this device's id as userCode; the call is queued without blocking, and RoomApiCallback
     * mode 2 handles the reply.
     */
    fun postUserInfo() {
        val jsonObject = JsonObject().apply {
            addProperty("userCode", deviceId)
        }
        Log.e("MainActivity", "userJsonObject = $jsonObject")
        ApiClientHolder.getApi(this@MainActivity).postUserInfo(jsonObject).enqueue(RoomApiCallback(this, 2))

    }

    /**
     * Cannot be cancelled, so it closes only through its buttons; Try again runs retryAction
     * before dismissing, and OK just dismisses.
     */
    fun showServerErrorDialog(retryAction: MainActivityAction) {
        val builder = AlertDialog.Builder(this@MainActivity,  R.style.AppAlertDialogNew)
        val view: View = LayoutInflater.from(this@MainActivity).inflate(R.layout.dialog_server_error, null)
        builder.setView(view)
        val alertDialog = builder.create()
        alertDialog.setCancelable(false)
        alertDialog.show()
        alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val btnTryAgain: AppCompatButton = view.findViewById(R.id.btnTryAgain)!!
        val btnOk: AppCompatButton = view.findViewById(R.id.btnOk)!!
        btnOk.setOnClickListener {
            alertDialog.dismiss()
        }
        btnTryAgain.setOnClickListener {
            retryAction.invoke()
            alertDialog.dismiss()
        }
    }




}
