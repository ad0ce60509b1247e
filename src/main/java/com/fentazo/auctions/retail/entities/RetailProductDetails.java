package com.fentazo.auctions.retail.entities;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.List;

/**
 * A product with all its images, as the details screen shows it and as a line of the cart. As a
 * cart line it carries the quantity and the line's total price, which the server computes.
 */
public class RetailProductDetails {

    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    @SerializedName("image_urls")
    private List<String> imageUrls;
    @SerializedName("unit_price")
    private BigDecimal unitPrice;
    /**
     * Gson leaves this at 0 when the JSON has no "quantity", as for a product that is not a cart
     * line.
     */
    @SerializedName("quantity")
    private int quantity;
    /**
     * Null when the JSON has no "total_price".
     */
    @SerializedName("total_price")
    private BigDecimal totalPrice;

    /**
     * The id of the product.
     */
    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    /**
     * Checking for both null and empty keeps getImageUrl from indexing an empty list.
     */
    public boolean hasImages() {
        return imageUrls != null && !imageUrls.isEmpty();
    }

    /**
     * The first image, or null when the product has none.
     */
    public String getImageUrl() {
        return hasImages() ? imageUrls.get(0) : null;
    }

    public BigDecimal getUnitPrice() {
        return unitPrice;
    }

    public int getQuantity() {
        return quantity;
    }

    public BigDecimal getTotalPrice() {
        return totalPrice;
    }
}
