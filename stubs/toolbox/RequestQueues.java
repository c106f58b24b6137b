// Stand-in for the request-queue library's factory of queues.
package toolbox;

import android.content.Context;

import volley.RequestQueue;

public final class RequestQueues {
    public static RequestQueue newQueue(Context context) {
        // The context is ignored here, while Volley uses it for its disk cache.
        return new RequestQueue();
    }
}
