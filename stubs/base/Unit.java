// Stand-in for the coroutine runtime's Unit: the one value that a finished lambda returns.
package base;

public final class Unit {
    public static final Unit INSTANCE = new Unit();

    private Unit() {
    }
}
