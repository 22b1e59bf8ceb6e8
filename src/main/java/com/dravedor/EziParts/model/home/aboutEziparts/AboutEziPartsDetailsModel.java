/*
 * Wraps one string that Gson reads from the "value" key. It is null when that key is absent.
 */
package com.dravedor.EziParts.model.home.aboutEziparts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The About page text (HTML). */
public class AboutEziPartsDetailsModel {
    @SerializedName("value")
    @Expose
    private String value;

    public String getValue() {
        return value;
    }
}
