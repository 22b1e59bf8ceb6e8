/*
 * Gson model that maps the JSON keys "details" and "signature" onto two nested model objects, each
 * with a getter and setter; a key missing from the JSON leaves its field null.
 */
package com.dravedor.EziParts.model.home.aboutEziparts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AboutEziPartsResult {
    @SerializedName("details")
    @Expose
    private AboutEziPartsDetailsModel details;
    @SerializedName("signature")
    @Expose
    private AboutEziPartsSignatureModel signature;

    public AboutEziPartsDetailsModel getDetails() {
        return details;
    }

    public void setDetails(AboutEziPartsDetailsModel details) {
        this.details = details;
    }

    public AboutEziPartsSignatureModel getSignature() {
        return signature;
    }

    public void setSignature(AboutEziPartsSignatureModel signature) {
        this.signature = signature;
    }
}
