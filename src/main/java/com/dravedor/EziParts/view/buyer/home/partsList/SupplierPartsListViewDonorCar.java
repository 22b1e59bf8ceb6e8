/*
 * Shows one donor car listing, fetched by the id that onCreate reads from the "partId" argument.
 * getDataOfDonorCar shows a progress dialog, asks the view model for the listing, and fills the
 * widgets when the response status code is 200. The widgets are a photo pager with a dot
 * indicator, text fields, a type label, and lists of makes, specifications and car parts. Whatever
 * the response, the observer then hides the dialog. Tapping a car part or the "view all" row adds
 * another fragment over nav_host_fragment on the back stack, and onReloadData repeats the fetch.
 */
package com.dravedor.EziParts.view.buyer.home.partsList;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravedor.EziParts.BaseFragment;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.partsListBuyer.DonorCarResponse;
import com.dravedor.EziParts.model.partsListBuyer.DonorCarResults;
import com.dravedor.EziParts.view.buyer.home.HomeActivity;
import com.dravedor.EziParts.view.slider.AutoScrollViewPager;
import com.dravedor.EziParts.viewModel.PartsListBuyerViewModel;

import java.util.List;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * CarDonorAdapter calls back into onPartItemClicked through PartClickListener, and BaseFragment
 * triggers onReloadData through ReloadData once this fragment is registered in onViewCreated.
 */
public class SupplierPartsListViewDonorCar extends BaseFragment implements CarDonorAdapter.PartClickListener, BaseFragment.ReloadData {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private PartsListBuyerViewModel partsListBuyerViewModel;
    /**
     * Id sent to getDonorPartsList, read in onCreate from the int argument "partId".
     */
    private int supplierPartId;
    private RecyclerView modelsList, makesList, specificationList, carPartsList;
    private ModelsPartsAdapter modelsPartsAdapter;
    private MakesPartsAdapter makesPartsAdapter;
    private SpecificationAdapter specificationAdapter;
    private CarDonorAdapter carDonorAdapter;
    private ScrollingPagerIndicator indicatorView;
    private ViewPagerAdapter viewPagerAdapter;
    private List<String> partsImages;
    private TextView partIdText, partNameText, partTypeText, companyNameText, dateText, descriptionText;
    private ImageView close, first_arrow, second_arrow;
    private AutoScrollViewPager pager;
    /**
     * Donor car id taken from the results, sent as "partId" to the all-parts list; it is set only
     * when a 200 response carries a non-null car parts list, and stays 0 until then.
     */
    private int carPartID;
    private LinearLayout viewAllParts;
    /**
     * Passed to the pager's setInterval on every successful load.
     */
    private int DISPLAY_FRAGMENT = 2000;
    private RelativeLayout descHeaderRL;
    private RelativeLayout specsHeaderRL;

    public SupplierPartsListViewDonorCar() {
        // Required empty public constructor
    }


    /**
     * Stores the two strings under ARG_PARAM1 and ARG_PARAM2; onCreate reads only the int under
     * "partId".
     */
    public static SupplierPartsListViewDonorCar newInstance(String param1, String param2) {
        SupplierPartsListViewDonorCar fragment = new SupplierPartsListViewDonorCar();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The null check comes first because requireArguments throws when no arguments were
            // set; Bundle.getInt gives 0 when the key is absent.
            supplierPartId = requireArguments().getInt("partId");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_view_donor_car, container, false);
    }

    @Override
    public void onStart() {
        // The cast below requires this fragment to be hosted by HomeActivity, otherwise it throws
        // ClassCastException.
        super.onStart();
        ((HomeActivity) requireActivity()).hideNavigationBottom();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        modelsList = view.findViewById(R.id.model_list);
        makesList = view.findViewById(R.id.makesList);
        carPartsList = view.findViewById(R.id.car_parts_list);
        partIdText = view.findViewById(R.id.part_id_text);
        partNameText = view.findViewById(R.id.part_name_text);
        partTypeText = view.findViewById(R.id.offer_text);
        companyNameText = view.findViewById(R.id.company_name_text);
        dateText = view.findViewById(R.id.date_text);
        indicatorView = view.findViewById(R.id.dotsIndicator);
        pager = view.findViewById(R.id.view_pager2);
        specificationList = view.findViewById(R.id.specification_list);
        descriptionText = view.findViewById(R.id.text_desc);
        close = view.findViewById(R.id.back_button);
        viewAllParts = view.findViewById(R.id.view_all_layout);
        //Reload Data
        BaseFragment.getInstance().setReloadData(this);

        // The view model is scoped to this fragment and init runs here, before getDataOfDonorCar,
        // which depends on it, and before any reload call from BaseFragment can reach it.
        partsListBuyerViewModel = new ViewModelProvider(this).get(PartsListBuyerViewModel.class);
        partsListBuyerViewModel.init();
        first_arrow = view.findViewById(R.id.first_arrow);
        second_arrow = view.findViewById(R.id.second_arrow);
        descHeaderRL = view.findViewById(R.id.descHeaderRL);
        specsHeaderRL = view.findViewById(R.id.specsHeaderRL);

        // Called only after every view field is bound, because the observer writes straight into
        // them.
        getDataOfDonorCar();


        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Pops the transaction that added this fragment, showing the screen below it
                // again.
                requireActivity().getSupportFragmentManager().popBackStack();
            }
        });

        viewAllParts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                SupplierProfileViewDonorCarPartsList po = new SupplierProfileViewDonorCarPartsList();
                Bundle bundle = new Bundle();
                bundle.putInt("partId", carPartID);
                po.setArguments(bundle);
                // Uses add rather than replace, so this fragment stays underneath. addToBackStack
                // lets the back button or the other screen's close return here.
                requireActivity().getSupportFragmentManager()
                        .beginTransaction()
                        .add(R.id.nav_host_fragment, SupplierProfileViewDonorCarPartsList.class, bundle, "SupplierProfileViewDonorCarPartsList")
                        .setReorderingAllowed(true)
                        .addToBackStack(null)
                        .commit();

            }
        });


        descHeaderRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The text opens from either GONE or INVISIBLE, and the arrow turns 180 degrees to
                // show the open state. Otherwise it is set to GONE and the arrow goes back to 0.
                if (descriptionText.getVisibility() != View.VISIBLE) {
                    descriptionText.setVisibility(View.VISIBLE);
                    descriptionText.animate();
                    first_arrow.animate().rotation(180);
                } else {
                    descriptionText.setVisibility(View.GONE);
                    descriptionText.animate();
                    first_arrow.animate().rotation(0);
                }

            }
        });

        specsHeaderRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same toggle as the description, applied to the specification list and the second
                // arrow.
                if (specificationList.getVisibility() != View.VISIBLE) {
                    specificationList.setVisibility(View.VISIBLE);
                    specificationList.animate();
                    second_arrow.animate().rotation(180);
                } else {
                    specificationList.setVisibility(View.GONE);
                    specificationList.animate();
                    second_arrow.animate().rotation(0);
                }

            }
        });


    }

    private void getDataOfDonorCar() {
        ((HomeActivity) requireActivity()).showProgressDialoge();
        // Observing with the view lifecycle owner stops callbacks once the view is destroyed, so
        // the observer never writes to views that are gone.
        partsListBuyerViewModel.getDonorPartsList(supplierPartId).observe(getViewLifecycleOwner(), new Observer<DonorCarResponse>() {
            @Override
            public void onChanged(DonorCarResponse donorCarResponse) {

                // A null response skips all updates, but the dialog is still hidden further down.
                if (donorCarResponse != null) {

                    // Only code 200 fills the screen; any other code leaves the widgets as they
                    // were.
                    if (donorCarResponse.getStatus().getCode() == 200) {

                        DonorCarResults donorCarResults = donorCarResponse.getDonorCarResults();
                        // Kept in partsImages and handed to a new ViewPagerAdapter, so each load
                        // replaces the pager's pages.
                        partsImages = donorCarResults.getPhotos();

                        //Part Photos
                        viewPagerAdapter = new ViewPagerAdapter(getContext(), partsImages);
                        pager.setAdapter(viewPagerAdapter);
                        //Change the interval
                        pager.setInterval(DISPLAY_FRAGMENT);
                        // The indicator is attached after the adapter is set, so its dots follow
                        // the page count of the new photo list.
                        indicatorView.attachToPager(pager);
                        indicatorView.setDotColor(getResources().getColor(R.color.gray_text_color));
                        indicatorView.setSelectedDotColor(getResources().getColor(R.color.orange));


                        partIdText.setText(donorCarResults.getPartID());
                        partNameText.setText(donorCarResults.getName());
                        dateText.setText(donorCarResults.getPublishDate());
                        descriptionText.setText(donorCarResults.getDescription());

                        // Supplier name comes from the nested supplier model rather than the
                        // results themselves.
                        companyNameText.setText(donorCarResults.getSupplierPartsListModels().getName());

                        // Type 0 gives the standalone label, 1 the on-car label, and any other
                        // value, negative ones included, the used-car label.
                        if (donorCarResults.getTypeID() == 0) {
                            partTypeText.setText(requireActivity().getResources().getString(R.string.type_part_standalone));
                        } else if (donorCarResults.getTypeID() == 1) {
                            partTypeText.setText(requireActivity().getResources().getString(R.string.type_part_on_car));

                        } else {
                            partTypeText.setText(requireActivity().getResources().getString(R.string.type_part_used_car));
                        }


                        //Setup Makes list
                        if (donorCarResults.getMakes() != null) {

                            // Row count uses integer division plus one, for example 12 makes gives
                            // 12/5+1 = 3 rows, 5 makes gives 2 rows, and an empty list still gives
                            // 1 row, so the span count is never zero.
                            makesPartsAdapter = new MakesPartsAdapter(getContext(), donorCarResults.getMakes());
                            // One grid row per five makes, scrolling horizontally
                            makesList.setLayoutManager(new GridLayoutManager(requireActivity(), (donorCarResults.getMakes().size() / 5) + 1, RecyclerView.HORIZONTAL, false));
                            makesList.setAdapter(makesPartsAdapter);

                        }


                        //Setup specfication list
                        if (donorCarResults.getSpecificationModels() != null) {

                            // If the list is null, the previous adapter and layout manager stay in
                            // place.
                            specificationAdapter = new SpecificationAdapter(
                                    donorCarResults.getSpecificationModels(), getContext());
                            specificationList.setLayoutManager(new LinearLayoutManager(getContext()));
                            specificationList.setAdapter(specificationAdapter);
                        }

                        //Car Parts List
                        if (donorCarResults.getCarParts() != null) {
                            // carPartID is recorded here so the "view all" click can open the
                            // parts of this donor car.
                            carPartID = donorCarResults.getId();
                            // Passing this fragment as the listener routes each part tap to
                            // onPartItemClicked.
                            carDonorAdapter = new CarDonorAdapter(getContext(), donorCarResults.getCarParts(), SupplierPartsListViewDonorCar.this);
                            carPartsList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
                            carPartsList.setAdapter(carDonorAdapter);
                        }


                    }


                }

                ((HomeActivity) requireActivity()).hideProgressDialoge();

            }
        });


    }

    @Override
    public void onPartItemClicked(int supPartID) {
        // Opens the details screen for the tapped part, passing its id under the same "partId" key
        // that screen reads.
        SupplierProfilePartDetails po = new SupplierProfilePartDetails();
        Bundle bundle = new Bundle();
        bundle.putInt("partId", supPartID);
        po.setArguments(bundle);
        // Added over this fragment with a back stack entry, like the "view all" screen, so back
        // returns to the donor car.
        requireActivity().getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.nav_host_fragment, SupplierProfilePartDetails.class, bundle, "SupplierProfileViewDonorCarPartsList")
                .setReorderingAllowed(true)
                .addToBackStack(null)
                .commit();


    }

    @Override
    public void onReloadData() {
        // Repeats the whole fetch, showing the dialog again and rebuilding every adapter from the
        // new response.
        getDataOfDonorCar();
    }
}
