package logging;

import android.util.Log;

/**
 * Writes an object's text to Android's log.
 */
public final class Logger {
    public static void log(Object message) {
        // Tests read entries back by the tag "Logger", and a null message logs as "null".
        Log.i("Logger", String.valueOf(message));
    }
}
