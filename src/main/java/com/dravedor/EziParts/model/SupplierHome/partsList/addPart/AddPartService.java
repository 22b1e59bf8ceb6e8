/*
 * Retrofit form endpoints that create and update a supplier part. Both post the same form fields,
 * and editPart also sends supp_part_id to choose the part and photo_ids[] for its photos.
 */
package com.dravedor.EziParts.model.SupplierHome.partsList.addPart;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AddPartService {
    /**
     * Each list is sent as one repeated field per element, e.g. makes [3, 7] gives
     * makes[]=3&makes[]=7. Null Integer or String arguments are omitted, while the int condition
     * and status_id are always sent. The argument named categoryId is sent as part_id.
     */
    @FormUrlEncoded
    @POST("supplier/parts/add")
    Call<AddPartResponse> addPart(@Field("part_id") Integer categoryId,
                                  @Field("part_name") String partName,
                                  @Field("parts[]") ArrayList<Integer> categoryIds,
                                  @Field("condition") int condition,
                                  @Field("status_id") int pending,
                                  @Field("makes[]") ArrayList<Integer> makes,
                                  @Field("models[]") ArrayList<Integer> models,
                                  @Field("years[]") ArrayList<Integer> years,
                                  @Field("description") String description,
                                  @Field("ref_code") String referenceCode,
                                  @Field("note") String note,
                                  @Field("origin") Integer countryOfOrigin,
                                  @Field("mileage") String mileage);

    /**
     * supp_part_id is a primitive int, so it is always sent. An empty photo_ids[] list sends no
     * photo_ids entries at all.
     */
    @FormUrlEncoded
    @POST("supplier/parts/edit")
    Call<EditPartResponse> editPart(
            @Field("supp_part_id") int partID,
            @Field("part_id") Integer categoryId,
            @Field("part_name") String partName,
            @Field("parts[]") ArrayList<Integer> categoryIds,
            @Field("condition") int condition,
            @Field("status_id") int pending,
            @Field("makes[]") ArrayList<Integer> makes,
            @Field("models[]") ArrayList<Integer> models,
            @Field("years[]") ArrayList<Integer> years,
            @Field("description") String description,
            @Field("ref_code") String referenceCode,
            @Field("note") String note,
            @Field("origin") Integer countryOfOrigin,
            @Field("mileage") String mileage,
            @Field("photo_ids[]") ArrayList<Integer> photoIds);
}
