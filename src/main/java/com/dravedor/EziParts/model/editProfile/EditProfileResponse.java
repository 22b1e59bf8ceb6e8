/*
 * Gson reads the edit-profile answer into its status and an EditProfileResult taken from the
 * "results" key. Both are null when their keys are missing.
 */
package com.dravedor.EziParts.model.editProfile;

import com.dravedor.EziParts.model.Status;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EditProfileResponse {
    @SerializedName("status")
    @Expose
    private Status status;
    @SerializedName("results")
    @Expose
    private EditProfileResult result;

    public Status getStatus() {
        return status;
    }

    public EditProfileResult getResult() {
        return result;
    }
}
