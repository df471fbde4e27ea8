/*
 * Pairs a sticker's position with a tag and the device it belongs to.
 */
package app.drawing.model

data class DeviceStickerPosition(
    val tag: String,
    val deviceId: String,
    val stickerViewPosition: StickerViewPosition
)
