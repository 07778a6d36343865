package com.tools.screenshot.browser;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.view.View;
import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * A WebView that takes the size its layout gives it: WebView hands its frame to the renderer,
 * which Robolectric doesn't have, so the view would stay 0x0.
 */
@Implements(WebView.class)
public class ShadowLaidOutWebView extends ShadowWebView {
    @RealObject private WebView webView;

    @Implementation
    protected boolean setFrame(int left, int top, int right, int bottom) {
        // Calls View.setFrame directly, skipping WebView's own override, so the layout's bounds
        // become the view's width and height.
        return reflector(ViewFrame.class, webView).setFrame(left, top, right, bottom);
    }

    @ForType(View.class)
    interface ViewFrame {
        @Direct
        boolean setFrame(int left, int top, int right, int bottom);
    }
}
