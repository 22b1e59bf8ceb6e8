/*
 * Shows the models list as checkable rows and reports the chosen model ids, tagged "models", to a
 * filter listener. Before the view is created, the owner passes in the list, the listener and the
 * preselected ids through setData. onViewCreated then builds the ModelsFilterAdapter over that
 * list. resetData and selectedMakesData are called later on the live fragment: the first clears
 * every flag and sends an empty map, and the second swaps in a new model list with a new adapter.
 * Each of the three methods replaces the stored list, listener and id list.
 */
package com.dravedor.EziParts.view.buyer.home.partsList.partsFilter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dravedor.EziParts.BaseFragment;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.home.lists.ModelsResult;
import com.dravedor.EziParts.view.supplierHome.Filter.GettingDataFromFiltersTypes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModelsFilterFragment extends BaseFragment implements ModelsFilterAdapter.ItemClickListener {


    /**
     * Although this field is annotated for binding, onViewCreated sets it with findViewById.
     */
    @BindView(R.id.models_ids)
    RecyclerView modelsRv;
    View view;

    GettingDataFromFiltersTypes filtersTypesListener;
    ArrayList<ModelsResult> modelList;
    List<Integer> modelsIdsSelected = new ArrayList<>();

    public ModelsFilterFragment() {
        // Required empty public constructor
    }

    ModelsFilterAdapter modelsAdapter;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment ModelsFilterFragment.
     */
    public static ModelsFilterFragment newInstance(String param1, String param2) {
        // The two strings are stored in the arguments bundle and read back in onCreate.
        ModelsFilterFragment fragment = new ModelsFilterFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_filter_models, container, false);
    }

    /**
     * Maps each model id to the constant tag "models"; this map goes to the listener on every
     * change and on reset.
     */
    Map<Integer, String> modelsSelected = new HashMap<>();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // set up the RecyclerView
        modelsRv = view.findViewById(R.id.models_ids);
        modelsRv.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false));
        // modelList must already be set through setData, because the adapter reads its size as
        // soon as the list is laid out.
        modelsAdapter = new ModelsFilterAdapter(requireActivity(), modelList);
        modelsAdapter.setClickListener(this);
        modelsRv.setAdapter(modelsAdapter);
    }

    @Override
    public void onItemClick(String addOrRemove, int ID) {
        // Only the exact text Add adds an id; anything else removes it, and removing an id that is
        // not there leaves the map unchanged.
        if (addOrRemove.matches("Add")) {
            modelsSelected.put(ID, "models");
        } else {
            modelsSelected.remove(ID);
        }
        filtersTypesListener.gettingIdsFromFilters(modelsSelected, "models");
    }

    public void setData(ArrayList<ModelsResult> modelList, GettingDataFromFiltersTypes filtersTypesListener, List<Integer> ids) {
        this.modelList = modelList;
        this.modelsIdsSelected = ids;
        this.filtersTypesListener = filtersTypesListener;

        // Example: models with ids 3 and 4 and ids [4] flag model 4 and leave the map as {4}; ids
        // that are not in the list are ignored.
        for (int i = 0; i < modelList.size(); i++) {
            for (int j : ids) {
                if (modelList.get(i).getId() == j) {
                    modelList.get(i).setIsSelectedPart(1);
                    modelsSelected.put(j, "models");
                }
            }
        }
    }

    public void resetData(ArrayList<ModelsResult> modelList, GettingDataFromFiltersTypes filtersTypesListener, List<Integer> ids) {
        this.modelList = modelList;
        this.modelsIdsSelected = ids;
        this.filtersTypesListener = filtersTypesListener;

        // clear every selected model
        for (int m = 0; m < modelList.size(); m++) {
            if (modelList.get(m).getIsSelectedPart() == 1) {
                modelList.get(m).setIsSelectedPart(0);
            }
        }
        modelsSelected.clear();
        // The listener gets the emptied map before the adapter redraws; modelsAdapter must already
        // exist, so this needs the view to have been created.
        filtersTypesListener.gettingIdsFromFilters(modelsSelected, "models");
        modelsAdapter.notifyDataSetChanged();
    }

    public void selectedMakesData(ArrayList<ModelsResult> modelList, GettingDataFromFiltersTypes filtersTypesListener, List<Integer> ids) {
        // Replacing the list does not clear modelsSelected, so ids chosen from the previous list
        // stay in the map until they are removed or reset.
        this.modelList = modelList;
        this.modelsIdsSelected = ids;
        this.filtersTypesListener = filtersTypesListener;

        // rebuild the adapter for the new list of models
        modelsAdapter = new ModelsFilterAdapter(requireActivity(), modelList);
        modelsAdapter.setClickListener(this);
        modelsRv.setAdapter(modelsAdapter);
    }
}
