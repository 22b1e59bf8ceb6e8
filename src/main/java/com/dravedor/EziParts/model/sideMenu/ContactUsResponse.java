/*
 * Gson target for the contact form reply: the shared Status plus a ContactUsResult from the
 * results key; result is null when the reply lacks that key.
 */
package com.dravedor.EziParts.model.sideMenu;

import com.dravedor.EziParts.model.Status;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContactUsResponse {
    @SerializedName("status")
    @Expose
    private Status status;
    @SerializedName("results")
    @Expose
    private ContactUsResult result;

    public Status getStatus() {
        return status;
    }

    public ContactUsResult getResult() {
        return result;
    }
}
