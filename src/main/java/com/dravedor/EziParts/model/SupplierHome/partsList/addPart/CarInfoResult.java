/*
 * Gson target for a car-info record, mapping JSON keys such as car_id and status_id onto
 * differently named private fields. The int fields read 0 when their key is absent.
 */
package com.dravedor.EziParts.model.SupplierHome.partsList.addPart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CarInfoResult {
    @SerializedName("car_id")
    @Expose
    private int carId;
    @SerializedName("status_id")
    @Expose
    private int partStatusId;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("part_id")
    @Expose
    private int partId;
    @SerializedName("part_name")
    @Expose
    private String partName;
    @SerializedName("type_id")
    @Expose
    private int typeId;

}
