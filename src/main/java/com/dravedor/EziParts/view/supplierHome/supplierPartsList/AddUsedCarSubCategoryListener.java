/*
 * Callback contract through which a sub-category adapter hands back itself, its RecyclerView and
 * its list of map rows to the listener.
 */
package com.dravedor.EziParts.view.supplierHome.supplierPartsList;

import androidx.recyclerview.widget.RecyclerView;

import com.dravedor.EziParts.view.supplierHome.supplierPartsList.Adapters.AddUsedCarSubCategoryAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public interface AddUsedCarSubCategoryListener {
    void getAdapter(AddUsedCarSubCategoryAdapter subCategoryAdapter, RecyclerView subRecycler, ArrayList<HashMap<String,Object>> subList);
}
