/*
 * Groups the collaborators used for images: file helpers, the favorites database, the media store
 * query, the media scanner, the bitmap saver and the name generator, which DomainModelImpl reaches
 * through these fields. Saving writes the bitmap through BitmapSaver and then scans the file into
 * the media store. Removal clears the path from the store, the screenshot ignore list, the media
 * row and the favorites table. Lookups accept file and content URIs and return only images that
 * exist on disk.
 */
package com.tools.screenshot.domainmodel;

import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.android.internal.util.Predicate;
import com.tools.screenshot.settings.screenshot.ImageGenerator;
import com.tools.screenshot.utils.StringUtils;

import java.io.File;
import java.util.Collection;
import java.util.Locale;

import timber.log.Timber;

final class ImageManager {
    final MediaScanner scanner;
    final ImageStoreQuery store;
    final FavoritesDatabase favorites;
    final ImageGenerator imageGenerator;
    final FileOps fileOps;
    private final BitmapSaver saver;

    ImageManager(FileOps fileOps, FavoritesDatabase favorites, ImageStoreQuery store,
                MediaScanner scanner, BitmapSaver saver, ImageGenerator generator) {
        this.fileOps = fileOps;
        this.favorites = favorites;
        this.store = store;
        this.scanner = scanner;
        this.saver = saver;
        this.imageGenerator = generator;
    }

    /**
     * Matches by case-insensitive suffix, so /sdcard/Shot.JPG is accepted and shot.gif is not.
     * supportedExtensions is read at call time, so its later declaration does not leave it null
     * here.
     */
    static final Predicate<File> imageFilter = new Predicate<File>() {

        @Override
        public boolean apply(File targetFile) {
            boolean isImage = false;

            for (String extension : supportedExtensions) {
                extension = extension.toLowerCase(Locale.ENGLISH);
                if (targetFile.getAbsolutePath().toLowerCase(Locale.ENGLISH).endsWith(extension)) {

                    isImage = true;
                    break;
                }
            }

            return isImage;
        }
    };

    @Nullable
    final Image getImage(Uri uri) {
        // The uri is not null-checked here; the shown callers check it before calling.
        String scheme = uri.getScheme();
        Image image = null;

        if ("file".equals(scheme)) {
            image = new Image(FileOps.fileFromUri(uri));
        } else if ("content".equals(scheme)) {
            String path = store.queryPath(uri);

            if (!StringUtils.isEmpty(path)) {
                image = new Image(path);
            }
        }

        // A path that is missing on disk, or any scheme other than file and content, gives null.
        return image == null || !image.exists() ? null : image;
    }

    @Nullable
    final Image saveImageAs(Bitmap bitmap, Bitmap.CompressFormat format, Image image) {
        if (BitmapSaver.save(bitmap, format, image)) {
            return addToMediaStore(image);
        }

        return null;
    }

    @Nullable
    final Image saveImage(Bitmap bitmap, Image image) {
        if (BitmapSaver.save(bitmap, saver.format, image)) {
            return addToMediaStore(image);
        }

        return null;
    }

    /**
     * Marking delegates to updateFavoriteStatus. Unmarking opens one writable connection for the
     * whole batch. Each flag ends false either when no favorite row was found or when exactly one
     * row was removed.
     */
    final void setFavorite(boolean isFavorite, Collection<Image> images) {
        if (isFavorite) {
            this.favorites.updateFavoriteStatus(images);
        } else {
            if (images != null && !images.isEmpty()) {
                SQLiteDatabase db = favorites.openWritableDatabase();
                if (db != null) {
                    try {
                        for (Image image : images) {
                            // on a failed lookup or removal the image stays marked as favorite
                            boolean favorite = true;
                            try {
                                favorite = FavoritesDatabase.isFavorite(db, image.getAbsolutePath());
                                if (favorite) {
                                    favorite = !FavoritesDatabase.removeFavorite(db, image.getAbsolutePath());
                                }
                            } catch (Exception e) {
                                Timber.e(e);
                            }

                            image.setIsFavorite(favorite);
                        }
                    } finally {
                        db.close();
                    }
                }
            }
        }
    }

    /**
     * The store row goes first, then the path is added to the screenshot manager's ignore list,
     * then the media row is removed, and finally the favorite entry, which execute closes its own
     * connection for.
     */
    final void removeImage(String path) {
        store.deleteByPath(path);
        scanner.screenshotManager.ignore(path);
        if (StringUtils.isEmpty(path)) {
            Timber.e("path is empty");
        } else {
            scanner.deleteMediaRow(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, path);
        }
        // execute returns null on error, so its result is not unboxed here.
        FavoritesDatabase.execute(favorites.getWritableDatabase(), new FavoriteRemoveCallback(favorites, path));
    }

    @NonNull
    final Image addToMediaStore(Image image) {
        // Returns the same image so that the save methods can return it directly.
        scanner.scanForInsertion(image.getAbsolutePath());
        return image;
    }

    private static final String[] supportedExtensions = {"png", "jpg", "jpeg"};
}
