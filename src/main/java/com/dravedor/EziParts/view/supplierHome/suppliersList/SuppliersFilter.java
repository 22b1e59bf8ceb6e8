/*
 * Shows a two-tab filter screen for the supplier list, with a details tab and a makes tab inside a
 * pager, and hides the host activity's bottom navigation while it is open. onViewCreated builds
 * both tab fragments and keeps them in fields. The apply button asks each tab to save its
 * selections and then navigates to the supplier list, while the close icon goes there without
 * saving. Reset clears the filter state held by the activity's view models and installs a new
 * adapter with fresh tab fragments. Both exits show the bottom navigation again, and every cast
 * requires the host to be HomeActivitySupplier.
 */
package com.dravedor.EziParts.view.supplierHome.suppliersList;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;

import com.google.android.material.tabs.TabLayout;
import com.dravedor.EziParts.BaseFragment;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.SupplierHome.SupplierRequests.FilterResults;
import com.dravedor.EziParts.model.home.filterOffer.FilterModel;
import com.dravedor.EziParts.view.buyer.home.filter.DetailsTabFragment;
import com.dravedor.EziParts.view.buyer.home.filter.MakeTabSuppliersList;
import com.dravedor.EziParts.view.buyer.home.lists.TabAdapter;
import com.dravedor.EziParts.view.supplierHome.HomeActivitySupplier;
import com.dravedor.EziParts.view.supplierHome.supplierRequests.CustomViewPager;

import java.util.ArrayList;

/**
 * Implements the makes callback so this fragment can be passed to MakeTabSuppliersList as its
 * listener, both on first setup and after a reset.
 */
public class SuppliersFilter extends BaseFragment implements MakeTabSuppliersList.MakesDataRecived {

    /**
     * Comes from the navigation arguments in onCreate and is 1 when the caller set none.
     */
    private int flag=0;
    private ImageView closeImage;
    private TabAdapter adapter;
    private FilterModel filterModel;
    private TabLayout tabLayout;
    private Button applyBtn;
    /**
     * Passed to both tab fragments; it keeps its initial -1 in this class.
     */
    private int isBuyer=-1;
    /**
     * Both tab fragments are held in fields so applyFilter can call their save methods; reset
     * replaces both with new instances.
     */
    private MakeTabSuppliersList makesTabFragment;
    private  DetailsTabFragment detailsTabFragment;
    private  CustomViewPager viewPager ;
    private TextView reset;
    private LinearLayout continueLayout;
    public static SuppliersFilter newInstance(String param1, String param2) {
        SuppliersFilter fragment = new SuppliersFilter();
        new Bundle();
        return fragment;
    }

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public SuppliersFilter() { }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the argument bundle through SuppliersFilterArgs, so a bundle without a "flag" key
        // yields 1.
        flag = SuppliersFilterArgs.fromBundle(getArguments()).getFlag();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.suppliers_filter_layout, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        ((HomeActivitySupplier)requireActivity()).hideNavigationBottom();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        closeImage=view.findViewById(R.id.close_btn);
        reset=view.findViewById(R.id.reset_text);
        continueLayout=view.findViewById(R.id.continue_layout);
        applyBtn=view.findViewById(R.id.completeBtn);
        viewPager = view.findViewById(R.id.view_pager2);
        tabLayout=view.findViewById(R.id.tabLayout);

        // The tab fragments are created before the adapter so the same instances are both shown in
        // the pager and held for applyFilter.
        detailsTabFragment=new DetailsTabFragment(isBuyer);
        makesTabFragment=new MakeTabSuppliersList(isBuyer,this);
        applyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                applyFilter();
            }
        });

        // Since isBuyer is -1, this branch runs and the apply button is made visible.
        if(isBuyer==-1){
            applyBtn.setVisibility(View.VISIBLE);

        }

        // The child fragment manager is used because the tab pages are nested inside this
        // fragment.
        adapter = new TabAdapter(getChildFragmentManager());
        adapter.addFragment(detailsTabFragment, requireActivity().getResources().getString(R.string.details_title));
        adapter.addFragment(makesTabFragment, requireActivity().getResources().getString(R.string.make_text));

        // With only two pages, a limit of 2 keeps both pages alive while the user switches tabs,
        // so neither is destroyed and rebuilt.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(adapter);
        // The tabs are built from the adapter's pages, so their order and titles follow the two
        // addFragment calls.
        tabLayout.setupWithViewPager(viewPager);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        // Closing goes back to the supplier list without calling either tab's save method, so
        // changes made on this screen are dropped.
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigate(R.id.from_filter_to_supplier_list);
                ((HomeActivitySupplier)requireActivity()).showNavigationBottom();
            }
        });

        // Reset writes an empty FilterModel and empty make lists into the activity's view models,
        // then rebuilds the tabs so they show the cleared state.
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HomeActivitySupplier)requireActivity()).getHomeViewModel().setFilterModel(new FilterModel());
                ((HomeActivitySupplier)requireActivity()).getFilterViewModel().setMakesFiltered(false);
                ((HomeActivitySupplier)requireActivity()).getFilterViewModel().setMakeIDs(new ArrayList<>());
                ((HomeActivitySupplier)requireActivity()).getFilterViewModel().setMakeIDs(new ArrayList<>());
                ((HomeActivitySupplier)requireActivity()).getFilterViewModel().setSelectedMakes(new ArrayList<>());
                ((HomeActivitySupplier)requireActivity()).getFilterViewModel().setMakesFiltered(false);
                // A new adapter with new fragments is needed because the old tab fragments still
                // hold the old selections. The tab layout was linked to this pager earlier and
                // follows adapter replacement, so it is not set up again.
                adapter = new TabAdapter(getChildFragmentManager());
                detailsTabFragment=new DetailsTabFragment(isBuyer);
                makesTabFragment=new MakeTabSuppliersList(isBuyer,SuppliersFilter.this);
                adapter.addFragment(detailsTabFragment, requireActivity().getResources().getString(R.string.details_title));
                adapter.addFragment(makesTabFragment, requireActivity().getResources().getString(R.string.make_text));

                viewPager.setOffscreenPageLimit(2);
                viewPager.setAdapter(adapter);

            }
        });

    }
    @Override
    public void onMakesRecieved(ArrayList<FilterResults> makesFiltered) {

    }

    /**
     * Makes are saved first and details second, and both are written before the navigation call,
     * so the shared state is updated before the screen changes.
     */
    public void applyFilter(){
        makesTabFragment.saveDataIntoVieWModel();
        detailsTabFragment.saveFilters();
        NavController navController = Navigation.findNavController(requireActivity(),R.id.nav_host_fragment);
        // Uses the same action id that the close icon passes to navigate directly.
        NavDirections navDirections=SuppliersFilterDirections.fromFilterToSupplierList();
        navController.navigate(navDirections);
        ((HomeActivitySupplier)requireActivity()).showNavigationBottom();


    }
}
