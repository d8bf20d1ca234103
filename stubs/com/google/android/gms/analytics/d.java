package com.google.android.gms.analytics;

import android.content.Context;

/**
 * Stand-in for the analytics library's entry point, under the shrunk name the app calls. No
 * analytics server exists here: it keeps its setting and makes trackers.
 */
public class d {
    private static d instance;

    private boolean setting;

    /** The one analytics object. */
    public static synchronized d a(Context context) {
        if (instance == null) {
            instance = new d();
        }
        return instance;
    }

    /** A setting it keeps. */
    public void a(boolean value) {
        setting = value;
    }

    /** A tracker for the configuration in that xml resource. */
    public h a(int configurationXmlRes) {
        return new h(configurationXmlRes);
    }
}
