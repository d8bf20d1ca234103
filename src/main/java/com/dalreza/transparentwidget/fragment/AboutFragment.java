/*
 * A secondary screen with the about title, an up arrow and a visible title. It inflates the about
 * layout and fills in its version line.
 */
package com.dalreza.transparentwidget.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalreza.transparentwidget.R;

public class AboutFragment extends ActionBarFragment {
    public static ActionBarFragment newInstance() {
        return new AboutFragment();
    }

    @Override
    public boolean showsHomeAsUp() {
        return true;
    }

    @Override
    public boolean isTopLevel() {
        return false;
    }

    @Override
    protected int getTitleRes() {
        return R.string.about;
    }

    @Override
    protected boolean showsTitle() {
        return true;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_about, container, false);
        TextView version = view.findViewById(R.id.about_version);

        // The version text is fixed here as "1.11.0" and passed to a(...) along with the
        // about_version_s resource, so changing it means editing this literal.
        version.setText(a(R.string.about_version_s, "1.11.0"));

        return view;
    }
}
