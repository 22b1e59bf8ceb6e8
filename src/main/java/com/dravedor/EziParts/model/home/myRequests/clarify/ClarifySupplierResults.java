/*
 * Read from the "results" object of both ClarifyResponse and MessegsListResponse, so the two
 * replies share this one shape. Its "messages" array is parsed into MessageModel entries and is
 * null if the key is missing.
 */
package com.dravedor.EziParts.model.home.myRequests.clarify;

import com.dravedor.EziParts.model.home.myRequests.offerDetails.MessageModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/** The messages of one clarification thread. */
public class ClarifySupplierResults {
    @SerializedName("messages")
    @Expose
    private List<MessageModel> messageModels;

    public List<MessageModel> getMessageModels() {
        return messageModels;
    }
}
