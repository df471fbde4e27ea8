// Stand-in: the decompiled code uses Gson's com.google.gson.JsonObject under this minified name: field b (the
// members map), d(name, value) = addProperty. JsonObject is final, so this class keeps the members itself (nested
// objects as o_2, primitives as l_2, arrays and nulls as Gson's JsonArray/JsonNull) and is read and written by Gson
// (and Retrofit's Gson converter) through the adapter below, which hands on to Gson's JsonObject.
package com.google.gson;

import java.io.IOException;
import java.util.Map;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.internal.Streams;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

@JsonAdapter(o_2.Adapter.class)
public final class o_2 {
    public final com.google.gson.internal.l_2<String, Object> b = new com.google.gson.internal.l_2<>();

    /** JsonObject.addProperty(String, String) */
    public void d(String property, String value) {
        b.put(property, value == null ? JsonNull.INSTANCE : new l_2(new JsonPrimitive(value)));
    }

    /** The same text as JsonObject.toString(). */
    @Override
    public String toString() {
        return toTree(this).toString();
    }

    static JsonElement toTree(Object value) {
        if (value == null) {
            return JsonNull.INSTANCE;
        }
        if (value instanceof o_2) {
            JsonObject object = new JsonObject();
            for (Map.Entry<String, Object> entry : ((o_2) value).b.entrySet()) {
                object.add(entry.getKey(), toTree(entry.getValue()));
            }
            return object;
        }
        if (value instanceof l_2) {
            return ((l_2) value).primitive;
        }
        return (JsonElement) value;
    }

    static Object fromTree(JsonElement element) {
        if (element.isJsonObject()) {
            o_2 object = new o_2();
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                object.b.put(entry.getKey(), fromTree(entry.getValue()));
            }
            return object;
        }
        if (element.isJsonPrimitive()) {
            return new l_2(element.getAsJsonPrimitive());
        }
        return element;
    }

    public static final class Adapter extends TypeAdapter<o_2> {
        @Override
        public void write(JsonWriter out, o_2 value) throws IOException {
            Streams.write(toTree(value), out);
        }

        @Override
        public o_2 read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            JsonElement tree = Streams.parse(in);
            if (!tree.isJsonObject()) {
                throw new JsonSyntaxException("Expected a JSON object but was " + tree);
            }
            return (o_2) fromTree(tree);
        }
    }
}
