/*
 * Gson model with four read-only strings matched to the "buyer_" JSON keys. Each one stays null
 * when the server omits it, so callers check before using the uid, phone, name or avatar.
 */
package com.dravedor.EziParts.model.SupplierHome.SupplierRequests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The "buyer" block of a request whose offer was accepted. */
public class RequestDetailsAcceptedBuyer {

    @SerializedName("buyer_uid")
    @Expose
    private String buyerUid;
    @SerializedName("buyer_phone")
    @Expose
    private String buyerPhone;
    @SerializedName("buyer_name")
    @Expose
    private String buyerName;
    @SerializedName("buyer_avatar")
    @Expose
    private String buyerAvatar;

    public String getBuyerUid() {
        return buyerUid;
    }

    public String getBuyerPhone() {
        return buyerPhone;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public String getBuyerAvatar() {
        return buyerAvatar;
    }
}
