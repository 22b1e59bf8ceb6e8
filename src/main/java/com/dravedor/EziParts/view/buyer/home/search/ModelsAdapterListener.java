/*
 * Callback through which a row hands its ModelsAdapter, the adapter's list view and the shared
 * id/name list to the listener.
 */
package com.dravedor.EziParts.view.buyer.home.search;

import androidx.recyclerview.widget.RecyclerView;

import com.dravedor.EziParts.view.buyer.home.lists.ModelsAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public interface ModelsAdapterListener {
    void getModelsAdapter(ModelsAdapter modelsAdapter,RecyclerView categorylist,ArrayList<HashMap<String, Object>> attributes);
}
