/*
 * Gson reads the part-info answer into its status and a PartInfoResult from the "results" key. The
 * field name differs from the key, so renaming the field keeps the mapping.
 */
package com.dravedor.EziParts.model.SupplierHome.partsList.addPart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dravedor.EziParts.model.Status;

/** Answer of supplier/parts/info. */
public class PartInfoResponse {

    @SerializedName("status")
    @Expose
    private Status status;
    @SerializedName("results")
    @Expose
    private PartInfoResult partInfoResult;

    public Status getStatus() {
        return status;
    }

    public PartInfoResult getPartInfoResult() {
        return partInfoResult;
    }
}
