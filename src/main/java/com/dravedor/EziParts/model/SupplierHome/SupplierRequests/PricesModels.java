/*
 * Plain holder with no Gson annotations, filled through setters rather than parsed. The three
 * prices are strings kept as entered, and id is a primitive int that defaults to 0 until set.
 */
package com.dravedor.EziParts.model.SupplierHome.SupplierRequests;


/** The prices the supplier last confirmed for one part of a request. */
public class PricesModels {

    private int id;
    private String priceNew;
    private String priceOld;
    private String priceAfterMarket;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPriceNew() {
        return priceNew;
    }

    public void setPriceNew(String priceNew) {
        this.priceNew = priceNew;
    }

    public String getPriceOld() {
        return priceOld;
    }

    public void setPriceOld(String priceOld) {
        this.priceOld = priceOld;
    }

    public String getPriceAfterMarket() {
        return priceAfterMarket;
    }

    public void setPriceAfterMarket(String priceAfterMarket) {
        this.priceAfterMarket = priceAfterMarket;
    }
}
