/*
 * Plain mutable holder with no Gson annotations, filled through setters while the supplier form is
 * completed. Names and ids are kept side by side, country with country_id and city with city_id,
 * and nothing here keeps them matching. Setters store the given objects and arrays themselves, so
 * a caller who edits a list or array after setting it also changes this model. Unlike
 * FilterConditonModel it is not Serializable.
 */
package com.dravedor.EziParts.model.supplier;

import com.dravedor.EziParts.model.signup.City;
import com.dravedor.EziParts.model.signup.CountryResult;

import java.io.File;
import java.util.HashMap;
import java.util.List;

/** What the supplier enters while registering (and the makes chosen while editing the company profile). */
public class SupplierModel {

    private String companyName;
    private String companyPhone;
    private String phoneNumber;
    private String phoneCode;
    private String countryCode;
    private String address;
    private String address_details;
    private String building;
    /**
     * Coordinates are kept as text, not numbers, so any parsing or formatting is left to the code
     * that sets and reads them.
     */
    private String lat;
    private String lng;
    private String country;
    /**
     * Primitive int ids start at 0 and have no null state, so an unset country or city reads as 0.
     */
    private int country_id;
    private String city;
    private int city_id;
    /**
     * The full country list, each CountryResult nesting its own cities; the cities field beside it
     * is set separately and is not derived from it here.
     */
    private List<CountryResult> countries;
    private List<City> cities;
    /**
     * Three image files, as many as the image parts of RegisterSupplierService; a java.io.File
     * holds only a path, so nothing is read from disk until a caller opens it.
     */
    private File picture;
    private File logo;
    private File licensePhoto;
    /**
     * Same type as the manufacturers[] query of RegisterSupplierService, where Retrofit repeats
     * the key per element: {3, 7} gives manufacturers[]=3&manufacturers[]=7, and a null array adds
     * no parameter.
     */
    private int[] manufacturersIds;
    private List<String> names;
    /**
     * Same shape as ManufacturerResult.selectedItems, make name to chosen model ids, e.g. {"A":
     * [4, 9]}; names is a separate list and is not checked against these keys.
     */
    private HashMap<String, List<Integer>> selectedItems;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyPhone() {
        return companyPhone;
    }

    public void setCompanyPhone(String companyPhone) {
        this.companyPhone = companyPhone;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress_details() {
        return address_details;
    }

    public void setAddress_details(String address_details) {
        this.address_details = address_details;
    }

    public String getBuilding() {
        return building;
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public int getCountry_id() {
        return country_id;
    }

    public void setCountry_id(int country_id) {
        this.country_id = country_id;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getCity_id() {
        return city_id;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }

    public List<CountryResult> getCountries() {
        return countries;
    }

    public void setCountries(List<CountryResult> countries) {
        this.countries = countries;
    }

    public List<City> getCities() {
        return cities;
    }

    public void setCities(List<City> cities) {
        this.cities = cities;
    }

    public File getPicture() {
        return picture;
    }

    public void setPicture(File picture) {
        this.picture = picture;
    }

    public File getLogo() {
        return logo;
    }

    public void setLogo(File logo) {
        this.logo = logo;
    }

    public File getLicensePhoto() {
        return licensePhoto;
    }

    public void setLicensePhoto(File licensePhoto) {
        this.licensePhoto = licensePhoto;
    }

    public int[] getManufacturersIds() {
        return manufacturersIds;
    }

    public void setManufacturersIds(int[] manufacturersIds) {
        this.manufacturersIds = manufacturersIds;
    }

    public List<String> getNames() {
        return names;
    }

    public void setNames(List<String> names) {
        this.names = names;
    }

    public HashMap<String, List<Integer>> getSelectedItems() {
        return selectedItems;
    }

    public void setSelectedItems(HashMap<String, List<Integer>> selectedItems) {
        this.selectedItems = selectedItems;
    }
}
