/*
 * Shows a two-tab filter screen for one request: a supplier tab (DetailsTabFragment) and a parts
 * tab (PartFilter). Filter options are loaded from HomeViewModel for the request id and passed to
 * the tabs: countries go to the supplier tab, and parts and conditions go to the parts tab.
 * Applying the filter has both tabs save their choices, sets a flag on the activity's
 * FilterViewModel and navigates to request details with isFiltered set to 1. The tab fragments are
 * created in onCreateView. onViewCreated then wires them into the pager, so it depends on that
 * order, and it must set homeViewModel before the first fetch.
 */
package com.dravedor.EziParts.view.buyer.home.filter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.navigation.Navigation;

import com.google.android.material.tabs.TabLayout;
import com.dravedor.EziParts.BaseFragment;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.home.filterOffer.FilterModel;
import com.dravedor.EziParts.model.home.filterOffer.FilterResponse;
import com.dravedor.EziParts.view.buyer.home.HomeActivity;
import com.dravedor.EziParts.view.buyer.home.lists.TabAdapter;
import com.dravedor.EziParts.view.supplierHome.supplierRequests.CustomViewPager;
import com.dravedor.EziParts.viewModel.FilterViewModel;
import com.dravedor.EziParts.viewModel.HomeViewModel;

/**
 * Implements ReloadData so that, once it registers itself in onViewCreated, onReloadData can
 * trigger a fresh options fetch.
 */
public class FilterFragment extends BaseFragment implements BaseFragment.ReloadData {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private TabLayout tabLayout;
    private CustomViewPager viewPager;
    private TabAdapter adapter;
    private DetailsTabFragment offersFilter;
    private PartFilter partFilter;
    private TextView resetText;
    private HomeViewModel homeViewModel;
    /**
     * Index of the last tab selected. Index 0 is the supplier tab and 1 is the parts tab,
     * following the order of addFragment calls.
     */
    private int currentPosition=0;
    /**
     * requestId is kept as a String because getFilterOfferData takes one. applyFilter parses it
     * back, which cannot fail because it was built with String.valueOf from an int.
     */
    private String requestId,requestName;
    private ImageView closeImage;
    private FilterViewModel filterViewModel;
    private int isBuyer=0;

    public static FilterFragment newInstance(String param1, String param2) {
        FilterFragment fragment = new FilterFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        // The nav argument defaults to 0 when the bundle has no request_id, so requestId becomes
        // "0" in that case.
        requestId = String.valueOf(FilterFragmentArgs.fromBundle(getArguments()).getRequestId());
        requestName =FilterFragmentArgs.fromBundle(getArguments()).getRequestName();
        // Tab fragments already held by the child manager are reused; missing ones are created.
        // isBuyer is never changed in this class, so the offers tab always gets 0.
        offersFilter = null;
        partFilter = null;
        for (Fragment f : getChildFragmentManager().getFragments()) {
            if (f instanceof DetailsTabFragment) offersFilter = (DetailsTabFragment) f;
            if (f instanceof PartFilter) partFilter = (PartFilter) f;
        }
        if (offersFilter == null) offersFilter = new DetailsTabFragment(isBuyer);
        if (partFilter == null) partFilter = new PartFilter();
        // The FilterViewModel is owned by HomeActivity, so the flag set in applyFilter is seen
        // outside this fragment.
        filterViewModel = ((HomeActivity)requireActivity()).getFilterViewModel();
        return inflater.inflate(R.layout.fragment_filter, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewPager = (CustomViewPager) view.findViewById(R.id.view_pager2);
        tabLayout =  (TabLayout) view.findViewById(R.id.tabLayout);
        closeImage = view.findViewById(R.id.back_button);
        resetText = view.findViewById(R.id.reset_text);

        // Uses the child fragment manager so the tab fragments are nested under this fragment;
        // onCreateView looks them up there again on recreation.
        adapter = new TabAdapter(getChildFragmentManager());
        adapter.addFragment(offersFilter, getString(R.string.supplier));
        adapter.addFragment(partFilter, getString(R.string.parts));

        // With only two tabs, a limit of 2 keeps both pages alive, so data pushed by
        // getDataOfFilter reaches both fragments whichever tab is showing.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);

        // Must be assigned before getDataOfFilter, which calls homeViewModel directly.
        homeViewModel = ((HomeActivity)requireActivity()).getViewModel();

        ((HomeActivity)requireActivity()).hideProgressDialoge();
        // Any progress dialog left from the previous screen is hidden first; getDataOfFilter then
        // shows its own dialog for this fetch.
        getDataOfFilter();

        getInstance().setReloadData(this);

        // Close leaves the screen and removes the activity's apply button that onStart showed.
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigation.findNavController(v).navigateUp();
                ((HomeActivity)requireActivity()).hideSendButton();
            }
        });


        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            currentPosition = tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        resetText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replaces the shared filter model with an empty FilterModel, so selections made
                // earlier no longer apply. The parts range is then cleared separately.
                homeViewModel.setFilterModel(new FilterModel());
                partFilter.resetRange();
                // rebuild the pager so both tabs start from the cleared filter
                adapter = new TabAdapter(getChildFragmentManager());

                adapter.addFragment(offersFilter, getString(R.string.supplier));
                adapter.addFragment(partFilter, getString(R.string.parts));

                viewPager.setOffscreenPageLimit(2);
                viewPager.setAdapter(adapter);
                // Options are fetched again so the rebuilt tabs are filled with fresh data.
                getDataOfFilter();
            }
        });

    }

    /**
     * Shows the progress dialog and observes the request's filter-options LiveData, with this
     * fragment as lifecycle owner. On status 200, countries go to the supplier tab and parts and
     * conditions go to the parts tab. The dialog is hidden for any non-null response, whether the
     * code is 200 or not.
     */
    private void getDataOfFilter(){
        ((HomeActivity)requireActivity()).showProgressDialoge();
        homeViewModel.getFilterOfferData(requestId).observe(this, new Observer<FilterResponse>() {
            @Override
            public void onChanged(FilterResponse filterResponse) {
                if (filterResponse != null){

                    if (filterResponse.getStatus().getCode() == 200){
                        offersFilter.setCountriesList(filterResponse.getFilterResult().getCountryResults(),getContext());
                        partFilter.setPartsData(filterResponse.getFilterResult().getPartsModels());
                        partFilter.setConditionData(filterResponse.getFilterResult().getConditions());

                        ((HomeActivity)requireActivity()).hideProgressDialoge();

                    }else {
                        ((HomeActivity)requireActivity()).hideProgressDialoge();

                    }
                }

            }
        });
    }

    /**
     * The activity's send button is shown with the "apply" label each time the fragment starts;
     * both applyFilter and the close button hide it.
     */
    @Override
    public void onStart() {
        super.onStart();
        ((HomeActivity)requireActivity()).showSendButton(getResources().getString(R.string.apply));
    }

    /**
     * Both tabs save their selections before navigating, so the request-details screen sees the
     * updated filter. The action carries isFiltered=1 plus the request id and name; reviewed, flag
     * and opened_flag keep their defaults.
     */
    public void applyFilter() {
        filterViewModel.setRequestsFiltered(true);
        offersFilter.saveFilters();
        partFilter.changeViewModel();
        ((HomeActivity)requireActivity()).hideSendButton();
        FilterFragmentDirections.FromFilterToRequestDetails action= FilterFragmentDirections.fromFilterToRequestDetails();
        action.setIsFiltered(1);
        action.setRequestId(Integer.parseInt(requestId));
        action.setRequestName(requestName);
        // The controller is looked up from the activity's nav_host_fragment rather than from a
        // view, so this method does not need a clicked view.
        Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).
                navigate(action);
    }

    /**
     * Refetches the options for the same requestId. The tabs are refilled through the same
     * observer path as the first load.
     */
    @Override
    public void onReloadData() {
        getDataOfFilter();
    }
}
