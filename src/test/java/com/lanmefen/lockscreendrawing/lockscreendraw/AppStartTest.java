/*
 * One Robolectric test builds the launcher activity, then repeatedly runs the main looper for 15
 * seconds of fake time and builds whichever activity was started. It does this for up to ten hops
 * and collects each screen's simple class name. The last activity's decor view is measured, laid
 * out, drawn into a bitmap and written as a PNG, and the test passes when at least one hop
 * happened.
 */
package com.lanmefen.lockscreendrawing.lockscreendraw;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.lanmefen.lockscreendrawing.lockscreendraw.activity.RoomsHarness;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command: boots the app as Android would (the Application from the manifest, then the
 * launcher activity), follows each activity it starts until a screen waits for the user, prints the
 * screens reached and saves a PNG of the last one (target/start.png, or -Dstart.png=FILE). It starts
 * on the harness's freshly installed device, which closes its socket after it, so nothing of an
 * earlier test reaches it and nothing of it reaches the next one.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest extends RoomsHarness {

    @Test
    public void launcherScreenShowsAndHandsOn() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no launcher activity in the manifest", launch);
        List<String> screens = new ArrayList<>();
        Activity current = start(launch, screens);
        // At most ten hops, so a chain of screens that keep starting one another cannot loop
        // forever.
        for (int i = 0; i < 10; i++) {
            // Advancing the paused main looper by 15 s of fake time runs posted and delayed work,
            // such as splash timeouts, that would start the next screen.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
            // getNextStartedActivity consumes the recorded intent, so each start is seen once; an
            // intent without a component ends the walk, because no class can be built from it.
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next == null || next.getComponent() == null) break;
            current = start(next, screens);
        }
        File png = new File(System.getProperty("start.png", "target/start.png"));
        save(current.getWindow().getDecorView(), png);
        System.out.println("screens reached: " + String.join(" -> ", screens) + "; last screen saved to " + png);
        assertTrue("the launcher did not hand on to another screen: " + screens, screens.size() > 1);
    }

    private static Activity start(Intent intent, List<String> screens) throws Exception {
        // The component's class name is loaded by reflection; a class that is not an Activity
        // fails asSubclass with ClassCastException.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives create, start, post-create, resume and visible, so the screen is fully
        // shown, as on a device.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        screens.add(type.getSimpleName());
        System.out.println("screen: " + type.getSimpleName());
        return activity;
    }

    private static void save(View root, File file) throws Exception {
        // A view that was never laid out reports a size of 0, so 1080 by 1920 is used instead.
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        // Measuring and laying out with exact specs makes the view tree fit the bitmap before it
        // is drawn.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
