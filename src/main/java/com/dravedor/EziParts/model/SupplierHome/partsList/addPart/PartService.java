/*
 * Retrofit form posts that delete, hide or show one supplier part. Each one names the part only by
 * its int supp_part_id and returns a StatusResponse.
 */
package com.dravedor.EziParts.model.SupplierHome.partsList.addPart;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PartService {
    @FormUrlEncoded
    @POST("supplier/parts/delete")
    Call<StatusResponse> deletePart(@Field("supp_part_id") int partId);

    @FormUrlEncoded
    @POST("supplier/parts/hide")
    Call<StatusResponse> hidePart(@Field("supp_part_id") int partId);

    @FormUrlEncoded
    @POST("supplier/parts/show")
    Call<StatusResponse> showPart(@Field("supp_part_id") int partId);
}
