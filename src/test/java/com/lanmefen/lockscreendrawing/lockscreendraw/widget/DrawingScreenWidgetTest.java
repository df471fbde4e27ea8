/*
 * Robolectric tests, with native graphics so bitmaps hold real pixels, for the DrawingScreenWidget
 * home-screen widget, read back through the shadow AppWidgetManager. A test reaches the widget
 * either through the drawing screen's ivWidget button, which asks the launcher to pin it, or
 * through an update broadcast for an id bound by hand. The shared preference is_update_widget is
 * checked as the switch that decides whether finished strokes reach the widget. Asynchronous
 * results are awaited with waitFor rather than assumed done after a click.
 */
package com.lanmefen.lockscreendrawing.lockscreendraw.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.lanmefen.lockscreendrawing.lockscreendraw.MyApplication;
import com.lanmefen.lockscreendrawing.lockscreendraw.R;
import com.lanmefen.lockscreendrawing.lockscreendraw.activity.DrawTogetherActivity;
import com.lanmefen.lockscreendrawing.lockscreendraw.activity.RoomsHarness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** The home-screen widget showing the room's drawing. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawingScreenWidgetTest extends RoomsHarness {
    private final AppWidgetManager widgets = AppWidgetManager.getInstance(app);
    /**
     * getAppWidgetIds(provider) counts only widgets bound to DrawingScreenWidget, so the checks
     * for zero or one placed widget ignore other providers.
     */
    private final ComponentName provider = new ComponentName(app, DrawingScreenWidget.class);

    /** The picture the placed widget shows now. */
    private Bitmap shown(int widgetId) {
        // A missing drawable, or one that is not a BitmapDrawable, gives null, which the waits
        // read as no snapshot yet. getViewFor is null before the first update, so the third test
        // checks it before calling this.
        Drawable drawable = ((ImageView) shadowOf(widgets).getViewFor(widgetId).findViewById(R.id.ivWidgetDrawing)).getDrawable();
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
    }

    @Test
    public void pinnedWidgetShowsEachFinishedStrokeUntilTurnedOff() {
        // Pin support is set before the click, because the button chooses between pinning and the
        // unsupported toast, as the second test shows.
        shadowOf(widgets).setRequestPinAppWidgetSupported(true);
        DrawTogetherActivity drawing = openDrawing();
        drawing.binding.ivWidget.performClick();
        waitFor("the launcher to pin the widget", () -> widgets.getAppWidgetIds(provider).length == 1);
        int id = widgets.getAppWidgetIds(provider)[0];
        waitFor("the first snapshot on the widget", () -> shown(id) != null);
        assertTrue(prefs().getBoolean("is_update_widget", false));
        // (140, 100) lies on the stroke dragged from x 40 to x 240 along y 100, so a change in its
        // colour shows that the stroke reached the widget.
        int before = shown(id).getPixel(140, 100);

        drag(drawing.binding.customDrawingView, 40, 100, 240, 100);
        waitFor("the stroke on the widget", () -> shown(id).getPixel(140, 100) != before);
        assertEquals(drawing.binding.rlWidgetDrawing.getWidth(), shown(id).getWidth());

        drawing.binding.ivWidget.performClick();
        // A default of true makes this pass only if false was actually written.
        assertFalse(prefs().getBoolean("is_update_widget", true));
        Bitmap last = shown(id);
        int strokes = drawing.drawingPaths.size();
        drag(drawing.binding.customDrawingView, 40, 200, 240, 200);
        // Waiting on drawingPaths proves the stroke was finished, so an unchanged widget
        // afterwards is not just a slow update.
        waitFor("the second stroke saved", () -> drawing.drawingPaths.size() > strokes);
        // assertSame compares the Bitmap object itself, so the widget's image was never replaced.
        assertSame("the widget followed a stroke with updates off", last, shown(id));
    }

    @Test
    public void withoutPinSupportTheUserIsToldAndNothingIsPinned() {
        shadowOf(widgets).setRequestPinAppWidgetSupported(false);
        DrawTogetherActivity drawing = openDrawing();
        drawing.binding.ivWidget.performClick();
        idle();
        assertEquals(drawing.getString(R.string.this_widget_is_not_supported_on_your_device), ShadowToast.getTextOfLatestToast());
        assertEquals(0, widgets.getAppWidgetIds(provider).length);
        // With a default of false, this also passes when the flag was never written.
        assertFalse(prefs().getBoolean("is_update_widget", false));
    }

    @Test
    public void systemUpdateShowsTheSavedSnapshotAndATapOpensTheDrawing() throws Exception {
        Bitmap saved = Bitmap.createBitmap(60, 90, Bitmap.Config.ARGB_8888);
        saved.eraseColor(Color.RED);
        // The update is expected to load its picture from this cache file, so the file is written
        // before the broadcast.
        try (FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(), MyApplication.instance.screenshotFileName))) {
            saved.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Binding id 7 by hand places a widget without the pin flow.
        shadowOf(widgets).bindAppWidgetId(7, provider);
        app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{7}));
        waitFor("the saved snapshot on the widget", () -> shadowOf(widgets).getViewFor(7) != null && shown(7) != null);
        // A width of 60, rather than the drawing view's width, shows that the saved file is
        // displayed as it is; (30, 45) is its centre.
        assertEquals(60, shown(7).getWidth());
        assertEquals(Color.RED, shown(7).getPixel(30, 45));

        shadowOf(widgets).getViewFor(7).findViewById(R.id.ivWidgetDrawing).performClick();
        Intent opened = startedByApp();
        assertEquals(DrawTogetherActivity.class.getName(), opened.getComponent().getClassName());
    }
}
