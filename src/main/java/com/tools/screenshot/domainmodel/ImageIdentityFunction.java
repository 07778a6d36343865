/*
 * Mapping function that returns each Image unchanged, so a collection of Images can be converted
 * into a List of Files.
 */
package com.tools.screenshot.domainmodel;

import com.tools.screenshot.utils.CollectionUtils;

final class ImageIdentityFunction implements CollectionUtils.Function {
    final ImageManager manager;

    ImageIdentityFunction(ImageManager manager) {
        this.manager = manager;
    }

    @Override
    public final Object apply(Object obj) {
        return (Image) obj;
    }
}
