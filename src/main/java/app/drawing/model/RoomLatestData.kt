/*
 * Immutable pair that keeps a drawings string and a sticker string together.
 */
package app.drawing.model

data class RoomLatestData(

    val drawings: String,
    val sticker: String
)
