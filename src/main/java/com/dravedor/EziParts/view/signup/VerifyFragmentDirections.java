/*
 * Builds navigation actions for the verify screen; its one factory method wraps the
 * from_verify_to_second action id without arguments.
 */
package com.dravedor.EziParts.view.signup;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dravedor.EziParts.R;

public class VerifyFragmentDirections {
  private VerifyFragmentDirections() {
  }

  @NonNull
  public static NavDirections fromVerifyToSecond() {
    return new ActionOnlyNavDirections(R.id.from_verify_to_second);
  }
}
