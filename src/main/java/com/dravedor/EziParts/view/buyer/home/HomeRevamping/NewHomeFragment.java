/*
 * Drives the buyer home screen: it inflates the layout, binds views, and fills an image slider, a
 * makes grid and a categories grid from LiveData held by the HomeViewModel. Cards and icons
 * navigate to other destinations, and users whose guest flag is "1" get a login dialog instead of
 * their requests or wishlist. Tapping a make or a category stores a one-element id list in the
 * view model before the parts market is opened. A progress dialog is shown when the slider is
 * requested and hidden when the makes response arrives, and onReloadData repeats the slider, makes
 * and notification steps.
 */
package com.dravedor.EziParts.view.buyer.home.HomeRevamping;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dravedor.EziParts.BaseFragment;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.HomeRevamping.HomeListCategoryResponse;
import com.dravedor.EziParts.model.home.slider.SliderResponse;
import com.dravedor.EziParts.model.supplier.ManufacturerResponse;
import com.dravedor.EziParts.model.supplier.ManufacturerResult;
import com.dravedor.EziParts.view.adsSlider.Indicators.PagerIndicator;
import com.dravedor.EziParts.view.adsSlider.SliderLayout;
import com.dravedor.EziParts.view.adsSlider.SliderTypes.DefaultSliderView;
import com.dravedor.EziParts.view.buyer.home.HomeActivity;
import com.dravedor.EziParts.view.buyer.home.lists.HomeSliderAdapter;
import com.dravedor.EziParts.viewModel.HomeViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for both grid adapters and as the ReloadData callback registered in
 * onViewCreated.
 */
public class NewHomeFragment extends BaseFragment implements MakesInHomeAdapter.MakesItemClickListener, CategoryInHomeAdapter.CategoryItemClickListener, BaseFragment.ReloadData {

    @BindView(R.id.burger_icon)
    ImageView burgerIcon;
    @BindView(R.id.tips_card)
    CardView tips;
    @BindView(R.id.parts_market_card)
    CardView partsMarket;
    @BindView(R.id.suppliers_card)
    CardView suppliers;
    @BindView(R.id.CategoryViewAllTVID)
    TextView viewAllCategories;
    @BindView(R.id.MakesViewAllTVID)
    TextView viewAllMakes;
    @BindView(R.id.MakesRVID)
    RecyclerView MakesRV;
    @BindView(R.id.CategoryRVID)
    RecyclerView CategoryRV;
    @BindView(R.id.wish_list_card)
    CardView wishList;
    @BindView(R.id.my_requests_card)
    CardView myRequests;
    @BindView(R.id.create_request_card)
    CardView createRequest;
    @BindView(R.id.notification_icon)
    ImageView notificationIcon;


    HomeViewModel homeViewModel;
    HomeSliderAdapter homeSliderAdapter;
    MakesInHomeAdapter adapter;
    CategoryInHomeAdapter categoryInHomeAdapter;
    Context context;
    View view;
    SliderLayout pager;
    PagerIndicator indicator;
    /**
     * Read once in onViewCreated; the click handlers compare this stored value with "1" rather
     * than asking the activity again.
     */
    private String isGuest;
    /**
     * Holds the view lifecycle owner for which slides were already added. Comparing it with
     * getViewLifecycleOwner lets a recreated view get its slides again, while repeated requests
     * for the same view add none.
     */
    private LifecycleOwner sliderObserverOwner;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept in a field because the make and category click handlers navigate through this view.
        view=inflater.inflate(R.layout.new_home_layout,container,false);
        context=getContext();
        // Fills the @BindView fields from the inflated view; the slider and its indicator are then
        // looked up by hand and linked so the dots follow the pages.
        ButterKnife.bind(this,view);
        pager=(SliderLayout) view.findViewById(R.id.view_pager2);
        indicator=(PagerIndicator)view.findViewById(R.id.dotsIndicator);
        pager.setCustomIndicator(indicator);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        homeViewModel = ((HomeActivity) requireActivity()).getViewModel();
        // When the activity has no view model yet, one is taken from the activity scope, and init
        // runs on it before any of its LiveData is observed below.
        if (homeViewModel == null) {
            homeViewModel = new ViewModelProvider(requireActivity()).get(HomeViewModel.class);
            homeViewModel.init();
        }

        isGuest=((HomeActivity)requireActivity()).getIsGuest();
        // getImageSlider shows the progress dialog and getMakesList hides it, so the slider call
        // must come first. The dialog is hidden once the makes response arrives.
        getImageSlider();
        getMakesList();
        getNotificationState();
        // Hands this fragment to the object returned by getInstance as its ReloadData listener.
        getInstance().setReloadData(this);

        // Guests see no notification icon at all.
        if (isGuest.equals("1")){   notificationIcon.setVisibility(View.GONE);}
        //burger icon
        burgerIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ( (HomeActivity) requireActivity()).showNavDrawer();
            }
        });
        notificationIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigation.findNavController(requireActivity(),R.id.nav_host_fragment).navigate(R.id.from_home_to_notification_center);

            }
        });


//Request Card
        createRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigation.findNavController(requireActivity(),R.id.nav_host_fragment).navigate(R.id.from_home_to_search);

            }
        });

        myRequests.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Guests cannot open their requests; they get the login dialog instead.
                if (isGuest.equals("1")){
                    ((HomeActivity)requireActivity()).showLoginDialoge();
                }else {
                    Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigate(R.id.from_home_to_my_requests);
                 }
            }
        });
        wishList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same guest rule as for requests, applied to the wishlist.
                if (isGuest.equals("1")){
                    ((HomeActivity)requireActivity()).showLoginDialoge();
                }else {
                    Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigate(R.id.from_home_to_wishlist);
                }
            }
        });

//Find Cards
        tips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigation.findNavController(requireActivity(),R.id.nav_host_fragment).navigate(R.id.from_home_to_tips);
            }
        });
        partsMarket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigation.findNavController(requireActivity(),R.id.nav_host_fragment).navigate(R.id.from_home_to_parts_market);
            }
        });
        suppliers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigation.findNavController(requireActivity(),R.id.nav_host_fragment).navigate(R.id.from_home_to_mySuppliers);
            }
        });

        //view all categories and makes
        viewAllCategories.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigation.findNavController(requireActivity(),R.id.nav_host_fragment).navigate(R.id.from_home_to_available_categories);
            }
        });
        viewAllMakes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigation.findNavController(requireActivity(),R.id.nav_host_fragment).navigate(R.id.from_home_to_available_makes);
            }
        });
        //category list


        homeViewModel.getListCategory().observe(getViewLifecycleOwner(), new Observer<HomeListCategoryResponse>() {
            @Override
            public void onChanged(HomeListCategoryResponse homeListCategoryResponse) {

                // Only a non-null response with status code 200 replaces the categories grid; any
                // other response leaves whatever was shown before.
                if (homeListCategoryResponse != null) {
                    if (homeListCategoryResponse.getStatus().getCode() == 200) {


                        // Uses three columns, and a new adapter is built on each update; the
                        // adapter itself caps the grid at six items, which makes two full rows.
                        CategoryRV.setLayoutManager(new GridLayoutManager(context,3));
                        categoryInHomeAdapter= new CategoryInHomeAdapter(context,homeListCategoryResponse.getResults());
                        categoryInHomeAdapter.setClickListener(NewHomeFragment.this);
                        CategoryRV.setAdapter(categoryInHomeAdapter);


                    }
                }



            }
        });

    }

    private void getNotificationState() {
        // Picks the empty-bell icon or the regular icon according to the activity's notification
        // flag.
        if (((HomeActivity) requireActivity()).getNotificationEmpty()){
            Glide.with(requireActivity()).load(getContext().getDrawable(R.drawable.ic_notification_empty_icon)).into(notificationIcon);
    }else {
            Glide.with(requireActivity()).load(getContext().getDrawable(R.drawable.ic_home_notifications)).into(notificationIcon);}
    }

    @Override
    public void onStart() {
        // Each time the screen starts, the bottom navigation is shown again and its first tab
        // selected.
        super.onStart();
        ( (HomeActivity)requireActivity()).showNavigationBottom();
        ( (HomeActivity) requireActivity()).selectFirstTab();
    }

    @Override
    public void onMakeItemClick(int id) {

        // The one-element list replaces the make selection for parts. No argument is set on the
        // action, so the make id reaches the next screen only through the view model.
        List<Integer> list=new ArrayList<>();
        list.add(id);
        homeViewModel.setSelectedMakesForParts(list);
        Navigation.findNavController(view).navigate(NewHomeFragmentDirections.fromHomeToPartsMarket());
    }

    @Override
    public void onCategoryItemClick(int id) {

        List<Integer> list=new ArrayList<>();
        list.add(id);
        // Same flow as for makes, but it replaces the category selection instead.
        homeViewModel.setSelectedCategoriesForParts(list);
        Navigation.findNavController(view).navigate(NewHomeFragmentDirections.fromHomeToPartsMarket());
    }

    public void getImageSlider(){
        ((HomeActivity) requireActivity()).showProgressDialoge();
        // Once slides exist for the current view, a call only shows the dialog and registers
        // nothing; the dialog is hidden again when the makes observer next fires.
        if (sliderObserverOwner == getViewLifecycleOwner()) {
            return;
        }
        homeViewModel.getImages().observe(getViewLifecycleOwner(), new Observer<SliderResponse>() {
            @Override
            public void onChanged(SliderResponse sliderResponse) {

                if(sliderResponse != null){
                    if (sliderResponse.getStatus().getCode() == 200) {
                        // Until slides are added, each call registers another observer. This check
                        // lets only the first successful answer for the view add slides.
                        if (sliderResponse.getSlidersResults() != null && sliderObserverOwner != getViewLifecycleOwner()) {
                            // Slides are appended once per view; a later answer for the same view
                            // adds none.
                            sliderObserverOwner = getViewLifecycleOwner();
                            // With three slider results, three DefaultSliderView pages are
                            // appended in response order, each loading its own image.
                            for (int i=0;i<sliderResponse.getSlidersResults().size();i++)
                            {
                                DefaultSliderView sliderView = new DefaultSliderView(context);
                                sliderView.image(sliderResponse.getSlidersResults().get(i).getImage());
                                pager.addSlider(sliderView);
                            }
                        }
                    }
                }
            }
        });
    }
    public void getMakesList() {

        homeViewModel.getCars().observe(getViewLifecycleOwner(), new Observer<ManufacturerResponse>() {
            @Override
            public void onChanged(ManufacturerResponse manufacturerResponse) {
                if (manufacturerResponse != null) {
                    if (manufacturerResponse.getStatus().getCode() == 200) {

                        List<ManufacturerResult>manufacturerResults=manufacturerResponse.getManufacturerResults();
                        // A null result list skips the grid but still hides the dialog below.
                        if (manufacturerResults != null) {

                            // The results are also stored in the view model, then shown three per
                            // row.
                            homeViewModel.setManufacturerResults(manufacturerResults);
                            MakesRV.setLayoutManager(new GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false));

                            adapter =new MakesInHomeAdapter(context, manufacturerResults);
                            adapter.setClickListener(NewHomeFragment.this);

                            MakesRV.setAdapter(adapter);

                        }
                        ((HomeActivity) requireActivity()).hideProgressDialoge();

                    } else {
                        // On any code other than 200, the server message is shown as a toast and
                        // the dialog is hidden.
                        Toast.makeText(context, manufacturerResponse.getStatus().getMessage(),Toast.LENGTH_SHORT).show();
                        ((HomeActivity) requireActivity()).hideProgressDialoge();
                    }
                }
            }
        });
    }

    @Override
    public void onReloadData() {
        // Keeps the same order as onViewCreated, so the dialog shown by getImageSlider is hidden
        // by the makes observer.
        getImageSlider();
        getMakesList();
        getNotificationState();
    }
}
