/*
 * Parcelable value object for a recording's file, duration and pixel size. writeToParcel and the
 * Parcel constructor must handle the fields in the same order, with the file first as a
 * Serializable.
 */
package com.tools.screenshot.domainmodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

public class Video implements Parcelable {

    /**
     * Duration, width and height stay 0 until they are set.
     */
    private File file;
    private long duration;
    private int width;
    private int height;

    public Video(File file) {
        this.file = file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public File getFile() {
        return this.file;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getDuration() {
        return this.duration;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getWidth() {
        return this.width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getHeight() {
        return this.height;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor: file, duration, width, height.
        // Changing only one side would misread every field after the change.
        dest.writeSerializable(this.file);
        dest.writeLong(this.duration);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
    }

    protected Video(Parcel in) {
        this.file = (File) in.readSerializable();
        this.duration = in.readLong();
        this.width = in.readInt();
        this.height = in.readInt();
    }

    /**
     * Used by Android to rebuild Video objects from a Parcel and to make typed arrays of them.
     */
    public static final Parcelable.Creator<Video> CREATOR = new Parcelable.Creator<Video>() {
        @Override
        public Video createFromParcel(Parcel source) {
            return new Video(source);
        }

        @Override
        public Video[] newArray(int size) {
            return new Video[size];
        }
    };
}
