package com.tools.screenshot.domainmodel;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.io.File;
import java.util.Collection;
import java.util.List;

/**
 * Single entry point for screenshot images and recorded videos. Nullable parameters mean callers
 * may pass null, and each method must cope with it.
 */
public interface DomainModel {

    /**
     * Find the image file in the database.
     *
     * @param uri The screenshot uri.
     * @return null if the file is no longer on the system.
     */
    @Nullable
    Image getImage(@Nullable final Uri uri);

    /**
     * The favorite screenshots.
     *
     * @return The screenshots marked as favorite.
     */
    @NonNull
    List<Image> getFavorites();

    /**
     * Find Video in database.
     *
     * @param uri - Video uri.
     * @return null if the file is no longer on the system
     */
    @Nullable
    Video getVideo(@Nullable final Context context, @Nullable final Uri uri);

    /**
     * Delete a collection of images.
     *
     * @param images - The images to be deleted.
     */
    void delete(@Nullable final Collection<Image> images);

    /**
     * Delete the screenshot for the given path.
     *
     * @param image The image to be deleted.
     * @return true if the screenshot existed and was deleted else false.
     */
    boolean delete(@Nullable final Image image);

    /**
     * Delete the Video for the given path.
     *
     * @param video - The video to be deleted.
     * @return true if the video existed and was deleted else false.
     */
    boolean delete(@Nullable final Video video);

    /**
     * Delete the Video for the given uri.
     *
     * @param uri - The video uri.
     * @return true if the video existed and was deleted else false.
     */
    boolean deleteVideo(@Nullable final Uri uri);

    /**
     * Move the given source to the target.
     *
     * @param source The source image.
     * @param target The target image.
     * @return true if the file was moved.
     */
    boolean move(@Nullable final Image source, @Nullable final Image target);

    /**
     * Move the given source to the target.
     *
     * @param source The source video.
     * @param target The target video.
     * @return true if the file was moved.
     */
    boolean move(@Nullable final Video source, @Nullable final Video target);

    /**
     * Return the list of image files for the given directory.
     *
     * @param directory The directory to fetch the files.
     * @return the list of image files for the given directory.
     */
    @NonNull
    List<Image> getImages(@Nullable final String directory);

    /**
     * Return the list of video files for the given directory.
     *
     * @param directory The directory to fetch the files from.
     * @return the list of video files for the given directory.
     */
    @NonNull
    List<Video> getVideos(@Nullable final Context context, @Nullable final File directory);

    /**
     * Mark images as favorite.
     *
     * @param images The images to be marked as favorites.
     */
    void markFavorite(@Nullable final Collection<Image> images);

    /**
     * Unmark the image as favorite.
     *
     * @param images The images to be removed as favorites.
     */
    void unmarkFavorite(@Nullable final Collection<Image> images);

    /**
     * Find an image that was save after the given dateTaken.
     *
     * @param context   The context
     * @param dateTaken The date after which to find the image.
     * @return the found image or null if no image wa found.
     */
    @Nullable
    Image findImageAddedAfter(final Context context, final long dateTaken);

    /**
     * Saves the bitmap as a new image and returns it, or null when the save fails.
     */
    @Nullable
    Image save(@NonNull Bitmap bitmap);

    /**
     * Saves the bitmap into the given parent location and returns null on failure.
     */
    @Nullable
    Image save(@NonNull Bitmap bitmap, @NonNull String parent);

    /**
     * Writes the bitmap to the given file in the given format. Returns null when the write fails.
     */
    @Nullable
    Image save(@NonNull Bitmap bitmap, @NonNull Bitmap.CompressFormat format, @NonNull File screenshot);

    /**
     * Builds an Image for the given uri, or null when the uri cannot be resolved.
     */
    @Nullable
    Image createImage(@Nullable Uri uri);

    /**
     * Builds a Video for the given path, or null when it cannot be built. The context is needed
     * for reading metadata.
     */
    @Nullable
    Video createVideo(@Nullable Context context, @Nullable String path);

}
