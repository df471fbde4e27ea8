/*
 * Besides two renaming properties, restoreSticker picks which snapshot to apply. It pushes that
 * snapshot to the room through the activity as a DeviceStickerPosition stamped with this device's
 * id, then saves it locally.
 */
package com.lanmefen.lockscreendrawing.lockscreendraw.activity

import app.drawing.model.DeviceStickerPosition
import app.drawing.model.StickerViewPosition
import com.lanmefen.lockscreendrawing.lockscreendraw.MyApplication

/*
 * The drawing screen's names for state the application keeps.
 */

/** The loaded interstitial the drawing screen shows before leaving. */
val MyApplication.interstitialAd
    get() = resumeAdCallback

/** Banner unit of the drawing screen. */
val MyApplication.bannerAdId: String?
    get() = bannerAdIdDrawScreen

/**
 * Puts the sticker with the snapshot's tag back into a snapshot's state (adding it again when it
 * was removed) and sends that state to the other devices of the room. Undo hands the snapshot it
 * undoes, the last of undoStickerStack: the sticker goes back to the snapshot before it with the
 * same tag. Redo hands the snapshot it redoes, which is applied as it is.
 */
fun MyApplication.restoreSticker(activity: DrawTogetherActivity, position: StickerViewPosition) {
    val stack = activity.undoStickerStack
    // Matching is by identity, so only the exact snapshot object on top of the stack counts as an
    // undo. Example: with the stack [A tag 1, B tag 2, C tag 1] and position C, A is restored. A C
    // with no earlier tag-1 snapshot is applied as it is.
    val target = if (stack.isNotEmpty() && stack.last() === position) {
        stack.dropLast(1).lastOrNull { it.tag == position.tag } ?: position
    } else {
        position
    }
    activity.addOrUpdateSocketSticker(
        DeviceStickerPosition(target.tag, activity.deviceId, target)
    )
    saveSticker(activity, target)
}
