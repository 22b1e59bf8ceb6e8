/*
 * Shows a bottom sheet of sort choices for a parts list, marks the choice currently held in a
 * filter model, and on a tap writes the new sort field and direction into that model, reports a
 * sort key to the caller's listener, and closes. The model, the listener and a market flag arrive
 * only through the three-argument constructor, and the model is the caller's own object, so the
 * caller sees the writes directly. Favourite and rating choices are made visible only when the
 * market flag is 1, and the favourite choice also asks the host HomeActivity to refresh its parts
 * list.
 */
package com.dravedor.EziParts.view.buyer.home.partsList;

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
import com.dravedor.EziParts.view.buyer.home.HomeActivity;
import com.dravedor.EziParts.view.supplierHome.supplierPartsList.BottomSheets.PartsListFilterModel;

public class PartsListSortBottomSheet extends BottomSheetDialogFragment {
    private OnBottomSheetItemClicked onBottomSheetItemClicked;
    private View view9;
    private View view10;
    private PartsListFilterModel partsListFilterModel;
    /**
     * A value of 1 shows favourite, rating and their two divider views; any other value leaves
     * them at whatever visibility the layout gives them.
     */
    private int isMarket;
    private LinearLayout newestLayout;
    private LinearLayout oldestLayout;
    private LinearLayout aToz;
    private LinearLayout zToA;
    private LinearLayout fav;
    private LinearLayout rating;
    private ImageView newestCheckMark;
    private ImageView oldestCheckMark;
    private ImageView aToZCheckMark;
    private ImageView zToACheckMark;
    private ImageView favCheckMark;
    private ImageView ratingCheckMark;
    View view;

    /**
     * The only way to supply the listener and the model; they are held in fields, not in the
     * fragment's arguments Bundle.
     */
    public PartsListSortBottomSheet(OnBottomSheetItemClicked onBottomSheetItemClicked, PartsListFilterModel partsListFilterModel, int isPartsMarket) {
        this.onBottomSheetItemClicked = onBottomSheetItemClicked;
        this.partsListFilterModel = partsListFilterModel;
        this.isMarket = isPartsMarket;
    }

    /**
     * The framework recreates fragments through a no-argument constructor; an instance built this
     * way has no listener or model, and onViewCreated closes it at once.
     */
    public PartsListSortBottomSheet() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Keeps the inflated root in the view field as well as returning it to the framework.
        return view = inflater.inflate(R.layout.sort_parts_list_bottom_sheet_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a listener, as after the no-argument constructor, which also leaves the model
        // null, the sheet closes immediately instead of reaching the model and the click handlers
        // below.
        if (onBottomSheetItemClicked == null) {
            dismiss();
            return;
        }
        newestLayout = view.findViewById(R.id.newest);
        oldestLayout = view.findViewById(R.id.oldest);
        aToz = view.findViewById(R.id.from_a_to_z);
        zToA = view.findViewById(R.id.from_z_to_a);
        fav = view.findViewById(R.id.favourite_supplier);
        rating = view.findViewById(R.id.rating);
        newestCheckMark = view.findViewById(R.id.check_icon_newest);
        oldestCheckMark = view.findViewById(R.id.check_icon_oldest);
        aToZCheckMark = view.findViewById(R.id.check_icon_from_a_to_z);
        zToACheckMark = view.findViewById(R.id.check_icon_from_z_to_a);
        favCheckMark = view.findViewById(R.id.check_icon_favourite);
        ratingCheckMark = view.findViewById(R.id.check_icon_rating);
        view10 = view.findViewById(R.id.line_no10);
        view9 = view.findViewById(R.id.line_no11);
        if (isMarket == 1) {
            rating.setVisibility(View.VISIBLE);
            fav.setVisibility(View.VISIBLE);
            view9.setVisibility(View.VISIBLE);
            view10.setVisibility(View.VISIBLE);
        }
        // The literal comes first, so a null sortBy matches nothing and no mark is shown; sortAs
        // is dereferenced, though, so it must be non-null whenever sortBy is date or alphabet.
        // Example: sortBy "date" with sortAs "DESC" shows only the newest mark.
        if ("date".equals(partsListFilterModel.getSortBy())) {
            if (partsListFilterModel.getSortAs().equals("DESC")) {
                newestCheckMark.setVisibility(View.VISIBLE);
            } else if (partsListFilterModel.getSortAs().equals("ASC")) {
                oldestCheckMark.setVisibility(View.VISIBLE);
            }
        } else if ("alphabet".equals(partsListFilterModel.getSortBy())) {
            if (partsListFilterModel.getSortAs().equals("ASC")) {
                aToZCheckMark.setVisibility(View.VISIBLE);
            } else if (partsListFilterModel.getSortAs().equals("DESC")) {
                zToACheckMark.setVisibility(View.VISIBLE);
            }
        } else if ("favorite".equals(partsListFilterModel.getSortBy())) {
            // Favourite and rating marks ignore sortAs, matching the handlers below, which clear
            // it to an empty string for these two choices.
            favCheckMark.setVisibility(View.VISIBLE);
        } else if ("rating".equals(partsListFilterModel.getSortBy())) {
            ratingCheckMark.setVisibility(View.VISIBLE);
        }
        // Each handler updates sortBy and sortAs in the model before notifying the listener, so
        // the listener can read the new sort from the model. Only this handler also casts the host
        // activity to HomeActivity to call refreshPartsList, so it needs the sheet to be shown
        // from that activity.
        fav.setOnClickListener(view1 -> {
            partsListFilterModel.setSortBy("favorite");
            partsListFilterModel.setSortAs("");
            onBottomSheetItemClicked.onSortItemClicked("favorite");
            dismiss();
            ((HomeActivity) requireActivity()).refreshPartsList();
        });
        rating.setOnClickListener(view1 -> {
            partsListFilterModel.setSortBy("rating");
            partsListFilterModel.setSortAs("");
            onBottomSheetItemClicked.onSortItemClicked("rating");
            dismiss();
        });
        newestLayout.setOnClickListener(view1 -> {
            partsListFilterModel.setSortBy("date");
            partsListFilterModel.setSortAs("DESC");
            // The key passed to the listener is a display-style label (newest, oldest, a to z, z
            // to a, favorite, rating), not the sortBy value stored in the model.
            onBottomSheetItemClicked.onSortItemClicked("newest");
            dismiss();
        });
        oldestLayout.setOnClickListener(view1 -> {
            partsListFilterModel.setSortBy("date");
            partsListFilterModel.setSortAs("ASC");
            onBottomSheetItemClicked.onSortItemClicked("oldest");
            dismiss();
        });
        aToz.setOnClickListener(view1 -> {
            partsListFilterModel.setSortBy("alphabet");
            partsListFilterModel.setSortAs("ASC");
            onBottomSheetItemClicked.onSortItemClicked("a to z");
            dismiss();
        });
        zToA.setOnClickListener(view1 -> {
            partsListFilterModel.setSortBy("alphabet");
            partsListFilterModel.setSortAs("DESC");
            onBottomSheetItemClicked.onSortItemClicked("z to a");
            dismiss();
        });
    }

    /**
     * Callback for the chosen sort; each tap calls it once, after the model has been updated and
     * before the sheet is dismissed.
     */
    public interface OnBottomSheetItemClicked {
        void onSortItemClicked(String sortKey);
    }

}
