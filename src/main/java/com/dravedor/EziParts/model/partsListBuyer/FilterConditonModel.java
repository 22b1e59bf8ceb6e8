/*
 * Mutable filter state filled through setters rather than from JSON. It is Serializable, and so is
 * City in citiesList, so the whole object can be Java-serialized as long as the lists set on it
 * are serializable too.
 */
package com.dravedor.EziParts.model.partsListBuyer;

import com.dravedor.EziParts.model.signup.City;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** Location and rating part of the market parts filter. Empty text means no choice. */
public class FilterConditonModel implements Serializable {

    /**
     * Starts null while the other text fields start empty, so a check for no country must handle
     * null as well as empty.
     */
    private String countryId;
    private String countryName = "";
    /**
     * City ids, kept beside citiesList of full City objects; nothing here keeps the two lists in
     * step, and each setter stores the passed list itself rather than a copy.
     */
    private List<Integer> cities = new ArrayList<>();
    private List<City> citiesList = new ArrayList<>();
    private String rating = "";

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

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }
}
