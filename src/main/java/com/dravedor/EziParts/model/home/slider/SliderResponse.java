/*
 * Gson-mapped reply of the slider list call, pairing a status object with the list of slider
 * entries under results.
 */
package com.dravedor.EziParts.model.home.slider;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dravedor.EziParts.model.Status;

import java.util.List;

public class SliderResponse {

    @SerializedName("status")
    @Expose
    private Status status;

    /**
     * The explicit null matches the default value, and the field stays null when results is
     * absent.
     */
    @SerializedName("results")
    @Expose
    private List<SliderResult> slidersResults = null;

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public List<SliderResult> getSlidersResults() {
        return slidersResults;
    }

    public void setSlidersResults(List<SliderResult> slidersResults) {
        this.slidersResults = slidersResults;
    }
}
