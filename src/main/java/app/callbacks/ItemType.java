/*
 * Gson type token for deserialising a single RoomLatestData object.
 */
package app.callbacks;

import com.google.gson.reflect.TypeToken;

import app.drawing.model.RoomLatestData;

public final class ItemType extends TypeToken<RoomLatestData> {}
