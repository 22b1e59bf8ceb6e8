/*
 * Fetches the make filter list from the supplier or the buyer view model, depending on isBuyer,
 * shows it in a MakeFilterAdapter with the current selection, and reports the makes to display to
 * a MakesDataRecived listener. The selection lives in selectedMakes. It is seeded from
 * FilterViewModel when a makes filter is active, replaced by the adapter callbacks, reset in place
 * by setResetData and written back by saveDataIntoVieWModel. The fragment registers itself as
 * BaseFragment's ReloadData handler, and onReloadData repeats the fetch for the same side.
 */
package com.dravedor.EziParts.view.supplierHome.supplierRequests;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravedor.EziParts.BaseFragment;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.SupplierHome.SupplierRequests.FilterResponse;
import com.dravedor.EziParts.model.SupplierHome.SupplierRequests.FilterResults;
import com.dravedor.EziParts.view.buyer.home.HomeActivity;
import com.dravedor.EziParts.view.supplierHome.HomeActivitySupplier;
import com.dravedor.EziParts.view.supplierHome.supplierRequests.Adapters.MakeFilterAdapter;
import com.dravedor.EziParts.viewModel.FilterViewModel;
import com.dravedor.EziParts.viewModel.HomeViewModel;
import com.dravedor.EziParts.viewModel.SupplierViewModel;

import java.net.HttpURLConnection;
import java.util.ArrayList;

public class MakeFragment extends BaseFragment implements MakeFilterAdapter.OnMakeSelected, BaseFragment.ReloadData {

    private MakeFilterAdapter makeFilterAdapter;
    private HomeViewModel homeViewModel;
    private SupplierViewModel supplierViewModel;
    private FilterViewModel filterViewModel;
    private RecyclerView makeRV;
    /**
     * -1 selects the supplier path (HomeActivitySupplier and SupplierViewModel); any other value
     * selects the buyer path through HomeActivity.
     */
    private int isBuyer=0;
    private ArrayList<FilterResults> makeName = new ArrayList<>();
    private ArrayList<FilterResults> allmakeName = new ArrayList<>();
    private ArrayList<FilterResults> filteredList = new ArrayList<>();
    private ArrayList<String> makeIDs = new ArrayList<>();
    private ArrayList<String> selectedMakes = new ArrayList<>();
    private MakesDataRecived makesDataRecived;

    public MakeFragment() {
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the framework uses the no-argument constructor. isBuyer therefore comes
        // back from the saved state, and the listener is taken from the parent fragment, which
        // must implement MakesDataRecived.
        if (savedInstanceState != null) {
            isBuyer = savedInstanceState.getInt("isBuyer", isBuyer);
            makesDataRecived = (MakesDataRecived) getParentFragment();
        }
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("isBuyer", isBuyer);
    }
    /**
     * Constructor for first creation. The listener is not saved, so onCreate recovers it from the
     * parent fragment after recreation.
     */
    public MakeFragment (int isBuyer,MakesDataRecived makesDataRecived){
        this.isBuyer = isBuyer;
        this.makesDataRecived = makesDataRecived;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.make_filter_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

       makeRV = view.findViewById(R.id.makeRV);
       getInstance().setReloadData(this);
        // Only starts the fetch. The observer runs once the view lifecycle is started, after the
        // makeIDs and selectedMakes values set below are in place.
        if (isBuyer == -1){
            filterViewModel = ((HomeActivitySupplier) requireActivity()).getFilterViewModel();
            getSupplierFiltered();
        } else {
            filterViewModel = ((HomeActivity) requireActivity()).getFilterViewModel();
            getBuyerList();
        }
        // makeIDs becomes the view model's list itself, while selectedMakes receives a copy of its
        // entries, so edits to the selection stay apart from the saved IDs until
        // saveDataIntoVieWModel.
        if (filterViewModel.isMakesFiltered()) {
            makeIDs = filterViewModel.getMakeIDs();
            selectedMakes.addAll(makeIDs);
        }
    }

    /**
     * Buyer path: observes the filter list of the HomeViewModel held by HomeActivity.
     */
    private void getBuyerList(){
        homeViewModel = ((HomeActivity)requireActivity()).getViewModel();
        homeViewModel.getBuyerFilteredList().observe(getViewLifecycleOwner(), new Observer<FilterResponse>() {
            @Override
            public void onChanged(FilterResponse filterResponse) {
                ((HomeActivity)requireActivity()).hideProgressDialoge();
                if (filterResponse != null){
                    if(filterResponse.getStatus().getCode() == HttpURLConnection.HTTP_OK){
                        ArrayList<FilterResults> results = filterResponse.getFilterResults();
                        makeRV.setLayoutManager(new LinearLayoutManager(requireActivity()));
                        makeFilterAdapter = new MakeFilterAdapter(results, requireActivity(), isBuyer , MakeFragment.this , selectedMakes);
                        makeRV.setAdapter(makeFilterAdapter);
                        filterViewModel.setMakeName(results);
                        allmakeName = results;
                       filteredList = new ArrayList<>();
                       // With no saved make IDs the listener receives every make; otherwise it
                       // receives only makes whose id equals a saved id, in response order. For
                       // example, makes A, B, C with saved ids [C, A] gives [A, C]. If nothing
                       // matches, the listener is not called.
                       if (makeIDs.size() == 0){
                            makesDataRecived.onMakesRecieved(results);
                        } else {
                            for (FilterResults result:results) {
                                for (int i = 0;i<makeIDs.size();i++){
                                    if (result.getId().equals(makeIDs.get(i))){
                                        filteredList.add(result);
                                    }
                                }
                            }
                            if (filteredList.size() >0)
                            makesDataRecived.onMakesRecieved(filteredList);
                        }
                        ((HomeActivity)requireActivity()).hideProgressDialoge();
                    }
                }
            }
        });
    }

    /**
     * Supplier path: gets this fragment's SupplierViewModel (the same instance on each call),
     * calls init() and observes its filter list. The results are also stored through
     * setFilteredModelsData.
     */
    private void getSupplierFiltered(){
        supplierViewModel = new ViewModelProvider(this).get(SupplierViewModel.class);
        supplierViewModel.init();
        supplierViewModel.getSupplierFilterList().observe(getViewLifecycleOwner(), new Observer<FilterResponse>() {
            @Override
            public void onChanged(FilterResponse filterResponse) {
                ((HomeActivitySupplier)requireActivity()).hideLoadingPanel();
                if (filterResponse != null){
                    if(filterResponse.getStatus().getCode() == HttpURLConnection.HTTP_OK){
                        ArrayList<FilterResults> results = filterResponse.getFilterResults();
                        makeRV.setLayoutManager(new LinearLayoutManager(requireActivity()));
                        makeFilterAdapter = new MakeFilterAdapter(results, requireActivity(), isBuyer , MakeFragment.this , selectedMakes);
                        makeRV.setAdapter(makeFilterAdapter);
                        filterViewModel.setMakeName(results);
                        supplierViewModel.setFilteredModelsData(results);
                        allmakeName = results;
                        filteredList = new ArrayList<>();
                        // Same choice of makes to report as in getBuyerList.
                        if (makeIDs.size() == 0){
                            makesDataRecived.onMakesRecieved(results);
                        } else {
                            for (FilterResults result:results) {
                                for (int i = 0;i<makeIDs.size();i++){
                                    if (result.getId().equals(makeIDs.get(i))){
                                        filteredList.add(result);
                                    }
                                }
                            }
                            if (filteredList.size() >0)
                                makesDataRecived.onMakesRecieved(filteredList);
                        }
                        ((HomeActivitySupplier)requireActivity()).hideLoadingPanel();
                    }
                }
            }
        });
    }

    /**
     * Adapter callback with its current selected makes and IDs. When none are selected the
     * listener gets every make, while the makeName field keeps the empty list, which
     * saveDataIntoVieWModel later stores.
     */
    @Override
    public void onselectMake(ArrayList<FilterResults> makeName, ArrayList<String> selectedMakes) {
        this.selectedMakes = selectedMakes;
        this.makeName = makeName;

        if(makeName.size() == 0)
            makeName = allmakeName;
        makesDataRecived.onMakesRecieved(makeName);

    }

    /**
     * Handled like onselectMake; the deselected item itself is not used.
     */
    @Override
    public void onUnSelectMake(ArrayList<FilterResults> makeName, ArrayList<String> selectedMakes, FilterResults results) {
        this.selectedMakes = selectedMakes;
        this.makeName = makeName;

        if(makeName.size() == 0)
            makeName = allmakeName;
        makesDataRecived.onMakesRecieved(makeName);
    }

    /**
     * makeIDs becomes the same list object as selectedMakes, and the filter is marked active even
     * when the selection is empty.
     */
    public void saveDataIntoVieWModel(){
        makeIDs = selectedMakes;
        filterViewModel.setMakeIDs(makeIDs);
        filterViewModel.setMakeName(makeName);
        filterViewModel.setMakesFiltered(true);
    }

    /**
     * Copies the argument first because it may be the selectedMakes list itself, which clear()
     * would otherwise empty. The list is then changed in place rather than replaced, keeping
     * holders of this instance in step. makeFilterAdapter must already exist, which needs a
     * successful response.
     */
    public void setResetData(ArrayList<String> selectedMakes){
        ArrayList<String> resetIds = new ArrayList<>(selectedMakes);
        this.selectedMakes.clear();
        this.selectedMakes.addAll(resetIds);
        makeFilterAdapter.notifyDataSetChanged();
    }
    /**
     * Re-reads the activity's FilterViewModel and repeats the fetch for the same side as
     * onViewCreated.
     */
    @Override
    public void onReloadData() {
        if (isBuyer == -1){
            filterViewModel = ((HomeActivitySupplier) requireActivity()).getFilterViewModel();
            getSupplierFiltered();
        } else {
            filterViewModel = ((HomeActivity) requireActivity()).getFilterViewModel();
            getBuyerList();
        }
    }

    /**
     * Receives the makes to display: the saved selection after a fetch, or the current selection
     * (all makes when it is empty) after each adapter change.
     */
    public interface MakesDataRecived{
        public void onMakesRecieved(ArrayList<FilterResults> makeName);
    }
}
