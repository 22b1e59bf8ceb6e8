/*
 * Gson model for the filter results, holding one list each of makes, models, categories and years.
 * The category entries reuse the home-list category model instead of a type from this package.
 */
package com.dravedor.EziParts.model.supplierFilter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dravedor.EziParts.model.HomeRevamping.HomeListCategoryResultArrayModel;

import java.util.List;

public class supplierFilterResultsModel {
    /**
     * Each list starts null and stays null when its key is missing from the JSON, so callers must
     * check before iterating. An empty JSON array gives an empty list instead.
     */
    @SerializedName("makes")
    @Expose
    private List<supplierFilterMakeArrayModel> makes = null;
    @SerializedName("model")
    @Expose
    private List<supplierFilterModelArray> model = null;
    /**
     * Mapped from the category key, despite the field name.
     */
    @SerializedName("category")
    @Expose
    private List<HomeListCategoryResultArrayModel> supplierFilterCategoryArrayModel = null;
    @SerializedName("year")
    @Expose
    private List<supplierFilterYearArrayModel> year = null;

    public List<supplierFilterMakeArrayModel> getMakes() {
        return makes;
    }

    public void setMakes(List<supplierFilterMakeArrayModel> makes) {
        this.makes = makes;
    }

    public List<supplierFilterModelArray> getModel() {
        return model;
    }

    public void setModel(List<supplierFilterModelArray> model) {
        this.model = model;
    }

    public List<HomeListCategoryResultArrayModel> getSupplierFilterCategoryArrayModel() {
        return supplierFilterCategoryArrayModel;
    }

    public void setSupplierFilterCategoryArrayModel(List<HomeListCategoryResultArrayModel> supplierFilterCategoryArrayModel) {
        this.supplierFilterCategoryArrayModel = supplierFilterCategoryArrayModel;
    }

    public List<supplierFilterYearArrayModel> getYear() {
        return year;
    }

    public void setYear(List<supplierFilterYearArrayModel> year) {
        this.year = year;
    }
}
