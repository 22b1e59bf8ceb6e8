/*
 * Gson fills the saved request from JSON. Car and country come as display strings, and parts and
 * cities come as lists of PartModel and City.
 */
package com.dravedor.EziParts.model.home.addRequest;

import com.dravedor.EziParts.model.home.parts.PartModel;
import com.dravedor.EziParts.model.signup.City;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/** A saved request: car, country, its parts and the cities its suppliers are in. */
public class AddRequestResult {
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("make")
    @Expose
    private String make;
    @SerializedName("model")
    @Expose
    private String model;
    /**
     * A String read from "year", whereas SearchModel sends a numeric year_id when the request is
     * made.
     */
    @SerializedName("year")
    @Expose
    private String year;
    @SerializedName("country")
    @Expose
    private String country;
    @SerializedName("parts")
    @Expose
    private List<PartModel> parts;
    @SerializedName("cities")
    @Expose
    private List<City> cities;

    public int getId() {
        return id;
    }

    public String getMake() {
        return make;
    }

    public String getModel() {
        return model;
    }

    public String getYear() {
        return year;
    }

    public String getCountry() {
        return country;
    }

    /**
     * Country and cities are the only fields with setters, so they are the only values that can be
     * replaced after parsing.
     */
    public void setCountry(String country) {
        this.country = country;
    }

    public List<PartModel> getParts() {
        return parts;
    }

    public List<City> getCities() {
        return cities;
    }

    /**
     * Stores the given list itself and not a copy, so later changes to the caller's list show
     * here.
     */
    public void setCities(List<City> cities) {
        this.cities = cities;
    }
}
