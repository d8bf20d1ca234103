/*
 * Launcher screen: it starts on the instructions section and opens the about section or an
 * external privacy policy page from the options menu. It handles the action bar Up button as Back
 * only when the current section allows it.
 */
package com.dalreza.transparentwidget.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;

import com.dalreza.transparentwidget.R;
import com.dalreza.transparentwidget.fragment.AboutFragment;
import com.dalreza.transparentwidget.fragment.ActionBarFragment;
import com.dalreza.transparentwidget.fragment.InstructionsFragment;

public class MainActivity extends BaseActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // A null state means sections are never restored, so the instructions section is shown on
    // every creation.
    super.onCreate(null);
    setContentView(R.layout.activity_main);
    showHomeSection();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.action_about:
        openAbout();
        return true;
      case R.id.action_privacy_policy:
        openPrivacyPolicy();
        return true;
      case android.R.id.home:
        ActionBarFragment fragment = getCurrentSection();
        // Up is consumed only when a section is shown and reports showsHomeAsUp. Back then returns
        // to the previous section, using the back-stack entry that displaySection adds for
        // non-top-level sections.
        if (fragment != null && fragment.showsHomeAsUp()) {
          onBackPressed();
          return true;
        }
        return super.onOptionsItemSelected(item);
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  private void showHomeSection() {
    displaySection(InstructionsFragment.newInstance());
  }

  private void openPrivacyPolicy() {
    final String url = "https://app-policy.example/privacy";
    Uri uri = Uri.parse(url);
    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
    // If no installed app can open the link, the exception is swallowed and nothing visible
    // happens.
    try {
      startActivity(intent);
    } catch (ActivityNotFoundException ignored) {
    }
  }

  public void openAbout() {
    displaySection(AboutFragment.newInstance());
  }
}
