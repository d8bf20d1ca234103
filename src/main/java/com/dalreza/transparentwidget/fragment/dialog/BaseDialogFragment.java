/*
 * Shared base for picker dialogs. It keeps the host, cast to FragmentCallbacks, in callbacks from
 * a(Context) until d() clears it, and subclasses use it to report choices.
 */
package com.dalreza.transparentwidget.fragment.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.f;

import com.dalreza.transparentwidget.callbacks.FragmentCallbacks;

public abstract class BaseDialogFragment extends f {
    protected FragmentCallbacks callbacks;

    protected BaseDialogFragment() {
        g(new Bundle());
    }

    @Override
    public void a(Context context) {
        super.a(context);

        callbacks = (FragmentCallbacks)context;
    }

    @Override
    public void d() {
        callbacks = null;

        super.d();
    }
}
