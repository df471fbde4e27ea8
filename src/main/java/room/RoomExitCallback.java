/*
 * Single-method listener that is given the device's new room code after it leaves its room.
 */
package room;

/**
 * Told when the device has left its room and has a new room of its own.
 */
public interface RoomExitCallback {
    void onRoomExited(String newRoomCode);
}
