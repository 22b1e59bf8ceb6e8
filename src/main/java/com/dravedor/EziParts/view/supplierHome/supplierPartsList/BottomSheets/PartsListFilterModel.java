package com.dravedor.EziParts.view.supplierHome.supplierPartsList.BottomSheets;

/**
 * Current sort of a parts list: sortBy ("date", "alphabet", "favorite", "rating") and sortAs
 * ("ASC", "DESC" or ""). Both are null until a sort is picked.
 */
public class PartsListFilterModel {

    private String sortBy;
    private String sortAs;

    public PartsListFilterModel() {
    }

    public String getSortBy() {
        return sortBy;
    }

    public void setSortBy(String sortBy) {
        this.sortBy = sortBy;
    }

    public String getSortAs() {
        return sortAs;
    }

    public void setSortAs(String sortAs) {
        this.sortAs = sortAs;
    }
}
