/*
 * Offers the two argument-free actions that leave the photo upload screen, each an
 * ActionOnlyNavDirections wrapping one action id; the fragment above uses only
 * fromUploadToSupplierPhoto.
 */
package com.dravedor.EziParts.view.supplierHome.SupplierProfile;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dravedor.EziParts.R;

public class UploadPhotoEditProfileFragmentDirections {
  private UploadPhotoEditProfileFragmentDirections() {
  }

  @NonNull
  public static NavDirections fromUploadToDocument() {
    return new ActionOnlyNavDirections(R.id.from_upload_to_document);
  }

  @NonNull
  public static NavDirections fromUploadToSupplierPhoto() {
    return new ActionOnlyNavDirections(R.id.from_upload_to_supplier_photo);
  }
}
