/*
 * Gson target for a part's detail record. JSON keys map onto renamed fields, nested objects reuse
 * lookup result types, and the getters and setters only pass values through. Primitive int fields
 * read 0 when a key is missing, while objects and lists stay null. Nothing here converts or checks
 * values.
 */
package com.dravedor.EziParts.model.SupplierHome.partsList.addPart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dravedor.EziParts.model.home.lists.ModelsResult;
import com.dravedor.EziParts.model.home.lists.YearsResult;
import com.dravedor.EziParts.model.partsListBuyer.DonorCarModel;
import com.dravedor.EziParts.model.supplier.ManufacturerResult;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ALL")
public class PartInfoResult {
    /**
     * part_id and id are distinct keys: part_id fills partId, and id fills the capitalised field
     * Id, which is read through getId.
     */
    @SerializedName("part_id")
    @Expose
    private int partId;
    @SerializedName("type_id")
    @Expose
    private int partTypeId;
    /**
     * The JSON key name is stored in makeModelName.
     */
    @SerializedName("name")
    @Expose
    private String makeModelName;
    @SerializedName("id")
    @Expose
    private int Id;
    @SerializedName("description")
    @Expose
    private String partDescription;
    @SerializedName("part_name")
    @Expose
    private String partName;
    /**
     * car_id arrives as a String here, but CarInfoResult and PartsInfoService.getCarInfo use int.
     * A caller must parse it first, e.g. "42" to 42, before requesting car info.
     */
    @SerializedName("car_id")
    @Expose
    private String partCarId;
    @SerializedName("photos")
    @Expose
    private ArrayList<String> partPhotos;
    @SerializedName("specification")
    @Expose
    private ArrayList<SpecificationModel> partSpecifications;
    @SerializedName("makes")
    private List<ManufacturerResult> makes = null;
    @SerializedName("models")
    @Expose
    private List<ModelsResult> models = null;
    /**
     * The key read here is notes, plural, whereas AddPartService posts note.
     */
    @SerializedName("notes")
    @Expose
    private String partNote;
    /**
     * An int status that is 0 if absent; AddPartService also posts status_id as an int.
     */
    @SerializedName("status_id")
    @Expose
    private int partStatusId;
    @SerializedName("supplier")
    @Expose
    private PartSupplierDetails partSupplierDetails;
    @SerializedName("donor")
    @Expose
    private DonorCarModel donorCarModel;

    @SerializedName("car_parts")
    @Expose
    private ArrayList<PartCar> partCars;

    /**
     * Kept as the raw string from the server; no date parsing happens here.
     */
    @SerializedName("publish_date")
    @Expose
    private String partDate;

    @SerializedName("years")
    @Expose
    private ArrayList<YearsResult> yearsResults;

    /**
     * origin and condition arrive as objects (PartOriginResult, ConditionResult), but the add and
     * edit forms post plain Integer and int IDs. Refilling a form therefore needs the ID taken out
     * of these objects.
     */
    @SerializedName("origin")
    @Expose
    private PartOriginResult origin;

    @SerializedName("condition")
    @Expose
    private ConditionResult condition;

    /**
     * mileage is a String, like AddPartModel.mileage and the mileage form field, so it passes
     * through without conversion.
     */
    @SerializedName("mileage")
    @Expose
    private String mileage;

    /**
     * Holds AddPhotoResult items, the same type AddPartModel keeps in photosResponse.
     */
    @SerializedName("normal_photos")
    @Expose
    private ArrayList<AddPhotoResult> normalPhotos;

    @SerializedName("photo_ref_code")
    @Expose
    private String photoRefCode;
    /**
     * main_picture fills masterPhoto, which matches the field name in AddPartModel.
     */
    @SerializedName("main_picture")
    @Expose
    private String masterPhoto;
    /**
     * selected_parts is a list of strings, while AddPartService posts parts[] as integers. The
     * values must be converted before they are reused in a form.
     */
    @SerializedName("selected_parts")
    @Expose
    private ArrayList<String>selected_parts;

    /**
     * A separate string from the numeric partId and Id, filled only from part_id_display.
     */
    @SerializedName("part_id_display")
    @Expose
    private String part_id_display;

    public ArrayList<String> getSelected_parts() {
        return selected_parts;
    }

    public void setSelected_parts(ArrayList<String> selected_parts) {
        this.selected_parts = selected_parts;
    }

    /**
     * Returns the Id field, which is filled from the id key.
     */
    public int getId() {
        return Id;
    }

    /**
     * Assigns Id without this., since the parameter id differs from the field only in case.
     */
    public void setId(int id) {
        Id = id;
    }

    public String getPartDescription() {
        return partDescription;
    }

    public void setPartDescription(String partDescription) {
        this.partDescription = partDescription;
    }

    public int getPartId() {
        return partId;
    }

    public void setPartId(int partId) {
        this.partId = partId;
    }

    public String getPartName() {
        return partName;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

    public int getPartStatusId() {
        return partStatusId;
    }

    public void setPartStatusId(int partStatusId) {
        this.partStatusId = partStatusId;
    }

    public int getPartTypeId() {
        return partTypeId;
    }

    public void setPartTypeId(int partTypeId) {
        this.partTypeId = partTypeId;
    }

    public String getPartCarId() {
        return partCarId;
    }

    public void setPartCarId(String partCarId) {
        this.partCarId = partCarId;
    }

    public String getPartNote() {
        return partNote;
    }

    public void setPartNote(String partNote) {
        this.partNote = partNote;
    }

    public ArrayList<SpecificationModel> getPartSpecifications() {
        return partSpecifications;
    }

    public void setPartSpecifications(ArrayList<SpecificationModel> partSpecifications) {
        this.partSpecifications = partSpecifications;
    }

    public ArrayList<String> getPartPhotos() {
        return partPhotos;
    }

    public void setPartPhotos(ArrayList<String> partPhotos) {
        this.partPhotos = partPhotos;
    }

    public List<ManufacturerResult> getMakes() {
        return makes;
    }

    public void setMakes(List<ManufacturerResult> makes) {
        this.makes = makes;
    }

    public List<ModelsResult> getModels() {
        return models;
    }

    public void setModels(List<ModelsResult> models) {
        this.models = models;
    }

    public String getMakeModelName() {
        return makeModelName;
    }

    public void setMakeModelName(String makeModelName) {
        this.makeModelName = makeModelName;
    }

    public PartSupplierDetails getPartSupplierDetails() {
        return partSupplierDetails;
    }

    public void setPartSupplierDetails(PartSupplierDetails partSupplierDetails) {
        this.partSupplierDetails = partSupplierDetails;
    }

    public DonorCarModel getDonorCarModel() {
        return donorCarModel;
    }

    public void setDonorCarModel(DonorCarModel donorCarModel) {
        this.donorCarModel = donorCarModel;
    }

    public ArrayList<PartCar> getPartCars() {
        return partCars;
    }

    public void setPartCars(ArrayList<PartCar> partCars) {
        this.partCars = partCars;
    }

    public String getPartDate() {
        return partDate;
    }

    public void setPartDate(String partDate) {
        this.partDate = partDate;
    }

    public ArrayList<YearsResult> getYearsResults() {
        return yearsResults;
    }

    public void setYearsResults(ArrayList<YearsResult> yearsResults) {
        this.yearsResults = yearsResults;
    }

    public PartOriginResult getOrigin() {
        return origin;
    }

    public void setOrigin(PartOriginResult origin) {
        this.origin = origin;
    }

    public ConditionResult getCondition() {
        return condition;
    }

    public void setCondition(ConditionResult condition) {
        this.condition = condition;
    }

    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public ArrayList<AddPhotoResult> getNormalPhotos() {
        return normalPhotos;
    }

    public void setNormalPhotos(ArrayList<AddPhotoResult> normalPhotos) {
        this.normalPhotos = normalPhotos;
    }

    public String getPhotoRefCode() {
        return photoRefCode;
    }

    public void setPhotoRefCode(String photoRefCode) {
        this.photoRefCode = photoRefCode;
    }

    public String getMasterPhoto() {
        return masterPhoto;
    }

    public void setMasterPhoto(String masterPhoto) {
        this.masterPhoto = masterPhoto;
    }

    public String getPart_id_display() {
        return part_id_display;
    }

    public void setPart_id_display(String part_id_display) {
        this.part_id_display = part_id_display;
    }
}
