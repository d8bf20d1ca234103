package com.google.android.gms.analytics;

/**
 * Stand-in for the analytics library's tracker, under the shrunk name the app calls. It reports
 * uncaught exceptions through c, to Android's log, since no analytics server exists here.
 */
public class h {
    private final int configurationXmlRes;

    h(int configurationXmlRes) {
        this.configurationXmlRes = configurationXmlRes;
    }

    /**
     * Turns exception reporting on by installing a c around the default uncaught-exception handler
     * there was, or off by putting that handler back.
     */
    public void b(boolean reportExceptions) {
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        if (reportExceptions && !(current instanceof c)) {
            Thread.setDefaultUncaughtExceptionHandler(new c(current));
        } else if (!reportExceptions && current instanceof c) {
            Thread.setDefaultUncaughtExceptionHandler(((c) current).previous);
        }
    }
}
