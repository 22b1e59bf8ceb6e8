/*
 * Shows a bottom sheet offering two publish-date orderings: the old-date row sends "ASC" and the
 * other row sends "DESC" to a SortItemClicked listener. onAttach picks the listener, using the
 * host activity if it implements the interface and otherwise the one given to the constructor.
 * onDetach clears it, and onViewCreated dismisses the sheet when none is set. Each tap also moves
 * the check icon to the chosen row.
 */
package com.dravedor.EziParts.view.buyer.home.myRequests.requests;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.dravedor.EziParts.R;

public class SortingBottomSheet extends BottomSheetDialogFragment {
    ImageView closeDialoge;
    RelativeLayout publishDataLayout;
    RelativeLayout publishOldLayout;
    ImageView checkPublishData;
    ImageView checkPublishOld;
    SortItemClicked itemClicked;
    /**
     * Kept apart from itemClicked so onAttach can fall back to it after onDetach has cleared
     * itemClicked.
     */
    private SortItemClicked constructorListener;

    public SortingBottomSheet() {
    }

    public SortingBottomSheet(SortItemClicked itemClicked) {
        this.itemClicked = itemClicked;
        this.constructorListener = itemClicked;

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sort_requests_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no listener, taps would have nowhere to go, so the sheet closes before any views
        // are wired.
        if (itemClicked == null) {
            dismiss();
            return;
        }
        closeDialoge = view.findViewById(R.id.close_sort_by_layout);
        publishOldLayout = view.findViewById(R.id.publish_date_old);
        publishDataLayout = view.findViewById(R.id.publish_date);
        checkPublishData = view.findViewById(R.id.publish_date_check_icon);
        checkPublishOld = view.findViewById(R.id.publish_date_old_check_icon);


        closeDialoge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        publishOldLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the chosen row's check stays visible. The sheet stays open after a choice.
                checkPublishOld.setVisibility(View.VISIBLE);
                checkPublishData.setVisibility(View.GONE);
                itemClicked.OnSortItemclicked("ASC");
            }
        });

        publishDataLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPublishData.setVisibility(View.VISIBLE);
                checkPublishOld.setVisibility(View.GONE);
                itemClicked.OnSortItemclicked("DESC");

            }
        });

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host activity implementing the interface takes priority over the constructor listener.
        if (context instanceof SortItemClicked) {
            itemClicked = (SortItemClicked) context;
        } else {
            itemClicked = constructorListener;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so a detached sheet keeps no reference to its listener; the next onAttach sets
        // it again.
        itemClicked = null;
    }

    public interface SortItemClicked {
        void OnSortItemclicked(String order);
    }
}
