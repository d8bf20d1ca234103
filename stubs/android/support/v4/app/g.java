package android.support.v4.app;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the support library's fragment, under the shrunk name the app calls. The work is
 * handed on to the framework's android.app.Fragment, whose callbacks call the short-named ones.
 */
public class g extends android.app.Fragment {

    /** Sets the arguments. */
    public void g(Bundle args) {
        setArguments(args);
    }

    /** The arguments. */
    public final Bundle i() {
        return getArguments();
    }

    /** The host activity, as a Context. */
    public final Context m() {
        return getActivity();
    }

    public final Resources n() {
        return getResources();
    }

    public final String a(int resId) {
        return getString(resId);
    }

    public final String a(int resId, Object... formatArgs) {
        return getString(resId, formatArgs);
    }

    /** Asks for the options menu. */
    public final void d(boolean hasMenu) {
        setHasOptionsMenu(hasMenu);
    }

    /** Attach. */
    public void a(Context context) {
    }

    /** Detach. */
    public void d() {
    }

    /** Create. */
    public void a(Bundle savedInstanceState) {
    }

    /** Makes the view. */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** The view is made. */
    public void a(View view, Bundle savedInstanceState) {
    }

    /** The options menu. */
    public void a(Menu menu, MenuInflater inflater) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        a(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        d();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        a(view, savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        a(menu, inflater);
    }
}
