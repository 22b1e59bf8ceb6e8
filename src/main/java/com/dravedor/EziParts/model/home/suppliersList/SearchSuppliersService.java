/*
 * Retrofit keyword searches for suppliers: the general list, the suppliers available for one buyer
 * request, and the same search for a guest identified by a guest id.
 */
package com.dravedor.EziParts.model.home.suppliersList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SearchSuppliersService {
    @GET("list/suppliers")
    Call<SuppliersListResponse> getSearchSuppliers(@Query("keyword") String keyword);

    @GET("buyer/requests/suppliers")
    Call<SuppliersListResponse> getSearchAvailableSuppliers(@Query("request_id") String requestId,
                                                            @Query("keyword") String keyword);

    /**
     * The guest path differs from the buyer path only in its guest/ prefix and the added guest_id
     * parameter.
     */
    @GET("guest/requests/suppliers")
    Call<SuppliersListResponse> getSearchAvailableSuppliersAsGuest(@Query("request_id") String requestId,
                                                                   @Query("keyword") String keyword,
                                                                   @Query("guest_id")String guestId);
}
