/*
 * Creates an ImageActionHandler around the DomainModel returned by its provider. Every get() asks
 * the provider again and builds a new handler, so sharing one handler relies on the caller caching
 * the result. The DomainModel itself is shared when its provider is cached.
 */
package com.tools.screenshot.helpers;

import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.helpers.image.ImageActionHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelperModule_ImageActionHandlerFactory implements Factory<ImageActionHandler> {
    private final HelperModule module;

    private final Provider<DomainModel> domainModelProvider;

    public HelperModule_ImageActionHandlerFactory(
            HelperModule module, Provider<DomainModel> domainModelProvider) {
        assert module != null;
        this.module = module;
        assert domainModelProvider != null;
        this.domainModelProvider = domainModelProvider;
    }

    @Override
    public ImageActionHandler get() {
        // A null from the module method becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(
                HelperModule.createImageActionHandler(domainModelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ImageActionHandler> create(
            HelperModule module, Provider<DomainModel> domainModelProvider) {
        return new HelperModule_ImageActionHandlerFactory(module, domainModelProvider);
    }

    /**
     * Proxies {@link HelperModule#createImageActionHandler(DomainModel)}.
     */
    public static ImageActionHandler proxyImageActionHandler(
            HelperModule instance, DomainModel domainModel) {
        // Builds the handler from an existing DomainModel, with no null check.
        return HelperModule.createImageActionHandler(domainModel);
    }
}
