/*
 * Nested block of social-media links inside a contact response, filled by Gson from the keys
 * facebook, instagram and youtube.
 */
package com.dravedor.EziParts.model.sideMenu;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContactUsInfo {

    @Expose
    @SerializedName("facebook")
    private String ContactUsFacebook;

    @Expose
    @SerializedName("instagram")
    private String ContactUsInstagram;

    @Expose
    @SerializedName("youtube")
    private String ContactUsYoutube;
    private String ContactUsAddress;

    public String getContactUsAddress() {
        return ContactUsAddress;
    }

    public void setContactUsAddress(String contactUsAddress) {
        this.ContactUsAddress = contactUsAddress;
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

    public String getContactUsYoutube() {
        return ContactUsYoutube;
    }

    public void setContactUsYoutube(String contactUsYoutube) {
        ContactUsYoutube = contactUsYoutube;
    }
}
