/*
 * Backs the supplier's own parts inventory: filtered listing, adding and editing parts, showing,
 * hiding or deleting them, attaching and removing photos, and loading the lookup lists
 * (conditions, part origins, models, supplier filter) that the forms need. Each call goes to the
 * PartsListRepository set in init and returns the MutableLiveData the view observes. The class
 * also holds an AddPartModel, a PartsListFilterModel and a FilterModel, which screens share by
 * reading and replacing them through getters and setters. init must run before any repository
 * call, and clearRepo sets the repository to null.
 */
package com.dravedor.EziParts.viewModel;

import androidx.lifecycle.MutableLiveData;

import com.dravedor.EziParts.model.SupplierHome.partsList.FilterModel;
import com.dravedor.EziParts.model.SupplierHome.partsList.ListPartsResponse;
import com.dravedor.EziParts.model.SupplierHome.partsList.addPart.AddPartModel;
import com.dravedor.EziParts.model.SupplierHome.partsList.addPart.AddPartResponse;
import com.dravedor.EziParts.model.SupplierHome.partsList.addPart.AddPhotoResponse;
import com.dravedor.EziParts.model.SupplierHome.partsList.addPart.ConditionsResponse;
import com.dravedor.EziParts.model.SupplierHome.partsList.addPart.EditPartResponse;
import com.dravedor.EziParts.model.SupplierHome.partsList.addPart.PartInfoResponse;
import com.dravedor.EziParts.model.SupplierHome.partsList.addPart.PartOriginResponse;
import com.dravedor.EziParts.model.SupplierHome.partsList.addPart.StatusResponse;
import com.dravedor.EziParts.model.home.lists.ModelsResponse;
import com.dravedor.EziParts.model.partsListBuyer.DonorCarResponse;
import com.dravedor.EziParts.model.supplierFilter.SupplierFilterResponse;
import com.dravedor.EziParts.repository.PartsListRepository;
import com.dravedor.EziParts.view.supplierHome.supplierPartsList.BottomSheets.PartsListFilterModel;

import java.io.File;
import java.util.ArrayList;

public class PartsListViewModel extends BaseViewModel {
    /**
     * Set in init and cleared in clearRepo, so any delegating method called outside that span
     * throws NullPointerException.
     */
    private PartsListRepository partsListRepository;
    /**
     * Created at construction so the add-part form has an object to fill before any setter runs.
     * setAddPartModel swaps the reference, so anyone holding the earlier object keeps the old
     * instance.
     */
    private AddPartModel addPartModel = new AddPartModel();
    private PartsListFilterModel partsListFilterModel = new PartsListFilterModel();
    private FilterModel filterModel =  new FilterModel() ;


    @Override
    public void init() {
        partsListRepository = PartsListRepository.getInstance();
    }

    /**
     * The filter lists and sort strings go to getPartsList in the same order, and page selects
     * which result page is fetched.
     */
    public MutableLiveData<ListPartsResponse> listParts(int page,

                                                        ArrayList<Integer> make,
                                                        ArrayList<Integer>  model,
                                                        ArrayList<Integer>  category,
                                                        ArrayList<Integer>  year ,
                                                        String search_by_keyword,
                                                        String sort_by,
                                                        String sort_as
                                                        ) {
        return partsListRepository.getPartsList( page,     make  ,     model  ,    category ,  year  , search_by_keyword,sort_by,sort_as);
    }

    /**
     * Fields go to the repository in this order. category, brand and currency are boxed Integers
     * and can carry null, while condition is a primitive int and always has a value.
     */
    public MutableLiveData<AddPartResponse> addPart(
            Integer category,
            String request_quote,
            ArrayList<Integer> parts,
            int condition,
            Integer brand,
            ArrayList<Integer> make,
            ArrayList<Integer> models,
            ArrayList<Integer> year,
            String description_part,
            String part_number,
            String price,
            Integer currency,
            String quantity) {
        return partsListRepository.addPart( category, request_quote,  parts,  condition,  brand,
                 make,  models,  year,
                 description_part,  part_number,  price,  currency,  quantity);
    }

    /**
     * Takes the same fields as addPart plus part_id and the deletePhoto id list, all forwarded in
     * order. brand is a primitive int here, unlike the Integer in addPart, so it can never be
     * null.
     */
    public MutableLiveData<EditPartResponse> editPart(
            int part_id,
            Integer category,
            String request_quote,
            ArrayList<Integer> parts,
            int condition,
            int brand,
                                  ArrayList<Integer> make,
                                  ArrayList<Integer> models,
                                  ArrayList<Integer> year,
            String description_part,
            String part_number,
            String price,
            Integer currency,
            String quantity,
          ArrayList<Integer>  deletePhoto
            ) {
        return partsListRepository.editPart( part_id,category, request_quote,  parts,  condition,  brand,
                 make,  models,  year,
                description_part,  part_number,  price,  currency,  quantity, deletePhoto);
    }

    public MutableLiveData<ConditionsResponse> getConditions() {
        return partsListRepository.getCondition();
    }

    public MutableLiveData<StatusResponse> showPart(int id) {
        return partsListRepository.showPart(id);
    }

    public MutableLiveData<StatusResponse> hidePart(int id) {
        return partsListRepository.hidePart(id);
    }

    public MutableLiveData<StatusResponse> deletePart(int id) {
        return partsListRepository.deletePart(id);
    }

    public AddPartModel getAddPartModel() {
        return addPartModel;
    }

    public void setAddPartModel(AddPartModel addPartModel) {
        this.addPartModel = addPartModel;
    }

    /**
     * The boxed Integer id is forwarded unchanged, so a null reaches the repository.
     */
    public MutableLiveData<PartOriginResponse> getPartOrigins(Integer id){
        return partsListRepository.getPartOrigins(id);
    }

    public MutableLiveData<ModelsResponse> getModels( ArrayList<Integer> m_id, Integer category ){
        return partsListRepository.getModels(m_id, category);
    }

    /**
     * Forwards the image File with parent, part_id and part_type as strings. part_id is a String
     * here, although showPart, hidePart and deletePart take an int.
     */
    public MutableLiveData<AddPhotoResponse> addPhoto(File image, String parent,String part_id,String part_type){
        return partsListRepository.addPhoto(image,parent,part_id,part_type);
    }

    /**
     * Calls the repository's removePhoto with type and part_id as strings and photo_id as an int.
     */
    public MutableLiveData<StatusResponse> deletePhoto(String type,String part_id,int photo_id){
        return partsListRepository.removePhoto(type,part_id,photo_id);
    }

    public MutableLiveData<PartInfoResponse> getPrtInfo(int id){
        return partsListRepository.getPartInfo(id);
    }

    public MutableLiveData<DonorCarResponse> getCarInfo(int id){
        return partsListRepository.getCarInfo(id);
    }

    public MutableLiveData<SupplierFilterResponse> getFilter(){
        return partsListRepository.getSupplierFilter();
    }

    public PartsListFilterModel getPartsListFilterModel() {
        return partsListFilterModel;
    }

    public void setPartsListFilterModel(PartsListFilterModel partsListFilterModel) {
        this.partsListFilterModel = partsListFilterModel;
    }

    public FilterModel getFilterModel() {
        return filterModel;
    }

    public void setFilterModel(FilterModel filterModel) {
        this.filterModel = filterModel;
    }

    @Override
    public void clearRepo() {
        super.clearRepo();
        partsListRepository = null;
    }
}
