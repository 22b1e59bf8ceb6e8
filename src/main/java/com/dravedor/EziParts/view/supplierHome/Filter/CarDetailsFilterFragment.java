/*
 * Shows a two-tab filter screen, makes first and models second, built from lists passed in the
 * fragment's arguments bundle. onCreate reads the make and model lists and the preselected ids,
 * and creates a MakesFilter that reports back to this fragment plus a ModelsFilter. onViewCreated
 * puts both pages in the pager and gives each its list, the shared GettingDataFromFiltersTypes
 * listener and its preselected ids. Checking or unchecking a make runs onMakesItemClicked, which
 * narrows the models page to the models of the checked makes.
 */
package com.dravedor.EziParts.view.supplierHome.Filter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.dravedor.EziParts.BaseFragment;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.supplierFilter.supplierFilterMakeArrayModel;
import com.dravedor.EziParts.model.supplierFilter.supplierFilterModelArray;
import com.dravedor.EziParts.view.buyer.home.lists.TabAdapter;
import com.dravedor.EziParts.view.supplierHome.supplierRequests.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

public class CarDetailsFilterFragment extends BaseFragment implements MakesSelectedItem {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private ModelsFilter modelsFilter;
    private MakesFilter makesFilter;
    private CustomViewPager viewPager;
    private TabAdapter adapter;
    private TabLayout tabLayout;
    private ImageView backButton;
    private TextView resetText;
    private String mParam1;

    /**
     * These start empty but are replaced in onCreate by whatever the arguments hold under
     * "selectedModels" and "selectedMakes".
     */
    List<Integer>modelsIds=new ArrayList<>();
    List<Integer>makesIds=new ArrayList<>();
    List<supplierFilterMakeArrayModel>MakesList;
    List<supplierFilterModelArray>ModelList;
    GettingDataFromFiltersTypes filtersTypesListener;
    /**
     * Holds the models of every make checked so far: it grows on add and shrinks on remove. While
     * it is empty, the models page gets the full ModelList.
     */
    List<supplierFilterModelArray> selectedModels=new ArrayList<>();

    private String mParam2;

    public CarDetailsFilterFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment CarDetailsFilterFragment.
     */
    public static CarDetailsFilterFragment newInstance(String param1, String param2) {
        CarDetailsFilterFragment fragment = new CarDetailsFilterFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The stored listener is handed to both pages in onViewCreated, so set it before the view is
     * created.
     */
    public void PassingFilterListener(GettingDataFromFiltersTypes filter){
       this.filtersTypesListener=filter;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

        // newInstance only puts param1 and param2, so the caller must put these four serializable
        // entries into the arguments itself.
        if (getArguments()!=null){
            MakesList=(List<supplierFilterMakeArrayModel>)getArguments().getSerializable("MakesList");
            ModelList=(List<supplierFilterModelArray>)getArguments().getSerializable("ModelList");
            modelsIds=(List<Integer>)getArguments().getSerializable("selectedModels");
            makesIds=(List<Integer>)getArguments().getSerializable("selectedMakes");

        }

        // Passing this makes MakesFilter call onMakesItemClicked whenever a make is added or
        // removed.
        makesFilter = new MakesFilter(this);
        modelsFilter=new ModelsFilter();
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_fliter_models_makes, container, false);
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

        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);

        // MakesFilter builds its adapter from the list given here when its own view is created, so
        // setData must run before the pager creates the page views.
        modelsFilter.setData(ModelList,filtersTypesListener,modelsIds);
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
                // The make items handed to MakesFilter's adapter are the same objects as in
                // MakesList, so resetData clearing each item's selected flag also unchecks the
                // rows.
                modelsFilter.resetData(ModelList,filtersTypesListener,new ArrayList<>());
                makesFilter.resetData(MakesList,filtersTypesListener,new ArrayList<>());
            }
        });

    }

    @Override
    public void onMakesItemClicked(int ID, int ac) {

        // ac is 0 for "Add" and 1 for "Remove", as sent by MakesFilter. The make id is compared as
        // a string: checking make 5 adds every model whose getMakeId() is "5", and unchecking it
        // removes them again.
        if (ac==0){
            for (supplierFilterModelArray model:ModelList){
                if (model.getMakeId().equals(String.valueOf(ID))){
                    selectedModels.add(model);
                }
            }
        }
        else {
            for (supplierFilterModelArray model:ModelList){
                if (model.getMakeId().equals(String.valueOf(ID))){
                    selectedModels.remove(model);
                }
            }
        }
        // Example: after make 5 is unchecked and no other make is checked, the list is empty and
        // the models page shows every model again.
        if (selectedModels.size()>0){
            modelsFilter.selectedMakesData((ArrayList<supplierFilterModelArray> )selectedModels,filtersTypesListener,modelsIds);
        }
        else {
            modelsFilter.selectedMakesData((ArrayList<supplierFilterModelArray> )ModelList,filtersTypesListener,modelsIds);

        }

    }
}
