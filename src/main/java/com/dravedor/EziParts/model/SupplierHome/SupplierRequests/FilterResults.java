/*
 * Gson model of a make. Unlike the category model, its id is a String here. The models list of
 * ModelArraylistModel is null when the JSON omits "models", and all fields are read-only through
 * getters.
 */
package com.dravedor.EziParts.model.SupplierHome.SupplierRequests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** One make of the requests filter. */
public class FilterResults {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("icon")
    @Expose
    private String icon;
    @SerializedName("models")
    @Expose
    private ArrayList<ModelArraylistModel> models;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public ArrayList<ModelArraylistModel> getModels() {
        return models;
    }
}
