/*
 * Renders finger strokes over an optional background bitmap. Finished strokes are painted into an
 * off-screen bitmap (drawBitmap through drawCanvas), while the stroke in progress is drawn
 * straight onto the view in onDraw; the eraser instead clears drawBitmap segment by segment as the
 * finger moves. Two stroke lists feed redraw: pathHistory, filled by addDrawing and pruned by
 * undoPath, and completedItems, filled at each ACTION_UP with copies of the path and paint. redraw
 * clears the bitmap and replays pathHistory first, then completedItems, so after a replay local
 * strokes cover added ones whatever their arrival order. drawCanvas exists only after
 * onSizeChanged gets a nonzero size; before that, strokes are only recorded.
 */
package com.lanmefen.lockscreendrawing.lockscreendraw.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import app.callbacks.DrawTogetherTask;
import app.callbacks.DrawingCaptureTask;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.jvm.internal.Intrinsics;
import com.intuit.sdp.R;
import com.lanmefen.lockscreendrawing.lockscreendraw.MyApplication;
import com.lanmefen.lockscreendrawing.lockscreendraw.activity.DrawTogetherActivity;

import app.utils.AppUtils;

import kotlinx.coroutines.Dispatchers;

import app.drawing.model.DrawingDataModel;
import app.drawing.model.UndoRedoDrawingDataModel;

import java.util.ArrayList;

import app.drawing.mode.DrawingMode;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import common.PathHistoryEntry;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlin.jvm.functions.Function7;
import kotlin.jvm.functions.Function0;

import app.support.CallbackAdapter;

/**
 * One paint is kept per drawing mode, and the mode's ordinal picks among them: 0 brushPaint, 1
 * eraserPaint, 2 blurPaint, 3 neonPaint, 4 shadowPaint.
 */
public final class CustomDrawingView extends View {
    public final Paint blurPaint;
    /**
     * Null until the first nonzero onSizeChanged; every draw into it is guarded, so strokes
     * recorded earlier appear only through the redraw that follows.
     */
    public Canvas drawCanvas;
    public final Paint eraserPaint;
    public final Paint shadowPaint;
    public final Paint brushPaint;
    public final Paint neonPaint;
    public Bitmap drawBitmap;
    /**
     * Background drawn beneath drawBitmap in onDraw; the eraser never touches it, since its CLEAR
     * strokes go only into drawBitmap.
     */
    public Bitmap bgBitmap;
    /**
     * Stroke in progress: begun by moveTo at ACTION_DOWN, extended at each ACTION_MOVE and reset
     * after ACTION_UP once copies of it are stored.
     */
    public final Path currentPath;
    /** The last touch point of the stroke in progress, where the eraser's next segment starts. */
    private float lastX;
    private float lastY;
    /**
     * Holds UndoRedoDrawingDataModel entries for strokes finished on this view.
     */
    public final ArrayList completedItems;
    public final ArrayList unusedList;
    /**
     * Holds PathHistoryEntry triples of path, paint and DrawingDataModel as passed to addDrawing;
     * undoPath selects entries through that data model.
     */
    public final ArrayList pathHistory;
    public DrawingMode drawingMode;
    public int primaryColor;
    public int secondaryColor;
    /**
     * Stored with each finished stroke along with both colors; set by setGradientColors, cleared
     * by setBrushColor, or set directly by setGradientColor.
     */
    public boolean gradientEnabled;
    /**
     * Set through setOnPathDrawn; while it is null, finished strokes stay local.
     */
    public Function7 pathDrawnListener;
    /**
     * Invoked at the start of every touch gesture, before the new path is begun.
     */
    public Function0 actionDownListener;

    public CustomDrawingView(Context context, AttributeSet atts) {
        super(context, atts);
        Intrinsics.checkNotNullParameter(context, "context");

        this.currentPath = new Path();
        this.completedItems = new ArrayList<>();
        this.unusedList = new ArrayList<>();
        this.pathHistory = new ArrayList<>();
        this.drawingMode = DrawingMode.BRUSH;
        // Opaque black is the default stroke color and both gradient colors.
        int defaultColor = Color.BLACK;
        this.primaryColor = defaultColor;
        this.secondaryColor = defaultColor;
        Paint paintBrush = new Paint();
        paintBrush.setAntiAlias(true);
        paintBrush.setColor(defaultColor);
        paintBrush.setStyle(Paint.Style.STROKE);
        paintBrush.setStrokeCap(Paint.Cap.ROUND);
        paintBrush.setStrokeJoin(Paint.Join.ROUND);
        // All five paints start with the same width, taken from the _12sdp dimension and passed
        // through AppUtils.dpToPx; setBrushWidth later overrides all of them together.
        paintBrush.setStrokeWidth(AppUtils.dpToPx(context, (int) getResources().getDimension(R.dimen._12sdp)));



        this.brushPaint = paintBrush;
        Paint blurPaint = new Paint();
        blurPaint.setAntiAlias(true);
        blurPaint.setColor(defaultColor);
        blurPaint.setStyle(Paint.Style.STROKE);
        blurPaint.setStrokeCap(Paint.Cap.ROUND);
        blurPaint.setStrokeJoin(Paint.Join.ROUND);
        blurPaint.setStrokeWidth(AppUtils.dpToPx(context, (int) getResources().getDimension(R.dimen._12sdp)));

        // A blur radius of 12 with NORMAL style softens both sides of the stroke edge.
        blurPaint.setMaskFilter(new BlurMaskFilter(12.0f, BlurMaskFilter.Blur.NORMAL));
        this.blurPaint = blurPaint;
        Paint neonPaint = new Paint();
        neonPaint.setAntiAlias(true);
        // The neon stroke itself stays white; its visible color comes from the centered shadow
        // layer set below.
        neonPaint.setColor(Color.WHITE);
        neonPaint.setStyle(Paint.Style.STROKE);
        neonPaint.setStrokeCap(Paint.Cap.ROUND);
        neonPaint.setStrokeJoin(Paint.Join.ROUND);
        neonPaint.setStrokeWidth(AppUtils.dpToPx(context, (int) getResources().getDimension(R.dimen._12sdp)));
        neonPaint.setShadowLayer(10.0f, 0.0f, 0.0f, defaultColor);


        this.neonPaint = neonPaint;
        Paint shadowPaint = new Paint();
        shadowPaint.setAntiAlias(true);
        shadowPaint.setColor(defaultColor);
        shadowPaint.setStyle(Paint.Style.STROKE);
        shadowPaint.setStrokeCap(Paint.Cap.ROUND);
        shadowPaint.setStrokeJoin(Paint.Join.ROUND);
        shadowPaint.setStrokeWidth(AppUtils.dpToPx(context, (int) getResources().getDimension(R.dimen._12sdp)));

        // Unlike neonPaint, this shadow is offset 20px right and 10px down.
        shadowPaint.setShadowLayer(10.0f, 20.0f, 10.0f, defaultColor);


        this.shadowPaint = shadowPaint;
        Paint eraserPaint = new Paint();
        eraserPaint.setAntiAlias(true);
        eraserPaint.setColor(Color.TRANSPARENT);
        eraserPaint.setStyle(Paint.Style.STROKE);
        eraserPaint.setStrokeCap(Paint.Cap.ROUND);
        eraserPaint.setStrokeJoin(Paint.Join.ROUND);
        eraserPaint.setStrokeWidth(AppUtils.dpToPx(context, (int) getResources().getDimension(R.dimen._12sdp)));
        // CLEAR writes transparent pixels, so drawing with this paint on drawCanvas removes
        // earlier ink from drawBitmap; the transparent color has no effect of its own.
        eraserPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        this.eraserPaint = eraserPaint;
    }

    /**
     * Records a stroke and paints it at once if the bitmap exists; otherwise it waits for the
     * redraw in onSizeChanged. The path and paint objects are stored as given, so later changes to
     * them show on the next redraw.
     */
    public final void addDrawing(Path path, Paint paint, DrawingDataModel drawingData) {
        Intrinsics.checkNotNullParameter(drawingData, "drawingData");
        pathHistory.add(new PathHistoryEntry(path, paint, drawingData));
        Log.e("CustomDrawingView", "added path --> " + path + " ");
        Log.e("CustomDrawingView", "added drawingData --> " + drawingData + " ");
        Canvas canvas = drawCanvas;
        if (canvas != null) {
            canvas.drawPath(path, paint);
        }
        invalidate();
    }

    /**
     * Rebuilds drawBitmap from scratch: eraseColor(0) makes every pixel transparent, then both
     * lists are replayed. Eraser strokes in completedItems carry a copy of the CLEAR paint, so
     * replaying them clears again whatever lies under them, including pathHistory strokes drawn
     * just before.
     */
    public final void redraw() {
        Bitmap bitmap = drawBitmap;
        if (bitmap != null) {
            bitmap.eraseColor(0);
        }
        for (PathHistoryEntry entry : (ArrayList<PathHistoryEntry>) pathHistory) {
            Canvas canvas = drawCanvas;
            if (canvas != null) {
                canvas.drawPath((Path) entry.first, (Paint) entry.second);
            }
        }
        for (UndoRedoDrawingDataModel item : (ArrayList<UndoRedoDrawingDataModel>) completedItems) {
            Canvas canvas = drawCanvas;
            if (canvas != null) {
                canvas.drawPath(item.getPath(), item.getPaint());
            }
        }
        invalidate();
    }

    /**
     * Only the paint for the current mode gets the gradient. Switching mode afterwards does not
     * carry it over. The gradient runs from (0,0) to (width,height). Neon and shadow modes use
     * only the primary color.
     */
    public final void setGradientColors(int primary, int secondary) {
        gradientEnabled = true;
        primaryColor = primary;
        secondaryColor = secondary;
        int ordinal = drawingMode.ordinal();
        // Ordinal 1, the eraser, matches no branch, so in eraser mode only the three fields
        // change.
        if (ordinal == 0) {
            // The gradient endpoints use the view size at this call and are not updated by
            // onSizeChanged; before layout, getWidth and getHeight are both 0.
            brushPaint.setShader(new LinearGradient(0.0f, 0.0f, getWidth(), getHeight(), primary, secondary, Shader.TileMode.CLAMP));
        } else if (ordinal == 2) {
            blurPaint.setShader(new LinearGradient(0.0f, 0.0f, getWidth(), getHeight(), primary, secondary, Shader.TileMode.CLAMP));
        } else if (ordinal == 3) {
            neonPaint.setShadowLayer(10.0f, 0.0f, 0.0f, primary);
        } else if (ordinal == 4) {
            shadowPaint.setColor(primary);
        }
    }


    /**
     * Removes every pathHistory entry for which the CallbackAdapter built from drawingData returns
     * true, then repaints through redraw; path and paint are only logged. completedItems is left
     * as it is, so local strokes survive.
     */
    public final void undoPath(Path path, Paint paint, DrawingDataModel drawingData) {
        Intrinsics.checkNotNullParameter(drawingData, "drawingData");
        Log.e("CustomDrawingView", "undo path --> " + path + " ");
        Log.e("CustomDrawingView", "undo drawingData --> " + drawingData + " ");
        ArrayList list = pathHistory;
        CallbackAdapter adapter = new CallbackAdapter(drawingData, 6);
        list.removeIf(entry -> (Boolean) adapter.invoke(entry));
        Bitmap bitmap = drawBitmap;
        if (bitmap != null) {
            bitmap.eraseColor(0);
        }
        redraw();
    }

    /** Strokes drawn on this device, in drawing order (what undo takes from). */
    public final ArrayList<UndoRedoDrawingDataModel> getPaths() {
        return (ArrayList<UndoRedoDrawingDataModel>) completedItems;
    }

    /** Strokes taken back by undo, in undo order (what redo takes from). */
    public final ArrayList<UndoRedoDrawingDataModel> getUndonePaths() {
        return (ArrayList<UndoRedoDrawingDataModel>) unusedList;
    }

    public final boolean isGradientBrush() {
        return gradientEnabled;
    }

    public final int getGradientStartColor() {
        return primaryColor;
    }

    public final int getGradientEndColor() {
        return secondaryColor;
    }

    /** Repaints the canvas from the stored strokes. */
    public final void refresh() {
        redraw();
    }

    public final DrawingMode getDrawingMode() {
        return this.drawingMode;
    }

    public final Function0 getOnActionDown() {
        return this.actionDownListener;
    }

    public final Function7 getOnPathDrawn() {
        return this.pathDrawnListener;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "event");
        // getAction is compared below rather than getActionMasked, so cancel and secondary-pointer
        // actions match none of the cases and only return true.
        int action = motionEvent.getAction();
        Path currentPath = this.currentPath;
        
        
        if (action != MotionEvent.ACTION_DOWN) {
            Paint eraserPaint = this.eraserPaint;
            Paint shadowPaint = this.shadowPaint;
            Paint neonPaint = this.neonPaint;
            Paint blurPaint = this.blurPaint;
            Paint brushPaint = this.brushPaint;
            if (action != MotionEvent.ACTION_UP) {
                if (action == MotionEvent.ACTION_MOVE) {
                    // Only the eraser works on drawBitmap while the finger moves, one segment at a
                    // time. The other modes show the growing path in onDraw and are painted into
                    // drawBitmap once, at ACTION_UP, so a soft paint is not laid over itself.
                    currentPath.lineTo(motionEvent.getX(), motionEvent.getY());
                    int ordinal = this.drawingMode.ordinal();
                    // lastX and lastY start at the ACTION_DOWN point, so the first erased segment
                    // runs from there to the first move.
                    if (ordinal == 1) {
                        Canvas canvas = this.drawCanvas;
                        if (canvas != null) {
                            canvas.drawLine(lastX, lastY, motionEvent.getX(), motionEvent.getY(), eraserPaint);
                        }
                    }
                    // Updated in every mode, though only the eraser reads it.
                    lastX = motionEvent.getX();
                    lastY = motionEvent.getY();
                    invalidate();
                }
            } else {
                MyApplication myApplication = MyApplication.instance;
                Intrinsics.checkNotNull(myApplication);
                // This entry is added for every mode, the eraser included, before the stroke
                // itself is stored.
                myApplication.undoActions.add("drawings");
                Log.e("CustomDrawingView", "addListener -> Constants.DRAWINGS added");
                int ordinal = this.drawingMode.ordinal();
                // The chosen paint is copied so later color, shader or width changes to the live
                // paints do not alter stored strokes; any ordinal other than 0, 2, 3 or 4 gets a
                // copy of the eraser paint.
                Paint paint5 = ordinal != 0 ? ordinal != 2 ? ordinal != 3 ? ordinal != 4 ? new Paint(eraserPaint) : new Paint(shadowPaint) : new Paint(neonPaint) : new Paint(blurPaint) : new Paint(brushPaint);
                ArrayList arrayList = this.completedItems;
                // currentPath is copied because it is reset at the end of this branch.
                Path path = new Path(currentPath);
                MyApplication myApplication2 = MyApplication.instance;
                Intrinsics.checkNotNull(myApplication2);
                // The size stored with the stroke is the application's brushSize, not the paint's
                // stroke width.
                int brushSize = myApplication2.brushSize;
                DrawingMode drawingMode = this.drawingMode;
                arrayList.add(new UndoRedoDrawingDataModel(path, paint5, brushSize, drawingMode, gradientEnabled, primaryColor, secondaryColor));
                // The stroke is baked into the bitmap now, because the live path leaves onDraw
                // after the reset below.
                if (drawCanvas != null) {
                    drawCanvas.drawPath(path, paint5);
                }
                Function7 task = this.pathDrawnListener;
                if (task != null) {
                    DrawingMode mode = this.drawingMode;
                    // A separate copy goes to the listener, so the stored item and the one sent on
                    // never share a Path object.
                    Path path2 = new Path(currentPath);
                    MyApplication myApplication3 = MyApplication.instance;
                    Intrinsics.checkNotNull(myApplication3);
                    Number value = myApplication3.brushSize;
                    Boolean gradient = this.gradientEnabled;
                    Number primary = this.primaryColor;
                    Number secondary = this.secondaryColor;
                    // The listener must be a DrawTogetherTask; any other Function7 causes
                    // a ClassCastException here.
                    DrawTogetherActivity activity = ((DrawTogetherTask) task).activity;
                    Intrinsics.checkNotNullParameter(mode, "drawingMode");

                    LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(activity);
                    CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                    int intValue = value.intValue();
                    int primaryInt = primary.intValue();
                    int secondaryInt = secondary.intValue();
                    boolean gradientBool = gradient;

                    DrawTogetherActivity drawTogetherActivity = activity;
                    // The capture work runs on the default dispatcher in the activity's lifecycle
                    // scope, so it is cancelled when that lifecycle is destroyed.
                    BuildersKt.launch(lifecycleScope, defaultDispatcher, CoroutineStart.DEFAULT, new DrawingCaptureTask(
                            primaryInt,
                            intValue,
                            secondaryInt,
                            paint5,
                            path2,
                            drawTogetherActivity,
                            mode,
                            null,
                            gradientBool
                    ));


                }
                currentPath.reset();
            }
            // Returning true for every action keeps this view receiving the rest of the gesture.
            return true;
        }
        Function0 onActionDown = this.actionDownListener;
        if (onActionDown != null) {
            onActionDown.invoke();
        }
        // moveTo starts a new contour in the path emptied at the last ACTION_UP; lastX and lastY
        // seed the eraser's first segment.
        currentPath.moveTo(motionEvent.getX(), motionEvent.getY());
        lastX = motionEvent.getX();
        lastY = motionEvent.getY();
        return true;
    }

    /**
     * Turns gradient off and sets both primary and secondary to one color. In neon mode only the
     * shadow layer is recolored; the stroke stays white.
     */
    public final void setBrushColor(int color) {
        this.gradientEnabled = false;
        this.primaryColor = color;
        this.secondaryColor = color;
        // Only the current mode's paint is recolored: for example, setBrushColor(Color.RED) in
        // blur mode changes blurPaint alone, and switching to brush mode afterwards keeps
        // brushPaint's earlier color or gradient. In eraser mode only the fields change.
        int ordinal = this.drawingMode.ordinal();
        if (ordinal == 0) {
            Paint paint = this.brushPaint;
            paint.setColor(color);
            paint.setShader(null);
            return;
        }
        if (ordinal == 2) {
            Paint paint = this.blurPaint;
            paint.setColor(color);
            paint.setShader(null);
            return;
        }
        if (ordinal == 3) {
            Paint paint = this.neonPaint;
            paint.setShadowLayer(10.0f, 0.0f, 0.0f, color);
            paint.setShader(null);
        } else if (ordinal == 4) {
            Paint paint = this.shadowPaint;
            paint.setColor(color);
            paint.setShader(null);
        }
    }

    /**
     * Covers all five paints, so the eraser size follows the brush; stored strokes keep their
     * copied widths. Nothing is invalidated, so the change first shows on the next stroke.
     */
    public final void setBrushWidth(float width) {
        this.brushPaint.setStrokeWidth(width);
        this.blurPaint.setStrokeWidth(width);
        this.neonPaint.setStrokeWidth(width);
        this.shadowPaint.setStrokeWidth(width);
        this.eraserPaint.setStrokeWidth(width);
    }

    /**
     * A null bitmap clears the field but skips invalidate, so the old background stays on screen
     * until something else redraws the view.
     */
    public final void setCustomDrawingViewBgBitmap(Bitmap bitmap) {
        this.bgBitmap = bitmap;
        if (bitmap != null) {
            invalidate();
        }
    }

    public final void setDrawingMode(DrawingMode drawingMode) {
        Intrinsics.checkNotNullParameter(drawingMode, "mode");
        this.drawingMode = drawingMode;
    }

    public final void setOnActionDown(Function0 retryCallback) {
        this.actionDownListener = retryCallback;
    }

    public final void setOnPathDrawn(Function7 task) {
        this.pathDrawnListener = task;
    }

    public static final int $stable;
    static {
        $stable = 0;
    }

    public final Bitmap getCustomDrawingViewBgBitmap() {
        return this.bgBitmap;
    }

    /**
     * Only sets the flag saved with later strokes; the paints' shaders are left as they are.
     */
    public final void setGradientColor(boolean enabled) {
        this.gradientEnabled = enabled;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        // Layer order: background, then finished strokes, then the stroke in progress.
        Bitmap bitmap = this.bgBitmap;
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, 0.0f, 0.0f, (Paint) null);
        }
        Bitmap drawing = this.drawBitmap;
        if (drawing != null) {
            canvas.drawBitmap(drawing, 0.0f, 0.0f, (Paint) null);
        }
        // Ordinal 1, the eraser, draws no live path; its effect shows only through drawBitmap,
        // where ACTION_MOVE has already applied it.
        int ordinal = this.drawingMode.ordinal();
        if (ordinal == 0) {
            canvas.drawPath(this.currentPath, this.brushPaint);
        } else if (ordinal == 2) {
            canvas.drawPath(this.currentPath, this.blurPaint);
        } else if (ordinal == 3) {
            canvas.drawPath(this.currentPath, this.neonPaint);
        } else if (ordinal == 4) {
            canvas.drawPath(this.currentPath, this.shadowPaint);
        }
    }

    @Override
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // Bitmap.createBitmap rejects zero sizes, so a zero-sized layout keeps the previous bitmap
        // and canvas.
        if (width > 0 && height > 0) {
            // Each size change allocates a fresh bitmap; the old pixels are not copied but rebuilt
            // by redraw from the stroke lists.
            this.drawBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Bitmap bitmap = this.drawBitmap;
            Intrinsics.checkNotNull(bitmap);
            this.drawCanvas = new Canvas(bitmap);
            // Strokes recorded before this size (or added before the first layout) are painted
            // again on the new bitmap.
            redraw();
        }
    }
}
