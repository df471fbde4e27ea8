package com.lanmefen.lockscreendrawing.lockscreendraw.activity

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.activity.OnBackPressedCallback
import ui.BaseActivity
import androidx.appcompat.widget.AppCompatButton
import ads.AdManager
import app.callbacks.JoinFriendsRoomAdListener
import app.callbacks.JoinFriendsRoomSocketListener
import app.callbacks.JoinRoomClickListener
import app.callbacks.JoinRoomCountDownTimer
import app.ui.binding.CardHeaderBinding
import app.ui.binding.NativeAdLayoutBinding
import app.ui.listener.ClickDispatcher
import com.lanmefen.lockscreendrawing.lockscreendraw.MyApplication
import com.lanmefen.lockscreendrawing.lockscreendraw.R
import io.socket.emitter.Emitter
import org.json.JSONObject

/**
 * "Join a friend's room": the user types the friend's 6-character code or scans their QR code.
 * The server is asked whether that room exists (isExistRoom); the reply (DispatchRunnable 19)
 * opens the join popup through joinRoom(code), or tells that the code is invalid.
 */
class JoinFriendsRoomActivity : BaseActivity() {

    companion object {
        const val REQUEST_CODE = 0
        /** screenState after the room was joined from the popup. */
        const val SCREEN_JOINED = 1
        /** pendingAction while the QR scanner is open. */
        const val ACTION_SCAN_QR = 2
    }

    lateinit var binding: NativeAdLayoutBinding

    /** 1 once the user asked to join a typed code. */
    @JvmField var flag = 0
    @JvmField var screenState = 0
    @JvmField var pendingAction = 0

    /** Set while an isExistRoom reply is awaited; the reply handler clears it. */
    @JvmField var showDialog = false
    var isAtJoin: Boolean
        get() = showDialog
        set(value) {
            showDialog = value
        }

    /** Whether the code being joined came from a QR code (for the analytics events). */
    @JvmField var joinedByQrCode = false
    val isQrJoin: Boolean get() = joinedByQrCode

    /** The join popup; the countdown dismisses it through loadingDialog. */
    @JvmField var alertDialog: Dialog? = null
    @JvmField var loadingDialog: Dialog? = null
    private var countDownTimer: JoinRoomCountDownTimer? = null

    private val listeners = ArrayList<Pair<String, Emitter.Listener>>()

    private fun <T : View> view(id: Int): T = findViewById<T>(id)!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_join_friends_room)
        val header = CardHeaderBinding(
            view<RelativeLayout>(R.id.layoutHeader), view<View>(R.id.ivBack),
            view<View>(R.id.ivHelp), view<View>(R.id.imageAvatar), view<View>(R.id.tvTitle), 0
        )
        binding = NativeAdLayoutBinding(
            view<RelativeLayout>(R.id.rootLayout), view<View>(R.id.adContainer),
            view<AppCompatButton>(R.id.btnJoinRoom), view<EditText>(R.id.etRoomCode),
            view<ImageView>(R.id.ivScanQr), view<RelativeLayout>(R.id.dataLayout), header
        )
        header.ivBack.setOnClickListener(JoinRoomClickListener(this, 0))
        header.ivHelp.setOnClickListener(JoinRoomClickListener(this, 1))
        binding.imageOnboarding.setOnClickListener(JoinRoomClickListener(this, 2))
        (binding.shimmerBinding as View).setOnClickListener(JoinRoomClickListener(this, 3))

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val ad = MyApplication.instance!!.resumeAdCallback
                if (ad != null) {
                    AdManager.showInterstitialAd(this@JoinFriendsRoomActivity, ad, JoinFriendsRoomAdListener(this@JoinFriendsRoomActivity, 1))
                } else {
                    continueAfterAd()
                }
            }
        })

        listen("error", JoinFriendsRoomSocketListener(this, 0))
        listen("isExistRoomListen", JoinFriendsRoomSocketListener(this, 1))
    }

    private fun listen(event: String, listener: Emitter.Listener) {
        MyApplication.instance!!.socketManager?.socket?.let {
            it.on(event, listener)
            listeners.add(event to listener)
        }
    }

    override fun onResume() {
        super.onResume()
        // Back from the QR scanner: a scanned code is checked with the server like a typed one.
        if (pendingAction == ACTION_SCAN_QR) {
            pendingAction = 0
            val app = MyApplication.instance!!
            if (app.isAppOpenAdShown) {
                val json = JSONObject().put("roomCode", app.pendingJoinCode)
                app.socketManager?.emit("isExistRoom", json.toString())
                showDialog = true
            }
        }
    }

    /** After a join from the popup: closes the popup and opens the drawing screen of the room. */
    fun updateScreen() {
        countDownTimer?.cancel()
        alertDialog?.dismiss()
        if (screenState == SCREEN_JOINED) {
            startActivity(Intent(this, DrawTogetherActivity::class.java))
            finish()
        }
    }

    /** The popup offering to join the existing room [code]; it closes itself after 12 seconds. */
    fun joinRoom(code: String) {
        if (isFinishing || isDestroyed) return
        Log.e("JoinFriendsRoomActivity", "joinRoom popup for $code")
        alertDialog?.dismiss()
        val (popup, btnJoin) = showJoinRoomPopup(code, ClickDispatcher(2, this, code), JoinRoomClickListener(this, 4))
        alertDialog = popup
        loadingDialog = popup
        countDownTimer?.cancel()
        countDownTimer = JoinRoomCountDownTimer(btnJoin, this, 1).also { it.start() }
    }

    /** Leaves the screen once the interstitial shown on back is closed (or none was shown). */
    fun continueAfterAd() {
        finish()
    }

    override fun onDestroy() {
        countDownTimer?.cancel()
        alertDialog?.dismiss()
        MyApplication.instance?.socketManager?.socket?.let { socket ->
            listeners.forEach { (event, listener) -> socket.off(event, listener) }
        }
        listeners.clear()
        super.onDestroy()
    }
}
