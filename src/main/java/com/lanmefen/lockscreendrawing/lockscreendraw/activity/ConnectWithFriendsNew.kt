package com.lanmefen.lockscreendrawing.lockscreendraw.activity

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.EditText
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import ui.BaseActivity
import androidx.appcompat.widget.AppCompatButton
import ads.AdManager
import app.callbacks.ConnectFriendsAdCallback
import app.callbacks.ConnectWithFriendsNewClickListener
import app.callbacks.JoinRoomCountDownTimer
import app.callbacks.RoomCodeListener
import app.callbacks.SocketEventListener
import app.ui.binding.SearchBarBinding
import app.ui.listener.ClickDispatcher
import app.utils.AppUtils
import com.lanmefen.lockscreendrawing.lockscreendraw.MyApplication
import com.lanmefen.lockscreendrawing.lockscreendraw.R
import io.socket.emitter.Emitter
import org.json.JSONObject

/**
 * "Connect with friends": shows this device's room code and its QR code (to share, copy or let a
 * friend scan), and lets the user type or scan a friend's code to join that room. Joining asks
 * the server whether the room exists (isExistRoom); the reply (DispatchRunnable 17) opens the
 * join popup through joinRoom(code).
 */
class ConnectWithFriendsNew : BaseActivity() {

    companion object {
        /** Mode showing this device's code and QR code. */
        const val DEFAULT_MODE = 0
        /** Mode showing the field for a friend's code. */
        const val MODE_ENTER_CODE = 1
        /** screenState after the room was joined from the popup. */
        const val SCREEN_JOINED = 3
        /** pendingAction while the QR scanner is open. */
        const val ACTION_SCAN_QR = 2
        @JvmField
        val companionId: Int = 0
    }

    lateinit var binding: SearchBarBinding

    @JvmField var mode = DEFAULT_MODE
    @JvmField var screenState = 0
    @JvmField var pendingAction = 0

    /** Set while an isExistRoom reply is awaited; the reply handler clears it. */
    @JvmField var showDialog = false
    var isJoinRequested: Boolean
        get() = showDialog
        set(value) {
            showDialog = value
        }

    /** Whether the code being joined came from a QR code (for the analytics events). */
    @JvmField var joinedByQrCode = false
    val isQrJoin: Boolean get() = joinedByQrCode

    /** The join popup; the countdown dismisses it through loadingDialog. */
    @JvmField var dialog: Dialog? = null
    @JvmField var loadingDialog: Dialog? = null
    private var countDownTimer: JoinRoomCountDownTimer? = null

    private val listeners = ArrayList<Pair<String, Emitter.Listener>>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_connect_with_friends_new)
        binding = SearchBarBinding.bind(this)
        val header = binding.headerBinding

        header.ivBack.setOnClickListener(ConnectWithFriendsNewClickListener(this, 0))
        binding.ivVoice.setOnClickListener(ConnectWithFriendsNewClickListener(this, 1))
        binding.ivFilter.setOnClickListener(ConnectWithFriendsNewClickListener(this, 2))
        binding.ivClear.setOnClickListener(ConnectWithFriendsNewClickListener(this, 3))
        binding.tvHint.setOnClickListener(ConnectWithFriendsNewClickListener(this, 4))
        binding.ivIconEnd.setOnClickListener(ConnectWithFriendsNewClickListener(this, 5))
        binding.btnAction.setOnClickListener(ConnectWithFriendsNewClickListener(this, 6))

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (mode != DEFAULT_MODE) {
                    mode = DEFAULT_MODE
                    updateMode()
                } else {
                    val ad = MyApplication.instance!!.resumeAdCallback
                    if (ad != null) {
                        AdManager.showInterstitialAd(this@ConnectWithFriendsNew, ad, ConnectFriendsAdCallback(this@ConnectWithFriendsNew, 1))
                    } else {
                        onAdDismissed()
                    }
                }
            }
        })

        val roomCode = MyApplication.instance!!.roomCode
        binding.tvHint.text = roomCode
        AppUtils.generateQrCode(512, roomCode)?.let { binding.ivIconStart.setImageBitmap(it) }

        listen("error", SocketEventListener(this, 0))
        listen("isExistRoomListen", SocketEventListener(this, 1))
        listen("notifyMember", RoomCodeListener(roomCode, this, 1))
        updateMode()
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

    /** Shows the section of the current mode: own code and QR, or the field for a friend's code. */
    fun updateMode() {
        binding.viewDivider.visibility = if (mode == DEFAULT_MODE) View.VISIBLE else View.GONE
        binding.viewOverlay.visibility = if (mode == MODE_ENTER_CODE) View.VISIBLE else View.GONE
        binding.tvSubtitle.text = getString(
            if (mode == MODE_ENTER_CODE) R.string.enter_friend_code else R.string.your_room_code
        )
    }

    /** After a join from the popup: closes the popup and opens the drawing screen of the room. */
    fun updateScreen() {
        countDownTimer?.cancel()
        dialog?.dismiss()
        if (screenState == SCREEN_JOINED) {
            startActivity(Intent(this, DrawTogetherActivity::class.java))
            finish()
        }
    }

    /** The popup offering to join the existing room [code]; it closes itself after 12 seconds. */
    fun joinRoom(code: String) {
        if (isFinishing || isDestroyed) return
        Log.e("ConnectWithFriendsNew", "joinRoom popup for $code")
        dialog?.dismiss()
        val (popup, btnJoin) = showJoinRoomPopup(code, ClickDispatcher(1, this, code), ConnectWithFriendsNewClickListener(this, 7))
        dialog = popup
        loadingDialog = popup
        countDownTimer?.cancel()
        countDownTimer = JoinRoomCountDownTimer(btnJoin, this, 0).also { it.start() }
    }

    /** Leaves the screen once the interstitial shown on back is closed (or none was shown). */
    fun onAdDismissed() {
        finish()
    }

    override fun onDestroy() {
        countDownTimer?.cancel()
        dialog?.dismiss()
        MyApplication.instance?.socketManager?.socket?.let { socket ->
            listeners.forEach { (event, listener) -> socket.off(event, listener) }
        }
        listeners.clear()
        super.onDestroy()
    }
}
