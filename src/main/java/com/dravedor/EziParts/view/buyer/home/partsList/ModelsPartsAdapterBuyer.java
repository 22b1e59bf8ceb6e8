package com.dravedor.EziParts.view.buyer.home.partsList;

import android.content.Context;

import com.dravedor.EziParts.model.home.lists.ModelsResult;

import java.util.List;

/**
 * The models list of the buyer-facing part details screens; it shows the models as
 * ModelsPartsAdapter does.
 */
public class ModelsPartsAdapterBuyer extends ModelsPartsAdapter {

    public ModelsPartsAdapterBuyer(Context context, List<ModelsResult> models) {
        super(context, models);
    }
}
