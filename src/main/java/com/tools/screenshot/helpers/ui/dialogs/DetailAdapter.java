/*
 * Builds the rows of a details dialog as label/value items, with each label a resource string and
 * each value read from an image or video file. Both constructors start from the same four file
 * rows from createFileDetails, append media-specific rows, then pass the list to set.
 */
package com.tools.screenshot.helpers.ui.dialogs;

import android.content.Context;

import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.tools.screenshot.R;
import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.domainmodel.Video;
import com.tools.screenshot.utils.FileUtils;
import com.tools.screenshot.utils.ImageUtils;
import com.tools.screenshot.utils.TimeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

final class DetailAdapter extends FastItemAdapter<DetailItem> {

  /**
   * Image rows are the four file rows plus one dimension row, whose text comes from
   * ImageUtils.getResolution.
   */
  DetailAdapter(final Context context, final Image image) {
    setHasStableIds(true);

    final List<DetailItem> items = createFileDetails(context, image);
    String key = context.getString(R.string.dimension_str);
    String value = ImageUtils.getResolution(image);
    items.add(new DetailItem(key, value));
    set(items);
  }

  DetailAdapter(final Context context, final Video video) {
    setHasStableIds(true);

    final List<DetailItem> items = createFileDetails(context, video.getFile());
    String key = context.getString(R.string.dimension_str);
    // For example, width 1080 and height 1920 give "1080 x 1920".
    String value = String.format("%d x %d", video.getWidth(), video.getHeight());
    items.add(new DetailItem(key, value));

    key = context.getString(R.string.duration);
    // The duration is passed as milliseconds, so its unit must match what Video.getDuration
    // returns.
    value = TimeUtils.getReadableDuration(video.getDuration(), TimeUnit.MILLISECONDS);
    items.add(new DetailItem(key, value));
    set(items);
  }

  /**
   * Returns a mutable ArrayList so that the constructors can append rows. The order of the adds
   * here sets the display order.
   */
  private static List<DetailItem> createFileDetails(final Context context, final File file) {
    final List<DetailItem> items = new ArrayList<>();
    String key = context.getString(R.string.name);
    String value = file.getName();
    items.add(new DetailItem(key, value));

    key = context.getString(R.string.location);
    // getParent gives null for a path with no parent, so this value can be null.
    value = file.getParent();
    items.add(new DetailItem(key, value));

    key = context.getString(R.string.last_modified);
    CharSequence lastModified = FileUtils.getLastModifiedTimeString(context, file);
    items.add(new DetailItem(key, lastModified));

    key = context.getString(R.string.size);
    value = FileUtils.getSizeString(file);
    items.add(new DetailItem(key, value));
    return items;
  }

}
