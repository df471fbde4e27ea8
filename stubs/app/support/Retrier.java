// Stand-in: androidx.datastore internal, used only by the dead app/support DataStore classes (SingleProcessDataStore).
package app.support;

public abstract class Retrier {
    public abstract Object retry(Object value, kotlin.coroutines.Continuation<Object> continuation);
}
