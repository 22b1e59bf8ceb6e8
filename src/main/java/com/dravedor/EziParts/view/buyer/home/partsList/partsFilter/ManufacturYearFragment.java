/*
 * Shows a checkable list of manufacture years, keeps the chosen year ids in a map and forwards
 * that map to a filter listener. The year list and the ids already selected arrive in the
 * arguments bundle. onViewCreated flags the matching items and seeds the map before it builds the
 * YearsFilterAdapter. Each tick or untick from the adapter updates the map and passes the whole
 * map on. The reset text clears every flag and the map, then sends an empty id list.
 * PassingFilterListener must be called before any click or reset reaches the listener.
 */
package com.dravedor.EziParts.view.buyer.home.partsList.partsFilter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravedor.EziParts.BaseFragment;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.home.lists.YearsResult;
import com.dravedor.EziParts.view.supplierHome.Filter.GettingDataFromFiltersTypes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ManufacturYearFragment extends BaseFragment implements YearsFilterAdapter.ItemClickListener {


    @BindView(R.id.manufactureYearRVID)
    RecyclerView manufactureYearRV;
    @BindView(R.id.close_btn)
    ImageView close_btn;

    @BindView(R.id.manufacture_year_reset_text)
    TextView resetText;

    View view;
    Context context;

    /**
     * Receives selection changes and resets; it stays null until PassingFilterListener is called.
     */
    GettingDataFromFiltersTypes filtersTypesListener;
    List<YearsResult> ManufactureYearList;
    YearsFilterAdapter adapter;

    List<Integer> selectedIds;

    public ManufacturYearFragment() {}

    /**
     * Keys are the chosen year ids and every value is the tag "ManufactureYear", so the map works
     * as a set that the listener receives along with its tag.
     */
    Map<Integer, String> chosenYears = new HashMap<>();

    public void PassingFilterListener(GettingDataFromFiltersTypes filtersTypesListener) {
        this.filtersTypesListener = filtersTypesListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.manufacture_year_filter_layout, container, false);
        ButterKnife.bind(this, view);

        context = getContext();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // Both lists are read as serializable values; the year items are changed in place
            // below, and the adapter draws from their selection flags.
            ManufactureYearList = (List<YearsResult>) bundle.getSerializable("YearList");
            selectedIds = (List<Integer>) bundle.getSerializable("YearListSelected");
        }

        close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing only pops this fragment off the activity back stack and sends nothing
                // more; each selection was already reported when it was made.
                requireActivity().getSupportFragmentManager().popBackStack();
            }
        });

        resetText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetData();
            }
        });

        // Example: years with ids 5, 7 and 9 and selected ids [7] leave only id 7 flagged and the
        // map as {7}; the nested loop costs list size times selection size.
        for (int i = 0; i < ManufactureYearList.size(); i++) {
            for (int j : selectedIds) {
                if (ManufactureYearList.get(i).getId() == j) {
                    ManufactureYearList.get(i).setIsSelected(1);
                    chosenYears.put(j, "ManufactureYear");
                }
            }
        }

        // set up the RecyclerView
        manufactureYearRV.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        adapter = new YearsFilterAdapter(context, ManufactureYearList);
        adapter.setClickListener(this);
        manufactureYearRV.setAdapter(adapter);
    }

    private void resetData() {
        // Reseting the data
        for (int i = 0; i < ManufactureYearList.size(); i++) {
            if (ManufactureYearList.get(i).getIsSelected() == 1) {
                ManufactureYearList.get(i).setIsSelected(0);
            }
        }
        // A new empty list is made instead of clearing the old one, so the list that came in the
        // arguments is not changed.
        selectedIds = new ArrayList<>();
        chosenYears.clear();
        adapter.notifyDataSetChanged();

        // send the empty selection to the filter listener
        filtersTypesListener.resetDataOfManufactureYears(selectedIds);
    }

    @Override
    public void onItemClick(String addOrRemove, int ID) {
        // matches("Add") holds only for the exact text Add; any other string counts as a removal,
        // and removing an id that is not there does nothing.
        if (addOrRemove.matches("Add")) {
            chosenYears.put(ID, "ManufactureYear");
        } else {
            chosenYears.remove(ID);
        }
        // The same map object is passed on every call, so a listener that keeps it also sees later
        // changes.
        filtersTypesListener.gettingIdsFromFilters(chosenYears, "ManufactureYear");
    }

}
