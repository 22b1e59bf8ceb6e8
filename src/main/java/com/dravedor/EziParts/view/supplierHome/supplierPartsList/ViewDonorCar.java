/*
 * Shows one donor car to a supplier: it reads the car id from its arguments, asks
 * PartsListViewModel for the car's details, and fills a photo slider, text fields, a makes grid, a
 * specification list and a horizontal list of car parts. The host must be HomeActivitySupplier,
 * because every callback casts to it to hide or show the bottom navigation, toggle the loading
 * panel and open the options sheet. The car id saved from the response feeds the "view all" link
 * to PartsFragment, and tapping a single part opens PartsDetailsFragment. Both are added on top of
 * this fragment with a back-stack entry, so back returns here.
 */
package com.dravedor.EziParts.view.supplierHome.supplierPartsList;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravedor.EziParts.BaseFragment;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.partsListBuyer.DonorCarResponse;
import com.dravedor.EziParts.model.partsListBuyer.DonorCarResults;
import com.dravedor.EziParts.view.buyer.home.partsList.CarDonorAdapter;
import com.dravedor.EziParts.view.buyer.home.partsList.MakesPartsAdapter;
import com.dravedor.EziParts.view.buyer.home.partsList.ModelsPartsAdapter;
import com.dravedor.EziParts.view.buyer.home.partsList.SpecificationAdapter;
import com.dravedor.EziParts.view.buyer.home.partsList.ViewPagerAdapter;
import com.dravedor.EziParts.view.slider.AutoScrollViewPager;
import com.dravedor.EziParts.view.supplierHome.HomeActivitySupplier;
import com.dravedor.EziParts.viewModel.PartsListViewModel;

import java.util.List;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public class ViewDonorCar extends BaseFragment implements CarDonorAdapter.PartClickListener {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private PartsListViewModel partsListViewModel;
    private ModelsPartsAdapter modelsPartsAdapter;
    private MakesPartsAdapter makesPartsAdapter;
    private SpecificationAdapter specificationAdapter;
    private CarDonorAdapter carDonorAdapter;

    private RecyclerView modelsList, makesList, specificationList, carPartsList;
    private TextView partIdText, partTypeText, partNameText, descriptionText,
            companyNameText, dateText, carPartText;
    private LinearLayout viewAllParts;

    /**
     * Passed to the slider's setInterval once photos arrive; it is never changed afterwards.
     */
    private int DISPLAY_FRAGMENT = 2000;
    private AutoScrollViewPager pager;
    private ViewPagerAdapter viewPagerAdapter;
    private ScrollingPagerIndicator indicatorView;
    private List<String> partsImages;
    private ImageView close, optionsBtn;
    /**
     * Read from the "id" argument in onCreate and used both for the fetch and for the options
     * sheet; it stays 0 when the fragment has no arguments.
     */
    private int supplierPartId;
    /**
     * Set only when the response lists at least one car part, which is also the only case where
     * the "view all" link stays visible to send it.
     */
    private int carPartID;

    public ViewDonorCar() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment ViewDonorCar.
     */
    public static ViewDonorCar newInstance(String param1, String param2) {
        // Only param1 and param2 go into the bundle, so a fragment built here has no "id" key and
        // onCreate leaves supplierPartId at 0.
        ViewDonorCar fragment = new ViewDonorCar();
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
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // Bundle.getInt returns 0 for a missing key, so an argument bundle without "id"
            // requests car 0.
            supplierPartId = bundle.getInt("id");
        }
        ((HomeActivitySupplier)requireActivity()).hideNavBottom();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_view_donor_car, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();

        // onViewCreated runs before onStart and assigns optionsBtn, so the field is set by this
        // point.
        optionsBtn.setVisibility(View.VISIBLE);
        ((HomeActivitySupplier)requireActivity()).hideNavigationBottom();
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
        carPartText = view.findViewById(R.id.car_parts);
        optionsBtn = view.findViewById(R.id.options_btn);

        // ViewModelProvider(this) scopes the model to this fragment, and init runs before
        // getDataOfDonorCar asks it for data.
        partsListViewModel = new ViewModelProvider(this).get(PartsListViewModel.class);
        partsListViewModel.init();

        getDataOfDonorCar();

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view){
                // Popping the back stack removes this screen, and the bottom navigation that
                // onCreate and onStart hid is shown again.
                requireActivity().getSupportFragmentManager().popBackStack();
                ((HomeActivitySupplier)requireActivity()).showNavigationBottom();
            }
        });
        viewAllParts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view){
                FragmentManager x = requireActivity().getSupportFragmentManager();
                Bundle bundle = new Bundle();
                bundle.putInt("id", carPartID);
                // add, not replace, keeps this fragment alive underneath, so popping PartsFragment
                // returns to it with its views intact.
                x.beginTransaction().add(R.id.nav_host_fragment, PartsFragment.class, bundle, "ViewDonorCar")
                        .setReorderingAllowed(true).addToBackStack(null).commit();
            }
        });
    }

    /**
     * Shows the loading panel, then lets the LiveData callback fill the views and hide the panel.
     */
    private void getDataOfDonorCar(){

        ((HomeActivitySupplier)requireActivity()).showLoadingPanel();
        // The view lifecycle owner stops delivery once the view is destroyed, so the callback does
        // not touch views that no longer exist.
        partsListViewModel.getCarInfo(supplierPartId).observe(getViewLifecycleOwner(), new Observer<DonorCarResponse>() {
            @Override
            public void onChanged(DonorCarResponse donorCarResponse) {
                if (donorCarResponse != null) {
                    // Only a 200 status fills the screen; a null response or any other code leaves
                    // the views empty, but the loading panel is still hidden below.
                    if (donorCarResponse.getStatus().getCode() == 200) {

                        DonorCarResults donorCarResults = donorCarResponse.getDonorCarResults();
                        partsImages = donorCarResults.getPhotos();
                        viewPagerAdapter = new ViewPagerAdapter(getContext(), partsImages);
                        pager.setAdapter(viewPagerAdapter);
                        pager.setInterval(DISPLAY_FRAGMENT);
                        indicatorView.attachToPager(pager);
                        indicatorView.setDotColor(getResources().getColor(R.color.gray_text_color));
                        indicatorView.setSelectedDotColor(getResources().getColor(R.color.orange));
                        partIdText.setText(donorCarResults.getPartID());
                        partNameText.setText(donorCarResults.getName());
                        dateText.setText(donorCarResults.getPublishDate());
                        descriptionText.setText(donorCarResults.getDescription());
                        companyNameText.setText(donorCarResults.getSupplierPartsListModels().getName());

                        // The type id picks the label: 0 gives standalone, 1 gives on-car, and any
                        // other value, including negatives, gives used car.
                        if (donorCarResults.getTypeID() == 0){
                            partTypeText.setText(requireActivity().getResources().getString(R.string.type_part_standalone));
                        }else if (donorCarResults.getTypeID() == 1){
                            partTypeText.setText(requireActivity().getResources().getString(R.string.type_part_on_car));
                        }else {
                            partTypeText.setText(requireActivity().getResources().getString(R.string.type_part_used_car));
                        }

                        if (donorCarResults.getMakes() != null){
                            makesPartsAdapter = new MakesPartsAdapter(getContext(), donorCarResults.getMakes());
                            // one grid row per five makes
                            makesList.setLayoutManager(new GridLayoutManager(requireActivity(), (donorCarResults.getMakes().size()/5)+1, GridLayoutManager.HORIZONTAL, false));
                            // With a horizontal GridLayoutManager the span count is the number of
                            // rows. For example, 12 makes give 12/5+1 = 3 rows, 10 makes also give
                            // 3, and an empty list still gets 1, since the count must be at least
                            // one.
                            makesList.setAdapter(makesPartsAdapter);
                        }
                        if (donorCarResults.getSpecificationModels() != null){

                            specificationAdapter = new SpecificationAdapter(donorCarResults.getSpecificationModels(), getContext());
                            specificationList.setLayoutManager(new LinearLayoutManager(getContext()));
                            specificationList.setAdapter(specificationAdapter);
                        }
                        // With no parts, the heading and the "view all" link are hidden, so
                        // carPartID is never sent while it holds its default.
                        if (donorCarResults.getCarParts().size() > 0){
                            carPartID = donorCarResults.getId();
                            carDonorAdapter = new CarDonorAdapter(getContext(), donorCarResults.getCarParts(), ViewDonorCar.this);
                            carPartsList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                            carPartsList.setAdapter(carDonorAdapter);
                        }else{
                            carPartText.setVisibility(View.GONE);
                            viewAllParts.setVisibility(View.GONE);
                        }
                        // The listener is attached only after a successful load, so the button
                        // shown in onStart does nothing until then. It passes the status and type
                        // ids captured from this response.
                        optionsBtn.setOnClickListener(view -> ((HomeActivitySupplier)requireActivity()).showBottomSheet("more options", supplierPartId, donorCarResults.getStatusID(), donorCarResults.getTypeID(), -1));
                    }
                }
                ((HomeActivitySupplier)requireActivity()).hideLoadingPanel();
            }
        });
    }

    @Override
    public void onPartItemClicked(int supPartID) {
        PartsDetailsFragment details = new PartsDetailsFragment();
        Bundle arrow = new Bundle();
        arrow.putInt("id", supPartID);
        details.setArguments(arrow);
        // The tapped part's id goes under "id", the key the details screen reads. The fragment is
        // added by class with that bundle and tagged so it can be found later.
        requireActivity().getSupportFragmentManager().beginTransaction().add(R.id.nav_host_fragment,
                PartsDetailsFragment.class, arrow, "PartsDetailsFragment").setReorderingAllowed(true)
                .addToBackStack(null).commit();
    }
}
