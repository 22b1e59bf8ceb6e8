/*
 * Gson target for the reply of the supplier registration call, which reads only the shared Status
 * block.
 */
package com.dravedor.EziParts.model.supplier;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dravedor.EziParts.model.Status;

/** Answer of supplier/register. */
public class RegistrationResponse {

    @SerializedName("status")
    @Expose
    private Status status;

    public Status getStatus() {
        return status;
    }
}
