// Stand-in: androidx.datastore internal, used only by the dead app/support DataStore classes (the store's State).
package app.support;

public abstract class State {
}
