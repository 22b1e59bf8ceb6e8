package com.dravedor.EziParts.view.supplierHome.SupplierProfile.info;

import android.os.Bundle;
import android.view.View;

import com.dravedor.EziParts.model.home.myRequests.offerDetails.SupplierModel;
import com.dravedor.EziParts.view.supplierHome.supplierPartsList.MarketSupplierInfo;

/**
 * Info tab of the supplier's own profile: the market's supplier info (contact data, social links,
 * the location pin and the car makes). LoadData may arrive before the view exists; the model is
 * then shown once the view is created.
 */
public class InfoFragment extends MarketSupplierInfo {

    private SupplierModel supplierModel;
    private String lang;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (supplierModel != null) {
            setData(supplierModel, lang);
        }
    }

    public void LoadData(SupplierModel model, String lang) {
        supplierModel = model;
        this.lang = lang;
        if (getView() != null) {
            setData(model, lang);
        }
    }
}
