/*
 * Gson target for a car make nesting its models, also used as mutable screen state: isSelectedPart
 * has a setter, and selectedItems is set only from Java.
 */
package com.dravedor.EziParts.model.supplier;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dravedor.EziParts.model.home.lists.ModelsResult;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/** A car make with its models. selectedItems (make name to chosen model ids) is screen state. */
public class ManufacturerResult implements Serializable {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("icon")
    @Expose
    private String icon;
    @SerializedName("models")
    @Expose
    private List<ModelsResult> modelsResults;
    /**
     * int flag read from is_selected_part; 0 when absent, then changed in place by
     * setIsSelectedPart.
     */
    @SerializedName("is_selected_part")
    @Expose
    private int isSelectedPart;
    /**
     * Has no Gson annotations and no initializer, so it starts null; setSelectedItems stores the
     * passed map itself, so later edits to that map show here.
     */
    private HashMap<String, List<Integer>> selectedItems;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public List<ModelsResult> getModelsResults() {
        return modelsResults;
    }

    public int getIsSelectedPart() {
        return isSelectedPart;
    }

    public void setIsSelectedPart(int isSelectedPart) {
        this.isSelectedPart = isSelectedPart;
    }

    public HashMap<String, List<Integer>> getSelectedItems() {
        return selectedItems;
    }

    public void setSelectedItems(HashMap<String, List<Integer>> selectedItems) {
        this.selectedItems = selectedItems;
    }
}
