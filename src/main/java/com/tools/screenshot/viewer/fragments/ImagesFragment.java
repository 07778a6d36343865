/*
 * Shows screenshots in a swipe-to-refresh grid that switches between every image in the injected
 * output directory and the favorites list. Each list has its own loader, and both loaders deliver
 * through updateList into one adapter. onCreate must run first: it injects fields and builds the
 * presenter, which handles picked and merged images, ads and sort comparators, and calls back into
 * this fragment through ImagesFragmentView. onCreateView binds the views and creates the adapter.
 * onActivityCreated then creates both loaders and, behind a storage permission check, forces a
 * load of the one that matches favoritesMode.
 */
package com.tools.screenshot.viewer.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.app.LoaderManager;
import android.content.Intent;
import android.content.Loader;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.Size;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdView;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.materialize.util.UIUtils;
import com.tools.screenshot.R;
import com.tools.screenshot.adapters.ImageItem;
import com.tools.screenshot.adapters.ImagesAdapter;
import com.tools.screenshot.ads.AdsModule;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.billing.IsPremiumUser;
import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.settings.screenshot.annotations.OutputDir;
import com.tools.screenshot.utils.ContextUtils;
import com.tools.screenshot.utils.DrawableUtils;
import com.tools.screenshot.utils.FileUtils;
import com.tools.screenshot.utils.FragmentUtils;
import com.tools.screenshot.utils.ImageUtils;
import com.tools.screenshot.utils.IntentUtils;
import com.tools.screenshot.utils.SizeUtils;
import com.tools.screenshot.utils.ViewUtils;
import com.tools.screenshot.viewer.DaggerViewerComponent;
import com.tools.screenshot.viewer.ViewerComponent;
import com.tools.screenshot.viewer.activities.ImageSliderActivityIntentBuilder;
import com.tools.screenshot.viewer.views.EmptyListView;
import com.tools.screenshot.viewer.views.EmptyViewDetailsProvider;
import com.tools.screenshot.views.ImagesFragmentView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Executors;

import javax.inject.Inject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class ImagesFragment extends Fragment implements
        LoaderManager.LoaderCallbacks<List<IItem>>,
        ImagesAdapter.Listener,
        EmptyViewDetailsProvider,
        ImagesFragmentView {

    /**
     * Puts a 1 dp gap, converted to pixels, above and to the left of every cell and none below. A
     * right gap goes only on the item at adapter position 2 in portrait or position 4 in
     * landscape. With the 3 or 5 grid columns set in onCreateView, that is the last cell of the
     * first row.
     */
    private static final class SpacingDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect,
                                   View view,
                                   RecyclerView parent,
                                   RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);

            int position = ((RecyclerView.LayoutParams) view.getLayoutParams())
                    .getViewAdapterPosition();

            boolean isPortrait = ContextUtils.isOrientationPortrait(view.getContext());

            int spacing = (int) SizeUtils.convertDpToPixel(1, view.getContext());
            outRect.top = spacing;
            outRect.left = spacing;
            outRect.bottom = 0;

            if (isPortrait) {
                outRect.right = position == 2 ? spacing : 0;
            } else {
                outRect.right = position == 4 ? spacing : 0;
            }
        }

        private SpacingDecoration() {}

    }

    /**
     * Loader ids for the two lists. They share the value 100 with REQUEST_VIEW_IMAGE without
     * clashing, because loader ids and activity request codes are separate namespaces.
     */
    private static final int LOADER_ALL_IMAGES = 100;
    private static final int LOADER_FAVORITES = 101;
    /**
     * Differs from the presenter's request codes 1 and 2, so presenter.onActivityResult returns
     * false for it and the fragment handles this result itself.
     */
    private static final int REQUEST_VIEW_IMAGE = 100;

    /**
     * Chooses which loader loadImages forces, which filter menu item starts checked, the activity
     * title, and whether path() returns a folder. It changes only through setFavoriteMode.
     */
    private boolean favoritesMode = false;
    /**
     * Both loaders are assigned from initLoader in onActivityCreated. loadImages dereferences
     * them, so it must not run before that.
     */
    private Loader<List<IItem>> allImagesLoader;
    private Loader<List<IItem>> favoritesLoader;
    private ImagesAdapter adapter;
    private ImagesFragmentPresenter presenter;

    /**
     * Injected in onCreate and passed to ImageUtils.shareImages in share().
     */
    @Inject @IsPremiumUser
    boolean premiumUser;

	@Inject @OutputDir
	File outputDir;

    @Inject
    Analytics analytics;

	@BindView(R.id.recycler_view)
	RecyclerView recyclerView;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.view_empty_list)
    EmptyListView emptyListView;

    @BindView(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;

    @BindView(R.id.root)
    ViewGroup viewGroupRoot;

    public static ImagesFragment newInstance() {
        return new ImagesFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        // The component is built for each fragment instance from the current activity and injects
        // both this fragment and the presenter. pickImageIntent is set here, before
        // onCreateOptionsMenu reads it to show or hide the pick item. The sort menu is also told
        // to ask the presenter for its comparators.
        ViewerComponent viewerComponent = DaggerViewerComponent.builder()
                .applicationModule(new ApplicationModule(getActivity()))
                .adsModule(new AdsModule(getActivity()))
                .build();
        viewerComponent.inject(this);

        presenter = new ImagesFragmentPresenter(this);
        viewerComponent.inject(presenter);
        presenter.pickImageIntent = IntentUtils.intentPickImage(getActivity());
        presenter.sortMenuPresenter.setProvider(presenter);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.images, menu);

        MenuItem pickImage = menu.findItem(R.id.pick_image);
        pickImage.setIcon(DrawableUtils.getColoredDrawable(getActivity(),
                R.drawable.ic_photo_black_24dp, Color.WHITE));

        // The pick item is hidden when IntentUtils returned no intent, so the pick branch in
        // onOptionsItemSelected runs only with a non-null intent.
        pickImage.setVisible(presenter.pickImageIntent != null);

        MenuItem favorites = menu.findItem(R.id.favorites);
        favorites.setIcon(DrawableUtils.getColoredDrawable(getActivity(),
                R.drawable.ic_favorite_white_24dp, Color.BLACK));

        // Checks the filter item that matches the current favoritesMode, so the menu agrees with
        // the list being shown.
        if (favoritesMode) {
            favorites.setChecked(true);
        } else {
            menu.findItem(R.id.all).setChecked(true);
        }

        presenter.sortMenuPresenter.inflate(getActivity(), inflater, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Both sources wrap each Image in an ImageItem and differ only in where getItems reads from:
     * the images under outputDir's absolute path, or the domain model's favorites. An unknown id
     * leaves loader null, and null is returned.
     */
    @Override public Loader<List<IItem>> onCreateLoader(int id, Bundle args) {
        ImagesLoader<Image, IItem> loader = null;

        switch (id) {
            case LOADER_ALL_IMAGES: {
                loader = new ImagesLoader<>(getActivity(), new ImagesLoader.ImageListSource() {
                    @Override
                    public IItem createItem(Object o) {
                        Image image = (Image) o;
                        return new ImageItem(image);
                    }

                    @Override
                    public List<Image> getItems() {
                        return presenter.domainModel.getImages(outputDir.getAbsolutePath());
                    }
                });
                break;
            }
            case LOADER_FAVORITES: {
                loader = new ImagesLoader<>(getActivity(), new ImagesLoader.ImageListSource() {
                    @Override
                    public IItem createItem(Object o) {
                        Image image = (Image) o;
                        return new ImageItem(image);
                    }

                    @Override
                    public List<Image> getItems() {
                        return presenter.domainModel.getFavorites();
                    }
                });
                break;
            }
        }

        return loader;
    }

    /**
     * Both loaders report here, so whichever one delivers replaces the whole adapter list.
     */
    @Override public void onLoadFinished(Loader<List<IItem>> loader, List<IItem> data) {
        updateList(data);
    }

    /**
     * On reset the grid is emptied rather than left holding items from the discarded data.
     */
    @Override public void onLoaderReset(Loader loader) {
        updateList(new ArrayList<IItem>());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean consumed = true;

        switch (item.getItemId()) {
            case R.id.pick_image: {
                startActivityForResult(presenter.pickImageIntent,
                        ImagesFragmentPresenter.REQUEST_PICK_IMAGE);
                presenter.analytics.logOpenGalleryEvent();
                analytics.logPickImage();
                break;
            }
            case R.id.all: {
                item.setChecked(true);
                setFavoriteMode(false);
                break;
            }
            case R.id.favorites: {
                item.setChecked(true);
                setFavoriteMode(true);
                break;
            }
            // Any other item is offered to the sort menu presenter. A non-null comparator means it
            // was a sort choice, and it is applied to the adapter. If the item was not a sort
            // choice, or onCreateView has not yet created the adapter, the item goes to the
            // superclass, whose return value becomes the result.
            default: {
                boolean handled = false;
                if (adapter != null) {
                    Comparator<IItem> comparator = presenter.sortMenuPresenter
                            .handleMenuItemClick(item);
                    if (comparator != null) {
                        //noinspection unchecked
                        adapter.getItemAdapter().withComparator(comparator);
                        handled = true;
                    }
                }
                if (!handled) {
                    consumed = super.onOptionsItemSelected(item);
                }
            }
        }

		return consumed;
	}

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_images, container, false);
        ButterKnife.bind(this, view);

        emptyListView.setProvider(this);
        recyclerView.setHasFixedSize(true);
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		recyclerView.addItemDecoration(new SpacingDecoration());

        boolean portrait = ContextUtils.isOrientationPortrait(getActivity());
        // 3 columns in portrait and 5 in landscape; SpacingDecoration's positions 2 and 4 depend
        // on these counts.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), portrait ? 3 : 5,
                GridLayoutManager.VERTICAL, false));
        adapter = new ImagesAdapter((AppCompatActivity) getActivity(), analytics,
                ImagesFragment.this);
        recyclerView.setAdapter(adapter);

        swipeRefreshLayout.setColorSchemeColors(
                UIUtils.getThemeColor(getActivity(), R.attr.colorPrimary),
                UIUtils.getThemeColor(getActivity(), R.attr.colorAccent));
        // A pull of 320 pixels is needed before a refresh fires. The refresh re-runs loadImages
        // through the permission check.
        swipeRefreshLayout.setDistanceToTriggerSync(320);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override public void onRefresh() {
                ImagesFragmentPermissionsDispatcher.loadImagesWithPermissionCheck(ImagesFragment.this);
            }
        });

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so swipeRefreshLayout is bound and both loaders exist before
        // loadImages calls forceLoad on one of them. The presenter then starts its ad load.
        LoaderManager loaderManager = getLoaderManager();
        allImagesLoader = loaderManager.initLoader(LOADER_ALL_IMAGES, null, ImagesFragment.this);
        favoritesLoader = loaderManager.initLoader(LOADER_FAVORITES, null, ImagesFragment.this);
        ImagesFragmentPermissionsDispatcher.loadImagesWithPermissionCheck(ImagesFragment.this);
        presenter.onActivityCreated();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The presenter consumes its own pick and merge request codes. Only the slider's
        // REQUEST_VIEW_IMAGE reaches the switch, and a RESULT_OK from it reloads the current list.
        if (!presenter.onActivityResult(requestCode, resultCode, data)) {
            switch (requestCode) {
                case REQUEST_VIEW_IMAGE: {
                    if (resultCode == Activity.RESULT_OK) {
                        ImagesFragmentPermissionsDispatcher.loadImagesWithPermissionCheck(ImagesFragment.this);
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void showLoading() {
        // Also called from the presenter's background task callbacks, which can arrive after the
        // fragment is detached or its views are gone, hence both checks.
        if (FragmentUtils.isAttached(this)) {
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(true);
            }
        }
    }

    @Override
    public void hideLoading() {
        if (FragmentUtils.isAttached(this)) {
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    @Override
    public void remove(@NonNull @Size(min = 1) Collection<Image> images) {
        // Removes each image from the adapter, then has the empty view re-check the item count,
        // which may now be zero.
        if (FragmentUtils.isAttached(this)) {
            for (Image image : images) {
                adapter.remove(image);
            }
            emptyListView.update();
        }
    }

    @Override
    public void share(@NonNull @Size(min = 1) Collection<Image> images) {
        Activity activity = getActivity();
        // Each Image becomes a Uri through FileUtils, and all of them go to a single share call
        // along with the premium flag.
        ArrayList<Uri> uris = new ArrayList<>();
        for (Image image : images) {
            uris.add(FileUtils.getUri(activity, image));
        }
        ImageUtils.shareImages(activity, uris, premiumUser);
    }

    @Override
    public void delete(@NonNull @Size(min = 1) Collection<Image> images) {
        // The presenter deletes through its action handler and then calls remove() back on this
        // fragment.
        presenter.delete(images);
    }

    @Override public void view(@NonNull Image image) {
        // Opens the slider on this image with the folder menu item hidden. Its result returns to
        // onActivityResult under REQUEST_VIEW_IMAGE.
        Intent intent = new ImageSliderActivityIntentBuilder()
                .hideFolderMenuItem(true)
                .path(image.getAbsolutePath())
                .build(getActivity());
        startActivityForResult(intent, REQUEST_VIEW_IMAGE);
    }

    @Override
    public void onPause() {
        // Ends any action mode in the adapter before the presenter pauses the ad. adapter is still
        // null if onCreateView never ran.
        if (adapter != null) {
            adapter.finishActionMode();
        }
        presenter.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The dispatcher generated for @RuntimePermissions calls loadImages once the storage
        // permissions are granted.
        ImagesFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode,
                grantResults);
    }

    @Override
    @Nullable
    public CharSequence path() {
        // In favorites mode the empty view gets no path, since favorites are not read from
        // outputDir.
        return favoritesMode ? null : outputDir.getAbsolutePath();
    }

    @Override
    public CharSequence message() {
        return getString(R.string.no_images_found);
    }

    @Override
    public boolean showEmptyListView() {
        // Treats a missing adapter as empty, so the empty view can be asked before onCreateView
        // has run.
        return adapter == null || adapter.getItemCount() == 0;
    }

    @Override
    public int typeIcon() {
        return R.drawable.ic_image_black_24dp;
    }

    /**
     * Shows the refresh spinner, forces the loader for the current mode and sets the activity
     * title. The spinner is cleared in updateList when the loader delivers. Every call in this
     * class goes through ImagesFragmentPermissionsDispatcher, so the storage permissions are
     * checked first.
     */
    @NeedsPermission({
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    final void loadImages() {
        swipeRefreshLayout.setRefreshing(true);
        if (favoritesMode) {
            favoritesLoader.forceLoad();
        } else {
            allImagesLoader.forceLoad();
        }
        if (favoritesMode) {
            getActivity().setTitle(R.string.favorites);
        } else {
            getActivity().setTitle(R.string.all);
        }
    }

    private void setFavoriteMode(boolean on) {
        // Does nothing if the mode is unchanged. Otherwise the flag is set first, so the empty
        // view, the adapter and loadImages all see the new mode. Any action mode is then ended,
        // and the switch is logged as a content view.
        if (favoritesMode != on) {
            favoritesMode = on;
            emptyListView.update();
            adapter.updateFavoriteMode(favoritesMode);
            adapter.finishActionMode();
            ImagesFragmentPermissionsDispatcher.loadImagesWithPermissionCheck(ImagesFragment.this);
            if (favoritesMode) {
                analytics.logContentView("images", "favorites");
            } else {
                analytics.logContentView("images", "screenshots");
            }
        }
    }

    @Override
    public void addNewItem(IItem item) {
        if (FragmentUtils.isAttached(this)) {
            if (adapter != null) {
                // Inserts at index 0 of the adapter, which is where a merged image from the
                // presenter lands.
                adapter.add(0, item);
            }
        }
    }

    private void updateList(List<IItem> items) {
        swipeRefreshLayout.setRefreshing(false);
        adapter.setNewList(items);
        // The reverse time comparator is applied only while no comparator is set, and the sort
        // menu is checked to match. A sort the user picked later therefore stays in place across
        // reloads.
        if (adapter.getItemAdapter().getComparator() == null) {
            adapter.getItemAdapter().withComparator(ImageItem.SORT_BY_TIME_ASC_REVERSE);
            presenter.sortMenuPresenter.setChecked(ImageItem.SORT_BY_TIME_ASC_REVERSE);
        }
        emptyListView.update();
    }

    @Override
    public void openImage(@NonNull Image image) {
        if (FragmentUtils.isAttached(this)) {
            view(image);
        }
    }

    @Override
    public void markFavorite(@NonNull @Size(min = 1) final Collection<Image> images) {
        // Copies the field into a final local for the anonymous Runnable. The favorite write runs
        // on a new single-thread executor, while the snackbar and the empty-view refresh happen
        // right away without waiting for it.
        final ImagesFragmentPresenter presenter = this.presenter;
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override public void run() {
                presenter.domainModel.markFavorite(images);
            }
        });
        Snackbar.make(coordinatorLayout, R.string.saved_successfully, Snackbar.LENGTH_SHORT).show();
        emptyListView.update();
    }

    @Override
    public void unmarkFavorite(@NonNull @Size(min = 1) final Collection<Image> images) {
        // Same pattern as markFavorite: the removal from favorites runs on its own executor, and
        // the snackbar shows at once.
        final ImagesFragmentPresenter presenter = this.presenter;
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override public void run() {
                presenter.domainModel.unmarkFavorite(images);
            }
        });
        Snackbar.make(coordinatorLayout, R.string.saved_successfully, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void merge(@NonNull @Size(min = 1) Collection<Image> images) {
        // Passes the images as an array with REQUEST_MERGE_IMAGES. The merged result returns
        // through the presenter's onActivityResult, which adds it here via addNewItem.
        presenter.navigator.mergeImages(this,
                images.toArray(new Image[images.size()]),
                ImagesFragmentPresenter.REQUEST_MERGE_IMAGES);
        presenter.analytics
                .logContentView("screen", "merge_images", "action_mode_images");
    }

    @Override
    public void show(@NonNull AdView adView) {
        // Adds the loaded banner to the root layout only while attached, since the presenter calls
        // this from its ad listener.
        if (FragmentUtils.isAttached(this)) {
            ViewUtils.addView(viewGroupRoot, adView);
        }
    }
}
