/*
 * Holds comment data filled by Gson, where each field takes the JSON key named in its
 * SerializedName annotation, and gives it out through read-only getters.
 */
package app.comment;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A comment a customer left on a lot. updated_at is set once its author has edited it.
 */
public class LotComment implements Serializable {

    /**
     * A fixed version keeps instances written with Java serialization readable after compatible
     * changes to the class.
     */
    private static final long serialVersionUID = 1L;

    @SerializedName("id")
    private String id;
    @SerializedName("customer_id")
    private String customerId;
    @SerializedName("author_name")
    private String authorName;
    @SerializedName("text")
    private String text;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("updated_at")
    private String updatedAt;

    public String getId() {
        return id;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getText() {
        return text;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    /**
     * Only whether updated_at is present counts here, and its value is never parsed.
     */
    public boolean isEdited() {
        return updatedAt != null;
    }
}
