/*
 * Inflates dialog_join_room and puts the room code into its message. It shows the result as a
 * cancelable AlertDialog with a transparent window background, and attaches the caller's two
 * listeners to the join and cancel buttons.
 */
package com.lanmefen.lockscreendrawing.lockscreendraw.activity

import android.app.Activity
import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.lanmefen.lockscreendrawing.lockscreendraw.R

/**
 * Shows the popup offering to join the existing room [code], as both code-entry screens do, and
 * gives back the popup and its "yes, join" button.
 */
fun Activity.showJoinRoomPopup(
    code: String,
    onJoin: View.OnClickListener,
    onCancel: View.OnClickListener
): Pair<AlertDialog, AppCompatButton> {
    // Inflated without a parent because the dialog supplies the container through setView.
    val view = LayoutInflater.from(this).inflate(R.layout.dialog_join_room, null)
    view.findViewById<TextView>(R.id.tvJoinMessage)!!.text = getString(R.string.join_room_message, code)
    val popup = AlertDialog.Builder(this, R.style.AppAlertDialogNew).setView(view).create()
    popup.setCancelable(true)
    popup.show()
    // The safe call skips the background when the dialog has no window. Clearing the background
    // lets the layout's own shape show at its corners.
    popup.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    val btnJoin = view.findViewById<AppCompatButton>(R.id.btnYesJoin)!!
    btnJoin.setOnClickListener(onJoin)
    view.findViewById<View>(R.id.btnCancelJoin)!!.setOnClickListener(onCancel)
    // The join button is returned so that JoinRoomScreen can hand it to the countdown timer.
    return popup to btnJoin
}
