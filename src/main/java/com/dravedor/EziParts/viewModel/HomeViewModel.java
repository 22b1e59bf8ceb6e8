/*
 * Gives the home, request, offer, supplier, profile and notification screens one object to work
 * through: it keeps the choices a user makes across those screens and forwards every remote call
 * to a repository. Nearly every public method passes its arguments unchanged to one HomeRepository
 * call and returns that call's MutableLiveData for the screen to observe, so results arrive
 * through the repository's observable, not as return values. Each "AsGuest" variant takes an extra
 * guestId, which a signed-in variant does not need. Login is the only call sent to
 * LoginRepository, and the Firebase token call builds its own helper. init must run before any
 * other method, because it fetches the repositories and creates the collections, and clearRepo
 * drops the home repository again.
 */
package com.dravedor.EziParts.viewModel;

import android.content.Context;
import android.net.Uri;

import androidx.lifecycle.MutableLiveData;

import com.dravedor.EziParts.model.HomeRevamping.HomeListCategoryResponse;
import com.dravedor.EziParts.model.SharedPrefModel;
import com.dravedor.EziParts.model.Status;
import com.dravedor.EziParts.model.SupplierHome.SupplierRequests.FilterResults;
import com.dravedor.EziParts.model.editProfile.EditProfileResponse;
import com.dravedor.EziParts.model.editProfile.UserModel;
import com.dravedor.EziParts.model.firebase.FireBaseOperations;
import com.dravedor.EziParts.model.home.GuestApis.GuestIDResponse;
import com.dravedor.EziParts.model.home.aboutEziparts.AboutEziPartsResponse;
import com.dravedor.EziParts.model.home.acceptOffer.AcceptOfferResult;
import com.dravedor.EziParts.model.home.addRequest.AddRequestResponse;
import com.dravedor.EziParts.model.home.addRequest.RemoveImageResponse;
import com.dravedor.EziParts.model.home.addRequest.SearchModel;
import com.dravedor.EziParts.model.home.addRequest.UploadImageResponse;
import com.dravedor.EziParts.model.home.availableSupplier.AvailableSupplierDetailsResponse;
import com.dravedor.EziParts.model.home.availableSupplier.AvailableSuppliersResponse;
import com.dravedor.EziParts.model.home.cancelRequest.CancelResult;
import com.dravedor.EziParts.model.home.contactUs.ContactResponse;
import com.dravedor.EziParts.model.home.editPart.EditPartModel;
import com.dravedor.EziParts.model.home.editPart.EditPartResponse;
import com.dravedor.EziParts.model.home.editRequest.EditRequestResponse;
import com.dravedor.EziParts.model.home.editRequest.UpdateRequestModel;
import com.dravedor.EziParts.model.home.editRequest.UpdateRequestResult;
import com.dravedor.EziParts.model.home.editReview.EditReviewResponse;
import com.dravedor.EziParts.model.home.filterOffer.FilterModel;
import com.dravedor.EziParts.model.home.filterOffer.FilterResponse;
import com.dravedor.EziParts.model.home.lists.ModelsResponse;
import com.dravedor.EziParts.model.home.lists.ReasonResponse;
import com.dravedor.EziParts.model.home.lists.YearsResponse;
import com.dravedor.EziParts.model.home.myRequests.clarify.ClarifyResponse;
import com.dravedor.EziParts.model.home.myRequests.clarify.MessegsListResponse;
import com.dravedor.EziParts.model.home.myRequests.offerDetails.OfferDetailsResponse;
import com.dravedor.EziParts.model.home.myRequests.offers.OfferResponse;
import com.dravedor.EziParts.model.home.myRequests.requests.MyRequestsResponse;
import com.dravedor.EziParts.model.home.myRequests.reviews.ReviewsResponse;
import com.dravedor.EziParts.model.home.parts.PartsResponse;
import com.dravedor.EziParts.model.home.sendReequest.RequsetResult;
import com.dravedor.EziParts.model.home.slider.SliderResponse;
import com.dravedor.EziParts.model.home.suppliersList.AddFavourite.AddFavouriteResponse;
import com.dravedor.EziParts.model.home.suppliersList.RemoveFavourite.RemoveFavouriteResponse;
import com.dravedor.EziParts.model.home.suppliersList.SupplierDetails.SupplierDetailsResponse;
import com.dravedor.EziParts.model.home.suppliersList.SuppliersListResponse;
import com.dravedor.EziParts.model.home.tipsList.TipsDetailsResponse;
import com.dravedor.EziParts.model.home.tipsList.TipsListResponse;
import com.dravedor.EziParts.model.home.wishlist.AddWishlist.AddWishlistResponse;
import com.dravedor.EziParts.model.home.wishlist.WishlistResponse;
import com.dravedor.EziParts.model.home.writeReview.WriteReviewResult;
import com.dravedor.EziParts.model.login.FireBaseTokenResponse;
import com.dravedor.EziParts.model.login.LoginResponse;
import com.dravedor.EziParts.model.logout.LogoutResponse;
import com.dravedor.EziParts.model.notificationCenter.NotificationNumberResponse;
import com.dravedor.EziParts.model.notificationCenter.NotificationResponse;
import com.dravedor.EziParts.model.profile.ChangeLocaleResponse;
import com.dravedor.EziParts.model.profile.ProfileResponse;
import com.dravedor.EziParts.model.sideMenu.ContactUsResponse;
import com.dravedor.EziParts.model.signup.CountriesResponse;
import com.dravedor.EziParts.model.supplier.ManufacturerResponse;
import com.dravedor.EziParts.model.supplier.ManufacturerResult;
import com.dravedor.EziParts.model.supplier.SupplierRequests.ActiveSupplierRequestsResponse;
import com.dravedor.EziParts.repository.HomeRepository;
import com.dravedor.EziParts.repository.LoginRepository;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds its singletons and selection state between init and clearRepo, the two lifecycle hooks it
 * overrides from BaseViewModel.
 */
public class HomeViewModel extends BaseViewModel {

    /**
     * Set only by init and set to null by clearRepo; every forwarding method dereferences it, so a
     * call outside that window throws NullPointerException.
     */
    private HomeRepository repository;
    /**
     * Shared-preferences wrapper used directly for token, language and guest-id writes and
     * guest-id reads; other preference reads go through the repository.
     */
    private SharedPrefModel prefModel;
    /**
     * Stays null until setUserModel is called, because init does not create one.
     */
    private UserModel userModel;
    private LoginRepository loginRepository;
    /**
     * init replaces this with a fresh empty FilterModel, and the setter can swap in another
     * instance wholesale.
     */
    private FilterModel filterModel;
    /**
     * Not created in init, so getMakeIDs returns null until setMakeIDs has been called.
     */
    private ArrayList<String> makeIDs;
    /**
     * init starts this and the list below empty, and the setters swap whole references rather than
     * copying contents.
     */
    private ArrayList<String> modelFilteredList;
    private ArrayList<String> makesFilteredList;
    /**
     * Left null by init, like makeIDs and selectedMakes.
     */
    private ArrayList<FilterResults> makeName;
    /**
     * init resets this to 0; its meaning lives with the screens that set it.
     */
    private int isActive;
    /**
     * Holds the Uri handed to a camera capture, so the screen can read it back after the capture
     * returns; null until set.
     */
    private Uri cameraUri;
    /**
     * Uses the boolean default of false, and init never resets it.
     */
    private boolean isEditFlag;
    /**
     * A HashMap, so putting an existing key again overwrites its earlier value instead of adding a
     * second entry.
     */
    private Map<Integer,Integer> selectedIDs;
    /**
     * Unlike the two parts lists below, this is not created in init and starts as null.
     */
    private List<String> selectedMakes;
    private List<Integer> selectedMakesForParts;
    private List<Integer> selectedCategoriesForParts;
    private List<ManufacturerResult> manufacturerResults;

    @Override
    public void init() {
        // Fetching the singletons first means the forwarding methods can run as soon as init
        // returns; calling init again empties every collection it creates and puts isActive back
        // to 0, but leaves makeIDs, makeName, selectedMakes, userModel, cameraUri and isEditFlag
        // unchanged.
        repository=HomeRepository.getInstance();
        prefModel=SharedPrefModel.getInstance();
        loginRepository=LoginRepository.getInstance();
        filterModel = new FilterModel();
        modelFilteredList=new ArrayList<>();
        makesFilteredList=new ArrayList<>();
        manufacturerResults =new ArrayList<>();
        selectedIDs = new HashMap<>();
        selectedMakesForParts = new ArrayList<>();
        selectedCategoriesForParts = new ArrayList<>();
        isActive = 0;
    }

    public MutableLiveData<CountriesResponse> getCountriesList(){
        return repository.getCountries();
    }

    public ArrayList<String> getMakeIDs() {
        return makeIDs;
    }

    public void setMakeIDs(ArrayList<String> makeIDs) {
        this.makeIDs = makeIDs;
    }

    /**
     * categ is a boxed Integer and is passed on as is, so a null value reaches the repository
     * unchanged.
     */
    public MutableLiveData<ManufacturerResponse> getManufacturers(Integer categ){
        return repository.getManufacturers(categ);
    }

    public MutableLiveData<ModelsResponse> getModels(String manId){
        return repository.getModels(manId);
    }

    public MutableLiveData<YearsResponse> getYears(){
        return repository.getYears();
    }

    public MutableLiveData<SliderResponse> getImages(){
        return repository.getImagesUrls();
    }

    public MutableLiveData<ManufacturerResponse> getCars(){
        return repository.getCars();
    }

    public MutableLiveData<PartsResponse> getPartsList(){
        return repository.getPartsList();
    }

    /**
     * Keyword search counterpart of getPartsList; the text is forwarded without trimming or
     * checking for empty input.
     */
    public MutableLiveData<PartsResponse> getPartsListKeyWord(String key){
        return repository.getPartsListByWords(key);
    }

    public MutableLiveData<AddRequestResponse> addPartToRequest(SearchModel model){
        return repository.addPartsToRequest(model);
    }

    /**
     * Same as addPartToRequest but through the repository's guest path, for a user with no login
     * token.
     */
    public MutableLiveData<AddRequestResponse> addPartToRequestAsGuest(SearchModel model){
        return repository.addPartsToRequestAsGuest(model);
    }

    /**
     * customId is forwarded with the file; the guest version below adds the guestId saved by
     * saveGuestIDToShared.
     */
    public MutableLiveData<UploadImageResponse> uploadImage(File file, String customId ){
        return repository.uploadImage(file,customId);
    }

    public MutableLiveData<UploadImageResponse> uploadImageAsGuest(File file, String customId, String guestId ){
        return repository.uploadImageAsGuest(file,customId,guestId);
    }

    public MutableLiveData<AddRequestResponse> removeItemById(int id){
        return repository.deletePartItem(id);
    }

    /**
     * page is forwarded unchanged; which page number comes first depends on the repository.
     */
    public MutableLiveData<AvailableSuppliersResponse> getSuppliersList(String id, int page){
        return repository.getAvailableSuppliers(id,page);
    }

    public MutableLiveData<AvailableSuppliersResponse> getSuppliersListAsGuest(String id, int page,String guestId){
        return repository.getAvailableSuppliersAsGuest(id,page,guestId);
    }

    public MutableLiveData<AvailableSupplierDetailsResponse> getAvailableSupllierDetails(String supplierId){
        return repository.getAvailableSupplierDetails(supplierId);
    }

    public MutableLiveData<AvailableSupplierDetailsResponse> getAvailableSupllierDetailsAsGuest(String supplierId, String guestId){
        return repository.getAvailableSupplierDetailsAsGuest(supplierId,guestId);
    }

    /**
     * cities and rating are passed on together as one filter call; the list is handed over by
     * reference, not copied.
     */
    public MutableLiveData<AvailableSuppliersResponse> getSuppliersFiltered(String id, List<Integer> cities, String rating){
        return repository.filterSuppliers(id,cities,rating);
    }

    public MutableLiveData<AvailableSuppliersResponse> getSuppliersFilteredAsGuest(String id, List<Integer> cities, String rating , String guestId){
        return repository.filterSuppliersAsGuest(id,cities,rating,guestId);
    }

    public MutableLiveData<AvailableSuppliersResponse> getSuppliersSorted(String reqId,String sortBy){
        return repository.sortingSuppliers(reqId,sortBy);
    }

    public MutableLiveData<AvailableSuppliersResponse> getSuppliersSortedAsGuest(String reqId, String sortBy,String guestId){
        return repository.sortingSuppliersAsGuest(reqId,sortBy,guestId);
    }

    public MutableLiveData<EditPartResponse> editPartItem(EditPartModel model){
        return repository.editPartItem(model);
    }

    /**
     * Goes to the repository method spelled clearRequst; the guest version adds guestId.
     */
    public MutableLiveData<RequsetResult> clearRequest(String id){
        return repository.clearRequst(id);
    }

    public MutableLiveData<RequsetResult> clearRequestAsGuest(String id, String guestId){
        return repository.clearRequstAsGuest(id,guestId);
    }

    /**
     * Sends the request to every available supplier, while the method below targets the single
     * supplierId.
     */
    public MutableLiveData<RequsetResult> sendRequestToSuppliers(String id){
        return repository.sendRequestToAll(id);
    }

    public MutableLiveData<RequsetResult> sendRequestToSupplier(String reqId, int supplierId){
        return repository.sendRequestToSupplier(reqId,supplierId);
    }

    public MutableLiveData<MyRequestsResponse> getActiveRequests(String sort){
        return repository.getActiveRequests(sort);
    }

    /**
     * Active and past requests use the same two id lists, but each goes to its own repository
     * method.
     */
    public MutableLiveData<MyRequestsResponse> getFilteredActiveRequests(List<String> manufacturersId, List<String> modelsId){
        return repository.getFilteredACtiveRequests(manufacturersId,modelsId);
    }

    public MutableLiveData<MyRequestsResponse> getFilteredPastRequests(List<String> manufacturersId, List<String> modelsId){
        return repository.getFilteredPastRequests(manufacturersId,modelsId);
    }

    public MutableLiveData<MyRequestsResponse> getPastRequests(String sort){
        return repository.getPastRequests(sort);
    }

    public MutableLiveData<OfferResponse> getRequestsOffers(int id, String sortBy, String sortOption){
        return repository.getRequestsOffers(id,sortBy,sortOption);
    }

    public MutableLiveData<OfferResponse> getRequestsOffersFiltered(int id, String sortBy, String sortOption,
                                                                    String maxPrice, String minPrice,
                                                                    List<Integer> manfactures, List<String> conditions,
                                                                    List<Integer> cities, String rating){
        // Calls the nine-argument overload of getRequestsOffers, passing the arguments in the
        // order received, so callers must give maxPrice before minPrice.
        return repository.getRequestsOffers(
                id,
                sortBy,
                sortOption,
                maxPrice,
                minPrice,
                manfactures,
                conditions,
                cities,
                rating);
    }

    public MutableLiveData<ReasonResponse> getReasonsList(){
        return repository.getReasonsList();
    }

    public MutableLiveData<CancelResult> cancelRequestById(String id, String reasonID){
        return repository.cancelRequest(id, reasonID);
    }

    public MutableLiveData<OfferDetailsResponse>getOffersList(int id){
        return repository.getOffersList(id);
    }

    /**
     * Overloaded with the next method: five arguments rate an offer on quality, accuracy and speed
     * through writeReview, while three arguments route to writeReviewSupplier with one rating.
     */
    public MutableLiveData<WriteReviewResult> writeReview(int id, int quality, int accuracy, int speed, String writtenReview){
        return repository.writeReview(id, quality,accuracy,speed,writtenReview);
    }

    public MutableLiveData<WriteReviewResult> writeReview(int supplierID, int ratingNumber, String reviewText){
        return repository.writeReviewSupplier(supplierID, ratingNumber,reviewText);
    }

    /**
     * offerPartId and condition pick which part and condition are accepted; rejectOffer below
     * needs only the offer id.
     */
    public MutableLiveData<AcceptOfferResult>acceptOffer(int offerId, int offerPartId, String condition){
        return repository.acceptOffer(offerId, offerPartId , condition);
    }

    public MutableLiveData<AcceptOfferResult>rejectOffer(int offerId){
        return repository.rejectOffer(offerId);
    }

    public MutableLiveData<AcceptOfferResult>acceptAllOffers(int id){
        return repository.acceptAllOffers(id);
    }

    /**
     * isMarket is an int flag forwarded unchanged with the optional photo file; the two message
     * getters below split by normal and market thread.
     */
    public MutableLiveData<ClarifyResponse>writeCommentClarification(int id, String msg, File photo, int isMarket){
        return repository.commentClarification(id, msg,photo,isMarket);
    }

    public MutableLiveData<MessegsListResponse>getClarificationMsg(int offerId){
        return repository.getClarificationMsg(offerId);
    }

    public MutableLiveData<MessegsListResponse>getClarificationMsgMarket(int offerId){
        return repository.getClarificationMsgMarket(offerId);
    }

    public MutableLiveData<ReviewsResponse>getOffersReviews(String supplierSlug){
        return repository.getOffersReviews(supplierSlug);
    }

    /**
     * Reads the stored login token through the repository, not through prefModel.
     */
    public String getToken(){
        return repository.getToken();
    }

    public MutableLiveData<SuppliersListResponse>getSuppliers(int currentPage){
        return repository.getSuppliersList(currentPage);
    }

    /**
     * Uses the makeIDs argument, not the makeIDs field, so callers that keep ids in the view model
     * must pass getMakeIDs() themselves.
     */
    public MutableLiveData<SuppliersListResponse>getFilteredSuppliers(List<Integer> selectedLocations, String countryId, String rating, ArrayList<String> makeIDs){
        return repository.getFilteredSuppliers(selectedLocations,countryId,rating,makeIDs);
    }

    public MutableLiveData<SuppliersListResponse>getSortedSuppliers(int currentPage, String sort){
        return repository.getSortedSuppliers(currentPage,sort);
    }

    public MutableLiveData<SupplierDetailsResponse>getSupplierDetails(String slug){
        return repository.getSupplierDetails(slug);
    }

    /**
     * Both favourite calls key the supplier by slug, not by numeric id.
     */
    public MutableLiveData<AddFavouriteResponse>getFavouriteBuyer(String supplier_slug){
        return repository.favoriteBuyer(supplier_slug);
    }

    public MutableLiveData<RemoveFavouriteResponse> getUnfavouriteBuyer(String supplier_slug){
        return repository.unfavoriteBuyer(supplier_slug);
    }

    public MutableLiveData<TipsListResponse>getTipsList(){
        return repository.getTipsList();
    }

    public MutableLiveData<TipsListResponse>getSortedTipsList(String sort){
        return repository.getSortedTipsList(sort);
    }

    public MutableLiveData<TipsDetailsResponse>getTipsDetails(String slug){
        return repository.getTipsDetails(slug);
    }

    public MutableLiveData<WishlistResponse>getWishlist(int currentPage){
        return repository.getWishlist(currentPage);
    }

    /**
     * Adding takes an int offer part id, while removing below takes the same id as a String.
     */
    public MutableLiveData<AddWishlistResponse>getAddWishlist(int offer_part_id){
        return repository.getAddWishlist(offer_part_id);
    }

    public MutableLiveData<AddWishlistResponse> getRemoveWishlist(String offer_part_id){
        return repository.getRemoveWishlist(offer_part_id);
    }

    public MutableLiveData<EditReviewResponse>getBuyerOfferReview(int offer_id){
        return repository.getBuyerOfferReview(offer_id);
    }

    /**
     * Single-line forwarders like the next one follow the same pattern as the methods above.
     */
    public MutableLiveData<HomeListCategoryResponse>getListCategory(){return repository.getListCategory();}
    public MutableLiveData<LogoutResponse>logout(){return repository.logout();}

    /**
     * Deletes the login token stored under "token_key", the same key saveToken writes.
     */
    public void removeToken(){ prefModel.removeTokenFromShared("token_key");}
    /**
     * Counterpart of saveFireToken, using the key "firebase_token_key".
     */
    public void RemoveFireBaseToken(){ prefModel.removeTokenFromShared("firebase_token_key");}
    public void saveToken(String token){
         prefModel.saveTokenToShared("token_key",token);
    }
    public void saveFireToken(String token){
        prefModel.saveTokenToShared("firebase_token_key",token);
    }

    public void saveLangToShared(String lang){
        // Language goes under the key "lang" through the same save method used for tokens.
        prefModel.saveTokenToShared("lang",lang);
    }

    /**
     * The caller chooses the key, so getGeustIDFromShared must be given the same key to read the
     * value back.
     */
    public void saveGuestIDToShared(String key,String value){
        prefModel.saveTokenToShared(key,value);
    }

    public String getGeustIDFromShared(String key){
        // Reads straight from prefModel, whereas getDataFromSharedPref goes through the
        // repository.
        return prefModel.getDataFromShared(key);
    }

    public MutableLiveData<EditProfileResponse>editProfile(UserModel model){return repository.editProfile(model);}

    public MutableLiveData<ProfileResponse>getProfile(){return repository.getProfile();}

    public MutableLiveData<ChangeLocaleResponse>changeLang(String lang){return repository.changLocale(lang);}

    public MutableLiveData<SuppliersListResponse>getSearchSuppliers(String text){return repository.getSearchSuppliers(text);}

    public MutableLiveData<SuppliersListResponse>getSearchAvailableSuppliers(String requestID, String text){return repository.getSearchAvailableSupplier(requestID,text);}

    public MutableLiveData<SuppliersListResponse>getSearchAvailableSuppliersAsGuest(String requestID, String text,String guestId){return repository.getSearchAvailableSupplierAsGuest(requestID,text,guestId);}

    /**
     * The accepted and cancelled lists below take the same page, filter body and sort arguments;
     * the body map is forwarded as is.
     */
    public MutableLiveData<ActiveSupplierRequestsResponse>getActiveSupplierRequests(int currentPage, Map<String,Object> body, String sortBy){return repository.getActiveSupplierRequests(currentPage,body,sortBy);}

    public MutableLiveData<ActiveSupplierRequestsResponse>getAcceptedSupplierRequests(int currentPage, Map<String,Object> body, String sortBy){return repository.getAcceptedSupplierRequests(currentPage,body,sortBy);}

    public MutableLiveData<ActiveSupplierRequestsResponse>getCancelledSupplierRequests(int currentPage, Map<String,Object> body, String sortBy){return repository.getCancelledSupplierRequests(currentPage,body,sortBy);}

    public MutableLiveData<RemoveImageResponse>removeImage(String ref){return repository.removePartImage(ref);}

    public MutableLiveData<RemoveImageResponse>removeImageAsGuest(String ref, String guestId){return repository.removePartImageAsGuest(ref,guestId);}

    /**
     * With a request part id the overload goes to the two-argument removePartImage; without one it
     * goes to the one-argument form above.
     */
    public MutableLiveData<RemoveImageResponse>removeImage(String ref,int id){return repository.removePartImage(ref,id);}

    public MutableLiveData<RemoveImageResponse> removeImageAsGuest(String ref,int id, String guestId){return repository.removePartImageAsGuest(ref,id,guestId);}

    /**
     * Removes an image by its url rather than by the reference string used by removeImage.
     */
    public MutableLiveData<RemoveImageResponse> removeImagUrl(String url, int reqPartId){return repository.removeImageURl(url,reqPartId);}
    public MutableLiveData<RemoveImageResponse> removeImagUrlAsGuest(String url, int reqPartId, String guestId){return repository.removeImageURlAsGuest(url,reqPartId,guestId);}

    public UserModel getUserModel() {
        return userModel;
    }

    public void setUserModel(UserModel userModel) {
        this.userModel = userModel;
    }

    public MutableLiveData<EditRequestResponse>editRequestPart(int requestId){return repository.editRequests(requestId);}

    public MutableLiveData<UpdateRequestResult>updateRequest(UpdateRequestModel model){return repository.updateRequests(model);}

    public MutableLiveData<FilterResponse>getFilterOfferData(String reqId){return repository.getFilterData(reqId);}

    public MutableLiveData<FilterResponse> getSuppliersFilter(){return repository.getSupplierFilter();}

    /**
     * isSupplier and isBuyer are int flags forwarded unchanged to pick whose notifications or
     * count come back.
     */
    public MutableLiveData<NotificationResponse>getNotificationData(int isSupplier, int currentPage){return repository.getNotificationCenter(isSupplier,currentPage);}

    public MutableLiveData<NotificationNumberResponse>getNotificationNumber(int isBuyer){return repository.getNotificationNumber(isBuyer);}

    public MutableLiveData<FireBaseTokenResponse>getFireBaseToken(Context context){
        // A new FireBaseOperations is built on every call from the given Context, so no helper
        // state carries over between calls.
        FireBaseOperations operations=new FireBaseOperations(context);
        return operations.getFireBaseToken();
    }

    public FilterModel getFilterModel() {
        return filterModel;
    }

    public void setFilterModel(FilterModel filterModel) {
        this.filterModel = filterModel;
    }

    /**
     * Uses the fully qualified FilterResponse from the supplier-home package, a different type
     * from the imported filterOffer FilterResponse returned above.
     */
    public MutableLiveData<com.dravedor.EziParts.model.SupplierHome.SupplierRequests.FilterResponse>getBuyerFilteredList(){
        return repository.getRequestsFilterList();
    }
    public MutableLiveData<LoginResponse> login(String credential, String code, String password, String lang, String deviceId,
                                                String guestID){
        // The only call sent through loginRepository; guestID is passed along with the
        // credentials.
        return loginRepository.logIn(credential,code,password,lang,deviceId,guestID);
    }

    /**
     * Swaps the stored reference, so later changes the caller makes to the same list are seen
     * through getModelFilteredList.
     */
    public void setFilteredModels(ArrayList<String> modelFilteredList){
        this.modelFilteredList=modelFilteredList;
    }

    public void setFilteredMakes(ArrayList<String> makesFilteredList){
        this.makesFilteredList=makesFilteredList;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that clears or adds to it changes
     * the view model state.
     */
    public ArrayList<String> getModelFilteredList() {
        return modelFilteredList;
    }

    public ArrayList<String> getMakesFilteredList() {
        return makesFilteredList;
    }

    public ArrayList<FilterResults> getMakeName() {
        return makeName;
    }

    public void setMakeName(ArrayList<FilterResults> makeName) {
        this.makeName = makeName;
    }

    /**
     * Used for general preference reads, unlike getGeustIDFromShared, which uses prefModel
     * directly.
     */
    public String getDataFromSharedPref(String key){
        return repository.getDataFromShared(key);
    }

    public int getIsActive() {
        return isActive;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    /**
     * Stores the type through the repository rather than prefModel, so it does not pass through
     * the prefModel save method used above.
     */
    public void setType(String type){
        repository.setTypeToSharedPref(type);
    }

    public void setDataAsGuest(String key, String data){
        repository.saveDataAsGuest(key, data);
    }

    public MutableLiveData<AboutEziPartsResponse> getAboutUs(){return repository.getAboutUs();}

    public MutableLiveData<ContactUsResponse> getContactUs(){return repository.getContactUs();}

    /**
     * The form fields go over as a String map, handed to the repository without checks.
     */
    public MutableLiveData<ContactResponse> getContact(Map<String,String> body){return repository.getContact(body);}

    public Uri getCameraUri() {
        return cameraUri;
    }

    public void setCameraUri(Uri cameraUri) {
        this.cameraUri = cameraUri;
    }

    public void setIsEditFlag(boolean isEditFlag) {
        this.isEditFlag = isEditFlag;
    }

    public boolean isEditFlag() {
        return isEditFlag;
    }

    /**
     * Returns the live map, so put calls by a screen update the selection held here.
     */
    public Map<Integer,Integer> getSelectedIDs() {
        return selectedIDs;
    }

    public void setSelectedIDs(Map<Integer,Integer> selectedIDs) {
        this.selectedIDs = selectedIDs;
    }

    public List<String> getSelectedMakes() {
        return selectedMakes;
    }

    public void setSelectedMakes(List<String> selectedMakes) {
        this.selectedMakes = selectedMakes;
    }

    public List<ManufacturerResult> getManufacturerResults() {
        return manufacturerResults;
    }

    public void setManufacturerResults(List<ManufacturerResult> manufacturerResults) {
        this.manufacturerResults = manufacturerResults;
    }

    public List<Integer> getSelectedMakesForParts() {
        return selectedMakesForParts;
    }

    public void setSelectedMakesForParts(List<Integer> selectedMakesForParts) {
        this.selectedMakesForParts = selectedMakesForParts;
    }

    public List<Integer> getSelectedCategoriesForParts() {
        return selectedCategoriesForParts;
    }

    public void setSelectedCategoriesForParts(List<Integer> selectedCategoriesForParts) {
        this.selectedCategoriesForParts = selectedCategoriesForParts;
    }

    /**
     * Adds by part id; the two removals below differ only in whether the id is a part id or a
     * wishlist entry id.
     */
    public MutableLiveData<Status> addToWishList(int id){
        return repository.addPartsToWishList(id);
    }

    public MutableLiveData<Status> removeFromWishList(int id){
        return repository.removeFromWishList(id);
    }
    public MutableLiveData<Status> removeFromWishListByWishID(int id){
        return repository.removeFromWishListByWishID(id);
    }

    /**
     * Fetches a new guest id, which screens then store through saveGuestIDToShared for the AsGuest
     * calls.
     */
    public MutableLiveData<GuestIDResponse> getGuestID(){return repository.getGuestID();}
    @Override
    public void clearRepo() {
        // The base cleanup runs first, then the home repository reference is dropped; prefModel,
        // loginRepository and the selection state are kept, and init must run again before any
        // repository call.
        super.clearRepo();
        repository = null;
    }



}
