/*
 * Produces a new EnterTextDialog on every get(), matching the unscoped binding, and fails if the
 * module method returns null.
 */
package com.tools.screenshot.helpers;

import com.tools.screenshot.helpers.ui.dialogs.EnterTextDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HelperModule_EnterTextDialogFactory implements Factory<EnterTextDialog> {
    private final HelperModule module;

    public HelperModule_EnterTextDialogFactory(HelperModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public EnterTextDialog get() {
        // Throws NullPointerException with this message if the static method ever returns null.
        return Preconditions.checkNotNull(
                HelperModule.createEnterTextDialog(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<EnterTextDialog> create(HelperModule module) {
        return new HelperModule_EnterTextDialogFactory(module);
    }

    /**
     * Proxies {@link HelperModule#createEnterTextDialog()}.
     */
    public static EnterTextDialog proxyEnterTextDialog(HelperModule instance) {
        // Direct call with no null check.
        return HelperModule.createEnterTextDialog();
    }
}
