/*
 * Holds one String read from the "reason" key, with a getter only; it is null when the key is
 * missing.
 */
package com.dravedor.EziParts.model.home.lists;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReasonsResult {
    @SerializedName("reason")
    @Expose
    private String reason;

    public String getReason() {
        return reason;
    }
}
