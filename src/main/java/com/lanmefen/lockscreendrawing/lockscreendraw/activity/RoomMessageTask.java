/*
 * Logs every room-wide message with its type and data. For an uploadedBackgroundUrl message it
 * stores the data under selected_background_image and then calls applySelectedBackground, in that
 * order. The stored value is therefore in place when the activity applies its selected background.
 */
package com.lanmefen.lockscreendrawing.lockscreendraw.activity;

import android.util.Log;

import org.json.JSONObject;

/**
 * Applies a message sent to the whole room (receiveMessagePerRoom). "uploadedBackgroundUrl"
 * carries the background another device uploaded: it becomes this device's background too.
 */
public final class RoomMessageTask implements Runnable {
    public final String type;
    public final String data;
    public final DrawTogetherActivity activity;

    public RoomMessageTask(String type, String data, DrawTogetherActivity activity, JSONObject message) {
        this.type = type;
        this.data = data;
        this.activity = activity;
    }

    @Override
    public void run() {
        Log.e("DrawTogetherActivity", "RECEIVE_MESSAGE_PER_ROOM -> type = " + type + ", data = " + data);
        // The literal is on the left of equals, so a null type is only logged.
        if ("uploadedBackgroundUrl".equals(type)) {
            activity.ePreferences.putString("selected_background_image", data);
            activity.applySelectedBackground();
        }
    }
}
