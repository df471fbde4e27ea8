/*
 * Wires the shared search-bar layout as a room-code screen. Six views get
 * ConnectMoreFriendsClickListener with kinds 0 to 5, and back goes through the interstitial when
 * one is loaded. The application's room code is written as text and drawn as a QR bitmap. A
 * RoomCodeListener is registered for the socket's notifyMember event and removed in onDestroy.
 * mode, which the listeners can set directly, decides through updateMode which of the two
 * presentations is visible.
 */
package com.lanmefen.lockscreendrawing.lockscreendraw.activity

import android.os.Bundle
import androidx.appcompat.widget.AppCompatButton
import android.widget.ImageView
import android.widget.EditText
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import ads.AdManager
import app.callbacks.ConnectMoreFriendsCallback
import app.callbacks.ConnectMoreFriendsClickListener
import app.callbacks.RoomCodeListener
import app.ui.binding.SearchBarBinding
import app.utils.AppUtils
import com.lanmefen.lockscreendrawing.lockscreendraw.MyApplication
import com.lanmefen.lockscreendrawing.lockscreendraw.R
import io.socket.emitter.Emitter

/**
 * "Connect more friends": for a device already sharing a room, shows the room's code as a QR code
 * (mode 1) or as text (mode 2) to share or copy, and shows the "someone joined" dialog when
 * another device joins the room.
 */
class ConnectMoreFriends : AppCompatActivity() {

    companion object {
        const val DEFAULT_MODE = 0
        const val MODE_QR = 1
        const val MODE_CODE = 2
    }

    lateinit var binding: SearchBarBinding

    @JvmField var mode = MODE_QR

    /**
     * Kept so onDestroy removes exactly this instance and no other notifyMember listener.
     */
    private var notifyListener: Emitter.Listener? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_connect_more_friends)
        binding = SearchBarBinding.bind(this)
        val header = binding.headerBinding
        header.ivBack.setOnClickListener(ConnectMoreFriendsClickListener(this, 0))
        binding.tvHint.setOnClickListener(ConnectMoreFriendsClickListener(this, 1))
        binding.ivFilter.setOnClickListener(ConnectMoreFriendsClickListener(this, 2))
        binding.ivClear.setOnClickListener(ConnectMoreFriendsClickListener(this, 3))
        binding.viewOverlay.setOnClickListener(ConnectMoreFriendsClickListener(this, 4))
        binding.viewDivider.setOnClickListener(ConnectMoreFriendsClickListener(this, 5))

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // The non-null assertion throws if the application instance is not set. With no ad
                // loaded, the screen finishes at once.
                val ad = MyApplication.instance!!.resumeAdCallback
                if (ad != null) {
                    AdManager.showInterstitialAd(this@ConnectMoreFriends, ad, ConnectMoreFriendsCallback(this@ConnectMoreFriends, 1))
                } else {
                    navigateNext()
                }
            }
        })

        val roomCode = MyApplication.instance!!.roomCode
        (binding.viewOverlay as TextView).text = roomCode
        // If no bitmap comes back, the image view keeps whatever the layout gave it.
        AppUtils.generateQrCode(512, roomCode)?.let { binding.ivIconStart.setImageBitmap(it) }
        notifyListener = RoomCodeListener(roomCode, this, 0).also {
            // With no socket manager or socket, nothing is registered, and the off call in
            // onDestroy then does nothing.
            MyApplication.instance!!.socketManager?.socket?.on("notifyMember", it)
        }
        updateMode()
    }

    /** Mode 1 shows the QR code, mode 2 the code as text. */
    fun updateMode() {
        // DEFAULT_MODE (0) matches neither check, so in that mode all four views are hidden.
        // MODE_QR shows the image and the hint; MODE_CODE shows the code and the divider.
        binding.ivIconStart.visibility = if (mode == MODE_QR) View.VISIBLE else View.GONE
        binding.viewOverlay.visibility = if (mode == MODE_CODE) View.VISIBLE else View.GONE
        binding.viewDivider.visibility = if (mode == MODE_CODE) View.VISIBLE else View.GONE
        binding.tvHint.visibility = if (mode == MODE_QR) View.VISIBLE else View.GONE
    }

    /** Leaves the screen once the interstitial shown on back is closed (or none was shown). */
    fun navigateNext() {
        finish()
    }

    override fun onDestroy() {
        notifyListener?.let { MyApplication.instance?.socketManager?.socket?.off("notifyMember", it) }
        super.onDestroy()
    }
}
