// Stand-in: minified name of com.bumptech.glide.RequestManager (fields b = its Glide, c = its Context). It wraps the
// real RequestManager, which com.bumptech.glide.m_2 hands requests on to.
package com.bumptech.glide;

import android.content.Context;

public final class o_2 {
    public final RequestManager manager;
    public final Glide b;
    public final Context c;

    public o_2(RequestManager manager, Context context) {
        this.manager = manager;
        this.b = Glide.get(context);
        this.c = context;
    }
}
