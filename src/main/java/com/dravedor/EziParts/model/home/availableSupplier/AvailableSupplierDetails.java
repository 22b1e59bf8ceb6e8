/*
 * Gson fills the request id and the lists of Areas and Conditions from JSON keys of the same
 * names. There are only getters.
 */
package com.dravedor.EziParts.model.home.availableSupplier;

import com.dravedor.EziParts.model.home.lists.Areas;
import com.dravedor.EziParts.model.home.lists.Conditions;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/** The request the suppliers are listed for, with the areas and conditions to filter by. */
public class AvailableSupplierDetails {
    @SerializedName("id")
    @Expose
    private int id;
    /**
     * The getters return these lists themselves, and each list is null when its key is missing, so
     * check for null before looping.
     */
    @SerializedName("areas")
    @Expose
    private List<Areas> areas;
    @SerializedName("conditions")
    @Expose
    private List<Conditions> conditions;

    public int getId() {
        return id;
    }

    public List<Areas> getAreas() {
        return areas;
    }

    public List<Conditions> getConditions() {
        return conditions;
    }
}
