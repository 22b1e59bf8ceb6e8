/*
 * Supplies navigation actions that carry no arguments out of the first signup step, to the choose
 * or the second destination; the private constructor leaves only these static factories.
 */
package com.dravedor.EziParts.view.signup;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dravedor.EziParts.R;

public class FirstCreateFragmentDirections {
  private FirstCreateFragmentDirections() {
  }

  public static NavDirections fromFirstToChoose() {
    return new ActionOnlyNavDirections(R.id.from_first_to_choose);
  }

  public static NavDirections fromFirstToSecond() {
    return new ActionOnlyNavDirections(R.id.from_first_to_second);
  }
}
