/*
 * Lists makes from the buyer HomeViewModel's filter response in a RecyclerView and keeps the
 * adapter's latest selection in local fields. The selection reaches the HomeActivity
 * FilterViewModel only when saveDataIntoVieWModel is called. Unlike MakeTabSuppliersList, it
 * starts with an empty selection, does not restore stored IDs and passes lists to no listener;
 * isBuyer stays 0.
 */
package com.dravedor.EziParts.view.buyer.home.filter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravedor.EziParts.BaseFragment;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.SupplierHome.SupplierRequests.FilterResults;
import com.dravedor.EziParts.model.home.filterOffer.FilterResponse;
import com.dravedor.EziParts.view.buyer.home.HomeActivity;
import com.dravedor.EziParts.view.supplierHome.supplierRequests.Adapters.MakeFilterAdapter;
import com.dravedor.EziParts.viewModel.FilterViewModel;
import com.dravedor.EziParts.viewModel.HomeViewModel;

import java.util.ArrayList;

public class MakesTabFragment extends BaseFragment implements MakeFilterAdapter.OnMakeSelected, BaseFragment.ReloadData {

    private RecyclerView makeRV;
    private int isBuyer=0;
    private HomeViewModel homeViewModel;
    private ArrayList<FilterResults> makeName=new ArrayList<>();
    private ArrayList<String> makeIDs=new ArrayList<>();

    private FilterViewModel filterViewModel;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.make_filter_layout,container,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        makeRV=view.findViewById(R.id.makeRV);
        // filterViewModel is set only here, so saveDataIntoVieWModel called before onViewCreated
        // would hit a null field.
        filterViewModel= ((HomeActivity)requireActivity()).getFilterViewModel();
        BaseFragment.getInstance().setReloadData(MakesTabFragment.this);
        getBuyerList();
    }


    private void getBuyerList() {
        homeViewModel = ((HomeActivity) requireActivity()).getViewModel();
        homeViewModel.getSuppliersFilter().observe(getViewLifecycleOwner(), new Observer<FilterResponse>() {
            @Override
            public void onChanged(FilterResponse filterResponse) {
                if (filterResponse!=null){
                    if (filterResponse.getStatus().getCode()==200){
                        ArrayList<FilterResults> list= filterResponse.getFilterResult().getMakes();
                        makeRV.setLayoutManager(new LinearLayoutManager(requireActivity()));
                        // makeIDs is the starting selection; it is empty until the adapter reports
                        // a choice, and a reload passes the latest list.
                        MakeFilterAdapter makeFilterAdapter =new MakeFilterAdapter(list,requireActivity(),isBuyer,MakesTabFragment.this,makeIDs);
                        makeRV.setAdapter(makeFilterAdapter);
                    }
                }
            }
        });
    }

    /**
     * Both callbacks only replace the local lists; nothing is forwarded until
     * saveDataIntoVieWModel.
     */
    @Override
    public void onselectMake(ArrayList<FilterResults> makeName, ArrayList<String> makeIDs) {
        this.makeIDs=makeIDs;
        this.makeName=makeName;

    }

    @Override
    public void onUnSelectMake(ArrayList<FilterResults> makeName, ArrayList<String> makeIDs, FilterResults result) {
        this.makeIDs=makeIDs;
        this.makeName=makeName;
    }

    /**
     * Writes the lists and marks makes as filtered even when nothing is selected.
     */
    public void saveDataIntoVieWModel() {

        filterViewModel.setMakeIDs(this.makeIDs);
        filterViewModel.setMakeName(this.makeName);
        filterViewModel.setMakesFiltered(true);
    }

    /**
     * Reload adds a further observer on the same LiveData through getBuyerList.
     */
    @Override
    public void onReloadData() {
        getBuyerList();
    }
}
