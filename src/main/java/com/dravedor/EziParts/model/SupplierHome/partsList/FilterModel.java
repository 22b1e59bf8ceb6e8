/*
 * Holds a parts-list filter: four integer ID lists, which Gson writes under the array-style keys
 * makes[], models[], categories[] and years[], plus a FilterConditonModel carried alongside them.
 * Each list starts empty rather than null, so callers can add to it at once. Setters replace the
 * reference instead of copying, so the model then shares the caller's list.
 */
package com.dravedor.EziParts.model.SupplierHome.partsList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dravedor.EziParts.model.partsListBuyer.FilterConditonModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class FilterModel implements Serializable {
    @SerializedName("makes[]")
    @Expose
    private List<Integer> makesIds = new ArrayList<>();
    @SerializedName("models[]")
    @Expose
    private List<Integer> modelsIds = new ArrayList<>();
    @SerializedName("categories[]")
    @Expose
    private List<Integer> categoriesIds = new ArrayList<>();
    @SerializedName("years[]")
    @Expose
    private List<Integer> yearsIds = new ArrayList<>();
    private FilterConditonModel filterConditonModel = new FilterConditonModel();

    public List<Integer> getMakesIds() {
        return makesIds;
    }

    public void setMakesIds(List<Integer> makesIds) {
        this.makesIds = makesIds;
    }

    public List<Integer> getModelsIds() {
        return modelsIds;
    }

    public void setModelsIds(List<Integer> modelsIds) {
        this.modelsIds = modelsIds;
    }

    public List<Integer> getCategoriesIds() {
        return categoriesIds;
    }

    public void setCategoriesIds(List<Integer> categoriesIds) {
        this.categoriesIds = categoriesIds;
    }

    public List<Integer> getYearsIds() {
        return yearsIds;
    }

    public void setYearsIds(List<Integer> yearsIds) {
        this.yearsIds = yearsIds;
    }

    public FilterConditonModel getFilterConditonModel() {
        return filterConditonModel;
    }

    public void setFilterConditonModel(FilterConditonModel filterConditonModel) {
        this.filterConditonModel = filterConditonModel;
    }
}
