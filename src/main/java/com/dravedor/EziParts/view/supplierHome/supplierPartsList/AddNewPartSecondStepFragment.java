/*
 * Second step of adding a part, where the supplier uploads a master photo and extra photos and
 * then publishes the part. The fragment works on the AddPartModel held by the host activity's
 * PartsListViewModel. Each upload sends the current reference code and stores the one the server
 * returns, so later uploads, deletions and publishing all refer to the same part. The photo
 * buttons set flag before asking the activity for a photo dialog, and setImages then uses flag to
 * route the chosen file. A successful master upload enables publish, and removing the master photo
 * disables it again.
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
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dravedor.EziParts.BaseFragment;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.SupplierHome.partsList.addPart.AddPartModel;
import com.dravedor.EziParts.view.supplierHome.HomeActivitySupplier;
import com.dravedor.EziParts.view.supplierHome.supplierPartsList.Adapters.AddPartPhotosAdapter;
import com.dravedor.EziParts.view.supplierHome.supplierPartsList.BottomSheets.PhotosOptionsBottomSheet;
import com.dravedor.EziParts.viewModel.PartsListViewModel;

import java.io.File;
import java.util.ArrayList;

public class AddNewPartSecondStepFragment extends BaseFragment implements AddPartPhotosAdapter.AddPhoto, PhotosOptionsBottomSheet.RemovePhoto {

    /**
     * Kept from onCreateView because the dialog callbacks and navigateToPartsList look up the
     * NavController from this view rather than from a lambda argument.
     */
    View view;
    private ImageView masterPhotoBtn,masterPhotoImage,closeBtn;
    private ConstraintLayout notEmptyMasterPhoto,emptyMasterPhoto,changePhoto;
    private RecyclerView photosRecycler;
    private ImageView addImage;
    private ConstraintLayout emptyPhotosLayout;
    private EditText note,description;
    private Button publishBtn;
    private File photo;
    /**
     * Photo target for the next setImages call: 0 uploads the file as the master photo, and any
     * other value adds it as an extra photo. The click listeners set it just before they open the
     * photo dialog.
     */
    private int flag=0;
    private String masterPhoto;
    /**
     * photos and ids are parallel lists, so index i in both refers to the same uploaded extra
     * photo. onRemovePhoto uses the adapter position to index both lists, so they must always grow
     * and shrink together.
     */
    private ArrayList<String> photos =new ArrayList<>();
    private ArrayList<Integer> ids =new ArrayList<>();
    private ArrayList<String> photoString =new ArrayList<>();
    private AddPartPhotosAdapter adapter;
    private PhotosOptionsBottomSheet photosOptionsBottomSheet;
    /**
     * Read with photos.size() in onRemovePhoto to decide whether any uploaded photo is left and
     * the reference code can be dropped.
     */
    private boolean isMasterPhotoExist =false;
    /**
     * Server reference code shared by every upload and deletion for this part. It is null until
     * the first upload succeeds and is reset to null once every photo is removed.
     */
    private String refCode;
    private PartsListViewModel partsListViewModel;
    private AddPartModel addPartModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
// Inflate the layout for this fragment
        view = inflater.inflate(R.layout.add_new_part_second_step_fragment, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        masterPhotoBtn =view.findViewById(R.id.master_photo_image);
        masterPhotoImage =view.findViewById(R.id.part_pic);
        notEmptyMasterPhoto =view.findViewById(R.id.master_photo_notEmpty);
        emptyMasterPhoto =view.findViewById(R.id.master_photo_empty_layout);
        changePhoto =view.findViewById(R.id.change_photo);
        photosRecycler =view.findViewById(R.id.photos_recycler);
        addImage =view.findViewById(R.id.other_photos_image);
        emptyPhotosLayout =view.findViewById(R.id.other_photo_empty_layout);
        note =view.findViewById(R.id.note_body);
        description =view.findViewById(R.id.desc_body);
        publishBtn =view.findViewById(R.id.publish_button);
        closeBtn =view.findViewById(R.id.nav_icon);

        // Assumes the host is HomeActivitySupplier. Because the model comes from the activity's
        // view model, publish sends values such as category, name and makes that this fragment
        // never sets itself.
        partsListViewModel = ((HomeActivitySupplier)requireActivity()).getPartsListViewModel();
        addPartModel = partsListViewModel.getAddPartModel();


        // flag is set to 0 before the dialog opens, so the file picked next replaces the master
        // photo.
        masterPhotoBtn.setOnClickListener(clickView->{
            flag=0;
            ((HomeActivitySupplier)requireActivity()).showPhotoDialoge();
        });

        changePhoto.setOnClickListener(clickView->{
            flag=0;
            ((HomeActivitySupplier)requireActivity()).showPhotoDialoge();
        });


        // flag is set to 1, so the picked file is appended to the extra photos instead.
        addImage.setOnClickListener(clickView->{
            flag=1;
            ((HomeActivitySupplier)requireActivity()).showPhotoDialoge();
        });

        // Opens the full-screen viewer with the master photo URL stored in the model, under the
        // "image" extra key.
        masterPhotoImage.setOnClickListener(clickView->{
            Intent intent = new Intent(getContext(), FullScreenPhotos.class);
            intent.putExtra("image",addPartModel.getMasterPhoto());
            requireActivity().startActivity(intent);
        });

        // The note and description are copied into the model first, because addPart reads them
        // back from the model instead of from the EditTexts.
        publishBtn.setOnClickListener(clickView->{
            ((HomeActivitySupplier)requireActivity()).showLoadingPanel();
            addPartModel.setNote(note.getText().toString());
            addPartModel.setDescription(description.getText().toString());
            partsListViewModel.addPart(addPartModel.getCategoryId(),addPartModel.getPartName(),null,
                    addPartModel.getCondition(),0,addPartModel.getMakes(),
                    addPartModel.getModels(),addPartModel.getYears(),
                    addPartModel.getDescription(),addPartModel.getReferenceCode(),
                    addPartModel.getNote(),addPartModel.getCountryOfOrigin(),addPartModel.getMileage()).observe(getViewLifecycleOwner(),response -> {
                // A null response shows neither a dialog nor a toast, but the loading panel is
                // still hidden after the checks.
                if(response != null){
                    if(response.getStatus().getCode() == 200){
                        ((HomeActivitySupplier)requireActivity()).hideLoadingPanel();
                        // The pending flag only decides which pop-up layout is shown. Both dialogs
                        // end by resetting the model and returning to the parts list.
                        if(addPartModel.isPending()){
                            Dialog dialog = new Dialog(requireActivity());
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            // The dialog is not cancelable, so it can only be left through the
                            // done or close button, and both of those perform the reset and
                            // navigation.
                            dialog.setCancelable(false);
                            dialog.setContentView(R.layout.part_not_listed_parts_market_pop_up);
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            Button doneBtn = dialog.findViewById(R.id.done_button);
                            doneBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    ((HomeActivitySupplier)requireActivity()).showAddButton();
                                    ((HomeActivitySupplier)requireActivity()).refreshPartsList();
                                    ((HomeActivitySupplier)requireActivity()).getPartsListViewModel().setAddPartModel(new AddPartModel());
                                    Navigation.findNavController(view).navigate(R.id.from_add_part_second_step_to_parts_list);

                                }
                            });
                            dialog.show();
                            ImageView close = dialog.findViewById(R.id.close_messege_btn);
                            close.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    ((HomeActivitySupplier)requireActivity()).getPartsListViewModel().setAddPartModel(new AddPartModel());
                                    ((HomeActivitySupplier)requireActivity()).showAddButton();
                                    ((HomeActivitySupplier)requireActivity()).refreshPartsList();
                                    Navigation.findNavController(view).navigate(R.id.from_add_part_second_step_to_parts_list);
                                }
                            });
                        }else{
                            Dialog dialog = new Dialog(requireActivity());
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setCancelable(false);
                            dialog.setContentView(R.layout.part_added_successfuly_pop_up);
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            Button doneBtn = dialog.findViewById(R.id.done_button);
                            doneBtn.setOnClickListener(view1 -> {
                                // Unlike the pending branch, this branch uses navigateToPartsList,
                                // which also clears the whole back stack after navigating.
                                navigateToPartsList();
                                ((HomeActivitySupplier)requireActivity()).showAddButton();
                                ((HomeActivitySupplier)requireActivity()).refreshPartsList();
                                ((HomeActivitySupplier)requireActivity()).getPartsListViewModel().setAddPartModel(new AddPartModel());
                                dialog.dismiss();
                            });
                            ImageView close = dialog.findViewById(R.id.close_messege_btn);
                            close.setOnClickListener(view12 -> {
                                navigateToPartsList();
                                ((HomeActivitySupplier)requireActivity()).showAddButton();
                                ((HomeActivitySupplier)requireActivity()).refreshPartsList();
                                ((HomeActivitySupplier)requireActivity()).getPartsListViewModel().setAddPartModel(new AddPartModel());
                                dialog.dismiss();
                            });
                            dialog.show();
                        }
                    }else{
                        // On a non-200 code only the server message is shown, and the model keeps
                        // its data so publish can be pressed again.
                        Toast.makeText(requireActivity(),response.getStatus().getMessage(),Toast.LENGTH_SHORT).show();
                    }
                }
                ((HomeActivitySupplier)requireActivity()).hideLoadingPanel();
            });
        });
        // The reference code is cleared before leaving, so a new add-part attempt does not reuse
        // the reference code from this session.
        closeBtn.setOnClickListener(clickView->{
            addPartModel.setReferenceCode(null);
            requireActivity().getSupportFragmentManager().popBackStack();
        });
    }


    /**
     * Uploads the chosen file as the master photo ("M") or as an extra photo ("N"), depending on
     * flag. refCode is read from the model each time, so a reset by close or by removing every
     * photo is seen here.
     */
    public void setImages(File photo){
        if(addPartModel.getReferenceCode() != null){
            refCode = addPartModel.getReferenceCode();
        }else{
            refCode = null;
        }
        if(flag==0){
            ((HomeActivitySupplier)requireActivity()).showLoadingPanel();
            // On success, the returned reference code goes into both the model and the field, and
            // the returned URL becomes the master photo. The empty layout is swapped for the
            // preview, and publish is enabled.
            partsListViewModel.addPhoto(photo,refCode,"M","S").observe(getViewLifecycleOwner(),response -> {
                if(response != null){
                    if(response.getStatus().getCode() == 200){
                        isMasterPhotoExist = true;
                        addPartModel.setReferenceCode(response.getResults().getRefCode());
                        refCode= response.getResults().getRefCode();
                        ((HomeActivitySupplier)requireActivity()).hideLoadingPanel();
                        addPartModel.setMasterPhoto(response.getResults().getUrl());
                        notEmptyMasterPhoto.setVisibility(View.VISIBLE);
                        emptyMasterPhoto.setVisibility(View.GONE);
                        masterPhoto = response.getResults().getUrl();
                        Glide.with(requireActivity())
                                .load(masterPhoto)
                                .into(masterPhotoImage);
                        publishBtn.setBackground(getResources().getDrawable(R.drawable.orange_button_color_reject));
                        publishBtn.setEnabled(true);
                        publishBtn.setTextColor(getResources().getColor(R.color.white));
                    }else{
                        Toast.makeText(requireActivity(),response.getStatus().getMessage(),Toast.LENGTH_LONG).show();
                        ((HomeActivitySupplier)requireActivity()).hideLoadingPanel();
                    }
                }
                ((HomeActivitySupplier)requireActivity()).hideLoadingPanel();
            });
        }else{
            ((HomeActivitySupplier)requireActivity()).showLoadingPanel();
            // Extra photos pass the same reference code, so after the first upload of either kind
            // every later upload attaches to the same part.
            partsListViewModel.addPhoto(photo,refCode,"N","S").observe(getViewLifecycleOwner(),response -> {
                if(response != null){
                    if(response.getStatus().getCode() == 200){
                        addPartModel.setReferenceCode(response.getResults().getRefCode());
                        ((HomeActivitySupplier)requireActivity()).hideLoadingPanel();
                        // The id and the URL are appended together to keep ids and photos aligned
                        // by index.
                        ids.add(response.getResults().getId());
                        photos.add(response.getResults().getUrl());
                        refCode= response.getResults().getRefCode();
                        photosRecycler.setVisibility(View.VISIBLE);
                        emptyPhotosLayout.setVisibility(View.GONE);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false);
                        photosRecycler.setLayoutManager(layoutManager);
                        // A new adapter is built over the shared photos list on every upload. It
                        // is given this fragment as its callback, so clicks on a thumbnail come
                        // back to onPhotoClicked and onViewClicked.
                        adapter=new AddPartPhotosAdapter(requireActivity(),photos,this);
                        photosRecycler.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }else{
                        Toast.makeText(requireActivity(),response.getStatus().getMessage(),Toast.LENGTH_LONG).show();
                    }
                }
                ((HomeActivitySupplier)requireActivity()).hideLoadingPanel();
            });
        }
    }

    @Override
    public void onAddPhotoClicked() {

    }

    @Override
    public void onRemovePhotoClicked() {

    }

    @Override
    public void onPhotoClicked(int id, int position,String photo) {
        // Always passes type "N". The bottom sheet receives this fragment as its RemovePhoto
        // callback, so a confirmed delete arrives in onRemovePhoto with the same id, position and
        // type.
        photosOptionsBottomSheet=new PhotosOptionsBottomSheet(photo,id,this,position,"N");
        photosOptionsBottomSheet.show(requireActivity().getSupportFragmentManager(),"bottomSheetOpened");
    }

    @Override
    public void onRemovePhoto(int id,int position,String type) {
           ((HomeActivitySupplier)requireActivity()).showLoadingPanel();
           // The server id is looked up from ids by adapter position. Example: with photos [a, b,
           // c] and ids [11, 12, 13], removing position 1 sends id 12 and leaves [a, c] and [11,
           // 13].
           partsListViewModel.deletePhoto(refCode,type,ids.get(position)).observe(getViewLifecycleOwner(),response -> {
               ((HomeActivitySupplier)requireActivity()).hideLoadingPanel();
               if(response != null){
                   if(response.getStatus().getCode() == 200){
                       // Extra photos are removed from both lists at the same position, and the
                       // adapter is rebuilt so the remaining positions match the lists again.
                       if(type.equals("N")){
                           photos.remove(position);
                           ids.remove(position);
                           LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false);
                           photosRecycler.setLayoutManager(layoutManager);
                           adapter=new AddPartPhotosAdapter(requireActivity(),photos,this);
                           photosRecycler.setAdapter(adapter);
                           // With no extra photos left, the recycler is hidden and the empty
                           // placeholder layout is shown again.
                           if(photos.size() == 0 ){
                               photosRecycler.setVisibility(View.GONE);
                               emptyPhotosLayout.setVisibility(View.VISIBLE);
                               photosRecycler.setLayoutManager(layoutManager);
                               adapter=new AddPartPhotosAdapter(requireActivity(),photos,this);
                               photosRecycler.setAdapter(adapter);
                           }
                       }else{
                           // Any type other than "N" is handled as removal of the master photo, so
                           // publishing is disabled until a new master photo is uploaded.
                           publishBtn.setBackground(getResources().getDrawable(R.drawable.gray_button_color_change_language));
                           publishBtn.setTextColor(getResources().getColor(R.color.gray_text_color));
                           publishBtn.setEnabled(false);
                           isMasterPhotoExist = false;
                           notEmptyMasterPhoto.setVisibility(View.GONE);
                           emptyMasterPhoto.setVisibility(View.VISIBLE);
                       }
                       // Once neither the master photo nor any extra photo remains, the reference
                       // code is dropped in the model and in the field. For example, removing the
                       // last extra photo while no master photo exists makes the next upload send
                       // a null reference.
                       if(photos.size() == 0 && !isMasterPhotoExist){
                           addPartModel.setReferenceCode(null);
                           refCode = null;
                       }
                   }else{
                       Toast.makeText(requireActivity(),response.getStatus().getMessage(),Toast.LENGTH_SHORT).show();
                   }
               }
           });

    }

    @Override
    public void onViewClicked(int id,String photo) {
        // Opens the tapped extra photo in the same full-screen viewer as the master photo, using
        // the "image" key.
        Intent intent = new Intent(getContext(), FullScreenPhotos.class);
        intent.putExtra("image",photo);
        requireActivity().startActivity(intent);
    }

    /**
     * Navigates to the parts list through the nav action, then pops every entry from the
     * activity's fragment manager back stack, inclusive of the bottom entry.
     */
    public void navigateToPartsList(){
        Navigation.findNavController(view).navigate(R.id.from_add_part_second_step_to_parts_list);
        requireActivity().getSupportFragmentManager().popBackStack(null,FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }
}
