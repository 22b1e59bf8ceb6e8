/*
 * Holds the guest id that Gson reads from the "guest_id" key. It stays null when the key is
 * absent.
 */
package com.dravedor.EziParts.model.home.GuestApis;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GuestIDModel {
    @SerializedName("guest_id")
    @Expose
    private String guestID;

    public String getGuestID() {
        return guestID;
    }
}
