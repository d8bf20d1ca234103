/*
 * Builds one h on first use from the global_tracker XML resource and caches it in a static field,
 * so every caller of getTracker gets the same object. onCreate calls getTracker so it is built at
 * startup.
 */
package com.dalreza.transparentwidget.application;

import android.app.Application;

import com.dalreza.transparentwidget.R;
import com.dalreza.transparentwidget.analytics.StackTraceFormatter;
import com.google.android.gms.analytics.c;
import com.google.android.gms.analytics.d;
import com.google.android.gms.analytics.h;

public class CustomApplication extends Application {
    private static h tracker;

    /**
     * synchronized stops two threads from both seeing null and building two instances; later calls
     * only return the cached field.
     */
    public synchronized h getTracker() {
        if (tracker == null) {
            d ga = d.a(this);
            ga.a(false);
            tracker = ga.a(R.xml.global_tracker);
            tracker.b(true);

            Thread.UncaughtExceptionHandler originalHandler = Thread.getDefaultUncaughtExceptionHandler();
            if (originalHandler instanceof c) {
                ((c) originalHandler).a(new StackTraceFormatter());
            }

        }
        return tracker;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        getTracker();
    }
}
