/*
 * Shows the part categories delivered by the shared HomeViewModel as a three-column grid, and
 * turns a tap on one category into a jump to the parts market. onViewCreated gets the activity's
 * view model, registers this fragment for reloads through BaseFragment, wires the close button to
 * go home and calls loadData. loadData observes the category LiveData and, on a status code of
 * 200, builds a fresh adapter whose clicks come back to onItemClick. onItemClick hands the tapped
 * ids to the view model and then navigates with selectedFilter set to 1.
 */
package com.dravedor.EziParts.view.buyer.home.HomeRevamping;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravedor.EziParts.BaseFragment;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.HomeRevamping.HomeListCategoryResponse;
import com.dravedor.EziParts.view.buyer.home.HomeActivity;
import com.dravedor.EziParts.viewModel.HomeViewModel;

import java.util.ArrayList;
import java.util.List;

public class AvailableCategoriesFragment extends BaseFragment implements AvailableCategoriesAdapter.ItemClickListener, BaseFragment.ReloadData {

    @BindView(R.id.close_btn)
    ImageView closeButton;
    @BindView(R.id.AvailableCategoriesRVID)
    RecyclerView AvailableCategoriesRV;

    AvailableCategoriesAdapter adapter;

    View view;

    Context context;

    HomeViewModel homeViewModel;

    List<Integer> selectedCategories;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.available_categories_layout, container, false);

        // Fills closeButton and AvailableCategoriesRV from the inflated view; onViewCreated uses
        // both, so this must run first.
        ButterKnife.bind(this, view);
        // Kept because the observer callback later needs a Context for the layout manager and the
        // adapter.
        context = getContext();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        selectedCategories = new ArrayList<>();

        // The cast needs the host activity to be HomeActivity, or it throws ClassCastException;
        // the view model comes from that activity, so other screens share its state.
        homeViewModel = ((HomeActivity) requireActivity()).getViewModel();

        // After this, BaseFragment can call onReloadData, which runs loadData again.
        BaseFragment.getInstance().setReloadData(this);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                androidx.navigation.Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigate(R.id.from_available_categoreis_to_home);
            }
        });

        loadData();

    }

    private void loadData() {
        // The observer is tied to the view's lifecycle, so it stops getting updates once the
        // fragment's view is destroyed.
        homeViewModel.getListCategory().observe(getViewLifecycleOwner(), new Observer<HomeListCategoryResponse>() {
            @Override
            public void onChanged(HomeListCategoryResponse homeListCategoryResponse) {

                // A null response or a status code other than 200 leaves the grid unchanged; no
                // error is shown.
                if (homeListCategoryResponse != null) {

                    if (homeListCategoryResponse.getStatus().getCode() == 200) {

                        // Each good response replaces the layout manager and the adapter. The
                        // adapter shows at most 10 items, so with 3 columns there are at most 4
                        // rows: 3 + 3 + 3 + 1.
                        AvailableCategoriesRV.setLayoutManager(new GridLayoutManager(context, 3));
                        adapter = new AvailableCategoriesAdapter(context, homeListCategoryResponse.getResults());
                        adapter.setClickListener(AvailableCategoriesFragment.this);
                        AvailableCategoriesRV.setAdapter(adapter);

                    }

                }

            }
        });
    }

    @Override
    public void onItemClick(View view, int position, List<Integer> selectedIds) {

        // This stores the tapping holder's own list object, not a copy made here.
        selectedCategories = selectedIds;


        homeViewModel.setSelectedCategoriesForParts(selectedIds);

        // Only selectedFilter is set, so the destination's Bundle gets slug "" and offer_details 0
        // as defaults.
        AvailableCategoriesFragmentDirections.FromAvailableCategoreisToPartsMarket market = AvailableCategoriesFragmentDirections.fromAvailableCategoreisToPartsMarket();
        market.setSelectedFilter(1);
        androidx.navigation.Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigate(market);


    }

    /**
     * Runs each time the fragment becomes visible, including on return from the parts market, so
     * the bottom navigation is hidden again.
     */
    @Override
    public void onStart() {
        super.onStart();
        ((HomeActivity) requireActivity()).hideNavigationBottom();

    }

    @Override
    public void onReloadData() {
        loadData();
    }
}
