/*
 * Provides the navigation action from the address details screen to the edit company profile
 * screen, as a NavDirections with no arguments.
 */
package com.dravedor.EziParts.view.supplier;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dravedor.EziParts.R;

public class AddressDetailsFragmentDirections {
    private AddressDetailsFragmentDirections() {
    }

    @NonNull
    public static NavDirections fromAddressToEditCompanyProfile() {
        return new ActionOnlyNavDirections(R.id.from_address_to_edit_company_profile);
    }
}
