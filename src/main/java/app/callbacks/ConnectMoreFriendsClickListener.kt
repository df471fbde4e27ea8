/*
 * Routes clicks on the ConnectMoreFriends screen to one of several actions, chosen by the integer
 * type fixed at construction, so one listener class can serve several buttons. Type 1 and any
 * value outside 0–4 switch the activity's mode (to 2 and 1 respectively) and call updateMode,
 * which applies the new mode. Types 2 and 3 share or copy the room code held on MyApplication,
 * type 4 copies the overlay view's text, and type 0 hands off to back navigation. Each share or
 * copy adds one to AppStats.instance.clickCount.
 */
package app.callbacks

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton

import app.ads.AppStats
import app.view.ViewEnableRunnable
import com.lanmefen.lockscreendrawing.lockscreendraw.MyApplication
import com.lanmefen.lockscreendrawing.lockscreendraw.R
import com.lanmefen.lockscreendrawing.lockscreendraw.activity.ConnectMoreFriends

class ConnectMoreFriendsClickListener(private val activity: ConnectMoreFriends,
                                      private val type: Int) :View.OnClickListener{
    override fun onClick(v: View) {

        when (type) {

            0 -> {
                activity.onBackPressedDispatcher.onBackPressed()
            }
            1-> {
                activity.mode = 2
                activity.updateMode()
            }
            2 -> {
                // Disabling the button and posting a ViewEnableRunnable for it after 1000 ms stops
                // repeated taps, while it is disabled, from opening several choosers.
                v.isEnabled = false
                v.postDelayed(ViewEnableRunnable(v, 1),1000)
                AppStats.instance.clickCount++
                val sendIntent = Intent()
                sendIntent.action = Intent.ACTION_SEND
                sendIntent.putExtra(Intent.EXTRA_TEXT,MyApplication.instance!!.roomCode )
                sendIntent.type = "text/plain"
                // A null title leaves the chooser with the system's default heading.
                val shareIntent = Intent.createChooser(sendIntent, null)
                activity.startActivity(shareIntent)
            }
            3 -> {
                AppStats.instance.clickCount++
                val textToCopy:String = MyApplication.instance!!.roomCode!!
                val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("Copied Text", textToCopy)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(activity, activity.getString(R.string.copied), Toast.LENGTH_SHORT)
                    .show()

            }
            4 -> {
                AppStats.instance.clickCount++
                val textToCopy:String = (activity.binding.viewOverlay as TextView).text.toString()
                val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("Copied Text", textToCopy)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(activity, activity.getString(R.string.copied), Toast.LENGTH_SHORT)
                    .show()
            }

            else -> {
                (activity.binding.viewDivider as AppCompatButton).visibility = View.GONE
                // viewDivider is hidden just before mode 1 is applied; the cast throws if the
                // bound view is not an AppCompatButton.
                activity.mode = 1
                activity.updateMode()
            }

        }
    }
}
