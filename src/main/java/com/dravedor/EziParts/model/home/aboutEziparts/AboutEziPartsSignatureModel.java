/*
 * Has the same shape as the details model: one string that Gson reads from the "value" key, null
 * when absent.
 */
package com.dravedor.EziParts.model.home.aboutEziparts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The developer credits text (HTML). */
public class AboutEziPartsSignatureModel {
    @SerializedName("value")
    @Expose
    private String value;

    public String getValue() {
        return value;
    }
}
