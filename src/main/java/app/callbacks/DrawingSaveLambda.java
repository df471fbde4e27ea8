/*
 * A five-argument function that takes a stroke as a (Path, Paint, brush size) triple plus its
 * drawing mode, shared flag and x/y offsets. invoke casts the arguments, and saveDrawing unboxes
 * them into persistDrawing. Mode 0 launches DrawingPathCoroutine to save the stroke. Every other
 * mode rebuilds the stroke's JSON form, removes that string from the activity's
 * drawingPathStringArray, and launches UndoMessageSender with the rebuilt model. Both coroutines
 * run on the IO dispatcher in the activity's lifecycle scope, so they are cancelled when the
 * activity is destroyed.
 */
package app.callbacks;

import android.graphics.Paint;
import android.graphics.Path;
import android.os.Build;

import androidx.lifecycle.LifecycleOwnerKt;

import com.lanmefen.lockscreendrawing.lockscreendraw.activity.DrawTogetherActivity;

import app.drawing.model.DeviceDrawingDataModel;
import app.drawing.model.DrawingDataModel;
import app.drawing.mode.DrawingMode;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.Unit;
import kotlin.Triple;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Lambda;

public final class DrawingSaveLambda extends Lambda implements Function5 {

    public final int mode;
    public final DrawTogetherActivity activity;

    public DrawingSaveLambda(DrawTogetherActivity activity, int mode) {
        super(5);
        this.mode = mode;

        this.activity = activity;
    }

    @Override
    public final Object invoke(Object pathData, Object drawingMode, Object shared, Object offsetX, Object offsetY) {
        // A null shared flag or offset passes these casts but throws NullPointerException later,
        // when it is unboxed before persistDrawing.
        return saveDrawing((Triple) pathData, (DrawingMode) drawingMode, (Boolean) shared, (Integer) offsetX, (Integer) offsetY);
    }

    /** Called by undo (mode 1) and redo (mode 0) with the stroke's (path, paint, brush size). */
    public final void onPathChanged(Triple<?, ?, ?> pathData, DrawingMode drawingMode, Boolean shared, Integer offsetX, Integer offsetY) {
        invoke(pathData, drawingMode, shared, offsetX, offsetY);
    }

    public final Unit saveDrawing(Triple pathData, DrawingMode drawingMode, Boolean shared,
                                     Integer offsetX, Integer offsetY) {
        persistDrawing(pathData, drawingMode, shared, offsetX.intValue(), offsetY.intValue());
        return Unit.INSTANCE;
    }

    public final void persistDrawing(Triple pathData, DrawingMode drawingMode, boolean shared, int offsetX, int offsetY) {
        // pathData must hold a Path, a Paint and a Number, in that order, or the casts fail.
        Path path = (Path) pathData.getFirst();
        Paint paint = (Paint) pathData.getSecond();
        int brushSize = ((Number) pathData.getThird()).intValue();
        switch (mode) {
            case 0: {
                // No continuation is passed here; the launch machinery supplies one through
                // DrawingPathCoroutine.create.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                        new DrawingPathCoroutine(brushSize, offsetX, offsetY, paint, path, activity, drawingMode, null, shared));
                return;
            }
            default: {
                DeviceDrawingDataModel deviceDrawingData;
                if (drawingMode == DrawingMode.NEON) {
                    // Uses the same color rule as DrawingPathCoroutine, so the rebuilt model
                    // carries the color the saved stroke had.
                    int drawingColor = Build.VERSION.SDK_INT >= 29 ? paint.getShadowLayerColor() : paint.getColor();
                    String deviceId = activity.deviceId;
                    DrawingDataModel drawingData = DrawTogetherActivity.buildDrawingData(activity, path, drawingMode, drawingColor, brushSize, activity.screenWidth, activity.screenHeight, shared, offsetX, offsetY);
                    deviceDrawingData = new DeviceDrawingDataModel(deviceId, drawingData);
                    // remove matches by String equality, so it only takes effect if Gson's output
                    // is character-for-character equal to a stored entry: same deviceId, field
                    // values and screen size. If nothing matches, the collection is left unchanged
                    // and the undo message is still sent.
                    activity.drawingPathStringArray.remove(new com.google.gson.Gson().toJson(deviceDrawingData));
                } else {
                    String deviceId = activity.deviceId;
                    DrawingDataModel drawingData = DrawTogetherActivity.buildDrawingData(activity, path, drawingMode, paint.getColor(), brushSize, activity.screenWidth, activity.screenHeight, shared, offsetX, offsetY);
                    deviceDrawingData = new DeviceDrawingDataModel(deviceId, drawingData);
                    activity.drawingPathStringArray.remove(new com.google.gson.Gson().toJson(deviceDrawingData));
                }
                // deviceDrawingData is assigned in both branches above, so it is always set when
                // the undo message is launched.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getIO(), CoroutineStart.DEFAULT, new UndoMessageSender(deviceDrawingData, null));
                return;
            }
        }
    }
}
