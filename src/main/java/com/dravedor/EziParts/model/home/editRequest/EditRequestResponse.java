/*
 * Wraps a parsed reply as a status plus a "results" object read into EditRequestResult. Both
 * fields are null when their keys are absent, and there are no setters.
 */
package com.dravedor.EziParts.model.home.editRequest;

import com.dravedor.EziParts.model.Status;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EditRequestResponse {
    @SerializedName("status")
    @Expose
    private Status status;
    @SerializedName("results")
    @Expose
    private EditRequestResult requestResult;

    public Status getStatus() {
        return status;
    }

    public EditRequestResult getRequestResult() {
        return requestResult;
    }
}
