/*
 * Lets the user pick part categories. onCreateView reads the category list and the previously
 * selected ids from the arguments "CategoryList" and "CategoriesSelected". onViewCreated flags the
 * matching entries, fills chosenYears and attaches a PartsCategoriesAdapter with itself as the
 * click listener. Each click updates chosenYears and sends the whole map to the
 * GettingDataFromFiltersTypes listener under "CategoryList". PassingFilterListener must be called
 * before any click or reset, and both argument lists must be present, since onViewCreated loops
 * over them without checks.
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
import com.dravedor.EziParts.model.HomeRevamping.HomeListCategoryResultArrayModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PartCategoriesFilterFragment extends BaseFragment implements PartsCategoriesAdapter.ItemClickListener{

    View view;
    @BindView(R.id.manufacture_year_reset_text)
    TextView reset;
    @BindView(R.id.CategoriesForFilterRVID)
    RecyclerView CategoriesForFilterRV;
    @BindView(R.id.back_btn)
    ImageView back_btn;


    List<HomeListCategoryResultArrayModel> List;
    Context context;
    PartsCategoriesAdapter adapter;
    GettingDataFromFiltersTypes filtersTypesListener;
    List<Integer> selectedIds;

    /**
     * Keys are category ids and each value is the label "Category".
     */
    Map<Integer, String> chosenYears = new HashMap<>();

    public void PassingFilterListener(GettingDataFromFiltersTypes filtersTypesListener){
        this.filtersTypesListener = filtersTypesListener;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.parts_categories_filter_layout, container, false);
        ButterKnife.bind(this, view);
        context = getContext();

        Bundle bundle = getArguments();
        if(bundle != null) {
            List = (List<HomeListCategoryResultArrayModel>) bundle.getSerializable("CategoryList");
            selectedIds = (List<Integer>) bundle.getSerializable("CategoriesSelected");
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // getId() is compared with equals against the boxed selectedID. For example, with
        // selectedIds [2, 5], entries 2 and 5 get isSelected 1 and chosenYears gets keys 2 and 5.
        for (int i = 0;i < List.size(); i ++){
            for (int selectedID:selectedIds){
                if (List.get(i).getId().equals(selectedID)){
                    List.get(i).setIsSelected(1);
                    chosenYears.put(selectedID, "Category");
                }

            }
        }



        CategoriesForFilterRV.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        adapter = new PartsCategoriesAdapter(context, List);
        // The listener is attached before setAdapter, so it is in place before any row can report
        // a click.
        adapter.setClickListener(PartCategoriesFilterFragment.this);
        CategoriesForFilterRV.setAdapter(adapter);


        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requireActivity().getSupportFragmentManager().popBackStack();
            }
        });

        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetData();
            }
        });
    }

    private void resetData() {
        for (int i = 0; i < List.size(); i++){
            if (List.get(i).getIsSelected() == 1){
                List.get(i).setIsSelected(0);
            }
        }
        // The ArrayList cast below holds because selectedIds is replaced with a new ArrayList
        // right here.
        selectedIds = new ArrayList<>();
        chosenYears.clear();
        // The listener receives the empty list before notifyDataSetChanged redraws the unchecked
        // rows.
        filtersTypesListener.resetDataOfPartsCategories((ArrayList<Integer>) selectedIds);
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onItemClick(String addOrRemove, int ID) {
        // Only the exact "Add" adds the id; any other action string removes it.
        if (addOrRemove.matches("Add")){
            chosenYears.put(ID, "Category");
        }else {
            chosenYears.remove(ID);
        }
        filtersTypesListener.gettingIdsFromFilters(chosenYears, "CategoryList");
    }

}
