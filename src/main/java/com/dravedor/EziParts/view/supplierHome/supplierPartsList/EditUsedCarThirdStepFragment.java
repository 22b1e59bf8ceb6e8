/*
 * Lets a supplier finish editing a used-car part: it shows the part's master photo and other
 * photos, lets them be added, viewed or deleted, and sends the edited note, description and other
 * fields to the server. It reads and writes the AddPartModel held by the host activity's
 * PartsListViewModel, so the earlier edit steps and this one share one model. Photo taps set flag
 * and open the activity's photo dialog, and setImages later uploads the chosen file as the master
 * or a normal photo depending on that flag. Upload, delete and edit results arrive through
 * LiveData observed on the view lifecycle, and each one updates the layouts and the shared model.
 */
package com.dravedor.EziParts.view.supplierHome.supplierPartsList;

import android.annotation.SuppressLint;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dravedor.EziParts.BaseFragment;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.SupplierHome.partsList.addPart.AddPartModel;
import com.dravedor.EziParts.view.supplierHome.HomeActivitySupplier;
import com.dravedor.EziParts.view.supplierHome.supplierPartsList.Adapters.AddUsedCarPhotosAdapter;
import com.dravedor.EziParts.view.supplierHome.supplierPartsList.BottomSheets.PhotosOptionsBottomSheet;
import com.dravedor.EziParts.view.supplierHome.supplierRequests.FullScreenPhotos;
import com.dravedor.EziParts.viewModel.PartsListViewModel;

import java.io.File;
import java.util.ArrayList;

public class EditUsedCarThirdStepFragment extends BaseFragment implements PhotosOptionsBottomSheet.RemovePhoto, AddUsedCarPhotosAdapter.AddPhoto {
    /**
     * Root view inflated in onCreateView; onViewCreated gets the same view as its parameter.
     */
    View view;
    private PartsListViewModel partsListViewModel;
    private ImageView masterPhotoBtn;
    private ImageView masterPhotoImage;
    private ConstraintLayout notEmptyMasterPhoto;
    private ConstraintLayout emptyMasterPhoto;
    private ConstraintLayout changePhoto;
    private RecyclerView photosRecycler;
    private ImageView addImage;
    private ConstraintLayout emptyPhotosLayout;
    private EditText note;
    private EditText description;
    private ImageView closeBtn;

    /**
     * Kept parallel with ids: index i holds the URL of the photo whose server id is at ids index
     * i, so both lists must always be added to and removed from together.
     */
    private final ArrayList<String> photos = new ArrayList<>();
    private final ArrayList<Integer> ids = new ArrayList<>();
    private final ArrayList<String> photoString = new ArrayList<>();
    /**
     * Reference code that groups this part's uploaded photos; it comes from upload responses and
     * goes back to null once no photos and no master photo remain.
     */
    private String refCode;
    private Button publishBtn;
    /**
     * 1 means the next image passed to setImages replaces the master photo; 0 means it is added to
     * the other photos.
     */
    private int flag = 0;
    private AddUsedCarPhotosAdapter adapter;

    private PhotosOptionsBottomSheet photosOptionsBottomSheet;
    private AddPartModel addPartModel;
    private TextView title;
    /**
     * Tracks whether a master photo exists, so onRemovePhoto can tell when the part has no photos
     * at all.
     */
    private boolean isMasterPhotoExist = false;
    /**
     * Part being edited; stays 0 if the fragment has no arguments, because Bundle.getInt returns 0
     * for a missing key.
     */
    private int partId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle=getArguments();
        if (bundle!=null){
            partId = bundle.getInt("id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view= inflater.inflate(R.layout.add_used_car_third_step_fragment, container, false);
        return view;
    }


    @SuppressLint({"SetTextI18n", "NotifyDataSetChanged"})
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        masterPhotoBtn=view.findViewById(R.id.master_photo_image);
        masterPhotoImage=view.findViewById(R.id.part_pic);
        notEmptyMasterPhoto=view.findViewById(R.id.master_photo_notEmpty);
        emptyMasterPhoto=view.findViewById(R.id.master_photo_empty_layout);
        changePhoto=view.findViewById(R.id.change_photo);
        photosRecycler=view.findViewById(R.id.photos_recycler);
        addImage=view.findViewById(R.id.other_photos_image);
        emptyPhotosLayout=view.findViewById(R.id.other_photo_empty_layout);
        note=view.findViewById(R.id.note_body);
        description=view.findViewById(R.id.desc_body);
        publishBtn=view.findViewById(R.id.completeBtn);
        closeBtn=view.findViewById(R.id.nav_icon);
        title=view.findViewById(R.id.textView6);
        title.setText(getResources().getString(R.string.edit_usedCar_text));
        // The cast needs the host to be HomeActivitySupplier, and a ClassCastException is thrown
        // otherwise; taking the view model from the activity is what lets this step share state
        // with the earlier steps.
        partsListViewModel =((HomeActivitySupplier)requireActivity()).getPartsListViewModel();
        // Edited in place, so the note, description and photo changes made here stay visible to
        // any other fragment holding the same model.
        addPartModel=partsListViewModel.getAddPartModel();

        description.setText(addPartModel.getDescription());
        note.setText(addPartModel.getNote());
        refCode = addPartModel.getReferenceCode();
        notEmptyMasterPhoto.setVisibility(View.VISIBLE);
        emptyMasterPhoto.setVisibility(View.GONE);
        Glide.with(requireActivity()).load(addPartModel.getMasterPhoto()).into(masterPhotoImage);
        // A null master photo URL marks the part as having no master photo, even though the filled
        // master layout was made visible just above.
        isMasterPhotoExist = addPartModel.getMasterPhoto() != null;

        // With no existing photos the adapter stays null and the empty-photos layout keeps its
        // layout-file visibility until the first upload builds an adapter.
        if(addPartModel.getPhotos().size()>0)
        {
            photos.addAll(addPartModel.getPhotos());
            ids.addAll(addPartModel.getPhotosIds());

            photosRecycler.setVisibility(View.VISIBLE);
            emptyPhotosLayout.setVisibility(View.GONE);

            LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false);
            photosRecycler.setLayoutManager(layoutManager);
            adapter = new AddUsedCarPhotosAdapter(requireActivity(), addPartModel.getPhotos(), EditUsedCarThirdStepFragment.this);
            photosRecycler.setAdapter(adapter);
            adapter.notifyDataSetChanged();

            // The publish button is enabled here and again after a master photo upload; otherwise
            // it keeps the state the layout gives it.
            publishBtn.setEnabled(true);
            publishBtn.setBackground(getResources().getDrawable(R.drawable.orange_button_color_reject));
            publishBtn.setTextColor(getResources().getColor(R.color.white));
            publishBtn.setEnabled(true);
        }

        // Both master photo controls set flag to 1 before opening the photo dialog, so the image
        // picked there is uploaded as the master photo by setImages.
        masterPhotoBtn.setOnClickListener(view1 -> {
            flag = 1;
            ((HomeActivitySupplier) requireActivity()).showPhotoDialoge();
        });

        changePhoto.setOnClickListener(view1 -> {
            flag = 1;
            ((HomeActivitySupplier) requireActivity()).showPhotoDialoge();
        });
        // Setting flag to 0 makes the picked image an extra photo instead of a master photo.
        addImage.setOnClickListener(view1 -> {
            flag = 0;
            ((HomeActivitySupplier) requireActivity()).showPhotoDialoge();
        });


        // Opens the options sheet for the master photo with photo id 1, position 0 and type "M",
        // which onRemovePhoto uses to take the master photo branch.
        masterPhotoImage.setOnClickListener(view1 -> {
            photosOptionsBottomSheet =new PhotosOptionsBottomSheet(addPartModel.getMasterPhoto(),1,EditUsedCarThirdStepFragment.this,0,"M");
            photosOptionsBottomSheet.show(requireActivity().getSupportFragmentManager(), "bottomSheetOpened");
        });

        publishBtn.setOnClickListener(v ->
        {
            ((HomeActivitySupplier) requireActivity()).showLoadingPanel();
            addPartModel.setNote(note.getText().toString());
            addPartModel.setDescription(description.getText().toString());
            // Only the last make, model and year chosen are sent, each wrapped in a one-element
            // list; for example makes [3, 7] becomes [7]. Each list must be non-empty or get(size
            // - 1) throws IndexOutOfBoundsException.
            ArrayList<Integer> makes = new ArrayList<>();
            ArrayList<Integer> models = new ArrayList<>();
            ArrayList<Integer> years = new ArrayList<>();
            makes.add(addPartModel.getMakes().get(addPartModel.getMakes().size()-1));
            models.add(addPartModel.getModels().get(addPartModel.getModels().size()-1));
            years.add(addPartModel.getYears().get(addPartModel.getYears().size()-1));


            // The note and description were copied into the model just above, so the model's
            // getters send the text now in the fields; observing on the view lifecycle owner stops
            // the callback once this view is destroyed.
            partsListViewModel.editPart(partId,null,addPartModel.getPartName(),addPartModel.getCategoryIds(),addPartModel.getCondition(),addPartModel.getStatusId(),makes,models,years,addPartModel.getDescription(),addPartModel.getReferenceCode(),addPartModel.getNote(),addPartModel.getCountryOfOrigin(),addPartModel.getMileage(),null).observe(getViewLifecycleOwner(), editPartResponse -> {
                ((HomeActivitySupplier) requireActivity()).hideLoadingPanel();
                // A null response hides the loading panel and does nothing else, so the user stays
                // on this screen.
                if(editPartResponse!=null)
                {
                    if(editPartResponse.getStatus().getCode()==200)
                    {
                        // A status id of 2 shows the not-listed dialog; every other status shows
                        // the success dialog.
                        if(addPartModel.getStatusId()==2)
                        {
                            Dialog dialog= new Dialog(requireActivity());
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            // Both result dialogs are not cancelable, so the user must leave
                            // through one of their buttons, and each button replaces the shared
                            // model with an empty AddPartModel.
                            dialog.setCancelable(false);
                            dialog.setContentView(R.layout.part_not_listed_parts_market_pop_up);
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            Button doneBtn=dialog.findViewById(R.id.done_button);
                            doneBtn.setOnClickListener(view5 -> {
                                dialog.dismiss();
                                partsListViewModel.setAddPartModel(new AddPartModel());
                                // Uses the fragment's root view to find the NavController and
                                // follows the action back to the parts list.
                                Navigation.findNavController(view).navigate(R.id.from_add_part_first_step_to_parts_list);
                            });
                            ImageView closeBtn=dialog.findViewById(R.id.close_messege_btn);
                            closeBtn.setOnClickListener(view4 -> {
                                dialog.dismiss();
                                partsListViewModel.setAddPartModel(new AddPartModel());
                                requireActivity().getSupportFragmentManager().popBackStack();
                            });
                            dialog.show();

                        }else{
                            final Dialog dialog= new Dialog(requireActivity());
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setCancelable(false);
                            dialog.setContentView(R.layout.part_added_successfuly_pop_up);
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            Button backToMyPartsBtn=dialog.findViewById(R.id.done_button);
                            backToMyPartsBtn.setOnClickListener(view4 -> {
                                // Popping with a null name and POP_BACK_STACK_INCLUSIVE clears the
                                // activity's whole back stack before the bottom navigation, add
                                // button and refreshed list are shown again.
                                requireActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                                partsListViewModel.setAddPartModel(new AddPartModel());
                                ((HomeActivitySupplier) requireActivity()).showNavigationBottom();
                                ((HomeActivitySupplier) requireActivity()).refreshPartsList();
                                ((HomeActivitySupplier) requireActivity()).showAddButton();
                                dialog.dismiss();

                            });
                            ImageView closeBtn=dialog.findViewById(R.id.close_messege_btn);
                            closeBtn.setOnClickListener(view4 -> {
                                requireActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                                partsListViewModel.setAddPartModel(new AddPartModel());
                                ((HomeActivitySupplier) requireActivity()).refreshPartsList();
                                ((HomeActivitySupplier) requireActivity()).showNavigationBottom();
                                ((HomeActivitySupplier) requireActivity()).showAddButton();
                                dialog.dismiss();
                            });

                            dialog.show();
                        }
                    }else
                    {
                        ((HomeActivitySupplier) requireActivity()).hideLoadingPanel();
                        // On a non-200 status the server's message is shown and the form stays
                        // filled, so the user can publish again.
                        Toast.makeText(requireActivity(), editPartResponse.getStatus().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        });

        // Clears the reference code on the current model before replacing the shared model with a
        // fresh one and popping this step.
        closeBtn.setOnClickListener(view1 ->{
            addPartModel.setReferenceCode(null);
            partsListViewModel.setAddPartModel(new AddPartModel());
            requireActivity().getSupportFragmentManager().popBackStack();
       });

    }
    /**
     * Uploads the given file under the current reference code, reading flag to decide between
     * master and normal photo; the loading panel is shown after the request is registered and
     * hidden in the response callback.
     */
    public void setImages(File image) {

        if(addPartModel.getReferenceCode() != null)
            refCode = addPartModel.getReferenceCode();
        else
            refCode = null;

        if (flag ==1)
        {
            // flag is reset before the upload so the next picked image defaults to a normal photo
            // unless a master photo control is tapped again.
            flag = 0;
            // "M" is the type used for the master photo here, in the options sheet and in
            // onRemovePhoto.
            partsListViewModel.addPhoto(image,refCode,"M","S").observe(getViewLifecycleOwner(), addPhotoResponse -> {
                ((HomeActivitySupplier) requireActivity()).hideLoadingPanel();
                if (addPhotoResponse!=null)
                {
                    if (addPhotoResponse.getStatus().getCode()==200)
                    {
                        isMasterPhotoExist = true;
                        // The server's reference code is stored in both the model and the field,
                        // so later uploads and deletes use the code the server returned.
                        addPartModel.setReferenceCode(addPhotoResponse.getResults().getRefCode());
                        refCode = addPhotoResponse.getResults().getRefCode();
                        addPartModel.setMasterPhoto(addPhotoResponse.getResults().getUrl());
                        notEmptyMasterPhoto.setVisibility(View.VISIBLE);
                        emptyMasterPhoto.setVisibility(View.GONE);
                        Glide.with(requireActivity()).load(addPhotoResponse.getResults().getUrl()).into(masterPhotoImage);
                        publishBtn.setBackground(getResources().getDrawable(R.drawable.orange_button_color_reject));
                        publishBtn.setTextColor(getResources().getColor(R.color.white));
                        publishBtn.setEnabled(true);


                    }
                    else
                    {
                        Toast.makeText(requireActivity(), addPhotoResponse.getStatus().getMessage(), Toast.LENGTH_LONG).show();
                        ((HomeActivitySupplier) requireActivity()).hideLoadingPanel();
                    }
                }
            });
        }
        else
        {
            // "N" marks a normal photo, the same type onPhotoClicked and onRemovePhoto use for the
            // list entries.
            partsListViewModel.addPhoto(image,refCode,"N","S").observe(getViewLifecycleOwner(), addPhotoResponse -> {
                ((HomeActivitySupplier) requireActivity()).hideLoadingPanel();
                if (addPhotoResponse!=null)
                {
                    if (addPhotoResponse.getStatus().getCode()==200)
                    {
                        addPartModel.setReferenceCode(addPhotoResponse.getResults().getRefCode());
                        // The id and URL are appended in the same order to keep ids and photos
                        // index-aligned.
                        ids.add(addPhotoResponse.getResults().getId());
                        photos.add(addPhotoResponse.getResults().getUrl());
                        refCode = addPhotoResponse.getResults().getRefCode();

                        photosRecycler.setVisibility(View.VISIBLE);
                        emptyPhotosLayout.setVisibility(View.GONE);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false);
                        photosRecycler.setLayoutManager(layoutManager);
                        // A new adapter is built over the photos field on each successful upload,
                        // so the recycler shows the full current list.
                        adapter = new AddUsedCarPhotosAdapter(requireActivity(), photos, EditUsedCarThirdStepFragment.this);
                        photosRecycler.setAdapter(adapter);
                        adapter.notifyDataSetChanged();

                    }
                    else
                    {
                        Toast.makeText(requireActivity(), addPhotoResponse.getStatus().getMessage(), Toast.LENGTH_LONG).show();
                        ((HomeActivitySupplier) requireActivity()).hideLoadingPanel();
                    }
                }
            });
        }
        ((HomeActivitySupplier) requireActivity()).showLoadingPanel();
    }


    @Override
    public void onPhotoClicked(int photoId, int position, String photo) {
        // Passes the adapter position and type "N" so that onRemovePhoto can take the photo's id
        // from ids and remove the matching entries.
        photosOptionsBottomSheet = new PhotosOptionsBottomSheet(photo,photoId,this,position,"N");
        photosOptionsBottomSheet.show(requireActivity().getSupportFragmentManager(), "bottomSheetOpened");
    }


    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onRemovePhoto(int photoId ,int position, String masterPhoto) {
        ((HomeActivitySupplier) requireActivity()).showLoadingPanel();
        // For "N" the id sent is ids.get(position), so position must be a valid index in ids; for
        // any other type the photoId argument is sent unchanged.
        partsListViewModel.deletePhoto(refCode,masterPhoto,masterPhoto.equals("N") ? ids.get(position) : photoId).observe(getViewLifecycleOwner(), deletePhotoResponse -> {
            ((HomeActivitySupplier) requireActivity()).hideLoadingPanel();
            if(deletePhotoResponse.getStatus().getCode()==200)
            {
                if(masterPhoto.equals("N"))
                {
                    // Removing by the same position from both lists keeps photos and ids aligned;
                    // for example removing position 1 from three photos leaves the entries that
                    // were at 0 and 2.
                    photos.remove(position);
                    ids.remove(position);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false);
                    photosRecycler.setLayoutManager(layoutManager);
                    adapter = new AddUsedCarPhotosAdapter(requireActivity(), photos, EditUsedCarThirdStepFragment.this);
                    photosRecycler.setAdapter(adapter);

                    // When the last normal photo is gone the recycler is hidden and the empty
                    // layout shown in its place.
                    if (photos.size() == 0) {
                        photosRecycler.setVisibility(View.GONE);
                        emptyPhotosLayout.setVisibility(View.VISIBLE);

                        photosRecycler.setLayoutManager(layoutManager);
                        adapter = new AddUsedCarPhotosAdapter(requireActivity(), photos, EditUsedCarThirdStepFragment.this);
                        photosRecycler.setAdapter(adapter);
                    }
                }
                else {
                    // Only the layouts and the flag change here; the model's master photo URL is
                    // not cleared.
                    isMasterPhotoExist =false;
                    notEmptyMasterPhoto.setVisibility(View.GONE);
                    emptyMasterPhoto.setVisibility(View.VISIBLE);
                }
                // With no normal photos and no master photo the reference code is dropped, so the
                // next upload is sent with a null reference code; for example deleting the only
                // normal photo after the master was removed reaches this branch.
                if(photos.size()==0 && !isMasterPhotoExist)
                {
                    addPartModel.setReferenceCode(null);
                    refCode = null;
                }
            }
            else
            {
                // On a non-200 delete status the lists and layouts stay as they were and only the
                // server message is shown.
                Toast.makeText(requireActivity(), deletePhotoResponse.getStatus().getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Override
    public void onViewClicked(int position, String photo) {
        // Opens FullScreenPhotos with the photo URL under the "image" extra; getContext() is
        // called twice here and would be null if the fragment were detached.
        Intent intent = new Intent(getContext(), FullScreenPhotos.class);
        // The sheet hands back the URL it was opened with, the master photo's or a normal photo's.
        intent.putExtra("image", photo);
        getContext().startActivity(intent);
    }

    /**
     * This callback has an empty body, so taps reported through it do nothing in this fragment;
     * photo picking starts from the listeners set in onViewCreated.
     */
    @Override
    public void onAddPhotoClicked() {

    }

    /**
     * This callback also has an empty body; deletion runs through onRemovePhoto instead.
     */
    @Override
    public void onRemovePhotoClicked() {

    }

}
