package com.google.android.gms.analytics;

import android.util.Log;

/**
 * Stand-in for the analytics library's exception reporter, under the shrunk name the app calls.
 * It describes an uncaught exception with its parser, writes the description to Android's log as
 * the report, since no analytics server exists here, and hands the exception on to the handler it
 * wraps.
 */
public class c implements Thread.UncaughtExceptionHandler {
    static final String TAG = "Analytics";

    final Thread.UncaughtExceptionHandler previous;
    private b parser;

    c(Thread.UncaughtExceptionHandler previous) {
        this.previous = previous;
    }

    /** Sets the parser that describes the exceptions. */
    public void a(b parser) {
        this.parser = parser;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        String description = parser != null
                ? parser.a(thread.getName(), throwable)
                : thread.getName() + ": " + throwable.getMessage();
        Log.e(TAG, description);
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
