/*
 * Edits one part of a buyer's request and saves the change through a view model. onCreate reads
 * the flag and request id from the navigation arguments, and onViewCreated binds the views and
 * wires the quantity, photo, search and condition controls. Each onStart refills the form from the
 * part model held by HomeActivity. setDataToModel builds an EditPartModel from the form and the
 * stored part, sends it through HomeViewModel, and on a 200 status navigates to the details screen
 * when flag is 0, otherwise to the second screen. Both the close button and a successful save pick
 * their destination from flag.
 */
package com.dravedor.EziParts.view.buyer.home.search;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

import com.bumptech.glide.Glide;
import com.dravedor.EziParts.BaseFragment;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.home.editPart.EditPartModel;
import com.dravedor.EziParts.model.home.editPart.EditPartResponse;
import com.dravedor.EziParts.model.home.parts.PartModel;
import com.dravedor.EziParts.view.buyer.home.HomeActivity;
import com.dravedor.EziParts.viewModel.HomeViewModel;

import java.io.File;

public class EditPartFragment extends BaseFragment {

    private ImageView closeImage, chooseImage, plusIcon, minusIcon;
    private CheckBox newPart, oldPart;
    private LinearLayout searchLayout;
    private EditText noteText;
    private TextView partNumberText, searchText, removeTV;
    /**
     * Item count shown in partNumberText; it starts at 1 and the minus button never takes it below
     * 1.
     */
    private int quantity = 1;
    private HomeViewModel homeViewModel;
    /**
     * Mirror the two checkboxes through their listeners and are read only in setDataToModel; they
     * are never cleared by the code, so a state stays set until its box changes again.
     */
    private boolean isNew = false, isOld = false;
    /**
     * Taken from HomeActivity in onStart; setDataToModel reads its id and partId, so onStart must
     * have found a non-null model before a save.
     */
    private PartModel partModel;
    /**
     * Navigation argument, -1 when the caller passed none; 0 selects the request-details
     * destination in both the close and the save paths.
     */
    private int flag;
    private int requestId;
    /**
     * Set only by setImage; it stays null when no new photo was picked in this instance and is
     * sent as the picture either way.
     */
    private File imageFile;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each fromBundle call builds its own argument object from the same bundle, and any
        // missing key yields -1.
        flag = EditPartFragmentArgs.fromBundle(getArguments()).getFlag();
        requestId= EditPartFragmentArgs.fromBundle(getArguments()).getRequestIdValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_edit_part, container, false);
    }

    @SuppressLint("FragmentLiveDataObserve")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        closeImage = view.findViewById(R.id.close_btn);
        chooseImage = view.findViewById(R.id.image_icon);
        plusIcon = view.findViewById(R.id.plus_icon);
        minusIcon = view.findViewById(R.id.minus_icon);
        partNumberText = view.findViewById(R.id.number_text);
        newPart = view.findViewById(R.id.new_part_check);
        oldPart = view.findViewById(R.id.old_part_check);
        searchText = view.findViewById(R.id.search_et);
        searchLayout = view.findViewById(R.id.search_layout);
        noteText = view.findViewById(R.id.note_text);
        removeTV=view.findViewById(R.id.remove_text);

        plusIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                quantity++;
                partNumberText.setText(quantity + "");
            }
        });
        minusIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The label is rewritten even when the count is already 1, so the counter and the
                // text never drift apart.
                if (quantity > 1)
                    quantity--;
                partNumberText.setText(quantity + "");

            }
        });

        chooseImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HomeActivity) requireActivity()).showPhotoDialoge();
            }
        });
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // flag 0 goes back to the request details, otherwise to the second screen
                if(flag==0)
                {
                    // The close path sets opened flag 0, flag 0 and the request id it received, so
                    // the details screen reopens the same request.
                    EditPartFragmentDirections.FromEditToDetails action =
                            EditPartFragmentDirections.fromEditToDetails();
                    action.setOpenedFlag(0);
                    action.setFlag(0);
                    action.setRequestId(requestId);
                    Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigate(action);
                }
                else {
                    ((HomeActivity) requireActivity()).hideSendButton();
                    // Resolves the controller from the clicked view, whereas the flag 0 branch
                    // looks it up through the activity's nav host id.
                    Navigation.findNavController(view).navigate(R.id.from_edit_to_second);
                }
            }
        });

        searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(requireActivity(), SupplierSearchActivity.class);
                // Started from the activity, so the result for request code 1000 goes to
                // HomeActivity's onActivityResult, not to this fragment.
                requireActivity().startActivityForResult(intent, 1000);
            }
        });

        newPart.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                isNew = b;
            }
        });
        oldPart.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                isOld = b;
            }
        });

        // Scoped to this fragment, so the view model lives as long as this fragment and is not
        // shared with HomeActivity's other screens.
        homeViewModel = new ViewModelProvider(EditPartFragment.this).get(HomeViewModel.class);

    }

    /**
     * Keeps the file for the next save and shows it at once in the photo slot.
     */
    public void setImage(File file) {
        imageFile = file;
        Glide.with(requireActivity()).load(file).into(chooseImage);
    }

    /**
     * Runs each time the fragment becomes visible, so the form is reloaded from the activity's
     * part model every time.
     */
    @Override
    public void onStart() {
        super.onStart();
        ((HomeActivity) requireActivity()).setSendButtonOrange(requireActivity().getResources().getString(R.string.save_changes_text));

        if (((HomeActivity) requireActivity()).getPartModel() != null) {
            partModel = ((HomeActivity) requireActivity()).getPartModel();
            // With both values the text reads "Category,Name", for example "Engine,Filter"; a null
            // category leaves only the name, and a null name with a category leaves the text
            // unchanged.
            if (partModel.getCategory() != null && partModel.getPartName() != null) {
                searchText.setText(partModel.getCategory() + "," + partModel.getPartName());
            }
            if (partModel.getCategory() == null) {
                searchText.setText(partModel.getPartName());
            }
            if (partModel.getNotes() != null) {
                noteText.setText(partModel.getNotes());
            }
            if (partModel.getQuantity() != null) {
                // The saved quantity is shown, then parsed back into the counter so that plus and
                // minus continue from it, for example "3" gives 3.
                partNumberText.setText(partModel.getQuantity());
                quantity = Integer.parseInt(partNumberText.getText().toString());
            }


            // A remote picture is only displayed; imageFile stays null until setImage is called.
            // Without a picture the remove label is hidden.
            if (partModel.getPicture() != null) {
                Glide.with(requireActivity())
                        .load(partModel.getPicture())
                        .into(chooseImage);
            }
            else
            {
                removeTV.setVisibility(View.GONE);
            }
            // The value "1" checks a box, and setChecked fires the listener, so isNew or isOld
            // becomes true before any save.
            if (partModel.getNewId().equals("1"))
                newPart.setChecked(true);
            if (partModel.getOldId().equals("1"))
                oldPart.setChecked(true);

        }


    }

    /**
     * Public entry that turns the current form into an edit request and submits it; it relies on
     * onViewCreated and onStart having run.
     */
    public void setDataToModel() {
        EditPartModel editPartModel = new EditPartModel();

        // Condition ids are set only when true, so an unchecked box leaves the model's own
        // default.
        if (isNew)
            editPartModel.setNewId(1);

        if (isOld) {
            editPartModel.setOldId(1);
        }

        String notes = noteText.getText().toString();
        // Empty notes or part text are left out of the model rather than sent as empty strings.
        if (!TextUtils.isEmpty(notes)) {

            editPartModel.setNotes(notes);
        }
        String partName = searchText.getText().toString();
        if (!TextUtils.isEmpty(partName)) {

            editPartModel.setPartName(partName);
        }

        editPartModel.setRequestPartId(partModel.getId());
        // The quantity comes from the label rather than the counter; both agree because every
        // change writes the label.
        editPartModel.setQuantity(Integer.parseInt(partNumberText.getText().toString()));
        editPartModel.setPartId(partModel.getPartId());
        editPartModel.setPicture(imageFile);

        // init is called before each edit request is made.
        homeViewModel.init();
        // The observer is bound to this fragment's lifecycle, so a response that arrives while the
        // fragment is not active is not delivered.
        homeViewModel.editPartItem(editPartModel).observe(EditPartFragment.this, new Observer<EditPartResponse>() {
            @Override
            public void onChanged(EditPartResponse editPartResponse) {
                // A null response or any code other than 200 does nothing, and the user stays on
                // this screen.
                if (editPartResponse != null && editPartResponse.getStatus().getCode() == 200) {

                    editPartResponse.getEditPartResult().getPartModels();
                    // The request id for navigation is taken from the server result, not from the
                    // requestId argument.
                    int _requestId= editPartResponse.getEditPartResult().getId();
                    if(flag==0)
                    {
                        EditPartFragmentDirections.FromEditToDetails action =
                                EditPartFragmentDirections.fromEditToDetails();
                        // Flag is not set here, so the outgoing bundle carries flag -1 and opened
                        // flag 0, unlike the close path, which sends 0 for both.
                        action.setOpenedFlag(0);
                        action.setRequestId(_requestId);
                        Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigate(action);
                    }
                    else
                    {
                        // The nav controller is reached through the host fragment in the
                        // activity's fragment manager.
                        Fragment navHostFragment = requireActivity().getSupportFragmentManager()
                                .findFragmentById(R.id.nav_host_fragment);
                        NavHostFragment.findNavController(navHostFragment)
                                .navigate(R.id.from_edit_to_second);
                        ((HomeActivity) requireActivity()).hideSendButton();
                    }



                }



            }
        });

    }

    /**
     * The setters change flag and requestId after onCreate, and the close and save paths read the
     * updated values.
     */
    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getRequestId() {
        return requestId;
    }

    public void setRequestId(int requestId) {
        this.requestId = requestId;
    }
}
