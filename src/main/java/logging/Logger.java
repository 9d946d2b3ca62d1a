/*
 * A thin wrapper over android.util.Log with a fixed tag. isDebugEnabled lets a caller skip
 * building a message when the tag is not loggable at DEBUG level.
 */
package logging;

import android.util.Log;

/**
 * Writes debug messages to the Android log under one tag.
 */
public class Logger {
    public final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public boolean isDebugEnabled() {
        return Log.isLoggable(tag, Log.DEBUG);
    }

    public void debug(String message, Throwable throwable) {
        Log.d(tag, message, throwable);
    }
}
