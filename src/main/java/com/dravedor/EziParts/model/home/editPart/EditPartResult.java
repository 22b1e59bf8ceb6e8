/*
 * Parsed from the "results" object of an EditPartResponse into an int read from "id" and a list
 * built from the "parts" array, one PartModel per element. A missing "parts" key leaves the list
 * null, not empty, so a caller must check before iterating.
 */
package com.dravedor.EziParts.model.home.editPart;

import com.dravedor.EziParts.model.home.parts.PartModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/** The edited request: its id and its parts. */
public class EditPartResult {
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("parts")
    @Expose
    private List<PartModel> partModels;

    public int getId() {
        return id;
    }

    public List<PartModel> getPartModels() {
        return partModels;
    }
}
