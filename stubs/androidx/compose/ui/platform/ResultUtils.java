// Stand-in for the runtime's result check: a result that is a Throwable is a failure, thrown here.
package androidx.compose.ui.platform;

public final class ResultUtils {
    public static void throwOnFailure(Object result) {
        if (result instanceof Throwable) {
            throw ResultUtils.<RuntimeException>sneakyThrow((Throwable) result);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
