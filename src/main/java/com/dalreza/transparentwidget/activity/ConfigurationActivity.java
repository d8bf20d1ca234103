/*
 * Widget setup screen: it takes the widget id from the launching intent and shows a settings
 * section built for that id. It ends either with an OK result that carries the id or with no
 * result. Selections from the picker dialogs are passed on to the current section, and refresh()
 * asks the provider to redraw its widgets.
 */
package com.dalreza.transparentwidget.activity;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import com.dalreza.transparentwidget.R;
import com.dalreza.transparentwidget.callbacks.FragmentCallbacks;
import com.dalreza.transparentwidget.fragment.ActionBarFragment;
import com.dalreza.transparentwidget.fragment.SettingsFragment;
import com.dalreza.transparentwidget.fragment.dialog.AppPickerDialogFragment;
import com.dalreza.transparentwidget.fragment.dialog.DrawablePickerDialogFragment;
import com.dalreza.transparentwidget.receiver.TransparentWidgetProvider;

public class ConfigurationActivity extends BaseActivity implements FragmentCallbacks {

  /**
   * This stays INVALID_APPWIDGET_ID when the launching intent carries no widget id.
   */
  private int widgetId = AppWidgetManager.INVALID_APPWIDGET_ID;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Passing null instead of savedInstanceState means no saved state is restored, so each launch
    // starts from a fresh settings section.
    super.onCreate(null);
    Intent intent = getIntent();
    Bundle extras = intent.getExtras();
    if (extras != null) {
      widgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
    }
    // This also covers intents without extras. No result is set, so the host treats the setup as
    // cancelled.
    if (widgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
      // finish() does not stop this method, so the layout and the settings section below are still
      // set up, using the invalid id.
      this.onCancelClicked();
    }
    setContentView(R.layout.activity_configuration);
    showConfigSection();
  }

  @Override
  public void onAddClicked() {
    Intent result = new Intent();
    // The host reads the same widget id back from the result to learn which widget finished setup
    // with RESULT_OK.
    result.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
    setResult(RESULT_OK, result);
    finish();
  }

  @Override
  public void onCancelClicked() {
    finish();
  }

  @Override
  public void refresh() {
    Intent intent = new Intent(this, TransparentWidgetProvider.class);
    intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
    // Every id placed for this provider is collected, not just widgetId, so the broadcast redraws
    // all of its widgets.
    int[] ids = AppWidgetManager.getInstance(getApplication())
        .getAppWidgetIds(new ComponentName(getApplication(), TransparentWidgetProvider.class));
    intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
    sendBroadcast(intent);
  }

  @Override
  public void onDrawableChosen() {
    ActionBarFragment currentSection = getCurrentSection();
    // If the current section does not implement the listener, or no section is found, the
    // selection is ignored.
    if (currentSection instanceof DrawablePickerDialogFragment.DrawableSelectionListener) {
      ((DrawablePickerDialogFragment.DrawableSelectionListener) currentSection).onDrawableChosen();
    }
  }

  @Override
  public void onAppChosen() {
    ActionBarFragment currentSection = getCurrentSection();
    if (currentSection instanceof AppPickerDialogFragment.AppSelectionListener) {
      ((AppPickerDialogFragment.AppSelectionListener) currentSection).onAppChosen();
    }
  }

  private void showConfigSection() {
    // The section receives widgetId, which may still be the invalid id when the intent had none.
    displaySection(SettingsFragment.newInstance(widgetId));
  }
}
