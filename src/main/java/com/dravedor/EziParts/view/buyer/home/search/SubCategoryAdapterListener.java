/*
 * Hands a sub-category adapter, its RecyclerView and its backing list to the screen that displays
 * them.
 */
package com.dravedor.EziParts.view.buyer.home.search;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

public interface SubCategoryAdapterListener {

    void getAdapter(PartsSubCategoryAdapter partsSubCategoryAdapter, RecyclerView subCategoryList, ArrayList<HashMap<String, Object>> MainFilteredSubCategries);

}
