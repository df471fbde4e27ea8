/*
 * Dispatches clicks on the ConnectWithFriendsNew screen by the integer type given at construction.
 * Types 0–4 go back, switch mode, share or copy the room code, or copy the hint text. Type 5
 * counts a member and asks for the camera permission through Dexter, passing the result to
 * CameraPermissionListener. Type 6 hides the keyboard, logs an event and asks the socket whether
 * the typed room code exists. Any other type dismisses the activity's dialog. State is shared
 * through MyApplication.instance (roomCode, memberCount, socketManager) and the activity's mode
 * and isJoinRequested fields.
 */
package app.callbacks

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import analytics.EventLogger
import com.karumi.dexter.Dexter
import com.lanmefen.lockscreendrawing.lockscreendraw.MyApplication
import com.lanmefen.lockscreendrawing.lockscreendraw.R
import com.lanmefen.lockscreendrawing.lockscreendraw.activity.ConnectWithFriendsNew

import org.json.JSONObject

import app.ads.AppStats
import app.view.ViewEnableRunnable

class ConnectWithFriendsNewClickListener(private val activity: ConnectWithFriendsNew,
                                         private val type: Int) :View.OnClickListener{
    override fun onClick(v: View) {

        when (type) {

            0 -> {
                activity.onBackPressedDispatcher.onBackPressed()
            }
            1-> {
                // Selects mode 1 and lets updateMode refresh the screen for it.
                activity.mode = 1
                activity.updateMode()
            }
            2 -> {
                // The button stays disabled while a ViewEnableRunnable is posted for it after 1000
                // ms, so a second tap in that window is not delivered.
                v.isEnabled = false
                v.postDelayed(ViewEnableRunnable(v, 1),1000)
                AppStats.instance.clickCount++
                val sendIntent = Intent()
                sendIntent.action = Intent.ACTION_SEND
                sendIntent.putExtra(Intent.EXTRA_TEXT,MyApplication.instance!!.roomCode )
                sendIntent.type = "text/plain"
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
                val textToCopy:String = activity.binding.tvHint.text.toString()
                val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("Copied Text", textToCopy)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(activity, activity.getString(R.string.copied), Toast.LENGTH_SHORT)
                    .show()
            }

            5 -> {
                v.isEnabled = false
                v.postDelayed(ViewEnableRunnable(v, 1),1000)
                AppStats.instance.clickCount++
                MyApplication.instance!!.memberCount = MyApplication.instance!!.memberCount!! + 1
                Dexter.withContext(activity)
                    .withPermission(Manifest.permission.CAMERA)
                    .withListener(CameraPermissionListener(activity, 0))
                    .check()
            }

            6 -> {
                v.isEnabled = false
                v.postDelayed(ViewEnableRunnable(v, 1),1000)
                val inputmethodmanager =
                    activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // hideSoftInputFromWindow needs a window token, so the content view stands in when
                // no view has focus.
                inputmethodmanager.hideSoftInputFromWindow(
                    (activity.currentFocus ?: activity.findViewById<View>(android.R.id.content))!!.windowToken,
                    0
                )
                EventLogger.logEvent(
                    MyApplication.instance, "join_friends_room_click",
                    "EventRegister",
                    "ConnectWithFriendsNew --> btnJoinRoom --> join_friends_room_click"
                )
                // memberCount and mode 1 are set before the code is validated, so they change even
                // when the toast below rejects the input.
                MyApplication.instance!!.memberCount = MyApplication.instance!!.memberCount!! + 1
                activity.mode = 1
                Log.e("ConnectWithFriendsNew","adIntClose --> called")
                val textToCopy: String = activity.binding.etSearch.text.toString()
                // Only a code of exactly six characters is sent: "ABC12" (5 characters) shows the
                // invalid-code toast and emits nothing.
                if (textToCopy != "" && textToCopy.length == 6) {
                    AppStats.instance.clickCount++

                    val jsonObject = JSONObject()
                    jsonObject.put("roomCode", textToCopy)
                    // The code is sent as the JSON string {"roomCode": code} on the isExistRoom
                    // event. Because of the ?., nothing is sent when socketManager is null, yet
                    // isJoinRequested is still set.
                    MyApplication.instance!!.socketManager?.emit("isExistRoom", jsonObject.toString())
                    activity.isJoinRequested = true

                } else {
                    Toast.makeText(
                        activity,
                        activity.getString(R.string.code_is_invalid),
                        Toast.LENGTH_SHORT
                    ).show()
                }

            }

            else -> {
                // The !! throws if the activity has no dialog.
                AppStats.instance.clickCount++
                activity.dialog!!.dismiss()
            }

        }
    }
}
