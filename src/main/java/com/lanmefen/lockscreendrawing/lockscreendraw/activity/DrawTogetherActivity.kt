/*
 * Runs the shared drawing screen: a canvas, a sticker layer and two alternative toolbars, kept in
 * step with a room held on a server and on a socket connection. onCreate builds the view binding
 * by hand and picks the toolbar set from a preference. It then attaches numbered listener objects
 * to every control and loads the banner, the room's saved data and the tooltips. Strokes travel as
 * commands normalised to the screen size (buildDrawingData going out, buildPath coming back), and
 * stickers travel as StickerViewPosition records rescaled by the sticker frame's size. Room state
 * is written by saveLatestRoomData on every pause and read back by restoreRoomData, while undo and
 * redo pair action names kept on the application object with sticker stacks and canvas path lists
 * held here.
 */
package com.lanmefen.lockscreendrawing.lockscreendraw.activity

import adapters.MultiTypeAdapter
import ads.AdManager
import api.ApiClientHolder
import app.ads.AppOpenAdManager as AppOpenManager
import app.ads.AppStats
import config.AppConfig
import androidx.viewbinding.ViewBindings
import app.callbacks.DrawTogetherAction as ActionDownListener
import app.callbacks.ApplyDrawingBackground
import app.callbacks.BrushWidthSeekListener
import app.callbacks.DrawTogetherAdListener
import app.callbacks.DrawTogetherButtonListener
import app.callbacks.DrawTogetherClickListener
import app.callbacks.DrawTogetherInsetsListener
import app.callbacks.DrawTogetherResultCallback
import app.callbacks.DrawTogetherTaskRunnable
import app.callbacks.DrawingEventHandler
import app.callbacks.DrawingSaveLambda as DrawingHistoryCallback
import app.callbacks.DrawTogetherHolder as HomeKeyListener
import app.callbacks.DrawTogetherTask as PathDrawnListener
import app.callbacks.StickerAddTask
import app.callbacks.RoomDataSaveCallback
import app.callbacks.ItemListType
import app.callbacks.ItemType
import app.callbacks.StringListType
import app.drawing.model.DeviceDrawingDataModel
import app.drawing.model.RoomLatestData
import app.callbacks.StickerClickListener
import app.callbacks.StickerTouchListener
import com.lanmefen.lockscreendrawing.lockscreendraw.MyApplication
import com.lanmefen.lockscreendrawing.lockscreendraw.R
import com.lanmefen.lockscreendrawing.lockscreendraw.receiver.ScreenReceiver
import com.lanmefen.lockscreendrawing.lockscreendraw.view.CustomDrawingView
import com.lanmefen.lockscreendrawing.lockscreendraw.widget.DrawingScreenWidget
import app.ui.binding.DrawTogetherBinding as ActivityDrawTogetherBinding
import databinding.DialogLockScreenPermissionBinding
import prefs.AppPreferences
import app.drawing.mode.DrawingMode
import ads.AdEventReporter
import app.onboarding.StickerFragment
import app.utils.AppUtils
import home.RateHost as HomeWatcher
import app.listeners.StickerLayoutTouchListener as StickerMoveTouchListener
import app.drawing.model.BrushColorModel
import app.drawing.model.DeviceStickerPosition
import app.drawing.model.DrawingDataModel
import app.drawing.model.DrawingPathCommandModel as DrawingPathCommand
import app.drawing.model.StickerViewPosition
import stickers.StickerRemovedCallback
import app.tasks.SaveRoomRunnable as ScheduledTask
import app.ratedialog.HomeKeyReceiver
import app.ratedialog.PermissionHelper as PermissionUtils
import android.app.AlertDialog
import android.app.WallpaperManager
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.Settings
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.RoomApiCallback
import com.bumptech.glide.Glide
import prefs.PreferenceStore
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.imageview.ShapeableImageView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.litekite.widget.SmoothSeekBar
import com.litekite.widget.ViewRotator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONObject
import analytics.EventLogger

class DrawTogetherActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate from views looked up one by one in the inflated layout; as a lateinit,
     * reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityDrawTogetherBinding
    /**
     * Set in onCreate; onStart, onPause and onDestroy read it, and the lifecycle always runs
     * onCreate before them.
     */
    lateinit var ePreferences: PreferenceStore
    /**
     * A single instance per activity, so the object passed to unregisterReceiver is the same one
     * that was registered.
     */
    lateinit var screenReceiver: ScreenReceiver
    /** The home-key receiver registered in onCreate, unregistered in onDestroy. */
    private var homeKeyReceiver: HomeKeyReceiver? = null
    /**
     * The device's ANDROID_ID, sent as userCode when joining a room and as deviceId in background
     * messages.
     */
    lateinit var deviceId: String
    /**
     * Adapter of the horizontal colour list, created over colorItems with a DrawingEventHandler
     * for item events.
     */
    lateinit var colorAdapter: MultiTypeAdapter
    /**
     * The most recent permission dialog; showPermissionDialog replaces it on every call.
     */
    @JvmField var permissionDialog: AlertDialog? = null
    /**
     * Views of the most recent permission dialog; updatePermissionViews dereferences it with !!
     * and so needs it set first.
     */
    @JvmField var permissionBinding: DialogLockScreenPermissionBinding? = null

    /**
     * Selects what navigateToTarget opens: 0 the background screen, 1 the connect screen, 2 the
     * main screen (this one then finishes), 4 the how-to screen; any other value opens nothing.
     */
    @JvmField var navigationTarget: Int = 0
    /**
     * Current tooltip step; setupTooltips sets it to 1 when it shows the first tooltip.
     */
    @JvmField var tooltipStep: Int = 0
    /**
     * Lower-case brand token set in onCreate. It is the one special value when the manufacturer
     * matches case-insensitively, and "other" for every other device; the permission check and the
     * permission dialog branch on it.
     */
    var deviceBrandName: String = ""
    /**
     * Sticker frame most recently added or selected; addSocketSticker and selectStickerView set
     * it.
     */
    @JvmField var selectedStickerView: View? = null
    /**
     * One record per sticker added through addSocketSticker, matched to frames by tag;
     * saveLatestRoomData takes each sticker's stickerPath from the matching record here.
     */
    @JvmField val stickerViews = ArrayList<StickerViewPosition>()
    /**
     * Pixel snapshot of the selected frame, taken by selectStickerView with an empty sticker path.
     */
    @JvmField var selectedStickerPosition: StickerViewPosition? = null
    /**
     * Main brush colour; selectBrush passes it as the solid colour, or as the gradient start
     * colour when the canvas uses a gradient brush.
     */
    @JvmField var brushColor: Int = Color.BLACK
    /**
     * Gradient end colour, also read and written through fillColor.
     */
    var secondaryBrushColor: Int = Color.BLACK
    @JvmField var selectedColor: Int = Color.BLACK

    /**
     * Display size in pixels from onCreate; it scales the wallpapers and is stored in every
     * sticker record.
     */
    @JvmField var screenWidth: Int = 0
    @JvmField var screenHeight: Int = 0
    /**
     * Display density; received sticker sizes in dp are multiplied by it, and sizes stored in the
     * records are divided by it.
     */
    @JvmField var density: Float = 0f
    /**
     * Whether the toolbars are shown; updateOptionsVisibility applies the value.
     */
    @JvmField var optionsVisible: Boolean = true
    /**
     * Copy of the stored "is_update_widget" flag; when it is true, applySelectedBackground
     * re-renders the widget image.
     */
    @JvmField var isWidgetUpdateEnabled = false
    /**
     * Copy of the stored "is_show_on_lock_screen" flag; toggleShowOnLockScreen writes both
     * together, and onDestroy reads this copy to decide on unregistering.
     */
    var isShowOnLockScreen = false

    /**
     * Sticker records for undo. Each entry goes with an "undo_redo_add_sticker" or "sticker" name
     * in the application's undoActions, and undo moves the last entry onto redoStickerStack.
     */
    @JvmField val undoStickerStack = ArrayList<StickerViewPosition>()
    /**
     * Counterpart for redo; redo moves its last entry back onto undoStickerStack.
     */
    @JvmField val redoStickerStack = ArrayList<StickerViewPosition>()
    /**
     * Stroke history as JSON strings. saveLatestRoomData sends it and restoreRoomData appends to
     * it, and each entry keeps the form it arrived in.
     */
    @JvmField val drawingPaths = ArrayList<String>()
    /**
     * After setupColorPalette it holds 18 gradient items followed by 12 solid ones; the adapter is
     * given this list itself.
     */
    val colorItems = ArrayList<BrushColorModel>()

    var startX: Float = 0f
    var startY: Float = 0f
    var startScaleX: Float = 1.0f
    var startScaleY: Float = 1.0f
    var endX: Float = 0f
    var endY: Float = 0f
    var endScaleX: Float = 1.0f
    var endScaleY: Float = 1.0f
    /**
     * True when the "drawing_screen" preference is "1"; every toolbar method uses it to choose
     * between the views with the New suffix and the old ones.
     */
    var isNewLayout = false

    /** Gesture state of the sticker handles (StickerTouchListener), shared by all handles of a kind. */
    @JvmField var stickerRotationOffset: Float = 0f
    @JvmField var stickerStartDistance: Float = 0f
    @JvmField var stickerStartScaleX: Float = 1.0f
    @JvmField var stickerStartScaleY: Float = 1.0f
    @JvmField var viewRotationOffset: Float = 0f
    @JvmField var viewStartDistance: Float = 0f
    @JvmField var viewStartScaleX: Float = 1.0f
    @JvmField var viewStartScaleY: Float = 1.0f

    /** The stroke list under the name the Java callbacks use: JSON strings of DeviceDrawingData. */
    @JvmField val drawingPathStringArray: ArrayList<String> = drawingPaths

    /** End colour of a gradient brush. */
    var fillColor: Int
        get() = secondaryBrushColor
        set(value) {
            // Writing fillColor changes secondaryBrushColor, which selectBrush passes to the
            // canvas the next time it runs.
            secondaryBrushColor = value
        }

    /**
     * Size strokes are normalised against. Senders divide by the screen size (buildDrawingData
     * callers), so receivers multiply by the same.
     */
    @JvmField var viewWidth: Int = 0
    @JvmField var viewHeight: Int = 0

    /**
     * Result launchers must be registered before the activity reaches STARTED, so they are created
     * as property initialisers that run with the constructor; each uses DrawTogetherResultCallback
     * with its own number.
     */
    val brushPermissionLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), DrawTogetherResultCallback(this, 0)
    )

    /**
     * Overlay launcher, whose result goes to callback number 1.
     */
    @JvmField val overlayPermissionLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), DrawTogetherResultCallback(this, 1)
    )

    /**
     * showMIUIPermissionDialog launches every one of its fallback intents through this launcher,
     * so whichever screen opens, the result reaches callback number 2.
     */
    val miuiPermissionLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), DrawTogetherResultCallback(this, 2)
    )

    /**
     * Runs at construction, before onCreate, so the application object points at this activity
     * from the start and a later instance overwrites it; when the application instance is null the
     * assignment is skipped.
     */
    init {
        MyApplication.instance?.drawActivity = this
    }

    /**
     * Main-thread handler that carries the auto-save task, so removeCallbacks on it cancels a
     * pending save.
     */
    @JvmField val handler: Handler = Handler(Looper.getMainLooper())

    /**
     * The auto-save task; loadRoomData posts it with a delay and onDestroy removes it.
     */
    @JvmField val autoSaveRunnable = ScheduledTask(this, 22)

    companion object {
        const val DEFAULT_INDEX = 0


        /** Shows the grant button while the permission is missing and the check icon once granted. */
        @JvmStatic
        fun togglePermissionViews(isGranted: Boolean, button: AppCompatButton, icon: ImageView) {
            button.visibility = if (isGranted) View.GONE else View.VISIBLE
            icon.visibility = if (!isGranted) View.GONE else View.VISIBLE
        }

        /** Samples the path every 10px into commands relative to the given width and height. */
        @JvmStatic
        fun buildDrawingData(
            activity: DrawTogetherActivity,
            path: Path,
            mode: DrawingMode,
            color: Int,
            fill: Int,
            width: Int,
            height: Int,
            isGradient: Boolean,
            primary: Int,
            secondary: Int
        ): DrawingDataModel {
            // With forceClosed set to false, the measured length covers only the drawn stroke and
            // not a closing segment back to its start.
            val measure = PathMeasure(path, false)
            val commands = ArrayList<DrawingPathCommand>()
            val pos = FloatArray(2)
            val tan = FloatArray(2)
            // Spacing between samples along the path, in pixels.
            val interval = 10f
            var distance = 0f

            // The first point becomes a move command. Each coordinate is divided by width and
            // height, so x 540 on a 1080-wide screen is stored as 0.5.
            measure.getPosTan(0f, pos, tan)
            commands.add(
                DrawingPathCommand(
                    activity.getString(R.string.moveto),
                    pos[0] / width,
                    pos[1] / height
                )
            )

            // The distance steps by 10 until it reaches the length, and getPosTan pins any
            // distance past the end to the end point. A stroke of length 25 yields a move at 0 and
            // lines at 10, 20 and 30, the last one landing on the end at 25. A zero-length tap
            // yields the move command alone.
            while (distance < measure.length) {
                distance += interval
                measure.getPosTan(distance, pos, tan)
                commands.add(
                    DrawingPathCommand(
                        activity.getString(R.string.lineto),
                        pos[0] / width,
                        pos[1] / height
                    )
                )
            }
            // Packs the commands with both colours, the mode and the gradient flag; buildPath
            // later rebuilds the shape from the commands alone.
            return DrawingDataModel(
                commands,
                color,
                fill,
                mode,
                isGradient,
                primary,
                secondary
            )
        }
    }

    /**
     * Looks up a child by id through ViewBindings and throws NullPointerException naming the
     * resource when it is absent; a view of another type fails the cast with ClassCastException
     * instead.
     */
    private inline fun <reified T : View> View.requireView(id: Int): T {
        return ViewBindings.findChildViewById(this, id) as T?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated with no parent, so the root's XML layout attributes are not turned into layout
        // params here; setContentView supplies them later.
        val rootView = layoutInflater.inflate(R.layout.activity_draw_together, null, false)
        val banerView = rootView.requireView<View>(R.id.banerView)
        val btnConnection = rootView.requireView<AppCompatButton>(R.id.btnConnection)
        val btnConnectionNew = rootView.requireView<AppCompatButton>(R.id.btnConnectionNew)
        val clToolTip1 = rootView.requireView<ConstraintLayout>(R.id.clToolTip1)
        val clToolTip2 = rootView.requireView<ConstraintLayout>(R.id.clToolTip2)
        val clToolTip3 = rootView.requireView<ConstraintLayout>(R.id.clToolTip3)
        // The result is not kept: the call only proves the view exists, throwing if it does not.
        rootView.requireView<RelativeLayout>(R.id.containerLayout)
        val customDrawingView = rootView.requireView<CustomDrawingView>(R.id.customDrawingView)
        val flDynamicStickerFrame = rootView.requireView<FrameLayout>(R.id.flDynamicStickerFrame)
        val frameLayout = rootView.requireView<FrameLayout>(R.id.frameLayout)
        val frmConnectionNew = rootView.requireView<FrameLayout>(R.id.frmConnectionNew)
        val ivBackGround = rootView.requireView<ImageView>(R.id.ivBackGround)
        val ivBackNew = rootView.requireView<ImageView>(R.id.ivBackNew)
        val ivBrush1 = rootView.requireView<ImageView>(R.id.ivBrush1)
        val ivBrush1New = rootView.requireView<ImageView>(R.id.ivBrush1New)
        val ivBrush2 = rootView.requireView<ImageView>(R.id.ivBrush2)
        val ivBrush2New = rootView.requireView<ImageView>(R.id.ivBrush2New)
        val ivBrush3 = rootView.requireView<ImageView>(R.id.ivBrush3)
        val ivBrush3New = rootView.requireView<ImageView>(R.id.ivBrush3New)
        val ivBrush4 = rootView.requireView<ImageView>(R.id.ivBrush4)
        val ivBrush4New = rootView.requireView<ImageView>(R.id.ivBrush4New)
        val ivBrushOptions = rootView.requireView<ImageView>(R.id.ivBrushOptions)
        val ivBrushOptionsNew = rootView.requireView<ImageView>(R.id.ivBrushOptionsNew)
        val ivClose = rootView.requireView<ImageView>(R.id.ivClose)
        val ivColorPicker = rootView.requireView<ImageView>(R.id.ivColorPicker)
        val ivColorPickerColor = rootView.requireView<ShapeableImageView>(R.id.ivColorPickerColor)
        val ivColorPickerColorSelector =
            rootView.requireView<ShapeableImageView>(R.id.ivColorPickerColorSelector)
        val ivEraser = rootView.requireView<ImageView>(R.id.ivEraser)
        val ivEraserNew = rootView.requireView<ImageView>(R.id.ivEraserNew)
        val ivHelp = rootView.requireView<ImageView>(R.id.ivHelp)
        val ivHome = rootView.requireView<ImageView>(R.id.ivHome)
        val ivLock = rootView.requireView<ImageView>(R.id.ivLock)
        val ivLockScreen = rootView.requireView<ImageView>(R.id.ivLockScreen)
        val ivLockScreenNew = rootView.requireView<ImageView>(R.id.ivLockScreenNew)
        val ivMoreOptionNew = rootView.requireView<ImageView>(R.id.ivMoreOptionNew)
        val ivRedo = rootView.requireView<ImageView>(R.id.ivRedo)
        // Same presence check as above, for a view the binding does not take.
        rootView.requireView<ImageView>(R.id.ivRedoNew)
        val ivReset = rootView.requireView<ImageView>(R.id.ivReset)
        val ivSelectBrushColor = rootView.requireView<ImageView>(R.id.ivSelectBrushColor)
        val ivSelectBrushColorNew = rootView.requireView<ImageView>(R.id.ivSelectBrushColorNew)
        val ivShowOptions = rootView.requireView<ImageView>(R.id.ivShowOptions)
        val ivSticker = rootView.requireView<ImageView>(R.id.ivSticker)
        val ivUndo = rootView.requireView<ImageView>(R.id.ivUndo)
        rootView.requireView<ImageView>(R.id.ivUndoNew)
        val ivWidget = rootView.requireView<ImageView>(R.id.ivWidget)
        val ivWidgetNew = rootView.requireView<ImageView>(R.id.ivWidgetNew)
        val llBottomOptions = rootView.requireView<LinearLayout>(R.id.llBottomOptions)
        val llBottomOptionsNew = rootView.requireView<LinearLayout>(R.id.llBottomOptionsNew)
        val llBrush1 = rootView.requireView<LinearLayout>(R.id.llBrush1)
        val llBrush1New = rootView.requireView<LinearLayout>(R.id.llBrush1New)
        val llBrush2 = rootView.requireView<LinearLayout>(R.id.llBrush2)
        val llBrush2New = rootView.requireView<LinearLayout>(R.id.llBrush2New)
        val llBrush3 = rootView.requireView<LinearLayout>(R.id.llBrush3)
        val llBrush3New = rootView.requireView<LinearLayout>(R.id.llBrush3New)
        val llBrush4 = rootView.requireView<LinearLayout>(R.id.llBrush4)
        val llBrush4New = rootView.requireView<LinearLayout>(R.id.llBrush4New)
        val llBrushColors = rootView.requireView<LinearLayout>(R.id.llBrushColors)
        val llBrushOptions = rootView.requireView<LinearLayout>(R.id.llBrushOptions)
        val llBrushOptionsNew = rootView.requireView<LinearLayout>(R.id.llBrushOptionsNew)
        val llDrawOptionsNew = rootView.requireView<LinearLayout>(R.id.llDrawOptionsNew)
        val llEraserNew = rootView.requireView<LinearLayout>(R.id.llEraserNew)
        rootView.requireView<LinearLayout>(R.id.llMoreOptionNew)
        val llRedoNew = rootView.requireView<LinearLayout>(R.id.llRedoNew)
        val llSelectBrushColorNew = rootView.requireView<LinearLayout>(R.id.llSelectBrushColorNew)
        val llShowOptions = rootView.requireView<LinearLayout>(R.id.llShowOptions)
        val llUndoNew = rootView.requireView<LinearLayout>(R.id.llUndoNew)
        val relMain = rootView.requireView<RelativeLayout>(R.id.relMain)
        val rlBrushStrokeSeekbar = rootView.requireView<RelativeLayout>(R.id.rlBrushStrokeSeekbar)
        val rlSelectedColorPickerColor =
            rootView.requireView<RelativeLayout>(R.id.rlSelectedColorPickerColor)
        val rlTopOptions = rootView.requireView<RelativeLayout>(R.id.rlTopOptions)
        val rlTopOptionsNew = rootView.requireView<ConstraintLayout>(R.id.rlTopOptionsNew)
        val rlWidgetDrawing = rootView.requireView<RelativeLayout>(R.id.rlWidgetDrawing)
        val rvColors = rootView.requireView<RecyclerView>(R.id.rvColors)
        val seekbarBrushStrokeWidth = rootView.requireView<SmoothSeekBar>(R.id.seekbarBrushStrokeWidth)
        rootView.requireView<ViewRotator>(R.id.seekbarLayout)
        val tvBrushOptionsNew = rootView.requireView<TextView>(R.id.tvBrushOptionsNew)
        val tvDate = rootView.requireView<TextView>(R.id.tvDate)
        val tvEraserNew = rootView.requireView<TextView>(R.id.tvEraserNew)
        val tvSelectBrushColorNew = rootView.requireView<TextView>(R.id.tvSelectBrushColorNew)
        val tvTime = rootView.requireView<TextView>(R.id.tvTime)
        val tvTooltip1 = rootView.requireView<TextView>(R.id.tvTooltip1)
        val tvTooltip2 = rootView.requireView<TextView>(R.id.tvTooltip2)
        val tvTooltip3 = rootView.requireView<TextView>(R.id.tvTooltip3)
        val viewToolTip = rootView.requireView<View>(R.id.viewToolTip)
        // Arguments follow the binding constructor's order exactly; the root cast fails unless the
        // layout root is a RelativeLayout.
        binding = ActivityDrawTogetherBinding(
            rootView as RelativeLayout, banerView, btnConnection, btnConnectionNew, clToolTip1,
            clToolTip2, clToolTip3, customDrawingView, flDynamicStickerFrame, frameLayout,
            frmConnectionNew, ivBackGround, ivBackNew, ivBrush1, ivBrush1New, ivBrush2, ivBrush2New,
            ivBrush3, ivBrush3New, ivBrush4, ivBrush4New, ivBrushOptions, ivBrushOptionsNew, ivClose,
            ivColorPicker, ivColorPickerColor, ivColorPickerColorSelector, ivEraser, ivEraserNew,
            ivHelp, ivHome, ivLock, ivLockScreen, ivLockScreenNew, ivMoreOptionNew, ivRedo, ivReset,
            ivSelectBrushColor, ivSelectBrushColorNew, ivShowOptions, ivSticker, ivUndo, ivWidget,
            ivWidgetNew, llBottomOptions, llBottomOptionsNew, llBrush1, llBrush1New, llBrush2,
            llBrush2New, llBrush3, llBrush3New, llBrush4, llBrush4New, llBrushColors, llBrushOptions,
            llBrushOptionsNew, llDrawOptionsNew, llEraserNew, llRedoNew, llSelectBrushColorNew,
            llShowOptions, llUndoNew, relMain, rlBrushStrokeSeekbar, rlSelectedColorPickerColor,
            rlTopOptions, rlTopOptionsNew, rlWidgetDrawing, rvColors, seekbarBrushStrokeWidth,
            tvBrushOptionsNew, tvDate, tvEraserNew, tvSelectBrushColorNew, tvTime, tvTooltip1,
            tvTooltip2, tvTooltip3, viewToolTip
        )
        setContentView(binding.root)

        // "1" selects the new toolbars and hides the show-options button; any other value,
        // including the default "0", selects the old ones.
        if (AppPreferences.getInstance(this).getString("drawing_screen", "0") == "1") {
            isNewLayout = true
            binding.rlTopOptionsNew.visibility = View.VISIBLE
            binding.llBottomOptionsNew.visibility = View.VISIBLE
            binding.rlTopOptions.visibility = View.GONE
            binding.llBottomOptions.visibility = View.GONE
            binding.llShowOptions.visibility = View.INVISIBLE
        } else {
            isNewLayout = false
            binding.rlTopOptionsNew.visibility = View.GONE
            binding.llBottomOptionsNew.visibility = View.GONE
            binding.rlTopOptions.visibility = View.VISIBLE
            binding.llBottomOptions.visibility = View.VISIBLE
            binding.llShowOptions.visibility = View.VISIBLE
        }

        // The instance is asserted non-null, so a null here ends onCreate with an exception.
        ePreferences = PreferenceStore.getInstance(this)!!
        screenReceiver = ScreenReceiver()
        // Both stored flags are read before the receiver is registered and before the lock-screen
        // button background is chosen further down.
        isShowOnLockScreen = ePreferences.sharedPreferences.getBoolean("is_show_on_lock_screen", false)
        isWidgetUpdateEnabled = ePreferences.sharedPreferences.getBoolean("is_update_widget", false)
        if (isShowOnLockScreen) {
            // The feature stays on after a restart: listen for the screen turning on again.
            registerScreenReceiver()
        }
        // Used as this device's identity in the room messages built in onStart and
        // sendBackgroundMessage.
        deviceId = Settings.Secure.getString(contentResolver, "android_id")
        deviceBrandName =
            if (Build.MANUFACTURER.equals("Xiaomi", ignoreCase = true)) "xiaomi" else "other"
        // Sizes come from the display metrics rather than from a measured view, so stroke
        // normalisation, path rebuilding and wallpaper scaling all use the same numbers.
        val displayMetrics = resources.displayMetrics
        screenWidth = displayMetrics.widthPixels
        screenHeight = displayMetrics.heightPixels
        viewWidth = screenWidth
        viewHeight = screenHeight
        density = resources.displayMetrics.density

        // A new AppConfig is stored on the application object each time this screen is created.
        MyApplication.instance!!.appConfig = AppConfig(this)

        Log.e("DrawTogetherActivity", "onCreate --> intent.action = " + intent.action)

        if (intent.action == "show_on_lock_screen") {
            // Opened by ScreenReceiver at screen-on: this screen is shown over the keyguard.
            if (Build.VERSION.SDK_INT >= 27) {
                // On API 27 and newer the activity methods are used; older versions add the
                // equivalent window flags instead.
                setShowWhenLocked(true)
                setTurnScreenOn(true)
            } else {
                @Suppress("DEPRECATION")
                window.addFlags(
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                )
            }
            // Lock wallpaper first, then the home wallpaper; if both return null, the canvas
            // background bitmap is set to null.
            var bitmap: Bitmap? = lockScreenWallpaper(screenWidth, screenHeight)
            if (bitmap == null) {
                bitmap = homeScreenWallpaper(screenWidth, screenHeight)
            }
            binding.customDrawingView.setCustomDrawingViewBgBitmap(bitmap)

            // Lock-screen look: the lock icon, date, time and close button are shown, and the
            // active top toolbar is hidden.
            listOf<View>(binding.ivLock, binding.tvDate, binding.tvTime, binding.ivClose).forEach {
                it.visibility = View.VISIBLE
            }
            if (isNewLayout) {
                binding.rlTopOptionsNew.visibility = View.GONE
            } else {
                binding.rlTopOptions.visibility = View.GONE
            }
            val dateFormat = SimpleDateFormat("EEE, dd MMM", Locale.getDefault())
            val currentDate = dateFormat.format(Date())
            binding.tvDate.text = currentDate
            // "hh" is the 12-hour hour with no AM/PM marker, so 14:05 shows as 02:05; date and
            // time are set once here and not refreshed.
            val timeFormat = SimpleDateFormat("hh:mm", Locale.getDefault())
            val currentTime = timeFormat.format(Date())
            binding.tvTime.text = currentTime

            // On the old layout the options start hidden. On the new one updateOptionsVisibility
            // shows the bottom bar but keeps the top bar hidden, because the intent action is the
            // lock-screen one.
            optionsVisible = isNewLayout
            updateOptionsVisibility()
        } else {
            // Normal launch: the lock-screen extras are hidden and the chosen top toolbar is
            // shown.
            listOf<View>(binding.ivLock, binding.tvDate, binding.tvTime, binding.ivClose).forEach {
                it.visibility = View.GONE
            }
            if (isNewLayout) {
                binding.rlTopOptionsNew.visibility = View.VISIBLE
            } else {
                binding.rlTopOptions.visibility = View.VISIBLE
            }
        }

        binding.tvTooltip1.text = getString(R.string.tool_tip_1)
        binding.tvTooltip2.text = getString(R.string.tool_tip_2)
        binding.tvTooltip3.text = getString(R.string.tool_tip_3)

        // The undo and redo action names live on the application object and outlive this activity,
        // so they are cleared here to match the new, empty sticker stacks.
        MyApplication.instance!!.undoActions.clear()
        MyApplication.instance!!.redoActions.clear()

        // Registered with this activity as owner, so the dispatcher drops the callback when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, BackPressHandler(this, 3))

        // Watches the home key through the system dialogs broadcast
        val homeWatcher = HomeWatcher()
        // The watcher holds context, filter, listener and receiver, and the receiver is also kept
        // in homeKeyReceiver so onDestroy unregisters that same object.
        homeWatcher.context = this
        homeWatcher.filter = IntentFilter("android.intent.action.CLOSE_SYSTEM_DIALOGS")
        homeWatcher.listener = HomeKeyListener(this)
        val homeKeyReceiver = HomeKeyReceiver(homeWatcher)
        homeWatcher.receiver = homeKeyReceiver
        this.homeKeyReceiver = homeKeyReceiver
        val sdkInt = Build.VERSION.SDK_INT
        // From API 33 registration goes through AndroidHelper; below that the plain
        // Context.registerReceiver is used.
        if (sdkInt >= 33) {
            app.ads.AndroidHelper.registerReceiver(
                homeWatcher.context as Context, homeKeyReceiver, homeWatcher.filter as IntentFilter
            )
        } else {
            (homeWatcher.context as Context).registerReceiver(
                homeKeyReceiver, homeWatcher.filter as IntentFilter
            )
        }

        // The seek bar starts from brushSize, and the brush width in dp is that value divided by
        // 4 with integer division, but never below 1. For example, 40 gives 10 dp, 8 gives 2 dp,
        // and 6 or 4 give 1 dp.
        binding.seekbarBrushStrokeWidth.progress = MyApplication.instance!!.brushSize
        val brushSize = MyApplication.instance!!.brushSize
        val strokeWidth = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            (if (brushSize > 4) brushSize / 4 else 1).toFloat(),
            resources.displayMetrics
        )
        binding.customDrawingView.setBrushWidth(strokeWidth)

        // The lock-screen button shows the selected base while the stored flag is on.
        val baseDrawableId = if (isShowOnLockScreen) {
            R.drawable.ic_selected_base
        } else {
            R.drawable.bg_default_base
        }
        binding.ivLockScreen.setBackgroundResource(baseDrawableId)

        // Canvas callbacks: one receives each finished path, the other touch-down events.
        binding.customDrawingView.setOnPathDrawn(PathDrawnListener(this))
        binding.customDrawingView.setOnActionDown(ActionDownListener(this, 1))
        binding.seekbarBrushStrokeWidth.setOnSeekBarChangeListener(BrushWidthSeekListener(this))

        // Every control gets a listener built with this activity and its own number. The listener
        // classes are shared across buttons, and matching buttons on the old and new toolbars get
        // different numbers, for example llBrush1 gets 4 and llBrush1New gets 5.
        binding.ivBrushOptions.setOnClickListener(DrawTogetherClickListener(this, 1))
        binding.llDrawOptionsNew.setOnClickListener(DrawTogetherClickListener(this, 12))
        binding.ivWidget.setOnClickListener(DrawTogetherClickListener(this, 23))
        binding.ivWidgetNew.setOnClickListener(DrawTogetherClickListener(this, 29))
        // Button listener numbers 0 to 5 are used here; 6 to 10 go to the permission dialog in
        // showPermissionDialog.
        binding.ivLockScreen.setOnClickListener(DrawTogetherButtonListener(this, 0))
        binding.ivLockScreenNew.setOnClickListener(DrawTogetherButtonListener(this, 1))
        binding.ivHome.setOnClickListener(DrawTogetherButtonListener(this, 2))
        binding.ivBackNew.setOnClickListener(DrawTogetherButtonListener(this, 3))
        binding.ivClose.setOnClickListener(DrawTogetherButtonListener(this, 4))
        binding.ivHelp.setOnClickListener(DrawTogetherButtonListener(this, 5))
        binding.ivShowOptions.setOnClickListener(DrawTogetherClickListener(this, 2))
        binding.ivReset.setOnClickListener(DrawTogetherClickListener(this, 3))
        binding.llBrush1.setOnClickListener(DrawTogetherClickListener(this, 4))
        binding.llBrush1New.setOnClickListener(DrawTogetherClickListener(this, 5))
        binding.ivEraser.setOnClickListener(DrawTogetherClickListener(this, 6))
        binding.llEraserNew.setOnClickListener(DrawTogetherClickListener(this, 7))
        binding.llBrush2.setOnClickListener(DrawTogetherClickListener(this, 8))
        binding.llBrush2New.setOnClickListener(DrawTogetherClickListener(this, 9))
        binding.llBrush3.setOnClickListener(DrawTogetherClickListener(this, 10))
        binding.llBrush3New.setOnClickListener(DrawTogetherClickListener(this, 11))
        binding.llBrush4.setOnClickListener(DrawTogetherClickListener(this, 13))
        binding.llBrush4New.setOnClickListener(DrawTogetherClickListener(this, 14))
        binding.ivSelectBrushColor.setOnClickListener(DrawTogetherClickListener(this, 15))
        binding.llSelectBrushColorNew.setOnClickListener(DrawTogetherClickListener(this, 16))
        binding.ivColorPicker.setOnClickListener(DrawTogetherClickListener(this, 17))
        binding.rlSelectedColorPickerColor.setOnClickListener(DrawTogetherClickListener(this, 18))
        binding.ivSticker.setOnClickListener(DrawTogetherClickListener(this, 19))
        binding.ivBackGround.setOnClickListener(DrawTogetherClickListener(this, 20))
        binding.ivUndo.setOnClickListener(DrawTogetherClickListener(this, 21))
        binding.llUndoNew.setOnClickListener(DrawTogetherClickListener(this, 22))
        binding.ivRedo.setOnClickListener(DrawTogetherClickListener(this, 24))
        binding.llRedoNew.setOnClickListener(DrawTogetherClickListener(this, 25))
        binding.btnConnection.setOnClickListener(DrawTogetherClickListener(this, 26))
        binding.btnConnectionNew.setOnClickListener(DrawTogetherClickListener(this, 27))
        binding.ivMoreOptionNew.setOnClickListener(DrawTogetherClickListener(this, 28))

        // The palette is filled first, so the adapter starts with all 30 items.
        setupColorPalette()
        val lm = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvColors.layoutManager = lm
        colorAdapter = MultiTypeAdapter(
            this, colorItems, DrawingEventHandler(this, 2), 0
        )
        binding.rvColors.adapter = colorAdapter

        // On API 30 and up the window draws edge to edge with dark status-bar icons; older
        // versions clear translucency and let the window draw the bar background.
        if (sdkInt >= 30) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
            WindowCompat.getInsetsController(window, binding.root)?.isAppearanceLightStatusBars = true
        } else {
            @Suppress("DEPRECATION")
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        }
        // A status bar colour of 0 is fully transparent, so the layout shows through beneath it.
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        window.statusBarColor = 0

        val decorView = window.decorView
        // A view holds only one insets listener, so on API 30 and up the later call below replaces
        // this one; listener 0 stays in place only on older versions.
        decorView.setOnApplyWindowInsetsListener(DrawTogetherInsetsListener(this, 0))
        if (sdkInt >= 30) {
            // The navigation bar is hidden and comes back briefly when the user swipes.
            window.setDecorFitsSystemWindows(false)

            val controller = window.insetsController
            if (controller != null) {
                controller.hide(WindowInsets.Type.navigationBars())
                controller.systemBarsBehavior =
                    WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
            window.decorView.setOnApplyWindowInsetsListener(DrawTogetherInsetsListener(this, 1))
            window.decorView.requestApplyInsets()
        }
        // Requests insets again, so the active listener runs with the current values.
        decorView.requestApplyInsets()

        // Posted, so it runs on the main thread after onCreate returns.
        Handler(Looper.getMainLooper()).post(DrawTogetherTaskRunnable(this, 0))

        // Both run after every listener is attached; loadRoomData also schedules the first
        // auto-save.
        loadBanner()
        loadRoomData()

        // Posted on the banner view, so it runs on the main thread once that view is attached.
        binding.banerView.post(DrawTogetherTaskRunnable(this, 1))

        setupTooltips()
    }

    /**
     * Reads the lock-screen wallpaper file and returns it stretched to the given size, or null on
     * any failure.
     */
    private fun lockScreenWallpaper(
        screenWidth: Int, screenHeight: Int
    ): Bitmap? {
        val wallpaperManager = WallpaperManager.getInstance(this)
        var inputStream: InputStream? = null

        return try {
            // A null descriptor means no lock wallpaper could be read; the early return still runs
            // the finally block.
            val parcelFileDescriptor = wallpaperManager.getWallpaperFile(WallpaperManager.FLAG_LOCK)
            if (parcelFileDescriptor == null) {
                Log.e(
                    "DrawTogetherActivity",
                    "getLockScreenWallpaper -> ParcelFileDescriptor is null"
                )
                return null
            }
            // AutoCloseInputStream closes the descriptor together with the stream in the finally
            // block.
            inputStream = ParcelFileDescriptor.AutoCloseInputStream(parcelFileDescriptor)
            val bitmap = BitmapFactory.decodeStream(inputStream)
            if (bitmap != null) {
                // Scaled to exactly the given size regardless of aspect ratio, so a 1000x2000
                // image becomes 1080x2340 on a screen of that size.
                Bitmap.createScaledBitmap(bitmap, screenWidth, screenHeight, true)
            } else {
                null
            }
        } catch (e: Exception) {
            Log.e("DrawTogetherActivity", "getLockScreenWallpaper -> Failed to get lock screen wallpaper $e")
            null
        } finally {
            try {
                inputStream?.close()
            } catch (e: IOException) {
                Log.e(
                    "DrawTogetherActivity",
                    "getLockScreenWallpaper -> Failed to close input stream $e"
                )
            }
        }
    }

    /**
     * Returns the home wallpaper stretched to the given size, or null.
     */
    private fun homeScreenWallpaper(screenWidth: Int, screenHeight: Int): Bitmap? {
        val wallpaperManager = WallpaperManager.getInstance(this)
        return try {
            // A drawable that is not a BitmapDrawable fails the cast; the exception is caught and
            // the method returns null, as it does when there is no drawable at all.
            val drawable = wallpaperManager.drawable
            if (drawable != null) {
                val bitmap = (drawable as BitmapDrawable).bitmap
                Bitmap.createScaledBitmap(bitmap, screenWidth, screenHeight, true)
            } else {
                null
            }
        } catch (e: Exception) {
            Log.e("DrawTogetherActivity", "getHomeScreenWallpaper -> Failed to get home screen wallpaper, using default wallpaper $e")
            null
        }
    }

    /**
     * Appends 18 gradient swatches (flag true, start and end colours, and a top-left to
     * bottom-right GradientDrawable), then 12 solid swatches (flag false, end colour 0) to
     * colorItems; each call appends another 30.
     */
    fun setupColorPalette() {
        listOf(
            R.color.start1 to R.color.end1,
            R.color.start2 to R.color.end2,
            R.color.start3 to R.color.end3,
            R.color.start4 to R.color.end4,
            R.color.start5 to R.color.end5,
            R.color.start6 to R.color.end6,
            R.color.start7 to R.color.end7,
            R.color.start8 to R.color.end8,
            R.color.start9 to R.color.end9,
            R.color.start10 to R.color.end10,
            R.color.start11 to R.color.end11,
            R.color.start12 to R.color.end12,
            R.color.start13 to R.color.end13,
            R.color.start14 to R.color.end14,
            R.color.start15 to R.color.end15,
            R.color.start16 to R.color.end16,
            R.color.start17 to R.color.end17,
            R.color.start18 to R.color.end18
        ).forEach { (start, end) ->
            val startColor = resources.getColor(start, null)
            val endColor = resources.getColor(end, null)
            val drawable = GradientDrawable(
                GradientDrawable.Orientation.TL_BR,
                intArrayOf(
                    resources.getColor(start, null), resources.getColor(end, null)
                )
            )
            // The model keeps both colours plus the ready drawable used to paint the swatch.
            colorItems.add(BrushColorModel(true, startColor, endColor, drawable))
        }

        listOf(
            R.color.color1,
            R.color.color2,
            R.color.color3,
            R.color.color4,
            R.color.color5,
            R.color.color6,
            R.color.color7,
            R.color.color8,
            R.color.color9,
            R.color.color10,
            R.color.color11,
            R.color.color12
        ).forEach { resId ->
            colorItems.add(
                BrushColorModel(false, resources.getColor(resId, null), 0)
            )
        }
    }

    /**
     * Renders the layout at its current size into an ARGB bitmap and writes it as PNG to the cache
     * directory under the application's screenshotFileName, overwriting earlier content. The
     * layout must already be measured, because a width or height of 0 makes createBitmap throw.
     */
    fun saveLayoutAsImage(layout: RelativeLayout): File {
        val bitmap = Bitmap.createBitmap(layout.width, layout.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        layout.draw(canvas)
        val outputFile = File(cacheDir, MyApplication.instance!!.screenshotFileName)
        if (!outputFile.exists()) {
            outputFile.createNewFile()
        }
        // use closes the stream even if compress throws.
        FileOutputStream(outputFile).use { out ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 10, out)
        }
        return outputFile
    }

    /**
     * Toggles only when every required permission is already present: three checks on the special
     * brand, the overlay permission on any other device. Otherwise the permission dialog opens and
     * the state stays as it is.
     */
    fun checkPermissionAndSetLockScreenService() {
        Log.e("DrawTogetherActivity", "checkPermissionAndSetLockScreenService --> deviceBrandName = $deviceBrandName")
        if (deviceBrandName == "xiaomi") {
            if (PermissionUtils.isGranted(this, 10020) &&
                PermissionUtils.isGranted(this, 10021) &&
                PermissionUtils.isGranted(this, 24)
            ) {
                toggleShowOnLockScreen()
            } else {
                showPermissionDialog(this)
            }
        } else {
            if (Settings.canDrawOverlays(this)) {
                toggleShowOnLockScreen()
            } else {
                showPermissionDialog(this)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Tells AppOpenManager that the app is in the resumed state.
        AppOpenManager.getInstance().isAppResumed = true

        // Without a network, a dialog is shown and the widget toggle is not refreshed.
        if (!AppUtils.isNetworkAvailable(this)) {
            AppUtils.showNoInternetDialog(this)
        } else {
            val appWidgetManager = AppWidgetManager.getInstance(this)
            val componentName = ComponentName(this, DrawingScreenWidget::class.java)
            val appWidgetIds = appWidgetManager.getAppWidgetIds(componentName)

            // Refreshed only while at least one DrawingScreenWidget is placed; WidgetToggleTask
            // receives the current flag.
            if (appWidgetIds.isNotEmpty()) {
                runOnUiThread(WidgetToggleTask(isWidgetUpdateEnabled, this, 6))
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // Bare access that throws when the application instance is null.
        MyApplication.instance!!
        MyApplication.setLanguage(this)

        // With a stored room code, the device joins the room again on every start. If socketId is
        // null, the put below drops the key, because JSONObject.put with a null value removes the
        // name.
        val roomCode = ePreferences.sharedPreferences.getString("room_code", "")
        if (roomCode != "") {
            val socketId = MyApplication.instance!!.socketManager?.socket?.id()
            Log.e("DrawingTogetherActivity", "Draw init socketId : $socketId")

            val joinUserJSONObject = JSONObject()
            joinUserJSONObject.put("userCode", deviceId)
            joinUserJSONObject.put("roomCode", roomCode)
            joinUserJSONObject.put("socketId", socketId)
            joinUserJSONObject.put("isNotify", false)

            Log.e("DrawTogetherActivity", "onStart -> joinUserJSONObject = $joinUserJSONObject")

            // Sent as text with isNotify false; nothing is sent when socketManager is null.
            MyApplication.instance!!.socketManager?.emit("joinRoom", joinUserJSONObject.toString())
        }
    }

    override fun onPause() {
        super.onPause()
        // The room snapshot is sent every time the screen leaves the foreground.
        saveLatestRoomData()
    }

    /** Navigate to the appropriate screen based on the current navigation target. */
    fun navigateToTarget() {
        // Only value 2 finishes this activity, and its intent carries an action naming this screen
        // as the origin; value 3 falls through and opens nothing.
        when (navigationTarget) {
            2 -> {
                val drawIntent = Intent(this, MainActivity::class.java)
                drawIntent.action = "draw_together_to_main_act"
                startActivity(drawIntent)
                finish()
            }

            4 -> {
                startActivity(Intent(this, HowToUseActivity::class.java))
            }

            0 -> {
                startActivity(Intent(this, DrawingBackgroundActivity::class.java))
            }

            1 -> {
                startActivity(Intent(this, ConnectWithFriendsNew::class.java))
            }
        }
    }

    /** Opens the sticker fragment in the frame layout. */
    fun showStickerPicker(view: View) {
        // The button is disabled briefly through AppUtils, and the click is counted.
        AppUtils.disableTemporarily(view)
        AppStats.getInstance().clickCount++

        if (!AppUtils.isNetworkAvailable(this)) {
            AppUtils.showNoInternetDialog(this)
        } else {
            // An empty tag matches no sticker unless one was given an empty tag, so this call
            // clears the selection.
            selectStickerView("")
            binding.frameLayout.visibility = View.VISIBLE
            val bundle = Bundle()
            // The fragment receives this activity through a static field, not through its
            // arguments; the bundle stays empty.
            StickerFragment.drawTogetherActivity = this
            val stickerFragment: Fragment = StickerFragment()
            stickerFragment.arguments = bundle
            // replace drops any earlier fragment in frameLayout, and commit applies the change
            // asynchronously.
            supportFragmentManager.beginTransaction()
                .replace(R.id.frameLayout, stickerFragment)
                .commit()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The pending auto-save is cancelled so it does not run after the activity is gone.
        handler.removeCallbacks(autoSaveRunnable)
        // After the first visit this flag stays false, so setupTooltips hides the tooltips on
        // later visits.
        ePreferences.putBoolean("is_first_time_in_drawing_screen", false)
        homeKeyReceiver?.let { unregisterReceiver(it) }
        // The screen receiver is registered exactly while the feature is on.
        if (isShowOnLockScreen) {
            unregisterReceiver(screenReceiver)
        }
    }

    /** Requests the room's saved data from the server and schedules the next auto-save. */
    fun loadRoomData() {
        runOnUiThread(RoomDataLoadLog(18))

        // Any pending auto-save is removed first, so only one is ever queued; the new one is
        // posted at the end whether or not a room code exists.
        handler.removeCallbacks(autoSaveRunnable)

        Log.e("DrawTogetherActivity", "getOldData -> called ::")

        val roomCode = PreferenceStore.getInstance(this)!!.sharedPreferences.getString("room_code", "")

        if (roomCode != "") {
            val jsonObject = JsonObject()
            jsonObject.addProperty("roomCode", roomCode)

            // Asynchronous; RoomApiCallback number 1 receives the answer, whose fields are the
            // ones restoreRoomData reads.
            ApiClientHolder.getApi(this).getOldData(jsonObject)
                .enqueue(RoomApiCallback(this, 1))
        } else {
            runOnUiThread(RoomDataLoadLog(19))
        }

        // The delay comes from "save_room_data_time" and defaults to 120000 ms, which is two
        // minutes.
        handler.postDelayed(
            autoSaveRunnable,
            ePreferences.sharedPreferences.getInt("save_room_data_time", 120000).toLong()
        )
    }

    /**
     * Applies a top margin in pixels. The new layout shifts its top toolbar and the close button,
     * and the old layout shifts containerLayout; a null from findViewById is ignored by
     * setTopMargin.
     */
    fun setTopMargins(margin: Int) {
        val constraintLayout = binding.root.findViewById<View>(R.id.containerLayout)
        val imageView = binding.root.findViewById<View>(R.id.ivClose)
        val imageViewNew = binding.root.findViewById<View>(R.id.rlTopOptionsNew)

        if (isNewLayout) {
            imageViewNew.setTopMargin(margin)
            imageView.setTopMargin(margin)
        } else {
            constraintLayout.setTopMargin(margin)
        }
    }

    /**
     * Assigning layoutParams back makes the view request a new layout; params that are not
     * MarginLayoutParams are assigned back unchanged.
     */
    private fun View?.setTopMargin(margin: Int) {
        if (this != null) {
            val layoutParams = this.layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                layoutParams.topMargin = margin
            }
            this.layoutParams = layoutParams
        }
    }

    /**
     * Opens or closes the colour list (llBrushColors) and updates the colour button's look.
     * Opening it also closes the brush-options panel, so the two panels are never open at the same
     * time.
     */
    fun toggleBrushOptions() {
        AppStats.getInstance().clickCount++

        selectStickerView("")
        if (binding.llBrushColors.visibility == View.VISIBLE) {
            binding.llBrushColors.visibility = View.GONE

            if (isNewLayout) {
                binding.ivSelectBrushColorNew.setBackgroundResource(R.drawable.bg_brush_default)
                binding.tvSelectBrushColorNew.setTextColor(getColor(R.color.white))
            } else {
                binding.ivSelectBrushColor.setBackgroundResource(R.drawable.bg_brush_default)
            }
        } else {
            binding.llBrushColors.visibility = View.VISIBLE

            if (isNewLayout) {
                binding.ivSelectBrushColorNew.setBackgroundResource(R.drawable.bg_brush_selected)
                binding.tvSelectBrushColorNew.setTextColor(getColor(R.color.selected_option))
                binding.ivBrushOptionsNew.setBackgroundResource(R.drawable.bg_brush_default)
                binding.tvBrushOptionsNew.setTextColor(getColor(R.color.white))
                binding.llBrushOptionsNew.visibility = View.INVISIBLE
            } else {
                binding.ivSelectBrushColor.setBackgroundResource(R.drawable.bg_brush_selected)
                binding.ivBrushOptions.setBackgroundResource(R.drawable.bg_brush_default)
                binding.llBrushOptions.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Always closes the colour list, then opens or closes the brush-options panel. The panel
     * counts as closed only when INVISIBLE, which is the state that both the closing branch and
     * updateOptionsVisibility leave it in.
     */
    fun toggleColorOptions() {
        AppStats.getInstance().clickCount++

        selectStickerView("")
        binding.llBrushColors.visibility = View.GONE

        if (isNewLayout) {
            if (binding.llBrushOptionsNew.visibility == View.INVISIBLE) {
                binding.llBrushOptionsNew.visibility = View.VISIBLE
                binding.ivBrushOptionsNew.setBackgroundResource(R.drawable.bg_brush_selected)
                binding.tvBrushOptionsNew.setTextColor(getColor(R.color.selected_option))
                binding.ivSelectBrushColorNew.setBackgroundResource(R.drawable.bg_brush_default)
                binding.tvSelectBrushColorNew.setTextColor(getColor(R.color.white))
            } else {
                binding.llBrushOptionsNew.visibility = View.INVISIBLE
                binding.ivBrushOptionsNew.background = null
                binding.tvBrushOptionsNew.setTextColor(getColor(R.color.white))
            }
        } else {
            if (binding.llBrushOptions.visibility == View.INVISIBLE) {
                binding.llBrushOptions.visibility = View.VISIBLE
                binding.ivBrushOptions.setBackgroundResource(R.drawable.bg_brush_selected)
                binding.ivSelectBrushColor.setBackgroundResource(R.drawable.bg_brush_default)
            } else {
                binding.llBrushOptions.visibility = View.INVISIBLE
                binding.ivBrushOptions.background = null
            }
        }
    }

    /**
     * Applies a sticker change from another device. The position is rescaled when the sender's
     * frame differs in size, so x 300 in a 1000-wide frame becomes 150 in a 500-wide one, and
     * sizes arrive in dp and are multiplied by density. Unknown tags go to addSocketSticker in dp
     * mode, and exceptions are only logged.
     */
    fun addOrUpdateSocketSticker(devicePosition: DeviceStickerPosition) {
        try {
            val stickerViewPosition = devicePosition.stickerViewPosition
            val parentWidth = binding.flDynamicStickerFrame.width.toFloat()
            val parentHeight = binding.flDynamicStickerFrame.height.toFloat()
            val existingStickerView =
                binding.flDynamicStickerFrame.findViewWithTag<View>(stickerViewPosition.tag)

            Log.e("DrawTogetherActivity", "addOrUpdateSocketSticker --> view = $existingStickerView")

            if (existingStickerView != null) {
                Log.e("DrawTogetherActivity", "addOrUpdateSocketSticker --> view = ${existingStickerView.tag}")

                // The sticker layout must contain ivSticker or !! throws; the inner image's scaleX
                // is copied separately from the frame's own scale.
                existingStickerView.findViewById<ImageView>(R.id.ivSticker)!!.scaleX =
                    stickerViewPosition.stickerImgScaleX
                existingStickerView.scaleX = stickerViewPosition.scaleX
                existingStickerView.scaleY = stickerViewPosition.scaleY
                // Layout params are changed in place, and the runnable posted below runs after
                // them on the UI thread.
                existingStickerView.layoutParams.height =
                    (stickerViewPosition.height * density).toInt()
                existingStickerView.layoutParams.width =
                    (stickerViewPosition.width * density).toInt()

                if (stickerViewPosition.parentWidth != binding.flDynamicStickerFrame.width) {
                    existingStickerView.x =
                        stickerViewPosition.x * parentWidth / stickerViewPosition.parentWidth
                } else {
                    existingStickerView.x = stickerViewPosition.x
                }

                if (stickerViewPosition.parentHeight != binding.flDynamicStickerFrame.height) {
                    existingStickerView.y =
                        stickerViewPosition.y * parentHeight / stickerViewPosition.parentHeight
                } else {
                    existingStickerView.y = stickerViewPosition.y
                }

                existingStickerView.rotation = stickerViewPosition.rotation

                runOnUiThread(DrawTogetherTaskRunnable(this, 3))
            } else {
                addSocketSticker(stickerViewPosition, false)
            }
        } catch (e: Exception) {
            Log.e("DrawTogetherActivity", "addOrUpdateSocketSticker --> Sticker ERROR = $e")
        }
    }

    /**
     * Inflates a sticker frame, loads its image with Glide, attaches the move, rotate, stretch and
     * delete handlers by tag, and adds the frame to the sticker layer. With shouldFitSize true,
     * width and height are already pixels, as saveLatestRoomData writes them. With false they are
     * dp, so 100 at density 2.75 becomes 275 px.
     */
    fun addSocketSticker(position: StickerViewPosition, shouldFitSize: Boolean) {
        Log.e("DrawTogetherActivity", "addSocketSticker --> called :::")

        val tag = position.tag
        val frameLayout = LayoutInflater.from(this).inflate(R.layout.item_view_sticker, null)
                as FrameLayout
        val imageView = frameLayout.findViewById<ImageView>(R.id.ivSticker)!!
        val imageViewCross = frameLayout.findViewById<ImageView>(R.id.ivStickerDelete)!!
        val imageViewRotate = frameLayout.findViewById<ImageView>(R.id.ivStickerRotate)!!
        val imageViewStretch = frameLayout.findViewById<ImageView>(R.id.ivStickerStretch)!!

        Glide.with(this).load(position.stickerPath)
            .into(imageView)

        imageView.scaleX = position.stickerImgScaleX

        frameLayout.tag = tag

        frameLayout.setOnTouchListener(StickerMoveTouchListener(this, tag, frameLayout))
        imageViewRotate.setOnTouchListener(StickerTouchListener(this, frameLayout, tag, 0))
        imageViewStretch.setOnTouchListener(StickerTouchListener(frameLayout, this, tag, 1))
        imageViewCross.setOnClickListener(StickerClickListener(tag, this, 0))

        // The new frame becomes selectedStickerView, but its handles are not shown here;
        // selectStickerView does that.
        selectedStickerView = frameLayout

        val density = resources.displayMetrics.density
        val params = if (shouldFitSize) {
            FrameLayout.LayoutParams(position.width.toInt(), position.height.toInt())
        } else {
            FrameLayout.LayoutParams(
                (position.width * density).toInt(),
                (position.height * density).toInt()
            )
        }

        // Same rescaling as in addOrUpdateSocketSticker: the position is multiplied by the ratio
        // of the current frame size to the sender's frame size.
        if (position.parentWidth != binding.flDynamicStickerFrame.width) {
            frameLayout.x =
                position.x * binding.flDynamicStickerFrame.width / position.parentWidth
        } else {
            frameLayout.x = position.x
        }

        if (position.parentHeight != binding.flDynamicStickerFrame.height) {
            frameLayout.y =
                position.y * binding.flDynamicStickerFrame.height / position.parentHeight
        } else {
            frameLayout.y = position.y
        }

        frameLayout.scaleX = position.scaleX
        frameLayout.scaleY = position.scaleY
        frameLayout.rotation = position.rotation

        // Added as the last child, so it draws above earlier stickers.
        binding.flDynamicStickerFrame.addView(frameLayout, params)
        binding.flDynamicStickerFrame.invalidate()

        // The record stores the size back in dp (params divided by density), so 275 px at density
        // 2.75 is kept as 100, along with the rescaled position and the current frame size.
        stickerViews.add(
            StickerViewPosition(
                tag,
                position.stickerPath,
                params.height / density,
                params.width / density,
                frameLayout.x,
                frameLayout.y,
                frameLayout.scaleX,
                frameLayout.scaleY,
                frameLayout.rotation,
                imageView.scaleX,
                screenHeight,
                screenWidth,
                binding.flDynamicStickerFrame.height,
                binding.flDynamicStickerFrame.width,
                density
            )
        )
    }

    /**
     * Sends the room snapshot: drawingPaths as JSON array text, and every sticker frame that has a
     * record, in child order, with its size in pixels and the current frame size. Both arrays
     * become strings inside a JSON object, and that object is sent as the string "latestRoomData",
     * giving three levels of nesting that restoreRoomData unpacks one by one.
     */
    fun saveLatestRoomData() {
        Log.e("DrawTogetherActivity", "saveLatestRoomData -> called ::")

        val drawingPathStringArrayJsonString = Gson().toJson(drawingPaths)
        Log.e("DrawTogetherActivity", "saveLatestRoomData -> drawingPathStringArrayJsonString = $drawingPathStringArrayJsonString")

        val stickerPosition = ArrayList<StickerViewPosition>()

        val childCount = binding.flDynamicStickerFrame.childCount
        for (i in 0 until childCount) {
            val view: View = binding.flDynamicStickerFrame.getChildAt(i)

            // Children without a matching record, and children that are not FrameLayouts, are left
            // out of the snapshot.
            val stickerViewPosition = stickerViews.firstOrNull { view.tag == it.tag }
            if (stickerViewPosition != null && view is FrameLayout) {
                stickerPosition.add(
                    StickerViewPosition(
                        view.tag.toString(),
                        stickerViewPosition.stickerPath,
                        view.height.toFloat(),
                        view.width.toFloat(),
                        view.x,
                        view.y,
                        view.scaleX,
                        view.scaleY,
                        view.rotation,
                        view.findViewById<ImageView>(R.id.ivSticker)!!.scaleX,
                        screenHeight,
                        screenWidth,
                        binding.flDynamicStickerFrame.height,
                        binding.flDynamicStickerFrame.width,
                        density
                    )
                )
            }
        }

        val stickerPathStringArrayJsonString = Gson().toJson(stickerPosition)
        Log.e("DrawTogetherActivity", "saveLatestRoomData -> stickerPathStringArrayJsonString = $stickerPathStringArrayJsonString")

        val oldDataJSONObject = JSONObject()
        oldDataJSONObject.put("drawings", drawingPathStringArrayJsonString)
        oldDataJSONObject.put("sticker", stickerPathStringArrayJsonString)

        Log.e("DrawTogetherActivity", "saveLatestRoomData -> oldData = $oldDataJSONObject")

        val socketIdJsonObject = JsonObject()
        // The room code here is the "room_code" preference, the same one loadRoomData and
        // onStart read.
        socketIdJsonObject.addProperty("roomCode", ePreferences.sharedPreferences.getString("room_code", ""))
        socketIdJsonObject.addProperty("latestRoomData", oldDataJSONObject.toString())

        // Asynchronous; RoomDataSaveCallback handles the reply.
        ApiClientHolder.getApi(this).saveLatestRoomData(socketIdJsonObject)
            .enqueue(RoomDataSaveCallback())
    }

    /**
     * Tells the room about the current background. The inner object (key set to the room code, a
     * type, data set to the stored background, and deviceId) is turned into text and sent as
     * "message" together with the room code through "sendMessage".
     */
    fun sendBackgroundMessage() {
        val selectedBackground = ePreferences.sharedPreferences.getString("selected_background_image", "")
        val roomCode = ePreferences.sharedPreferences.getString("room_code", "")
        val socketIdJSONObject = JSONObject()
        socketIdJSONObject.put("key", roomCode)
        socketIdJSONObject.put("type", "uploadedBackgroundUrl")
        socketIdJSONObject.put("data", selectedBackground)
        socketIdJSONObject.put("deviceId", deviceId)

        val messageJSONObject = JSONObject()
        messageJSONObject.put("roomCode", roomCode)
        messageJSONObject.put("message", socketIdJSONObject.toString())

        MyApplication.instance!!.socketManager?.emit("sendMessage", messageJSONObject.toString())
    }

    /**
     * Applies the stored background. An empty value does nothing, not even the widget update.
     * "default" clears the canvas bitmap, and any other value is handed to ApplyDrawingBackground
     * on a coroutine; in both of those cases lastRoomCode receives the value.
     */
    fun applySelectedBackground() {
        Log.e("DrawTogetherActivity", "setBackGround called")
        val selectedBackground = ePreferences.sharedPreferences.getString("selected_background_image", "")

        Log.e("DrawTogetherActivity", "Constants.URL_BACKGROUND selectedImageUrl = $selectedBackground")

        if (selectedBackground != "") {
            if (selectedBackground == "default") {
                MyApplication.instance!!.lastRoomCode = "default"
                binding.customDrawingView.setCustomDrawingViewBgBitmap(null)
                binding.customDrawingView.invalidate()
                EventLogger.logEvent(
                    MyApplication.instance,
                    "drawing_apply_success",
                    "EventRegister",
                    "DrawingTogetherActivity --> setBackGround --> drawing_apply_success"
                )
            } else {
                MyApplication.instance!!.lastRoomCode = selectedBackground!!
                val customDrawingView = binding.customDrawingView
                // The scope is not tied to the lifecycle, and launch on Dispatchers.Main
                // dispatches the block, so it starts after this call rather than inline.
                CoroutineScope(Dispatchers.Main).launch {
                    ApplyDrawingBackground(
                        customDrawingView,
                        this@DrawTogetherActivity,
                        selectedBackground
                    )()
                }
            }

            // When the widget follows the drawing, the widget area is saved as an image first and
            // every placed widget is then updated; failures are only logged.
            if (isWidgetUpdateEnabled) {
                try {
                    saveLayoutAsImage(binding.rlWidgetDrawing)
                    val appWidgetManager = AppWidgetManager.getInstance(this)
                    val allWidgetIds = appWidgetManager.getAppWidgetIds(
                        ComponentName(this, DrawingScreenWidget::class.java)
                    )
                    val drawingScreenWidget = DrawingScreenWidget()
                    drawingScreenWidget.onUpdate(this, appWidgetManager, allWidgetIds)
                } catch (e: Exception) {
                    Log.e("DrawTogetherActivity", "captureScreenshot --> ERROR = $e")
                }
            }
        }
    }

    /**
     * Highlights the chosen brush and passes the mode and colours to the canvas. All brush buttons
     * are reset to the unselected look first, then the ordinal picks one: 0 is brush 1, 2 is brush
     * 3, 3 is brush 2 and 4 is brush 4, while 1 highlights only the eraser. An ordinal above 4
     * leaves every button unselected.
     */
    fun selectBrush(mode: DrawingMode) {
        selectStickerView("")
        val brushViews = if (isNewLayout) {
            listOf(binding.ivBrush1New, binding.ivBrush2New, binding.ivBrush3New, binding.ivBrush4New)
        } else {
            listOf(binding.ivBrush1, binding.ivBrush2, binding.ivBrush3, binding.ivBrush4)
        }
        val brushLayouts = if (isNewLayout) {
            listOf(binding.llBrush1New, binding.llBrush2New, binding.llBrush3New, binding.llBrush4New)
        } else {
            listOf(
                binding.llBrush1, binding.llBrush2, binding.llBrush3, binding.llBrush4,
                binding.llBrush1New, binding.llBrush2New, binding.llBrush3New, binding.llBrush4New
            )
        }
        for (view in brushViews) {
            view.setBackgroundResource(R.drawable.bg_brush_unselected)
            view.setColorFilter(resources.getColor(R.color.black, theme))
        }
        for (layout in brushLayouts) {
            layout.setBackgroundResource(R.drawable.bg_ll_brush_unselected)
        }
        when (mode.ordinal) {
            0 -> {
                if (isNewLayout) {
                    binding.ivEraserNew.setBackgroundResource(R.drawable.bg_brush_default)
                    binding.tvEraserNew.setTextColor(getColor(R.color.white))
                    binding.ivBrush1New.setBackgroundResource(R.drawable.bg_brush_selected)
                    binding.ivBrush1New.setColorFilter(resources.getColor(R.color.white, theme))
                    binding.llBrush1New.setBackgroundResource(R.drawable.bg_ll_brush_selected)
                } else {
                    binding.ivEraser.setBackgroundResource(R.drawable.bg_brush_default)
                    binding.ivBrush1.setBackgroundResource(R.drawable.bg_brush_selected)
                    binding.ivBrush1.setColorFilter(resources.getColor(R.color.white, theme))
                    binding.llBrush1.setBackgroundResource(R.drawable.bg_ll_brush_selected)
                }
            }

            // Eraser
            1 -> {
                if (isNewLayout) {
                    binding.ivEraserNew.setBackgroundResource(R.drawable.bg_brush_selected)
                    binding.tvEraserNew.setTextColor(getColor(R.color.selected_option))
                } else {
                    binding.ivEraser.setBackgroundResource(R.drawable.bg_brush_selected)
                }
            }

            2 -> {
                if (isNewLayout) {
                    binding.ivEraserNew.setBackgroundResource(R.drawable.bg_brush_default)
                    binding.tvEraserNew.setTextColor(getColor(R.color.white))
                    binding.ivBrush3New.setBackgroundResource(R.drawable.bg_brush_selected)
                    binding.ivBrush3New.setColorFilter(resources.getColor(R.color.white, theme))
                    binding.llBrush3New.setBackgroundResource(R.drawable.bg_ll_brush_selected)
                } else {
                    binding.ivEraser.setBackgroundResource(R.drawable.bg_brush_default)
                    binding.ivBrush3.setBackgroundResource(R.drawable.bg_brush_selected)
                    binding.ivBrush3.setColorFilter(resources.getColor(R.color.white, theme))
                    binding.llBrush3.setBackgroundResource(R.drawable.bg_ll_brush_selected)
                }
            }

            3 -> {
                if (isNewLayout) {
                    binding.ivEraserNew.setBackgroundResource(R.drawable.bg_brush_default)
                    binding.tvEraserNew.setTextColor(getColor(R.color.white))
                    binding.ivBrush2New.setBackgroundResource(R.drawable.bg_brush_selected)
                    binding.ivBrush2New.setColorFilter(resources.getColor(R.color.white, theme))
                    binding.llBrush2New.setBackgroundResource(R.drawable.bg_ll_brush_selected)
                } else {
                    binding.ivEraser.setBackgroundResource(R.drawable.bg_brush_default)
                    binding.ivBrush2.setBackgroundResource(R.drawable.bg_brush_selected)
                    binding.ivBrush2.setColorFilter(resources.getColor(R.color.white, theme))
                    binding.llBrush2.setBackgroundResource(R.drawable.bg_ll_brush_selected)
                }
            }

            4 -> {
                if (isNewLayout) {
                    binding.ivEraserNew.setBackgroundResource(R.drawable.bg_brush_default)
                    binding.tvEraserNew.setTextColor(getColor(R.color.white))
                    binding.ivBrush4New.setBackgroundResource(R.drawable.bg_brush_selected)
                    binding.ivBrush4New.setColorFilter(resources.getColor(R.color.white, theme))
                    binding.llBrush4New.setBackgroundResource(R.drawable.bg_ll_brush_selected)
                } else {
                    binding.ivEraser.setBackgroundResource(R.drawable.bg_brush_default)
                    binding.ivBrush4.setBackgroundResource(R.drawable.bg_brush_selected)
                    binding.ivBrush4.setColorFilter(resources.getColor(R.color.white, theme))
                    binding.llBrush4.setBackgroundResource(R.drawable.bg_ll_brush_selected)
                }
            }
        }
        val canvasView = binding.customDrawingView
        canvasView.setDrawingMode(mode)
        // isGradientBrush is read after setDrawingMode has run; a gradient brush gets both
        // colours, and any other brush gets brushColor alone.
        if (canvasView.isGradientBrush) {
            canvasView.setGradientColors(brushColor, secondaryBrushColor)
        } else {
            canvasView.setBrushColor(brushColor)
        }
    }

    /**
     * Flips the lock-screen mode and stores it before the window changes, so the stored flag and
     * isShowOnLockScreen always agree. On API 27 and up both activity settings follow the new
     * state; older versions add or clear the equivalent window flags.
     */
    fun toggleShowOnLockScreen() {
        isShowOnLockScreen = !isShowOnLockScreen
        ePreferences.putBoolean("is_show_on_lock_screen", isShowOnLockScreen)
        val showOnLockScreen = isShowOnLockScreen
        if (Build.VERSION.SDK_INT >= 27) {
            setShowWhenLocked(showOnLockScreen)
            setTurnScreenOn(showOnLockScreen)
        } else if (showOnLockScreen) {
            @Suppress("DEPRECATION")
            window.addFlags(
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
            )
        } else {
            @Suppress("DEPRECATION")
            window.clearFlags(
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
            )
        }
        // The button background shows the new state.
        if (!isShowOnLockScreen) {
            binding.ivLockScreen.setBackgroundResource(R.drawable.bg_default_base)
            unregisterReceiver(screenReceiver)
        } else {
            binding.ivLockScreen.setBackgroundResource(R.drawable.ic_selected_base)
            // The screen on/off receiver is registered each time the feature is switched on, with
            // priority 1000, and unregistered when it is switched off.
            val filter = IntentFilter()
            filter.addAction("android.intent.action.SCREEN_ON")
            filter.addAction("android.intent.action.SCREEN_OFF")
            filter.priority = 1000
            registerReceiver(screenReceiver, filter)
        }
    }

    /**
     * Applies optionsVisible. Showing keeps the top toolbar hidden when the screen was opened from
     * the lock screen. Hiding also sets the brush-options panel to INVISIBLE, closes the colour
     * list and swaps the toggle icon.
     */
    fun updateOptionsVisibility() {
        if (optionsVisible) {
            binding.ivShowOptions.setImageResource(R.drawable.ic_show_options)
            val topOptionsVisibility =
                if (intent.action != "show_on_lock_screen") View.VISIBLE else View.GONE
            if (isNewLayout) {
                binding.rlTopOptionsNew.visibility = topOptionsVisibility
                binding.llBottomOptionsNew.visibility = View.VISIBLE
            } else {
                binding.rlTopOptions.visibility = topOptionsVisibility
                binding.llBottomOptions.visibility = View.VISIBLE
            }
            binding.rlBrushStrokeSeekbar.visibility = View.VISIBLE
        } else {
            binding.ivShowOptions.setImageResource(R.drawable.ic_hide_options)
            if (isNewLayout) {
                binding.rlTopOptionsNew.visibility = View.GONE
                binding.llBottomOptionsNew.visibility = View.GONE
                binding.llBrushOptionsNew.visibility = View.INVISIBLE
            } else {
                binding.rlTopOptions.visibility = View.GONE
                binding.llBottomOptions.visibility = View.GONE
                binding.llBrushOptions.visibility = View.INVISIBLE
            }
            binding.rlBrushStrokeSeekbar.visibility = View.GONE
            binding.llBrushColors.visibility = View.GONE
        }
    }

    /**
     * Refreshes the dialog's three permission rows; permissionBinding must already be set, as
     * showPermissionDialog does before calling this, or !! throws.
     */
    fun updatePermissionViews() {
        val dialogBinding = permissionBinding!!
        togglePermissionViews(
            PermissionUtils.isGranted(this, 10020),
            dialogBinding.btnGrantPermissionShowOnLockScreen,
            dialogBinding.ivGrantPermissionShowOnLockScreen
        )
        togglePermissionViews(
            PermissionUtils.isGranted(this, 10021),
            dialogBinding.btnGrantPermissionDisplayPopUpBackGround,
            dialogBinding.ivGrantPermissionDisplayPopUpBackGround
        )
        togglePermissionViews(
            PermissionUtils.isGranted(this, 24),
            dialogBinding.btnGrantPermissionDisplayPopUpWindow,
            dialogBinding.ivGrantPermissionDisplayPopUpWindow
        )
    }

    fun showInterstitialAd() {
        Log.e("showIntersialAd", "DrawTogetherActivity -> Admob currentClicked = " + AppStats.getInstance().clickCount)
        val tagCheck = AppPreferences.getInstance(this).getString("inter_all", "1")
        Log.e("showIntersialAd", "DrawTogetherActivity -> tagCheck = $tagCheck")
        // The "inter_all" preference controls ads here. "1" shows the ad if one is loaded,
        // otherwise it navigates straight away. "2" shows a loaded ad with a dialog. Any other
        // value, or no loaded ad, skips the ad and navigates. navigationTarget must be set before
        // this is called.
        if (tagCheck == "1") {
            // The plain ad and the timed ad use listener numbers 0 and 1.
            if (MyApplication.instance?.interstitialAd != null) {
                AdManager.showInterstitialAd(
                    this, MyApplication.instance?.interstitialAd!!, DrawTogetherAdListener(this, 0)
                )
            } else {
                navigateToTarget()
            }
        } else if (tagCheck == "2" && MyApplication.instance?.interstitialAd != null) {
            AdManager.showInterstitialAdTimed(
                this, MyApplication.instance?.interstitialAd!!, DrawTogetherAdListener(this, 1)
            )
        } else {
            navigateToTarget()
        }
        Log.e("showIntersialAd", "DrawTogetherActivity -> Admob currentClicked after = " + AppStats.getInstance().clickCount)
    }

    /**
     * Builds a new dialog on every call and keeps it and its views in permissionDialog and
     * permissionBinding. The brand picks either the three-permission section or the single overlay
     * row. The rows are updated before show, and the button listeners, numbers 6 to 10, are
     * attached after it.
     */
    fun showPermissionDialog(context: Context) {
        val builder = AlertDialog.Builder(context, R.style.AppAlertDialogNew)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_lock_screen_permission, null)
        builder.setView(view)
        val btnGrantPermissionDisplayOverOtherApps =
            view.requireView<AppCompatButton>(R.id.btnGrantPermissionDisplayOverOtherApps)
        val btnGrantPermissionDisplayPopUpBackGround =
            view.requireView<AppCompatButton>(R.id.btnGrantPermissionDisplayPopUpBackGround)
        val btnGrantPermissionDisplayPopUpWindow =
            view.requireView<AppCompatButton>(R.id.btnGrantPermissionDisplayPopUpWindow)
        val btnGrantPermissionShowOnLockScreen =
            view.requireView<AppCompatButton>(R.id.btnGrantPermissionShowOnLockScreen)
        val imageView = view.requireView<ImageView>(R.id.imageView)
        val ivClose = view.requireView<ImageView>(R.id.ivClose)
        val ivGrantPermissionDisplayPopUpBackGround =
            view.requireView<ImageView>(R.id.ivGrantPermissionDisplayPopUpBackGround)
        val ivGrantPermissionDisplayPopUpWindow =
            view.requireView<ImageView>(R.id.ivGrantPermissionDisplayPopUpWindow)
        val ivGrantPermissionShowOnLockScreen =
            view.requireView<ImageView>(R.id.ivGrantPermissionShowOnLockScreen)
        val llXiaomiPermissions = view.requireView<LinearLayout>(R.id.llXiaomiPermissions)
        val rlDisplayOverLayPermission =
            view.requireView<RelativeLayout>(R.id.rlDisplayOverLayPermission)
        val textView = view.requireView<TextView>(R.id.textView)
        val tvDisplayOverPermission = view.requireView<TextView>(R.id.tvDisplayOverPermission)
        val dividerView = view.requireView<View>(R.id.view)
        permissionBinding = DialogLockScreenPermissionBinding(
            view as LinearLayout, btnGrantPermissionDisplayOverOtherApps,
            btnGrantPermissionDisplayPopUpBackGround, btnGrantPermissionDisplayPopUpWindow,
            btnGrantPermissionShowOnLockScreen, imageView, ivClose,
            ivGrantPermissionDisplayPopUpBackGround, ivGrantPermissionDisplayPopUpWindow,
            ivGrantPermissionShowOnLockScreen, llXiaomiPermissions, rlDisplayOverLayPermission,
            textView, tvDisplayOverPermission, dividerView
        )
        if (deviceBrandName == "xiaomi") {
            llXiaomiPermissions.visibility = View.VISIBLE
            rlDisplayOverLayPermission.visibility = View.GONE
        } else {
            rlDisplayOverLayPermission.visibility = View.VISIBLE
            llXiaomiPermissions.visibility = View.GONE
        }
        updatePermissionViews()
        val dialog = builder.create()
        permissionDialog = dialog
        // Colour 0 makes the window background transparent, so only the dialog layout's own
        // background is visible.
        dialog.window?.setBackgroundDrawable(ColorDrawable(0))
        dialog.setCancelable(true)
        dialog.show()
        val dialogBinding = permissionBinding!!
        dialogBinding.ivClose.setOnClickListener(DrawTogetherButtonListener(this, 6))
        dialogBinding.btnGrantPermissionDisplayOverOtherApps
            .setOnClickListener(DrawTogetherButtonListener(this, 7))
        dialogBinding.btnGrantPermissionShowOnLockScreen
            .setOnClickListener(DrawTogetherButtonListener(this, 8))
        dialogBinding.btnGrantPermissionDisplayPopUpBackGround
            .setOnClickListener(DrawTogetherButtonListener(this, 9))
        dialogBinding.btnGrantPermissionDisplayPopUpWindow
            .setOnClickListener(DrawTogetherButtonListener(this, 10))
    }

    /**
     * Opens a permission editor for this package, and does so only on the special brand. If
     * launching the first editor activity throws, a second editor activity is tried, and after
     * that the standard app-details settings page; every attempt reports back through
     * miuiPermissionLauncher.
     */
    fun showMIUIPermissionDialog() {
        Log.e("DrawTogetherActivity", "showMIUIPermissionDialog --> called :::")
        val launcher = miuiPermissionLauncher
        if (Build.MANUFACTURER.equals("Xiaomi", ignoreCase = true)) {
            try {
                val intent = Intent("miui.intent.action.APP_PERM_EDITOR")
                intent.setClassName(
                    "com.miui.securitycenter",
                    "com.miui.permcenter.permissions.PermissionsEditorActivity"
                )
                intent.putExtra("extra_pkgname", packageName)
                launcher.launch(intent)
            } catch (e: Exception) {
                try {
                    val intent = Intent("miui.intent.action.APP_PERM_EDITOR")
                    intent.setClassName(
                        "com.miui.securitycenter",
                        "com.miui.permcenter.permissions.AppPermissionsEditorActivity"
                    )
                    intent.putExtra("extra_pkgname", packageName)
                    launcher.launch(intent)
                } catch (e2: Exception) {
                    val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                    intent.data = Uri.fromParts("package", packageName, null)
                    launcher.launch(intent)
                }
            }
        }
    }

    /**
     * Runs StickerAddTask for the tag on an IO thread inside lifecycleScope, so it is cancelled
     * when the activity is destroyed; the task's suspend body is called directly with Unit.
     */
    fun saveStickerChange(tag: String) {
        lifecycleScope.launch(Dispatchers.IO) {
            StickerAddTask(this@DrawTogetherActivity, tag, null).invokeSuspend(Unit)
        }
    }

    /**
     * Uses the same reset runnable, number 2, as resetDrawing but also counts a click;
     * runOnUiThread runs it at once when already on the main thread.
     */
    fun resetOwnDrawing() {
        AppStats.getInstance().clickCount++
        runOnUiThread(DrawTogetherTaskRunnable(this, 2))
    }

    /**
     * Shows the first tooltip and the dimming overlay only on the new layout during the first
     * visit; the flag defaults to true and onDestroy clears it. Otherwise every tooltip view is
     * hidden and three toolbar highlight backgrounds are removed. The overlay's click listener is
     * attached in both cases.
     */
    fun setupTooltips() {
        val isFirstTime = ePreferences.sharedPreferences.getBoolean("is_first_time_in_drawing_screen", true)
        if (isNewLayout && isFirstTime) {
            binding.clToolTip1.visibility = View.VISIBLE
            binding.viewToolTip.visibility = View.VISIBLE
            binding.ivLockScreenNew.setBackgroundResource(R.drawable.bg_top_options_white_new)
            tooltipStep = 1
        } else {
            listOf<View>(binding.viewToolTip, binding.clToolTip1, binding.clToolTip2, binding.clToolTip3).forEach {
                it.visibility = View.GONE
            }
            binding.ivLockScreenNew.background = null
            binding.ivWidgetNew.background = null
            binding.frmConnectionNew.background = null
        }

        binding.viewToolTip.setOnClickListener(DrawTogetherClickListener(this, 0))
    }

    /**
     * Inverse of buildDrawingData: each move or line command is multiplied back by width and
     * height, so 0.5 on a 1080-wide view gives 540. Types are compared with the same string
     * resources that produced them, and any other type is skipped.
     */
    fun buildPath(drawingData: DrawingDataModel, width: Int, height: Int): Path {
        val path = Path()
        for (command in drawingData.commands) {
            val type = command.type
            if (type == getString(R.string.moveto)) {
                path.moveTo(command.x * width, command.y * height)
                continue
            }
            if (type == getString(R.string.lineto)) {
                path.lineTo(command.x * width, command.y * height)
            }
        }
        return path
    }

    /**
     * "tag_banner_drawing" controls the banner, defaults to "2" and is compared ignoring case. "0"
     * hides the view, "1" loads through AppStats into the banner and shimmer containers, and
     * anything else loads through AdManager.loadBannerAd.
     */
    fun loadBanner() {
        val isBannerDisabled = AppPreferences.getInstance(this)
            .getString("tag_banner_drawing", "2").equals("0", ignoreCase = true)
        if (isBannerDisabled) {
            binding.banerView.visibility = View.GONE
        } else if (AppPreferences.getInstance(this)
                .getString("tag_banner_drawing", "2").equals("1", ignoreCase = true)
        ) {
            AdManager.getInstance()
            val bannerAdId = MyApplication.instance?.bannerAdId
            AppStats.getInstance().loadBanner(
                this,
                bannerAdId,
                findViewById<FrameLayout>(R.id.banner_container),
                findViewById<ShimmerFrameLayout>(R.id.shimmer_container_banner),
                AdEventReporter(),
                false
            )
        } else {
            val adManager = AdManager.getInstance()
            val bannerAdId = MyApplication.instance?.bannerAdId
            AdManager.loadBannerAd(this, bannerAdId, AdEventReporter())
        }
    }

    /**
     * Disables the view for one second to block repeat taps, sets navigationTarget to 0, and lets
     * showInterstitialAd reach the background screen with or without an ad.
     */
    fun openBackgroundScreen(view: View) {
        view.isEnabled = false
        view.postDelayed({ view.isEnabled = true }, 1000L)
        navigationTarget = 0
        selectStickerView("")
        showInterstitialAd()
    }

    /**
     * Redoes the newest name in the application's redoActions and moves that name to undoActions.
     * Sticker names restore the last record of redoStickerStack and move it to undoStickerStack.
     * "drawings" moves the last undone canvas path back into paths and reports it through callback
     * number 0. When the list is empty nothing happens.
     */
    fun redo() {
        AppStats.getInstance().clickCount++
        selectStickerView("")

        if (MyApplication.instance!!.redoActions.isNotEmpty()) {
            when (MyApplication.instance!!.redoActions.last()) {
                "undo_redo_add_sticker" -> {
                    MyApplication.instance!!.undoActions.add("undo_redo_add_sticker")
                    MyApplication.instance!!.redoActions.removeAt(MyApplication.instance!!.redoActions.lastIndex)
                    // redoStickerStack must not be empty here, because last() throws
                    // NoSuchElementException on an empty list.
                    MyApplication.instance!!.restoreSticker(this, redoStickerStack.last())
                    undoStickerStack.add(redoStickerStack[redoStickerStack.lastIndex])
                    redoStickerStack.removeAt(redoStickerStack.lastIndex)
                }

                "drawings" -> {
                    MyApplication.instance!!.undoActions.add("drawings")
                    MyApplication.instance!!.redoActions.removeAt(MyApplication.instance!!.redoActions.lastIndex)

                    val historyCallback = DrawingHistoryCallback(this, 0)
                    val canvasView = binding.customDrawingView
                    val undonePaths = canvasView.undonePaths

                    // When the canvas has no undone path, the action name has still been moved.
                    if (undonePaths.isNotEmpty()) {
                        val item = undonePaths.removeAt(undonePaths.lastIndex)
                        canvasView.paths.add(item)
                        historyCallback.onPathChanged(
                            Triple(item.path, item.paint, item.stroke),
                            item.mode,
                            item.isGradientBrush,
                            item.gradientStartColor,
                            item.gradientEndColor
                        )
                        canvasView.refresh()
                    }
                }

                "sticker" -> {
                    MyApplication.instance!!.undoActions.add("sticker")
                    MyApplication.instance!!.redoActions.removeAt(MyApplication.instance!!.redoActions.lastIndex)
                    MyApplication.instance!!.restoreSticker(this, redoStickerStack.last())
                    undoStickerStack.add(redoStickerStack[redoStickerStack.lastIndex])
                    redoStickerStack.removeAt(redoStickerStack.lastIndex)
                }
            }
        }
    }

    /**
     * Mirror of redo, driven by undoActions. Added stickers are removed by tag and their record
     * moves to redoStickerStack. "sticker" passes the last undo record to restoreSticker, and
     * "drawings" moves the last canvas path into undonePaths and reports it through callback
     * number 1.
     */
    fun undo() {
        Log.e("DrawTogetherActivity", "addListener --> undo called ---")
        AppStats.getInstance().clickCount++
        selectStickerView("")

        if (MyApplication.instance!!.undoActions.isNotEmpty()) {
            when (MyApplication.instance!!.undoActions.last()) {
                "undo_redo_add_sticker" -> {
                    Log.e("DrawTogetherActivity", "Constants.ADD_STICKER --> called ---")
                    MyApplication.instance!!.redoActions.add("undo_redo_add_sticker")
                    MyApplication.instance!!.undoActions.removeAt(MyApplication.instance!!.undoActions.lastIndex)
                    val tag = undoStickerStack.last().tag
                    // The removal callback receives the same tag, together with this activity.
                    MyApplication.instance!!.removeSticker(tag, StickerRemovedCallback(1, this, tag))
                    redoStickerStack.add(undoStickerStack[undoStickerStack.lastIndex])
                    undoStickerStack.removeAt(undoStickerStack.lastIndex)
                }

                "drawings" -> {
                    val historyCallback = DrawingHistoryCallback(this, 1)
                    val canvasView = binding.customDrawingView
                    val paths = canvasView.paths

                    // With no path on the canvas, nothing moves and the canvas is not refreshed.
                    if (paths.isNotEmpty()) {
                        val item = paths.removeAt(paths.lastIndex)
                        canvasView.undonePaths.add(item)
                        historyCallback.onPathChanged(
                            Triple(item.path, item.paint, item.stroke),
                            item.mode,
                            item.isGradientBrush,
                            item.gradientStartColor,
                            item.gradientEndColor
                        )
                        canvasView.refresh()
                    }
                }

                "sticker" -> {
                    MyApplication.instance!!.redoActions.add("sticker")
                    MyApplication.instance!!.undoActions.removeAt(MyApplication.instance!!.undoActions.lastIndex)
                    MyApplication.instance!!.restoreSticker(this, undoStickerStack.last())
                    redoStickerStack.add(undoStickerStack[undoStickerStack.lastIndex])
                    undoStickerStack.removeAt(undoStickerStack.lastIndex)
                }
            }
        }
    }

    /**
     * Marks the frame whose tag equals the argument as selected, giving it a border and the
     * delete, rotate and stretch handles, and hides them on every other frame. The selected frame
     * is copied into selectedStickerPosition in pixels with an empty path. Only FrameLayout
     * children are considered, and a tag matching none deselects every sticker.
     */
    fun selectStickerView(tag: String) {
        val childCount = binding.flDynamicStickerFrame.childCount
        for (index in 0 until childCount) {
            val childAt = binding.flDynamicStickerFrame.getChildAt(index)
            if (childAt is FrameLayout) {
                if (binding.flDynamicStickerFrame.getChildAt(index).tag == tag) {
                    selectedStickerPosition = StickerViewPosition(
                        childAt.tag.toString(),
                        "",
                        childAt.height.toFloat(),
                        childAt.width.toFloat(),
                        childAt.x,
                        childAt.y,
                        childAt.scaleX,
                        childAt.scaleY,
                        childAt.rotation,
                        childAt.findViewById<ImageView>(R.id.ivSticker)!!.scaleX,
                        screenHeight,
                        screenWidth,
                        binding.flDynamicStickerFrame.height,
                        binding.flDynamicStickerFrame.width,
                        density
                    )
                    selectedStickerView = binding.flDynamicStickerFrame.getChildAt(index)
                    binding.flDynamicStickerFrame.getChildAt(index).findViewById<View>(R.id.relViews)!!
                        .setBackgroundResource(R.drawable.border_text_template_item)
                    binding.flDynamicStickerFrame.getChildAt(index)
                        .findViewById<View>(R.id.ivStickerDelete)!!.visibility = View.VISIBLE
                    binding.flDynamicStickerFrame.getChildAt(index)
                        .findViewById<View>(R.id.ivStickerRotate)!!.visibility = View.VISIBLE
                    binding.flDynamicStickerFrame.getChildAt(index)
                        .findViewById<View>(R.id.ivStickerStretch)!!.visibility = View.VISIBLE
                } else {
                    binding.flDynamicStickerFrame.getChildAt(index)
                        .findViewById<View>(R.id.relViews)!!.background = null
                    binding.flDynamicStickerFrame.getChildAt(index)
                        .findViewById<View>(R.id.ivStickerDelete)!!.visibility = View.INVISIBLE
                    binding.flDynamicStickerFrame.getChildAt(index)
                        .findViewById<View>(R.id.ivStickerRotate)!!.visibility = View.INVISIBLE
                    binding.flDynamicStickerFrame.getChildAt(index)
                        .findViewById<View>(R.id.ivStickerStretch)!!.visibility = View.INVISIBLE
                }
            }
        }
    }

    /** Reset of the whole room canvas when another device sent ResetDrawing. */
    fun resetDrawing() {
        runOnUiThread(DrawTogetherTaskRunnable(this, 2))
    }

    /**
     * Puts the room's saved drawing back on the canvas: the answer of getOldData, whose
     * "latestRoomData" is the text saveLatestRoomData sent ({"drawings": "<JSON array of stroke
     * JSON strings>", "sticker": "<JSON array of sticker positions in px>"}).
     */
    fun restoreRoomData(response: JsonObject?) {
        // The room's background comes back with it; the one saved here is applied again.
        val background = response?.get("background")?.takeIf { it.isJsonPrimitive }?.asString
        // A non-empty background from the server replaces the stored one; applySelectedBackground
        // then runs even for a null response, using whatever is stored.
        if (!background.isNullOrEmpty()) {
            ePreferences.putString("selected_background_image", background)
        }
        applySelectedBackground()
        val latest = response?.get("latestRoomData")?.takeIf { it.isJsonPrimitive }?.asString
        // Without saved data, the canvas keeps only the background step.
        if (latest.isNullOrEmpty()) {
            Log.e("DrawTogetherActivity", "getOldData -> no saved room data")
            return
        }
        try {
            val gson = Gson()
            // The outer object is parsed first, then its "drawings" text is parsed as a list of
            // strings.
            val roomData = gson.fromJson<RoomLatestData>(latest, ItemType().type)
            val drawings: ArrayList<String> =
                gson.fromJson(roomData.drawings, StringListType().type) ?: ArrayList()
            for (entry in drawings) {
                // Strokes received from other devices were stored as JSON string literals.
                val json = if (entry.startsWith("\"")) gson.fromJson(entry, String::class.java) else entry
                val deviceDrawingData = gson.fromJson(json, DeviceDrawingDataModel::class.java)
                // The entry is kept in its stored form, so the next save writes it back the same
                // way.
                drawingPaths.add(entry)
                // Rebuilt at viewWidth by viewHeight and drawn right away by ReceivedStrokeTask on
                // the current thread, with its flag set to false.
                val path = buildPath(deviceDrawingData.drawingData, viewWidth, viewHeight)
                ReceivedStrokeTask(deviceDrawingData, this, false, path).run()
            }
            val stickers: ArrayList<StickerViewPosition> =
                gson.fromJson(roomData.sticker, ItemListType().type) ?: ArrayList()
            for (position in stickers) {
                // Saved sizes are pixels, so shouldFitSize is true.
                addSocketSticker(position, true)
            }
            // Posted, so the redraw runs after the stickers have been added in the current pass.
            binding.customDrawingView.post { binding.customDrawingView.refresh() }
        } catch (e: Exception) {
            // A parse failure stops the loops, and the strokes and stickers added before it stay
            // on screen.
            Log.e("DrawTogetherActivity", "getOldData -> ERROR = $e")
        }
    }

    /** Shows whether the home-screen widget follows the drawing (on the old and the new toolbar). */
    fun updateWidgetToggle(isEnabled: Boolean) {
        // A single drawable is chosen and applied to the widget buttons on both toolbars.
        val drawableId = if (isEnabled) R.drawable.ic_selected_base else R.drawable.bg_default_base
        binding.ivWidget.setBackgroundResource(drawableId)
        binding.ivWidgetNew.setBackgroundResource(drawableId)
    }

    /** Screen on/off receiver of the lock-screen feature (it opens this screen at screen-on). */
    private fun registerScreenReceiver() {
        // Same actions and priority as toggleShowOnLockScreen uses; the priority affects only
        // ordered broadcasts.
        val filter = IntentFilter()
        filter.addAction("android.intent.action.SCREEN_ON")
        filter.addAction("android.intent.action.SCREEN_OFF")
        filter.priority = 1000
        registerReceiver(screenReceiver, filter)
    }
}
