/*
 * Passes image deletions straight to the DomainModel given at construction, for either a
 * collection or a single image, and adds no checks of its own.
 */
package com.tools.screenshot.helpers.image;

import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.domainmodel.Image;

import java.util.Collection;

/**
 * Runs file actions on images through the domain model.
 */
public class ImageActionHandler {

    private final DomainModel domainModel;

    public ImageActionHandler(DomainModel domainModel) {
        this.domainModel = domainModel;
    }

    public void delete(Collection<Image> images) {
        domainModel.delete(images);
    }

    /**
     * Returns whatever the domain model reports for the single-image delete.
     */
    public boolean delete(Image image) {
        return domainModel.delete(image);
    }
}
