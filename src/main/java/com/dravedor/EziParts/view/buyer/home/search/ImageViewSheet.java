/*
 * Bottom sheet offering view, trash and close choices. Each choice reports an int to a listener
 * and then dismisses the sheet. The listener comes from the constructor, or else from the parent
 * fragment or the host activity when the sheet is attached. Without a listener, the sheet
 * dismisses itself as soon as its view is created.
 */
package com.dravedor.EziParts.view.buyer.home.search;

import android.content.Context;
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

public class ImageViewSheet extends BottomSheetDialogFragment {

    private LinearLayout viewLayout, trashLayout;
    private ImageView closeImage;
    /**
     * The callback that receives the chosen option; it is null until the constructor or onAttach
     * supplies it.
     */
    private ImageViewSheetInterFace imageViewSheetInterFace;

    /**
     * Used by the framework when the sheet is recreated. The listener is then taken from the
     * parent fragment or host activity in onAttach.
     */
    public ImageViewSheet() {
    }

    /**
     * The listener is supplied through this constructor and held for the sheet's lifetime.
     */
    public ImageViewSheet(ImageViewSheetInterFace imageViewSheetInterFace) {
        this.imageViewSheetInterFace = imageViewSheetInterFace;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A lookup happens only when no listener was passed in, and the parent fragment is checked
        // before the activity.
        if (imageViewSheetInterFace == null) {
            if (getParentFragment() instanceof ImageViewSheetInterFace) {
                imageViewSheetInterFace = (ImageViewSheetInterFace) getParentFragment();
            } else if (context instanceof ImageViewSheetInterFace) {
                imageViewSheetInterFace = (ImageViewSheetInterFace) context;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound here, and their click listeners are attached in onViewCreated.
        View view = inflater.inflate(R.layout.image_view_sheet, container, false);
        viewLayout = view.findViewById(R.id.view_layout);
        trashLayout = view.findViewById(R.id.trash_layout);
        closeImage = view.findViewById(R.id.close_photo_dialoge_btn);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a listener, the sheet closes at once and returns before any click handler is
        // attached.
        if (imageViewSheetInterFace == null) {
            dismiss();
            return;
        }
        viewLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view choice reports 0, the trash choice 1 and the close button -1, and the
                // callback runs before the sheet is dismissed.
                imageViewSheetInterFace.onClickSheetLayout(0);
                dismiss();
            }
        });

        trashLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageViewSheetInterFace.onClickSheetLayout(1);
                dismiss();
            }
        });

        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageViewSheetInterFace.onClickSheetLayout(-1);
                dismiss();
            }
        });

    }

    /**
     * Implemented by whatever opens the sheet; layoutFlag is 0, 1 or -1, depending on the layout
     * tapped.
     */
    public interface ImageViewSheetInterFace {
        void onClickSheetLayout(int layoutFlag);
    }
}
