// Stand-in: androidx.datastore internal, used only by the dead app/support DataStore classes (Message).
package app.support;

public abstract class Message {
}
