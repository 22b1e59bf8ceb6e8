/*
 * Bottom sheet offering view, delete and close actions for one photo. The photo data and the
 * RemovePhoto callback arrive through the five-argument constructor. Each action dismisses the
 * sheet first and then calls back with the stored photo id and URL, or with the id, position and
 * type. When the sheet is built through the empty constructor, as the framework does when
 * restoring a fragment, the callback is null and the sheet closes at once.
 */
package com.dravedor.EziParts.view.supplierHome.supplierPartsList.BottomSheets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.dravedor.EziParts.R;

public class PhotosOptionsBottomSheet extends BottomSheetDialogFragment {
    View view;
    private LinearLayout photoOptionsLayout;
    private String photo;
    private int photoId;
    private ImageView closeBtn;
    private RemovePhoto removePhoto;
    private int position;
    private String type;

    /**
     * position and type are not read by the sheet itself; they are handed back unchanged to
     * onRemovePhoto so the caller can find the photo.
     */
    public PhotosOptionsBottomSheet(String photo, int photoId, RemovePhoto removePhoto, int position, String type) {

        this.photo = photo;
        this.photoId = photoId;
        this.removePhoto = removePhoto;
        this.position = position;
        this.type = type;

    }

    public PhotosOptionsBottomSheet() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.more_options_parts_list_pop_up, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no callback, none of the actions could report anything, so the sheet closes before
        // any listener is set.
        if (removePhoto == null) {
            dismiss();
            return;
        }

        photoOptionsLayout = view.findViewById(R.id.photo_selection_layout);
        photoOptionsLayout.setVisibility(View.VISIBLE);


        LinearLayout viewLayout = view.findViewById(R.id.view_layout);
        LinearLayout trashLayout = view.findViewById(R.id.trash_layout);
        closeBtn = view.findViewById(R.id.close_photo_dialoge_btn);

        viewLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss runs before the callback, so whatever the callback opens appears while
                // this sheet is already closing.
                dismiss();
                removePhoto.onViewClicked(photoId, photo);
            }
        });

        trashLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                removePhoto.onRemovePhoto(photoId, position, type);
            }
        });

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();

            }
        });
    }

    /**
     * onViewClicked receives the photo id and URL; onRemovePhoto receives the id together with the
     * stored position and type.
     */
    public interface RemovePhoto {
        void onViewClicked(int photoId, String imageURL);
        void onRemovePhoto(int imageId, int position, String type);
    }
}
