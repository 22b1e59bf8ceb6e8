/*
 * Shows a supplier's requests in three swipeable tabs (active, accepted, completed) and keeps tab
 * labels, colours and badges in step with the pager. onCreate reads an integer flag from the
 * navigation arguments. onViewCreated builds the pager adapter from the host activity's filtered
 * model and make lists, adds the three tab fragments in order, wires the toolbar buttons to the
 * host activity, and uses the flag to pick the opening tab. The host activity and the BaseFragment
 * reload callback use the public methods to set badge counts, toggle the subscription banner or
 * refresh every tab. Those methods use fields that onViewCreated sets, so they must not be called
 * before it runs.
 */
package com.dravedor.EziParts.view.supplierHome.supplierRequests;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dravedor.EziParts.BaseFragment;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.firebase.FireBaseOperations;
import com.dravedor.EziParts.view.supplierHome.HomeActivitySupplier;
import com.dravedor.EziParts.view.supplierHome.PremuimActivity;
import com.dravedor.EziParts.viewModel.FilterViewModel;
import com.dravedor.EziParts.viewModel.SupplierViewModel;

import java.util.ArrayList;

public class supplierRequestsFragment extends BaseFragment implements BaseFragment.ReloadData {

    /**
     * Navigation argument that picks the opening tab: 12 is active, 13 is accepted and 14 is
     * completed; it is -1 when the bundle has no "flag" key, and then no tab is chosen here.
     */
    private int flag;
    private SupplierRequestsTapAdapter adapter;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private ImageView filterBtn;
    private ImageView nav_icon;
    private ImageView sortButton;
    private Button renewBtn;
    private ConstraintLayout subscriptionLayout;
    /**
     * These are the same instances added to the adapter, kept so the filter button, the tab
     * listener and refreshActive can call them directly.
     */
    private ActiveTabFragment activeFragment;
    private CompletedTabFragment completedTabFragment;
    private AcceptedTabFragment acceptedTabFragment;
    private FilterViewModel filterViewModel;
    /**
     * Raw lists taken from the host activity's view model and passed to the adapter's constructor.
     */
    private ArrayList modelfilteredList;
    private ArrayList makesFilteredList;
    private SupplierViewModel supplierViewModel;


    public supplierRequestsFragment() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must not be null, because fromBundle calls methods on the bundle it is
        // given.
        flag = supplierRequestsFragmentArgs.fromBundle(getArguments()).getFlag();

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        return inflater.inflate(R.layout.fragment_supplier_requsets, container, false);
    }

    /**
     * Each time the fragment starts, it calls selectFirstTab on the host; the cast means this
     * fragment only runs inside HomeActivitySupplier.
     */
    @Override
    public void onStart() {
        super.onStart();
        ((HomeActivitySupplier) requireActivity()).selectFirstTab();

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewPager = view.findViewById(R.id.view_pager2);

        tabLayout = view.findViewById(R.id.tabLayout);
        nav_icon = view.findViewById(R.id.nav_icon);
        filterBtn = view.findViewById(R.id.filter_button);
        sortButton = view.findViewById(R.id.sort_button);
        renewBtn = view.findViewById(R.id.renew_button);
        filterViewModel = ((HomeActivitySupplier) requireActivity()).getFilterViewModel();
        subscriptionLayout = view.findViewById(R.id.subscription);


        ((HomeActivitySupplier) requireActivity()).showLoadingPanel();

        // Carries pager swipes to the TabLayout; setupWithViewPager further down links the other
        // direction.
        TabLayout.TabLayoutOnPageChangeListener listener = new TabLayout.TabLayoutOnPageChangeListener(tabLayout);

        viewPager.addOnPageChangeListener(listener);
        // The pager keeps up to three pages on each side of the current one, so with three tabs
        // every tab fragment stays created while the user switches.
        viewPager.setOffscreenPageLimit(3);
        modelfilteredList = ((HomeActivitySupplier) requireActivity()).getViewModel().getFilteredModels();
        makesFilteredList = ((HomeActivitySupplier) requireActivity()).getViewModel().getFilteredMakes();

        // The 3 is the page count, and the order of the addFragment calls below fixes positions 0,
        // 1 and 2, which the flag check and the tab listener rely on.
        adapter = new SupplierRequestsTapAdapter(getChildFragmentManager(), 3, requireActivity(), flag, modelfilteredList, makesFilteredList);
        activeFragment = new ActiveTabFragment();
        completedTabFragment = new CompletedTabFragment();
        acceptedTabFragment = new AcceptedTabFragment();

        adapter.addFragment(activeFragment, getString(R.string.active_text));
        adapter.addFragment(acceptedTabFragment, getString(R.string.accepted));
        adapter.addFragment(completedTabFragment, getString(R.string.completed));

        viewPager.setAdapter(adapter);

        // The view model is scoped to this fragment and is initialised before it is asked for
        // stored data.
        supplierViewModel = new ViewModelProvider(this).get(SupplierViewModel.class);
        supplierViewModel.init();

        // When the stored language is "ar", the pager is mirrored by a 180-degree turn about the Y
        // axis; the returned value must not be null, because equals is called on it.
        if (supplierViewModel.getDataFromShared("lang").equals("ar"))
            viewPager.setRotationY(180);

        FireBaseOperations fireBaseOperations = new FireBaseOperations(requireContext());
        ((HomeActivitySupplier) requireActivity()).showNotificationBadgeOnAccepted();
        // Registers this fragment as the shared BaseFragment's ReloadData callback, so that
        // onReloadData refreshes all three tabs.
        BaseFragment.getInstance().setReloadData(this);


        nav_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((HomeActivitySupplier) requireActivity()).showNavDrawer();

            }
        });

        sortButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HomeActivitySupplier) requireActivity()).showSortPopup();
            }
        });

        // The renew button opens PremuimActivity on top of the host.
        renewBtn.setOnClickListener(clickedView -> startActivity(new Intent(requireActivity(), PremuimActivity.class)));

        filterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tab fragment gets setCurrentPage before the fragment leaves for the filter
                // screen.
                activeFragment.setCurrentPage();
                acceptedTabFragment.setCurrentPage();
                completedTabFragment.setCurrentPage();

                supplierRequestsFragmentDirections.fromRequestsToFilter();
                // Navigates through the activity's nav_host_fragment using the action id, then
                // hides the bottom navigation.
                Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigate(R.id.from_requests_to_filter);
                  ((HomeActivitySupplier) requireActivity()).hideNavBottom();
            }
        });

        // The TabLayout's first child is the strip that holds the tab views; giving it a 2x1 white
        // divider shown only between children draws a thin line between tabs, with pixel padding
        // of 30 above and 10 below.
        LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(getResources().getColor(R.color.white));
        drawable.setSize(2, 1);
        linearLayout.setPadding(0, 30, 0, 10);
        linearLayout.setDividerDrawable(drawable);


        // setupWithViewPager rebuilds the tabs from the adapter titles, so the custom views must
        // be set after it. Each tab gets the notification_badge layout, whose TextView with id
        // accepted holds the label; the active label starts orange.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.getTabAt(1).setCustomView(R.layout.notification_badge);
        TextView acceptedTabtext = (TextView) tabLayout.getTabAt(1).getCustomView().findViewById(R.id.accepted);

        tabLayout.getTabAt(0).setCustomView(R.layout.notification_badge);

        TextView activeText = (TextView) tabLayout.getTabAt(0).getCustomView().findViewById(R.id.accepted);
        activeText.setText(getResources().getString(R.string.active));
        activeText.setTextColor(getResources().getColor(R.color.orange));
        tabLayout.getTabAt(2).setCustomView(R.layout.notification_badge);

        TextView completedText = (TextView) tabLayout.getTabAt(2).getCustomView().findViewById(R.id.accepted);
        completedText.setText(getResources().getString(R.string.completed));


        // Any other flag value, such as -1, leaves the pager on its first page with only the
        // active label coloured orange; for example, 13 turns accepted orange, greys the other two
        // labels and moves to page 1.
        if (flag == 12) {
            viewPager.setCurrentItem(0, true);
            tabLayout.setScrollPosition(0, 0f, true);
        } else if (flag == 13) {
            acceptedTabtext.setTextColor(getResources().getColor(R.color.orange));
            completedText.setTextColor(getResources().getColor(R.color.gray_text_color));
            activeText.setTextColor(getResources().getColor(R.color.gray_text_color));

            viewPager.setCurrentItem(1, true);
            tabLayout.setScrollPosition(1, 0f, true);
        } else if (flag == 14) {
            completedText.setTextColor(getResources().getColor(R.color.orange));

            acceptedTabtext.setTextColor(getResources().getColor(R.color.gray_text_color));
            activeText.setTextColor(getResources().getColor(R.color.gray_text_color));

            viewPager.setCurrentItem(2, true);
            tabLayout.setScrollPosition(2, 0f, true);
        }


        // The listener is added after the opening tab is set, so that initial move does not call
        // LoadData through it. A selected tab turns orange and its fragment gets setCurrentPage
        // then LoadData; an unselected tab turns grey; a reselected tab does nothing.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                if (tab.getPosition() == 0) {
                    TextView acceptedText = (TextView) tabLayout.getTabAt(0).getCustomView().findViewById(R.id.accepted);
                    acceptedText.setTextColor(getResources().getColor(R.color.orange));

                    activeFragment.setCurrentPage();
                    activeFragment.LoadData();
                }
                if (tab.getPosition() == 1) {
                    TextView acceptedText = (TextView) tabLayout.getTabAt(1).getCustomView().findViewById(R.id.accepted);
                    acceptedText.setTextColor(getResources().getColor(R.color.orange));

                    acceptedTabFragment.setCurrentPage();
                    acceptedTabFragment.LoadData();
                }
                if (tab.getPosition() == 2) {
                    TextView acceptedText = (TextView) tabLayout.getTabAt(2).getCustomView().findViewById(R.id.accepted);
                    acceptedText.setTextColor(getResources().getColor(R.color.orange));

                    completedTabFragment.setCurrentPage();
                    completedTabFragment.LoadData();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    TextView acceptedText = (TextView) tabLayout.getTabAt(0).getCustomView().findViewById(R.id.accepted);
                    acceptedText.setTextColor(getResources().getColor(R.color.gray_text_color));
                }
                if (tab.getPosition() == 1) {
                    TextView acceptedText = (TextView) tabLayout.getTabAt(1).getCustomView().findViewById(R.id.accepted);
                    acceptedText.setTextColor(getResources().getColor(R.color.gray_text_color));
                }
                if (tab.getPosition() == 2) {
                    TextView acceptedText = (TextView) tabLayout.getTabAt(2).getCustomView().findViewById(R.id.accepted);
                    acceptedText.setTextColor(getResources().getColor(R.color.gray_text_color));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Updates the badge on the accepted tab (position 1). The count is shown only when it is
     * positive; otherwise the view is GONE but still gets the text, so 0 sets "0" on a hidden
     * badge.
     */
    public void showNotificationBadgeOnTabs(int notificationsCount) {
        TextView badgeOnTab1 = (TextView) tabLayout.getTabAt(1).getCustomView().findViewById(R.id.notifcationsCpountAceepted);
        if (notificationsCount > 0)
            badgeOnTab1.setVisibility(View.VISIBLE);
        else
            badgeOnTab1.setVisibility(View.GONE);

        badgeOnTab1.setText(Integer.toString(notificationsCount));
    }

    /**
     * Does the same for the active tab (position 0), and also resets its label to the active
     * string.
     */
    public void showNotificationBadgeOnActiveTabs(int notificationsCount) {
        TextView badgeOnTab1 = (TextView) tabLayout.getTabAt(0).getCustomView().findViewById(R.id.notifcationsCpountAceepted);
        TextView activeText = (TextView) tabLayout.getTabAt(0).getCustomView().findViewById(R.id.accepted);
        activeText.setText(getResources().getString(R.string.active));

        if (notificationsCount > 0)
            badgeOnTab1.setVisibility(View.VISIBLE);
        else
            badgeOnTab1.setVisibility(View.GONE);

        badgeOnTab1.setText(Integer.toString(notificationsCount));
    }

    /**
     * Refreshes all three tabs, not only the active one.
     */
    public void refreshActive() {
        activeFragment.refresh();
        acceptedTabFragment.refresh();
        completedTabFragment.refresh();

    }

    /**
     * Shows the subscription banner that holds the renew button.
     */
    public void showSubscriptionLayout() {
        subscriptionLayout.setVisibility(View.VISIBLE);

    }

    public void hideSubscriptionLayout() {
        subscriptionLayout.setVisibility(View.GONE);

    }

    /**
     * Called through the callback registered with BaseFragment in onViewCreated.
     */
    @Override
    public void onReloadData() {
        refreshActive();
    }

    public void reloadData() {

    }
}
