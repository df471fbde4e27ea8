/*
 * Static helper that turns a JSON object into text and hands it to the socket holder under an
 * event name; the holder then logs and sends it.
 */
package emitter;

import socket.SocketHolder;

/**
 * Sends a JSON object over the app's socket as text: holder.emit(event, json.toString()).
 */
public final class SocketEmitter {
    private SocketEmitter() {
    }

    /**
     * @param json    the payload, sent as its JSON text
     * @param message text of the caller's null check for json.toString(); only used in the error
     * @param holder  the socket holder to send through
     * @param event   the socket event name
     */
    public static void emit(org.json.JSONObject json, String message, SocketHolder holder, String event) {
        String text = json.toString();
        // A null text fails here with the caller's message and never reaches the socket.
        if (text == null) {
            throw new NullPointerException(message);
        }
        holder.emit(event, text);
    }
}
