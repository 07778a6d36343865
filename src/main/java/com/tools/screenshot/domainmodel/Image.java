/*
 * A java.io.File that also carries a favorite flag and can be passed through an Android Parcel.
 * writeToParcel writes the file object and then one byte for the flag, and the Parcel constructor
 * reads them back in the same order.
 */
package com.tools.screenshot.domainmodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

public class Image extends File implements Parcelable {

    public static final Creator<Image> CREATOR = new Creator<Image>() {
        @Override
        public Image createFromParcel(final Parcel source) {
            return new Image(source);
        }

        @Override
        public Image[] newArray(final int size) {
            return new Image[size];
        }
    };

    /**
     * This field is a boxed Boolean that starts as false, and isFavorite unboxes it on each read.
     */
    private Boolean favorite = false;

    public Image(final File parent, final String child) {
        super(parent, child);
    }

    public Image(final String path) {
        super(path);
    }

    public Image(final String parent, final String child) {
        super(parent, child);
    }

    public Image(final File file) {
        // The image is built from the absolute path, so a relative File becomes absolute against
        // the current working directory.
        this(file.getAbsolutePath());
    }

    protected Image(final Parcel in) {
        // The deserialized file is used only for its absolute path; the favorite flag comes from
        // the byte read next, so this read order must match writeToParcel.
        this((File) in.readSerializable());
        this.favorite = in.readByte() == 1;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setIsFavorite(final boolean favorite) {
        this.favorite = favorite;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeSerializable(this);
        // Only the value 1 is read back as true, so writing true as 1 here keeps the round trip
        // exact.
        dest.writeByte((byte) (this.favorite ? 1 : 0));
    }

    @Override
    public String toString() {
        // Example: an absolute path of /sdcard/a.png marked as favorite prints
        // Image=[file=/sdcard/a.png fav=true].
        return String.format("Image=[file=%s fav=%b]", getAbsolutePath(), this.favorite);
    }
}
