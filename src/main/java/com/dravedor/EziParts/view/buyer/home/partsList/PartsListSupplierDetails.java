/*
 * Shows one supplier's profile. onCreate reads the slug, search flag, supplier id and favourite
 * state from the arguments and creates both view models. onViewCreated puts an info tab and a
 * reviews tab into a ViewPager, and then LoadData fetches the supplier by slug. For a subscribed
 * supplier it fills the header and both child fragments; otherwise it hides the tabs and actions
 * and greys the logo. The favourite toggle, chat button and parts-list button act on fields filled
 * here: supplierId and favourite from the arguments, and uID from LoadData. The fragment registers
 * itself as the BaseFragment reload target, so onReloadData runs LoadData again.
 */
package com.dravedor.EziParts.view.buyer.home.partsList;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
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
import com.dravedor.EziParts.view.buyer.home.HomeActivity;
import com.dravedor.EziParts.view.buyer.home.lists.TabAdapter;
import com.dravedor.EziParts.view.buyer.home.myRequests.offerDetails.reviews.ReviewFragment;
import com.dravedor.EziParts.view.buyer.home.supplier.SupplierInfoFragment;
import com.dravedor.EziParts.view.login.LoginActivity;
import com.dravedor.EziParts.viewModel.HomeViewModel;
import com.dravedor.EziParts.viewModel.SupplierViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

import org.chat21.android.core.ChatManager;
import org.chat21.android.core.users.models.IChatUser;
import org.chat21.android.ui.messages.activities.MessageListActivity;

public class PartsListSupplierDetails extends BaseFragment implements BaseFragment.ReloadData{

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private View view;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private NestedScrollView scrollView;
    private TabAdapter adapter;
    private ImageView closeImage,collabseImage,favouriteIV,closeImageBar;
    private ConstraintLayout barLayout;
    private String slug;
    private int requestId;
    private boolean isAcceptedLayout=false;
    private boolean isAcceptAllShown=false;


    private CircleImageView companyLogo;
    private TextView companyName,companyNameTitle;
    private AddRequestResult addRequestResult;
    /**
     * Chat user id of the supplier, copied from the model in LoadData's subscribed branch; it
     * stays null until then, and openChatWithUID passes it on as it is.
     */
    private String uID;
    /**
     * flag is only stored and returned through setFlag/getFlag; flag_search comes from the "Flag"
     * argument, and when it is 1 LoadData calls changeLayoutMargin on both child fragments.
     */
    private int flag,flag_search;
    /**
     * "1" means the supplier is a favourite; any other value, null included, makes the heart
     * listener send an add request. The field is updated only after a 200 response.
     */
    private String favourite;
    private Button chatBtn;
    private ConstraintLayout chooseDialog;
    private ImageView closeSubmitIV,checkFirstIV,checksecondIV,favouriteImage;
    private TextView allSupplierTV,thisSupplierTV;
    private boolean isAllSupplierSelected=false;
    private Button sendRequestBtn;
    private HomeViewModel homeViewModel;
    private Animation slide_down,slide_up;
    private LinearLayout sadFaceLayout;
    private Button partsList,confirmSelection;
    private String isGuest;
    private int supplierId;
    /**
     * Stays "en" unless the stored language is "ar"; it is passed to both child fragments.
     */
    private String lang = "en";
    private SupplierViewModel supplierViewModel;




    public PartsListSupplierDetails() {
    }

    /**
     * Saturation 0 turns the image greyscale and alpha 128 of 255 makes it about half transparent;
     * LoadData applies this to the logo of an unsubscribed supplier.
     */
    public static void setLocked(ImageView v) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);

        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
        v.setColorFilter(filter);
        v.setImageAlpha(128);

    }

    private SupplierInfoFragment supplierInfoFragment;
    private ReviewFragment reviewFragment;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep their defaults: slug and favourite null, flag_search
        // and supplierId 0. Bundle.getInt also gives 0 for a missing key.
        if (getArguments() != null) {
            slug =  getArguments().getString("slug");
            flag_search = getArguments().getInt("Flag");
            supplierId=getArguments().getInt("id");
            favourite =  getArguments().getString("Favourite");


        }
        ((HomeActivity)requireActivity()).showProgressDialoge();
        // ViewModelProvider(this) scopes both models to this fragment; init is called on each
        // onCreate.
        homeViewModel=new ViewModelProvider(this).get(HomeViewModel.class);
        homeViewModel.init();
        supplierViewModel=new ViewModelProvider(this).get(SupplierViewModel.class);
        supplierViewModel.init();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflate the layout for this fragment
        view=inflater.inflate(R.layout.fragment_supplier_details, container, false);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewPager = (ViewPager) view.findViewById(R.id.view_pager2);
        tabLayout=view.findViewById(R.id.tabLayout);
        scrollView=view.findViewById(R.id.scroll_view);
        closeImage=view.findViewById(R.id.back_button);
        favouriteImage=view.findViewById(R.id.favourite_image);
        barLayout=view.findViewById(R.id.bar_layout);
        collabseImage=view.findViewById(R.id.collabse_bg);
        favouriteIV=view.findViewById(R.id.favourite_image_bar);
        closeImageBar=view.findViewById(R.id.back_button_bar);
        companyName=view.findViewById(R.id.company_name);
        companyNameTitle=view.findViewById(R.id.company_name_title);
        companyLogo=view.findViewById(R.id.company_logo);
        chatBtn=view.findViewById(R.id.chat_btn);
        chooseDialog=view.findViewById(R.id.choose_dialog);
        closeSubmitIV=view.findViewById(R.id.close_submit);
        allSupplierTV=view.findViewById(R.id.all_suppliers_text);
        thisSupplierTV=view.findViewById(R.id.this_supplier);
        checkFirstIV=view.findViewById(R.id.checkFirstIconIV);
        checksecondIV=view.findViewById(R.id.checkSecondIconIV);
        sendRequestBtn=view.findViewById(R.id.sendRequestBtn);
        sadFaceLayout=view.findViewById(R.id.sorry_layout);
        partsList=view.findViewById(R.id.parts_button);
        // confirmSelection and sendRequestBtn are looked up by the same id, so they refer to the
        // same button.
        confirmSelection=view.findViewById(R.id.sendRequestBtn);

        slide_up = AnimationUtils.loadAnimation (requireActivity(),
                R.anim.slide_up);
        slide_down = AnimationUtils.loadAnimation (requireActivity(),
                R.anim.slide_down);

        Log.i("INFOFRAGMENT","details created");
        // Registers this fragment with the shared BaseFragment instance so that a reload request
        // reaches onReloadData.
        BaseFragment.getInstance().setReloadData(this);
        supplierInfoFragment=new SupplierInfoFragment();
        reviewFragment=new ReviewFragment();
        // The order of addFragment sets the tab positions: info at 0 and reviews at 1. onStart
        // depends on index 1 being the reviews tab.
        adapter = new TabAdapter(getChildFragmentManager());
        adapter.addFragment(supplierInfoFragment,requireActivity().getResources().getString(R.string.info));
        adapter.addFragment(reviewFragment,requireActivity().getResources().getString(R.string.review));


        // Moves the tab indicator when the user swipes the pager; setupWithViewPager then builds
        // the tabs from the adapter's titles.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        //set offset screen limit
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);

        // equals is called on the stored value, so getDataFromShared must not return null here.
        // For Arabic, turning the pager 180 degrees around its Y axis mirrors it for right-to-left
        // reading.
        if (supplierViewModel.getDataFromShared("lang")
                .equals("ar")) {
            lang = "ar";
            viewPager.setRotationY(180);

        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                int current_position=tab.getPosition();

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        ((HomeActivity)requireActivity()).showProgressDialoge();
        // Runs after the pager and both child fragments exist, because the observer writes into
        // them and into the header views.
        LoadData();
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pops this fragment off the activity back stack; the header back button and the
                // collapsed-bar back button both do this.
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
                // A guest flag of "1" shows the login dialog. Otherwise the chat opens directly if
                // ChatManager already exists, or after a Firebase sign-in if it does not.
                if (!((HomeActivity)requireActivity()).getIsGuest().equals("1")){
                    if(ChatManager.getInstance() != null){
                        openChatWithUID();
                    }else {
                        fireBaseOperation();
                    }
                }
                else{
                    showLoginDialoge();
                }

            }
        });

        favouriteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The header heart forwards its click to the bar heart, so one handler keeps both
                // icons and the favourite field in step.
                if (view==favouriteImage){
                    favouriteIV.performClick();
                }
            }
        });

        favouriteIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: opened with "Favourite" = "1", a click sends the remove request; on a
                // 200 reply both icons become dislike and favourite becomes "0", so the next click
                // sends an add.
                if (favourite !=null){
                    if (favourite.equals("1")){
                        ((HomeActivity)requireActivity()).showProgressDialoge();
                        // Observed with the view lifecycle owner, so the observer is dropped when
                        // the view is destroyed. Each click registers one more observer on the
                        // LiveData returned by the call.
                        homeViewModel.getUnfavouriteBuyer(String.valueOf(supplierId)).observe(getViewLifecycleOwner(), new Observer<RemoveFavouriteResponse>() {
                            @Override
                            public void onChanged(RemoveFavouriteResponse removeFavouriteResponse) {
                                // On a null reply or a non-200 code only the dialog is hidden. The
                                // icons and favourite stay as they were, so the next click repeats
                                // the same request.
                                if (removeFavouriteResponse == null || (removeFavouriteResponse.getStatus()).getCode() != 200) {
                                    ((HomeActivity)requireActivity()).hideProgressDialoge();

                                } else {
                                    ((HomeActivity)requireActivity()).hideProgressDialoge();
                                    if (removeFavouriteResponse.getStatus().getCode()==200){
                                        // Both heart views are loaded so the header and the
                                        // collapsed bar show the same state.
                                        Glide.with(requireActivity()).load(R.drawable.dislike).into(favouriteImage);
                                        Glide.with(requireActivity()).load(R.drawable.dislike).into(favouriteIV);

                                        favourite ="0";
                                        ((HomeActivity)requireActivity()).hideProgressDialoge();
                                    }
                                }
                            }
                        });

                    }else {
                        ((HomeActivity)requireActivity()).showProgressDialoge();
                        homeViewModel.getFavouriteBuyer(String.valueOf(supplierId)).observe(getViewLifecycleOwner(), new Observer<AddFavouriteResponse>() {
                            @Override
                            public void onChanged(AddFavouriteResponse addFavouriteResponse) {
                                if (addFavouriteResponse == null || (addFavouriteResponse.getStatus()).getCode() != 200) {
                                    ((HomeActivity)requireActivity()).hideProgressDialoge();

                                } else {
                                    ((HomeActivity)requireActivity()).hideProgressDialoge();
                                    if (addFavouriteResponse.getStatus().getCode()==200){
                                        Glide.with(requireActivity()).load(R.drawable.ic_favourite_icon).into(favouriteImage);
                                        Glide.with(requireActivity()).load(R.drawable.ic_favourite_icon).into(favouriteIV);

                                        favourite ="1";
                                        ((HomeActivity)requireActivity()).hideProgressDialoge();
                                    }
                                }
                            }
                        });

                    }
                }else {
                    ((HomeActivity)requireActivity()).showProgressDialoge();
                    // Reached when no "Favourite" argument was given; it behaves the same as the
                    // add branch above.
                    homeViewModel.getFavouriteBuyer(String.valueOf(supplierId)).observe(getViewLifecycleOwner(), new Observer<AddFavouriteResponse>() {
                        @Override
                        public void onChanged(AddFavouriteResponse addFavouriteResponse) {
                            if (addFavouriteResponse == null || (addFavouriteResponse.getStatus()).getCode() != 200) {
                                ((HomeActivity)requireActivity()).hideProgressDialoge();

                            } else {
                                ((HomeActivity)requireActivity()).hideProgressDialoge();
                                if (addFavouriteResponse.getStatus().getCode()==200){
                                    Glide.with(requireActivity()).load(R.drawable.ic_favourite_icon).into(favouriteImage);
                                    Glide.with(requireActivity()).load(R.drawable.ic_favourite_icon).into(favouriteIV);

                                    favourite ="1";
                                    ((HomeActivity)requireActivity()).hideProgressDialoge();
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
        allSupplierTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two choices work like radio buttons: one checkmark is shown, the other
                // hidden, and isAllSupplierSelected records the choice.
                checkFirstIV.setVisibility(View.VISIBLE);
                checksecondIV.setVisibility(View.GONE);
                isAllSupplierSelected=true;
            }
        });

        thisSupplierTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkFirstIV.setVisibility(View.GONE);
                checksecondIV.setVisibility(View.VISIBLE);
                isAllSupplierSelected=false;

            }
        });


        partsList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SupplierProfilePartsList details = new SupplierProfilePartsList();

                Bundle args = new Bundle();
                args.putString("slug", slug);

                details.setArguments(args);
                FragmentTransaction detailsFragment=requireActivity().getSupportFragmentManager().beginTransaction();
                // The transaction is built from the class and the args bundle. add keeps this
                // fragment under the new one instead of replacing it, and the back-stack entry
                // lets back return here.
                detailsFragment.add(R.id.nav_host_fragment,SupplierProfilePartsList.class,args,"SupplierProfilePartsList")
                        .setReorderingAllowed(true).addToBackStack("SupplierProfilePartsList").commit();

            }
        });



    }




    public String getSlug() {
        return slug;
    }

    public void setRequestId(int requestId) {
        this.requestId=requestId;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    @Override
    public void onStart() {
        super.onStart();
        ((HomeActivity)requireActivity()).hideNavigationBottom();
        // When the host activity's flag is 1, the pager scrolls to the reviews tab at index 1.
        // This runs on every onStart, including a return from another activity.
        if (((HomeActivity) requireActivity()).getFlag()==1){
            viewPager.setCurrentItem(1,true);
        }

    }


    /**
     * Uses getViewLifecycleOwner, which throws when the fragment has no view, so this must only
     * run while the view exists. That applies to calls through onReloadData as well.
     */
    public void LoadData() {

        homeViewModel.getSupplierDetails(slug).observe(getViewLifecycleOwner(), new Observer<SupplierDetailsResponse>() {
            @Override
            public void onChanged(SupplierDetailsResponse supplierDetailsResponse) {
                // On failure only the dialog is hidden, and the header and tabs keep their layout
                // defaults.
                if (supplierDetailsResponse == null || (supplierDetailsResponse.getStatus()).getCode() != 200) {
                    ((HomeActivity)requireActivity()).hideProgressDialoge();

                } else {
                    // The model is stored on HomeActivity before the subscription check, so it is
                    // set for unsubscribed suppliers too.
                    SupplierModel supplierModel = supplierDetailsResponse.getSupplierModel();
                    ((HomeActivity)requireActivity()).setSupplierModel(supplierModel);
                    ((HomeActivity)requireActivity()).hideProgressDialoge();
                    if (supplierDetailsResponse.getStatus().getCode()==200){
                        ((HomeActivity)requireActivity()).setSupplierModel(supplierModel);
                        if (supplierModel.getSubscribed()){
                            sadFaceLayout.setVisibility(View.GONE);
                            companyName.setText(supplierModel.getCompany_name());
                            companyNameTitle.setText(supplierModel.getCompany_name());
                            // The cover picture goes into the collapsing header background and the
                            // logo into the round image.
                            Glide.with(getContext()).load(supplierDetailsResponse.getSupplierModel().getPicture()).into(collabseImage);
                            Glide.with(getContext()).load(supplierModel.getLogo()).into(companyLogo);
                            uID=supplierModel.getuId();

                            // The chat button is hidden when getLogo_approved is non-zero and
                            // stays visible when it is 0.
                            if(supplierModel.getLogo_approved()!=0)
                            {
                                chatBtn.setVisibility(View.GONE);
                            }

                            supplierInfoFragment.setData(supplierModel,lang);
                            if (flag_search==1){
                                supplierInfoFragment.changeLayoutMargin();
                                reviewFragment.changeLayoutMargin();

                            }
                            // This local slug hides the field, so the reviews get the slug from
                            // the response, not the one from the arguments.
                            String slug=supplierDetailsResponse.getSupplierModel().getSlug();
                            // intValue truncates the average, so 4.7 becomes 4 before boxing; the
                            // review fragment receives the count, id, name, search flag, logo,
                            // language and 1.
                            reviewFragment.setData(slug,supplierModel.getReviews_count(),supplierModel.getId(),
                                    supplierModel.getCompany_name(),flag_search,supplierModel.getLogo(),
                                    Integer.valueOf(supplierModel.getReviews_avg().intValue()),lang, 1);
                        }else {
                            // For an unsubscribed supplier the name and images are never set. Only
                            // the sorry layout and the greyed logo remain.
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
     * Signs in with a new, empty UserModel and opens the chat only when the result is true; a
     * false result does nothing. The fragment itself is the lifecycle owner here, so the observer
     * lasts until the fragment is destroyed.
     */
    private void fireBaseOperation() {
        UserModel userModel=new UserModel();
        FireBaseOperations fireBaseOperations=new FireBaseOperations(requireActivity());
        LiveData<Boolean> isLogged =fireBaseOperations.signInWithToken(userModel,null,false);
        isLogged.observe(PartsListSupplierDetails.this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean){
                    openChatWithUID();
                }
            }
        });
    }

    /**
     * Turns uID into a chat user through FireBaseOperations and starts the Chat21
     * MessageListActivity for a direct chat with that user; a null user starts nothing.
     */
    private void openChatWithUID(){
        FireBaseOperations fireBaseOperations=new FireBaseOperations(requireActivity());
        LiveData<IChatUser> chatUserLiveData=fireBaseOperations.openChatWitID(uID);
        chatUserLiveData.observe(PartsListSupplierDetails.this, new Observer<IChatUser>() {
            @Override
            public void onChanged(IChatUser iChatUser) {
                if(iChatUser!=null){
                    Intent i = new Intent(requireActivity(), MessageListActivity.class);
                    i.putExtra("BUNDLE_RECIPIENT", iChatUser);
                    i.putExtra("BUNDLE_CHANNEL_TYPE", "direct");
                    startActivity(i);
                }
            }
        });
    }


    /**
     * The dialog cannot be cancelled, so back or an outside tap does not close it; only the close
     * icon or login does. Login starts LoginActivity and finishes the host activity.
     */
    public void showLoginDialoge(){
        final Dialog dialog = new Dialog(requireActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.message_need_logged_layout);
        // A transparent window background lets the inflated layout draw its own background.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Button loginBtn=dialog.findViewById(R.id.done_button);
        ImageView closeImage=dialog.findViewById(R.id.close_btn_reject);



        loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(requireActivity(), LoginActivity.class));
                requireActivity().finish();

            }
        });
        closeImage.setOnClickListener(new View.OnClickListener() {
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
