/*
 * Gson target for the profile reply: the shared Status plus a ProfileResult read from the results
 * key, under a singular getter name.
 */
package com.dravedor.EziParts.model.profile;

import com.dravedor.EziParts.model.Status;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileResponse {
    @SerializedName("status")
    @Expose
    private Status status;
    @SerializedName("results")
    @Expose
    private ProfileResult result;

    public Status getStatus() {
        return status;
    }

    public ProfileResult getResult() {
        return result;
    }
}
