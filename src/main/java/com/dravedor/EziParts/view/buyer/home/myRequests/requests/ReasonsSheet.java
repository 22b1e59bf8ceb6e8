/*
 * Shows a bottom sheet where the buyer picks a reason for cancelling a request, then passes the
 * chosen reason text to a CancelRequest listener. The listener comes from the constructor or, when
 * that is absent, from the parent fragment or the activity; with none available the sheet
 * dismisses itself. Reasons load from the HomeViewModel held by HomeActivity into a
 * ReasonsAdapter, whose selection callback enables the cancel button. The keep and close buttons
 * both dismiss without notifying the listener.
 */
package com.dravedor.EziParts.view.buyer.home.myRequests.requests;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.home.lists.ReasonResponse;
import com.dravedor.EziParts.model.home.lists.ReasonsResult;
import com.dravedor.EziParts.view.buyer.home.HomeActivity;
import com.dravedor.EziParts.view.buyer.home.lists.ReasonsAdapter;
import com.dravedor.EziParts.viewModel.HomeViewModel;

import java.util.List;

public class ReasonsSheet extends BottomSheetDialogFragment implements ReasonsAdapter.OnSelectReason{

    /**
     * Stays null after no-arg construction until onViewCreated resolves it.
     */
    private CancelRequest cancelRequest;
    private HomeViewModel homeViewModel;
    private Button keepOrder;
    private Button cancelOrder;
    private RecyclerView reasonsList;
    private ImageView closeDialoge;
    /**
     * Index of the chosen reason, with -1 meaning none. It is handed to each new adapter and
     * outlives the view, so a rebuilt list keeps its selection and cancel is re-enabled.
     */
    private int selectedPosition = -1;
    /**
     * Text of the last selected reason, which the cancel button sends to the listener.
     */
    private String reasonText = "";
    private int requestId;


    public ReasonsSheet(CancelRequest cancelRequest) {
        this.cancelRequest = cancelRequest;
        this.selectedPosition = -1;
        this.requestId = requestId;
    }

    /**
     * Used when the system recreates the sheet; onViewCreated then looks for the listener on the
     * parent fragment, then on the activity.
     */
    public ReasonsSheet() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.submit_reasons_layout,container,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The constructor listener wins, then the parent fragment, then the activity. If none
        // implements CancelRequest, returning early skips all view wiring and data loading.
        if (cancelRequest == null) {
            if (getParentFragment() instanceof CancelRequest) {
                cancelRequest = (CancelRequest) getParentFragment();
            } else if (requireActivity() instanceof CancelRequest) {
                cancelRequest = (CancelRequest) requireActivity();
            } else {
                dismiss();
                return;
            }
        }
        keepOrder = view.findViewById(R.id.keep_order_button);
        cancelOrder = view.findViewById(R.id.cancel_order_button);
        reasonsList = view.findViewById(R.id.reasons_list);

        closeDialoge = view.findViewById(R.id.close_submit);




        // Requires the host activity to be HomeActivity; any other activity makes this cast throw.
        homeViewModel = ((HomeActivity)requireActivity()).getViewModel();
        // Stays disabled until onSelectedReasonItem runs or a restored selectedPosition enables it
        // in getReasonsData.
        cancelOrder.setEnabled(false);
        cancelOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelRequest.OnCancelClicked(reasonText);
            }
        });

        keepOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        closeDialoge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        getReasonsData();

    }

    private void getReasonsData(){
        // Observed with the sheet as lifecycle owner, and every emission rebuilds the adapter with
        // the current selectedPosition. A null response or a non-200 code leaves the list as it
        // is.
        homeViewModel.getReasonsList().observe(this, new Observer<ReasonResponse>() {
            @Override
            public void onChanged(ReasonResponse reasonResponse) {
                if (reasonResponse !=null){
                    if (reasonResponse.getStatus().getCode() == 200){
                        List<ReasonsResult> reasonsData = reasonResponse.getReasonsResultList();
                        ReasonsAdapter reasonsAdapter = new ReasonsAdapter(reasonsData,requireActivity(),ReasonsSheet.this,selectedPosition);
                        reasonsList.setLayoutManager(new LinearLayoutManager(requireActivity()));
                        reasonsList.setAdapter(reasonsAdapter);
                        if (selectedPosition !=-1){
                            cancelOrder.setBackground(requireActivity().getDrawable(R.drawable.ic_button_orange_shape));
                            cancelOrder.setTextColor(requireActivity().getResources().getColor(R.color.white));
                            cancelOrder.setEnabled(true);
                        }


                    }

                }
            }
        });
    }

    @Override
    public void onSelectedReasonItem(String reasonText, int postion) {
        selectedPosition = postion;
        cancelOrder.setBackground(requireActivity().getDrawable(R.drawable.ic_button_orange_shape));
        cancelOrder.setTextColor(requireActivity().getResources().getColor(R.color.white));
        cancelOrder.setEnabled(true);
        this.reasonText = reasonText;

    }

    public interface CancelRequest{
        void OnCancelClicked(String reason);
    }


}
