package com.dravedor.EziParts.view.buyer.home.myRequests.offerDetails.info;

import android.content.Context;

import com.dravedor.EziParts.model.home.myRequests.offerDetails.MakesArraylistModel;

import java.util.List;

/**
 * Display-only grid cells of the car makes a supplier deals in: the profile's adapter in its
 * two-argument mode (available_car_manuf_item rows with no click listener).
 */
public class AvailableCarManufAdapter extends com.dravedor.EziParts.view.supplierHome.SupplierProfile.info.AvailableCarManufAdapter {

    public AvailableCarManufAdapter(Context context, List<MakesArraylistModel> list) {
        super(context, list);
    }
}
