/*
 * Gives the navigation action from the donor-car screen to the parts screen as argument-less
 * NavDirections built from its action id.
 */
package com.dravedor.EziParts.view.supplierHome.supplierPartsList;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dravedor.EziParts.R;

public class ViewDonorCarDirections {
    private ViewDonorCarDirections() {
    }

    public static NavDirections fromCarDonorToParts() {
        return new ActionOnlyNavDirections(R.id.from_car_donor_to_parts);
    }
}
