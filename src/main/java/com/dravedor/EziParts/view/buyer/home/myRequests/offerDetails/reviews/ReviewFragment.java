/*
 * Shows a supplier's reviews: the average as stars and text, the supplier logo, and a list fed
 * from HomeViewModel.getOffersReviews. The host must call setData after the view exists, since it
 * writes into views bound in onCreateView and observes with the view lifecycle owner. Each call
 * swaps the LiveData and observer for the new slug. Tapping the write-review panel, hidden for
 * guests, adds WriteReviewFragment on top with the supplier id, company name and flag that setData
 * stored.
 */
package com.dravedor.EziParts.view.buyer.home.myRequests.offerDetails.reviews;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dravedor.EziParts.BaseFragment;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.home.myRequests.reviews.ReviewModel;
import com.dravedor.EziParts.model.home.myRequests.reviews.ReviewsResponse;
import com.dravedor.EziParts.view.buyer.home.HomeActivity;
import com.dravedor.EziParts.viewModel.HomeViewModel;
import com.whinc.widget.ratingbar.RatingBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ReviewFragment extends BaseFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private RecyclerView reviewsList;
    private RatingBar ratingBar;
    private HomeViewModel homeViewModel;
    private LiveData<ReviewsResponse> reviewsLiveData;
    private TextView ratingTV;
    private LinearLayout writeReviewLayout;
    private CircleImageView profileImage;
    private int supplierID;
    private String companyName;
    private int flag;
    private RelativeLayout noReviewsRL;
    private TextView writeReviewEt;
    private View view;
    private LinearLayout reviewsLLO;
    private String slug;
    private String lang;


    public ReviewFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment ReviewFragment.
     */
    public static ReviewFragment newInstance(String param1, String param2) {
        ReviewFragment fragment = new ReviewFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_review, container, false);

        // These view references live as long as this view, and setData relies on them being
        // non-null.
        reviewsList = view.findViewById(R.id.review_list);
        ratingBar = view.findViewById(R.id.rating_bar);
        ratingTV = view.findViewById(R.id.ratingTV);
        writeReviewLayout = view.findViewById(R.id.write_review_layout);
        profileImage = view.findViewById(R.id.ProfileImage);
        noReviewsRL = view.findViewById(R.id.noReviewsRL);
        reviewsLLO = view.findViewById(R.id.reviewsLLO);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Guests (getIsGuest returning "1") never see the write-review panel; its click listener
        // is still attached but the view is gone.
        if (((HomeActivity)requireActivity()).getIsGuest().equals("1")){
            writeReviewLayout.setVisibility(View.GONE);
        }

        writeReviewLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openWriteReviewFragment();
            }
        });
    }

    /**
     * Must run after onCreateView, because getViewLifecycleOwner throws when no view exists and
     * the rating views are written directly. flag, supplierID and companyName are kept for
     * openWriteReviewFragment, and lang decides mirroring when results arrive.
     */
    public void setData(String slug, int ratingCount, int supplierID, String companyName, int flag, String logo, int reviewAvg, String lang, int isMarket){
        this.flag = flag;
        this.supplierID = supplierID;
        this.companyName = companyName;
        this.lang = lang;
        this.slug = slug;

        // Only isMarket equal to 1 changes the margin; other values leave the layout params as
        // inflated.
        if (isMarket == 1){
            changeLayoutMargin();
        }

        // Example: reviewAvg 4 fills four stars and shows "4 " followed by the out_of_5 string.
        ratingBar.setCount(reviewAvg);
        ratingTV.setText(reviewAvg + " " + requireActivity().getResources().getString(R.string.out_of_5));

        Glide.with(requireActivity()).load(logo).into(profileImage);

        // Scoped to the activity, so this fragment shares the HomeViewModel instance with other
        // fragments of the same activity.
        homeViewModel = new ViewModelProvider(requireActivity()).get(HomeViewModel.class);

        // Observed with the view's lifecycle, and each call to setData replaces the previous
        // observer.
        if (reviewsLiveData != null) {
            reviewsLiveData.removeObservers(getViewLifecycleOwner());
        }
        reviewsLiveData = homeViewModel.getOffersReviews(slug);
        reviewsLiveData.observe(getViewLifecycleOwner(), new Observer<ReviewsResponse>() {
            @Override
            public void onChanged(ReviewsResponse reviewsResponse) {
                if (reviewsResponse != null){
                    // Only status code 200 updates the list; other codes and a null response leave
                    // whatever is already shown.
                    if (reviewsResponse.getStatus().getCode() == 200){
                        List<ReviewModel> reviewModels = reviewsResponse.getReviewsResults().getReviewModels();
                        // A new adapter and layout manager are set on each emission rather than
                        // updating the old adapter.
                        ReviewAdapter reviewAdapter = new ReviewAdapter(reviewModels,getContext());
                        reviewsList.setLayoutManager(new LinearLayoutManager(requireActivity()));
                        reviewsList.setAdapter(reviewAdapter);

                        // For Arabic the whole fragment view is flipped 180 degrees on the Y axis.
                        // lang must be non-null here, or equals throws NullPointerException.
                        if (lang.equals("ar")){
                            view.setRotationY(180);
                        }

                        // The empty-state panel shows only while the list is empty.
                        if (reviewModels.isEmpty())
                            noReviewsRL.setVisibility(View.VISIBLE);
                        else
                            noReviewsRL.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * The bundle keys id, companyName and flag match the ones WriteReviewFragment.onCreate reads.
     * add keeps this fragment in place underneath, the tag lets the screen be found by
     * findFragmentByTag, and addToBackStack lets back remove the write screen.
     */
    public void openWriteReviewFragment(){
        WriteReviewFragment writeReviewFragment = new WriteReviewFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id",supplierID);
        bundle.putString("companyName" , companyName);
        bundle.putInt("flag" , flag);
        writeReviewFragment.setArguments(bundle);
        requireActivity().getSupportFragmentManager().beginTransaction()
                .add(R.id.nav_host_fragment, WriteReviewFragment.class, bundle, "WriteReviewFragment")
                .setReorderingAllowed(true)
                .addToBackStack(null)
                .commit();
    }

    /**
     * FrameLayout.LayoutParams assume reviewsLLO's parent is a FrameLayout, and the new params
     * also reset width and height to MATCH_PARENT. setMargins takes pixels, so the 200 bottom
     * margin varies in size across screen densities.
     */
    public void changeLayoutMargin() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        params.setMargins(0, 0, 0, 200);
        reviewsLLO.setLayoutParams(params);
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
