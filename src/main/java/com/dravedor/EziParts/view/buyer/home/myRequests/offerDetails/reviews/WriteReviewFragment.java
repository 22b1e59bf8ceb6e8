/*
 * Lets the user rate a supplier and write review text, then posts it through
 * HomeViewModel.writeReview. onCreate reads the supplier id, company name and flag from the
 * arguments ReviewFragment supplies. onViewCreated fills the title and wires the rating bar,
 * submit and back button, and each submit observes the request's LiveData until a reply arrives. A
 * 200 reply and the back button both pop the back stack; other replies show the server message.
 */
package com.dravedor.EziParts.view.buyer.home.myRequests.offerDetails.reviews;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.dravedor.EziParts.BaseFragment;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.home.writeReview.WriteReviewResult;
import com.dravedor.EziParts.view.buyer.home.HomeActivity;
import com.dravedor.EziParts.viewModel.HomeViewModel;
import com.whinc.widget.ratingbar.RatingBar;

public class WriteReviewFragment extends BaseFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private EditText writeReviewEt;
    private TextView companyNameTitle;
    private String companyName;
    private int supplierId;
    private TextView reviewText;
    private RatingBar ratingBar;
    private Button submitBtn;
    private String details;
    /**
     * Stays 0 until the user touches the rating bar, so a submit without a tap sends a rating of
     * 0.
     */
    private int ratingNumber;
    private HomeViewModel homeViewModel;
    private ImageView backButton;
    /**
     * Taken from the "flag" argument; any value other than 1 hides the activity's send button and
     * bottom navigation while this screen opens.
     */
    private int flag;
    /**
     * Copied from HomeActivity.getFlag_search only when arguments exist; 1 makes the back button
     * restore the send button.
     */
    private int searchFlag;


    public WriteReviewFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment WriteReviewFragment.
     */
    public static WriteReviewFragment newInstance(String param1, String param2) {
        WriteReviewFragment fragment = new WriteReviewFragment();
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

        // getInt returns 0 for a missing key, so absent id or flag arguments read as 0, and flag 0
        // then hides the send button and navigation.
        Bundle bundle = getArguments();
        if (bundle != null){
            supplierId = bundle.getInt("id");
            companyName = bundle.getString("companyName");
            flag = bundle.getInt("flag");
            searchFlag = ((HomeActivity)requireActivity()).getFlag_search();
        }

        homeViewModel = ((HomeActivity)requireActivity()).getViewModel();

        if (flag != 1){
            ((HomeActivity)requireActivity()).hideSendButton();
            ((HomeActivity)requireActivity()).hideNavigationBottom();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_write_review, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        companyNameTitle = view.findViewById(R.id.title_text);
        ratingBar = view.findViewById(R.id.review_rating_bar);
        backButton = view.findViewById(R.id.back_button);
        writeReviewEt = view.findViewById(R.id.write_review_details);
        submitBtn = view.findViewById(R.id.submit_review);
        reviewText = view.findViewById(R.id.review_text);

        companyNameTitle.setText(companyName);

        String str = requireActivity().getString(R.string.reviewe_company_text) + ' ' + companyName;
        reviewText.setText(str);

        ratingBar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onChange(RatingBar horizontalRatingBar, int oldCount, int newCount) {
                ratingNumber = horizontalRatingBar.getCount();
            }
        });

        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Text is read at tap time, so edits up to the tap are included; an empty field
                // sends an empty string.
                details = writeReviewEt.getText().toString();
                writeReviewService();
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (searchFlag == 1)
                    ((HomeActivity)requireActivity()).showSendButton(requireActivity().getResources().getString(R.string.send_to_supplier));
                // Flag 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE; with a null name this pops
                // every back stack entry, not only this screen.
                requireActivity().getSupportFragmentManager().popBackStack(null,1);
            }
        });
    }

    /**
     * Shows the progress dialog first and hides it in the observer on every emission, null or not.
     * Each call invokes writeReview again and attaches another observer tied to the view
     * lifecycle, which ends when the view is destroyed.
     */
    private void writeReviewService() {
        ((HomeActivity)requireActivity()).showProgressDialoge();
        homeViewModel = ((HomeActivity)requireActivity()).getViewModel();
        homeViewModel.writeReview(supplierId,ratingNumber,details).observe(getViewLifecycleOwner(), new Observer<WriteReviewResult>() {
            @Override
            public void onChanged(WriteReviewResult writeReviewResult) {
                if (writeReviewResult != null){
                    // On success the same inclusive pop as the back button clears the back stack.
                    if (writeReviewResult.getStatus().getCode() == 200){
                        requireActivity().getSupportFragmentManager().popBackStack(null,1);
                    }else{
                        Toast.makeText(requireActivity(),writeReviewResult.getStatus().getMessage(),Toast.LENGTH_LONG).show();
                    }
                }
                ((HomeActivity)requireActivity()).hideProgressDialoge();
            }
        });
    }

    public int getFlag() {
        return flag;
    }
}
