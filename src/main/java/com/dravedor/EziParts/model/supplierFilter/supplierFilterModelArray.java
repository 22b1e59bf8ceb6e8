/*
 * Gson target for one model in the parts filter, linked to its make by make_id; the selected flag
 * is the only field with a setter.
 */
package com.dravedor.EziParts.model.supplierFilter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** One model in the parts filter, with the id of its make. */
public class supplierFilterModelArray implements Serializable {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * make_id is text while supplierFilterMakeArrayModel.id is an int, so matching a model to its
     * make needs a conversion, e.g. "5" against 5.
     */
    @SerializedName("make_id")
    @Expose
    private String makeId;
    @SerializedName("is_selected")
    @Expose
    private int is_selected;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMakeId() {
        return makeId;
    }

    public int getIs_selected() {
        return is_selected;
    }

    public void setIs_selected(int is_selected) {
        this.is_selected = is_selected;
    }
}
