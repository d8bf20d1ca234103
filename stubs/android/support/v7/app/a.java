package android.support.v7.app;

import android.app.ActionBar;

/**
 * Stand-in for the support library's action bar, under the shrunk name the app calls. The work is
 * handed on to the framework's android.app.ActionBar.
 */
public class a {
    private final ActionBar actionBar;

    public a(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    /** Sets the title. */
    public void a(int titleRes) {
        actionBar.setTitle(titleRes);
    }

    /** Shows the title, or hides it. */
    public void a(boolean showTitle) {
        actionBar.setDisplayShowTitleEnabled(showTitle);
    }

    /** Shows Up, or hides it. */
    public void b(boolean showHomeAsUp) {
        actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }
}
