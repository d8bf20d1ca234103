/*
 * Turns a thread name and a throwable into one message string: the thread name, then the
 * throwable's full printed stack trace.
 */
package com.dalreza.transparentwidget.analytics;

import com.google.android.gms.analytics.b;

import java.io.PrintWriter;
import java.io.StringWriter;

public class StackTraceFormatter implements b {
    /**
     * Whatever printStackTrace writes goes into an in-memory buffer, so the whole trace comes back
     * as one String.
     */
    private static String stackTraceToString(Throwable throwable) {
        StringWriter errorAsString = new StringWriter();
        PrintWriter printWriter = new PrintWriter(errorAsString, true);
        throwable.printStackTrace(printWriter);
        return errorAsString.getBuffer().toString();
    }

    @Override
    public String a(String threadName, Throwable throwable) {
        return "Thread: " + threadName + ", exception: " + stackTraceToString(throwable);
    }
}
