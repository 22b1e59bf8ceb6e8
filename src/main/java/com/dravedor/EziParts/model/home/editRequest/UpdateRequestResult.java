/*
 * Parses a reply that carries only a "status" object. status is null when that key is absent, and
 * any other keys in the reply are ignored.
 */
package com.dravedor.EziParts.model.home.editRequest;

import com.dravedor.EziParts.model.Status;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateRequestResult {
    @SerializedName("status")
    @Expose
    private Status status;

    public Status getStatus() {
        return status;
    }
}
