/*
 * A coroutine body that DrawingSaveLambda's mode 0 launches on the IO dispatcher. It turns one
 * finished stroke into a DrawingDataModel and passes it to MyApplication.saveDrawingPath with a
 * DrawingEventHandler callback. Every stroke input is kept in a final field, so create can clone
 * the body for a new continuation. invoke runs that clone's invokeSuspend once, and the body has
 * no suspension point, so it finishes in a single step.
 */
package app.callbacks;

import android.graphics.Paint;
import android.graphics.Path;
import android.os.Build;
import android.util.Log;

import com.lanmefen.lockscreendrawing.lockscreendraw.MyApplication;
import com.lanmefen.lockscreendrawing.lockscreendraw.activity.DrawTogetherActivity;

import app.drawing.model.DrawingDataModel;
import app.drawing.mode.DrawingMode;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DrawingPathCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final DrawingMode drawingMode;
    public final Paint paint;
    public final DrawTogetherActivity activity;
    public final Path path;
    public final int brushSize;
    public final boolean shared;
    public final int offsetX;
    public final int offsetY;

    public DrawingPathCoroutine(int brushSize, int offsetX, int offsetY, Paint paint, Path path, DrawTogetherActivity activity, DrawingMode drawingMode, Continuation continuation, boolean shared) {
        super(2, continuation);
        this.drawingMode = drawingMode;
        this.paint = paint;
        this.activity = activity;
        this.path = path;
        this.brushSize = brushSize;
        this.shared = shared;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        DrawingMode mode = this.drawingMode;
        Paint paint = this.paint;
        DrawTogetherActivity activity = this.activity;
        Path path = this.path;
        int brushSize = this.brushSize;
        boolean shared = this.shared;
        return new DrawingPathCoroutine(brushSize, this.offsetX, this.offsetY, paint, path, activity, mode, continuation, shared);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        DrawingPathCoroutine coroutine = (DrawingPathCoroutine) this.create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend's return value is discarded, and invoke returns Unit whatever the body
        // produced.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Fails fast with an exception if the application singleton has not been set, before any
        // stroke data is built.
        Intrinsics.checkNotNull(MyApplication.instance);
        int drawingColor;
        // Neon strokes carry their color in the shadow layer
        if (drawingMode == DrawingMode.NEON) {
            // getShadowLayerColor exists only from API 29. For a neon stroke on API 28, the
            // paint's main color is used instead.
            if (Build.VERSION.SDK_INT >= 29) {
                drawingColor = paint.getShadowLayerColor();
            } else {
                drawingColor = paint.getColor();
            }
        } else {
            drawingColor = paint.getColor();
        }

        // screenWidth and screenHeight are read from the activity when this body runs on the IO
        // thread, not when the stroke was captured.
        DrawingDataModel info = DrawTogetherActivity.buildDrawingData(activity, path, drawingMode, drawingColor, brushSize,
                activity.screenWidth, activity.screenHeight,
                shared, offsetX, offsetY);

        Log.e("DrawTogetherActivity", "listenServerEvents -> drawingPathStringArray.add");
        MyApplication application = MyApplication.instance;
        Intrinsics.checkNotNull(application);
        // The DrawingEventHandler with mode 0 is passed as the callback for this save.
        application.saveDrawingPath(activity, info, new DrawingEventHandler(activity, 0));

        return Unit.INSTANCE;
    }
}
