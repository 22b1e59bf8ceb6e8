/*
 * Gson reads the upload answer into a status and, from "results", one AddPhotoResult. The field is
 * a single object, so the JSON must carry an object there and not an array.
 */
package com.dravedor.EziParts.model.SupplierHome.partsList.addPart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dravedor.EziParts.model.Status;

/** Answer of supplier/parts/images/upload: the stored photo. */
public class AddPhotoResponse {

    @SerializedName("status")
    @Expose
    private Status status;
    @SerializedName("results")
    @Expose
    private AddPhotoResult results;

    public Status getStatus() {
        return status;
    }

    public AddPhotoResult getResults() {
        return results;
    }
}
