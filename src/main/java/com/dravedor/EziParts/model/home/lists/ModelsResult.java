/*
 * Parsed from JSON, with getters for every field and setters only for name and the two selection
 * ints. It implements Serializable, so whole instances, including their current selection values,
 * can go through Java serialization.
 */
package com.dravedor.EziParts.model.home.lists;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/** A car model; the two isSelected flags (1/0) are screen state. */
public class ModelsResult implements Serializable {
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("make_id")
    @Expose
    private String makeId;
    /**
     * isSelected and isSelectedPart are separate ints with their own setters: changing one never
     * touches the other. Both start at 0 when the JSON omits them.
     */
    @SerializedName("is_selected")
    @Expose
    private int isSelected;
    @SerializedName("is_selected_part")
    @Expose
    private int isSelectedPart;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMakeId() {
        return makeId;
    }

    public int getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(int isSelected) {
        this.isSelected = isSelected;
    }

    public int getIsSelectedPart() {
        return isSelectedPart;
    }

    public void setIsSelectedPart(int isSelectedPart) {
        this.isSelectedPart = isSelectedPart;
    }
}
