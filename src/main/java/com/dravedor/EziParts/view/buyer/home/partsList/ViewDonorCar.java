/*
 * Shows one donor car to a buyer. It asks PartsListBuyerViewModel for the car behind
 * supplierPartId, then fills a photo slider with a dot indicator, the id, name, date, supplier and
 * part type texts, a makes grid, a specification list and a horizontal strip of the car's parts.
 * onCreate reads the id from the arguments. onViewCreated binds the views, registers for reloads,
 * creates the view model and starts the first fetch, and results arrive through the observer set
 * in getDataOfDonorCar. The car id kept from a result drives the view-all navigation, and parts
 * tapped in the strip come back through onPartItemClicked to open their details.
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
import androidx.navigation.Navigation;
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
 * Acts as the click listener for its own parts strip adapter and as the reload callback that
 * BaseFragment reaches through onReloadData.
 */
public class ViewDonorCar extends BaseFragment implements CarDonorAdapter.PartClickListener, BaseFragment.ReloadData {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private RecyclerView modelsList;
    private RecyclerView makesList;
    private RecyclerView carPartsList;
    private RecyclerView specificationList;
    private TextView descriptionText;
    private PartsListBuyerViewModel partsListBuyerViewModel;
    private ViewPagerAdapter viewPagerAdapter;
    private AutoScrollViewPager pager;
    private ScrollingPagerIndicator indicatorView;
    private MakesPartsAdapter makesPartsAdapter;
    private ModelsPartsAdapter modelsPartsAdapter;
    private SpecificationAdapter specificationAdapter;
    private CarDonorAdapter carDonorAdapter;
    private TextView partIdText;
    private TextView partNameText;
    private TextView partTypeText;
    private TextView companyNameText;
    private TextView dateText;
    private ImageView close;
    private LinearLayout viewAllParts;
    /**
     * Id of the loaded donor car. It is set only when the result carries a car parts list; until
     * then it keeps the int default 0, and that is what a view-all tap sends.
     */
    private int carPartID;
    /**
     * Read once in onCreate and reused by every fetch, including reloads.
     */
    private int supplierPartId;
    private List<String> partsImages;
    /**
     * Interval handed to the photo slider's setInterval on each successful load.
     */
    private int DISPLAY_FRAGMENT = 2000;
    private ImageView first_arrow;
    private ImageView second_arrow;
    private RelativeLayout descHeaderRL;
    private RelativeLayout specsHeaderRL;
    public ViewDonorCar() {
        // Required empty public constructor
    }

    /**
     * Packs both strings under ARG_PARAM1 and ARG_PARAM2; onCreate reads them back into mParam1
     * and mParam2.
     */
    public static ViewDonorCar newInstance(String param1, String param2) {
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
        // The id comes from PartsListDetailsArgs over the same argument bundle. It must be in
        // place before onViewCreated starts the first fetch, since getDataOfDonorCar requests by
        // it.
        supplierPartId = PartsListDetailsArgs.fromBundle(getArguments()).getSuppPartId();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_view_donor_car, container, false);
    }

    /**
     * Hides the host's bottom navigation each time the fragment starts; the cast means the host
     * activity must be a HomeActivity.
     */
    @Override
    public void onStart() {
        super.onStart();
        ((HomeActivity)requireActivity()).hideNavigationBottom();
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
        first_arrow= view.findViewById(R.id.first_arrow);
        second_arrow= view.findViewById(R.id.second_arrow);
        descHeaderRL= view.findViewById(R.id.descHeaderRL);
        specsHeaderRL= view.findViewById(R.id.specsHeaderRL);

        // Registers this fragment as the reload callback on the object getInstance returns, so a
        // reload request ends in onReloadData.
        getInstance().setReloadData(this);
        // The view model is scoped to this fragment, and init runs before the first request, which
        // getDataOfDonorCar then makes.
        partsListBuyerViewModel = new ViewModelProvider(this).get(PartsListBuyerViewModel.class);
        partsListBuyerViewModel.init();
        getDataOfDonorCar();


        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow pops one destination off the host's navigation stack.
                Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigateUp();


            }
        });
        viewAllParts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the full parts list for this car, passing carPartID as car_id.
                ViewDonorCarDirections.FromCarDonorToCarParts partsOfCarAction = ViewDonorCarDirections.fromCarDonorToCarParts();
                partsOfCarAction.setCarId(carPartID);
                Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigate(partsOfCarAction);

            }
        });
        descHeaderRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each header tap flips its section between VISIBLE and GONE. The arrow turns to
                // 180 degrees when the section is shown and back to 0 when it is hidden; the specs
                // header below does the same for specificationList and second_arrow.
                if (descriptionText.getVisibility() == View.VISIBLE) {
                    descriptionText.setVisibility(View.GONE);

                    descriptionText.animate();
                    first_arrow.animate().rotation(0);
                } else {
                    descriptionText.setVisibility(View.VISIBLE);

                    descriptionText.animate();
                    first_arrow.animate().rotation(180);  //Rotate the arrow


                }

            }
        });
        specsHeaderRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (specificationList.getVisibility() == View.VISIBLE) {
                    specificationList.setVisibility(View.GONE);

                    specificationList.animate();
                   second_arrow.animate().rotation(0);
                } else {
                    specificationList.setVisibility(View.VISIBLE);

                    specificationList.animate();
                    second_arrow.animate().rotation(180);  //Rotate the arrow


                }

            }
        });
    }

    /**
     * Shows the progress dialog, then observes the view model's donor request for supplierPartId
     * with the view's lifecycle, so updates stop once the view is destroyed. Every emission hides
     * the dialog at the end, whether or not anything was bound; only a non-null response with
     * status code 200 fills the screen.
     */
    private void getDataOfDonorCar(){
        ((HomeActivity)requireActivity()).showProgressDialoge();
        partsListBuyerViewModel.getDonorPartsList(supplierPartId).observe(getViewLifecycleOwner(), new Observer<DonorCarResponse>() {
            @Override
            public void onChanged(DonorCarResponse donorCarResponse) {
                if (donorCarResponse != null && donorCarResponse.getStatus().getCode() == 200) {
                    DonorCarResults donorCarResults = donorCarResponse.getDonorCarResults();
                    // The same photo list feeds a new slider adapter. The dot indicator attaches
                    // to the slider after its adapter is set, using gray for idle dots and orange
                    // for the selected one.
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

                    // bind part type
                    if (donorCarResults.getTypeID() == 0) {
                        // Type id 0 shows the standalone label and 1 the on-car label; any other
                        // value, such as 2 or -1, falls through to the used-car label.
                        partTypeText.setText(requireActivity().getResources().getString(R.string.type_part_standalone));
                    } else if (donorCarResults.getTypeID() == 1) {
                        partTypeText.setText(requireActivity().getResources().getString(R.string.type_part_on_car));

                    } else {
                        partTypeText.setText(requireActivity().getResources().getString(R.string.type_part_used_car));

                    }
                   // bind make data
                    if (donorCarResults.getMakes() != null){
                        // Makes, specifications and car parts each bind only when their list is
                        // non-null, so a missing list leaves its section empty.
                        makesPartsAdapter = new MakesPartsAdapter(getContext(), donorCarResults.getMakes());
                        // In a horizontal grid the span count is the number of rows. It is size /
                        // 5 + 1 with integer division, so 4 makes give 1 row, 5 give 2 and 12 give
                        // 3.
                        makesList.setLayoutManager(new GridLayoutManager(requireActivity(),(donorCarResults.getMakes().size()/5)+1,GridLayoutManager.HORIZONTAL,false));
                        makesList.setAdapter(makesPartsAdapter);
                    }
                    // bind specifications data

                    if (donorCarResults.getSpecificationModels() != null) {
                        specificationAdapter = new SpecificationAdapter(donorCarResults.getSpecificationModels(), getContext());
                        specificationList.setLayoutManager(new LinearLayoutManager(getContext()));
                        specificationList.setAdapter(specificationAdapter);
                    }
                    // bind car parts
                    if (donorCarResults.getCarParts() != null){
                        carPartID = donorCarResults.getId();
                        // Passes this fragment as the click listener, so a tapped part reaches
                        // onPartItemClicked.
                        carDonorAdapter = new CarDonorAdapter(getContext(), donorCarResults.getCarParts(),ViewDonorCar.this);
                        carPartsList.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.HORIZONTAL,false));
                        carPartsList.setAdapter(carDonorAdapter);
                    }
                }

                ((HomeActivity)requireActivity()).hideProgressDialoge();

            }
        });
    }

    /**
     * Opens the details of the tapped part by its supplier part id; offer_details is not set, so
     * the bundle carries 0 for that key.
     */
    @Override
    public void onPartItemClicked(int supPartID) {
        ViewDonorCarDirections.FromCarDonorToDetails partItemClicked = ViewDonorCarDirections.fromCarDonorToDetails();
        partItemClicked.setSuppPartId(supPartID);
        Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigate(partItemClicked);
    }

    /**
     * Runs the whole fetch again for the same supplierPartId, showing the progress dialog once
     * more.
     */
    @Override
    public void onReloadData() {
        getDataOfDonorCar();
    }
}
