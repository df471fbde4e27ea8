/*
 * Background coroutine that records one finished stroke from the draw-together screen. If widget
 * updates are on, it first renders the widget drawing layout to an image and pushes an update to
 * every placed DrawingScreenWidget; any exception there is logged rather than propagated. It then
 * picks the stroke colour, builds a DrawingDataModel through the activity's buildDrawingData with
 * the screen size, and hands it to the application's saveDrawingPath with a DrawingEventHandler
 * tagged 1 as the callback. create must copy every field so that each coroutine start sees the
 * same stroke.
 */
package app.callbacks;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Build;
import android.util.Log;
import android.widget.RelativeLayout;

import app.drawing.model.DrawingDataModel;
import app.ui.binding.DrawTogetherBinding;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import com.lanmefen.lockscreendrawing.lockscreendraw.MyApplication;
import com.lanmefen.lockscreendrawing.lockscreendraw.activity.DrawTogetherActivity;
import com.lanmefen.lockscreendrawing.lockscreendraw.widget.DrawingScreenWidget;
import app.drawing.mode.DrawingMode;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class DrawingCaptureTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DrawingMode brushType;
    public final int brushSize;
    public final int color;
    public final int strokeWidth;
    public final DrawTogetherActivity activity;
    public final Paint paint;
    public final Path path;
    /**
     * When true, color becomes the stroke colour directly and the paint is not read for a colour.
     */
    public final boolean useSavedColor;

    /**
     * Parameter order differs from field order: color is first, then strokeWidth, then brushSize and last
     * useSavedColor. create passes them back in this same order.
     */
    public DrawingCaptureTask(int color, int strokeWidth, int brushSize, Paint paint, Path path, DrawTogetherActivity drawTogetherActivity, DrawingMode drawingMode, Continuation continuation, boolean useSavedColor) {
        super(2, continuation);
        this.activity = drawTogetherActivity;
        this.useSavedColor = useSavedColor;
        this.color = color;
        this.brushType = drawingMode;
        this.paint = paint;
        this.path = path;
        this.strokeWidth = strokeWidth;
        this.brushSize = brushSize;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DrawingCaptureTask(this.color, this.strokeWidth, this.brushSize, this.paint, this.path, this.activity, this.brushType, continuation, this.useSavedColor);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DrawingCaptureTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        DrawTogetherActivity activity = this.activity;
        // The widget refresh runs before the path is saved, and its errors are caught, so a failed
        // snapshot still lets the stroke be saved and sent.
        if (activity.isWidgetUpdateEnabled) {
            try {
                DrawTogetherBinding drawTogetherBinding = activity.binding;
                if (drawTogetherBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                RelativeLayout relativeLayout = drawTogetherBinding.rlWidgetDrawing;
                Intrinsics.checkNotNullExpressionValue(relativeLayout, "rlWidgetDrawing");
                activity.saveLayoutAsImage(relativeLayout);
                AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(activity);
                // Ids of every placed instance of this widget provider; they are passed straight
                // to onUpdate below.
                int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(activity, DrawingScreenWidget.class));
                // A new provider object is created only to call onUpdate directly with this
                // manager and those ids.
                DrawingScreenWidget drawingScreenWidget = new DrawingScreenWidget();
                Intrinsics.checkNotNull(appWidgetIds);
                drawingScreenWidget.onUpdate(activity, appWidgetManager, appWidgetIds);
            } catch (Exception e) {
                Log.e("DrawTogetherActivity", "captureScreenshot --> ERROR = " + e);
            }
        }
        // Example: a neon stroke whose paint colour is white and whose shadow colour is red is
        // recorded as red on API 30 but as white on API 28; any non-neon stroke is recorded with
        // the paint colour.
        int pathColor;
        if (this.useSavedColor) {
            pathColor = this.color;
        } else {
            DrawingMode neonMode = DrawingMode.NEON;
            DrawingMode drawingMode = this.brushType;
            Paint paint = this.paint;
            // Neon strokes carry their colour in the shadow layer on API 29+
            pathColor = drawingMode == neonMode ? Build.VERSION.SDK_INT >= 29 ? paint.getShadowLayerColor() : paint.getColor() : paint.getColor();
        }
        // Both the chosen pathColor and the raw color go in, together with useSavedColor, along
        // with the activity's screen width and height.
        DrawingDataModel drawingDataModel = DrawTogetherActivity.buildDrawingData(activity, this.path, this.brushType, pathColor, this.strokeWidth, activity.screenWidth, activity.screenHeight, this.useSavedColor, this.color, this.brushSize);
        // Throws if the application singleton is missing, before the logging and saving below.
        Intrinsics.checkNotNull(MyApplication.instance);
        Log.e("DrawTogetherActivity", "init -> drawingPath = " + drawingDataModel);
        Log.e("DrawTogetherActivity", "listenServerEvents -> drawingPathStringArray.add");
        Log.e("DrawTogetherActivity", "listenServerEvents -> length = " + activity.drawingPaths.toString().length());
        MyApplication application = MyApplication.instance;
        Intrinsics.checkNotNull(application);
        // This call runs on the thread the task was launched on; DrawingEventHandler tagged 1
        // receives the outcome.
        application.saveDrawingPath(activity, drawingDataModel, new DrawingEventHandler(activity, 1));
        return Unit.INSTANCE;
    }
}
