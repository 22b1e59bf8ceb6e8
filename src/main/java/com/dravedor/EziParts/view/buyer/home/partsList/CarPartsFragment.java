/*
 * Shows the parts of one car, whose id comes from the navigation arguments, in a two-column list
 * that loads one page at a time. onViewCreated resets the page counters, registers for reloads,
 * creates the view model and requests page 1. Each successful response records the last page
 * number: page 1 builds a new adapter over the returned list, and later pages are appended to that
 * same list. After that the counter moves to the next page. Scrolling to the end asks for the next
 * page while pages remain. Tapping a part opens its details, and the close button goes back.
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
import androidx.navigation.Navigation;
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

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class CarPartsFragment extends BaseFragment implements CarDonorAdapter.PartClickListener,BaseFragment.ReloadData {
    private XRecyclerView carPartsList;
    private ImageView closeImage;
    /**
     * Replaced by the page-1 list when it arrives; later pages are added into that same instance,
     * which the adapter also reads.
     */
    private List<PartsDataModel> partsDataModels = new ArrayList<>();
    private CarDonorAdapter carDonorAdapter;
    /**
     * currentPage is the next page to request, lastPage is the last page number reported by the
     * server, and carID is the car whose parts are listed.
     */
    private int currentPage,lastPage,carID;
    private HomeViewModel homeViewModel;
    private PartsListBuyerViewModel partsListBuyerViewModel;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // fromBundle puts 0 in for the car id when the bundle has no "car_id" key.
        CarPartsFragmentArgs carPartsFragmentArgs = CarPartsFragmentArgs.fromBundle(getArguments());
        carID = carPartsFragmentArgs.getCarId();
        // Inflate the layout for this fragment
        return  inflater.inflate(R.layout.fragment_car_parts, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        carPartsList = view.findViewById(R.id.car_parts_list);
        closeImage = view.findViewById(R.id.close_btn);
        // Both counters start at 1 each time the view is created, so the first request is always
        // for page 1.
        currentPage = 1;
        lastPage = 1;
        // Registers this fragment as the ReloadData target, whose onReloadData repeats the fetch
        // for the current counter.
        getInstance().setReloadData(this);
        homeViewModel = ((HomeActivity)requireActivity()).getViewModel();
        // The view model is scoped to this fragment, and init() is called before any
        // getCarPartsList request.
        partsListBuyerViewModel = new ViewModelProvider(this).get(PartsListBuyerViewModel.class);
        partsListBuyerViewModel.init();
        getDataOfCarParts();
        setPartsRecyclerLayout();
        // Pull-to-refresh is switched off and only load-more paging is used, so onRefresh has no
        // body.
        carPartsList.setPullRefreshEnabled(false);
        carPartsList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // With lastPage 3, loading page 3 moves currentPage to 4, so a further load-more
                // only ends the loading indicator.
                if (currentPage <= lastPage) {
                    getDataOfCarParts();
                } else {
                    carPartsList.loadMoreComplete();
                }
            }
        });
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigateUp();
            }
        });
    }
    private void getDataOfCarParts() {
        ((HomeActivity)requireActivity()).showProgressDialoge();
        // The progress dialog is shown first, then the result for (carID, currentPage) is observed
        // for as long as the view lives.
        partsListBuyerViewModel.getCarPartsList(carID,currentPage).observe(getViewLifecycleOwner(), new Observer<CarPartsResponse>() {
            @Override
            public void onChanged(CarPartsResponse carPartsResponse) {
                if(carPartsResponse!=null) {
                    // Only a non-null response with status code 200 changes the list or the
                    // counters; any other outcome leaves them as they were.
                    if (carPartsResponse.getStatus().getCode() == 200) {
                        CarPartsResult carPartsResult = carPartsResponse.getCarPartsResult();
                        lastPage = carPartsResult.getLast_page();
                        // Page 1 replaces the list and creates the adapter, while later pages
                        // append to the list the adapter already wraps and then refresh it.
                        if (currentPage == 1) {
                            partsDataModels = carPartsResult.getPartsDataModels();
                            fillPartsData(partsDataModels);
                        } else {
                            partsDataModels.addAll(carPartsResult.getPartsDataModels());
                            carDonorAdapter.notifyDataSetChanged();
                        }
                        // With 2 pages, loading page 2 moves the counter to 3, which stops further
                        // load-more requests.
                        if (currentPage<=lastPage) {
                            currentPage++;
                        }
                    }
                }
                // Runs for null and failed responses as well, so the loading indicator and the
                // dialog are always cleared.
                carPartsList.loadMoreComplete();
                ((HomeActivity)requireActivity()).hideProgressDialoge();
            }
        });
    }


    private void setPartsRecyclerLayout() {
        // Two columns, filled row by row and scrolling vertically.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireActivity(), 2,LinearLayoutManager.VERTICAL,false);
        carPartsList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull @NotNull Rect outRect, @NonNull @NotNull View view, @NonNull @NotNull RecyclerView parent, @NonNull @NotNull RecyclerView.State state) {
                // Odd adapter positions get a 15-pixel gap on one side, the right when the stored
                // "lang" is "ar" and the left otherwise, spacing the two columns apart.
                if(parent.getChildAdapterPosition(view)%2!=0) {
                    if(homeViewModel.getDataFromSharedPref("lang").equals("ar")){
                        outRect.right = 15;
                    }
                    else {
                        outRect.left = 15;
                    }
                }
            }
        });
        carPartsList.setLayoutManager(gridLayoutManager);

    }

    public void fillPartsData(List<PartsDataModel> partsDataModels){
        // The adapter is given the same list instance that later pages are appended to, so
        // notifyDataSetChanged is enough to show them.
        carDonorAdapter = new CarDonorAdapter(getContext(),partsDataModels,this);
        carPartsList.setAdapter(carDonorAdapter);
    }
    @Override
    public void onPartItemClicked(int partId) {
        // Only the supplier part id is set; the bundle then carries 0 for offer_details.
        CarPartsFragmentDirections.FromCarPartsToDetails action = CarPartsFragmentDirections.fromCarPartsToDetails();
        action.setSuppPartId(partId);
        Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigate(action);
    }

    @Override
    public void onReloadData() {
        // Repeats the fetch with the current counter: after page 1 has loaded the counter is 2, so
        // page 2 is requested and its parts are appended.
        getDataOfCarParts();
    }
}
