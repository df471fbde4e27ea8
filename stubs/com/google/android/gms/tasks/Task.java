// Stand-in for Google Play services Tasks: a minimal task whose listeners run on the main looper.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the abstract Play services Task, this stub is concrete and lacks getResult, isComplete
 * and isCanceled.
 */
public class Task<T> {
    private boolean complete;
    private T result;
    private Exception exception;
    private final List<Runnable> pending = new ArrayList<>();

    public boolean isSuccessful() { return complete && exception == null; }

    public Exception getException() { return exception; }

    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        return whenDone(() -> { if (exception == null) listener.onSuccess(result); });
    }

    public Task<T> addOnFailureListener(OnFailureListener listener) {
        return whenDone(() -> { if (exception != null) listener.onFailure(exception); });
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        return whenDone(() -> listener.onComplete(this));
    }

    synchronized boolean finish(T value, Exception error) {
        if (complete) return false;
        complete = true;
        result = value;
        exception = error;
        for (Runnable r : pending) post(r);
        pending.clear();
        return true;
    }

    private synchronized Task<T> whenDone(Runnable r) {
        if (complete) post(r); else pending.add(r);
        return this;
    }

    private static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }
}
