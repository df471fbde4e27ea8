/*
 * Wires the room-connection layout into AdContentBinding, reading the room code from
 * MyApplication. The member count is fetched once, when the screen is created. Each exit sets
 * connectionAction before refresh, which shows an interstitial when one is loaded. proceedAfterAd
 * then opens the next screen, leaves the room, or closes this screen. Leaving the room runs
 * through handleExitRoom, and the screen closes only after its callback fires.
 */
package com.lanmefen.lockscreendrawing.lockscreendraw.activity

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.EditText
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import ads.AdManager
import app.callbacks.RoomConnectionsAdListener
import app.callbacks.RoomConnectionsClickListener
import app.ui.binding.AdContentBinding
import app.ui.binding.CardHeaderBinding
import com.lanmefen.lockscreendrawing.lockscreendraw.MyApplication
import com.lanmefen.lockscreendrawing.lockscreendraw.R
import room.RoomExitCallback

/**
 * "Your room connection", for a device that shares its room with others: the room's code and
 * member count, and the ways on: connect more friends, join another friend's room, or leave the
 * room (the device then gets a new room of its own).
 */
class RoomConnections : AppCompatActivity() {

    companion object {
        /**
         * Values for connectionAction, read by proceedAfterAd once the ad is done.
         */
        const val ACTION_CONNECT_MORE = 1
        const val ACTION_JOIN_OTHER = 2
        const val ACTION_LEAVE = 3
    }

    /**
     * Assigned in onCreate. The member-count text is written through its adHeadline field.
     */
    lateinit var binding: AdContentBinding

    /** What to do once the interstitial is closed: 0 leave the screen, else one of ACTION_*. */
    @JvmField var connectionAction = 0

    /**
     * The !! throws if an id is missing from the layout, so a mismatch fails during onCreate.
     */
    private fun <T : View> view(id: Int): T = findViewById<T>(id)!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_room_connections)
        val header = CardHeaderBinding(
            view<RelativeLayout>(R.id.layoutHeader), view<View>(R.id.ivBack),
            view<View>(R.id.ivHelp), view<View>(R.id.imageAvatar), view<View>(R.id.tvTitle), 0
        )
        binding = AdContentBinding(
            view<RelativeLayout>(R.id.rootLayout), view<View>(R.id.tvMemberCount),
            view<AppCompatButton>(R.id.btnConnectMoreFriends), view<AppCompatButton>(R.id.btnJoinOtherRoom),
            view<AppCompatButton>(R.id.btnLeaveRoom), view<LinearLayout>(R.id.containerAdView),
            view<RelativeLayout>(R.id.nativeAdView), header
        )
        // One listener class handles every control, and its integer selects the action.
        header.ivBack.setOnClickListener(RoomConnectionsClickListener(this, 0))
        header.ivHelp.setOnClickListener(RoomConnectionsClickListener(this, 1))
        binding.callToAction.setOnClickListener(RoomConnectionsClickListener(this, 2))
        binding.adMedia.setOnClickListener(RoomConnectionsClickListener(this, 3))
        binding.shimmerLayout.setOnClickListener(RoomConnectionsClickListener(this, 4))
        findViewById<TextView>(R.id.tvRoomCode)!!.text = MyApplication.instance!!.roomCode

        // Back always resets connectionAction to 0 first, so the screen only closes even if a
        // button set another action earlier.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                connectionAction = 0
                refresh()
            }
        })
        // The callback may not arrive on the main thread, and the screen may close before it does,
        // hence runOnUiThread and the finishing check. The cast to Number accepts Integer or Long
        // counts.
        MyApplication.instance!!.getRoomMembersCount { count ->
            runOnUiThread {
                if (!isFinishing && !isDestroyed) {
                    (binding.adHeadline as TextView).text =
                        getString(R.string.devices_in_room, (count as Number).toInt())
                }
            }
        }
    }

    /** Carries out connectionAction, after an interstitial when one is loaded. */
    fun refresh() {
        // With no interstitial loaded, proceedAfterAd runs at once.
        val ad = MyApplication.instance!!.resumeAdCallback
        if (ad != null) {
            AdManager.showInterstitialAd(this, ad, RoomConnectionsAdListener(this, 1))
        } else {
            proceedAfterAd()
        }
    }

    fun proceedAfterAd() {
        // The connect and join choices open their screen and keep this one on the back stack.
        when (connectionAction) {
            ACTION_CONNECT_MORE -> startActivity(Intent(this, ConnectMoreFriends::class.java))
            ACTION_JOIN_OTHER -> startActivity(Intent(this, JoinFriendsRoomActivity::class.java))
            // The screen stays open until the exit callback fires. It then shows the toast and
            // finishes on the main thread.
            ACTION_LEAVE -> MyApplication.instance!!.handleExitRoom(this, RoomExitCallback {
                runOnUiThread {
                    Toast.makeText(this, getString(R.string.you_left_the_room), Toast.LENGTH_SHORT).show()
                    finish()
                }
            })
            else -> finish()
        }
    }
}
