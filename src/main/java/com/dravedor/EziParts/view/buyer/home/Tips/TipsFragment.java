/*
 * Shows a list of tips fetched through HomeViewModel, lets the user fetch it again in a chosen
 * sort order, and opens a tip's details on tap. onCreateView inflates and binds the views.
 * onViewCreated registers the fragment as BaseFragment's reload target, wires the sort button and
 * calls LoadData. LoadData and OnSortItemclicked follow the same path: show HomeActivity's
 * progress dialog, observe a LiveData, hide the dialog on each emission, and on status code 200
 * either fill the RecyclerView with a new adapter and a count or show the empty state. The host
 * must be a HomeActivity, because every step casts requireActivity() to it.
 */
package com.dravedor.EziParts.view.buyer.home.Tips;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravedor.EziParts.BaseFragment;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.home.tipsList.TipsListResponse;
import com.dravedor.EziParts.model.home.tipsList.TipsListResult;
import com.dravedor.EziParts.view.buyer.home.HomeActivity;
import com.dravedor.EziParts.view.buyer.home.filter.SortingBottomSheet;
import com.dravedor.EziParts.viewModel.HomeViewModel;

import java.util.List;

/**
 * Acts as the adapter's tap listener, the sort sheet's result callback and BaseFragment's reload
 * callback.
 */
public class TipsFragment extends BaseFragment implements TipsListAdapter.OnTipClicked, SortingBottomSheet.SortItemClicked, BaseFragment.ReloadData {

    View view;
    @BindView(R.id.results_number_text)
    TextView resultsText;
    @BindView(R.id.close_icon)
    ImageView closeIcon;
    @BindView(R.id.tips_list)
    RecyclerView tipsList;
    @BindView(R.id.empty_state)
    LinearLayout emptyState;
    private HomeViewModel homeViewModel;
    /**
     * Set only when the sort button is tapped, and OnSortItemclicked dismisses it, so sort results
     * are expected only from a sheet opened here.
     */
    private SortingBottomSheet sortingBottomSheet;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_tips_layout, container, false);
        // Fills the @BindView fields and hooks close_icon to onViewClicked; LoadData reads these
        // fields, so binding must come first.
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registers this fragment with the shared BaseFragment instance, so a reload routed
        // through it reaches onReloadData and fetches again.
        BaseFragment.getInstance().setReloadData(this);
        // The sort sheet (flag 2: recent, seen) reports back through OnSortItemclicked.
        view.findViewById(R.id.sort_button).setOnClickListener(v -> {
            // Each tap builds a new sheet and keeps it in the field so the sort callback can close
            // it.
            sortingBottomSheet = new SortingBottomSheet(this, 2);
            sortingBottomSheet.show(requireActivity().getSupportFragmentManager(), "Sorting Bottom sheet");
        });
        LoadData();
    }


    @Override
    public void onTipItemClicked(TipsListResult tipsListResult) {
        // The tip's id becomes the required tip_id argument of the details destination.
        TipsFragmentDirections.FromTipsToTipsDetails fromTipsToTipsDetails = TipsFragmentDirections.fromTipsToTipsDetails(tipsListResult.getId());
        fromTipsToTipsDetails.setTipId(tipsListResult.getId());
        ((HomeActivity)requireActivity()).hideNavigationBottom();
        Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigate(fromTipsToTipsDetails);
    }


    @OnClick(R.id.close_icon)
    public void onViewClicked() {
        Navigation.findNavController(requireActivity(),R.id.nav_host_fragment).navigateUp();
    }

    /**
     * ViewModelProvider(this) returns the same HomeViewModel for this fragment on each call. The
     * observer is tied to the view's lifecycle, so it stops receiving once the view is destroyed.
     */
    public void LoadData() {
        ((HomeActivity) requireActivity()).showProgressDialoge();
        homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        homeViewModel.init();
        homeViewModel.getTipsList().observe(getViewLifecycleOwner(), new Observer<TipsListResponse>() {
            @Override
            public void onChanged(TipsListResponse tipsListResponse) {
                ((HomeActivity) requireActivity()).hideProgressDialoge();
                // A null response, a code other than 200 or a null result list leaves the list,
                // count and empty state as they were.
                if (tipsListResponse != null && tipsListResponse.getStatus().getCode() == 200) {
                    List<TipsListResult> tipsList1 = tipsListResponse.getResults();
                    tipsList.setLayoutManager(new LinearLayoutManager(requireActivity()));
                    if (tipsList1 != null) {
                        if (tipsList1.size() > 0) {
                            emptyState.setVisibility(View.GONE);
                            tipsList.setVisibility(View.VISIBLE);
                            resultsText.setVisibility(View.VISIBLE);
                            // For three tips the label reads 3, a space, then the results string
                            // resource.
                            resultsText.setText(tipsList1.size() + " " + requireActivity().getResources().getString(R.string.results));
                            // Each emission replaces the old adapter with a fresh one, with this
                            // fragment as its tap listener.
                            TipsListAdapter tipsListAdapter = new TipsListAdapter(tipsList1, requireActivity(), TipsFragment.this);
                            tipsList.setAdapter(tipsListAdapter);

                        } else {
                            // A valid but empty list shows the empty state and hides both the list
                            // and the count.
                            emptyState.setVisibility(View.VISIBLE);
                            tipsList.setVisibility(View.GONE);
                            resultsText.setVisibility(View.GONE);
                        }
                    }

                }

            }
        });
    }


    @Override
    public void OnSortItemclicked(String sortingTitle, String sortAs) {
        sortingBottomSheet.dismiss();
        // Fall back to the title when no explicit sort key is given
        String s;
        // sortAs must be non-null because equals is called on it. For example, a title A with an
        // empty sortAs sends A, while a non-empty sortAs is sent as it is.
        if (!sortAs.equals("")) {
            s = sortAs;
        }else {
            s = sortingTitle;
        }
        ((HomeActivity) requireActivity()).showProgressDialoge();
        homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        homeViewModel.init();
        // This observer is tied to the fragment itself rather than its view, so it stays
        // registered until the fragment is destroyed. The response is handled exactly as in
        // LoadData.
        homeViewModel.getSortedTipsList(s).observe(this, new Observer<TipsListResponse>() {
            @Override
            public void onChanged(TipsListResponse tipsListResponse) {
                ((HomeActivity) requireActivity()).hideProgressDialoge();
                if (tipsListResponse != null && tipsListResponse.getStatus().getCode() == 200) {
                    List<TipsListResult> tipsList1 = tipsListResponse.getResults();
                    tipsList.setLayoutManager(new LinearLayoutManager(requireActivity()));
                    if (tipsList1 != null) {
                        if (tipsList1.size() > 0) {
                            emptyState.setVisibility(View.GONE);
                            tipsList.setVisibility(View.VISIBLE);
                            resultsText.setVisibility(View.VISIBLE);
                            resultsText.setText(tipsList1.size() + " " + requireActivity().getResources().getString(R.string.results));
                            TipsListAdapter tipsListAdapter = new TipsListAdapter(tipsList1, requireActivity(), TipsFragment.this);
                            tipsList.setAdapter(tipsListAdapter);

                        } else {
                            emptyState.setVisibility(View.VISIBLE);
                            tipsList.setVisibility(View.GONE);
                            resultsText.setVisibility(View.GONE);
                        }
                    }

                }

            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        ((HomeActivity)requireActivity()).hideNavigationBottom();
    }

    @Override
    public void onReloadData() {
        // A reload repeats the whole unsorted fetch, including a new observer and the progress
        // dialog.
        LoadData();
    }
}
