package com.lanmefen.lockscreendrawing.lockscreendraw.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;

import com.facebook.login.y_2;
import com.lanmefen.lockscreendrawing.lockscreendraw.MyApplication;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.UUID;
import java.util.function.BooleanSupplier;

/**
 * Harness of the lock-screen and widget tests: the app as a new user's device (home screen, own
 * room code made on the server, a tap on "start drawing").
 */
public final class TlockScreens {
    public final MyApplication app;

    public TlockScreens() {
        app = (MyApplication) RuntimeEnvironment.getApplication();
        // A device has an ANDROID_ID; Robolectric's starts empty.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID,
                "tlock-" + UUID.randomUUID().toString().substring(0, 8));
    }

    /** The app's preference store (y_2.c). */
    public SharedPreferences prefs() {
        return y_2.c(app).a;
    }

    /** Home screen, the own room made on the server, then a tap on "start drawing". */
    public DrawTogetherActivity openDrawing() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor("own room code", () -> !prefs().getString("room_code", "").isEmpty() && app.isSocketConnected);
        main.binding.llStartDrawing.performClick();
        Intent next = nextStartedActivity();
        assertNotNull("start drawing opened nothing", next);
        assertEquals(DrawTogetherActivity.class.getName(), next.getComponent().getClassName());
        return start(next);
    }

    /** Starts the drawing screen for this intent as Android would, and waits for its layout. */
    public DrawTogetherActivity start(Intent intent) {
        DrawTogetherActivity activity = Robolectric.buildActivity(DrawTogetherActivity.class, intent).setup().get();
        waitFor("the drawing screen laid out", () -> activity.binding.customDrawingView.getWidth() > 0);
        return activity;
    }

    public Intent nextStartedActivity() {
        idle();
        return shadowOf(app).getNextStartedActivity();
    }

    /** A finger stroke from (x1,y1) to (x2,y2) on the view. */
    public static void stroke(View view, float x1, float y1, float x2, float y2) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE,
                    x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x2, y2, 0));
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 8000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
