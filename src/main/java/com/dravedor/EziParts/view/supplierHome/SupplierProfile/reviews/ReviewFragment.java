/*
 * Shows a supplier's average rating and review list inside a fragment. onCreateView inflates the
 * layout, caches the list, the rating bar and the average-rating text, and hides the write-review
 * section. setData is then called with a supplier and a locale: it fills in the average and the
 * stars, and asks the activity-scoped HomeViewModel for that supplier's reviews by slug. When a
 * successful response arrives, the list gets a vertical layout manager and an adapter over the
 * returned reviews. setData relies on the views cached in onCreateView, so it must only be called
 * once the fragment's view exists.
 */
package com.dravedor.EziParts.view.supplierHome.SupplierProfile.reviews;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravedor.EziParts.BaseFragment;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.home.myRequests.offerDetails.SupplierModel;
import com.dravedor.EziParts.model.home.myRequests.reviews.ReviewModel;
import com.dravedor.EziParts.model.home.myRequests.reviews.ReviewsResponse;
import com.dravedor.EziParts.viewModel.HomeViewModel;
import com.dravedor.EziParts.viewModel.SupplierViewModel;
import com.whinc.widget.ratingbar.RatingBar;

import java.util.List;

public class ReviewFragment extends BaseFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private HomeViewModel homeViewModel;
    private LinearLayout reviewLayout;
    private RatingBar ratingBar;
    private RecyclerView reviewsList;
    private TextView ratingTV;
    View view;
    private SupplierViewModel supplierViewModel;

    private String mParam1;
    private String mParam2;

    public ReviewFragment() {
        // Required empty public constructor
    }


    /**
     * Both strings go into the arguments bundle so they survive re-creation of the fragment;
     * onCreate reads them back.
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
        // Arguments are absent when the fragment is built with the plain constructor instead of
        // newInstance; both fields then stay null.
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
        reviewsList = view.findViewById(R.id.review_list);
        ratingBar = view.findViewById(R.id.rating_bar);
        ratingTV = view.findViewById(R.id.ratingTV);
        reviewLayout = view.findViewById(R.id.write_review_layout);

        // The write-review section is hidden as soon as the view is built.
        reviewLayout.setVisibility(View.GONE);

        return view;
    }


        public void setData(final SupplierModel supplierModel, String locale) {
        // For the "ar" locale the whole view is rotated 180 degrees about its vertical axis, which
        // flips it horizontally.
        if(locale.equals("ar"))
        {
            view.setRotationY(180);
        }

        ratingTV.setText(supplierModel.getReviews_avg().toString() + " "+getResources().getString(R.string.out_of_5));
        final String slug = supplierModel.getSlug();
        // Converting to int drops the fraction, so an average of 3.7 shows three stars while the
        // text above still reads 3.7.
        int rating = new Double(supplierModel.getReviews_avg()).intValue();
        ratingBar.setCount(rating);
        // Scoping the model to the activity shares one HomeViewModel with the activity's other
        // fragments. Observing with the view lifecycle owner stops updates once this fragment's
        // view is destroyed.
        homeViewModel = new ViewModelProvider(requireActivity()).get(HomeViewModel.class);
        homeViewModel.getOffersReviews(slug).observe(getViewLifecycleOwner(), new Observer<ReviewsResponse>() {
            @Override
            public void onChanged(ReviewsResponse reviewsResponse) {
                // A null response, or any status code other than 200, leaves the list as it was.
                if (reviewsResponse != null && reviewsResponse.getStatus().getCode() == 200) {
                    List<ReviewModel> reviewModels = reviewsResponse.getReviewsResults().getReviewModels();
                    // The adapter used here comes from the buyer offer-details reviews package,
                    // not this package's ReviewAdapter.
                    com.dravedor.EziParts.view.buyer.home.myRequests.offerDetails.reviews.ReviewAdapter reviewAdapter = new com.dravedor.EziParts.view.buyer.home.myRequests.offerDetails.reviews.ReviewAdapter(reviewModels, getContext());
                    // Each successful response installs a new layout manager and a new adapter
                    // instead of updating the current adapter's data.
                    reviewsList.setLayoutManager(new LinearLayoutManager(requireActivity()));
                    reviewsList.setAdapter(reviewAdapter);

                }

            }
        });
    }
}
