package android.support.v4.app;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

/**
 * Stand-in for the support library's dialog fragment, under the shrunk name the app calls. The
 * work is handed on to the framework's android.app.DialogFragment.
 */
public class f extends android.app.DialogFragment {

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

    /** Attach. */
    public void a(Context context) {
    }

    /** Detach. */
    public void d() {
    }

    /** Builds the dialog. */
    public Dialog c(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    /** Shows the dialog under that tag. */
    public void a(l manager, String tag) {
        show(manager.manager, tag);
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
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return c(savedInstanceState);
    }
}
