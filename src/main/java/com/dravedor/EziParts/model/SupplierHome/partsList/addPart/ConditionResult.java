/*
 * Gson maps condition_id, condition_name and is_selected into fields that can only be read.
 */
package com.dravedor.EziParts.model.SupplierHome.partsList.addPart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One part condition. */
public class ConditionResult {

    @SerializedName("condition_id")
    @Expose
    private int conditionId;
    @SerializedName("condition_name")
    @Expose
    private String conditionName;
    /**
     * A primitive boolean, so JSON true or false maps directly and a missing key reads as false.
     * There is no setter, so this object cannot record a change of selection.
     */
    @SerializedName("is_selected")
    @Expose
    private boolean selected;

    public int getConditionId() {
        return conditionId;
    }

    public String getConditionName() {
        return conditionName;
    }

    public boolean isSelected() {
        return selected;
    }
}
