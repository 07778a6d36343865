/*
 * Shows the recorded videos in a grid and lets the user play, share, delete with undo, rename,
 * merge, trim, add audio to, inspect and copy the name of each one. A loader with id 1 builds the
 * item list from VideoItemSource, and showItems merges each result into the adapter: it drops
 * videos that are gone, appends new ones and sets a default reverse-time order the first time.
 * Slow work goes through the presenter, which reports back through the VideosView callbacks. Those
 * callbacks check that the fragment is attached before touching views. The presenter is usable
 * only after onCreate has run injection, and the views only after onCreateView has bound them.
 */
package com.tools.screenshot.viewer.fragments;

import android.app.Fragment;
import android.app.LoaderManager;
import android.content.Context;
import android.content.Loader;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdView;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.mikepenz.fastadapter_extensions.UndoHelper;
import com.mikepenz.materialize.util.UIUtils;
import com.tools.screenshot.R;
import com.tools.screenshot.ads.AdsModule;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.domainmodel.Video;
import com.tools.screenshot.helpers.ui.dialogs.DetailsDialog;
import com.tools.screenshot.utils.FragmentUtils;
import com.tools.screenshot.utils.ViewUtils;
import com.tools.screenshot.viewer.DaggerViewerComponent;
import com.tools.screenshot.viewer.views.EmptyListView;
import com.tools.screenshot.viewer.views.EmptyViewDetailsProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import timber.log.Timber;

public class VideosFragment extends Fragment
        implements LoaderManager.LoaderCallbacks<List<IItem>>,
                    FastAdapter.OnClickListener<IItem>,
                    FastAdapter.OnLongClickListener<IItem>,
                    UndoHelper.UndoListener<IItem>,
                    VideosView,
                    EmptyViewDetailsProvider {

    @BindView(R.id.root)
    ViewGroup viewGroupRoot;

    @BindView(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.view_empty_list)
    EmptyListView emptyListView;

    /**
     * Takes rows out of the list at once and calls commitRemove with them only after the undo
     * chance has passed, so files are deleted only for removals that were not undone.
     */
    private UndoHelper<IItem> undoHelper;
    private FastItemAdapter<IItem> adapter;
    /**
     * Kept from initLoader so that the pull-to-refresh listener and onResume can call forceLoad on
     * the same loader.
     */
    private Loader<List<IItem>> loader;
    /**
     * Built with this fragment as its view. Its injected services stay null until onCreate runs
     * the Dagger injection.
     */
    final VideosFragmentPresenter presenter = new VideosFragmentPresenter(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this flag, the framework never calls onCreateOptionsMenu, and the sort menu
        // would not appear.
        setHasOptionsMenu(true);
        // Injection must come before the next two lines, because both use fields that the
        // component fills in.
        DaggerViewerComponent.builder()
                .applicationModule(new ApplicationModule(getActivity()))
                .adsModule(new AdsModule(getActivity()))
                .build()
                .inject(presenter);
        // The presenter supplies the name, size and time comparators that the sort menu returns
        // when one of its items is picked.
        presenter.sortMenuPresenter.setProvider(presenter);
        presenter.analytics.logContentView("screen", "videos");

        // Id 1 must match the case in onCreateLoader, because any other id gets a null loader
        // there.
        loader = getLoaderManager().initLoader(1, null, this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        presenter.sortMenuPresenter.inflate(getActivity(), inflater, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The comparator stays null if the adapter is not built yet or if the clicked item is not
        // a sort item. In both cases the click falls through to the superclass.
        Comparator<IItem> comparator = null;
        if (adapter != null) {
            comparator = presenter.sortMenuPresenter.handleMenuItemClick(item);
            if (comparator != null) {
                adapter.getItemAdapter().withComparator(comparator);
            }
        }
        //noinspection SimplifiableIfStatement
        if (comparator != null) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_videos, container, false);
        ButterKnife.bind(this, rootView);
        final Resources resources = recyclerView.getContext().getResources();
        final boolean portrait = resources.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        // One column in portrait and two in any other orientation, such as landscape.
        final int numColumns = portrait ? 1 : 2;
        // Converts 16dp to pixels for the screen density; at density 2.0 this gives 32 px.
        final int spacePx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16.0f, resources.getDisplayMetrics());
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(numColumns, spacePx));
        //order of column increases from left to right
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), numColumns));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new VideosAdapter();
        recyclerView.setAdapter(adapter.withOnClickListener(VideosFragment.this)
                .withOnLongClickListener(VideosFragment.this));
        undoHelper = new UndoHelper<>(adapter, VideosFragment.this);
        swipeRefreshLayout.setDistanceToTriggerSync(320);
        swipeRefreshLayout.setColorSchemeColors(UIUtils.getThemeColor(getActivity(), R.attr.colorAccent));
        // The spinner shows from the start, and showItems turns it off when the first load result
        // arrives.
        swipeRefreshLayout.setRefreshing(true);
        // onCreate runs before onCreateView, so loader is already assigned when this gesture can
        // fire.
        swipeRefreshLayout.setOnRefreshListener(() -> loader.forceLoad());
        emptyListView.setProvider(VideosFragment.this);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getActivity().setTitle(R.string.videos);
        // The ads manager is optional. When injection leaves it null, no ad loads, and the pause,
        // resume and destroy calls are skipped too.
        if (presenter.adsManager != null) {
            presenter.adsManager.setListener(presenter);
            presenter.adsManager.loadAd();
        }
    }

    /**
     * Puts spacePx above and to the left of every item, and to the right
     * of the items in the last column.
     */
    private static final class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
        private final int spacePx;
        private final int numColumns;

        GridSpacingItemDecoration(final int numColumns, final int spacePx) {
            this.numColumns = numColumns;
            this.spacePx = spacePx;
        }

        @Override
        final public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.top = spacePx;
            outRect.left= spacePx;
            outRect.bottom = 0;
            outRect.right = 0;

            // With a single column, every item is in the last column, so every item gets the right
            // gap.
            if (numColumns == 1) {
                outRect.right = spacePx;
            } else {
                // With two columns, even positions get top and left gaps only, while odd positions
                // also get the right gap (for example 3 % 2 == 1). A position of -1 gives -1 % 2
                // == -1, so it gets no right gap.
                int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewAdapterPosition();
                if (position % numColumns == numColumns - 1) {
                    outRect.right = spacePx;
                }
            }
        }
    }

    @Override
    public void commitRemove(Set<Integer> positions, ArrayList<FastAdapter.RelativeInfo<IItem>> removed) {
        // Files are deleted and the empty view refreshed only while the fragment is attached.
        if (FragmentUtils.isAttached(this)) {
            for (FastAdapter.RelativeInfo<IItem> item : removed) {
                if (item.item instanceof VideoItem) {
                    // Deletes each removed video's file asynchronously. Items of any other type
                    // are only logged.
                    presenter.videoActionHandler.deleteAsync(((VideoItem) item.item).video);
                } else {
                    Timber.e("illegal item type, must be an instance of VideoItem");
                }
            }

            // The rows are already gone from the adapter, so the empty view can switch on once the
            // last video is deleted.
            emptyListView.update();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter.adsManager != null) {
            presenter.adsManager.pause();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the ads, the sort menu and the metadata retriever before the framework's own
        // teardown.
        if (presenter.adsManager != null) {
            presenter.adsManager.destroy();
        }
        presenter.sortMenuPresenter.destroy();
        presenter.metadataRetriever.release();
        super.onDestroy();
    }

    @Override
    public void onRenamingStarted(@NonNull Video from, @NonNull Video to) {
        if (FragmentUtils.isAttached(this)) {
            final VideoItem fromItem = findVideoItem(from);
            if (fromItem != null) {
                // Marks the row as being renamed, and the change notification redraws just that
                // row.
                fromItem.renaming = true;
                adapter.notifyAdapterItemChanged(adapter.getAdapterPosition(fromItem));
            } else {
                Timber.e("from video could not be found in item list");
            }
        }
    }

    @Override
    public void onRenameCompleted(@NonNull Video from, @NonNull Video to, boolean success) {
        if (FragmentUtils.isAttached(this)) {
            if (success) {
                // After a success, the presenter has already pointed from at the new file, so this
                // lookup matches the item by its new file.
                final VideoItem fromItem = findVideoItem(from);
                if (fromItem != null) {
                    fromItem.renaming = false;
                    // Points the shown item's video at the new file, so later actions such as
                    // share or delete use the renamed file.
                    fromItem.video.setFile(to.getFile());
                    adapter.notifyAdapterItemChanged(adapter.getAdapterPosition(fromItem));
                } else {
                    Timber.e("from video could not be found in item list");
                }
            } else {
                // On failure, a short snackbar offers a retry that calls renameVideo again with
                // the same from and to.
                Snackbar.make(coordinatorLayout, R.string.op_failed_try_again, Snackbar.LENGTH_SHORT)
                        .setAction(getString(R.string.try_once_more), (view) -> presenter.renameVideo(from, to))
                        .show();
            }
        }
    }

    @Override
    public int typeIcon() {
        return R.drawable.ic_video_library_white_24dp;
    }

    @Override
    public CharSequence path() {
        // The empty-list view shows this as the folder that was searched.
        return presenter.videoInfo.outputRoot.getAbsolutePath();
    }

    @Override
    public CharSequence message() {
        return getString(R.string.no_videos_found);
    }

    @Override
    public void show(@NonNull AdView adView) {
        if (FragmentUtils.isAttached(this)) {
            // Adds the ad view as the first child of the root, and only while the fragment is
            // attached.
            ViewUtils.addView(viewGroupRoot, adView, 0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the screen comes back, so videos that were added, renamed or deleted
        // elsewhere show up.
        loader.forceLoad();
        if (presenter.adsManager != null) {
            presenter.adsManager.resume();
        }
    }

    @Override
    public Loader<List<IItem>> onCreateLoader(int id, Bundle args) {
        // Stays null for any id other than 1.
        ImagesLoader<Video, IItem> loader = null;
        switch (id) {
            case 1:
                final Context applicationContext = getActivity().getApplicationContext();
                // The source gets the application context, so the items it builds do not hold the
                // activity.
                loader = new ImagesLoader<>(getActivity(), new VideoItemSource(presenter, applicationContext));
                break;
        }

        return loader;
    }

    @Override
    public void onLoadFinished(Loader<List<IItem>> loader, List<IItem> data) {
        showItems(data);
    }

    @Override
    public void onLoaderReset(Loader<List<IItem>> loader) {
        // Reset reuses the merge path with an empty list, which clears every shown row.
        showItems(new ArrayList<>());
    }

    @Override
    public boolean onClick(View view, IAdapter<IItem> iAdapter, IItem item, int position) {
        // Any item that is not a VideoItem leaves the click reported as not handled.
        boolean result = false;
        if (item instanceof VideoItem) {
            final VideoItem videoItem = (VideoItem) item;
            presenter.videoActionHandler.play(view.getContext(), videoItem.video);
            presenter.analytics.logPlayVideoEvent("videos_screen");
            result = true;
        }

        return result;
    }

    @Override
    public boolean onLongClick(View view, IAdapter<IItem> iAdapter, final IItem item, int position) {
        boolean result = false;
        if (item instanceof VideoItem) {
            // The popup is anchored to the long-pressed row, and each choice is sent to
            // onVideoMenuItemClick with that row's item.
            PopupMenu popupMenu = new PopupMenu(view.getContext(), view);
            popupMenu.inflate(R.menu.actions_video);

            popupMenu.setOnMenuItemClickListener(menuItem -> onVideoMenuItemClick(menuItem, (VideoItem) item));

            popupMenu.show();
            result = true;
        }

        return result;
    }

    private boolean onVideoMenuItemClick(MenuItem menuItem, VideoItem videoItem) {
        boolean handled = false;
        final int itemId = menuItem.getItemId();
        if (itemId == R.id.share) {
            presenter.videoActionHandler.share(getActivity(), videoItem.video);
            presenter.analytics.logShareEvent("video", "context_menu");
            handled = true;
        } else if (itemId == R.id.delete) {
            if (FragmentUtils.isAttached(this)) {
                final Set<Integer> positions = new HashSet<>();
                // The row is removed through the undo helper. The 0 passed as duration equals
                // Snackbar.LENGTH_LONG, and the file is deleted only later, in commitRemove.
                positions.add(adapter.getAdapterPosition(videoItem));
                undoHelper.remove(coordinatorLayout, getString(R.string.deleted),
                        getString(R.string.undo), 0, positions);
                emptyListView.update();
            }
            // The menu click counts as handled even when the fragment is detached and nothing is
            // removed.
            handled = true;
        } else if (itemId == R.id.rename) {
            final Video video = videoItem.video;
            final String name = video.getFile().getName();
            //name without its extension
            final String fileName = name.substring(0, name.indexOf('.'));
            final RenameTextListener listener = new RenameTextListener(presenter, fileName, video);
            presenter.enterTextDialog.show(getActivity(), listener, fileName);
            handled = true;
        } else if (itemId == R.id.merge) {
            presenter.navigator.mergeVideo(getActivity(), videoItem.video);
            presenter.analytics.logContentView("screen", "merge_videos");
            handled = true;
        } else if (itemId == R.id.details) {
            final DetailsDialog dialog = new DetailsDialog();
            dialog.setVideo(videoItem.video);
            dialog.show(getActivity().getFragmentManager(), null);
            handled = true;
        } else if (itemId == R.id.name) {
            final String label = getString(R.string.name);
            final CharSequence title = videoItem.video.getFile().getName();
            // Copies the file name under a localized label. The undo action clears the whole
            // clipboard rather than restoring what was there before.
            presenter.clipboardService.copyText(label, title);
            presenter.analytics.logCopyEvent("video_" + label);
            Snackbar.make(coordinatorLayout, R.string.copied, Snackbar.LENGTH_SHORT)
                    .setAction(R.string.undo, new ClearClipboardListener(this))
                    .show();
            handled = true;
        } else if (itemId == R.id.trim) {
            // Starts the trim screen with a file URI for this video, through the presenter's
            // static helper.
            VideosFragmentPresenter.startTrim(this, videoItem.video);
            handled = true;
        } else if (itemId == R.id.add_audio) {
            presenter.navigator.addAudio(this, videoItem.video);
            handled = true;
        }

        return handled;
    }

    @Override
    public boolean showEmptyListView() {
        // True before onCreateView builds the adapter, and true again whenever the adapter has no
        // items.
        return adapter == null || adapter.getItemCount() == 0;
    }

    @Nullable
    private VideoItem findVideoItem(Video video) {
        VideoItem result = null;
        if (adapter != null) {
            List<IItem> items = adapter.getAdapterItems();
            for (IItem iItem : items) {
                // Matches on file equality rather than Video equality, and the first match wins.
                if (iItem instanceof VideoItem && ((VideoItem) iItem).video.getFile().equals(video.getFile())) {
                    result = (VideoItem) iItem;
                    break;
                }
            }
        }

        return result;
    }

    private void showItems(List<IItem> items) {
        //stop the refreshing indicator
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }

        if (adapter != null) {
            final List<IItem> existingList = adapter.getAdapterItems();
            // An empty result removes every shown row in one range removal.
            if (items.isEmpty()) {
                if (!existingList.isEmpty()) {
                    adapter.removeItemRange(0, existingList.size());
                }
            } else {
                // For each shown video, search the new list for an equal video and delete the
                // match from that list, so it is not added twice. Shown videos with no match are
                // marked for removal. For example, shown [A, B] and loaded [B, C] remove A, keep B
                // and add C. Rows that are not videos are kept, and the list passed in is changed.
                final Set<IItem> itemsToRemove = new HashSet<>();
                for (IItem existingItem : existingList) {
                    //check if item already exists
                    if (existingItem instanceof VideoItem) {
                        final VideoItem existingVideoItem = (VideoItem) existingItem;
                        boolean exists = false;
                        final Iterator<IItem> iterator = items.iterator();
                        while (iterator.hasNext()) {
                            final IItem item = iterator.next();
                            if (item instanceof VideoItem) {
                                final VideoItem itemVideoItem = (VideoItem) item;
                                exists = existingVideoItem.video.equals(itemVideoItem.video);
                                if (exists) {
                                    iterator.remove();
                                    break;
                                }
                            }
                        }

                        if (!exists) {
                            itemsToRemove.add(existingItem);
                        }
                    }
                }

                //remove items which were already shown but not the current list
                for (IItem item : itemsToRemove) {
                    // The position is looked up again for each item, because each removal shifts
                    // the rows after it.
                    int position = adapter.getPosition(item);
                    adapter.remove(position);
                }

                //now only add items which are not shown
                for (IItem item : items) {
                    // After the matching pass, only videos that were not shown before are left in
                    // items.
                    adapter.add(item);
                }
            }

            //update the empty view
            emptyListView.update();

            // A default order is set only when there is none yet, so a sort the user picked later
            // survives reloads. The sort menu's check mark is updated to match.
            if (adapter.getItemAdapter().getComparator() == null) {
                final Comparator<IItem> newComparator = Collections.reverseOrder(VideoItem.TIME_COMPARATOR);
                adapter.getItemAdapter().withComparator(newComparator);
                presenter.sortMenuPresenter.setChecked(newComparator);
            }
        }
    }
}
