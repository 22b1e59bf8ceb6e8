/*
 * Shows a supplier's reviews. The host inflates the layout and then calls setData, which fills the
 * rating bar and rating text at once and observes the activity-scoped HomeViewModel for the review
 * list. When a 200 response arrives, the list is bound to a RecyclerView through ReviewAdapter,
 * the whole view is mirrored for Arabic, and an empty-state panel is shown if there are no
 * reviews. changeLayoutMargin can be called separately to leave room under the review block. Both
 * methods use views looked up in onCreateView, so neither works before that has run.
 */
package com.dravedor.EziParts.view.supplierHome.supplierPartsList;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravedor.EziParts.BaseFragment;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.home.myRequests.reviews.ReviewModel;
import com.dravedor.EziParts.model.home.myRequests.reviews.ReviewsResponse;
import com.dravedor.EziParts.view.buyer.home.myRequests.offerDetails.reviews.ReviewAdapter;
import com.dravedor.EziParts.viewModel.HomeViewModel;
import com.whinc.widget.ratingbar.RatingBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ReviewMarketFragment extends BaseFragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private RecyclerView reviewsList;
    private RatingBar ratingBar;
    private TextView ratingTV;
    private View view;
    private CircleImageView profileImage;
    private HomeViewModel homeViewModel;
    private int flag;
    private int supplierID;
    private String companyName;
    private LinearLayout reviewsLLO;
    private RelativeLayout noReviewsRL;

    public ReviewMarketFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment ReviewMarketFragment.
     */
    public static ReviewMarketFragment newInstance(String param1, String param2) {
        // Both strings go into the arguments bundle rather than fields, so that onCreate can read
        // them back after the system recreates the fragment.
        ReviewMarketFragment fragment = new ReviewMarketFragment();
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
        view = inflater.inflate(R.layout.fragment_review_market, container, false);
        // These lookups fill the fields that setData and changeLayoutMargin write to later.
        reviewsList = view.findViewById(R.id.review_list);
        ratingBar = view.findViewById(R.id.rating_bar);
        ratingTV = view.findViewById(R.id.ratingTV);
        profileImage = view.findViewById(R.id.ProfileImage);
        noReviewsRL = view.findViewById(R.id.noReviewsRL);
        reviewsLLO = view.findViewById(R.id.reviewsLLO);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    /**
     * Must be called after onCreateView, because it writes to ratingBar and ratingTV straight
     * away, and while a view lifecycle exists, because the observer is tied to
     * getViewLifecycleOwner(). Each call registers another observer on a fresh
     * getOffersReviews(slug) result.
     */
    @SuppressLint("SetTextI18n")
    public void setData(String slug, int count, int supplierID, String companyName, int flag, String logo, int reviewAvg, String lang) {
        this.flag = flag;
        this.supplierID = supplierID;
        this.companyName = companyName;
        ratingBar.setCount(reviewAvg);
        // An average of 4 is shown as "4", a space, then the out_of_5 string resource.
        ratingTV.setText(reviewAvg + " " + requireActivity().getResources().getString(R.string.out_of_5));
        // Scoping the model to the activity lets fragments of the same activity share one
        // HomeViewModel instance.
        homeViewModel = new ViewModelProvider(requireActivity()).get(HomeViewModel.class);
        homeViewModel.getOffersReviews(slug).observe(getViewLifecycleOwner(), new Observer<ReviewsResponse>() {
            @Override
            public void onChanged(ReviewsResponse reviewsResponse) {
                if (reviewsResponse != null) {
                    // A null response or any code other than 200 leaves both the list and the
                    // empty-state panel as they were.
                    if (reviewsResponse.getStatus().getCode() == 200) {
                        List<ReviewModel> list = reviewsResponse.getReviewsResults().getReviewModels();
                        ReviewAdapter reviewAdapter = new ReviewAdapter(list, getContext());
                        reviewsList.setLayoutManager(new LinearLayoutManager(requireActivity()));
                        reviewsList.setAdapter(reviewAdapter);
                        // Here view is the fragment's root field, so the whole inflated layout is
                        // flipped about its vertical axis for right-to-left reading.
                        if (lang.equals("ar")) {
                            view.setRotationY(180);
                        }
                        // The panel is only ever made visible here; a non-empty list leaves it at
                        // whatever visibility the layout gives it.
                        if (list.isEmpty()) {
                            noReviewsRL.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });
    }

    public void changeLayoutMargin() {
        // Replaces reviewsLLO's layout params with fill-parent width and height. setMargins takes
        // pixels, so the bottom gap is 200 px whatever the screen density.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);
        params.setMargins(0, 0, 0, 200);
        reviewsLLO.setLayoutParams(params);
    }

}
