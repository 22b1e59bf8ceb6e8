/*
 * Holds one part from a supplier request-details reply, filled by Gson from the JSON object whose
 * keys appear in the SerializedName annotations. Prices, status, condition flags and quantity stay
 * as raw strings, so any parsing or comparison is up to the code that reads them. Instances sit in
 * the list held by RequestDetailsResult and can travel through Java serialization because the
 * class implements Serializable.
 */
package com.dravedor.EziParts.model.SupplierHome.SupplierRequests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RequestDetailsParts implements Serializable {

    /**
     * The JSON key "id" fills part_id. As a primitive int it reads 0 when the key is missing, so 0
     * cannot be told apart from an absent id.
     */
    @SerializedName("id")
    @Expose
    private int part_id;
    /**
     * The three prices (used, new, aftermarket) are kept as the strings the server sent, and
     * nothing here converts or checks them.
     */
    @SerializedName("price_used")
    @Expose
    private String price_used;
    @SerializedName("price_new")
    @Expose
    private String price_new;
    @SerializedName("status_id")
    @Expose
    private String status_id;
    /**
     * Kept as the raw string from the reply, with no date parsing in this class.
     */
    @SerializedName("deleted_at")
    @Expose
    private String deleted_at;
    @SerializedName("price_aftermarket")
    @Expose
    private String price_aftermarket;
    @SerializedName("part_name")
    @Expose
    private String part_name;
    /**
     * Holds the JSON array of strings as a list, and is null when the key is missing.
     */
    @SerializedName("picture")
    @Expose
    private List<String> picture;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * The JSON key "new" is a reserved word in Java, so it is mapped onto the field is_new; "used"
     * and "aftermarket" follow the same is_ naming.
     */
    @SerializedName("new")
    @Expose
    private String is_new;
    @SerializedName("used")
    @Expose
    private String is_used;
    @SerializedName("aftermarket")
    @Expose
    private String is_aftermarket;
    @SerializedName("quantity")
    @Expose
    private String quantity;
    @SerializedName("notes")
    @Expose
    private String notes;
    /**
     * A primitive int, so it reads 0 both for a real zero and for a missing key.
     */
    @SerializedName("messages_count")
    @Expose
    private int messages_count;

    /**
     * The constructor does not take this field, so it is null after construction until setCurrency
     * runs or Gson fills it.
     */
    @SerializedName("currency")
    @Expose
    private String currency;

    /**
     * Unlike the other fields, this one is camelCase in Java while the JSON key stays snake_case.
     */
    @SerializedName("accepted_condition")
    @Expose
    private String acceptedCondition;

    public String getAcceptedCondition() {
        return acceptedCondition;
    }

    public void setAcceptedCondition(String acceptedCondition) {
        this.acceptedCondition = acceptedCondition;
    }
    /**
     * Sets every field except currency. The class has no no-arg constructor, so Gson creates
     * instances without calling this one and writes the fields directly.
     */
    public RequestDetailsParts
            (int part_id, String price_used, String price_new, String status_id, String deleted_at,
             String price_aftermarket, String part_name, List<String> picture, String status,String is_new,String
             is_used, String is_aftermarket,String quantity, String notes, int messages_count,String acceptedCondition) {
        this.part_id = part_id;
        this.price_used = price_used;
        this.price_new = price_new;
        this.status_id = status_id;
        this.deleted_at = deleted_at;
        this.price_aftermarket = price_aftermarket;
        this.part_name = part_name;
        this.picture=picture;
        this.status=status;
        this.is_new=is_new;
        this.is_used=is_used;
        this.is_aftermarket=is_aftermarket;
        this.quantity=quantity;
        this.notes=notes;
        this.messages_count=messages_count;
        this.acceptedCondition = acceptedCondition;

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

    public String getStatus_id() {
        return status_id;
    }

    public void setStatus_id(String status_id) {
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

    /**
     * Returns the stored list itself, so a caller that changes it also changes this part.
     */
    public List<String> getPicture() {
        return picture;
    }

    public void setPicture(List<String> picture) {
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

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }
}
