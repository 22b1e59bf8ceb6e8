/*
 * Gson model for one part entry in the "parts" array of supplierRequestsResults. It carries the
 * part's name, year, condition, used price, availability, its specifications and its message data.
 * Boxed Integer fields read null when their key is missing, while the primitive readBuyer reads 0.
 */
package com.dravedor.EziParts.model.SupplierHome.SupplierRequests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class supplierRequestsPart {

    /**
     * Integer rather than int, so a missing "id" leaves null, and unboxing it then throws
     * NullPointerException.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("man_year")
    @Expose
    private String manYear;
    @SerializedName("condition")
    @Expose
    private String condition;
    /**
     * Gson creates this class without running field initializers, so this list is null when
     * "specification" is absent. It is not empty in that case.
     */
    @SerializedName("specification")
    @Expose
    private List<supplierRequestsSpecification> specification = null;
    @SerializedName("price_used")
    @Expose
    private String priceUsed;
    @SerializedName("available")
    @Expose
    private String available;
    /**
     * Boxed, so code that unboxes it must first check for null.
     */
    @SerializedName("messages_count")
    @Expose
    private Integer messagesCount;
    /**
     * Typed as Object, so Gson turns each JSON object in the array into a generic map and leaves
     * the values unconverted.
     */
    @SerializedName("messages")
    @Expose
    private List<Object> messages = null;
    /**
     * A primitive int, so it reads 0 when "read_buyer" is missing.
     */
    @SerializedName("read_buyer")
    @Expose
    private int readBuyer;

    public List<supplierRequestsSpecification> getSpecification() {
        return specification;
    }

    public void setSpecification(List<supplierRequestsSpecification> specification) {
        this.specification = specification;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public String getManYear() {
        return manYear;
    }

    public void setManYear(String manYear) {
        this.manYear = manYear;
    }

    /**
     * A second getter and setter pair for the same specification field, so both pairs read and
     * write the same list.
     */
    public List<supplierRequestsSpecification> getSupplierRequestsSpecification() {
        return specification;
    }

    public void setSupplierRequestsSpecification(List<supplierRequestsSpecification> supplierRequestsSpecification) {
        this.specification = supplierRequestsSpecification;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPriceUsed() {
        return priceUsed;
    }

    public void setPriceUsed(String priceUsed) {
        this.priceUsed = priceUsed;
    }

    public String getAvailable() {
        return available;
    }

    public void setAvailable(String available) {
        this.available = available;
    }

    public Integer getMessagesCount() {
        return messagesCount;
    }

    public void setMessagesCount(Integer messagesCount) {
        this.messagesCount = messagesCount;
    }

    public List<Object> getMessages() {
        return messages;
    }

    public void setMessages(List<Object> messages) {
        this.messages = messages;
    }

    public int getReadBuyer() {
        return readBuyer;
    }

    public void setReadBuyer(int readBuyer) {
        this.readBuyer = readBuyer;
    }
}
