package com.dalreza.transparentwidget.adapter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalreza.transparentwidget.R;

import java.util.List;

/**
 * List adapter that shows a single loading row until setApps supplies installed apps. After that
 * it shows one row per app, with the icon and label loaded from the PackageManager at bind time.
 */
public class AppListAdapter extends BaseAdapter {

  private final Context context;
  /**
   * A null list means still loading. A list set here, even an empty one, replaces the loading row.
   */
  private List<ApplicationInfo> apps;

  public AppListAdapter(Context context) {
    this.context = context;
  }

  public ApplicationInfo getAppInfo(int position) {
    // The loading row has no app behind it, so it maps to null.
    return apps != null ? apps.get(position) : null;
  }

  public void setApps(List<ApplicationInfo> apps) {
    this.apps = apps;
    notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    // While loading there is exactly one row, the loading row. An empty list gives zero rows.
    return apps != null ? apps.size() : 1;
  }

  @Override
  public Object getItem(int position) {
    return getAppInfo(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public int getItemViewType(int position) {
    // Type 0 is the loading row and type 1 an app row. Every row has the same type at any moment,
    // because the choice depends only on whether apps is set.
    return apps != null ? 1 : 0;
  }

  @Override
  public int getViewTypeCount() {
    // Both types are declared, so a recycled view is only handed back for rows of its own type,
    // and the loading layout is never bound as an app row.
    return 2;
  }

  @Override
  public View getView(int position, View view, ViewGroup parent) {
    int itemViewType = getItemViewType(position);
    if (view == null) {
      LayoutInflater inflater = LayoutInflater.from(context);
      switch (itemViewType) {
        case 0:
          view = inflater.inflate(R.layout.item_loading, parent, false);
          break;
        case 1:
          view = inflater.inflate(R.layout.item_app, parent, false);
          break;
        default:
          break;
      }
    }
    // Only app rows need binding; the loading layout is shown as inflated.
    if (itemViewType == 1) {
      ImageView appIcon = view.findViewById(R.id.app_icon);
      TextView appLabel = view.findViewById(R.id.app_label);
      ApplicationInfo info = getAppInfo(position);
      PackageManager packageManager = context.getPackageManager();
      // The label and icon are loaded each time a row is bound, including when a view is recycled.
      String label = info.loadLabel(packageManager).toString();
      appIcon.setImageDrawable(packageManager.getApplicationIcon(info));
      appLabel.setText(label);
    }
    return view;
  }
}
