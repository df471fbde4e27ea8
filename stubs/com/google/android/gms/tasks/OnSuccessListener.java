// Stand-in for Google Play services Tasks: a minimal task whose listeners run on the main looper.
package com.google.android.gms.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
