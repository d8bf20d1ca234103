package android.support.v4.app;

import android.app.Fragment;
import android.app.FragmentManager;

/**
 * Stand-in for the support library's fragment manager, under a short name like its neighbours.
 * The work is handed on to the framework's android.app.FragmentManager.
 */
public class l {
    final FragmentManager manager;

    public l(FragmentManager manager) {
        this.manager = manager;
    }

    /** Begins a transaction. */
    public q a() {
        return new q(manager.beginTransaction());
    }

    /** The fragment under that tag, or null. */
    public Fragment a(String tag) {
        return manager.findFragmentByTag(tag);
    }

    /** Runs the pending transactions. */
    public boolean b() {
        return manager.executePendingTransactions();
    }
}
