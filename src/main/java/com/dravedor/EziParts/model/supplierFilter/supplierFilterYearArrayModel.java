/*
 * One year entry that Gson builds from the parts filter response, holding the year as text, its id
 * and a selection flag. Because the class is Serializable, these entries can travel in a Bundle or
 * Intent.
 */
package com.dravedor.EziParts.model.supplierFilter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** One manufacturing year in the parts filter. */
public class supplierFilterYearArrayModel implements Serializable {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("year")
    @Expose
    private String year;
    @SerializedName("is_selected")
    @Expose
    private int is_selected;

    public int getId() {
        return id;
    }

    public String getYear() {
        return year;
    }

    public int getIs_selected() {
        return is_selected;
    }

    /**
     * This is the only setter, so a screen can change the selection state locally after the
     * response has been parsed.
     */
    public void setIs_selected(int is_selected) {
        this.is_selected = is_selected;
    }
}
