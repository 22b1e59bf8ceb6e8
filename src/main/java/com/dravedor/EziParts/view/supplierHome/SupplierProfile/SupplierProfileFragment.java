/*
 * Shows a supplier profile: a header with company name, logo and background photo, and a two-page
 * pager holding an info tab and a review tab. onViewCreated resolves flag from the navigation
 * arguments, binds the views, sets up the pager and the view model, then calls LoadData. LoadData
 * observes the view model's supplier profile and sends each successful response to the header,
 * both tabs and the host activity. The fragment also registers itself with BaseFragment as the
 * reload listener, so onReloadData runs LoadData again. flag set to 1 swaps the side-menu icon for
 * a close button and changes what close and goBack do.
 */
package com.dravedor.EziParts.view.supplierHome.SupplierProfile;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.dravedor.EziParts.BaseFragment;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.home.myRequests.offerDetails.PartOfferModel;
import com.dravedor.EziParts.model.home.suppliersList.SupplierDetails.SupplierDetailsResponse;
import com.dravedor.EziParts.view.buyer.home.lists.TabAdapter;
import com.dravedor.EziParts.view.supplierHome.HomeActivitySupplier;
import com.dravedor.EziParts.view.supplierHome.SupplierProfile.info.InfoFragment;
import com.dravedor.EziParts.view.supplierHome.SupplierProfile.reviews.ReviewFragment;
import com.dravedor.EziParts.view.supplierHome.supplierPartsList.MarketProfileList;
import com.dravedor.EziParts.view.supplierHome.supplierRequests.FullScreenPhotos;
import com.dravedor.EziParts.viewModel.SupplierViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class SupplierProfileFragment extends BaseFragment implements BaseFragment.ReloadData {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * lang starts as en and becomes ar only when the stored language is ar; it is passed to both
     * tab fragments with the profile.
     */
    private  String mParam1,lang="en";
    private String mParam2;
    /**
     * Holds the inflated root so that goBack, which has no view parameter, can find the
     * NavController.
     */
    View view;
    /**
     * Set in onViewCreated and read again by the click listeners at click time, not only when the
     * view is built.
     */
    private int flag;
    private ImageView sideMenuBtn,closeImage,instaIcon,twitterIcon,faceIcon,favouriteImage;
    Button editProfileBtn,partsListBtn;
    CircleImageView companyLogo;
    TextView companyName,companyNameTitle;
    /**
     * Filled from the profile response; until the first successful load, slug is null and the
     * parts list button passes null.
     */
    private String slug,companyLogoPhoto,companyLicensePhoto,personalPhoto,uID;
    private SupplierViewModel supplierViewModel;
    private TabAdapter adapter;
    private ReviewFragment reviewFragment;
    private InfoFragment infoFragment;
    private NestedScrollView scrollView;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private ConstraintLayout barLayout;
    private ImageView collabseImage;
    private ImageView favouriteImageBar;
    private ImageView closeImageBar;
    private boolean isAcceptAllShown = false;
    private boolean isAcceptedLayout = false;
    private int requestId;
    List<PartOfferModel> partOfferModels;

    public SupplierProfileFragment() {
        // Required empty public constructor
    }


    /**
     * Puts the two strings under the param keys in the fragment arguments; onViewCreated reads
     * only the flag keys.
     */
    public static SupplierProfileFragment newInstance(String param1, String param2) {
        SupplierProfileFragment fragment = new SupplierProfileFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment


        return view = inflater.inflate(R.layout.fragment_supplier_profile, container,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments must be non-null here, because fromBundle calls methods on the bundle;
        // fromBundle yields -1 when the lowercase flag key is absent.
        flag =SupplierProfileFragmentArgs.fromBundle(getArguments()).getFlag();
        // -1 means no lowercase flag was supplied, so the capitalised Flag key is tried instead;
        // Bundle.getInt returns 0 when that key is also missing, so flag becomes 0.
        if (flag == -1){
            Bundle bundle = getArguments();
            if (bundle != null){
                flag = bundle.getInt("Flag");
            }
        }
        viewPager=view.findViewById(R.id.view_pager2);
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
        editProfileBtn = view.findViewById(R.id.edit_btn);
        sideMenuBtn = view.findViewById(R.id.nav_icon);

        partOfferModels =new ArrayList<>();
        partsListBtn = view.findViewById(R.id.parts_button);

        infoFragment  = new InfoFragment();
        reviewFragment  = new ReviewFragment();

        // The child fragment manager ties the lifecycle of the tab fragments to this fragment.
        adapter  = new TabAdapter(getChildFragmentManager());

        adapter.addFragment(infoFragment,getResources().getString(R.string.info));
        adapter.addFragment(reviewFragment,getResources().getString(R.string.review));


        // A limit of 3 is more than the two pages, so neither tab is destroyed while the other is
        // shown.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(adapter);
        // Scoped to this fragment; init is called before any other view model call made here.
        supplierViewModel = new ViewModelProvider(this).get(SupplierViewModel.class);
        supplierViewModel.init();



        // Calling equals on the returned value assumes getDataFromShared does not return null; for
        // Arabic the pager is mirrored horizontally.
        if (supplierViewModel.getDataFromShared("lang").equals("ar")){
            lang = "ar";
            viewPager.setRotationY(180);
        }
        tabLayout.setupWithViewPager(viewPager);

        // LoadData uses the view model and both tab fragments, so it runs only after they are
        // created above.
        LoadData();
        // Registers this instance as the reload listener, which is how onReloadData gets called.
        BaseFragment.getInstance().setReloadData(this);

        sideMenuBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HomeActivitySupplier)requireActivity()).showNavDrawer();

            }
        });

        editProfileBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((HomeActivitySupplier)requireActivity()).setFlag(3);
                ((HomeActivitySupplier)requireActivity()).showEditProfileDialog();
                ((HomeActivitySupplier)requireActivity()).showTransparentBlackLayout();
            }
        });

        partsListBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MarketProfileList marketProfileList = new MarketProfileList();
                Bundle bundle = new Bundle();
                bundle.putString("slug",slug);
                marketProfileList.setArguments(bundle);
                // Adding by class with a bundle lets the FragmentManager create the list fragment
                // with slug as its argument; it goes over the nav host content with a back-stack
                // entry, so Back removes it.
                requireActivity().getSupportFragmentManager().beginTransaction()
                        .add(R.id.nav_host_fragment, MarketProfileList.class,bundle,"MarketProfileList")
                        .setReorderingAllowed(true)
                        .addToBackStack("MarketProfileList")
                        .commit();
            }
        });

        // The visibility swap happens once here; a later setFlag does not redo it.
        if (flag == 1){
            sideMenuBtn.setVisibility(View.GONE);
            closeImage.setVisibility(View.VISIBLE);

        }


        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (flag == 1){
                    // A null name with POP_BACK_STACK_INCLUSIVE pops every entry on the activity's
                    // back stack.
                    requireActivity().getSupportFragmentManager().popBackStack(null,FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }else {
                    // view here is onViewCreated's parameter, the fragment's root view.
                    Navigation.findNavController(view).navigateUp();
                }
            }
        });

        closeImageBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (flag == 1){

                }else {

                }
            }
        });



    }

    public boolean isAcceptAllShown() {
        return isAcceptAllShown;
    }

    public void setAcceptAllShown(boolean acceptedAllLayout) {
        isAcceptAllShown = acceptedAllLayout;
    }

    public boolean isAcceptedLayout() {
        return isAcceptedLayout;
    }

    public void setAcceptedLayout(boolean acceptedLayout) {
        isAcceptedLayout = acceptedLayout;
    }


    public int getRequestId() {
        return requestId;
    }

    public void setRequestId(int requestId) {
        this.requestId = requestId;
    }

    public int getFlag() {
        return flag;
    }

    /**
     * The click listeners read flag when clicked, so a later call changes what close and goBack
     * do.
     */
    public void setFlag(int flag) {
        this.flag = flag;
    }



    /**
     * Shows the loading panel, then observes the profile LiveData with the view lifecycle owner,
     * so delivery stops once the view is destroyed.
     */
    public void LoadData(){

        ((HomeActivitySupplier)requireActivity()).showLoadingPanel();
        supplierViewModel.getSupplierProfile().observe(getViewLifecycleOwner(), new Observer<SupplierDetailsResponse>() {
            @Override
            public void onChanged(SupplierDetailsResponse supplierDetailsResponse) {
                ((HomeActivitySupplier)requireActivity()).hideLoadingPanel();
                if (supplierDetailsResponse != null){
                    // Only a status code of 200 updates the screen.
                    if (supplierDetailsResponse.getStatus().getCode() == 200){
                        ((HomeActivitySupplier)requireActivity()).setSupplierOfferModel(supplierDetailsResponse.getSupplierModel());
                        companyLogoPhoto = supplierDetailsResponse.getSupplierModel().getLogo();
                        companyLicensePhoto = supplierDetailsResponse.getSupplierModel().getLicensePhoto();
                        personalPhoto = supplierDetailsResponse.getSupplierModel().getPicture();
                        // Placeholder drawables are shown in the logo and background views until
                        // the images load.
                        Glide.with(getContext())
                                .load(companyLogoPhoto).placeholder(R.drawable.ic_company_profile_icon)
                                .into(companyLogo);
                        Glide.with(getContext())
                                .load(personalPhoto).placeholder(R.drawable.offer_details_bg)
                                .into(collabseImage);
                        // Set again on each successful load; the listener reads companyLogoPhoto
                        // when clicked, so the full-screen viewer opens the latest logo URL.
                        companyLogo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(requireActivity(), FullScreenPhotos.class);
                                intent.putExtra("image",companyLogoPhoto);
                                startActivity(intent);
                            }
                        });

                        companyName.setText(supplierDetailsResponse.getSupplierModel().getCompany_name());
                        // Both tabs receive the same model and language.
                        infoFragment.LoadData(supplierDetailsResponse.getSupplierModel(),lang);
                        reviewFragment.setData(supplierDetailsResponse.getSupplierModel(),lang);


                        // Kept so the parts list button can pass it to MarketProfileList.
                        slug = supplierDetailsResponse.getSupplierModel().getSlug();
                    }
                }

            }
        });

    }

    /**
     * flag 1 navigates up in the navigation graph; any other value finishes the host activity.
     */
    public void goBack(){
        if (flag == 1){
            Navigation.findNavController(view).navigateUp();
        }else {
            requireActivity().finish();
        }

    }

    /**
     * Called through the listener registered with BaseFragment; it repeats the same load.
     */
    @Override
    public void onReloadData() {
        LoadData();
    }
}
