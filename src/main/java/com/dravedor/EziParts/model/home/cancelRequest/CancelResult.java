/*
 * Holds only the status Gson reads from the cancel answer. No other keys are mapped.
 */
package com.dravedor.EziParts.model.home.cancelRequest;

import com.dravedor.EziParts.model.Status;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CancelResult {
    @SerializedName("status")
    @Expose
    private Status status;

    public Status getStatus() {
        return status;
    }
}
