/*
 * Gson-mapped part within a supplier's offer. It points to its offer and to a request part, and
 * carries the offered prices, new and used flags, quantity and name. Most values arrive as
 * strings. Three loosely typed fields are kept as Object so Gson can store whatever JSON shape
 * appears in them. Every field is read and written through plain accessors.
 */
package com.dravedor.EziParts.model.home.parts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OfferPartModel  {

    /**
     * Boxed Integer, so a missing or null id stays null in the field, while getId returns it as a
     * primitive int.
     */
    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("offer_id")
    @Expose
    private String offerId;

    @SerializedName("request_part_id")
    @Expose
    private String requestPartId;

    @SerializedName("status_id")
    @Expose
    private String statusId;

    /**
     * Declared as Object rather than a fixed type, so Gson fills it with whatever the JSON holds:
     * null, a String, a Double for a number, or a map for an object.
     */
    @SerializedName("deleted_at")
    @Expose
    private Object deletedAt;

    /**
     * Also Object, and filled by Gson the same way as deletedAt.
     */
    @SerializedName("aftermarket")
    @Expose
    private Object aftermarket;

    /**
     * Also Object, and filled by Gson the same way as deletedAt.
     */
    @SerializedName("accepted_condition")
    @Expose
    private Object acceptedCondition;

    @SerializedName("price_aftermarket")
    @Expose
    private String priceAftermarket;

    @SerializedName("price_range")
    @Expose
    private String priceRange;

    /**
     * The JSON key new cannot be a Java identifier, so the field is named _new, with accessors
     * get_new and set_new.
     */
    @SerializedName("new")
    @Expose
    private String _new;

    @SerializedName("used")
    @Expose
    private String used;

    @SerializedName("price_used")
    @Expose
    private String priceUsed;

    @SerializedName("price_new")
    @Expose
    private String priceNew;

    /**
     * Kept as a String, as the JSON delivers it, whereas RequestPartModel maps the same quantity
     * key to an int.
     */
    @SerializedName("quantity")
    @Expose
    private String quantity;

    @SerializedName("part_name")
    @Expose
    private String partName;

    /**
     * Primitive int, so a missing or null value leaves it at 0.
     */
    @SerializedName("clarification")
    @Expose
    private int clarification;
    public int getId() {
        return id;
    }

    /**
     * Both setId overloads write the same field. A literal call such as setId(5) picks this int
     * version, while an Integer argument picks the other one, which also accepts null.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getPriceUsed() {
        return priceUsed;
    }

    public void setPriceUsed(String priceUsed) {
        this.priceUsed = priceUsed;
    }

    public String getPriceNew() {
        return priceNew;
    }

    public void setPriceNew(String priceNew) {
        this.priceNew = priceNew;
    }

    public String getOfferId() {
        return offerId;
    }

    public void setOfferId(String offerId) {
        this.offerId = offerId;
    }

    public String getRequestPartId() {
        return requestPartId;
    }

    public void setRequestPartId(String requestPartId) {
        this.requestPartId = requestPartId;
    }

    public String getStatusId() {
        return statusId;
    }

    public void setStatusId(String statusId) {
        this.statusId = statusId;
    }

    public Object getDeletedAt() {
        return deletedAt;
    }

    public void setDeletedAt(Object deletedAt) {
        this.deletedAt = deletedAt;
    }

    public String getPriceAftermarket() {
        return priceAftermarket;
    }

    public void setPriceAftermarket(String priceAftermarket) {
        this.priceAftermarket = priceAftermarket;
    }

    public Object getAcceptedCondition() {
        return acceptedCondition;
    }

    public void setAcceptedCondition(Object acceptedCondition) {
        this.acceptedCondition = acceptedCondition;
    }

    public String getPriceRange() {
        return priceRange;
    }

    public void setPriceRange(String priceRange) {
        this.priceRange = priceRange;
    }

    public String get_new() {
        return _new;
    }

    public void set_new(String _new) {
        this._new = _new;
    }

    public String getUsed() {
        return used;
    }

    public void setUsed(String used) {
        this.used = used;
    }

    public Object getAftermarket() {
        return aftermarket;
    }

    public void setAftermarket(Object aftermarket) {
        this.aftermarket = aftermarket;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getPartName() {
        return partName;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

    public int getClarification() {
        return clarification;
    }

    public void setClarification(int clarification) {
        this.clarification = clarification;
    }
}
