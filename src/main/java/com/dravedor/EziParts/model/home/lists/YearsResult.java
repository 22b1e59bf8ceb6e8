/*
 * A Serializable entry read from "id", "year" and "is_selected", with the year kept as a String.
 * Only the selection int has a setter, so it is the one field callers can change after parsing,
 * and it starts at 0 when omitted.
 */
package com.dravedor.EziParts.model.home.lists;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class YearsResult implements Serializable {
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("year")
    @Expose
    private String year;
    @SerializedName("is_selected")
    @Expose
    private int isSelected;

    public int getId() {
        return id;
    }

    public String getYear() {
        return year;
    }

    public int getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(int isSelected) {
        this.isSelected = isSelected;
    }
}
