/*
 * Gson model pairing the status envelope with one ChatUserResults object taken from "results".
 * There are no setters, and a missing field reads as null.
 */
package com.dravedor.EziParts.model.SupplierHome.SupplierRequests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dravedor.EziParts.model.Status;

/** Answer of supplier/info: the signed-in supplier's account and chat data. */
public class ChatUserResponse {

    @SerializedName("status")
    @Expose
    private Status status;
    @SerializedName("results")
    @Expose
    private ChatUserResults chatUserResults;

    public Status getStatus() {
        return status;
    }

    public ChatUserResults getChatUserResults() {
        return chatUserResults;
    }
}
