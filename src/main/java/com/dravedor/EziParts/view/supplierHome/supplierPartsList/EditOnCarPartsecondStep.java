/*
 * Lets a supplier edit an existing on-car part's photos, note and description, then save the part.
 * onViewCreated reads the AddPartModel shared through the host activity's PartsListViewModel,
 * fills the text fields, shows the master photo and builds a horizontal strip of the other photos.
 * Tapping a photo button sets flag and opens the activity's photo dialog; setImages then uploads
 * the picked file as a master or normal photo and updates the model and the strip. Publish copies
 * the texts into the model, calls editPart with the part id from the arguments, and on success
 * shows a popup whose buttons reset the shared model and pop the back stack. onRemovePhoto deletes
 * a photo by reference code and id.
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dravedor.EziParts.BaseFragment;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.SupplierHome.partsList.addPart.AddPartModel;
import com.dravedor.EziParts.model.SupplierHome.partsList.addPart.AddPhotoResponse;
import com.dravedor.EziParts.model.SupplierHome.partsList.addPart.AddPhotoResult;
import com.dravedor.EziParts.model.SupplierHome.partsList.addPart.EditPartResponse;
import com.dravedor.EziParts.model.SupplierHome.partsList.addPart.StatusResponse;
import com.dravedor.EziParts.view.supplierHome.HomeActivitySupplier;
import com.dravedor.EziParts.view.supplierHome.supplierPartsList.Adapters.EditPhotosOnCarAdapter;
import com.dravedor.EziParts.view.supplierHome.supplierPartsList.BottomSheets.PhotosOptionsBottomSheet;
import com.dravedor.EziParts.viewModel.PartsListViewModel;

import java.io.File;
import java.util.ArrayList;

/**
 * Implements the adapter and bottom-sheet callbacks, but only onPhotoClicked and onRemovePhoto
 * change any state here.
 */
public class EditOnCarPartsecondStep extends BaseFragment implements EditPhotosOnCarAdapter.AddPhoto , PhotosOptionsBottomSheet.RemovePhoto {
    View view;
    private ImageView masterPhotoBtn, masterPhotoImage,closeBtn, addImage;
    private RecyclerView photosRecycler;
    private EditPhotosOnCarAdapter adapter;
    private ConstraintLayout notEmptyMasterPhoto, emptyMasterPhoto, emptyPhotosLayout,changePhoto;
    private EditText note, description;
    private Button publishBtn;
    private TextView title;
    /**
     * URLs of the non-master photos, appended in the same order as ids so that index i in both
     * lists refers to the same photo.
     */
    private ArrayList<String> photos = new ArrayList<>();
    private ArrayList<Integer> ids = new ArrayList<>();
    private ArrayList<String> photoString = new ArrayList<>();
    /**
     * Backing list handed to EditPhotosOnCarAdapter; each successful normal upload appends to it
     * and the adapter is rebuilt around the same list.
     */
    private ArrayList<AddPhotoResult> addPhotoResults = new ArrayList<>();
    private PartsListViewModel partsListViewModel;
    private AddPartModel addPartModel;
    private PhotosOptionsBottomSheet photosOptionsBottomSheet;
    // 1 when the next picked image replaces the master photo, 0 for other photos
    private int flag = 0;
    private String photo;
    private boolean isMasterPhotoExist = false;
    /**
     * Reference code sent with uploads and deletes; every successful upload overwrites it with the
     * code returned by the server.
     */
    private String refCode;
    /**
     * Stays 0 when the fragment is created without arguments, and that 0 is then sent to editPart.
     */
    private int partId;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // Read once in onCreate, so it survives view recreation while the fragment instance
            // lives.
            partId = bundle.getInt("id");
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        // Reuses the add-part second-step layout; onViewCreated swaps the title text to the edit
        // wording.
        view = inflater.inflate(R.layout.add_new_part_second_step_fragment, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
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
        publishBtn = view.findViewById(R.id.publish_button);
        closeBtn=view.findViewById(R.id.nav_icon);
        title = view.findViewById(R.id.textView6);
        title.setText(getResources().getString(R.string.edit_on_car_part));
        // Publish starts enabled with the orange style; only a successful delete in onRemovePhoto
        // disables it, and only a master upload in setImages re-enables it.
        publishBtn.setEnabled(true);
        publishBtn.setBackground(getResources().getDrawable(R.drawable.orange_button_color_reject));
        publishBtn.setTextColor(getResources().getColor(R.color.white));
        // The cast requires the host to be HomeActivitySupplier, otherwise a ClassCastException is
        // thrown here and in every listener below.
        partsListViewModel= ((HomeActivitySupplier)requireActivity()).getPartsListViewModel();
        // This is the view model's own instance, so setters called anywhere in this fragment
        // change the state other screens read from the view model.
        addPartModel=partsListViewModel.getAddPartModel();
        description.setText(addPartModel.getDescription());
        note.setText(addPartModel.getNote());
        refCode=addPartModel.getReferenceCode();
        // The filled master-photo layout is always shown on entry, on the premise that an existing
        // part already has a master photo URL in the model.
        notEmptyMasterPhoto.setVisibility(View.VISIBLE);
        emptyMasterPhoto.setVisibility(View.GONE);
        Glide.with(requireActivity()).load(addPartModel.getMasterPhoto()).into(masterPhotoImage);
        // With no photos the empty layout keeps its XML visibility and adapter stays null until
        // the first normal upload creates it.
        if(addPartModel.getPhotos().size()>0) {
            photos.addAll(addPartModel.getPhotos());
            // photos and ids are copied in the same order, so the parallel-index rule holds from
            // the start.
            ids.addAll(addPartModel.getPhotosIds());
            photosRecycler.setVisibility(View.VISIBLE);
            emptyPhotosLayout.setVisibility(View.GONE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false);
            photosRecycler.setLayoutManager(linearLayoutManager);
            // The adapter gets the photo responses saved in the model, which onPhotoClicked later
            // writes back with the adapter's selection.
            addPhotoResults.addAll(addPartModel.getPhotosResponse());
            adapter = new EditPhotosOnCarAdapter(requireActivity(), this, addPhotoResults);
            photosRecycler.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            publishBtn.setEnabled(true);
            publishBtn.setBackground(getResources().getDrawable(R.drawable.orange_button_color_reject));
            publishBtn.setTextColor(getResources().getColor(R.color.white));
            publishBtn.setEnabled(true);
        }
        masterPhotoBtn.setOnClickListener(view1 -> {
            // flag is set before the dialog opens, because setImages reads it to choose between a
            // master ("M") and a normal ("N") upload.
            flag = 1 ;
            ((HomeActivitySupplier)requireActivity()).showPhotoDialoge();
        });
        changePhoto.setOnClickListener(view1 -> {
            flag = 1 ;
            ((HomeActivitySupplier)requireActivity()).showPhotoDialoge();
        });
        addImage.setOnClickListener(view1 -> {
            // flag 0 makes the next picked image an extra photo added to the strip.
            flag=0;
            ((HomeActivitySupplier)requireActivity()).showPhotoDialoge();
        });
        masterPhotoImage.setOnClickListener(view1 -> {
            // The viewer gets the model's current master URL, so after a replacement in setImages
            // it shows the new photo.
            Intent intent = new Intent(getContext(), FullScreenPhotos.class);
            intent.putExtra("image", addPartModel.getMasterPhoto());
            requireActivity().startActivity(intent);
        });
        publishBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HomeActivitySupplier)requireActivity()).showLoadingPanel();
                // Note and description are copied into the model first because editPart takes them
                // from the model getters, not from the fields.
                addPartModel.setNote(note.getText().toString());
                addPartModel.setDescription(description.getText().toString());
                // The selected photo ids sent here are the ones onPhotoClicked and normal uploads
                // have written into the model.
                partsListViewModel.editPart(partId,addPartModel.getCategoryId(),addPartModel.getPartName(),null,
                        addPartModel.getCondition(),0,addPartModel.getMakes()
                        ,addPartModel.getModels(),addPartModel.getYears(),
                        addPartModel.getDescription(),addPartModel.getReferenceCode(),
                        addPartModel.getNote(),addPartModel.getCountryOfOrigin(),
                        addPartModel.getMileage(),addPartModel.getSelectedPhotoIds()).observe(getViewLifecycleOwner(), new Observer<EditPartResponse>() {
                    @Override
                    public void onChanged(EditPartResponse response) {
                        ((HomeActivitySupplier)requireActivity()).hideLoadingPanel();
                        // A null response only leaves the loading panel hidden; no message is
                        // shown.
                        if (response != null) {
                            if (response.getStatus().getCode() == 200) {
                                // Pending parts get the "not listed" popup, the others the success
                                // popup; both buttons in both popups leave the screen the same
                                // way.
                                if (addPartModel.isPending()) {
                                    Dialog dialog = new Dialog(requireActivity());
                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    // Not cancelable, so the dialog closes only through its done
                                    // or close button.
                                    dialog.setCancelable(false);
                                    dialog.setContentView(R.layout.part_not_listed_parts_market_pop_up);
                                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    Button done = dialog.findViewById(R.id.done_button);
                                    done.setOnClickListener(view1 -> {
                                        ((HomeActivitySupplier)requireActivity()).getPartsListViewModel().setAddPartModel(new AddPartModel());
                                        requireActivity().getSupportFragmentManager().popBackStack(null,requireActivity()
                                                .getSupportFragmentManager().POP_BACK_STACK_INCLUSIVE);
                                        // This clears the ids on the old model object, which the
                                        // view model no longer holds after the line above.
                                        addPartModel.setSelectedPhotoIds(new ArrayList<>());
                                        ((HomeActivitySupplier)requireActivity()).refreshPartsList();
                                        dialog.dismiss();
                                    });
                                    ImageView close = dialog.findViewById(R.id.close_messege_btn);
                                    close.setOnClickListener(view1 -> {
                                        requireActivity().getSupportFragmentManager().popBackStack(null,requireActivity()
                                                .getSupportFragmentManager().POP_BACK_STACK_INCLUSIVE);
                                        ((HomeActivitySupplier)requireActivity()).getPartsListViewModel().setAddPartModel(new AddPartModel());
                                        ((HomeActivitySupplier)requireActivity()).refreshPartsList();
                                        addPartModel.setSelectedPhotoIds(new ArrayList<>());
                                        dialog.dismiss();
                                    });
                                    dialog.show();
                                }else {
                                    Dialog dialog = new Dialog(requireActivity());
                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    dialog.setCancelable(false);
                                    dialog.setContentView(R.layout.part_added_successfuly_pop_up);
                                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                                    Button done = dialog.findViewById(R.id.done_button);
                                    done.setOnClickListener(view1 -> {
                                        ((HomeActivitySupplier)requireActivity()).getPartsListViewModel().setAddPartModel(new AddPartModel());
                                        requireActivity().getSupportFragmentManager().popBackStack(null,requireActivity()
                                                .getSupportFragmentManager().POP_BACK_STACK_INCLUSIVE);
                                        dialog.dismiss();
                                        ((HomeActivitySupplier)requireActivity()).refreshPartsList();
                                    });
                                    ImageView close = dialog.findViewById(R.id.close_messege_btn);
                                    close.setOnClickListener(view1 -> {
                                        ((HomeActivitySupplier)requireActivity()).getPartsListViewModel().setAddPartModel(new AddPartModel());
                                        requireActivity().getSupportFragmentManager().popBackStack(null,requireActivity()
                                                .getSupportFragmentManager().POP_BACK_STACK_INCLUSIVE);
                                        dialog.dismiss();
                                        ((HomeActivitySupplier)requireActivity()).refreshPartsList();
                                    });
                                    dialog.show();
                                }
                            }else {
                                // Any non-200 code shows the server's message and keeps the user
                                // on the screen with the typed text intact.
                                Toast.makeText(requireActivity(), response.getStatus().getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
            }
        });
        closeBtn.setOnClickListener(view1 -> {
            // Typed note and description are not copied into the model here, so leaving through
            // close drops those edits; only the ref code and selection are cleared.
            addPartModel.setReferenceCode(null);
            addPartModel.setSelectedPhotoIds(new ArrayList<>());
            // Pops a single entry, unlike the publish popups, which clear the whole stack.
            requireActivity().getSupportFragmentManager().popBackStack();
        });
    }
    public void setImages(File image){
        // Copies the model's reference code into refCode, or null when the model has none.
        if (addPartModel.getReferenceCode() != null) {
            refCode = addPartModel.getReferenceCode();
        } else {
            refCode = null;
        }
        if (flag == 1) {
            // flag is reset before the upload, so any later pick defaults to a normal photo unless
            // a master button is pressed again.
            flag=0;
            // Observed on the view lifecycle, so a response arriving after the view is destroyed
            // is not delivered to this observer.
            partsListViewModel.addPhoto(image, refCode, "M", "S").observe(getViewLifecycleOwner(), new Observer<AddPhotoResponse>() {
                @Override
                public void onChanged(AddPhotoResponse response) {
                    ((HomeActivitySupplier)requireActivity()).hideLoadingPanel();
                    if (response != null) {
                        if (response.getStatus().getCode() == 200) {
                            isMasterPhotoExist = true;
                            // The returned code is stored in both the model and refCode so later
                            // uploads, deletes and the edit call use the same code.
                            addPartModel.setReferenceCode(response.getResults().getRefCode());
                            refCode = response.getResults().getRefCode();
                            ((HomeActivitySupplier)requireActivity()).hideLoadingPanel();
                            // Saving the URL keeps the full-screen viewer and the model in step
                            // with the image Glide loads next.
                            addPartModel.setMasterPhoto(response.getResults().getUrl());
                            notEmptyMasterPhoto.setVisibility(View.VISIBLE);
                            emptyMasterPhoto.setVisibility(View.GONE);
                            Glide.with(requireActivity()).load(response.getResults().getUrl()).into(masterPhotoImage);
                            // A new master photo re-enables publish after onRemovePhoto disabled
                            // it.
                            publishBtn.setBackground(getResources().getDrawable(R.drawable.orange_button_color_reject));
                            publishBtn.setTextColor(getResources().getColor(R.color.white));
                            publishBtn.setEnabled(true);
                        } else {
                            Toast.makeText(requireActivity(), response.getStatus().getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                }
            });
        } else {
            // Normal photo upload with the same reference code; on success the photo joins the
            // strip already selected.
            partsListViewModel.addPhoto(image, refCode, "N", "S").observe(getViewLifecycleOwner(), new Observer<AddPhotoResponse>() {
                @Override
                public void onChanged(AddPhotoResponse response) {
                    ((HomeActivitySupplier)requireActivity()).hideLoadingPanel();
                    if (response != null) {
                        if (response.getStatus().getCode() == 200) {
                            addPartModel.setReferenceCode(response.getResults().getRefCode());
                            ((HomeActivitySupplier)requireActivity()).hideLoadingPanel();
                            // ids and photos are appended together to keep their indexes aligned.
                            ids.add(response.getResults().getId());
                            photos.add(response.getResults().getUrl());
                            refCode = response.getResults().getRefCode();
                            photosRecycler.setVisibility(View.VISIBLE);
                            // The new photo is marked selected and its id goes into the model's
                            // selection, so it is included in the next editPart call without a
                            // tap.
                            response.getResults().setSelected(true);
                            addPartModel.getSelectedPhotoIds().add(response.getResults().getId());
                            // Appended to the list the adapter shows, after the photos loaded in
                            // onViewCreated.
                            addPhotoResults.add(response.getResults());
                            emptyPhotosLayout.setVisibility(View.GONE);
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false);
                            photosRecycler.setLayoutManager(linearLayoutManager);
                            // Creating the adapter here also covers the case where onViewCreated
                            // built none because the part had no photos.
                            adapter = new EditPhotosOnCarAdapter(requireActivity(), EditOnCarPartsecondStep.this, addPhotoResults);
                            photosRecycler.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(requireActivity(), response.getStatus().getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                }
            });
        }
        ((HomeActivitySupplier)requireActivity()).showLoadingPanel();
    }

    @Override
    public void onAddPhotoClicked() {

    }

    @Override
    public void onViewClicked(int id, String photo) {

    }

    @Override
    public void onRemovePhotoClicked() {

    }

    @Override
    public void onPhotoClicked(int id, int pos, ArrayList<AddPhotoResult> selectedImageModel,ArrayList<Integer> selectedImages) {
        // Replaces the model's photo responses and selected ids with the adapter's lists, so
        // publish sends whatever the adapter currently marks as selected.
        addPartModel.setPhotosResponse(selectedImageModel);
        addPartModel.setSelectedPhotoIds(selectedImages);
    }

    @Override
    public void onRemovePhoto(int id, int pos, String type) {
        ((HomeActivitySupplier)requireActivity()).showLoadingPanel();
        // Deletes using the fragment's current refCode, which may have been replaced by an upload
        // made on this screen.
        partsListViewModel.deletePhoto(refCode, type, id).observe(getViewLifecycleOwner(), (StatusResponse response) -> {
            ((HomeActivitySupplier)requireActivity()).hideLoadingPanel();
            if (response != null) {
                if (response.getStatus().getCode() == 200) {
                    // On success the master-photo area switches to the empty layout and publish is
                    // disabled whatever the type argument was; the thumbnail strip and ids are
                    // left unchanged.
                    isMasterPhotoExist = false;
                    notEmptyMasterPhoto.setVisibility(View.GONE);
                    emptyMasterPhoto.setVisibility(View.VISIBLE);
                    publishBtn.setBackground(getResources().getDrawable(R.drawable.gray_button_color_change_language));
                    publishBtn.setTextColor(getResources().getColor(R.color.gray_text_color));
                    publishBtn.setEnabled(false);
                } else {
                    // A failed delete leaves the layouts and the publish button as they were and
                    // shows only the server message.
                    Toast.makeText(requireActivity(), response.getStatus().getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


}
