// Stand-in for the coroutine launcher: runs the block on its scope's executor, so the caller does not wait.
package androidx.lifecycle;

import java.util.concurrent.Executor;

import dispatch.CoroutineScope;

import kotlin.jvm.functions.Function2;

public final class LifecycleScopeKt {
    public static void launch(CoroutineScope scope, Executor context, int start, Function2 block, int mask) {
        scope.context.execute(() -> block.invoke(scope, null));
    }
}
