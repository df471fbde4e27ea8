package app.callbacks;

import java.util.ArrayList;

import app.drawing.model.StickerViewPosition;

/**
 * Subclassing keeps ArrayList<StickerViewPosition> available at runtime as the superclass type
 * argument.
 */
public final class ItemListType extends d9.a_2<ArrayList<StickerViewPosition>> {}
