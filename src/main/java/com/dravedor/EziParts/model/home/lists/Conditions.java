/*
 * Holds two read-only Strings from "id" and "name". The "id" here is a String, unlike the int
 * values under "id" in the neighbouring classes.
 */
package com.dravedor.EziParts.model.home.lists;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Conditions {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
