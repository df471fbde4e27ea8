/*
 * Gives both code-entry screens one life cycle around a room code. listen records every event and
 * listener pair so that onDestroy detaches exactly those. onResume turns a code left by the
 * scanner into an isExistRoom request and sets showDialog. joinRoom then replaces any earlier
 * popup and countdown, and updateScreen tears both down before opening the drawing screen. At most
 * one popup and one timer exist at a time.
 */
package com.lanmefen.lockscreendrawing.lockscreendraw.activity

import android.app.Dialog
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.callbacks.JoinRoomCountDownTimer
import com.lanmefen.lockscreendrawing.lockscreendraw.MyApplication
import io.socket.emitter.Emitter
import org.json.JSONObject

/**
 * What both code-entry screens (ConnectWithFriendsNew, JoinFriendsRoomActivity) do with a friend's
 * room code: the socket listeners they hold while open, the check of a code scanned from a QR
 * code, the join popup with its countdown, and the drawing screen once the room was joined
 * (screenState [screenJoined]). [timerKind] is the screen's kind for JoinRoomCountDownTimer.
 */
abstract class JoinRoomScreen(private val screenJoined: Int, private val timerKind: Int) : AppCompatActivity() {

    companion object {
        /** pendingAction while the QR scanner is open. */
        const val ACTION_SCAN_QR = 2
    }

    /**
     * Only a value equal to screenJoined makes updateScreen open the drawing screen; any other
     * value just closes the popup.
     */
    @JvmField var screenState = 0
    /**
     * Only ACTION_SCAN_QR has an effect. onResume acts on it once and resets it to 0.
     */
    @JvmField var pendingAction = 0

    /** Set while an isExistRoom reply is awaited; the reply handler clears it. */
    @JvmField var showDialog = false

    /** Whether the code being joined came from a QR code (for the analytics events). */
    @JvmField var joinedByQrCode = false
    /**
     * Read-only view of joinedByQrCode.
     */
    val isQrJoin: Boolean get() = joinedByQrCode

    /** The join popup; the countdown dismisses it. */
    @JvmField var loadingDialog: Dialog? = null
    /**
     * Replaced only in joinRoom, which cancels the old timer first, so two countdowns never run on
     * one screen.
     */
    private var countDownTimer: JoinRoomCountDownTimer? = null

    /**
     * Holds the pairs that were actually registered, so onDestroy removes only this screen's
     * listeners from a socket other screens also use.
     */
    private val listeners = ArrayList<Pair<String, Emitter.Listener>>()

    /** The listeners of the popup's "yes, join" and cancel buttons for [code]. */
    protected abstract fun popupListeners(code: String): Pair<View.OnClickListener, View.OnClickListener>

    protected fun listen(event: String, listener: Emitter.Listener) {
        // When the socket manager or socket is null, the pair is neither registered nor recorded.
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
            // isAppOpenAdShown is set to true by ScanQrActivity together with pendingJoinCode
            // after a 6-character scan. Without it, no request is sent.
            if (app.isAppOpenAdShown) {
                // Sends a body such as {"roomCode":"ABC123"} as a string. showDialog marks that
                // the reply is awaited.
                val json = JSONObject().put("roomCode", app.pendingJoinCode)
                app.socketManager?.emit("isExistRoom", json.toString())
                showDialog = true
            }
        }
    }

    /** After a join from the popup: closes the popup and opens the drawing screen of the room. */
    fun updateScreen() {
        // The timer is cancelled first so it cannot act on the popup after it has been dismissed
        // here.
        countDownTimer?.cancel()
        loadingDialog?.dismiss()
        if (screenState == screenJoined) {
            startActivity(Intent(this, DrawTogetherActivity::class.java))
            finish()
        }
    }

    /** The popup offering to join the existing room [code]; it closes itself after 12 seconds. */
    fun joinRoom(code: String) {
        // Showing a dialog on a finishing or destroyed activity would fail with a window token
        // error, so a late socket reply is ignored.
        if (isFinishing || isDestroyed) return
        Log.e(javaClass.simpleName, "joinRoom popup for $code")
        // A second reply dismisses the first popup instead of stacking a new one on top of it.
        loadingDialog?.dismiss()
        val (onJoin, onCancel) = popupListeners(code)
        val (popup, btnJoin) = showJoinRoomPopup(code, onJoin, onCancel)
        loadingDialog = popup
        countDownTimer?.cancel()
        // The countdown receives the join button and this screen's timer kind.
        countDownTimer = JoinRoomCountDownTimer(btnJoin, this, timerKind).also { it.start() }
    }

    override fun onDestroy() {
        countDownTimer?.cancel()
        loadingDialog?.dismiss()
        // Passing the same listener objects to off leaves other screens' listeners for the same
        // events attached.
        MyApplication.instance?.socketManager?.socket?.let { socket ->
            listeners.forEach { (event, listener) -> socket.off(event, listener) }
        }
        // Cleared so a repeated onDestroy finds nothing left to detach.
        listeners.clear()
        super.onDestroy()
    }
}
