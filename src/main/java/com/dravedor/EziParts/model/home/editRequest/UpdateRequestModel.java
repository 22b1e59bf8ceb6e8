/*
 * Write-only request body: it has setters but no getters, so its values leave only through JSON
 * serialization. Each setter stores the caller's list reference itself, so changing that list
 * afterwards changes what gets sent. Several wire names differ from field names: newId goes out as
 * "new", oldId as "used" and pictureRefs as "ref_codes".
 */
package com.dravedor.EziParts.model.home.editRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/** JSON body of POST buyer/requests/edit; the lists hold one entry per part, in the same order. */
public class UpdateRequestModel {
    /**
     * requestId is a primitive int, so if setRequestId is never called, the body still carries 0
     * rather than leaving the key out.
     */
    @SerializedName("request_id")
    @Expose
    private int requestId;
    @SerializedName("request_part_id")
    @Expose
    private List<Integer> requestPartIds;
    @SerializedName("part_name")
    @Expose
    private List<String> partName;
    @SerializedName("part_id")
    @Expose
    private List<Integer> partId;
    /**
     * quantity, newId, oldId and afterMarket take Integer lists, while EditPartModel holds the
     * same values as Strings, so each must be converted before its setter is called.
     */
    @SerializedName("quantity")
    @Expose
    private List<Integer> quantity;
    @SerializedName("notes")
    @Expose
    private List<String> notes;
    @SerializedName("new")
    @Expose
    private List<Integer> newId;
    @SerializedName("used")
    @Expose
    private List<Integer> oldId;
    @SerializedName("aftermarket")
    @Expose
    private List<Integer> afterMarket;
    /**
     * With Gson's default settings, a list left null is dropped from the JSON, whereas an empty
     * list is sent as [].
     */
    @SerializedName("ref_codes")
    @Expose
    private List<String> pictureRefs;

    public void setRequestId(int requestId) {
        this.requestId = requestId;
    }

    public void setRequestPartIds(List<Integer> requestPartIds) {
        this.requestPartIds = requestPartIds;
    }

    public void setPartName(List<String> partName) {
        this.partName = partName;
    }

    public void setPartId(List<Integer> partId) {
        this.partId = partId;
    }

    public void setQuantity(List<Integer> quantity) {
        this.quantity = quantity;
    }

    public void setNotes(List<String> notes) {
        this.notes = notes;
    }

    public void setNewId(List<Integer> newId) {
        this.newId = newId;
    }

    public void setOldId(List<Integer> oldId) {
        this.oldId = oldId;
    }

    public void setAfterMarket(List<Integer> afterMarket) {
        this.afterMarket = afterMarket;
    }

    public void setPictureRefs(List<String> pictureRefs) {
        this.pictureRefs = pictureRefs;
    }
}
