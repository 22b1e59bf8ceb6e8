package com.dravedor.EziParts.view.buyer.home.partsList.partsFilter;

import android.view.View;

import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.SupplierHome.partsList.FilterModel;
import com.dravedor.EziParts.view.buyer.home.HomeActivity;

import java.util.ArrayList;

/**
 * Filter screen of a supplier's profile parts list. It works as PartsListFilter, but it is added
 * on top of the nav host by the fragment manager rather than navigated to, so close and apply pop
 * it off the back stack, and apply also reloads the profile parts list underneath.
 */
public class SupplierProfilePartsListFilter extends PartsListFilter {

    public SupplierProfilePartsListFilter() {
        // Required empty public constructor
    }

    @Override
    public void OnClickView(View view) {
        if (view.getId() == R.id.close_btn) {
            requireActivity().getSupportFragmentManager().popBackStack();
        } else if (view.getId() == R.id.apply_button) {
            FilterModel filterModel = new FilterModel();
            filterModel.setCategoriesIds(new ArrayList<>(FilterCategory.values()));
            filterModel.setYearsIds(new ArrayList<>(FilterYear.values()));
            filterModel.setModelsIds(new ArrayList<>(FilterModels.values()));
            filterModel.setMakesIds(new ArrayList<>(FilterMakes.values()));
            filterModel.setFilterConditonModel(partsListBuyerViewModel.getFilterModel().getFilterConditonModel());
            partsListBuyerViewModel.setFilterModel(filterModel);
            requireActivity().getSupportFragmentManager().popBackStack();
            ((HomeActivity) requireActivity()).refreshPartsList();
        } else {
            super.OnClickView(view);
        }
    }
}
