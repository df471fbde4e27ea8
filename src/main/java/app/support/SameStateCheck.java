package app.support;

import com.google.gson.internal.n_2;

import continuation.Continuation;
import core.Unit;
import functions.Function2;
import suspension.SuspendLambda;

/**
 * This returns true only when the receiver is the very same instance as expected. When expected is
 * a DrawTogetherBinding or a DrawingPath, it is always false.
 */
public final class SameStateCheck extends SuspendLambda implements Function2 {
    public final State expected;
    public Object receiver;

    public SameStateCheck(State state, Continuation continuation) {
        super(2, continuation);
        this.expected = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call gets a fresh instance holding the same expected state, so the receiver is
        // never shared between checks.
        SameStateCheck conf = new SameStateCheck(expected, continuation);
        conf.receiver = obj;
        return conf;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        State state = (State) obj;
        Continuation continuation = (Continuation) obj2;
        return ((SameStateCheck) create(state, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        n_2.n0(obj);
        State state = (State) receiver;
        State state2 = expected;
        // This compares references with ==, not equals.
        return !(state2 instanceof DrawTogetherBinding) && !(state2 instanceof DrawingPath) && state == state2;
    }
}
