package com.dravedor.EziParts.model.supplier;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

/**
 * Supplier registration: the text fields as a part map, the three images as parts, and the chosen
 * makes as manufacturers[] in the query, like the supplier/edit calls.
 */
public interface RegisterSupplierService {
    @Multipart
    @POST("supplier/register")
    Call<RegistrationResponse> regiserSupplier(@PartMap Map<String, RequestBody> map,
                                               @Part MultipartBody.Part logo,
                                               @Part MultipartBody.Part picture,
                                               @Part MultipartBody.Part license_photo,
                                               @Query("manufacturers[]") int[] manufacturersIds);
}
