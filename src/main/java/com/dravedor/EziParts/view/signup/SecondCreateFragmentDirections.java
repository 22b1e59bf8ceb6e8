/*
 * Supplies navigation actions that carry no arguments out of the second signup step, back to the
 * first or on to verification; the private constructor leaves only these static factories.
 */
package com.dravedor.EziParts.view.signup;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dravedor.EziParts.R;

public class SecondCreateFragmentDirections {
  private SecondCreateFragmentDirections() {
  }

  public static NavDirections fromSecondToFirst() {
    return new ActionOnlyNavDirections(R.id.from_second_to_first);
  }

  public static NavDirections fromSecondToVerify() {
    return new ActionOnlyNavDirections(R.id.from_second_to_verify);
  }
}
