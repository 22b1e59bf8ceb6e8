/*
 * Wraps the supplier-side REST endpoints. Each network method creates a fresh MutableLiveData,
 * enqueues exactly one asynchronous Retrofit call on a service proxy held as a field, and returns
 * the LiveData at once; the caller observes it, and the callback fills it in later. Methods differ
 * in what they publish for non-2xx replies and for failures: some post null, some publish nothing,
 * some pass a null body through. Registration, profile edits and clarifications with images build
 * multipart forms from a map of text RequestBody values plus file parts. One lazily created
 * instance is shared, and small helpers read and write string values through the shared-preference
 * model.
 */
package com.dravedor.EziParts.repository;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.dravedor.EziParts.model.RetrofitFactory;
import com.dravedor.EziParts.model.SharedPrefModel;
import com.dravedor.EziParts.model.SupplierHome.SupplierRequests.AddPriceResponse;
import com.dravedor.EziParts.model.SupplierHome.SupplierRequests.AddPriceService;
import com.dravedor.EziParts.model.SupplierHome.SupplierRequests.ChatUserIdService;
import com.dravedor.EziParts.model.SupplierHome.SupplierRequests.ChatUserResponse;
import com.dravedor.EziParts.model.SupplierHome.SupplierRequests.CompleteService;
import com.dravedor.EziParts.model.SupplierHome.SupplierRequests.FilterResponse;
import com.dravedor.EziParts.model.SupplierHome.SupplierRequests.FilterService;
import com.dravedor.EziParts.model.SupplierHome.SupplierRequests.PartAvailabilityService;
import com.dravedor.EziParts.model.SupplierHome.SupplierRequests.RejectRequestService;
import com.dravedor.EziParts.model.SupplierHome.SupplierRequests.RequestDetailsAcceptedResponse;
import com.dravedor.EziParts.model.SupplierHome.SupplierRequests.RequestDetailsResponse;
import com.dravedor.EziParts.model.SupplierHome.SupplierRequests.SendOfferToRequestService;
import com.dravedor.EziParts.model.SupplierHome.SupplierRequests.ShareRequestResponse;
import com.dravedor.EziParts.model.SupplierHome.SupplierRequests.ShareRequestService;
import com.dravedor.EziParts.model.SupplierHome.SupplierRequests.SupplierRequestDetailsService;
import com.dravedor.EziParts.model.SupplierHome.SupplierRequests.supplierRequestsPartsResponse;
import com.dravedor.EziParts.model.SupplierHome.partsList.addPart.StatusResponse;
import com.dravedor.EziParts.model.home.myRequests.clarify.ClarifyResponse;
import com.dravedor.EziParts.model.home.myRequests.clarify.ClarifySupplierResponse;
import com.dravedor.EziParts.model.home.myRequests.clarify.ClarifySupplierService;
import com.dravedor.EziParts.model.home.myRequests.clarify.GetMessagesSupplier;
import com.dravedor.EziParts.model.home.suppliersList.SupplierDetails.SupplierDetailsResponse;
import com.dravedor.EziParts.model.notificationCenter.NotificationNumberResponse;
import com.dravedor.EziParts.model.notificationCenter.NotificationService;
import com.dravedor.EziParts.model.profile.ChangeLocaleResponse;
import com.dravedor.EziParts.model.sideMenu.PrivacyPolicyService;
import com.dravedor.EziParts.model.signup.SignupResponse;
import com.dravedor.EziParts.model.signup.TermsAndConditions;
import com.dravedor.EziParts.model.signup.TermsResponse;
import com.dravedor.EziParts.model.supplier.ManufacturerResponse;
import com.dravedor.EziParts.model.supplier.ManufacturerService;
import com.dravedor.EziParts.model.supplier.RegisterSupplierService;
import com.dravedor.EziParts.model.supplier.RegistrationResponse;
import com.dravedor.EziParts.model.supplier.SubscriptionListResponse;
import com.dravedor.EziParts.model.supplier.SubscriptionService;
import com.dravedor.EziParts.model.supplier.SupplierHome.SupplierProfileService;
import com.dravedor.EziParts.model.supplier.SupplierModel;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callers reach this class only through getInstance, since the constructor is private. Every
 * service proxy is a field, so all requests made through the shared instance reuse the same
 * proxies.
 */
public class SupplierRepository {
    /**
     * Stays null until the first getInstance call creates the instance. That call then stores it
     * here for every later caller.
     */
    private static SupplierRepository supplierRepository;
    /**
     * Each proxy is created by RetrofitFactory once, when the instance is constructed, and is
     * reused for every call made through it. Adding an endpoint means adding a field like this and
     * using it from a new method.
     */
    private final ManufacturerService manufacturerService = RetrofitFactory.createService(ManufacturerService.class);
    /**
     * Every shared-preference helper in this class delegates to this model. The fixed-key setters
     * and the generic saveDataToShared and getDataFromShared all read and write the same store.
     */
    private final SharedPrefModel prefModel = SharedPrefModel.getInstance();
    private final RegisterSupplierService registerService = RetrofitFactory.createService(RegisterSupplierService.class);
    private final SupplierRequestDetailsService requestDetailsService = RetrofitFactory.createService(SupplierRequestDetailsService.class);
    private final RejectRequestService rejectRequestService = RetrofitFactory.createService(RejectRequestService.class);
    private final AddPriceService addPriceService = RetrofitFactory.createService(AddPriceService.class);
    /**
     * Serves three methods: sendOffer, sendMarketOffer and sendUpdatedOffer. Each of them calls a
     * different method on this one proxy.
     */
    private final SendOfferToRequestService sendOffer = RetrofitFactory.createService(SendOfferToRequestService.class);
    private final PartAvailabilityService availability = RetrofitFactory.createService(PartAvailabilityService.class);
    private final ClarifySupplierService clarifySupplierService = RetrofitFactory.createService(ClarifySupplierService.class);
    private final GetMessagesSupplier getMessagesSupplier = RetrofitFactory.createService(GetMessagesSupplier.class);
    private final FilterService filterService = RetrofitFactory.createService(FilterService.class);
    /**
     * Besides the profile edits, this proxy handles the own-profile fetch, the profile fetch by
     * id, the locale change and the photo-only edit.
     */
    private final SupplierProfileService editSupplierProfileService = RetrofitFactory.createService(SupplierProfileService.class);
    private final NotificationService notificationService = RetrofitFactory.createService(NotificationService.class);
    private final CompleteService completeService = RetrofitFactory.createService(CompleteService.class);
    private OkHttpClient okHttpClient;
    private final TermsAndConditions termsAndConditions = RetrofitFactory.createService(TermsAndConditions.class);
    private final PrivacyPolicyService privacyPolicyService = RetrofitFactory.createService(PrivacyPolicyService.class);
    private final ChatUserIdService chatUserIdService = RetrofitFactory.createService(ChatUserIdService.class);
    private final ShareRequestService shareRequestService = RetrofitFactory.createService(ShareRequestService.class);
    /**
     * Used both for listing subscriptions and for subscribing, through two methods on the same
     * proxy.
     */
    private final SubscriptionService subscriptionService = RetrofitFactory.createService(SubscriptionService.class);

    /**
     * Only getInstance calls this, so the field initializers above run once for the instance it
     * stores.
     */
    private SupplierRepository() {

    }

    /**
     * On the first call this creates the instance and caches it. Later calls return that cached
     * instance, so its proxies and preference model are shared app-wide.
     */
    public static SupplierRepository getInstance() {
        if (supplierRepository != null) {
            return supplierRepository;
        } else {
            supplierRepository = new SupplierRepository();
            return supplierRepository;
        }
    }

    /**
     * The returned LiveData is empty when this method returns. It receives the manufacturer list
     * only when the callback runs, so callers must observe it rather than read it straight away.
     */
    public MutableLiveData<ManufacturerResponse> getManufacturers(int number) {
        final MutableLiveData<ManufacturerResponse> result = new MutableLiveData<>();
        manufacturerService.getMaunfacturerList(null).enqueue(new Callback<ManufacturerResponse>() {
            @Override
            public void onResponse(Call<ManufacturerResponse> call, Response<ManufacturerResponse> response) {
                // Only a 2xx reply publishes its body. For any other status code the LiveData is
                // never set, so an observer receives nothing for that call.
                if (response.isSuccessful()) {
                    result.setValue(response.body());
                }

            }

            @Override
            public void onFailure(Call<ManufacturerResponse> call, Throwable t) {
                Log.d("error", t.toString());
                // A transport or conversion failure publishes an explicit null, which observers
                // can treat as an error. A non-2xx reply publishes nothing instead.
                result.setValue(null);
            }
        });
        return result;
    }

    /**
     * Sends the whole registration as one multipart request. It is made of text fields from the
     * model, three image files and the manufacturer id list.
     */
    public MutableLiveData<RegistrationResponse> registerSupplier(SupplierModel supplierModel) {
        final MutableLiveData<RegistrationResponse> result = new MutableLiveData<>();
        // The map keys are the form field names the server receives, so renaming a key changes the
        // request, not just this code.
        Map<String, RequestBody> map = new HashMap<>();
        RequestBody company_name = RequestBody.create(MediaType.parse("text/plain"), supplierModel.getCompanyName());
        RequestBody company_phone = RequestBody.create(MediaType.parse("text/plain"), supplierModel.getCompanyPhone());
        RequestBody address = RequestBody.create(MediaType.parse("text/plain"), supplierModel.getAddress());
        RequestBody buildingNumber = RequestBody.create(MediaType.parse("text/plain"), supplierModel.getBuilding());
        RequestBody countryCode = RequestBody.create(MediaType.parse("text/plain"), supplierModel.getCountryCode());
        RequestBody lat = RequestBody.create(MediaType.parse("text/plain"), supplierModel.getLat());
        RequestBody lng = RequestBody.create(MediaType.parse("text/plain"), supplierModel.getLng());
        RequestBody address_details = RequestBody.create(MediaType.parse("text/plain"), supplierModel.getAddress_details());
        // The numeric ids are turned into text before sending. For example, country_id 5 goes out
        // as the form value "5".
        RequestBody country_id = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(supplierModel.getCountry_id()));
        RequestBody city_id = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(supplierModel.getCity_id()));

        map.put("company_name", company_name);
        map.put("company_phone", company_phone);
        map.put("lng", lng);
        map.put("lat", lat);
        map.put("address", address);
        map.put("building", buildingNumber);
        map.put("address_details", address_details);
        map.put("country_code", countryCode);
        map.put("country_id", country_id);
        map.put("city_id", city_id);

        // Each of the three files becomes a file part whose filename is just ".png". The server
        // tells them apart by the part names logo, license_photo and picture.
        RequestBody picture = RequestBody.create(MediaType.parse("multipart/form-data"), supplierModel.getPicture());
        RequestBody logo = RequestBody.create(MediaType.parse("multipart/form-data"), supplierModel.getLogo());
        RequestBody licence = RequestBody.create(MediaType.parse("multipart/form-data"), supplierModel.getLicensePhoto());
        MultipartBody.Part logoPart = MultipartBody.Part.createFormData("logo", ".png", logo);
        MultipartBody.Part licencePart = MultipartBody.Part.createFormData("license_photo", ".png", licence);
        MultipartBody.Part picturePart = MultipartBody.Part.createFormData("picture", ".png", picture);


        // The parts are passed in the order logo, picture, licence, and this order has to match
        // the parameter order of regiserSupplier. The manufacturer ids travel outside the map as
        // their own argument.
        registerService.regiserSupplier(map, logoPart, picturePart, licencePart, supplierModel.getManufacturersIds()).enqueue(new Callback<RegistrationResponse>() {
            @Override
            public void onResponse(Call<RegistrationResponse> call, Response<RegistrationResponse> response) {

                if (response.isSuccessful()) {
                    result.setValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<RegistrationResponse> call, Throwable t) {
                // A failed call publishes null, so the registration screen can tell a failure
                // apart from a reply that has not yet arrived.
                result.setValue(null);
            }
        });
        return result;
    }

    /**
     * Fetches one request by id. A success publishes the body, a non-2xx reply publishes nothing,
     * and a failure is logged and publishes null.
     */
    public MutableLiveData<RequestDetailsResponse> getRequestDetails(int requestId) {
        final MutableLiveData<RequestDetailsResponse> result = new MutableLiveData<>();
        requestDetailsService.getRequestDetails(requestId).enqueue(new Callback<RequestDetailsResponse>() {
            @Override
            public void onResponse(Call<RequestDetailsResponse> call, Response<RequestDetailsResponse> response) {
                if (response.isSuccessful()) {
                    result.setValue(response.body());
                }

            }

            @Override
            public void onFailure(Call<RequestDetailsResponse> call, Throwable t) {
                Log.d("error", t.toString());
                result.setValue(null);
            }
        });
        return result;

    }

    /**
     * Lists the available subscriptions. It follows the same publish rules as the other
     * setValue-based methods: body on 2xx, nothing on other statuses, null on failure.
     */
    public MutableLiveData<SubscriptionListResponse> getSubscriptionList() {
        final MutableLiveData<SubscriptionListResponse> result = new MutableLiveData<>();
        subscriptionService.getSubscriptionList().enqueue(new Callback<SubscriptionListResponse>() {
            @Override
            public void onResponse(Call<SubscriptionListResponse> call, Response<SubscriptionListResponse> response) {
                if (response.isSuccessful())
                    result.setValue(response.body());
            }

            @Override
            public void onFailure(Call<SubscriptionListResponse> call, Throwable t) {
                result.setValue(null);
            }
        });

        return result;

    }

    /**
     * The two arguments reach the service in reverse order: isTrail goes first, then id. For
     * example, subscribe(3, 1) calls subscriptionService.subscribe(1, 3).
     */
    public MutableLiveData<StatusResponse> subscribe(Integer id, int isTrail) {
        final MutableLiveData<StatusResponse> result = new MutableLiveData<>();
        subscriptionService.subscribe(isTrail, id).enqueue(new Callback<StatusResponse>() {
            @Override
            public void onResponse(Call<StatusResponse> call, Response<StatusResponse> response) {
                if (response.isSuccessful())
                    result.setValue(response.body());
            }

            @Override
            public void onFailure(Call<StatusResponse> call, Throwable t) {
                result.setValue(null);
            }
        });

        return result;

    }

    /**
     * Uses the same request-details proxy as getRequestDetails but a different endpoint, and its
     * body is parsed into RequestDetailsAcceptedResponse.
     */
    public MutableLiveData<RequestDetailsAcceptedResponse> getRequestDetailsAccepted(int requestId) {
        final MutableLiveData<RequestDetailsAcceptedResponse> result = new MutableLiveData<>();
        requestDetailsService.getRequestDetailsAccepted(requestId).enqueue(new Callback<RequestDetailsAcceptedResponse>() {
            @Override
            public void onResponse(Call<RequestDetailsAcceptedResponse> call, Response<RequestDetailsAcceptedResponse> response) {
                if (response.isSuccessful()) {
                    result.setValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<RequestDetailsAcceptedResponse> call, Throwable t) {
                Log.d("error", t.toString());
                result.setValue(null);
            }
        });
        return result;
    }

    /**
     * Posts a rejection for the given request id. The reply is parsed into the same
     * RequestDetailsResponse type that getRequestDetails returns.
     */
    public MutableLiveData<RequestDetailsResponse> rejectOffer(int requestId) {
        final MutableLiveData<RequestDetailsResponse> result = new MutableLiveData<>();
        rejectRequestService.reject(requestId).enqueue(new Callback<RequestDetailsResponse>() {
            @Override
            public void onResponse(Call<RequestDetailsResponse> call, Response<RequestDetailsResponse> response) {
                if (response.isSuccessful()) {
                    result.setValue(response.body());
                }

            }

            @Override
            public void onFailure(Call<RequestDetailsResponse> call, Throwable t) {
                Log.d("error", t.toString());
                result.setValue(null);
            }
        });
        return result;
    }

    /**
     * All three prices are passed on as strings, unchanged, and are not parsed or checked here.
     * Along with them go the two ids and the available flag, in the order given.
     */
    public MutableLiveData<AddPriceResponse> addPrice(Integer marketOfferId, Integer partId, String priceNew, String priceUsed, String priceAfterMarket, int available) {
        final MutableLiveData<AddPriceResponse> result = new MutableLiveData<>();
        addPriceService.addPrice(marketOfferId, partId, priceNew, priceUsed, priceAfterMarket, available).enqueue(new Callback<AddPriceResponse>() {
            @Override
            public void onResponse(Call<AddPriceResponse> call, Response<AddPriceResponse> response) {
                if (response.isSuccessful()) {
                    result.setValue(response.body());
                }

            }

            @Override
            public void onFailure(Call<AddPriceResponse> call, Throwable t) {
                Log.d("error", t.toString());
                result.setValue(null);
            }
        });
        return result;
    }

    /**
     * Sends the offer for a request through the sendOffer proxy. A failure is logged and publishes
     * null.
     */
    public MutableLiveData<RequestDetailsResponse> sendOffer(int requestId) {
        final MutableLiveData<RequestDetailsResponse> result = new MutableLiveData<>();
        sendOffer.sendOffer(requestId).enqueue(new Callback<RequestDetailsResponse>() {
            @Override
            public void onResponse(Call<RequestDetailsResponse> call, Response<RequestDetailsResponse> response) {
                if (response.isSuccessful()) {
                    result.setValue(response.body());
                }

            }

            @Override
            public void onFailure(Call<RequestDetailsResponse> call, Throwable t) {
                Log.d("error", t.toString());
                result.setValue(null);
            }
        });
        return result;
    }

    /**
     * Uses the same proxy as sendOffer, but its reply is parsed into supplierRequestsPartsResponse
     * instead of RequestDetailsResponse.
     */
    public MutableLiveData<supplierRequestsPartsResponse> sendMarketOffer(int id) {
        final MutableLiveData<supplierRequestsPartsResponse> result = new MutableLiveData<>();
        sendOffer.sendMarketOffer(id).enqueue(new Callback<supplierRequestsPartsResponse>() {
            @Override
            public void onResponse(Call<supplierRequestsPartsResponse> call, Response<supplierRequestsPartsResponse> response) {
                if (response.isSuccessful()) {
                    result.setValue(response.body());
                }

            }

            @Override
            public void onFailure(Call<supplierRequestsPartsResponse> call, Throwable t) {
                Log.d("error", t.toString());
                result.setValue(null);
            }
        });
        return result;
    }

    /**
     * A third endpoint on the sendOffer proxy, taking the request id. It follows the same publish
     * rules as sendOffer.
     */
    public MutableLiveData<RequestDetailsResponse> sendUpdatedOffer(int requestId) {
        final MutableLiveData<RequestDetailsResponse> result = new MutableLiveData<>();
        sendOffer.sendUpdatedOffer(requestId).enqueue(new Callback<RequestDetailsResponse>() {
            @Override
            public void onResponse(Call<RequestDetailsResponse> call, Response<RequestDetailsResponse> response) {
                if (response.isSuccessful()) {
                    result.setValue(response.body());
                }

            }

            @Override
            public void onFailure(Call<RequestDetailsResponse> call, Throwable t) {
                Log.d("error", t.toString());
                result.setValue(null);
            }
        });
        return result;
    }

    /**
     * Both the id and the availability value are forwarded as given. The updated details come back
     * as RequestDetailsResponse.
     */
    public MutableLiveData<RequestDetailsResponse> available(int id, int available) {
        final MutableLiveData<RequestDetailsResponse> result = new MutableLiveData<>();
        availability.available(id, available).enqueue(new Callback<RequestDetailsResponse>() {
            @Override
            public void onResponse(Call<RequestDetailsResponse> call, Response<RequestDetailsResponse> response) {
                if (response.isSuccessful()) {
                    result.setValue(response.body());
                }

            }

            @Override
            public void onFailure(Call<RequestDetailsResponse> call, Throwable t) {
                Log.d("error", t.toString());
                result.setValue(null);
            }
        });
        return result;
    }

    /**
     * Calls the complete endpoint for a request id. It publishes the body on 2xx and null on
     * failure.
     */
    public MutableLiveData<RequestDetailsResponse> complete(int requestId) {
        final MutableLiveData<RequestDetailsResponse> result = new MutableLiveData<>();
        completeService.complete(requestId).enqueue(new Callback<RequestDetailsResponse>() {
            @Override
            public void onResponse(Call<RequestDetailsResponse> call, Response<RequestDetailsResponse> response) {
                if (response.isSuccessful()) {
                    result.setValue(response.body());
                }

            }

            @Override
            public void onFailure(Call<RequestDetailsResponse> call, Throwable t) {
                Log.d("error", t.toString());
                result.setValue(null);
            }
        });
        return result;
    }

    /**
     * From here on, results are published with postValue, which may be called from any thread;
     * LiveData hands the value to observers on the main thread. A failure here is only logged and
     * publishes no value, unlike the earlier methods that post null.
     */
    public MutableLiveData<ClarifySupplierResponse> getClarify(int requestId) {
        final MutableLiveData<ClarifySupplierResponse> result = new MutableLiveData<>();
        getMessagesSupplier.getMessagesSupplier(requestId).enqueue(new Callback<ClarifySupplierResponse>() {
            @Override
            public void onResponse(Call<ClarifySupplierResponse> call, Response<ClarifySupplierResponse> response) {
                if (response.isSuccessful()) {
                    // If two postValue calls happen before the main thread dispatches, LiveData
                    // delivers only the later value.
                    result.postValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<ClarifySupplierResponse> call, Throwable t) {
                Log.d("error", t.toString());
            }
        });
        return result;
    }

    /**
     * Fetches the clarification messages through the market endpoint of the same messages proxy
     * that getClarify uses. It follows the same publish rules.
     */
    public MutableLiveData<ClarifySupplierResponse> getMarketClarify(Integer id) {
        final MutableLiveData<ClarifySupplierResponse> result = new MutableLiveData<>();
        getMessagesSupplier.getMessagesMMarketSupplier(id).enqueue(new Callback<ClarifySupplierResponse>() {
            @Override
            public void onResponse(Call<ClarifySupplierResponse> call, Response<ClarifySupplierResponse> response) {
                if (response.isSuccessful()) {
                    result.postValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<ClarifySupplierResponse> call, Throwable t) {
                Log.d("error", t.toString());
            }
        });
        return result;
    }

    /**
     * When an image is given, this sends a multipart message; otherwise it sends a plain text
     * message. The clarify text must not be null, because the image branch calls isEmpty on it.
     */
    public MutableLiveData<ClarifyResponse> commentClarification(int id, String clarify, File image, int type) {
        final MutableLiveData<ClarifyResponse> result = new MutableLiveData<>();
        if (image != null) {
            Map<String, RequestBody> map = new HashMap<>();
            RequestBody image_id = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(id));
            RequestBody image_message = RequestBody.create(MediaType.parse("text/plain"), clarify);

            // type decides which id field the multipart form carries. For example, id 42 with type
            // 1 sends offer_id "42", while any other type, such as 2, sends offer_part_id "42".
            if (type == 1)
                map.put("offer_id", image_id);
            else
                map.put("offer_part_id", image_id);

            // An empty text is left out of the form, so an image-only message carries just the id
            // and the image part.
            if (!clarify.isEmpty())

                map.put("message", image_message);
            RequestBody logo = RequestBody.create(MediaType.parse("multipart/form-data"), image);

            // The uploaded file is always named image.png, whatever the source file is called.
            MultipartBody.Part logoPart = MultipartBody.Part.createFormData("image", "image.png", logo);

            clarifySupplierService.clarifyOfferSupplier(map, logoPart).enqueue(new Callback<ClarifyResponse>() {
                @Override
                public void onResponse(Call<ClarifyResponse> call, Response<ClarifyResponse> response) {
                    if (response.isSuccessful()) {
                        result.postValue(response.body());
                    }
                }

                @Override
                public void onFailure(Call<ClarifyResponse> call, Throwable t) {

                    Log.d("error", t.toString());
                }
            });
        } else {
            // The text-only branch passes the id and the text directly. type plays no part in this
            // branch.
            clarifySupplierService.clarifyOfferSupplier(id, clarify).enqueue(new Callback<ClarifyResponse>() {
                @Override
                public void onResponse(Call<ClarifyResponse> call, Response<ClarifyResponse> response) {
                    if (response.isSuccessful()) {
                        result.postValue(response.body());
                    }
                }

                @Override
                public void onFailure(Call<ClarifyResponse> call, Throwable t) {
                    Log.d("error", t.toString());
                }
            });
        }
        return result;

    }

    /**
     * The image branch sends through the same multipart clarifyOfferSupplier endpoint as
     * commentClarification. Only the text-only branch below uses a market-specific endpoint.
     */
    public MutableLiveData<ClarifyResponse> commentMarketClarification(Integer id, String clarify, File image, int type) {
        final MutableLiveData<ClarifyResponse> result = new MutableLiveData<>();
        if (image != null) {
            Map<String, RequestBody> map = new HashMap<>();
            RequestBody image_id = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(id));
            RequestBody image_message = RequestBody.create(MediaType.parse("text/plain"), clarify);

            if (type == 1)
                map.put("offer_id", image_id);
            else
                map.put("offer_part_id", image_id);
            // As in commentClarification, an empty text is omitted, so the form then holds only
            // the chosen id field and the image.
            if (!clarify.isEmpty())
                map.put("message", image_message);
            RequestBody logo = RequestBody.create(MediaType.parse("multipart/form-data"), image);
            MultipartBody.Part logoPart = MultipartBody.Part.createFormData("image", "image.png", logo);

            clarifySupplierService.clarifyOfferSupplier(map, logoPart).enqueue(new Callback<ClarifyResponse>() {
                @Override
                public void onResponse(Call<ClarifyResponse> call, Response<ClarifyResponse> response) {
                    if (response.isSuccessful()) {
                        result.postValue(response.body());
                    }
                }

                @Override
                public void onFailure(Call<ClarifyResponse> call, Throwable t) {

                    Log.d("error", t.toString());
                }
            });
        } else {
            // A text-only market message goes to clarifyOfferMarketSupplier with the id and the
            // text.
            clarifySupplierService.clarifyOfferMarketSupplier(id, clarify).enqueue(new Callback<ClarifyResponse>() {
                @Override
                public void onResponse(Call<ClarifyResponse> call, Response<ClarifyResponse> response) {
                    if (response.isSuccessful()) {
                        result.postValue(response.body());
                    }
                }

                @Override
                public void onFailure(Call<ClarifyResponse> call, Throwable t) {
                    Log.d("error", t.toString());
                }
            });
        }
        return result;

    }

    /**
     * The service method is picked from which of the three files are non-null. Every one of the
     * eight null patterns enqueues exactly one request. modelsIdArray always travels as its own
     * argument, outside the text map.
     */
    public MutableLiveData<SignupResponse> editSupplierProfile(String companyName, String companyPhone, String companyAbout, String companyAddress, String buildingNumber,
                                                               String addressDetails, File companyLogo, File profilePic, File companyLicensePhoto,
                                                               Double latitude, Double longitude, ArrayList<Integer> modelsIdArray, String facebook,
                                                               String instagram, String youtube, int cityId, int countryId) {
        final MutableLiveData<SignupResponse> result = new MutableLiveData<>();
        //if three images are null then complete without images
        if (companyLogo == null && profilePic == null && companyLicensePhoto == null) {
            // This endpoint takes plain arguments, not a form map. The social links are passed
            // even when null, in the order facebook, youtube, instagram.
            editSupplierProfileService.editSupplierProfileWithoutPhoto(companyPhone, companyName, buildingNumber,
                    addressDetails, companyAddress, companyAbout, latitude, longitude, modelsIdArray, facebook, youtube, instagram, cityId, countryId).enqueue(new Callback<SignupResponse>() {
                @Override
                public void onResponse(Call<SignupResponse> call, Response<SignupResponse> response) {
                    if (response.isSuccessful()) {
                        result.postValue(response.body());
                    }
                }

                @Override
                public void onFailure(Call<SignupResponse> call, Throwable t) {
                    Log.d("error", t.toString());
                }
            });
        } else {
            // The text map is built once and shared by all the photo branches below, so a field
            // added here reaches each of them.
            Map<String, RequestBody> map = new HashMap<>();
            // String.valueOf on a null String gives the text "null". A null companyName would
            // therefore be sent as the word "null", not left out; the same holds for the other
            // unguarded text fields.
            RequestBody paramPublicName = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(companyName));
            RequestBody paramPhone = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(companyPhone));
            RequestBody paramAbout = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(companyAbout));
            RequestBody paramCompanyAddress = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(companyAddress));
            RequestBody paramBuildingNumber = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(buildingNumber));
            RequestBody paramAddressDetails = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(addressDetails));
            // Latitude and longitude are Double objects. A null coordinate is sent as the text
            // "null", and 31.5 is sent as "31.5".
            RequestBody paramLat = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(latitude));
            RequestBody paramLng = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(longitude));
            RequestBody paramFacebook = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(facebook));
            RequestBody paramYoutube = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(youtube));
            RequestBody paramInstagram = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(instagram));
            RequestBody paramCity = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(cityId));
            RequestBody paramCountry = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(countryId));
            map.put("company_name", paramPublicName);
            map.put("company_phone", paramPhone);
            map.put("about", paramAbout);
            map.put("address", paramCompanyAddress);
            map.put("lat", paramLat);
            map.put("lng", paramLng);
            map.put("building", paramBuildingNumber);
            map.put("address_details", paramAddressDetails);
            // A social link is added only when it is non-null. For example, a null facebook still
            // builds paramFacebook from "null", but it is never put, so no facebook field is sent.
            if (facebook != null) {
                map.put("facebook", paramFacebook);
            }
            if (youtube != null) {
                map.put("youtube", paramYoutube);
            }
            if (instagram != null) {
                map.put("instagram", paramInstagram);
            }
            // City and country ids are primitive ints, so they are always present. A value of 0 is
            // sent as "0".
            map.put("city_id", paramCity);
            map.put("country_id", paramCountry);

            //if logo is not null and other two photos are null
            if (companyLogo != null && profilePic == null && companyLicensePhoto == null) {
                RequestBody logo = RequestBody.create(MediaType.parse("multipart/form-data"), companyLogo);
                // Every photo part in this method uses the filename ".png". The part name (logo,
                // picture or license_photo) is what identifies the image.
                MultipartBody.Part logoPart = MultipartBody.Part.createFormData("logo", ".png", logo);

                editSupplierProfileService.editSupplierProfileCompanyLogoOnly(map, logoPart, modelsIdArray).enqueue(new Callback<SignupResponse>() {
                    @Override
                    public void onResponse(Call<SignupResponse> call, Response<SignupResponse> response) {
                        if (response.isSuccessful()) {
                            result.postValue(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<SignupResponse> call, Throwable t) {
                        Log.d("error", t.toString());
                    }
                });
                //if profile pic is not null and other two photos are null
            } else if (companyLogo == null && profilePic != null && companyLicensePhoto == null) {
                RequestBody profilePicture = RequestBody.create(MediaType.parse("multipart/form-data"), profilePic);
                MultipartBody.Part profilePicturePart = MultipartBody.Part.createFormData("picture", ".png", profilePicture);
                editSupplierProfileService.editSupplierProfileProfilePicOnly(map, profilePicturePart, modelsIdArray).enqueue(new Callback<SignupResponse>() {
                    @Override
                    public void onResponse(Call<SignupResponse> call, Response<SignupResponse> response) {
                        if (response.isSuccessful()) {
                            result.postValue(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<SignupResponse> call, Throwable t) {
                        Log.d("error", t.toString());
                    }
                });
                //if license pic is not null and other two photos are null
            } else if (companyLogo == null && profilePic == null && companyLicensePhoto != null) {
                RequestBody companyLicensePhotoPicture = RequestBody.create(MediaType.parse("multipart/form-data"), companyLicensePhoto);
                MultipartBody.Part companyLicensePhotoPart = MultipartBody.Part.createFormData("license_photo", ".png", companyLicensePhotoPicture);
                editSupplierProfileService.editSupplierProfileLicensePhotoOnly(map, companyLicensePhotoPart, modelsIdArray).enqueue(new Callback<SignupResponse>() {
                    @Override
                    public void onResponse(Call<SignupResponse> call, Response<SignupResponse> response) {
                        if (response.isSuccessful()) {
                            result.postValue(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<SignupResponse> call, Throwable t) {
                        Log.d("error", t.toString());
                    }
                });

                //if company logo and picture are not null but license photo is null
            } else if (companyLogo != null && profilePic != null && companyLicensePhoto == null) {
                RequestBody logo = RequestBody.create(MediaType.parse("multipart/form-data"), companyLogo);
                MultipartBody.Part logoPart = MultipartBody.Part.createFormData("logo", ".png", logo);
                RequestBody picture = RequestBody.create(MediaType.parse("multipart/form-data"), profilePic);
                MultipartBody.Part picturePart = MultipartBody.Part.createFormData("picture", ".png", picture);
                // Here the picture part is passed before the logo part, which must match the
                // parameter order of editSupplierProfileProfilePicAndCompanyLogo.
                editSupplierProfileService.editSupplierProfileProfilePicAndCompanyLogo(map, picturePart, logoPart, modelsIdArray).enqueue(new Callback<SignupResponse>() {
                    @Override
                    public void onResponse(Call<SignupResponse> call, Response<SignupResponse> response) {
                        if (response.isSuccessful()) {
                            result.postValue(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<SignupResponse> call, Throwable t) {
                        Log.d("error", t.toString());
                    }
                });
                //if company logo and license photo are not null but profile pic is null
            } else if (companyLogo != null && profilePic == null && companyLicensePhoto != null) {
                RequestBody logo = RequestBody.create(MediaType.parse("multipart/form-data"), companyLogo);
                MultipartBody.Part logoPart = MultipartBody.Part.createFormData("logo", ".png", logo);
                RequestBody companyLicensePhotoPicture = RequestBody.create(MediaType.parse("multipart/form-data"), companyLicensePhoto);
                MultipartBody.Part companyLicensePhotoPart = MultipartBody.Part.createFormData("license_photo", ".png", companyLicensePhotoPicture);
                // Here the logo is passed first and the license photo second, matching the order
                // of editSupplierProfileCompanyLogoAndLicensePhoto.
                editSupplierProfileService.editSupplierProfileCompanyLogoAndLicensePhoto(map, logoPart, companyLicensePhotoPart, modelsIdArray).enqueue(new Callback<SignupResponse>() {
                    @Override
                    public void onResponse(Call<SignupResponse> call, Response<SignupResponse> response) {
                        if (response.isSuccessful()) {
                            result.postValue(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<SignupResponse> call, Throwable t) {
                        Log.d("error", t.toString());
                    }
                });
                //if profile pic and company license photo are not null but logo is null
            } else if (companyLogo == null && profilePic != null && companyLicensePhoto != null) {
                RequestBody profilePicture = RequestBody.create(MediaType.parse("multipart/form-data"), profilePic);
                MultipartBody.Part profilePicturePart = MultipartBody.Part.createFormData("picture", ".png", profilePicture);
                RequestBody companyLicensePhotoPicture = RequestBody.create(MediaType.parse("multipart/form-data"), companyLicensePhoto);
                MultipartBody.Part companyLicensePhotoPart = MultipartBody.Part.createFormData("license_photo", ".png", companyLicensePhotoPicture);
                // The picture part comes first and the license photo second, as
                // editSupplierProfileProfilePicAndLicensePhoto expects.
                editSupplierProfileService.editSupplierProfileProfilePicAndLicensePhoto(map, profilePicturePart, companyLicensePhotoPart, modelsIdArray).enqueue(new Callback<SignupResponse>() {
                    @Override
                    public void onResponse(Call<SignupResponse> call, Response<SignupResponse> response) {
                        if (response.isSuccessful()) {
                            result.postValue(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<SignupResponse> call, Throwable t) {
                        Log.d("error", t.toString());
                    }
                });
                //if three images are not null
            } else if (companyLogo != null && profilePic != null && companyLicensePhoto != null) {
                RequestBody logo = RequestBody.create(MediaType.parse("multipart/form-data"), companyLogo);
                MultipartBody.Part logoPart = MultipartBody.Part.createFormData("logo", ".png", logo);
                RequestBody profilePicture = RequestBody.create(MediaType.parse("multipart/form-data"), profilePic);
                MultipartBody.Part profilePicturePart = MultipartBody.Part.createFormData("picture", ".png", profilePicture);
                RequestBody companyLicensePhotoPicture = RequestBody.create(MediaType.parse("multipart/form-data"), companyLicensePhoto);
                MultipartBody.Part companyLicensePhotoPart = MultipartBody.Part.createFormData("license_photo", ".png", companyLicensePhotoPicture);
                // With all three files the order is license, logo, picture, which differs from
                // registerSupplier; it has to match editSupplierProfile's parameters.
                editSupplierProfileService.editSupplierProfile(map, companyLicensePhotoPart, logoPart, profilePicturePart, modelsIdArray).enqueue(new Callback<SignupResponse>() {
                    @Override
                    public void onResponse(Call<SignupResponse> call, Response<SignupResponse> response) {

                        if (response.isSuccessful()) {
                            result.postValue(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<SignupResponse> call, Throwable t) {
                        Log.d("error", t.toString());
                    }
                });
            //if the images are null
            } else if (companyLogo == null && profilePic == null && companyLicensePhoto == null) {
                editSupplierProfileService.editSupplierProfileWithoutPhoto(companyPhone, companyName, buildingNumber,
                        addressDetails, companyAddress, companyAbout, latitude, longitude, modelsIdArray, facebook, youtube, instagram, cityId, countryId).enqueue(new Callback<SignupResponse>() {
                    @Override
                    public void onResponse(Call<SignupResponse> call, Response<SignupResponse> response) {
                        if (response.isSuccessful()) {
                            result.postValue(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<SignupResponse> call, Throwable t) {
                        Log.d("error", t.toString());
                    }
                });
            }
        }
        // Returned before any reply arrives. For this method, a failure only logs and a non-2xx
        // reply publishes nothing.
        return result;
    }

    /**
     * Uploads only photos, with no text fields. Each file that is absent leaves its part null, and
     * all three parts are passed either way.
     */
    public MutableLiveData<SignupResponse> editPhotos(File companyLogo, File profilePic, File companyLicensePhoto) {
        final MutableLiveData<SignupResponse> result = new MutableLiveData<>();
        RequestBody logo = null;
        RequestBody picture = null;
        RequestBody licence = null;
        MultipartBody.Part logoPart = null;
        MultipartBody.Part licencePart = null;
        MultipartBody.Part picturePart = null;
        if (companyLogo != null) {
            logo = RequestBody.create(MediaType.parse("multipart/form-data"), companyLogo);
            logoPart = MultipartBody.Part.createFormData("logo", ".png", logo);
        }
        if (profilePic != null) {
            picture = RequestBody.create(MediaType.parse("multipart/form-data"), profilePic);
            picturePart = MultipartBody.Part.createFormData("picture", ".png", picture);
        }
        if (companyLicensePhoto != null) {
            licence = RequestBody.create(MediaType.parse("multipart/form-data"), companyLicensePhoto);
            licencePart = MultipartBody.Part.createFormData("license_photo", ".png", licence);
        }

        // The parts are passed in the order license, logo, picture, matching
        // editSupplierProfilePhotos.
        editSupplierProfileService.editSupplierProfilePhotos(licencePart, logoPart, picturePart).enqueue(new Callback<SignupResponse>() {
            @Override
            public void onResponse(Call<SignupResponse> call, Response<SignupResponse> response) {
                if (response.isSuccessful()) {
                    result.postValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<SignupResponse> call, Throwable t) {
                Log.d("error", t.toString());
            }
        });
        return result;
    }

    /**
     * Fetches the signed-in supplier's profile with no id argument; getSupplierDetails below
     * fetches one by id instead.
     */
    public MutableLiveData<SupplierDetailsResponse> getSupplierProfile() {
        final MutableLiveData<SupplierDetailsResponse> result = new MutableLiveData<SupplierDetailsResponse>();
        editSupplierProfileService.getSupplierProfile().enqueue(new Callback<SupplierDetailsResponse>() {
            @Override
            public void onResponse(Call<SupplierDetailsResponse> call, Response<SupplierDetailsResponse> response) {
                // The status is not checked. For a non-2xx reply Retrofit's body() is null, so
                // observers then receive null rather than nothing.
                result.postValue(response.body());
            }

            @Override
            public void onFailure(Call<SupplierDetailsResponse> call, Throwable t) {
                Log.d("error", t.toString());
            }


        });
        return result;
    }

    /**
     * Sends the chosen locale string. Success is judged by a non-null body rather than by the
     * status code, and the result is published with setValue.
     */
    public MutableLiveData<ChangeLocaleResponse> changLocale(String locale) {
        final MutableLiveData<ChangeLocaleResponse> changeResponse = new MutableLiveData<>();
        editSupplierProfileService.changeLocale(locale).enqueue(new Callback<ChangeLocaleResponse>() {
            @Override
            public void onResponse(Call<ChangeLocaleResponse> call, Response<ChangeLocaleResponse> response) {
                if (response.body() != null)
                    changeResponse.setValue(response.body());
            }

            @Override
            public void onFailure(Call<ChangeLocaleResponse> call, Throwable t) {
                Log.d("error", t.toString());
            }
        });

        return changeResponse;
    }

    /**
     * Loads the supplier filter options. It posts the body on 2xx and only logs a failure.
     */
    public MutableLiveData<FilterResponse> getSupplierFilterList() {
        final MutableLiveData<FilterResponse> result = new MutableLiveData<>();
        filterService.supplierFilterList().enqueue(new Callback<FilterResponse>() {
            @Override
            public void onResponse(Call<FilterResponse> call, Response<FilterResponse> response) {
                if (response.isSuccessful())
                    result.postValue(response.body());
            }

            @Override
            public void onFailure(Call<FilterResponse> call, Throwable t) {
                Log.d("error", t.toString());
            }
        });

        return result;
    }

    /**
     * The key "type" is fixed here. Reading it back means calling getDataFromShared("type").
     */
    public void setTypeToSharedPref(String type) {
        prefModel.saveTokenToShared("type", type);
    }
    /**
     * Stores under "account_type", which is a separate key from the "type" written by
     * setTypeToSharedPref.
     */
    public void setAccountTypeToSharedPref(String type) {
        prefModel.saveTokenToShared("account_type", type);
    }
    /**
     * Stores the language under "lang". changLocale does not write this key, so keeping the two in
     * step is up to the caller.
     */
    public void saveLangToShared(String lang) {
        prefModel.saveTokenToShared("lang", lang);
    }


    /**
     * The user id is stored as a string under "user_id".
     */
    public void saveUserIdToshared(String uId) {
        prefModel.saveTokenToShared("user_id", uId);
    }


    /**
     * The push token is stored under "firebase_token_key" in the same preference store.
     */
    public void saveFireBaseToken(String token) {
        prefModel.saveTokenToShared("firebase_token_key", token);
    }

    /**
     * isBuyer is forwarded unchanged to select which count the server returns. A failure posts
     * null.
     */
    public MutableLiveData<NotificationNumberResponse> getNotificationNumber(int isBuyer) {
        final MutableLiveData<NotificationNumberResponse> notificationResponse = new MutableLiveData<>();
        notificationService.getNotificationsNumber(isBuyer).enqueue(new Callback<NotificationNumberResponse>() {
            @Override
            public void onResponse(Call<NotificationNumberResponse> call, Response<NotificationNumberResponse> response) {
                // The status code is not checked, so a non-2xx reply posts its null body.
                // Observers therefore see null both for failures and for error statuses.
                if (response != null) {
                    notificationResponse.postValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<NotificationNumberResponse> call, Throwable t) {
                notificationResponse.postValue(null);
            }
        });
        return notificationResponse;
    }

    /**
     * Fetches the terms text. A failure posts null, and any reply posts its body, which is null
     * when the status is not 2xx.
     */
    public MutableLiveData<TermsResponse> getTermsAndConditions() {
        final MutableLiveData<TermsResponse> termsResponse = new MutableLiveData<TermsResponse>();
        termsAndConditions.getTermsAndCondition().enqueue(new Callback<TermsResponse>() {
            @Override
            public void onResponse(Call<TermsResponse> call, Response<TermsResponse> response) {
                if (response != null) {
                    termsResponse.postValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<TermsResponse> call, Throwable t) {
                termsResponse.postValue(null);

            }
        });
        return termsResponse;
    }
    /**
     * Uses its own privacy policy proxy but parses the reply into the same TermsResponse type as
     * getTermsAndConditions, with the same publish rules.
     */
    public MutableLiveData<TermsResponse> getPrivacyPolicy() {
        final MutableLiveData<TermsResponse> termsResponse = new MutableLiveData<TermsResponse>();
        privacyPolicyService.getPrivacyPolicy().enqueue(new Callback<TermsResponse>() {
            @Override
            public void onResponse(Call<TermsResponse> call, Response<TermsResponse> response) {
                if (response != null) {
                    termsResponse.postValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<TermsResponse> call, Throwable t) {
                termsResponse.postValue(null);

            }
        });
        return termsResponse;
    }

    /**
     * Fetches the chat user id. Like the two methods above, it posts the body of any reply and
     * posts null on failure.
     */
    public MutableLiveData<ChatUserResponse> getChatUserId() {
        final MutableLiveData<ChatUserResponse> chatUserId = new MutableLiveData<>();
        chatUserIdService.getChatUserId().enqueue(new Callback<ChatUserResponse>() {
            @Override
            public void onResponse(Call<ChatUserResponse> call, Response<ChatUserResponse> response) {
                if (response != null) {
                    chatUserId.postValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<ChatUserResponse> call, Throwable t) {
                chatUserId.postValue(null);

            }
        });
        return chatUserId;
    }

    /**
     * Writes any caller-chosen key into the same store as the fixed-key setters. For example,
     * saveDataToShared("lang", "en") has the same effect as saveLangToShared("en").
     */
    public void saveDataToShared(String key, String value) {
        prefModel.saveTokenToShared(key, value);
    }

    /**
     * Returns whatever the preference model holds for the key, so it can read back values written
     * by any setter in this class.
     */
    public String getDataFromShared(String key) {
        return prefModel.getDataFromShared(key);
    }

    /**
     * Takes the shopper id and calls the id-taking overload of getSupplierProfile. Unlike the
     * no-argument getSupplierProfile, it posts only 2xx bodies, so an error status publishes
     * nothing.
     */
    public MutableLiveData<SupplierDetailsResponse> getSupplierDetails(String shopperId) {
        final MutableLiveData<SupplierDetailsResponse> result = new MutableLiveData<SupplierDetailsResponse>();
        editSupplierProfileService.getSupplierProfile(shopperId).enqueue(new Callback<SupplierDetailsResponse>() {
            @Override
            public void onResponse(Call<SupplierDetailsResponse> call, Response<SupplierDetailsResponse> response) {
                if (response.isSuccessful())
                    result.postValue(response.body());
            }

            @Override
            public void onFailure(Call<SupplierDetailsResponse> call, Throwable t) {
                Log.d("error", t.toString());
            }


        });
        return result;
    }

    /**
     * Requests a share link for the given id. It posts the body on 2xx, and a failure is only
     * logged.
     */
    public MutableLiveData<ShareRequestResponse> getShareLink(int id) {
        final MutableLiveData<ShareRequestResponse> result = new MutableLiveData<ShareRequestResponse>();
        shareRequestService.share(id).enqueue(new Callback<ShareRequestResponse>() {
            @Override
            public void onResponse(Call<ShareRequestResponse> call, Response<ShareRequestResponse> response) {
                if (response.isSuccessful())
                    result.postValue(response.body());
            }

            @Override
            public void onFailure(Call<ShareRequestResponse> call, Throwable t) {
                Log.d("error", t.toString());
            }

        });
        return result;
    }
}
