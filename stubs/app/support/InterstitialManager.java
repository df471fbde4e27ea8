// Stand-in: androidx.datastore internal, used only by the dead app/support DataStore classes (Message.Update); unrelated to the app's ad classes.
package app.support;

public final class InterstitialManager extends Message {
    public Object actor;
}
