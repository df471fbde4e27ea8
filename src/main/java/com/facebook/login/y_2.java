package com.facebook.login;

import android.content.Context;

import com.facebook.b_2;

/** Hands out the single instance of the app's preference store b_2. */
public final class y_2 {
    private static b_2 instance;

    private y_2() {
    }

    public static synchronized b_2 c(Context context) {
        if (instance == null) {
            instance = new b_2(context);
        }
        return instance;
    }
}
