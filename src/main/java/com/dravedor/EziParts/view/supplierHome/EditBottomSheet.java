/*
 * Offers two edit options and reports the chosen type string to EditItemClicked. The listener is
 * resolved in order: the constructor value first, then the parent fragment, then the activity. If
 * none is found, the sheet dismisses and returns no view.
 */
package com.dravedor.EziParts.view.supplierHome;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravedor.EziParts.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Asks which profile to edit: the company profile ("Company") or the personal one ("personal").
 */
public class EditBottomSheet extends BottomSheetDialogFragment {

    private EditItemClicked editItemClicked;

    public EditBottomSheet(EditItemClicked editItemClicked) {
        this.editItemClicked = editItemClicked;
    }

    public EditBottomSheet() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (editItemClicked == null) {
            if (getParentFragment() instanceof EditItemClicked) {
                editItemClicked = (EditItemClicked) getParentFragment();
            } else if (requireActivity() instanceof EditItemClicked) {
                editItemClicked = (EditItemClicked) requireActivity();
            } else {
                dismiss();
                // Returning null after dismiss means no layout is inflated for a host that cannot
                // receive the choice.
                return null;
            }
        }
        View view = inflater.inflate(R.layout.edit_profile_bottom_sheet, container, false);
        // The two type strings differ in capitalisation and are passed exactly as written here.
        view.findViewById(R.id.edit_company_option).setOnClickListener(v -> choose("Company"));
        view.findViewById(R.id.edit_personal_option).setOnClickListener(v -> choose("personal"));
        return view;
    }

    /**
     * dismiss is requested before the callback, so the sheet is already on its way out when the
     * listener acts.
     */
    private void choose(String type) {
        dismiss();
        editItemClicked.OnEditItemClicked(type);
    }

    public interface EditItemClicked {
        void OnEditItemClicked(String type);
    }
}
