/*
 * Holds supplier-side screen state and forwards each supplier action (registration, offers,
 * prices, clarifications, profile edits, subscriptions, filters, shared-preference reads and
 * writes) to the SupplierRepository singleton. Each forwarding method returns the MutableLiveData
 * the repository gives back, for the view to observe. init() must run first: it fetches the
 * repository and SharedPrefModel instances and creates selectedItems, and every delegating method
 * dereferences the repository. Screens also set and read back plain in-memory selections here,
 * plus two LiveData channels: selectedItems, seeded from selectedObserve, and filteredList.
 * clearRepo() drops the repository, so delegating calls fail until init() runs again.
 */
package com.dravedor.EziParts.viewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dravedor.EziParts.model.SharedPrefModel;
import com.dravedor.EziParts.model.SupplierHome.SupplierRequests.AddPriceResponse;
import com.dravedor.EziParts.model.SupplierHome.SupplierRequests.ChatUserResponse;
import com.dravedor.EziParts.model.SupplierHome.SupplierRequests.FilterResponse;
import com.dravedor.EziParts.model.SupplierHome.SupplierRequests.FilterResults;
import com.dravedor.EziParts.model.SupplierHome.SupplierRequests.RequestDetailsAcceptedResponse;
import com.dravedor.EziParts.model.SupplierHome.SupplierRequests.RequestDetailsResponse;
import com.dravedor.EziParts.model.SupplierHome.SupplierRequests.ShareRequestResponse;
import com.dravedor.EziParts.model.SupplierHome.SupplierRequests.supplierRequestsPartsResponse;
import com.dravedor.EziParts.model.SupplierHome.partsList.addPart.StatusResponse;
import com.dravedor.EziParts.model.home.lists.ModelsResult;
import com.dravedor.EziParts.model.home.myRequests.clarify.ClarifyResponse;
import com.dravedor.EziParts.model.home.myRequests.clarify.ClarifySupplierResponse;
import com.dravedor.EziParts.model.home.suppliersList.SupplierDetails.SupplierDetailsResponse;
import com.dravedor.EziParts.model.notificationCenter.NotificationNumberResponse;
import com.dravedor.EziParts.model.profile.ChangeLocaleResponse;
import com.dravedor.EziParts.model.signup.SignupResponse;
import com.dravedor.EziParts.model.signup.TermsResponse;
import com.dravedor.EziParts.model.supplier.ManufacturerResponse;
import com.dravedor.EziParts.model.supplier.RegistrationResponse;
import com.dravedor.EziParts.model.supplier.SubscriptionListResponse;
import com.dravedor.EziParts.model.supplier.SupplierModel;
import com.dravedor.EziParts.repository.SupplierRepository;
import com.dravedor.EziParts.view.supplier.ManufactureData;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SupplierViewModel extends BaseViewModel {

    /**
     * Null until init() and again after clearRepo(); every repository-backed method calls through
     * it with no null check, so calling one outside that window throws a NullPointerException.
     */
    private SupplierRepository supplierRepository;
    private ManufactureData selectedObject;
    /**
     * Starts as an empty MutableLiveData with no value, so getValue() returns null until
     * setSelectedObserve swaps in another instance; it is handed out only as read-only LiveData.
     */
    private LiveData<HashMap<Integer,Integer>> selectedObserve =
            new MutableLiveData<>();
    /**
     * Created in init() rather than here, so before init() getSelectedItems() returns null and
     * setSelectedObserve throws when it posts.
     */
    private MutableLiveData<HashMap<Integer, Integer>> selectedItems;
    /**
     * Defaults to 0 until setFilterFlag is called; the meaning of each value is decided by the
     * callers that set and read it.
     */
    private int flag;
    private SharedPrefModel prefModel;
    /**
     * Each file stays null until its save method runs, and the getters return that same reference,
     * so callers must handle null before using a photo.
     */
    private File profilePic = null, companyLogo = null, licensePhoto = null;
    private ArrayList<Integer> selectedModels;
    private ArrayList filteredModels;
    private ArrayList<ModelsResult> selectedList;
    private ArrayList filteredMakes;
    private ArrayList<FilterResults> makeName;
    /**
     * Both default to 0.0 until set, so a coordinate that was never set reads the same as a real
     * 0.0.
     */
    private double lat, lng;
    private boolean enabled;
    /**
     * Created at declaration, unlike selectedItems, so it can be observed before init();
     * setFilteredModelsData is its only writer in this class.
     */
    private MutableLiveData<ArrayList<FilterResults>> filteredList = new MutableLiveData<>();
    private List<String> selectedMakes;


    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    /**
     * The stored list itself is returned, not a copy, so edits made by one caller are seen by
     * every later reader; the other list getters here behave the same way.
     */
    public ArrayList<FilterResults> getMakeName() {
        return makeName;
    }

    public void setMakeName(ArrayList<FilterResults> makeName) {
        this.makeName = makeName;
    }

    public ArrayList getFilteredMakes() {
        return filteredMakes;
    }

    public void setFilteredMakes(ArrayList filteredMakes) {
        this.filteredMakes = filteredMakes;
    }

    public ArrayList getFilteredModels() {
        return filteredModels;
    }

    public void setFilteredModels(ArrayList filteredModels) {
        this.filteredModels = filteredModels;
    }

    @Override
    public void init() {
        supplierRepository = SupplierRepository.getInstance();
        selectedItems = new MutableLiveData<>();
        prefModel = SharedPrefModel.getInstance();
    }

    /**
     * The page number is passed through unchanged; any paging rules live in the repository.
     */
    public MutableLiveData<ManufacturerResponse> getManufacturers(int page) {
        return supplierRepository.getManufacturers(page);

    }


    public MutableLiveData<RegistrationResponse> registerSupplier(SupplierModel supplierModel) {
        return supplierRepository.registerSupplier(supplierModel);
    }

    public LiveData<HashMap<Integer, Integer>> getSelectedObserve() {
        return selectedObserve;
    }

    public void setSelectedObserve(LiveData<HashMap<Integer, Integer>> selectedObserve) {
        // The field is replaced first so getSelectedObserve() returns the new source immediately.
        this.selectedObserve = selectedObserve;
        // Copies a one-time snapshot: later changes to the passed LiveData are not forwarded.
        // postValue delivers on the main thread at a later point, and an empty source posts null
        // to selectedItems observers.
        selectedItems.postValue(selectedObserve.getValue());
    }

    public MutableLiveData<HashMap<Integer, Integer>> getSelectedItems() {
        return selectedItems;
    }

    /**
     * Swapping the instance detaches observers registered on the previous one; they must observe
     * the new object to see later posts.
     */
    public void setSelectedItems(MutableLiveData<HashMap<Integer, Integer>> selectedItems) {
        this.selectedItems = selectedItems;
    }


    public MutableLiveData<RequestDetailsResponse> getRequestDetails(int id) {
        return supplierRepository.getRequestDetails(id);
    }


    public MutableLiveData<RequestDetailsAcceptedResponse> getRequestDetailsAccepted(int id) {
        return supplierRepository.getRequestDetailsAccepted(id);
    }

    public MutableLiveData<RequestDetailsResponse> rejectOffer(int offerId) {
        return supplierRepository.rejectOffer(offerId);
    }

    public MutableLiveData<AddPriceResponse> addPrice(Integer offerId, Integer partOfferId, String newPrice, String oldPrice, String afterMark,int x) {
        // Arguments are forwarded in the same order and unchanged, including x; no price
        // validation or formatting happens here.
        return supplierRepository.addPrice(offerId, partOfferId, newPrice, oldPrice, afterMark,x);
    }

    public MutableLiveData<RequestDetailsResponse> sendOffer(int offerId) {
        return supplierRepository.sendOffer(offerId);
    }

    public MutableLiveData<supplierRequestsPartsResponse> getRequestDetailsMarketAccepted(int id) {
        return supplierRepository.sendMarketOffer(id);
    }

    public MutableLiveData<RequestDetailsResponse> sendUpdatedOffer(int offerId) {
        return supplierRepository.sendUpdatedOffer(offerId);
    }

    public MutableLiveData<RequestDetailsResponse> available(int partId, int isAvail) {
        return supplierRepository.available(partId, isAvail);
    }

    public MutableLiveData<RequestDetailsResponse> complete(int reqId) {
        return supplierRepository.complete(reqId);
    }

    public MutableLiveData<ClarifyResponse> writeCommentClarification(int text_requesr, String offerId, File image, int isNormal) {
        return supplierRepository.commentClarification(text_requesr, offerId, image, isNormal);
    }

    public MutableLiveData<ClarifyResponse> writeCommentMMarketClarification(Integer text_requesr, String offerId, File image, int isMarket) {
        return supplierRepository.commentMarketClarification(text_requesr, offerId, image, isMarket);
    }

    public MutableLiveData<ClarifySupplierResponse> getClarify(int offerId) {
        return supplierRepository.getClarify(offerId);
    }

    public MutableLiveData<ClarifySupplierResponse> getMarketClarify(Integer offerId) {
        return supplierRepository.getMarketClarify(offerId);
    }

    public MutableLiveData<NotificationNumberResponse> getNotificationNumber(int type) {
        return supplierRepository.getNotificationNumber(type);
    }

    /**
     * lat and lng are boxed Doubles, so callers may pass null; they come from the caller, not from
     * the lat and lng fields held in this class.
     */
    public MutableLiveData<SignupResponse> editSupplierProfile(String company_name_ar, String company_phone, String details_ar,
                                                               String address_ar, String address_number,
                                                               String specialmarkarabic, File picture, File profile_picture,
                                                               File manfactors, Double lat, Double lng, ArrayList<Integer> manifacturesId,
                                                               String facebook_account,
                                                               String instagram_account, String web_site_account, int city, int country) {
        return supplierRepository.editSupplierProfile(company_name_ar, company_phone, details_ar, address_ar, address_number,
                specialmarkarabic, picture, manfactors, profile_picture, lat, lng, manifacturesId, facebook_account, instagram_account, web_site_account, city, country);
    }

    public MutableLiveData<SupplierDetailsResponse> getSupplierProfile() {
        return supplierRepository.getSupplierProfile();
    }

    public MutableLiveData<SupplierDetailsResponse> getSupplierDetails(String id) {
        return supplierRepository.getSupplierDetails(id);
    }

    public MutableLiveData<ChangeLocaleResponse> changeLang(String lang) {
        return supplierRepository.changLocale(lang);
    }

    public MutableLiveData<SubscriptionListResponse> getSubscriptionPrices() {
        return supplierRepository.getSubscriptionList();
    }

    public MutableLiveData<StatusResponse> subscribe(Integer subID, int type) {
        return supplierRepository.subscribe(subID, type);
    }

    public MutableLiveData<ChatUserResponse> getChatUserID() {
        return supplierRepository.getChatUserId();
    }

    public void saveProfilePic(File profilePic) {
        // Only stores the reference; nothing is uploaded until the file is passed to
        // editCompanyProfileWithOutPhotos or editSupplierProfile.
        this.profilePic = profilePic;
    }

    public void saveCompanyLogo(File companyLogo) {
        this.companyLogo = companyLogo;
    }

    public void saveLicensePhoto(File licensePhoto) {
        this.licensePhoto = licensePhoto;
    }

    public File getProfilePic() {
        return profilePic;
    }

    public File getCompanyLogo() {
        return companyLogo;
    }

    public File getLicensePhoto() {
        return licensePhoto;
    }

    public MutableLiveData<FilterResponse> getSupplierFilterList() {
        return supplierRepository.getSupplierFilterList();
    }

    public void setType(String type) {
        // Keeps no local copy; the value goes through the repository into shared preferences, so
        // it outlives this ViewModel.
        supplierRepository.setTypeToSharedPref(type);
    }

    public void setAccountType(String type) {
        supplierRepository.setAccountTypeToSharedPref(type);
    }

    public ArrayList<Integer> getSelectedModels() {
        return selectedModels;
    }

    public void setSelectedModels(ArrayList<Integer> selectedModels) {
        this.selectedModels = selectedModels;
    }

    public void saveLangToShared(String locale) {
        supplierRepository.saveLangToShared(locale);
    }

    public void saveUserIDShared(String userId) {
        supplierRepository.saveUserIdToshared(userId);
    }

    public MutableLiveData<TermsResponse> getTermsAndConditions() {
        return supplierRepository.getTermsAndConditions();
    }

    public MutableLiveData<TermsResponse> getPrivacyPolicy() {
        return supplierRepository.getPrivacyPolicy();
    }

    public void saveDataToShared(String key, String type) {
        // Written under the given key through the repository; getDataFromShared reads back by the
        // same key.
        supplierRepository.saveDataToShared(key, type);
    }

    public String getDataFromShared(String key) {
        return supplierRepository.getDataFromShared(key);
    }

    public ManufactureData getSelectedObject() {
        return selectedObject;
    }

    public void setSelectedObject(ManufactureData selectedObject) {
        this.selectedObject = selectedObject;
    }

    public ArrayList<ModelsResult> getSelectedList() {
        return selectedList;
    }

    public void setSelectedList(ArrayList<ModelsResult> selectedList) {
        this.selectedList = selectedList;
    }

    public MutableLiveData<ShareRequestResponse> getShareLink(int id) {
        return supplierRepository.getShareLink(id);
    }

    public MutableLiveData<SignupResponse> editCompanyProfileWithOutPhotos(File profilePic, File companyLogo, File licensePhoto) {
        // Sends whichever files the caller passes, not the ones saved with saveProfilePic,
        // saveCompanyLogo or saveLicensePhoto; pass the getters' results to upload those.
        return supplierRepository.editPhotos(companyLogo, profilePic, licensePhoto);
    }

    public int getFilterFlag() {
        return flag;
    }

    public void setFilterFlag(int flag) {
        // Plain field with no LiveData, so a change here is not announced; screens must read it
        // again with getFilterFlag.
        this.flag = flag;
    }


    public List<String> getSelectedMakes() {
        return selectedMakes;
    }

    public void setSelectedMakes(List<String> selectedMakes) {
        // Holds the caller's list by reference; null until first set.
        this.selectedMakes = selectedMakes;
    }

    public void setFilteredModelsData(ArrayList<FilterResults> listModels) {
        // postValue may be called from any thread and dispatches to the main thread; if several
        // posts land before it runs, observers see only the last list.
        filteredList.postValue(listModels);
    }

    public MutableLiveData<ArrayList<FilterResults>> getFilteredList() {
        return filteredList;
    }

    @Override
    public void clearRepo() {
        // The base cleanup runs first, then only the repository reference is dropped; selections,
        // photos and LiveData fields keep their values.
        super.clearRepo();
        supplierRepository = null;
    }

}
