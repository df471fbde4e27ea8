/*
 * Reacts to the seek bar that sets the brush width on the Draw Together screen. Each progress
 * change clears the sticker selection, stores the raw progress in the application's shared
 * brushSize, and applies a width derived from it to the drawing view held by the activity's
 * binding.
 */
package app.callbacks;

import android.util.TypedValue;
import android.widget.SeekBar;

import kotlin.jvm.internal.Intrinsics;
import com.lanmefen.lockscreendrawing.lockscreendraw.MyApplication;
import com.lanmefen.lockscreendrawing.lockscreendraw.activity.DrawTogetherActivity;

import app.ui.binding.DrawTogetherBinding;

public final class BrushWidthSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final DrawTogetherActivity activity;

    public BrushWidthSeekListener(DrawTogetherActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        DrawTogetherActivity drawTogetherActivity = activity;
        drawTogetherActivity.selectStickerView("");
        Intrinsics.checkNotNullParameter(drawTogetherActivity, "context");
        // The width is a quarter of progress by integer division, with a floor of 1: progress 10
        // gives 2, and progress 4 or below gives 1. The result is then scaled with the activity's
        // display metrics.
        float dimension = TypedValue.applyDimension(1, progress > 4 ? progress / 4 : 1, drawTogetherActivity.getResources().getDisplayMetrics());
        MyApplication application = MyApplication.instance;
        Intrinsics.checkNotNull(application);
        application.brushSize = progress;

        DrawTogetherBinding binding = drawTogetherActivity.binding;
        if (binding != null) {
            binding.drawingView.setBrushWidth(dimension);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
