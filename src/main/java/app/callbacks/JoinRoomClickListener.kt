/*
 * Handles taps on the join-room screen with one listener class, where the flag given at
 * construction picks the action: go back, open the how-to screen, request camera permission,
 * submit a room code, or dismiss the activity's alert dialog. Flags 1 and 2 raise both the shared
 * AppStats click count and the application's member count. Flag 3 raises the member count every
 * time but the click count only for a valid code. Submitting a code emits an "isExistRoom" socket
 * message only when the typed text is exactly six characters.
 */
package app.callbacks

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import app.ads.AppStats
import app.view.ViewEnableRunnable
import analytics.EventLogger
import com.karumi.dexter.Dexter
import com.lanmefen.lockscreendrawing.lockscreendraw.MyApplication
import com.lanmefen.lockscreendrawing.lockscreendraw.R
import com.lanmefen.lockscreendrawing.lockscreendraw.activity.HowToUseActivity
import com.lanmefen.lockscreendrawing.lockscreendraw.activity.JoinFriendsRoomActivity
import org.json.JSONObject

/**
 * Flag 0 goes back, 1 opens HowToUseActivity, 2 checks the camera permission, 3 submits the room
 * code, and any other value dismisses the alert dialog.
 */
class JoinRoomClickListener (private val activity: JoinFriendsRoomActivity, private val flag: Int) : View.OnClickListener {

    override fun onClick(v: View?) {

        when(flag){
            0 -> {
                with(JoinFriendsRoomActivity.Companion) {
                    activity.onBackPressedDispatcher.onBackPressed()
                }
            }

            1 -> {
                with(JoinFriendsRoomActivity.Companion) {
                    AppStats.getInstance().clickCount++
                    MyApplication.instance!!.memberCount = MyApplication.instance!!.memberCount!! + 1
                    activity.startActivity(Intent(activity, HowToUseActivity::class.java))
                }
            }

            2 -> {
                with(JoinFriendsRoomActivity.Companion) {
                    // The view is disabled at once so a quick second tap cannot repeat the action,
                    // and ViewEnableRunnable is posted to run on it 1000 ms later.
                    v!!.isEnabled = false; v.postDelayed(ViewEnableRunnable(v, 1), 1000)
                    AppStats.getInstance().clickCount++
                    MyApplication.instance!!.memberCount = MyApplication.instance!!.memberCount!! + 1

                    // Dexter reports the permission result to CameraPermissionListener, built with
                    // flag 1.
                    Dexter.withContext(activity).withPermission(Manifest.permission.CAMERA)
                        .withListener(
                            CameraPermissionListener(activity, 1)
                        ).check()
                }
            }

            3 -> {
                with(JoinFriendsRoomActivity.Companion) {
                    v!!.isEnabled = false; v.postDelayed(ViewEnableRunnable(v, 1), 1000)
                    val inputMethodManager =
                        activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                    // Uses the focused view's window token, or the root content view's when
                    // nothing has focus.
                    inputMethodManager.hideSoftInputFromWindow(
                        (activity.currentFocus ?: activity.findViewById<View>(android.R.id.content))!!.windowToken,
                        0
                    )

                    EventLogger.logEvent(
                        MyApplication.instance,
                        "join_friends_room_click",
                        "EventRegister",
                        "JoinFriendsRoomActivity --> btnJoinRoom --> join_friends_room_click"
                    )

                    MyApplication.instance!!.memberCount =
                        MyApplication.instance!!.memberCount!! + 1
                    // activity.flag is set to 1 before the code is checked, so it stays set even
                    // when the code is rejected.
                    activity.flag = 1

                    Log.e("JoinFriendsRoomActivity", "adIntClose --> called")

                    val input = (activity.binding.textDescription as EditText).text.toString()
                    // The text is not trimmed, so "ABC123" passes, while "ABC12" (5 characters)
                    // shows the invalid-code toast.
                    if (input != "" && input.length == 6) {
                        AppStats.getInstance().clickCount++

                        val dataObj = JSONObject()
                        dataObj.put("roomCode", input)
                        // If socketManager is null the emit is skipped, but isAtJoin is still set
                        // to true.
                        MyApplication.instance!!.socketManager?.emit(
                            "isExistRoom",
                            dataObj.toString()
                        )
                        activity.isAtJoin = true

                    } else Toast.makeText(
                        activity,
                        activity.getString(R.string.code_is_invalid),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            else -> {
                with(JoinFriendsRoomActivity.Companion) {
                    AppStats.getInstance().clickCount++
                    activity.alertDialog!!.dismiss()
                }
            }
            
        }
    }
}
