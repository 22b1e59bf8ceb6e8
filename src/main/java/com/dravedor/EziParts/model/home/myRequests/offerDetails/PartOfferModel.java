/*
 * Gson model for one part within an offer. It carries prices, condition, availability, category,
 * status, a picture and the clarification messages tied to that part. Each field is mapped by its
 * JSON key and exposed through plain getters and setters with no checks or conversion, so values
 * stay as the server sends them. Most prices and quantities are kept as strings.
 */
package com.dravedor.EziParts.model.home.myRequests.offerDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PartOfferModel {

    /**
     * Price is kept as text; the class does no parsing or arithmetic on it.
     */
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("condition")
    @Expose
    private String condition;
    /**
     * Kept as an int, so a missing key leaves it at 0.
     */
    @SerializedName("available")
    @Expose
    private int available;
    @SerializedName("category")
    @Expose
    private CategoryModel category;
    /**
     * An absent id leaves this at 0, so 0 cannot be told apart from a missing value.
     */
    @SerializedName("id")
    @Expose
    private int id;
    /**
     * Used, new and aftermarket prices are separate string fields beside price, and nothing here
     * keeps them consistent.
     */
    @SerializedName("price_used")
    @Expose
    private String price_used;
    @SerializedName("price_new")
    @Expose
    private String price_new;

    @SerializedName("part_name")
    @Expose
    private String part_name;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * The status id is a string held apart from the status text; the class does not check that the
     * two match.
     */
    @SerializedName("status_id")
    @Expose
    private String status_id;
    @SerializedName("picture")
    @Expose
    private String picture;
    /**
     * The Java name differs from its key because new is a reserved word in Java.
     */
    @SerializedName("new")
    @Expose
    private String newPart;
    @SerializedName("used")
    @Expose
    private String used;
    /**
     * The count is read from its own key and is not derived from the messages list, so the two can
     * disagree.
     */
    @SerializedName("messages_count")
    @Expose
    private int messages_count;

    /**
     * Stays null when the key is absent; no empty list is put in its place.
     */
    @SerializedName("messages")
    @Expose
    private List<MessageModel> messages;

    /**
     * Quantity is a string, so callers must parse it before doing any arithmetic.
     */
    @SerializedName("quantity")
    @Expose
    private String quantity;

    /**
     * Read from the price_aftermarket key, but named afterMarket in Java.
     */
    @SerializedName("price_aftermarket")
    @Expose
    private String afterMarket;

    /**
     * The accepted condition is stored apart from condition; nothing here compares them.
     */
    @SerializedName("accepted_condition")
    @Expose
    private String acceptedCondition;
    /**
     * Currency text that goes with the price strings; no formatting is applied.
     */
    @SerializedName("currency")
    @Expose
    private String currency;
    /**
     * @return The price
     */
    public String getPrice()
    {
        return price;
    }

    /**
     * @param price The price
     */
    public void setPrice(String price)
    {
        this.price = price;
    }

    /**
     * @return The condition
     */
    public String getCondition()
    {
        return condition;
    }

    /**
     * @param condition The condition
     */
    public void setCondition(String condition)
    {
        this.condition = condition;
    }

    /**
     * @return The available
     */
    public int getAvailable()
    {
        return available;
    }

    /**
     * @param available The available
     */
    public void setAvailable(int available)
    {
        this.available = available;
    }

    /**
     * @return The category
     */
    public CategoryModel getCategory()
    {
        return category;
    }

    /**
     * @param category The category
     */
    public void setCategory(CategoryModel category)
    {
        this.category = category;
    }

    /**
     * @return The id
     */
    public int getId()
    {
        return id;
    }

    /**
     * @param id The id
     */
    public void setId(int id)
    {
        this.id = id;
    }

    public String getPrice_used() {
        return price_used;
    }

    public void setPrice_used(String price_used) {
        this.price_used = price_used;
    }

    public String getPrice_new() {
        return price_new;
    }

    public void setPrice_new(String price_new) {
        this.price_new = price_new;
    }

    public String getStatus_id() {
        return status_id;
    }

    public void setStatus_id(String status_id) {
        this.status_id = status_id;
    }

    public String getPart_name() {
        return part_name;
    }

    public void setPart_name(String part_name) {
        this.part_name = part_name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getNewPart() {
        return newPart;
    }

    public void setNewPart(String newPart) {
        this.newPart = newPart;
    }

    public String getUsed() {
        return used;
    }

    public void setUsed(String used) {
        this.used = used;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public int getMessages_count() {
        return messages_count;
    }

    public void setMessages_count(int messages_count) {
        this.messages_count = messages_count;
    }

    /**
     * Returns the stored list itself, so changes made by the caller show up in this model.
     */
    public List<MessageModel> getMessages() {
        return messages;
    }

    /**
     * Stores the list reference as given, including null.
     */
    public void setMessages(List<MessageModel> messages) {
        this.messages = messages;
    }


    /**
     * @return The quantity
     */
    public String getQuantity() {
        return quantity;
    }

    /**
     * @param quantity The quantity
     */
    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    /**
     * @return The afterMarket
     */
    public String getAfterMarket() {
        return afterMarket;
    }

    /**
     * @param afterMarket The afterMarket
     */
    public void setAfterMarket(String afterMarket) {
        this.afterMarket = afterMarket;
    }

    /**
     * @return The acceptedCondition
     */
    public String getAcceptedCondition() {
        return acceptedCondition;
    }

    /**
     * @param acceptedCondition The acceptedCondition
     */
    public void setAcceptedCondition(String acceptedCondition) {
        this.acceptedCondition = acceptedCondition;
    }

    /**
     * Returns the currency exactly as deserialized, or null if it was absent.
     */
    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }
}
