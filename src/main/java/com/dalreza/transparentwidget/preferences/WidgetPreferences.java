package com.dalreza.transparentwidget.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;

import com.dalreza.transparentwidget.R;

/**
 * Each widget's settings, one set of keys for each widget id.
 */
public final class WidgetPreferences {
    private static final String PREFERENCES_NAME = "widget_preferences";
    private static final String KEY_STYLE = "style_";
    private static final String KEY_TOUCH_ENABLED = "touch_enabled_";
    private static final String KEY_APP_PACKAGE = "app_package_";
    private static final String KEY_APP_NAME = "app_name_";

    private WidgetPreferences() {
    }

    private static SharedPreferences get(Context context) {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static void setStyle(Context context, int widgetId, int drawableResId) {
        get(context).edit().putInt(KEY_STYLE + widgetId, drawableResId).apply();
    }

    /**
     * The drawable the widget draws: the first entry of drawable_values where none is stored.
     */
    public static int getStyle(Context context, int widgetId) {
        TypedArray values = context.getResources().obtainTypedArray(R.array.drawable_values);
        int first = values.getResourceId(0, 0);
        values.recycle();
        return get(context).getInt(KEY_STYLE + widgetId, first);
    }

    /**
     * The drawable_keys entry at the index of the drawable_values entry that names the style, or
     * null where none does.
     */
    public static String getStyleName(Context context, int widgetId) {
        int style = getStyle(context, widgetId);
        Resources resources = context.getResources();
        String[] keys = resources.getStringArray(R.array.drawable_keys);
        TypedArray values = resources.obtainTypedArray(R.array.drawable_values);
        String name = null;
        for (int i = 0; i < values.length() && name == null; i++) {
            if (values.getResourceId(i, 0) == style) {
                name = keys[i];
            }
        }
        values.recycle();
        return name;
    }

    public static void setTouchEnabled(Context context, int widgetId, boolean enabled) {
        get(context).edit().putBoolean(KEY_TOUCH_ENABLED + widgetId, enabled).apply();
    }

    /**
     * On where nothing is stored: from Android O the switch is hidden and the setting can't change.
     */
    public static boolean isTouchEnabled(Context context, int widgetId) {
        return get(context).getBoolean(KEY_TOUCH_ENABLED + widgetId, true);
    }

    /**
     * Stores the app's package and label; null removes both.
     */
    public static void setApp(Context context, int widgetId, ApplicationInfo app) {
        SharedPreferences.Editor editor = get(context).edit();
        if (app == null) {
            editor.remove(KEY_APP_PACKAGE + widgetId).remove(KEY_APP_NAME + widgetId);
        } else {
            String label = app.loadLabel(context.getPackageManager()).toString();
            editor.putString(KEY_APP_PACKAGE + widgetId, app.packageName)
                    .putString(KEY_APP_NAME + widgetId, label);
        }
        editor.apply();
    }

    /** The chosen app's label, or null. */
    public static String getAppName(Context context, int widgetId) {
        return get(context).getString(KEY_APP_NAME + widgetId, null);
    }

    /** The chosen app's package, or null. */
    public static String getAppPackage(Context context, int widgetId) {
        return get(context).getString(KEY_APP_PACKAGE + widgetId, null);
    }
}
