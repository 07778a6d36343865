/*
 * Mapping function for CollectionUtils that wraps each listed File as an Image, and throws
 * ClassCastException for any non-File input.
 */
package com.tools.screenshot.domainmodel;

import com.tools.screenshot.utils.CollectionUtils;

import java.io.File;

final class FileToImageFunction implements CollectionUtils.Function {
    final ImageManager manager;

    FileToImageFunction(ImageManager manager) {
        this.manager = manager;
    }

    @Override
    public final Object apply(Object obj) {
        File file = (File) obj;
        return new Image(file);
    }
}
