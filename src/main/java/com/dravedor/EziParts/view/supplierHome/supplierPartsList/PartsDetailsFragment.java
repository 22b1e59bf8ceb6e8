/*
 * Shows one of the supplier's own parts in detail. onCreate reads the part id from the "id"
 * argument and hides the host activity's add button. onViewCreated binds the views, hides the
 * donor-car block and the wish-list and ask-price controls, creates PartsListViewModel and only
 * then starts the request. The single observer callback fills the photo pager, text fields,
 * donor-car block, specification list and make/model grids, and only then attaches the handlers
 * that need the response: the section toggles, the supplier link and the options menu. Other
 * screens are added over this fragment on the back stack, and the back button pops it and restores
 * the activity's add button and bottom navigation.
 */
package com.dravedor.EziParts.view.supplierHome.supplierPartsList;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dravedor.EziParts.BaseFragment;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.SupplierHome.partsList.addPart.PartInfoResponse;
import com.dravedor.EziParts.model.SupplierHome.partsList.addPart.PartInfoResult;
import com.dravedor.EziParts.view.buyer.home.partsList.MakesPartsAdapter;
import com.dravedor.EziParts.view.buyer.home.partsList.ModelsPartsAdapter;
import com.dravedor.EziParts.view.buyer.home.partsList.ViewPagerAdapter;
import com.dravedor.EziParts.view.slider.AutoScrollViewPager;
import com.dravedor.EziParts.view.supplierHome.HomeActivitySupplier;
import com.dravedor.EziParts.view.supplierHome.supplierPartsList.Adapters.SpecefcationAdapter;
import com.dravedor.EziParts.viewModel.PartsListViewModel;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.ArrayList;
import java.util.List;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * Every lifecycle method and click handler casts requireActivity() to HomeActivitySupplier, so
 * this fragment must be hosted by that activity.
 */
public class PartsDetailsFragment extends BaseFragment {

    /**
     * firstArrow and secondArrow rotate with the collapsible description and specification
     * sections. optionsBtn opens the activity's bottom sheet for this part.
     */
    private ImageView close,wishListIcon,firstArrow,secondArrow,optionsBtn;
    private CircularImageView carIcon;
    /**
     * Holds the root inflated in onCreateView; onViewCreated uses its own parameter of the same
     * name.
     */
    View view;
    private LinearLayout buttonLayout;
    private MakesPartsAdapter makesPartsAdapter;
    /**
     * Id of the part to show, sent to getPrtInfo and to the options bottom sheet; stays 0 when no
     * arguments were set.
     */
    private int suppLierPartId;
    private SpecefcationAdapter specificationAdapter;
    private TextView carDetails,carName,donorCar;
    private TextView partIdText, partNameText, partTypeText, yearsText, milageNameText, partConditionText, companyNameText, regionText, publishDateText, descriptionText;
    private Button askForPrice,viewDetailsButton;
    private AutoScrollViewPager pager;
    private RecyclerView modelsList, makesList, specificationList;
    private View viewCar;
    private View donorCarView;
    private ScrollingPagerIndicator indicatorView;
    private ViewPagerAdapter viewPagerAdapter;
    private RelativeLayout descHeaderRL, specsHeaderRL;
    /**
     * Passed to the pager's setInterval to time the automatic scrolling of the part photos.
     */
    private final int DISPLAY_FRAGMENT = 2000;
    /**
     * Donor car id taken from the response when a donor car model exists, and passed as "id" to
     * ViewDonorCar; it stays 0 until such a response arrives.
     */
    private int carPartID;
    /**
     * Supplier slug copied from the response; the supplier link reads the slug straight from the
     * result instead.
     */
    private String slug;
    /**
     * Starts as an empty list in onViewCreated and is replaced by the response's photo list before
     * the pager adapter is built.
     */
    private List<String> partsImages;
    private ModelsPartsAdapter modelsPartsAdapter;
    private PartsListViewModel partsListViewModel;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bundle.getInt yields 0 for a missing "id" key, and without a bundle the field keeps its
        // default 0.
        Bundle bundlePartIDDetails = getArguments();
        if (bundlePartIDDetails != null) {
            suppLierPartId = bundlePartIDDetails.getInt("id");

        }
        ((HomeActivitySupplier) requireActivity()).hideAddButton();

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Stores the inflated layout in the view field and returns it in the same expression.
        return view = inflater.inflate(R.layout.fragment_parts_list_details, container, false);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Hides the activity's bottom navigation for this screen; the back button shows it again.
        super.onViewCreated(view, savedInstanceState);
        ((HomeActivitySupplier) requireActivity()).hideNavBottom();
        indicatorView = view.findViewById(R.id.dotsIndicator);
        pager = view.findViewById(R.id.view_pager2);
        modelsList = view.findViewById(R.id.model_list);
        makesList = view.findViewById(R.id.makesList);
        viewDetailsButton = view.findViewById(R.id.view_details);
        partIdText = view.findViewById(R.id.part_id_text);
        partNameText = view.findViewById(R.id.part_name_text);
        partTypeText = view.findViewById(R.id.offer_text);
        companyNameText = view.findViewById(R.id.company_name_text);
        publishDateText = view.findViewById(R.id.date_text);
        descriptionText = view.findViewById(R.id.text_desc);
        specificationList = view.findViewById(R.id.specification_list);
        carName = view.findViewById(R.id.car_name);
        carDetails = view.findViewById(R.id.car_details);
        carIcon = view.findViewById(R.id.car_icon);
        donorCarView = view.findViewById(R.id.line5);
        donorCar = view.findViewById(R.id.donor_car);
        viewCar = view.findViewById(R.id.line4);
        close = view.findViewById(R.id.back_button);
        wishListIcon = view.findViewById(R.id.add_to_wish_list);
        // The wish-list icon, the ask-price button and its layout stay hidden; this screen offers
        // the options button instead.
        wishListIcon.setVisibility(View.GONE);
        askForPrice = view.findViewById(R.id.ask_price_button);
        askForPrice.setVisibility(View.GONE);
        partsImages = new ArrayList<>();
        buttonLayout = view.findViewById(R.id.ask_price_layout);
        buttonLayout.setVisibility(View.GONE);
        firstArrow = view.findViewById(R.id.first_arrow);
        secondArrow = view.findViewById(R.id.second_arrow);
        optionsBtn = view.findViewById(R.id.options_btn);
        descHeaderRL = view.findViewById(R.id.descHeaderRL);
        specsHeaderRL = view.findViewById(R.id.specsHeaderRL);

        optionsBtn.setVisibility(View.VISIBLE);
        // The donor-car block starts hidden, and the callback shows it only for part types other
        // than 0 whose response carries a donor car model.
        carName.setVisibility(View.GONE);
        carDetails.setVisibility(View.GONE);
        carIcon.setVisibility(View.GONE);
        donorCar.setVisibility(View.GONE);
        viewDetailsButton.setVisibility(View.GONE);
        viewCar.setVisibility(View.GONE);



        // The view model is scoped to this fragment, and init is called before getPartsListDetails
        // reads from it.
        partsListViewModel = new ViewModelProvider(this).get(PartsListViewModel.class);
        partsListViewModel.init();


        viewDetailsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ViewDonorCar is added on top of this fragment rather than replacing it, so this
                // screen stays beneath and returns when that entry is popped. carPartID is 0 if no
                // donor car has arrived.
                ViewDonorCar viewDonorCar = new ViewDonorCar();
                Bundle bundleCD = new Bundle();
                bundleCD.putInt("id", carPartID);
                viewDonorCar.setArguments(bundleCD);
                requireActivity().getSupportFragmentManager()
                        .beginTransaction()
                        .add(R.id.nav_host_fragment, ViewDonorCar.class, bundleCD, "ViewDonorCar")
                        .setReorderingAllowed(true)
                        .addToBackStack(null)
                        .commit();
                ((HomeActivitySupplier) requireActivity()).hideNavigationBottom();

            }
        });

        /*
         * To return to the previous screen
         **/
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pops the top back-stack entry, then restores the add button hidden in onCreate
                // and the bottom navigation hidden in onViewCreated.
                requireActivity().getSupportFragmentManager().popBackStack();
                ((HomeActivitySupplier) requireActivity()).showAddButton();
                ((HomeActivitySupplier) requireActivity()).showNavBottom();
            }
        });

        // Called last so that every view and the view model are ready before the observer can
        // fire.
        getPartsListDetails();

    }

    /**
     * get specific part details
     **/
    @SuppressLint("UseCompatLoadingForDrawables")
    private void getPartsListDetails() {
        ((HomeActivitySupplier) requireActivity()).showLoadingPanel();
        // Shows the loading panel, then observes this part's LiveData with the view lifecycle
        // owner, so callbacks stop once the view is destroyed. An emission fills the screen only
        // when it is non-null with status code 200. The loading panel is hidden after every
        // emission either way.
        partsListViewModel.getPrtInfo(suppLierPartId).observe(getViewLifecycleOwner() , new Observer<PartInfoResponse>() {
            @Override
            public void onChanged(PartInfoResponse partInfoResponse) {
                if (partInfoResponse != null) {
                    if (partInfoResponse.getStatus().getCode() ==200 ){
                        PartInfoResult result = partInfoResponse.getPartInfoResult();

                        partsImages = result.getPartPhotos();
                        // A new ViewPagerAdapter is built from the response's photos on each
                        // successful emission, and the indicator is attached only after the pager
                        // has its adapter.
                        viewPagerAdapter = new ViewPagerAdapter(getContext(), partsImages);
                        pager.setAdapter(viewPagerAdapter);
                        pager.setInterval(DISPLAY_FRAGMENT);
                        indicatorView.attachToPager(pager);
                        indicatorView.setDotColor(getResources().getColor(R.color.gray_text_color));
                        indicatorView.setSelectedDotColor(getResources().getColor(R.color.orange));

                        partIdText.setText(result.getPart_id_display());
                        partNameText.setText(result.getPartName());

                        // Type 0 shows the standalone label and hides the whole donor-car block.
                        // Type 1 shows the on-car label, and any other value shows the used-car
                        // label. For those two cases the block is shown and carPartID set only
                        // when getDonorCarModel() is non-null; otherwise both keep their earlier
                        // state.
                        if(result.getPartTypeId() == 0){
                            partTypeText.setText(requireActivity().getResources().getString(R.string.type_part_standalone));
                            carName.setVisibility(View.GONE);
                            carDetails.setVisibility(View.GONE);
                            carIcon.setVisibility(View.GONE);
                            donorCar.setVisibility(View.GONE);
                            viewDetailsButton.setVisibility(View.GONE);
                            viewCar.setVisibility(View.GONE);

                        } else if(result.getPartTypeId() == 1){
                            partTypeText.setText(requireActivity().getResources().getString(R.string.type_part_on_car));
                            if(result.getDonorCarModel() != null){
                                carName.setVisibility(View.VISIBLE);
                                carDetails.setVisibility(View.VISIBLE);
                                carIcon.setVisibility(View.VISIBLE);
                                donorCar.setVisibility(View.VISIBLE);
                                viewDetailsButton.setVisibility(View.VISIBLE);
                                viewCar.setVisibility(View.VISIBLE);
                                carPartID = result.getDonorCarModel().getId();
                                carName.setText(result.getDonorCarModel().getName());
                                Glide.with(getContext()).load(result.getDonorCarModel().getPhoto()).into(carIcon);
                            }
                        } else{
                            partTypeText.setText(requireActivity().getResources().getString(R.string.type_part_used_car));
                            if(result.getDonorCarModel() != null){
                                carName.setVisibility(View.VISIBLE);
                                carDetails.setVisibility(View.VISIBLE);
                                carIcon.setVisibility(View.VISIBLE);
                                donorCar.setVisibility(View.VISIBLE);
                                viewDetailsButton.setVisibility(View.VISIBLE);
                                viewCar.setVisibility(View.VISIBLE);
                                // Only the used-car branch fills carDetails, with the donor
                                // model's getPartID value.
                                carDetails.setText(result.getDonorCarModel().getPartID());
                                carName.setText(result.getDonorCarModel().getName());
                                carPartID = result.getDonorCarModel().getId();
                                Glide.with(getContext()).load(result.getDonorCarModel().getPhoto()).into(carIcon);
                            }
                        }


                        descriptionText.setText(result.getPartDescription());
                        // getPartSupplierDetails() is dereferenced here, in the supplier link and
                        // for slug, so a successful response must carry supplier details.
                        companyNameText.setText(result.getPartSupplierDetails().getName());
                        publishDateText.setText(result.getPartDate());

                        // The headers get their toggles only after a successful response, so
                        // tapping them before that does nothing. Each tap flips the description
                        // between VISIBLE and GONE and turns its arrow to 180 degrees when opening
                        // and back to 0 when closing.
                        descHeaderRL.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (descriptionText.getVisibility() != View.VISIBLE) {
                                    descriptionText.setVisibility(View.VISIBLE);
                                    descriptionText.animate();
                                    firstArrow.animate().rotation(180);
                                } else {
                                    descriptionText.setVisibility(View.GONE);
                                    descriptionText.animate();
                                    firstArrow.animate().rotation(0);
                                }
                            }
                        });

                        // Same toggle for the specification list, driving secondArrow.
                        specsHeaderRL.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (specificationList.getVisibility() != View.VISIBLE) {
                                    specificationList.setVisibility(View.VISIBLE);
                                    specificationList.animate();
                                    secondArrow.animate().rotation(180);
                                } else {
                                    specificationList.setVisibility(View.GONE);
                                    specificationList.animate();
                                    secondArrow.animate().rotation(0);
                                }
                            }
                        });

                        /**
                         * to navigate to company details
                         * */
                        companyNameText.setOnClickListener((v) -> {
                            // Opens the supplier's page with the slug and id from the result
                            // captured by this lambda. The page is added over this fragment with
                            // "PartsListSupplierDetails" as both tag and back-stack name.
                            MarketListSupplierDetails marketListSupplierDetails = new MarketListSupplierDetails();
                            Bundle bundle = new Bundle();
                            bundle.putString("slug", result.getPartSupplierDetails().getSlug());
                            bundle.putInt("id" , result.getPartSupplierDetails().getId());


                            marketListSupplierDetails.setArguments(bundle);
                            requireActivity().getSupportFragmentManager()
                                    .beginTransaction()
                                    .add(R.id.nav_host_fragment, MarketListSupplierDetails.class, bundle, "PartsListSupplierDetails")
                                    .setReorderingAllowed(true)
                                    .addToBackStack("PartsListSupplierDetails")
                                    .commit();
                        });

                        slug = result.getPartSupplierDetails().getSlug();

                        // Gives the bottom sheet the part id, the part's status and type from the
                        // response, and -1 as the last argument.
                        optionsBtn.setOnClickListener((v) -> {
                            ((HomeActivitySupplier) requireActivity()).showBottomSheet("more options", suppLierPartId, result.getPartStatusId(),result.getPartTypeId() , - 1);
                        });

                        // The specification list uses a vertical LinearLayoutManager and starts
                        // visible or hidden as the layout sets it; the toggle above only flips
                        // that state.
                        specificationAdapter = new SpecefcationAdapter(result.getPartSpecifications(), getContext());
                        specificationList.setLayoutManager(new LinearLayoutManager(getContext()));
                        specificationList.setAdapter(specificationAdapter);

                        modelsPartsAdapter = new ModelsPartsAdapter(getContext(),result.getModels());
                        // In a horizontal grid the span count is the number of rows: size / 5 + 1
                        // with integer division. 12 models give 12 / 5 + 1 = 3 rows, 4 models give
                        // 1 row, and an empty list still gets 1 row.
                        modelsList.setLayoutManager(new GridLayoutManager(requireActivity(), result.getModels().size() /5 +1, GridLayoutManager.HORIZONTAL  , false));
                        modelsList.setAdapter(modelsPartsAdapter);

                        makesPartsAdapter = new MakesPartsAdapter(getContext(),result.getMakes());
                        // Makes follow the same rule; for example, 5 makes give 5 / 5 + 1 = 2
                        // rows.
                        makesList.setLayoutManager(new GridLayoutManager(requireActivity(), result.getMakes().size() /5 +1 , GridLayoutManager.HORIZONTAL , false));
                        makesList.setAdapter(makesPartsAdapter);
                    }
                }
                ((HomeActivitySupplier) requireActivity()).hideLoadingPanel();
            }
        });

    }

    /**
     * to show dialoge
     **/
    public void showDialoge() {
        // Builds an untitled, non-cancelable dialog from messege_ask_price_success, so back and
        // outside taps do not close it. Done dismisses it and navigates through
        // from_parts_list_details_to_home with the nav_host_fragment NavController. The close icon
        // only dismisses it.
        final Dialog dialog = new Dialog(requireActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.messege_ask_price_success);

        Button done = dialog.findViewById(R.id.done_button);
        ImageView close = dialog.findViewById(R.id.close_messege_btn);

        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigate(R.id.from_parts_list_details_to_home);
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

}
