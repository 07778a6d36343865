package com.tools.screenshot.editing.ui.activities;

import com.tools.screenshot.helpers.video.VideoActionHandler;
import com.tools.screenshot.navigation.ExtrasGetter;
import com.tools.screenshot.navigation.Navigator;
import com.tools.screenshot.picker.MediaPicker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddAudioActivityPresenter_MembersInjector implements MembersInjector<AddAudioActivityPresenter> {
  private final Provider<ExtrasGetter> extrasGetterProvider;
  private final Provider<MediaPicker> videoPickerProvider;
  private final Provider<MediaPicker> audioPickerProvider;
  private final Provider<VideoActionHandler> videoActionHandlerProvider;
  private final Provider<Navigator> navigatorProvider;

  public AddAudioActivityPresenter_MembersInjector(
      Provider<ExtrasGetter> extrasGetterProvider,
      Provider<MediaPicker> videoPickerProvider,
      Provider<MediaPicker> audioPickerProvider,
      Provider<VideoActionHandler> videoActionHandlerProvider,
      Provider<Navigator> navigatorProvider) {
    assert extrasGetterProvider != null;
    this.extrasGetterProvider = extrasGetterProvider;
    assert videoPickerProvider != null;
    this.videoPickerProvider = videoPickerProvider;
    assert audioPickerProvider != null;
    this.audioPickerProvider = audioPickerProvider;
    assert videoActionHandlerProvider != null;
    this.videoActionHandlerProvider = videoActionHandlerProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<AddAudioActivityPresenter> create(
      Provider<ExtrasGetter> extrasGetterProvider,
      Provider<MediaPicker> videoPickerProvider,
      Provider<MediaPicker> audioPickerProvider,
      Provider<VideoActionHandler> videoActionHandlerProvider,
      Provider<Navigator> navigatorProvider) {
    return new AddAudioActivityPresenter_MembersInjector(
        extrasGetterProvider,
        videoPickerProvider,
        audioPickerProvider,
        videoActionHandlerProvider,
        navigatorProvider);
  }

  @Override
  public void injectMembers(AddAudioActivityPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.extrasGetter = extrasGetterProvider.get();
    instance.videoPicker = videoPickerProvider.get();
    instance.audioPicker = audioPickerProvider.get();
    instance.videoActionHandler = videoActionHandlerProvider.get();
    instance.navigator = navigatorProvider.get();
  }

  public static void injectExtrasGetter(
      AddAudioActivityPresenter instance, Provider<ExtrasGetter> extrasGetterProvider) {
    instance.extrasGetter = extrasGetterProvider.get();
  }

  public static void injectVideoPicker(
      AddAudioActivityPresenter instance, Provider<MediaPicker> videoPickerProvider) {
    instance.videoPicker = videoPickerProvider.get();
  }

  public static void injectAudioPicker(
      AddAudioActivityPresenter instance, Provider<MediaPicker> audioPickerProvider) {
    instance.audioPicker = audioPickerProvider.get();
  }

  public static void injectVideoActionHandler(
      AddAudioActivityPresenter instance, Provider<VideoActionHandler> videoActionHandlerProvider) {
    instance.videoActionHandler = videoActionHandlerProvider.get();
  }

  public static void injectNavigator(
      AddAudioActivityPresenter instance, Provider<Navigator> navigatorProvider) {
    instance.navigator = navigatorProvider.get();
  }
}
