package android.support.v4.app;

import android.app.FragmentTransaction;

/**
 * Stand-in for the support library's fragment transaction, under the shrunk name the app calls.
 * The work is handed on to the framework's android.app.FragmentTransaction.
 */
public class q {
    private final FragmentTransaction transaction;

    public q(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    /** Replaces what the container holds with the fragment, under that tag. */
    public q a(int containerId, g fragment, String tag) {
        transaction.replace(containerId, fragment, tag);
        return this;
    }

    /** Sets the transition; 4099 is the fade. */
    public q a(int transition) {
        transaction.setTransition(transition);
        return this;
    }

    /** Adds the transaction to the back stack under that name. */
    public q a(String name) {
        transaction.addToBackStack(name);
        return this;
    }

    /** Commits. */
    public int c() {
        return transaction.commit();
    }
}
