package com.dravedor.EziParts.view.buyer.home.myRequests.offerDetails.info;

import com.dravedor.EziParts.view.buyer.home.HomeActivity;
import com.dravedor.EziParts.view.buyer.home.supplier.SupplierInfoFragment;

/**
 * Supplier-info tab of the offer details screen. It shows the supplier of the offer that
 * HomeActivity currently holds, with the same views and behaviour as SupplierInfoFragment.
 */
public class InfoFragment extends SupplierInfoFragment {

    public InfoFragment() {
        // Required empty public constructor
    }

    /**
     * Fills the tab from HomeActivity's current offer details, which must already be set. Market
     * offers (isMarket 1) leave room at the bottom for the activity's market bar.
     */
    public void setData(String lang, int isMarket) {
        setData(((HomeActivity) requireActivity()).getOfferDetailsResults().getSupplierModel(), lang);
        if (isMarket == 1) {
            changeLayoutMargin();
        }
    }
}
