/*
 * Shows the user's requests in two swipeable tabs, active at position 0 and archived at position
 * 1, both hosted in a ViewPager that uses this fragment's child fragment manager. The flag from
 * the navigation arguments is read in onCreate and passed to each new page. onViewCreated sets up
 * the views, the pages and the listeners, and onStart then restores the saved tab from the
 * HomeViewModel. Tab changes write their position back to the view model. Sort choices from the
 * bottom sheet and reload callbacks are passed on to both pages.
 */
package com.dravedor.EziParts.view.buyer.home.myRequests.requests;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dravedor.EziParts.BaseFragment;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.view.buyer.home.HomeActivity;
import com.dravedor.EziParts.view.buyer.home.lists.TabAdapter;
import com.dravedor.EziParts.view.buyer.home.myRequests.requests.active.ActiveFragment;
import com.dravedor.EziParts.view.buyer.home.myRequests.requests.past.PastFragment;
import com.dravedor.EziParts.view.login.LoginActivity;
import com.dravedor.EziParts.viewModel.HomeViewModel;

/**
 * Receives the sort choice from SortingBottomSheet and reload requests from BaseFragment.
 */
public class MyRequestFragment extends BaseFragment implements SortingBottomSheet.SortItemClicked,
        BaseFragment.ReloadData {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private ImageView navIV;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private TabAdapter adapter;
    private ActiveFragment activeFragment;
    private PastFragment pastFragment;
    private View view;
    /**
     * openedFragment mirrors the selected tab position; flag comes from the navigation arguments.
     */
    private int openedFragment,flag;
    private SortingBottomSheet sortingBottomSheet;
    private HomeViewModel homeViewModel;
    private ImageView filterBtn,sortButton;
    private View lineView;

    public MyRequestFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read before any views exist, so onViewCreated can pass it to the pages it creates.
        flag = MyRequestFragmentArgs.fromBundle(getArguments()).getFlag();
        ((HomeActivity)requireActivity()).showProgressDialoge();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in a field because the close button of the login dialog needs a view inside the nav
        // host to find the NavController.
        view = inflater.inflate(R.layout.fragment_my_request, container, false);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        ((HomeActivity)requireActivity()).selectSecondTab();
        ((HomeActivity)requireActivity()).showNavigationBottom();
        ((HomeActivity)requireActivity()).selectCurrentIcon();

        // onStart runs after onViewCreated, so viewPager and homeViewModel are already set; the
        // stored value is the 0 or 1 written by the tab listener.
        viewPager.setCurrentItem(homeViewModel.getIsActive());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // All shared tab state goes through the HomeActivity's view model, so the selected tab
        // survives this view being recreated.
        homeViewModel = ((HomeActivity)requireActivity()).getViewModel();

        viewPager = view.findViewById(R.id.view_pager2);
        tabLayout = view.findViewById(R.id.tabLayout);
        navIV = view.findViewById(R.id.nav_icon);
        filterBtn = view.findViewById(R.id.filter_button);
        sortButton = view.findViewById(R.id.sort_button);
        lineView = view.findViewById(R.id.lineView);
        // Child fragment manager, so the pages are nested under this fragment and still listed by
        // it when the view is recreated.
        adapter = new TabAdapter(getChildFragmentManager());



        // The order of addFragment fixes the tab positions (0 active, 1 archived), which the tab
        // listener and getIsActive rely on.
        // Pages kept by the child fragment manager from an earlier view are reused.
        activeFragment = null;
        pastFragment = null;
        // A reused page keeps the flag it was first built with; the current flag only reaches
        // pages created below.
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child instanceof ActiveFragment) activeFragment = (ActiveFragment) child;
            else if (child instanceof PastFragment) pastFragment = (PastFragment) child;
        }
        if (activeFragment == null) activeFragment = new ActiveFragment(flag); //First page
        if (pastFragment == null) pastFragment = new PastFragment(flag);

        adapter.addFragment(activeFragment, getString(R.string.active_text));
        adapter.addFragment(pastFragment,getString(R.string.Archived));

        viewPager.setAdapter(adapter);

        // Registers this fragment as the ReloadData listener held by BaseFragment.getInstance(),
        // which lets onReloadData below be called through it.
        BaseFragment.getInstance().setReloadData(this);
        // For Arabic ("ar") the pager is mirrored around its vertical axis, so the pages appear in
        // right-to-left order.
        if(homeViewModel.getDataFromSharedPref("lang").equals("ar")){
            viewPager.setRotationY(180);
        }
        // Builds the tabs from the adapter's page titles; the listener added next only records
        // which tab is selected.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int index = tab.getPosition();

                // Only positions 0 and 1 exist, matching the two pages added above.
                switch (index){
                    case 0: // active
                        openedFragment = 0;
                        homeViewModel.setIsActive(0);
                        break;

                    case 1: // Archived
                        openedFragment = 1;
                        homeViewModel.setIsActive(1);
                        break;
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });

        navIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((HomeActivity)requireActivity()).showNavDrawer();
                ((HomeActivity)requireActivity()).hideNavigationBottom();
            }
        });
        filterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyRequestFragmentDirections.FromRequestsToFilter action = MyRequestFragmentDirections.fromRequestsToFilter();
                // Sets isBuyer to 1 so the filter screen is opened on the buyer side.
                action.setIsBuyer(1);
                Navigation.findNavController(requireActivity(),R.id.nav_host_fragment).navigate(action);
                ((HomeActivity)requireActivity()).hideNavigationBottom();
            }
        });
        sortButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new sheet is made on each click; the field keeps the latest one so
                // OnSortItemclicked can dismiss it.
                sortingBottomSheet = new SortingBottomSheet(MyRequestFragment.this);
                sortingBottomSheet.show(requireActivity().getSupportFragmentManager(),"My request fragment");
            }
        });
    }

    /**
     * Shows a login prompt that cannot be cancelled. Done opens LoginActivity and finishes this
     * activity; close goes home and hides the progress dialog shown in onCreate.
     */
    public void showDialoge(){

        final Dialog dialog = new Dialog(requireActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back or an outside touch does not dismiss the dialog, so only its two buttons can close
        // it.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.you_need_to_log_in_pop_up_home_screen);
        // A transparent window background lets the layout's own background shape show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        final Button buttonDone = dialog.findViewById(R.id.done_button);
        final ImageView closeBtn = dialog.findViewById(R.id.close_btn_reject);

        buttonDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(requireActivity(), LoginActivity.class);
                startActivity(intent);
                // Finishing the activity takes it off the back stack, so pressing back from login
                // does not return here.
                requireActivity().finish();

            }
        });
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyRequestFragmentDirections.FromRequestsToHome action = MyRequestFragmentDirections.fromRequestsToHome();
                // The dialog's own views are not inside the nav host, so the fragment's stored
                // root view is used to find the NavController.
                Navigation.findNavController(MyRequestFragment.this.view).navigate(action);
                ((HomeActivity)requireActivity()).hideProgressDialoge();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * The filter button, the sort button and the divider line are always hidden or shown together.
     */
    public void hideFilterBtn(){
        filterBtn.setVisibility(View.GONE);
        sortButton.setVisibility(View.GONE);
        lineView.setVisibility(View.GONE);
    }

    public void showFilterBtn(){
        filterBtn.setVisibility(View.VISIBLE);
        sortButton.setVisibility(View.VISIBLE);
        lineView.setVisibility(View.VISIBLE);
    }

    @Override
    public void OnSortItemclicked(String sortAs) {
        // Both pages are re-sorted with the same key, whichever tab is currently visible.
        pastFragment.getRequestsData(sortAs);
        activeFragment.getRequestesData(sortAs);

        // This is the sheet created by the latest sort click, which is also the one that called
        // this method.
        sortingBottomSheet.dismiss();
    }


    @Override
    public void onReloadData() {
        refreshData();
    }
    /**
     * Both pages reload, not only the one currently shown.
     */
    private void refreshData() {
        activeFragment.onReloadData();
        pastFragment.onReloadData();
    }

}
