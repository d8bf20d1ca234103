/*
 * Base for screens that set up the bar before their content is built. The final a(...) passes the
 * subclass's getTitleRes, showsHomeAsUp and showsTitle values to the object that g() returns on
 * the cast result of m(). It then returns whatever createContentView builds.
 */
package com.dalreza.transparentwidget.fragment;

import android.os.Bundle;
import android.support.v4.app.g;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ActionBarFragment extends g {
    protected ActionBarFragment() {
        g(new Bundle());
    }

    @Override
    public final View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        android.support.v7.app.c activity = (android.support.v7.app.c) m();
        android.support.v7.app.a actionBar = activity.g();

        // When g() returns null, the three settings are skipped and the content view is still
        // built and returned.
        if (actionBar != null) {
            actionBar.a(getTitleRes());
            actionBar.b(showsHomeAsUp());
            actionBar.a(showsTitle());
        }

        return createContentView(inflater, container, savedInstanceState);
    }


    public abstract boolean showsHomeAsUp();
    public abstract boolean isTopLevel();

    protected abstract int getTitleRes();
    protected abstract boolean showsTitle();
    protected abstract View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);
}
