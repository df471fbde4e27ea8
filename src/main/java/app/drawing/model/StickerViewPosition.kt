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
) {
    companion object {
        /**
         * A newly added sticker described by its layout: size in dp, left/top margins as fractions
         * of the sticker frame (stickerLayoutWidth/-Height hold the frame's height and width, in
         * the parentHeight/parentWidth order). x and y are stored in frame pixels like every
         * other position, so receivers can rescale them by the frame size.
         */
        operator fun invoke(
            sId: String,
            sourceImage: String,
            stickerLayoutHeightDp: Float,
            stickerLayoutWidthDp: Float,
            stickerLayoutLeftMarginRatio: Float,
            stickerLayoutTopMarginRatio: Float,
            stickerLayoutScaleX: Float,
            stickerLayoutScaleY: Float,
            stickerLayoutRotation: Float,
            stickerScaleMatrix: Float,
            deviceWidth: Int,
            deviceHeight: Int,
            stickerLayoutWidth: Int,
            stickerLayoutHeight: Int,
            density: Float
        ): StickerViewPosition = StickerViewPosition(
            sId,
            sourceImage,
            stickerLayoutHeightDp,
            stickerLayoutWidthDp,
            stickerLayoutLeftMarginRatio * stickerLayoutHeight,
            stickerLayoutTopMarginRatio * stickerLayoutWidth,
            stickerLayoutScaleX,
            stickerLayoutScaleY,
            stickerLayoutRotation,
            stickerScaleMatrix,
            deviceWidth,
            deviceHeight,
            stickerLayoutWidth,
            stickerLayoutHeight,
            density
        )
    }
}
