package app.drawing.model

import android.graphics.Paint
import android.graphics.Path
import app.drawing.mode.DrawingMode

/**
 * Path and Paint are stored by reference, so later changes to them show here. The gradient flag and
 * colours are those the stroke was drawn with, so undo and redo rebuild the stroke's own message.
 */
data class UndoRedoDrawingDataModel(
    val path: Path,
    val paint: Paint,
    val stroke: Int,
    val mode: DrawingMode,
    val isGradientBrush: Boolean,
    val gradientStartColor: Int,
    val gradientEndColor: Int
)
