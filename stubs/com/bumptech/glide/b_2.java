// Stand-in: the decompiled code reaches com.bumptech.glide.Glide under this minified name: b(context) =
// Glide.getRetriever(context), whose b(context) = RequestManagerRetriever.get(context) (= Glide.with(context)),
// handed on as com.bumptech.glide.o_2.
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.RequestManagerRetriever;

public final class b_2 {
    /** RequestManagerRetriever as callers reach it. */
    public static final class Retriever {
        public final RequestManagerRetriever retriever;

        public Retriever(RequestManagerRetriever retriever) {
            this.retriever = retriever;
        }

        /** RequestManagerRetriever.get(Context) */
        public o_2 b(Context context) {
            return new o_2(retriever.get(context), context);
        }
    }

    private b_2() {
    }

    /** Glide.getRetriever(Context) */
    public static Retriever b(Context context) {
        return new Retriever(Glide.get(context).getRequestManagerRetriever());
    }
}
