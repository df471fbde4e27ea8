package app.drawing.model

/**
 * Tag and stickerPath never change; size, position, transforms and screen metrics stay
 * reassignable.
 */
data class StickerViewPosition(
    val tag: String,
    val stickerPath: String,

    var height: Float,
    var width: Float,
    var x: Float,
    var y: Float,

    var scaleX: Float,
    var scaleY: Float,
    var rotation: Float,
    var stickerImgScaleX: Float,

    var screenHeight: Int,
    var screenWidth: Int,
    var parentHeight: Int,
    var parentWidth: Int,
    var density: Float
)
