/*
 * Shows one supplier's profile to a buyer and lets them favourite it, chat with it, open its parts
 * list or send it the request being built. onCreate reads the navigation arguments and the
 * HomeActivity state, then creates the view models. onViewCreated finds the views, builds an
 * info/reviews pager and wires the buttons, then calls LoadData. LoadData fetches the supplier by
 * slug and either fills the header and both tabs or shows a greyed-out "not subscribed" state.
 * HomeActivity holds the shared state: slug, request id, the request being built, the parts list,
 * the supplier model, the progress dialog and the bottom navigation.
 */
package com.dravedor.EziParts.view.buyer.home.supplier;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.dravedor.EziParts.BaseFragment;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.firebase.FireBaseOperations;
import com.dravedor.EziParts.model.home.addRequest.AddRequestResult;
import com.dravedor.EziParts.model.home.myRequests.offerDetails.SupplierModel;
import com.dravedor.EziParts.model.home.sendReequest.RequsetResult;
import com.dravedor.EziParts.model.home.suppliersList.AddFavourite.AddFavouriteResponse;
import com.dravedor.EziParts.model.home.suppliersList.RemoveFavourite.RemoveFavouriteResponse;
import com.dravedor.EziParts.model.home.suppliersList.SupplierDetails.SupplierDetailsResponse;
import com.dravedor.EziParts.model.signup.UserModel;
import com.dravedor.EziParts.view.buyer.home.HomeActivity;
import com.dravedor.EziParts.view.buyer.home.lists.TabAdapter;
import com.dravedor.EziParts.view.buyer.home.myRequests.offerDetails.OfferDetailsFragmentDirections;
import com.dravedor.EziParts.view.buyer.home.myRequests.offerDetails.reviews.ReviewFragment;
import com.dravedor.EziParts.view.buyer.home.partsList.SupplierProfilePartsList;
import com.dravedor.EziParts.view.login.LoginActivity;
import com.dravedor.EziParts.view.supplierHome.supplierRequests.FullScreenPhotos;
import com.dravedor.EziParts.viewModel.HomeViewModel;
import com.dravedor.EziParts.viewModel.SupplierViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import org.chat21.android.core.ChatManager;
import org.chat21.android.core.users.models.IChatUser;
import org.chat21.android.ui.messages.activities.MessageListActivity;

/**
 * Acts as the bottom sheet's callback through onItemClicked and onCloseClicked, and as the reload
 * target through onReloadData, which repeats the details fetch.
 */
public class SupplierDetailsFragment extends BaseFragment implements SendRequestBottomSheet.SelectItemSheet , BaseFragment.ReloadData {


    private ViewPager viewPager;
    private TabLayout tabLayout;
    private View view;
    private TabAdapter adapter;

    private ReviewFragment reviewFragment;
    private SupplierInfoFragment supplierInfoFragment;
    /**
     * Identifies the supplier for the details request and the parts list; copied from HomeActivity
     * in onCreate, not taken from the navigation arguments.
     */
    private String slug;
    private int supplierId;
    /**
     * Changed only through setFlag and defaults to 0; chooses the flag value passed when the bar's
     * back button returns to request offers, and whether opening the parts list hides the send
     * button.
     */
    private int flag;
    private String uID;
    /**
     * Navigation argument; 1 means the screen was reached while composing a request, so the send
     * button shows, back goes to the third step and both tabs get adjusted margins.
     */
    private int flag_search ;

    private int requestId;
    private SupplierViewModel supplierViewModel;
    private CircleImageView companyLogo;
    private ImageView closeImage, favouriteImage, favouriteIV, closeImageBar, collabseImage,
            closeSubmitIV, checkFirstIV, checksecondIV;
    private TextView companyName, companyNameTitle, allSupplierTV, thisSupplierTV;
    private ConstraintLayout barLayout, chooseDialog;
    private NestedScrollView scrollView;
    private Button chatBtn,  confirmSelection, partsList, sendRequestBtn;
    private Animation slide_up, slide_down;
    private AddRequestResult addRequestResult;
    private boolean isAcceptAllShown =false;
    private boolean isAcceptedLayout = false;
    /**
     * favourite is "1" while the supplier is a favourite and is switched only after a 200 reply;
     * isGuest equal to "1" hides both favourite icons.
     */
    private String favourite, isGuest;
    private HomeViewModel homeViewModel;
    private SendRequestBottomSheet sendRequestBottomSheet;
    /**
     * Set to true or false by the two option texts and read by the confirm button to choose
     * between sending to all suppliers and sending to this one.
     */
    private boolean isAllSupplierSelected = false;
    private LinearLayout sadFaceLayout;

    /**
     * Stays "en" unless the shared preference "lang" is "ar"; handed to both tab fragments with
     * their data.
     */
    private String lang = "en";
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String guestID = "";

    public SupplierDetailsFragment() {
        // Required empty public constructor
    }

    /**
     * Puts the two strings into the arguments under the param keys; onCreate reads its values
     * through SupplierDetailsFragmentArgs instead.
     */
    public static SupplierDetailsFragment newInstance(String param1, String param2) {
        SupplierDetailsFragment fragment = new SupplierDetailsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    // Shows the image greyed out and half transparent.
    public static void setLocked(ImageView v){
        // A saturation of 0 turns each pixel into its grey level; the alpha of 128 is about half
        // of the 255 maximum.
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);

        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
        v.setColorFilter(filter);
        v.setImageAlpha(128);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Everything read here comes before any view exists, so onViewCreated can rely on
        // flag_search and favourite being set.
        slug = ((HomeActivity) requireActivity()).getSlug();
        flag_search =   SupplierDetailsFragmentArgs.fromBundle(getArguments()).getFlag();
        supplierId =   SupplierDetailsFragmentArgs.fromBundle(getArguments()).getId();
        requestId = ((HomeActivity) requireActivity()).getRequestId();
        favourite = SupplierDetailsFragmentArgs.fromBundle(getArguments()).getFavourite();

        ((HomeActivity) requireActivity()).showProgressDialoge();
        sendRequestBottomSheet = new SendRequestBottomSheet(this);
        // Both view models are scoped to this fragment and initialised on every onCreate before
        // any request is made.
        homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        homeViewModel.init();
        supplierViewModel = new ViewModelProvider(this).get(SupplierViewModel.class);
        supplierViewModel.init();
        // Read once here and used only to hide the favourite icons; the chat button asks
        // HomeActivity for the guest state when it is clicked.
        isGuest = supplierViewModel.getDataFromShared("isGuest");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_supplier_details, container, false);
        ButterKnife.bind(this , view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewPager = (ViewPager) view.findViewById(R.id.view_pager2);
       tabLayout = (TabLayout) view.findViewById(R.id.tabLayout);
        scrollView = (NestedScrollView) view.findViewById(R.id.scroll_view);
        closeImage = (ImageView) view.findViewById(R.id.back_button);
        favouriteImage = (ImageView) view.findViewById(R.id.favourite_image);
        barLayout = (ConstraintLayout) view.findViewById(R.id.bar_layout);
        collabseImage = (ImageView) view.findViewById(R.id.collabse_bg);
        favouriteIV = (ImageView) view.findViewById(R.id.favourite_image_bar);
        closeImageBar = (ImageView) view.findViewById(R.id.back_button_bar);
        companyName = (TextView) view.findViewById(R.id.company_name);
        companyNameTitle = (TextView) view.findViewById(R.id.company_name_title);
        companyLogo = (CircleImageView) view.findViewById(R.id.company_logo);
        chatBtn = (Button) view.findViewById(R.id.chat_btn);
        chooseDialog = (ConstraintLayout) view.findViewById(R.id.choose_dialog);
        closeSubmitIV = (ImageView) view.findViewById(R.id.close_submit);
        allSupplierTV = (TextView) view.findViewById(R.id.all_suppliers_text);
        thisSupplierTV = (TextView) view.findViewById(R.id.this_supplier);
        checkFirstIV = (ImageView) view.findViewById(R.id.checkFirstIconIV);
        checksecondIV = (ImageView) view.findViewById(R.id.checkSecondIconIV);
        sendRequestBtn = (Button) view.findViewById(R.id.sendRequestBtn);
        sadFaceLayout = (LinearLayout) view.findViewById(R.id.sorry_layout);
        partsList = (Button) view.findViewById(R.id.parts_button) ;
        // Looks up the same id as sendRequestBtn, so this field and sendRequestBtn both refer to
        // the one send button.
        confirmSelection = ( Button) view.findViewById(R.id.sendRequestBtn);

        slide_up = AnimationUtils.loadAnimation(requireActivity(), R.anim.slide_up);
        slide_down = AnimationUtils.loadAnimation(requireActivity(), R.anim.slide_down);

        Log.i("INFOFRAGMENT","details created");
        // Tab order is info at index 0 and reviews at index 1; onStart relies on this when it
        // switches to the reviews tab.
        supplierInfoFragment = new SupplierInfoFragment( );
        reviewFragment = new ReviewFragment();
        adapter = new TabAdapter(getChildFragmentManager());
        adapter.addFragment(supplierInfoFragment, requireActivity().getResources().getString(R.string.info));
        adapter.addFragment(reviewFragment, requireActivity().getResources().getString(R.string.review));
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // A limit of 2 keeps both pages' fragments alive, so the setData calls in LoadData reach
        // both of them whichever tab is visible.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // Registers this fragment with the shared BaseFragment instance, so a reload request from
        // there runs LoadData again.
        BaseFragment.getInstance().setReloadData(this);

        if(supplierViewModel.getDataFromShared("lang").equals("ar"))
        {
            lang = "ar";
            // Mirrors the pager horizontally for Arabic.
            viewPager.setRotationY(180);
        }

        if (isGuest.equals("1")) {
            favouriteIV.setVisibility(View.GONE);
            favouriteImage.setVisibility(View.GONE);

        }



        // Within the request flow the activity's send button is shown with the "send to supplier"
        // label; otherwise it is hidden.
        if (flag_search == 1) {
            ((HomeActivity) requireActivity()).showSendButton(requireActivity().getResources().getString(R.string.send_to_supplier));
        }

        else {
            ((HomeActivity) requireActivity()).hideSendButton();

        }

        // Cached when the view is created; both send methods read its id.
        addRequestResult = ((HomeActivity) requireActivity()).getAddRequestResult();

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // One confirm handler serves both choices; isAllSupplierSelected starts false, so if no
        // option was tapped the request goes to this supplier only.
        confirmSelection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isAllSupplierSelected){

                    sendRequestToAll();

                }
                else
                {
                    sendRequestToSupplier();
                }
            }
        });
        ((HomeActivity) requireActivity()).showProgressDialoge();



        // Runs after the progress dialog is shown because the observer hides it.
        LoadData();


       // Before leaving, resets the activity flag to 0, hides the send button and restores the
       // bottom navigation. The destination depends on where the screen was opened from: the third
       // step of the request flow, or the suppliers list with the same slug.
       closeImage.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {

               ((HomeActivity) requireActivity()).setFlag(0);
               ((HomeActivity) requireActivity()).hideSendButton();
               ((HomeActivity) requireActivity()).showNavigationBottom();

               if (flag_search == 1) {
                   Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigate(R.id.from_supplier_details_to_third_step);

               }

               else {
                   SupplierDetailsFragmentDirections.FromSupplierDetailsToSuppliers action = SupplierDetailsFragmentDirections.fromSupplierDetailsToSuppliers();
                   action.setSlug(slug);
                   Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigate(action);
               }
           }
       });

       // Both branches open request offers for requestId with a flag equal to this fragment's
       // flag. Only the flag 0 path first hides the send button and the accepted layout.
       closeImageBar.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               if(flag ==0)
               {

                   ((HomeActivity) requireActivity()).hideSendButton();
                   ((HomeActivity) requireActivity()).hideAcceptedLayout();

                   OfferDetailsFragmentDirections.FromOfferDetailsToRequestOffers action = OfferDetailsFragmentDirections.fromOfferDetailsToRequestOffers();
                   action.setRequestId(requestId);
                   action.setFlag(0);
                   Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigate(action);

               }
               else
               {
                   OfferDetailsFragmentDirections.FromOfferDetailsToRequestOffers action = OfferDetailsFragmentDirections.fromOfferDetailsToRequestOffers();
                   action.setRequestId(requestId);
                   action.setFlag(1);
                   Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigate(action);
               }
           }
       });


        // Guests get the login dialog. Otherwise, if a ChatManager instance exists the chat opens
        // at once; if not, fireBaseOperation signs in first and then opens it.
        chatBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!((HomeActivity) requireActivity()).getIsGuest().equals("1")) {

                    if (ChatManager.getInstance() != null) {

                        openChatWithUID();
                    } else {
                        fireBaseOperation();
                    }
                }
                else {
                    showLoginDialoge();
                }
            }
        });


        // The initial icon comes from the navigation argument; the click handlers below switch it
        // after each successful server reply.
        if (favourite.equals("1")){
            Glide.with(requireActivity()).load(R.drawable.ic_favourite_icon).into(favouriteImage);
            Glide.with(requireActivity()).load(R.drawable.ic_favourite_icon).into(favouriteIV);

        }
        else {
            Glide.with(requireActivity()).load(R.drawable.dislike).into(favouriteImage);
            Glide.with(requireActivity()).load(R.drawable.dislike).into(favouriteIV);

        }

        // The header icon forwards its click to the bar icon, so a single handler toggles the
        // favourite for both.
        favouriteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(v == favouriteImage) {
                    favouriteIV.performClick();
                }
            }
        });

        favouriteIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Remove path: the icons change and favourite becomes "0" only on a 200 reply. The
                // progress dialog is hidden in every case, including a null reply.
                if (favourite.equals("1")){
                    ((HomeActivity) requireActivity()).showProgressDialoge();

                    homeViewModel.getUnfavouriteBuyer(String.valueOf(supplierId)).observe(getViewLifecycleOwner(), new Observer<RemoveFavouriteResponse>() {
                        @Override
                        public void onChanged(RemoveFavouriteResponse removeFavouriteResponse) {
                            if (removeFavouriteResponse!= null)
                            {
                                if (removeFavouriteResponse.getStatus().getCode() == 200)
                                {
                                    Glide.with(requireActivity()).load(R.drawable.dislike).into(favouriteImage);
                                    Glide.with(requireActivity()).load(R.drawable.dislike).into(favouriteIV);
                                    favourite = "0";
                                    ((HomeActivity) requireActivity()).hideProgressDialoge();



                                }
                            }

                            ((HomeActivity) requireActivity()).hideProgressDialoge();

                        }
                    });
                }
                else {

                    ((HomeActivity) requireActivity()).showProgressDialoge();

                        // Add path: hides the progress first, then on a 200 reply shows the filled
                        // icon and sets favourite to "1"; any other reply leaves the state
                        // unchanged.
                        homeViewModel.getFavouriteBuyer(String.valueOf(supplierId)).observe(getViewLifecycleOwner(), new Observer<AddFavouriteResponse>() {
                            @Override
                            public void onChanged(AddFavouriteResponse addFavouriteResponse) {

                                ((HomeActivity) requireActivity()).hideProgressDialoge();

                                if (addFavouriteResponse != null) {
                                    if (addFavouriteResponse.getStatus().getCode() == 200) {
                                        Glide.with(requireActivity()).load(R.drawable.ic_favourite_icon).into(favouriteImage);
                                        Glide.with(requireActivity()).load(R.drawable.ic_favourite_icon).into(favouriteIV);
                                        favourite = "1";

                                    }
                                }
                            }
                        });
                    }

            }
        });

        closeSubmitIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // This option and the next act as a pair: each shows its own check icon, hides the other's
        // and sets isAllSupplierSelected.
        allSupplierTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkFirstIV.setVisibility(View.VISIBLE);
                checksecondIV.setVisibility(View.GONE);
                isAllSupplierSelected = true;
            }
        });


        thisSupplierTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkFirstIV.setVisibility(View.GONE);
                checksecondIV.setVisibility(View.VISIBLE);
                isAllSupplierSelected = false;
            }
        });

        partsList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SupplierProfilePartsList partsList = new SupplierProfilePartsList();

                Bundle bundle = new Bundle();
                bundle.putString("slug", slug);
                 partsList.setArguments(bundle);

                // Adds the parts list on top of the navigation host instead of replacing it, and
                // puts the transaction on the back stack. Pressing back therefore pops it and
                // shows this fragment again. The transaction builds the fragment from its class
                // and the bundle holding the slug.
                requireActivity().getSupportFragmentManager().beginTransaction()

                        .add(R.id.nav_host_fragment, SupplierProfilePartsList.class, bundle, "SupplierProfilePartsList")
                        .setReorderingAllowed(true)
                        .addToBackStack("SupplierProfilePartsList") // name can be null
                        .commit();

                // With flag 0 the send button is hidden while the parts list covers this screen.
                if (flag ==0)
                    ((HomeActivity) requireActivity()).hideSendButton();

            }
        });


    }



    public String getSlug() {
        return slug;
    }


    /**
     * Lets the host change which request the bar's back button returns to.
     */
    public void setRequestId(int requestId) {
        this.requestId = requestId;
    }

    public int getFlag() {
        return flag;
    }

    /**
     * Sets the flag read by the bar's back button and by the parts-list button.
     */
    public void setFlag(int flag) {
        this.flag = flag;
    }

    /**
     * Sends only when checkGuestIDFoundOrNot returns an empty string; otherwise the activity's
     * login dialog is shown. It hides the bottom navigation and send button, then posts the cached
     * request id with supplierId. On a 200 reply it shows the success dialog and gives
     * HomeActivity a new empty request and parts list, so the next request starts fresh. The
     * progress dialog is hidden for every reply, including null.
     */
    public void sendRequestToSupplier ()
    {
        guestID =( (HomeActivity) requireActivity()).checkGuestIDFoundOrNot();
        if (guestID.equals(""))
        {
            ((HomeActivity) requireActivity()).hideNavigationBottom();
            ((HomeActivity) requireActivity()).hideSendButton();
            ( (HomeActivity) requireActivity()).showProgressDialoge();
            homeViewModel.sendRequestToSupplier(String.valueOf(addRequestResult.getId()), supplierId).observe(this, new Observer<RequsetResult>() {
                @Override
                public void onChanged(RequsetResult requsetResult) {
                    if (requsetResult!= null) {
                        if (requsetResult.getStatus().getCode() == 200) {
                            ( (HomeActivity) requireActivity()).showSendRequstDialoge();
                            ((HomeActivity) requireActivity()).setAddRequestResult(new AddRequestResult());


                            ((HomeActivity) requireActivity()).setPartModels(new ArrayList<>());


                        }
                    }

                    ( (HomeActivity) requireActivity()).hideProgressDialoge();
                }
            });
        }
        else {
            ((HomeActivity) requireActivity()).showLoginDialoge();
        }
    }



    @Override
    public void onStart() {
        super.onStart();
        ((HomeActivity) requireActivity()).hideNavigationBottom();
        if (((HomeActivity) requireActivity()).getFlag() == 1) {
            viewPager.setCurrentItem(1, true);
        }
    }

    /**
     * Fetches the supplier details for slug and fills the screen. It is called from onViewCreated
     * and again from onReloadData.
     */
    public void LoadData()
    {
        homeViewModel.getSupplierDetails(slug).observe(getViewLifecycleOwner(), new Observer<SupplierDetailsResponse>() {
            @Override
            public void onChanged(SupplierDetailsResponse supplierDetailsResponse) {
                ((HomeActivity) requireActivity()).hideProgressDialoge();
                if (supplierDetailsResponse != null) {
                    if (supplierDetailsResponse.getStatus().getCode() == 200) {

                        // Stored in HomeActivity so other screens can use the loaded supplier.
                        SupplierModel model = supplierDetailsResponse.getSupplierModel();
                        ((HomeActivity) requireActivity()).setSupplierModel(model);

                        ((HomeActivity) requireActivity()).hideProgressDialoge();
                        if ( supplierDetailsResponse.getStatus().getCode() == 200) {

                            ((HomeActivity) requireActivity()).setSupplierModel(model);

                            // Subscribed suppliers get the name, cover image, logo, chat and both
                            // tabs. Unsubscribed ones get the sorry layout instead.
                            if (model.getSubscribed()) {
                                sadFaceLayout.setVisibility(View.GONE);
                                companyName.setText(model.getCompany_name());
                                companyNameTitle.setText(model.getCompany_name());
                                Glide.with(getContext()).load(supplierDetailsResponse.getSupplierModel().getPicture()).placeholder(R.drawable.offer_details_bg).into(collabseImage);
                                Glide.with(getContext()).load(model.getLogo()).placeholder(R.drawable.ic_company_profile_icon).into(companyLogo);

                                // The logo and cover image open full screen only when the model
                                // has a URL for them; a null value makes the tap do nothing.
                                companyLogo.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        if (model.getLogo() != null) {
                                            Intent intent = new Intent(requireActivity(), FullScreenPhotos.class);
                                            intent.putExtra("image", model.getLogo());

                                            startActivity(intent);
                                        }

                                    }
                                });
                                collabseImage.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (model.getPicture() != null) {
                                            Intent intent = new Intent(requireActivity(), FullScreenPhotos.class);
                                            intent.putExtra("image", model.getPicture());

                                            startActivity(intent);
                                        }
                                    }
                                });

                                // Kept for openChatWithUID, which looks up the chat user by this
                                // id.
                                uID = model.getuId();

                                // Any nonzero value from getLogo_approved hides the chat button.
                                if (model.getLogo_approved() != 0) {
                                    chatBtn.setVisibility(View.GONE);
                                }


                                supplierInfoFragment.setData(model, lang);

                                if (flag_search==1) {
                                    supplierInfoFragment.changeLayoutMargin();
                                    reviewFragment.changeLayoutMargin();
                                }

                                // The local slug comes from the reply and shadows the field; the
                                // field keeps the value taken from the activity.
                                String slug =supplierDetailsResponse.getSupplierModel().getSlug();


                                // The review average is cut to an int, so 4.7 is passed as 4 and
                                // 3.2 as 3.
                                reviewFragment.setData(slug,model.getReviews_count(), model.getId(), model.getCompany_name(),flag_search, model.getLogo(), Integer.valueOf(model.getReviews_avg().intValue()), lang, 0);
                            } else {
                                // In the unsubscribed state the pager, tabs, chat and parts
                                // buttons are hidden, the sorry layout is shown and the logo is
                                // greyed out with setLocked.
                                viewPager.setVisibility(View.GONE);
                                tabLayout.setVisibility(View.GONE);
                                chatBtn.setVisibility(View.GONE);
                                partsList.setVisibility(View.GONE);
                                sadFaceLayout.setVisibility(View.VISIBLE);
                                setLocked(companyLogo);


                            }



                        }
                    }
                }



            }
        });


    }

    /**
     * Uses the same guest check as sendRequestToSupplier, re-initialises the view model and sends
     * the cached request id to all suppliers. If no cached request exists, it only hides the
     * progress dialog. On a 200 reply it shows the success dialog and resets the activity's
     * request and parts list.
     */
    public void sendRequestToAll (){
        guestID = ((HomeActivity)requireActivity()).checkGuestIDFoundOrNot();
        if (guestID.equals(""))
        {

           ( (HomeActivity)requireActivity()).showProgressDialoge();
            homeViewModel.init();
            if (addRequestResult!= null) {
                homeViewModel.sendRequestToSuppliers(String.valueOf(addRequestResult.getId())).observe(this, new Observer<RequsetResult>() {
                    @Override
                    public void onChanged(RequsetResult requsetResult) {

                        ((HomeActivity)requireActivity()).hideProgressDialoge();
                        if (requsetResult!= null)
                        {
                            if (requsetResult.getStatus().getCode() == 200)
                            {
                                ((HomeActivity)requireActivity()).showSendRequstDialoge();
                                ((HomeActivity)requireActivity()).setAddRequestResult(new AddRequestResult());
                                ((HomeActivity)requireActivity()).setPartModels(new ArrayList<>());
                                ((HomeActivity)requireActivity()).hideProgressDialoge();

                            }
                            else
                            {
                                ((HomeActivity)requireActivity()).hideProgressDialoge();

                            }
                        }
                    }
                });

            }
            else {
                ((HomeActivity)requireActivity()).hideProgressDialoge();
            }
        }

        else
        {
            ((HomeActivity)requireActivity()).showLoginDialoge();
        }
    }

    public void openDialog()
    {
        // The user's choice comes back through onItemClicked, and closing the sheet through
        // onCloseClicked.
        sendRequestBottomSheet.show(getChildFragmentManager(), "");
    }


    @Override
    public void onItemClicked(Boolean isSelected) {
        if (isSelected)
        {
           sendRequestToAll();
        }
        else
        {
            sendRequestToSupplier();
        }
    }

    @Override
    public void onCloseClicked() {

        ((HomeActivity) requireActivity()).showSendButton(requireActivity().getResources().getString(R.string.send_to_supplier));

    }

    /**
     * Signs in to chat with an empty UserModel and opens the chat only when the result is true; a
     * false result leaves the screen unchanged.
     */
    private void fireBaseOperation(){
        FireBaseOperations fireBaseOperations = new FireBaseOperations(requireActivity());
        fireBaseOperations.signInWithToken( new UserModel(), null , false).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if(aBoolean){
                    openChatWithUID();
                }
            }
        });

    }

    /**
     * Looks up the chat user for uID. A null user does nothing. A missing contacts synchronizer is
     * treated as unauthorised and passed to HomeActivity. Otherwise MessageListActivity opens a
     * direct conversation with that user.
     */
    private void openChatWithUID()
    {
        FireBaseOperations fireBaseOperations = new FireBaseOperations(requireActivity());
        fireBaseOperations.openChatWitID(uID).observe(this, new Observer<IChatUser>() {
            @Override
            public void onChanged(IChatUser iChatUser) {
                if(iChatUser != null)
                {
                    if (ChatManager.getInstance().getContactsSynchronizer()!=null) {
                        Intent intent = new Intent(requireActivity(), MessageListActivity.class);
                        intent.putExtra("BUNDLE_RECIPIENT", iChatUser);
                        intent.putExtra("BUNDLE_CHANNEL_TYPE", "direct");
                        startActivity(intent);
                    }
                    else
                    {
                        ((HomeActivity)requireActivity()).handleUnauthorizedEvent();

                    }
                }
            }

        });
    }

    /**
     * The dialog cannot be cancelled by touching outside it, so it closes only through its two
     * buttons. The transparent window background leaves only the layout's own drawing visible.
     */
    public void showLoginDialoge() {

        Dialog dialog = new Dialog(requireActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false); // to cancel outside touch of dialogue

        dialog.setContentView(R.layout.message_need_logged_layout);


        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Button btn = (Button) dialog.findViewById(R.id.done_button);
        ImageView close = (ImageView) dialog.findViewById(R.id.close_btn_reject);

        btn.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View view) {

                // Finishing the host activity after starting login means back does not return to
                // this screen as a guest.
                startActivity(new Intent(requireActivity(), LoginActivity.class));

                requireActivity().finish();


            }

        });

        close.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View view) {

                dialog.dismiss();


            }

        });
        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();



    }

    @Override
    public void onReloadData() {
        LoadData();
    }
}
