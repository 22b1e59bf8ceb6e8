/*
 * Bottom sheet with four sort choices for the parts list. When it opens, it reads sortBy and
 * sortAs from the PartsListFilterModel passed in and shows a check mark beside the matching
 * choice. A tap writes the new pair into that same model object, reports a label through
 * OnBottomSheetItemClicked and then dismisses, so the caller sees the updated values on its model
 * when the callback runs.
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

public class SortPartsListBottomSheet extends BottomSheetDialogFragment {
    View view;

    private ImageView closeBtn, newestCheckMark, oldestCheckMark, aToZCheckMark, zToACheckMark;
    private LinearLayout newestLayout, oldestLayout, aToz, zToA;
    private OnBottomSheetItemClicked onBottomSheetItemClicked;
    /**
     * Holds the caller's own object; the click handlers below write to it directly.
     */
    private PartsListFilterModel partsListFilterModel;

    public SortPartsListBottomSheet(OnBottomSheetItemClicked onBottomSheetItemClicked, PartsListFilterModel partsListFilterModel){
        this.onBottomSheetItemClicked = onBottomSheetItemClicked;
        this.partsListFilterModel = partsListFilterModel;

    }

    public SortPartsListBottomSheet() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.sort_parts_list_bottom_sheet_layout, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A sheet created through the empty constructor, as happens when the framework restores
        // it, has neither callback nor model, so it closes at once; this also keeps the model
        // reads below from running on a null model.
        if (onBottomSheetItemClicked == null) {
            dismiss();
            return;
        }
        newestLayout = view.findViewById(R.id.newest);
        oldestLayout = view.findViewById(R.id.oldest);
        aToz = view.findViewById(R.id.from_a_to_z);
        zToA = view.findViewById(R.id.from_z_to_a);
        newestCheckMark = view.findViewById(R.id.check_icon_newest);
        oldestCheckMark = view.findViewById(R.id.check_icon_oldest);
        aToZCheckMark = view.findViewById(R.id.check_icon_from_a_to_z);
        zToACheckMark = view.findViewById(R.id.check_icon_from_z_to_a);
        closeBtn = view.findViewById(R.id.close_photo_dialoge_btn);

        // "date".equals(...) tolerates a null sortBy. If sortBy matches neither value, or sortAs
        // is neither DESC nor ASC, no check mark shows. date with DESC checks newest and date with
        // ASC checks oldest; alphabet with DESC checks the A-to-Z row and alphabet with ASC the
        // Z-to-A row, the same pairs the click handlers write.
        if ("date".equals(partsListFilterModel.getSortBy())) {
            if (partsListFilterModel.getSortAs().equals("DESC")) {
                newestCheckMark.setVisibility(View.VISIBLE);
            } else if (partsListFilterModel.getSortAs().equals("ASC")) {
                oldestCheckMark.setVisibility(View.VISIBLE);
            }
        } else if ("alphabet".equals(partsListFilterModel.getSortBy())) {
            if (partsListFilterModel.getSortAs().equals("DESC")) {
                aToZCheckMark.setVisibility(View.VISIBLE);
            } else if (partsListFilterModel.getSortAs().equals("ASC")) {
                zToACheckMark.setVisibility(View.VISIBLE);
            }
        }

        closeBtn.setOnClickListener(v -> dismiss());

        // The model is updated before the callback so the listener reads the new sort order;
        // dismiss comes last.
        newestLayout.setOnClickListener(v -> {
            partsListFilterModel.setSortBy("date");
            partsListFilterModel.setSortAs("DESC");
            onBottomSheetItemClicked.onSortItemClicked("newest");
            dismiss();
        });

        oldestLayout.setOnClickListener(v -> {
            partsListFilterModel.setSortBy("date");
            partsListFilterModel.setSortAs("ASC");

            onBottomSheetItemClicked.onSortItemClicked("oldest");
            dismiss();
        });

        aToz.setOnClickListener(v -> {
            partsListFilterModel.setSortBy("alphabet");
            // DESC pairs with the "a to z" label here, and ASC with "z to a" below, matching the
            // check-mark mapping above.
            partsListFilterModel.setSortAs("DESC");
            onBottomSheetItemClicked.onSortItemClicked("a to z");
            dismiss();
        });

        zToA.setOnClickListener(v -> {
            partsListFilterModel.setSortBy("alphabet");
            partsListFilterModel.setSortAs("ASC");
            onBottomSheetItemClicked.onSortItemClicked("z to a");
            dismiss();
        });


    }

    /**
     * sortName is one of the four literal labels "newest", "oldest", "a to z" or "z to a".
     */
    public interface OnBottomSheetItemClicked {
        void onSortItemClicked(String sortName);
    }
}
