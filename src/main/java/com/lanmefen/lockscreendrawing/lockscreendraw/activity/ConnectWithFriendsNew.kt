/*
 * Adds this screen's views and modes on top of JoinRoomScreen, from which it inherits showDialog,
 * loadingDialog and listen. onCreate binds seven click listeners (kinds 0 to 6), shows the room
 * code as text and as a QR code, and subscribes to three socket events through listen. Back first
 * returns from code entry to the default mode. Only in the default mode does back leave the
 * screen, through the interstitial if one is loaded.
 */
package com.lanmefen.lockscreendrawing.lockscreendraw.activity

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import ads.AdManager
import app.callbacks.ConnectFriendsAdCallback
import app.callbacks.ConnectWithFriendsNewClickListener
import app.callbacks.RoomCodeListener
import app.callbacks.SocketEventListener
import app.ui.binding.SearchBarBinding
import app.ui.listener.ClickDispatcher
import app.utils.AppUtils
import com.lanmefen.lockscreendrawing.lockscreendraw.MyApplication
import com.lanmefen.lockscreendrawing.lockscreendraw.R

/**
 * "Connect with friends": shows this device's room code and its QR code (to share, copy or let a
 * friend scan), and lets the user type or scan a friend's code to join that room. Joining asks
 * the server whether the room exists (isExistRoom); the reply (DispatchRunnable 17) opens the
 * join popup through joinRoom(code).
 */
class ConnectWithFriendsNew : JoinRoomScreen(SCREEN_JOINED, 0) {

    companion object {
        /** Mode showing this device's code and QR code. */
        const val DEFAULT_MODE = 0
        /** Mode showing the field for a friend's code. */
        const val MODE_ENTER_CODE = 1
        /** screenState after the room was joined from the popup. */
        const val SCREEN_JOINED = 3
    }

    lateinit var binding: SearchBarBinding

    @JvmField var mode = DEFAULT_MODE

    /** showDialog under the name the click listener uses. */
    var isJoinRequested: Boolean
        get() = showDialog
        set(value) {
            showDialog = value
        }

    /** The join popup (loadingDialog) under the name the click listener uses. */
    val dialog: Dialog? get() = loadingDialog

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
                // In code-entry mode, back only switches to the default mode and stays on the
                // screen.
                if (mode != DEFAULT_MODE) {
                    mode = DEFAULT_MODE
                    updateMode()
                } else {
                    // The non-null assertion throws if the application instance is not set. With
                    // no loaded ad, onAdDismissed finishes directly.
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

        // SocketEventListener kind 0 takes the error event and kind 1 the isExistRoomListen reply.
        // RoomCodeListener gets the room code and kind 1, where ConnectMoreFriends uses kind 0.
        listen("error", SocketEventListener(this, 0))
        listen("isExistRoomListen", SocketEventListener(this, 1))
        listen("notifyMember", RoomCodeListener(roomCode, this, 1))
        updateMode()
    }

    /** Shows the section of the current mode: own code and QR, or the field for a friend's code. */
    fun updateMode() {
        // Example: mode 1 hides viewDivider, shows viewOverlay and sets the enter_friend_code
        // subtitle. Any other value shows the default section with your_room_code.
        binding.viewDivider.visibility = if (mode == DEFAULT_MODE) View.VISIBLE else View.GONE
        binding.viewOverlay.visibility = if (mode == MODE_ENTER_CODE) View.VISIBLE else View.GONE
        binding.tvSubtitle.text = getString(
            if (mode == MODE_ENTER_CODE) R.string.enter_friend_code else R.string.your_room_code
        )
    }

    /**
     * Gives the join popup for code its two click listeners: a ClickDispatcher of action 1 that
     * carries the code, and this screen's listener of kind 7.
     */
    override fun popupListeners(code: String): Pair<View.OnClickListener, View.OnClickListener> =
        ClickDispatcher(1, this, code) to ConnectWithFriendsNewClickListener(this, 7)

    /** Leaves the screen once the interstitial shown on back is closed (or none was shown). */
    fun onAdDismissed() {
        finish()
    }
}
