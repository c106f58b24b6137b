// Stand-in for the request-queue library's log message formatting.
package volley;

import java.util.Locale;

public final class LogFormat {
    public static String format(String format, Object... args) {
        return String.format(Locale.US, format, args);
    }
}
