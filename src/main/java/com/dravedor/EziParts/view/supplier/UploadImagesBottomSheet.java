/*
 * Shows camera and gallery choices that call the host's UploadPhotoInterface, plus a close button.
 * The listener comes from the constructor. When the sheet was recreated through the empty
 * constructor, onCreateView looks it up on the parent fragment, else on the activity.
 */
package com.dravedor.EziParts.view.supplier;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravedor.EziParts.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Lets the user pick where a document photo comes from: the camera or the gallery.
 */
public class UploadImagesBottomSheet extends BottomSheetDialogFragment {

    private UploadPhotoInterface uploadPhotoInterface;

    public UploadImagesBottomSheet(UploadPhotoInterface uploadPhotoInterface) {
        this.uploadPhotoInterface = uploadPhotoInterface;
    }

    /**
     * The fragment framework uses this when it recreates the sheet, which leaves the listener null
     * until onCreateView resolves it.
     */
    public UploadImagesBottomSheet() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (uploadPhotoInterface == null) {
            // The parent fragment is checked first, so a fragment host wins over an activity that
            // also implements the interface.
            if (getParentFragment() instanceof UploadPhotoInterface) {
                uploadPhotoInterface = (UploadPhotoInterface) getParentFragment();
            } else if (requireActivity() instanceof UploadPhotoInterface) {
                uploadPhotoInterface = (UploadPhotoInterface) requireActivity();
            } else {
                // With no listener available the sheet dismisses itself and returns no view, so no
                // choices are shown.
                dismiss();
                return null;
            }
        }
        View view = inflater.inflate(R.layout.upload_images_bottom_sheet, container, false);
        view.findViewById(R.id.sheet_camera_layout).setOnClickListener(v -> uploadPhotoInterface.onCameraClicked());
        view.findViewById(R.id.sheet_gallery_layout).setOnClickListener(v -> uploadPhotoInterface.onGallaryClicked());
        view.findViewById(R.id.sheet_close_btn).setOnClickListener(v -> dismiss());
        return view;
    }

    public interface UploadPhotoInterface {
        void onCameraClicked();

        void onGallaryClicked();
    }
}
