/*
 * Tab page that lists makes and tracks the checked ones in makesSelected, keyed by make id. Each
 * add or remove is passed to the MakesSelectedItem host (0 for add, 1 for remove), and then the
 * whole current map goes to GettingDataFromFiltersTypes under the type "makes". setData must run
 * before onViewCreated, because the adapter is built from makesList there. resetData uses
 * makesAdapter, so it works only after the view exists.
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
import com.dravedor.EziParts.model.supplierFilter.supplierFilterMakeArrayModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MakesFilter extends BaseFragment implements MakesAdapter.ItemClickListener {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    /**
     * Assigned by findViewById in onViewCreated.
     */
    @BindView(R.id.models_ids)RecyclerView makesRv;
    private MakesSelectedItem makesItemClicked;
    List<supplierFilterMakeArrayModel>makesList;
    GettingDataFromFiltersTypes filtersTypesListener;
    /**
     * Keys are the checked make ids. The value is always "models", and adding a duplicate id
     * leaves a single entry.
     */
    Map<Integer,String> makesSelected=new HashMap<>();
    MakesAdapter makesAdapter;

    public MakesFilter(MakesSelectedItem makesItemClicked) {
        this.makesItemClicked=makesItemClicked;
    }

    /**
     * With this constructor makesItemClicked stays null.
     */
    public MakesFilter() {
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
        makesRv=view.findViewById(R.id.models_ids);
        makesRv.setLayoutManager(new LinearLayoutManager(requireActivity(),LinearLayoutManager.VERTICAL,false));

        // A fragment restored by the system has had no setData call yet.
        if (makesList == null) makesList = new ArrayList<>();
        // The adapter gets a copy of the list, but the copy holds the same item objects. Flags set
        // on items by setData or resetData therefore show in the rows, while items added to or
        // removed from makesList later do not.
        makesAdapter=new MakesAdapter(requireActivity(),new ArrayList<>(makesList));
        makesAdapter.setClickListener(this);
        makesRv.setAdapter(makesAdapter);


    }



    @Override
    public void onItemClick(String addOrRemove, int ID) {
        // "Add" contains no regex metacharacters, so matches works as an exact comparison here.
        if (addOrRemove.matches("Add")) {
            makesSelected.put(ID,"models");
            makesItemClicked.onMakesItemClicked(ID,0);

        }
        else {
            makesSelected.remove(ID);
            makesItemClicked.onMakesItemClicked(ID,1);

        }
        // The whole map is sent after every change, so the listener always receives the full
        // current selection rather than the change alone.
        filtersTypesListener.gettingIdsFromFilters(makesSelected,"makes");

    }


    /**
     * Flags every make whose id appears in id and records it in makesSelected. It leaves other
     * items untouched and reports nothing to the listeners. Example: with ids [3, 7] and makes 3
     * and 9, make 3 is flagged and stored, and 7 matches nothing.
     */
    public void setData(List<supplierFilterMakeArrayModel>makesList,GettingDataFromFiltersTypes filtersTypesListener,List<Integer>id){
        this.makesList=makesList;
        this.filtersTypesListener=filtersTypesListener;
        for (int i=0;i<makesList.size();i++){
            for (int j:id){
                if (makesList.get(i).getId()==j){
                    makesList.get(i).setIs_selected_part(1);
                    makesSelected.put(j, "models");
                }
            }
        }
    }
    /**
     * Empties the selection and reports the empty map before clearing each item's flag.
     * notifyDataSetChanged then rebinds the rows so their checkboxes show unchecked.
     */
    public void resetData(List<supplierFilterMakeArrayModel>categoriesList, GettingDataFromFiltersTypes filtersTypesListener, List<Integer>id){
        this.makesList=categoriesList;
        this.filtersTypesListener=filtersTypesListener;
        makesSelected.clear();
        filtersTypesListener.gettingIdsFromFilters(makesSelected, "makes");
        for (int i=0;i<categoriesList.size();i++){
            if (categoriesList.get(i).getIs_selected_part()==1){
                categoriesList.get(i).setIs_selected_part(0);
            }
        }
        makesAdapter.notifyDataSetChanged();
    }

}
