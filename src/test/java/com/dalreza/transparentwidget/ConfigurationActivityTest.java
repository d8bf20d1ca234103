/*
 * Drives the widget settings screen under Robolectric. Each test binds two widgets to
 * TransparentWidgetProvider, starts the screen with a configure intent for one of them, taps its
 * setting rows, idles the main looper, picks rows in the dialog that shows, then checks the text
 * on screen, what WidgetPreferences holds for each widget id and the update broadcast that was
 * sent. The open-app dialog loads its apps on a paused background executor, so a test can look at
 * the dialog before and after the list fills in. The static helpers are shared with
 * TransparentWidgetProviderTest.
 */
package com.dalreza.transparentwidget;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.dalreza.transparentwidget.activity.ConfigurationActivity;
import com.dalreza.transparentwidget.fragment.SettingsFragment;
import com.dalreza.transparentwidget.fragment.dialog.DrawablePickerDialogFragment;
import com.dalreza.transparentwidget.preferences.WidgetPreferences;
import com.dalreza.transparentwidget.receiver.TransparentWidgetProvider;
import com.dalreza.transparentwidget.widget.CustomSwitch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ConfigurationActivityTest {
    /**
     * Two ids let a test show that a setting changes only its own widget's keys.
     */
    static final int WIDGET = 7;
    static final int OTHER_WIDGET = 8;

    /**
     * The context the tests read WidgetPreferences back through.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Binding runs again before each test, because Robolectric starts every test from a fresh
        // application.
        bindWidgets();
    }

    /** Binds two widgets of this provider, as a home screen does. */
    static void bindWidgets() {
        Context app = RuntimeEnvironment.getApplication();
        // The update broadcast that assertEveryWidgetRedraws checks must carry exactly these two
        // ids.
        for (int widgetId : new int[] {WIDGET, OTHER_WIDGET}) {
            shadowOf(AppWidgetManager.getInstance(app))
                    .bindAppWidgetId(widgetId, new ComponentName(app, TransparentWidgetProvider.class));
        }
    }

    /** Installs an app, with a launcher activity where it is launchable. */
    static void install(String packageName, String label, boolean launchable) {
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // The smallest PackageInfo the shadow package manager accepts; loadLabel returns
        // nonLocalizedLabel when it is set, so that string becomes the label the dialog shows and
        // setApp stores.
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        packages.installPackage(info);
        // A MAIN/LAUNCHER filter is what makes getLaunchIntentForPackage find the package, so a
        // package installed with launchable false is left out of the app list.
        if (launchable) {
            ComponentName main = new ComponentName(packageName, packageName + ".Main");
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            // The activity is registered first so the filter has an activity to attach to.
            packages.addActivityIfNotPresent(main);
            packages.addIntentFilterForActivity(main, filter);
        }
    }

    /** The settings screen, started as a home screen does for that new widget. */
    static ConfigurationActivity configure(int widgetId) {
        // setup runs create, start and resume, so the settings are already filled in when this
        // returns.
        return Robolectric.buildActivity(ConfigurationActivity.class,
                new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
                        .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)).setup().get();
    }

    /** Taps the view and returns the dialog that shows then. */
    static AlertDialog tap(Activity activity, int viewId) {
        // The click only queues the dialog fragment; idling the main looper runs that transaction,
        // so the dialog exists before it is fetched.
        activity.findViewById(viewId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The most recently shown dialog, so a tap that shows none returns an earlier dialog or
        // null.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Picks that row of the dialog's list. */
    static void pick(AlertDialog dialog, int row) {
        // Idling again lets the work that follows the pick, such as storing and broadcasting, run
        // before the caller asserts.
        shadowOf(dialog).clickOnItem(row);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static TextView text(Activity activity, int id) {
        return activity.findViewById(id);
    }

    private static boolean italic(TextView view) {
        // A null typeface counts as not italic; the exact match also rejects BOLD_ITALIC.
        return view.getTypeface() != null && view.getTypeface().getStyle() == Typeface.ITALIC;
    }

    /**
     * Only the last broadcast is checked. It must be ACTION_APPWIDGET_UPDATE aimed at the provider
     * and carry both bound ids, so a change to one widget redraws every widget.
     */
    private void assertEveryWidgetRedraws() {
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent update = sent.get(sent.size() - 1);
        assertEquals(AppWidgetManager.ACTION_APPWIDGET_UPDATE, update.getAction());
        assertEquals(TransparentWidgetProvider.class.getName(), update.getComponent().getClassName());
        int[] ids = update.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS);
        // Sorted so the check does not depend on the order the ids are listed in: 8, 7 becomes 7,
        // 8.
        Arrays.sort(ids);
        assertArrayEquals(new int[] {WIDGET, OTHER_WIDGET}, ids);
    }

    @Test
    public void newWidgetShowsTheFirstStyleAndNoApp() {
        ConfigurationActivity activity = configure(WIDGET);
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.fragment_container) instanceof SettingsFragment);
        // "Transparent" is the label of the first drawable_values entry, which getStyle returns
        // when nothing is stored.
        assertEquals("Transparent", text(activity, R.id.setting_style_current).getText().toString());
        assertEquals("None", text(activity, R.id.setting_open_app_current).getText().toString());
        assertTrue(italic(text(activity, R.id.setting_open_app_current)));
        // Filling the settings in calls no listener, so nothing is stored or redrawn.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().isEmpty());
    }

    @Test
    public void startWithoutWidgetIdFinishesWithoutResult() {
        // Started with no intent extras, so there is no widget id.
        Activity activity = Robolectric.buildActivity(ConfigurationActivity.class).setup().get();
        assertTrue(activity.isFinishing());
        // Any result other than RESULT_OK means the host should not keep the widget.
        assertNotEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void pickedStyleIsStoredAndShown() {
        ConfigurationActivity activity = configure(WIDGET);
        AlertDialog dialog = tap(activity, R.id.setting_style);
        // One row per style; row 1 is Dark.
        assertEquals(3, dialog.getListView().getAdapter().getCount());
        pick(dialog, 1);

        assertEquals("Dark", text(activity, R.id.setting_style_current).getText().toString());
        assertEquals(R.drawable.style_dark, WidgetPreferences.getStyle(app, WIDGET));
        // The other widget still falls back to the first style, so the pick touched only WIDGET's
        // key.
        assertEquals(R.drawable.style_transparent, WidgetPreferences.getStyle(app, OTHER_WIDGET));
        assertEveryWidgetRedraws();
    }

    @Test
    public void appDialogLoadsLaunchableAppsSortedAndPickOrNoneIsStored() {
        // The paused executor holds the app-loading task until runAll, which is what lets the
        // dialog be checked while it is still loading.
        PausedExecutorService background = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(background);
        install("org.example.bravo", "Bravo", true);
        install("org.example.alpha", "Alpha", true);
        // Installed without a launcher activity, so it must not appear in the list.
        install("org.example.service", "Service", false);
        ConfigurationActivity activity = configure(WIDGET);

        AlertDialog dialog = tap(activity, R.id.setting_open_app);
        ListAdapter adapter = dialog.getListView().getAdapter();
        // While loading, the list has a single row with no app_label view, so no app rows have
        // been added yet.
        assertEquals(1, adapter.getCount());
        assertNull(adapter.getView(0, null, dialog.getListView()).findViewById(R.id.app_label));

        // runAll finishes the background load; idling then delivers its result on the main thread.
        background.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, dialog.getListView());
            assertNotNull(((ImageView) row.findViewById(R.id.app_icon)).getDrawable());
            labels.add(((TextView) row.findViewById(R.id.app_label)).getText().toString());
        }
        // Rows are sorted by label. "Transparent Widget" is the app under test, which has its own
        // launcher activity.
        assertEquals(List.of("Alpha", "Bravo", "Transparent Widget"), labels);

        // After sorting, row 1 is Bravo.
        pick(dialog, 1);
        assertEquals("Bravo", text(activity, R.id.setting_open_app_current).getText().toString());
        assertFalse(italic(text(activity, R.id.setting_open_app_current)));
        assertEquals("org.example.bravo", WidgetPreferences.getAppPackage(app, WIDGET));
        assertEveryWidgetRedraws();

        // The negative button of the reopened dialog clears the choice: None shows in italics and
        // no package is stored.
        tap(activity, R.id.setting_open_app).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("None", text(activity, R.id.setting_open_app_current).getText().toString());
        assertTrue(italic(text(activity, R.id.setting_open_app_current)));
        assertNull(WidgetPreferences.getAppPackage(app, WIDGET));
    }

    @Test
    public void appDialogClosedBeforeAppsLoadDoesNotCrash() {
        PausedExecutorService background = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(background);
        install("org.example.alpha", "Alpha", true);
        ConfigurationActivity activity = configure(WIDGET);

        // Dismissed while the load is still paused, so the fragment is gone before any result
        // arrives.
        tap(activity, R.id.setting_open_app).dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getFragmentManager().findFragmentByTag("TAG_CURRENT_DIALOG"));

        // Delivering the result after the dialog is gone must neither crash nor store an app.
        background.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(WidgetPreferences.getAppPackage(app, WIDGET));
    }

    @Test
    public void touchSwitchIsStored() {
        ConfigurationActivity activity = configure(WIDGET);
        CustomSwitch touch = activity.findViewById(R.id.setting_enable_touch);
        // On at first, because isTouchEnabled defaults to true when nothing is stored.
        assertTrue(touch.isChecked());

        // performClick toggles the switch and fires its listener, which stores the value and
        // broadcasts the update.
        touch.performClick();
        assertFalse(WidgetPreferences.isTouchEnabled(app, WIDGET));
        assertEveryWidgetRedraws();
        touch.performClick();
        assertTrue(WidgetPreferences.isTouchEnabled(app, WIDGET));
    }

    @Test
    public void addReturnsTheWidgetIdAndCancelReturnsNothing() {
        ConfigurationActivity added = configure(WIDGET);
        added.findViewById(R.id.settings_button_add).performClick();
        assertTrue(added.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(added).getResultCode());
        // The default 0 cannot match WIDGET (7), so a missing extra fails the check.
        assertEquals(WIDGET, shadowOf(added).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));

        // A second screen for the same widget, this time closed with cancel.
        ConfigurationActivity cancelled = configure(WIDGET);
        cancelled.findViewById(R.id.settings_button_cancel).performClick();
        assertTrue(cancelled.isFinishing());
        assertNotEquals(Activity.RESULT_OK, shadowOf(cancelled).getResultCode());
    }

    @Test
    public void secondDialogIsDroppedWhileOneShows() {
        ConfigurationActivity activity = configure(WIDGET);
        tap(activity, R.id.setting_style);
        // The second tap comes while the first dialog is still showing under TAG_CURRENT_DIALOG.
        tap(activity, R.id.setting_open_app);

        // Only the style dialog was shown; the open-app tap added none.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertTrue(activity.getFragmentManager().findFragmentByTag("TAG_CURRENT_DIALOG")
                instanceof DrawablePickerDialogFragment);
    }
}
