/*
 * Declares the Retrofit endpoints a supplier uses to read and edit its profile and to change the
 * locale. Every edit variant posts to the same supplier/edit path and decodes a SignupResponse.
 * The variants differ only in which image parts they attach and in what order, except for one
 * form-encoded variant that carries no files. A caller picks the method that matches the images it
 * has, builds the text fields into a map of RequestBody parts, and then calls enqueue or execute
 * on the returned Call. The profile reads use GET supplier/profile, with or without a
 * supplier_slug query.
 */
package com.dravedor.EziParts.model.supplier.SupplierHome;

import com.dravedor.EziParts.model.home.suppliersList.SupplierDetails.SupplierDetailsResponse;
import com.dravedor.EziParts.model.profile.ChangeLocaleResponse;
import com.dravedor.EziParts.model.signup.SignupResponse;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

public interface SupplierProfileService {
    @Multipart
    @POST("supplier/edit")
    Call<SignupResponse> editSupplierProfilePhotos(@Part MultipartBody.Part photo1,
                                                   @Part MultipartBody.Part photo2,
                                                   @Part MultipartBody.Part photo3);


    /**
     * Sends no query parameters at all; calling the overload below with a null slug sends the same
     * request.
     */
    @GET("supplier/profile")
    Call<SupplierDetailsResponse> getSupplierProfile();

    @GET("supplier/profile")
    Call<SupplierDetailsResponse> getSupplierProfile(@Query("supplier_slug") String supplierSlug);

    /**
     * Each key of the map becomes the name of a text part, and Retrofit rejects a null key or
     * value in the map. The manufacturer ids go in the URL query string, not the multipart body,
     * as one manufacturers[] pair per element. For example, a list of 3 and 7 adds two pairs, and
     * a null list adds none.
     */
    @Multipart
    @POST("supplier/edit")
    Call<SignupResponse> editSupplierProfileProfilePicOnly(@PartMap Map<String, RequestBody> map,
                                                            @Part MultipartBody.Part profile_pic,
                                                            @Query("manufacturers[]") ArrayList<Integer> manufactures);

    @Multipart
    @POST("supplier/edit")
    Call<SignupResponse> editSupplierProfileLicensePhotoOnly(@PartMap Map<String, RequestBody> map,
                                                             @Part MultipartBody.Part license_ph,
                                                             @Query("manufacturers[]") ArrayList<Integer> manufactures);

    @Multipart
    @POST("supplier/edit")
    Call<SignupResponse> editSupplierProfileCompanyLogoOnly(@PartMap Map<String, RequestBody> map,
                                                            @Part MultipartBody.Part company_logo,
                                                            @Query("manufacturers[]") ArrayList<Integer> manufactures);

    @Multipart
    @POST("supplier/edit")
    Call<SignupResponse> editSupplierProfileLicenseAndProfilePic(@PartMap Map<String, RequestBody> map,
                                                                 @Part MultipartBody.Part license_ph,
                                                                 @Part MultipartBody.Part profile_pic,
                                                                 @Query("manufacturers[]") ArrayList<Integer> manufactures);

    /**
     * Sends the license part before the company logo part; the variant below sends the same two
     * parts in the opposite order.
     */
    @Multipart
    @POST("supplier/edit")
    Call<SignupResponse> editSupplierProfileLicenseAndCompanyInfo(@PartMap Map<String, RequestBody> map,
                                                                  @Part MultipartBody.Part license_ph,
                                                                  @Part MultipartBody.Part company_logo,
                                                                  @Query("manufacturers[]") ArrayList<Integer> manufactures);

    @Multipart
    @POST("supplier/edit")
    Call<SignupResponse> editSupplierProfileCompanyLogoAndLicensePhoto(@PartMap Map<String, RequestBody> map,
                                                                       @Part MultipartBody.Part company_logo,
                                                                       @Part MultipartBody.Part license_ph,
                                                                       @Query("manufacturers[]") ArrayList<Integer> manufactures);

    @Multipart
    @POST("supplier/edit")
    Call<SignupResponse> editSupplierProfileProfilePicAndCompanyLogo(@PartMap Map<String, RequestBody> map,
                                                                     @Part MultipartBody.Part profile_pic,
                                                                     @Part MultipartBody.Part company_logo,
                                                                     @Query("manufacturers[]") ArrayList<Integer> manufactures);

    @Multipart
    @POST("supplier/edit")
    Call<SignupResponse> editSupplierProfileProfilePicAndLicensePhoto(@PartMap Map<String, RequestBody> map,
                                                                      @Part MultipartBody.Part profile_pic,
                                                                      @Part MultipartBody.Part license_ph,
                                                                      @Query("manufacturers[]") ArrayList<Integer> manufactures);

    /**
     * Attaches all three images after the map's text parts, in the order license, logo, profile
     * picture. Passing null for any one of them omits that part from the body.
     */
    @Multipart
    @POST("supplier/edit")
    Call<SignupResponse> editSupplierProfile(@PartMap Map<String, RequestBody> map,
                                             @Part MultipartBody.Part license_ph,
                                             @Part MultipartBody.Part company_logo,
                                             @Part MultipartBody.Part profile_pic,
                                             @Query("manufacturers[]") ArrayList<Integer> manufactures);

    /**
     * Sends the profile as a URL-encoded form rather than multipart, so no images can be included.
     * Here the manufacturer ids are repeated manufacturers[] form fields in the body instead of
     * query pairs. The street argument is sent under the address_details key and address under
     * address. A null String or Double is dropped from the form, while cityId and countryId are
     * primitives and are always sent, 0 included.
     */
    @FormUrlEncoded
    @POST("supplier/edit")
    Call<SignupResponse> editSupplierProfileWithoutPhoto(@Field("company_phone") String companyPhone,
                                                         @Field("company_name") String companyName,
                                                         @Field("building") String building ,
                                                         @Field("address_details") String street,
                                                         @Field("address") String address,
                                                         @Field("about") String about,
                                                         @Field("lat") Double lat,
                                                         @Field("lng") Double lng,
                                                         @Field("manufacturers[]") ArrayList<Integer> manufacturers,
                                                         @Field("facebook") String facebook,
                                                         @Field("youtube") String youtube,
                                                         @Field("instagram") String instagram,
                                                         @Field("city_id") int cityId,
                                                         @Field("country_id") int countryId);

    /**
     * Posts to the separate locale path and decodes a ChangeLocaleResponse rather than a
     * SignupResponse.
     */
    @FormUrlEncoded
    @POST("locale")
    Call<ChangeLocaleResponse> changeLocale(@Field("locale") String locale);

}
