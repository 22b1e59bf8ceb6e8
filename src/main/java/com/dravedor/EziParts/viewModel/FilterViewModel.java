/*
 * Holds a screen's filter and sort choices: selected makes and models as name and ID lists, a sort
 * type, an offers filter model, and flags recording which filters are active. It is plain get/set
 * state with no logic. The overrides make HomeViewModel's filter-model and make accessors read and
 * write the fields declared here.
 */
package com.dravedor.EziParts.viewModel;

import com.dravedor.EziParts.model.SupplierHome.SupplierRequests.FilterResults;
import com.dravedor.EziParts.model.home.filterOffer.FilterModel;

import java.util.ArrayList;

public class FilterViewModel extends HomeViewModel {
    private String sortType;
    private boolean isSorted;
    /**
     * Lists start empty, so getters return null only after a setter passes null. Getters hand out
     * the live lists, so a caller's edits change this state directly.
     */
    private ArrayList<FilterResults> makeName = new ArrayList<>();
    private ArrayList<String> makeIDs = new ArrayList<>();
    private boolean isMakesFiltered;
    private ArrayList<String> modelName=new ArrayList<>();
    private boolean isModelFiltered;
    private ArrayList<String> modelIDs=new ArrayList<>();
    /**
     * Unlike filterModel, this starts null until setOffersPartModel is called.
     */
    private FilterModel offersPartModel;
    private boolean requestsFiltered=false;

    public boolean isRequestsFiltered() {
        return requestsFiltered;
    }

    public void setRequestsFiltered(boolean requestsFiltered) {
        this.requestsFiltered = requestsFiltered;
    }


    /**
     * The override sends HomeViewModel callers to this class's own filterModel field.
     */
    @Override
    public FilterModel getFilterModel() {
        return filterModel;
    }

    @Override
    public void setFilterModel(FilterModel filterModel) {
        this.filterModel = filterModel;
    }

    /**
     * Field initialisers run before the constructor body, so this is non-null once construction
     * finishes, even though it is declared below its accessors.
     */
    private FilterModel filterModel=new FilterModel();


    public String getSortType() {
        return sortType;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public boolean isSorted() {
        return isSorted;
    }

    public void setSorted(boolean sorted) {
        isSorted = sorted;
    }


    @Override
    public ArrayList<FilterResults> getMakeName() {

        return makeName;
    }

    @Override
    public void setMakeName(ArrayList<FilterResults> makeName) {
        // Keeps the caller's list reference, not a copy, so later changes to that list show up
        // here.
        this.makeName = makeName;
    }

    @Override
    public ArrayList<String> getMakeIDs() {
        return makeIDs;
    }

    @Override
    public void setMakeIDs(ArrayList<String> makeIDs) {
        this.makeIDs = makeIDs;
    }

    public boolean isMakesFiltered() {
        return isMakesFiltered;
    }

    public void setMakesFiltered(boolean makesFiltered) {
        isMakesFiltered = makesFiltered;
    }

    public ArrayList<String> getModelName() {
        return modelName;
    }

    public void setModelName(ArrayList<String> modelName) {
        this.modelName = modelName;
    }

    public boolean isModelFiltered() {
        return isModelFiltered;
    }

    public void setModelFiltered(boolean modelFiltered) {
        isModelFiltered = modelFiltered;
    }

    public ArrayList<String> getModelIDs() {
        return modelIDs;
    }

    public void setModelIDs(ArrayList<String> modelIDs) {
        this.modelIDs = modelIDs;
    }


    public FilterModel getOffersPartModel() {
        return offersPartModel;
    }

    public void setOffersPartModel(FilterModel offersPartModel) {
        this.offersPartModel = offersPartModel;
    }

}
