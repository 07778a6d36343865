/*
 * Shows images in a multi-select list and drives a contextual action mode for bulk share, delete,
 * merge, favorite toggling and select-all. It reports user actions to a Listener and to analytics.
 * A long press starts selection through ActionModeHelper, and while action mode is open, taps
 * toggle selection. Otherwise a tap on an ImageItem asks the listener to view it. The externally
 * set favoriteMode flag decides whether the favorite action marks or unmarks the selection, and
 * how its menu entry reads.
 */
package com.tools.screenshot.adapters;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Size;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.mikepenz.fastadapter_extensions.ActionModeHelper;
import com.tools.screenshot.R;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.utils.DrawableUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/** Adapter for displaying a list of {@link Image}s. */
public class ImagesAdapter extends FastItemAdapter<IItem> implements
    FastAdapter.OnClickListener<IItem>,
    FastAdapter.OnLongClickListener<IItem> {

  /**
   * Held weakly so the adapter does not keep a destroyed activity alive, and get() returns null
   * once it has been collected.
   */
  private final WeakReference<AppCompatActivity> activityRef;
  private final Analytics analytics;
  private final ImagesActionModeCallback actionModeCallback = new ImagesActionModeCallback();
  private final ActionModeHelper actionModeHelper = new ActionModeHelper(this, R.menu.action_mode_images, actionModeCallback);
  private final Listener listener;
  /**
   * True when the list shows favorites, and then the favorite action unmarks the selected rows and
   * removes them instead of marking them.
   */
  private boolean favoriteMode;

  public ImagesAdapter(@NonNull AppCompatActivity activity, @NonNull Analytics analytics,
                       @NonNull final Listener listener) {
    super();
    activityRef = new WeakReference<>(activity);
    this.analytics = analytics;
    this.listener = listener;
    withSelectable(true);
    withMultiSelect(true);
    withSelectOnLongClick(true);
    withOnPreClickListener(this);
    withOnPreLongClickListener(this);
    withOnClickListener(new FastAdapter.OnClickListener<IItem>() {
      @Override
      public boolean onClick(View v, IAdapter<IItem> adapter, IItem item, int position) {
        boolean result = false;
        if (item instanceof ImageItem) {
          // Non-image items return false, so the click is left unhandled.
          listener.view(((ImageItem) item).image);
          result = true;
        }
        return result;
      }
    });
  }

  public void remove(@NonNull Image image) {
    final List<IItem> items = getAdapterItems();
    for (int i = 0, size = items.size(); i < size; i++) {
      final IItem item = items.get(i);
      // Removes only the first matching item, with equality decided by Image.equals.
      if (item instanceof ImageItem && ((ImageItem) item).image.equals(image)) {
        remove(i);
        break;
      }
    }
  }

  public void finishActionMode() {
    final ActionMode actionMode = actionModeHelper.getActionMode();
    if (actionMode != null) {
      actionMode.finish();
    }
  }

  @Override public boolean onClick(View view, IAdapter<IItem> adapter, IItem item, int position) {
    boolean result = false;
    // Captured before the helper call, which may finish action mode, so that a click that just
    // closed it can be told apart.
    final boolean actionModeActive = actionModeHelper.getActionMode() != null;

    final Boolean res = actionModeHelper.onClick(activityRef.get(), item);
    // A true result from the helper means it has handled the click entirely.
    if (res != null && res) {
      result = true;
    } else {
      if (actionModeHelper.getActionMode() != null) {
        // Still in action mode, so this flips the row's selection and consumes the click.
        toggleSelection(position);
        result = true;
      } else if (actionModeActive) {
        // Action mode ended on this tap, so the click is consumed only if nothing remains
        // selected, and the tap that cleared the last selection then does not also open the image.
        result = getSelections().isEmpty();
      }
    }
    return result;
  }

  @Override public boolean onLongClick(View v, IAdapter<IItem> adapter, IItem item, int position) {
    return actionModeHelper.onLongClick(activityRef.get(), position) != null;
  }

  public void updateFavoriteMode(boolean favoriteMode) {
    this.favoriteMode = favoriteMode;
  }

  private final class ImagesActionModeCallback extends BaseActionModeCallback {

    @Override public boolean onCreateActionMode(ActionMode mode, Menu menu) {
      analytics.logEnterEvent("image_selection");
      return true;
    }

    @Override public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
      final MenuItem favoriteActionItem = menu.findItem(R.id.action_favorite);
      int iconRes;
      int titleRes;
      // Favorite mode shows the outline icon with the unmark label, otherwise the filled icon with
      // the mark label.
      if (favoriteMode) {
        iconRes = R.drawable.ic_favorite_border_white_24dp;
        titleRes = R.string.unmark;
      } else {
        iconRes = R.drawable.ic_favorite_white_24dp;
        titleRes = R.string.mark_string;
      }
      favoriteActionItem.setIcon(iconRes);
      // The title reads as the mark or unmark string, a space, then the favorites string,
      // formatted in the default locale.
      favoriteActionItem.setTitle(String.format(Locale.getDefault(), "%s %s",
          getActivity().getString(titleRes), getActivity().getString(R.string.favorites)));

      // Tints the black merge drawable white before setting it on the menu item.
      final Drawable mergeIcon = DrawableUtils.getColoredDrawable(getActivity(), R.drawable.ic_merge_black_24dp, Color.WHITE);
      menu.findItem(R.id.action_merge).setIcon(mergeIcon);
      return super.onPrepareActionMode(mode, menu);
    }

    @Override public void onDestroyActionMode(ActionMode actionMode) {
      analytics.logExitEvent("image_selection");
      super.onDestroyActionMode(actionMode);
    }

    @Override public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
      boolean result = false;
      final int itemId = item.getItemId();
      if (itemId == R.id.action_share) {
        final List<Image> images = getSelectedImages();
        if (!images.isEmpty()) {
          listener.share(images);
        }
        // Consumed even when nothing is selected, and share keeps action mode open, unlike delete
        // and merge.
        result = true;
        analytics.logShareEvent("images", "images_menu_item");
      } else if (itemId == R.id.action_delete_confirm) {
        final List<Image> images = getSelectedImages();
        if (!images.isEmpty()) {
          listener.delete(images);
          finishActionMode();
        }
        result = true;
        analytics.logDeleteEvent("images", "images_menu_item");
      }
      else if (itemId == R.id.action_merge) {
        final List<Image> images = getSelectedImages();
        if (!images.isEmpty()) {
          listener.merge(images);
          finishActionMode();
        }
        result = true;
      } else if (itemId == R.id.action_delete) {
        // Consumed without further action here.
        result = true;
      } else if (itemId == R.id.action_favorite) {
        if (favoriteMode) {
          final Set<IItem> selectedItems = getSelectedItems();
          if (selectedItems != null && !selectedItems.isEmpty()) {
            final Set<Image> unmarkFavoriteImages = new HashSet<>();
            for (final IItem model : selectedItems) {
              if (model instanceof ImageItem) {
                // In favorite mode rows leave this list immediately, before the listener is told
                // to unmark them.
                remove(getPosition(model));
                unmarkFavoriteImages.add(((ImageItem) model).image);
              }
            }
            listener.unmarkFavorite(unmarkFavoriteImages);
          }
        } else {
          markSelectedFavorite();
        }
        // Action mode closes after the favorite action even when nothing was selected.
        finishActionMode();
        // Logs the new favorite status, "true" when marking and "false" when unmarking.
        analytics.logUpdateFavoriteStatusEvent(String.valueOf(!favoriteMode), "images_menu_item");
        result = true;
      } else if (itemId == R.id.action_all) {
        // Compares against all items: with 5 rows and 5 selected, the tap clears the selection and
        // closes action mode, and with 3 of 5 selected it selects all and sets the title to 5.
        if (getSelections().size() == getItemCount()) {
          deselect();
          finishActionMode();
          analytics.logDeselectEvent("images", "all");
        } else {
          select();
          mode.setTitle(String.valueOf(getSelectedImages().size()));
          analytics.logSelectEvent("images", "all");
        }
        result = true;
      }
      return result;
    }

    @Override protected AppCompatActivity getActivity() {
      return activityRef.get();
    }

    private void markSelectedFavorite() {
      final Set<IItem> selectedItems = getSelectedItems();
      if (selectedItems != null && !selectedItems.isEmpty()) {
        final Set<Image> markFavoriteImages = new HashSet<>();
        for (IItem model : selectedItems) {
          if (model instanceof ImageItem) {
            ((ImageItem) model).image.setIsFavorite(true);
            markFavoriteImages.add(((ImageItem)model).image);
            // The flag was set on the Image object itself, so refreshing the row makes it rebind
            // with the new state.
            notifyItemChanged(getPosition(model));
          }
        }
        listener.markFavorite(markFavoriteImages);
      }
    }

    /**
     * Skips non-image items, so the result can be shorter than the selection.
     */
    private List<Image> getSelectedImages() {
      List<Image> images = new ArrayList<>();
      final Set<IItem> selectedItems = getSelectedItems();
      for (IItem item : selectedItems) {
        if (item instanceof ImageItem) {
          images.add(((ImageItem) item).image);
        }
      }
      return images;
    }
  }

  /**
   * The collections are annotated as non-empty, and share, delete and merge are called only after
   * an emptiness check.
   */
  public interface Listener {
    void share(@NonNull @Size(min = 1) Collection<Image> models);
    void delete(@NonNull @Size(min = 1) Collection<Image> models);
    void view(@NonNull Image image);
    void markFavorite(@NonNull @Size(min = 1) Collection<Image> images);
    void unmarkFavorite(@NonNull @Size(min = 1) Collection<Image> images);
    void merge(@NonNull @Size(min = 1) Collection<Image> images);
  }
}
