package app.drawing.model

import android.graphics.Paint
import android.graphics.Path
import app.drawing.mode.DrawingMode

/**
 * Path and Paint are stored by reference, so later changes to them show here.
 */
data class UndoRedoDrawingDataModel(
    val path: Path,
    val paint: Paint,
    val stroke: Int,
    val mode: DrawingMode
)
