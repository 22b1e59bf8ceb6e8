/*
 * Shows the model list for the filter and keeps modelsSelected, a map from each picked model id to
 * the label "models". That map is sent to the GettingDataFromFiltersTypes listener after every
 * change. Data arrives through method calls, not arguments. setData must run before the view is
 * created, because onViewCreated builds the adapter from modelList. resetData and
 * selectedMakesData need the view to exist, since they use modelsAdapter and modelsRv. modelList
 * must be an ArrayList, because it is cast to one for the adapter.
 */
package com.dravedor.EziParts.view.supplierHome.Filter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dravedor.EziParts.BaseFragment;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.supplierFilter.supplierFilterModelArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link ModelsFilter#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ModelsFilter extends BaseFragment implements ModelsAdapter.ItemClickListener{

    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.models_ids)
    RecyclerView modelsRv;
    private String mParam1;
    private String mParam2;
    List<supplierFilterModelArray> modelList;
    ModelsAdapter modelsAdapter;
    GettingDataFromFiltersTypes filtersTypesListener;
    /**
     * Holds the last id list passed to setData, resetData or selectedMakesData. The live selection
     * is tracked in modelsSelected.
     */
    List<Integer> modelsIdsSelected = new ArrayList<>();
    Map<Integer, String> modelsSelected = new HashMap<>();
    View view;

    public ModelsFilter() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment ModelsFilter.
     */
    public static ModelsFilter newInstance(String param1, String param2) {
        ModelsFilter fragment = new ModelsFilter();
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

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        modelsRv = view.findViewById(R.id.models_ids);
        // modelsRv is looked up here with findViewById before it is used.
        modelsRv.setLayoutManager(new LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false));
        modelsAdapter = new ModelsAdapter(requireActivity(), (ArrayList<supplierFilterModelArray>) modelList);
        // The listener is set before setAdapter because binding a selected row calls onItemClick.
        modelsAdapter.setClickListener(this);
        modelsRv.setAdapter(modelsAdapter);



    }

    @Override
    public void onItemClick(String addOrRemove, int ID) {
        // Only the exact string "Add" matches the regex, so any other action removes the id. The
        // full map is reported every time.
        if (addOrRemove.matches("Add")){
            modelsSelected.put(ID, "models");
        }else {
            modelsSelected.remove(ID);
        }

        filtersTypesListener.gettingIdsFromFilters(modelsSelected, "models");
    }

    /**
     * Flags every entry whose id is in modelsIds and adds those ids to modelsSelected. Existing
     * map entries are kept, so repeated calls add up. For example, modelsIds [4, 9] over entries 1
     * to 10 flags entries 4 and 9 and adds keys 4 and 9. Nothing is sent to the listener here.
     */
    public void setData(List<supplierFilterModelArray> modelList, GettingDataFromFiltersTypes filtersTypesListener, List<Integer> modelsIds){
        this.modelList = modelList;
        this.modelsIdsSelected = modelsIds;
        this.filtersTypesListener = filtersTypesListener;
        for (int i = 0;i < modelList.size(); i ++){
            for (int selectedID:modelsIds){
                if (modelList.get(i).getId()==selectedID){
                    modelList.get(i).setIs_selected(1);
                    modelsSelected.put(selectedID, "models");
                }
            }
        }

    }

    /**
     * Clears every flag and the map, reports the empty map under "models", then redraws. Called
     * before onViewCreated, it throws because modelsAdapter is still null.
     */
    public void resetData(List<supplierFilterModelArray> modelList, GettingDataFromFiltersTypes filtersTypesListener, List<Integer> modelsIds){
        this.modelList = modelList;
        this.modelsIdsSelected = modelsIds;
        this.filtersTypesListener = filtersTypesListener;
        for (int i = 0; i < modelList.size(); i++){
            if (modelList.get(i).getIs_selected() == 1){
                modelList.get(i).setIs_selected(0);
            }
        }
        modelsSelected.clear();
        filtersTypesListener.gettingIdsFromFilters(modelsSelected, "models");
        modelsAdapter.notifyDataSetChanged();


    }

    /**
     * Swaps in a new adapter over the given list without marking entries from modelsIds or
     * touching modelsSelected. The rows therefore show whatever is_selected values the entries
     * already hold.
     */
    public void selectedMakesData(List<supplierFilterModelArray> modelList, GettingDataFromFiltersTypes filtersTypesListener, List<Integer> modelsIds){
        this.modelList = modelList;
        this.modelsIdsSelected = modelsIds;
        this.filtersTypesListener = filtersTypesListener;
        modelsAdapter = new ModelsAdapter(requireActivity(), (ArrayList<supplierFilterModelArray>) modelList);
        modelsAdapter.setClickListener(this);
        modelsRv.setAdapter(modelsAdapter);
    }


}
