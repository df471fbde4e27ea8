/*
 * Drives the drawing screen's tools as a finger does and checks the result in the canvas bitmap.
 * open() stores the layout choice and the home screen's starting brush state, builds the activity
 * and fills the shared activity and canvas fields, so every test calls it before any helper.
 * inWindow() turns view-local points into window points, and touch() sends MotionEvents to the
 * root view, so hit-testing runs as it does for a real finger. stroke() waits until
 * activity.drawingPaths grows. Checks read canvas.drawBitmap with tolerant colour matching, or
 * count matching pixels across a stroke to measure its width.
 */
package com.lanmefen.lockscreendrawing.lockscreendraw.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.Matrix;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmefen.lockscreendrawing.lockscreendraw.R;
import com.lanmefen.lockscreendrawing.lockscreendraw.kavehcolorpicker.KavehColorPicker;
import com.lanmefen.lockscreendrawing.lockscreendraw.view.CustomDrawingView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import prefs.AppPreferences;

/**
 * The drawing screen's tools, driven as a user does: taps and strokes are touch events
 * sent through the window, results are read from the canvas bitmap.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp-mdpi")
public class DrawingToolsTest extends RoomsHarness {
    /**
     * Set by open() and replaced on each reopen; every helper reads these two, so none may run
     * before open().
     */
    private DrawTogetherActivity activity;
    private CustomDrawingView canvas;

    // ---------------------------------------------------------------- strokes

    @Test
    public void eachBrushPaintsTheChosenColourTheEraserClearsAndTheSliderSetsTheWidth() {
        open(false);
        tap(R.id.ivSelectBrushColor);
        tapPalette(24); // the 7th solid colour
        int blue = app.getColor(R.color.color7);
        tap(R.id.ivBrushOptions);
        int[] brushes = {R.id.llBrush1, R.id.llBrush2, R.id.llBrush3, R.id.llBrush4}; // brush, neon, blur, shadow
        // Each brush draws its own horizontal stroke 60 px below the previous one: brush 0 at y
        // 200, brush 3 at y 380.
        for (int i = 0; i < brushes.length; i++) {
            tap(brushes[i]);
            stroke(60, 200 + 60 * i, 300, 200 + 60 * i);
            // Samples x 100, 180 and 260, all inside the stroke's span from 60 to 300.
            for (int x = 100; x <= 260; x += 80) {
                assertTrue("brush " + i + " at x " + x, soft(i) ? glowNear(x, 200 + 60 * i, blue) : colourNear(x, 200 + 60 * i, blue));
            }
            // 30 px above the centre must stay transparent: at the starting width of about 12 px
            // the stroke reaches only 6 px either side.
            assertEquals(0, Color.alpha(pixel(180, 170 + 60 * i)));
        }

        tap(R.id.ivEraser);
        // One vertical eraser stroke at x 180, from y 180 to 400, crosses all four brush strokes.
        stroke(180, 180, 180, 400);
        for (int i = 0; i < brushes.length; i++) {
            assertEquals("erased " + i, 0, Color.alpha(pixel(180, 200 + 60 * i)));
            // x 100 lies 80 px left of the eraser line, so that part of each stroke must survive.
            assertTrue("kept " + i, soft(i) ? glowNear(100, 200 + 60 * i, blue) : colourNear(100, 200 + 60 * i, blue));
        }

        // Measured at y 500, below every earlier stroke, with a tolerance of one pixel.
        assertEquals(12, strokeWidth(R.id.llBrush1, 500, blue), 1); // 50 on the slider: 50 / 4 dp
        slide(1f);
        // The count window runs from y 520 to 600, so the 12 px stroke at y 500 (495 to 506) does
        // not add to the count.
        assertEquals(25, strokeWidth(R.id.llBrush1, 560, blue), 1); // 100 on the slider
    }

    /** A soft brush's stroke is painted once: what the finger left equals the stroke repainted. */
    @Test
    public void aBlurStrokeLooksAsWhenRepainted() {
        open(false);
        tap(R.id.ivBrushOptions);
        tap(R.id.llBrush3); // blur
        stroke(60, 300, 300, 300);
        // A copy is kept so the comparison is made against the pixels as the finger left them, not
        // against whatever refresh writes into drawBitmap.
        Bitmap drawn = canvas.drawBitmap.copy(Bitmap.Config.ARGB_8888, false);
        canvas.refresh();
        // sameAs is true only when both bitmaps have the same size, config and pixels.
        assertTrue(drawn.sameAs(canvas.drawBitmap));
    }

    // ---------------------------------------------------------------- colours

    @Test
    public void paletteGradientAndPickedColoursAreUsedByTheNextStroke() {
        open(false);
        tap(R.id.ivSelectBrushColor);
        tapPalette(20); // the 3rd solid colour
        stroke(60, 200, 300, 200);
        assertTrue(colourNear(180, 200, app.getColor(R.color.color3)));

        tapPalette(0); // the first gradient: start1 at the top left corner to end1 at the bottom right
        stroke(60, 260, 300, 260);
        for (int x = 100; x <= 260; x += 80) {
            // The expected colour at each sample comes from gradient(), which works out where the
            // point falls along the canvas diagonal.
            assertTrue("gradient at x " + x, colourNear(x, 260, gradient(app.getColor(R.color.start1), app.getColor(R.color.end1), x, 260)));
        }

        Dialog picker = openPicker();
        KavehColorPicker square = picker.findViewById(R.id.colorPickerView);
        // The hue slider is touched at 60% of its width, then the square at 90% across and 20%
        // down.
        tapIn(picker.findViewById(R.id.hueSlider), 0.6f, 0.5f);
        tapIn(square, 0.9f, 0.2f);
        int picked = square.getColor();
        float[] hsv = new float[3];
        Color.colorToHSV(picked, hsv);
        // 0.6 × 360 = 216 degrees, and the reading may be off by up to 10.
        assertEquals(0.6f * 360, hsv[0], 10); // the hue where the slider was touched
        tap(picker.findViewById(R.id.btnDone));
        assertFalse(picker.isShowing());
        stroke(60, 320, 300, 320);
        assertTrue(colourNear(180, 320, picked));

        // A second picker session picks another hue and point but leaves with ivClose; the next
        // stroke must still use the colour from the first session.
        picker = openPicker();
        tapIn(picker.findViewById(R.id.hueSlider), 0.1f, 0.5f);
        tapIn(picker.findViewById(R.id.colorPickerView), 0.5f, 0.5f);
        tap(picker.findViewById(R.id.ivClose));
        assertFalse(picker.isShowing());
        stroke(60, 380, 300, 380);
        assertTrue(colourNear(180, 380, picked));
    }

    // ---------------------------------------------------------------- undo, redo and reset

    @Test
    public void undoRedoAndResetActOnStrokesAndStickers() {
        open(false);
        // Undo with an empty history must leave the canvas untouched.
        tap(R.id.ivUndo); // nothing to undo yet
        assertTrue(blank());

        int black = Color.BLACK;
        stroke(60, 200, 300, 200);
        stroke(60, 260, 300, 260);
        // Undo takes off only the later stroke at y 260; the one at y 200 stays.
        tap(R.id.ivUndo);
        assertTrue(colourNear(180, 200, black));
        assertEquals(0, Color.alpha(pixel(180, 260)));
        // Redo is tapped only once redoActions holds the undone step; tapping earlier could find
        // nothing to redo.
        waitFor("the undo sent to the room, before redo can take it back", () -> !app.redoActions.isEmpty());
        tap(R.id.ivRedo);
        assertTrue(colourNear(180, 260, black));

        FrameLayout stickers = activity.findViewById(R.id.flDynamicStickerFrame);
        addStickerFromPanel(activity, 0);
        assertEquals(1, stickers.getChildCount());
        tap(R.id.ivUndo);
        waitFor("the sticker undone", () -> stickers.getChildCount() == 0);
        // Undoing the sticker must not touch the strokes already on the canvas.
        assertTrue(colourNear(180, 260, black));
        tap(R.id.ivRedo);
        waitFor("the sticker redone", () -> stickers.getChildCount() == 1);

        idle(1000); // a user's pause between two taps
        tap(R.id.ivReset);
        // Reset must clear both the bitmap and the sticker frame.
        waitFor("a blank canvas", this::blank);
        assertEquals(0, stickers.getChildCount());
    }

    // ---------------------------------------------------------------- panels, sheet and tooltips

    @Test
    public void panelsSheetAndFirstVisitTooltips() {
        open(true);
        int[] tips = {R.id.clToolTip1, R.id.clToolTip2, R.id.clToolTip3};
        // At step s only tooltip s is shown; each tap on the overlay moves on one step, and after
        // three taps the overlay is gone.
        for (int step = 0; step < 3; step++) {
            for (int i = 0; i < 3; i++) {
                assertEquals("step " + step + " tip " + i, i == step, activity.findViewById(tips[i]).isShown());
            }
            tap(R.id.viewToolTip);
        }
        assertFalse(activity.findViewById(R.id.viewToolTip).isShown());
        assertFalse(activity.findViewById(R.id.clToolTip3).isShown());

        View brushes = activity.findViewById(R.id.llBrushOptionsNew);
        View colours = activity.findViewById(R.id.llBrushColors);
        // The two panels exclude each other, and a second tap on the colour button closes its own
        // panel.
        tap(R.id.llDrawOptionsNew);
        assertTrue(brushes.isShown());
        tap(R.id.llSelectBrushColorNew);
        assertTrue(colours.isShown());
        assertFalse(brushes.isShown());
        tap(R.id.llSelectBrushColorNew);
        assertFalse(colours.isShown());

        Dialog sheet = openSheet();
        TextView eraser = sheet.findViewById(R.id.tvEraserNew);
        assertEquals(app.getColor(R.color.white), eraser.getCurrentTextColor()); // the brush is on
        tap(sheet.findViewById(R.id.llSelectBrushColorNew));
        assertFalse(sheet.isShowing());
        assertTrue(colours.isShown());

        // The eraser is picked from the toolbar, not from the sheet; the sheet opened next must
        // still show its row as selected.
        tap(R.id.llEraserNew);
        sheet = openSheet();
        assertEquals(app.getColor(R.color.selected_option), ((TextView) sheet.findViewById(R.id.tvEraserNew)).getCurrentTextColor());
        tap(sheet.findViewById(R.id.ivCloseBottomSheet));
        assertFalse(sheet.isShowing());

        // After leaving and reopening the screen, the walkthrough must not start again.
        leave();
        open(true);
        assertFalse(activity.findViewById(R.id.clToolTip1).isShown());
        assertFalse(activity.findViewById(R.id.viewToolTip).isShown());
    }

    // ---------------------------------------------------------------- rules the jobs rest on

    /** After a palette colour, the custom swatch shows the picked colour and brings it back. */
    @Test
    public void theCustomSwatchBringsBackThePickedColour() {
        open(false);
        tap(R.id.ivSelectBrushColor);
        Dialog picker = openPicker();
        tapIn(picker.findViewById(R.id.hueSlider), 0.3f, 0.5f);
        int picked = ((KavehColorPicker) picker.findViewById(R.id.colorPickerView)).getColor();
        tap(picker.findViewById(R.id.btnDone));
        // The custom swatch's background must be a ColorDrawable holding the picked colour; the
        // cast fails on any other drawable.
        assertEquals(picked, ((ColorDrawable) activity.findViewById(R.id.ivColorPickerColor).getBackground()).getColor());

        // A palette colour replaces the picked one first, so the swatch tap must be what brings it
        // back.
        tapPalette(20);
        tap(R.id.rlSelectedColorPickerColor);
        stroke(60, 300, 300, 300);
        assertTrue(colourNear(180, 300, picked));
    }

    /** Reset also puts the tools back: plain black (no gradient), the plain brush, the middle width. */
    @Test
    public void resetPutsTheToolsBack() {
        open(false);
        tap(R.id.ivSelectBrushColor);
        tapPalette(0);
        tap(R.id.ivBrushOptions);
        tap(R.id.llBrush2); // neon
        slide(1f);
        stroke(60, 200, 300, 200);
        tap(R.id.ivReset);
        waitFor("a blank canvas", this::blank);

        stroke(60, 300, 300, 300);
        int black = 0;
        // Counts opaque, near-black pixels in the column at x 180 within 40 px of the stroke. A
        // leftover gradient or soft brush would lower the count, and a leftover width of 25 would
        // raise it, so 12 ± 1 proves both colour and width were reset.
        for (int dy = -40; dy <= 40; dy++) {
            if (same(pixel(180, 300 + dy), Color.BLACK)) black++;
        }
        assertEquals(12, black, 1);
    }

    /** Undo repaints the canvas from the kept strokes: each with its own colour and width, the eraser's included. */
    @Test
    public void undoRepaintsTheKeptStrokesAsTheyWereDrawn() {
        open(false);
        tap(R.id.ivSelectBrushColor);
        tapPalette(24);
        int blue = app.getColor(R.color.color7);
        // The blue stroke is drawn at full width, about 25 px.
        slide(1f);
        stroke(60, 300, 300, 300);
        tap(R.id.ivEraser);
        // The eraser crosses the blue stroke at x 180.
        stroke(180, 250, 180, 350);
        tap(R.id.ivBrushOptions);
        tap(R.id.llBrush1);
        tap(R.id.ivSelectBrushColor);
        tapPalette(20);
        // The last stroke is narrower, so a repaint that used the current width would show up in
        // the count below.
        slide(0.2f);
        stroke(60, 400, 300, 400);

        // Undo takes off the 0.2-width stroke at y 400 and repaints what is left.
        tap(R.id.ivUndo);
        assertEquals(0, Color.alpha(pixel(240, 400)));
        int wide = 0;
        // At x 100 the blue stroke must still be 25 ± 1 px wide, so each kept stroke is repainted
        // with its own width, not with the slider's current one.
        for (int dy = -40; dy <= 40; dy++) {
            if (same(pixel(100, 300 + dy), blue)) wide++;
        }
        assertEquals(25, wide, 1);
        // The eraser's stroke is repainted too, so the gap at x 180 stays.
        assertEquals(0, Color.alpha(pixel(180, 300)));
        // The second undo waits until exactly one step remains.
        waitFor("one undo step left", () -> app.redoActions.size() == 1);
        tap(R.id.ivUndo); // the eraser's stroke
        assertTrue(colourNear(180, 300, blue));
    }

    /** Leaving during the walkthrough also ends it. */
    @Test
    public void tooltipsLeftMidwayAreNotShownAgain() {
        open(true);
        assertTrue(activity.findViewById(R.id.clToolTip1).isShown());
        tap(R.id.viewToolTip);
        leave();
        open(true);
        // One tap into the walkthrough and then leaving is enough to end it.
        assertFalse(activity.findViewById(R.id.viewToolTip).isShown());
        assertFalse(activity.findViewById(R.id.clToolTip2).isShown());
    }

    /** The old toolbar: its two panels exclude each other, and hiding the options hides all tools. */
    @Test
    public void theOldToolbarsPanelsAndHideOptions() {
        open(false);
        assertFalse(activity.findViewById(R.id.viewToolTip).isShown()); // tooltips belong to the new toolbar
        View brushes = activity.findViewById(R.id.llBrushOptions);
        View colours = activity.findViewById(R.id.llBrushColors);
        tap(R.id.ivBrushOptions);
        assertTrue(brushes.isShown());
        tap(R.id.ivSelectBrushColor);
        assertTrue(colours.isShown());
        assertFalse(brushes.isShown());

        // ivShowOptions toggles all the tools. After the second tap the colour panel is not
        // checked, because it is only required to be hidden.
        tap(R.id.ivShowOptions);
        for (int id : new int[]{R.id.rlTopOptions, R.id.llBottomOptions, R.id.rlBrushStrokeSeekbar, R.id.llBrushColors}) {
            assertFalse(activity.getResources().getResourceEntryName(id), activity.findViewById(id).isShown());
        }
        tap(R.id.ivShowOptions);
        for (int id : new int[]{R.id.rlTopOptions, R.id.llBottomOptions, R.id.rlBrushStrokeSeekbar}) {
            assertTrue(activity.getResources().getResourceEntryName(id), activity.findViewById(id).isShown());
        }
    }

    /** The sheet's rows: undo and redo keep it open; eraser, brushes, stickers and background act and close it. */
    @Test
    public void theSheetsRowsAct() {
        open(true);
        // The walkthrough is stepped past first, so its overlay is gone before the stroke.
        skipTips();
        stroke(60, 200, 300, 200);
        Dialog sheet = openSheet();
        // Undo from the sheet clears the only stroke while the sheet stays open.
        tap(sheet.findViewById(R.id.llUndoNew));
        assertTrue(blank());
        waitFor("the undo sent to the room", () -> !app.redoActions.isEmpty());
        tap(sheet.findViewById(R.id.llRedoNew));
        assertTrue(colourNear(180, 200, Color.BLACK));
        assertTrue(sheet.isShowing());
        tap(sheet.findViewById(R.id.llEraserNew));
        assertFalse(sheet.isShowing());
        // An eraser stroke crossing y 200 at x 180 proves the sheet's eraser row switched the
        // tool.
        stroke(180, 150, 180, 250);
        assertEquals(0, Color.alpha(pixel(180, 200)));

        sheet = openSheet();
        tap(sheet.findViewById(R.id.llBrushOptionsNew));
        assertFalse(sheet.isShowing());
        assertTrue(activity.findViewById(R.id.llBrushOptionsNew).isShown());

        sheet = openSheet();
        tap(sheet.findViewById(R.id.llStickerNew));
        assertFalse(sheet.isShowing());
        assertTrue(activity.findViewById(R.id.frameLayout).isShown());

        sheet = openSheet();
        tap(sheet.findViewById(R.id.llBackgroundNew));
        awaitStart(activity, DrawingBackgroundActivity.class);
    }

    // ---------------------------------------------------------------- helpers

    private void open(boolean newLayout) {
        // "1" picks the new toolbar and "0" the old one; commit writes synchronously, so the value
        // is stored before the activity reads it.
        AppPreferences.getInstance(app).prefs.edit().putString("drawing_screen", newLayout ? "1" : "0").commit();
        // What the home screen does before it starts the drawing screen.
        app.selectedColorIndex = -1;
        app.brushSize = 50;
        // setup runs create, start and resume, and visible attaches the window, so views are laid
        // out and isShown reflects the screen.
        drawing = Robolectric.buildActivity(DrawTogetherActivity.class, new Intent(app, DrawTogetherActivity.class))
                .setup().visible();
        activity = drawing.get();
        idle();
        // Looked up only after idle, once the layout is in place.
        canvas = activity.findViewById(R.id.customDrawingView);
    }

    /** Steps through the first-visit tooltips. */
    private void skipTips() {
        for (int i = 0; i < 3; i++) tap(R.id.viewToolTip);
    }

    /** The user leaves the screen (back to home). */
    private void leave() {
        // The lifecycle calls run in the order a real departure takes.
        drawing.pause().stop().destroy();
        idle();
    }

    /** Touch events at window coordinates, through the activity's window. */
    private void touch(View root, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, with no meta state; the event is recycled only
        // after dispatch has returned.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        root.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * Climbs the view tree: at each level it applies the view's own transform, adds its left and
     * top offsets within the parent, then subtracts the parent's scroll. It stops at the first
     * parent that is not a View, which gives window coordinates. Example: x 10 in a view at left
     * 20 inside a parent scrolled by 5 becomes 10 + 20 − 5 = 25 in the parent.
     */
    private float[] inWindow(View view, float x, float y) {
        float[] point = {x, y};
        View v = view;
        while (true) {
            Matrix matrix = v.getMatrix();
            matrix.mapPoints(point);
            point[0] += v.getLeft();
            point[1] += v.getTop();
            ViewParent parent = v.getParent();
            if (!(parent instanceof View)) return point;
            v = (View) parent;
            point[0] -= v.getScrollX();
            point[1] -= v.getScrollY();
        }
    }

    private void tap(int id) {
        tap(activity.findViewById(id));
    }

    private void tap(View view) {
        tapIn(view, 0.5f, 0.5f);
    }

    /** Taps the palette swatch at this adapter position (scrolling to it). */
    private void tapPalette(int position) {
        RecyclerView colors = activity.findViewById(R.id.rvColors);
        // After the scroll the list must settle in idle(); until then findViewByPosition can
        // return null for a swatch not yet laid out.
        colors.scrollToPosition(position);
        idle();
        View swatch = colors.getLayoutManager().findViewByPosition(position);
        assertNotNull("swatch " + position + " not shown", swatch);
        tap(swatch);
    }

    /** A finger stroke on the canvas, in canvas coordinates; waits until it is sent to the room. */
    private void stroke(float x0, float y0, float x1, float y1) {
        // The path count is read before the touch, so the wait below ends only when this stroke
        // has been added.
        int sent = activity.drawingPaths.size();
        View root = canvas.getRootView();
        float[] p = inWindow(canvas, x0, y0);
        touch(root, MotionEvent.ACTION_DOWN, p[0], p[1]);
        // The stroke is a down at the start, 20 evenly spaced moves and an up at the last point;
        // for a 240 px stroke each move is 12 px.
        for (int i = 1; i <= 20; i++) {
            p = inWindow(canvas, x0 + (x1 - x0) * i / 20f, y0 + (y1 - y0) * i / 20f);
            touch(root, MotionEvent.ACTION_MOVE, p[0], p[1]);
        }
        touch(root, MotionEvent.ACTION_UP, p[0], p[1]);
        waitFor("the stroke sent to the room", () -> activity.drawingPaths.size() > sent);
    }

    private int pixel(int x, int y) {
        // Reads the bitmap at the same coordinates that stroke() used in the view, so every check
        // assumes a one-to-one mapping between bitmap and view.
        return canvas.drawBitmap.getPixel(x, y);
    }

    /** Whether a pixel close to (x, y) (within 10 px up or down) is nearly opaque and of this colour. */
    private boolean colourNear(int x, int y, int colour) {
        // Scans 21 rows, from 10 above to 10 below.
        for (int dy = -10; dy <= 10; dy++) {
            if (same(pixel(x, y + dy), colour)) return true;
        }
        return false;
    }

    /** Neon (a white stroke in a glow of the colour) and blur lay the colour down soft, not opaque. */
    private static boolean soft(int brush) {
        return brush == 1 || brush == 2;
    }

    /**
     * Accepts a partly transparent pixel (alpha strictly between 64 and 208) whose colour matches.
     * Forcing full alpha before same() makes it compare only red, green and blue; getPixel returns
     * unpremultiplied colour, so those channels stay comparable.
     */
    private boolean glowNear(int x, int y, int colour) {
        for (int dy = -10; dy <= 10; dy++) {
            int p = pixel(x, y + dy);
            if (Color.alpha(p) > 0x40 && Color.alpha(p) < 0xD0 && same(p | 0xFF000000, colour)) return true;
        }
        return false;
    }

    private static boolean same(int pixel, int colour) {
        // Opaque means alpha above 208, and each channel may differ by at most 23.
        return Color.alpha(pixel) > 0xD0
                && Math.abs(Color.red(pixel) - Color.red(colour)) < 24
                && Math.abs(Color.green(pixel) - Color.green(colour)) < 24
                && Math.abs(Color.blue(pixel) - Color.blue(colour)) < 24;
    }

    /** Picks the brush, draws a horizontal stroke at y and counts the pixels of the colour across it. */
    private int strokeWidth(int brush, int y, int colour) {
        tap(brush);
        stroke(60, y, 300, y);
        int count = 0;
        // The column at x 180 from 40 above to 40 below holds at most 81 pixels; for a horizontal
        // stroke the count equals its width in pixels.
        for (int dy = -40; dy <= 40; dy++) {
            if (same(pixel(180, y + dy), colour)) count++;
        }
        return count;
    }

    /** Drags the vertical width slider's thumb to this fraction of its length (1 = top). */
    private void slide(float fraction) {
        View bar = activity.findViewById(R.id.seekbarBrushStrokeWidth);
        assertTrue(bar.isShown());
        // Positions are taken along the bar's own width. inWindow applies the view's matrix, so a
        // rotated bar's horizontal axis maps onto the screen's vertical.
        float start = bar.getPaddingLeft();
        float length = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
        View root = bar.getRootView();
        // The press starts mid-track, so the move that follows is a real drag; a fraction of 1
        // moves to start + length, the far end of the track.
        float[] p = inWindow(bar, start + length / 2f, bar.getHeight() / 2f);
        touch(root, MotionEvent.ACTION_DOWN, p[0], p[1]);
        p = inWindow(bar, start + length * fraction, bar.getHeight() / 2f);
        touch(root, MotionEvent.ACTION_MOVE, p[0], p[1]);
        touch(root, MotionEvent.ACTION_UP, p[0], p[1]);
        idle();
    }

    /** The colour a LinearGradient from (0,0) to the canvas's far corner has at (x, y). */
    private int gradient(int start, int end, int x, int y) {
        float w = canvas.getWidth(), h = canvas.getHeight();
        // t is the point's projection onto the diagonal divided by the diagonal's squared length,
        // clamped to 0..1. With a 400 × 800 canvas, (180, 260) gives (72000 + 208000) / 800000 =
        // 0.35.
        float t = Math.max(0f, Math.min(1f, (x * w + y * h) / (w * w + h * h)));
        return Color.rgb(Math.round(Color.red(start) + (Color.red(end) - Color.red(start)) * t),
                Math.round(Color.green(start) + (Color.green(end) - Color.green(start)) * t),
                Math.round(Color.blue(start) + (Color.blue(end) - Color.blue(start)) * t));
    }

    /** Opens the colour picker from the colour panel (which must be open). */
    private Dialog openPicker() {
        idle(1000); // the button takes no second tap within a second
        tap(R.id.ivColorPicker);
        return shownDialog();
    }

    private Dialog openSheet() {
        idle(1000); // the button takes no second tap within a second
        tap(R.id.ivMoreOptionNew);
        return shownDialog();
    }

    /** A tap at this fraction of the view's width and height. */
    private void tapIn(View view, float fx, float fy) {
        // Fails early when the target is hidden, because a tap sent there would land on whatever
        // lies below.
        assertTrue(view + " is not shown", view.isShown());
        float[] p = inWindow(view, view.getWidth() * fx, view.getHeight() * fy);
        View root = view.getRootView();
        touch(root, MotionEvent.ACTION_DOWN, p[0], p[1]);
        touch(root, MotionEvent.ACTION_UP, p[0], p[1]);
        idle();
    }

    /** Whether nothing is drawn on the canvas. */
    private boolean blank() {
        Bitmap bitmap = canvas.drawBitmap;
        // Checks one pixel in four (even x and y only); any mark at least 2 px wide covers one of
        // them.
        for (int y = 0; y < bitmap.getHeight(); y += 2) {
            for (int x = 0; x < bitmap.getWidth(); x += 2) {
                if (Color.alpha(bitmap.getPixel(x, y)) != 0) return false;
            }
        }
        return true;
    }
}
