// Stand-in for the coroutine runtime's Continuation: only the type that the lambdas pass on.
package coroutines;

public interface Continuation<T> {
}
