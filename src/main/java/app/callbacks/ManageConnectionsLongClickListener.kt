/*
 * On a long press, copies the room code from MyApplication to the clipboard, shows the copied
 * toast and counts the action in AppStats.instance.clickCount.
 */
package app.callbacks

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast

import com.lanmefen.lockscreendrawing.lockscreendraw.MyApplication
import com.lanmefen.lockscreendrawing.lockscreendraw.R
import com.lanmefen.lockscreendrawing.lockscreendraw.activity.ManageConnections

import app.ads.AppStats

class ManageConnectionsLongClickListener(private val activity: ManageConnections) :
    View.OnLongClickListener {

    /**
     * Returning true consumes the long press, so no click follows it; roomCode!! throws if no code
     * is set.
     */
    override fun onLongClick(v: View?): Boolean {
        AppStats.instance.clickCount++
        val textToCopy: String = MyApplication.instance!!.roomCode!!
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Copied Text", textToCopy)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(activity, activity.getString(R.string.copied), Toast.LENGTH_SHORT).show()
    return true
    }

}
