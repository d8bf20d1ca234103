package com.google.android.gms.analytics;

/**
 * Stand-in for the analytics library's exception parser, under the shrunk name the app calls:
 * describes an uncaught exception for the report.
 */
public interface b {
    String a(String threadName, Throwable throwable);
}
