package app.callbacks

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import app.drawing.model.BrushColorModel
import app.drawing.model.DeviceDrawingDataModel as DeviceDrawingData
import app.drawing.model.StickerViewPosition
import app.listeners.StickerLayoutTouchListener
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.lanmefen.lockscreendrawing.lockscreendraw.MyApplication
import com.lanmefen.lockscreendrawing.lockscreendraw.R
import com.lanmefen.lockscreendrawing.lockscreendraw.activity.DrawTogetherActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * eventType decides the payload type: 0 and 1 expect DeviceDrawingData, 2 expects BrushColorModel,
 * and any other value expects a String sticker source. A mismatch throws ClassCastException at the
 * cast.
 */
class DrawingEventHandler(
    private val activity: DrawTogetherActivity,
    private val eventType: Int
) : (Any) -> Unit {

    override fun invoke(any: Any) {
        when (eventType) {
            0 -> {
                any as DeviceDrawingData
                // Each path is stored as its JSON string, not as the object.
                activity.drawingPaths.add(
                    Gson().toJson(
                        any
                    )
                )
            }
            1 -> {
                any as DeviceDrawingData
                activity.drawingPaths.add(
                    Gson().toJson(
                        any
                    )
                )
            }
            2 -> {
                any as BrushColorModel
                activity.binding.colorPickerButton.isSelected = false
                // A gradient also sets fillColor from endColor. A solid color leaves fillColor
                // unchanged.
                if (any.isGradient) {
                    activity.brushColor = any.startColor
                    activity.fillColor = any.endColor
                    activity.binding.drawingView.setGradientColors(
                        any.startColor,
                        any.endColor
                    )
                } else {
                    activity.brushColor =
                        any.startColor
                    activity.binding.drawingView.setBrushColor(
                        any.startColor
                    )
                }
            }
            else -> {
                any as String
                val stickerTag = "sticker" + System.currentTimeMillis()
                // This is string concatenation, so "+ 1" appends the digit. With childCount 2 the
                // id is stickerTag followed by "21".
                val sticker = stickerTag + activity.binding.stickerContainer.childCount + 1

                // Inflate the view for the sticker
                val stickerViewLayout =
                    LayoutInflater.from(activity).inflate(
                        R.layout.item_view_sticker,
                        null
                    )
                // Inflated without a parent, so the root's layout params are ignored and the
                // params passed to addView below apply.
                val frameLayout = stickerViewLayout as FrameLayout

                // Find and set up views in the layout
                val stickerImageView =
                    frameLayout.findViewById<ImageView>(R.id.ivSticker)!!
                val closeBtn =
                    frameLayout.findViewById<ImageView>(R.id.ivStickerDelete)!!
                val rotateImgBtn =
                    frameLayout.findViewById<ImageView>(R.id.ivStickerRotate)!!
                val stretchImgBtn =
                    frameLayout.findViewById<ImageView>(R.id.ivStickerStretch)!!

                // The source string is loaded asynchronously, so the image may appear after the
                // view is added.
                Glide.with(activity).load(any)
                    .into(stickerImageView)
                stickerViewLayout.tag = sticker

                // Set touch listener for the sticker
                frameLayout.setOnTouchListener(
                    StickerLayoutTouchListener(
                        activity,
                        sticker,
                        frameLayout
                    )
                )

                // The rotate (2) and stretch (3) handles, like the frame and close listeners, get
                // the full sticker id, so the end of a rotation or stretch finds this view.
                rotateImgBtn.setOnTouchListener(
                    StickerTouchListener(
                        activity,
                        frameLayout,
                        sticker,
                        2
                    )
                )

                stretchImgBtn.setOnTouchListener(
                    StickerTouchListener(
                        frameLayout,
                        activity,
                        sticker,
                        3
                    )
                )

                // Set click listener for the close button
                closeBtn.setOnClickListener(
                    StickerClickListener(
                        sticker,
                        activity,
                        1
                    )
                )

                // Add the sticker view to the layout
                activity.selectedStickerView = frameLayout
                // Every new sticker is a 100sdp square placed 50sdp from the container's top-left
                // corner.
                val width =
                    activity.resources.getDimension(com.intuit.sdp.R.dimen._100sdp).toInt()
                val height =
                    activity.resources.getDimension(com.intuit.sdp.R.dimen._100sdp).toInt()
                val layoutParams = FrameLayout.LayoutParams(width, height)
                layoutParams.topMargin =
                    activity.resources.getDimension(com.intuit.sdp.R.dimen._50sdp).toInt()
                layoutParams.leftMargin =
                    activity.resources.getDimension(com.intuit.sdp.R.dimen._50sdp).toInt()
                activity.binding.stickerContainer.addView(
                    frameLayout,
                    layoutParams
                )

                // Select the added sticker view
                activity.selectStickerView(sticker)


                // Fetch required properties
                val frameWidth = activity.binding.stickerContainer.width.toFloat()
                val frameHeight = activity.binding.stickerContainer.height.toFloat()
                // Density converts pixels to dp below; for example, 300 px at density 3.0 gives
                // 100 dp.
                val density = activity.resources.displayMetrics.density

                // Properties of the frameLayout
                val frameLayoutHeightDp = layoutParams.height / density
                val frameLayoutWidthDp = layoutParams.width / density
                // Margins are stored as fractions of the container size so they can be placed on
                // other screens. For example, 150 px in a 1080 px wide container gives about
                // 0.139. A container that is not laid out yet has size 0, and the ratio becomes
                // Infinity.
                val frameLayoutLeftMarginRatio =
                    layoutParams.leftMargin / frameWidth
                val frameLayoutTopMarginRatio =
                    layoutParams.topMargin / frameHeight

                // Properties of frameLayout
                val frameLayoutScaleX = frameLayout.scaleX
                val frameLayoutScaleY = frameLayout.scaleY
                val frameLayoutRotation = frameLayout.rotation

                // Properties of stickerImageView
                val stickerImageViewRatio = stickerImageView.scaleX

                // Device properties
                val screenHeight = activity.screenHeight
                val screenWidth = activity.screenWidth
                val containerHeight = activity.binding.stickerContainer.height
                val containerWidth = activity.binding.stickerContainer.width

                val stickerViewModel = StickerViewPosition(
                    sId = sticker,
                    sourceImage = any,
                    stickerLayoutHeightDp = frameLayoutHeightDp, // Height of the sticker view in dp
                    stickerLayoutWidthDp = frameLayoutWidthDp, // Width of the sticker view in dp
                    stickerLayoutLeftMarginRatio = frameLayoutLeftMarginRatio, // Left margin ratio of the frame layout
                    stickerLayoutTopMarginRatio = frameLayoutTopMarginRatio, // Top margin ratio of the sticker view
                    stickerLayoutScaleX = frameLayoutScaleX, // Scale factor of frame layout (X axis)
                    stickerLayoutScaleY = frameLayoutScaleY, // Scale factor of frame layout (Y axis)
                    stickerLayoutRotation = frameLayoutRotation, // Rotation of frame layout
                    stickerScaleMatrix = stickerImageViewRatio, // Scale factor of sticker image view
                    deviceWidth = screenHeight, // Width of the device
                    deviceHeight = screenWidth, // Height of the device
                    stickerLayoutWidth = containerHeight, // Width of frame layout
                    stickerLayoutHeight = containerWidth, // Height of frame layout
                    density = density, // Density of the device
                )

                // Add sticker positions to tracking lists
                activity.stickerViews.add(stickerViewModel)

                MyApplication.instance!!.undoActions.add("undo_redo_add_sticker")
                activity.undoStickerStack.add(stickerViewModel)

                // Launch the sticker sync on the IO dispatcher
                activity.lifecycleScope.launch(
                    Dispatchers.IO
                ) {
                    // Launched in lifecycleScope on the IO dispatcher, so the sync is cancelled if
                    // the activity is destroyed.
                    RoomSyncCoroutine(
                        activity,
                        stickerViewModel
                    , null).invokeSuspend(Unit)
                }

                Log.e(
                    "DrawTogetherActivity",
                    "addSticker --> stickerViewPositions = ${activity.stickerViews}"
                )
                // The picker is hidden only after the sticker has been added and selected.
                activity.binding.stickerPickerLayout.visibility = View.GONE
            }
        }
    }
}
