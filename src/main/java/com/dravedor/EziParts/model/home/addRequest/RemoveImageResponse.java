/*
 * Holds only the status Gson reads from the remove-image answer. No other keys are mapped.
 */
package com.dravedor.EziParts.model.home.addRequest;

import com.dravedor.EziParts.model.Status;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RemoveImageResponse {
    @SerializedName("status")
    @Expose
    private Status status;

    public Status getStatus() {
        return status;
    }
}
