/*
 * Backs the buyer-side parts market screens: search, part and donor-car details, wish-list
 * changes, price requests, and the lookup lists (categories, countries, years, manufacturers) used
 * to build filters. Each query goes to the PartsListBuyerRepository set in init and returns a
 * MutableLiveData that the view observes. The class also holds a FilterModel and a
 * PartsListFilterModel, which screens read and replace through the getters and setters, so filter
 * state is kept here rather than in the view. init must come before any repository call, and
 * clearRepo sets the repository to null.
 */
package com.dravedor.EziParts.viewModel;

import androidx.lifecycle.MutableLiveData;

import com.dravedor.EziParts.model.HomeRevamping.HomeListCategoryResponse;
import com.dravedor.EziParts.model.Status;
import com.dravedor.EziParts.model.SupplierHome.partsList.FilterModel;
import com.dravedor.EziParts.model.SupplierHome.partsList.addPart.StatusResponse;
import com.dravedor.EziParts.model.home.lists.YearsResponse;
import com.dravedor.EziParts.model.partsListBuyer.AskPriceResponse;
import com.dravedor.EziParts.model.partsListBuyer.CarPartsResponse;
import com.dravedor.EziParts.model.partsListBuyer.CountriesRespnseMarket;
import com.dravedor.EziParts.model.partsListBuyer.DonorCarResponse;
import com.dravedor.EziParts.model.partsListBuyer.ExplorePartsResponse;
import com.dravedor.EziParts.model.partsListBuyer.PartsMarketInfoResponse;
import com.dravedor.EziParts.model.supplier.ManufacturerResponse;
import com.dravedor.EziParts.repository.PartsListBuyerRepository;
import com.dravedor.EziParts.view.supplierHome.supplierPartsList.BottomSheets.PartsListFilterModel;

import java.util.List;

public class PartsListBuyerViewModel extends BaseViewModel {
    /**
     * Null until init runs and again after clearRepo, so calling a query outside that span throws
     * NullPointerException.
     */
    private PartsListBuyerRepository partsListBuyerRepository;
    /**
     * Created eagerly so that getFilterModel returns an object before any setter runs.
     * setFilterModel replaces the reference instead of copying fields.
     */
    private FilterModel filterModel = new FilterModel() ;
    private PartsListFilterModel partsListFilterModel = new PartsListFilterModel() ;







    @Override
    public void init() {
        partsListBuyerRepository = PartsListBuyerRepository.getInstance();
    }

    /**
     * Arguments reach getPartsMarket in the same order. The list filters (make, categories,
     * cities, modelIds, years) and the string ones (sort, rate, sortType, sortAs) must stay in
     * exactly these positions.
     */
    public MutableLiveData<ExplorePartsResponse> getExploringPartsMarket(int page, String search_by_keyword,String sort , List<Integer>  make , List<Integer>  categories, String country,List<Integer> cities,String rate , List<Integer> modelIds,List<Integer> years, String sortType,String sortAs) {
        return partsListBuyerRepository.getPartsMarket(  page,   search_by_keyword,  sort ,   make  ,   categories,  country, cities, rate,  modelIds, years,  sortType,sortAs);
    }

    public MutableLiveData<Status> addToWishList( int supplier_id){
        return partsListBuyerRepository.addPartsToWishList(supplier_id);
    }

    public MutableLiveData<Status> removeFromWishList( int supplier_id){
        return partsListBuyerRepository.removeFromWishList(supplier_id);
    }

    public MutableLiveData<PartsMarketInfoResponse> getPartsListDetails(int id){
        return partsListBuyerRepository.getPartsDetails(id);
    }

    public MutableLiveData<DonorCarResponse> getDonorPartsList(int id){
        return partsListBuyerRepository.getDonorPartsDetails(id);
    }

    /**
     * Two request calls exist. This one returns AskPriceResponse from sendMarketRequest, while
     * sendRequestMarket below returns StatusResponse, so callers choose by the response type they
     * observe.
     */
    public MutableLiveData<AskPriceResponse> sendMarketRequest(int part_id){
        return partsListBuyerRepository.sendMarketRequest(part_id);
    }

    public MutableLiveData<CarPartsResponse> getCarPartsList(int carId, int page) {
        return partsListBuyerRepository.getCarPartsList(carId,page);
    }

    public MutableLiveData<StatusResponse> sendRequestMarket(int part_id){
        return partsListBuyerRepository.sendRequestMarket(part_id);
    }

    /**
     * Takes a boxed Integer and passes it on unchanged, so a null id reaches the repository.
     */
    public MutableLiveData<ManufacturerResponse> getManufacturers(Integer part_id){
        return partsListBuyerRepository.getManufacturers(part_id);
    }

    public MutableLiveData<HomeListCategoryResponse> getListCategory(){
        return partsListBuyerRepository.getListCategory();
    }

    public MutableLiveData<CountriesRespnseMarket> getCountriesList(){
        return partsListBuyerRepository.getCountries();
    }

    public FilterModel getFilterModel() {
        return filterModel;
    }

    public void setFilterModel(FilterModel filterModel) {
        this.filterModel = filterModel;
    }

    public MutableLiveData<YearsResponse> getYears(){
        return partsListBuyerRepository.getYears();
    }

    public PartsListFilterModel getPartsListFilterModel() {
        return partsListFilterModel;
    }

    public void setPartsListFilterModel(PartsListFilterModel partsListFilterModel) {
        this.partsListFilterModel = partsListFilterModel;
    }

    @Override
    public void clearRepo() {
        super.clearRepo();
        partsListBuyerRepository = null;
    }
}
