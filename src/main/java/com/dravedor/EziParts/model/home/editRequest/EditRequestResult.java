/*
 * Gson model that reads the JSON keys "details" and "parts" into one details object and a list of
 * EditPartModel.
 */
package com.dravedor.EziParts.model.home.editRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EditRequestResult {

    @SerializedName("details")
    @Expose
    EditRequestDetails editRequestDetails;

    /**
     * Stays null, not an empty list, when "parts" is absent from the JSON.
     */
    @SerializedName("parts")
    @Expose
    List<EditPartModel> editPartModels;

    public EditRequestDetails getEditRequestDetails() {
        return editRequestDetails;
    }

    public void setEditRequestDetails(EditRequestDetails editRequestDetails) {
        this.editRequestDetails = editRequestDetails;
    }

    public List<EditPartModel> getEditPartModels() {
        return editPartModels;
    }

    public void setEditPartModels(List<EditPartModel> editPartModels) {
        this.editPartModels = editPartModels;
    }
}
