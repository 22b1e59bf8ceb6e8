/*
 * Retrofit endpoint that sends a form-encoded POST deleting one part image, identified by
 * ref_code, type and id, and returns a StatusResponse.
 */
package com.dravedor.EziParts.model.SupplierHome.partsList.addPart;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface RemovePhotosService {
    @FormUrlEncoded
    @POST(value = "supplier/parts/images/delete")
    Call<StatusResponse> deletePhoto(@Field("ref_code") String refCode, @Field("type") String type, @Field("id") int id);

}
