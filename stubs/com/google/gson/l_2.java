// Stand-in: the decompiled code uses Gson's com.google.gson.JsonPrimitive under this minified name (found as the
// values of an o_2 JSON object). It wraps a real JsonPrimitive and hands each member on to it.
package com.google.gson;

public final class l_2 {
    public final JsonPrimitive primitive;

    public l_2(JsonPrimitive primitive) {
        this.primitive = primitive;
    }

    /** JsonPrimitive.getAsBoolean */
    public boolean b() {
        return primitive.getAsBoolean();
    }

    /** JsonPrimitive.getAsString */
    public String c() {
        return primitive.getAsString();
    }

    @Override
    public String toString() {
        return primitive.toString();
    }
}
