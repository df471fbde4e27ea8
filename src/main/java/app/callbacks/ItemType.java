package app.callbacks;

import app.drawing.model.RoomLatestData;

/**
 * Subclassing keeps RoomLatestData available at runtime as the superclass type argument.
 */
public final class ItemType extends d9.a_2<RoomLatestData> {}
