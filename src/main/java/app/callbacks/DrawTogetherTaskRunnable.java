/*
 * Runs one piece of DrawTogetherActivity work, selected by the constructor mode. Mode 0 starts
 * socket setup in a coroutine on the IO dispatcher, tied to the activity's lifecycle scope. Mode 1
 * sizes the content layout to sit above the bottom bar. Mode 2 resets the whole drawing session.
 * Any other mode only redraws the overlay container. Every mode except 0 touches views and so
 * belongs on the main thread; those modes throw Kotlin's uninitialized-property exception if the
 * binding is null, and mode 2 also throws if ePreferences or colorAdapter is missing.
 */
package app.callbacks;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.util.TypedValue;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import kotlinx.coroutines.Dispatchers;
import app.drawing.mode.DrawingMode;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.tasks.SaveRoomRunnable;
import app.ui.binding.DrawTogetherBinding;
import androidx.lifecycle.LifecycleOwnerKt;
import prefs.PreferenceStore;
import kotlin.jvm.internal.Intrinsics;
import com.lanmefen.lockscreendrawing.lockscreendraw.MyApplication;
import com.lanmefen.lockscreendrawing.lockscreendraw.activity.DrawTogetherActivity;
import com.lanmefen.lockscreendrawing.lockscreendraw.view.CustomDrawingView;

public final class DrawTogetherTaskRunnable implements Runnable {
    public final int mode;
    public final DrawTogetherActivity activity;

    public DrawTogetherTaskRunnable(DrawTogetherActivity drawTogetherActivity, int mode) {
        this.mode = mode;
        this.activity = drawTogetherActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int mode = this.mode;
        DrawTogetherActivity drawTogetherActivity = this.activity;
        switch (mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(drawTogetherActivity, "this$0");
                // Launched in the lifecycle scope, so the setup coroutine is cancelled when the
                // activity is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(drawTogetherActivity), Dispatchers.getIO(), CoroutineStart.DEFAULT, new DrawTogetherSocketSetup(drawTogetherActivity, null));
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(drawTogetherActivity, "this$0");
                // Match-parent in both directions, with a bottom margin equal to the bar's current
                // height so the content ends where the bar begins. The height reads 0 if the bar
                // has not been laid out yet.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
                DrawTogetherBinding drawTogetherBinding = drawTogetherActivity.binding;
                if (drawTogetherBinding != null) {
                    layoutParams.bottomMargin = drawTogetherBinding.bottomBar.getHeight();
                    DrawTogetherBinding drawTogetherBinding2 = drawTogetherActivity.binding;
                    if (drawTogetherBinding2 != null) {
                        drawTogetherBinding2.contentLayout.setLayoutParams(layoutParams);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            case 2: {
                Intrinsics.checkNotNullParameter(drawTogetherActivity, "this$0");
                // Clears, in order, the drawn paths, the autosave timer, the brush settings, the
                // undo and redo history, the canvas bitmap and the overlay views.
                drawTogetherActivity.drawingPaths.clear();
                Handler handler = drawTogetherActivity.handler;
                SaveRoomRunnable saveRoomRunnable = drawTogetherActivity.autoSaveRunnable;
                // Removing the callback before posting keeps a single pending autosave and
                // restarts its countdown, instead of stacking a second one.
                handler.removeCallbacks(saveRoomRunnable);
                PreferenceStore preferences = drawTogetherActivity.ePreferences;
                if (preferences != null) {
                    // The autosave delay comes from preferences and falls back to 120000 ms, which
                    // is two minutes.
                    handler.postDelayed(saveRoomRunnable, preferences.sharedPreferences.getInt("save_room_data_time", 120000));
                    DrawTogetherBinding drawTogetherBinding3 = drawTogetherActivity.binding;
                    if (drawTogetherBinding3 != null) {
                        // The seek bar and the app-wide brush size both go back to 50, so the UI
                        // and the shared value agree.
                        drawTogetherBinding3.brushSizeSeekBar.setProgress(50);
                        MyApplication myApplication = MyApplication.instance;
                        Intrinsics.checkNotNull(myApplication);
                        myApplication.brushSize = 50;
                        MyApplication myApplication2 = MyApplication.instance;
                        Intrinsics.checkNotNull(myApplication2);
                        myApplication2.selectedColorIndex = -1;
                        // Opaque black
                        drawTogetherActivity.brushColor = -16777216;
                        drawTogetherBinding3.customDrawingView.setGradientColor(false);
                        drawTogetherActivity.selectBrush(DrawingMode.BRUSH);
                        RecyclerView.Adapter adapter = drawTogetherActivity.colorAdapter;
                        if (adapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("colorAdapter");
                            throw null;
                        }
                        // Refreshes the color list so it redraws against the reset selection
                        // index.
                        adapter.notifyDataSetChanged();
                        drawTogetherActivity.undoStickerStack.clear();
                        drawTogetherActivity.redoStickerStack.clear();
                        MyApplication myApplication3 = MyApplication.instance;
                        Intrinsics.checkNotNull(myApplication3);
                        // Undo and redo stacks exist on the activity for stickers and on the
                        // application singleton for actions. Both pairs are cleared so history
                        // cannot reach back across the reset.
                        myApplication3.undoActions.clear();
                        MyApplication myApplication4 = MyApplication.instance;
                        Intrinsics.checkNotNull(myApplication4);
                        myApplication4.redoActions.clear();
                        DrawTogetherBinding drawTogetherBinding4 = drawTogetherActivity.binding;
                        if (drawTogetherBinding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        drawTogetherBinding4.eraserButton.setSelected(false);
                        MyApplication myApplication5 = MyApplication.instance;
                        Intrinsics.checkNotNull(myApplication5);
                        int brushSize = myApplication5.brushSize;
                        // Width in dp is a quarter of the brush size, with a minimum of 1, using
                        // integer division. Size 50 gives 12 dp, and size 4 or less gives 1 dp.
                        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP.
                        float applyDimension = TypedValue.applyDimension(1, (float) (brushSize > 4 ? brushSize / 4 : 1), drawTogetherActivity.getResources().getDisplayMetrics());
                        CustomDrawingView customDrawingView = drawTogetherBinding4.drawingView;
                        customDrawingView.setBrushWidth(applyDimension);
                        customDrawingView.completedItems.clear();
                        customDrawingView.unusedList.clear();
                        customDrawingView.pathHistory.clear();
                        Bitmap bitmap = customDrawingView.drawBitmap;
                        if (bitmap != null) {
                            // Erases the bitmap to transparent in place. The canvas is then
                            // rebuilt over that same bitmap, or set to null when there is no
                            // bitmap.
                            bitmap.eraseColor(0);
                        }
                        Bitmap bitmap2 = customDrawingView.drawBitmap;
                        customDrawingView.drawCanvas = bitmap2 != null ? new Canvas(bitmap2) : null;
                        customDrawingView.invalidate();
                        // Removes every child of the overlay container and redraws it empty.
                        FrameLayout frameLayout = drawTogetherBinding4.overlayContainer;
                        frameLayout.removeAllViews();
                        frameLayout.invalidate();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Reached when ePreferences is null. By then the paths are already cleared and the
                // old autosave callback is already removed.
                Intrinsics.throwUninitializedPropertyAccessException("ePreferences");
                throw null;
            }
            default: {
                // Any mode other than 0 to 2 only invalidates the overlay container so it redraws.
                Intrinsics.checkNotNullParameter(drawTogetherActivity, "this$0");
                DrawTogetherBinding drawTogetherBinding7 = drawTogetherActivity.binding;
                if (drawTogetherBinding7 != null) {
                    drawTogetherBinding7.overlayContainer.invalidate();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        }
    }
}
