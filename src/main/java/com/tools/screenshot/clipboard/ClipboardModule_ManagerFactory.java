/*
 * Dagger Factory that looks up the system clipboard service from a Context, fetching that Context
 * from its provider each time get() is called.
 */
package com.tools.screenshot.clipboard;

import android.content.ClipboardManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClipboardModule_ManagerFactory implements Factory<ClipboardManager> {
    private final ClipboardModule module;

    private final Provider<Context> contextProvider;

    /**
     * Null checks here happen only when Java assertions are enabled at runtime.
     */
    public ClipboardModule_ManagerFactory(
            ClipboardModule module, Provider<Context> contextProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public ClipboardManager get() {
        // If the service lookup yields null, it fails here with a NullPointerException and this
        // message instead of reaching ClipboardService.
        return Preconditions.checkNotNull(ClipboardModule.manager(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ClipboardManager> create(ClipboardModule module,
                                                   Provider<Context> contextProvider) {
        return new ClipboardModule_ManagerFactory(module, contextProvider);
    }

    /**
     * Static shortcut taking the Context directly; instance has no effect on the result.
     */
    public static ClipboardManager proxyManager(ClipboardModule instance, Context context) {
        return ClipboardModule.manager(context);
    }
}
