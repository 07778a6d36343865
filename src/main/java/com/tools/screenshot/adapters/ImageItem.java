/*
 * Wraps an Image as a recycler-view list item. Binding loads the image into the row's ImageView
 * with Glide and shows the selection overlay only when the item is selected, and unbinding cancels
 * the load and resets the row. View holders come from one shared static factory. Static
 * comparators sort items by file name, modified time or size, casting each item to ImageItem.
 */
package com.tools.screenshot.adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.mikepenz.fastadapter.utils.ViewHolderFactory;
import com.tools.screenshot.R;
import com.tools.screenshot.domainmodel.Image;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.commons.io.comparator.LastModifiedFileComparator;
import org.apache.commons.io.comparator.NameFileComparator;
import org.apache.commons.io.comparator.SizeFileComparator;

public class ImageItem extends AbstractItem<ImageItem, ImageItem.ImageViewHolder> {

  final Image image;

  public ImageItem(@NonNull Image image) {
    super();
    this.image = image;
  }

  @Override public void bindView(ImageViewHolder viewHolder, List<Object> payloads) {
    super.bindView(viewHolder, payloads);

    // Cancel any previously set image and load the new one.
    Glide.clear(viewHolder.image);
    Glide.with(viewHolder.image.getContext())
        .load(image)
        .into(viewHolder.image);

    viewHolder.selected.setVisibility(isSelected() ? View.VISIBLE : View.GONE);
  }

  @Override public void unbindView(ImageViewHolder viewHolder) {
    super.unbindView(viewHolder);
    Glide.clear(viewHolder.image);
    // Dropping the drawable and hiding the overlay stops a recycled row from briefly showing the
    // old image or selection.
    viewHolder.image.setImageDrawable(null);
    viewHolder.selected.setVisibility(View.GONE);
  }

  @Override public int getType() {
    // The type id must differ from other item kinds in the same adapter so that rows are recycled
    // only between ImageItems.
    return R.id.adapter_item_type_image;
  }

  @Override public int getLayoutRes() {
    return R.layout.item_image;
  }

  @Override public ViewHolderFactory<? extends ImageViewHolder> getFactory() {
    return VIEW_HOLDER_FACTORY;
  }

  static class ImageViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_image) ImageView image;
    @BindView(R.id.selected) View selected;
    @BindView(R.id.image_select) ImageView imageSelect;

    ImageViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  private static final ViewHolderFactory<ImageViewHolder> VIEW_HOLDER_FACTORY = new ViewHolderFactory<ImageViewHolder>() {
    @Override public ImageViewHolder create(View v) {
      return new ImageViewHolder(v);
    }
  };

  /**
   * Each comparator casts both items to ImageItem, so sorting a list that mixes in other IItem
   * kinds throws ClassCastException.
   */
  public static final Comparator<IItem> SORT_BY_NAME_ASC = new Comparator<IItem>() {
    @Override public int compare(IItem x, IItem y) {
      // Case-insensitive: "b.png" and "A.png" sort as A.png, then b.png.
      return NameFileComparator.NAME_INSENSITIVE_COMPARATOR.compare(((ImageItem) x).image, ((ImageItem) y).image);
    }
  };

  public static final Comparator<IItem> SORT_BY_TIME_ASC = new Comparator<IItem>() {
    @Override public int compare(IItem x, IItem y) {
      return LastModifiedFileComparator.LASTMODIFIED_COMPARATOR.compare(((ImageItem) x).image, ((ImageItem) y).image);
    }
  };

  /**
   * Newest first: with modified times 100 and 200, the item at 200 comes before the item at 100.
   */
  public static final Comparator<IItem> SORT_BY_TIME_ASC_REVERSE = Collections.reverseOrder(SORT_BY_TIME_ASC);

  public static final Comparator<IItem> SORT_BY_SIZE_ASC = new Comparator<IItem>() {
    @Override public int compare(IItem x, IItem y) {
      return SizeFileComparator.SIZE_COMPARATOR.compare(((ImageItem) x).image, ((ImageItem) y).image);
    }
  };
}
