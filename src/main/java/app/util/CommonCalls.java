/*
 * Static helpers with no state. Each forwards to a single call, so callers share one entry point.
 */
package app.util;

import org.json.JSONObject;

import emitter.SocketEmitter;
import socket.SocketHolder;

/**
 * Small helpers of the catalogue and upload callbacks: a StringBuilder started with a prefix, and
 * the socket emit of a JSON message (the same as emitter.SocketEmitter.emit).
 */
public final class CommonCalls {
    private CommonCalls() {
    }

    public static StringBuilder newBuilder(String prefix) {
        return new StringBuilder(prefix);
    }

    /**
     * The arguments pass to SocketEmitter.emit unchanged and in the same order.
     */
    public static void emitJson(JSONObject json, String message, SocketHolder holder, String event) {
        SocketEmitter.emit(json, message, holder, event);
    }
}
