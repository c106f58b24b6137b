// Stand-in for a coroutine scope: the executor that its coroutines run on.
package dispatch;

import java.util.concurrent.Executor;

public final class CoroutineScope {
    public final Executor context;

    CoroutineScope(Executor context) {
        this.context = context;
    }
}
