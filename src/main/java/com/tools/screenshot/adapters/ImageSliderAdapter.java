/*
 * Holds an ordered list of images for a ViewPager and inflates one zoomable full-screen view per
 * page from the image's file URI. The mutators edit the list and call notifyDataSetChanged, and
 * because getItemPosition always returns POSITION_NONE, every existing page is rebuilt after each
 * change.
 */
package com.tools.screenshot.adapters;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.tools.screenshot.R;
import com.tools.screenshot.domainmodel.Image;

import java.util.ArrayList;
import java.util.List;

/** {@link android.support.v4.view.ViewPager} adapter for viewing images in full screen. */
public class ImageSliderAdapter extends PagerAdapter {

  private final List<Image> images = new ArrayList<>();

  @Override public Object instantiateItem(ViewGroup container, int position) {
    final SubsamplingScaleImageView scaleImageView = (SubsamplingScaleImageView)
        LayoutInflater.from(container.getContext()).inflate(R.layout.view_image_full_screen, container, false);
    // Images are treated as files, and Uri.fromFile builds a file URI from each one.
    scaleImageView.setImage(ImageSource.uri(Uri.fromFile(images.get(position))));
    container.addView(scaleImageView);
    return scaleImageView;
  }

  @Override public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView((View) object);
  }

  @Override public int getItemPosition(Object object) {
    // Makes the pager drop and recreate all pages on each change instead of keeping stale pages at
    // shifted positions.
    return POSITION_NONE;
  }

  @Override public boolean isViewFromObject(View view, Object object) {
    return view == object;
  }

  @Override public int getCount() {
    return images.size();
  }

  public void setImages(List<Image> items) {
    images.clear();
    images.addAll(items);
    notifyDataSetChanged();
  }

  public void addAtHead(@NonNull Image image) {
    images.add(0, image);
    notifyDataSetChanged();
  }

  public void remove(@Nullable Image image) {
    final int index = getIndex(image);
    if (index != -1) {
      images.remove(index);
      notifyDataSetChanged();
    }
  }

  public void replace(Image oldImage, Image newImage) {
    final int index = getIndex(oldImage);
    if (index != -1 && newImage != null) {
      // The favorite flag carries over from the replaced image, so the new image keeps that state.
      newImage.setIsFavorite(images.get(index).isFavorite());
      images.set(index, newImage);
      notifyDataSetChanged();
    }
  }

  public Image getImage(int pos) {
    // Returns null only when the list is empty, and an out-of-range position on a non-empty list
    // still throws.
    return images.isEmpty() ? null : images.get(pos);
  }

  public int getIndex(Image image) {
    // indexOf uses equals, so an equal but distinct Image instance is still found.
    return (images.isEmpty() || image == null) ? -1 : images.indexOf(image);
  }
}
