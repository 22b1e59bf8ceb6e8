/*
 * Gson target for one plan in the subscriptions list; id is a boxed Integer, null when absent, and
 * price is text rather than a number, so it is kept exactly as sent.
 */
package com.dravedor.EziParts.model.supplier;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One subscription plan. */
public class subscriptionResult {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("currency")
    @Expose
    private String currency;
    @SerializedName("details")
    @Expose
    private String details;

    public Integer getId() {
        return id;
    }

    public String getPrice() {
        return price;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDetails() {
        return details;
    }
}
