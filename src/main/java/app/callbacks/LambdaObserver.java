/*
 * Adapts a Kotlin one-argument function into an androidx.lifecycle Observer, so a function can be
 * passed where an Observer is required. The function fixed at construction receives every changed
 * value. Because equals and hashCode go through that function, an adapter built later over the
 * same function is equal to the first and hashes the same. The kind number only selects a switch
 * branch, and every branch in every method behaves identically.
 */
package app.callbacks;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

/**
 * Every kind behaves the same. onChanged forwards the value to the callback, and equality and hash depend
 * only on the callback.
 */
public final class LambdaObserver implements Observer<Object>, FunctionAdapter {
    /**
     * Set once in the constructor and used by onChanged, equals and hashCode.
     */
    public final Function1 callback;
    /**
     * Kept only for the switches; kind 0 has no constructor case and falls to the default branch.
     */
    public final int kind;

    public LambdaObserver(int kind, Function1 itemCallback) {
        this.kind = kind;
        // Every branch stores itemCallback, so any int, including 0 or a negative, is accepted.
        switch (kind) {
            case 1:
                this.callback = itemCallback;
                return;
            case 2:
                this.callback = itemCallback;
                return;
            case 3:
                this.callback = itemCallback;
                return;
            case 4:
                this.callback = itemCallback;
                return;
            case 5:
                this.callback = itemCallback;
                return;
            case 6:
                this.callback = itemCallback;
                return;
            case 7:
                this.callback = itemCallback;
                return;
            case 8:
                this.callback = itemCallback;
                return;
            default:
                this.callback = itemCallback;
                return;
        }
    }

    /** The wrapped function, which equals and hashCode compare by. */
    @Override
    public final Function getFunctionDelegate() {
        return this.callback;
    }

    @Override
    public final void onChanged(Object obj) {
        // The value is passed on unchanged, null included, and the callback's return value is
        // discarded.
        switch (this.kind) {
            case 0:
                this.callback.invoke(obj);
                return;
            case 1:
                this.callback.invoke(obj);
                return;
            case 2:
                this.callback.invoke(obj);
                return;
            case 3:
                this.callback.invoke(obj);
                return;
            case 4:
                this.callback.invoke(obj);
                return;
            case 5:
                this.callback.invoke(obj);
                return;
            case 6:
                this.callback.invoke(obj);
                return;
            case 7:
                this.callback.invoke(obj);
                return;
            default:
                this.callback.invoke(obj);
                return;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        switch (this.kind) {
            case 0:
                // An argument that is both an Observer and a FunctionAdapter is cast to
                // LambdaObserver and compared by callback with Intrinsics.areEqual, which treats
                // two null callbacks as equal; anything else is unequal.
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    return Intrinsics.areEqual(this.callback, ((LambdaObserver) ((FunctionAdapter) obj)).callback);
                }
                return false;
            case 1:
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    return Intrinsics.areEqual(this.callback, ((LambdaObserver) ((FunctionAdapter) obj)).callback);
                }
                return false;
            case 2:
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    return Intrinsics.areEqual(this.callback, ((LambdaObserver) ((FunctionAdapter) obj)).callback);
                }
                return false;
            case 3:
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    return Intrinsics.areEqual(this.callback, ((LambdaObserver) ((FunctionAdapter) obj)).callback);
                }
                return false;
            case 4:
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    return Intrinsics.areEqual(this.callback, ((LambdaObserver) ((FunctionAdapter) obj)).callback);
                }
                return false;
            case 5:
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    return Intrinsics.areEqual(this.callback, ((LambdaObserver) ((FunctionAdapter) obj)).callback);
                }
                return false;
            case 6:
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    return Intrinsics.areEqual(this.callback, ((LambdaObserver) ((FunctionAdapter) obj)).callback);
                }
                return false;
            case 7:
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    return Intrinsics.areEqual(this.callback, ((LambdaObserver) ((FunctionAdapter) obj)).callback);
                }
                return false;
            default:
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    return Intrinsics.areEqual(this.callback, ((LambdaObserver) ((FunctionAdapter) obj)).callback);
                }
                return false;
        }
    }

    @Override
    public final int hashCode() {
        switch (this.kind) {
            case 0:
                // Equal callbacks give equal hashes, matching equals.
                return this.callback.hashCode();
            case 1:
                return this.callback.hashCode();
            case 2:
                return this.callback.hashCode();
            case 3:
                return this.callback.hashCode();
            case 4:
                return this.callback.hashCode();
            case 5:
                return this.callback.hashCode();
            case 6:
                return this.callback.hashCode();
            case 7:
                return this.callback.hashCode();
            default:
                return this.callback.hashCode();
        }
    }
}
