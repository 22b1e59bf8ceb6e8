/*
 * Holds a parsed reply: a status plus the "results" array, with each element becoming a
 * ReasonsResult. The list is null, not empty, if "results" is absent.
 */
package com.dravedor.EziParts.model.home.lists;

import com.dravedor.EziParts.model.Status;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class ReasonResponse {
    @SerializedName("status")
    @Expose
    private Status status;
    @SerializedName("results")
    @Expose
    private List<ReasonsResult> reasonsResultList;

    public Status getStatus() {
        return status;
    }

    public List<ReasonsResult> getReasonsResultList() {
        return reasonsResultList;
    }
}
