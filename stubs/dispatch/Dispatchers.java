// Stand-in for the coroutine dispatchers: IO is a pool of background threads.
package dispatch;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class Dispatchers {
    public static final Executor IO = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "DefaultDispatcher-IO");
        thread.setDaemon(true);
        return thread;
    });
}
