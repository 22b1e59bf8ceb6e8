/*
 * Gson model holding only a "details" object, with no accessors, so only reflection reads it.
 */
package com.dravedor.EziParts.model.SupplierHome.SupplierRequests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShareRequestResult { @SerializedName("details")
  @Expose
  private RequestDetailsDetails requestDetailsDetails;
}
