/*
 * Callback for selection changes: the whole selection map, removal of one named entry, or a model
 * pick with its flag, model ids, selected models, manufacturer id and model id.
 */
package com.dravedor.EziParts.view.supplier;

import com.dravedor.EziParts.model.home.lists.ModelsResult;

import java.util.HashMap;
import java.util.List;

public interface OnCheckItemClicked {
    void onItemClicked(HashMap<String,List<Integer>> listHashMap);

    void onRemoveItem(String name, HashMap<String,List<Integer>> listHashMap);

    void onItemClickedModels(int flag, List<Integer> modelsIds, List<ModelsResult> selectedMakes, int menufacturerID, int modelID);
}
