/*
 * Lists the parts of one car, given by the "id" argument, in a two-column grid that loads further
 * pages on scroll. onViewCreated requests the first page through PartsListBuyerViewModel, sets the
 * grid layout and registers the load-more listener. Each response records the server's last page,
 * then either replaces the list and adapter (page 1) or appends to the list (later pages), and
 * advances currentPage. Tapping a part adds PartsDetailsFragment over this screen with the part's
 * id. onReloadData, registered through getInstance(), requests currentPage again.
 */
package com.dravedor.EziParts.view.supplierHome.supplierPartsList;

import android.annotation.SuppressLint;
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dravedor.EziParts.BaseFragment;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.partsListBuyer.CarPartsResponse;
import com.dravedor.EziParts.model.partsListBuyer.CarPartsResult;
import com.dravedor.EziParts.model.partsListBuyer.PartsDataModel;
import com.dravedor.EziParts.view.buyer.home.partsList.CarDonorAdapter;
import com.dravedor.EziParts.view.supplierHome.HomeActivitySupplier;
import com.dravedor.EziParts.viewModel.PartsListBuyerViewModel;
import com.dravedor.EziParts.viewModel.SupplierViewModel;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class PartsFragment extends BaseFragment implements CarDonorAdapter.PartClickListener , BaseFragment.ReloadData {
    
    private SupplierViewModel homeViewModel;
    private List<PartsDataModel> partsDataModels = new ArrayList<>();
    private XRecyclerView carPartsList;
    private CarDonorAdapter carDonorAdapter;
    /**
     * currentPage is the next page to request and lastPage the last page reported by the server;
     * both start at 1 in onViewCreated.
     */
    private int currentPage ,lastPage;
    /**
     * Car whose parts are listed, read from the "id" argument in onCreateView; 0 when absent.
     */
    private int carID;
    private ImageView  closeImage;
    private PartsListBuyerViewModel partsListBuyerViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle data = getArguments();
        if(data != null){
            carID = data.getInt("id");
            
        }
        return inflater.inflate(R.layout.fragment_car_parts, container, false);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        carPartsList = view.findViewById(R.id.car_parts_list);
        closeImage  = view.findViewById(R.id.close_btn);

        currentPage = 1;
        lastPage = 1;
        // The activity's SupplierViewModel, read here only for the stored language that decides
        // which side gets item spacing.
        homeViewModel = ((HomeActivitySupplier) requireActivity()).getViewModel();
        partsListBuyerViewModel = new ViewModelProvider(this).get(PartsListBuyerViewModel.class);
        partsListBuyerViewModel.init();


        // The first request starts before the layout manager is set; the adapter itself is
        // attached only when page 1 arrives.
        getDataOfCarParts();

        setPartsRecyclerLayout();

        // Makes this fragment the ReloadData receiver, so onReloadData triggers another page
        // request.
        getInstance().setReloadData(this);
        // Pull-to-refresh is disabled, which leaves onRefresh empty; only load-more is handled.
        carPartsList.setPullRefreshEnabled(false);
        carPartsList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Requests a page while currentPage <= lastPage. Once the counter has moved past
                // the last page, load-more only clears the loading footer.
                if(currentPage <= lastPage){
                    getDataOfCarParts();
                } else {
                    carPartsList.loadMoreComplete();
                }
            }
        });

        /*
        * to go back to cars list
        * */
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requireActivity().getSupportFragmentManager().popBackStack();
                ((HomeActivitySupplier) requireActivity()).showNavigationBottom();
            }
        });
    }

    /*
    * to get the car's parts for the current page
    * */
    private void getDataOfCarParts() {
        ((HomeActivitySupplier) requireActivity()).showLoadingPanel();
        // Shows the loading panel, then observes the requested page with the view lifecycle owner
        // so callbacks end with the view.
        partsListBuyerViewModel.getCarPartsList(carID , currentPage).observe(getViewLifecycleOwner(), new Observer<CarPartsResponse>() {
            @Override
            public void onChanged(CarPartsResponse carPartsResponse) {
                if (carPartsResponse != null) {
                     if (carPartsResponse.getStatus().getCode() == 200) {
                        CarPartsResult carPartsResult = carPartsResponse.getCarPartsResult();
                        // Example with last_page 3: pages 1, 2 and 3 load and currentPage ends at
                        // 4, after which load-more stops requesting.
                        lastPage = carPartsResult.getLast_page();
                        // Page 1 swaps in the response's list and builds a new adapter. Later
                        // pages append to that same list, which the adapter holds, and notify it.
                        if(currentPage == 1){
                            partsDataModels = carPartsResult.getPartsDataModels();
                            fillPartsData(partsDataModels);
                        } else {
                            partsDataModels.addAll(carPartsResult.getPartsDataModels());
                            carDonorAdapter.notifyDataSetChanged();
                        }
                        if(currentPage <= lastPage){
                            currentPage++;
                        }

                    }
                }
                // Runs for every emission, so the load-more footer and loading panel are cleared
                // even when the response is null or not 200.
                carPartsList.loadMoreComplete();
                ((HomeActivitySupplier) requireActivity()).hideLoadingPanel();
            }
        });
    }

    /*
    * to set car parts recyclerView layout
    * */
    private void setPartsRecyclerLayout() {
        // Two spans, with the StaggeredGridLayoutManager.VERTICAL constant passed as the
        // orientation.
        GridLayoutManager mLayoutManager = new GridLayoutManager(requireActivity(), 2, StaggeredGridLayoutManager.VERTICAL, false);
        carPartsList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view); // item position
                boolean firstRowItem = false;
                // Odd adapter positions fill the second column of the two-span grid and get a 15
                // px gap on their inner side: on the right when the language is "ar", on the left
                // otherwise. Position 3 gives 3 % 2 = 1 and gets the gap; position 4 gives 0 and
                // gets none.
                if (position % 2 != 0) {
                    firstRowItem = true;
                }


                if (firstRowItem) {
                    // getDataFromShared("lang") is dereferenced, so the stored language must be
                    // non-null.
                    if (homeViewModel.getDataFromShared("lang").equals("ar")){
                        outRect.right = 15;
                    } else {
                        outRect.left = 15;
                    }
                }

            }
        });
        carPartsList.setLayoutManager(mLayoutManager);
    }

    /*
     * to get data in recyclerView
     * */
    public void fillPartsData(List<PartsDataModel> partsDataModels) {
        // Called only for page 1; later pages change the list this adapter was given.
        carDonorAdapter = new CarDonorAdapter(getContext(), partsDataModels , this);
        carPartsList.setAdapter(carDonorAdapter);
    }

    /*
    * navige to a specific part screen by sending its id
    * */
    @Override
    public void onPartItemClicked(int supPartID) {
        // Adds PartsDetailsFragment over this one with the part id under "id"; the detail screen's
        // back button pops it.
        PartsDetailsFragment partsDetailsFragment = new PartsDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", supPartID);
        partsDetailsFragment.setArguments(bundle);
        requireActivity().getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.nav_host_fragment, PartsDetailsFragment.class, bundle, "PartsDetailsFragment")
                .setReorderingAllowed(true)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void onReloadData() {
        // Requests currentPage as it stands, which after any successful load is the page following
        // the last one fetched.
        getDataOfCarParts();
    }
}
