/*
 * Shows a bottom sheet of sort choices and reports the picked one to a SortItemClicked listener as
 * a pair of strings. The listener comes from the constructor or, when the host context implements
 * the interface, from onAttach, which runs first and replaces it; onDetach clears it.
 * onViewCreated closes the sheet at once when no listener is set; otherwise it binds the rows,
 * hides those the flag rules out and wires one click handler per row. A row click ticks that row's
 * icon and passes its two strings to the listener; among the handlers, only the close icon
 * dismisses the sheet.
 */
package com.dravedor.EziParts.view.buyer.home.filter;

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

    // define the listener
    public interface SortItemClicked {
        void OnSortItemclicked(String newOffersType, String newSortKey);
    }

    /**
     * Null until set by the two-argument constructor or onAttach; every click handler below
     * dereferences it without a check, which is why onViewCreated refuses to bind views without
     * it.
     */
    SortItemClicked itemClicked;
    RelativeLayout inclusiveOfferLayout;
    ImageView checkInclusiveOfferLayout;
    RelativeLayout favourtieLayout;
    ImageView checkFavourtieLayout;
    RelativeLayout ratingLayout;
    ImageView checkRatingLayout;
    ImageView closeDialoge;
    RelativeLayout publishOldLayout;
    ImageView checkPublishOld;
    RelativeLayout publishDataLayout;
    ImageView checkPublishData;
    RelativeLayout alphaAtoZ;
    ImageView checkAlphaAtoZ;
    RelativeLayout alphaZtoA;
    ImageView checkAlphaZtoA;
    RelativeLayout recent;
    ImageView recent_check_icon;
    RelativeLayout seen;
    ImageView seen_check_icon;

    /**
     * Divider views; each lineN field is bound to the view with id line(N+1), so line1 holds
     * R.id.line2 and line8 holds R.id.line9.
     */
    View line1;
    View line2;
    View line3;
    View line4;
    View line5;
    View line6;
    View line7;
    View line8;
    View line9;

    /**
     * Picks which rows stay visible: 1 keeps favourite supplier, rating and both alphabetic rows;
     * 2 keeps only recent and seen; 3 keeps rating and both alphabetic rows; any other value,
     * including 0, keeps every row.
     */
    private final int flag;

    public SortingBottomSheet(SortItemClicked sortItemClicked, int flag) {
        itemClicked = sortItemClicked;
        this.flag = flag;
    }

    /**
     * The framework uses this constructor when it recreates the fragment, so the flag falls back
     * to 0 and the listener can then come only from onAttach.
     */
    public SortingBottomSheet() {
        this.flag = 0;
    }

    /**
     * Inflates with attachToRoot false because the dialog fragment places the returned view
     * itself.
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflate the layout to use as dialog or embedded fragment
        return inflater.inflate(
                R.layout.sort_by_layout, container, false
        );
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a listener every row click would throw, so the sheet closes before any view is
        // looked up.
        if (itemClicked == null) {
            dismiss();
            return;
        }

        inclusiveOfferLayout = view.findViewById(R.id.inclusive_offer_layout);
        checkInclusiveOfferLayout = view.findViewById(R.id.inclusive_offer_check_icon);
        closeDialoge = view.findViewById(R.id.close_sort_by_layout);
        favourtieLayout = view.findViewById(R.id.favourit_supplier);
        checkFavourtieLayout = view.findViewById(R.id.favourit_supplier_check_icon);
        ratingLayout = view.findViewById(R.id.rating_layout);
        publishOldLayout = view.findViewById(R.id.publish_date_old);
        publishDataLayout = view.findViewById(R.id.publish_date);
        checkRatingLayout = view.findViewById(R.id.rating_layout_check_icon);
        checkPublishData = view.findViewById(R.id.publish_date_check_icon);
        alphaAtoZ = view.findViewById(R.id.alpha_sort_a_z);
        alphaZtoA = view.findViewById(R.id.alpha_sort_z_a);
        recent = view.findViewById(R.id.recent);
        seen = view.findViewById(R.id.seen);
        checkAlphaAtoZ = view.findViewById(R.id.alpha_sort_a_z_check_icon);
        checkAlphaZtoA = view.findViewById(R.id.alpha_sort_z_a_check_icon);
        checkPublishOld = view.findViewById(R.id.publish_date_old_check_icon);

        recent_check_icon = view.findViewById(R.id.recent_check_icon);
        seen_check_icon = view.findViewById(R.id.seen_check_icon);

        line1 = view.findViewById(R.id.line2);
        line2 = view.findViewById(R.id.line3);
        line3 = view.findViewById(R.id.line4);
        line4 = view.findViewById(R.id.line5);
        line5 = view.findViewById(R.id.line6);
        line6 = view.findViewById(R.id.line7);
        line7 = view.findViewById(R.id.line8);
        line8 = view.findViewById(R.id.line9);

        // hide the sort options that do not apply to the current list
        if (flag == 1) {
            // Flag 1 removes the two publish-date rows, inclusive offer, recent and seen, plus the
            // dividers with ids line2, line5, line6 and line8.
            publishOldLayout.setVisibility(View.GONE);
            publishDataLayout.setVisibility(View.GONE);
            inclusiveOfferLayout.setVisibility(View.GONE);
            recent.setVisibility(View.GONE);
            seen.setVisibility(View.GONE);

            line1.setVisibility(View.GONE);
            line4.setVisibility(View.GONE);
            line5.setVisibility(View.GONE);
            line7.setVisibility(View.GONE);

        }
        else if (flag == 2) {
            // Flag 2 leaves only the recent and seen rows, so every divider bound above except
            // line8 (id line9) is removed.
            inclusiveOfferLayout.setVisibility(View.GONE);
            favourtieLayout.setVisibility(View.GONE);
            ratingLayout.setVisibility(View.GONE);
            publishOldLayout.setVisibility(View.GONE);
            publishDataLayout.setVisibility(View.GONE);
            alphaAtoZ.setVisibility(View.GONE);
            alphaZtoA.setVisibility(View.GONE);


            line1.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
            line3.setVisibility(View.GONE);
            line4.setVisibility(View.GONE);
            line5.setVisibility(View.GONE);
            line6.setVisibility(View.GONE);
            line7.setVisibility(View.GONE);
        }
        else if (flag == 3) {
            // Flag 3 leaves rating and the two alphabetic rows; the dividers with ids line2,
            // line3, line5, line6 and line8 go.
            publishOldLayout.setVisibility(View.GONE);
            publishDataLayout.setVisibility(View.GONE);
            inclusiveOfferLayout.setVisibility(View.GONE);
            favourtieLayout.setVisibility(View.GONE);
            recent.setVisibility(View.GONE);
            seen.setVisibility(View.GONE);

            line1.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);

            line4.setVisibility(View.GONE);
            line5.setVisibility(View.GONE);

            line7.setVisibility(View.GONE);

        }

        // Row handlers below do not call dismiss, so this icon is the way this class closes the
        // sheet after a choice.
        closeDialoge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        inclusiveOfferLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each row handler shows its own check icon first, then calls the listener with
                // that row's fixed pair of strings.
                checkInclusiveOfferLayout.setVisibility(View.VISIBLE);
                itemClicked.OnSortItemclicked("parts", "");
            }
        });

        favourtieLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkFavourtieLayout.setVisibility(View.VISIBLE);
                itemClicked.OnSortItemclicked("favorite", "");
            }
        });

        ratingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkRatingLayout.setVisibility(View.VISIBLE);
                itemClicked.OnSortItemclicked("rating", "");

            }
        });

        publishOldLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPublishOld.setVisibility(View.VISIBLE);
                // Both publish-date rows send an empty type and only a direction: ASC for
                // publish_date_old, DESC for publish_date.
                itemClicked.OnSortItemclicked("", "ASC");

            }
        });

        publishDataLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPublishData.setVisibility(View.VISIBLE);
                itemClicked.OnSortItemclicked("", "DESC");

            }
        });

        alphaAtoZ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkAlphaAtoZ.setVisibility(View.VISIBLE);
                // The two alphabetic rows share the type alphabetic and differ only in direction,
                // ASC here and DESC below.
                itemClicked.OnSortItemclicked("alphabetic", "ASC");
            }
        });
        alphaZtoA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkAlphaZtoA.setVisibility(View.VISIBLE);
                itemClicked.OnSortItemclicked("alphabetic", "DESC");
            }
        });

        recent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recent_check_icon.setVisibility(View.VISIBLE);
                // Recent and seen are the only rows that send a field name as the key, date and
                // views, instead of a direction.
                itemClicked.OnSortItemclicked("recent", "date");
            }
        });

        seen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                seen_check_icon.setVisibility(View.VISIBLE);
                itemClicked.OnSortItemclicked("seen", "views");
            }
        });

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Use the host as listener when it implements the callback interface
        if (context instanceof SortItemClicked) {
            // Runs before onViewCreated, so a host that implements the interface replaces any
            // listener passed to the constructor.
            itemClicked = (SortItemClicked) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // A listener given only through the constructor is lost here, so after a later attach
        // onViewCreated dismisses the sheet unless the host implements the interface.
        itemClicked = null;
    }

}
