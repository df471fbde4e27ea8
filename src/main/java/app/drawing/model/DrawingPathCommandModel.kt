package app.drawing.model

/**
 * Every field has a default, so a no-argument constructor also exists.
 */
data class DrawingPathCommandModel(
    val type: String = "",  // Default empty string for command type
    val x: Float = 0f,           // Default to 0f for x coordinate
    val y: Float = 0f            // Default to 0f for y coordinate
)
