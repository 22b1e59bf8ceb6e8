/*
 * Shows one supplier part in the buyer's parts market. The part id comes from the fragment
 * arguments, and getPartsListDetails fetches the part through PartsListBuyerViewModel. The
 * response fills the photo pager, the donor-car section (which depends on the part type), the
 * specifications and the grids of models and makes. The wish-list icon, the ask-for-price button
 * and the collapsible headers are wired in onViewCreated before that first fetch. The wishList
 * flag is shared between the fetched result and the add and remove calls, so a click always sends
 * the opposite of the last known state. The fragment registers itself as the reload listener, so
 * onReloadData fetches everything again.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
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

/**
 * Fragment for the buyer's part detail screen, which also receives reload callbacks through
 * BaseFragment.ReloadData.
 */
public class SupplierProfilePartDetails extends BaseFragment implements BaseFragment.ReloadData {
    private PartsListBuyerViewModel partsListBuyerViewModel;

    private AutoScrollViewPager pager;
    private RecyclerView modelsList,specificationList,makesList;
    private CircularImageView carIcon;
    private Button viewDetailsButton,askForPrice;
    private List<String> partsImages;
    private ViewPagerAdapter viewPagerAdapter;
    private  RelativeLayout descHeaderRL,specsHeaderRL;
    private TextView partNameText,partTypeText,companyNameText,publishDateText,descriptionText,carName,carDetails,milageNameText,partIdText,yearsText,
            partConditionText,regionText,donorCar,soldBy;
    private ImageView wishListIcon,first_arrow,second_arrow,close;
    private ModelsPartsAdapterBuyer modelsPartsAdapter;
    private MakesPartsAdapter makesPartsAdapter;
    private SpecificationAdapter specificationAdapter;
    /**
     * wishList is 0 when the part is not wished and nonzero otherwise. suppLierPartId is the part
     * being shown. carPartID is the donor car id passed to the donor-car screen, and it stays 0
     * until a response carries a donor car.
     */
    private int wishList,suppLierPartId,carPartID;
    private LinearLayout askPriceLayout;
    private ScrollingPagerIndicator indicatorView;
    /**
     * DISPLAY_FRAGMENT is the auto-scroll interval handed to the pager once photos arrive.
     */
    private int DISPLAY_FRAGMENT = 2000,offerDetails=0;
    private View donorCarView,viewCar;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, suppLierPartId keeps its default of 0, and every request in this
        // class is then sent with id 0.
        final Bundle args = getArguments();


        if (args!=null){
            suppLierPartId = args.getInt("partId");


        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_parts_list_details,container,false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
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
        // Both views start hidden, and nothing in this class makes them visible again, although
        // companyNameText still receives the supplier name later.
        soldBy.setVisibility(View.GONE);
        companyNameText.setVisibility(View.GONE);
        first_arrow = view.findViewById(R.id.first_arrow);
        second_arrow = view.findViewById(R.id.second_arrow);
        descHeaderRL = view.findViewById(R.id.descHeaderRL);
        specsHeaderRL = view.findViewById(R.id.specsHeaderRL);

        // Registers this fragment on the shared BaseFragment instance so that a reload request
        // reaches onReloadData below.
        BaseFragment.getInstance().setReloadData(this);
        // Stays empty until a successful details response replaces it with the part's photos.
        partsImages = new ArrayList<>();
        ((HomeActivity) requireActivity()).hideNavigationBottom();
        // ViewModelProvider(this) scopes the view model to this fragment, and init runs before any
        // request method is used.
        partsListBuyerViewModel = new ViewModelProvider(this).get(PartsListBuyerViewModel.class);
        partsListBuyerViewModel.init();
        viewDetailsButton.setOnClickListener( new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                SupplierPartsListViewDonorCar supplierProfileViewDonorCar = new SupplierPartsListViewDonorCar();
                Bundle bundle = new Bundle();
                // The donor-car screen reads its id from the "partId" key. If no donor car was
                // loaded, the id sent is still 0.
                bundle.putInt("partId",carPartID);
                supplierProfileViewDonorCar.setArguments(bundle);
                // add rather than replace keeps this fragment underneath, and addToBackStack lets
                // Back return to it with its state intact.
                requireActivity().getSupportFragmentManager().beginTransaction()
                        .add( R.id.nav_host_fragment, SupplierPartsListViewDonorCar.class,
                                bundle, "SupplierPartsListViewDonorCar")
                        .setReorderingAllowed(true)
                        .addToBackStack( null )
                        .commit();

            }
        });
       close.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               closeFragment();
           }
       });

       wishListIcon.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // The icon acts as a toggle. A value of 0 sends an add request and any other value
               // sends a remove request. The flag itself only changes when the server answers with
               // code 200.
               if (wishList==0){
                   addToWishList();
               }else {
                   removeToWishList();
               }
           }
       });

        askForPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HomeActivity) requireActivity()).showProgressDialoge();
                // Each click observes a new LiveData, tied to the view lifecycle, so the observer
                // stops when the view is destroyed. A code of 200 opens the success dialog, and
                // any other code shows the server's message as a toast.
                partsListBuyerViewModel.sendMarketRequest(suppLierPartId).observe(getViewLifecycleOwner(), new Observer<AskPriceResponse>() {
                    @Override
                    public void onChanged(AskPriceResponse askPriceResponse) {
                        if (askPriceResponse!=null){
                            if (askPriceResponse.getStatus().getCode()==200){
                                showDialoge();
                            }else {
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
                    // Toggles the description. The arrow turns to 180 degrees when the text is
                    // open and back to 0 when it is hidden, so the arrow always matches the
                    // visibility.
                    if (descriptionText.getVisibility() != View.VISIBLE){
                        descriptionText.setVisibility(View.VISIBLE);
                        descriptionText.animate();
                        first_arrow.animate().rotation(180);
                    }else{
                        descriptionText.setVisibility(View.GONE);
                        descriptionText.animate();
                        first_arrow.animate().rotation(0);
                    }
                }
            });


            specsHeaderRL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same toggle for the specification list, driving the second arrow.
                    if (specificationList.getVisibility() != View.VISIBLE){
                        specificationList.setVisibility(View.VISIBLE);
                        specificationList.animate();
                        second_arrow.animate().rotation(180);
                    }else{
                        specificationList.setVisibility(View.GONE);
                        specificationList.animate();
                        second_arrow.animate().rotation(0);
                    }
                }
            });
        // The fetch runs last, after every view and listener above is bound, because its callback
        // writes into those views.
        getPartsListDetails();

       
    }
    /**
     * Popping the back stack removes this fragment and shows whatever lay beneath it.
     */
    public void closeFragment(){
        requireActivity().getSupportFragmentManager().popBackStack();
    }

    private void addToWishList() {
        ((HomeActivity) requireActivity()).showProgressDialoge();
        // A code of 200 sets wishList to 1 and shows the selected icon. Other codes and null leave
        // both unchanged, and the progress dialog is hidden in every case.
        partsListBuyerViewModel.addToWishList(suppLierPartId).observe(getViewLifecycleOwner(),
                new Observer<Status>() {
                    @Override
                    public void onChanged(Status status) {
                        if (status!=null){
                            if (status.getCode()  ==  200){
                                wishList = 1;
                                Glide.with(getContext()).load(R.drawable.ic_wish_list_selected).into(wishListIcon);

                            }
                        }
                        ((HomeActivity) requireActivity()).hideProgressDialoge();
                    }
                });
    }

    private void removeToWishList() {
        ((HomeActivity) requireActivity()).showProgressDialoge();
        // Mirror of addToWishList. A code of 200 resets wishList to 0 and shows the unselected
        // icon.
        partsListBuyerViewModel.removeFromWishList(suppLierPartId).observe(getViewLifecycleOwner(),
                new Observer<Status>() {
                    @Override
                    public void onChanged(Status status) {
                        if (status!=null){
                            if (status.getCode()  ==  200){
                                wishList = 0;
                                Glide.with(getContext()).load(R.drawable.ic_wish_list_un_selected).into(wishListIcon);

                            }
                        }
                        ((HomeActivity) requireActivity()).hideProgressDialoge();
                    }
                });
    }

    /**
     * Shows progress, requests the part's details and, on code 200, fills every section of the
     * screen. Non-200 or null responses leave the views as they were.
     */
    private void getPartsListDetails() {
        ((HomeActivity) requireActivity()).showProgressDialoge();
        partsListBuyerViewModel.getPartsListDetails(suppLierPartId).observe(getViewLifecycleOwner(), new Observer<PartsMarketInfoResponse>() {
            @Override
            public void onChanged(PartsMarketInfoResponse partsMarketInfoResponse) {
                if (partsMarketInfoResponse!=null){
                    if (partsMarketInfoResponse.getStatus().getCode() == 200){
                        PartsMarketInfoResult results  = partsMarketInfoResponse.getResults();
                        // The photo list feeds a new pager adapter. The indicator must attach
                        // after setAdapter so it can count the pages.
                        partsImages = results.getPhotos();

                        viewPagerAdapter = new ViewPagerAdapter(getContext(), partsImages);
                        pager.setAdapter(viewPagerAdapter);
                        pager.setInterval(DISPLAY_FRAGMENT);
                        indicatorView.attachToPager(pager);
                        indicatorView.setDotColor(getResources().getColor(R.color.gray_text_color));
                        indicatorView.setSelectedDotColor(getResources().getColor(R.color.orange));
                        // Seeds the toggle state from the server, so the first click on the icon
                        // sends the opposite request.
                        wishList = results.getWishlist();
                        if (wishList == 0){
                            Glide.with(getContext()).load(R.drawable.ic_wish_list_un_selected).into(wishListIcon);
                        }else {
                            Glide.with(getContext()).load(R.drawable.ic_wish_list_selected).into(wishListIcon);
                        }


                        partIdText.setText(results.getPartID());
                        partNameText.setText(results.getName());


                        // typeID 0 hides the whole donor-car section. Type 1 shows a car "on car"
                        // part, and any other value shows a "used car" part. For those two cases
                        // the car views become visible only when a donor car model is present;
                        // otherwise they keep their layout visibility.
                        if (results.getTypeID()  ==  0){
                            partTypeText.setText(requireActivity().getResources().getString(R.string.type_part_standalone));
                            carName.setVisibility(View.GONE);
                            carDetails.setVisibility(View.GONE);
                            carIcon.setVisibility(View.GONE);
                            donorCar.setVisibility(View.GONE);
                            viewDetailsButton.setVisibility(View.GONE);
                            viewCar.setVisibility(View.GONE);
                        }else if (results.getTypeID()  ==  1){
                            partTypeText.setText( requireActivity().getResources().getString(R.string.type_part_on_car));
                            if (results.getDonorCarModel() !=  null){
                                carName.setVisibility(View.VISIBLE);
                                carDetails.setVisibility(View.VISIBLE);
                                carIcon.setVisibility(View.VISIBLE);
                                donorCar.setVisibility(View.VISIBLE);
                                viewDetailsButton.setVisibility(View.VISIBLE);
                                viewCar.setVisibility(View.VISIBLE);
                                // This id is what the view-details button later sends to the
                                // donor-car screen.
                                carPartID = results.getDonorCarModel().getId();
                                carName.setText(results.getDonorCarModel().getName());
                                Glide.with(getContext()).load(results.getDonorCarModel().getPhoto()).into(carIcon);
                            }
                        }else{
                            partTypeText.setText(requireActivity().getResources().getString(R.string.type_part_used_car));
                            if (results.getDonorCarModel() !=  null){
                                carName.setVisibility(View.VISIBLE);
                                carDetails.setVisibility(View.VISIBLE);
                                carIcon.setVisibility(View.VISIBLE);
                                donorCar.setVisibility(View.VISIBLE);
                                viewDetailsButton.setVisibility(View.VISIBLE);
                                viewCar.setVisibility(View.VISIBLE);
                                // Only this branch fills carDetails, here with the donor car's
                                // part id. In the type-1 branch it keeps whatever text it had.
                                carDetails.setText(results.getDonorCarModel().getPartID());
                                carName.setText(results.getDonorCarModel().getName());
                                carPartID = results.getDonorCarModel().getId();
                                Glide.with(getContext()).load(results.getDonorCarModel().getPhoto()).into(carIcon);
                            }
                        }

                        companyNameText.setText(results.getSupplierPartsListModels().getName());
                        publishDateText.setText(results.getPublishDate());
                        descriptionText.setText(results.getDescription());
                        // Specifications are shown in a vertical list whose visibility is
                        // controlled by specsHeaderRL.
                        specificationAdapter = new SpecificationAdapter(results.getSpecificationModels(), getContext());
                        specificationList.setLayoutManager(new LinearLayoutManager(getContext()));
                        specificationList.setAdapter(specificationAdapter);


                        modelsPartsAdapter = new ModelsPartsAdapterBuyer(getContext(),results.getModels());
                        // Horizontal grid where the span count is the number of rows: size / 5 +
                        // 1. For example, 12 models give 12 / 5 = 2, plus 1, so 3 rows; 4 models
                        // give 1 row, and exactly 5 give 2 rows. The count is never below 1, even
                        // for an empty list.
                        modelsList.setLayoutManager(new GridLayoutManager(requireActivity(), results.getModels().size()/ 5 +1, RecyclerView.HORIZONTAL, false));
                        modelsList.setAdapter(modelsPartsAdapter);


                        makesPartsAdapter = new MakesPartsAdapter(getContext(),results.getMakes());
                        // The makes grid uses the same row formula, for example 7 makes give 7 / 5
                        // + 1 = 2 rows.
                        makesList.setLayoutManager(new GridLayoutManager(requireActivity(), results.getMakes().size()/ 5 +1, RecyclerView.HORIZONTAL, false));
                        makesList.setAdapter(makesPartsAdapter);


                    }
                }
                ((HomeActivity) requireActivity()).hideProgressDialoge();
            }
        });
    }
    /**
     * Runs on every start, including a return from the donor-car screen. It hides the bottom
     * navigation again, selects the parts market tab and, for a guest (getIsGuest equal to "1"),
     * hides the whole ask-price area.
     */
    @Override
    public void onStart() {
        super.onStart();
        ((HomeActivity) requireActivity()).hideNavigationBottom();
        ((HomeActivity) requireActivity()).selectPartsMarketTab();
        if (((HomeActivity) requireActivity()).getIsGuest().equals("1")){
            askPriceLayout.setVisibility(View.GONE);

        }
    }

    /**
     * Success message after a price request. It is not cancelable, so only its two buttons close
     * it.
     */
    public void showDialoge(){


        // The untitled window is created on the host activity.
        final Dialog dialog = new Dialog(requireActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);

        dialog.setContentView(R.layout.messege_ask_price_success);

        Button done = dialog.findViewById(R.id.done_button);
        ImageView close = dialog.findViewById(R.id.close_messege_btn);

        // Done closes the dialog, restores the bottom navigation that this screen hid, and pops
        // this fragment off the back stack.
        done.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                ((HomeActivity) requireActivity()).showNavigationBottom();
                requireActivity().getSupportFragmentManager().popBackStack();
            }
        });

        // The close icon only dismisses the dialog and leaves the user on this screen.
        close.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Called through the listener registered in onViewCreated.
     */
    @Override
    public void onReloadData() {

        // Repeats the full fetch. A successful response builds new adapters and resets wishList
        // from the server.
        getPartsListDetails();
    }
}
