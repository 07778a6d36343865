/*
 * Shows one Video in a FastAdapter grid and supplies comparators for sorting such items. The
 * constructor formats the time and duration once. bindView loads the thumbnail with Glide and
 * fills in the texts, and unbindView cancels that load. The package-private renaming flag is read
 * on every bind, so whoever changes it must rebind the row for the progress view to follow.
 */
package com.tools.screenshot.viewer.fragments;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.mikepenz.fastadapter.utils.ViewHolderFactory;
import com.tools.screenshot.R;
import com.tools.screenshot.domainmodel.Video;
import com.tools.screenshot.utils.FileUtils;
import com.tools.screenshot.utils.TimeUtils;

import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.commons.io.comparator.LastModifiedFileComparator;
import org.apache.commons.io.comparator.NameFileComparator;
import org.apache.commons.io.comparator.SizeFileComparator;

/**
 * One video of the grid: its thumbnail, name, time and duration. While renaming is set the row
 * shows a progress bar.
 */
public class VideoItem extends AbstractItem<VideoItem, VideoItem.VideoViewHolder> {

  /**
   * Read directly by the comparators below, through its file.
   */
  final Video video;
  boolean renaming;
  private final CharSequence time;
  private final String duration;

  /**
   * Made on the loader's thread, so the texts are worked out here and not on each bind.
   */
  public VideoItem(@NonNull Context context, @NonNull Video video) {
    super();
    this.video = video;
    // Formatted once here. If the file's modified time changes later, this item keeps the old text
    // until a new item is made.
    this.time = FileUtils.getLastModifiedTimeString(context, video.getFile());
    this.duration = TimeUtils.formatDuration(video.getDuration(), TimeUnit.MILLISECONDS);
  }

  /**
   * The name is read from the video's file on each bind, so a finished rename shows once the row
   * is redrawn.
   */
  @Override public void bindView(VideoViewHolder viewHolder, List<Object> payloads) {
    super.bindView(viewHolder, payloads);

    // Clearing first cancels any load left over from the item this recycled holder showed before,
    // so an old thumbnail cannot land in this row.
    Glide.clear(viewHolder.thumbnail);
    Glide.with(viewHolder.thumbnail.getContext())
        .load(video.getFile())
        .centerCrop()
        .into(viewHolder.thumbnail);

    viewHolder.name.setText(video.getFile().getName());
    viewHolder.time.setText(time);
    viewHolder.duration.setText(duration);
    // GONE rather than INVISIBLE, so the progress view takes no space while not renaming.
    viewHolder.progress.setVisibility(renaming ? View.VISIBLE : View.GONE);
  }

  @Override public void unbindView(VideoViewHolder viewHolder) {
    super.unbindView(viewHolder);
    // Cancelling the load and dropping the drawable means the holder keeps no image of this video
    // while it waits to be reused.
    Glide.clear(viewHolder.thumbnail);
    viewHolder.thumbnail.setImageDrawable(null);
  }

  /**
   * This id sets this item's view type apart from other item types in the same adapter.
   */
  @Override public int getType() {
    return R.id.adapter_item_type_video;
  }

  @Override public int getLayoutRes() {
    return R.layout.item_video;
  }

  @Override public ViewHolderFactory<? extends VideoViewHolder> getFactory() {
    return VIEW_HOLDER_FACTORY;
  }

  static class VideoViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.thumbnail) ImageView thumbnail;
    @BindView(R.id.name) TextView name;
    @BindView(R.id.time) TextView time;
    @BindView(R.id.duration) TextView duration;
    @BindView(R.id.progress) View progress;

    VideoViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  /**
   * One factory shared by all VideoItems. It only wraps the inflated row in a VideoViewHolder,
   * whose constructor binds the views.
   */
  private static final ViewHolderFactory<VideoViewHolder> VIEW_HOLDER_FACTORY = new ViewHolderFactory<VideoViewHolder>() {
    @Override public VideoViewHolder create(View v) {
      return new VideoViewHolder(v);
    }
  };

  /**
   * These comparators cast every item to VideoItem, so they must only sort lists holding
   * VideoItems alone.
   */
  public static final Comparator<IItem> NAME_COMPARATOR = new Comparator<IItem>() {
    @Override public int compare(IItem x, IItem y) {
      // Compares file names ignoring case, so "b.mp4" sorts after "A.mp4".
      return NameFileComparator.NAME_INSENSITIVE_COMPARATOR.compare(((VideoItem) x).video.getFile(), ((VideoItem) y).video.getFile());
    }
  };

  public static final Comparator<IItem> SIZE_COMPARATOR = new Comparator<IItem>() {
    @Override public int compare(IItem x, IItem y) {
      // Orders by file length, smaller files first.
      return SizeFileComparator.SIZE_COMPARATOR.compare(((VideoItem) x).video.getFile(), ((VideoItem) y).video.getFile());
    }
  };

  public static final Comparator<IItem> TIME_COMPARATOR = new Comparator<IItem>() {
    @Override public int compare(IItem x, IItem y) {
      // Orders by last-modified time, older files first.
      return LastModifiedFileComparator.LASTMODIFIED_COMPARATOR.compare(((VideoItem) x).video.getFile(), ((VideoItem) y).video.getFile());
    }
  };
}
