/*
 * Builds the single navigation action from the social links screen to the company profile editor,
 * carrying no arguments.
 */
package com.dravedor.EziParts.view.supplierHome.SupplierProfile;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dravedor.EziParts.R;

public class SocialMediaLinksFragmentDirections {
  private SocialMediaLinksFragmentDirections() {
  }

  public static NavDirections fromSocialToEditProfileCompany() {
    return new ActionOnlyNavDirections(R.id.from_social_to_edit_profile_company);
  }
}
