/*
 * Callback contract through which the filter pages report selections to the screen that hosts
 * them: a full condition model, the ids chosen on one page tagged with a type (MakesFilter sends
 * "makes"), and resets of category and manufacture-year selections.
 */
package com.dravedor.EziParts.view.supplierHome.Filter;

import com.dravedor.EziParts.model.partsListBuyer.FilterConditonModel;

import java.util.List;
import java.util.Map;

public interface GettingDataFromFiltersTypes {

    void gettingFilterModel(FilterConditonModel filterConditonModel);

    void gettingIdsFromFilters(Map<Integer,String> ids, String filtersType);

    void resetDataOfPartsCategories(List<Integer> selectedCategoriesIds);

    void resetDataOfManufactureYears(List<Integer> selectedCategoriesIds);
}
