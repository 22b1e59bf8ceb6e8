/*
 * Mutable set of filter choices with a getter and setter per field, so callers can fill it in
 * steps and read it back. The @SerializedName keys let it be written to or read from JSON under
 * those names. Two fields describe cities: cities holds Integer values and citiesList holds City
 * objects. Nothing in the class keeps them in step, so a caller that changes one has to change the
 * other. filterApplied is a primitive boolean that starts false and changes only through
 * setFilterApplied.
 */
package com.dravedor.EziParts.model.home.filterOffer;

import com.dravedor.EziParts.model.signup.City;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/** Filter choices held by the view models while the filter screens are open. */
public class FilterModel {
    /**
     * Both price bounds are Strings and nothing checks that the minimum is below the maximum. A
     * caller comparing them must parse them first and handle empty or non-numeric text.
     */
    @SerializedName("price_max")
    @Expose
    private String priceMAx;
    @SerializedName("price_min")
    @Expose
    private String priceMin;
    /**
     * partsModels holds Integer values under "parts", while FilterResult reads its "parts" key as
     * PartsModel objects, so the same key carries different shapes in the two classes.
     */
    @SerializedName("parts")
    @Expose
    private List<Integer> partsModels;
    /**
     * conditions holds Strings here, whereas FilterResult reads "conditions" as Conditions objects
     * whose getId returns a String.
     */
    @SerializedName("conditions")
    @Expose
    private List<String> conditions;
    @SerializedName("cities")
    @Expose
    private List<Integer> cities;
    @SerializedName("cities_list")
    @Expose
    private List<City> citiesList;
    /**
     * countryId is a String here but an int in SupplierModel's "country_id", so values passed
     * between the two need converting.
     */
    @SerializedName("country_id")
    @Expose
    private String countryId;
    @SerializedName("country_name")
    @Expose
    private String countryName;
    /**
     * rating is free text; the class does no range or format check on it.
     */
    @SerializedName("rating")
    @Expose
    private String rating;
    @SerializedName("filter_applied")
    @Expose
    private boolean filterApplied;

    public String getPriceMAx() {
        return priceMAx;
    }

    public void setPriceMAx(String priceMAx) {
        this.priceMAx = priceMAx;
    }

    public String getPriceMin() {
        return priceMin;
    }

    public void setPriceMin(String priceMin) {
        this.priceMin = priceMin;
    }

    public List<Integer> getPartsModels() {
        return partsModels;
    }

    public void setPartsModels(List<Integer> partsModels) {
        this.partsModels = partsModels;
    }

    public List<String> getConditions() {
        return conditions;
    }

    public void setConditions(List<String> conditions) {
        this.conditions = conditions;
    }

    public List<Integer> getCities() {
        return cities;
    }

    public void setCities(List<Integer> cities) {
        this.cities = cities;
    }

    public List<City> getCitiesList() {
        return citiesList;
    }

    public void setCitiesList(List<City> citiesList) {
        this.citiesList = citiesList;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public boolean isFilterApplied() {
        return filterApplied;
    }

    public void setFilterApplied(boolean filterApplied) {
        this.filterApplied = filterApplied;
    }
}
