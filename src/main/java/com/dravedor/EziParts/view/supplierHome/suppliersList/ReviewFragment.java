/*
 * Shows a supplier's rating summary and the list of its reviews. After onCreateView has bound the
 * views, the host calls setData with the supplier's slug, rating, id, name, flag and logo. setData
 * fills the header and gets the shared activity-scoped HomeViewModel. It then observes the review
 * LiveData for that slug. When a response with status 200 arrives, the observer builds a new
 * ReviewAdapter and switches between the list and the empty-state layout. Responses that are null
 * or carry any other status code leave the screen as it is. The write-review layout is hidden once
 * the view has been created.
 */
package com.dravedor.EziParts.view.supplierHome.suppliersList;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.dravedor.EziParts.viewModel.HomeViewModel;
import com.whinc.widget.ratingbar.RatingBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ReviewFragment extends BaseFragment {
    /**
     * Bundle keys under which newInstance stores its two string arguments and onCreate reads them
     * back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private RecyclerView reviewsList;
    private HomeViewModel homeViewModel;
    private RatingBar ratingBar;
    private TextView ratingTV;
    private LinearLayout writeReviewLayout;

    private LinearLayout reviewsLLO;
    private RelativeLayout noReviewsRL;
    private CircleImageView profileImage;

    private String companyName;
    private String mParam1;
    private String mParam2;
    private int supplierID;
    private int flag;
    private TextView writeReviewEt;
    /**
     * The LiveData currently being observed, kept so that its observers can be removed before the
     * fragment switches to another slug.
     */
    private LiveData<ReviewsResponse> reviewsLiveData;

    public ReviewFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment ReviewFragment.
     */
    public static ReviewFragment newInstance(String param1, String param2) {
        // The arguments travel in a Bundle rather than a constructor, because the framework
        // recreates fragments through the empty constructor and restores only the arguments.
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
        // A fragment created without newInstance has no arguments, so both parameters then stay
        // null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view =  inflater.inflate(R.layout.fragment_review, container, false);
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
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The write-review section is hidden on every view creation, whatever the layout sets.
        writeReviewLayout.setVisibility(View.GONE);
    }

    /**
     * Call this only after onCreateView and while the fragment is attached: it uses the bound
     * views, requireActivity and getViewLifecycleOwner, and the last two throw otherwise.
     */
    public void setData(String slug,int rating, int supplierID, String companyName, int flag, String logo) {
        this.flag = flag;
        this.supplierID = supplierID;
        this.companyName = companyName;
        ratingBar.setCount(rating);
        // The rating is shown as a whole number, so a rating of 4 gives "4 " followed by the
        // out_of_5 string resource.
        ratingTV.setText(rating + " " + requireActivity().getResources().getString(R.string.out_of_5));
        Glide.with(requireActivity()).load(logo).into(profileImage);
        // Scoping the ViewModel to the activity returns the same HomeViewModel instance to every
        // fragment in that activity.
        homeViewModel = new ViewModelProvider(requireActivity()).get(HomeViewModel.class);
        // Observed with the view's lifecycle, so updates stop when the view is destroyed.
        // Each call to setData replaces the previous observer.
        if (reviewsLiveData != null) {
            reviewsLiveData.removeObservers(getViewLifecycleOwner());
        }
        // The returned LiveData is kept in the field so that the next setData call can detach it.
        reviewsLiveData = homeViewModel.getOffersReviews( slug);
        reviewsLiveData.observe(getViewLifecycleOwner(), new Observer<ReviewsResponse>() {
            @Override
            public void onChanged(ReviewsResponse reviewsResponse) {
                if (reviewsResponse != null) {
                    // Only a 200 status code updates the list.
                    if (reviewsResponse.getStatus().getCode() == 200){
                        List<ReviewModel> reviewModels = reviewsResponse.getReviewsResults().getReviewModels();
                        // Each emission builds a new adapter over the received list rather than
                        // updating an existing one.
                        ReviewAdapter adapter = new ReviewAdapter(reviewModels,getContext());
                        // The layout manager is set again on each emission along with the adapter.
                        reviewsList.setLayoutManager(new LinearLayoutManager(requireActivity()));
                        reviewsList.setAdapter(adapter);

                        // An empty result shows the no-reviews layout and hides the list
                        // container, and a non-empty result does the reverse, so the two never
                        // show together.
                        if (reviewModels.isEmpty()){
                            noReviewsRL.setVisibility(View.VISIBLE);
                            reviewsLLO.setVisibility(View.GONE);
                        } else {
                            noReviewsRL.setVisibility(View.GONE);
                            reviewsLLO.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });
    }
}
