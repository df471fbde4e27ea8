// Stand-in: androidx.datastore internal, used only by the dead app/support DataStore classes (State.Final).
package app.support;

public final class DrawingPath extends State {
    public final Throwable finalException;

    public DrawingPath(Throwable finalException) {
        this.finalException = finalException;
    }
}
