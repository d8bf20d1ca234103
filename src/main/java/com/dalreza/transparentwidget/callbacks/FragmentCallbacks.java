/*
 * Lists the calls a hosting activity has to answer: the app and drawable selection events, plus
 * refresh, add, cancel and dialog display. SettingsFragment and BaseDialogFragment cast their
 * context to this type, so a host that does not implement it fails there.
 */
package com.dalreza.transparentwidget.callbacks;

import com.dalreza.transparentwidget.fragment.dialog.AppPickerDialogFragment;
import com.dalreza.transparentwidget.fragment.dialog.BaseDialogFragment;
import com.dalreza.transparentwidget.fragment.dialog.DrawablePickerDialogFragment;

public interface FragmentCallbacks extends AppPickerDialogFragment.AppSelectionListener, DrawablePickerDialogFragment.DrawableSelectionListener {
    void refresh();
    void onAddClicked();
    void onCancelClicked();
    void displayDialog(BaseDialogFragment dialog);
}
