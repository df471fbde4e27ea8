package app.callbacks;

import android.graphics.Paint;
import android.graphics.Path;

import androidx.lifecycle.LifecycleOwnerKt;

import app.drawing.mode.DrawingMode;

import com.lanmefen.lockscreendrawing.lockscreendraw.activity.DrawTogetherActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.functions.Function7;
import kotlin.jvm.internal.Lambda;

/**
 * This class only keeps the activity and defines no behaviour of its own.
 */
public final class DrawTogetherTask extends Lambda implements Function7 {
    public final DrawTogetherActivity activity;

    public DrawTogetherTask(DrawTogetherActivity drawTogetherActivity) {
        super(7);
        this.activity = drawTogetherActivity;
    }

    /**
     * A finished stroke: (path, paint, brush size, mode, gradient on, primary colour, secondary
     * colour). Widget snapshot, sampling and sending run in DrawingCaptureTask on the default
     * dispatcher, within the activity's lifecycle.
     */
    @Override
    public final Object invoke(Object path, Object paint, Object brushSize, Object mode, Object gradient, Object primary, Object secondary) {
        DrawingCaptureTask task = new DrawingCaptureTask(((Number) primary).intValue(), ((Number) brushSize).intValue(),
                ((Number) secondary).intValue(), (Paint) paint, (Path) path, activity, (DrawingMode) mode, null, (Boolean) gradient);
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getDefault(), CoroutineStart.DEFAULT, (Function2) task);
        return Unit.INSTANCE;
    }
}
