package com.fentazo.auctions.util;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentazo.auctions.svc.node.ConsignmentRecord;
import com.google.gson.Gson;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * The item being offered for sale while the sell steps fill it in: the record that goes to the
 * server, and the photos on the device (by slot) that the record refers to by image id.
 */
public class ConsignmentRecordWrapper implements Parcelable {

    public static final Parcelable.Creator<ConsignmentRecordWrapper> CREATOR =
            new Parcelable.Creator<ConsignmentRecordWrapper>() {
                @Override
                public ConsignmentRecordWrapper createFromParcel(Parcel source) {
                    ConsignmentRecordWrapper wrapper = new ConsignmentRecordWrapper();
                    // Reads in the order writeToParcel writes: the record's JSON string first,
                    // then the photos.
                    wrapper.record = new Gson().fromJson(source.readString(), ConsignmentRecord.class);
                    // Shares this parcel, so the photos' creator must read exactly what
                    // images.writeToParcel wrote and no more.
                    wrapper.images = LocalConsignmentImagesDelegate.CREATOR.createFromParcel(source);
                    return wrapper;
                }

                @Override
                public ConsignmentRecordWrapper[] newArray(int size) {
                    return new ConsignmentRecordWrapper[size];
                }
            };

    /**
     * Not null at construction; syncConsignmentRecord can replace it with whatever it is given.
     */
    private ConsignmentRecord record = new ConsignmentRecord();
    private LocalConsignmentImagesDelegate images = new LocalConsignmentImagesDelegate();

    /**
     * The record to submit, carrying the image ids of the photos uploaded so far in slot order.
     */
    public ConsignmentRecord getConsignmentRecord() {
        // Rebuilt on every call, replacing any image ids set on the record directly; photos not
        // yet uploaded are left out.
        List<String> imageIds = new ArrayList<>();
        for (LocalConsignmentImagesDelegate.LocalConsignmentImageRecord image : images.records()) {
            if (image.imageID != null) {
                imageIds.add(image.imageID);
            }
        }
        record.setImageIds(imageIds);
        return record;
    }

    /**
     * Takes the record a sell step filled in; the photos stay as they are.
     */
    public void syncConsignmentRecord(ConsignmentRecord consignmentRecord) {
        // The photos' image ids are written into this record the next time getConsignmentRecord
        // runs.
        record = consignmentRecord;
    }

    public String getDescription() {
        return record.getDescription();
    }

    public void setDescription(String description) {
        record.setDescription(description);
    }

    /**
     * The size as free text, or null when it was given as width, height and depth.
     */
    public String getDimensions() {
        return record.getDimensions();
    }

    public void setDimensions(String dimensions) {
        record.setDimensions(dimensions);
    }

    /**
     * Each may be null when not given.
     */
    public void setDimensions(Float width, Float height, Float depth) {
        record.setDimensions(width, height, depth);
    }

    public String getDimensionWidth() {
        return format(record.getWidth());
    }

    public String getDimensionHeight() {
        return format(record.getHeight());
    }

    public String getDimensionDepth() {
        return format(record.getDepth());
    }

    public boolean isUsingInches() {
        return record.isUsingInches();
    }

    public void setUsingInches(boolean usingInches) {
        record.setUsingInches(usingInches);
    }

    public LocalConsignmentImagesDelegate getImages() {
        return images;
    }

    /**
     * The photos, in slot order.
     */
    public List<LocalConsignmentImagesDelegate.LocalConsignmentImageRecord> images() {
        return images.records();
    }

    public LocalConsignmentImagesDelegate.LocalConsignmentImageRecord getImage(int position) {
        return images.get(position);
    }

    /**
     * The photo of the file, or null.
     */
    public LocalConsignmentImagesDelegate.LocalConsignmentImageRecord getImage(File file) {
        for (LocalConsignmentImagesDelegate.LocalConsignmentImageRecord image : images.records()) {
            // Matched with File.equals, that is by path, not content; the first match wins.
            if (image.file.equals(file)) {
                return image;
            }
        }
        return null;
    }

    public void putImage(int position, File file) {
        images.put(position, file);
    }

    public void removeImage(LocalConsignmentImagesDelegate.LocalConsignmentImageRecord image) {
        images.remove(image);
    }

    public int numOfImages() {
        return images.records().size();
    }

    /**
     * True when every photo has its image id.
     */
    public boolean areImagesUploaded() {
        // Also true when there are no photos.
        return getLocalImagesWithoutImageIds().isEmpty();
    }

    public List<File> getLocalImagesWithoutImageIds() {
        List<File> files = new ArrayList<>();
        for (LocalConsignmentImagesDelegate.LocalConsignmentImageRecord image : images.records()) {
            if (image.imageID == null) {
                files.add(image.file);
            }
        }
        return files;
    }

    /**
     * "12.5" for 12.5 and "12" for 12.0; null for null.
     */
    private static String format(Float value) {
        // Goes through Float.toString, so 12.1f gives "12.1" rather than 12.1000003814697265625;
        // toPlainString gives "100", not "1E+2".
        return value != null ? new BigDecimal(value.toString()).stripTrailingZeros().toPlainString() : null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match createFromParcel: the record's JSON, then the photos.
        dest.writeString(new Gson().toJson(record));
        images.writeToParcel(dest, flags);
    }
}
