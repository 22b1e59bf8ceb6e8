package com.dravedor.EziParts.model.home.lists;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dravedor.EziParts.model.Status;

import java.util.List;

/**
 * Gson target for the models list; Gson fills its fields after calling the no-args constructor.
 */
public class ModelsResponse {

    @SerializedName("status")
    @Expose
    private Status status;

    /**
     * No args constructor for use in serialization
     * 
     */
    public ModelsResponse() {
    }

    /**
     * 
     * @return
     *     The status
     */
    public Status getStatus() {
        return status;
    }

    /**
     * 
     * @param status
     *     The status
     */
    public void setStatus(Status status) {
        this.status = status;
    }



    /**
     * Stays null when the reply has no results key, so callers must check before iterating.
     */
    @SerializedName("results")
    @Expose
    private List<ModelsResult> modelsResults = null;


    /**
     *
     * @return
     *     The modelsResults
     */
    public List<ModelsResult> getModelsResults() {
        return modelsResults;
    }

    /**
     *
     * @param modelsResults
     *     The modelsResults
     */
    public void setModelsResults(List<ModelsResult> modelsResults) {
        this.modelsResults = modelsResults;
    }

}
