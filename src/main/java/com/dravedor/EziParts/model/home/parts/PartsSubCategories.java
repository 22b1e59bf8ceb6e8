/*
 * Holds one selectable entry with an id, a name and an int selection flag read from is_selected.
 */
package com.dravedor.EziParts.model.home.parts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PartsSubCategories {
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * isSelected and name have setters, so client code can toggle selection or relabel an entry in
     * place after parsing.
     */
    @SerializedName("is_selected")
    @Expose
    private int isSelected;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(int isSelected) {
        this.isSelected = isSelected;
    }
}
