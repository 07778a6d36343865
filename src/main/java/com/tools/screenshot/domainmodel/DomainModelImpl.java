/*
 * Implements the domain model for screenshots and recordings by routing each call to an
 * ImageManager for images or to a VideoFiles store for videos. File work goes through FileOps, and
 * each change on disk is followed by media store updates: image removals go through
 * ImageManager.removeImage, and new files are passed to a media scanner for insertion. Favorite
 * flags live in FavoritesDatabase; they are loaded onto Image objects after listing and written
 * again after a move. Null or empty inputs give null, false, an empty list or no action rather
 * than an exception.
 */
package com.tools.screenshot.domainmodel;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.tools.screenshot.utils.CollectionUtils;
import com.tools.screenshot.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.commons.io.FileUtils;

final class DomainModelImpl implements DomainModel {

    private final VideoFiles videoStore;
    private final ImageManager imageStore;

    DomainModelImpl(ImageManager imageStore, VideoFiles videoStore) {
        this.imageStore = imageStore;
        this.videoStore = videoStore;
    }

    @Override
    @NonNull
    public final List<Image> getImages(@Nullable String dirPath) {
        // An empty or null dirPath leaves this empty list as the result.
        List<Image> images = new LinkedList<>();

        if (!StringUtils.isEmpty(dirPath)) {
            // Lists only files whose path ends in png, jpg or jpeg, in any case, and wraps each
            // one as an Image.
            images = CollectionUtils.listFromArray(imageStore.fileOps.listFilesFiltered(new File(dirPath), ImageManager.imageFilter), new FileToImageFunction(imageStore));

            // The favorite lookup is skipped for an empty result, because loadFavoriteStatus
            // requires at least one image.
            if (!CollectionUtils.isEmpty(images)) {
                imageStore.favorites.loadFavoriteStatus(images);
            }
        }

        return images;
    }

    @Override
    @NonNull
    public final List<Image> getFavorites() {
        return imageStore.favorites.getFavorites();
    }

    @Override
    @Nullable
    public final Image getImage(@Nullable Uri uri) {
        return uri != null ? imageStore.getImage(uri) : null;
    }

    @Override
    @Nullable
    public final Image createImage(@Nullable Uri uri) {
        Image image = null;
        if (uri != null) {
            image = imageStore.getImage(uri);

            if (image != null) {
                // getImage returns only images that exist on disk, so scanning here registers an
                // existing file with the media store.
                imageStore.scanner.scanForInsertion(image.getAbsolutePath());
            }
        }

        return image;
    }

    @Override
    public final boolean delete(@Nullable Image image) {
        if (image != null) {
            // Image is a File, so it is deleted directly. The media store, screenshot ignore list
            // and favorites are cleaned only when the file is really gone.
            boolean deleted = FileUtils.deleteQuietly(image);
            if (deleted) {
                imageStore.removeImage(image.getAbsolutePath());
            }

            if (deleted) {
                return true;
            }

        }

        return false;
    }

    @Override
    public final void delete(@Nullable Collection<Image> images) {
        if (!CollectionUtils.isEmpty(images)) {
            // Each Image is already a File, so this conversion only casts.
            List<File> files = CollectionUtils.convert(images, new ImageIdentityFunction(imageStore));

            List<File> deleted = new ArrayList<>();
            // Files that fail to delete are logged and collected in a list that is dropped here,
            // so their records stay in place.
            FileOps.deleteFiles(files, deleted, new ArrayList<File>());

            if (!CollectionUtils.isEmpty(deleted)) {
                for (File file : deleted) {
                    imageStore.removeImage(file.getAbsolutePath());
                }
            }
        }
    }

    @Override
    @Nullable
    public final Image findImageAddedAfter(Context context, long time) {
        Image image = null;

        if (context != null) {
            // The media store query works in seconds, so milliseconds are truncated: a time of
            // 12999 ms becomes 12 s.
            long secs = TimeUnit.MILLISECONDS.toSeconds(time);
            String path = imageStore.store.findLatestImage(context, secs);
            if (!StringUtils.isEmpty(path)) {
                image = new Image(path);
            }
        }

        return image;
    }

    @Override
    @Nullable
    public final Image save(@Nullable Bitmap bitmap,
                                   @Nullable Bitmap.CompressFormat format, @Nullable File output) {
        Image saved = null;

        // There are four cases, chosen by which arguments are given. With no format and no output,
        // the default format is used under a generated name. With only output, the default format
        // is used at that path. With only format, that format is used under a generated name. With
        // both, both are used. A null bitmap returns null.
        if (bitmap != null) {
            if (format == null) {
                if (output == null) {
                    saved = save(bitmap);
                } else {
                    Image newImage = new Image(output);
                    saved = imageStore.saveImage(bitmap, newImage);
                }
            } else {
                if (output == null) {
                    Image image = imageStore.imageGenerator.generateImage();
                    saved = imageStore.saveImageAs(bitmap, format, image);
                } else {
                    Image image = new Image(output);
                    saved = imageStore.saveImageAs(bitmap, format, image);
                }
            }
        }

        return saved;
    }

    @Override
    @Nullable
    public final Image save(@Nullable Bitmap bitmap, @Nullable String outputDir) {
        Image saved = null;
        if (bitmap != null) {
            // Without a directory this falls back to the default generated location; otherwise the
            // generator picks a name inside outputDir.
            if (StringUtils.isEmpty(outputDir)) {
                saved = save(bitmap);
            } else {
                File destination = new File(outputDir);
                saved = imageStore.saveImage(bitmap, imageStore.imageGenerator.generateImage(destination));
            }
        }

        return saved;
    }

    @Override
    @Nullable
    public final Image save(@NonNull Bitmap bitmap) {
        // Saves in the saver's default format under a name from the image generator, and returns
        // null if writing fails.
        return imageStore.saveImage(bitmap, imageStore.imageGenerator.generateImage());
    }

    @Override
    public final boolean move(@Nullable Image image, @Nullable Image dest) {
        if (image != null && dest != null) {
            // FileUtils.moveFile fails when dest already exists, so an existing target is never
            // overwritten.
            boolean moved = FileOps.moveFile(image, dest);

            if (moved) {
                // removeImage drops the old path from the media store, the screenshot ignore list
                // and favorites, so the favorite flag has to be written again for dest below.
                imageStore.removeImage(image.getAbsolutePath());

                if (image.isFavorite()) {
                    FavoritesDatabase favorites = imageStore.favorites;
                    List<Image> movedImages = new ArrayList<>();
                    movedImages.add(dest);
                    // Adds a favorite row for the new path and sets the flag on dest to whether
                    // that succeeded.
                    favorites.updateFavoriteStatus(movedImages);
                }

                // Scans the new path so it appears in the media store.
                imageStore.addToMediaStore(dest);
            }

            if (moved) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final void markFavorite(Collection<Image> images) {
        imageStore.setFavorite(true, images);
    }

    @Override
    public final void unmarkFavorite(Collection<Image> images) {
        imageStore.setFavorite(false, images);
    }

    @Override
    public final boolean delete(@Nullable Video video) {
        return video != null && videoStore.deleteVideo(video.getFile());
    }

    @Override
    public final boolean deleteVideo(@Nullable Uri uri) {
        if (uri != null) {
            String scheme = uri.getScheme();
            boolean deleted;
            if ("content".equals(scheme)) {
                VideoMediaStoreQuery contentStore = videoStore.videoQuery;
                // A content URI is checked before its matching rows are deleted, and the call
                // counts as a success whatever number of rows was removed.
                MediaStoreQuery.checkContentUri(uri);
                contentStore.deleteRows(uri, null, null);
                deleted = true;
            } else if ("file".equals(scheme)) {
                // A file URI is turned into a File and removed through the video store.
                deleted = videoStore.deleteVideo(FileOps.fileFromUri(uri));
            } else {
                // Any other scheme, or none at all, is not handled and yields false.
                deleted = false;
            }

            if (deleted) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final boolean move(@Nullable Video video, @Nullable Video dest) {
        if (video != null && dest != null) {

            File src = video.getFile();

            boolean moved = FileOps.moveFile(src, dest.getFile());

            if (moved) {
                // The old path is reported to the media store and the new one is scanned for
                // insertion.
                videoStore.notifyMediaStore(video.getFile().getAbsolutePath());
                videoStore.mediaScanner.scanForInsertion(dest.getFile().getAbsolutePath());
            }

            if (moved) {
                return true;
            }
        }

        return false;
    }

    @Override
    @NonNull
    public final List<Video> getVideos(@Nullable Context context, @Nullable File dir) {
        List<Video> videos = new ArrayList<>();
        if (context != null && dir != null) {
            // The mapper below receives the application context rather than the caller's context.
            Context applicationContext = context.getApplicationContext();
            videos = new ArrayList<>();
            File[] files = videoStore.fileOps.listFilesFiltered(dir, VideoFiles.mp4Filter);
            // listFilesFiltered returns null for a missing or unreadable directory, so that case
            // and an empty listing both leave the empty list.
            if (files != null && files.length > 0) {
                videos = CollectionUtils.listFromArray(files, new VideoFileFunction(videoStore, applicationContext));
                // Any null entries produced by the mapper are removed here.
                CollectionUtils.omitNulls(videos);
            }
        }

        return videos;
    }

    @Override
    @Nullable
    public final Video getVideo(@Nullable Context context, @Nullable Uri uri) {
        if (context != null && uri != null) {
            return videoStore.getVideo(context, uri);
        }

        return null;
    }

    @Override
    @Nullable
    public final Video createVideo(@Nullable Context context, @Nullable String path) {
        Video video = null;
        if (context != null) {
            if (!StringUtils.isEmpty(path)) {
                // The path is wrapped as a file URI so the same lookup as getVideo applies;
                // scanning happens only when a video was found.
                video = videoStore.getVideo(context, Uri.fromFile(new File(path)));
                if (video != null) {
                    videoStore.mediaScanner.scanForInsertion(path);
                }
            }
        }

        return video;
    }
}
