/*
 * Bundles a drawing's path commands with the brush color, stroke width, mode and gradient colors.
 */
package app.drawing.model

import app.drawing.mode.DrawingMode

data class DrawingDataModel(
    val commands: List<DrawingPathCommandModel> = emptyList(),  // Default to empty list
    val color: Int,
    val strokeWidth: Int,
    val drawingMode: DrawingMode,
    val isGradientColor: Boolean,
    val gradientStartColor: Int,
    val gradientEndColor: Int
)
