/*
 * Drives HomeActivity through intents from HomeActivityIntentBuilder.openWith, where the drawer
 * item id picks the fragment placed in R.id.container. That holds both when the activity starts
 * and when a new intent reaches an activity that is already running. The second case selects the
 * rate, share and browser drawer items in turn. It reads the activities they start, in order, from
 * the activity's shadow; each getNextStartedActivity call takes the next queued intent off the
 * queue.
 */
package com.tools.screenshot.home.ui.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.view.Menu;

import com.tools.screenshot.R;
import com.tools.screenshot.browser.BrowserActivity;
import com.tools.screenshot.settings.ui.SettingsFragment;
import com.tools.screenshot.viewer.fragments.VideosFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * Builds the same intent the app's own callers use, so the test goes through the builder's
     * extras rather than setting them by hand.
     */
    private static Intent openWith(int drawerItemId) {
        return new HomeActivityIntentBuilder().openWith(drawerItemId).build(RuntimeEnvironment.getApplication());
    }

    /**
     * Items are taken from the navigation view's own menu, so onNavigationItemSelected gets the
     * same MenuItem objects a tap in the drawer would pass.
     */
    private static Menu menu(HomeActivity activity) {
        return ((NavigationView) activity.findViewById(R.id.navigation_view)).getMenu();
    }

    @Test
    public void openWithShowsThatScreen() {
        ActivityController<HomeActivity> controller =
                Robolectric.buildActivity(HomeActivity.class, openWith(R.id.drawer_item_type_settings)).setup();
        assertTrue(controller.get().getFragmentManager().findFragmentById(R.id.container) instanceof SettingsFragment);

        // a notification's intent reaches the running home screen
        controller.newIntent(openWith(R.id.drawer_item_type_videos));
        // newIntent delivers the second intent to the already created activity. Idling the main
        // looper lets the resulting fragment change take effect before the container is checked.
        ShadowLooper.idleMainLooper();
        assertTrue(controller.get().getFragmentManager().findFragmentById(R.id.container) instanceof VideosFragment);
    }

    @Test
    public void rateShareAndBrowserAct() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, openWith(R.id.drawer_item_type_faq)).setup().get();
        ShadowActivity shadow = shadowOf(activity);

        // Rate first shows a dialog. Only its positive button leads to the market uri, which
        // carries this app's package name as the id.
        activity.onNavigationItemSelected(menu(activity).findItem(R.id.drawer_item_type_rate));
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("market://details?id=com.tools.screenshot", shadow.getNextStartedActivity().getDataString());

        activity.onNavigationItemSelected(menu(activity).findItem(R.id.drawer_item_type_share));
        // Share is wrapped in a chooser, so the ACTION_SEND intent is read from the chooser's
        // EXTRA_INTENT rather than from the started intent itself.
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        activity.onNavigationItemSelected(menu(activity).findItem(R.id.drawer_item_type_browser));
        // The browser is started by explicit component, so the class name is compared instead of
        // an action.
        assertEquals(BrowserActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }
}
