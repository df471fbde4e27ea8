// Stand-in: the decompiled code uses Gson (com.google.gson.Gson) under this minified name; each member hands on to
// a real Gson instance.
package com.google.gson;

import typetoken.a_2;

public final class j_2 {
    private final Gson gson = new Gson();

    /** Gson.toJson(Object) */
    public String h(Object src) {
        return gson.toJson(src);
    }

    /** Gson.fromJson(String, Class) (arguments swapped, as the callers pass them) */
    public <T> T b(Class<T> classOfT, String json) {
        return gson.fromJson(json, classOfT);
    }

    /** Gson.fromJson(String, TypeToken) */
    public <T> T c(String json, a_2<T> typeOfT) {
        return gson.fromJson(json, typeOfT.b);
    }
}
