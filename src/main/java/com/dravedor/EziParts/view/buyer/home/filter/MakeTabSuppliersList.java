/*
 * Shows a list of makes in a RecyclerView and passes the user's current choice of makes to a
 * MakesDataRecived listener. isBuyer picks the data path: -1 uses the supplier activity's
 * FilterViewModel and a fragment-scoped SupplierViewModel, and any other value observes the buyer
 * HomeViewModel. Make IDs already stored in FilterViewModel set the selection the adapter starts
 * with. Adapter callbacks then replace selectedMakes and makeName and forward the chosen makes, or
 * every make when none is chosen. saveDataIntoVieWModel writes the choice back to FilterViewModel,
 * and onReloadData runs loadData again.
 */
package com.dravedor.EziParts.view.buyer.home.filter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravedor.EziParts.BaseFragment;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.SupplierHome.SupplierRequests.FilterResults;
import com.dravedor.EziParts.model.home.filterOffer.FilterResponse;
import com.dravedor.EziParts.view.buyer.home.HomeActivity;
import com.dravedor.EziParts.view.supplierHome.HomeActivitySupplier;
import com.dravedor.EziParts.view.supplierHome.supplierRequests.Adapters.MakeFilterAdapter;
import com.dravedor.EziParts.viewModel.FilterViewModel;
import com.dravedor.EziParts.viewModel.HomeViewModel;
import com.dravedor.EziParts.viewModel.SupplierViewModel;

import java.util.ArrayList;

public class MakeTabSuppliersList extends BaseFragment implements MakeFilterAdapter.OnMakeSelected, BaseFragment.ReloadData {

    private RecyclerView makeRV;
    /**
     * -1 selects the supplier branch in loadData and saveDataIntoVieWModel; every other value
     * selects the buyer branch.
     */
    private int isBuyer=0;
    private HomeViewModel homeViewModel;
    private SupplierViewModel supplierViewModel;
    private ArrayList<FilterResults> makeName=new ArrayList<>();
    /**
     * Full make list from the last successful supplier response, used as the fallback when the
     * selection becomes empty; the buyer branch never sets it, so there it stays an empty list.
     */
    private ArrayList<FilterResults> allmakeName=new ArrayList<>();
    private ArrayList<FilterResults> filteredList=new ArrayList<>();

    private ArrayList<String> makeIDs=new ArrayList<>();
    /**
     * Passed to each new adapter as its starting selection, then replaced by whatever list the
     * adapter reports back.
     */
    private ArrayList<String> selectedMakes=new ArrayList<>();
    private FilterViewModel filterViewModel;
    private MakesDataRecived makesDataRecived;


    /**
     * Leaves isBuyer at 0, so loadData takes the buyer branch. A fragment that the system
     * recreates gets its isBuyer back from the saved state and its listener from the parent filter
     * fragment.
     */
    public MakeTabSuppliersList(){

    }

    /**
     * On recreation the listener is taken from the parent fragment, so that parent must implement
     * MakesDataRecived or the cast throws ClassCastException.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            isBuyer = savedInstanceState.getInt("isBuyer", isBuyer);
            makesDataRecived = (MakesDataRecived) getParentFragment();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("isBuyer", isBuyer);
    }

    /**
     * Normal entry point: stores the branch flag and the listener that receives make lists.
     */
    public MakeTabSuppliersList(int i, MakesDataRecived makesDataRecived) {
        isBuyer=i;
        this.makesDataRecived=makesDataRecived;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.make_filter_layout,container,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        makeRV=view.findViewById(R.id.makeRV);
        // Registers with the BaseFragment singleton so that a reload request calls onReloadData on
        // this fragment.
        BaseFragment.getInstance().setReloadData(MakeTabSuppliersList.this);
        loadData();
    }

    private void loadData() {

        if (isBuyer==-1){
            filterViewModel= ((HomeActivitySupplier)requireActivity()).getFilterViewModel();
            // When makes were filtered earlier, the stored IDs seed the selection; selectedMakes
            // is a new list, so the adapter's changes leave makeIDs alone.
            if (filterViewModel.isMakesFiltered()){
                makeIDs=filterViewModel.getMakeIDs();
                selectedMakes=new ArrayList<>(makeIDs);
            }else {
                selectedMakes=new ArrayList<>();
            }
            getSupplierFiltered();

        }else {
            filterViewModel= ((HomeActivity)requireActivity()).getFilterViewModel();
            if (filterViewModel.isMakesFiltered()){
                makeIDs=filterViewModel.getMakeIDs();
                selectedMakes=new ArrayList<>(makeIDs);
            }else {
                selectedMakes=new ArrayList<>();
            }

            getBuyerList();
        }
    }

    /**
     * Buyer path: the observer is tied to the view lifecycle and builds a fresh adapter on each
     * response with status code 200; null or other codes are ignored, and the listener is not
     * called here.
     */
    private void getBuyerList() {
        homeViewModel = ((HomeActivity) requireActivity()).getViewModel();
        homeViewModel.getSuppliersFilter().observe(getViewLifecycleOwner(), new Observer<FilterResponse>() {
            @Override
            public void onChanged(FilterResponse filterResponse) {
                if (filterResponse!=null){
                    if (filterResponse.getStatus().getCode()==200){
                        ArrayList<FilterResults> list= filterResponse.getFilterResult().getMakes();
                        makeRV.setLayoutManager(new LinearLayoutManager(requireActivity()));
                        MakeFilterAdapter makeFilterAdapter =new MakeFilterAdapter(list,requireActivity(),isBuyer,MakeTabSuppliersList.this,selectedMakes);
                        makeRV.setAdapter(makeFilterAdapter);
                    }
                }
            }
        });
    }

    /**
     * Supplier path: the view model is scoped to this fragment and init runs before its LiveData
     * is observed; this observer uses the fragment itself as lifecycle owner.
     */
    private void getSupplierFiltered() {

        supplierViewModel=new ViewModelProvider(MakeTabSuppliersList.this).get(SupplierViewModel.class);
        supplierViewModel.init();
        supplierViewModel.getSupplierFilterList().observe(MakeTabSuppliersList.this, new Observer<com.dravedor.EziParts.model.SupplierHome.SupplierRequests.FilterResponse>() {
            @Override
            public void onChanged(com.dravedor.EziParts.model.SupplierHome.SupplierRequests.FilterResponse filterResponse) {
                if (filterResponse != null) {
                    if (filterResponse.getStatus().getCode() == 200) {
                        ((HomeActivitySupplier)requireActivity()).hideLoadingPanel();
                        ArrayList<FilterResults> list = filterResponse.getFilterResults();
                        makeRV.setLayoutManager(new LinearLayoutManager(requireActivity()));
                        MakeFilterAdapter makeFilterAdapter = new MakeFilterAdapter(list, requireActivity(), isBuyer, MakeTabSuppliersList.this,selectedMakes);
                        makeRV.setAdapter(makeFilterAdapter);
                        // The full list is shared with both view models and kept in allmakeName
                        // before any narrowing below.
                        filterViewModel.setMakeName(list);
                        supplierViewModel.setFilteredModelsData(list);
                        allmakeName=list;

                        // With no stored IDs the whole list goes to the listener; otherwise only
                        // makes whose id matches a stored ID go, in response order, so makes A, B,
                        // C with stored IDs [C, A] give [A, C].
                        if (makeIDs.size()==0){
                            makesDataRecived.onMakesRecieved(list);

                        }else {
                            filteredList=new ArrayList<>();
                            for (FilterResults result : list){
                                for (int i=0;i<makeIDs.size();i++){

                                    if (result.getId().equals(makeIDs.get(i))){
                                        filteredList.add(result);
                                    }
                                }
                            }

                            // If no stored ID matches any make, the listener is not called at all.
                            if (filteredList.size()>0){
                                makesDataRecived.onMakesRecieved(filteredList);

                            }
                        }
                        ((HomeActivitySupplier)requireActivity()).hideLoadingPanel();
                    }
                }
            }
        });
    }

    /**
     * An empty selection reports allmakeName instead of an empty list, so the listener always gets
     * the full list when nothing is chosen.
     */
    @Override
    public void onselectMake(ArrayList<FilterResults> makeName, ArrayList<String> makeIDs) {
        this.selectedMakes=makeIDs;
        this.makeName=makeName;
        ArrayList<FilterResults> list;
        if (makeName.size()==0){
            list=this.allmakeName;
        }else {
            list=makeName;
        }
        makesDataRecived.onMakesRecieved(list);

    }

    /**
     * Same fallback as onselectMake: an empty selection reports allmakeName.
     */
    @Override
    public void onUnSelectMake(ArrayList<FilterResults> makeName, ArrayList<String> makeIDs, FilterResults result) {
        this.selectedMakes=makeIDs;

        this.makeName=makeName;
        ArrayList<FilterResults> list;
        if (makeName.size()==0){
            list=this.allmakeName;
        }else {
            list=makeName;
        }
        makesDataRecived.onMakesRecieved(list);

    }


    public void saveDataIntoVieWModel() {

        // requireActivity throws when the fragment is not attached, so nothing is saved unless it
        // is added.
        if (isAdded()){
        if (isBuyer==-1){
            filterViewModel= ((HomeActivitySupplier)requireActivity()).getFilterViewModel();
        }else {
            filterViewModel= ((HomeActivity)requireActivity()).getFilterViewModel();
        }


            // The IDs are only written when not null, but makeName and the filtered flag are
            // always written.
            makeIDs=selectedMakes;
            if (makeIDs!=null)
            filterViewModel.setMakeIDs(this.makeIDs);

            filterViewModel.setMakeName(this.makeName);
            // Marking makes as filtered makes the next loadData restore these IDs as the starting
            // selection.
            filterViewModel.setMakesFiltered(true);
        }
    }

    @Override
    public void onReloadData() {
        loadData();
    }

    /**
     * Implemented by the receiver of make lists, which is the parent fragment after recreation.
     */
    public interface MakesDataRecived {
        public void onMakesRecieved(ArrayList<FilterResults> list);

    }
}
