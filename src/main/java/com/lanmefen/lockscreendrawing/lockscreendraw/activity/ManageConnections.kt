/*
 * Shows this device's stored room code and a live count of room members. The count is fetched once
 * on creation and again whenever SocketEventListener mode 2 handles a "notifyMember" event. Every
 * exit first sets connectionAction and then calls refresh, which shows an interstitial when one is
 * loaded. Once the ad is done, onAdDismissed carries out the action. The one socket listener is
 * kept in a field so onDestroy can remove exactly it.
 */
package com.lanmefen.lockscreendrawing.lockscreendraw.activity

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import ads.AdManager
import app.callbacks.ManageConnectionsAdCallback
import app.callbacks.ManageConnectionsClickListener
import app.callbacks.ManageConnectionsLongClickListener
import app.callbacks.SocketEventListener
import prefs.PreferenceStore
import com.lanmefen.lockscreendrawing.lockscreendraw.MyApplication
import com.lanmefen.lockscreendrawing.lockscreendraw.R
import io.socket.emitter.Emitter

/**
 * "Your connection": this device's room code (share it, long-press to copy it), how many devices
 * are in the room (updated when someone joins), and the way on to connecting with friends.
 */
class ManageConnections : AppCompatActivity() {

    companion object {
        /** connectionAction: go on to "connect with friends". */
        const val ACTION_CONNECT = 1
    }

    /**
     * Assigned in onCreate. getInstance must not return null there, or creation throws.
     */
    lateinit var ePreferences: PreferenceStore

    /** What to do once the interstitial is closed: 0 leave the screen, 1 connect with friends. */
    @JvmField var connectionAction = 0

    private lateinit var tvMemberCount: TextView
    /**
     * Kept so onDestroy detaches this exact listener. It remains set even when no socket existed
     * to register it on.
     */
    private var notifyListener: Emitter.Listener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_manage_connections)
        ePreferences = PreferenceStore.getInstance(this)!!
        tvMemberCount = findViewById(R.id.tvMemberCount)!!
        val tvRoomCode = findViewById<TextView>(R.id.tvRoomCode)!!
        // Shows nothing when no room_code is stored.
        tvRoomCode.text = ePreferences.sharedPreferences.getString("room_code", "")
        tvRoomCode.setOnLongClickListener(ManageConnectionsLongClickListener(this))
        findViewById<android.view.View>(R.id.ivBack)!!.setOnClickListener(ManageConnectionsClickListener(this, 0))
        findViewById<android.view.View>(R.id.btnConnect)!!.setOnClickListener(ManageConnectionsClickListener(this, 1))
        findViewById<android.view.View>(R.id.btnShareCode)!!.setOnClickListener(ManageConnectionsClickListener(this, 2))

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                connectionAction = 0
                refresh()
            }
        })

        // The listener is created even when the socket is missing. In that case the event is
        // simply never heard, and the later off call does nothing.
        notifyListener = SocketEventListener(this, 2).also {
            MyApplication.instance!!.socketManager?.socket?.on("notifyMember", it)
        }
        updateMemberCount()
    }

    /** Asks the server how many devices are in this device's room and shows the number. */
    fun updateMemberCount() {
        // The callback is not assumed to run on the main thread, so the text is set inside
        // runOnUiThread. Replies that arrive after the screen closed are dropped. The count is
        // cast to Number, so Integer and Long replies both work; a reply of 3 fills
        // devices_in_room with 3.
        MyApplication.instance!!.getRoomMembersCount { count ->
            runOnUiThread {
                if (!isFinishing && !isDestroyed) {
                    tvMemberCount.text = getString(R.string.devices_in_room, (count as Number).toInt())
                }
            }
        }
    }

    /** Carries out connectionAction, after an interstitial when one is loaded. */
    fun refresh() {
        // When resumeAdCallback is null the action runs at once, without an ad.
        val ad = MyApplication.instance!!.resumeAdCallback
        if (ad != null) {
            AdManager.showInterstitialAd(this, ad, ManageConnectionsAdCallback(this, 1))
        } else {
            // Same path ManageConnectionsAdCallback mode 1 is handed for after the ad.
            onAdDismissed()
        }
    }

    fun onAdDismissed() {
        // ACTION_CONNECT opens the next screen but keeps this one, so back returns here. Every
        // other value, including 0, closes the screen.
        when (connectionAction) {
            ACTION_CONNECT -> startActivity(Intent(this, ConnectWithFriendsNew::class.java))
            else -> finish()
        }
    }

    override fun onDestroy() {
        // Safe calls skip the removal when nothing was registered or the socket is gone.
        notifyListener?.let { MyApplication.instance?.socketManager?.socket?.off("notifyMember", it) }
        super.onDestroy()
    }
}
