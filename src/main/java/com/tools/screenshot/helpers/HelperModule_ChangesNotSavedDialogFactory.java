/*
 * Supplies ChangesNotSavedDialog by calling HelperModule's static method on each get() and
 * rejecting a null result. Because nothing is cached here, a single shared instance depends on
 * whoever holds this factory caching its result.
 */
package com.tools.screenshot.helpers;

import com.tools.screenshot.helpers.ui.dialogs.ChangesNotSavedDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HelperModule_ChangesNotSavedDialogFactory implements Factory<ChangesNotSavedDialog> {
    private final HelperModule module;

    public HelperModule_ChangesNotSavedDialogFactory(HelperModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public ChangesNotSavedDialog get() {
        // A null result throws NullPointerException with this message instead of reaching the
        // injection site.
        return Preconditions.checkNotNull(
                HelperModule.createChangesNotSavedDialog(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ChangesNotSavedDialog> create(HelperModule module) {
        return new HelperModule_ChangesNotSavedDialogFactory(module);
    }

    /**
     * Proxies {@link HelperModule#createChangesNotSavedDialog()}.
     */
    public static ChangesNotSavedDialog proxyChangesNotSavedDialog(HelperModule instance) {
        // Calls the module method directly, without the null check that get() applies.
        return HelperModule.createChangesNotSavedDialog();
    }
}
