/*
 * Rebuilds the paint of a stroke that came from another device and gives it, with the received
 * path, to CustomDrawingView. The stroke is either added or undone, chosen by isUndo. The stroke
 * width is converted from seek-bar progress to dp. The drawing mode picks colour, mask, shadow or
 * clear mode, and a diagonal gradient is added for gradient strokes. Because run touches the view,
 * the task must be posted to the main thread.
 */
package com.lanmefen.lockscreendrawing.lockscreendraw.activity;

import android.graphics.BlurMaskFilter;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.TypedValue;

import app.drawing.mode.DrawingMode;
import app.drawing.model.DeviceDrawingDataModel;
import app.drawing.model.DrawingDataModel;

import com.lanmefen.lockscreendrawing.lockscreendraw.view.CustomDrawingView;

/**
 * Puts a stroke received from another device of the room on the canvas, or takes it off again
 * when that device undid it. The paint is rebuilt from the stroke's data the way the canvas sets
 * up its own paint for that brush type.
 */
public final class ReceivedStrokeTask implements Runnable {
    /**
     * The received stroke data; its getDrawingData supplies width, colour, mode and gradient
     * colours.
     */
    public final DeviceDrawingDataModel drawingData;
    public final DrawTogetherActivity activity;
    public final boolean isUndo;
    public final Path path;

    public ReceivedStrokeTask(DeviceDrawingDataModel drawingData, DrawTogetherActivity activity, boolean isUndo, Path path) {
        this.drawingData = drawingData;
        this.activity = activity;
        this.isUndo = isUndo;
        this.path = path;
    }

    @Override
    public void run() {
        CustomDrawingView canvasView = activity.binding.drawingView;
        DrawingDataModel data = drawingData.getDrawingData();
        Paint paint = buildPaint(data, canvasView);
        // The same paint and data are passed in both branches, so the view gets the same
        // description for an undo as for an add.
        if (isUndo) {
            canvasView.undoPath(path, paint, data);
        } else {
            canvasView.addDrawing(path, paint, data);
        }
    }

    private Paint buildPaint(DrawingDataModel data, CustomDrawingView canvasView) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        // strokeWidth carries the seek-bar progress; the brush is progress / 4 dp, at least 1 dp.
        int progress = data.getStrokeWidth();
        // Integer division truncates: progress 22 gives 5 dp, progress 7 gives 1 dp, and anything
        // up to 4 gives 1 dp. On a screen with density 3.0, 5 dp becomes 15 px.
        paint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                (float) (progress > 4 ? progress / 4 : 1), activity.getResources().getDisplayMetrics()));
        int color = data.getColor();
        DrawingMode mode = data.getDrawingMode();
        // Switching on a null drawing mode throws a NullPointerException.
        switch (mode) {
            case BRUSH:
                paint.setColor(color);
                if (data.isGradientColor()) {
                    // When the gradient flag is set, the shader paints the stroke instead of the
                    // flat colour.
                    paint.setShader(gradient(data, canvasView));
                }
                break;
            case BLUR:
                paint.setColor(color);
                // Softens the stroke edges with a fixed 12 px blur radius, whatever the stroke
                // width.
                paint.setMaskFilter(new BlurMaskFilter(12.0f, BlurMaskFilter.Blur.NORMAL));
                if (data.isGradientColor()) {
                    paint.setShader(gradient(data, canvasView));
                }
                break;
            case NEON:
                // Draws a white core with a glow of the chosen colour. Radius 10 and zero offset
                // give a halo around the stroke.
                paint.setColor(Color.WHITE);
                paint.setShadowLayer(10.0f, 0.0f, 0.0f, color);
                break;
            case SHADOW:
                paint.setColor(color);
                // Keeps the chosen colour and casts a black shadow 20 px right and 10 px down.
                paint.setShadowLayer(10.0f, 20.0f, 10.0f, Color.BLACK);
                break;
            default:
                // Every other mode erases. CLEAR removes the pixels the path covers, and the
                // colour has no effect.
                paint.setColor(Color.TRANSPARENT);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                break;
        }
        return paint;
    }

    private static Shader gradient(DrawingDataModel data, CustomDrawingView canvasView) {
        // Spans the view from its top-left to its bottom-right corner at the view's current size.
        // Past those ends CLAMP repeats the end colours.
        return new LinearGradient(0.0f, 0.0f, canvasView.getWidth(), canvasView.getHeight(),
                data.getGradientStartColor(), data.getGradientEndColor(), Shader.TileMode.CLAMP);
    }
}
