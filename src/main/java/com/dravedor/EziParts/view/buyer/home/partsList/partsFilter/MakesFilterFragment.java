/*
 * Lists manufacturers for a parts filter and tracks the picked ones in makesSelected, keyed by id.
 * The caller runs setData before the view exists to supply the list, the listener and preselected
 * ids. onViewCreated then builds a MakesFilterAdapter over a copy of the list and registers this
 * fragment for its add and remove events. Each event updates the map, tells makesItemClicked 0 for
 * add or 1 for remove, and sends the whole map to filtersTypesListener under "makes".
 */
package com.dravedor.EziParts.view.buyer.home.partsList.partsFilter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dravedor.EziParts.BaseFragment;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.supplier.ManufacturerResult;
import com.dravedor.EziParts.view.supplierHome.Filter.GettingDataFromFiltersTypes;
import com.dravedor.EziParts.view.supplierHome.Filter.MakesAdapter;
import com.dravedor.EziParts.view.supplierHome.Filter.MakesSelectedItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MakesFilterFragment extends BaseFragment implements MakesAdapter.ItemClickListener {

    // TODO: Rename parameter arguments, choose names that match
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    // TODO: Rename and change types of parameters
    private String mParam1;
    private String mParam2;
    @BindView(R.id.models_ids)
    RecyclerView makesRv;
    List<ManufacturerResult> makesList;
    GettingDataFromFiltersTypes filtersTypesListener;
    /**
     * Every put stores "models", so only the keys carry meaning.
     */
    Map<Integer, String> makesSelected= new HashMap<>();
    MakesFilterAdapter makesAdapter;
    private MakesSelectedItem makesItemClicked;

    /**
     * Only this constructor sets makesItemClicked, which onItemClick calls on every add or remove.
     */
    public MakesFilterFragment(MakesSelectedItem makesItemClicked) {
        this.makesItemClicked= makesItemClicked;
    }

    public MakesFilterFragment() {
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_makes_filter, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Assigned directly here as well as through the BindView annotation.
        makesRv= view.findViewById(R.id.models_ids);

        makesRv.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false));
        // A fragment restored by the system has had no setData call yet.
        if (makesList == null) makesList = new ArrayList<>();
        // The list is copied but its items are shared, so the flags the adapter sets show up in
        // makesList too.
        makesAdapter = new MakesFilterAdapter(requireActivity(), new ArrayList<>(makesList));
        makesAdapter.setClickListener(MakesFilterFragment.this);
        makesRv.setAdapter(makesAdapter);
    }

    @Override
    public void onItemClick(String addOrRemove, int ID) {
        // matches needs the whole string to equal "Add"; any other value is handled as a remove.
        if (addOrRemove.matches("Add")) {
            makesSelected.put(ID, "models");
            makesItemClicked.onMakesItemClicked(ID, 0);
        } else {
            makesSelected.remove(ID);
            makesItemClicked.onMakesItemClicked(ID, 1);
        }
        filtersTypesListener.gettingIdsFromFilters(makesSelected,"makes");

    }

    public void setData(List<ManufacturerResult> makesList , GettingDataFromFiltersTypes filtersTypesListener, List<Integer> makesIds){
        this.makesList= makesList;
        this.filtersTypesListener= filtersTypesListener;
        // Marks each item whose id is in makesIds. A repeated id only puts the same key again, and
        // entries from earlier calls stay because the map is not cleared here.
        for(int i=0; i<makesList.size();i++){
            for(int makeID: makesIds){
                if(makesList.get(i).getId()==makeID){
                    makesList.get(i).setIsSelectedPart(1);
                    makesSelected.put(makeID, "models");
                }
            }
        }
    }

    public void resetData(List<ManufacturerResult> makesList , GettingDataFromFiltersTypes filtersTypesListener, List<Integer> makesIds){
        this.makesList= makesList;
        this.filtersTypesListener= filtersTypesListener;
        // The listener is sent the emptied map before the item flags are cleared.
        makesSelected.clear();
        filtersTypesListener.gettingIdsFromFilters(makesSelected,"makes");
        for(int i=0; i<makesList.size();i++){
                if(makesList.get(i).getIsSelectedPart()==1){
                    makesList.get(i).setIsSelectedPart(0);
                }
        }
        // makesAdapter is set only in onViewCreated, so resetData needs the view to have been
        // created.
        makesAdapter.notifyDataSetChanged();
    }
    
    
}
