package com.fentazo.auctions.util;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The photos taken for a consignment, by slot: a slot may be empty, and a photo keeps its slot
 * when another one is removed. Each photo gets the server's image id once it is uploaded.
 */
public class LocalConsignmentImagesDelegate implements Parcelable {

    public static final Parcelable.Creator<LocalConsignmentImagesDelegate> CREATOR =
            new Parcelable.Creator<LocalConsignmentImagesDelegate>() {
                @Override
                public LocalConsignmentImagesDelegate createFromParcel(Parcel source) {
                    LocalConsignmentImagesDelegate delegate = new LocalConsignmentImagesDelegate();
                    // Reads in the order writeToParcel writes: the slot count, then a path and an
                    // image id per slot.
                    int count = source.readInt();
                    for (int i = 0; i < count; i++) {
                        String path = source.readString();
                        String imageID = source.readString();
                        LocalConsignmentImageRecord record = null;
                        // A null path is an empty slot and is restored as null, so later photos
                        // keep their slots.
                        if (path != null) {
                            record = new LocalConsignmentImageRecord(new File(path));
                            record.imageID = imageID;
                        }
                        delegate.slots.add(record);
                    }
                    return delegate;
                }

                @Override
                public LocalConsignmentImagesDelegate[] newArray(int size) {
                    return new LocalConsignmentImagesDelegate[size];
                }
            };

    /**
     * A photo on the device and, once uploaded, its image id on the server (null until then).
     */
    public static class LocalConsignmentImageRecord {
        public final File file;
        public String imageID;

        public LocalConsignmentImageRecord(File file) {
            this.file = file;
        }
    }

    /**
     * Index = slot; null for an empty slot.
     */
    private final ArrayList<LocalConsignmentImageRecord> slots = new ArrayList<>();

    /**
     * The photo in the slot, or null.
     */
    public LocalConsignmentImageRecord get(int position) {
        // Out-of-range positions give null like empty slots, so callers need no bounds check.
        return position >= 0 && position < slots.size() ? slots.get(position) : null;
    }

    /**
     * The last slot that holds a photo, -1 when there is none.
     */
    public int highestPosition() {
        // The scan runs from the end, so trailing empty slots are skipped.
        for (int i = slots.size() - 1; i >= 0; i--) {
            if (slots.get(i) != null) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The files of the photos, in slot order.
     */
    public Set<File> keySet() {
        // LinkedHashSet keeps slot order, and a file held in two slots appears once.
        Set<File> files = new LinkedHashSet<>();
        for (LocalConsignmentImageRecord record : records()) {
            files.add(record.file);
        }
        return files;
    }

    /**
     * Puts a new photo in the slot, in place of the one it held.
     */
    void put(int position, File file) {
        // Pads with empty slots: put(3, f) on a list of one slot adds slots 1 and 2 as null.
        while (slots.size() <= position) {
            slots.add(null);
        }
        // A new record is made, so the image id of the photo the slot held is dropped.
        slots.set(position, new LocalConsignmentImageRecord(file));
    }

    void remove(LocalConsignmentImageRecord record) {
        // The record does not override equals, so only this exact record is found, in its first
        // slot.
        int position = slots.indexOf(record);
        if (position >= 0) {
            // The slot is set to null rather than removed, so the list never shrinks and the other
            // photos keep their slots.
            slots.set(position, null);
        }
    }

    /**
     * The photos, in slot order, without the empty slots.
     */
    List<LocalConsignmentImageRecord> records() {
        List<LocalConsignmentImageRecord> records = new ArrayList<>();
        for (LocalConsignmentImageRecord record : slots) {
            if (record != null) {
                records.add(record);
            }
        }
        return records;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every slot is written, empty ones too, so the positions survive the parcel.
        dest.writeInt(slots.size());
        for (LocalConsignmentImageRecord record : slots) {
            dest.writeString(record != null ? record.file.getPath() : null);
            dest.writeString(record != null ? record.imageID : null);
        }
    }
}
