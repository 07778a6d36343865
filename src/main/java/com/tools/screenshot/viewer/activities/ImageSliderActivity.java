/*
 * Reads its options from the intent, sets up the pager, then builds a ViewerComponent to inject a
 * presenter. The presenter loads the folder's images off the main thread and reports back through
 * the LoadImagesView methods. Every menu action works on the image at the pager's current
 * position. The title follows that position after page changes, loads and deletions.
 */
package com.tools.screenshot.viewer.activities;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.Size;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.tools.screenshot.R;
import com.tools.screenshot.activities.BackNavigableActivity;
import com.tools.screenshot.adapters.ImageSliderAdapter;
import com.tools.screenshot.ads.AdsModule;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.helpers.ui.dialogs.DetailsDialog;
import com.tools.screenshot.home.ui.activities.HomeActivityIntentBuilder;
import com.tools.screenshot.utils.ImageUtils;
import com.tools.screenshot.viewer.DaggerViewerComponent;
import com.tools.screenshot.views.LoadImagesView;

import java.util.List;

/**
 * Full screen pager over the images of the opened image's folder, starting at that image.
 */
public class ImageSliderActivity extends BackNavigableActivity implements LoadImagesView {

    /**
     * Set by ImageSliderActivityIntentBuilder.inject; they stay null and false when the intent has
     * no extras.
     */
    String path;
    boolean hideFolderMenuItem;
    boolean applyAfterCaptureSetting;

    private final ImageSliderAdapter adapter = new ImageSliderAdapter();
    private ImageSliderActivityPresenter presenter;
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_slider);
        // Has to run before loadImages below, which reads path; with no path the presenter reports
        // no images and the activity finishes.
        ImageSliderActivityIntentBuilder.inject(getIntent(), this);

        viewPager = (ViewPager) findViewById(R.id.view_pager);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTitle();
            }
        });

        // The presenter keeps only a weak reference to this activity.
        presenter = new ImageSliderActivityPresenter(this);
        DaggerViewerComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .adsModule(new AdsModule(this))
                .build()
                .inject(presenter);
        // Runs after inject, since the load uses the injected domain model.
        presenter.loadImages(path);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.image_slider, menu);
        menu.findItem(R.id.folder).setVisible(!hideFolderMenuItem);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Null when nothing is at the current page, as before the first load; every item then
        // falls to the default handling.
        Image image = adapter.getImage(viewPager.getCurrentItem());
        if (image == null) {
            return super.onOptionsItemSelected(item);
        }
        switch (item.getItemId()) {
            case R.id.folder:
                // Opened from outside the grid (a notification, after a capture): shows the grid.
                startActivity(new HomeActivityIntentBuilder()
                        .openWith(R.id.drawer_item_type_images)
                        .build(this));
                return true;
            case R.id.action_share:
                // Premium status comes from the presenter's injected field.
                ImageUtils.share(this, image.getAbsolutePath(), presenter.isPremiumUser);
                return true;
            case R.id.action_delete:
                // The image leaves the pager only when the delete succeeded.
                if (presenter.delete(image)) {
                    adapter.remove(image);
                    // The grid reloads on RESULT_OK.
                    setResult(RESULT_OK);
                    // Deleting the last image closes the slider.
                    if (adapter.getCount() == 0) {
                        finish();
                    } else {
                        // The current position may now hold another image, so the title is
                        // recomputed.
                        updateTitle();
                    }
                }
                return true;
            case R.id.details:
                DetailsDialog dialog = new DetailsDialog();
                dialog.setImage(image);
                dialog.show(getFragmentManager(), null);
                return true;
            case R.id.print:
                ImageUtils.print(this, image);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void showImages(@Nullable String path, @NonNull @Size(min = 1) List<Image> images) {
        adapter.setImages(images);
        // Opens at the index of the requested image without animation; a negative index, such as
        // -1, is clamped to the first page.
        viewPager.setCurrentItem(Math.max(0, adapter.getIndex(new Image(path))), false);
        // Called directly, as onPageSelected need not fire when the target page is already
        // current.
        updateTitle();
    }

    @Override
    public void showNoImagesView(@Nullable String path) {
        // Also reached for a null path, before any load runs.
        Toast.makeText(this, R.string.no_images_found, Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    /**
     * An empty adapter gives a null image and clears the title.
     */
    private void updateTitle() {
        Image image = adapter.getImage(viewPager.getCurrentItem());
        setTitle(image != null ? image.getName() : null);
    }
}
