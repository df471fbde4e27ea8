/*
 * Enum of the five brush types the drawing screen switches between.
 */
package app.drawing.mode;

/**
 * Brush types of the drawing screen. The order is fixed: the canvas and the toolbar switch on the
 * ordinal (0 brush, 1 eraser, 2 blur, 3 neon, 4 shadow), and strokes carry the name on the wire.
 */
public enum DrawingMode {
    BRUSH,
    ERASER,
    BLUR,
    NEON,
    SHADOW
}
