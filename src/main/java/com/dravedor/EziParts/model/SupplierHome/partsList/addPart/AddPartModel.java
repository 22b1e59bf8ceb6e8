/*
 * Collects the state of a part form: chosen IDs, display names, lookup responses and photo data.
 * Its ID and text field types line up with the parameters of AddPartService.addPart and editPart.
 * There are only accessors: nothing validates, copies or derives values, so callers keep IDs and
 * names consistent.
 */
package com.dravedor.EziParts.model.SupplierHome.partsList.addPart;

import com.dravedor.EziParts.model.home.lists.ModelsResponse;
import com.dravedor.EziParts.model.home.lists.YearsResponse;
import com.dravedor.EziParts.model.supplier.ManufacturerResponse;

import java.util.ArrayList;

@SuppressWarnings("ALL")
public class AddPartModel {
    private boolean isNewPart;
    private Integer countryOfOrigin;
    /**
     * Primitive, so it defaults to 0 and is never null, although getCondition boxes it to Integer.
     */
    private int condition;
    private String mileage;

    /**
     * The ID lists start empty, not null, so callers can add to them directly. The setters store
     * the caller's list itself rather than a copy.
     */
    private ArrayList<Integer> categoryIds = new ArrayList<>();
    private ArrayList<Integer> makes = new ArrayList<>();
    private ArrayList<Integer> years = new ArrayList<>();
    private ArrayList<Integer> models = new ArrayList<>();
    /**
     * statusId starts at 1, while yearID, makeID, modelID and categoryId start null.
     * AddPartService takes status_id as an int, so statusId must be non-null when it is passed
     * there.
     */
    private Integer yearID, makeID, modelID, categoryId,statusId=1 ;
    private String partName;
    private String partId;
    private String conditionName;
    /**
     * Display names are kept beside the IDs. Years and models are held as lists, and makes both as
     * the single makesName and the makesNames list, each set separately.
     */
    private ArrayList<String> yearName = new ArrayList<>();
    private String makesName;
    private ArrayList<String> modelsNames = new ArrayList<>();
    private String countryName;
    private ArrayList<String> makesNames = new ArrayList<>();
    private String masterPhoto;
    private String note;
    private String description;
    private String referenceCode;
    private ArrayList<Integer> photosIds = new ArrayList<>();
    private boolean isPending = false;
    /**
     * These hold lookup responses of the types that ModelsService, ListConditionsService and
     * CountryOfOriginService return. All of them start null until they are set.
     */
    private ManufacturerResponse manufacturerResponse;
    private ModelsResponse modelsResponse;
    private YearsResponse yearsResponse;
    private ConditionsResponse conditionsResponse;
    private PartOriginResponse partOriginResponse;
    private ArrayList<String> photos = new ArrayList<>();
    /**
     * Unlike the other lists, this one has no initializer, so it stays null until
     * setPhotosResponse runs. It holds AddPhotoResult items, the same type as PartInfoResult's
     * normal_photos.
     */
    private ArrayList<AddPhotoResult> photosResponse;
    private ArrayList<Integer> selectedPhotoIds=new ArrayList<>();
    /**
     * Three status-like fields are independent: partStatus (int, 0 by default), statusId (Integer,
     * 1 by default) and isPending (false). No setter updates another.
     */
    private  int partStatus;
    private String photo1,photo2,photo3,photo4;

    public Integer getYearID() {
        return yearID;
    }

    public void setYearID(Integer yearID) {
        this.yearID = yearID;
    }

    public Integer getMakeID() {
        return makeID;
    }

    public void setMakeID(Integer makeID) {
        this.makeID = makeID;
    }

    public Integer getModelID() {
        return modelID;
    }

    public void setModelID(Integer modelID) {
        this.modelID = modelID;
    }

    public boolean isNewPart() {
        return isNewPart;
    }

    public void setNewPart(boolean newPart) {
        isNewPart = newPart;
    }

    public String getPartName() {
        return partName;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

    public ArrayList<Integer> getCategoryIds() {
        return categoryIds;
    }

    public void setCategoryIds(ArrayList<Integer> categoryIds) {
        this.categoryIds = categoryIds;
    }

    public ArrayList<Integer> getMakes() {
        return makes;
    }

    public void setMakes(ArrayList<Integer> makes) {
        this.makes = makes;
    }

    public ArrayList<Integer> getYears() {
        return years;
    }

    public void setYears(ArrayList<Integer> years) {
        this.years = years;
    }

    public ArrayList<Integer> getModels() {
        return models;
    }

    public void setModels(ArrayList<Integer> models) {
        this.models = models;
    }

    /**
     * Boxes the primitive, so an unset condition reads as 0, never null.
     */
    public Integer getCondition() {
        return condition;
    }

    /**
     * Unboxes into the int field, so a null argument throws NullPointerException. The int overload
     * further down stores the value without boxing.
     */
    public void setCondition(Integer condition) {
        this.condition = condition;
    }

    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public Integer getCountryOfOrigin() {
        return countryOfOrigin;
    }

    /**
     * Overloaded by the Integer version further down. Java picks this one for int arguments and
     * that one for Integer, so only the Integer version can store null.
     */
    public void setCountryOfOrigin(int countryOfOrigin) {
        this.countryOfOrigin = countryOfOrigin;
    }

    public String getPartId() {
        return partId;
    }

    public void setPartId(String partId) {
        this.partId = partId;
    }

    public String getConditionName() {
        return conditionName;
    }

    public void setConditionName(String conditionName) {
        this.conditionName = conditionName;
    }

    public ArrayList<String> getYearName() {
        return yearName;
    }

    public void setYearName(ArrayList<String> yearName) {
        this.yearName = yearName;
    }

    public String getMakesName() {
        return makesName;
    }

    public void setMakesName(String makesName) {
        this.makesName = makesName;
    }

    public ArrayList<String> getModelsNames() {
        return modelsNames;
    }

    public void setModelsNames(ArrayList<String> modelsNames) {
        this.modelsNames = modelsNames;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public ArrayList<String> getMakesNames() {
        return makesNames;
    }

    public void setMakesNames(ArrayList<String> makesNames) {
        this.makesNames = makesNames;
    }

    public String getMasterPhoto() {
        return masterPhoto;
    }

    public void setMasterPhoto(String masterPhoto) {
        this.masterPhoto = masterPhoto;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public String getReferenceCode() {
        return referenceCode;
    }

    public void setReferenceCode(String referenceCode) {
        this.referenceCode = referenceCode;
    }

    public Integer getStatusId() {
        return statusId;
    }

    public void setStatusId(Integer statusId) {
        this.statusId = statusId;
    }

    /**
     * Overload of setCondition(Integer) for primitive arguments, so a plain int needs no boxing.
     */
    public void setCondition(int condition) {
        this.condition = condition;
    }

    public ManufacturerResponse getManufacturerResponse() {
        return manufacturerResponse;
    }

    public void setManufacturerResponse(ManufacturerResponse manufacturerResponse) {
        this.manufacturerResponse = manufacturerResponse;
    }

    public ModelsResponse getModelsResponse() {
        return modelsResponse;
    }

    public void setModelsResponse(ModelsResponse modelsResponse) {
        this.modelsResponse = modelsResponse;
    }

    public YearsResponse getYearsResponse() {
        return yearsResponse;
    }

    public void setYearsResponse(YearsResponse yearsResponse) {
        this.yearsResponse = yearsResponse;
    }

    public ConditionsResponse getConditionsResponse() {
        return conditionsResponse;
    }

    public void setConditionsResponse(ConditionsResponse conditionsResponse) {
        this.conditionsResponse = conditionsResponse;
    }

    public PartOriginResponse getPartOriginResponse() {
        return partOriginResponse;
    }

    public void setPartOriginResponse(PartOriginResponse partOriginResponse) {
        this.partOriginResponse = partOriginResponse;
    }

    public ArrayList<String> getPhotos() {
        return photos;
    }

    public void setPhotos(ArrayList<String> photos) {
        this.photos = photos;
    }

    public ArrayList<Integer> getPhotosIds() {
        return photosIds;
    }

    public void setPhotosIds(ArrayList<Integer> photosIds) {
        this.photosIds = photosIds;
    }

    public boolean isPending() {
        return isPending;
    }

    public void setPending(boolean pending) {
        isPending = pending;
    }

    /**
     * The only way to set countryOfOrigin back to null. AddPartService's origin parameter is an
     * Integer and can take it, and Retrofit omits null form fields.
     */
    public void setCountryOfOrigin(Integer countryOfOrigin) {
        this.countryOfOrigin = countryOfOrigin;
    }

    public int getPartStatus() {
        return partStatus;
    }

    public void setPartStatus(int partStatus) {
        this.partStatus = partStatus;
    }

    public ArrayList<AddPhotoResult> getPhotosResponse() {
        return photosResponse;
    }

    public void setPhotosResponse(ArrayList<AddPhotoResult> photosResponse) {
        this.photosResponse = photosResponse;
    }

    /**
     * selectedPhotoIds and photosIds are separate lists that start empty, and nothing keeps them
     * in sync. editPart's photo_ids[] takes an ArrayList<Integer> like either of them.
     */
    public ArrayList<Integer> getSelectedPhotoIds() {
        return selectedPhotoIds;
    }

    public void setSelectedPhotoIds(ArrayList<Integer> selectedPhotoIds) {
        this.selectedPhotoIds = selectedPhotoIds;
    }
}
