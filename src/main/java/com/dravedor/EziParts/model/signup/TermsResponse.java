/*
 * Envelope of the terms and privacy responses: a Status plus one TermsResult under the results
 * key.
 */
package com.dravedor.EziParts.model.signup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dravedor.EziParts.model.Status;

public class TermsResponse {
    @SerializedName("status")
    @Expose
    private Status status;

    /**
     * Decoded as a single object, so a results value sent as a JSON array would fail to parse.
     */
    @SerializedName("results")
    @Expose
    private TermsResult termsResult;

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public TermsResult getTermsResult() {
        return termsResult;
    }

    public void setTermsResult(TermsResult termsResult) {
        this.termsResult = termsResult;
    }
}
