/*
 * Immutable holder of path, paint and source data. The fields are final, but the constructor
 * stores the Path, Paint and DrawingDataModel by reference, so changing those objects changes the
 * stored stroke.
 */
package common;

import android.graphics.Paint;
import android.graphics.Path;

import app.drawing.model.DrawingDataModel;

/**
 * One stroke received from another device: the rebuilt path, the paint it is drawn with and the
 * drawing data it came from (kept so a later undo message can find it).
 */
public final class PathHistoryEntry {
    public final Path first;
    public final Paint second;
    public final DrawingDataModel third;

    public PathHistoryEntry(Path path, Paint paint, DrawingDataModel drawingData) {
        this.first = path;
        this.second = paint;
        this.third = drawingData;
    }
}
