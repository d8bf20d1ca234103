/*
 * Shows and edits the settings of one widget, whose id is kept in the fragment arguments under
 * ARG_WIDGET_ID. Tapping the style or open-app row asks the host, through FragmentCallbacks, to
 * display a picker dialog. onDrawableChosen and onAppChosen re-read WidgetPreferences into the
 * views. The touch switch writes straight to WidgetPreferences and asks the host to refresh; add
 * and cancel go to the host unchanged. callbacks is set in a(Context) and cleared in d(), and the
 * click handlers depend on it being set between those calls.
 */
package com.dalreza.transparentwidget.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.dalreza.transparentwidget.R;
import com.dalreza.transparentwidget.callbacks.FragmentCallbacks;
import com.dalreza.transparentwidget.fragment.dialog.AppPickerDialogFragment;
import com.dalreza.transparentwidget.fragment.dialog.BaseDialogFragment;
import com.dalreza.transparentwidget.fragment.dialog.DrawablePickerDialogFragment;
import com.dalreza.transparentwidget.preferences.WidgetPreferences;
import com.dalreza.transparentwidget.widget.CustomSwitch;

public class SettingsFragment extends ActionBarFragment implements AppPickerDialogFragment.AppSelectionListener, DrawablePickerDialogFragment.DrawableSelectionListener {
    /**
     * View references assigned in createContentView. refreshSettings writes into them, so it must
     * not run before the view has been created.
     */
    private TextView styleText;
    private TextView appText;
    private CustomSwitch touchSwitch;

    private FragmentCallbacks callbacks;

    public SettingsFragment() {
    }

    /**
     * The widget id goes into the Bundle from i() under ARG_WIDGET_ID, and getWidgetId reads it
     * back from the same key.
     */
    public static ActionBarFragment newInstance(int widgetId) {
        SettingsFragment fragment = new SettingsFragment();

        Bundle args = fragment.i();
        args.putInt("ARG_WIDGET_ID", widgetId);

        return fragment;
    }

    public int getWidgetId() {
        Bundle args = i();

        // Bundle.getInt yields 0 if ARG_WIDGET_ID was never put, for example when the public
        // constructor is used without newInstance.
        return args.getInt("ARG_WIDGET_ID");
    }

    @Override
    public boolean showsHomeAsUp() {
        return false;
    }

    @Override
    public boolean isTopLevel() {
        return true;
    }

    @Override
    protected int getTitleRes() {
        return R.string.app_name;
    }

    @Override
    protected boolean showsTitle() {
        return false;
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        View style = view.findViewById(R.id.setting_style);
        styleText = view.findViewById(R.id.setting_style_current);
        touchSwitch = view.findViewById(R.id.setting_enable_touch);
        View openApp = view.findViewById(R.id.setting_open_app);
        appText = view.findViewById(R.id.setting_open_app_current);
        View cancel = view.findViewById(R.id.settings_button_cancel);
        View confirm = view.findViewById(R.id.settings_button_add);

        style.setOnClickListener(this::onStyleClicked);
        // The switch is hidden on API 26 (O) and above and shown below it. Its listener is
        // attached either way.
        touchSwitch.setVisibility(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? View.GONE : View.VISIBLE);
        touchSwitch.setOnCheckedChangeListener(this::onTouchSwitchChanged);
        openApp.setOnClickListener(this::onOpenAppClicked);
        cancel.setOnClickListener(this::onCancelClicked);
        confirm.setOnClickListener(this::onAddClicked);

        return view;
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);

        // Called with animate false, so stored values appear without animation when the view is
        // first filled in.
        refreshSettings(false);
    }

    private void onOpenAppClicked(View v) {
        BaseDialogFragment fragment = AppPickerDialogFragment.newInstance(getWidgetId());

        callbacks.displayDialog(fragment);
    }

    private void onStyleClicked(View v) {
        BaseDialogFragment fragment = DrawablePickerDialogFragment.newInstance(getWidgetId());

        callbacks.displayDialog(fragment);
    }

    private void onAddClicked(View view) {
        callbacks.onAddClicked();
    }

    private void onCancelClicked(View view) {
        callbacks.onCancelClicked();
    }

    /**
     * The new value is saved first, so that refreshSettings and the host's refresh both read the
     * updated state.
     */
    private void onTouchSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        int widgetId = getWidgetId();

        WidgetPreferences.setTouchEnabled(m(), widgetId, isChecked);
        refreshSettings(true);
        callbacks.refresh();
    }

    /**
     * Reads the style name, touch flag and app name for the current widget id and copies them into
     * the views. animate only affects the switch.
     */
    private void refreshSettings(boolean animate) {
        int widgetId = getWidgetId();
        Context context = m();
        String currentStyle = WidgetPreferences.getStyleName(context, widgetId);
        boolean touchEnabled = WidgetPreferences.isTouchEnabled(context, widgetId);
        String currentApp = WidgetPreferences.getAppName(context, widgetId);
        int typeFace = Typeface.NORMAL;

        // A null app name means no app is set. The text then becomes R.string.none in italic;
        // otherwise the name shows in normal style.
        if (currentApp == null) {
            currentApp = a(R.string.none);
            typeFace = Typeface.ITALIC;
        }

        styleText.setText(currentStyle);
        // The last argument is false so this programmatic update does not call onTouchSwitchChanged
        // again and loop.
        touchSwitch.setChecked(touchEnabled, animate, false);
        appText.setText(currentApp);
        appText.setTypeface(null, typeFace);
    }

    @Override
    public void a(Context context) {
        super.a(context);

        // The cast throws ClassCastException if the context does not implement FragmentCallbacks.
        callbacks = (FragmentCallbacks)context;
    }

    @Override
    public void d() {
        // Cleared so that this fragment no longer holds the host once d() runs.
        callbacks = null;

        super.d();
    }

    @Override
    public void onDrawableChosen() {
        // Only the views are refreshed here. DrawablePickerDialogFragment calls callbacks.refresh
        // on the host itself, while onAppChosen below does it from this class.
        refreshSettings(true);
    }

    @Override
    public void onAppChosen() {
        refreshSettings(true);
        callbacks.refresh();
    }

}
