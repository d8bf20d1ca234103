/*
 * Offers a list of installed apps for one widget and stores the choice in WidgetPreferences.
 * c(...) starts a background task that fetches and sorts the apps into an AppListAdapter, and
 * returns the AlertDialog built on that adapter straight away. Picking a row saves that app, and
 * the None button saves null. Either way the host is then notified through onAppChosen on the
 * callbacks kept by BaseDialogFragment.
 */
package com.dalreza.transparentwidget.fragment.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;

import com.dalreza.transparentwidget.R;
import com.dalreza.transparentwidget.adapter.AppListAdapter;
import com.dalreza.transparentwidget.preferences.WidgetPreferences;
import com.dalreza.transparentwidget.util.AppUtils;

import java.util.Collections;
import java.util.List;

public class AppPickerDialogFragment extends BaseDialogFragment {
    public interface AppSelectionListener {
        void onAppChosen();
    }

    public AppPickerDialogFragment() {
    }

    public static AppPickerDialogFragment newInstance(int widgetId) {
        AppPickerDialogFragment fragment = new AppPickerDialogFragment();

        Bundle args = fragment.i();
        args.putInt("ARG_WIDGET_ID", widgetId);

        return fragment;
    }

    public int getWidgetId() {
        Bundle args = i();

        return args.getInt("ARG_WIDGET_ID");
    }

    @Override
    public Dialog c(Bundle savedInstanceState) {
        final AppListAdapter adapter = new AppListAdapter(m());
        final Context context = m().getApplicationContext();

        // Apps load in the background; the dialog opens at once with a loading row that the apps
        // replace when onPostExecute runs.
        new AsyncTask<Void, Void, List<ApplicationInfo>>() {
            // Orders apps by label using String.compareTo, which is case-sensitive: "Zoo" sorts
            // before "apple" because uppercase letters have lower char values.
            private int compareLabels(PackageManager pm, ApplicationInfo lhs, ApplicationInfo rhs) {
                CharSequence lhsLabel = lhs.loadLabel(pm);
                CharSequence rhsLabel = rhs.loadLabel(pm);

                return lhsLabel.toString().compareTo(rhsLabel.toString());
            }

            @Override
            protected List<ApplicationInfo> doInBackground(Void... voids) {
                PackageManager pm = context.getPackageManager();
                List<ApplicationInfo> apps = AppUtils.getInstalledApps(context);

                // Sorting happens in doInBackground, and each comparison loads both labels again
                // from the PackageManager.
                Collections.sort(apps, (lhs, rhs) -> compareLabels(pm, lhs, rhs));

                return apps;
            }

            @Override
            protected void onPostExecute(List<ApplicationInfo> apps) {
                // Hands the sorted list to the same adapter instance the dialog was built with.
                adapter.setApps(apps);
            }
        }.execute();

        return new AlertDialog.Builder(m())
                .setTitle(R.string.choose_app)
                .setAdapter(adapter, (dialog, which) -> onAppSelected(adapter, dialog, which))
                .setNegativeButton(R.string.none, (dialog, which) -> onClearSelected(dialog, which))
                .create();
    }

    private void onAppSelected(AppListAdapter adapter, DialogInterface dialog, int i) {
        Context context = m();
        int widgetId = getWidgetId();
        // The clicked position i is looked up in the adapter to get the ApplicationInfo that is
        // saved for this widget.
        ApplicationInfo info = adapter.getAppInfo(i);

        WidgetPreferences.setApp(context, widgetId, info);

        callbacks.onAppChosen();
    }

    private void onClearSelected(DialogInterface dialog, int which) {
        Context context = m();
        int widgetId = getWidgetId();

        // Passing null clears the stored app, which SettingsFragment then shows as R.string.none
        // in italics.
        WidgetPreferences.setApp(context, widgetId, null);

        callbacks.onAppChosen();
    }
}
