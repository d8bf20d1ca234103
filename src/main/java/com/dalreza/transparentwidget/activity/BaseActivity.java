/*
 * Base for the app's activities: one section fragment at a time goes into R.id.fragment_container
 * under a fixed tag, and a dialog goes under a second fixed tag. Both are read back by those tags.
 */
package com.dalreza.transparentwidget.activity;

import android.app.FragmentTransaction;
import android.support.v4.app.q;
import android.support.v7.app.c;

import com.dalreza.transparentwidget.R;
import com.dalreza.transparentwidget.fragment.ActionBarFragment;
import com.dalreza.transparentwidget.fragment.dialog.BaseDialogFragment;

abstract class BaseActivity extends c {

  public final void displayDialog(BaseDialogFragment dialog) {
    f().b();
    // If a dialog is already found under the tag, the new one is dropped rather than queued.
    if (getCurrentDialog() == null) {
      dialog.a(f(), "TAG_CURRENT_DIALOG");
    }
  }

  protected final BaseDialogFragment getCurrentDialog() {
    return (BaseDialogFragment) f().a("TAG_CURRENT_DIALOG");
  }

  protected final void displaySection(ActionBarFragment section) {
    q transaction = f().a()
        .a(R.id.fragment_container, section, "TAG_CURRENT_SECTION")
        .a(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
    // add to back stack if not top level
    if (!section.isTopLevel()) {
      transaction.a(null);
    }
    transaction.c();
  }

  protected final ActionBarFragment getCurrentSection() {
    return (ActionBarFragment) f().a("TAG_CURRENT_SECTION");
  }
}
