package com.dalreza.transparentwidget.receiver;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.dalreza.transparentwidget.R;
import com.dalreza.transparentwidget.preferences.WidgetPreferences;

/**
 * Draws each widget with its own style; a tap opens its chosen app when touch is on.
 */
public class TransparentWidgetProvider extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int widgetId : appWidgetIds) {
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget);
            views.setImageViewResource(R.id.widget_image, WidgetPreferences.getStyle(context, widgetId));

            // No tap where touch is off, no app is chosen, or the app is gone: a null tap also
            // clears the one an earlier update left on the host's view.
            PendingIntent tap = null;
            String app = WidgetPreferences.getAppPackage(context, widgetId);
            if (WidgetPreferences.isTouchEnabled(context, widgetId) && app != null) {
                Intent launch = context.getPackageManager().getLaunchIntentForPackage(app);
                if (launch != null) {
                    tap = PendingIntent.getActivity(context, widgetId, launch, PendingIntent.FLAG_IMMUTABLE);
                }
            }
            views.setOnClickPendingIntent(R.id.widget_image, tap);
            appWidgetManager.updateAppWidget(widgetId, views);
        }
    }
}
