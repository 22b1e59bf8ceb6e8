/*
 * Shows a two-tab pager for filtering by car makes and models. onCreate reads the make and model
 * lists and any preselected ids from the arguments, and creates both child fragments.
 * onViewCreated hands that data and the shared filter listener to the children. This fragment is
 * the makes tab's MakesSelectedItem callback, so toggling a make narrows the models tab to the
 * models of the selected makes. Reset empties both tabs' selections.
 */
package com.dravedor.EziParts.view.buyer.home.partsList.partsFilter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.dravedor.EziParts.BaseFragment;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.home.lists.ModelsResult;
import com.dravedor.EziParts.model.supplier.ManufacturerResult;
import com.dravedor.EziParts.view.buyer.home.lists.TabAdapter;
import com.dravedor.EziParts.view.supplierHome.Filter.GettingDataFromFiltersTypes;
import com.dravedor.EziParts.view.supplierHome.Filter.MakesSelectedItem;
import com.dravedor.EziParts.view.supplierHome.supplierRequests.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

public class CarFilterDetails extends BaseFragment implements
        MakesSelectedItem {

    /**
     * Full list of makes, read from the "MakesList" argument; passed to the makes tab unchanged on
     * setup and on reset.
     */
    List<ManufacturerResult> MakesList;

    /**
     * Full list of models, read from the "ModelList" argument; shown in the models tab whenever no
     * make is selected, and searched to find a make's models.
     */
    List<ModelsResult> ModelList;

    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;



    private TabLayout tabLayout;
    private CustomViewPager viewPager;
    private TabAdapter adapter;
    private ImageView backButton;
    private TextView resetText;

    private MakesFilterFragment makesFilter;
    private ModelsFilterFragment modelsFilter;

    /**
     * Preselected ids; these empty defaults are replaced in onCreate by the "selectedModels" and
     * "selectedMakes" arguments whenever arguments exist.
     */
    List<Integer> modelsIds = new ArrayList<>();
    List<Integer> makesIds = new ArrayList<>();

    /**
     * Models belonging to the currently selected makes, built up click by click in
     * onMakesItemClicked; when it is not empty, the models tab shows only these.
     */
    List<ModelsResult> selectedModels = new ArrayList<>();

    GettingDataFromFiltersTypes filtersTypesListener;



    public CarFilterDetails() {
        // Required empty public constructor
    }


    /**
     * Only param1 and param2 are stored here; the list entries that onCreate reads must be added
     * to the arguments by the caller.
     */
    public static CarFilterDetails newInstance(String param1, String param2) {
        CarFilterDetails fragment = new CarFilterDetails();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Must be called before onViewCreated, because that is when the listener is handed to both
     * child fragments; a later call does not reach them.
     */
    public void PassingFilterListener(GettingDataFromFiltersTypes filtersTypesListener) {
        this.filtersTypesListener = filtersTypesListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

        Bundle bundle = getArguments();
        if(bundle != null) {
            // Unchecked casts: the values stored under these keys must be lists of the stated
            // element types.
            MakesList = (List<ManufacturerResult>) bundle.getSerializable("MakesList");
            ModelList = (List<ModelsResult>) bundle.getSerializable("ModelList");

            modelsIds = (List<Integer>) bundle.getSerializable("selectedModels");
            makesIds = (List<Integer>) bundle.getSerializable("selectedMakes");
        }

        // The makes tab receives this fragment so its clicks come back to onMakesItemClicked; the
        // models tab has no callback into this class.
        makesFilter = new MakesFilterFragment(this);
        modelsFilter = new ModelsFilterFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_car_details_filter, container, false);
    }




    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewPager = view.findViewById(R.id.view_pager2);
        tabLayout = view.findViewById(R.id.tabLayout);
        backButton = view.findViewById(R.id.back_button);
        resetText = view.findViewById(R.id.reset_text);

        adapter = new TabAdapter(getChildFragmentManager());
        adapter.addFragment(makesFilter, getString(R.string.makes_text));
        adapter.addFragment(modelsFilter, getString(R.string.models_text));
        // A limit of 2 keeps both pages attached, so selections made in one tab survive switching
        // to the other.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);

        // The cast needs the deserialized ModelList to be an ArrayList, otherwise it throws
        // ClassCastException.
        modelsFilter.setData((ArrayList<ModelsResult>) ModelList,filtersTypesListener,modelsIds);
        makesFilter.setData(MakesList,filtersTypesListener,makesIds);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                requireActivity().getSupportFragmentManager().popBackStack();
            }
        });

       resetText.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               selectedModels.clear();
               // The models tab is given a copy of ModelList, so changes it makes to its list
               // leave ModelList intact; both tabs get fresh empty id lists.
               modelsFilter.resetData(new ArrayList<>(ModelList),filtersTypesListener,new ArrayList<>());
               makesFilter.resetData(MakesList,filtersTypesListener,new ArrayList<>());
           }
       });

    }

    @Override
    public void onMakesItemClicked(int id, int remove_Id) {

        // A remove_Id of 0 means the make was added; any other value removes. For example,
        // clicking make 3 with remove_Id 0 appends every model whose getMakeId() is "3".
        if(remove_Id == 0)
        {
            for (ModelsResult result: ModelList) {
                // Make ids are held as strings on ModelsResult, so the int id is converted before
                // comparing.
                if(result.getMakeId().equals(String.valueOf(id)))
                    selectedModels.add(result);
            }

        }
        else{
            for (ModelsResult result: ModelList) {
                if(result.getMakeId().equals(String.valueOf(id)))
                    selectedModels.remove(result);
            }
        }
        // When the last selected make is removed, selectedModels is empty and the models tab falls
        // back to the full ModelList.
        if(selectedModels.size()>0)
        modelsFilter.selectedMakesData((ArrayList<ModelsResult>) selectedModels,filtersTypesListener,modelsIds);
        else
            modelsFilter.selectedMakesData((ArrayList<ModelsResult>) ModelList,filtersTypesListener,modelsIds);

    }
}
