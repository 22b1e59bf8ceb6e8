/*
 * Top-level result of the contact-info request as decoded by Gson: name, phone, email, address,
 * social links, a nested info object and a list of map coordinates. The facebook, instagram and
 * youtube keys appear both here and inside info. The two copies are separate fields, so a caller
 * reads whichever level the server fills. Fields left out of the JSON stay null, or 0 for the id.
 */
package com.dravedor.EziParts.model.sideMenu;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ContactUsResult {

    @Expose
    @SerializedName("id")
    private int contactUsId;

    @Expose
    @SerializedName("name")
    private String ContactUsName;

    @Expose
    @SerializedName("phone")
    private String ContactUsPhone;

    @Expose
    @SerializedName("email")
    private String ContactUsEmail;

    @Expose
    @SerializedName("address")
    private String ContactUsAddress;

    @Expose
    @SerializedName("facebook")
    private String ContactUsFacebook;

    @Expose
    @SerializedName("instagram")
    private String ContactUsInstagram;

    @Expose
    @SerializedName("youtube")
    private String ContactUsYoutube;

    /**
     * Second source of the social links; it is null when the response has no info object, so
     * calling its getters needs a null check.
     */
    @Expose
    @SerializedName("info")
    private ContactUsInfo info;

    /**
     * One entry per location point. The list is null, not empty, when the key is missing, and each
     * entry keeps lat and lng as strings.
     */
    @Expose
    @SerializedName("coordinates")
    private List<CoordinatesList> ContactUsCoordinates;

    public int getContactUsId() {
        return contactUsId;
    }

    public void setContactUsId(int contactUsId) {
        this.contactUsId = contactUsId;
    }

    public String getContactUsName() {
        return ContactUsName;
    }

    public void setContactUsName(String contactUsName) {
        ContactUsName = contactUsName;
    }

    public String getContactUsPhone() {
        return ContactUsPhone;
    }

    public void setContactUsPhone(String contactUsPhone) {
        ContactUsPhone = contactUsPhone;
    }

    public String getContactUsEmail() {
        return ContactUsEmail;
    }

    public void setContactUsEmail(String contactUsEmail) {
        ContactUsEmail = contactUsEmail;
    }

    public String getContactUsAddress() {
        return ContactUsAddress;
    }

    public void setContactUsAddress(String contactUsAddress) {
        ContactUsAddress = contactUsAddress;
    }

    public String getContactUsFacebook() {
        return ContactUsFacebook;
    }

    public void setContactUsFacebook(String contactUsFacebook) {
        ContactUsFacebook = contactUsFacebook;
    }

    public String getContactUsInstagram() {
        return ContactUsInstagram;
    }

    public void setContactUsInstagram(String contactUsInstagram) {
        ContactUsInstagram = contactUsInstagram;
    }

    public ContactUsInfo getInfo() {
        return info;
    }

    public void setInfo(ContactUsInfo info) {
        this.info = info;
    }

    public String getContactUsYoutube() {
        return ContactUsYoutube;
    }

    public void setContactUsYoutube(String contactUsYoutube) {
        ContactUsYoutube = contactUsYoutube;
    }

    public List<CoordinatesList> getContactUsCoordinates() {
        return ContactUsCoordinates;
    }

    public void setContactUsCoordinates(List<CoordinatesList> contactUsCoordinates) {
        ContactUsCoordinates = contactUsCoordinates;
    }
}
