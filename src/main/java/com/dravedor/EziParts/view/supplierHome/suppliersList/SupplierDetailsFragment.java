/*
 * Shows one supplier's profile screen: a header with name, logo and cover picture, and a two-tab
 * pager holding an info fragment and a review fragment. onViewCreated wires the views and handlers
 * and calls LoadData, which fetches the supplier by the slug from the arguments. On a 200 response
 * LoadData fills the header and both tabs and replaces the argument-seeded supplier id and
 * favourite flag with the server's values; it also sets the chat user id. The favourite toggle and
 * the chat button then read those fields. The host activity must be HomeActivitySupplier, because
 * loading-panel calls and results are cast to it.
 */
package com.dravedor.EziParts.view.supplierHome.suppliersList;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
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
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.dravedor.EziParts.BaseFragment;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.firebase.FireBaseOperations;
import com.dravedor.EziParts.model.home.myRequests.clarify.ClarifyResponse;
import com.dravedor.EziParts.model.home.myRequests.offerDetails.PartOfferModel;
import com.dravedor.EziParts.model.home.myRequests.offerDetails.SupplierModel;
import com.dravedor.EziParts.model.home.suppliersList.AddFavourite.AddFavouriteResponse;
import com.dravedor.EziParts.model.home.suppliersList.RemoveFavourite.RemoveFavouriteResponse;
import com.dravedor.EziParts.model.home.suppliersList.SupplierDetails.SupplierDetailsResponse;
import com.dravedor.EziParts.view.buyer.home.lists.TabAdapter;
import com.dravedor.EziParts.view.supplierHome.HomeActivitySupplier;
import com.dravedor.EziParts.view.supplierHome.supplierPartsList.MarketProfileList;
import com.dravedor.EziParts.view.supplierHome.supplierRequests.FullScreenPhotos;
import com.dravedor.EziParts.viewModel.HomeViewModel;
import com.whinc.widget.ratingbar.RatingBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.List;

import org.chat21.android.core.users.models.IChatUser;
import org.chat21.android.ui.messages.activities.MessageListActivity;

/**
 * Implements BaseFragment.ReloadData so that a reload signal from BaseFragment reruns the details
 * fetch through onReloadData.
 */
public class SupplierDetailsFragment extends BaseFragment implements BaseFragment.ReloadData {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private View view;
    private ViewPager viewPager;
    private ConstraintLayout barLayout;
    private NestedScrollView scrollView;
    private boolean isAcceptAllShown = false;
    private boolean isAcceptedLayout = false;
    private List<PartOfferModel> partOfferModels;
    private com.dravedor.EziParts.view.supplierHome.SupplierProfile.reviews.ReviewFragment reviewFragment;
    private TabLayout tabLayout;
    private TabAdapter adapter;
    private int requestId;
    private CircleImageView companyLogo;
    private TextView soldBy;
    private TextView companyName;
    private RatingBar ratingBar;
    private Button chatBtn;
    /**
     * slug identifies the supplier for both the details request and the parts list opened from
     * partsBtn.
     */
    private String slug, faceUrl, twitterURl, instaUrl;
    private TextView companyNameTitle;
    private Animation slide_up,slide_down;
    /**
     * flag is only reached through getFlag/setFlag, while flag_search holds the int stored under
     * the "Flag" argument.
     */
    private int flag, flag_search;
    private ImageView closeImage, favouriteImage,twitterIcon, favouriteIV,faceIcon, instaIcon, checksecondIV, checkFirstIV, favouriteImageBar;
    private ImageView closeImageBar;
    private ImageView closeSubmitIV;
    private ConstraintLayout chooseDialog;
    private LinearLayout buttonLayout, socialLayout;
    private TextView allSupplierTV, thisSupplierTV;
    /**
     * Set by the two choose-dialog options; true means the all-suppliers option is checked.
     */
    private boolean isAllSupplierSelected = false;
    private Button sendRequestBtn, partsBtn;
    /**
     * Both start from the arguments and are overwritten by a successful details response;
     * favourite is 1 for favourited and 0 otherwise.
     */
    private int supplierId, favourite;
    /**
     * uID is the chat user id and stays null until LoadData receives a 200 response; lang switches
     * to "ar" when the saved preference says so.
     */
    private String uID, lang = "en";
    private ImageView collabseImage;
    private SupplierInfoFragment supplierInfoFragment;
    private HomeViewModel homeViewModel;

    public SupplierDetailsFragment() {}

    /**
     * Packs the two strings into the arguments bundle under ARG_PARAM1 and ARG_PARAM2; onCreate
     * reads the keys "Slug", "Flag", "id" and "Favourite".
     */
    public static SupplierDetailsFragment newInstance(String param1, String param2) {
        SupplierDetailsFragment fragment = new SupplierDetailsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            slug = bundle.getString("Slug");
            flag_search = bundle.getInt("Flag");
            supplierId = bundle.getInt("id");
            // Only the exact string "1" counts as favourited; a missing key, null or any other
            // text gives 0.
            favourite= "1".equals(bundle.getString("Favourite")) ? 1 : 0;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_supplier_details, container, false);
        ButterKnife.bind(this,view);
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
        chooseDialog = view.findViewById(R.id.choose_dialog);
        closeSubmitIV = view.findViewById(R.id.close_submit);
        allSupplierTV = view.findViewById(R.id.all_suppliers_text);
        thisSupplierTV = view.findViewById(R.id.this_supplier);
        checkFirstIV = view.findViewById(R.id.checkFirstIconIV);
        checksecondIV = view.findViewById(R.id.checkSecondIconIV);
        sendRequestBtn = view.findViewById(R.id.sendRequestBtn);
        favouriteIV = view.findViewById(R.id.favourite_image_bar);
        partsBtn = view.findViewById(R.id.parts_button);

        chatBtn.setVisibility(View.GONE);
        buttonLayout = view.findViewById(R.id.button_layout);

        // The two animations are loaded once here and reused by the choose dialog.
        slide_up = AnimationUtils.loadAnimation(requireActivity(), R.anim.slide_up);
        slide_down = AnimationUtils.loadAnimation(requireActivity(), R.anim.slide_down);

        supplierInfoFragment = new SupplierInfoFragment();
        reviewFragment = new com.dravedor.EziParts.view.supplierHome.SupplierProfile.reviews.ReviewFragment();
        adapter = new TabAdapter(getChildFragmentManager());
        adapter.addFragment(supplierInfoFragment, requireActivity().getResources().getString(R.string.info));
        adapter.addFragment(reviewFragment, requireActivity().getResources().getString(R.string.review));
        // With exactly two pages, a limit of 2 keeps both tab fragments alive, so LoadData's
        // setData calls can reach each of them.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);

        homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        homeViewModel.init();
        // Registers this fragment as the reload target, so a later reload signal calls
        // onReloadData and thus LoadData again.
        BaseFragment.getInstance().setReloadData(this);
        if (homeViewModel.getDataFromSharedPref("lang").equals("ar")) {
            lang = "ar";
            // Mirrors the pager horizontally for Arabic; the same lang value is also passed to
            // both tab fragments in LoadData.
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

        // Starts the fetch only after the pager and child fragments exist, because the response
        // handler calls setData on them.
        LoadData();

        favouriteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view == favouriteImage) {
                    // Forwards the tap to favouriteIV, so the header heart and the bar heart share
                    // the single toggle handler below.
                    favouriteIV.performClick();
                }
            }
        });
        partsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the supplier's parts list on top of the nav host, passing slug as "slug",
                // with a back-stack entry so Back returns here.
                MarketProfileList marketProfileList = new MarketProfileList();
                Bundle bundle = new Bundle();
                bundle.putString("slug", slug);
                marketProfileList.setArguments(bundle);
                requireActivity().getSupportFragmentManager().beginTransaction()
                        .add(R.id.nav_host_fragment, MarketProfileList.class, bundle, "MarketProfileList")
                        .setReorderingAllowed(true)
                        .addToBackStack("MarketProfileList")
                        .commit();
            }
        });
        favouriteIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Chooses the request from the current flag: 1 sends an unfavourite call, and any
                // other value sends a favourite call.
                if (favourite == 1) {
                    ((HomeActivitySupplier) requireActivity()).showLoadingPanel();
                    // Each tap observes a new LiveData bound to the view lifecycle, so an observer
                    // cannot outlive this fragment's view.
                    homeViewModel.getUnfavouriteBuyer(String.valueOf(supplierId)).observe(getViewLifecycleOwner(), new Observer<RemoveFavouriteResponse>() {
                        @Override
                        public void onChanged(RemoveFavouriteResponse removeFavouriteBuyerResponse) {
                            ((HomeActivitySupplier) requireActivity()).hideLoadingPanel();
                            // The icon and flag change only on a 200 status; on null or another
                            // code the loading panel is hidden and the state is left as it was.
                            if (removeFavouriteBuyerResponse != null && removeFavouriteBuyerResponse.getStatus().getCode() == 200) {
                                Glide.with(requireActivity()).load(R.drawable.dislike).into(favouriteImage);
                                favourite = 0;
                                ((HomeActivitySupplier) requireActivity()).hideLoadingPanel();
                            }
                        }
                    });
                } else {
                    ((HomeActivitySupplier) requireActivity()).showLoadingPanel();
                    homeViewModel.getFavouriteBuyer(String.valueOf(supplierId)).observe(getViewLifecycleOwner(), new Observer<AddFavouriteResponse>() {
                        @Override
                        public void onChanged(AddFavouriteResponse addFavouriteBuyerResponse) {
                            ((HomeActivitySupplier) requireActivity()).hideLoadingPanel();
                            if (addFavouriteBuyerResponse != null && addFavouriteBuyerResponse.getStatus().getCode() == 200) {
                                Glide.with(requireActivity()).load(R.drawable.ic_favourite_icon).into(favouriteImage);
                                favourite = 1;
                                ((HomeActivitySupplier) requireActivity()).hideLoadingPanel();
                            }
                        }
                    });
                }
            }
        });
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                if (scrollView != null) {
                    // Exactly at the top (scrollY 0) the large cover image shows and the compact
                    // bar hides; any offset, even scrollY 1, swaps them.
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

        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing null with the inclusive flag pops every entry on the activity's fragment
                // back stack, not just this screen.
                requireActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        });

        closeImageBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        chatBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // uID comes from the last successful details response, so the chat lookup depends
                // on LoadData having completed first.
                FireBaseOperations fireBaseOperations = new FireBaseOperations(requireActivity());
                fireBaseOperations.openChatWitID(uID).observe(getViewLifecycleOwner(), new Observer<IChatUser>() {
                    @Override
                    public void onChanged(IChatUser recipient) {
                        // The chat screen opens only when a recipient is resolved, as a direct
                        // channel carrying that recipient.
                        if (recipient != null) {
                            Intent intent = new Intent(requireActivity(), MessageListActivity.class);
                            intent.putExtra("BUNDLE_RECIPIENT", recipient);
                            intent.putExtra("BUNDLE_CHANNEL_TYPE", "direct");
                            startActivity(intent);
                        }
                    }
                });
            }
        });

        // Shows the argument-derived favourite state until LoadData's response sets the icon from
        // the server value.
        if (favourite == 1) {
            Glide.with(requireActivity()).load(R.drawable.ic_favourite_icon).into(favouriteImage);
        } else {
            Glide.with(requireActivity()).load(R.drawable.dislike).into(favouriteImage);
        }

        closeSubmitIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the choose dialog and attaches the slide-down animation to it.
                chooseDialog.setVisibility(View.GONE);
                chooseDialog.setAnimation(slide_down);
            }
        });
        allSupplierTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The two options behave as a pair: choosing one shows its check mark, hides the
                // other and sets isAllSupplierSelected to match.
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
    }

    /**
     * Sends a clarification comment, optionally with a photo, for the given offer; on a 200
     * response the returned messages go to the host activity.
     */
    public void writeClarifiacationComment(int offerId, String comment, File comment_photo, int is_markets) {

        // This observer is tied to the fragment's own lifecycle rather than the view lifecycle
        // used by the other requests.
        homeViewModel.writeCommentClarification(offerId, comment, comment_photo, is_markets).observe(this, new Observer<ClarifyResponse>() {
            @Override
            public void onChanged(ClarifyResponse submitOfferResponse) {
                if (submitOfferResponse != null && submitOfferResponse.getStatus().getCode() == 200) {
                    ((HomeActivitySupplier) requireActivity()).updateMessages(submitOfferResponse.getClarifyResults().getMessageModels());
                }
            }
        });
    }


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

    public String getSlug() {
        return slug;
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


    /**
     * Can run more than once, from onViewCreated and from onReloadData; each run adds a new
     * observer on a freshly requested LiveData.
     */
    public void LoadData() {
        ((HomeActivitySupplier) requireActivity()).showLoadingPanel();
        // ViewModelProvider returns the same HomeViewModel instance already stored for this
        // fragment, and init is called on it again before the request.
        homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        homeViewModel.init();
        homeViewModel.getSupplierDetails(slug).observe(getViewLifecycleOwner(), new Observer<SupplierDetailsResponse>() {
            @Override
            public void onChanged(SupplierDetailsResponse listMarketResponse) {
                ((HomeActivitySupplier) requireActivity()).hideLoadingPanel();
                if (listMarketResponse != null && listMarketResponse.getStatus().getCode() == 200) {
                    SupplierModel model = listMarketResponse.getSupplierModel();
                    ((HomeActivitySupplier) requireActivity()).setSupplierListModel(model);
                    companyName.setText(model.getCompany_name());
                    companyNameTitle.setText(model.getCompany_name());
                    uID = model.getuId();
                    supplierId = listMarketResponse.getSupplierModel().getId();
                    // The server's favourite value replaces the one taken from the arguments, so
                    // later toggles start from the server state.
                    favourite = listMarketResponse.getSupplierModel().getFavorite();
                    if (favourite == 1) {
                        Glide.with(requireActivity()).load(R.drawable.ic_favourite_icon).into(favouriteImage);
                    } else {
                        Glide.with(requireActivity()).load(R.drawable.dislike).into(favouriteImage);
                    }

                    // The placeholder images show while the logo and cover load.
                    Glide.with(requireActivity()).load(listMarketResponse.getSupplierModel().getLogo())
                            .placeholder(R.drawable.ic_company_profile_icon)
                            .into(companyLogo);
                    Glide.with(requireActivity()).load(listMarketResponse.getSupplierModel().getPicture())
                            .placeholder(R.drawable.offer_details_bg)
                            .into(collabseImage);
                    String id = String.valueOf(listMarketResponse.getSupplierModel().getId());
                    // The info tab receives only the id as a string plus lang, while the review
                    // tab receives the whole supplier model.
                    supplierInfoFragment.setData(id, lang);
                    reviewFragment.setData(listMarketResponse.getSupplierModel(), lang);
                    companyLogo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Tapping the logo or the cover opens a full-screen viewer only when
                            // that image URL is non-null; the listeners capture this response's
                            // model.
                            if (model.getLogo() != null) {
                                Intent intent = new Intent(requireActivity(), FullScreenPhotos.class);
                                intent.putExtra("image", model.getLogo());
                                startActivity(intent);
                            }
                        }
                    });
                    collabseImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (model.getPicture() != null) {
                                Intent intent = new Intent(requireActivity(), FullScreenPhotos.class);
                                intent.putExtra("image", model.getPicture());
                                startActivity(intent);
                            }
                        }
                    });
                }
            }
        });

    }

    @Override
    public void onReloadData() {
        // Refetches everything with the current slug, refreshing the header, favourite state and
        // tabs.
        LoadData();
    }
}
