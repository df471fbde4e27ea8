// Stand-in: minified name of com.bumptech.glide.RequestBuilder (new m_2(glide, requestManager, resourceClass,
// context); w = load(String), u = into(ImageView)). It hands on to the real RequestBuilder of the wrapped
// RequestManager: requestManager.as(resourceClass).
package com.bumptech.glide;

import android.content.Context;
import android.widget.ImageView;

public final class m_2<T> {
    private RequestBuilder<T> builder;

    public m_2(Glide glide, o_2 requestManager, Class<T> resourceClass, Context context) {
        this.builder = requestManager.manager.as(resourceClass);
    }

    /** RequestBuilder.load(String) */
    public m_2<T> w(String model) {
        builder = builder.load(model);
        return this;
    }

    /** RequestBuilder.into(ImageView) */
    public void u(ImageView view) {
        builder.into(view);
    }
}
