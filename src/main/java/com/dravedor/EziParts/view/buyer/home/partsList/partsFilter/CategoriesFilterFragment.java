/*
 * Shows the parts categories as a list that can be checked, seeded from the arguments. Arguments
 * are read in onCreateView, and preselected rows are flagged in onViewCreated before the adapter
 * is built. Each tap updates a map of chosen category ids and sends the whole map to the filter
 * listener under "CategoryList". Reset clears the flags and the map, then tells the listener to
 * reset.
 */
package com.dravedor.EziParts.view.buyer.home.partsList.partsFilter;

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
import com.dravedor.EziParts.model.HomeRevamping.HomeListCategoryResultArrayModel;
import com.dravedor.EziParts.view.supplierHome.Filter.GettingDataFromFiltersTypes;
import com.dravedor.EziParts.view.supplierHome.Filter.PartsCategoriesAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CategoriesFilterFragment extends BaseFragment implements PartsCategoriesAdapter.ItemClickListener {

    @BindView(R.id.CategoriesForFilterRVID)
    RecyclerView CategoriesForFilterRV;
    @BindView(R.id.back_btn)
    ImageView back_btn;

    @BindView(R.id.manufacture_year_reset_text)
    TextView reset;

    Context context;
    View view;
    List<HomeListCategoryResultArrayModel> List;
    PartsCategoriesAdapter adapter;
    List<Integer> selectedIds;

    /**
     * Keys are the chosen category ids; the value is always "Category", so only the key set
     * carries the selection.
     */
    Map<Integer,String> chosenYears = new HashMap<>();

    //Passing Listener
    GettingDataFromFiltersTypes filtersTypesListener;

    /**
     * Must be called before any tap or reset, since both call filtersTypesListener directly.
     */
    public void PassingFilterListener(GettingDataFromFiltersTypes filtersTypesListener){
        this.filtersTypesListener = filtersTypesListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.parts_categories_filter_layout, container, false);
        // Fills the @BindView fields through the generated binding class; the views must be bound
        // before onViewCreated uses them.
        ButterKnife.bind(this,view);

        context = getContext();

        Bundle bundle = getArguments();
        if(bundle!=null){
            List = (java.util.List<HomeListCategoryResultArrayModel>) bundle.getSerializable("CategoryList");
            selectedIds = (List<Integer>) bundle.getSerializable("CategoriesSelected");
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Needs both "CategoryList" and "CategoriesSelected" present. With selectedIds [4], the
        // row whose id is 4 is flagged selected and 4 maps to "Category".
        for (int i =0; i<List.size();i++){
            for (int id: selectedIds){
                if(List.get(i).getId().equals(id)) {
                    List.get(i).setIsSelected(1);
                    chosenYears.put(id,"Category");
                }
            }
        }

        CategoriesForFilterRV.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        // The adapter is handed List itself, so setting a row's flag here or in resetData changes
        // what the adapter draws.
        adapter = new PartsCategoriesAdapter(context, List);
        adapter.setClickListener(CategoriesFilterFragment.this);
        CategoriesForFilterRV.setAdapter(adapter);

        /*Back Button*/
        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requireActivity().getSupportFragmentManager().popBackStack();
            }
        });

        /*Reset*/
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetData();

            }
        });

    }

    /**
     * Unflags every row, empties both the id list and the chosen map, and reports an empty list to
     * the listener.
     */
    private void resetData() {
        for(int i=0; i<List.size();i++){
            if(List.get(i).getIsSelected() == 1)
                List.get(i).setIsSelected(0);
        }
         selectedIds = new ArrayList<>();
        chosenYears.clear();
        filtersTypesListener.resetDataOfPartsCategories((ArrayList) selectedIds);
        // Needed so the adapter redraws the rows that were just unchecked.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(String name_OR_code, int id) {
        // matches tests the whole string against a regex; "Add" has no special characters, so this
        // is an exact comparison, and any other value removes the id.
        if (name_OR_code.matches("Add")){
            chosenYears.put(id,"Category");
        }
        else{

            chosenYears.remove(id);
        }
        // The full map is sent on every tap, not just the changed id.
        filtersTypesListener.gettingIdsFromFilters(chosenYears,"CategoryList");
    }
}
