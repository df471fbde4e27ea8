// Stand-in: the decompiled code names androidx.activity.result.ActivityResultCallback under this name (onResult of
// the launcher's output). Its implementers read an activity result as app.result.ResultData, which a real
// ActivityResult is not, so this is the one-method interface itself: register it with a lambda that hands the
// output on, e.g. { callback.onResult(ResultData(it)) } for StartActivityForResult, { callback.onResult(it) } for
// GetContent.
package app.result;

public interface ResultCallback {
    void onResult(Object result);
}
