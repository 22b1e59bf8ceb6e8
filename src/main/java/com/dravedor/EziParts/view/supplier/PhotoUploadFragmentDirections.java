/*
 * Supplies the navigation action from_upload_to_document as NavDirections with no arguments, for
 * passing to a NavController.
 */
package com.dravedor.EziParts.view.supplier;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dravedor.EziParts.R;

public class PhotoUploadFragmentDirections {
    private PhotoUploadFragmentDirections() {
    }

    @NonNull
    public static NavDirections fromUploadToDocument() {
        return new ActionOnlyNavDirections(R.id.from_upload_to_document);
    }
}
