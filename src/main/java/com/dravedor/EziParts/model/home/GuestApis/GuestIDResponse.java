/*
 * Gson reads the guest-id answer into its status and a GuestIDModel from "results". The id itself
 * is reached through getGuestIDModel().getGuestID().
 */
package com.dravedor.EziParts.model.home.GuestApis;

import com.dravedor.EziParts.model.Status;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GuestIDResponse {
    @SerializedName("status")
    @Expose
    private Status status;
    @SerializedName("results")
    @Expose
    private GuestIDModel guestIDModel;

    public Status getStatus() {
        return status;
    }

    public GuestIDModel getGuestIDModel() {
        return guestIDModel;
    }
}
