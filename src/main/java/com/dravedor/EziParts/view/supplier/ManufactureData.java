/*
 * Serializable holder for a manufacturer list, list names, model ids, selected ids keyed by
 * string, selected models and an int flag, reached only through getters and setters. Setters keep
 * the reference they are given, so later changes by the caller show through. Java serialization
 * fails with NotSerializableException if any element held at write time cannot be serialized.
 */
package com.dravedor.EziParts.view.supplier;

import com.dravedor.EziParts.model.home.lists.ModelsResult;
import com.dravedor.EziParts.model.supplier.ManufacturerResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ManufactureData implements Serializable {
    private List<ManufacturerResult> manufacturerResults;
    private List<String> listNames;
    private List<Integer> modelsIds;
    /**
     * Same shape as the map passed through OnCheckItemClicked: each string key maps to a list of
     * ids.
     */
    private HashMap<String, List<Integer>> selectedItems;
    private ArrayList<ModelsResult> selectedMakes;
    /**
     * Defaults to 0 when never set.
     */
    private int flag;

    public List<ManufacturerResult> getManufacturerResults() {
        return manufacturerResults;
    }

    public void setManufacturerResults(List<ManufacturerResult> manufacturerResults) {
        this.manufacturerResults = manufacturerResults;
    }

    public List<String> getListNames() {
        return listNames;
    }

    public void setListNames(List<String> listNames) {
        this.listNames = listNames;
    }

    public List<Integer> getModelsIds() {
        return modelsIds;
    }

    public void setModelsIds(List<Integer> modelsIds) {
        this.modelsIds = modelsIds;
    }

    public HashMap<String, List<Integer>> getSelectedItems() {
        return selectedItems;
    }

    public void setSelectedItems(HashMap<String, List<Integer>> selectedItems) {
        this.selectedItems = selectedItems;
    }

    public void setSelectedMakes(ArrayList<ModelsResult> selectedMakes) {
        this.selectedMakes = selectedMakes;
    }

    public ArrayList<ModelsResult> getSelectedMakes(){
        return selectedMakes;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
