/*
 * Wraps the app's Retrofit service interfaces behind one shared object that returns LiveData
 * instead of callbacks. Each network method builds a Call on a service proxy created by
 * RetrofitFactory, enqueues it, and returns a new MutableLiveData at once. The reply arrives later
 * and is published into that holder. How a failed call is reported varies by method: some publish
 * null, some only log, some do nothing, and non-2xx replies are mostly dropped. The shared state
 * is the lazily built singleton and the SharedPrefModel instance, which backs the token, "type"
 * and guest key/value helpers. Upload and edit methods assemble multipart bodies from text/plain
 * parts plus a single file part.
 */
package com.dravedor.EziParts.repository;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.dravedor.EziParts.model.HomeRevamping.HomeListCategoryResponse;
import com.dravedor.EziParts.model.HomeRevamping.HomeListCategoryService;
import com.dravedor.EziParts.model.HomeRevamping.MakesService;
import com.dravedor.EziParts.model.RetrofitFactory;
import com.dravedor.EziParts.model.SharedPrefModel;
import com.dravedor.EziParts.model.Status;
import com.dravedor.EziParts.model.editProfile.EditProfileResponse;
import com.dravedor.EziParts.model.editProfile.EditProfileService;
import com.dravedor.EziParts.model.editProfile.UserModel;
import com.dravedor.EziParts.model.home.GuestApis.GetGuestID;
import com.dravedor.EziParts.model.home.GuestApis.GuestIDResponse;
import com.dravedor.EziParts.model.home.aboutEziparts.AboutEziPartsResponse;
import com.dravedor.EziParts.model.home.aboutEziparts.AboutEziPartsService;
import com.dravedor.EziParts.model.home.acceptOffer.AcceptOfferResult;
import com.dravedor.EziParts.model.home.acceptOffer.AcceptOfferService;
import com.dravedor.EziParts.model.home.addRequest.AddRequestResponse;
import com.dravedor.EziParts.model.home.addRequest.DeletePartService;
import com.dravedor.EziParts.model.home.addRequest.RemoveImageResponse;
import com.dravedor.EziParts.model.home.addRequest.RemovePartImage;
import com.dravedor.EziParts.model.home.addRequest.SearchModel;
import com.dravedor.EziParts.model.home.addRequest.SearchSupplierService;
import com.dravedor.EziParts.model.home.addRequest.UploadImageResponse;
import com.dravedor.EziParts.model.home.addRequest.UploadSearchImage;
import com.dravedor.EziParts.model.home.availableSupplier.AvailableSupplierDetailsResponse;
import com.dravedor.EziParts.model.home.availableSupplier.AvailableSupplierService;
import com.dravedor.EziParts.model.home.availableSupplier.AvailableSuppliersResponse;
import com.dravedor.EziParts.model.home.cancelRequest.CancelRequest;
import com.dravedor.EziParts.model.home.cancelRequest.CancelResult;
import com.dravedor.EziParts.model.home.clearRequest.ClearRequestService;
import com.dravedor.EziParts.model.home.contactUs.ContactResponse;
import com.dravedor.EziParts.model.home.contactUs.ContactService;
import com.dravedor.EziParts.model.home.editPart.EditPartModel;
import com.dravedor.EziParts.model.home.editPart.EditPartResponse;
import com.dravedor.EziParts.model.home.editPart.EditPartService;
import com.dravedor.EziParts.model.home.editRequest.EditRequestResponse;
import com.dravedor.EziParts.model.home.editRequest.EditRequestService;
import com.dravedor.EziParts.model.home.editRequest.UpdateRequestModel;
import com.dravedor.EziParts.model.home.editRequest.UpdateRequestResult;
import com.dravedor.EziParts.model.home.editReview.EditReviewInterface;
import com.dravedor.EziParts.model.home.editReview.EditReviewResponse;
import com.dravedor.EziParts.model.home.filterOffer.FilterResponse;
import com.dravedor.EziParts.model.home.filterOffer.FilterService;
import com.dravedor.EziParts.model.home.lists.ModelsResponse;
import com.dravedor.EziParts.model.home.lists.ModelsService;
import com.dravedor.EziParts.model.home.lists.ReasonResponse;
import com.dravedor.EziParts.model.home.lists.ReasonsService;
import com.dravedor.EziParts.model.home.lists.YearsResponse;
import com.dravedor.EziParts.model.home.lists.YearsService;
import com.dravedor.EziParts.model.home.myRequests.clarify.ClarifyResponse;
import com.dravedor.EziParts.model.home.myRequests.clarify.ClarifyService;
import com.dravedor.EziParts.model.home.myRequests.clarify.MessegsListResponse;
import com.dravedor.EziParts.model.home.myRequests.offerDetails.OfferDetailsResponse;
import com.dravedor.EziParts.model.home.myRequests.offerDetails.OfferDetailsService;
import com.dravedor.EziParts.model.home.myRequests.offers.OfferResponse;
import com.dravedor.EziParts.model.home.myRequests.offers.RequestDetailsService;
import com.dravedor.EziParts.model.home.myRequests.requests.MyRequestsResponse;
import com.dravedor.EziParts.model.home.myRequests.requests.MyRequestsService;
import com.dravedor.EziParts.model.home.myRequests.reviews.ReviewsResponse;
import com.dravedor.EziParts.model.home.myRequests.reviews.ReviewsService;
import com.dravedor.EziParts.model.home.parts.PartsResponse;
import com.dravedor.EziParts.model.home.parts.PartsService;
import com.dravedor.EziParts.model.home.sendReequest.RequsetResult;
import com.dravedor.EziParts.model.home.sendReequest.SendRequestToSuppliers;
import com.dravedor.EziParts.model.home.slider.SliderResponse;
import com.dravedor.EziParts.model.home.slider.SliderService;
import com.dravedor.EziParts.model.home.suppliersList.AddFavourite.AddFavouriteInterface;
import com.dravedor.EziParts.model.home.suppliersList.AddFavourite.AddFavouriteResponse;
import com.dravedor.EziParts.model.home.suppliersList.RemoveFavourite.RemoveFavouriteInterface;
import com.dravedor.EziParts.model.home.suppliersList.RemoveFavourite.RemoveFavouriteResponse;
import com.dravedor.EziParts.model.home.suppliersList.SearchSuppliersService;
import com.dravedor.EziParts.model.home.suppliersList.SupplierDetails.SupplerDetailsInterface;
import com.dravedor.EziParts.model.home.suppliersList.SupplierDetails.SupplierDetailsResponse;
import com.dravedor.EziParts.model.home.suppliersList.SuppliersListResponse;
import com.dravedor.EziParts.model.home.suppliersList.SuppliersListService;
import com.dravedor.EziParts.model.home.tipsList.TipsDetailsResponse;
import com.dravedor.EziParts.model.home.tipsList.TipsListDetailsInterface;
import com.dravedor.EziParts.model.home.tipsList.TipsListInterface;
import com.dravedor.EziParts.model.home.tipsList.TipsListResponse;
import com.dravedor.EziParts.model.home.wishlist.AddWishlist.AddWishlistInterface;
import com.dravedor.EziParts.model.home.wishlist.AddWishlist.AddWishlistResponse;
import com.dravedor.EziParts.model.home.wishlist.RemoveWishlist.RemoveWishlistInterface;
import com.dravedor.EziParts.model.home.wishlist.WishlistInterface;
import com.dravedor.EziParts.model.home.wishlist.WishlistResponse;
import com.dravedor.EziParts.model.home.writeReview.WriteReviewResult;
import com.dravedor.EziParts.model.home.writeReview.WriteReviewService;
import com.dravedor.EziParts.model.logout.LogoutResponse;
import com.dravedor.EziParts.model.logout.LogoutService;
import com.dravedor.EziParts.model.notificationCenter.NotificationNumberResponse;
import com.dravedor.EziParts.model.notificationCenter.NotificationResponse;
import com.dravedor.EziParts.model.notificationCenter.NotificationService;
import com.dravedor.EziParts.model.partsListBuyer.WishListService;
import com.dravedor.EziParts.model.profile.ChangeLocaleResponse;
import com.dravedor.EziParts.model.profile.ProfileResponse;
import com.dravedor.EziParts.model.profile.ProfileService;
import com.dravedor.EziParts.model.sideMenu.ContactUsResponse;
import com.dravedor.EziParts.model.sideMenu.ContactUsService;
import com.dravedor.EziParts.model.signup.CountriesResponse;
import com.dravedor.EziParts.model.signup.CountriesService;
import com.dravedor.EziParts.model.supplier.ActiveSupplierRequestsService;
import com.dravedor.EziParts.model.supplier.ManufacturerResponse;
import com.dravedor.EziParts.model.supplier.ManufacturerService;
import com.dravedor.EziParts.model.supplier.SupplierRequests.ActiveSupplierRequestsResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each network method returns a holder with no initial value, so an observer sees nothing until
 * the callback publishes. Because LiveData hands its latest value to a newly active observer,
 * observing after the reply still delivers it. A new holder is made per call, so two calls to the
 * same method never share results and nothing is cached here.
 */
public class HomeRepository {
    /**
     * Every service field below is a Retrofit proxy built by RetrofitFactory as this object is
     * constructed. Only getInstance runs the private constructor, so each proxy is created when
     * the single instance first appears and is then reused by every call to the matching methods.
     */
    private final CountriesService countriesService = RetrofitFactory.createService(CountriesService.class);
    /**
     * Backs getManufacturers, which forwards a boxed Integer id unchanged, including a null one.
     */
    private final ManufacturerService manufacturerService =
            RetrofitFactory.createService(ManufacturerService.class);
    /**
     * Backs getModels, which passes a String id straight through.
     */
    private final ModelsService modelsService = RetrofitFactory.createService(ModelsService.class);
    /**
     * Backs getYears, a parameterless list fetch.
     */
    private final YearsService yearsService = RetrofitFactory.createService(YearsService.class);
    /**
     * Backs getImagesUrls; unlike the list fetches above, its failure path only logs.
     */
    private final SliderService sliderService = RetrofitFactory.createService(SliderService.class);
    /**
     * Backs both getPartsList and getPartsListByWords, which differ only in whether a keyword is
     * sent.
     */
    private final PartsService partsService = RetrofitFactory.createService(PartsService.class);
    /**
     * Shared by the signed-in and guest versions of adding parts to a request, which call
     * different methods on this one proxy.
     */
    private final SearchSupplierService searchSupplierService =
            RetrofitFactory.createService(SearchSupplierService.class);
    /**
     * Used only by deletePartItem, whose reply is parsed as AddRequestResponse, the same type
     * returned when parts are added.
     */
    private final DeletePartService deletePartService =
            RetrofitFactory.createService(DeletePartService.class);
    /**
     * Serves listing, detail, keyword search, city/rating filtering and sorting of suppliers for a
     * request. Every operation except keyword search also has a guest variant here taking an extra
     * guest id.
     */
    private final AvailableSupplierService availableSupplierService
            = RetrofitFactory.createService(AvailableSupplierService.class);

    /**
     * Has two editPart overloads, one taking a multipart map plus file part and one taking the
     * whole EditPartModel. editPartItem chooses between them depending on whether a picture is
     * set.
     */
    private final EditPartService editPartService =
            RetrofitFactory.createService(EditPartService.class);

    /**
     * Used by clearRequst and clearRequstAsGuest; the guest call goes to a method spelled
     * clearRequstAsGuets on the service.
     */
    private final ClearRequestService clearRequestService =
            RetrofitFactory.createService(ClearRequestService.class);

    /**
     * Its two sendRequestToSuppliers overloads are told apart by arity: the request id alone sends
     * to all suppliers, and the request id plus an int supplier id targets one.
     */
    private final SendRequestToSuppliers sendRequestToSuppliers =
            RetrofitFactory.createService(SendRequestToSuppliers.class);

    /**
     * Provides active and past request lists, each either sorted by a String or filtered by lists
     * of marks and models.
     */
    private final MyRequestsService myRequestsService =
            RetrofitFactory.createService(MyRequestsService.class);

    /**
     * Has two getRequestOffers overloads, a three-argument sorted one and a nine-argument one that
     * adds price, part, condition, city and rating filters.
     */
    private final RequestDetailsService requestDetailsService =
            RetrofitFactory.createService(RequestDetailsService.class);

    private final ReasonsService reasonsService =
            RetrofitFactory.createService(ReasonsService.class);

    /**
     * The field has the same name as the cancelRequest method. Java keeps fields and methods in
     * separate namespaces, so inside that method cancelRequest.cancelRequest(...) calls through
     * this field.
     */
    private final CancelRequest cancelRequest =
            RetrofitFactory.createService(CancelRequest.class);

    /**
     * Backs getOffersList, which reads one offer's details by its int id.
     */
    private final OfferDetailsService offerDetailsService =
            RetrofitFactory.createService(OfferDetailsService.class);

    /**
     * Two writeReview overloads are chosen by arity: five arguments rate an offer on three scores
     * plus text, and three arguments rate a supplier with one score plus text.
     */
    private final WriteReviewService writeReviewService =
            RetrofitFactory.createService(WriteReviewService.class);

    /**
     * Handles accepting all parts of an offer, accepting one part with a condition, and rejecting
     * an offer; all three replies parse as AcceptOfferResult.
     */
    private final AcceptOfferService acceptOfferService =
            RetrofitFactory.createService(AcceptOfferService.class);

    /**
     * Supports four send paths (with or without an image, per-part or market offer) and two
     * message-list reads; commentClarification and the two getClarificationMsg methods are its
     * only users.
     */
    private final ClarifyService clarifyService =
            RetrofitFactory.createService(ClarifyService.class);

    /**
     * Used by getOffersReviews, which takes the offer id as a String.
     */
    private final ReviewsService reviewsService =
            RetrofitFactory.createService(ReviewsService.class);

    /**
     * Three endpoints live here, and requestsFilterList returns a FilterResponse from a different
     * package than the other two.
     */
    private final FilterService filterService =
            RetrofitFactory.createService(FilterService.class);

    /**
     * Provides a paged notification list and a notification count, both keyed by an int user
     * value.
     */
    private final NotificationService notificationService =
            RetrofitFactory.createService(NotificationService.class);

    private final MutableLiveData<String> token = new MutableLiveData<>();

    /**
     * The shared-preferences singleton behind getToken, getDataFromShared, setTypeToSharedPref and
     * saveDataAsGuest. This class keeps no copy, so each read goes through it.
     */
    private final SharedPrefModel prefModel = SharedPrefModel.getInstance();

    /**
     * Offers a paged supplier list, a filtered list with no page argument, and a paged sorted
     * list.
     */
    private final SuppliersListService suppliersListService =
            RetrofitFactory.createService(SuppliersListService.class);

    /**
     * Looks up one supplier's profile by a slug-style String name instead of a numeric id.
     */
    private final SupplerDetailsInterface supplerDetailsInterface =
            RetrofitFactory.createService(SupplerDetailsInterface.class);

    /**
     * Marks a supplier as a favourite; paired with removeFavouriteInterface, and each replies with
     * its own response type.
     */
    private final AddFavouriteInterface addFavouriteInterface =
            RetrofitFactory.createService(AddFavouriteInterface.class);

    private final RemoveFavouriteInterface removeFavouriteInterface =
            RetrofitFactory.createService(RemoveFavouriteInterface.class);

    /**
     * Returns the tips list either unsorted or sorted by a sort_by String.
     */
    private final TipsListInterface tipsListInterface =
            RetrofitFactory.createService(TipsListInterface.class);

    /**
     * Fetches a single tip by its String id.
     */
    private final TipsListDetailsInterface tipsListDetailsInterface =
            RetrofitFactory.createService(TipsListDetailsInterface.class);

    /**
     * Returns the paged wishlist; adding and removing entries go through the next two proxies or
     * through wishListService.
     */
    private final WishlistInterface wishlistInterface =
            RetrofitFactory.createService(WishlistInterface.class);

    private final AddWishlistInterface addWishlistInterface =
            RetrofitFactory.createService(AddWishlistInterface.class);

    /**
     * Its removeWishlist reply is typed AddWishlistResponse, so getRemoveWishlist exposes that
     * type rather than a removal-specific one.
     */
    private final RemoveWishlistInterface removeWishlistInterface =
            RetrofitFactory.createService(RemoveWishlistInterface.class);

    /**
     * Fetches a buyer's existing review of an offer by int id, returned as EditReviewResponse.
     */
    private final EditReviewInterface editReviewInterface =
            RetrofitFactory.createService(EditReviewInterface.class);

    private final LogoutService logoutService =
            RetrofitFactory.createService(LogoutService.class);

    /**
     * Has a multipart editProfile for when an avatar file is present and editProfileWithoutPhoto
     * for the plain model.
     */
    private final EditProfileService editProfileService =
            RetrofitFactory.createService(EditProfileService.class);

    /**
     * Serves both the profile fetch and the locale change.
     */
    private final ProfileService profileService =
            RetrofitFactory.createService(ProfileService.class);

    /**
     * Provides a general keyword search and a per-request keyword search, the latter also in a
     * guest form.
     */
    private final SearchSuppliersService searchSuppliersService =
            RetrofitFactory.createService(SearchSuppliersService.class);

    /**
     * Returns pages of supplier-side requests in three lists (active, accepted, cancelled), all
     * sharing the same argument shape and reply type.
     */
    private final ActiveSupplierRequestsService activeSupplierRequestsService =
            RetrofitFactory.createService(ActiveSupplierRequestsService.class);

    /**
     * The single instance; it stays null until the first getInstance call creates it.
     */
    private static HomeRepository homeRepository;
    /**
     * Sends part pictures as multipart, with signed-in and guest endpoints.
     */
    private final UploadSearchImage uploadSearchImage =
            RetrofitFactory.createService(UploadSearchImage.class);

    /**
     * Shares its name with the removePartImage methods. Field access and method calls are resolved
     * separately, so removePartImage.removePartImage(...) always goes through this field.
     */
    private final RemovePartImage removePartImage =
            RetrofitFactory.createService(RemovePartImage.class);

    /**
     * Provides both a fetch of a request for editing by int id and an update that takes an
     * UpdateRequestModel.
     */
    private final EditRequestService editRequestService =
            RetrofitFactory.createService(EditRequestService.class);

    /**
     * Backs getAboutUs, a parameterless content fetch.
     */
    private final AboutEziPartsService aboutEziPartsService =
            RetrofitFactory.createService(AboutEziPartsService.class);

    /**
     * Backs getContactUs, which reads contact information; sending a message uses contactService
     * instead.
     */
    private final ContactUsService contactUsService =
            RetrofitFactory.createService(ContactUsService.class);

    /**
     * Backs getContact, which submits a String-to-String map as the message fields.
     */
    private final ContactService contactService =
            RetrofitFactory.createService(ContactService.class);

    /**
     * A second wishlist service whose add and remove calls reply with the generic Status type, and
     * whose failures publish null.
     */
    private final WishListService wishListService =
            RetrofitFactory.createService(WishListService.class);

    /**
     * Backs getListCategory; the service method is named ListCategory with a capital L.
     */
    private final HomeListCategoryService homeListCategoryService =
            RetrofitFactory.createService(HomeListCategoryService.class);

    /**
     * Backs getCars; its makes list is parsed into ManufacturerResponse, the same type
     * getManufacturers returns.
     */
    private final MakesService makesService =
            RetrofitFactory.createService(MakesService.class);

    /**
     * Shares its name with the getGuestID method and with the String parameter of every AsGuest
     * method. In those methods the parameter shadows this field, so getGuestID there means the id
     * text, not this service.
     */
    private final GetGuestID getGuestID =
            RetrofitFactory.createService(GetGuestID.class);

    /**
     * Private so that getInstance is the only way to obtain the repository and its service
     * proxies.
     */
    private HomeRepository() {

    }

    private Context context;

    /**
     * Creates the instance on the first call and returns that same object afterwards. All callers
     * therefore share the service proxies and prefModel.
     */
    public static HomeRepository getInstance() {
        if (homeRepository != null)
            return homeRepository;
        else
            homeRepository = new HomeRepository();
        return homeRepository;
    }

    /**
     * The request runs in the background and this holder is returned before any reply. On a 2xx
     * reply the body is published; a non-2xx reply publishes nothing; a transport failure
     * publishes null. For example, a server 500 leaves observers waiting, while a timeout hands
     * them null.
     */
    public MutableLiveData<CountriesResponse> getCountries() {
        MutableLiveData<CountriesResponse> result = new MutableLiveData<>();
        countriesService.getCountriesList().enqueue(new Callback<CountriesResponse>() {
            @Override
            public void onResponse(Call<CountriesResponse> call, Response<CountriesResponse> response) {
                // isSuccessful is true only for HTTP status codes from 200 to 299; other codes
                // carry their payload in errorBody, which is ignored here.
                if (response.isSuccessful()) {
                    // setValue works only on the main thread; it relies on the callback being
                    // delivered there, which is Retrofit's default on Android.
                    result.setValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<CountriesResponse> call, Throwable t) {
                // A null value lets observers tell a network or parsing failure apart from a
                // non-2xx reply, which sets nothing at all.
                result.setValue(null);
            }
        });
        return result;
    }

    /**
     * Same pattern as getCountries: success sets the body, non-2xx is dropped, and failure sets
     * null. The id goes to getMaunfacturerList exactly as given.
     */
    public MutableLiveData<ManufacturerResponse> getManufacturers(Integer id) {
        MutableLiveData<ManufacturerResponse> result = new MutableLiveData<>();
        manufacturerService.getMaunfacturerList(id).enqueue(new Callback<ManufacturerResponse>() {
            @Override
            public void onResponse(Call<ManufacturerResponse> call, Response<ManufacturerResponse> response) {
                if (response.isSuccessful()) {
                    result.setValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<ManufacturerResponse> call, Throwable t) {
                result.setValue(null);

            }
        });
        return result;
    }

    /**
     * Fetches models for the String id. Observers get the body on success, null on failure, and
     * nothing for a non-2xx status.
     */
    public MutableLiveData<ModelsResponse> getModels(String id) {
        MutableLiveData<ModelsResponse> result = new MutableLiveData<>();
        modelsService.getModels(id).enqueue(new Callback<ModelsResponse>() {
            @Override
            public void onResponse(Call<ModelsResponse> call, Response<ModelsResponse> response) {
                if (response.isSuccessful()) {
                    result.setValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<ModelsResponse> call, Throwable t) {
                result.setValue(null);
            }
        });
        return result;
    }

    /**
     * Fetches the year list with the same three outcomes as getCountries.
     */
    public MutableLiveData<YearsResponse> getYears() {
        MutableLiveData<YearsResponse> result = new MutableLiveData<>();
        yearsService.getYears().enqueue(new Callback<YearsResponse>() {
            @Override
            public void onResponse(Call<YearsResponse> call, Response<YearsResponse> response) {
                if (response.isSuccessful()) {
                    result.setValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<YearsResponse> call, Throwable t) {
                result.setValue(null);
            }
        });
        return result;
    }

    /**
     * Lists makes through makesService rather than manufacturerService. Both replies share
     * ManufacturerResponse, so observers can treat the two results the same way.
     */
    public MutableLiveData<ManufacturerResponse> getCars() {
        MutableLiveData<ManufacturerResponse> result = new MutableLiveData<>();
        makesService.listCars().enqueue(new Callback<ManufacturerResponse>() {
            @Override
            public void onResponse(Call<ManufacturerResponse> call, Response<ManufacturerResponse> response) {
                if (response.isSuccessful()) {
                    result.setValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<ManufacturerResponse> call, Throwable t) {
                result.setValue(null);
            }
        });
        return result;
    }

    /**
     * Fetches slider images. On failure the holder is left empty and only a log line is written,
     * so observers cannot see a failure.
     */
    public MutableLiveData<SliderResponse> getImagesUrls() {
        MutableLiveData<SliderResponse> result = new MutableLiveData<>();
        sliderService.getImages().enqueue(new Callback<SliderResponse>() {
            @Override
            public void onResponse(Call<SliderResponse> call, Response<SliderResponse> response) {
                if (response.isSuccessful()) {
                    result.setValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<SliderResponse> call, Throwable t) {
                // Logs the throwable's toString under the tag "error"; nothing is published.
                Log.d("error", t.toString());
            }
        });

        return result;
    }

    /**
     * Fetches the full parts list without a keyword; failure publishes null.
     */
    public MutableLiveData<PartsResponse> getPartsList() {
        MutableLiveData<PartsResponse> result = new MutableLiveData<>();
        partsService.getParts().enqueue(new Callback<PartsResponse>() {
            @Override
            public void onResponse(Call<PartsResponse> call, Response<PartsResponse> response) {
                if (response.isSuccessful()) {
                    result.setValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<PartsResponse> call, Throwable t) {
                result.setValue(null);
            }
        });
        return result;
    }

    /**
     * Searches parts by keyword. Success uses postValue while failure uses setValue(null); only
     * one callback runs per call, so the two never race.
     */
    public MutableLiveData<PartsResponse> getPartsListByWords(String word) {
        MutableLiveData<PartsResponse> result = new MutableLiveData<>();
        partsService.getPartsByKeyword(word).enqueue(new Callback<PartsResponse>() {
            @Override
            public void onResponse(Call<PartsResponse> call, Response<PartsResponse> response) {
                // postValue queues the update to the main thread; if several posts arrive before
                // it runs, only the last one is delivered.
                if (response.isSuccessful())
                    result.postValue(response.body());
            }

            @Override
            public void onFailure(Call<PartsResponse> call, Throwable t) {
                result.setValue(null);
            }
        });
        return result;
    }

    /**
     * Sends the whole SearchModel to add parts to a request. A failure is only logged, so
     * observers see no value.
     */
    public MutableLiveData<AddRequestResponse> addPartsToRequest(SearchModel searchModel) {
        MutableLiveData<AddRequestResponse> result = new MutableLiveData<>();
        searchSupplierService.addPartToRequest(searchModel).enqueue(new Callback<AddRequestResponse>() {
            @Override
            public void onResponse(Call<AddRequestResponse> call, Response<AddRequestResponse> response) {
                if (response.isSuccessful())
                    result.setValue(response.body());
            }

            @Override
            public void onFailure(Call<AddRequestResponse> call, Throwable t) {
                Log.d("error", t.toString());
            }
        });
        return result;
    }

    /**
     * Takes no separate guest id, unlike the other AsGuest methods here; only the service method
     * differs from addPartsToRequest.
     */
    public MutableLiveData<AddRequestResponse> addPartsToRequestAsGuest(SearchModel searchModel) {
        MutableLiveData<AddRequestResponse> result = new MutableLiveData<>();
        searchSupplierService.addPartToRequestAsGuest(searchModel).enqueue(new Callback<AddRequestResponse>() {
            @Override
            public void onResponse(Call<AddRequestResponse> call, Response<AddRequestResponse> response) {
                if (response.isSuccessful())
                    result.setValue(response.body());
            }

            @Override
            public void onFailure(Call<AddRequestResponse> call, Throwable t) {
                Log.d("error", t.toString());
            }
        });
        return result;
    }

    /**
     * Uploads one image as multipart, optionally tied to an existing ref code. The reply is set on
     * success; failures are only logged.
     */
    public MutableLiveData<UploadImageResponse> uploadImage(File img, String ref) {
        MutableLiveData<UploadImageResponse> result = new MutableLiveData<>();

        Map<String, RequestBody> map = new HashMap<>();
        // The file part is always named "picture" with the file name ".png", whatever the file
        // actually contains, and its body is labelled multipart/form-data.
        final MultipartBody.Part fileToUpload = MultipartBody.Part.createFormData("picture", ".png",
                RequestBody.create(MediaType.parse("multipart/form-data"), img));
        // ref_code is sent only when ref is non-null. With ref == null the map is empty and the
        // request carries just the picture part.
        if (ref != null) {
            map.put("ref_code", RequestBody.create(MediaType.parse("text/plain"), ref));
        }
        uploadSearchImage.uploadImage(fileToUpload, map).enqueue(new Callback<UploadImageResponse>() {
            @Override
            public void onResponse(Call<UploadImageResponse> call, Response<UploadImageResponse> response) {
                if (response.isSuccessful())
                    result.setValue(response.body());
            }

            @Override
            public void onFailure(Call<UploadImageResponse> call, Throwable t) {
                Log.d("error", t.toString());
            }
        });
        return result;
    }

    /**
     * Same multipart shape as uploadImage, plus a guest_id text part, sent through the guest
     * endpoint.
     */
    public MutableLiveData<UploadImageResponse> uploadImageAsGuest(File img, String ref, String getGuestID) {
        MutableLiveData<UploadImageResponse> result = new MutableLiveData<>();

        Map<String, RequestBody> map = new HashMap<>();
        final MultipartBody.Part fileToUpload = MultipartBody.Part.createFormData("picture", ".png",
                RequestBody.create(MediaType.parse("multipart/form-data"), img));
        if (ref != null) {
            map.put("ref_code", RequestBody.create(MediaType.parse("text/plain"), ref));
        }

        // Unlike ref_code, guest_id is added without a null check, so every guest upload includes
        // it.
        map.put("guest_id", RequestBody.create(MediaType.parse("text/plain"), getGuestID));

        uploadSearchImage.uploadImageAsGuest(fileToUpload, map).enqueue(new Callback<UploadImageResponse>() {
            @Override
            public void onResponse(Call<UploadImageResponse> call, Response<UploadImageResponse> response) {
                if (response.isSuccessful())
                    result.setValue(response.body());
            }

            @Override
            public void onFailure(Call<UploadImageResponse> call, Throwable t) {
                Log.d("error", t.toString());
            }
        });
        return result;
    }

    /**
     * Removes part images identified by a ref code alone; the reply is set on success and failures
     * are only logged.
     */
    public MutableLiveData<RemoveImageResponse> removePartImage(String refCode) {
        MutableLiveData<RemoveImageResponse> result = new MutableLiveData<>();
        removePartImage.removePartImage(refCode).enqueue(new Callback<RemoveImageResponse>() {
            @Override
            public void onResponse(Call<RemoveImageResponse> call, Response<RemoveImageResponse> response) {
                if (response.isSuccessful())
                    result.setValue(response.body());
            }

            @Override
            public void onFailure(Call<RemoveImageResponse> call, Throwable t) {
                Log.d("error", t.toString());
            }
        });
        return result;
    }

    /**
     * Guest form of the single-argument removal, forwarding the ref code and guest id in that
     * order.
     */
    public MutableLiveData<RemoveImageResponse> removePartImageAsGuest(String refCode, String getGuestID) {
        MutableLiveData<RemoveImageResponse> result = new MutableLiveData<>();
        removePartImage.removePartImageAsGuest(refCode, getGuestID).enqueue(new Callback<RemoveImageResponse>() {
            @Override
            public void onResponse(Call<RemoveImageResponse> call, Response<RemoveImageResponse> response) {
                if (response.isSuccessful())
                    result.setValue(response.body());
            }

            @Override
            public void onFailure(Call<RemoveImageResponse> call, Throwable t) {
                Log.d("error", t.toString());
            }
        });
        return result;
    }

    /**
     * Overload that also sends an int id with the ref code; Java picks it by the extra int
     * argument.
     */
    public MutableLiveData<RemoveImageResponse> removePartImage(String refCode, int id) {
        MutableLiveData<RemoveImageResponse> result = new MutableLiveData<>();
        removePartImage.removePartImage(refCode, id).enqueue(new Callback<RemoveImageResponse>() {
            @Override
            public void onResponse(Call<RemoveImageResponse> call, Response<RemoveImageResponse> response) {
                if (response.isSuccessful())
                    result.setValue(response.body());
            }

            @Override
            public void onFailure(Call<RemoveImageResponse> call, Throwable t) {
                Log.d("error", t.toString());
            }
        });
        return result;
    }

    /**
     * Guest form of the ref-code-plus-id removal; the guest id is the last argument.
     */
    public MutableLiveData<RemoveImageResponse> removePartImageAsGuest(String refCode, int id, String getGuestID) {
        MutableLiveData<RemoveImageResponse> result = new MutableLiveData<>();
        removePartImage.removePartImageAsGuest(refCode, id, getGuestID).enqueue(new Callback<RemoveImageResponse>() {
            @Override
            public void onResponse(Call<RemoveImageResponse> call, Response<RemoveImageResponse> response) {
                if (response.isSuccessful())
                    result.setValue(response.body());
            }

            @Override
            public void onFailure(Call<RemoveImageResponse> call, Throwable t) {
                Log.d("error", t.toString());
            }
        });
        return result;
    }

    /**
     * Removes an image named by the img String together with an int id, rather than by ref code.
     */
    public MutableLiveData<RemoveImageResponse> removeImageURl(String img, int id) {
        MutableLiveData<RemoveImageResponse> result = new MutableLiveData<>();
        removePartImage.removeImageURl(img, id).enqueue(new Callback<RemoveImageResponse>() {
            @Override
            public void onResponse(Call<RemoveImageResponse> call, Response<RemoveImageResponse> response) {
                if (response.isSuccessful())
                    result.setValue(response.body());
            }

            @Override
            public void onFailure(Call<RemoveImageResponse> call, Throwable t) {
                Log.d("error", t.toString());
            }
        });
        return result;
    }

    /**
     * Guest form of removeImageURl, forwarding img, id and the guest id in that order.
     */
    public MutableLiveData<RemoveImageResponse> removeImageURlAsGuest(String img, int id, String getGuestID) {
        MutableLiveData<RemoveImageResponse> result = new MutableLiveData<>();
        removePartImage.removeImageURlAsGuest(img, id, getGuestID).enqueue(new Callback<RemoveImageResponse>() {
            @Override
            public void onResponse(Call<RemoveImageResponse> call, Response<RemoveImageResponse> response) {
                if (response.isSuccessful())
                    result.setValue(response.body());
            }

            @Override
            public void onFailure(Call<RemoveImageResponse> call, Throwable t) {
                Log.d("error", t.toString());
            }
        });
        return result;
    }

    /**
     * Deletes one part by int id; the reply is parsed as AddRequestResponse, the same shape
     * returned when parts are added.
     */
    public MutableLiveData<AddRequestResponse> deletePartItem(int id) {
        MutableLiveData<AddRequestResponse> result = new MutableLiveData<>();
        deletePartService.deletePartById(id).enqueue(new Callback<AddRequestResponse>() {
            @Override
            public void onResponse(Call<AddRequestResponse> call, Response<AddRequestResponse> response) {
                if (response.isSuccessful())
                    result.setValue(response.body());
            }

            @Override
            public void onFailure(Call<AddRequestResponse> call, Throwable t) {
                Log.d("error", t.toString());
            }
        });
        return result;
    }

    /**
     * Loads one page of available suppliers for a request id; the page number is forwarded
     * unchanged.
     */
    public MutableLiveData<AvailableSuppliersResponse> getAvailableSuppliers(String id, int page) {
        MutableLiveData<AvailableSuppliersResponse> result = new MutableLiveData<>();
        availableSupplierService.getSuppliers(id, page).enqueue(new Callback<AvailableSuppliersResponse>() {
            @Override
            public void onResponse(Call<AvailableSuppliersResponse> call, Response<AvailableSuppliersResponse> response) {
                if (response.isSuccessful())
                    result.setValue(response.body());
            }

            @Override
            public void onFailure(Call<AvailableSuppliersResponse> call, Throwable t) {
                Log.d("error", t.toString());
            }
        });
        return result;
    }

    /**
     * Guest form of the paged supplier list; the guest id follows the page argument.
     */
    public MutableLiveData<AvailableSuppliersResponse> getAvailableSuppliersAsGuest(String id, int page, String getGuestID) {
        MutableLiveData<AvailableSuppliersResponse> result = new MutableLiveData<>();
        availableSupplierService.getSuppliersAsGuest(id, page, getGuestID).enqueue(new Callback<AvailableSuppliersResponse>() {
            @Override
            public void onResponse(Call<AvailableSuppliersResponse> call, Response<AvailableSuppliersResponse> response) {
                if (response.isSuccessful())
                    result.setValue(response.body());
            }

            @Override
            public void onFailure(Call<AvailableSuppliersResponse> call, Throwable t) {
                Log.d("error", t.toString());
            }
        });
        return result;
    }

    /**
     * Fetches supplier details for one offer id. Failures are only logged, so an observer may wait
     * indefinitely.
     */
    public MutableLiveData<AvailableSupplierDetailsResponse> getAvailableSupplierDetails(String offerId) {
        MutableLiveData<AvailableSupplierDetailsResponse> result = new MutableLiveData<>();
        availableSupplierService.getSuppliersDetails(offerId).enqueue(new Callback<AvailableSupplierDetailsResponse>() {
            @Override
            public void onResponse(Call<AvailableSupplierDetailsResponse> call, Response<AvailableSupplierDetailsResponse> response) {
                if (response.isSuccessful())
                    result.setValue(response.body());
            }

            @Override
            public void onFailure(Call<AvailableSupplierDetailsResponse> call, Throwable t) {
                Log.d("error", t.toString());
            }
        });
        return result;
    }

    /**
     * Guest form of the detail lookup, adding the guest id after the offer id.
     */
    public MutableLiveData<AvailableSupplierDetailsResponse> getAvailableSupplierDetailsAsGuest
            (String offerId, String getGuestID) {
        MutableLiveData<AvailableSupplierDetailsResponse> result = new MutableLiveData<>();
        availableSupplierService.getSuppliersDetailsAsGuest(offerId, getGuestID).enqueue(new Callback<AvailableSupplierDetailsResponse>() {
            @Override
            public void onResponse(Call<AvailableSupplierDetailsResponse> call, Response<AvailableSupplierDetailsResponse> response) {
                if (response.isSuccessful())
                    result.setValue(response.body());
            }

            @Override
            public void onFailure(Call<AvailableSupplierDetailsResponse> call, Throwable t) {
                Log.d("error", t.toString());
            }
        });
        return result;
    }

    /**
     * Keyword search within a request's suppliers; this class offers no guest form of this search.
     */
    public MutableLiveData<AvailableSuppliersResponse> searchOnSuppliers(
            String requestId, String keyWord) {
        MutableLiveData<AvailableSuppliersResponse> result = new MutableLiveData<>();
        availableSupplierService.searchOnSuppliers(requestId, keyWord).enqueue(new Callback<AvailableSuppliersResponse>() {
            @Override
            public void onResponse(Call<AvailableSuppliersResponse> call, Response<AvailableSuppliersResponse> response) {
                if (response.isSuccessful())
                    result.setValue(response.body());
            }

            @Override
            public void onFailure(Call<AvailableSuppliersResponse> call, Throwable t) {
                Log.d("error", t.toString());
            }
        });
        return result;
    }

    /**
     * Filters a request's suppliers by city ids and a rating string using the getSuppliers
     * overload that takes a list; no page argument is sent here.
     */
    public MutableLiveData<AvailableSuppliersResponse> filterSuppliers(
            String requestId, List<Integer> cities,
            String rating) {
        MutableLiveData<AvailableSuppliersResponse> result = new MutableLiveData<>();
        availableSupplierService.getSuppliers(requestId, cities, rating).enqueue(new Callback<AvailableSuppliersResponse>() {
            @Override
            public void onResponse(Call<AvailableSuppliersResponse> call, Response<AvailableSuppliersResponse> response) {
                if (response.isSuccessful())
                    result.setValue(response.body());
            }

            @Override
            public void onFailure(Call<AvailableSuppliersResponse> call, Throwable t) {
                Log.d("error", t.toString());
            }
        });
        return result;
    }

    /**
     * Guest form of the filter, with the guest id appended after the rating.
     */
    public MutableLiveData<AvailableSuppliersResponse> filterSuppliersAsGuest
            (String requestId, List<Integer> cities,
             String rating, String getGuestID) {
        MutableLiveData<AvailableSuppliersResponse> result = new MutableLiveData<>();
        availableSupplierService.getSuppliersAsGuest(requestId, cities, rating, getGuestID).enqueue(new Callback<AvailableSuppliersResponse>() {
            @Override
            public void onResponse(Call<AvailableSuppliersResponse> call, Response<AvailableSuppliersResponse> response) {
                if (response.isSuccessful())
                    result.setValue(response.body());
            }

            @Override
            public void onFailure(Call<AvailableSuppliersResponse> call, Throwable t) {
                Log.d("error", t.toString());
            }
        });
        return result;
    }

    /**
     * Sorts a request's suppliers by the sortBy string, with no page or filter arguments.
     */
    public MutableLiveData<AvailableSuppliersResponse> sortingSuppliers(
            String requestId, String sortBy) {
        MutableLiveData<AvailableSuppliersResponse> result = new MutableLiveData<>();
        availableSupplierService.getSortedSuppliers(requestId, sortBy).enqueue(new Callback<AvailableSuppliersResponse>() {
            @Override
            public void onResponse(Call<AvailableSuppliersResponse> call, Response<AvailableSuppliersResponse> response) {
                if (response.isSuccessful())
                    result.setValue(response.body());
            }

            @Override
            public void onFailure(Call<AvailableSuppliersResponse> call, Throwable t) {
                Log.d("error", t.toString());
            }
        });
        return result;
    }

    /**
     * Guest form of the sort, forwarding requestId, sortBy and the guest id in that order.
     */
    public MutableLiveData<AvailableSuppliersResponse> sortingSuppliersAsGuest
            (String requestId, String sortBy
                    , String getGuestID) {
        MutableLiveData<AvailableSuppliersResponse> result = new MutableLiveData<>();
        availableSupplierService.getSortedSuppliersAsGuest(requestId, sortBy, getGuestID).enqueue(new Callback<AvailableSuppliersResponse>() {
            @Override
            public void onResponse(Call<AvailableSuppliersResponse> call, Response<AvailableSuppliersResponse> response) {
                if (response.isSuccessful())
                    result.setValue(response.body());
            }

            @Override
            public void onFailure(Call<AvailableSuppliersResponse> call, Throwable t) {
                Log.d("error", t.toString());
            }
        });
        return result;
    }

    /**
     * Updates one request part. If a picture is set it sends multipart text fields plus a file;
     * otherwise it sends the model object itself. Both paths set the reply on success and only log
     * failures.
     */
    public MutableLiveData<EditPartResponse> editPartItem(EditPartModel model) {
        MutableLiveData<EditPartResponse> result = new MutableLiveData<>();
        // The picture decides the transport: a multipart body is needed only when there is a file
        // to send.
        if (model.getPicture() != null) {
            Map<String, RequestBody> map = new HashMap<>();
            // String.valueOf on an object reference that is null yields the text "null". Any field
            // whose getter returns null is therefore sent as that literal text rather than being
            // left out.
            RequestBody newPart = RequestBody.create(MediaType.parse("text/plain"),
                    String.valueOf(model.getNewId()));
            RequestBody usedPart = RequestBody.create(MediaType.parse("text/plain"),
                    String.valueOf(model.getOldId()));
            RequestBody quantity = RequestBody.create(MediaType.parse("text/plain"),
                    String.valueOf(model.getQuantity()));
            RequestBody notes = RequestBody.create(MediaType.parse("text/plain"),
                    String.valueOf(model.getNotes()));
            RequestBody part_name = RequestBody.create(MediaType.parse("text/plain"),
                    String.valueOf(model.getPartName()));
            RequestBody part_id = RequestBody.create(MediaType.parse("text/plain"),
                    String.valueOf(model.getPartId()));
            RequestBody id = RequestBody.create(MediaType.parse("text/plain"),
                    String.valueOf(model.getRequestPartId()));
            // The form keys here are what the multipart endpoint receives. "new" and "used" carry
            // the values from getNewId and getOldId respectively.
            map.put("new", newPart);
            map.put("used", usedPart);
            map.put("quantity", quantity);
            map.put("notes", notes);
            map.put("request_part_id", id);
            map.put("part_name", part_name);
            // part_id is the only field guarded against null; without this check String.valueOf
            // would send the text "null" as the id.
            if (model.getPartId() != null)
                map.put("part_id", part_id);
            // The picture goes in a part named "picture" with the file name ".png", the same
            // naming that uploadImage uses.
            final MultipartBody.Part fileToUpload = MultipartBody.Part.createFormData("picture", ".png",
                    RequestBody.create(MediaType.parse("multipart/form-data"), model.getPicture()));
            editPartService.editPart(map, fileToUpload).enqueue(new Callback<EditPartResponse>() {
                @Override
                public void onResponse(Call<EditPartResponse> call, Response<EditPartResponse> response) {
                    if (response.isSuccessful())
                        result.setValue(response.body());
                }

                @Override
                public void onFailure(Call<EditPartResponse> call, Throwable t) {
                    Log.d("error", t.toString());
                }
            });
        } else {
            // Without a picture the whole EditPartModel goes to the other editPart overload and no
            // map is built.
            editPartService.editPart(model).enqueue(new Callback<EditPartResponse>() {
                @Override
                public void onResponse(Call<EditPartResponse> call, Response<EditPartResponse> response) {
                    if (response.isSuccessful())
                        result.setValue(response.body());
                }

                @Override
                public void onFailure(Call<EditPartResponse> call, Throwable t) {
                    Log.d("error", t.toString());
                }
            });
        }
        return result;
    }

    /**
     * Clears a request by its String id, posting the body on success. The failure callback is
     * empty, so observers get no signal when the call fails.
     */
    public MutableLiveData<RequsetResult> clearRequst(String requestId) {
        MutableLiveData<RequsetResult> result = new MutableLiveData<>();
        clearRequestService.clearRequst(requestId).enqueue(new Callback<RequsetResult>() {
            @Override
            public void onResponse(Call<RequsetResult> call, Response<RequsetResult> response) {
                if (response.isSuccessful())
                    result.postValue(response.body());
            }

            @Override
            public void onFailure(Call<RequsetResult> call, Throwable t) {

            }
        });
        return result;
    }

    /**
     * Guest form of the clear, calling the service method spelled clearRequstAsGuets with the
     * request id and guest id.
     */
    public MutableLiveData<RequsetResult> clearRequstAsGuest(String requestId, String getGuestID) {
        MutableLiveData<RequsetResult> result = new MutableLiveData<>();
        clearRequestService.clearRequstAsGuets(requestId, getGuestID).enqueue(new Callback<RequsetResult>() {
            @Override
            public void onResponse(Call<RequsetResult> call, Response<RequsetResult> response) {
                if (response.isSuccessful())
                    result.postValue(response.body());
            }

            @Override
            public void onFailure(Call<RequsetResult> call, Throwable t) {

            }
        });
        return result;
    }

    /**
     * Sends the request to all suppliers via the one-argument overload; failure leaves the holder
     * empty.
     */
    public MutableLiveData<RequsetResult> sendRequestToAll(String requestId) {
        MutableLiveData<RequsetResult> result = new MutableLiveData<>();
        sendRequestToSuppliers.sendRequestToSuppliers(requestId).enqueue(new Callback<RequsetResult>() {
            @Override
            public void onResponse(Call<RequsetResult> call, Response<RequsetResult> response) {
                if (response.isSuccessful())
                    result.postValue(response.body());
            }

            @Override
            public void onFailure(Call<RequsetResult> call, Throwable t) {

            }
        });
        return result;
    }

    /**
     * Sends the request to one supplier by adding the int supplierId, which selects the
     * two-argument overload.
     */
    public MutableLiveData<RequsetResult> sendRequestToSupplier(String requestId, int supplierId) {
        MutableLiveData<RequsetResult> result = new MutableLiveData<>();
        sendRequestToSuppliers.sendRequestToSuppliers(requestId, supplierId).enqueue(new Callback<RequsetResult>() {
            @Override
            public void onResponse(Call<RequsetResult> call, Response<RequsetResult> response) {
                if (response.isSuccessful())
                    result.postValue(response.body());
            }

            @Override
            public void onFailure(Call<RequsetResult> call, Throwable t) {

            }
        });
        return result;
    }

    /**
     * Fetches active requests with a sort string, posting the body on success and logging
     * failures.
     */
    public MutableLiveData<MyRequestsResponse> getActiveRequests(String sort) {
        MutableLiveData<MyRequestsResponse> result = new MutableLiveData<>();
        myRequestsService.getActiveRequests(sort).enqueue(new Callback<MyRequestsResponse>() {
            @Override
            public void onResponse(Call<MyRequestsResponse> call, Response<MyRequestsResponse> response) {
                if (response.isSuccessful())
                    result.postValue(response.body());
            }

            @Override
            public void onFailure(Call<MyRequestsResponse> call, Throwable t) {
                Log.d("error", t.toString());

            }
        });
        return result;
    }

    /**
     * Fetches active requests filtered by two String lists, marks and models, forwarded in that
     * order.
     */
    public MutableLiveData<MyRequestsResponse> getFilteredACtiveRequests(List<String> marks, List<String> models) {
        MutableLiveData<MyRequestsResponse> result = new MutableLiveData<>();
        myRequestsService.getFilteredActiveRequests(marks, models).enqueue(new Callback<MyRequestsResponse>() {
            @Override
            public void onResponse(Call<MyRequestsResponse> call, Response<MyRequestsResponse> response) {
                if (response.isSuccessful())
                    result.postValue(response.body());
            }

            @Override
            public void onFailure(Call<MyRequestsResponse> call, Throwable t) {
                Log.d("error", t.toString());

            }
        });
        return result;
    }

    /**
     * Past-request counterpart of getActiveRequests with the same sort parameter and outcomes.
     */
    public MutableLiveData<MyRequestsResponse> getPastRequests(String sort) {
        MutableLiveData<MyRequestsResponse> result = new MutableLiveData<>();
        myRequestsService.getPastRequests(sort).enqueue(new Callback<MyRequestsResponse>() {
            @Override
            public void onResponse(Call<MyRequestsResponse> call, Response<MyRequestsResponse> response) {
                if (response.isSuccessful())
                    result.postValue(response.body());
            }

            @Override
            public void onFailure(Call<MyRequestsResponse> call, Throwable t) {
                Log.d("error", t.toString());

            }
        });
        return result;
    }

    /**
     * Past-request counterpart of the filtered active list, taking the same marks and models
     * lists.
     */
    public MutableLiveData<MyRequestsResponse> getFilteredPastRequests(List<String> marks, List<String> models) {
        MutableLiveData<MyRequestsResponse> result = new MutableLiveData<>();
        myRequestsService.getFilteredPastRequests(marks, models).enqueue(new Callback<MyRequestsResponse>() {
            @Override
            public void onResponse(Call<MyRequestsResponse> call, Response<MyRequestsResponse> response) {
                if (response.isSuccessful())
                    result.postValue(response.body());
            }

            @Override
            public void onFailure(Call<MyRequestsResponse> call, Throwable t) {
                Log.d("error", t.toString());

            }
        });
        return result;
    }

    /**
     * Loads a request's offers sorted by sortBy and sortType, both forwarded as given.
     */
    public MutableLiveData<OfferResponse> getRequestsOffers(int requestId, String sortBy, String sortType) {
        MutableLiveData<OfferResponse> result = new MutableLiveData<>();
        requestDetailsService.getRequestOffers(requestId, sortBy, sortType).enqueue(new Callback<OfferResponse>() {
            @Override
            public void onResponse(Call<OfferResponse> call, Response<OfferResponse> response) {
                if (response.isSuccessful())
                    result.postValue(response.body());

            }

            @Override
            public void onFailure(Call<OfferResponse> call, Throwable t) {
                Log.d("error", t.toString());

            }
        });
        return result;
    }

    /**
     * Full filter version. The nine arguments are forwarded positionally in the same order, so
     * swapping priceMax and priceMin here would swap them in the request.
     */
    public MutableLiveData<OfferResponse> getRequestsOffers(int requestId, String sortBy, String sortType, String priceMax, String priceMin, List<Integer> parts, List<String> cond, List<Integer> cities, String rating) {
        MutableLiveData<OfferResponse> result = new MutableLiveData<>();
        requestDetailsService.getRequestOffers(requestId, sortBy, sortType, priceMax, priceMin, parts, cond, cities, rating).enqueue(new Callback<OfferResponse>() {
            @Override
            public void onResponse(Call<OfferResponse> call, Response<OfferResponse> response) {
                if (response.isSuccessful())
                    result.postValue(response.body());

            }

            @Override
            public void onFailure(Call<OfferResponse> call, Throwable t) {
                Log.d("error", t.toString());

            }
        });
        return result;
    }

    /**
     * Loads the list of cancellation reasons, presumably so one can be passed as the reason text
     * to cancelRequest.
     */
    public MutableLiveData<ReasonResponse> getReasonsList() {
        MutableLiveData<ReasonResponse> result = new MutableLiveData<>();
        reasonsService.getReasonsList().enqueue(new Callback<ReasonResponse>() {
            @Override
            public void onResponse(Call<ReasonResponse> call, Response<ReasonResponse> response) {
                if (response.isSuccessful())
                    result.postValue(response.body());
            }

            @Override
            public void onFailure(Call<ReasonResponse> call, Throwable t) {
                Log.d("error", t.toString());

            }
        });
        return result;
    }

    /**
     * Cancels a request with a reason string; the reply is posted on success and failures are only
     * logged.
     */
    public MutableLiveData<CancelResult> cancelRequest(String requestId, String reason) {
        MutableLiveData<CancelResult> result = new MutableLiveData<>();
        cancelRequest.cancelRequest(requestId, reason).enqueue(new Callback<CancelResult>() {
            @Override
            public void onResponse(Call<CancelResult> call, Response<CancelResult> response) {
                if (response.isSuccessful())
                    result.postValue(response.body());
            }

            @Override
            public void onFailure(Call<CancelResult> call, Throwable t) {
                Log.d("error", t.toString());

            }
        });
        return result;
    }

    /**
     * Despite the method name, this calls getOffersDetails for one offer id and returns
     * OfferDetailsResponse.
     */
    public MutableLiveData<OfferDetailsResponse> getOffersList(int offerId) {
        MutableLiveData<OfferDetailsResponse> result = new MutableLiveData<>();
        offerDetailsService.getOffersDetails(offerId).enqueue(new Callback<OfferDetailsResponse>() {
            @Override
            public void onResponse(Call<OfferDetailsResponse> call, Response<OfferDetailsResponse> response) {
                if (response.isSuccessful())
                    result.postValue(response.body());

            }

            @Override
            public void onFailure(Call<OfferDetailsResponse> call, Throwable t) {
                Log.d("error", t.toString());

            }
        });
        return result;
    }

    /**
     * Rates an offer with three int scores (quality, accuracy, speed) and a description, which
     * selects the five-argument writeReview overload.
     */
    public MutableLiveData<WriteReviewResult> writeReview(int offerId, int quality,
                                                          int accuracy, int speed, String description) {
        MutableLiveData<WriteReviewResult> completed = new MutableLiveData<>();

        writeReviewService.writeReview(offerId, quality, accuracy, speed, description)
                .enqueue(new Callback<WriteReviewResult>() {
                    @Override
                    public void onResponse(Call<WriteReviewResult> call, Response<WriteReviewResult> response) {
                        if (response.isSuccessful()) {
                            completed.postValue(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<WriteReviewResult> call, Throwable t) {
                        Log.d("error", t.toString());
                    }
                });
        return completed;
    }

    /**
     * Rates a supplier with one int rate and a description through the three-argument writeReview
     * overload.
     */
    public MutableLiveData<WriteReviewResult> writeReviewSupplier(int supplierId,
                                                                  int rate, String description) {
        MutableLiveData<WriteReviewResult> completed = new MutableLiveData<>();

        writeReviewService.writeReview(supplierId, rate, description).enqueue(new Callback<WriteReviewResult>() {
            @Override
            public void onResponse(Call<WriteReviewResult> call, Response<WriteReviewResult> response) {
                if (response.isSuccessful())
                    completed.postValue(response.body());
            }

            @Override
            public void onFailure(Call<WriteReviewResult> call, Throwable t) {
                Log.d("error", t.toString());

            }
        });
        return completed;
    }

    /**
     * Accepts every part of an offer in one call, posting AcceptOfferResult on success.
     */
    public MutableLiveData<AcceptOfferResult> acceptAllOffers(int offerId) {
        MutableLiveData<AcceptOfferResult> completed = new MutableLiveData<>();

        acceptOfferService.acceptAllOffers(offerId).enqueue(new Callback<AcceptOfferResult>() {
            @Override
            public void onResponse(Call<AcceptOfferResult> call, Response<AcceptOfferResult> response) {
                if (response.isSuccessful())
                    completed.postValue(response.body());
            }

            @Override
            public void onFailure(Call<AcceptOfferResult> call, Throwable t) {
                Log.d("error", t.toString());
            }
        });
        return completed;
    }

    /**
     * Accepts a single part of an offer, sending the part id and a condition string along with the
     * offer id.
     */
    public MutableLiveData<AcceptOfferResult> acceptOffer(int offerId, int partId, String condition) {
        MutableLiveData<AcceptOfferResult> completed = new MutableLiveData<>();

        acceptOfferService.acceptOffer(offerId, partId, condition).enqueue(new Callback<AcceptOfferResult>() {
            @Override
            public void onResponse(Call<AcceptOfferResult> call, Response<AcceptOfferResult> response) {
                if (response.isSuccessful())
                    completed.postValue(response.body());
            }

            @Override
            public void onFailure(Call<AcceptOfferResult> call, Throwable t) {
                Log.d("error", t.toString());

            }
        });
        return completed;
    }

    /**
     * Rejects an offer; the reply reuses AcceptOfferResult, so observers read the accept and
     * reject outcomes through the same type.
     */
    public MutableLiveData<AcceptOfferResult> rejectOffer(int offerId) {
        MutableLiveData<AcceptOfferResult> completed = new MutableLiveData<>();

        acceptOfferService.rejectOffer(offerId).enqueue(new Callback<AcceptOfferResult>() {
            @Override
            public void onResponse(Call<AcceptOfferResult> call, Response<AcceptOfferResult> response) {
                if (response.isSuccessful())
                    completed.postValue(response.body());
            }

            @Override
            public void onFailure(Call<AcceptOfferResult> call, Throwable t) {
                Log.d("error", t.toString());

            }
        });
        return completed;
    }

    /**
     * Sends a clarification message with an optional image. purchasePoved selects the id key and
     * the endpoint, and img selects multipart or plain. Four paths in all, each posting the reply
     * on success and only logging failures. message must be non-null on the image paths because
     * equals is called on it there.
     */
    public MutableLiveData<ClarifyResponse> commentClarification(int offerId, String message, File img, int purchasePoved) {
        MutableLiveData<ClarifyResponse> completed = new MutableLiveData<>();
        // Any value other than 1 takes the per-part path keyed by offer_part_id; exactly 1 takes
        // the path keyed by offer_id.
        if (purchasePoved != 1) {
            if (img != null) {
                Map<String, RequestBody> map = new HashMap<>();
                RequestBody offer_part_id = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(offerId));
                // msg is always built, but it is added to the map only when message is non-empty.
                RequestBody msg = RequestBody.create(MediaType.parse("text/plain"), message);

                if (purchasePoved != 1)
                    map.put("offer_part_id", offer_part_id);
                // An empty message is left out entirely. For example, with an image and message
                // "", the map holds only offer_part_id and the request carries the image alone.
                if (!message.equals("")) {
                    map.put("message", msg);
                }
                // The file part is named "image" here, not "picture" as in the part upload
                // methods, and it is also given the file name ".png".
                final MultipartBody.Part fileToUpload = MultipartBody.Part.createFormData("image", ".png",
                        RequestBody.create(MediaType.parse("multipart/form-data"), img));

                clarifyService.clarifyOffer(map, fileToUpload).enqueue(new Callback<ClarifyResponse>() {
                    @Override
                    public void onResponse(Call<ClarifyResponse> call, Response<ClarifyResponse> response) {
                        if (response.isSuccessful()) {
                            completed.postValue(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<ClarifyResponse> call, Throwable t) {
                        Log.d("error", t.toString());

                    }
                });
            } else {
                // With no image, the plain two-argument clarifyOffer sends the id and message
                // directly.
                clarifyService.clarifyOffer(offerId, message).enqueue(new Callback<ClarifyResponse>() {
                    @Override
                    public void onResponse(Call<ClarifyResponse> call, Response<ClarifyResponse> response) {
                        if (response.isSuccessful())
                            completed.postValue(response.body());
                    }

                    @Override
                    public void onFailure(Call<ClarifyResponse> call, Throwable t) {
                        Log.d("error", t.toString());

                    }
                });
            }
        } else {
            // purchasePoved == 1 path: with an image it builds the same multipart shape but keys
            // the id as offer_id.
            if (img != null) {
                Map<String, RequestBody> map = new HashMap<>();
                RequestBody offer_id = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(offerId));
                RequestBody msg = RequestBody.create(MediaType.parse("text/plain"), message);
                map.put("offer_id", offer_id);
                if (!message.equals(""))
                    map.put("message", msg);
                final MultipartBody.Part fileToUpload = MultipartBody.Part.createFormData("image", ".png",
                        RequestBody.create(MediaType.parse("multipart/form-data"), img));

                // The multipart call goes to the same clarifyOffer(map, file) endpoint as the
                // other branch; only the map key distinguishes the two cases.
                clarifyService.clarifyOffer(map, fileToUpload).enqueue(new Callback<ClarifyResponse>() {
                    @Override
                    public void onResponse(Call<ClarifyResponse> call, Response<ClarifyResponse> response) {
                        if (response.isSuccessful())
                            completed.postValue(response.body());
                    }

                    @Override
                    public void onFailure(Call<ClarifyResponse> call, Throwable t) {
                        Log.d("error", t.toString());
                    }
                });
            } else {
                // With no image in this branch, clarifyOfferMarket is used. For example,
                // purchasePoved = 1 and img = null reach this call.
                clarifyService.clarifyOfferMarket(offerId, message).enqueue(new Callback<ClarifyResponse>() {
                    @Override
                    public void onResponse(Call<ClarifyResponse> call, Response<ClarifyResponse> response) {
                        if (response.isSuccessful())
                            completed.postValue(response.body());
                    }

                    @Override
                    public void onFailure(Call<ClarifyResponse> call, Throwable t) {
                        Log.d("error", t.toString());
                    }
                });
            }
        }

        return completed;
    }

    /**
     * Reads the clarification messages for an offer. It pairs with the per-part send path, while
     * getClarificationMsgMarket pairs with the market path.
     */
    public MutableLiveData<MessegsListResponse> getClarificationMsg(int offerId) {
        MutableLiveData<MessegsListResponse> result = new MutableLiveData<>();

        clarifyService.getClarifyMsg(offerId).enqueue(new Callback<MessegsListResponse>() {
            @Override
            public void onResponse(Call<MessegsListResponse> call, Response<MessegsListResponse> response) {
                if (response.isSuccessful())
                    result.postValue(response.body());
            }

            @Override
            public void onFailure(Call<MessegsListResponse> call, Throwable t) {
                Log.d("error", t.toString());

            }
        });
        return result;
    }

    /**
     * Market-side message list, reading getClarifyMsgMarket for the same int offer id.
     */
    public MutableLiveData<MessegsListResponse> getClarificationMsgMarket(int offerId) {
        MutableLiveData<MessegsListResponse> result = new MutableLiveData<>();

        clarifyService.getClarifyMsgMarket(offerId).enqueue(new Callback<MessegsListResponse>() {
            @Override
            public void onResponse(Call<MessegsListResponse> call, Response<MessegsListResponse> response) {
                if (response.isSuccessful())
                    result.postValue(response.body());
            }

            @Override
            public void onFailure(Call<MessegsListResponse> call, Throwable t) {
                Log.d("error", t.toString());
            }
        });
        return result;
    }

    /**
     * Fetches reviews for an offer whose id is given as a String; the holder is named status but
     * carries ReviewsResponse.
     */
    public MutableLiveData<ReviewsResponse> getOffersReviews(String offerId) {
        MutableLiveData<ReviewsResponse> status = new MutableLiveData<>();

        reviewsService.getOfferReviews(offerId).enqueue(new Callback<ReviewsResponse>() {
            @Override
            public void onResponse(Call<ReviewsResponse> call, Response<ReviewsResponse> response) {
                if (response.isSuccessful())
                    status.postValue(response.body());
            }

            @Override
            public void onFailure(Call<ReviewsResponse> call, Throwable t) {
                Log.d("error", t.toString());

            }
        });
        return status;
    }

    /**
     * Reads the stored value under the key "token_key" on every call. It does not use the token
     * LiveData field.
     */
    public String getToken() {
        return prefModel.getDataFromShared("token_key");
    }

    /**
     * Loads one page of the general supplier list, setting the body on success.
     */
    public MutableLiveData<SuppliersListResponse> getSuppliersList(int page) {
        MutableLiveData<SuppliersListResponse> result = new MutableLiveData<>();
        suppliersListService.getSuppliersList(page).enqueue(new Callback<SuppliersListResponse>() {
            @Override
            public void onResponse(Call<SuppliersListResponse> call, Response<SuppliersListResponse> response) {
                if (response.isSuccessful())
                    result.setValue(response.body());
            }

            @Override
            public void onFailure(Call<SuppliersListResponse> call, Throwable t) {
                Log.d("error", t.toString());
            }
        });
        return result;
    }

    /**
     * Filters suppliers by city ids, a country id string, a rating string and make ids. No page
     * number is sent, so this returns whatever single result the endpoint gives.
     */
    public MutableLiveData<SuppliersListResponse> getFilteredSuppliers(
            List<Integer> citiesIds, String countryID,
            String rating, ArrayList<String> makesIDs) {
        MutableLiveData<SuppliersListResponse> result = new MutableLiveData<>();
        suppliersListService.getFilteredSuppliersList(citiesIds, countryID, rating, makesIDs).enqueue(new Callback<SuppliersListResponse>() {
            @Override
            public void onResponse(Call<SuppliersListResponse> call, Response<SuppliersListResponse> response) {
                if (response.isSuccessful())
                    result.setValue(response.body());
            }

            @Override
            public void onFailure(Call<SuppliersListResponse> call, Throwable t) {
                Log.d("error", t.toString());
            }
        });
        return result;
    }

    /**
     * Sorted supplier list for one page; sort_by is forwarded unchanged.
     */
    public MutableLiveData<SuppliersListResponse> getSortedSuppliers(int page, String sort_by) {
        MutableLiveData<SuppliersListResponse> result = new MutableLiveData<>();
        suppliersListService.getSortedSuppliersList(page, sort_by).enqueue(new Callback<SuppliersListResponse>() {
            @Override
            public void onResponse(Call<SuppliersListResponse> call, Response<SuppliersListResponse> response) {
                if (response.isSuccessful())
                    result.setValue(response.body());
            }

            @Override
            public void onFailure(Call<SuppliersListResponse> call, Throwable t) {
                Log.d("error", t.toString());
            }
        });
        return result;
    }

    /**
     * Loads a supplier profile by slug-style name, posting the body on success.
     */
    public MutableLiveData<SupplierDetailsResponse> getSupplierDetails(String supplierSlugName) {
        MutableLiveData<SupplierDetailsResponse> result = new MutableLiveData<>();
        supplerDetailsInterface.getSupplierProfile(supplierSlugName).enqueue(new Callback<SupplierDetailsResponse>() {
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
     * Adds the given supplier id to favourites; failures are only logged.
     */
    public MutableLiveData<AddFavouriteResponse> favoriteBuyer(String supplierId) {
        MutableLiveData<AddFavouriteResponse> result = new MutableLiveData<>();
        addFavouriteInterface.favoriteBuyer(supplierId).enqueue(new Callback<AddFavouriteResponse>() {
            @Override
            public void onResponse(Call<AddFavouriteResponse> call, Response<AddFavouriteResponse> response) {
                if (response.isSuccessful())
                    result.postValue(response.body());
            }

            @Override
            public void onFailure(Call<AddFavouriteResponse> call, Throwable t) {
                Log.d("error", t.toString());
            }
        });
        return result;
    }

    /**
     * Removes the supplier from favourites, mirroring favoriteBuyer but with its own response
     * type.
     */
    public MutableLiveData<RemoveFavouriteResponse> unfavoriteBuyer(String supplierId) {
        MutableLiveData<RemoveFavouriteResponse> result = new MutableLiveData<>();
        removeFavouriteInterface.unfavoriteBuyer(supplierId).enqueue(new Callback<RemoveFavouriteResponse>() {
            @Override
            public void onResponse(Call<RemoveFavouriteResponse> call, Response<RemoveFavouriteResponse> response) {
                if (response.isSuccessful())
                    result.postValue(response.body());
            }

            @Override
            public void onFailure(Call<RemoveFavouriteResponse> call, Throwable t) {
                Log.d("error", t.toString());
            }
        });
        return result;
    }

    /**
     * Loads the tips list without sorting.
     */
    public MutableLiveData<TipsListResponse> getTipsList() {
        MutableLiveData<TipsListResponse> result = new MutableLiveData<>();
        tipsListInterface.getTipsList().enqueue(new Callback<TipsListResponse>() {
            @Override
            public void onResponse(Call<TipsListResponse> call, Response<TipsListResponse> response) {
                if (response.isSuccessful())
                    result.postValue(response.body());
            }

            @Override
            public void onFailure(Call<TipsListResponse> call, Throwable t) {
                Log.d("error", t.toString());
            }
        });
        return result;
    }

    /**
     * Loads the tips list sorted by the given sort_by string.
     */
    public MutableLiveData<TipsListResponse> getSortedTipsList(String sort_by) {
        MutableLiveData<TipsListResponse> result = new MutableLiveData<>();
        tipsListInterface.getSortedTipsList(sort_by).enqueue(new Callback<TipsListResponse>() {
            @Override
            public void onResponse(Call<TipsListResponse> call, Response<TipsListResponse> response) {
                if (response.isSuccessful())
                    result.postValue(response.body());
            }

            @Override
            public void onFailure(Call<TipsListResponse> call, Throwable t) {
                Log.d("error", t.toString());
            }
        });
        return result;
    }

    /**
     * Fetches one tip's details by its String id.
     */
    public MutableLiveData<TipsDetailsResponse> getTipsDetails(String tipsId) {
        MutableLiveData<TipsDetailsResponse> result = new MutableLiveData<>();
        tipsListDetailsInterface.getTipsInfo(tipsId).enqueue(new Callback<TipsDetailsResponse>() {
            @Override
            public void onResponse(Call<TipsDetailsResponse> call, Response<TipsDetailsResponse> response) {
                if (response.isSuccessful())
                    result.postValue(response.body());
            }

            @Override
            public void onFailure(Call<TipsDetailsResponse> call, Throwable t) {
                Log.d("error", t.toString());
            }
        });
        return result;
    }

    /**
     * Loads one page of the wishlist through wishlistInterface.
     */
    public MutableLiveData<WishlistResponse> getWishlist(int page) {
        MutableLiveData<WishlistResponse> result = new MutableLiveData<>();
        wishlistInterface.getWishList(page).enqueue(new Callback<WishlistResponse>() {
            @Override
            public void onResponse(Call<WishlistResponse> call, Response<WishlistResponse> response) {
                if (response.isSuccessful())
                    result.postValue(response.body());
            }

            @Override
            public void onFailure(Call<WishlistResponse> call, Throwable t) {
                Log.d("error", t.toString());
            }
        });
        return result;
    }

    /**
     * Despite the get prefix, this adds the int id to the wishlist and returns
     * AddWishlistResponse.
     */
    public MutableLiveData<AddWishlistResponse> getAddWishlist(int id) {
        MutableLiveData<AddWishlistResponse> result = new MutableLiveData<>();
        addWishlistInterface.addWishlist(id).enqueue(new Callback<AddWishlistResponse>() {
            @Override
            public void onResponse(Call<AddWishlistResponse> call, Response<AddWishlistResponse> response) {
                if (response.isSuccessful())
                    result.postValue(response.body());
            }

            @Override
            public void onFailure(Call<AddWishlistResponse> call, Throwable t) {
                Log.d("error", t.toString());
            }
        });
        return result;
    }

    /**
     * Removes a wishlist entry by String id; the holder is typed AddWishlistResponse because that
     * is what removeWishlist replies with.
     */
    public MutableLiveData<AddWishlistResponse> getRemoveWishlist(String id) {
        MutableLiveData<AddWishlistResponse> result = new MutableLiveData<>();
        removeWishlistInterface.removeWishlist(id).enqueue(new Callback<AddWishlistResponse>() {
            @Override
            public void onResponse(Call<AddWishlistResponse> call, Response<AddWishlistResponse> response) {
                if (response.isSuccessful())
                    result.postValue(response.body());
            }

            @Override
            public void onFailure(Call<AddWishlistResponse> call, Throwable t) {
                Log.d("error", t.toString());
            }
        });
        return result;
    }

    /**
     * Fetches the buyer's existing review for an offer id, for editing.
     */
    public MutableLiveData<EditReviewResponse> getBuyerOfferReview(int id) {
        MutableLiveData<EditReviewResponse> result = new MutableLiveData<>();
        editReviewInterface.getBuyerOfferReview(id).enqueue(new Callback<EditReviewResponse>() {
            @Override
            public void onResponse(Call<EditReviewResponse> call, Response<EditReviewResponse> response) {
                if (response.isSuccessful())
                    result.postValue(response.body());
            }

            @Override
            public void onFailure(Call<EditReviewResponse> call, Throwable t) {
                Log.d("error", t.toString());
            }
        });
        return result;
    }

    /**
     * Loads the home category list, posting the body on success.
     */
    public MutableLiveData<HomeListCategoryResponse> getListCategory() {
        MutableLiveData<HomeListCategoryResponse> listCategoryResponse = new MutableLiveData<>();
        homeListCategoryService.ListCategory().enqueue(new Callback<HomeListCategoryResponse>() {
            @Override
            public void onResponse(Call<HomeListCategoryResponse> call, Response<HomeListCategoryResponse> response) {
                if (response.isSuccessful())
                    listCategoryResponse.postValue(response.body());
            }

            @Override
            public void onFailure(Call<HomeListCategoryResponse> call, Throwable t) {
                Log.d("error", t.toString());
            }
        });
        return listCategoryResponse;
    }

    /**
     * Posts the logout reply on success. This method does not change prefModel, so any stored
     * token remains until other code removes it.
     */
    public MutableLiveData<LogoutResponse> logout() {
        MutableLiveData<LogoutResponse> logoutResponse = new MutableLiveData<>();
        logoutService.logout("").enqueue(new Callback<LogoutResponse>() {
            @Override
            public void onResponse(Call<LogoutResponse> call, Response<LogoutResponse> response) {
                if (response.isSuccessful()) {
                    logoutResponse.postValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<LogoutResponse> call, Throwable t) {
                Log.d("error", t.toString());
            }
        });
        return logoutResponse;
    }

    /**
     * Updates the profile. With an avatar file it sends multipart text fields plus the image;
     * otherwise it sends the UserModel as is. Success publishes the reply and failures are only
     * logged.
     */
    public MutableLiveData<EditProfileResponse> editProfile(UserModel model) {
        MutableLiveData<EditProfileResponse> editProfileResponse = new MutableLiveData<>();
        if (model.getAvatar() != null) {
            Map<String, RequestBody> map = new HashMap<>();

            // As in editPartItem, String.valueOf turns a null getter result into the text "null",
            // and that text is sent as the field's value.
            RequestBody name = RequestBody.create(MediaType.parse("text/plain"),
                    String.valueOf(model.getName()));
            RequestBody email = RequestBody.create(MediaType.parse("text/plain"),
                    String.valueOf(model.getEmail()));
            RequestBody country_id = RequestBody.create(MediaType.parse("text/plain"),
                    String.valueOf(model.getCountryID()));
            RequestBody city_id = RequestBody.create(MediaType.parse("text/plain"),
                    String.valueOf(model.getCity_id()));
            RequestBody phone = RequestBody.create(MediaType.parse("text/plain"),
                    String.valueOf(model.getPhone()));

            RequestBody country_code = RequestBody.create(MediaType.parse("text/plain"),
                    String.valueOf(model.getCountry_code()));
            // These six keys are the only text fields in the multipart form; fields of UserModel
            // not listed here are not sent on this path.
            map.put("name", name);
            map.put("email", email);
            map.put("country_id", country_id);
            map.put("city_id", city_id);
            map.put("phone", phone);
            map.put("country_code", country_code);
            // The avatar file part is named "avatar", with the file name ".png".
            final MultipartBody.Part fileToUpload = MultipartBody.Part.createFormData("avatar", ".png",
                    RequestBody.create(MediaType.parse("multipart/form-data"), model.getAvatar()));
            editProfileService.editProfile(map, fileToUpload).enqueue(new Callback<EditProfileResponse>() {
                @Override
                public void onResponse(Call<EditProfileResponse> call, Response<EditProfileResponse> response) {
                    if (response.isSuccessful()) {
                        editProfileResponse.postValue(response.body());
                    }
                }

                @Override
                public void onFailure(Call<EditProfileResponse> call, Throwable t) {
                    Log.d("error", t.toString());

                }
            });
        } else {
            // The no-avatar path publishes with setValue while the avatar path uses postValue. The
            // setValue path relies on the callback arriving on the main thread.
            editProfileService.editProfileWithoutPhoto(model).enqueue(new Callback<EditProfileResponse>() {
                @Override
                public void onResponse(Call<EditProfileResponse> call, Response<EditProfileResponse> response) {
                    if (response.isSuccessful()) {
                        editProfileResponse.setValue(response.body());
                    }
                }

                @Override
                public void onFailure(Call<EditProfileResponse> call, Throwable t) {
                    Log.d("error", t.toString());
                }
            });
        }
        return editProfileResponse;
    }


    /**
     * Loads the profile, publishing only when the body is non-null. Failures are only logged.
     */
    public MutableLiveData<ProfileResponse> getProfile() {
        MutableLiveData<ProfileResponse> profileResponse = new MutableLiveData<>();
        profileService.getProfile().enqueue(new Callback<ProfileResponse>() {
            @Override
            public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {
                // Retrofit leaves body null for non-2xx replies, so this check drops error
                // statuses much as isSuccessful does. It also drops an empty success body.
                if (response.body() != null)
                    profileResponse.setValue(response.body());
            }

            @Override
            public void onFailure(Call<ProfileResponse> call, Throwable t) {
                Log.d("error", t.toString());
            }
        });
        return profileResponse;
    }

    /**
     * Sends the given String to changeLocale and publishes the reply only when its body is
     * non-null.
     */
    public MutableLiveData<ChangeLocaleResponse> changLocale(String body) {
        MutableLiveData<ChangeLocaleResponse> changeResponse = new MutableLiveData<>();
        profileService.changeLocale(body).enqueue(new Callback<ChangeLocaleResponse>() {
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
     * Searches all suppliers by keyword, setting the result on success.
     */
    public MutableLiveData<SuppliersListResponse> getSearchSuppliers(String keyword) {
        MutableLiveData<SuppliersListResponse> result = new MutableLiveData<>();
        searchSuppliersService.getSearchSuppliers(keyword).enqueue(new Callback<SuppliersListResponse>() {
            @Override
            public void onResponse(Call<SuppliersListResponse> call, Response<SuppliersListResponse> response) {
                if (response.isSuccessful())
                    result.setValue(response.body());
            }

            @Override
            public void onFailure(Call<SuppliersListResponse> call, Throwable t) {
                Log.d("error", t.toString());
            }
        });
        return result;
    }

    /**
     * Searches suppliers within one request by keyword through searchSuppliersService. Its reply
     * type is SuppliersListResponse, unlike searchOnSuppliers, which returns
     * AvailableSuppliersResponse.
     */
    public MutableLiveData<SuppliersListResponse> getSearchAvailableSupplier(String requestId, String keyword) {
        MutableLiveData<SuppliersListResponse> result = new MutableLiveData<>();
        searchSuppliersService.getSearchAvailableSuppliers(requestId, keyword).enqueue(new Callback<SuppliersListResponse>() {
            @Override
            public void onResponse(Call<SuppliersListResponse> call, Response<SuppliersListResponse> response) {
                if (response.isSuccessful())
                    result.setValue(response.body());
            }

            @Override
            public void onFailure(Call<SuppliersListResponse> call, Throwable t) {
                Log.d("error", t.toString());
            }
        });
        return result;
    }  public MutableLiveData<SuppliersListResponse> getSearchAvailableSupplierAsGuest(String requestId, String keyword, String getGuestID) {
        // Guest form of the per-request supplier search, forwarding requestId, keyword and the
        // guest id in that order.
        MutableLiveData<SuppliersListResponse> result = new MutableLiveData<>();
        searchSuppliersService.getSearchAvailableSuppliersAsGuest(requestId, keyword, getGuestID).enqueue(new Callback<SuppliersListResponse>() {
            @Override
            public void onResponse(Call<SuppliersListResponse> call, Response<SuppliersListResponse> response) {
                if (response.isSuccessful())
                    result.setValue(response.body());
            }

            @Override
            public void onFailure(Call<SuppliersListResponse> call, Throwable t) {
                Log.d("error", t.toString());
            }
        });
        return result;
    }

    /**
     * Loads one page of active supplier requests, passing the page, a map of extra query values
     * and a type string unchanged.
     */
    public MutableLiveData<ActiveSupplierRequestsResponse> getActiveSupplierRequests
            (int currentPage, Map<String, Object> map, String type) {
        MutableLiveData<ActiveSupplierRequestsResponse> result = new MutableLiveData<>();
        activeSupplierRequestsService.getActiveSupplierRequests(currentPage, map, type).enqueue(new Callback<ActiveSupplierRequestsResponse>() {
            @Override
            public void onResponse(Call<ActiveSupplierRequestsResponse> call, Response<ActiveSupplierRequestsResponse> response) {
                if (response.isSuccessful()) {
                    result.postValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<ActiveSupplierRequestsResponse> call, Throwable t) {
                Log.d("error", t.toString());
            }
        });
        return result;
    }

    /**
     * Accepted-request page, with the same argument shape and outcomes as the active list.
     */
    public MutableLiveData<ActiveSupplierRequestsResponse> getAcceptedSupplierRequests
            (int currentPage, Map<String, Object> map, String type) {
        MutableLiveData<ActiveSupplierRequestsResponse> result = new MutableLiveData<>();
        activeSupplierRequestsService.getAcceptedSupplierRequests(currentPage, map, type).enqueue(new Callback<ActiveSupplierRequestsResponse>() {
            @Override
            public void onResponse(Call<ActiveSupplierRequestsResponse> call, Response<ActiveSupplierRequestsResponse> response) {
                if (response.isSuccessful()) {
                    result.postValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<ActiveSupplierRequestsResponse> call, Throwable t) {
                Log.d("error", t.toString());
            }
        });
        return result;
    }

    /**
     * Cancelled-request page, with the same arguments and reply type as the other two supplier
     * lists.
     */
    public MutableLiveData<ActiveSupplierRequestsResponse> getCancelledSupplierRequests
            (int currentPage, Map<String, Object> map, String type) {
        MutableLiveData<ActiveSupplierRequestsResponse> result = new MutableLiveData<>();
        activeSupplierRequestsService.getCancelledSupplierRequests(currentPage, map, type).enqueue(
                new Callback<ActiveSupplierRequestsResponse>() {
                    @Override
                    public void onResponse(Call<ActiveSupplierRequestsResponse> call, Response<ActiveSupplierRequestsResponse> response) {
                        if (response.isSuccessful()) {
                            result.postValue(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<ActiveSupplierRequestsResponse> call, Throwable t) {
                        Log.d("error", t.toString());
                    }
                });
        return result;
    }

    /**
     * Fetches a request for editing. There is no isSuccessful check, so any reply is posted.
     */
    public MutableLiveData<EditRequestResponse> editRequests(int requestID) {
        MutableLiveData<EditRequestResponse> result = new MutableLiveData<>();
        editRequestService.editRequest(requestID).enqueue(
                new Callback<EditRequestResponse>() {
                    @Override
                    public void onResponse(Call<EditRequestResponse> call, Response<EditRequestResponse> response) {
                        // For a non-2xx status response.body() is null, so observers receive null
                        // both for an error reply and for an empty success.
                        result.postValue(response.body());
                    }

                    @Override
                    public void onFailure(Call<EditRequestResponse> call, Throwable t) {
                        Log.d("error", t.toString());
                    }
                });
        return result;
    }

    /**
     * Sends the UpdateRequestModel and posts whatever body comes back, null for error statuses,
     * since there is no status check.
     */
    public MutableLiveData<UpdateRequestResult> updateRequests(UpdateRequestModel model) {
        MutableLiveData<UpdateRequestResult> result = new MutableLiveData<>();
        editRequestService.updateRequest(model).enqueue(
                new Callback<UpdateRequestResult>() {
                    @Override
                    public void onResponse(Call<UpdateRequestResult> call, Response<UpdateRequestResult> response) {
                        result.postValue(response.body());
                    }

                    @Override
                    public void onFailure(Call<UpdateRequestResult> call, Throwable t) {
                        Log.d("error", t.toString());
                    }
                });
        return result;
    }

    /**
     * Loads the filter options for one request's offers, posting the body on success.
     */
    public MutableLiveData<FilterResponse> getFilterData(String requestId) {
        MutableLiveData<FilterResponse> result = new MutableLiveData<>();
        filterService.getFilterOffersData(requestId).enqueue(new Callback<FilterResponse>() {
            @Override
            public void onResponse(Call<FilterResponse> call, Response<FilterResponse> response) {
                if (response.isSuccessful()) {
                    result.postValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<FilterResponse> call, Throwable t) {
                Log.d("error", t.toString());
            }
        });
        return result;
    }

    /**
     * Loads the supplier-list filter options with no arguments.
     */
    public MutableLiveData<FilterResponse> getSupplierFilter() {
        MutableLiveData<FilterResponse> result = new MutableLiveData<>();
        filterService.getSuppliersFiltered().enqueue(new Callback<FilterResponse>() {
            @Override
            public void onResponse(Call<FilterResponse> call, Response<FilterResponse> response) {
                if (response.isSuccessful()) {
                    result.postValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<FilterResponse> call, Throwable t) {
                Log.d("error", t.toString());
            }
        });
        return result;
    }

    /**
     * Loads one page of notifications for the int user value passed in.
     */
    public MutableLiveData<NotificationResponse> getNotificationCenter(int user, int page) {
        MutableLiveData<NotificationResponse> result = new MutableLiveData<>();
        notificationService.getNotificationsList(user, page).enqueue(new Callback<NotificationResponse>() {
            @Override
            public void onResponse(Call<NotificationResponse> call, Response<NotificationResponse> response) {
                if (response.isSuccessful()) {
                    result.postValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<NotificationResponse> call, Throwable t) {
                Log.d("error", t.toString());
            }
        });
        return result;
    }

    /**
     * The fully qualified name is needed because FilterResponse is already imported from the
     * filterOffer package; this one comes from the supplier package.
     */
    public MutableLiveData<com.dravedor.EziParts.model.SupplierHome.SupplierRequests.FilterResponse> getRequestsFilterList() {
        MutableLiveData<com.dravedor.EziParts.model.SupplierHome.SupplierRequests.FilterResponse> result = new MutableLiveData<>();
        filterService.requestsFilterList().enqueue(new Callback<com.dravedor.EziParts.model.SupplierHome.SupplierRequests.FilterResponse>() {
            @Override
            public void onResponse(Call<com.dravedor.EziParts.model.SupplierHome.SupplierRequests.FilterResponse> call,
                                   Response<com.dravedor.EziParts.model.SupplierHome.SupplierRequests.FilterResponse> response) {
                if (response.isSuccessful()) {
                    result.postValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<com.dravedor.EziParts.model.SupplierHome.SupplierRequests.FilterResponse> call, Throwable t) {
                Log.d("error", t.toString());
            }
        });
        return result;
    }

    /**
     * Stores the type under the key "type" through saveTokenToShared, the same helper name used
     * for tokens.
     */
    public void setTypeToSharedPref(String type) {
        prefModel.saveTokenToShared("type", type);
    }

    /**
     * Delegates directly to prefModel.saveDataAsGuest with the given key and value.
     */
    public void saveDataAsGuest(String key, String value) {
        prefModel.saveDataAsGuest(key, value);
    }

    /**
     * Reads any stored value by key; getToken is the same read fixed to "token_key".
     */
    public String getDataFromShared(String key) {
        return prefModel.getDataFromShared(key);
    }

    /**
     * Fetches the notification count. Unlike most methods here, a failure posts null, so observers
     * always get some value once the call ends.
     */
    public MutableLiveData<NotificationNumberResponse> getNotificationNumber(int user) {
        MutableLiveData<NotificationNumberResponse> notificationResponse = new MutableLiveData<>();
        notificationService.getNotificationsNumber(user).enqueue(new Callback<NotificationNumberResponse>() {
            @Override
            public void onResponse(Call<NotificationNumberResponse> call, Response<NotificationNumberResponse> response) {
                // This guard does not filter error statuses; a non-2xx reply has a null body, so
                // observers receive null for it too.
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
     * Loads the about-page content, posting body() for any reply, which is null when the status is
     * not 2xx.
     */
    public MutableLiveData<AboutEziPartsResponse> getAboutUs() {
        MutableLiveData<AboutEziPartsResponse> aboutEziPartsResponse = new MutableLiveData<>();
        aboutEziPartsService.getAboutUs().enqueue(new Callback<AboutEziPartsResponse>() {
            @Override
            public void onResponse(Call<AboutEziPartsResponse> call, Response<AboutEziPartsResponse> response) {
                if (response != null) {
                    aboutEziPartsResponse.postValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<AboutEziPartsResponse> call, Throwable t) {
                Log.d("error", t.toString());
            }
        });
        return aboutEziPartsResponse;
    }

    /**
     * Loads contact information with the same unconditional post of body() as getAboutUs.
     */
    public MutableLiveData<ContactUsResponse> getContactUs() {
        MutableLiveData<ContactUsResponse> contactUsResponse = new MutableLiveData<>();
        contactUsService.getContactUs().enqueue(new Callback<ContactUsResponse>() {
            @Override
            public void onResponse(Call<ContactUsResponse> call, Response<ContactUsResponse> response) {
                if (response != null) {
                    contactUsResponse.postValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<ContactUsResponse> call, Throwable t) {
                Log.d("error", t.toString());
            }
        });
        return contactUsResponse;
    }

    /**
     * Submits the contact form fields from the String map and posts the reply body, null on error
     * statuses.
     */
    public MutableLiveData<ContactResponse> getContact(Map<String, String> maps) {
        MutableLiveData<ContactResponse> contactResponse = new MutableLiveData<>();
        contactService.getSendContact(maps).enqueue(new Callback<ContactResponse>() {
            @Override
            public void onResponse(Call<ContactResponse> call, Response<ContactResponse> response) {
                if (response != null) {
                    contactResponse.postValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<ContactResponse> call, Throwable t) {
                Log.d("error", t.toString());
            }
        });
        return contactResponse;
    }

    /**
     * Adds the offer id to the wishlist through wishListService; success sets the Status body and
     * failure sets null.
     */
    public MutableLiveData<Status> addPartsToWishList(int offerId) {
        MutableLiveData<Status> result = new MutableLiveData<>();
        wishListService.addToWishList(offerId).enqueue(new Callback<Status>() {
            @Override
            public void onResponse(Call<Status> call, Response<Status> response) {
                if (response.isSuccessful())
                    result.setValue(response.body());
            }

            @Override
            public void onFailure(Call<Status> call, Throwable t) {
                result.setValue(null);
            }
        });
        return result;
    }

    /**
     * Removes an entry by partId; success sets the Status reply and failure sets null.
     */
    public MutableLiveData<Status> removeFromWishList(int partId) {
        MutableLiveData<Status> result = new MutableLiveData<>();
        wishListService.removeFromWishList(partId).enqueue(new Callback<Status>() {
            @Override
            public void onResponse(Call<Status> call, Response<Status> response) {
                if (response.isSuccessful())
                    result.setValue(response.body());

            }

            @Override
            public void onFailure(Call<Status> call, Throwable t) {
                result.setValue(null);
            }
        });
        return result;
    }

    /**
     * The int argument, named partId here, goes to removeFromWishListByWishID instead, so it is
     * treated as a wishlist entry id rather than a part id.
     */
    public MutableLiveData<Status> removeFromWishListByWishID(int partId) {
        MutableLiveData<Status> result = new MutableLiveData<>();
        wishListService.removeFromWishListByWishID(partId).enqueue(new Callback<Status>() {
            @Override
            public void onResponse(Call<Status> call, Response<Status> response) {
                if (response.isSuccessful())
                    result.setValue(response.body());

            }

            @Override
            public void onFailure(Call<Status> call, Throwable t) {
                result.setValue(null);
            }
        });
        return result;
    }

    /**
     * Requests a new guest id from the server; success sets the body and failure sets null. This
     * is the only method here that fetches such an id; the AsGuest methods take one as a String
     * argument.
     */
    public MutableLiveData<GuestIDResponse> getGuestID() {
        MutableLiveData<GuestIDResponse> result = new MutableLiveData<>();
        // No parameter shadows the field here, so getGuestID refers to the service proxy, not to
        // this method.
        getGuestID.fetchGuestID().enqueue(new Callback<GuestIDResponse>() {
            @Override
            public void onResponse(Call<GuestIDResponse> call, Response<GuestIDResponse> response) {
                if (response.isSuccessful())
                    result.setValue(response.body());
            }

            @Override
            public void onFailure(Call<GuestIDResponse> call, Throwable t) {
                result.setValue(null);
            }
        });
        return result;
    }
}
