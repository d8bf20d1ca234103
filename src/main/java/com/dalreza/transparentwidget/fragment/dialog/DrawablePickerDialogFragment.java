/*
 * Lets the user pick a style for one widget from a list whose labels come from drawable_keys, with
 * the entry at the same position in drawable_values. On a pick, the stored path is cut down to a
 * bare name and resolved to a drawable id in this package. That id is saved with
 * WidgetPreferences.setStyle, and the host gets onDrawableChosen and then refresh.
 */
package com.dalreza.transparentwidget.fragment.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import com.dalreza.transparentwidget.R;
import com.dalreza.transparentwidget.preferences.WidgetPreferences;

public class DrawablePickerDialogFragment extends BaseDialogFragment {
    public interface DrawableSelectionListener {
        void onDrawableChosen();
    }

    public DrawablePickerDialogFragment() {
    }

    public static BaseDialogFragment newInstance(int widgetId) {
        DrawablePickerDialogFragment fragment = new DrawablePickerDialogFragment();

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
        String[] drawables = n().getStringArray(R.array.drawable_values);

        return new AlertDialog.Builder(m())
            .setTitle(R.string.dialog_style_title)
            .setAdapter(ArrayAdapter.createFromResource(m(), R.array.drawable_keys, R.layout.item_style), (dialog, which) -> onDrawableSelected(drawables, dialog, which))
            .create();
    }

    private void onDrawableSelected(String[] drawableNames, DialogInterface dialogInterface, int i) {
        int widgetId = getWidgetId();
        String drawableName = drawableNames[i];
        // For "res/drawable/glass_blue.png" the last slash and last period cut out "glass_blue".
        // With no slash the name starts at index 0; with no period, substring throws
        // StringIndexOutOfBoundsException.
        int lastSlash = drawableName.lastIndexOf("/");
        int lastPeriod = drawableName.lastIndexOf(".");
        drawableName = drawableName.substring(lastSlash + 1, lastPeriod);
        Context context = m();
        String packageName = context.getPackageName();
        Resources resources = n();
        // getIdentifier returns 0 when no drawable of that name exists, and that 0 is what gets
        // stored.
        int resourceId = resources.getIdentifier(drawableName, "drawable", packageName);

        WidgetPreferences.setStyle(m(), widgetId, resourceId);

        callbacks.onDrawableChosen();
        callbacks.refresh();
    }
}
