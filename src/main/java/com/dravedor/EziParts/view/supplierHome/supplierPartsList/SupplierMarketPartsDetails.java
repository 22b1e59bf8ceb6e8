/*
 * Displays one marketplace part to a supplier and lets them ask for its price. onCreate reads the
 * part id from the arguments. onViewCreated binds the views, hides the sold-by text, ask-price
 * layout, company name and wish-list icon, wires the buttons, and then starts getPartsListDetails.
 * That request fills the photo pager, the part type section, the specifications and the make and
 * model grids, and it stores the donor car id and the wish-list flag that the click handlers read
 * later. Each request shows the activity's loading panel first and hides it in its observer, and
 * the success dialog after a price request leads back to home.
 */
package com.dravedor.EziParts.view.supplierHome.supplierPartsList;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dravedor.EziParts.BaseFragment;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.Status;
import com.dravedor.EziParts.model.partsListBuyer.AskPriceResponse;
import com.dravedor.EziParts.model.partsListBuyer.PartsMarketInfoResponse;
import com.dravedor.EziParts.model.partsListBuyer.PartsMarketInfoResult;
import com.dravedor.EziParts.view.buyer.home.partsList.MakesPartsAdapter;
import com.dravedor.EziParts.view.buyer.home.partsList.ModelsPartsAdapterBuyer;
import com.dravedor.EziParts.view.buyer.home.partsList.PartsListDetailsDirections;
import com.dravedor.EziParts.view.buyer.home.partsList.SpecificationAdapter;
import com.dravedor.EziParts.view.buyer.home.partsList.ViewPagerAdapter;
import com.dravedor.EziParts.view.slider.AutoScrollViewPager;
import com.dravedor.EziParts.view.supplierHome.HomeActivitySupplier;
import com.dravedor.EziParts.viewModel.PartsListBuyerViewModel;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.ArrayList;
import java.util.List;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public class SupplierMarketPartsDetails extends BaseFragment {
    private TextView partIdText, partNameText, partTypeText, companyNameText, publishDateText, descriptionText, carName, carDetails, donorCar,regionText,partConditionText,yearsText,milageNameText,soldBy;
    private Button viewDetailsButton, askForPrice;
    private RecyclerView modelsList, makesList;
    private PartsListBuyerViewModel partsListBuyerViewModel;
    private ModelsPartsAdapterBuyer modelsPartsAdapter;
    private MakesPartsAdapter makesPartsAdapter;
    private CircularImageView carIcon;
    private AutoScrollViewPager pager;
    /**
     * Starts as an empty list in onViewCreated and is replaced by the photo list from the details
     * response.
     */
    private List<String> partsImages;
    private ImageView close, wishListIcon;
    private ViewPagerAdapter viewPagerAdapter;
    private ScrollingPagerIndicator indicatorView;
    /**
     * Only DISPLAY_FRAGMENT and offerDetails have initialisers. suppLierPartId, carPartID and
     * wishList start at Java's default of 0 until onCreate or the details response sets them.
     */
    private int DISPLAY_FRAGMENT = 2000,suppLierPartId,carPartID,wishList,offerDetails = 0;
    private RecyclerView specificationList;
    private SpecificationAdapter specificationAdapter;
    private View donorCarView, viewCar;
    private LinearLayout askPriceLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // Without arguments the id stays 0, and every request below is then made with 0.
            suppLierPartId = bundle.getInt("partId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_parts_list_details, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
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
        askForPrice = view.findViewById(R.id.ask_price_button);
        askPriceLayout = view.findViewById(R.id.ask_price_layout);
        soldBy = view.findViewById(R.id.sold_by_text);
        // These start hidden in the shared details layout. Nothing in this class makes them
        // visible again, though companyNameText and wishListIcon still receive their data later.
        soldBy.setVisibility(View.GONE);
        askPriceLayout.setVisibility(View.GONE);
        companyNameText.setVisibility(View.GONE);
        wishListIcon.setVisibility(View.GONE);
        partsImages = new ArrayList<>();
        ((HomeActivitySupplier) requireActivity()).hideNavigationBottom();
        // The casts to HomeActivitySupplier mean this fragment only runs inside that activity. The
        // bottom bar hidden just above is shown again by closeFragment and by the dialog's OK
        // button. The model is scoped to this fragment, and init() is called before
        // getPartsListDetails or any click handler uses it.
        partsListBuyerViewModel = new ViewModelProvider(this).get(PartsListBuyerViewModel.class);
        partsListBuyerViewModel.init();
        viewDetailsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // carPartID is 0 until the details response supplies a donor car. For standalone
                // parts (type 0) this button is hidden.
                PartsListDetailsDirections.FromPartsListDetailsToViewCarDonor fromPartsListDetailsToViewCarDonor = PartsListDetailsDirections.fromPartsListDetailsToViewCarDonor();
                fromPartsListDetailsToViewCarDonor.setSuppPartId(carPartID);
                ((HomeActivitySupplier) requireActivity()).hideNavigationBottom();
                Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigate(fromPartsListDetailsToViewCarDonor);
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeFragment();
            }
        });
        wishListIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // wishList comes from the details response and follows each add or remove, so a
                // second tap undoes the first.
                if (wishList == 0) {
                    addToWishList();
                } else {
                    removeToWishList();
                }
            }
        });
        askForPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((HomeActivitySupplier) requireActivity()).showLoadingPanel();
                // Each tap observes a new LiveData from sendMarketRequest for the same
                // suppLierPartId.
                partsListBuyerViewModel.sendMarketRequest(suppLierPartId).observe(getViewLifecycleOwner(), new Observer<AskPriceResponse>() {
                    @Override
                    public void onChanged(AskPriceResponse askPriceResponse) {
                        // A null response shows nothing, but the loading panel is hidden in every
                        // case.
                        if (askPriceResponse != null) {
                            if (askPriceResponse.getStatus().getCode() == 200) {
                                showDialoge();
                            } else {
                                // Any code other than 200 shows the server's status message as a
                                // long toast.
                                Toast.makeText(requireActivity(), askPriceResponse.getStatus().getMessage(), Toast.LENGTH_LONG).show();
                            }
                        }
                        ((HomeActivitySupplier) requireActivity()).hideLoadingPanel();
                    }
                });
            }
        });
        getPartsListDetails();
    }

    public void closeFragment() {
        // Pops the activity's fragment back stack directly instead of going through the
        // NavController. The bottom bar hidden in onViewCreated shows again.
        ((HomeActivitySupplier) requireActivity()).showNavBottom();
        requireActivity().getSupportFragmentManager().popBackStack();
    }

    /**
     * Shows the loading panel and asks the model to add suppLierPartId. The flag and the icon
     * change only when the observer fires.
     */
    private void addToWishList() {
        ((HomeActivitySupplier) requireActivity()).showLoadingPanel();
        partsListBuyerViewModel.addToWishList(suppLierPartId).observe(getViewLifecycleOwner(), new Observer<Status>() {
            @Override
            public void onChanged(Status status) {
                // The observer doesn't read the Status. Any value it receives marks the part as
                // wished and swaps in the selected icon, and the toggle in the click listener
                // relies on this flag.
                wishList = 1;
                Glide.with(getContext())
                        .load(R.drawable.ic_wish_list_selected)
                        .into(wishListIcon);
                ((HomeActivitySupplier) requireActivity()).hideLoadingPanel();
            }
        });
    }

    /**
     * Mirror of addToWishList: any emission resets the flag to 0 and shows the unselected icon.
     */
    private void removeToWishList() {
        ((HomeActivitySupplier) requireActivity()).showLoadingPanel();
        partsListBuyerViewModel.removeFromWishList(suppLierPartId).observe(getViewLifecycleOwner(), new Observer<Status>() {
            @Override
            public void onChanged(Status status) {
                wishList = 0;
                Glide.with(getContext())
                        .load(R.drawable.ic_wish_list_un_selected)
                        .into(wishListIcon);
                ((HomeActivitySupplier) requireActivity()).hideLoadingPanel();
            }
        });
    }

    private void getPartsListDetails() {
        ((HomeActivitySupplier) requireActivity()).showLoadingPanel();
        // A null or non-200 response leaves every view empty, but the loading panel is still
        // hidden after the checks.
        partsListBuyerViewModel.getPartsListDetails(suppLierPartId).observe(getViewLifecycleOwner(), new Observer<PartsMarketInfoResponse>() {
            @Override
            public void onChanged(PartsMarketInfoResponse partsListBuyerResponse) {
                if (partsListBuyerResponse != null) {
                    if (partsListBuyerResponse.getStatus().getCode() == 200) {
                        PartsMarketInfoResult results = partsListBuyerResponse.getResults();
                        // The indicator is attached only after the adapter is set, so it can see
                        // the photo pages. DISPLAY_FRAGMENT's 2000 is passed to the pager as its
                        // auto-scroll interval.
                        partsImages = results.getPhotos();
                        viewPagerAdapter = new ViewPagerAdapter(getContext(), partsImages);
                        pager.setAdapter(viewPagerAdapter);
                        pager.setInterval(DISPLAY_FRAGMENT);
                        indicatorView.attachToPager(pager);
                        indicatorView.setDotColor(getResources().getColor(R.color.gray_text_color));
                        indicatorView.setSelectedDotColor(getResources().getColor(R.color.orange));
                        // Any nonzero value counts as wished, which matches the == 0 test in the
                        // click listener.
                        wishList = results.getWishlist();
                        if (wishList == 0) {
                            Glide.with(getContext())
                                    .load(R.drawable.ic_wish_list_un_selected)
                                    .into(wishListIcon);
                        } else {
                            Glide.with(getContext())
                                    .load(R.drawable.ic_wish_list_selected)
                                    .into(wishListIcon);
                        }
                        partIdText.setText(results.getPartID());
                        partNameText.setText(results.getName());
                        // Type 0 is a standalone part and hides the whole donor-car section. Type
                        // 1 and every other value show that section only when a donor car model is
                        // present; with a null model the views keep the layout's default
                        // visibility.
                        if (results.getTypeID() == 0) {
                            partTypeText.setText(requireActivity().getResources().getString(R.string.type_part_standalone));
                            carName.setVisibility(View.GONE);
                            carDetails.setVisibility(View.GONE);
                            carIcon.setVisibility(View.GONE);
                            donorCar.setVisibility(View.GONE);
                            viewDetailsButton.setVisibility(View.GONE);
                            viewCar.setVisibility(View.GONE);
                        } else {
                            // Type 1 sets the car name and photo but leaves the carDetails text
                            // alone, unlike the branch below, which also fills it with the donor
                            // car's part id.
                            if (results.getTypeID() == 1) {
                                partTypeText.setText(requireActivity().getResources().getString(R.string.type_part_on_car));
                                if (results.getDonorCarModel() != null) {
                                    carName.setVisibility(View.VISIBLE);
                                    carDetails.setVisibility(View.VISIBLE);
                                    carIcon.setVisibility(View.VISIBLE);
                                    donorCar.setVisibility(View.VISIBLE);
                                    viewDetailsButton.setVisibility(View.VISIBLE);
                                    viewCar.setVisibility(View.VISIBLE);
                                    // This id is what the view-details button later passes as
                                    // suppPartId to the donor car screen.
                                    carPartID = results.getDonorCarModel().getId();
                                    carName.setText(results.getDonorCarModel().getName());
                                    Glide.with(getContext())
                                            .load(results.getDonorCarModel().getPhoto())
                                            .into(carIcon);
                                }
                            } else {
                                partTypeText.setText(requireActivity().getResources().getString(R.string.type_part_used_car));
                                if (results.getDonorCarModel() != null) {
                                    carName.setVisibility(View.VISIBLE);
                                    carDetails.setVisibility(View.VISIBLE);
                                    carIcon.setVisibility(View.VISIBLE);
                                    donorCar.setVisibility(View.VISIBLE);
                                    viewDetailsButton.setVisibility(View.VISIBLE);
                                    viewCar.setVisibility(View.VISIBLE);
                                    carDetails.setText(results.getDonorCarModel().getPartID());
                                    carName.setText(results.getDonorCarModel().getName());
                                    carPartID = results.getDonorCarModel().getId();
                                    Glide.with(getContext())
                                            .load(results.getDonorCarModel().getPhoto())
                                            .into(carIcon);
                                }
                            }
                        }
                        // The company name is filled even though its view was hidden in
                        // onViewCreated.
                        companyNameText.setText(results.getSupplierPartsListModels().getName());
                        publishDateText.setText(results.getPublishDate());
                        descriptionText.setText(results.getDescription());
                        specificationAdapter = new SpecificationAdapter(results.getSpecificationModels(), getContext());
                        specificationList.setLayoutManager(new LinearLayoutManager(getContext()));
                        specificationList.setAdapter(specificationAdapter);
                        modelsPartsAdapter = new ModelsPartsAdapterBuyer(getContext(), results.getModels());
                        // In a horizontal grid the span count is the number of rows. With integer
                        // division, size / 5 + 1 turns 12 models into 12 / 5 + 1 = 3 rows, and an
                        // empty list into 1, which keeps the count above the 0 that
                        // GridLayoutManager rejects.
                        modelsList.setLayoutManager(new GridLayoutManager(requireActivity(), (results.getModels().size() / 5) + 1, RecyclerView.HORIZONTAL, false));
                        modelsList.setAdapter(modelsPartsAdapter);
                        makesPartsAdapter = new MakesPartsAdapter(getContext(), results.getMakes());
                        // Makes use the same row formula; for example, 4 makes give 4 / 5 + 1 = 1
                        // row.
                        makesList.setLayoutManager(new GridLayoutManager(requireActivity(), (results.getMakes().size() / 5) + 1, RecyclerView.HORIZONTAL, false));
                        makesList.setAdapter(makesPartsAdapter);
                    }
                }
                ((HomeActivitySupplier) requireActivity()).hideLoadingPanel();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Confirms a successful price request. The dialog has no title and can't be cancelled, so the
     * back key and outside touches don't close it; only its two controls do.
     */
    public void showDialoge() {
        Dialog dialog = new Dialog(requireActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.messege_ask_price_success);
        Button btnOK = dialog.findViewById(R.id.done_button);
        ImageView btnCancel = dialog.findViewById(R.id.close_messege_btn);
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before navigating, restores the bottom bar, and follows the action to
                // home that is defined for the parts-list-details destination.
                dialog.dismiss();
                ((HomeActivitySupplier) requireActivity()).showNavigationBottom();
                Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigate(R.id.from_parts_list_details_to_home);
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close icon only dismisses the dialog, which leaves the user on this page
                // with the bottom bar still hidden.
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
