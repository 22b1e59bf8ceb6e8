/*
 * Shows one request's car details and its parts, and lets the buyer switch the parts list between
 * a read-only view and an edit view with edit and delete actions. The mode is not kept here but in
 * the hosting HomeActivity's button-update flag. The edit icon toggles that flag,
 * changeButtonState reapplies it, and the edit and delete actions set it. Each mode change builds
 * a new PartsDetailsAdapter and sets the send button's text. setData must follow onViewCreated,
 * since it uses the views and the navigation host's first child found there.
 */
package com.dravedor.EziParts.view.buyer.home.myRequests.details;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravedor.EziParts.BaseFragment;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.home.addRequest.AddRequestResponse;
import com.dravedor.EziParts.model.home.myRequests.offers.RequestDetailsModel;
import com.dravedor.EziParts.model.home.parts.PartModel;
import com.dravedor.EziParts.view.buyer.home.HomeActivity;
import com.dravedor.EziParts.viewModel.HomeViewModel;

import java.util.List;

public class PartsDetailsFragment extends BaseFragment implements PartsDetailsAdapter.OnDeleteItemClick, PartsDetailsAdapter.OnEditItemClicked {
    // TODO: Rename parameter arguments, choose names that match
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    // TODO: Rename and change types of parameters
    private String mParam1;
    private String mParam2;
    private RecyclerView partList;
    private HomeViewModel homeViewModel;
    private Fragment navhost;
    private List<PartModel> partsList;
    private PartsDetailsAdapter partsDetailsAdapter;
    private TextView countryText,yearText,modelText,makeText;
    /**
     * The request whose parts are listed; set by setData, or taken from the activity in
     * onViewCreated when the activity is already in edit mode.
     */
    private RequestDetailsModel requestDetailsModel;
    /**
     * Id of the shown request, sent to the edit screen by onEditClicked.
     */
    private int requesteId;
    private ImageView editIcon;
    /**
     * First fragment inside the navigation host; setData casts it to RequestDetailsFragment to
     * read its flags.
     */
    private Object currentFragment;
    /**
     * Local copy of the activity's flag, reread before each use.
     */
    private boolean isButtonUpdated=false;


    public PartsDetailsFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment PartsDetailsFragment.
     */
    // TODO: Rename and change types and number of parameters
    public static PartsDetailsFragment newInstance(String param1, String param2) {
        PartsDetailsFragment fragment = new PartsDetailsFragment();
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
        return inflater.inflate(R.layout.fragment_details, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        navhost=requireActivity().getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        partList = view.findViewById(R.id.part_list);
        countryText = view.findViewById(R.id.country_name);
        modelText = view.findViewById(R.id.car_model_text);
        makeText = view.findViewById(R.id.car_make);
        yearText= view.findViewById(R.id.year_text);
        editIcon= view.findViewById(R.id.edit_icon);
        homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        partList.setLayoutManager(new LinearLayoutManager(requireActivity()));
        // List.get(0) throws if the navigation host has no child fragments yet.
        currentFragment=navhost.getChildFragmentManager().getFragments().get(0);


            // When the activity is already in edit mode, the request comes from the activity and
            // the edit list is restored at once instead of waiting for setData.
            if(((HomeActivity)requireActivity()).isButtonUpdate()){
                requestDetailsModel = ((HomeActivity)requireActivity()).getRequestDetailsModel();
                changeButtonState();
            }


        // Toggles the mode. A set flag switches to the read-only adapter and clears the flag. A
        // clear flag switches to the edit adapter, with this fragment as both listeners, and sets
        // the flag. The send button text follows. Taps do nothing until a request is known.
        editIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isButtonUpdated=((HomeActivity)requireActivity()).isButtonUpdate();
                if (requestDetailsModel!=null){
                    if (isButtonUpdated) {
                       partsDetailsAdapter = new PartsDetailsAdapter(requestDetailsModel.getParts(), requireActivity(), requestDetailsModel);
                        partsDetailsAdapter.notifyDataSetChanged();
                        editIcon.setImageDrawable(requireActivity().getResources().getDrawable(R.drawable.ic_rounded_edit_text));
                        ((HomeActivity)requireActivity()).setButtonUpdate(false);
                        ((HomeActivity)requireActivity()).setSendButtonOrange(requireActivity().getString(R.string.cancel_request_text));
                    }else {
                        partsDetailsAdapter = new PartsDetailsAdapter(requestDetailsModel.getParts(), requireActivity(), requestDetailsModel,PartsDetailsFragment.this,PartsDetailsFragment.this);
                        partsDetailsAdapter.notifyDataSetChanged();
                        editIcon.setImageDrawable(requireActivity().getResources().getDrawable(R.drawable.ic_correct_rounded));
                        ((HomeActivity)requireActivity()).setButtonUpdate(true);
                        ((HomeActivity)requireActivity()).setSendButtonOrange(requireActivity().getString(R.string.send_update_request));
                    }
                    partList.setAdapter(partsDetailsAdapter);
                }
            }
        });

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Fills the header and picks the list mode. For example, with flag 1 the edit icon is hidden,
     * so the list stays read-only unless the activity is already in edit mode.
     */
    public void setData(RequestDetailsModel requestDetailsModel){
        this.requestDetailsModel=requestDetailsModel;

        countryText.setText(requestDetailsModel.getCountry());
        modelText.setText(requestDetailsModel.getModel());
        makeText.setText(requestDetailsModel.getMake());
         yearText.setText(requestDetailsModel.getYear());
         requesteId=requestDetailsModel.getId();

        if (((RequestDetailsFragment)currentFragment).getFlag()==1){
            // hide
            editIcon.setVisibility(View.GONE);
        }else {
            // show
            editIcon.setVisibility(View.VISIBLE);
        }

         // Only an opened flag of 0, with part models present on the details fragment, lets
         // changeButtonState restore the activity's mode; every other case shows the read-only
         // list.
         if (((RequestDetailsFragment)currentFragment).getOpenedFlag()==0){
             if (((RequestDetailsFragment)currentFragment).getPartModels()!=null)
             {
                 changeButtonState();
             }else {
                 partsDetailsAdapter = new PartsDetailsAdapter(requestDetailsModel.getParts(),requireActivity(),requestDetailsModel);
                 partList.setAdapter(partsDetailsAdapter);
             }
         }else {
             partsDetailsAdapter = new PartsDetailsAdapter(requestDetailsModel.getParts(),requireActivity(),requestDetailsModel);
             partList.setAdapter(partsDetailsAdapter);
         }

    }


    /**
     * Asks for confirmation first, but the activity is marked as having a pending update and the
     * send button turns gray right away, before the user answers.
     */
    @Override
    public void onDeleteButtonClicked(int id) {
        showDialoge(id);
        ((HomeActivity)requireActivity()).setButtonUpdate(true);
        ((HomeActivity)requireActivity()).setSendButtonGray(requireActivity().getString(R.string.send_update_request));
    }

    /**
     * The chosen part travels through the activity, while the navigation arguments carry only flag
     * 0 and the request id. Leaving the activity in edit mode means onViewCreated rebuilds the
     * edit list if this fragment's view is created again.
     */
    @Override
    public void onEditClicked(PartModel partModel) {
        ((HomeActivity)requireActivity()).setPartModel(partModel);
        RequestDetailsFragmentDirections.FromDetailsToEdit fromDetailsToEdit = RequestDetailsFragmentDirections.fromDetailsToEdit();
        fromDetailsToEdit.setFlag(0);
        fromDetailsToEdit.setRequestIdValue(requesteId);
        Navigation.findNavController(requireActivity(),R.id.nav_host_fragment).navigate(fromDetailsToEdit);
        ((HomeActivity)requireActivity()).setButtonUpdate(true);
        ((HomeActivity)requireActivity()).setSendButtonGray(requireActivity().getString(R.string.send_update_request));

    }

    /**
     * setCancelable(false) blocks back presses and outside taps, so only the no, close and OK
     * buttons end the dialog.
     */
    public void showDialoge(int id) {
        Dialog dialog = new Dialog(requireActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.messege_delete_part);
        Button noButton = dialog.findViewById(R.id.no_button);
        Button okButton = dialog.findViewById(R.id.ok_button);
        ImageView cancelDialogButton=dialog.findViewById(R.id.close_messege_btn);

        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        cancelDialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OK removes the part through the view model; the dialog stays open until a reply
                // arrives.
                homeViewModel.init();
                homeViewModel.removeItemById(id).observe(getViewLifecycleOwner(), new Observer<AddRequestResponse>() {
                    @Override
                    public void onChanged(AddRequestResponse addRequestResponse) {
                        if (addRequestResponse!=null){
                            // Only a 200 code with a non-null parts list changes the list. A 200
                            // with null parts just closes the dialog, and any other code or a null
                            // reply hides the list.
                            if (addRequestResponse.getStatus().getCode()==200){
                                  List<PartModel> parts = addRequestResponse.getPartsResults().getParts();
                                  if (parts!=null) {
                                      // Clearing and refilling keeps the same list object inside
                                      // the request, so later adapters built from getParts() see
                                      // the list as it is after the delete.
                                      requestDetailsModel.getParts().clear();
                                      requestDetailsModel.getParts().addAll(parts);
                                      // An empty reply hides the list instead of showing an empty
                                      // adapter. A non-empty one is shown in edit mode with the
                                      // send button orange.
                                      if (parts.size() > 0) {
                                          partList.setVisibility(View.VISIBLE);
                                          partsDetailsAdapter = new PartsDetailsAdapter(parts, requireActivity(), requestDetailsModel, PartsDetailsFragment.this, PartsDetailsFragment.this);
                                          partsDetailsAdapter.notifyDataSetChanged();
                                          ((HomeActivity) requireActivity()).setSendButtonOrange(requireActivity().getString(R.string.send_update_request));
                                          partList.setAdapter(partsDetailsAdapter);
                                      } else
                                          partList.setVisibility(View.GONE);
                                  }

                                dialog.dismiss();

                            }else {
                                partList.setVisibility(View.GONE);
                                dialog.dismiss();
                            }
                        }else {
                            partList.setVisibility(View.GONE);
                            dialog.dismiss();
                        }
                    }
                });
            }
        });
        dialog.show();
    }

    /**
     * Unlike the edit icon, this does not toggle. It rebuilds the adapter to match the activity's
     * current flag and writes the same flag back, so repeated calls leave the mode unchanged;
     * without a request it does nothing.
     */
    public void changeButtonState() {
        isButtonUpdated=((HomeActivity)requireActivity()).isButtonUpdate();
        if (requestDetailsModel!=null){

            if (isButtonUpdated) {
                partsDetailsAdapter = new PartsDetailsAdapter(requestDetailsModel.getParts(), requireActivity(), requestDetailsModel,PartsDetailsFragment.this,PartsDetailsFragment.this);
                editIcon.setImageDrawable(requireActivity().getResources().getDrawable(R.drawable.ic_correct_rounded));
                ((HomeActivity)requireActivity()).setButtonUpdate(true);
                ((HomeActivity)requireActivity()).setSendButtonOrange(requireActivity().getString(R.string.send_update_request));
            }else {
                partsDetailsAdapter = new PartsDetailsAdapter(requestDetailsModel.getParts(), requireActivity(), requestDetailsModel);
                partsDetailsAdapter.notifyDataSetChanged();
                editIcon.setImageDrawable(requireActivity().getResources().getDrawable(R.drawable.ic_rounded_edit_text));
                ((HomeActivity)requireActivity()).setButtonUpdate(false);
                ((HomeActivity)requireActivity()).setSendButtonOrange(requireActivity().getString(R.string.cancel_request_text));
            }
            partList.setAdapter(partsDetailsAdapter);
        }
    }


}
