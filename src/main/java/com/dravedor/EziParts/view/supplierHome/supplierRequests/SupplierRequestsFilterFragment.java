/*
 * Shows a Make/Model filter screen that can sit inside either the buyer HomeActivity or
 * HomeActivitySupplier, picked by the isBuyer navigation argument, where -1 selects the supplier
 * host. Two tab fragments share a view pager. MakeFragment reports chosen makes back through
 * onMakesRecieved, which flattens their models into ModelFragment. Reset gives the host a new
 * FilterViewModel and rebuilds the pager with emptied tabs. Apply navigates back to the requests
 * screen with flag 1 and then has both tabs save their selections, and Close navigates back
 * without arguments. Each host-specific call casts requireActivity(), so the host activity must
 * match isBuyer.
 */
package com.dravedor.EziParts.view.supplierHome.supplierRequests;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.google.android.material.tabs.TabLayout;
import com.dravedor.EziParts.BaseFragment;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.SupplierHome.SupplierRequests.FilterResults;
import com.dravedor.EziParts.model.SupplierHome.SupplierRequests.ModelArraylistModel;
import com.dravedor.EziParts.view.buyer.home.HomeActivity;
import com.dravedor.EziParts.view.buyer.home.lists.TabAdapter;
import com.dravedor.EziParts.view.supplierHome.HomeActivitySupplier;
import com.dravedor.EziParts.viewModel.FilterViewModel;
import com.dravedor.EziParts.viewModel.HomeViewModel;
import com.dravedor.EziParts.viewModel.SupplierViewModel;

import java.util.ArrayList;

public class SupplierRequestsFilterFragment extends BaseFragment implements MakeFragment.MakesDataRecived {
    private TabAdapter adapter;
    private CustomViewPager viewPager;
    private TextView resetBtn;
    private Button applyBtn;
    private LinearLayout continueLLO;
    private TabLayout tabLayout;
    private HomeViewModel homeViewModel;
    private ModelFragment modelFragment;
    private MakeFragment makeFragment;
    /**
     * -1 means the supplier host (HomeActivitySupplier); any other value means the buyer host
     * (HomeActivity). The value is also handed to both tab fragments.
     */
    private int isBuyer = 0;
    private SupplierViewModel supplierViewModel;
    int flag;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.supplier_request_filter_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // fromBundle yields -1 when the arguments lack isBuyer, so a missing argument routes to
        // the supplier branch. getArguments() must not be null, because fromBundle calls
        // setClassLoader on it.
        isBuyer = SupplierRequestsFilterFragmentArgs.fromBundle(getArguments()).getIsBuyer();

        if (isBuyer != -1) {
            ((HomeActivity) requireActivity()).showProgressDialoge();
            // The activity-scoped HomeViewModel is initialised here, but the reference is then
            // replaced by whatever HomeActivity.getViewModel() returns, and that instance is the
            // one given to ModelFragment.
            homeViewModel = new ViewModelProvider(requireActivity()).get(HomeViewModel.class);
            homeViewModel.init();
            homeViewModel = ((HomeActivity) requireActivity()).getViewModel();

            modelFragment = new ModelFragment(isBuyer, homeViewModel);
        } else {
            ((HomeActivitySupplier) requireActivity()).showLoadingPanel();
            supplierViewModel = ((HomeActivitySupplier) requireActivity()).getViewModel();
            modelFragment = new ModelFragment(isBuyer, supplierViewModel);
        }
        // Initializing objects
        viewPager = view.findViewById(R.id.view_pager2);
        tabLayout = view.findViewById(R.id.tabLayout);
        resetBtn = view.findViewById(R.id.resetBtn);
        ImageView closeBtn = view.findViewById(R.id.closeBtn);
        continueLLO = view.findViewById(R.id.continue_layout);
        applyBtn = view.findViewById(R.id.applyBtn);
        // Passing this as the listener routes make selections to onMakesRecieved, which writes
        // into modelFragment, so modelFragment must already be assigned above.
        makeFragment = new MakeFragment(isBuyer, this);
        adapter = new TabAdapter(getChildFragmentManager());

        adapter.addFragment(makeFragment, requireActivity().getResources().getString(R.string.Make));
        adapter.addFragment(modelFragment, requireActivity().getResources().getString(R.string.Model));

        // Asks the pager to keep both pages alive, so neither tab's fragment is torn down while
        // the other is shown.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(adapter);

        // Setup tab layout
        tabLayout.setupWithViewPager(viewPager);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        resetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Filters are cleared by handing the matching host a brand-new FilterViewModel
                // rather than by clearing the old one.
                if (isBuyer == -1)
                    ((HomeActivitySupplier) requireActivity()).setFilterViewModel(
                            new FilterViewModel());
                else
                    ((HomeActivity) requireActivity()).setFilterViewModel(
                            new FilterViewModel());

                // The same two fragment instances are emptied with setResetData and re-added to a
                // new adapter. Setting the adapter again and re-linking the TabLayout makes the
                // pager and the tab titles follow the new adapter.
                adapter = new TabAdapter(getChildFragmentManager());
                makeFragment.setResetData(new ArrayList<>());
                modelFragment.setResetData(new ArrayList<>());
                adapter.addFragment(makeFragment, requireActivity().getResources().getString(R.string.Make));
                adapter.addFragment(modelFragment, requireActivity().getResources().getString(R.string.Model));

                viewPager.setOffscreenPageLimit(2);
                viewPager.setAdapter(adapter);

                // Setup tab layout
                tabLayout.setupWithViewPager(viewPager);


            }
        });

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Navigates by the bare action id, so no flag argument is passed, unlike Apply,
                // which sends flag 1. The host's bottom navigation is then shown again.
                Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigate(R.id.from_filter_to_requests);

                if (isBuyer == -1) {
                    ((HomeActivitySupplier) requireActivity()).showNavBottom();
                } else {
                    ((HomeActivity) requireActivity()).showNavigationBottom();
                }
            }
        });

        applyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both branches navigate with flag 1 and differ only in which host restores its
                // bottom navigation. The flag field is set only on the supplier branch.
                if (isBuyer == -1) {
                    flag = 1;
                    SupplierRequestsFilterFragmentDirections.FromFilterToRequests directions =
                            SupplierRequestsFilterFragmentDirections.fromFilterToRequests();
                    directions.setFlag(1);
                    Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigate(directions);
                    ((HomeActivitySupplier) requireActivity()).showNavBottom();
                } else {
                    SupplierRequestsFilterFragmentDirections.FromFilterToRequests directions =
                            SupplierRequestsFilterFragmentDirections.fromFilterToRequests();
                    directions.setFlag(1);
                    Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigate(directions);

                    ((HomeActivity) requireActivity()).showNavigationBottom();
                }

                // Both tabs write their current selections to their view models in this same click
                // handler, after navigate() has already been called.
                makeFragment.saveDataIntoVieWModel();
                modelFragment.saveDataIntoVieWModel();
            }

        });

    }

    @Override
    public void onMakesRecieved(ArrayList<FilterResults> makesList) {
        // Collects every model of every received make into one list; e.g. makes holding 3 models,
        // 2 models and null give a list of 5. An empty makesList yields an empty list, which is
        // still passed to ModelFragment.
        ArrayList<ModelArraylistModel> models = new ArrayList<>();
        if (makesList.size() > 0) {
            for (FilterResults filterResults : makesList) {
                if (filterResults.getModels() != null) {
                    models.addAll(filterResults.getModels());
                }
            }
        }

        modelFragment.setDataToModels(models);
    }
}
