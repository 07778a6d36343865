/*
 * Screen where the user picks how screenshots are triggered and starts or stops the screenshot
 * service. onCreateView builds a Dagger component, injects the presenter, points the screenshot
 * manager and ads manager at it, and then wires each view. The buttons-combo panel is always
 * shown. The overlay, notification and shake panels appear only when presenter.isRooted; the two
 * radio groups appear only when presenter.canRecord. The presenter reports back through the
 * TriggersView callbacks here, and the event bus is registered in onActivityCreated and
 * unregistered in onDestroy. Starting the service goes through the generated permissions
 * dispatcher, so startService runs only once storage permissions are granted.
 */
package com.tools.screenshot.triggers.ui.fragments;

import android.Manifest;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.ads.NativeAd;
import com.mikepenz.materialize.util.UIUtils;
import com.tools.screenshot.R;
import com.tools.screenshot.ads.AdsModule;
import com.tools.screenshot.ads.utils.FacebookAdUtils;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.preferences.BoolPreference;
import com.tools.screenshot.screenshot.manager.ScreenshotManager;
import com.tools.screenshot.triggers.DaggerTriggersComponent;
import com.tools.screenshot.triggers.TriggersComponent;
import com.tools.screenshot.triggers.ui.views.OnOverlayClickRadioGroup;
import com.tools.screenshot.triggers.ui.views.OnShakeRadioGroup;
import com.tools.screenshot.triggers.ui.views.ShakeForceSpinner;
import com.tools.screenshot.utils.DrawableUtils;
import com.tools.screenshot.utils.EventBusUtils;
import com.tools.screenshot.utils.FragmentUtils;
import com.tools.screenshot.utils.IntentUtils;
import com.tools.screenshot.utils.SizeUtils;
import com.tools.screenshot.utils.ViewUtils;
import com.tools.screenshot.widgets.IExpansionPanel;

import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

import timber.log.Timber;

/**
 * The PermissionsDispatcher processor reads this annotation and generates
 * TriggersFragmentPermissionsDispatcher, which toggleService and onRequestPermissionsResult call
 * into.
 */
@RuntimePermissions
public class TriggersFragment extends Fragment implements CompoundButton.OnCheckedChangeListener,
    SeekBar.OnSeekBarChangeListener, TriggersView {

  /**
   * ButterKnife fills these fields in onCreateView, so they stay null until the view has been
   * created.
   */
  @BindView(R.id.buttons_combo) IExpansionPanel panelButtonsCombo;
  @BindView(R.id.coordinator_layout) CoordinatorLayout coordinatorLayout;
  @BindView(R.id.sb_opacity) SeekBar seekBarOverlayOpacity;
  @BindView(R.id.scroll_view) NestedScrollView scrollView;
  @BindView(R.id.iv_overlay) ImageView imageViewOverlay;
  @BindView(R.id.spinner_shake_force) ShakeForceSpinner spinnerShakeForce;
  @BindView(R.id.overlay_button) IExpansionPanel panelOverlayButton;
  @BindView(R.id.sb_size) SeekBar seekBarOverlaySize;
  @BindView(R.id.switch_hide_notification_icon) SwitchCompat switchHideNotificationIcon;
  @BindView(R.id.on_shake) OnShakeRadioGroup onShakeRadioGroup;
  @BindView(R.id.btn_service_toggle) Button serviceToggleButton;
  @BindView(R.id.radio_group_on_overlay_click) OnOverlayClickRadioGroup overlayClickRadioGroup;
  @BindView(R.id.main_container) ViewGroup containerMain;

  /**
   * Created along with the fragment, but its injected fields (managers, preferences, analytics,
   * flags) are filled only by component.inject in onCreateView, so nothing may read them earlier.
   */
  final TriggersFragmentPresenter presenter = new TriggersFragmentPresenter(this);

  /**
   * Set only when a native ad loads, and removed again from the layout when that ad is clicked.
   */
  private View nativeAdView;
  /**
   * Stays null when the device is rooted or the user chose not to see the message again;
   * removeMissingTriggersMessage hands it to ViewUtils.removeView as it is.
   */
  private View messageMissingTriggers;

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // attachToRoot is false because the fragment framework adds the returned view to the container
    // itself.
    final View view = inflater.inflate(R.layout.fragment_triggers, container, false);
    ButterKnife.bind(this, view);
    // A new component is built on every view creation, from the application context and the
    // current activity.
    final TriggersComponent component = DaggerTriggersComponent.builder()
        .applicationModule(new ApplicationModule(getActivity().getApplicationContext()))
        .adsModule(new AdsModule(getActivity()))
        .build();
    component.inject(presenter);
    // Has to come after inject, because it reads presenter.sharedPreferences, which injection supplies.
    presenter.dontShowTriggersMessagePreference =
        new BoolPreference(presenter.sharedPreferences, "dont_show_triggers_message_pref", false);
    // Gives the manager this fragment, and onActivityResult below forwards results back to it.
    presenter.screenshotManager.withFragment(this);
    // Start and stop outcomes reach the presenter, which relays them to the onScreenshotService*
    // callbacks here.
    presenter.screenshotManager.setListener(presenter);
    // adsManager can be null, and every later use checks for that.
    if (presenter.adsManager != null) {
      // The presenter's view reference is this fragment, so onAdLoaded and onAdClicked here
      // receive the ad callbacks.
      presenter.adsManager.setListener(presenter.viewReference.get());
    }
    // The shake-force spinner is always initialised; the radio groups are either initialised or
    // removed from the layout, never left half set up.
    spinnerShakeForce.init(component);
    if (presenter.canRecord) {
      onShakeRadioGroup.init(component);
      overlayClickRadioGroup.init(component);
    } else {
      ViewUtils.removeView(onShakeRadioGroup);
      ViewUtils.removeView(overlayClickRadioGroup);
    }
    // Sets the toggle button's text and colour from the service state at the moment the view is
    // built.
    updateServiceToggle(presenter.isScreenshotServiceRunning());
    // Final local so the anonymous listeners below can capture the panel.
    final IExpansionPanel panelButtonsCombo =
        (IExpansionPanel) view.findViewById(R.id.buttons_combo);
    panelButtonsCombo.setTitle(getString(R.string.buttons_combo));
    final boolean buttonsComboEnabled = presenter.isButtonsComboEnabled();
    updatePanelState(buttonsComboEnabled, panelButtonsCombo);
    panelButtonsCombo.setNegativeButton(getString(R.string.watch_video_tutorial),
        new View.OnClickListener() {
          @Override public void onClick(View v) {
            TriggersFragmentPresenter.openTutorial(v.getContext());
          }
        });
    panelButtonsCombo.setPositiveButton((buttonsComboEnabled)
            ? getString(R.string.turn_off)
            : getString(R.string.turn_on),
        new View.OnClickListener() {
          @Override public void onClick(View v) {
            // Flips the stored flag, logs the value read back after the write, then refreshes the
            // subtitle and button label from presenter state and closes the panel.
            presenter.buttonsComboPreference.set(!presenter.buttonsComboPreference.get());
            presenter.analytics.logSettingChanged("buttons_combo_trigger",
                String.valueOf(presenter.buttonsComboPreference.get()));
            updatePanelState(presenter.isButtonsComboEnabled(), panelButtonsCombo);
            panelButtonsCombo.collapse();
          }
        });
    ((TextView) view.findViewById(R.id.trigger_steps)).setText(
        String.format(Locale.getDefault(), "%s\n\n%s\n\n%s",
            getString(R.string.press_and_hold_power_and_volume_down),
            getString(R.string.if_that_does_not_work),
            getString(R.string.press_and_hold_power_and_home)));
    // Only rooted devices get the overlay, notification and shake triggers; otherwise the else
    // branch strips their panels from the layout.
    if (presenter.isRooted) {
      panelOverlayButton.setTitle(getString(R.string.overlay_button));
      final boolean overlayButtonEnabled = presenter.isOverlayButtonEnabled();
      updatePanelState(overlayButtonEnabled, panelOverlayButton);
      panelOverlayButton.setNegativeButton(getString(R.string.watch_video_tutorial),
          new View.OnClickListener() {
            @Override public void onClick(View v) {
              IntentUtils.viewWebPage(v.getContext(), "https://youtu.be/xvOHWvo49nE");
              presenter.analytics.logContentView("video_tutorial", "buttons_combo");
            }
          });
      // The label reflects the state at build time; later clicks refresh it through
      // onOverlayButtonTriggerEnabled or onOverlayButtonTriggerDisabled.
      final String overlayButtonLabel = (overlayButtonEnabled)
              ? getString(R.string.turn_off)
              : getString(R.string.turn_on);
      panelOverlayButton.setPositiveButton(overlayButtonLabel,
          new View.OnClickListener() {
            @Override public void onClick(View v) {
              // Unlike the other panels, this one updates the panel through the view callbacks,
              // which also collapse it.
              if (presenter.isOverlayButtonEnabled()) {
                presenter.overlayButtonPreference.set(false);
                presenter.viewReference.get().onOverlayButtonTriggerDisabled();
                presenter.analytics.logSettingChanged("overlay_button_trigger", "false");
              } else {
                presenter.overlayButtonPreference.set(true);
                presenter.viewReference.get().onOverlayButtonTriggerEnabled();
                presenter.analytics.logSettingChanged("overlay_button_trigger", "true");
              }
            }
          });
      // The cast requires the iv_overlay layout to give the image view a shape-drawable
      // background; it is tinted with the theme's primary colour for the preview.
      final GradientDrawable overlay =
          (GradientDrawable) imageViewOverlay.getBackground();
      overlay.setColor(UIUtils.getThemeColor(getActivity(), R.attr.colorPrimary));
      // Progress is set before the listener is attached, and onProgressChanged also ignores calls
      // that are not from the user, so this initial value is neither re-saved nor logged.
      seekBarOverlaySize.setProgress(presenter.overlayButtonSizePreference.get());
      seekBarOverlaySize.setOnSeekBarChangeListener(this);
      // The preview starts at the pixel size the presenter derives from the stored size
      // preference.
      setOverlaySize(presenter.getOverlayButtonSizePx(getActivity()));
      seekBarOverlayOpacity.setProgress(presenter.overlayButtonOpacityPreference.get());
      seekBarOverlayOpacity.setOnSeekBarChangeListener(this);
      // getOpacity turns the stored progress into the alpha value that setOverlayAlpha applies to
      // the preview.
      setOverlayAlpha(presenter.overlayButtonOpacityPreference.getOpacity());
      final IExpansionPanel panelNotification =
          (IExpansionPanel) view.findViewById(R.id.notification);
      panelNotification.setTitle(getString(R.string.notification));
      final boolean notificationEnabled = presenter.isNotificationEnabled();
      updatePanelState(notificationEnabled, panelNotification);
      panelNotification.setNegativeButton(getString(R.string.watch_video_tutorial),
          new View.OnClickListener() {
            @Override public void onClick(View v) {
              IntentUtils.viewWebPage(v.getContext(), "https://youtu.be/WiNcAc5xbnc");
              presenter.analytics.logContentView("video_tutorial", "notification_trigger");
            }
          });
      panelNotification.setPositiveButton((notificationEnabled)
              ? getString(R.string.turn_off)
              : getString(R.string.turn_on),
          new View.OnClickListener() {
            @Override public void onClick(View v) {
              // Same toggle pattern as the buttons-combo panel: write the inverse, log the new
              // value, refresh the labels, collapse.
              presenter.notificationPreference.set(!presenter.notificationPreference.get());
              presenter.analytics.logSettingChanged("notifcation_trigger",
                  String.valueOf(presenter.notificationPreference.get()));
              updatePanelState(presenter.isNotificationEnabled(), panelNotification);
              panelNotification.collapse();
            }
          });
      // Checked before the listener is registered, so restoring the saved value does not reach
      // onCheckedChanged or the analytics log.
      switchHideNotificationIcon.setChecked(presenter.hideNotificationIconPreference.get());
      switchHideNotificationIcon.setOnCheckedChangeListener(this);
      final IExpansionPanel panelShake = (IExpansionPanel) view.findViewById(R.id.shake_device);
      panelShake.setTitle(getString(R.string.shake_device));
      final boolean shakeEnabled = presenter.isShakeEnabled();
      updatePanelState(shakeEnabled, panelShake);
      panelShake.setNegativeButton(getString(R.string.watch_video_tutorial),
          new View.OnClickListener() {
            @Override public void onClick(View v) {
              IntentUtils.viewWebPage(v.getContext(), "https://youtu.be/GjGUE6bYUIM");
              presenter.analytics.logContentView("video_tutorial", "shake_trigger");
            }
          });
      panelShake.setPositiveButton((shakeEnabled)
              ? getString(R.string.turn_off)
              : getString(R.string.turn_on),
          new View.OnClickListener() {
            @Override public void onClick(View v) {
              // Flips the shake flag and refreshes the panel from isShakeEnabled rather than from
              // the flag, so the panel shows whatever the presenter reports.
              presenter.shakePreference.set(!presenter.shakePreference.get());
              presenter.analytics.logSettingChanged("shake_trigger",
                  String.valueOf(presenter.shakePreference.get()));
              updatePanelState(presenter.isShakeEnabled(), panelShake);
              panelShake.collapse();
            }
          });
    } else {
      // The panels are taken out of the hierarchy entirely, not hidden.
      ViewUtils.removeView(view.findViewById(R.id.overlay_button));
      ViewUtils.removeView(view.findViewById(R.id.notification));
      ViewUtils.removeView(view.findViewById(R.id.shake_device));
    }
    // Explains why the extra triggers are missing, unless the user dismissed it for good
    if (!presenter.isRooted && !presenter.dontShowTriggersMessagePreference.get()) {
      // Inflated without a parent; it is added to containerMain at the end of this branch.
      messageMissingTriggers = View.inflate(getActivity(), R.layout.message_missing_triggers, null);
      final ImageView close = (ImageView) messageMissingTriggers.findViewById(R.id.close);
      final TextView action = (TextView) messageMissingTriggers.findViewById(R.id.action);
      final TextView labelReason =
          (TextView) messageMissingTriggers.findViewById(R.id.label_reason);
      // On Lollipop and newer the message reads as unsupported device and offers only a close
      // action. Older versions say the device is not rooted and offer a search for rooting
      // instructions, with a separate close icon.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        labelReason.setText(R.string.unsupported_device);
        action.setText(R.string.string_close);
        action.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            removeMissingTriggersMessage();
          }
        });
        close.setVisibility(View.GONE);
      } else {
        labelReason.setText(R.string.device_not_rooted);
        final ViewGroup.MarginLayoutParams marginLayoutParams =
            (ViewGroup.MarginLayoutParams) action.getLayoutParams();
        // Sixteen dp converted to pixels, for example 32 px at a density of 2.0; setMarginStart is
        // added where the API exists so the margin also follows right-to-left layouts.
        final int margin = (int) SizeUtils.convertDpToPixel(16, messageMissingTriggers.getContext());
        marginLayoutParams.leftMargin = margin;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
          marginLayoutParams.setMarginStart(margin);
        }
        action.setLayoutParams(marginLayoutParams);
        action.setText(R.string.how_to_root);
        action.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            final Context context = v.getContext();
            // Locale.ENGLISH keeps the format stable; the device's manufacturer and model are
            // appended to the search query, joined by a plus sign.
            final Uri uri = Uri.parse(String.format(Locale.ENGLISH, "%s%s+%s",
                "https://www.google.com/#q=how+to+root+", Build.MANUFACTURER, Build.MODEL));
            final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            final ActivityInfo info =
                intent.resolveActivityInfo(context.getPackageManager(), intent.getFlags());
            // Launches only when some activity resolves the intent and is exported; otherwise a
            // snackbar says no app can open it.
            if (info != null && info.exported) {
              context.startActivity(intent);
            } else {
              presenter.viewReference.get().showNoAppFoundToViewWebPageMessage();
            }
          }
        });
        close.setVisibility(View.VISIBLE);
        final int colorSecondary = ContextCompat.getColor(getActivity(), R.color.md_light_secondary);
        close.setImageDrawable(
            DrawableUtils.getColoredDrawable(getActivity(), R.drawable.ic_close_white_24dp,
                colorSecondary));
        close.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            removeMissingTriggersMessage();
          }
        });
      }
      messageMissingTriggers.findViewById(R.id.dont_show_again)
          .setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
              final Context context = v.getContext();
              // Asks for confirmation; only the positive answer stores the preference and removes
              // the message, and the negative button just closes the dialog.
              new AlertDialog.Builder(context)
                  .setMessage(String.format(Locale.getDefault(), "%s?",
                      context.getString(R.string.dont_show_again)))
                  .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                      presenter.dontShowTriggersMessagePreference.set(true);
                      presenter.viewReference.get().removeMissingTriggersMessage();
                    }
                  })
                  .setNegativeButton(android.R.string.no, null)
                  .create()
                  .show();
              // Logged when the dialog is shown, whatever the user answers.
              presenter.analytics.logContentView("dialog", "missing_triggers");
            }
          });
      // Inserted at child index 2 of the main container; a native ad loaded later goes in at index
      // 0.
      containerMain.addView(messageMissingTriggers, 2);
    }
    return view;
  }

  /**
   * Ads are loaded here, after onCreateView has set the ads listener, so onAdLoaded can add the ad
   * view to containerMain.
   */
  @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    getActivity().setTitle(R.string.triggers);
    if (presenter.adsManager != null) {
      presenter.adsManager.loadAd();
    }
    // Paired with the unregister in onDestroy, not onDestroyView, so events can arrive while the
    // view is torn down; updateServiceToggle checks its button for null.
    EventBusUtils.register(this);
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Every result is forwarded unchanged, so the manager must pick out its own request codes.
    presenter.screenshotManager.handleActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // The generated dispatcher checks the grant results and calls startService when storage access
    // was granted.
    TriggersFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode,
        grantResults);
  }

  /**
   * If the service runs it is stopped directly; starting needs storage permissions, so it goes
   * through the dispatcher.
   */
  @OnClick(R.id.btn_service_toggle) public void toggleService() {
    if (presenter.isScreenshotServiceRunning()) {
      presenter.screenshotManager.stop();
      presenter.analytics.logStopScreenshotService("triggers");
    } else {
      TriggersFragmentPermissionsDispatcher.startServiceWithCheck(this);
    }
  }

  /**
   * Ads are paused before super.onPause and resumed after super.onResume, mirroring each other
   * around the lifecycle call.
   */
  @Override public void onPause() {
    if (presenter.adsManager != null) {
      presenter.adsManager.pause();
    }
    super.onPause();
  }

  @Override public void onResume() {
    super.onResume();
    if (presenter.adsManager != null) {
      presenter.adsManager.resume();
    }
  }

  /**
   * Delivered on the main thread, so the button can be changed directly; only SERVICE_STOPPED is
   * acted on and other events fall through.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onScreenshotManagerEvent(ScreenshotManager.Event event) {
    switch (event.event) {
      case SERVICE_STOPPED:
        updateServiceToggle(false);
        break;
    }
  }

  /**
   * Stops event delivery before tearing down the ads manager.
   */
  @Override public void onDestroy() {
    EventBusUtils.unregister(this);
    if (presenter.adsManager != null) {
      presenter.adsManager.destroy();
    }
    super.onDestroy();
  }

  /**
   * Both seek bars share this listener, so the bar's id picks the preference; the fromUser check
   * skips progress set from code.
   */
  @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    if (fromUser) {
      switch (seekBar.getId()) {
        case R.id.sb_size:
          // Stores the raw progress, then asks the presenter to convert it to pixels for the
          // preview.
          presenter.overlayButtonSizePreference.set(progress);
          presenter.analytics.logSettingChanged("overlay_button_size_percentage",
              String.valueOf(progress));
          setOverlaySize(presenter.getOverlayButtonSizePx(seekBar.getContext()));
          break;
        case R.id.sb_opacity:
          presenter.overlayButtonOpacityPreference.set(progress);
          presenter.analytics.logSettingChanged("overlay_button_opacity_percentage",
              String.valueOf(progress));
          setOverlayAlpha(presenter.overlayButtonOpacityPreference.getOpacity());
          break;
      }
    }
  }

  /**
   * Only progress changes matter here; touch start and stop need no handling.
   */
  @Override public void onStartTrackingTouch(SeekBar seekBar) { }

  @Override public void onStopTrackingTouch(SeekBar seekBar) { }

  /**
   * Reached from the overlay panel's positive button through the presenter's view reference.
   */
  @Override public void onOverlayButtonTriggerEnabled() {
    updatePanelState(true, panelOverlayButton);
    panelOverlayButton.collapse();
  }

  @Override public void onOverlayButtonTriggerDisabled() {
    updatePanelState(false, panelOverlayButton);
    panelOverlayButton.collapse();
  }

  /**
   * Presenter callbacks can arrive after the fragment is detached, so each UI update is guarded.
   * On non-rooted devices the other trigger panels were removed, so the buttons-combo panel is
   * expanded to show how to trigger a capture.
   */
  @Override public void onScreenshotServiceStarted() {
    if (FragmentUtils.isAttached(this)) {
      updateServiceToggle(true);
      if (!presenter.isRooted) {
        panelButtonsCombo.expand();
      }
      try {
        // Any exception from building or showing the snackbar is logged and swallowed, so it
        // cannot interrupt the started-service flow.
        Snackbar.make(coordinatorLayout, getString(R.string.service_started_successfully),
            Snackbar.LENGTH_SHORT).show();
      } catch (Exception e) {
        Timber.e(e);
      }
    }
  }

  @Override public void onScreenshotServiceStartFailed() {
    if (FragmentUtils.isAttached(this)) {
      try {
        Snackbar.make(coordinatorLayout, getString(R.string.plz_try_again),
            Snackbar.LENGTH_SHORT).show();
      } catch (Exception e) {
        Timber.e(e);
      }
    }
  }

  /**
   * Unlike the start callbacks, the snackbar here is not wrapped in try/catch.
   */
  @Override public void onScreenshotServiceStopped() {
    if (FragmentUtils.isAttached(this)) {
      updateServiceToggle(false);
      Snackbar.make(coordinatorLayout, getString(R.string.service_stopped_successfully),
          Snackbar.LENGTH_SHORT).show();
    }
  }

  @Override public void onScreenshotServiceStopFailed() {
    if (FragmentUtils.isAttached(this)) {
      Snackbar.make(coordinatorLayout, getString(R.string.plz_try_again),
          Snackbar.LENGTH_SHORT).show();
    }
  }

  /**
   * Only the hide-notification-icon switch is registered with this listener; other ids fall
   * through.
   */
  @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    switch (buttonView.getId()) {
      case R.id.switch_hide_notification_icon:
        if (isChecked) {
          presenter.hideNotificationIconPreference.set(true);
          presenter.analytics.logSettingChanged("hide_notification_trigger_icon", "true");
        } else {
          presenter.hideNotificationIconPreference.set(false);
          presenter.analytics.logSettingChanged("hide_notification_trigger_icon", "false");
        }
        break;
    }
  }

  /**
   * Called from both close controls and from the don't-show-again dialog.
   */
  @Override public void removeMissingTriggersMessage() {
    ViewUtils.removeView(messageMissingTriggers);
  }

  @Override public void showNoAppFoundToViewWebPageMessage() {
    Snackbar.make(coordinatorLayout, R.string.no_suitable_app_found, Snackbar.LENGTH_SHORT).show();
  }

  /**
   * Only Facebook native ads are rendered; any other ad object is ignored. The ad is placed at
   * index 0, the top of the main container.
   */
  @Override public void onAdLoaded(@NonNull Object ad) {
    if (FragmentUtils.isAttached(this)) {
      if (ad instanceof NativeAd) {
        nativeAdView = View.inflate(getActivity(), R.layout.native_ad_triggers, null);
        FacebookAdUtils.render((NativeAd) ad, nativeAdView);
        ViewUtils.addView(containerMain, nativeAdView, 0);
      }
    }
  }

  /**
   * A failed load leaves the layout unchanged.
   */
  @Override public void onAdFailedToLoad(@Nullable Object ad) { }

  /**
   * The ad is removed from the layout once clicked, and the click is logged.
   */
  @Override public void onAdClicked(@NonNull Object ad) {
    if (ad instanceof NativeAd) {
      ViewUtils.removeView(nativeAdView);
      presenter.analytics.logAdClick("facebook", "triggers");
    }
  }

  /**
   * Not called directly; the generated dispatcher calls it once both storage permissions are held.
   */
  @NeedsPermission({ Manifest.permission.READ_EXTERNAL_STORAGE,
      Manifest.permission.WRITE_EXTERNAL_STORAGE })
  final void startService() {
    presenter.screenshotManager.start();
    presenter.analytics.logStartScreenshotService("triggers");
  }

  /**
   * Width and height are set to the same pixel value, so the preview stays square.
   */
  private void setOverlaySize(int size) {
    final ViewGroup.LayoutParams layoutParams = imageViewOverlay.getLayoutParams();
    layoutParams.height = layoutParams.width = size;
    imageViewOverlay.setLayoutParams(layoutParams);
  }

  private void setOverlayAlpha(float alpha) {
    imageViewOverlay.setAlpha(alpha);
  }

  /**
   * Used both at build time and after every toggle, so the subtitle and the positive button label
   * always match the current state.
   */
  final void updatePanelState(boolean enabled, IExpansionPanel panel) {
    panel.setSubTitle((enabled) ? getString(R.string.on) : getString(R.string.off));
    panel.setPositiveButtonLabel((enabled) ? getString(R.string.turn_off) : getString(R.string.turn_on));
  }

  /**
   * The null check covers calls that come before ButterKnife has bound the button. The accent
   * colour marks a running service and the primary colour a stopped one.
   */
  private void updateServiceToggle(boolean isScreenshotServiceRunning) {
    if (serviceToggleButton != null) {
      int text;
      int color;
      if (isScreenshotServiceRunning) {
        text = R.string.stop_service;
        color = UIUtils.getThemeColor(getActivity(), R.attr.colorAccent);
      } else {
        text = R.string.start_service;
        color = UIUtils.getThemeColor(getActivity(), R.attr.colorPrimary);
      }
      serviceToggleButton.setText(text);
      serviceToggleButton.setBackgroundColor(color);
    }
  }
}
