/*
 * Edits an existing part's description, note and photos, then sends the whole part to the server.
 * Text fields and photos are read from and written back to the AddPartModel that the host
 * activity's PartsListViewModel holds. The master, change and add-photo buttons set flag before
 * asking the activity to show its photo dialog. setImages then uploads a picked file as the master
 * ("M") or as another photo ("N") according to that flag. refCode is the reference code each
 * upload returns; it is sent with every later upload and delete, and cleared once no photos
 * remain. Publishing calls editPart and shows a result dialog whose buttons reset the shared model
 * and leave the screen.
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
import com.dravedor.EziParts.model.SupplierHome.partsList.addPart.AddPhotoResponse;
import com.dravedor.EziParts.model.SupplierHome.partsList.addPart.AddPhotoResult;
import com.dravedor.EziParts.model.SupplierHome.partsList.addPart.EditPartResponse;
import com.dravedor.EziParts.model.SupplierHome.partsList.addPart.StatusResponse;
import com.dravedor.EziParts.view.supplierHome.HomeActivitySupplier;
import com.dravedor.EziParts.view.supplierHome.supplierPartsList.Adapters.EditPartPhotosAdapter;
import com.dravedor.EziParts.view.supplierHome.supplierPartsList.BottomSheets.PhotosOptionsBottomSheet;
import com.dravedor.EziParts.viewModel.PartsListViewModel;

import java.io.File;
import java.util.ArrayList;

/**
 * Implements RemovePhoto so PhotosOptionsBottomSheet can hand back a deletion request, and
 * AddPhoto so EditPartPhotosAdapter can report taps on its photos.
 */
public class EditPartSecondStepFragment extends BaseFragment implements PhotosOptionsBottomSheet.RemovePhoto, EditPartPhotosAdapter.AddPhoto {
    View view;
    private PartsListViewModel partsListViewModel;
    // 1 when the next picked image is the master photo, 0 for other photos
    private int flag = 0;
    private ImageView masterPhotoBtn, masterPhotoImage, addImage, closeBtn;
    private ConstraintLayout emptyMasterPhoto, notEmptyMasterPhoto,
            changePhoto, emptyPhotosLayout;
    private RecyclerView photosRecycler;
    private EditPartPhotosAdapter adapter;
    private PhotosOptionsBottomSheet photosOptionsBottomSheet;
    private ArrayList<String> photos = new ArrayList<>();
    private ArrayList<Integer> ids = new ArrayList<>();
    private EditText description, note;
    private Button publishBtn;
    private ArrayList<String> photoString = new ArrayList<>();
    /**
     * Taken from the view model in onViewCreated. The fragment changes it directly (note,
     * description, reference code, master photo, photo list) and replaces it with a new
     * AddPartModel after a successful publish.
     */
    AddPartModel addPartModel;
    /**
     * Together with the size of the photo list, decides in onRemovePhoto when the reference code
     * is cleared.
     */
    private boolean isMasterPhotoExist = false;
    private TextView title;
    /**
     * Read from the "id" argument and sent as the first argument of editPart.
     */
    private int partId;
    /**
     * Reference code that ties uploads and deletes together; updated from each successful upload
     * response.
     */
    private String refCode;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle mArgs = getArguments();
        // With no arguments partId keeps its default of 0, and getInt also returns 0 when the "id"
        // key is absent.
        if (mArgs != null) {
            partId = mArgs.getInt("id");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.add_new_part_second_step_fragment, container, false);


        return view;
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
        publishBtn = view.findViewById(R.id.publish_button);
        closeBtn = view.findViewById(R.id.nav_icon);

        title = view.findViewById(R.id.textView6);
        title.setText(getResources().getString(R.string.edit_part_text));

        // Requires the host activity to be HomeActivitySupplier; any other host makes this cast
        // throw ClassCastException.
        partsListViewModel = ((HomeActivitySupplier) requireActivity()).getPartsListViewModel();
        addPartModel = partsListViewModel.getAddPartModel();

        description.setText(addPartModel.getDescription());
        note.setText(addPartModel.getNote());
        refCode = addPartModel.getReferenceCode();

        // The filled master-photo layout is shown even when the model has no master URL;
        // isMasterPhotoExist records whether one is actually present.
        notEmptyMasterPhoto.setVisibility(View.VISIBLE);
        emptyMasterPhoto.setVisibility(View.GONE);
        Glide.with(requireActivity()).load(addPartModel.getMasterPhoto()).into(masterPhotoImage);
        isMasterPhotoExist = addPartModel.getMasterPhoto() != null;
        // Publish starts enabled because an existing part is being edited; only deleting the
        // master photo disables it.
        publishBtn.setBackground(getResources().getDrawable(R.drawable.orange_button_color_reject));
        publishBtn.setTextColor(getResources().getColor(R.color.white));
        publishBtn.setEnabled(true);

        // With no other photos, the recycler gets no adapter here; setImages creates one after the
        // first upload.
        if (addPartModel.getPhotosResponse().size() > 0) {
            photosRecycler.setVisibility(View.VISIBLE);
            emptyPhotosLayout.setVisibility(View.GONE);
            LinearLayoutManager layoutManager2 = new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false);
            photosRecycler.setLayoutManager(layoutManager2);
            // The adapter receives the model's own photo list, so items added or removed through
            // getPhotosResponse() appear once the adapter is rebuilt.
            adapter = new EditPartPhotosAdapter(requireActivity(), addPartModel.getPhotosResponse(),  this);
            photosRecycler.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            publishBtn.setEnabled(true);
            publishBtn.setBackground(getResources().getDrawable(R.drawable.orange_button_color_reject));
            publishBtn.setTextColor(getResources().getColor(R.color.white));
            publishBtn.setEnabled(true);

        }

        // flag = 1 makes the next setImages call upload the picked file as the master photo.
        masterPhotoBtn.setOnClickListener(view1 -> {
            flag = 1;
            ((HomeActivitySupplier) requireActivity()).showPhotoDialoge();

        });
        changePhoto.setOnClickListener(view1 -> {
            flag = 1;
            ((HomeActivitySupplier) requireActivity()).showPhotoDialoge();
        });
        // flag = 0 sends the next picked file to the other-photos list instead.
        addImage.setOnClickListener(view1 -> {
            flag = 0;
            ((HomeActivitySupplier) requireActivity()).showPhotoDialoge();
        });

        // Opens the full-screen viewer with the master URL under the "image" key, the same key
        // onViewClicked uses.
        masterPhotoImage.setOnClickListener(view1 -> {
            Intent intent = new Intent(getContext(), FullScreenPhotos.class);
            intent.putExtra("image", addPartModel.getMasterPhoto());
            requireActivity().startActivity(intent);
        });
        publishBtn.setOnClickListener(v -> {
            ((HomeActivitySupplier) requireActivity()).showLoadingPanel();

            // The current text is copied into the model first, because editPart reads description
            // and note from it.
            addPartModel.setNote(note.getText().toString());
            addPartModel.setDescription(description.getText().toString());
            // Every other field comes from the model as earlier steps left it. The LiveData is
            // observed with the view lifecycle owner, so delivery stops when the view is
            // destroyed; each click starts a new request and adds a new observer.
            partsListViewModel.editPart(partId, addPartModel.getCategoryId(), addPartModel.getPartName(), null,
                    addPartModel.getCondition(), addPartModel.getStatusId(), addPartModel.getMakes(),
                    addPartModel.getModels(), addPartModel.getYears(), addPartModel.getDescription(),
                    addPartModel.getReferenceCode(), addPartModel.getNote(), addPartModel.getCountryOfOrigin(),
                    addPartModel.getMileage(), null).observe(getViewLifecycleOwner(), new Observer<EditPartResponse>() {
                @Override
                public void onChanged(EditPartResponse editPartResponse) {
                    ((HomeActivitySupplier) requireActivity()).hideLoadingPanel();
                    // A null response only hides the loading panel; no message is shown.
                    if (editPartResponse != null) {
                        if (editPartResponse.getStatus().getCode() == 200) {
                            // Pending parts get the not-listed dialog, and on this path the shared
                            // model is reset too.
                            if (addPartModel.isPending()) {
                                // Non-cancelable, so the dialog closes only through its done or
                                // close button, and both of them leave the screen.
                                Dialog notListedPartMarketDialoge = new Dialog(requireActivity());
                                notListedPartMarketDialoge.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                notListedPartMarketDialoge.setCancelable(false);
                                notListedPartMarketDialoge.setContentView(R.layout.part_not_listed_parts_market_pop_up);
                                notListedPartMarketDialoge.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                Button doneButton = notListedPartMarketDialoge.findViewById(R.id.done_button);
                                doneButton.setOnClickListener(view -> {
                                    notListedPartMarketDialoge.dismiss();
                                    // popBackStack(null, POP_BACK_STACK_INCLUSIVE) pops every
                                    // entry on the activity's back stack, not just this fragment.
                                    // The shared model is then replaced so a later add starts
                                    // empty.
                                    requireActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                                    ((HomeActivitySupplier) requireActivity()).getPartsListViewModel().setAddPartModel(new AddPartModel());
                                    ((HomeActivitySupplier) requireActivity()).showAddButton();
                                    ((HomeActivitySupplier) requireActivity()).refreshPartsList();

                                });
                                // The close button does what done does, except that it does not
                                // call showAddButton.
                                ImageView imageView = notListedPartMarketDialoge.findViewById(R.id.close_messege_btn);
                                imageView.setOnClickListener(view -> {
                                    notListedPartMarketDialoge.dismiss();
                                    requireActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                                    ((HomeActivitySupplier) requireActivity()).getPartsListViewModel().setAddPartModel(new AddPartModel());
                                    ((HomeActivitySupplier) requireActivity()).refreshPartsList();
                                });
                                notListedPartMarketDialoge.show();


                            } else {
                                // Success dialog for a part that is not pending; otherwise it is
                                // built like the pending dialog.
                                Dialog dialog = new Dialog(requireActivity());
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.setCancelable(false);
                                dialog.setContentView(R.layout.part_added_successfuly_pop_up);
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                Button doneButton1 = dialog.findViewById(R.id.done_button);
                                // Pops the whole back stack, resets the shared model and shows the
                                // add button before dismissing and refreshing the list.
                                doneButton1.setOnClickListener(view -> {
                                    requireActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

                                    ((HomeActivitySupplier) requireActivity()).getPartsListViewModel().setAddPartModel(new AddPartModel());
                                    ((HomeActivitySupplier) requireActivity()).showAddButton();

                                    dialog.dismiss();
                                    ((HomeActivitySupplier) requireActivity()).refreshPartsList();
                                });
                                ImageView imageView = dialog.findViewById(R.id.close_messege_btn);
                                imageView.setOnClickListener(view1 -> {
                                    // Here the fragment's root view (onViewCreated's parameter)
                                    // finds the NavController, and the screen is left through a
                                    // navigation action instead of the back stack.
                                    Navigation.findNavController(view).navigate(R.id.from_add_part_first_step_to_parts_list);

                                    ((HomeActivitySupplier) requireActivity()).getPartsListViewModel().setAddPartModel(new AddPartModel());
                                    ((HomeActivitySupplier) requireActivity()).showAddButton();
                                    dialog.dismiss();
                                    ((HomeActivitySupplier) requireActivity()).refreshPartsList();


                                });
                                dialog.show();
                            }
                        } else {
                            ((HomeActivitySupplier) requireActivity()).hideLoadingPanel();
                            // Any status code other than 200 shows the server's message and keeps
                            // the user on this screen with their edits.
                            Toast.makeText(requireActivity(), editPartResponse.getStatus().getMessage(), Toast.LENGTH_SHORT).show();

                        }
                    }
                }
            });
        });

        closeBtn.setOnClickListener(view1 -> {
            // Clears the model's reference code before popping only this fragment, so a later
            // photo upload starts without a code.
            addPartModel.setReferenceCode(null);

            requireActivity().getSupportFragmentManager().popBackStack();
        });

        }


    /**
     * Uploads one picked image. The branch is chosen by flag, and both branches hide the loading
     * panel when their response arrives.
     */
    public void setImages(File image) {
        // Re-reads the code from the model each time, so a code cleared by the close button or by
        // onRemovePhoto is honoured. Both branches just copy the model's value.
        if (addPartModel.getReferenceCode() != null) {
            refCode = addPartModel.getReferenceCode();
        } else refCode = null;

        if (flag == 1) {
            // Reset before the upload so that later picks default to the other-photos list unless
            // a master button is pressed again.
            flag = 0;
            // The type letter "M" here and "N" below match the type that onRemovePhoto later
            // checks when a photo is deleted.
            partsListViewModel.addPhoto(image, refCode, "M", "S").observe(getViewLifecycleOwner(), new Observer<AddPhotoResponse>() {
                @Override
                public void onChanged(@Nullable AddPhotoResponse response) {
                    ((HomeActivitySupplier) requireActivity()).hideLoadingPanel();
                    if (response != null) {
                        if (response.getStatus().getCode() == 200) {
                            isMasterPhotoExist = true;
                            // The returned reference code is stored in both the model and refCode,
                            // so later uploads and deletes use the same code.
                            addPartModel.setReferenceCode(response.getResults().getRefCode());
                            refCode = response.getResults().getRefCode();
                            addPartModel.setMasterPhoto(response.getResults().getUrl());
                            notEmptyMasterPhoto.setVisibility(View.VISIBLE);
                            emptyMasterPhoto.setVisibility(View.GONE);
                            Glide.with(requireActivity()).load(response.getResults().getUrl()).into(masterPhotoImage);
                            // Re-enables publish, which onRemovePhoto disables when the master
                            // photo is deleted.
                            publishBtn.setBackground(getResources().getDrawable(R.drawable.orange_button_color_reject));
                            publishBtn.setTextColor(getResources().getColor(R.color.white));
                            publishBtn.setEnabled(true);
                        } else {
                            Toast.makeText(requireActivity(), response.getStatus().getMessage(), Toast.LENGTH_LONG).show();
                            ((HomeActivitySupplier) requireActivity()).hideLoadingPanel();

                        }

                    }
                }
            });
        } else {
            partsListViewModel.addPhoto(image, refCode, "N", "S").observe(getViewLifecycleOwner(), response -> {
                if (response.getStatus().getCode() == 200) {
                    addPartModel.setReferenceCode(response.getResults().getRefCode());
                    ((HomeActivitySupplier) requireActivity()).hideLoadingPanel();
                    // Appends the new result to the model's list. The adapter and layout manager
                    // are then recreated, not just notified, so the recycler shows the grown list.
                    addPartModel.getPhotosResponse().add(response.getResults());
                    refCode = response.getResults().getRefCode();
                    photosRecycler.setVisibility(View.VISIBLE);
                    emptyPhotosLayout.setVisibility(View.GONE);
                    LinearLayoutManager manager = new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false);
                    photosRecycler.setLayoutManager(manager);
                    adapter = new EditPartPhotosAdapter(requireActivity(), addPartModel.getPhotosResponse(), this);
                    photosRecycler.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(requireActivity(), response.getStatus().getMessage(), Toast.LENGTH_LONG).show();
                    ((HomeActivitySupplier) requireActivity()).hideLoadingPanel();
                }

            });
        }
        ((HomeActivitySupplier) requireActivity()).showLoadingPanel();

    }

    @Override
    public void onAddPhotoClicked() {

    }

    @Override
    public void onPhotoClicked(int id, int position, ArrayList<AddPhotoResult> selectedImages, ArrayList<Integer> selectedIds) {
        // Opens the options sheet for the tapped photo with its URL, id and list position. Type
        // "N" marks it as a non-master photo, and this fragment receives the removal callback.
        photosOptionsBottomSheet = new PhotosOptionsBottomSheet(selectedImages.get(position).getUrl(), id, this, position, "N");
        photosOptionsBottomSheet.show(requireActivity().getSupportFragmentManager(), "bottomSheetOpened");
    }

    @Override
    public void onRemovePhotoClicked() {

    }

    @Override
    public void onRemovePhoto(int id, int position, String type) {
        ((HomeActivitySupplier) requireActivity()).showLoadingPanel();
        // position is the index the sheet was opened with; it must still point at the same entry
        // in getPhotosResponse() when the response arrives.
        partsListViewModel.deletePhoto(refCode, type, id).observe(getViewLifecycleOwner(), new Observer<StatusResponse>() {
            @Override
            public void onChanged(StatusResponse response) {
                ((HomeActivitySupplier) requireActivity()).hideLoadingPanel();

                if (response.getStatus().getCode() == 200) {

                    // "N" means an entry in the other-photos list; any other type is handled as
                    // the master photo.
                    if (type.equals("N")) {

                        // Removes by index, the same index the adapter reported, so the list and
                        // the recycler stay aligned after the rebuild below.
                        addPartModel.getPhotosResponse().remove(position);
                        LinearLayoutManager layoutManager2 = new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false);
                        photosRecycler.setLayoutManager(layoutManager2);
                        adapter = new EditPartPhotosAdapter(requireActivity(), addPartModel.getPhotosResponse(), EditPartSecondStepFragment.this);
                        photosRecycler.setAdapter(adapter);
                        // Once the last other photo is gone, the recycler is hidden and the empty
                        // placeholder is shown again.
                        if (addPartModel.getPhotosResponse().size() == 0) {
                            photosRecycler.setVisibility(View.GONE);
                            emptyPhotosLayout.setVisibility(View.VISIBLE);
                            photosRecycler.setLayoutManager(layoutManager2);
                            adapter = new EditPartPhotosAdapter(requireActivity(), addPartModel.getPhotosResponse(), EditPartSecondStepFragment.this);
                            photosRecycler.setAdapter(adapter);
                        }


                    } else {
                        // Without a master photo, publish is greyed out and disabled until
                        // setImages uploads a new master.
                        isMasterPhotoExist = false;
                        notEmptyMasterPhoto.setVisibility(View.GONE);
                        emptyMasterPhoto.setVisibility(View.VISIBLE);
                        publishBtn.setBackground(getResources().getDrawable(R.drawable.gray_button_color_change_language));
                        publishBtn.setTextColor(getResources().getColor(R.color.gray_text_color));
                        publishBtn.setEnabled(false);
                    }
                    // Example: no master and one other photo; deleting that photo leaves size 0
                    // and isMasterPhotoExist false, so the code is cleared. The next upload then
                    // sends a null code and adopts the code from its response.
                    if (addPartModel.getPhotosResponse().size() == 0 && !isMasterPhotoExist) {
                        addPartModel.setReferenceCode(null);
                        refCode = null;
                    }

                } else {
                    // On failure the list and layouts stay unchanged and only the server's message
                    // is shown.
                    Toast.makeText(requireActivity(), response.getStatus().getMessage(), Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    @Override
    public void onViewClicked(int id, String photo) {
        // Opens the full-screen viewer for a photo tapped in the adapter, passing its URL under
        // "image".
        Intent intent = new Intent(getContext(), FullScreenPhotos.class);
        intent.putExtra("image", photo);
        getContext().startActivity(intent);

    }
}
