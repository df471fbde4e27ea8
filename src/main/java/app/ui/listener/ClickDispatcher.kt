/*
 * Handles clicks for many screens through one View.OnClickListener: the integer action picks a
 * branch, and that branch casts the untyped target and data to the types it needs. The branches
 * run a wrapped listener, join a room from two different screens, exit the app, retry and dismiss
 * a dialog, open a how-to video (possibly after an interstitial ad), check connectivity, or open
 * the shared drawing screen. The caller must pair each action with target and data of the matching
 * types, or the cast throws a ClassCastException at click time.
 */
package app.ui.listener

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import ads.AdManager
import adapters.HowToUseAdapter
import adapters.YoutubeLinkAction
import app.ads.AppStats
import app.drawing.model.HowToUseModel
import analytics.EventLogger
import com.lanmefen.lockscreendrawing.lockscreendraw.MyApplication
import com.lanmefen.lockscreendrawing.lockscreendraw.activity.ConnectWithFriendsNew
import com.lanmefen.lockscreendrawing.lockscreendraw.activity.DrawTogetherActivity
import com.lanmefen.lockscreendrawing.lockscreendraw.activity.JoinFriendsRoomActivity
import com.lanmefen.lockscreendrawing.lockscreendraw.activity.MainActivity
import com.lanmefen.lockscreendrawing.lockscreendraw.activity.YoutubeActivity
import app.view.ViewEnableRunnable

/**
 * The values 0 to 6 have their own branches, and any other action value falls through to the else
 * branch.
 */
class ClickDispatcher(
    val action: Int,
    val target: Any,
    val data: Any
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // The wrapped listener runs first, and only then is the host sent event 1, so the
                // host sees the state after the original click.
                val target = target as ToggleHost
                val original = data as View.OnClickListener
                original.onClick(view)
                target.dispatchEvent(1)
            }

            1 -> {
                val activity = target as ConnectWithFriendsNew
                val code = data as String
                view.isEnabled = false
                // The button is disabled at once and ViewEnableRunnable is posted to run 1000 ms
                // later, so a disabled view ignores repeat taps during that second.
                view.postDelayed(ViewEnableRunnable(view, 1), 1000L)
                if (activity.isQrJoin) {
                    EventLogger.logEvent(MyApplication.instance, "connect_popup_qr_click_join", "EventRegister", "ConnectWithFriendsNew --> btnJoin --> connect_popup_qr_click_join")
                } else {
                    EventLogger.logEvent(MyApplication.instance, "connect_popup_type_click_join", "EventRegister", "ConnectWithFriendsNew --> btnJoin --> connect_popup_type_click_join")
                }
                // joinRoom is skipped when the code matches the current roomCode, but the screen
                // still moves to state 3 either way.
                if (code != MyApplication.instance!!.roomCode) {
                    MyApplication.instance!!.joinRoom(activity, code, activity.isQrJoin)
                }
                activity.screenState = 3
                activity.updateScreen()
            }

            2 -> {
                val activity = target as JoinFriendsRoomActivity
                val code = data as String
                view.isEnabled = false
                view.postDelayed(ViewEnableRunnable(view, 1), 1000L)
                if (activity.isQrJoin) {
                    EventLogger.logEvent(MyApplication.instance, "connect_popup_qr_click_join", "EventRegister", "JoinFriendsRoomActivity --> btnJoin --> connect_popup_qr_click_join")
                } else {
                    EventLogger.logEvent(MyApplication.instance, "connect_popup_type_click_join", "EventRegister", "JoinFriendsRoomActivity --> btnJoin --> connect_popup_type_click_join")
                }
                // This is the same join flow as action 1, but this activity moves to screen state
                // 1 afterwards.
                if (code != MyApplication.instance!!.roomCode) {
                    MyApplication.instance!!.joinRoom(activity, code, activity.isQrJoin)
                }
                activity.screenState = 1
                activity.updateScreen()
            }

            3 -> {
                val dialog = target as Dialog
                val mainActivity = data as MainActivity
                // The counter is bumped before the process is killed, because nothing after
                // killProcess runs.
                AppStats.getInstance().counter++
                dialog.dismiss()
                mainActivity.finishAffinity()
                android.os.Process.killProcess(android.os.Process.myPid())
            }

            4 -> {
                val onRetry = target as () -> Any?
                val dialog = data as Dialog
                // The retry callback runs before the dialog closes, and its return value is
                // ignored.
                onRetry.invoke()
                dialog.dismiss()
            }

            5 -> {
                val howToUseModel = target as HowToUseModel
                val adapter = data as HowToUseAdapter
                view.isEnabled = false
                view.postDelayed(ViewEnableRunnable(view, 1), 1000L)
                val videoUrl = howToUseModel.video
                // A model with a null video does nothing beyond the temporary disable.
                if (videoUrl != null) {
                    // When a resume ad callback exists, the interstitial is shown and
                    // YoutubeLinkAction is handed the adapter and URL. Otherwise YoutubeActivity
                    // starts directly with the URL in the "video_id" extra.
                    if (MyApplication.instance?.resumeAdCallback != null) {
                        AdManager.getInstance()
                        AdManager.showInterstitialAd(adapter.context, MyApplication.instance?.resumeAdCallback!!, YoutubeLinkAction(adapter, videoUrl))
                    } else {
                        val intent = Intent(adapter.context, YoutubeActivity::class.java)
                        intent.putExtra("video_id", videoUrl)
                        adapter.context.startActivity(intent)
                    }
                }
            }

            6 -> {
                val context = target as Context
                val dialog = data as AlertDialog
                val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetworkInfo = cm.activeNetwork
                val networkCapabilities = activeNetworkInfo?.let { cm.getNetworkCapabilities(it) }
                
                // Settings opens when there is no active network, no capabilities, or none of the
                // Wi-Fi, cellular or Ethernet transports. For example, a network offering only
                // Bluetooth transport still opens Settings.
                if (activeNetworkInfo == null || networkCapabilities == null || 
                    (!networkCapabilities.hasTransport(android.net.NetworkCapabilities.TRANSPORT_WIFI) && 
                     !networkCapabilities.hasTransport(android.net.NetworkCapabilities.TRANSPORT_CELLULAR) && 
                     !networkCapabilities.hasTransport(android.net.NetworkCapabilities.TRANSPORT_ETHERNET))) {
                    context.startActivity(Intent(android.provider.Settings.ACTION_WIFI_SETTINGS))
                }
                // The dialog is dismissed whether or not Settings was opened.
                dialog.dismiss()
            }
            
            else -> {
                val activity = target as Activity
                val dialog = data as Dialog
                // Any existing draw activity is finished before a new DrawTogetherActivity starts.
                // MyApplication.instance!! throws if the application instance is null.
                MyApplication.instance!!.drawActivity?.finish()
                activity.startActivity(Intent(activity, DrawTogetherActivity::class.java))
                dialog.dismiss()
            }
        }
    }
}
