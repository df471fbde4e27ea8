package app.drawing.model

/**
 * Ties one complete drawing, commands included, to a single device ID.
 */
data class DeviceDrawingDataModel(
    val deviceId: String,  // Device ID
    val drawingData: DrawingDataModel  // Full drawing data including all commands
)
