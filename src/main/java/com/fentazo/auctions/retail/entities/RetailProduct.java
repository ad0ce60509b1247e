/*
 * Holds one shop product: Gson fills its fields from the server's JSON keys, and it travels across
 * a Parcel when the product list is saved. writeToParcel and the private Parcel constructor form a
 * pair. They write and read the same six values in the same order, with each price carried as a
 * string or as null. CREATOR is the entry point Android uses to rebuild products from that Parcel.
 */
package com.fentazo.auctions.retail.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

/**
 * A product of the shop's list. The compare-at price, when there is one, is the price before a
 * reduction. Parcelable, so the product list survives in the saved state.
 */
public class RetailProduct implements Parcelable {

    /**
     * Android finds this field by name when it rebuilds a RetailProduct from a Parcel, so it must
     * stay public, static and called CREATOR.
     */
    public static final Creator<RetailProduct> CREATOR = new Creator<RetailProduct>() {
        @Override
        public RetailProduct createFromParcel(Parcel source) {
            return new RetailProduct(source);
        }

        @Override
        public RetailProduct[] newArray(int size) {
            return new RetailProduct[size];
        }
    };

    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    @SerializedName("image_url")
    private String imageUrl;
    @SerializedName("unit_price")
    private BigDecimal unitPrice;
    @SerializedName("compare_at_price")
    private BigDecimal compareAtPrice;

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Adding or moving a field on
     * one side only shifts every later value into the wrong field.
     */
    private RetailProduct(Parcel source) {
        id = source.readString();
        title = source.readString();
        description = source.readString();
        imageUrl = source.readString();
        unitPrice = toDecimal(source.readString());
        compareAtPrice = toDecimal(source.readString());
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public BigDecimal getUnitPrice() {
        return unitPrice;
    }

    /**
     * Null when the product is not reduced.
     */
    public BigDecimal getCompareAtPrice() {
        return compareAtPrice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(imageUrl);
        // toPlainString writes the decimal without an exponent, so 12.50 goes out as "12.50" and
        // toDecimal reads it back as 12.50 with both decimals. A missing price is written as a
        // null string.
        dest.writeString(unitPrice == null ? null : unitPrice.toPlainString());
        dest.writeString(compareAtPrice == null ? null : compareAtPrice.toPlainString());
    }

    private static BigDecimal toDecimal(String value) {
        // A null string, written for a missing price, comes back as null instead of reaching the
        // BigDecimal constructor.
        return value == null ? null : new BigDecimal(value);
    }
}
