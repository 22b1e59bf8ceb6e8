/*
 * Gson envelope for the makes list: a Status and a list of ManufacturerResult. It implements
 * Serializable, so Java serialization of an instance succeeds only if Status and each
 * ManufacturerResult are serializable too.
 */
package com.dravedor.EziParts.model.supplier;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dravedor.EziParts.model.Status;

import java.io.Serializable;
import java.util.List;

public class ManufacturerResponse implements Serializable {

    @SerializedName("status")
    @Expose
    private Status status;
    /**
     * The null initializer changes nothing; the list stays null until it is set or decoded.
     */
    @SerializedName("results")
    @Expose
    private List<ManufacturerResult> manufacturerResults  = null;

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public List<ManufacturerResult> getManufacturerResults() {
        return manufacturerResults;
    }

    public void setManufacturerResults(List<ManufacturerResult> manufacturerResults) {
        this.manufacturerResults = manufacturerResults;
    }

}
