package android.support.v7.app;

import android.app.ActionBar;
import android.app.Activity;
import android.support.v4.app.l;

/**
 * Stand-in for the support library's activity, under the shrunk name the app calls. The work is
 * handed on to the framework's android.app.Activity.
 */
public class c extends Activity {

    /** Its fragment manager. */
    public l f() {
        return new l(getFragmentManager());
    }

    /** Its action bar, or null where the window has none. */
    public a g() {
        ActionBar actionBar = getActionBar();
        return actionBar != null ? new a(actionBar) : null;
    }

    /** Back pops the fragment back stack first, as the support library's activity does. */
    @Override
    public void onBackPressed() {
        if (!getFragmentManager().popBackStackImmediate()) {
            super.onBackPressed();
        }
    }
}
