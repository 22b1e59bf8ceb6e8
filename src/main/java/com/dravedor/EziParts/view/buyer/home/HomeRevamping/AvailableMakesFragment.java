/*
 * Shows the manufacturer list held in the shared HomeViewModel as a three-column grid of makes.
 * onViewCreated binds the views, reads the list once from the view model and attaches an adapter
 * that reports clicks back to this fragment. A tap stores the selected make ids in the view model
 * and opens the parts market with selectedFilter 1. The close button goes home, and onStart hides
 * the bottom navigation.
 */
package com.dravedor.EziParts.view.buyer.home.HomeRevamping;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravedor.EziParts.BaseFragment;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.view.buyer.home.HomeActivity;
import com.dravedor.EziParts.viewModel.HomeViewModel;

import java.util.ArrayList;
import java.util.List;

public class AvailableMakesFragment extends BaseFragment implements AvailableMakesAdapter.MakesItemClickListener {


    AvailableMakesAdapter availableMakesAdapter;
    @BindView(R.id.AvailableMakesRVID)
    RecyclerView availableMAkes;
    @BindView(R.id.close_btn)
    ImageView closeButton;
    private HomeViewModel homeViewModel;

    private List<Integer> selectedMakes;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only inflates the view here; the views are bound in onViewCreated.
        return inflater.inflate(R.layout.fragment_available_makes, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must run before availableMAkes and closeButton are used below.
        ButterKnife.bind(this, view);

        // The host must be HomeActivity or the cast throws ClassCastException; the makes data and
        // the chosen makes are shared through its view model.
        homeViewModel = ((HomeActivity) requireActivity()).getViewModel();


        availableMAkes.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // The list is read once here, not observed, so the grid shows whatever the view model
        // holds at this moment.
        availableMakesAdapter = new AvailableMakesAdapter(getContext(), homeViewModel.getManufacturerResults());
        availableMakesAdapter.setClickListener(this);
        availableMAkes.setAdapter(availableMakesAdapter);

        // This starting value is replaced on every click by the tapping holder's list.
        selectedMakes = new ArrayList<>();

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                androidx.navigation.Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigate(R.id.from_available_makes_to_home);
            }
        });

    }

    @Override
    public void onMakeItemClick(View view, int position, List<Integer> selectedMakes) {
        // The parameter has the same name as the field, so "this." is needed to assign the field.
        this.selectedMakes = selectedMakes;

        homeViewModel.setSelectedMakesForParts(selectedMakes);


        AvailableMakesFragmentDirections.FromAvailableMakesToPartsMarket market = AvailableMakesFragmentDirections.fromAvailableMakesToPartsMarket();
        // The destination gets selectedFilter 1, and the other arguments take their defaults as in
        // the categories action.
        market.setSelectedFilter(1);
        androidx.navigation.Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigate(market);
    }

    @Override
    public void onStart() {
        // Hidden on every start, so the bottom bar stays hidden when the user comes back to this
        // screen.
        super.onStart();
        ((HomeActivity) requireActivity()).hideNavigationBottom();

    }
}
