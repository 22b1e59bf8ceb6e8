/*
 * Lets the user pick manufacture years. It reads the full year list and the previously selected
 * ids from its arguments, marks the matching entries as selected, and gives the list to
 * ManufactureYearFilterAdapter with itself as the click listener. chosenYears holds the current
 * picks, and the whole map goes to the GettingDataFromFiltersTypes listener after every change.
 * PassingFilterListener must be called before any click or reset, and the arguments must carry
 * both lists, because onViewCreated loops over them without checks.
 */
package com.dravedor.EziParts.view.supplierHome.Filter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravedor.EziParts.BaseFragment;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.supplierFilter.supplierFilterYearArrayModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ManufactureYearFilterFragment extends BaseFragment implements ManufactureYearFilterAdapter.ItemClickListener {

    View view;

    @BindView(R.id.manufactureYearRVID)
    RecyclerView manufactureYearRV;
    @BindView(R.id.close_btn)
    ImageView close_btn;
    @BindView(R.id.manufacture_year_reset_text)
    TextView resetText;


    List<supplierFilterYearArrayModel> ManufactureYearList;
    Context context;
    ManufactureYearFilterAdapter adapter;
    GettingDataFromFiltersTypes filtersTypesListener;
    List<Integer> selectedIds;

    /**
     * Keys are year ids and every value is the label "ManufactureYear", so only the key set
     * carries the selection.
     */
    Map<Integer, String> chosenYears = new HashMap<>();

    public void PassingFilterListener(GettingDataFromFiltersTypes filtersTypesListener){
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
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        Bundle bundle = getArguments();
        if(bundle != null) {
            ManufactureYearList = (List<supplierFilterYearArrayModel>) bundle.getSerializable("YearList");
            selectedIds = (List<Integer>) bundle.getSerializable("YearListSelected");
        }
        close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requireActivity().getSupportFragmentManager().popBackStack();
            }
        });

        resetText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetData();
            }
        });




        // Seeds the selection from the arguments. With ids 1 to 10 in the list and selectedIds [3,
        // 7], entries 3 and 7 get is_selected 1 and chosenYears gets keys 3 and 7. Selected ids
        // that are not in the list are ignored.
        for (int i = 0;i < ManufactureYearList.size(); i ++){
            for (int selectedID:selectedIds){
                if (ManufactureYearList.get(i).getId()==selectedID){
                    ManufactureYearList.get(i).setIs_selected(1);
                    chosenYears.put(selectedID, "ManufactureYear");
                }

            }

        }
        manufactureYearRV.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        adapter = new ManufactureYearFilterAdapter(context, ManufactureYearList);
        // The listener is attached before setAdapter because the adapter calls it while binding
        // selected rows.
        adapter.setClickListener(ManufactureYearFilterFragment.this);
        manufactureYearRV.setAdapter(adapter);


    }

    /**
     * Clears every flag and replaces selectedIds with a new empty list rather than emptying the
     * list from the arguments. It then clears the map, redraws the rows and passes the empty list
     * to resetDataOfManufactureYears.
     */
    private void resetData() {
        for (int i = 0; i < ManufactureYearList.size(); i++){
            if (ManufactureYearList.get(i).getIs_selected() == 1){
                ManufactureYearList.get(i).setIs_selected(0);
            }
        }
        selectedIds = new ArrayList<>();
        chosenYears.clear();
        adapter.notifyDataSetChanged();
        filtersTypesListener.resetDataOfManufactureYears(selectedIds);
    }

    @Override
    public void onItemClick(String addOrRemove, int ID) {
        // matches treats "Add" as a regex over the whole string, so only the exact text "Add" adds
        // the id and any other value removes it.
        if (addOrRemove.matches("Add")){
            chosenYears.put(ID, "ManufactureYear");
        }else {
            chosenYears.remove(ID);
        }
        filtersTypesListener.gettingIdsFromFilters(chosenYears, "ManufactureYear");
    }


}
