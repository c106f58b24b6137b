// Stand-in for the coroutine runtime's SuspendLambda: the base of the tracking service's lambdas.
package continuations;

import base.Unit;

import coroutines.Continuation;

public abstract class SuspendLambda implements Continuation<Unit> {
    public SuspendLambda(int arity, Continuation<?> completion) {
    }

    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        throw new UnsupportedOperationException("create has not been overridden");
    }

    public abstract Object invokeSuspend(Object result);
}
