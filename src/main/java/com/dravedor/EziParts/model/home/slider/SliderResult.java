/*
 * Holds one slider entry by reading only the image key as a String.
 */
package com.dravedor.EziParts.model.home.slider;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SliderResult {
    @SerializedName("image")
    @Expose
    private String image;

    public String getImage() {
        return image;
    }
}
