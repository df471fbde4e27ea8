/*
 * Collects shared helpers for the app's screens: checks on views, network and theme attributes, QR
 * bitmap generation, room-code checks over the API, and the dialogs, sharing and back and ad flows
 * used when leaving a screen. The object's only mutable state in use is a cached reflection class
 * for the game-engine bridge; everything else runs per call with the context or activity passed
 * in. The dialog helpers inflate a layout, show it with a transparent window background and hand
 * button clicks to ClickDispatcher with a mode number. The ad helpers read application-wide state
 * from MyApplication and a stored preference before deciding what to show.
 */
package app.utils

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.ColorStateListDrawable
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatButton

import app.callbacks.LambdaObserver
import app.ratedialog.RoomCreateCallback
import androidx.appcompat.app.AppCompatActivity as BaseCompatActivity
import app.ui.listener.ClickDispatcher

import com.facebook.shimmer.ShimmerFrameLayout
import com.google.gson.JsonObject
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.lanmefen.lockscreendrawing.lockscreendraw.MyApplication
import com.lanmefen.lockscreendrawing.lockscreendraw.R

import java.io.Serializable
import java.util.Random
import java.util.function.IntFunction

import org.json.JSONArray

import ads.AdEventReporter
import ads.AdManager
import ads.NativeAdLoader
import api.ApiClientHolder
import androidx.viewbinding.ViewBindings
import prefs.AppPreferences

object AppUtils {

    /**
     * Filled lazily by sendUnityMessage on its first successful lookup, then reused so the class
     * is resolved by name only once.
     */
    var unityPlayerClass: Class<*>? = null
    var isInitialized = false
    var isExceptionAnalysisEnabled = false

    /**
     * The first matching branch wins, so a detached view that is also GONE reports "notAttached";
     * null means none of these checks found a reason the view would not be seen.
     */
    fun describeViewState(v: View): String? {
        return when {
            // View is not yet attached to a window
            !v.isAttachedToWindow -> "notAttached"
            // View is explicitly gone
            v.visibility == View.GONE -> "viewGone"
            // View is invisible but still occupies layout space
            v.visibility == View.INVISIBLE -> "viewInvisible"
            // View is not VISIBLE for another reason
            v.visibility != View.VISIBLE -> "viewNotVisible"
            // View is fully transparent
            v.alpha == 0f -> "viewAlphaZero"

            else -> null
        }
    }

    /**
     * Unlike the standard library's checkNotNull, a null value here raises
     * IllegalArgumentException carrying the given message.
     */
    fun checkNotNull(expression: Any?, message: String) {
        if (expression == null) {
            throw IllegalArgumentException(message)
        }
    }

    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Float {
        var dip = 1
        if (dp > 4) {
            dip = dp / 4
        }
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip.toFloat(), context.resources.displayMetrics)
    }

    fun areEqual(first: Any?, second: Any?): Boolean {
        // The identity check covers two nulls, giving true; a null first value with a non-null
        // second gives false without calling equals.
        return first === second || first != null && first.equals(second)
    }


    @JvmStatic
    fun generateQrCode(codeSize: Int, text: String): Bitmap? {
        var bitmap: Bitmap?
        try {
            val hints = HashMap<EncodeHintType, Any>()
            hints[EncodeHintType.CHARACTER_SET] = "UTF-8"
            hints[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.H
            hints[EncodeHintType.MARGIN] = 1

            val writer = QRCodeWriter()
            val bitMatrix = writer.encode(text, BarcodeFormat.QR_CODE, codeSize, codeSize, hints)
            val width = bitMatrix.width
            val height = bitMatrix.height
            // RGB_565 has no alpha channel, which is enough because every pixel is set to either
            // opaque black or opaque white from the matrix.
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
            for (x in 0 until width) {
                for (y in 0 until height) {
                    bitmap.setPixel(x, y, if (bitMatrix.get(x, y)) Color.BLACK else Color.WHITE)
                }
            }
        } catch (e: Exception) {
            bitmap = null
            Log.e("Utils", "generateQRCode: ERROR = $e")
        }
        return bitmap
    }

    @JvmStatic
    fun checkRoomCode(
        codeLength: Int, context: Context, alphabet: String, code: String, itemCallback: ((Any?) -> Any?)?
    ) {
        // The request body pairs the room code with this device's ANDROID_ID. The call is enqueued
        // and returns at once; its outcome is handled by RoomCreateCallback, which also receives
        // codeLength, alphabet and itemCallback.
        val deviceId = Settings.Secure.getString(
            context.contentResolver, Settings.Secure.ANDROID_ID
        )
        Log.e("Utils", "checkCode --> code = $code")
        Log.e("Utils", "checkCode --> deviceId = $deviceId")
        val room = JsonObject()
        room.addProperty("roomCode", code)
        room.addProperty("userCode", deviceId)
        Log.e("Utils", "checkCode --> room = $room")
        (ApiClientHolder.getApi(context).checkCode(room) as retrofit2.Call<Any?>).enqueue(
            RoomCreateCallback(
                codeLength, context, code, alphabet, itemCallback
            )
        )
    }

    @JvmStatic
    fun randomString(length: Int, alphabet: String): String {
        val sb = StringBuilder()
        // A new Random is created on each call, so strings from separate calls are independent.
        // For example, length 3 over "AB" may give "BAB".
        val random = Random()
        // Characters are drawn with repetition; a length of zero or less gives an empty string,
        // while an empty alphabet with a positive length throws from nextInt(0).
        for (i in 0 until length) {
            sb.append(alphabet[random.nextInt(alphabet.length)])
        }
        return sb.toString()
    }

    /**
     * ColorStateListDrawable only exists from API 29, so the SDK check must run before the type
     * test. Any other drawable type gives null.
     */
    fun Drawable.toColorStateList(): ColorStateList? = when {
        this is ColorDrawable -> ColorStateList.valueOf(color)
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && this is ColorStateListDrawable -> colorStateList
        else -> null
    }

    fun getFirebaseMessagingPrefs(context: Context): SharedPreferences {
        // The application context is preferred when it exists; the passed context is the fallback.
        val appContext = context.applicationContext ?: context
        return appContext.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE)
    }

    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = cm.activeNetwork ?: return false
        val caps = cm.getNetworkCapabilities(activeNetwork) ?: return false

        return caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || caps.hasTransport(
            NetworkCapabilities.TRANSPORT_CELLULAR
        ) || caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
    }


    /**
     * This blocks repeated taps for one second. Re-enabling is posted on the view's own message
     * queue, so it runs on the UI thread.
     */
    @JvmStatic fun disableTemporarily(view: View): Unit = with(view) {
        isEnabled = false
        postDelayed({ isEnabled = true }, 1000L)
    }

    fun resolveThemeAttribute(context: Context, attr: Int): TypedValue? {
        val outValue = TypedValue()
        // resolveRefs is true, so references are followed to their final value. A theme without
        // the attribute yields null rather than an empty TypedValue.
        val resolved = context.theme.resolveAttribute(attr, outValue, true)
        return if (resolved) outValue else null
    }

    fun resolveBooleanAttribute(context: Context, defaultValue: Boolean, attr: Int): Boolean {
        val tv = resolveThemeAttribute(context, attr)
        // Only boolean-typed values are read. An attribute that resolves to some other type, such
        // as a dimension, falls back to defaultValue just as a missing one does.
        return if (tv != null && tv.type == TypedValue.TYPE_INT_BOOLEAN) {
            tv.data != 0
        } else defaultValue
    }

    fun requireThemeAttribute(context: Context, attr: Int, componentName: String): TypedValue {
        // The error message names both the component and the attribute's resource name, which
        // getResourceName looks up from the id.
        val typedValue = resolveThemeAttribute(context, attr)
            ?: throw IllegalArgumentException(
                String.format(
                    "%1\$s requires a value for the %2\$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).",
                    componentName,
                    context.resources.getResourceName(attr)
                )
            )
        return typedValue
    }


    /**
     * Fires the Unity callback with the given message and data.
     */
    fun sendUnityMessage(method: String, message: String) {
        try {
            if (unityPlayerClass == null) {
                unityPlayerClass = Class.forName("com.unity3d.player.UnityPlayer")
            }
            val unitySendMessage = unityPlayerClass!!.getMethod(
                "UnitySendMessage", String::class.java, String::class.java, String::class.java
            )
            unitySendMessage.invoke(unityPlayerClass!!, "UnityFacebookSDKPlugin", method, message)
        } catch (e: Exception) {
            Log.e("q4.d", "Failed to send message to Unity", e)
        }
    }


    @JvmStatic
    fun shareApp(activity: BaseCompatActivity) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.setType("text/plain")
        // The shared text is the recommendation string followed directly by the store link for
        // this package and two newlines. The chooser lets the user pick the target app.
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name))
        intent.putExtra(
            Intent.EXTRA_TEXT,
            activity.getString(R.string.let_me_recommend_you_this_application) + "https://play.google.com/store/apps/details?id=${activity.packageName}" + "\n\n"
        )
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.choose_one)))
    }

    @JvmStatic
    fun showNoInternetDialog(context: Context) {
        val dialogBuilder = AlertDialog.Builder(context, R.style.AppAlertDialogNew)
        val inflater = LayoutInflater.from(context)
        val dialogView = inflater.inflate(R.layout.dialog_no_internet, null)
        dialogBuilder.setView(dialogView)

        // The layout must contain every view the dialog relies on
        var missingViewId = R.id.btnOk
        val btnOk = ViewBindings.findChildViewById(dialogView, R.id.btnOk) as AppCompatButton?
        if (btnOk != null) {
            missingViewId = R.id.tvMassage
            if ((ViewBindings.findChildViewById(dialogView, R.id.tvMassage) as TextView?) != null) {
                missingViewId = R.id.tvTitle
                if ((ViewBindings.findChildViewById(dialogView, R.id.tvTitle) as TextView?) != null) {
                    val alertDialog = dialogBuilder.create()
                    alertDialog.setCancelable(true)
                    alertDialog.show()

                    val window = alertDialog.window
                    // The window background is made transparent so that only the inflated layout's
                    // own background is drawn.
                    window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                    // Mode 6 selects how ClickDispatcher handles the tap, with the dialog passed
                    // so it can be dismissed.
                    btnOk.setOnClickListener(ClickDispatcher(6, context, alertDialog))
                    return
                }
            }
        }
        val resourceName = dialogView.resources.getResourceName(missingViewId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    @JvmStatic
    fun showSomeoneJoinedDialog(activity: BaseCompatActivity) {
        val dialogBuilder = AlertDialog.Builder(activity, R.style.AppAlertDialogNew)
        val inflater = LayoutInflater.from(activity)
        val dialogView = inflater.inflate(R.layout.dialog_someone_joined, null)
        dialogBuilder.setView(dialogView)

        val alertDialog = dialogBuilder.create()
        alertDialog.setCancelable(true)
        alertDialog.show()

        val window = alertDialog.window!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val btnConnectMore = dialogView.findViewById<AppCompatButton>(R.id.btnConnectMore)!!
        val btnDrawNow = dialogView.findViewById<AppCompatButton>(R.id.btnDrawNow)!!


        // Show a native ad inside the dialog
        val layAdNative = dialogView.findViewById<FrameLayout>(R.id.layoutAdNative)
        val layinclude = dialogView.findViewById<LinearLayout>(R.id.layouinclude)!!
        val shimmerContainerNative = layinclude.findViewById<ShimmerFrameLayout>(R.id.shimmerContainerNative)

        val application = MyApplication.instance!!
        // The loader fills layoutAdNative and uses the shimmer view while loading.
        val nativeAdLoader = NativeAdLoader(activity, layAdNative, shimmerContainerNative, 5)
        // The observer is tied to the activity's lifecycle and taken off when the dialog is
        // dismissed.
        val adObserver = LambdaObserver(8, nativeAdLoader)
        // The observation is bound to the activity's lifecycle. The dismiss listener also removes
        // it, so showing the dialog again does not pile up observers on the shared LiveData.
        application.exitAdLiveData.observe(activity, adObserver)
        alertDialog.setOnDismissListener { application.exitAdLiveData.removeObserver(adObserver) }
        //end ads code-----

        btnConnectMore.setOnClickListener {
            // Dismissing also fires the dismiss listener above, which detaches the ad observer.
            alertDialog.dismiss()
        }

        btnDrawNow.setOnClickListener(ClickDispatcher(7, activity, alertDialog))
    }

    /** The back key and the screen's back arrow (ivBack) both run [onBack]. */
    @JvmStatic
    fun setBackAction(activity: ComponentActivity, onBack: Runnable) {
        // The back arrow goes through the dispatcher, so it takes the same path as the system back
        // key. The layout must contain ivBack. The callback is enabled from the start, so the
        // default back behaviour does not run unless onBack performs it itself.
        activity.findViewById<View>(R.id.ivBack).setOnClickListener { activity.onBackPressedDispatcher.onBackPressed() }
        activity.onBackPressedDispatcher.addCallback(activity, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBack.run()
            }
        })
    }

    /**
     * Leaving a screen through the loaded interstitial, as the remote key inter_all asks: "1" shows
     * it at once with the screen's listener of mode 0, "2" spaced in time with that of mode 1. With
     * no interstitial loaded, or any other inter_all, [noAd] runs instead.
     */
    @JvmStatic
    fun showInterAllInterstitial(activity: Activity, listener: IntFunction<AdEventReporter>, noAd: Runnable) {
        val ad = MyApplication.instance?.resumeAdCallback
        // When inter_all was never stored, it defaults to "1". If no interstitial is held by the
        // application, noAd runs whatever the key says.
        val interAll = AppPreferences.getInstance(activity).getString("inter_all", "1")
        if (ad != null && "1" == interAll) {
            // The listener factory is asked for mode 0 here and mode 1 in the timed branch, so
            // each path gets its own reporter.
            AdManager.showInterstitialAd(activity, ad, listener.apply(0))
        } else if (ad != null && "2" == interAll) {
            AdManager.showInterstitialAdTimed(activity, ad, listener.apply(1))
        } else {
            noAd.run()
        }
    }

}
