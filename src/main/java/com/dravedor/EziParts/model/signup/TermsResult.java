/*
 * Gson target for a results block with a single text value under the value key.
 */
package com.dravedor.EziParts.model.signup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TermsResult {
    @SerializedName("value")
    @Expose
    private String value;

    public String getValue() {
        return value;
    }
}
