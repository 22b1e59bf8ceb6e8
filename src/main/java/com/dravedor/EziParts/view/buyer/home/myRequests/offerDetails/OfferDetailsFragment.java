/*
 * Shows a supplier's offer on a buyer's request. onCreate reads the navigation arguments,
 * onViewCreated builds the tab pager and click handlers, and getOffersData then loads the offer
 * and fills the header, favourite icons and child tab fragments. The same steps serve two modes:
 * with fromMarket the header shows the offer's own part data; otherwise the car details come from
 * the request model kept on HomeActivity. flag decides whether an offers tab exists, which shifts
 * every tab index. HomeActivity holds state this fragment both reads and writes (offer id, offer
 * results, request details, send and accepted layouts), and onReloadData reruns the whole load.
 */
package com.dravedor.EziParts.view.buyer.home.myRequests.offerDetails;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.dravedor.EziParts.BaseFragment;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.firebase.FireBaseOperations;
import com.dravedor.EziParts.model.home.myRequests.clarify.ClarifyResponse;
import com.dravedor.EziParts.model.home.myRequests.offerDetails.OfferDetailsResponse;
import com.dravedor.EziParts.model.home.myRequests.offerDetails.OfferDetailsResults;
import com.dravedor.EziParts.model.home.myRequests.offerDetails.PartOfferModel;
import com.dravedor.EziParts.model.home.myRequests.offerDetails.SupplierModel;
import com.dravedor.EziParts.model.home.myRequests.offers.RequestDetailsModel;
import com.dravedor.EziParts.model.home.suppliersList.AddFavourite.AddFavouriteResponse;
import com.dravedor.EziParts.model.home.suppliersList.RemoveFavourite.RemoveFavouriteResponse;
import com.dravedor.EziParts.view.buyer.home.HomeActivity;
import com.dravedor.EziParts.view.buyer.home.lists.TabAdapter;
import com.dravedor.EziParts.view.buyer.home.myRequests.offerDetails.info.InfoFragment;
import com.dravedor.EziParts.view.buyer.home.myRequests.offerDetails.offers.OfferPartsFragment;
import com.dravedor.EziParts.view.buyer.home.myRequests.offerDetails.reviews.ReviewFragment;
import com.dravedor.EziParts.viewModel.HomeViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.chat21.android.core.users.models.IChatUser;
import org.chat21.android.ui.messages.activities.MessageListActivity;

/**
 * Registers itself as the BaseFragment.ReloadData listener in onViewCreated, so a reload request
 * re-fetches the offer through getOffersData.
 */
public class OfferDetailsFragment extends BaseFragment implements BaseFragment.ReloadData {

    /**
     * Root view kept from onCreateView; closeOfferDetails finds the NavController through it.
     */
    public View view;
    private HomeViewModel homeViewModel;
    /**
     * Set only in the market branch of getOffersData and sent to the part details screen by the
     * view part button; until then it keeps its default of 0.
     */
    private int supplierPartID;
    private NestedScrollView scrollView;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private ImageView closeImage;
    private ImageView closeImageBar;
    private ImageView collabseImage;
    private ImageView favouriteImage;
    private ImageView favouriteImageBar;
    private ConstraintLayout barLayout;
    private TextView companyName;
    private TextView companyNameTitle;
    private CircleImageView companyLogo;
    private Button chatBtn;
    private Button partsListButton;
    private String uID;
    private int requestId;
    /**
     * Navigation argument: 0 adds the offers tab and makes the accept state tracked, any other
     * value leaves only the info and reviews tabs. Changing it through setFlag after onViewCreated
     * does not rebuild the tabs.
     */
    private int flag;
    private String requestName;
    private LinearLayout sadFaceLayout;
    private TextView carType;
    private TextView carTypo;
    private TextView yearText;
    private ImageView carTypoIcon;
    private TextView locationText;
    private TabAdapter adapter;
    private OfferPartsFragment offerPartsFragment;
    private InfoFragment infoFragment;
    private ReviewFragment reviewFragment;
    /**
     * With isAcceptedLayout, tracks which bottom action HomeActivity is showing for the offers
     * tab, so leaving that tab hides the right one. getOffersData and tab 0 selection both set the
     * pair with the same status rules.
     */
    private boolean isAcceptAllShown = false;
    private boolean isAcceptedLayout = false;
    /**
     * Mirrors the server's favourite state. Each favourite click reads it to choose between add
     * and remove, and it changes only after a 200 reply.
     */
    private Boolean isFavourite = false;
    /**
     * Empty until getOffersData reads the supplier, and the favourite click handlers ignore clicks
     * while it is empty.
     */
    private String supplierId = "";
    /**
     * Changes to "ar" when the shared preference says so, and is then passed to the info and
     * reviews fragments.
     */
    private String lang = "en";
    /**
     * Supplier slug, taken only when the supplier is subscribed, and handed to the parts list
     * screen.
     */
    private String slug;
    private boolean fromMarket = false;
    /**
     * Starts empty so the tab 0 handler can check its size before any data arrives; getOffersData
     * replaces it only when flag is 0.
     */
    private List<PartOfferModel> partOfferModels;
    private LinearLayout infoLayout;
    private String faceUrl;
    private String twitterURl;
    private String instaUrl;
    private ImageView instaIcon;
    private ImageView twitterIcon;
    private ImageView faceIcon;
    private LinearLayout viewPartLayout;
    private Button viewPartButton;
    /**
     * Argument keys used only by newInstance; onCreate reads its values through the generated
     * OfferDetailsFragmentArgs.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";


    private String mParam1;
    private String mParam2;

    public OfferDetailsFragment() {
    }


    /**
     * Packs the two strings into the arguments bundle under ARG_PARAM1 and ARG_PARAM2 and returns
     * the new fragment.
     */
    public static OfferDetailsFragment newInstance(String param1, String param2) {
        OfferDetailsFragment fragment = new OfferDetailsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each value comes from the navigation arguments, parsed again for every read.
        requestId = OfferDetailsFragmentArgs.fromBundle(getArguments()).getRequestId();
        requestName = OfferDetailsFragmentArgs.fromBundle(getArguments()).getRequestName();
        flag = OfferDetailsFragmentArgs.fromBundle(getArguments()).getFlag();
        // isMarket is an int argument, and only the value 1 turns on market mode; any other number
        // means a normal request offer.
        fromMarket = (OfferDetailsFragmentArgs.fromBundle(getArguments()).getIsMarket() == 1);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates without attaching, because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_supplier_details, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewPager = view.findViewById(R.id.view_pager2);
        tabLayout = view.findViewById(R.id.tabLayout);
        scrollView = view.findViewById(R.id.scroll_view);
        closeImage = view.findViewById(R.id.back_button);
        favouriteImage = view.findViewById(R.id.favourite_image);

        barLayout = view.findViewById(R.id.bar_layout);
        collabseImage = view.findViewById(R.id.collabse_bg);
        favouriteImageBar = view.findViewById(R.id.favourite_image_bar);
        closeImageBar = view.findViewById(R.id.back_button_bar);
        companyName = view.findViewById(R.id.company_name);
        companyNameTitle = view.findViewById(R.id.company_name_title);
        companyLogo = view.findViewById(R.id.company_logo);
        chatBtn = view.findViewById(R.id.chat_btn);
        sadFaceLayout = view.findViewById(R.id.sorry_layout);
        carType = view.findViewById(R.id.car_type_text);
        carTypo = view.findViewById(R.id.car_typo_text);
        yearText = view.findViewById(R.id.year_text);
        locationText = view.findViewById(R.id.country_text);
        infoLayout = view.findViewById(R.id.info_layout);
        partsListButton = view.findViewById(R.id.parts_button);
        viewPartLayout = view.findViewById(R.id.view_part_layout);
        viewPartButton = view.findViewById(R.id.view_part_button);
        carTypoIcon = view.findViewById(R.id.car_typo_icon);

        partOfferModels = new ArrayList<>();
        // The three child fragments are created here, once per view, so the setData calls in
        // getOffersData always reach the same instances the pager shows.
        offerPartsFragment = new OfferPartsFragment();
        infoFragment = new InfoFragment();
        reviewFragment = new ReviewFragment();

        // The order of addFragment calls fixes the tab positions. With flag 0 they are offers 0,
        // info 1, reviews 2; otherwise info 0, reviews 1.
        adapter = new TabAdapter(getChildFragmentManager());

        if (flag == 0) {
            adapter.addFragment(offerPartsFragment, getString(R.string.offers_text));
        }

        adapter.addFragment(infoFragment, getString(R.string.info));
        adapter.addFragment(reviewFragment, getString(R.string.reviews));


        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // The limit matches the number of pages, so the ViewPager keeps every tab fragment alive
        // while the user swipes between them.
        if (flag == 0) {
            viewPager.setOffscreenPageLimit(3);
        } else {
            viewPager.setOffscreenPageLimit(2);
        }
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // The info header shows at first because the first tab is either offers or info, and tab
        // selection hides it for positions 1 and 2.
        infoLayout.setVisibility(View.VISIBLE);
        // The view part button appears only in market mode, where supplierPartID gets set.
        if (fromMarket) {
            viewPartLayout.setVisibility(View.VISIBLE);

        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Positions depend on flag: with flag 0, position 0 is the offers tab; otherwise
                // position 0 is info and position 2 never occurs.
                switch (tab.getPosition()) {
                    case 0:
                        // Uses the results that getOffersData stored on HomeActivity to recompute
                        // the accept state when the offers tab is shown again.
                        OfferDetailsResults offerDetailsResults = ((HomeActivity) requireActivity()).getOfferDetailsResults();
                        if (flag == 0) {
                            // An empty offer list leaves both flags as they were.
                            if (partOfferModels.size() > 0) {
                                // The status is compared as a string. For example, status "4" with
                                // accepted 1 gives isAcceptedLayout true and hides the send
                                // button; accepted 0 or any other status gives isAcceptAllShown
                                // true.
                                if (offerDetailsResults.getStatus_id().equals("4")) {
                                    if (offerDetailsResults.getAccepted() == 0) {
                                        isAcceptAllShown = true;
                                        isAcceptedLayout = false;
                                    } else if (offerDetailsResults.getAccepted() == 1) {
                                        isAcceptAllShown = false;
                                        isAcceptedLayout = true;
                                        ((HomeActivity) requireActivity()).hideSendButton();
                                    }
                                } else {
                                    isAcceptAllShown = true;
                                    isAcceptedLayout = false;
                                }
                            }
                        }
                        infoLayout.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                    case 2:
                        // Leaving the offers tab hides whichever bottom layout the flags say is
                        // showing and clears that flag, so a return to tab 0 recomputes it from
                        // the stored results.
                        if (flag == 0) {
                            if (isAcceptAllShown) {
                                ((HomeActivity) requireActivity()).hideSendButton();
                                isAcceptAllShown = false;
                            } else if (isAcceptedLayout) {
                                ((HomeActivity) requireActivity()).hideAcceptedLayout();
                                isAcceptedLayout = false;
                            }
                        }

                        // The info header stays visible only on position 0.
                        infoLayout.setVisibility(View.GONE);

                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Swaps the header at the very top of the scroll: at scrollY 0 the large cover image shows
        // and the compact bar hides; any scroll offset reverses them.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                if (scrollView != null) {
                    if (scrollView.getScrollY() == 0) {
                        collabseImage.setVisibility(View.VISIBLE);
                        barLayout.setVisibility(View.GONE);

                    } else {
                        collabseImage.setVisibility(View.GONE);
                        barLayout.setVisibility(View.VISIBLE);

                    }
                }


            }
        });

        viewPartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens part details for the offered part, with offerDetails set to 1 for the
                // target screen.
                OfferDetailsFragmentDirections.FromOfferDetailsToPartsDetails action = OfferDetailsFragmentDirections.fromOfferDetailsToPartsDetails();
                action.setSuppPartId(supplierPartID);
                action.setOfferDetails(1);

                Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigate(action);

            }
        });

        homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        // init runs before any other call on the view model in this fragment; the language check
        // and every request below use it.
        homeViewModel.init();
        if (homeViewModel.getDataFromSharedPref("lang").equals("ar")) {
            lang = "ar";
            // Mirrors the pager horizontally for the right-to-left language.
            viewPager.setRotationY(180);
        }

        // Registers this fragment so that a reload request calls onReloadData.
        BaseFragment.getInstance().setReloadData(this);

        // The data load runs only after the pager, adapter and child fragments exist, because its
        // callback writes into all of them.
        getOffersData();


        // The large back button uses closeOfferDetails, while the compact bar's back button
        // navigates to the request's offers list.
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeOfferDetails();
            }
        });

        closeImageBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With flag 0 both bottom layouts are hidden before leaving; both branches carry
                // the request id and the same flag value back to the offers list.
                if (flag == 0) {
                    ((HomeActivity) requireActivity()).hideSendButton();
                    ((HomeActivity) requireActivity()).hideAcceptedLayout();
                    OfferDetailsFragmentDirections.FromOfferDetailsToRequestOffers action = OfferDetailsFragmentDirections.fromOfferDetailsToRequestOffers();
                    action.setRequestId(requestId);
                    action.setFlag(0);

                    Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigate(action);

                } else {
                    OfferDetailsFragmentDirections.FromOfferDetailsToRequestOffers action = OfferDetailsFragmentDirections.fromOfferDetailsToRequestOffers();
                    action.setRequestId(requestId);
                    action.setFlag(1);

                    Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigate(action);

                }

            }
        });

        chatBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FireBaseOperations fireBaseOperations = new FireBaseOperations(requireActivity());
                // Looks up the chat user for the supplier's uid, which getOffersData sets; the
                // observer is tied to the view's lifecycle.
                fireBaseOperations.openChatWitID(uID).observe(getViewLifecycleOwner(), new Observer<IChatUser>() {
                    @Override
                    public void onChanged(IChatUser iChatUser) {
                        // A null user opens nothing; otherwise a direct chat opens with that user
                        // as recipient.
                        if (iChatUser != null) {
                            Intent intent = new Intent(requireActivity(), MessageListActivity.class);
                            intent.putExtra("BUNDLE_RECIPIENT", iChatUser);
                            intent.putExtra("BUNDLE_CHANNEL_TYPE", "direct");
                            startActivity(intent);
                        }

                    }
                });

            }
        });

        favouriteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!supplierId.equals("")) {
                    // isFavourite and the icons only change once the server answers 200.
                    if (isFavourite) {
                        removeSupplierFromFavourite(supplierId);
                    } else {
                        addSupplierToFavourite(supplierId);
                    }
                }

            }
        });

        // Same add or remove toggle as the large header icon, for the compact bar icon.
        favouriteImageBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!supplierId.equals("")) {
                    if (isFavourite) {
                        removeSupplierFromFavourite(supplierId);
                    } else {
                        addSupplierToFavourite(supplierId);
                    }
                }
            }
        });

        // Opens the supplier's parts list by slug, with offerDetails set to 1 for the target
        // screen.
        partsListButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OfferDetailsFragmentDirections.FromOfferDetailsToPartsList action = OfferDetailsFragmentDirections.fromOfferDetailsToPartsList();
                action.setSlug(slug);
                action.setOfferDetails(1);

                Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigate(action);
            }
        });
    }

    /**
     * Market mode goes straight to the requests screen through its own action; otherwise it pops
     * back to whatever screen opened this one.
     */
    public void closeOfferDetails() {
        if (fromMarket) {
            Navigation.findNavController(view).navigate(OfferDetailsFragmentDirections.fromOffersToRequests());
        } else {
            Navigation.findNavController(view).navigateUp();
        }
    }

    /**
     * Shows the progress dialog, fetches the offer whose id HomeActivity holds, and fills the
     * screen from it. A null response or a status other than 200 leaves the screen as it was,
     * apart from hiding the dialog. The observer is tied to the view lifecycle, so a reload after
     * the view is gone delivers nothing.
     */
    private void getOffersData() {
        ((HomeActivity) requireActivity()).showProgressDialoge();
        int offerID = ((HomeActivity) requireActivity()).getOfferId();
        homeViewModel.getOffersList(offerID).observe(getViewLifecycleOwner(), new Observer<OfferDetailsResponse>() {
            @Override
            public void onChanged(OfferDetailsResponse offerDetailsResponse) {
                ((HomeActivity) requireActivity()).hideProgressDialoge();
                // Both branches below follow the same steps (supplier header, favourite icons,
                // chat uid, accept state, subscription gate); they differ in where the car details
                // come from and in the market value passed to the child fragments.
                if (offerDetailsResponse != null) {
                    if (offerDetailsResponse.getStatus().getCode() == 200) {
                        // Market branch: the offer describes a single part, so its part name,
                        // country and year fill the header and the model line is hidden.
                        if (fromMarket) {
                            offerPartsFragment.setIsMarket(1);
                            OfferDetailsResults offerDetailsResults = offerDetailsResponse.getOfferDetailsResults();
                            SupplierModel supplierModel = offerDetailsResponse.getOfferDetailsResults().getSupplierModel();
                            // The offers tab gets the same offer id this request used.
                            offerPartsFragment.setOfferId(offerID);
                            supplierPartID = offerDetailsResponse.getOfferDetailsResults().getSuppPartID();
                            supplierId = String.valueOf(supplierModel.getId());
                            companyName.setText(supplierModel.getCompany_name());
                            companyNameTitle.setText(supplierModel.getCompany_name());
                            carTypo.setVisibility(View.GONE);
                            carTypoIcon.setVisibility(View.GONE);
                            locationText.setText(offerDetailsResults.getCountry());
                            yearText.setText(offerDetailsResults.getMadeYear());
                            faceUrl = supplierModel.getFacebook();
                            twitterURl = supplierModel.getTwitter();
                            instaUrl = supplierModel.getInstagram();
                            ((HomeActivity) requireActivity()).getRequestDetailsModel();

                            ((HomeActivity) requireActivity()).setOfferDetailsResults(offerDetailsResponse.getOfferDetailsResults());
                            carType.setText(offerDetailsResponse.getOfferDetailsResults().getPartName());

                            // A non-empty part list switches the offers tab to flag 1.
                            if (offerDetailsResponse.getOfferDetailsResults().getPartOfferModels().size() > 0) {
                                offerPartsFragment.setFlag(1);
                                fromMarket = true;
                            }

                            Glide.with(requireActivity()).load(supplierModel.getLogo()).into(companyLogo);
                            Glide.with(requireActivity()).load(supplierModel.getPicture()).into(collabseImage);

                            // favorite is 1 for a favourite supplier; any other value shows the
                            // empty icon. Both header icons change together so they never
                            // disagree.
                            if (supplierModel.getFavorite() == 1) {
                                Glide.with(requireActivity())
                                        .load(R.drawable.ic_favourite_icon)
                                        .into(favouriteImage);

                                Glide.with(requireActivity())
                                        .load(R.drawable.ic_favourite_icon)
                                        .into(favouriteImageBar);
                                isFavourite = true;
                            } else {
                                Glide.with(requireActivity())
                                        .load(R.drawable.ic_favourite_un_selected)
                                        .into(favouriteImage);

                                Glide.with(requireActivity())
                                        .load(R.drawable.ic_favourite_un_selected)
                                        .into(favouriteImageBar);
                                isFavourite = false;
                            }

                            uID = supplierModel.getuId();

                            // Accept state is tracked only when the offers tab exists; the rules
                            // match the tab 0 handler.
                            if (flag == 0) {
                                partOfferModels = offerDetailsResponse.getOfferDetailsResults().getPartOfferModels();
                                if (partOfferModels.size() > 0) {
                                    if (offerDetailsResponse.getOfferDetailsResults().getStatus_id().equals("4")) {
                                        if (offerDetailsResponse.getOfferDetailsResults().getAccepted() == 0) {
                                            isAcceptAllShown = true;
                                            isAcceptedLayout = false;
                                        } else if (offerDetailsResponse.getOfferDetailsResults().getAccepted() == 1) {
                                            isAcceptAllShown = false;
                                            isAcceptedLayout = true;
                                            ((HomeActivity) requireActivity()).hideSendButton();

                                        }
                                    } else {
                                        isAcceptAllShown = true;
                                        isAcceptedLayout = false;
                                    }

                                    ((HomeActivity) requireActivity()).hideProgressDialoge();

                                } else {
                                    ((HomeActivity) requireActivity()).hideProgressDialoge();

                                }
                            } else {
                                ((HomeActivity) requireActivity()).hideProgressDialoge();

                            }


                            // Unsubscribed suppliers get the sorry layout in place of the tabs,
                            // and slug and the child fragment data stay unset.
                            if (supplierModel.getSubscribed()) {
                                viewPager.setVisibility(View.VISIBLE);
                                tabLayout.setVisibility(View.VISIBLE);
                                sadFaceLayout.setVisibility(View.GONE);
                                if (flag == 0) {
                                    // In market mode the offers tab gets 1 as its market value and
                                    // the clarification value from the response.
                                    offerPartsFragment.setData(offerDetailsResponse.getOfferDetailsResults().getStatus_id(), 1,
                                            offerDetailsResponse.getOfferDetailsResults().getIsClarification());
                                }

                                infoFragment.setData(lang, 1);
                                slug = offerDetailsResponse.getOfferDetailsResults().getSupplierModel().getSlug();
                                int rateNum = offerDetailsResponse.getOfferDetailsResults().getSupplierModel().getReviews_count();
                                // The average rating is cut to an int, so 4.7 becomes 4; the last
                                // argument is the market value, 1 here and 0 in the other branch.
                                reviewFragment.setData(slug, rateNum, supplierModel.getId(), supplierModel.getCompany_name(), 1,
                                        supplierModel.getLogo(), supplierModel.getReviews_avg().intValue(), lang, 1);
                            } else {
                                viewPager.setVisibility(View.GONE);
                                tabLayout.setVisibility(View.GONE);
                                sadFaceLayout.setVisibility(View.VISIBLE);

                            }
                        } else {
                            // Request branch: the car details come from the request model kept on
                            // HomeActivity, not from the offer.
                            OfferDetailsResults offerDetailsResults = offerDetailsResponse.getOfferDetailsResults();
                            ((HomeActivity) requireActivity()).setOfferDetailsResults(offerDetailsResults);
                            SupplierModel supplierModel = offerDetailsResponse.getOfferDetailsResults().getSupplierModel();
                            supplierId = String.valueOf(supplierModel.getId());
                            companyName.setText(supplierModel.getCompany_name());
                            companyNameTitle.setText(supplierModel.getCompany_name());

                            faceUrl = supplierModel.getFacebook();
                            twitterURl = supplierModel.getTwitter();
                            instaUrl = supplierModel.getInstagram();
                            RequestDetailsModel requestDetailsModel = ((HomeActivity) requireActivity()).getRequestDetailsModel();

                            ((HomeActivity) requireActivity()).setOfferDetailsResults(offerDetailsResponse.getOfferDetailsResults());
                            // Make, model, country and year all come from the request, so the
                            // header describes the buyer's car.
                            carType.setText(requestDetailsModel.getMake());
                            carTypo.setText(requestDetailsModel.getModel());
                            locationText.setText(requestDetailsModel.getCountry());
                            yearText.setText(requestDetailsModel.getYear());

                            Glide.with(requireActivity()).load(supplierModel.getLogo()).into(companyLogo);
                            Glide.with(requireActivity()).load(supplierModel.getPicture()).into(collabseImage);

                            if (supplierModel.getFavorite() == 1) {
                                Glide.with(requireActivity())
                                        .load(R.drawable.ic_favourite_icon)
                                        .into(favouriteImage);

                                Glide.with(requireActivity())
                                        .load(R.drawable.ic_favourite_icon)
                                        .into(favouriteImageBar);
                                isFavourite = true;
                            } else {
                                Glide.with(requireActivity())
                                        .load(R.drawable.ic_favourite_un_selected)
                                        .into(favouriteImage);

                                Glide.with(requireActivity())
                                        .load(R.drawable.ic_favourite_un_selected)
                                        .into(favouriteImageBar);
                                isFavourite = false;
                            }

                            uID = supplierModel.getuId();

                            if (flag == 0) {
                                partOfferModels = offerDetailsResults.getPartOfferModels();
                                if (partOfferModels.size() > 0) {
                                    if (offerDetailsResults.getStatus_id().equals("4")) {
                                        if (offerDetailsResults.getAccepted() == 0) {
                                            isAcceptAllShown = true;
                                            isAcceptedLayout = false;
                                        } else if (offerDetailsResults.getAccepted() == 1) {
                                            isAcceptAllShown = false;
                                            isAcceptedLayout = true;
                                            ((HomeActivity) requireActivity()).hideSendButton();

                                        }
                                    } else {
                                        isAcceptAllShown = true;
                                        isAcceptedLayout = false;
                                    }

                                    ((HomeActivity) requireActivity()).hideProgressDialoge();

                                } else {
                                    ((HomeActivity) requireActivity()).hideProgressDialoge();

                                }
                            } else {
                                ((HomeActivity) requireActivity()).hideProgressDialoge();

                            }


                            if (supplierModel.getSubscribed()) {
                                viewPager.setVisibility(View.VISIBLE);
                                tabLayout.setVisibility(View.VISIBLE);
                                sadFaceLayout.setVisibility(View.GONE);
                                if (flag == 0) {
                                    // Outside market mode the offers tab gets 0 for both the
                                    // market value and the clarification value.
                                    offerPartsFragment.setData(offerDetailsResults.getStatus_id(), 0, 0);
                                }

                                infoFragment.setData(lang, 0);
                                slug = offerDetailsResponse.getOfferDetailsResults().getSupplierModel().getSlug();
                                int rateNum = offerDetailsResponse.getOfferDetailsResults().getSupplierModel().getReviews_count();
                                reviewFragment.setData(slug, rateNum, supplierModel.getId(), supplierModel.getCompany_name(), 1,
                                        supplierModel.getLogo(), supplierModel.getReviews_avg().intValue(), lang, 0);
                            } else {
                                viewPager.setVisibility(View.GONE);
                                tabLayout.setVisibility(View.GONE);
                                sadFaceLayout.setVisibility(View.VISIBLE);

                            }
                        }

                    }
                }
            }
        });
    }

    /**
     * Sends a clarification comment, with an optional image, for the given id. On a 200 reply the
     * returned message list goes to HomeActivity.updateMessages; a null or failed reply only hides
     * the progress dialog. This observer is tied to the fragment rather than its view, so it can
     * still fire while the view is being rebuilt.
     */
    public void writeClarifiacationComment(int id, String text,
                                           File image, int isMarket) {
        ((HomeActivity) requireActivity()).showProgressDialoge();
        homeViewModel.writeCommentClarification(id, text, image, isMarket).observe(OfferDetailsFragment.this, new Observer<ClarifyResponse>() {
            @Override
            public void onChanged(ClarifyResponse clarifyResponse) {
                ((HomeActivity) requireActivity()).hideProgressDialoge();
                if (clarifyResponse != null) {
                    if (clarifyResponse.getStatus().getCode() == 200) {
                        ((HomeActivity) requireActivity()).updateMessages(clarifyResponse.getClarifyResults().getMessageModels());
                        ((HomeActivity) requireActivity()).hideProgressDialoge();
                    }
                }
            }
        });
    }

    /**
     * Runs each time the fragment becomes visible: the accepted layout is hidden first, and when
     * HomeActivity's flag is 1 the pager scrolls to index 2, the reviews tab when flag is 0.
     */
    @Override
    public void onStart() {
        super.onStart();
        ((HomeActivity) requireActivity()).hideAcceptedLayout();
        if (((HomeActivity) requireActivity()).getFlag() == 1) {
            viewPager.setCurrentItem(2, true);
        }
    }

    /**
     * These accept-state accessors let callers read or override the flags that the tab handler
     * uses to decide what to hide.
     */
    public boolean isAcceptAllShown() {
        return isAcceptAllShown;
    }

    public void setAcceptAllShown(boolean acceptAllShown) {
        isAcceptAllShown = acceptAllShown;
    }

    public boolean isAcceptedLayout() {
        return isAcceptedLayout;
    }

    public void setAcceptedLayout(boolean acceptedLayout) {
        isAcceptedLayout = acceptedLayout;
    }

    /**
     * The request id is sent back to the offers list by the compact bar's back button.
     */
    public int getRequestId() {
        return requestId;
    }

    public void setRequestId(int requestId) {
        this.requestId = requestId;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getRequestName() {
        return requestName;
    }

    public void setRequestName(String requestName) {
        this.requestName = requestName;
    }

    /**
     * Adds the supplier to favourites on the server. Only a 200 reply sets isFavourite and fills
     * both icons; any other reply changes nothing. The observer uses the fragment as owner.
     */
    public void addSupplierToFavourite(String supplierId) {
        ((HomeActivity) requireActivity()).showProgressDialoge();
        homeViewModel.getFavouriteBuyer(supplierId).observe(this, new Observer<AddFavouriteResponse>() {
            @Override
            public void onChanged(AddFavouriteResponse addFavouriteResponse) {
                ((HomeActivity) requireActivity()).hideProgressDialoge();
                if (addFavouriteResponse != null) {
                    if (addFavouriteResponse.getStatus().getCode() == 200) {
                        isFavourite = true;

                        Glide.with(requireActivity())
                                .load(R.drawable.ic_favourite_icon)
                                .into(favouriteImage);

                        Glide.with(requireActivity())
                                .load(R.drawable.ic_favourite_icon)
                                .into(favouriteImageBar);

                        ((HomeActivity) requireActivity()).hideProgressDialoge();

                    } else {
                        ((HomeActivity) requireActivity()).hideProgressDialoge();

                    }
                }
            }
        });
    }

    /**
     * Removes the supplier from favourites. Only a 200 reply clears isFavourite and empties both
     * icons, and the progress dialog is hidden in every case.
     */
    public void removeSupplierFromFavourite(String supplierId) {
        ((HomeActivity) requireActivity()).showProgressDialoge();
        homeViewModel.getUnfavouriteBuyer(supplierId).observe(this, new Observer<RemoveFavouriteResponse>() {
            @Override
            public void onChanged(RemoveFavouriteResponse removeFavouriteResponse) {
                ((HomeActivity) requireActivity()).hideProgressDialoge();
                if (removeFavouriteResponse != null) {
                    if (removeFavouriteResponse.getStatus().getCode() == 200) {
                        isFavourite = false;
                        ((HomeActivity) requireActivity()).hideProgressDialoge();

                        Glide.with(requireActivity())
                                .load(R.drawable.ic_favourite_un_selected)
                                .into(favouriteImage);

                        Glide.with(requireActivity())
                                .load(R.drawable.ic_favourite_un_selected)
                                .into(favouriteImageBar);

                    } else {
                        ((HomeActivity) requireActivity()).hideProgressDialoge();

                    }
                }
            }
        });
    }

    /**
     * Called through the ReloadData registration; reloads the offer and rebuilds the header and
     * tab data from the new response.
     */
    @Override
    public void onReloadData() {

        getOffersData();
    }
}
