// Stand-in: the decompiled code calls kotlin.io.ByteStreamsKt.copyTo(InputStream, OutputStream, bufferSize) under
// this name; it hands on to it.
package app.base;

import java.io.InputStream;
import java.io.OutputStream;

import kotlin.io.ByteStreamsKt;

public final class StreamUtils {
    private StreamUtils() {
    }

    public static long copyTo(InputStream in, OutputStream out, int bufferSize) {
        return ByteStreamsKt.copyTo(in, out, bufferSize);
    }
}
