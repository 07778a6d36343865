/*
 * Fills the three @Inject fields of TaskExecutorDialog (the premium flag, the video action handler
 * and the navigator) from providers given at construction. injectMembers sets all three at once,
 * and each static inject method sets one field from the provider passed to it. get() is called
 * again on every injection.
 */
package com.tools.screenshot.helpers.ui.dialogs;

import com.tools.screenshot.helpers.video.VideoActionHandler;
import com.tools.screenshot.navigation.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskExecutorDialog_MembersInjector implements MembersInjector<TaskExecutorDialog> {
  private final Provider<Boolean> isPremiumUserProvider;
  private final Provider<VideoActionHandler> videoActionHandlerProvider;
  private final Provider<Navigator> navigatorProvider;

  /**
   * The asserts only check for null when Java assertions are enabled. Otherwise a null provider is
   * stored and fails later, at get().
   */
  public TaskExecutorDialog_MembersInjector(Provider<Boolean> isPremiumUserProvider, Provider<VideoActionHandler> videoActionHandlerProvider, Provider<Navigator > navigatorProvider) {  
    assert isPremiumUserProvider != null;
    this.isPremiumUserProvider = isPremiumUserProvider;
    assert videoActionHandlerProvider != null;
    this.videoActionHandlerProvider = videoActionHandlerProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<TaskExecutorDialog> create(Provider<Boolean> isPremiumUserProvider, Provider<VideoActionHandler> videoActionHandlerProvider, Provider<Navigator > navigatorProvider) {  
      return new TaskExecutorDialog_MembersInjector(isPremiumUserProvider, videoActionHandlerProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(TaskExecutorDialog instance) {  
    // A null dialog fails here with a clear message rather than at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provided Boolean is unboxed into a primitive field, so a null value throws
    // NullPointerException here.
    instance.isPremiumUser = isPremiumUserProvider.get();
    instance.videoActionHandler = videoActionHandlerProvider.get();
    instance.navigator = navigatorProvider.get();
  }

  /**
   * These single-field helpers have no null check, so a null instance fails on the field write.
   */
  public static void injectIsPremiumUser(TaskExecutorDialog instance, Provider<Boolean> isPremiumUserProvider) {  
    instance.isPremiumUser = isPremiumUserProvider.get();
  }

  public static void injectVideoActionHandler(TaskExecutorDialog instance, Provider<VideoActionHandler> videoActionHandlerProvider) {  
    instance.videoActionHandler = videoActionHandlerProvider.get();
  }

  public static void injectNavigator(TaskExecutorDialog instance, Provider<Navigator> navigatorProvider) {  
    instance.navigator = navigatorProvider.get();
  }
}
