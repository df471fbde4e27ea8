/*
 * Captures ArrayList<StickerViewPosition> so that Gson can deserialise the generic list.
 */
package app.callbacks;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import app.drawing.model.StickerViewPosition;

public final class ItemListType extends TypeToken<ArrayList<StickerViewPosition>> {}
