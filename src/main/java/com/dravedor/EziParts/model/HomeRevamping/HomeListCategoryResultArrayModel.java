/*
 * Gson model of one category that is also Serializable. id is a boxed Integer and stays null when
 * missing. isSelected is the only field with a setter.
 */
package com.dravedor.EziParts.model.HomeRevamping;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/** A part category; isSelected (1/0) is screen state kept while filtering. */
public class HomeListCategoryResultArrayModel implements Serializable {
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("icon")
    @Expose
    private String icon;
    /**
     * A primitive int, so a JSON answer without "is_selected" leaves it at 0, which means not
     * selected.
     */
    @SerializedName("is_selected")
    @Expose
    private int isSelected;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public int getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(int isSelected) {
        this.isSelected = isSelected;
    }
}
