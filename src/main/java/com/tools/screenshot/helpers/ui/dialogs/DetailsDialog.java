/*
 * Shows the details of a single image or video in an AlertDialog whose whole content is a
 * RecyclerView. The caller sets the image or video before the dialog is shown. Both fields are
 * written to the instance-state bundle and read back in onCreate, so the dialog rebuilds itself
 * after the activity is recreated. Injection also runs in onCreate, so the clipboard and analytics
 * fields are set before onCreateDialog installs the click listener that uses them.
 */
package com.tools.screenshot.helpers.ui.dialogs;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.tools.screenshot.R;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.clipboard.ClipboardService;
import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.domainmodel.Video;
import com.tools.screenshot.helpers.DaggerHelperComponent;

import javax.inject.Inject;

/**
 * Lists the details of one image or video; tapping a row copies its value.
 */
public class DetailsDialog extends DialogFragment {

  /**
   * Bundle keys shared by onSaveInstanceState and onCreate; the two methods must use the same
   * keys.
   */
  private static final String KEY_IMAGE = "image";
  private static final String KEY_VIDEO = "video";

  @Inject
  ClipboardService clipboardService;

  @Inject
  Analytics analytics;

  /**
   * Both fields may be null or set; onCreateDialog chooses between them.
   */
  private Image image;
  private Video video;

  public void setImage(Image image) {
    this.image = image;
  }

  public void setVideo(Video video) {
    this.video = video;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // A bundle is only present when the fragment is recreated; on first creation the fields come
    // from the setters.
    if (savedInstanceState != null) {
      image = savedInstanceState.getParcelable(KEY_IMAGE);
      video = savedInstanceState.getParcelable(KEY_VIDEO);
    }
    // Runs on every onCreate, including after recreation, so the injected fields are never left
    // unset when the dialog is built.
    DaggerHelperComponent.builder()
        .applicationModule(new ApplicationModule(getActivity()))
        .build()
        .inject(this);
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putParcelable(KEY_IMAGE, image);
    outState.putParcelable(KEY_VIDEO, video);
  }

  @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
    // If a video is set it takes precedence; otherwise the image adapter is built, even when the
    // image is null too.
    final DetailAdapter adapter = video != null
        ? new DetailAdapter(getActivity(), video) : new DetailAdapter(getActivity(), image);
    adapter.withOnClickListener(new FastAdapter.OnClickListener<DetailItem>() {
      @Override
      public boolean onClick(View v, IAdapter<DetailItem> itemAdapter, DetailItem item, int position) {
        // The row's key and value are both handed to the clipboard service; the key is also logged
        // as text below.
        clipboardService.copyText(item.key, item.value);
        analytics.logCopyEvent(String.valueOf(item.key));
        Toast.makeText(getActivity(), R.string.copied, Toast.LENGTH_SHORT).show();
        // Returning true marks the click as handled.
        return true;
      }
    });
    final RecyclerView recyclerView = new RecyclerView(getActivity());
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    recyclerView.setAdapter(adapter);
    return new AlertDialog.Builder(getActivity())
        .setTitle(R.string.details)
        .setView(recyclerView)
        .setPositiveButton(android.R.string.ok, null)
        .create();
  }
}
