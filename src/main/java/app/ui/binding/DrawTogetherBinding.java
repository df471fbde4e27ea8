/*
 * Immutable set of view references for the draw-together screen. The constructor takes every view
 * in field order, then assigns a second group of fields that point at some of the same views under
 * other names, so several fields share one object. Nothing here inflates or looks up views:
 * whoever builds the binding must pass each view at its matching parameter. A change made to a
 * view through any of its names affects all of them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.imageview.ShapeableImageView;
import com.lanmefen.lockscreendrawing.lockscreendraw.view.CustomDrawingView;
import com.litekite.widget.SmoothSeekBar;

/**
 * View binding of activity_draw_together: one field per view id the screen uses, plus the second
 * names the screen's Java callbacks use for some of the same views.
 */
public final class DrawTogetherBinding {
    /**
     * Top view of the layout, also exposed as rootView.
     */
    public final RelativeLayout root;
    /**
     * Typed as a plain View; the bottomBar alias refers to this same view.
     */
    public final View banerView;
    /**
     * Fields ending in New are separate views beside the older controls, for example btnConnection
     * and btnConnectionNew. Both sets are held, and the two views of each pair are distinct
     * objects.
     */
    public final AppCompatButton btnConnection;
    public final AppCompatButton btnConnectionNew;
    /**
     * The three tooltip containers; the aliases colorOptionsLayout, brushOptionsLayout and
     * eraserOptionsLayout refer to clToolTip1, 2 and 3 in that order.
     */
    public final ConstraintLayout clToolTip1;
    public final ConstraintLayout clToolTip2;
    public final ConstraintLayout clToolTip3;
    /**
     * The drawing surface, reachable under three names: this field, drawingView and h.
     */
    public final CustomDrawingView customDrawingView;
    /**
     * Also reachable as stickerContainer and overlayContainer.
     */
    public final FrameLayout flDynamicStickerFrame;
    /**
     * Also reachable as stickerPickerLayout and stickerPanel.
     */
    public final FrameLayout frameLayout;
    /**
     * Also reachable as btnBrushOptionsBackground, even though this field is the New connection
     * frame.
     */
    public final FrameLayout frmConnectionNew;
    public final ImageView ivBackGround;
    public final ImageView ivBackNew;
    /**
     * Brush slots 1 to 4 each come as an image and a LinearLayout, in older and New variants. That
     * gives sixteen same-typed fields that are easy to swap in the constructor.
     */
    public final ImageView ivBrush1;
    public final ImageView ivBrush1New;
    public final ImageView ivBrush2;
    public final ImageView ivBrush2New;
    public final ImageView ivBrush3;
    public final ImageView ivBrush3New;
    public final ImageView ivBrush4;
    public final ImageView ivBrush4New;
    /**
     * ivBrushOptions and ivBrushOptionsNew are separate views; only the container
     * llBrushOptionsNew has an alias.
     */
    public final ImageView ivBrushOptions;
    public final ImageView ivBrushOptionsNew;
    public final ImageView ivClose;
    public final ImageView ivColorPicker;
    /**
     * The custom colour swatch and its selection mark; the aliases customColorSwatch and
     * customColorTick point at these two.
     */
    public final ShapeableImageView ivColorPickerColor;
    public final ShapeableImageView ivColorPickerColorSelector;
    public final ImageView ivEraser;
    public final ImageView ivEraserNew;
    public final ImageView ivHelp;
    public final ImageView ivHome;
    public final ImageView ivLock;
    /**
     * Also reachable as lockScreenToggle; ivLockScreenNew below is a separate view, aliased as
     * btnBrushBackground.
     */
    public final ImageView ivLockScreen;
    public final ImageView ivLockScreenNew;
    /**
     * ivMoreOptionNew has no older counterpart among these fields.
     */
    public final ImageView ivMoreOptionNew;
    /**
     * Undo and redo exist as images in the older set, while the New set holds the containers
     * llUndoNew and llRedoNew instead.
     */
    public final ImageView ivRedo;
    public final ImageView ivReset;
    public final ImageView ivSelectBrushColor;
    public final ImageView ivSelectBrushColorNew;
    public final ImageView ivShowOptions;
    public final ImageView ivSticker;
    public final ImageView ivUndo;
    public final ImageView ivWidget;
    /**
     * Also reachable as btnColorBackground.
     */
    public final ImageView ivWidgetNew;
    /**
     * llBottomOptions and llBottomOptionsNew are separate rows, and the bottomBar alias refers to
     * neither of them.
     */
    public final LinearLayout llBottomOptions;
    public final LinearLayout llBottomOptionsNew;
    public final LinearLayout llBrush1;
    public final LinearLayout llBrush1New;
    public final LinearLayout llBrush2;
    public final LinearLayout llBrush2New;
    public final LinearLayout llBrush3;
    public final LinearLayout llBrush3New;
    public final LinearLayout llBrush4;
    public final LinearLayout llBrush4New;
    /**
     * Also reachable as colorPanel.
     */
    public final LinearLayout llBrushColors;
    public final LinearLayout llBrushOptions;
    /**
     * Also reachable as brushPanel.
     */
    public final LinearLayout llBrushOptionsNew;
    public final LinearLayout llDrawOptionsNew;
    public final LinearLayout llEraserNew;
    public final LinearLayout llRedoNew;
    public final LinearLayout llSelectBrushColorNew;
    public final LinearLayout llShowOptions;
    public final LinearLayout llUndoNew;
    /**
     * Also reachable as contentLayout.
     */
    public final RelativeLayout relMain;
    public final RelativeLayout rlBrushStrokeSeekbar;
    /**
     * Also reachable under two names, colorPickerButton and customColorButton.
     */
    public final RelativeLayout rlSelectedColorPickerColor;
    public final RelativeLayout rlTopOptions;
    /**
     * A ConstraintLayout, unlike rlTopOptions, so the two must not be treated as the same view
     * type.
     */
    public final ConstraintLayout rlTopOptionsNew;
    public final RelativeLayout rlWidgetDrawing;
    /**
     * Only the reference is held; this class sets no adapter or layout manager on it.
     */
    public final RecyclerView rvColors;
    /**
     * Also reachable as brushSizeSeekBar.
     */
    public final SmoothSeekBar seekbarBrushStrokeWidth;
    public final TextView tvBrushOptionsNew;
    public final TextView tvDate;
    public final TextView tvEraserNew;
    public final TextView tvSelectBrushColorNew;
    public final TextView tvTime;
    public final TextView tvTooltip1;
    public final TextView tvTooltip2;
    public final TextView tvTooltip3;
    /**
     * Also reachable as tooltipView.
     */
    public final View viewToolTip;

    // Second names of the same views, as the callbacks read them.
    public final RelativeLayout rootView;
    public final CustomDrawingView drawingView;
    /**
     * Assigned customDrawingView in the constructor, the same as drawingView.
     */
    public final CustomDrawingView h;
    public final FrameLayout stickerContainer;
    public final FrameLayout overlayContainer;
    public final FrameLayout stickerPickerLayout;
    public final FrameLayout stickerPanel;
    /**
     * Both this and customColorButton hold rlSelectedColorPickerColor.
     */
    public final RelativeLayout colorPickerButton;
    public final RelativeLayout customColorButton;
    public final ShapeableImageView customColorSwatch;
    public final ShapeableImageView customColorTick;
    public final ImageView lockScreenToggle;
    public final SmoothSeekBar brushSizeSeekBar;
    public final ImageView eraserButton;
    /**
     * Holds banerView, which is why it is typed View rather than a layout.
     */
    public final View bottomBar;
    public final RelativeLayout contentLayout;
    /**
     * The three tooltip containers again, under option-layout names.
     */
    public final ConstraintLayout colorOptionsLayout;
    public final ConstraintLayout brushOptionsLayout;
    public final ConstraintLayout eraserOptionsLayout;
    public final View tooltipView;
    /**
     * Typed to match the views they receive (two ImageViews and a FrameLayout); the constructor
     * shows which views those are.
     */
    public final ImageView btnBrushBackground;
    public final ImageView btnColorBackground;
    public final FrameLayout btnBrushOptionsBackground;
    /**
     * brushPanel is llBrushOptionsNew and colorPanel is llBrushColors.
     */
    public final LinearLayout brushPanel;
    public final LinearLayout colorPanel;

    /**
     * Takes 80 views in field order. Many neighbouring parameters share a type, such as the long
     * run of ImageView ones, so a swapped pair still compiles and binds the wrong view without
     * warning. A new view needs a matching position in the field list, the parameters and the
     * assignments. No argument is checked for null.
     */
    public DrawTogetherBinding(
            RelativeLayout root,
            View banerView,
            AppCompatButton btnConnection,
            AppCompatButton btnConnectionNew,
            ConstraintLayout clToolTip1,
            ConstraintLayout clToolTip2,
            ConstraintLayout clToolTip3,
            CustomDrawingView customDrawingView,
            FrameLayout flDynamicStickerFrame,
            FrameLayout frameLayout,
            FrameLayout frmConnectionNew,
            ImageView ivBackGround,
            ImageView ivBackNew,
            ImageView ivBrush1,
            ImageView ivBrush1New,
            ImageView ivBrush2,
            ImageView ivBrush2New,
            ImageView ivBrush3,
            ImageView ivBrush3New,
            ImageView ivBrush4,
            ImageView ivBrush4New,
            ImageView ivBrushOptions,
            ImageView ivBrushOptionsNew,
            ImageView ivClose,
            ImageView ivColorPicker,
            ShapeableImageView ivColorPickerColor,
            ShapeableImageView ivColorPickerColorSelector,
            ImageView ivEraser,
            ImageView ivEraserNew,
            ImageView ivHelp,
            ImageView ivHome,
            ImageView ivLock,
            ImageView ivLockScreen,
            ImageView ivLockScreenNew,
            ImageView ivMoreOptionNew,
            ImageView ivRedo,
            ImageView ivReset,
            ImageView ivSelectBrushColor,
            ImageView ivSelectBrushColorNew,
            ImageView ivShowOptions,
            ImageView ivSticker,
            ImageView ivUndo,
            ImageView ivWidget,
            ImageView ivWidgetNew,
            LinearLayout llBottomOptions,
            LinearLayout llBottomOptionsNew,
            LinearLayout llBrush1,
            LinearLayout llBrush1New,
            LinearLayout llBrush2,
            LinearLayout llBrush2New,
            LinearLayout llBrush3,
            LinearLayout llBrush3New,
            LinearLayout llBrush4,
            LinearLayout llBrush4New,
            LinearLayout llBrushColors,
            LinearLayout llBrushOptions,
            LinearLayout llBrushOptionsNew,
            LinearLayout llDrawOptionsNew,
            LinearLayout llEraserNew,
            LinearLayout llRedoNew,
            LinearLayout llSelectBrushColorNew,
            LinearLayout llShowOptions,
            LinearLayout llUndoNew,
            RelativeLayout relMain,
            RelativeLayout rlBrushStrokeSeekbar,
            RelativeLayout rlSelectedColorPickerColor,
            RelativeLayout rlTopOptions,
            ConstraintLayout rlTopOptionsNew,
            RelativeLayout rlWidgetDrawing,
            RecyclerView rvColors,
            SmoothSeekBar seekbarBrushStrokeWidth,
            TextView tvBrushOptionsNew,
            TextView tvDate,
            TextView tvEraserNew,
            TextView tvSelectBrushColorNew,
            TextView tvTime,
            TextView tvTooltip1,
            TextView tvTooltip2,
            TextView tvTooltip3,
            View viewToolTip) {
        // Direct assignments, one per parameter in declaration order.
        this.root = root;
        this.banerView = banerView;
        this.btnConnection = btnConnection;
        this.btnConnectionNew = btnConnectionNew;
        this.clToolTip1 = clToolTip1;
        this.clToolTip2 = clToolTip2;
        this.clToolTip3 = clToolTip3;
        this.customDrawingView = customDrawingView;
        this.flDynamicStickerFrame = flDynamicStickerFrame;
        this.frameLayout = frameLayout;
        this.frmConnectionNew = frmConnectionNew;
        this.ivBackGround = ivBackGround;
        this.ivBackNew = ivBackNew;
        this.ivBrush1 = ivBrush1;
        this.ivBrush1New = ivBrush1New;
        this.ivBrush2 = ivBrush2;
        this.ivBrush2New = ivBrush2New;
        this.ivBrush3 = ivBrush3;
        this.ivBrush3New = ivBrush3New;
        this.ivBrush4 = ivBrush4;
        this.ivBrush4New = ivBrush4New;
        this.ivBrushOptions = ivBrushOptions;
        this.ivBrushOptionsNew = ivBrushOptionsNew;
        this.ivClose = ivClose;
        this.ivColorPicker = ivColorPicker;
        this.ivColorPickerColor = ivColorPickerColor;
        this.ivColorPickerColorSelector = ivColorPickerColorSelector;
        this.ivEraser = ivEraser;
        this.ivEraserNew = ivEraserNew;
        this.ivHelp = ivHelp;
        this.ivHome = ivHome;
        this.ivLock = ivLock;
        this.ivLockScreen = ivLockScreen;
        this.ivLockScreenNew = ivLockScreenNew;
        this.ivMoreOptionNew = ivMoreOptionNew;
        this.ivRedo = ivRedo;
        this.ivReset = ivReset;
        this.ivSelectBrushColor = ivSelectBrushColor;
        this.ivSelectBrushColorNew = ivSelectBrushColorNew;
        this.ivShowOptions = ivShowOptions;
        this.ivSticker = ivSticker;
        this.ivUndo = ivUndo;
        this.ivWidget = ivWidget;
        this.ivWidgetNew = ivWidgetNew;
        this.llBottomOptions = llBottomOptions;
        this.llBottomOptionsNew = llBottomOptionsNew;
        this.llBrush1 = llBrush1;
        this.llBrush1New = llBrush1New;
        this.llBrush2 = llBrush2;
        this.llBrush2New = llBrush2New;
        this.llBrush3 = llBrush3;
        this.llBrush3New = llBrush3New;
        this.llBrush4 = llBrush4;
        this.llBrush4New = llBrush4New;
        this.llBrushColors = llBrushColors;
        this.llBrushOptions = llBrushOptions;
        this.llBrushOptionsNew = llBrushOptionsNew;
        this.llDrawOptionsNew = llDrawOptionsNew;
        this.llEraserNew = llEraserNew;
        this.llRedoNew = llRedoNew;
        this.llSelectBrushColorNew = llSelectBrushColorNew;
        this.llShowOptions = llShowOptions;
        this.llUndoNew = llUndoNew;
        this.relMain = relMain;
        this.rlBrushStrokeSeekbar = rlBrushStrokeSeekbar;
        this.rlSelectedColorPickerColor = rlSelectedColorPickerColor;
        this.rlTopOptions = rlTopOptions;
        this.rlTopOptionsNew = rlTopOptionsNew;
        this.rlWidgetDrawing = rlWidgetDrawing;
        this.rvColors = rvColors;
        this.seekbarBrushStrokeWidth = seekbarBrushStrokeWidth;
        this.tvBrushOptionsNew = tvBrushOptionsNew;
        this.tvDate = tvDate;
        this.tvEraserNew = tvEraserNew;
        this.tvSelectBrushColorNew = tvSelectBrushColorNew;
        this.tvTime = tvTime;
        this.tvTooltip1 = tvTooltip1;
        this.tvTooltip2 = tvTooltip2;
        this.tvTooltip3 = tvTooltip3;
        this.viewToolTip = viewToolTip;
        // Alias assignments: each copies a parameter already stored above, so no new view enters
        // the binding here and every alias is one of the eighty direct fields.
        this.rootView = root;
        this.drawingView = customDrawingView;
        this.h = customDrawingView;
        this.stickerContainer = flDynamicStickerFrame;
        // Code using either name adds children to the same flDynamicStickerFrame.
        this.overlayContainer = flDynamicStickerFrame;
        this.stickerPickerLayout = frameLayout;
        this.stickerPanel = frameLayout;
        this.colorPickerButton = rlSelectedColorPickerColor;
        this.customColorButton = rlSelectedColorPickerColor;
        this.customColorSwatch = ivColorPickerColor;
        this.customColorTick = ivColorPickerColorSelector;
        this.lockScreenToggle = ivLockScreen;
        this.brushSizeSeekBar = seekbarBrushStrokeWidth;
        this.eraserButton = ivEraser;
        // bottomBar gets banerView, the View-typed field, and not one of the bottom-options
        // LinearLayouts.
        this.bottomBar = banerView;
        this.contentLayout = relMain;
        this.colorOptionsLayout = clToolTip1;
        this.brushOptionsLayout = clToolTip2;
        this.eraserOptionsLayout = clToolTip3;
        this.tooltipView = viewToolTip;
        // These three aliases take a lock-screen image, a widget image and a connection frame from
        // the New fields, not brush or colour views, despite their names.
        this.btnBrushBackground = ivLockScreenNew;
        this.btnColorBackground = ivWidgetNew;
        this.btnBrushOptionsBackground = frmConnectionNew;
        this.brushPanel = llBrushOptionsNew;
        // colorPanel comes from the older fields, while brushPanel above comes from the New ones.
        this.colorPanel = llBrushColors;
    }
}
