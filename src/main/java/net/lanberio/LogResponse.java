/*
 * Holds the nextRequestWaitMillis value from a log response, read by parse from a JSON body.
 * Equality and hashing depend only on that number.
 */
package net.lanberio;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.BufferedReader;
import java.io.IOException;

public final class LogResponse {

    public final long nextRequestWaitMillis;

    public LogResponse(long nextRequestWaitMillis) {
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    /**
     * Reads a {@link LogResponse} from a JSON response.
     */

    public static LogResponse parse(BufferedReader reader) throws IOException {
        JsonReader jsonReader = new JsonReader(reader);
        try {
            // The body must be a JSON object. Keys before nextRequestWaitMillis are skipped, and
            // parsing stops at its first occurrence.
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                if (jsonReader.nextName().equals("nextRequestWaitMillis")) {
                    // Both string and number forms are accepted: "1500" and 1500 each give 1500. A
                    // non-numeric string throws NumberFormatException.
                    if (jsonReader.peek() == JsonToken.STRING) {
                        return new LogResponse(Long.parseLong(jsonReader.nextString()));
                    } else {
                        return new LogResponse(jsonReader.nextLong());
                    }
                } else {
                    jsonReader.skipValue();
                }
            }
            // Reached when the object ends without the key, for example the empty object {}.
            throw new IOException("Response is missing nextRequestWaitMillis field.");
        } finally {
            // JsonReader.close also closes the underlying reader, so the caller's reader is closed
            // on every exit, normal or exceptional.
            jsonReader.close();
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LogResponse) {
            LogResponse that = (LogResponse) o;
            return this.nextRequestWaitMillis == that.nextRequestWaitMillis;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1000003 * 1;
        // Folds the high 32 bits into the low ones; the compound assignment then narrows the long
        // to int implicitly.
        h ^= (nextRequestWaitMillis >>> 32) ^ nextRequestWaitMillis;
        return h;
    }

    @Override
    public String toString() {
        return "LogResponse{" + "nextRequestWaitMillis=" + nextRequestWaitMillis + "}";
    }
}
