/*
 * Shows one supplier's profile page: it reads the supplier's slug, id, favourite state and search
 * flag from the fragment arguments, fetches the supplier details through SupplierViewModel, and
 * fills a header plus an info tab and a review tab held in a ViewPager. The heart icons toggle the
 * favourite state through HomeViewModel, and the chat button opens a direct chat through
 * FireBaseOperations, signing in first when ChatManager has no instance. Every lifecycle and
 * callback path casts the host to HomeActivitySupplier to show or hide its loading panel, so the
 * fragment can only run inside that activity. The view models are created in onCreate and are used
 * once the view exists, because LoadData observes with the view lifecycle owner.
 */
package com.dravedor.EziParts.view.supplierHome.supplierPartsList;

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
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.dravedor.EziParts.BaseFragment;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.firebase.FireBaseOperations;
import com.dravedor.EziParts.model.home.addRequest.AddRequestResult;
import com.dravedor.EziParts.model.home.myRequests.offerDetails.SupplierModel;
import com.dravedor.EziParts.model.home.suppliersList.AddFavourite.AddFavouriteResponse;
import com.dravedor.EziParts.model.home.suppliersList.RemoveFavourite.RemoveFavouriteResponse;
import com.dravedor.EziParts.model.home.suppliersList.SupplierDetails.SupplierDetailsResponse;
import com.dravedor.EziParts.model.signup.UserModel;
import com.dravedor.EziParts.view.buyer.home.lists.TabAdapter;
import com.dravedor.EziParts.view.login.LoginActivity;
import com.dravedor.EziParts.view.supplierHome.HomeActivitySupplier;
import com.dravedor.EziParts.viewModel.HomeViewModel;
import com.dravedor.EziParts.viewModel.SupplierViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

import org.chat21.android.core.ChatManager;
import org.chat21.android.core.users.models.IChatUser;
import org.chat21.android.ui.messages.activities.MessageListActivity;

public class MarketListSupplierDetails extends BaseFragment implements BaseFragment.ReloadData {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    //Widgets
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private TabAdapter adapter;
    private Button chatBtn;
    private NestedScrollView scrollView;
    private ImageView closeImage;
    private ImageView favouriteImage;
    private ImageView collabseImage, favouriteIV, closeImageBar;
    private CircleImageView companyLogo;
    private ConstraintLayout barLayout;
    private TextView companyName, companyNameTitle;
    private ConstraintLayout chooseDialog;
    private ImageView closeSubmitIV , checkFirstIV, checksecondIV;
    private Button sendRequestBtn, confirmSelection;
    private TextView allSupplierTV, thisSupplierTV;
    private LinearLayout sadFaceLayout;
    private Button partsList;

    //Components
    private ReviewMarketFragment reviewFragment;
    private MarketSupplierInfo marketSupplierInfo;
    private HomeViewModel homeViewModel;
    private SupplierViewModel supplierViewModel;
    private AddRequestResult addRequestResult;


    //Data
    private String slug;
    private String uID;
    private String isGuest;
    /**
     * Holds "1" when the supplier is a favourite; any other value is treated as not a favourite.
     * It must be set by the "Favourite" argument before a heart is tapped, because the click
     * handler calls equals on it.
     */
    private String favourite;
    private int flag;
    /**
     * When 1, both tab fragments change their layout margins, and the value is also passed on to
     * the review tab.
     */
    private int flag_search;
    private int requestId;
    /**
     * Taken from the "id" argument, so it is 0 when the argument is absent. It is sent as a string
     * to both favourite calls.
     */
    private int supplierId;


    private View view;
    private boolean isAcceptAllShown = false;
    private boolean isAcceptedLayout = false;
    /**
     * Records which of the two choices was tapped last: true for all suppliers, false for this
     * supplier only.
     */
    private boolean isAllSupplierSelected = false;
    /**
     * Greys out and half-fades an image to mark it as locked. LoadData applies it to the company
     * logo when the supplier is not subscribed. It is static because it touches only the given
     * view.
     */
    public static void setLocked(ImageView imageView) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0); //0 means grayscale

        ColorMatrixColorFilter cf = new ColorMatrixColorFilter(matrix);
        imageView.setColorFilter(cf);
        imageView.setImageAlpha(128);   // 128 = 0.5
    }

    public MarketListSupplierDetails() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no arguments, every field keeps its default: slug and favourite stay null, and
        // flag_search and supplierId stay 0.
        Bundle bundle=this.getArguments();

        if(bundle!=null){
            slug = bundle.getString("slug");
            flag_search = bundle.getInt("Flag");
            supplierId = bundle.getInt("id");
            favourite = bundle.getString("Favourite");

        }

        //Initialize ViewModel
        ((HomeActivitySupplier)requireActivity()).showLoadingPanel();
        // Both view models are scoped to this fragment, so the same instances survive a
        // configuration change; init is still called on each onCreate.
        homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        homeViewModel.init();

        supplierViewModel = new ViewModelProvider(this).get(SupplierViewModel.class);
        supplierViewModel.init();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_market_list_supplier_details, container, false);
        // The views are also looked up by id in onViewCreated, so the fields work without any
        // bound annotations.
        ButterKnife.bind(this,view);
        return view;
    }
    /**
     * Defaults to English. onViewCreated switches it to "ar" from the stored preference, and it is
     * passed to both tabs so they can format their text.
     */
    private String lang = "en";

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewPager = view.findViewById(R.id.view_pager2);
        tabLayout = view.findViewById(R.id.tabLayout);
        scrollView = view.findViewById(R.id.scroll_view);
        closeImage = view.findViewById(R.id.back_button);
        favouriteImage = view.findViewById(R.id.favourite_image);
        barLayout = view.findViewById(R.id.bar_layout);
        collabseImage = view.findViewById(R.id.collabse_bg);
        favouriteIV = view.findViewById(R.id.favourite_image_bar);
        closeImageBar = view.findViewById(R.id.back_button_bar);
        companyName = view.findViewById(R.id.company_name);
        companyNameTitle = view.findViewById(R.id.company_name_title);
        companyLogo = view.findViewById(R.id.company_logo);
        chatBtn = view.findViewById(R.id.chat_btn);
        chooseDialog = view.findViewById(R.id.choose_dialog);
        closeSubmitIV = view.findViewById(R.id.close_submit);
        allSupplierTV = view.findViewById(R.id.all_suppliers_text);
        thisSupplierTV = view.findViewById(R.id.this_supplier);
        checkFirstIV = view.findViewById(R.id.checkFirstIconIV);
        checksecondIV = view.findViewById(R.id.checkSecondIconIV);
        sendRequestBtn = view.findViewById(R.id.sendRequestBtn);
        sadFaceLayout = view.findViewById(R.id.sorry_layout);
        partsList = view.findViewById(R.id.parts_button);
        // This uses the same id as sendRequestBtn, so both fields refer to the same button.
        confirmSelection = view.findViewById(R.id.sendRequestBtn);

        slide_up = AnimationUtils.loadAnimation(requireActivity(),
                R.anim.slide_up);
        slide_down= AnimationUtils.loadAnimation(requireActivity(),
                R.anim.slide_down);

        Log.i("INFOFRAGMENT", "details created");

        marketSupplierInfo = new MarketSupplierInfo();
        reviewFragment = new ReviewMarketFragment();

        //Initialize Adapter
        adapter = new TabAdapter(getChildFragmentManager());
        // Order matters: the info tab is page 0 and the review tab is page 1, and onStart relies
        // on index 1 being the reviews.
        adapter.addFragment(marketSupplierInfo, requireActivity().getResources().getString(R.string.info));
        adapter.addFragment(reviewFragment, requireActivity().getResources().getString(R.string.review));

        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // With only two pages, a limit of 2 keeps both tab fragments attached, so neither is torn
        // down while the other is shown.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // This local variable hides the field; only the "ar" case writes back to the field.
        String lang = supplierViewModel.getDataFromShared("lang");

        if (lang.equals("ar")){
            this.lang = "ar";
            // Mirrors the pager horizontally for the right-to-left language.
            viewPager.setRotationY(180);
        }


        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        //LOAD DATA
        ((HomeActivitySupplier)requireActivity()).showLoadingPanel();
        // Registers this fragment on the shared BaseFragment instance, so that a reload request
        // elsewhere reaches onReloadData and re-runs LoadData.
        BaseFragment.getInstance().setReloadData(MarketListSupplierDetails.this);
        // This has to run here rather than in onCreate, because LoadData observes with
        // getViewLifecycleOwner, which is only available once the view exists.
        LoadData();


        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both back buttons pop the latest back stack entry and return to the previous
                // screen.
                requireActivity().getSupportFragmentManager().popBackStack();
            }
        });

        closeImageBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requireActivity().getSupportFragmentManager().popBackStack();
            }
        });

        chatBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the chat library has not been started yet, the user is signed in first, and
                // the chat opens only after sign-in succeeds.
                if ( ChatManager.getInstance() != null ) {
                    openChatWithUID();
                } else {
                    fireBaseOperation();
                }
            }
        });
        favouriteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Forwards the tap to the bar's heart, so the favourite logic lives in one handler
                // for both icons.
                if(view==favouriteImage){
                    favouriteIV.performClick();
                }
            }
        });




        favouriteIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The current value picks the request. For example, when favourite is "1", a tap
                // sends the unfavourite call; a 200 reply swaps both hearts to the dislike
                // drawable and sets favourite to "0", so the next tap adds the favourite back.
                if(favourite.equals("1")){
                    //remove
                    ((HomeActivitySupplier)requireActivity()).showLoadingPanel();
                    // Each tap starts a new observation tied to the view lifecycle. The loading
                    // panel is hidden on any reply, including a null one or one that is not 200.
                    homeViewModel.getUnfavouriteBuyer(String.valueOf(supplierId)).observe(getViewLifecycleOwner(), new Observer<RemoveFavouriteResponse>() {
                        @Override
                        public void onChanged(RemoveFavouriteResponse removeFavouriteResponse) {
                            ((HomeActivitySupplier)requireActivity()).hideLoadingPanel();
                            if(removeFavouriteResponse!=null){
                                // Only code 200 changes the icons and the flag. Any other reply
                                // leaves both exactly as they were.
                                if(removeFavouriteResponse.getStatus().getCode()==200){
                                    Glide.with(requireActivity()).load(R.drawable.dislike).into(favouriteImage);
                                    Glide.with(requireActivity()).load(R.drawable.dislike).into(favouriteIV);
                                    favourite = "0";
                                    ((HomeActivitySupplier)requireActivity()).hideLoadingPanel();
                                }
                            }
                        }
                    });

                }
                else{
                    //Add
                    ((HomeActivitySupplier)requireActivity()).showLoadingPanel();
                    homeViewModel.getFavouriteBuyer(String.valueOf(supplierId)).observe(getViewLifecycleOwner(), new Observer<AddFavouriteResponse>() {
                        @Override
                        public void onChanged(AddFavouriteResponse addFavouriteResponse) {
                            ((HomeActivitySupplier)requireActivity()).hideLoadingPanel();
                            if(addFavouriteResponse!=null){
                                // This mirrors the remove branch: on 200, both hearts become the
                                // filled icon and the flag is set to "1".
                                if(addFavouriteResponse.getStatus().getCode()==200){
                                    Glide.with(requireActivity()).load(R.drawable.ic_favourite_icon).into(favouriteImage);
                                    Glide.with(requireActivity()).load(R.drawable.ic_favourite_icon).into(favouriteIV);
                                    favourite = "1";
                                    ((HomeActivitySupplier)requireActivity()).hideLoadingPanel();
                                }
                            }
                        }
                    });
                }
            }
        });

        closeSubmitIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        // The two options act like a radio pair: each handler shows its own check icon and hides
        // the other one.
        allSupplierTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkFirstIV.setVisibility(View.VISIBLE);
                checksecondIV.setVisibility(View.GONE);
                isAllSupplierSelected = true;

            }
        });

        thisSupplierTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkFirstIV.setVisibility(View.GONE);
                checksecondIV.setVisibility(View.VISIBLE);
                isAllSupplierSelected = false;
            }
        });

        partsList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                MarketProfileList marketProfileList = new MarketProfileList();
                Bundle bundle = new Bundle();
                bundle.putString("slug",slug);
                marketProfileList.setArguments(bundle);



                // The fragment manager builds the parts list from the class and the slug bundle.
                // Using add rather than replace keeps this page underneath, and the back stack
                // entry lets the back action return here.
                requireActivity().getSupportFragmentManager()
                        .beginTransaction().add(R.id.nav_host_fragment, MarketProfileList.class, bundle, "MarketProfileList")
                        .setReorderingAllowed(true)
                        .addToBackStack("MarketProfileList") // name can be null
                        .commit();
            }
        });

    }

    /**
     * Returns the slug taken from the arguments; it is null when none was given.
     */
    public String getSlug() {
        return slug;
    }

    public void setRequestId(int requestId) {
        this.requestId = requestId;
    }

    /**
     * This fragment only stores this flag for callers; its own tab choice in onStart reads the
     * host activity's flag instead.
     */
    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
    private Animation slide_down, slide_up;

    @Override
    public void onStart() {
        super.onStart();
        ((HomeActivitySupplier)requireActivity()).hideNavigationBottom();
        // When the host's flag is 1, the pager scrolls smoothly to page 1, the reviews tab.
        if(((HomeActivitySupplier)requireActivity()).getFlag()==1){
            viewPager.setCurrentItem(1,true);
        }
    }

    public void LoadData(){
        // Each call adds a new observer for the slug, and any reply hides the loading panel. A
        // null reply, or one that is not 200, leaves the header empty. A 200 reply stores the
        // model in the host activity, and then either fills the page or shows the locked view,
        // depending on the subscription.
        supplierViewModel.getSupplierDetails(slug).observe(getViewLifecycleOwner(), new Observer<SupplierDetailsResponse>() {
            @Override
            public void onChanged(SupplierDetailsResponse supplierDetailsResponse) {
                ((HomeActivitySupplier)requireActivity()).hideLoadingPanel();

                if(supplierDetailsResponse!=null){
                    if(supplierDetailsResponse.getStatus().getCode()==200){
                        SupplierModel data = supplierDetailsResponse.getSupplierModel();
                        ((HomeActivitySupplier)requireActivity()).setSupplierOfferModel(data);
                        ((HomeActivitySupplier)requireActivity()).setSupplierOfferModel(data);
                        if(data.getSubscribed()){
                            sadFaceLayout.setVisibility(View.GONE);
                            companyName.setText(data.getCompany_name());
                            companyNameTitle.setText(data.getCompany_name());
                            Glide.with(getContext()).load(supplierDetailsResponse.getSupplierModel().getPicture()).into(collabseImage);
                            Glide.with(getContext()).load(data.getLogo()).into(companyLogo);
                            uID = data.getuId();
                            // The chat button stays visible only while getLogo_approved returns 0.
                            if(data.getLogo_approved()!=0){
                                chatBtn.setVisibility(View.GONE);
                            }
                            // The info tab receives the full model. The review tab is filled
                            // separately below, with the individual values it needs.
                            marketSupplierInfo.setData(data, lang);
                            if(flag_search==1){
                                marketSupplierInfo.changeLayoutMargin();
                                reviewFragment.changeLayoutMargin();
                            }
                            // The slug from the response hides the field, so the review tab uses
                            // the server's value.
                            String slug = supplierDetailsResponse.getSupplierModel().getSlug();
                            // intValue drops the fractional part of the average, so an average of
                            // 4.7 reaches the review tab as 4.
                            reviewFragment.setData(slug,data.getReviews_count(), data.getId(),data.getCompany_name(),flag_search,data.getLogo(), Integer.valueOf(data.getReviews_avg().intValue()), lang);
                        }
                        else{
                            // A supplier that is not subscribed gets no tabs, chat or parts
                            // button. Only the sorry message and a greyed logo remain.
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
        });
    }

    /**
     * Signs in with a newly created UserModel and opens the chat only when the result is true. The
     * observer is tied to the fragment, not its view.
     */
    private void fireBaseOperation () {
        UserModel userModel = new UserModel();
        FireBaseOperations fireBaseOperations = new FireBaseOperations(requireActivity());
        fireBaseOperations.signInWithToken(userModel, null, false).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isSignedIn) {
                if ( isSignedIn ) {
                    openChatWithUID();
                }
            }
        });
    }

    /**
     * Relies on uID, which only LoadData sets, and only for a subscribed supplier. When a chat
     * user comes back, it launches the message list with that user as the recipient and a "direct"
     * channel.
     */
    private void openChatWithUID() {
        FireBaseOperations fireBaseOperations = new FireBaseOperations(requireActivity());
        fireBaseOperations.openChatWitID(uID).observe(this, new Observer<IChatUser>() {
            @Override
            public void onChanged( IChatUser iChatUser ) {
                if ( iChatUser != null ) {
                    Intent intent = new Intent(requireActivity(), MessageListActivity.class);
                    intent.putExtra("BUNDLE_RECIPIENT", iChatUser);
                    intent.putExtra("BUNDLE_CHANNEL_TYPE", "direct");
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Builds a login prompt without a title that the back key cannot dismiss. The transparent
     * window lets the layout's own background show. Done opens LoginActivity and finishes the host
     * activity, while close only dismisses the dialog.
     */
    public void showLoginDialoge(){
        final Dialog dialog = new Dialog(requireActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.message_need_logged_layout);
        dialog.getWindow().setBackgroundDrawable( new ColorDrawable(Color.TRANSPARENT));
        Button done = dialog.findViewById(R.id.done_button);
        ImageView close = dialog.findViewById(R.id.close_btn_reject);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent (requireActivity(), LoginActivity.class));
                requireActivity().finish();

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


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onReloadData() {
        LoadData();

    }
}
