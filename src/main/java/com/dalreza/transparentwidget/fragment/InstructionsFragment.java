/*
 * A top-level screen with no up arrow and a hidden app-name title. It inflates the instructions
 * layout and adds the instructions menu items.
 */
package com.dalreza.transparentwidget.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalreza.transparentwidget.R;

public class InstructionsFragment extends ActionBarFragment {
    public static InstructionsFragment newInstance() {
        return new InstructionsFragment();
    }

    @Override
    public void a(Bundle savedState) {
        super.a(savedState);
        d(true);
    }

    @Override
    public void a(Menu menu, MenuInflater inflater) {
        // Items from R.menu.instructions are inflated into the menu before the superclass handler
        // receives the same menu.
        inflater.inflate(R.menu.instructions, menu);
        super.a(menu, inflater);
    }

    @Override
    public boolean showsHomeAsUp() {
        return false;
    }

    @Override
    public boolean isTopLevel() {
        // Returning true marks this as a top-level screen, unlike AboutFragment, which returns
        // false.
        return true;
    }

    @Override
    protected int getTitleRes() {
        return R.string.app_name;
    }

    @Override
    protected boolean showsTitle() {
        return false;
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_instructions, container, false);
    }
}
