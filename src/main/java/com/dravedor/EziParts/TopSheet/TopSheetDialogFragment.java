/*
 * A dialog fragment whose dialog is a TopSheetDialog, built from the fragment's own context and
 * theme each time the framework calls onCreateDialog.
 */
package com.dravedor.EziParts.TopSheet;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;

public class TopSheetDialogFragment extends AppCompatDialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new TopSheetDialog(getContext(), getTheme());
    }
}
