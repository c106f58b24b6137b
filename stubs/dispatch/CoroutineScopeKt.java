// Stand-in for the coroutine scope factory.
package dispatch;

import java.util.concurrent.Executor;

public final class CoroutineScopeKt {
    public static CoroutineScope CoroutineScope(Executor context) {
        return new CoroutineScope(context);
    }
}
