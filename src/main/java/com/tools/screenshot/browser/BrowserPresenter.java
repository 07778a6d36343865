/*
 * Drives the in-app browser screen: it loads and remembers URLs, draws the current WebView into a
 * bitmap, and saves that bitmap through a background-task dialog. Its two nested clients relay
 * page start, finish and progress to the view. The view is held only through weak references, so
 * neither the presenter nor its WebView clients keep a closed screen alive. Dependencies arrive by
 * field injection, so BrowserComponent.inject must run before any capture or load. Analytics
 * records every capture attempt, and records a save each time one is started.
 */
package com.tools.screenshot.browser;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tools.screenshot.ads.AdsManager;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.helpers.image.ImageActionHandler;
import com.tools.screenshot.helpers.ui.dialogs.TaskExecutorDialog;
import com.tools.screenshot.preferences.StringPreference;
import com.tools.screenshot.utils.StringUtils;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

import javax.inject.Inject;
import javax.inject.Named;

import timber.log.Timber;

final class BrowserPresenter {
    @Inject
    @Named("pref_url")
    StringPreference urlPreference;
    @Inject
    Analytics analytics;
    @Inject
    ImageActionHandler imageActionHandler;
    @Inject
    DomainModel domainModel;
    @Inject
    @Named("MANAGER_BROWSER")
    @Nullable
    AdsManager adsManager;

    /**
     * Weak, so the presenter does not keep the screen alive; get() returns null once the view is
     * collected, and BrowserAdListener reads this same reference.
     */
    final WeakReference<BrowserView> browserRef;

    /**
     * Written by the save task: true only when the domain model returned an image, and overwritten
     * by each later save.
     */
    boolean imageSaved = false;

    BrowserPresenter(@NonNull BrowserView browserView) {
        this.browserRef = new WeakReference<>(browserView);
    }

    /**
     * A view with zero width or height, for example before its first layout, is not captured and
     * the failure message is shown instead. Otherwise the page is drawn into an ARGB_8888 bitmap,
     * falling back to RGB_565 when memory runs short, and saving runs inside TaskExecutorDialog.
     * The capture event is logged on every path, including failures.
     */
    final void captureScreenshot(final Activity activity, @NonNull WebView view) {
        final int width = view.getWidth();
        final int height = view.getHeight();
        if (width > 0 && height > 0) {
            final Bitmap bitmap = createBitmapSafely(width, height, Bitmap.Config.ARGB_8888);
            if (bitmap != null) {
                Canvas canvas = new Canvas(bitmap);
                // Places the view at the origin at its current size, so drawing starts at the
                // bitmap's top-left corner.
                view.layout(0, 0, width, height);
                view.draw(canvas);
                // The task captures the bitmap; both the save and the imageSaved write happen
                // wherever TaskExecutorDialog runs it.
                final Callable task = new Callable() {
                    @Override
                    public Object call() throws Exception {
                        final Image image = domainModel.save(bitmap);
                        imageSaved = image != null;
                        return TaskExecutorDialog.createImageResult(image);
                    }
                };
                final TaskExecutorDialog dialog = TaskExecutorDialog.create(task, null);
                dialog.setOnDismissListener(null);
                dialog.show(activity.getFragmentManager(), null);
                // Logged as soon as the save is started, before the task has finished or
                // succeeded.
                analytics.logSaveImageEvent("browser_screen", "save_new");
            } else {
                Timber.e("bitmap could not be created");
                browserRef.get().showCaptureFailedMessage();
            }
        } else {
            Timber.d("width=%d and height=%d must be greater than zero", width, height);
            browserRef.get().showCaptureFailedMessage();
        }
        analytics.logCaptureEvent("web_page", "browser_menu_item");
    }

    /**
     * Returns null on any Exception, such as invalid dimensions. On OutOfMemoryError with
     * ARGB_8888 (4 bytes per pixel), it retries once with RGB_565 (2 bytes per pixel). For a
     * 1080x1920 view that is about 8.3 MB versus 4.1 MB. A second OutOfMemoryError, or one with
     * any other config, yields null, so the recursion stops after one level.
     */
    @Nullable
    private Bitmap createBitmapSafely(int width, int height, Bitmap.Config config) {
        try {
            return Bitmap.createBitmap(width, height, config);
        } catch (Exception e) {
            Timber.e(e);
        } catch (OutOfMemoryError e) {
            // retry with a config that needs half the memory
            Bitmap fallback = null;
            if (config == Bitmap.Config.ARGB_8888) {
                fallback = createBitmapSafely(width, height, Bitmap.Config.RGB_565);
            }
            Timber.e(e);
            return fallback;
        }
        return null;
    }

    /**
     * Empty URLs are ignored, leaving both the WebView and the preference unchanged; any other URL
     * is stored as given, before the page has loaded or succeeded.
     */
    final void loadPage(@NonNull String url, @NonNull WebView view) {
        if (!StringUtils.isEmpty(url)) {
            view.loadUrl(url);
            urlPreference.set(url);
        }
    }

    /**
     * Shows the progress bar at each page start and hides it at each page finish, doing nothing
     * once the view is gone, and keeps link navigation inside this WebView.
     */
    static final class PageStateWebViewClient extends WebViewClient {
        private final WeakReference<BrowserView> browserRef;

        PageStateWebViewClient(@NonNull WeakReference<BrowserView> browserRef) {
            this.browserRef = browserRef;
        }

        @Override
        public final void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            final BrowserView browserView = browserRef.get();
            if (browserView != null) {
                browserView.showProgressBar();
            }
        }

        @Override
        public final void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            final BrowserView browserView = browserRef.get();
            if (browserView != null) {
                browserView.hideProgressBar();
            }
        }

        /**
         * String-based callback: every link is loaded into this same WebView and reported as
         * handled, so no other app is asked to open it.
         */
        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        /**
         * Request-based callback: on Lollipop and later it loads the request's URL here and
         * returns true; below that it returns false, so the WebView handles the navigation itself.
         */
        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            boolean handled = false;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                view.loadUrl(request.getUrl().toString());
                handled = true;
            }
            return handled;
        }
    }

    /**
     * Forwards each load-progress value, which WebView reports from 0 to 100, to the view while
     * the view is still reachable.
     */
    static final class ProgressChromeClient extends WebChromeClient {
        private final WeakReference<BrowserView> browserRef;

        ProgressChromeClient(@NonNull WeakReference<BrowserView> browserRef) {
            this.browserRef = browserRef;
        }

        @Override
        public final void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            BrowserView browserView = browserRef.get();
            if (browserView != null) {
                browserView.updateProgress(newProgress);
            }
        }
    }
}
