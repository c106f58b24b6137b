// Stand-in for the coroutine runtime's three-argument function type.
package functions;

public interface Function3 {
    Object invoke(Object p1, Object p2, Object p3);
}
