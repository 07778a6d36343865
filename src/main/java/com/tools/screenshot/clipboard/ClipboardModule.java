/*
 * Provides the system ClipboardManager, fetched from the injected Context, and one
 * ClipboardService wrapping it for copy and clear operations.
 */
package com.tools.screenshot.clipboard;

import android.content.ClipboardManager;
import android.content.Context;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class ClipboardModule {
    @Provides
    @Singleton
    static ClipboardManager manager(Context context) {
        return (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    @Provides
    @Singleton
    static ClipboardService clipboardService(ClipboardManager manager) {
        return new ClipboardService(manager);
    }
}
