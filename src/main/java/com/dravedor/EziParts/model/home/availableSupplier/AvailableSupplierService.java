/*
 * Retrofit GET declarations for listing, searching, filtering and sorting the suppliers for one
 * request_id, and for fetching that request's details. Calls on "buyer/..." paths send only their
 * filters. Calls on "guest/..." paths add a guest_id query. Results are parsed into
 * AvailableSuppliersResponse, or into AvailableSupplierDetailsResponse for the details calls.
 */
package com.dravedor.EziParts.model.home.availableSupplier;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AvailableSupplierService {
    /**
     * The page query picks one page of the supplier list.
     */
    @GET("buyer/requests/suppliers")
    Call<AvailableSuppliersResponse> getSuppliers(@Query("request_id") String request_id, @Query("page") int page);

    /**
     * Guest form of the paged list, which adds guest_id to the query string.
     */
    @GET("guest/requests/suppliers")
    Call<AvailableSuppliersResponse> getSuppliersAsGuest(@Query("request_id") String request_id, @Query("page") int page, @Query("guest_id") String guestId);

    @GET("buyer/requests/suppliers")
    Call<AvailableSuppliersResponse> searchOnSuppliers(@Query("request_id") String request_id, @Query("keyword") String keyword);

    /**
     * Retrofit repeats the "cities[]" key once for each list element, so [3, 7] becomes
     * cities[]=3&cities[]=7. A null rating is left out of the URL.
     */
    @GET("buyer/requests/suppliers")
    Call<AvailableSuppliersResponse> getSuppliers(@Query("request_id") String request_id, @Query("cities[]") List<Integer> citiesList, @Query("rating") String rating);

    @GET("guest/requests/suppliers")
    Call<AvailableSuppliersResponse> getSuppliersAsGuest(@Query("request_id") String request_id, @Query("cities[]") List<Integer> citiesList, @Query("rating") String rating, @Query("guest_id") String guestID);

    /**
     * sortBy is sent as-is in the sort_by query; this call takes no page parameter.
     */
    @GET("buyer/requests/suppliers")
    Call<AvailableSuppliersResponse> getSortedSuppliers(@Query("request_id") String request_id, @Query("sort_by") String sortBy);

    @GET("guest/requests/suppliers")
    Call<AvailableSuppliersResponse> getSortedSuppliersAsGuest(@Query("request_id") String request_id, @Query("sort_by") String sortBy, @Query("guest_id") String guestId);

    /**
     * Goes to a different path and response type from the list calls.
     */
    @GET("buyer/requests/details")
    Call<AvailableSupplierDetailsResponse> getSuppliersDetails(@Query("request_id") String request_id);

    @GET("guest/requests/details")
    Call<AvailableSupplierDetailsResponse> getSuppliersDetailsAsGuest(@Query("request_id") String request_id, @Query("guest_id") String guestId);

}
