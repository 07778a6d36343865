package com.tools.screenshot.helpers.ui.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import bolts.Continuation;
import bolts.Task;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.InterstitialAd;
import com.tools.screenshot.R;
import com.tools.screenshot.ads.AdsManager;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.billing.IsPremiumUser;
import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.domainmodel.Video;
import com.tools.screenshot.helpers.DaggerHelperComponent;
import com.tools.screenshot.helpers.video.VideoActionHandler;
import com.tools.screenshot.navigation.Navigator;
import com.tools.screenshot.utils.ActivityUtils;
import com.tools.screenshot.utils.ImageUtils;
import com.tools.screenshot.utils.TaskUtils;

import java.io.File;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Helper Dialog class to execute a {@link Callable} and show its result
 * when the job is done. This will keep track of the background task
 * in case of configuration change.
 */
public class TaskExecutorDialog extends DialogFragment implements
  View.OnClickListener {

  /**
   * Result type the background operation returns; showResult reads isSuccess to pick the success
   * or failure view, and a null result is treated as failure.
   */
  public interface OperationResult {

    /**
     * Will be called when the operation finishes
     *
     * @return whether the operation finished successfully or not
     */
    boolean isSuccess();

  }

  /**
   * Plain success flag with no file attached, so a successful BooleanResult makes showResult log
   * and return before any preview or share button is set up.
   */
  private static final class BooleanResult implements OperationResult {

    private final boolean success;

    BooleanResult(final boolean success) {
      this.success = success;
    }

    @Override
    public final boolean isSuccess() {
      return success;
    }

  }

  /**
   * Success means a non-null video; showResult then previews video.getFile() and tags the views
   * with the video.
   */
  private static final class VideoResult implements OperationResult {

    final Video video;

    VideoResult(final Video video) {
      this.video = video;
    }

    @Override
    public final boolean isSuccess() {
      return video != null;
    }

  }

  /**
   * Success means a non-null image; the image itself is the File that Glide loads.
   */
  private static final class ImageResult implements OperationResult {

    final Image image;

    ImageResult(final Image image) {
      this.image = image;
    }

    @Override
    public final boolean isSuccess() {
      return image != null;
    }

  }

  public static TaskExecutorDialog.OperationResult createBooleanResult(
    final boolean success) {
    return new TaskExecutorDialog.BooleanResult(success);
  }

  /**
   * Creates a new OperationResult whose result depends on whether the video
   * is null or not
   *
   * @param video The Video that the operation will send as result
   * @return the result.
   */
  public static TaskExecutorDialog.OperationResult createVideoResult(
    final Video video) {
    return new TaskExecutorDialog.VideoResult(video);
  }

  /**
   * Creates a new OperationResult whose result depends on whether the image
   * is null or not
   *
   * @param image The image that the operation will send as result
   * @return the result.
   */
  public static TaskExecutorDialog.OperationResult createImageResult(
    final Image image) {
    return new TaskExecutorDialog.ImageResult(image);
  }

  @Inject @IsPremiumUser boolean isPremiumUser;
  @Inject VideoActionHandler videoActionHandler;
  @Inject Navigator navigator;

  /**
   * The dialog starts non-cancelable so the user cannot leave while the task runs; showResult
   * re-enables cancelling. A null manager means no interstitial is shown.
   */
  public static TaskExecutorDialog create(
    final Callable<OperationResult> callable, @Nullable final AdsManager manager) {

    final TaskExecutorDialog dialog = new TaskExecutorDialog();

    // Not cancelable until the operation finishes
    dialog.setCancelable(false);

    // Store the operation to perform
    dialog.setCallable(callable);

    dialog.setInterstitialAd((manager != null) ? manager.getInterstitialAd() : null);

    return dialog;
  }

  /**
   * Convenient static method to create and show the dialog.
   */
  public static void execute(
    final Activity activity, final Callable<OperationResult> callable,
      @Nullable final AdsManager adsManager) {
    // A null tag is passed, so the fragment can't be looked up by tag later.
    TaskExecutorDialog.create(callable, adsManager).show(activity.getFragmentManager(),
      null);
  }

  public static void execute(final Activity activity,
    final Callable<OperationResult> callable) {
    execute(activity, callable, null);
  }

  @BindView(R.id.view_progress) View viewProgress;
  @BindView(R.id.view_success) ViewGroup viewGroupSuccess;
  @BindView(R.id.view_failed) ViewGroup viewGroupFailed;
  @BindView(R.id.icon_result) ImageView iconResult;
  @BindView(R.id.share) Button share;

  @BindView(R.id.container_image) View containerImage;
  @BindView(R.id.play_arrow) View viewPlayArrow;
  @BindView(R.id.image_view) ImageView image;

  /**
   * Runs on the UI thread (see onActivityCreated) because showResult touches views.
   */
  private final Continuation<OperationResult, Void> resultContinuation = new Continuation<OperationResult, Void>() {
    @Override public Void then(Task<OperationResult> task) throws Exception {
      showResult(TaskUtils.getResult(task));
      return null;
    }
  };

  @Nullable private InterstitialAd interstitialAd;

  /**
   * Only after a completed, successful task does dismissing show the ad (if already loaded) and
   * finish the host activity; on failure or a still-running task the activity stays.
   * setOnDismissListener replaces this default entirely.
   */
  @Nullable private DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {
    @Override public void onDismiss(DialogInterface dialog) {
      if (task != null
        && task.isCompleted()
        && task.getResult() != null
        && task.getResult().isSuccess()) {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
          interstitialAd.show();
        }
        final Activity activity = getActivity();
        if (ActivityUtils.isActive(activity)) {
          activity.finish();
        }
      }
    }
  };

  /**
   * Null until onActivityCreated first starts the callable; kept across rotation because the
   * instance is retained, so the work is not restarted.
   */
  @Nullable private Task<OperationResult> task;

  private Callable<OperationResult> callable;

  @Override public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Keep the task alive on orientation changes
    setRetainInstance(true);
    // Inject the member variables that need dependency injection
    DaggerHelperComponent.builder()
      .applicationModule(new ApplicationModule(getActivity()))
      .build()
      .inject(this);
  }

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.dialog_task_executor, container, false);
    ButterKnife.bind(this, view);
    return view;
  }

  /**
   * Forward to the listener after the framework dismissal; it may be null if setOnDismissListener
   * was given null.
   */
  @Override public void onDismiss(DialogInterface dialog) {
    super.onDismiss(dialog);
    if (dismissListener != null) {
      dismissListener.onDismiss(dialog);
    }
  }

  /**
   * Set the operation to perform.
   *
   * @param callable the operation to perform
   */
  public void setCallable(final Callable<OperationResult> callable) {
    this.callable = callable;
  }

  public void setInterstitialAd(@Nullable final InterstitialAd interstitialAd) {
    this.interstitialAd = interstitialAd;
  }

  public void setOnDismissListener(
    final DialogInterface.OnDismissListener dismissListener) {
    this.dismissListener = dismissListener;
  }

  @Override
  public void onDestroyView() {
    final Dialog dialog = getDialog();
    // Dialog does not use the dismiss message when getRetainInstance() == true
    // so here we set it to null in order to prevent a leak warning.
    if (dialog != null && getRetainInstance()) {
      dialog.setDismissMessage(null);
    }
    super.onDestroyView();
  }

  @Override public void onActivityCreated(final Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // First creation starts the work. After a rotation the retained task already exists: if done,
    // its result is shown on the new views; if still running, the existing continuation will show
    // it when it finishes.
    if (task == null) {
      task = Task.callInBackground(callable);
      task.continueWith(resultContinuation, Task.UI_THREAD_EXECUTOR);
    } else if (task.isCompleted()) {
      // Send result if you are still around
      showResult(TaskUtils.getResult(task));
    }
  }

  /**
   * Drop the callable and ad when the retained fragment is really destroyed, not on rotation.
   */
  @Override public void onDestroy() {
    callable = null;
    interstitialAd = null;
    super.onDestroy();
  }

  /**
   * The clicked view's tag holds the Image or Video set by setResultTag; any other tag does
   * nothing.
   */
  @Override public void onClick(final View v) {
    final Object tag = v.getTag();
    final Image image = (tag instanceof Image) ? (Image) tag : null;
    final Video video = (tag instanceof Video) ? (Video) tag : null;
    final int viewId = v.getId();
    if (viewId == R.id.share) {
      if (image != null) {
        ImageUtils.share(getActivity(), image.getAbsolutePath(), isPremiumUser);
      } else if (video != null) {
        videoActionHandler.share(getActivity(), video);
      }
    } else if (viewId == R.id.container_image) {
      if (video != null) {
        navigator.play(getActivity(), video);
      }
    }
  }

  /**
   * Must run on the UI thread with views bound. The play arrow stays visible for videos and is
   * hidden for images.
   */
  private void showResult(OperationResult result) {
    // If result is null, treat as failure
    setCancelable(true);
    viewProgress.setVisibility(View.GONE);
    if (result != null && result.isSuccess()) {
      viewGroupSuccess.setVisibility(View.VISIBLE);
      File file = null;
      if (result instanceof ImageResult) {
        setResultTag(((ImageResult) result).image);
        file = ((ImageResult) result).image;
        viewPlayArrow.setVisibility(View.GONE);
      } else if (result instanceof VideoResult) {
        setResultTag(((VideoResult) result).video);
        file = ((VideoResult) result).video.getFile();
      }
      // A success that is neither image nor video leaves the success group visible but shows no
      // preview or share button.
      if (file == null) {
        Timber.d("result is not of image or video type");
        return;
      }
      Glide.with(this).load(file).centerCrop().into(image);
      containerImage.setVisibility(View.VISIBLE);
      containerImage.setOnClickListener(this);
      share.setVisibility(View.VISIBLE);
      share.setOnClickListener(this);
    } else {
      viewGroupFailed.setVisibility(View.VISIBLE);
    }
  }

  private void setResultTag(final Object responseTag) {
    containerImage.setTag(responseTag);
    share.setTag(responseTag);
  }


}
