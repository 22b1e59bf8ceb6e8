/*
 * Shows a buyer one marketplace part listing and lets them add it to or remove it from the wish
 * list, ask the supplier for a price, and open the donor car or supplier screens. onCreate reads
 * the supplier part id and the offer flag from the navigation arguments. onViewCreated binds the
 * views, wires the click listeners, and then calls getPartsListDetails. That method's observer
 * fills the photo pager, texts, specifications and model and make grids, and it sets the wishList
 * and carPartID state that the click handlers read later. Each server request goes through
 * PartsListBuyerViewModel and is wrapped in the host HomeActivity's progress dialog, and every
 * step casts requireActivity() to HomeActivity, so the fragment only works inside that activity.
 */
package com.dravedor.EziParts.view.buyer.home.partsList;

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
import com.dravedor.EziParts.view.buyer.home.HomeActivity;
import com.dravedor.EziParts.view.slider.AutoScrollViewPager;
import com.dravedor.EziParts.viewModel.PartsListBuyerViewModel;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.ArrayList;
import java.util.List;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public class PartsListDetails extends BaseFragment implements BaseFragment.ReloadData {

    View view;
    private AutoScrollViewPager pager;
    private RecyclerView modelsList,makesList;
    private Button viewDetailsButton;
    private TextView partIdText;
    private TextView partTypeText;
    private TextView partNameText;
    private TextView companyNameText;
    private TextView publishDateText;
    private TextView descriptionText;
    private RecyclerView specificationList;
    private TextView carName,carDetails;
    private CircularImageView carIcon;
    private View donorCarView,viewCar;
    private TextView donorCar;
    private SpecificationAdapter specificationAdapter;
    private ModelsPartsAdapterBuyer modelsPartsAdapter;
    private MakesPartsAdapter makesPartsAdapter;
    private ViewPagerAdapter viewPagerAdapter;
    private PartsListBuyerViewModel partsListBuyerViewModel;
    private ImageView wishListIcon,close;
    /**
     * Passed to the auto-scrolling pager as its slide interval once the photos load.
     */
    private int DISPLAY_FRAGMENT = 2000;
    private ImageView first_arrow,second_arrow;
    private ScrollingPagerIndicator indicatorView;
    private Button askForPrice;
    private List<String> partsImages;
    /**
     * suppLierPartId identifies the listing for every request. carPartID holds the donor car id
     * from the last load and stays 0 when none was found. wishList is 0 when the part is off the
     * wish list and nonzero when it is on it.
     */
    private int suppLierPartId,carPartID,wishList;
    private RelativeLayout descHeaderRL,specsHeaderRL;
    private LinearLayout askPriceLayout;
    /**
     * Nonzero when the screen was opened with the offer_details argument set; it makes
     * closeFragment go to the offer details screen instead of popping back.
     */
    private int offerDetails = 0;

    public PartsListDetails() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both values default to 0 when the argument bundle lacks their key, so a missing part id
        // is sent to the server as 0.
        suppLierPartId = PartsListDetailsArgs.fromBundle(getArguments()).getSuppPartId();
        offerDetails = PartsListDetailsArgs.fromBundle(getArguments()).getOfferDetails();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_parts_list_details, container, false);
        return view;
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
        first_arrow = view.findViewById(R.id.first_arrow);
        second_arrow = view.findViewById(R.id.second_arrow);
        wishListIcon = view.findViewById(R.id.add_to_wish_list);
        askForPrice = view.findViewById(R.id.ask_price_button);
        askPriceLayout = view.findViewById(R.id.ask_price_layout);
        descHeaderRL = view.findViewById(R.id.descHeaderRL);
        specsHeaderRL = view.findViewById(R.id.specsHeaderRL);

        // Starts empty so the field is non-null before the first load replaces it with the
        // server's photo list.
        partsImages = new ArrayList<>();

        ((HomeActivity) requireActivity()).hideNavigationBottom();

        // Registers this fragment as the reload target, so onReloadData can rerun the load below.
        BaseFragment.getInstance().setReloadData(this);

        partsListBuyerViewModel = new ViewModelProvider(this).get(PartsListBuyerViewModel.class);
        // init runs before any of the view model's request methods below are used.
        partsListBuyerViewModel.init();

        viewDetailsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PartsListDetailsDirections.FromPartsListDetailsToViewCarDonor directions = PartsListDetailsDirections.fromPartsListDetailsToViewCarDonor();
                // carPartID is still 0 unless the last load found a donor car, and the button is
                // hidden for standalone parts.
                directions.setSuppPartId(carPartID);
                ((HomeActivity) requireActivity()).hideNavigationBottom();
                Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigate(directions);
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
            public void onClick(View view) {
                // 0 means the part is not on the wish list: from the details load, then from each
                // add or remove.
                if(wishList == 0) {
                    addToWishList();
                }
                else {
                    removeToWishList();
                }
            }
        });

        askForPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((HomeActivity) requireActivity()).showProgressDialoge();
                // Observed with the view lifecycle, so the callback stops once the view is
                // destroyed. The progress dialog is hidden even when the response is null.
                partsListBuyerViewModel.sendMarketRequest(suppLierPartId).observe(getViewLifecycleOwner(), new Observer<AskPriceResponse>() {
                    @Override
                    public void onChanged(AskPriceResponse askPriceResponse) {
                        if(askPriceResponse != null) {
                            // Code 200 shows the success dialog, and any other status shows the
                            // server's message in a toast.
                            if (askPriceResponse.getStatus().getCode() == 200) {
                                showDialoge();
                            } else {
                                Toast.makeText(requireActivity(), askPriceResponse.getStatus().getMessage(), Toast.LENGTH_LONG).show();
                            }
                        }
                        ((HomeActivity) requireActivity()).hideProgressDialoge();
                    }
                });
            }
        });

        descHeaderRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Expanding rotates the arrow to 180 degrees and collapsing returns it to 0, so
                // the arrow's direction tracks whether the description is shown.
                if(descriptionText.getVisibility() != View.VISIBLE) {
                    descriptionText.setVisibility(View.VISIBLE);
                    descriptionText.animate();
                    first_arrow.animate().rotation(180);
                }
                else {
                    descriptionText.setVisibility(View.GONE);
                    descriptionText.animate();
                    first_arrow.animate().rotation(0);
                }
            }
        });

        specsHeaderRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same toggle as the description header, applied to the specification list and the
                // second arrow.
                if(specificationList.getVisibility() != View.VISIBLE) {
                    specificationList.setVisibility(View.VISIBLE);
                    specificationList.animate();
                    second_arrow.animate().rotation(180);
                }
                else {
                    specificationList.setVisibility(View.GONE);
                    specificationList.animate();
                    second_arrow.animate().rotation(0);
                }
            }
        });


        // Runs last, after every view field is bound, because the observer writes to those fields.
        getPartsListDetails();

    }

    public void closeFragment(){
        // A nonzero offerDetails navigates forward to offer details with flag 0 and isMarket 1 and
        // restores the bottom bar; otherwise it simply pops back.
        if(offerDetails != 0){
            PartsListDetailsDirections.FromPartsListDetailsToOfferDetails directions =
                    PartsListDetailsDirections.fromPartsListDetailsToOfferDetails();
            directions.setFlag(0);
            directions.setIsMarket(1);
            Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigate(directions);
            ((HomeActivity) requireActivity()).showNavigationBottom();
        }else {
            Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigateUp();
        }
    }

    private void addToWishList() {
        ((HomeActivity) requireActivity()).showProgressDialoge();
        // Observed with the fragment's own lifecycle rather than the view's.
        partsListBuyerViewModel.addToWishList(suppLierPartId).observe(this, new Observer<Status>() {
            @Override
            public void onChanged(Status status) {
                ((HomeActivity) requireActivity()).hideProgressDialoge();
                // Only a 200 status sets wishList to 1 and shows the selected icon. A null or
                // failed result leaves both unchanged, so the next tap tries adding again.
                if(status != null)
                if(status.getCode() == 200){
                    wishList = 1;
                    Glide.with(getContext())
                            .load(R.drawable.ic_wish_list_selected)
                            .into(wishListIcon);
                }
            }
        });
    }

    private void removeToWishList() {
        ((HomeActivity) requireActivity()).showProgressDialoge();
        // Mirrors addToWishList: a 200 status sets wishList back to 0 and shows the unselected
        // icon.
        partsListBuyerViewModel.removeFromWishList(suppLierPartId).observe(this, new Observer<Status>() {
            @Override
            public void onChanged(Status status) {
                ((HomeActivity) requireActivity()).hideProgressDialoge();
                if(status != null)
                if(status.getCode() == 200){
                    wishList = 0;
                    Glide.with(getContext())
                            .load(R.drawable.ic_wish_list_un_selected)
                            .into(wishListIcon);
                }
                ((HomeActivity) requireActivity()).hideProgressDialoge();
            }
        });
    }

    private void getPartsListDetails() {
        ((HomeActivity) requireActivity()).showProgressDialoge();
        partsListBuyerViewModel.getPartsListDetails(suppLierPartId).observe(getViewLifecycleOwner(), new Observer<PartsMarketInfoResponse>() {
            @Override
            public void onChanged(PartsMarketInfoResponse partsMarketInfoResponse) {
                // A null response or a non-200 status skips all filling but still hides the
                // progress dialog at the end.
                if(partsMarketInfoResponse != null)
                if(partsMarketInfoResponse.getStatus().getCode() == 200) {

                    PartsMarketInfoResult result = partsMarketInfoResponse.getResults();
                    partsImages = result.getPhotos();

                    viewPagerAdapter = new ViewPagerAdapter(getContext(), partsImages);
                    pager.setAdapter(viewPagerAdapter);
                    pager.setInterval(DISPLAY_FRAGMENT);
                    indicatorView.attachToPager(pager);
                    indicatorView.setDotColor(getResources().getColor(R.color.gray_text_color));
                    indicatorView.setSelectedDotColor(getResources().getColor(R.color.orange));
                    // The server value seeds the wish-list state that the icon's listener reads.
                    // Any nonzero value shows the selected icon.
                    wishList = result.getWishlist();
                    if(wishList == 0){
                        Glide.with(getContext())
                                .load(R.drawable.ic_wish_list_un_selected)
                                .into(wishListIcon);
                    }else {
                        Glide.with(getContext())
                                .load(R.drawable.ic_wish_list_selected)
                                .into(wishListIcon);
                    }
                    partIdText.setText(result.getPartID());
                    partNameText.setText(result.getName());
                    // typeID 0 hides every donor car view. Type 1 and any other value show those
                    // views only when a donor car model is present, and only the branch for other
                    // values fills carDetails with the donor's part id. With no donor car, those
                    // views keep their layout visibility and carPartID keeps its previous value.
                    if(result.getTypeID() == 0){
                        partTypeText.setText(requireActivity().getResources().getString(R.string.type_part_standalone));
                        carName.setVisibility(View.GONE);
                        carDetails.setVisibility(View.GONE);
                        carIcon.setVisibility(View.GONE);
                        donorCar.setVisibility(View.GONE);
                        viewDetailsButton.setVisibility(View.GONE);
                        viewCar.setVisibility(View.GONE);
                    }else if(result.getTypeID() == 1){
                        partTypeText.setText(requireActivity().getResources().getString(R.string.type_part_on_car));
                        if(result.getDonorCarModel() != null) {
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
                    }
                    else {
                        partTypeText.setText(requireActivity().getResources().getString(R.string.type_part_used_car));
                        if (result.getDonorCarModel() != null) {
                            carName.setVisibility(View.VISIBLE);
                            carDetails.setVisibility(View.VISIBLE);
                            carIcon.setVisibility(View.VISIBLE);
                            donorCar.setVisibility(View.VISIBLE);
                            viewDetailsButton.setVisibility(View.VISIBLE);
                            viewCar.setVisibility(View.VISIBLE);
                            carDetails.setText(result.getDonorCarModel().getPartID());
                            carName.setText(result.getDonorCarModel().getName());
                            carPartID = result.getDonorCarModel().getId();
                            Glide.with(getContext()).load(result.getDonorCarModel().getPhoto()).into(carIcon);
                        }

                    }
                    companyNameText.setText(result.getSupplierPartsListModels().getName());
                    publishDateText.setText(result.getPublishDate());
                    descriptionText.setText(result.getDescription());
                    // Opens the supplier screen by adding it over the nav host through the
                    // fragment manager, not the navigation graph. The bundle passed to add carries
                    // the supplier's slug and id, and the back stack entry lets the back button
                    // return here.
                    companyNameText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            PartsListSupplierDetails partsListSupplierDetails = new PartsListSupplierDetails();
                            Bundle bundle = new Bundle();
                            bundle.putString("slug", result.getSupplierPartsListModels().getSlug());
                            bundle.putInt("id", result.getSupplierPartsListModels().getId());
                            partsListSupplierDetails.setArguments(bundle);
                            requireActivity().getSupportFragmentManager().beginTransaction()
                                    .add(R.id.nav_host_fragment, PartsListSupplierDetails.class, bundle, "PartsListSupplierDetails")
                                    .setReorderingAllowed(true)
                                    .addToBackStack("PartsListSupplierDetails").commit();
                        }
                    });

                    specificationAdapter = new SpecificationAdapter(result.getSpecificationModels(), getContext());
                    specificationList.setLayoutManager(new LinearLayoutManager(getContext()));
                    specificationList.setAdapter(specificationAdapter);

                    // horizontal grid with one row per five items
                    modelsPartsAdapter = new ModelsPartsAdapterBuyer(getContext(), result.getModels());
                    // For a horizontal grid the span count is the number of rows, computed as
                    // size/5 + 1. For example, 12 models give 12/5 + 1 = 3 rows, about 4 columns,
                    // and an empty list still gets 1 row.
                    modelsList.setLayoutManager(new GridLayoutManager(requireActivity(), result.getModels().size()/5 + 1, LinearLayoutManager.HORIZONTAL, false));
                    modelsList.setAdapter(modelsPartsAdapter);

                    makesPartsAdapter = new MakesPartsAdapter(getContext(), result.getMakes());
                    // Makes use the same row formula; for example, 4 makes give 4/5 + 1 = 1 row.
                    makesList.setLayoutManager(new GridLayoutManager(requireActivity(), result.getMakes().size()/5 + 1, LinearLayoutManager.HORIZONTAL, false));
                    makesList.setAdapter(makesPartsAdapter);

                }
                ((HomeActivity) requireActivity()).hideProgressDialoge();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        ((HomeActivity) requireActivity()).hideNavigationBottom();
        ((HomeActivity) requireActivity()).selectPartsMarketTab();
        // Guests, marked by the activity returning "1", lose the ask-price section, and nothing in
        // this fragment makes it visible again.
        if(((HomeActivity) requireActivity()).getIsGuest().equals("1")){
            askPriceLayout.setVisibility(View.GONE);
        }
    }

    public void showDialoge(){
        Dialog dialog = new Dialog(requireActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so the back button or a tap outside can't dismiss it; only the two
        // buttons close it.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.messege_ask_price_success);
        Button okButton = dialog.findViewById(R.id.done_button);
        ImageView xIcon = dialog.findViewById(R.id.close_messege_btn);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                ((HomeActivity) requireActivity()).showNavigationBottom();
                // OK leaves this screen for home with the bottom bar shown, while the X button
                // only dismisses the dialog and stays here.
                Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigate(R.id.from_parts_list_details_to_home);
            }
        });
        xIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onReloadData() {
        // Reloading reruns the same fetch and refills every view from the new response.
        getPartsListDetails();
    }
}
