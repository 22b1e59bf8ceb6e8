/*
 * Holds one part's pricing and status values as read from or written to JSON with Gson. Each
 * @SerializedName gives the JSON key, which often differs from the Java name, and @Expose only
 * matters when the Gson instance is set to skip fields without it. Prices and quantity are kept as
 * Strings, so no numeric parsing or rounding happens here. The class has no no-argument
 * constructor, so Gson creates instances without running one, and keys missing from the JSON leave
 * ints at 0 and Strings at null.
 */
package com.dravedor.EziParts.model.SupplierHome.SupplierRequests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddPricePartsDetails {

    /**
     * Read from the JSON key "id", not "part_id"; a missing key leaves it at 0.
     */
    @Expose
    @SerializedName("id")
    private int part_id;
    @Expose
    @SerializedName("price_used")
    private String price_used;
    @Expose
    @SerializedName("price_new")
    private String price_new;
    /**
     * Numeric status code, kept separate from the text in status; nothing here keeps the two in
     * step.
     */
    @Expose
    @SerializedName("status_id")
    private int status_id;
    /**
     * Kept as raw text; no date parsing is done here.
     */
    @Expose
    @SerializedName("deleted_at")
    private String deleted_at;
    @Expose
    @SerializedName("price_aftermarket")
    private String price_aftermarket;
    @Expose
    @SerializedName("part_name")
    private String part_name;
    @Expose
    @SerializedName("picture")
    private String picture;
    @Expose
    @SerializedName("status")
    private String status;
    /**
     * The keys "new", "used" and "aftermarket" map to is_new, is_used and is_aftermarket; they are
     * Strings, not booleans, so code that reads them compares text.
     */
    @Expose
    @SerializedName("new")
    private String is_new;
    @Expose
    @SerializedName("used")
    private String is_used;
    @Expose
    @SerializedName("aftermarket")
    private String is_aftermarket;
    @Expose
    @SerializedName("quantity")
    private String quantity;
    @Expose
    @SerializedName("notes")
    private String notes;
    /**
     * A plain int; when the key is absent from the JSON it stays 0 rather than null.
     */
    @Expose
    @SerializedName("messages_count")
    private int messages_count;



    /**
     * Arguments are assigned by position in field order; twelve of the fifteen are Strings, so
     * swapping two of them still compiles but stores the values in the wrong fields.
     */
    public AddPricePartsDetails(int part_id, String price_used, String price_new, int status_id, String deleted_at, String price_aftermarket, String part_name, String picture, String status, String is_new, String is_used, String is_aftermarket, String quantity, String notes, int messages_count) {
        this.part_id = part_id;
        this.price_used = price_used;
        this.price_new = price_new;
        this.status_id = status_id;
        this.deleted_at = deleted_at;
        this.price_aftermarket = price_aftermarket;
        this.part_name = part_name;
        this.picture = picture;
        this.status = status;
        this.is_new = is_new;
        this.is_used = is_used;
        this.is_aftermarket = is_aftermarket;
        this.quantity = quantity;
        this.notes = notes;
        this.messages_count = messages_count;
    }

    public int getPart_id() {
        return part_id;
    }

    public void setPart_id(int part_id) {
        this.part_id = part_id;
    }

    public String getPrice_used() {
        return price_used;
    }

    public void setPrice_used(String price_used) {
        this.price_used = price_used;
    }

    public String getPrice_new() {
        return price_new;
    }

    public void setPrice_new(String price_new) {
        this.price_new = price_new;
    }

    public int getStatus_id() {
        return status_id;
    }

    public void setStatus_id(int status_id) {
        this.status_id = status_id;
    }

    public String getDeleted_at() {
        return deleted_at;
    }

    public void setDeleted_at(String deleted_at) {
        this.deleted_at = deleted_at;
    }

    public String getPrice_aftermarket() {
        return price_aftermarket;
    }

    public void setPrice_aftermarket(String price_aftermarket) {
        this.price_aftermarket = price_aftermarket;
    }

    public String getPart_name() {
        return part_name;
    }

    public void setPart_name(String part_name) {
        this.part_name = part_name;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getIs_new() {
        return is_new;
    }

    public void setIs_new(String is_new) {
        this.is_new = is_new;
    }

    public String getIs_used() {
        return is_used;
    }

    public void setIs_used(String is_used) {
        this.is_used = is_used;
    }

    public String getIs_aftermarket() {
        return is_aftermarket;
    }

    public void setIs_aftermarket(String is_aftermarket) {
        this.is_aftermarket = is_aftermarket;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public int getMessages_count() {
        return messages_count;
    }

    public void setMessages_count(int messages_count) {
        this.messages_count = messages_count;
    }
}
