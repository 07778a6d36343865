/*
 * Builds the home screen: it creates the HomeComponent, injects itself and its DrawerPresenter,
 * reads the intent's openWith value, and wires the toolbar toggle and the navigation view. Drawer
 * item ids reach open, the one place that maps an id to a fragment in the container or to a dialog
 * or another screen. Ids arrive from drawer taps and from the intents that create or reuse this
 * activity. The options menu adds a +1 item when a PlusOneManager is available, and activity
 * results go to that manager first.
 */
package com.tools.screenshot.home.ui.activities;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.tools.screenshot.R;
import com.tools.screenshot.activities.ToolbarActivity;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.billing.IsPremiumUser;
import com.tools.screenshot.browser.BrowserActivity;
import com.tools.screenshot.helpers.ui.dialogs.RateDialog;
import com.tools.screenshot.helpers.ui.dialogs.ShareDialog;
import com.tools.screenshot.helpers.ui.fragments.FaqFragment;
import com.tools.screenshot.plusone.PlusOneManager;
import com.tools.screenshot.plusone.PlusOneModule;
import com.tools.screenshot.screenshot.manager.ScreenshotManager;
import com.tools.screenshot.settings.ui.SettingsFragment;
import com.tools.screenshot.setup.SetupModule;
import com.tools.screenshot.triggers.ui.fragments.TriggersFragment;
import com.tools.screenshot.viewer.fragments.ImagesFragment;
import com.tools.screenshot.viewer.fragments.VideosFragment;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * The home screen: a drawer whose items (R.id.drawer_item_type_*) open the app's screens in the
 * container, or the rate and share dialogs. Opens on the images unless the intent names an item
 * (HomeActivityIntentBuilder.openWith).
 */
public class HomeActivity extends ToolbarActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Null unless the starting or newest intent names a drawer item;
     * HomeActivityIntentBuilder.inject fills it.
     */
    @Nullable Integer openWith;

    @Inject @IsPremiumUser boolean isPremiumUser;
    @Inject @Named(SetupModule.ROOT_STATUS) boolean isRooted;
    @Inject ScreenshotManager screenshotManager;
    @Inject Analytics analytics;
    @Inject @Nullable PlusOneManager plusOneManager;
    @Inject RateDialog rateDialog;
    @Inject ShareDialog shareDialog;

    /**
     * Created with new rather than by injection, so onCreate injects it by hand from the same
     * component.
     */
    private final DrawerPresenter drawerPresenter = new DrawerPresenter();
    private DrawerLayout drawerLayout;
    private NavigationView navigationView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // A new component is built for each activity instance. The injected fields are unset until
        // the inject calls below run, and open needs rateDialog and shareDialog, so these steps
        // must come before it.
        HomeComponent component = DaggerHomeComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .plusOneModule(new PlusOneModule(this))
                .build();
        component.inject(this);
        component.inject(drawerPresenter);
        HomeActivityIntentBuilder.inject(getIntent(), this);

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout,
                (Toolbar) findViewById(R.id.toolbar), R.string.open_drawer, R.string.close_drawer);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        navigationView = (NavigationView) findViewById(R.id.navigation_view);
        navigationView.setNavigationItemSelectedListener(this);

        // Only on a fresh start: after a restore the fragment manager brings back the last screen,
        // and replacing it here would discard that.
        if (savedInstanceState == null) {
            open(openWith == null ? R.id.drawer_item_type_images : openWith);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent. Without an openWith value the
        // current screen stays.
        setIntent(intent);
        HomeActivityIntentBuilder.inject(intent, this);
        if (openWith != null) {
            open(openWith);
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // The drawer closes for every item, including rate, share and browser. Those return false
        // so the item is not shown as selected.
        drawerLayout.closeDrawer(GravityCompat.START);
        return open(item.getItemId());
    }

    /**
     * Shows the screen of a drawer item; rate and share show their dialog and the browser opens
     * its own screen, keeping this one.
     */
    boolean open(int drawerItemId) {
        // Screen items set fragment and continue after the switch. Rate, share, browser and
        // unknown ids return false early, leaving the selection, title and container as they were.
        Fragment fragment;
        switch (drawerItemId) {
            case R.id.drawer_item_type_images:
                fragment = ImagesFragment.newInstance();
                break;
            case R.id.drawer_item_type_videos:
                fragment = new VideosFragment();
                break;
            case R.id.drawer_item_type_triggers:
                fragment = new TriggersFragment();
                break;
            case R.id.drawer_item_type_settings:
                fragment = new SettingsFragment();
                break;
            case R.id.drawer_item_type_faq:
                fragment = new FaqFragment();
                break;
            case R.id.drawer_item_type_rate:
                rateDialog.show(this);
                return false;
            case R.id.drawer_item_type_share:
                shareDialog.show(this);
                return false;
            case R.id.drawer_item_type_browser:
                startActivity(BrowserActivity.intent(this));
                return false;
            default:
                return false;
        }
        // The checked item and the activity title both follow the chosen screen, so a tap or an
        // intent leaves the drawer and toolbar matching what is shown.
        MenuItem item = navigationView.getMenu().findItem(drawerItemId);
        item.setChecked(true);
        setTitle(item.getTitle());
        // replace drops the fragment the container held, and the transaction is not added to the
        // back stack, so Back does not step through earlier screens.
        getFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        MenuItem plusOne = menu.findItem(R.id.action_plus_one);
        // +1 only where Play services can show it; the manager hides the item otherwise.
        if (plusOneManager == null) {
            plusOne.setVisible(false);
        } else {
            plusOneManager.add(this, plusOne);
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // When the manager claims the result, the +1 is logged only for RESULT_OK and the
        // superclass never sees it. Any other result goes to the superclass.
        if (plusOneManager != null && plusOneManager.handleActivityResult(requestCode, resultCode)) {
            if (resultCode == RESULT_OK) {
                analytics.logPlusOneApp();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
