/*
 * Dagger Factory for ClipboardService: each get() fetches the ClipboardManager from its provider
 * and builds a new service through the module's static method.
 */
package com.tools.screenshot.clipboard;

import android.content.ClipboardManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClipboardModule_ClipboardServiceFactory implements Factory<ClipboardService> {
    private final ClipboardModule module;

    private final Provider<ClipboardManager> clipboardManagerProvider;

    /**
     * The asserts run only with assertions enabled, so without them null arguments are stored
     * unchecked.
     */
    public ClipboardModule_ClipboardServiceFactory(
            ClipboardModule module, Provider<ClipboardManager> clipboardManagerProvider) {
        assert module != null;
        this.module = module;
        assert clipboardManagerProvider != null;
        this.clipboardManagerProvider = clipboardManagerProvider;
    }

    @Override
    public ClipboardService get() {
        // A null service is turned into a NullPointerException carrying this message.
        return Preconditions.checkNotNull(ClipboardModule.clipboardService(clipboardManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ClipboardService> create(ClipboardModule module,
                                                   Provider<ClipboardManager> clipboardManagerProvider) {
        return new ClipboardModule_ClipboardServiceFactory(module, clipboardManagerProvider);
    }

    /**
     * Builds directly from an already obtained manager; the module instance is not consulted.
     */
    public static ClipboardService proxyClipboardService(ClipboardModule instance,
                                                         ClipboardManager clipboardManager) {
        return ClipboardModule.clipboardService(clipboardManager);
    }
}
