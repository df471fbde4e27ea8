package app.drawing.model

import android.graphics.drawable.GradientDrawable

/**
 * When isGradient is false, endColor plays no part in the colour.
 */
data class BrushColorModel(
    val isGradient: Boolean,  // Multi or single color
    val startColor: Int,       // Start color for gradient or single color
    val endColor: Int,         // End color for gradient
    val gradientDrawable: GradientDrawable? = null
)
