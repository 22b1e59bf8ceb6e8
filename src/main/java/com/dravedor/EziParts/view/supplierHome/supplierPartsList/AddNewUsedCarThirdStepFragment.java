/*
 * Third and last step of adding a used-car part: the supplier uploads a master photo and other
 * photos, enters a note and a description, then publishes. Upload, delete and publish all go
 * through the PartsListViewModel held by HomeActivitySupplier, and its shared AddPartModel carries
 * data across the steps. Each upload response writes its reference code back into that model, so
 * later uploads, deletions and the publish call all use the same code. The flag field is set by
 * the button that opens the photo dialog, and setImages reads it later to pick the upload kind.
 * Each server response is handled once, through a LiveData observer tied to the view lifecycle.
 */
package com.dravedor.EziParts.view.supplierHome.supplierPartsList;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dravedor.EziParts.BaseFragment;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.SupplierHome.partsList.addPart.AddPartModel;
import com.dravedor.EziParts.model.SupplierHome.partsList.addPart.StatusResponse;
import com.dravedor.EziParts.view.supplierHome.HomeActivitySupplier;
import com.dravedor.EziParts.view.supplierHome.supplierPartsList.Adapters.AddUsedCarPhotosAdapter;
import com.dravedor.EziParts.view.supplierHome.supplierPartsList.BottomSheets.PhotosOptionsBottomSheet;
import com.dravedor.EziParts.viewModel.PartsListViewModel;

import java.io.File;
import java.util.ArrayList;

/**
 * Implements both adapter and bottom-sheet callbacks, so tapping a photo opens the options sheet,
 * and a removal chosen there comes back to onRemovePhoto.
 */
public class AddNewUsedCarThirdStepFragment extends BaseFragment implements  AddUsedCarPhotosAdapter.AddPhoto , PhotosOptionsBottomSheet.RemovePhoto{

    private File photo;
    /**
     * Server URLs of the uploaded non-master photos, shown by the adapter. They are kept
     * index-aligned with ids.
     */
    private final ArrayList<String> photos = new ArrayList<>();
    /**
     * Server ids of the non-master photos. The entry at index i belongs to photos[i], and deletion
     * looks it up by adapter position.
     */
    private final ArrayList<Integer> ids = new ArrayList<>();
    private ImageView masterPhotoBtn , masterPhotoImage;
    private ImageView closeBtn, addImage;
    private ConstraintLayout notEmptyMasterPhoto , emptyMasterPhoto , changePhoto;
    private ConstraintLayout emptyPhotosLayout ;
    private RecyclerView photosRecycler;
    private EditText note,  description;
    private Button publishBtn;
    private AddUsedCarPhotosAdapter adapter;
    private PhotosOptionsBottomSheet photosOptionsBottomSheet;
    private AddPartModel addPartModel;
    private PartsListViewModel partsListViewModel;
    private String refCode;
    /**
     * Decides which upload setImages performs. It must be set before the photo dialog opens,
     * because the chosen file arrives later without any indication of which button started it.
     */
    private int flag = 0; // if == 0 >> master , if == 1 >> other
    /**
     * Holds the inflated root. The dialog buttons use it to find the NavController after the
     * publish response arrives.
     */
    View view;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return view = inflater.inflate(R.layout.add_used_car_third_step_fragment, container , false);
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        masterPhotoBtn = view.findViewById(R.id.master_photo_image);
        masterPhotoImage = view.findViewById(R.id.part_pic);
        notEmptyMasterPhoto = view.findViewById(R.id.master_photo_notEmpty);
        emptyMasterPhoto = view.findViewById(R.id.master_photo_empty_layout);
        changePhoto = view.findViewById(R.id.change_photo);
        photosRecycler = view.findViewById(R.id.photos_recycler);
        addImage = view.findViewById(R.id.other_photos_image);
        emptyPhotosLayout = view.findViewById(R.id.other_photo_empty_layout);
        note = view.findViewById(R.id.note_body);
        description = view.findViewById(R.id.desc_body);
        publishBtn = view.findViewById(R.id.completeBtn);
        closeBtn = view.findViewById(R.id.nav_icon);
        // The view model comes from the activity, not from this fragment, so the AddPartModel
        // filled in by the earlier steps is the same instance read here.
        partsListViewModel = ((HomeActivitySupplier)requireActivity()).getPartsListViewModel();
        addPartModel = partsListViewModel.getAddPartModel();


        // The master-photo button and the change-photo area both set flag to 0. Replacing the
        // master photo therefore takes the same upload path as adding it the first time.
        masterPhotoBtn.setOnClickListener(view1 -> {
            flag = 0;
            ((HomeActivitySupplier)requireActivity()).showPhotoDialoge();
        });
        changePhoto.setOnClickListener(view1 -> {
            flag = 0;
            ((HomeActivitySupplier)requireActivity()).showPhotoDialoge();
        });
        // Flag 1 sends the next picked file down the other-photos branch of setImages.
        addImage.setOnClickListener(view1 -> {
            flag = 1;
            ((HomeActivitySupplier)requireActivity()).showPhotoDialoge();
        });


        // Publishing copies the two text fields into the shared model first, because addPart reads
        // every value back out of that model.
        publishBtn.setOnClickListener(view2 -> {
            ((HomeActivitySupplier)requireActivity()).showLoadingPanel();
            addPartModel.setNote(note.getText().toString());
            addPartModel.setDescription(description.getText().toString());
            // Condition is always set to 1 on this screen, whatever the earlier steps stored.
            addPartModel.setCondition(1);
            // The request passes the model's reference code, which ties it to the photos already
            // uploaded under that code.
            partsListViewModel.addPart(null,
                            addPartModel.getPartName(),
                            addPartModel.getCategoryIds(),
                            addPartModel.getCondition(),
                            addPartModel.getStatusId(),
                            addPartModel.getMakes(),
                            addPartModel.getModels(),
                            addPartModel.getYears(),
                            addPartModel.getDescription(),
                            addPartModel.getReferenceCode(),
                            addPartModel.getNote(),
                            addPartModel.getCountryOfOrigin(),
                            addPartModel.getMileage())
                    .observe(getViewLifecycleOwner(),response -> {
                        ((HomeActivitySupplier)requireActivity()).hideLoadingPanel();
                        // A null response only hides the loading panel; no message or dialog is
                        // shown.
                        if (response != null) {
                            // Only code 200 counts as success. Any other code shows the server's
                            // message in a toast and leaves the model unchanged, so publish can be
                            // retried.
                            if (response.getStatus().getCode() == 200) {
                                // A status id of 2 shows a different pop-up. Its buttons
                                // navigate, close the pop-up and reset the shared model.
                                if (addPartModel.getStatusId() == 2){
                                    // Both pop-ups are built the same way and differ only in their
                                    // layout and in what their buttons do.
                                    Dialog dialog = new Dialog(requireActivity());
                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    // The dialog cannot be cancelled, so only its two buttons
                                    // close it, and each one also navigates away and resets the
                                    // model.
                                    dialog.setCancelable(false);
                                    dialog.setContentView(R.layout.part_not_listed_parts_market_pop_up);
                                    // A transparent window background lets the rounded shape of
                                    // the layout show instead of the default dialog frame.
                                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    Button doneBtn = dialog.findViewById(R.id.done_button);
                                    doneBtn.setOnClickListener(view5 -> {
                                        Navigation.findNavController(view).navigate(R.id.from_add_part_first_step_to_parts_list);
                                        // A fresh AddPartModel clears every value from the earlier
                                        // steps, so the next add-part flow starts empty.
                                        partsListViewModel.setAddPartModel(new AddPartModel());
                                        dialog.dismiss();
                                    });
                                    ImageView closeDialog = dialog.findViewById(R.id.close_messege_btn);
                                    closeDialog.setOnClickListener(view5 -> {
                                        Navigation.findNavController(view).navigate(R.id.from_add_part_first_step_to_parts_list);
                                        partsListViewModel.setAddPartModel(new AddPartModel());
                                        dialog.dismiss();
                                    });
                                    dialog.show();
                                }
                                else {
                                    Dialog dialog = new Dialog(requireActivity());
                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    dialog.setCancelable(false);
                                    // This is the success pop-up for every status id other than 2.
                                    dialog.setContentView(R.layout.part_added_successfuly_pop_up);
                                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    Button doneBtn = dialog.findViewById(R.id.done_button);
                                    doneBtn.setOnClickListener(view5 -> {
                                        Navigation.findNavController(view).navigate(R.id.from_add_used_car_first_step_to_parts_list);
                                        // Popping with a null name and POP_BACK_STACK_INCLUSIVE
                                        // removes every entry on the activity's fragment back
                                        // stack, leaving nothing to go back to in the add flow.
                                        requireActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                                        partsListViewModel.setAddPartModel(new AddPartModel());
                                        ((HomeActivitySupplier) requireActivity()).showAddButton();
                                        dialog.dismiss();
                                        ((HomeActivitySupplier)requireActivity()).showNavBottom();
                                    });
                                    ImageView closeDialog = dialog.findViewById(R.id.close_messege_btn);
                                    // The close icon does the same as the done button. Only the
                                    // order of dismiss and the model reset differs.
                                    closeDialog.setOnClickListener(view5 -> {
                                        Navigation.findNavController(view).navigate(R.id.from_add_used_car_first_step_to_parts_list);
                                        requireActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                                        dialog.dismiss();
                                        partsListViewModel.setAddPartModel(new AddPartModel());
                                        ((HomeActivitySupplier) requireActivity()).showAddButton();
                                        ((HomeActivitySupplier)requireActivity()).showNavBottom();
                                    });
                                    dialog.show();
                                }
                            } else {
                                ((HomeActivitySupplier) requireActivity()).hideLoadingPanel();
                                // This message text comes from the server's status object.
                                Toast.makeText(requireActivity(), response.getStatus().getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        });

        closeBtn.setOnClickListener(view1 -> {
            // Clears the reference code before leaving, so a later visit to this step starts a new
            // upload group and does not reuse this one.
            addPartModel.setReferenceCode(null);
            requireActivity().getSupportFragmentManager().popBackStack();
        });

    }

    /**
     * Uploads the picked file as the master photo when flag is 0, otherwise as an extra photo.
     * Both branches send the model's current reference code, which is null before the first
     * successful upload.
     */
    public void setImages(File image){
        if (addPartModel.getReferenceCode() != null)
            refCode = addPartModel.getReferenceCode();
        else
            refCode = null;

        if(flag == 0) //add master photo
        {
            ((HomeActivitySupplier)requireActivity()).showLoadingPanel();
            // The master upload sends the literal "M" and "C" arguments. The shown image is loaded
            // from the local file, not from the returned URL.
            partsListViewModel.addPhoto(image , refCode , "M" , "C").observe(getViewLifecycleOwner(),response -> {
                ((HomeActivitySupplier)requireActivity()).hideLoadingPanel();
                if(response != null){
                    if(response.getStatus().getCode() == 200){
                        // Storing the returned code links the upload group. For example, the first
                        // upload sends null, the server returns a code, and the second upload
                        // sends that code.
                        addPartModel.setReferenceCode(response.getResults().getRefCode());
                        ((HomeActivitySupplier)requireActivity()).hideLoadingPanel();
                        addPartModel.setMasterPhoto(response.getResults().getUrl());
                        notEmptyMasterPhoto.setVisibility(View.VISIBLE);
                        emptyMasterPhoto.setVisibility(View.GONE);
                        Glide.with(requireActivity()).load(image).into(masterPhotoImage);
                        // The publish button is styled and enabled only here, so a part cannot be
                        // published before a master photo upload succeeds.
                        publishBtn.setBackground(getResources().getDrawable(R.drawable.orange_button_color_reject));
                        publishBtn.setTextColor(getResources().getColor(R.color.white));
                        publishBtn.setEnabled(true);
                    } else {
                        Toast.makeText(requireActivity(), response.getStatus().getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            });
        }
        else //add other photo
        {
            ((HomeActivitySupplier)requireActivity()).showLoadingPanel();
            // The other-photo upload sends "N" and "S", and the same "N" type is used later when
            // deleting.
            partsListViewModel.addPhoto(image , refCode , "N" , "S").observe(getViewLifecycleOwner(),response -> {
                ((HomeActivitySupplier)requireActivity()).hideLoadingPanel();
                if(response != null){
                    if(response.getStatus().getCode() == 200){
                        addPartModel.setReferenceCode(response.getResults().getRefCode());
                        ((HomeActivitySupplier)requireActivity()).hideLoadingPanel();
                        // The id and the URL are appended together, so both lists stay the same
                        // length and the same index refers to the same photo.
                        ids.add(response.getResults().getId());
                        photos.add(response.getResults().getUrl());
                        photosRecycler.setVisibility(View.VISIBLE);
                        emptyPhotosLayout.setVisibility(View.GONE);
                        // A new layout manager and adapter are built on every success rather than
                        // notifying the existing adapter. The whole photos list is rebound each
                        // time.
                        LinearLayoutManager manager = new LinearLayoutManager(requireActivity() , RecyclerView.HORIZONTAL , false);
                        photosRecycler.setLayoutManager(manager);
                        adapter = new AddUsedCarPhotosAdapter(requireActivity() , photos , AddNewUsedCarThirdStepFragment.this);
                        photosRecycler.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(requireActivity(), response.getStatus().getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            });
        }
    }

    /**
     * This adapter callback does nothing here; adding photos goes through addImage instead.
     */
    @Override
    public void onAddPhotoClicked() {

    }

    @Override
    public void onRemovePhotoClicked() {

    }

    /**
     * Opens the options sheet for one photo, passing this fragment as the RemovePhoto callback and
     * "N" as the type.
     */
    @Override
    public void onPhotoClicked(int id, int position, String photo) {
        photosOptionsBottomSheet = new PhotosOptionsBottomSheet(photo,id,AddNewUsedCarThirdStepFragment.this,position,"N");
        photosOptionsBottomSheet.show(requireActivity().getSupportFragmentManager(), "bottomSheetOpened");
    }

    /**
     * Deletes the photo at the given adapter position. The position must be within ids, or ids.get
     * throws before any request is sent.
     */
    @Override
    public void onRemovePhoto(int id, int position, String type) {
        ((HomeActivitySupplier)requireActivity()).showLoadingPanel();
        // Uses the model's current reference code and the server id stored for this position.
        partsListViewModel.deletePhoto(addPartModel.getReferenceCode(),"N",ids.get(position)).observe(
                getViewLifecycleOwner(),
                new Observer<StatusResponse>() {
                    @Override
                    public void onChanged(StatusResponse statusResponse) {
                        ((HomeActivitySupplier)requireActivity()).hideLoadingPanel();
                        if(statusResponse != null) {
                            if (statusResponse.getStatus().getCode() == 200) {
                                // Both lists are removed at the same position after the server
                                // confirms, which keeps them index-aligned. On failure both stay
                                // untouched.
                                photos.remove(position);
                                ids.remove(position);
                                LinearLayoutManager manager = new LinearLayoutManager(requireActivity() , RecyclerView.HORIZONTAL , false);
                                photosRecycler.setLayoutManager(manager);
                                adapter = new AddUsedCarPhotosAdapter(requireActivity() , photos , AddNewUsedCarThirdStepFragment.this);
                                photosRecycler.setAdapter(adapter);
                                // When the last photo is removed, the empty placeholder returns
                                // and the fragment's refCode field is cleared. The model's
                                // reference code is not changed.
                                if (photos.size() == 0) {
                                    refCode = null;
                                    photosRecycler.setVisibility(View.GONE);
                                    emptyPhotosLayout.setVisibility(View.VISIBLE);
                                    photosRecycler.setLayoutManager(manager);
                                    adapter = new AddUsedCarPhotosAdapter(requireActivity(), photos, AddNewUsedCarThirdStepFragment.this);
                                    photosRecycler.setAdapter(adapter);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Opens the full-screen viewer. The id argument is used as an index into photos, so it must be
     * a valid list position.
     */
    @Override
    public void onViewClicked(int id,String photo) {
        Intent intent = new Intent(getContext(), com.dravedor.EziParts.view.supplierHome.supplierRequests.FullScreenPhotos.class);
        // The viewer receives the photo URL under the "image" extra key.
        intent.putExtra("image", photos.get(id));
        getContext().startActivity(intent);
    }
}
