/*
 * Binds the join-room layout into NativeAdLayoutBinding and routes its clicks to listener objects
 * picked by an integer index. It registers the "error" and "isExistRoomListen" socket events
 * through JoinRoomScreen.listen, so the base class removes them again in onDestroy. The screen
 * passes SCREEN_JOINED and timer kind 1 to JoinRoomScreen, which uses them in updateScreen and
 * joinRoom. Back presses go through an interstitial when one is loaded and end in continueAfterAd.
 */
package com.lanmefen.lockscreendrawing.lockscreendraw.activity

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatButton
import ads.AdManager
import app.callbacks.JoinFriendsRoomAdListener
import app.callbacks.JoinFriendsRoomSocketListener
import app.callbacks.JoinRoomClickListener
import app.ui.binding.CardHeaderBinding
import app.ui.binding.NativeAdLayoutBinding
import app.ui.listener.ClickDispatcher
import com.lanmefen.lockscreendrawing.lockscreendraw.MyApplication
import com.lanmefen.lockscreendrawing.lockscreendraw.R

/**
 * "Join a friend's room": the user types the friend's 6-character code or scans their QR code.
 * The server is asked whether that room exists (isExistRoom); the reply (DispatchRunnable 19)
 * opens the join popup through joinRoom(code), or tells that the code is invalid.
 */
class JoinFriendsRoomActivity : JoinRoomScreen(SCREEN_JOINED, 1) {

    companion object {
        /** screenState after the room was joined from the popup. */
        const val SCREEN_JOINED = 1
    }

    /**
     * Assigned in onCreate. Reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: NativeAdLayoutBinding

    /** 1 once the user asked to join a typed code. */
    @JvmField var flag = 0

    /** showDialog under the name the click listener uses. */
    var isAtJoin: Boolean
        get() = showDialog
        set(value) {
            // Writes straight through to the base class flag. The click listener and
            // JoinRoomScreen.onResume therefore share one awaited-reply state.
            showDialog = value
        }

    /** The join popup (loadingDialog) under the name the click listener uses. */
    val alertDialog: Dialog? get() = loadingDialog

    /**
     * The !! throws a NullPointerException as soon as an id is missing from the layout, so a
     * layout mismatch fails inside onCreate.
     */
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
        // One listener class serves every control here, and its integer selects the action. Index
        // 4 is taken by the popup's cancel button in popupListeners.
        header.ivBack.setOnClickListener(JoinRoomClickListener(this, 0))
        header.ivHelp.setOnClickListener(JoinRoomClickListener(this, 1))
        binding.imageOnboarding.setOnClickListener(JoinRoomClickListener(this, 2))
        (binding.shimmerBinding as View).setOnClickListener(JoinRoomClickListener(this, 3))

        // Enabled from the start, so the default back behaviour never runs on this screen.
        // MyApplication.instance must be set or the press throws.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val ad = MyApplication.instance!!.resumeAdCallback
                if (ad != null) {
                    AdManager.showInterstitialAd(this@JoinFriendsRoomActivity, ad, JoinFriendsRoomAdListener(this@JoinFriendsRoomActivity, 1))
                } else {
                    // With no interstitial loaded, the screen closes at once.
                    continueAfterAd()
                }
            }
        })

        // Nothing is registered when the socket manager or its socket is null, and the screen then
        // never hears a reply. Both events go to the same listener class, with mode 0 for errors
        // and mode 1 for the room-exists answer.
        listen("error", JoinFriendsRoomSocketListener(this, 0))
        listen("isExistRoomListen", JoinFriendsRoomSocketListener(this, 1))
    }

    /**
     * The "yes" button gets a ClickDispatcher of kind 2 that carries the code. Cancel reuses index
     * 4 of this screen's click listener.
     */
    override fun popupListeners(code: String): Pair<View.OnClickListener, View.OnClickListener> =
        ClickDispatcher(2, this, code) to JoinRoomClickListener(this, 4)

    /** Leaves the screen once the interstitial shown on back is closed (or none was shown). */
    fun continueAfterAd() {
        finish()
    }
}
