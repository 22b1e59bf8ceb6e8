/*
 * Shows the parts of one donor car, identified by the "partId" argument, in a paged two-column
 * grid under HomeActivity. It builds its own PartsListBuyerViewModel scoped to this fragment and
 * requests page 1 as soon as the view is created. Further pages are requested on scroll through
 * getDataOfCarParts, which appends them to the list. Clicking a part opens the details fragment,
 * and the close button pops the back stack.
 */
package com.dravedor.EziParts.view.buyer.home.partsList;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravedor.EziParts.BaseFragment;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.partsListBuyer.CarPartsResponse;
import com.dravedor.EziParts.model.partsListBuyer.CarPartsResult;
import com.dravedor.EziParts.model.partsListBuyer.PartsDataModel;
import com.dravedor.EziParts.view.buyer.home.HomeActivity;
import com.dravedor.EziParts.viewModel.HomeViewModel;
import com.dravedor.EziParts.viewModel.PartsListBuyerViewModel;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SupplierProfileViewDonorCarPartsList extends BaseFragment implements CarDonorAdapter.PartClickListener, BaseFragment.ReloadData {

    private XRecyclerView carPartsList;
    private CarDonorAdapter carDonorAdapter;
    private List<PartsDataModel> partsDataModels = new ArrayList<>();
    /**
     * currentPage is the next page to request and lastPage is the last page the server reported.
     * Both start at 1 in onViewCreated.
     */
    private int currentPage, lastPage;
    private PartsListBuyerViewModel partsListBuyerViewModel;
    private HomeViewModel homeViewModel;
    private ImageView closeImage;
    private int carID;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The value stored under "partId" is kept as carID and sent to getCarPartsList. It
            // stays 0 when no arguments are given.
            carID = bundle.getInt("partId");
        }
        return inflater.inflate(R.layout.fragment_car_parts, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        carPartsList = view.findViewById(R.id.car_parts_list);
        closeImage = view.findViewById(R.id.close_btn);
        currentPage = 1;
        lastPage = 1;
        getInstance().setReloadData(this);

        // The host is always cast to HomeActivity. homeViewModel is read only for the language
        // check in the item decoration.
        homeViewModel = ((HomeActivity) requireActivity()).getViewModel();

        // Scoped to this fragment, not the activity, so it shares no filter state with the other
        // parts list. init() is called before the first request.
        partsListBuyerViewModel = new ViewModelProvider(this).get(PartsListBuyerViewModel.class);
        partsListBuyerViewModel.init();

        getDataOfCarParts();
        setPartsRecyclerLayout();
        carPartsList.setPullRefreshEnabled(false);
        carPartsList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // More pages are fetched only while currentPage, the next page, is within
                // lastPage. Otherwise the load-more spinner is stopped so it does not hang.
                if (currentPage <= lastPage) {
                    getDataOfCarParts();
                } else {
                    carPartsList.loadMoreComplete();
                }
            }
        });

        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requireActivity().getSupportFragmentManager().popBackStack();
            }
        });
    }

    private void getDataOfCarParts() {
        ((HomeActivity) requireActivity()).showProgressDialoge();
        // Shows the progress dialog, then observes the page for carID and currentPage. The dialog
        // is hidden whenever the observer fires, including for null or non-200 responses.
        partsListBuyerViewModel.getCarPartsList(carID, currentPage).observe(getViewLifecycleOwner(), new Observer<CarPartsResponse>() {
            @Override
            public void onChanged(CarPartsResponse carPartsResponse) {
                if (carPartsResponse != null) {
                    if (carPartsResponse.getStatus().getCode() == 200) {
                        CarPartsResult carPartsResult = carPartsResponse.getCarPartsResult();
                        // lastPage is refreshed from every successful response, even when the page
                        // has no parts.
                        lastPage = carPartsResult.getLast_page();

                        // Page 1 replaces the list and builds a new adapter. Later pages append,
                        // notify the adapter and stop the load-more spinner.
                        if (currentPage == 1) {
                            partsDataModels = carPartsResult.getPartsDataModels();
                            fillPartsData(partsDataModels);
                        } else {
                            partsDataModels.addAll(carPartsResult.getPartsDataModels());
                            carDonorAdapter.notifyDataSetChanged();
                            carPartsList.loadMoreComplete();
                        }
                        // With lastPage 2, loading page 2 raises currentPage to 3. onLoadMore then
                        // stops the spinner without fetching.
                        if (currentPage <= lastPage) {
                            currentPage++;
                        }
                    }
                }
                ((HomeActivity) requireActivity()).hideProgressDialoge();
            }
        });

    }

    private void setPartsRecyclerLayout() {
        GridLayoutManager mLayoutManager = new GridLayoutManager(requireActivity(), 2, LinearLayoutManager.VERTICAL, false);
        // The same decoration as the other grid: odd positions get 15 px on the right when "lang"
        // is "ar", otherwise on the left.
        carPartsList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                if (parent.getChildAdapterPosition(view) % 2 != 0) {
                    if (homeViewModel.getDataFromSharedPref("lang").equals("ar")) {
                        outRect.right = 15;
                    } else {
                        outRect.left = 15;
                    }


                }
            }
        });
        carPartsList.setLayoutManager(mLayoutManager);
    }

    public void fillPartsData(List<PartsDataModel> list) {
        carDonorAdapter = new CarDonorAdapter(getContext(), list, this);
        carPartsList.setAdapter(carDonorAdapter);
    }

    @Override
    public void onPartItemClicked(int carID) {
        SupplierProfilePartDetails partDetailsFragment = new SupplierProfilePartDetails();
        Bundle bundle = new Bundle();
        bundle.putInt("partId", carID);
        partDetailsFragment.setArguments(bundle);
        requireActivity().getSupportFragmentManager().beginTransaction()
                .add(R.id.nav_host_fragment, SupplierProfilePartDetails.class, bundle, SupplierProfileViewDonorCarPartsList.class.getSimpleName())
                .setReorderingAllowed(true)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void onReloadData() {
        // currentPage is not reset, so once page 1 has loaded this requests the next page and
        // appends it.
        getDataOfCarParts();
    }
}
