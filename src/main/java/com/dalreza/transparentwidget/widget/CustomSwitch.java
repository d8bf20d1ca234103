/*
 * A Switch that keeps its own copy of the checked-change listener, so setChecked(checked, animate,
 * notify) can detach it, change state, snap the thumb and put it back.
 */
package com.dalreza.transparentwidget.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

/**
 * A switch whose state can be set without its thumb animation and without calling its
 * checked-change listener.
 */
public class CustomSwitch extends Switch {
    /**
     * The copy to restore after a silent change; it is updated on every call to the override
     * below, null included.
     */
    private OnCheckedChangeListener listener;

    public CustomSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
        super.setOnCheckedChangeListener(listener);
    }

    public void setChecked(boolean checked, boolean animate, boolean notify) {
        if (!notify) {
            // Detaching first means the plain setChecked below fires nothing; the listener is put
            // back at the end whatever the animate flag.
            super.setOnCheckedChangeListener(null);
        }
        setChecked(checked);
        if (!animate) {
            // Moves the thumb drawable straight to its final state, skipping the animation
            // setChecked would start.
            jumpDrawablesToCurrentState();
        }
        if (!notify) {
            super.setOnCheckedChangeListener(listener);
        }
    }
}
