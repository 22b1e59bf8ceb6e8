/*
 * Holds a parsed JSON reply: the "status" key fills status, and the "results" object is parsed
 * into an EditPartResult. There are no setters, and each field stays null when its key is absent.
 */
package com.dravedor.EziParts.model.home.editPart;

import com.dravedor.EziParts.model.Status;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EditPartResponse {
    @SerializedName("status")
    @Expose
    private Status status;
    @SerializedName("results")
    @Expose
    private EditPartResult editPartResult;

    public Status getStatus() {
        return status;
    }

    public EditPartResult getEditPartResult() {
        return editPartResult;
    }
}
