/*
 * Checks the widgets themselves after setting them up on the settings screen.
 * ShadowAppWidgetManager holds the view last applied for each id, so a test can read which
 * drawable its ImageView was made from and which app a click on it starts. Turning touch off or
 * clearing the app must remove the tap only for that widget.
 */
package com.dalreza.transparentwidget;

import static com.dalreza.transparentwidget.ConfigurationActivityTest.OTHER_WIDGET;
import static com.dalreza.transparentwidget.ConfigurationActivityTest.WIDGET;
import static com.dalreza.transparentwidget.ConfigurationActivityTest.bindWidgets;
import static com.dalreza.transparentwidget.ConfigurationActivityTest.configure;
import static com.dalreza.transparentwidget.ConfigurationActivityTest.install;
import static com.dalreza.transparentwidget.ConfigurationActivityTest.pick;
import static com.dalreza.transparentwidget.ConfigurationActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import com.dalreza.transparentwidget.activity.ConfigurationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class TransparentWidgetProviderTest {
    /**
     * The shadow inflates the RemoteViews that onUpdate applies into a real view for each widget
     * id.
     */
    private final ShadowAppWidgetManager widgets =
            shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
    /**
     * One paused executor for every load, drained by choose.
     */
    private final PausedExecutorService background = new PausedExecutorService();

    /** On the settings screen of that widget: picks the style and the app at those rows. */
    private ConfigurationActivity choose(int widgetId, int styleRow, int appRow) {
        // The style is picked before the app; each pick stores its value and broadcasts a redraw
        // of every widget.
        ConfigurationActivity settings = configure(widgetId);
        pick(tap(settings, R.id.setting_style), styleRow);
        AlertDialog apps = tap(settings, R.id.setting_open_app);
        // The app list must be loaded before a row can be picked.
        background.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        pick(apps, appRow);
        return settings;
    }

    /** Taps the widget and returns the app it started, or null. */
    private String tapWidget(int widgetId) {
        // Clicking the inflated view fires the PendingIntent that onUpdate set, which starts the
        // app's launch activity.
        widgets.getViewFor(widgetId).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // With no tap set, as when touch is off or no app is chosen, nothing is started and this
        // returns null.
        return started == null ? null : started.getComponent().getPackageName();
    }

    private int style(int widgetId) {
        ImageView view = (ImageView) widgets.getViewFor(widgetId);
        // getCreatedFromResId is the resource id the drawable was loaded from, compared against
        // the style drawables.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void eachWidgetDrawsItsOwnStyleAndOpensItsOwnApp() {
        // The executor must be swapped in before any settings screen starts loading apps.
        ShadowPausedAsyncTask.overrideExecutor(background);
        install("org.example.alpha", "Alpha", true);
        install("org.example.bravo", "Bravo", true);
        // There is no @Before here, so the widgets are bound by hand after the apps are installed.
        bindWidgets();

        // Style row 1 is Dark; app row 0 is Alpha, because the list is sorted Alpha, Bravo,
        // Transparent Widget.
        choose(WIDGET, 1, 0);
        // Style row 2 is Light and app row 1 is Bravo; the screen is kept so its touch switch can
        // be used below.
        Activity other = choose(OTHER_WIDGET, 2, 1);
        assertEquals(R.drawable.style_dark, style(WIDGET));
        assertEquals(R.drawable.style_light, style(OTHER_WIDGET));
        assertEquals("org.example.alpha", tapWidget(WIDGET));
        assertEquals("org.example.bravo", tapWidget(OTHER_WIDGET));

        // Turns touch off for OTHER_WIDGET only; idling lets the redraw apply a view with no tap.
        other.findViewById(R.id.setting_enable_touch).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(tapWidget(OTHER_WIDGET));
        // WIDGET keeps its tap, so the switch changed only the other widget's setting.
        assertEquals("org.example.alpha", tapWidget(WIDGET));

        ConfigurationActivity settings = configure(WIDGET);
        // The negative button in the open-app dialog clears WIDGET's app, so its tap is removed on
        // the next redraw.
        tap(settings, R.id.setting_open_app).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(tapWidget(WIDGET));
    }
}
