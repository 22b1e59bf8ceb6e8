/*
 * Gson fills a country id, a name and a selection flag from JSON.
 */
package com.dravedor.EziParts.model.SupplierHome.partsList.addPart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One country of origin; is_selected_part is 1 when the given part has it. */
public class PartOriginResult {

    /**
     * A boxed Integer, so a missing or null id stays null, and unboxing it to an int would throw.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * An int, not a boolean, so JSON 0 and 1 parse directly and a missing key reads as 0.
     */
    @SerializedName("is_selected_part")
    @Expose
    private int isSelectedPart;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getIsSelectedPart() {
        return isSelectedPart;
    }
}
