/*
 * Shows the details of one supplier request: the car's make, model, year and country, the request
 * number, a country flag image, a coloured status badge and the list of requested parts. onCreate
 * stores the request id from the fragment arguments. onViewCreated binds the views, wires the
 * renew and close buttons and calls LoadData, which asks SupplierViewModel for that request's
 * details and fills the screen when they arrive. The host activity's connectivity LiveData also
 * runs LoadData whenever it reports true. Every cast of requireActivity() assumes the host is
 * HomeActivitySupplier; any other host throws ClassCastException.
 */
package com.dravedor.EziParts.view.supplierHome.supplierRequests;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dravedor.EziParts.BaseFragment;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.SupplierHome.SupplierRequests.RequestDetailsParts;
import com.dravedor.EziParts.model.SupplierHome.SupplierRequests.RequestDetailsResponse;
import com.dravedor.EziParts.view.supplierHome.HomeActivitySupplier;
import com.dravedor.EziParts.view.supplierHome.PremuimActivity;
import com.dravedor.EziParts.view.supplierHome.supplierRequests.Adapters.SupplierOpenRequestAcceptedAdapter;
import com.dravedor.EziParts.viewModel.SupplierViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class SupplierOpenRequestCompleted extends BaseFragment {

    View view;
    private TextView carMake, carModel, year, country, requestNumber, requestStatus;
    private CircleImageView flag;
    private ImageView closeBtn;
    private LinearLayout boarder;
    private RecyclerView partsRecycler;
    /**
     * Status text from the latest response, set before fillPartData runs so that the adapter
     * receives it.
     */
    private String status;
    private SupplierViewModel viewModel;
    /**
     * Parts from the latest response, handed to the adapter in fillPartData.
     */
    private List<RequestDetailsParts> parts;
    /**
     * Id of the request to load, read once in onCreate and passed to getRequestDetails on every
     * LoadData call.
     */
    private int requestId;
    private String flagString;
    private ConstraintLayout subscriptionLayout;
    private Button renew;
    /**
     * The request id is read here, before any view exists, so it is ready when onViewCreated first
     * calls LoadData.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SupplierOpenRequestArgs args = SupplierOpenRequestArgs.fromBundle(getArguments());
        requestId = args.getRequestId();
    }
    private NestedScrollView scrollView;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_supplier_open_request_completed, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((HomeActivitySupplier) requireActivity()).getIsNetworkConnected().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isConnected) {
                // A true value reloads the request; false only hides the loading panel, so a
                // spinner shown by an earlier LoadData does not stay up while offline.
                if(isConnected)
                    LoadData();
                else{
                    ((HomeActivitySupplier) requireActivity()).hideLoadingPanel();
                }
            }
        });
        carMake = view.findViewById(R.id.car_make_text);
        carModel = view.findViewById(R.id.car_model_text);
        year = view.findViewById(R.id.year_text);
        country = view.findViewById(R.id.country_text);
        closeBtn = view.findViewById(R.id.nav_icon);
        partsRecycler = view.findViewById(R.id.accepted_request_recycler);
        requestNumber = view.findViewById(R.id.requestName);
        requestStatus = view.findViewById(R.id.offer_text);
        boarder = view.findViewById(R.id.status_boarde);
        flag = view.findViewById(R.id.flagIcon);
        subscriptionLayout = view.findViewById(R.id.subscription);
        renew = view.findViewById(R.id.renew_button);
        scrollView = view.findViewById(R.id.scrollView2);
        // The subscription banner is made visible only for unsubscribed suppliers; otherwise it
        // keeps the visibility the layout gives it.
        if(!((HomeActivitySupplier) requireActivity()).getIsSubscribed()){
            subscriptionLayout.setVisibility(View.VISIBLE);
        }
        renew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent premiumPackageIntent = new Intent(requireActivity(), PremuimActivity.class);
                startActivity(premiumPackageIntent);
            }
        });
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns to the request list with flag 14 in the action's arguments, then brings
                // back the host activity's bottom navigation bar.
                SupplierOpenRequestCompletedDirections.FromRequestDetailsAcceptedToRequests directions = SupplierOpenRequestCompletedDirections.fromRequestDetailsAcceptedToRequests();
                directions.setFlag(14);
                Navigation.findNavController(v).navigate(directions);
                ((HomeActivitySupplier) requireActivity()).showNavBottom();
            }
        });
        // Runs whatever the connectivity, so the request can be loaded both here and from the
        // connectivity observer above.
        LoadData();
    }

    /**
     * Attaches a vertical list of the current parts; it reads the parts and status fields, so it
     * must run after a response has set them.
     */
    public void fillPartData(){
        partsRecycler.setVisibility(View.VISIBLE);
        partsRecycler.setLayoutManager(new LinearLayoutManager(requireActivity()));
        SupplierOpenRequestAcceptedAdapter adapter = new SupplierOpenRequestAcceptedAdapter(parts,getContext(),null,null,2,"11",status);
        partsRecycler.setAdapter(adapter);
    }

    /**
     * Shows the loading panel, then observes the details for requestId; the panel is hidden only
     * after a non-null response has been applied.
     */
    public void LoadData(){
        ((HomeActivitySupplier) requireActivity()).showLoadingPanel();
        // With the fragment as owner, the provider returns the same SupplierViewModel on each call
        // while this fragment lives, and init runs again each time.
        viewModel = new ViewModelProvider(SupplierOpenRequestCompleted.this).get(SupplierViewModel.class);
        viewModel.init();
        // The observer is tied to the view lifecycle, so it stops getting updates once the view is
        // destroyed; each LoadData call registers another one.
        viewModel.getRequestDetails(requestId).observe(getViewLifecycleOwner(), new Observer<RequestDetailsResponse>() {
            @Override
            public void onChanged(RequestDetailsResponse requestDetailsResponse) {
                // A null response changes nothing on screen and leaves the loading panel showing.
                if(requestDetailsResponse != null){
                    carMake.setText(requestDetailsResponse.getRequestDetailsResult().getRequestDetailsDetails().getMake());
                    carModel.setText(requestDetailsResponse.getRequestDetailsResult().getRequestDetailsDetails().getModel());
                    year.setText(requestDetailsResponse.getRequestDetailsResult().getRequestDetailsDetails().getMan_year());
                    country.setText(requestDetailsResponse.getRequestDetailsResult().getRequestDetailsDetails().getCountry());
                    requestNumber.setText(requestDetailsResponse.getRequestDetailsResult().getRequestDetailsDetails().getReq_id());
                    parts = requestDetailsResponse.getRequestDetailsResult().getRequestDetailsParts();
                    status = requestDetailsResponse.getRequestDetailsResult().getRequestDetailsDetails().getRequestStatus();
                    flagString = requestDetailsResponse.getRequestDetailsResult().getRequestDetailsDetails().getFlag();
                    // Glide loads the image named by the response's flag value into the circular
                    // flag view.
                    Glide.with(getContext()).load(flagString).into(flag);
                    // Maps the status string to text, colour and border: for example Accepted
                    // gives the accepted string in the accent colour with a green border, and
                    // Rejected gives the rejected string in red with a red border.
                    if(status.equals("New")){
                        requestStatus.setText(getResources().getString(R.string.new_text));
                        requestStatus.setTextColor(getContext().getResources().getColor(R.color.text_blue));
                        boarder.setBackground(getContext().getResources().getDrawable( R.drawable.ic_new_bg));
                    }
                    else if(status.equals("Accepted")){
                        requestStatus.setText(getResources().getString(R.string.accepted_text));
                        requestStatus.setTextColor(getContext().getResources().getColor(R.color.colorAccent));
                        boarder.setBackground(getContext().getResources().getDrawable( R.drawable.green_acceptedborder));
                    }
                    else if (status.equals("Rejected")){
                        requestStatus.setText(getResources().getString(R.string.rejected_text));
                        requestStatus.setTextColor(getContext().getResources().getColor(R.color.redColor));
                        boarder.setBackground(getContext().getResources().getDrawable(R.drawable.red_border));
                    }
                    else if(status.equals("Completed")){
                        // Completed shows the raw status text rather than a string resource, in
                        // grey with a grey border.
                        requestStatus.setText(status);
                        requestStatus.setTextColor(getContext().getResources().getColor(R.color.gray_text_color));
                        boarder.setBackground(getContext().getResources().getDrawable(R.drawable.gray_border));
                    }
                    else if(status.equals("Pending")){
                        requestStatus.setText(getResources().getString(R.string.pending));
                        requestStatus.setTextColor(getContext().getResources().getColor(R.color.orange));
                        boarder.setBackground(getContext().getResources().getDrawable(R.drawable.ic_pending_bg));
                    }
                    else{
                        // Any other status shows its raw text with the same orange colour and
                        // background as Pending.
                        requestStatus.setText(status);
                        requestStatus.setTextColor(getContext().getResources().getColor(R.color.orange));
                        boarder.setBackground(getContext().getResources().getDrawable(R.drawable.ic_pending_bg));
                    }
                    // Built only after parts and status have been assigned above, so the adapter
                    // gets this response's values.
                    fillPartData();
                    ((HomeActivitySupplier) requireActivity()).hideLoadingPanel();
                }
            }
        });
    }
}
