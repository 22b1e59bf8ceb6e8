/*
 * Gson target for one make in the parts filter, Serializable so a whole filter list can be
 * Java-serialized; is_selected_part is the only field with a setter, so the selection is changed
 * in place.
 */
package com.dravedor.EziParts.model.supplierFilter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** One make in the parts filter. */
public class supplierFilterMakeArrayModel implements Serializable {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("is_selected_part")
    @Expose
    private int is_selected_part;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getIs_selected_part() {
        return is_selected_part;
    }

    public void setIs_selected_part(int is_selected_part) {
        this.is_selected_part = is_selected_part;
    }
}
