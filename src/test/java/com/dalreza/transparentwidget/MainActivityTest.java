/*
 * Starts the main screen as the launcher does and checks which section fills fragment_container,
 * the action bar's title and up flags, and the options menu. About swaps in AboutFragment with a
 * title and an up arrow, up or back returns to the instructions, and the privacy policy item
 * starts a VIEW intent.
 */
package com.dalreza.transparentwidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dalreza.transparentwidget.activity.MainActivity;
import com.dalreza.transparentwidget.fragment.AboutFragment;
import com.dalreza.transparentwidget.fragment.InstructionsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit makes a new instance for each test, so every test gets a freshly started activity.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class,
            new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();

    private Fragment section() {
        // Idling first lets pending fragment transactions run before the container is read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private void click(int menuItemId) {
        // clickMenuItem sends the id through the activity's menu-item handling as if the user had
        // chosen it.
        shadowOf(activity).clickMenuItem(menuItemId);
    }

    private boolean shows(int displayOption) {
        // Display options are bit flags, so each one is tested with a mask.
        return (activity.getActionBar().getDisplayOptions() & displayOption) != 0;
    }

    @Test
    public void opensOnTheInstructionsWithItsMenu() {
        assertTrue(section() instanceof InstructionsFragment);
        // The instructions section shows no title.
        assertFalse(shows(ActionBar.DISPLAY_SHOW_TITLE));
        assertNotNull(shadowOf(activity).getOptionsMenu().findItem(R.id.action_about));
        assertNotNull(shadowOf(activity).getOptionsMenu().findItem(R.id.action_privacy_policy));
    }

    @Test
    public void aboutShowsTheVersionAndBackOrUpReturns() {
        click(R.id.action_about);
        assertTrue(section() instanceof AboutFragment);
        assertEquals("About", activity.getActionBar().getTitle().toString());
        assertTrue(shows(ActionBar.DISPLAY_SHOW_TITLE) && shows(ActionBar.DISPLAY_HOME_AS_UP));
        // The version text is checked exactly, so it must change whenever the app's version name
        // does.
        assertEquals("Version 1.11.0", ((TextView) activity.findViewById(R.id.about_version)).getText().toString());

        // android.R.id.home is the up arrow's id.
        click(android.R.id.home);
        assertTrue(section() instanceof InstructionsFragment);
        assertFalse(shows(ActionBar.DISPLAY_HOME_AS_UP));

        click(R.id.action_about);
        assertTrue(section() instanceof AboutFragment);
        // Back must pop the About section, not close the activity.
        activity.onBackPressed();
        assertTrue(section() instanceof InstructionsFragment);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void privacyPolicyViewsTheAddressAndFailsQuietlyWithNoViewer() {
        click(R.id.action_privacy_policy);
        // getNextStartedActivity returns the intent the click passed to startActivity.
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // Only the scheme is checked, not the full address.
        assertEquals("https", view.getData().getScheme());

        // With checkActivities on, startActivity throws when nothing resolves the intent; the
        // second click checks the activity copes and stays open.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(R.id.action_privacy_policy);
        assertFalse(activity.isFinishing());
    }
}
