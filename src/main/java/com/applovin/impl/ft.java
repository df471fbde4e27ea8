package com.applovin.impl;

import android.util.Log;

import com.lanmefen.lockscreendrawing.lockscreendraw.activity.DrawTogetherActivity;

import org.json.JSONObject;

/**
 * Applies a message sent to the whole room (receiveMessagePerRoom). "uploadedBackgroundUrl"
 * carries the background another device uploaded: it becomes this device's background too.
 */
public final class ft implements Runnable {
    public final String type;
    public final String data;
    public final DrawTogetherActivity activity;
    public final JSONObject message;

    public ft(String type, String data, DrawTogetherActivity activity, JSONObject message) {
        this.type = type;
        this.data = data;
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        Log.e("DrawTogetherActivity", "RECEIVE_MESSAGE_PER_ROOM -> type = " + type + ", data = " + data);
        if ("uploadedBackgroundUrl".equals(type)) {
            // The sender has applied its background already.
            if (activity.deviceId != null && activity.deviceId.equals(message.optString("deviceId"))) {
                return;
            }
            activity.ePreferences.c("selected_background_image", data);
            activity.setBackGround2();
        }
    }
}
