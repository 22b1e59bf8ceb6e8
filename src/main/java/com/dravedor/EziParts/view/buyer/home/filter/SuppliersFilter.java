/*
 * Hosts a two-tab supplier filter screen, details then makes, inside a CustomViewPager and turns
 * an apply into navigation. onCreate reads the flag navigation argument, and onStart makes the
 * host HomeActivity show its send button labelled with the apply string and hide the bottom
 * navigation. The close icon navigates to the supplier list and undoes both changes, while reset
 * clears the filter state held in the activity's view models and rebuilds both tabs. applyFilter
 * hides the send button, has each tab save its state, then picks its destination by the flag.
 */
package com.dravedor.EziParts.view.buyer.home.filter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.Navigation;

import com.google.android.material.tabs.TabLayout;
import com.dravedor.EziParts.BaseFragment;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.SupplierHome.SupplierRequests.FilterResults;
import com.dravedor.EziParts.model.home.filterOffer.FilterModel;
import com.dravedor.EziParts.view.buyer.home.HomeActivity;
import com.dravedor.EziParts.view.buyer.home.lists.TabAdapter;
import com.dravedor.EziParts.view.supplierHome.supplierRequests.CustomViewPager;

import java.util.ArrayList;

public class SuppliersFilter extends BaseFragment implements MakeTabSuppliersList.MakesDataRecived {

    private ImageView closeImage;
    private TextView reset;
    private TabLayout tabLayout;
    private CustomViewPager viewPager;
    private DetailsTabFragment detailsTabFragment;
    private MakeTabSuppliersList makesTabFragment;
    private TabAdapter adapter;
    private FilterModel filterModel;
    //0: applying goes on to the next filter step
    //other flags: applying returns to the supplier list
    private int flag = 0;
    /**
     * Never changed in this class, so both tab fragments are always built with 0, including after
     * a reset.
     */
    private int isBuyer = 0;
    private LinearLayout continueLayout;

    public SuppliersFilter() {
        // Required empty public constructor
    }

    public static SuppliersFilter newInstance(String param1, String param2) {
        SuppliersFilter fragment = new SuppliersFilter();
        Bundle args = new Bundle();

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // SuppliersFilterArgs gives 0 when the bundle has no flag key, which selects the next-step
        // branch of applyFilter.
        flag = SuppliersFilterArgs.fromBundle(getArguments()).getFlag();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.suppliers_filter_layout, container, false);
    }

    @Override
    public void onStart() {
        // Runs on every start, so coming back to this screen shows the apply button and hides the
        // bottom navigation again.
        super.onStart();
        ((HomeActivity) requireActivity()).showSendButton(getResources().getString(R.string.apply));
        ((HomeActivity) requireActivity()).hideNavigationBottom();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        closeImage = view.findViewById(R.id.close_btn);
        reset = view.findViewById(R.id.reset_text);
        continueLayout = view.findViewById(R.id.continue_layout);
        viewPager = view.findViewById(R.id.view_pager2);
        tabLayout = view.findViewById(R.id.tabLayout);


        // Adding order fixes tab positions, details at page 0 and makes at page 1; this fragment
        // is passed as the makes tab's MakesDataRecived callback.
        detailsTabFragment = new DetailsTabFragment(isBuyer);
        makesTabFragment = new MakeTabSuppliersList(isBuyer, this);
        adapter = new TabAdapter(getChildFragmentManager());
        adapter.addFragment(detailsTabFragment, requireActivity().getResources().getString(R.string.details_title) );
        adapter.addFragment(makesTabFragment, requireActivity().getResources().getString(R.string.make_text));
        // With only two pages a limit of 2 covers both, so neither tab fragment is torn down while
        // the user switches tabs.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(adapter);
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


        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaves for the supplier list without asking either tab to save, then restores
                // the activity controls changed in onStart.
                Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigate(R.id.from_filter_to_supplier_list);
                ((HomeActivity)requireActivity()).hideSendButton();
                ((HomeActivity)requireActivity()).showNavigationBottom();
            }
        });

        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HomeActivity) requireActivity()).getViewModel().setFilterModel(new FilterModel());
                ((HomeActivity) requireActivity()).getFilterViewModel().setMakesFiltered(false);
                ((HomeActivity) requireActivity()).getFilterViewModel().setMakeIDs(new ArrayList<>());
                // After the view-model state is cleared, new tab fragments and a new adapter
                // replace the old ones; the fields are reassigned, so a later applyFilter saves
                // from these new instances.
                adapter = new TabAdapter(getChildFragmentManager());
                detailsTabFragment = new DetailsTabFragment(isBuyer);
                makesTabFragment = new MakeTabSuppliersList(isBuyer, SuppliersFilter.this);
                adapter.addFragment(detailsTabFragment, requireActivity().getResources().getString(R.string.details_title));
                adapter.addFragment(makesTabFragment, requireActivity().getResources().getString(R.string.make_text));
                viewPager.setOffscreenPageLimit(2);
                viewPager.setAdapter(adapter);
                ((HomeActivity) requireActivity()).getViewModel().setMakeIDs(null);
                ((HomeActivity) requireActivity()).getViewModel().setSelectedMakes(null);
            }
        });

    }


    /**
     * Both branches save makes first, then details, so both tabs have stored their state before
     * the destination opens.
     */
    public void applyFilter() {
        ((HomeActivity)requireActivity()).hideSendButton();
        // Flag 0 goes on to the third filter step with its flag set to 1; without setFlag that
        // step would receive -1, the FromFilterToThirdStep default.
        if (flag == 0) {
            makesTabFragment.saveDataIntoVieWModel();
            detailsTabFragment.saveFilters();

            SuppliersFilterDirections.FromFilterToThirdStep action = SuppliersFilterDirections.fromFilterToThirdStep();
            action.setFlag(1);
            Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigate(action);
        } else {
            makesTabFragment.saveDataIntoVieWModel();
            detailsTabFragment.saveFilters();
            // Any other flag returns to the supplier list with filter_flag 1; slug and
            // fromWishlist are not set, so the bundle carries the defaults from getArguments,
            // fromWishlist being -1.
            SuppliersFilterDirections.FromFilterToSupplierList action = SuppliersFilterDirections.fromFilterToSupplierList();
            action.setFilterFlag(1);
            Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigate(action);
        }
    }

    @Override
    public void onMakesRecieved(ArrayList<FilterResults> list) {

    }
}
