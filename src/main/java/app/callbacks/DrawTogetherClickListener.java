/*
 * Routes taps from the shared drawing screen's buttons to DrawTogetherActivity. Each instance
 * holds one action id, and onClick switches on it to advance the first-run tooltip, toggle panels,
 * pick a drawing mode, undo or redo, reset the drawing, or open dialogs and a bottom sheet. Every
 * branch works on the activity's own state: its view binding, tooltip step, colors, color adapter,
 * preferences and flags. Those fields must be set before a tap reaches a branch that reads them.
 * The color-picker and bottom-sheet branches inflate a layout, look up each required child in turn
 * and throw an exception that names the first one missing.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import analytics.EventLogger;
import dialogs.CloseDialogClickListener;
import androidx.lifecycle.LifecycleOwnerKt;
import prefs.PreferenceStore;
import kotlin.jvm.internal.Intrinsics;
import com.lanmefen.lockscreendrawing.lockscreendraw.MyApplication;
import com.lanmefen.lockscreendrawing.lockscreendraw.R;
import com.lanmefen.lockscreendrawing.lockscreendraw.activity.DrawTogetherActivity;
import com.lanmefen.lockscreendrawing.lockscreendraw.kavehcolorpicker.KavehColorPicker;
import com.lanmefen.lockscreendrawing.lockscreendraw.kavehcolorpicker.KavehHueSlider;

import app.ads.AppStats;
import app.ratedialog.DialogHelper;
import app.ui.binding.CardHeaderBinding;
import app.ui.binding.DrawTogetherBinding;
import app.ui.binding.ListItemBinding;
import bottomsheet.BottomDialog;
import bottomsheet.BottomDialogCallback;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import app.drawing.mode.DrawingMode;
import androidx.viewbinding.ViewBindings;
import app.view.ViewEnableRunnable;

/**
 * One listener class serves many buttons. The int passed at construction picks the branch, so the
 * same activity can hand out several instances that differ only by id.
 */
public final class DrawTogetherClickListener implements View.OnClickListener {
    /**
     * Fixed at construction and read on every click. Ids 0 to 28 have their own case, and any
     * other value, negative ones included, runs the default branch.
     */
    public final int actionId;
    /**
     * The screen every branch reads and mutates. It is held strongly for as long as the view that
     * owns this listener keeps it.
     */
    public final DrawTogetherActivity activity;

    /**
     * Stores the target and the branch selector. No range check is done here, so an id the switch
     * doesn't list is only noticed at click time, when it falls to the default branch.
     */
    public DrawTogetherClickListener(DrawTogetherActivity drawTogetherActivity, int actionId) {
        this.actionId = actionId;
        this.activity = drawTogetherActivity;
    }

    /**
     * Runs on the main thread as a normal View click. The view argument is only used by branches
     * that disable it, pass it on, or anchor UI to it, and those branches call checkNotNull on it
     * first.
     */
    @Override
    public final void onClick(View view) {
        // Copied to a local so each case uses the same reference. The per-case
        // checkNotNullParameter calls then throw at once if the listener was built with a null
        // activity.
        DrawTogetherActivity drawTogetherActivity = this.activity;
        // The five modes are read once here for use across the cases. eraserMode is ERASER, and
        // the bottom-sheet case also compares the drawing view's mode against it.
        DrawingMode brushMode = DrawingMode.BRUSH;
        DrawingMode neonMode = DrawingMode.NEON;
        DrawingMode blurMode = DrawingMode.BLUR;
        DrawingMode shadowMode = DrawingMode.SHADOW;
        DrawingMode eraserMode = DrawingMode.ERASER;
        // Pairs of ids share an action: 4 and 5 pick brush, 6 and 7 eraser, 8 and 9 neon, 10 and
        // 11 blur, 13 and 14 shadow, 15 and 16 brush options, 21 and 22 undo, 24 and 25 redo. Ids
        // 1 and 12 both toggle color options, and 26 and 27 both open the ad with navigation
        // target 1.
        switch (this.actionId) {
            // Tooltip walkthrough. The step moves 1 to 2 to 3 to 0, and each move shows the next
            // options panel and highlights its button. A tap at step 0 or any other value changes
            // nothing.
            case 0: {
                Intrinsics.checkNotNullParameter(drawTogetherActivity, "this$0");
                // Advances the first-run tooltip walkthrough one step
                int tooltipStep = drawTogetherActivity.tooltipStep;
                // Step 1 to 2: the color options panel is hidden and the brush options panel
                // shown. The color button gets the white highlight background and the other two
                // buttons lose theirs.
                if (tooltipStep == 1) {
                    // The step is advanced before the binding checks. If binding is unset, the
                    // step has still moved when the exception is thrown.
                    drawTogetherActivity.tooltipStep = 2;
                    // Each binding access repeats the lateinit check. If binding was never
                    // assigned, an UninitializedPropertyAccessException is thrown and none of the
                    // later view updates run.
                    DrawTogetherBinding colorOptionsBinding = drawTogetherActivity.binding;
                    if (colorOptionsBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // 8 is View.GONE, so the panel is removed from layout, not just made
                    // invisible. The 0 used below is View.VISIBLE.
                    colorOptionsBinding.colorOptionsLayout.setVisibility(8);
                    DrawTogetherBinding brushOptionsBinding = drawTogetherActivity.binding;
                    if (brushOptionsBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    brushOptionsBinding.brushOptionsLayout.setVisibility(0);
                    DrawTogetherBinding brushBackgroundBinding = drawTogetherActivity.binding;
                    if (brushBackgroundBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    brushBackgroundBinding.btnBrushBackground.setBackground(null);
                    DrawTogetherBinding colorBackgroundBinding = drawTogetherActivity.binding;
                    if (colorBackgroundBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Only one of the three top buttons carries the highlight at a time during the
                    // walkthrough. Here it is the color button, while brush and brush options are
                    // cleared.
                    colorBackgroundBinding.btnColorBackground.setBackgroundResource(R.drawable.bg_top_options_white_new);
                    DrawTogetherBinding brushOptionsBackgroundBinding = drawTogetherActivity.binding;
                    if (brushOptionsBackgroundBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    brushOptionsBackgroundBinding.btnBrushOptionsBackground.setBackground(null);
                    return;
                } else if (tooltipStep != 2) {
                    // Step 3 ends the walkthrough: it stores the "already seen" preference, resets
                    // the step to 0, hides all three option panels and the tooltip view, and
                    // clears all three button highlights.
                    if (tooltipStep == 3) {
                        // ePreferences is another lateinit field. If it is unset, the step stays
                        // at 3 and nothing is hidden, because the throw comes before any state
                        // changes.
                        PreferenceStore preferences = drawTogetherActivity.ePreferences;
                        if (preferences == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("ePreferences");
                            throw null;
                        }
                        // Written before the step reset, so the stored flag is false even if a
                        // later binding access throws.
                        preferences.putBoolean("is_first_time_in_drawing_screen", false);
                        // Step 0 makes later taps on this button a no-op, since the walkthrough
                        // branch then matches no step.
                        drawTogetherActivity.tooltipStep = 0;
                        DrawTogetherBinding colorOptionsBinding = drawTogetherActivity.binding;
                        if (colorOptionsBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        colorOptionsBinding.colorOptionsLayout.setVisibility(8);
                        DrawTogetherBinding brushOptionsBinding = drawTogetherActivity.binding;
                        if (brushOptionsBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        brushOptionsBinding.brushOptionsLayout.setVisibility(8);
                        DrawTogetherBinding eraserOptionsBinding = drawTogetherActivity.binding;
                        if (eraserOptionsBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        eraserOptionsBinding.eraserOptionsLayout.setVisibility(8);
                        DrawTogetherBinding tooltipBinding = drawTogetherActivity.binding;
                        if (tooltipBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Hiding the tooltip container is what removes the walkthrough overlay.
                        // The panels hidden just above stay hidden until another action shows
                        // them.
                        tooltipBinding.tooltipView.setVisibility(8);
                        DrawTogetherBinding brushBackgroundBinding = drawTogetherActivity.binding;
                        if (brushBackgroundBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        brushBackgroundBinding.btnBrushBackground.setBackground(null);
                        DrawTogetherBinding colorBackgroundBinding = drawTogetherActivity.binding;
                        if (colorBackgroundBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        colorBackgroundBinding.btnColorBackground.setBackground(null);
                        DrawTogetherBinding brushOptionsBackgroundBinding = drawTogetherActivity.binding;
                        if (brushOptionsBackgroundBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        brushOptionsBackgroundBinding.btnBrushOptionsBackground.setBackground(null);
                        return;
                    }
                    // Steps other than 1, 2 or 3 (for example 0 after the walkthrough ended) leave
                    // every view and field untouched.
                    return;
                } else {
                    // Step 2 to 3: the brush options panel gives way to the eraser options panel.
                    // The highlight moves from the color button to the brush options button.
                    drawTogetherActivity.tooltipStep = 3;
                    DrawTogetherBinding brushOptionsBinding = drawTogetherActivity.binding;
                    if (brushOptionsBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    brushOptionsBinding.brushOptionsLayout.setVisibility(8);
                    DrawTogetherBinding eraserOptionsBinding = drawTogetherActivity.binding;
                    if (eraserOptionsBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The color options panel is not touched here, because step 1 already hid it
                    // on the way to step 2.
                    eraserOptionsBinding.eraserOptionsLayout.setVisibility(0);
                    DrawTogetherBinding brushBackgroundBinding = drawTogetherActivity.binding;
                    if (brushBackgroundBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    brushBackgroundBinding.btnBrushBackground.setBackground(null);
                    DrawTogetherBinding colorBackgroundBinding = drawTogetherActivity.binding;
                    if (colorBackgroundBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    colorBackgroundBinding.btnColorBackground.setBackground(null);
                    DrawTogetherBinding brushOptionsBackgroundBinding = drawTogetherActivity.binding;
                    if (brushOptionsBackgroundBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Same white highlight resource as the color button at step 2, so only the
                    // highlighted button changes between steps.
                    brushOptionsBackgroundBinding.btnBrushOptionsBackground.setBackgroundResource(R.drawable.bg_top_options_white_new);
                    return;
                }
            }
            // Shows or hides the color options through the activity. No tap counter is incremented
            // here, unlike the mode-selection branches.
            case 1: {
                Intrinsics.checkNotNullParameter(drawTogetherActivity, "this$0");
                drawTogetherActivity.toggleColorOptions();
                return;
            }
            // Flips the activity's panel-visibility flag and lets the activity apply it. Two taps
            // return the flag to where it started.
            case 2: {
                Intrinsics.checkNotNullParameter(drawTogetherActivity, "this$0");
                // clickCount is a shared counter on the AppStats singleton. Most branches bump it
                // before acting, while the toggle, undo and redo branches don't.
                AppStats.getInstance().clickCount++;
                // The flag is negated and written back before updateOptionsVisibility is called,
                // so that call sees the new value if it reads the field.
                boolean optionsVisible = !drawTogetherActivity.optionsVisible;
                drawTogetherActivity.optionsVisible = optionsVisible;
                drawTogetherActivity.updateOptionsVisibility();
                return;
            }
            // Reset drawing. The button is disabled and a ViewEnableRunnable is posted with a 1000
            // ms delay, then the reset is started as a coroutine so the click handler returns at
            // once.
            case 3: {
                Intrinsics.checkNotNullParameter(drawTogetherActivity, "this$0");
                Intrinsics.checkNotNull(view);
                // Disabled before the coroutine is launched, so a second tap in the same frame
                // cannot start a second reset.
                view.setEnabled(false);
                // The delay is 1000 ms and it is posted on the view itself. If the view is
                // detached before then, the posted runnable may not run.
                view.postDelayed(new ViewEnableRunnable(view, 1), 1000L);
                AppStats.getInstance().clickCount++;
                Log.e("DrawTogetherActivity", "addListener --> ivReset --> clicked ");
                // The reset is handed to SendResetDrawingCoroutine on Dispatchers.IO
                // instead of running inside the click handler.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(drawTogetherActivity), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SendResetDrawingCoroutine(drawTogetherActivity, null));
                // The coroutine is tied to the activity's lifecycle scope, so it is cancelled if
                // the activity is destroyed before the reset finishes.
                return;
            }
            // Selects the plain brush mode through the activity. The activity's selectBrush
            // decides what else changes, such as panels or highlights.
            case 4: {
                Intrinsics.checkNotNullParameter(drawTogetherActivity, "this$0");
                AppStats.getInstance().clickCount++;
                drawTogetherActivity.selectBrush(brushMode);
                return;
            }
            case 5: {
                Intrinsics.checkNotNullParameter(drawTogetherActivity, "this$0");
                AppStats.getInstance().clickCount++;
                drawTogetherActivity.selectBrush(brushMode);
                return;
            }
            // Eraser mode. The bottom-sheet branch later compares the drawing view's current mode
            // against this same constant to decide the eraser row's highlight.
            case 6: {
                Intrinsics.checkNotNullParameter(drawTogetherActivity, "this$0");
                AppStats.getInstance().clickCount++;
                drawTogetherActivity.selectBrush(eraserMode);
                return;
            }
            case 7: {
                Intrinsics.checkNotNullParameter(drawTogetherActivity, "this$0");
                AppStats.getInstance().clickCount++;
                drawTogetherActivity.selectBrush(eraserMode);
                return;
            }
            // Neon mode, reached from either of ids 8 and 9.
            case 8: {
                Intrinsics.checkNotNullParameter(drawTogetherActivity, "this$0");
                AppStats.getInstance().clickCount++;
                drawTogetherActivity.selectBrush(neonMode);
                return;
            }
            case 9: {
                Intrinsics.checkNotNullParameter(drawTogetherActivity, "this$0");
                AppStats.getInstance().clickCount++;
                drawTogetherActivity.selectBrush(neonMode);
                return;
            }
            // Blur mode, reached from either of ids 10 and 11.
            case 10: {
                Intrinsics.checkNotNullParameter(drawTogetherActivity, "this$0");
                AppStats.getInstance().clickCount++;
                drawTogetherActivity.selectBrush(blurMode);
                return;
            }
            case 11: {
                Intrinsics.checkNotNullParameter(drawTogetherActivity, "this$0");
                AppStats.getInstance().clickCount++;
                drawTogetherActivity.selectBrush(blurMode);
                return;
            }
            // Same action as id 1. Two different buttons can toggle the same color options panel.
            case 12: {
                Intrinsics.checkNotNullParameter(drawTogetherActivity, "this$0");
                drawTogetherActivity.toggleColorOptions();
                return;
            }
            // Shadow mode, reached from either of ids 13 and 14.
            case 13: {
                Intrinsics.checkNotNullParameter(drawTogetherActivity, "this$0");
                AppStats.getInstance().clickCount++;
                drawTogetherActivity.selectBrush(shadowMode);
                return;
            }
            case 14: {
                Intrinsics.checkNotNullParameter(drawTogetherActivity, "this$0");
                AppStats.getInstance().clickCount++;
                drawTogetherActivity.selectBrush(shadowMode);
                return;
            }
            // Toggles the brush options panel, with no click counting.
            case 15: {
                Intrinsics.checkNotNullParameter(drawTogetherActivity, "this$0");
                drawTogetherActivity.toggleBrushOptions();
                return;
            }
            case 16: {
                Intrinsics.checkNotNullParameter(drawTogetherActivity, "this$0");
                drawTogetherActivity.toggleBrushOptions();
                return;
            }
            // Opens a color picker dialog. The button is disabled and a ViewEnableRunnable is
            // posted after 1000 ms, so a quick second tap can't open a second dialog.
            case 17: {
                Intrinsics.checkNotNullParameter(drawTogetherActivity, "this$0");
                Intrinsics.checkNotNull(view);
                view.setEnabled(false);
                view.postDelayed(new ViewEnableRunnable(view, 1), 1000L);
                AppStats.getInstance().clickCount++;
                // The activity is told to select a sticker view with an empty string before the
                // dialog opens.
                drawTogetherActivity.selectStickerView("");
                // The dialog uses the app's AppAlertDialogNew style, and the inflated layout is
                // built without a parent. The transparent window set below lets the layout draw
                // its own shape.
                AlertDialog.Builder builder = new AlertDialog.Builder(drawTogetherActivity, R.style.AppAlertDialogNew);
                View dialogView = LayoutInflater.from(drawTogetherActivity).inflate(R.layout.dialog_color_picker, (ViewGroup) null);
                builder.setView(dialogView);
                // missingId always holds the id of the child being looked up next. When a lookup
                // returns null, the exception below names exactly that view. For example, if
                // btnDone exists but colorPickerView does not, it reports colorPickerView.
                int missingId = R.id.btnDone;
                AppCompatButton doneButton = (AppCompatButton) ViewBindings.findChildViewById(dialogView, R.id.btnDone);
                if (doneButton != null) {
                    missingId = R.id.colorPickerView;
                    KavehColorPicker colorPicker = (KavehColorPicker) ViewBindings.findChildViewById(dialogView, R.id.colorPickerView);
                    if (colorPicker != null) {
                        missingId = R.id.hueSlider;
                        KavehHueSlider hueSlider = (KavehHueSlider) ViewBindings.findChildViewById(dialogView, R.id.hueSlider);
                        if (hueSlider != null) {
                            missingId = R.id.ivClose;
                            ImageView closeButton = (ImageView) ViewBindings.findChildViewById(dialogView, R.id.ivClose);
                            if (closeButton != null) {
                                // The four looked-up children and the root are bundled into one
                                // object, so the Done listener can read the picker's state through
                                // it.
                                CardHeaderBinding cardHeaderBinding = new CardHeaderBinding((LinearLayout) dialogView, doneButton, colorPicker, hueSlider, closeButton, 3);
                                AlertDialog dialog = builder.create();
                                // With cancelable false, the back key and outside taps don't
                                // dismiss the dialog. Only the listeners attached below act on it.
                                dialog.setCancelable(false);
                                dialog.show();
                                // The window is fetched after show() and may be null. In that case
                                // the default dialog background stays.
                                Window window = dialog.getWindow();
                                if (window != null) {
                                    // A ColorDrawable of 0 is fully transparent in ARGB, so only
                                    // the inflated layout's own background is drawn.
                                    window.setBackgroundDrawable(new ColorDrawable(0));
                                }
                                // Links the hue slider to the picker after both lookups have
                                // succeeded, so neither can be null here.
                                colorPicker.setHueSliderView(hueSlider);
                                // The Done listener gets the activity, the bundled views and the
                                // dialog. That gives it what it needs to read the chosen color and
                                // close the dialog.
                                doneButton.setOnClickListener(new ColorPickerDialogClickListener(drawTogetherActivity, cardHeaderBinding, dialog));
                                // The close icon gets its own listener bound to this dialog, with
                                // id 8.
                                closeButton.setOnClickListener(new CloseDialogClickListener(dialog, 8));
                                return;
                            }
                        }
                    }
                }
                // Reached only when a lookup failed. getResourceName turns the numeric id into its
                // resource name for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(dialogView.getResources().getResourceName(missingId)));
            }
            // Applies the activity's selectedColor as the brush color, both in the activity field
            // and on the drawing view, then marks the custom-picker button as selected.
            case 18: {
                Intrinsics.checkNotNullParameter(drawTogetherActivity, "this$0");
                AppStats.getInstance().clickCount++;
                // Read once and used for both writes, so the field and the drawing view end up
                // with the same value.
                int color = drawTogetherActivity.selectedColor;
                drawTogetherActivity.brushColor = color;
                DrawTogetherBinding drawingBinding = drawTogetherActivity.binding;
                if (drawingBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                drawingBinding.drawingView.setBrushColor(color);
                DrawTogetherBinding pickerBinding = drawTogetherActivity.binding;
                if (pickerBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                pickerBinding.colorPickerButton.setSelected(true);
                MyApplication myApplication = MyApplication.instance;
                Intrinsics.checkNotNull(myApplication);
                // -1 is not a valid list position, so no palette entry matches the stored index
                // after this. MyApplication.instance must be non-null, or checkNotNull throws
                // first.
                myApplication.selectedColorIndex = -1;
                // colorAdapter is lateinit. If it is unset, the exception fires only after the
                // color, the button state and the index have already been changed.
                RecyclerView.Adapter colorAdapter = drawTogetherActivity.colorAdapter;
                if (colorAdapter != null) {
                    // A full refresh is used, so every palette cell is rebound against the updated
                    // index.
                    colorAdapter.notifyDataSetChanged();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("colorAdapter");
                    throw null;
                }
            }
            // Passes the tapped view to the activity, which can use it as an anchor. A null view
            // fails checkNotNull before the call.
            case 19: {
                Intrinsics.checkNotNullParameter(drawTogetherActivity, "this$0");
                Intrinsics.checkNotNull(view);
                drawTogetherActivity.showStickerPicker(view);
                return;
            }
            // Opens the background screen through the activity, again passing the non-null tapped
            // view.
            case 20: {
                Intrinsics.checkNotNullParameter(drawTogetherActivity, "this$0");
                Intrinsics.checkNotNull(view);
                drawTogetherActivity.openBackgroundScreen(view);
                return;
            }
            // Undo, with no click counting, reached from either of ids 21 and 22.
            case 21: {
                Intrinsics.checkNotNullParameter(drawTogetherActivity, "this$0");
                drawTogetherActivity.undo();
                return;
            }
            case 22: {
                Intrinsics.checkNotNullParameter(drawTogetherActivity, "this$0");
                drawTogetherActivity.undo();
                return;
            }
            // Identical to the default branch: the counter is bumped, selectStickerView is called
            // with an empty string, and DialogHelper shows a dialog with a DrawTogetherAction of
            // id 5 as its callback.
            case 23: {
                Intrinsics.checkNotNullParameter(drawTogetherActivity, "this$0");
                AppStats.getInstance().clickCount++;
                drawTogetherActivity.selectStickerView("");
                DialogHelper.show(drawTogetherActivity, new DrawTogetherAction(drawTogetherActivity, 5));
                return;
            }
            // Redo, reached from either of ids 24 and 25.
            case 24: {
                Intrinsics.checkNotNullParameter(drawTogetherActivity, "this$0");
                drawTogetherActivity.redo();
                return;
            }
            case 25: {
                Intrinsics.checkNotNullParameter(drawTogetherActivity, "this$0");
                drawTogetherActivity.redo();
                return;
            }
            // Stores navigation target 1 on the activity before asking it to show an interstitial
            // ad, so the value is already set when the ad flow starts.
            case 26: {
                Intrinsics.checkNotNullParameter(drawTogetherActivity, "this$0");
                drawTogetherActivity.navigationTarget = 1;
                drawTogetherActivity.showInterstitialAd();
                return;
            }
            // Same as id 26, plus an analytics event logged through MyApplication.instance before
            // the navigation target is set.
            case 27: {
                Intrinsics.checkNotNullParameter(drawTogetherActivity, "this$0");
                EventLogger.logEvent(MyApplication.instance, "drawing_click_connect", "EventRegister", "DrawTogetherActivity --> btnConnectionNew --> drawing_click_connect");
                drawTogetherActivity.navigationTarget = 1;
                drawTogetherActivity.showInterstitialAd();
                return;
            }
            // Builds and shows a bottom sheet of drawing tools, highlights the rows that match the
            // screen's current state, and wires each row to a listener. The view is disabled and a
            // ViewEnableRunnable is posted after 1000 ms, so a double tap can't stack two sheets.
            case 28: {
                Intrinsics.checkNotNullParameter(drawTogetherActivity, "this$0");
                Intrinsics.checkNotNull(view);
                view.setEnabled(false);
                view.postDelayed(new ViewEnableRunnable(view, 1), 1000L);
                // Inflated with a null root and attachToRoot false. The root is later cast to
                // LinearLayout for the binding and set as the dialog content.
                View sheetView = LayoutInflater.from(drawTogetherActivity).inflate(R.layout.bottom_sheet_drawing_screen_new, (ViewGroup) null, false);
                // Same missing-view scheme as the color picker: missingId is updated before each
                // lookup, so the thrown message names the first absent child.
                int missingId = R.id.ivBackGroundNew;
                // The background icon, redo icon, sticker icon and undo icon are only checked for
                // presence and not kept. The listeners go on the surrounding layouts.
                if (((ImageView) ViewBindings.findChildViewById(sheetView, R.id.ivBackGroundNew)) != null) {
                    missingId = R.id.ivBrushOptionsNew;
                    ImageView brushOptionsIcon = (ImageView) ViewBindings.findChildViewById(sheetView, R.id.ivBrushOptionsNew);
                    if (brushOptionsIcon != null) {
                        missingId = R.id.ivCloseBottomSheet;
                        ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(sheetView, R.id.ivCloseBottomSheet);
                        if (closeIcon != null) {
                            missingId = R.id.ivEraserNew;
                            ImageView eraserIcon = (ImageView) ViewBindings.findChildViewById(sheetView, R.id.ivEraserNew);
                            if (eraserIcon != null) {
                                missingId = R.id.ivRedoNew;
                                if (((ImageView) ViewBindings.findChildViewById(sheetView, R.id.ivRedoNew)) != null) {
                                    missingId = R.id.ivSelectBrushColorNew;
                                    ImageView selectBrushColorIcon = (ImageView) ViewBindings.findChildViewById(sheetView, R.id.ivSelectBrushColorNew);
                                    if (selectBrushColorIcon != null) {
                                        missingId = R.id.ivStickerNew;
                                        if (((ImageView) ViewBindings.findChildViewById(sheetView, R.id.ivStickerNew)) != null) {
                                            missingId = R.id.ivUndoNew;
                                            if (((ImageView) ViewBindings.findChildViewById(sheetView, R.id.ivUndoNew)) != null) {
                                                missingId = R.id.llBackgroundNew;
                                                LinearLayout backgroundLayout = (LinearLayout) ViewBindings.findChildViewById(sheetView, R.id.llBackgroundNew);
                                                if (backgroundLayout != null) {
                                                    missingId = R.id.llBrushOptionsNew;
                                                    LinearLayout brushOptionsLayout = (LinearLayout) ViewBindings.findChildViewById(sheetView, R.id.llBrushOptionsNew);
                                                    if (brushOptionsLayout != null) {
                                                        missingId = R.id.llEraserNew;
                                                        LinearLayout eraserLayout = (LinearLayout) ViewBindings.findChildViewById(sheetView, R.id.llEraserNew);
                                                        if (eraserLayout != null) {
                                                            missingId = R.id.llRedoNew;
                                                            LinearLayout redoLayout = (LinearLayout) ViewBindings.findChildViewById(sheetView, R.id.llRedoNew);
                                                            if (redoLayout != null) {
                                                                missingId = R.id.llSelectBrushColorNew;
                                                                LinearLayout selectBrushColorLayout = (LinearLayout) ViewBindings.findChildViewById(sheetView, R.id.llSelectBrushColorNew);
                                                                if (selectBrushColorLayout != null) {
                                                                    missingId = R.id.llStickerNew;
                                                                    LinearLayout stickerLayout = (LinearLayout) ViewBindings.findChildViewById(sheetView, R.id.llStickerNew);
                                                                    if (stickerLayout != null) {
                                                                        missingId = R.id.llUndoNew;
                                                                        LinearLayout undoLayout = (LinearLayout) ViewBindings.findChildViewById(sheetView, R.id.llUndoNew);
                                                                        if (undoLayout != null) {
                                                                            missingId = R.id.tvBrushOptionsNew;
                                                                            TextView brushOptionsText = (TextView) ViewBindings.findChildViewById(sheetView, R.id.tvBrushOptionsNew);
                                                                            if (brushOptionsText != null) {
                                                                                missingId = R.id.tvEraserNew;
                                                                                TextView eraserText = (TextView) ViewBindings.findChildViewById(sheetView, R.id.tvEraserNew);
                                                                                if (eraserText != null) {
                                                                                    missingId = R.id.tvSelectBrushColorNew;
                                                                                    TextView selectBrushColorText = (TextView) ViewBindings.findChildViewById(sheetView, R.id.tvSelectBrushColorNew);
                                                                                    if (selectBrushColorText != null) {
                                                                                        // Gathers the kept views into one binding. The
                                                                                        // eraser row's listener receives it so it can reach
                                                                                        // the sheet's icons and texts.
                                                                                        ListItemBinding listItemBinding = new ListItemBinding((LinearLayout) sheetView, brushOptionsIcon, closeIcon, eraserIcon, selectBrushColorIcon, backgroundLayout, brushOptionsLayout, eraserLayout, redoLayout, selectBrushColorLayout, stickerLayout, undoLayout, brushOptionsText, eraserText, selectBrushColorText);
                                                                                        // Configured field by field before setContentView
                                                                                        // and show. The order matters because feature
                                                                                        // requests must come before content is set.
                                                                                        BottomDialog bottomDialog = new BottomDialog(drawTogetherActivity, R.style.bottomDialog);
                                                                                        // The sheet can be dismissed by the back key or by a
                                                                                        // tap outside it.
                                                                                        bottomDialog.cancelable = true;
                                                                                        bottomDialog.canceledOnTouchOutside = true;
                                                                                        // The callback object is built around this same
                                                                                        // dialog instance.
                                                                                        bottomDialog.callback = new BottomDialogCallback(bottomDialog);
                                                                                        bottomDialog.getDelegate().requestWindowFeature(1);
                                                                                        // Reads the theme's enableEdgeToEdge attribute,
                                                                                        // defaulting to false when it is absent. The
                                                                                        // TypedArray is recycled right after that single
                                                                                        // read.
                                                                                        TypedArray edgeToEdge = bottomDialog.getContext().getTheme().obtainStyledAttributes(new int[]{R.attr.enableEdgeToEdge});
                                                                                        bottomDialog.edgeToEdgeEnabled = edgeToEdge.getBoolean(0, false);
                                                                                        edgeToEdge.recycle();
                                                                                        bottomDialog.setContentView(sheetView);
                                                                                        // The decor view flags are applied only when both
                                                                                        // the window and its decor view exist, and before
                                                                                        // show().
                                                                                        if (!(bottomDialog.getWindow() == null || bottomDialog.getWindow().getDecorView() == null)) {
                                                                                            bottomDialog.getWindow().getDecorView().setSystemUiVisibility(4102);
                                                                                        }
                                                                                        // Shown before the highlight code below runs. The
                                                                                        // row backgrounds and text colors update on a sheet
                                                                                        // that is already visible.
                                                                                        bottomDialog.show();
                                                                                        // Eraser row: it is highlighted with the selected
                                                                                        // background and color only when the drawing view's
                                                                                        // current mode is ERASER. Any other mode gets the
                                                                                        // default background and white text.
                                                                                        DrawTogetherBinding modeBinding = drawTogetherActivity.binding;
                                                                                        if (modeBinding == null) {
                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                            throw null;
                                                                                        } else if (modeBinding.drawingView.getDrawingMode() == eraserMode) {
                                                                                            eraserIcon.setBackgroundResource(R.drawable.bg_brush_selected);
                                                                                            eraserText.setTextColor(drawTogetherActivity.getColor(R.color.selected_option));
                                                                                        } else {
                                                                                            eraserIcon.setBackgroundResource(R.drawable.bg_brush_default);
                                                                                            eraserText.setTextColor(drawTogetherActivity.getColor(R.color.white));
                                                                                        }
                                                                                        // Brush options row: if the brush panel is visible
                                                                                        // (0 is View.VISIBLE), it is highlighted and the
                                                                                        // color row is set to default. Otherwise its
                                                                                        // background is cleared.
                                                                                        DrawTogetherBinding brushPanelBinding = drawTogetherActivity.binding;
                                                                                        if (brushPanelBinding == null) {
                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                            throw null;
                                                                                        } else if (brushPanelBinding.brushPanel.getVisibility() == 0) {
                                                                                            brushOptionsIcon.setBackgroundResource(R.drawable.bg_brush_selected);
                                                                                            brushOptionsText.setTextColor(drawTogetherActivity.getColor(R.color.selected_option));
                                                                                            selectBrushColorIcon.setBackgroundResource(R.drawable.bg_brush_default);
                                                                                            selectBrushColorText.setTextColor(drawTogetherActivity.getColor(R.color.white));
                                                                                        } else {
                                                                                            brushOptionsIcon.setBackground(null);
                                                                                            brushOptionsText.setTextColor(drawTogetherActivity.getColor(R.color.white));
                                                                                        }
                                                                                        // Checked after the brush panel, so when both panels
                                                                                        // are visible this block wins. The color row ends up
                                                                                        // highlighted and the brush row goes back to
                                                                                        // default. If the color panel is hidden, only the
                                                                                        // color row is cleared, and the brush row keeps
                                                                                        // whatever the previous block set.
                                                                                        DrawTogetherBinding colorPanelBinding = drawTogetherActivity.binding;
                                                                                        if (colorPanelBinding == null) {
                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                            throw null;
                                                                                        } else if (colorPanelBinding.colorPanel.getVisibility() == 0) {
                                                                                            selectBrushColorIcon.setBackgroundResource(R.drawable.bg_brush_selected);
                                                                                            selectBrushColorText.setTextColor(drawTogetherActivity.getColor(R.color.selected_option));
                                                                                            brushOptionsIcon.setBackgroundResource(R.drawable.bg_brush_default);
                                                                                            brushOptionsText.setTextColor(drawTogetherActivity.getColor(R.color.white));
                                                                                        } else {
                                                                                            selectBrushColorIcon.setBackground(null);
                                                                                            selectBrushColorText.setTextColor(drawTogetherActivity.getColor(R.color.white));
                                                                                        }
                                                                                        // Row listeners: close uses id 7, undo, redo and
                                                                                        // background use DrawTogetherButtonListener ids 11,
                                                                                        // 12 and 13, and brush options, color and sticker
                                                                                        // use DrawTogetherBottomSheetClickListener ids 0, 1
                                                                                        // and 2.
                                                                                        closeIcon.setOnClickListener(new CloseDialogClickListener(bottomDialog, 7));
                                                                                        undoLayout.setOnClickListener(new DrawTogetherButtonListener(drawTogetherActivity, 11));
                                                                                        redoLayout.setOnClickListener(new DrawTogetherButtonListener(drawTogetherActivity, 12));
                                                                                        // These rows also receive the sheet itself, so their
                                                                                        // listeners can act on the open dialog.
                                                                                        brushOptionsLayout.setOnClickListener(new DrawTogetherBottomSheetClickListener(drawTogetherActivity, bottomDialog, 0));
                                                                                        selectBrushColorLayout.setOnClickListener(new DrawTogetherBottomSheetClickListener(drawTogetherActivity, bottomDialog, 1));
                                                                                        // The eraser row uses
                                                                                        // ColorPickerDialogClickListener's other
                                                                                        // constructor, which takes the sheet's binding, the
                                                                                        // activity and the sheet.
                                                                                        eraserLayout.setOnClickListener(new ColorPickerDialogClickListener(listItemBinding, drawTogetherActivity, bottomDialog));
                                                                                        stickerLayout.setOnClickListener(new DrawTogetherBottomSheetClickListener(drawTogetherActivity, bottomDialog, 2));
                                                                                        backgroundLayout.setOnClickListener(new DrawTogetherButtonListener(drawTogetherActivity, 13));
                                                                                        return;
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when one of the sheet's lookups failed. The message carries the
                // resource name of the id held in missingId at that moment.
                throw new NullPointerException("Missing required view with ID: ".concat(sheetView.getResources().getResourceName(missingId)));
            }
            // Catches 23 and every id with no case of its own, for example 29 or -1. It runs the
            // same steps as case 23.
            default: {
                Intrinsics.checkNotNullParameter(drawTogetherActivity, "this$0");
                AppStats.getInstance().clickCount++;
                drawTogetherActivity.selectStickerView("");
                DialogHelper.show(drawTogetherActivity, new DrawTogetherAction(drawTogetherActivity, 5));
                return;
            }
        }
    }
}
