/*
 * Sets the activity's pauseRecordingPref field from a provider. The constructor, or create, keeps
 * the provider, and injectMembers or the static injector reads it once on each call.
 */
package com.tools.screenshot.recorder.ui.activities;

import com.tools.screenshot.preferences.BoolPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the pause-recording preference of a PauseableRecoderErrorHandlerActivity.
 */
public final class PauseableRecoderErrorHandlerActivity_MembersInjector
    implements MembersInjector<PauseableRecoderErrorHandlerActivity> {
  private final Provider<BoolPreference> pauseRecordingPrefProvider;

  public PauseableRecoderErrorHandlerActivity_MembersInjector(
      Provider<BoolPreference> pauseRecordingPrefProvider) {
    // This check runs only when Java assertions are enabled; otherwise a null provider fails
    // later, at the first get().
    assert pauseRecordingPrefProvider != null;
    this.pauseRecordingPrefProvider = pauseRecordingPrefProvider;
  }

  public static MembersInjector<PauseableRecoderErrorHandlerActivity> create(
      Provider<BoolPreference> pauseRecordingPrefProvider) {
    return new PauseableRecoderErrorHandlerActivity_MembersInjector(pauseRecordingPrefProvider);
  }

  @Override
  public void injectMembers(PauseableRecoderErrorHandlerActivity instance) {
    // A null activity is rejected before the provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.pauseRecordingPref = pauseRecordingPrefProvider.get();
  }

  /**
   * Unlike injectMembers, this method does not check the instance, so a null activity throws a
   * NullPointerException at the assignment.
   */
  public static void injectPauseRecordingPref(
      PauseableRecoderErrorHandlerActivity instance,
      Provider<BoolPreference> pauseRecordingPrefProvider) {
    instance.pauseRecordingPref = pauseRecordingPrefProvider.get();
  }
}
