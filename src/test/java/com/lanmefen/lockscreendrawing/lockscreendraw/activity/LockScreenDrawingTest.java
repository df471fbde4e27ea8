/*
 * Turns on the drawing screen's lock-screen option, then delivers system broadcasts through the
 * application. The checks cover what the app starts on screen-on and which drawing screen a
 * close-dialogs broadcast finishes. Overlay permission is set through ShadowSettings before each
 * tap, because without it the tap opens a permission dialog instead of saving the option.
 * startedByApp reads the application's start queue, because receivers start activities from the
 * application, not from a screen.
 */
package com.lanmefen.lockscreendrawing.lockscreendraw.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lanmefen.lockscreendrawing.lockscreendraw.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

/** The drawing shown over the lock screen at screen-on. */
@RunWith(RobolectricTestRunner.class)
public class LockScreenDrawingTest extends RoomsHarness {
    /**
     * This is the broadcast the system sends when home or recents is pressed. The app's handling
     * tells the two apart only by the "reason" extra.
     */
    private static Intent closeSystemDialogs(String reason) {
        return new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", reason);
    }

    @Test
    public void screenOnShowsTheDrawingOverTheLockScreenAndHomeClosesIt() {
        // The permission is granted first, so the tap stores the option instead of asking for
        // permission.
        ShadowSettings.setCanDrawOverlays(true);
        DrawTogetherActivity drawing = openDrawing();
        drawing.binding.ivLockScreen.performClick();
        assertTrue(prefs().getBoolean("is_show_on_lock_screen", false));

        // startedByApp runs the looper, so the screen-on receiver has run before the start queue
        // is read.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        Intent shown = startedByApp();
        assertNotNull("screen-on opened nothing", shown);
        assertEquals("show_on_lock_screen", shown.getAction());
        // The screen is rebuilt from the started intent so it sees the lock-screen action. Only
        // that action makes it show over the lock screen and show the clock.
        DrawTogetherActivity lock = reopenDrawing(shown);
        assertTrue(shadowOf(lock).getShowWhenLocked());
        assertEquals(View.VISIBLE, lock.binding.tvTime.getVisibility());
        // The clock shows two-digit hours and minutes.
        assertTrue(((TextView) lock.binding.tvTime).getText().toString().matches("\\d\\d:\\d\\d"));

        app.sendBroadcast(closeSystemDialogs("homekey"));
        // The close-dialogs broadcast reaches the screen's receiver only once the looper runs.
        idle();
        assertTrue("home did not close the lock-screen drawing", lock.isFinishing());
        // Only the screen opened with the lock-screen action reacts. The drawing opened from home
        // stays open.
        assertFalse("home closed the drawing opened from the app", drawing.isFinishing());
    }

    @Test
    public void lockScreenNeedsThePermissionAndTurnsOffAndOnlyHomeClosesIt() {
        ShadowSettings.setCanDrawOverlays(false);
        DrawTogetherActivity drawing = openDrawing();
        drawing.binding.ivLockScreen.performClick();
        // Without the permission, the tap opens a dialog with the overlay-permission row visible,
        // and the option stays off.
        Dialog dialog = shownDialog();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.rlDisplayOverLayPermission).getVisibility());
        assertFalse(prefs().getBoolean("is_show_on_lock_screen", false));

        ShadowSettings.setCanDrawOverlays(true);
        // The first tap turns the option on and the second turns it off. The default of true in
        // the check below proves that false was actually stored.
        drawing.binding.ivLockScreen.performClick();
        drawing.binding.ivLockScreen.performClick();
        assertFalse(prefs().getBoolean("is_show_on_lock_screen", true));
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        assertNull("screen-on opened the drawing with the setting off", startedByApp());

        // The lock-screen instance is opened directly with its action, to test closing it without
        // a screen-on.
        DrawTogetherActivity lock = reopenDrawing(new Intent(app, DrawTogetherActivity.class).setAction("show_on_lock_screen"));
        app.sendBroadcast(closeSystemDialogs("recentapps"));
        idle();
        assertFalse("recent apps closed the lock-screen drawing", lock.isFinishing());
    }
}
