/*
 * Shows an existing parts request so it can be edited or cancelled. On view creation it reads the
 * request id, type and name from the navigation arguments, asks HomeViewModel for the request's
 * parts and car details, and fills an EditPartsAdapter list. The adapter reports row actions
 * through the PartDetailsInterface callbacks, and each callback stores the touched row in
 * editPartModel. setImage, setData, the delete dialog and the image-sheet handlers then act on
 * that stored row, so a callback has to run before them. getDataFromList flattens every row into
 * an UpdateRequestModel and sends it, while OnCancelClicked cancels the whole request; the
 * progress dialog, send button and bottom navigation belong to HomeActivity, which the host is
 * cast to.
 */
package com.dravedor.EziParts.view.buyer.home.myRequests.requests;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravedor.EziParts.BaseFragment;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.home.addRequest.RemoveImageResponse;
import com.dravedor.EziParts.model.home.addRequest.UploadImageResponse;
import com.dravedor.EziParts.model.home.addRequest.UploadImageResult;
import com.dravedor.EziParts.model.home.cancelRequest.CancelResult;
import com.dravedor.EziParts.model.home.editRequest.EditPartModel;
import com.dravedor.EziParts.model.home.editRequest.EditRequestDetails;
import com.dravedor.EziParts.model.home.editRequest.EditRequestResponse;
import com.dravedor.EziParts.model.home.editRequest.UpdateRequestModel;
import com.dravedor.EziParts.model.home.editRequest.UpdateRequestResult;
import com.dravedor.EziParts.model.home.parts.PartDetailsModel;
import com.dravedor.EziParts.view.buyer.home.HomeActivity;
import com.dravedor.EziParts.view.buyer.home.search.ImageViewSheet;
import com.dravedor.EziParts.view.buyer.home.search.SupplierSearchActivity;
import com.dravedor.EziParts.viewModel.HomeViewModel;
import com.stfalcon.frescoimageviewer.ImageViewer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class EditRequestFragment extends BaseFragment implements EditPartsAdapter.PartDetailsInterface, ReasonsSheet.CancelRequest, ImageViewSheet.ImageViewSheetInterFace, BaseFragment.ReloadData {

    private TextView title,carType,yearText,carMark,countryText,cancelRequest;
    private ImageView backButton;
    private RecyclerView partsList;
    /**
     * Rows shown by the adapter. getPartsDetails replaces this list with the server's list,
     * callbacks write rows back at index getPosition(), and getDataFromList reads every row in
     * order.
     */
    private List<EditPartModel>partDetailsModels;
    private EditPartsAdapter adapter;
    /**
     * The row most recently reported by an adapter callback or the image sheet. Upload, setData,
     * delete and image removal all read it, so it is null until the first callback arrives.
     */
    private EditPartModel editPartModel;
    /**
     * Upload bookkeeping shared by all rows: it gathers each id returned by uploadImage and the
     * latest image reference, which goes back to the view model on the next upload and is read
     * again by the delete dialog.
     */
    private PartDetailsModel partDetailsModel;
    private HomeViewModel viewModel;
    private ReasonsSheet reasonsSheet;
    private final int selectedPartItemPostion=0;
    private Boolean isPhotoUploaded=false;
    private String imageRef;
    /**
     * Request body built by getDataFromList and posted by sendUpdateRequest; a new instance is
     * made each time the view is created.
     */
    private UpdateRequestModel model;
   /**
    * requestId and type come from the navigation arguments. Type 1 hides the cancel link and gates
    * the send button in the load and upload paths. partPosition and imagePosition are set by
    * openSheetDialoge and used when an image is removed.
    */
   private int requestId,type,partPosition,imagePosition;
   private String requestName;
   EditRequestDetails editRequestDetails;
   /**
    * The tapped row's picture strings and Uris, saved by openSheetDialoge. The strings go to the
    * adapter or the server when an image is removed, and the Uris go to the full-screen viewer.
    */
   private List<String>images;
    private List<Uri>imagesUri;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All three values come from the navigation arguments and are read in onCreate, so they
        // are ready before onViewCreated starts loading.
        requestId= EditRequestFragmentArgs.fromBundle(getArguments()).getRequestId();
        type= EditRequestFragmentArgs.fromBundle(getArguments()).getRequestType();
        requestName= EditRequestFragmentArgs.fromBundle(getArguments()).getRequestName();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_edit_request,container,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        title=view.findViewById(R.id.title_tv);
        backButton=view.findViewById(R.id.nav_icon);
        partsList=view.findViewById(R.id.parts_details_list);
        carType=view.findViewById(R.id.car_type_text);
        carMark=view.findViewById(R.id.car_mark_text);
        yearText=view.findViewById(R.id.car_date_text);
        countryText=view.findViewById(R.id.country_text);
        cancelRequest=view.findViewById(R.id.cancel_request);
        partDetailsModels=new ArrayList<>();
        partDetailsModel=new PartDetailsModel();
        reasonsSheet=new ReasonsSheet(this);
        // Scoped to the activity, so the host and its other fragments share the same HomeViewModel
        // instance; init runs every time the view is created.
        viewModel = new ViewModelProvider(requireActivity()).get(HomeViewModel.class);
        viewModel.init();
        // Registers this fragment as the ReloadData target, so onReloadData can trigger a fresh
        // load.
        BaseFragment.getInstance().setReloadData(this);
        ((HomeActivity)requireActivity()).showProgressDialoge();
        loadData();
        model=new UpdateRequestModel();

        // Type 1 requests cannot be cancelled from this screen.
        if (type==1){
            cancelRequest.setVisibility(View.GONE);
        }

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backToRequests();
            }
        });

        cancelRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new sheet is created on each click, so the reasonsSheet field always points at
                // the last sheet shown, which is the one OnCancelClicked dismisses.
                reasonsSheet=new ReasonsSheet(EditRequestFragment.this);
                reasonsSheet.show(getParentFragmentManager(),"");
            }
        });

    }

    private void loadData() {
        getPartsDetails(requestId);
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    /**
     * Observes the request's details with the view's lifecycle. On status 200 it swaps in the
     * server's rows, builds a new adapter and fills the car fields. A null response or any other
     * status only hides the progress dialog, leaving the old rows in place.
     */
    private void getPartsDetails(int requestId) {

        viewModel.editRequestPart(requestId).observe(getViewLifecycleOwner(), new Observer<EditRequestResponse>() {
            @Override
            public void onChanged(EditRequestResponse editRequestResponse) {
                if (editRequestResponse!=null){

                    if (editRequestResponse.getStatus().getCode()==200) {
                        title.setText(requestName);
                        // From here on, the list object from the response is the one the callbacks
                        // edit and getDataFromList reads; the empty list made in onViewCreated is
                        // dropped.
                        partDetailsModels = editRequestResponse.getRequestResult().getEditPartModels();
                        adapter = new EditPartsAdapter(partDetailsModels, requireActivity(), EditRequestFragment.this,type);
                        partsList.setAdapter(adapter);
                        partsList.setLayoutManager(new LinearLayoutManager(requireActivity()));
                        // The send button needs at least one part and a type other than 1.
                        if (partDetailsModels.size()>0){
                            if(type!=1){
                                ((HomeActivity)requireActivity()).showSendButton(getString(R.string.send_update_request));}
                        }
                        // editRequestDetails is assigned only here, so getDataFromList depends on
                        // a successful load having happened first.
                        editRequestDetails = editRequestResponse.getRequestResult().getEditRequestDetails();
                        carType.setText(editRequestDetails.getMake());
                        carMark.setText(editRequestDetails.getModel());
                        countryText.setText(editRequestDetails.getCountry());
                        yearText.setText(editRequestDetails.getManYear());
                    }
                }
                ((HomeActivity)requireActivity()).hideProgressDialoge();
            }
        });

    }

    //get file from select
    public void  setImage(File photo, Boolean isCamera){

        ((HomeActivity)requireActivity()).showProgressDialoge();
        ((HomeActivity)requireActivity()).hideSendButton();
        // The send button stays hidden until the upload observer shows it again.
        uploadImage(photo);

    }

    //upload image
    public void uploadImage(File photo){

        // Passes along the reference kept from the previous successful upload, so each new upload
        // is linked to the earlier ones through partDetailsModel.
        viewModel.uploadImage(photo,partDetailsModel.getRefImages()).observe(getViewLifecycleOwner(), new Observer<UploadImageResponse>() {
            @Override
            public void onChanged(UploadImageResponse uploadImageResponse) {
                if (uploadImageResponse!=null){

                    if (uploadImageResponse.getStatus().getCode()==200){

                        UploadImageResult uploadImageResult=uploadImageResponse.getUploadImageResult();
                        // Each returned id is added to the shared id list, so ids pile up across
                        // every upload in this view, whichever row each image belongs to.
                        List<Integer>imageIds=partDetailsModel.getImageIds();
                        imageIds.add(uploadImageResult.getId());
                        partDetailsModel.setRefImages(uploadImageResult.getRefImage());
                        imageRef=uploadImageResult.getRefImage();
                        partDetailsModel.setImageIds(imageIds);

                        // When rows exist, the photo's file Uri is added to the stored row's
                        // pictures. When the list is empty, the row is also given position 0 and
                        // added as the first item, so later writes by position find it at index 0.
                        if (partDetailsModels.size()>0){

                            Uri uri=Uri.fromFile(photo);
                            List<String>uris=editPartModel.getPicture();
                            uris.add(uri.toString());
                            editPartModel.setPicture(uris);
                            editPartModel.setImageRef(imageRef);
                            // The adapter gets the row's whole picture list, not just the new Uri.
                            adapter.setImages(uris);

                        }
                        else {
                            Uri uri=Uri.fromFile(photo);
                            List<String>uris=editPartModel.getPicture();
                            uris.add(uri.toString());
                            editPartModel.setPosition(0);
                            editPartModel.setPicture(uris);
                            partDetailsModels.add(editPartModel);
                            editPartModel.setImageRef(imageRef);
                            adapter.setImages(uris);
                        }
                        // Hiding the progress dialog and showing the send button both depend on
                        // the type not being 1, on success and on failure alike.
                        if (type!=1){
                            ((HomeActivity)requireActivity()).hideProgressDialoge();
                            ((HomeActivity)requireActivity()).showSendButton(getString(R.string.send_update_request));
                        }

                    }else {
                        if (type!=1){
                            ((HomeActivity)requireActivity()).hideProgressDialoge();
                            ((HomeActivity)requireActivity()).showSendButton(getString(R.string.send_update_request));
                        }
                    }

                }
            }
        });
    }

    //update user request
    public void sendUpdateRequest(){
        ((HomeActivity)requireActivity()).showProgressDialoge();
        // The progress dialog is hidden as soon as the response arrives. Status 200 opens the
        // success dialog, 511 shows the server's message in a toast, and any other code only ends
        // the progress.
        if (model!=null){
        viewModel.updateRequest(model).observe(getViewLifecycleOwner(), new Observer<UpdateRequestResult>() {
            @Override
            public void onChanged(UpdateRequestResult updateRequestResult) {
                ((HomeActivity)requireActivity()).hideProgressDialoge();
                if (updateRequestResult!=null){
                    if (updateRequestResult.getStatus().getCode()==200){
                        ((HomeActivity)requireActivity()).hideProgressDialoge();
                       showUpdateDialoge();
                    }
                    else if (updateRequestResult.getStatus().getCode()==511){
                        Toast.makeText(getContext(), updateRequestResult.getStatus().getMessage(), Toast.LENGTH_LONG).show();
                        ((HomeActivity)requireActivity()).hideProgressDialoge();
                    }
                }
            }
        });}
    }

    public void getDataFromList(){
        // Row fields are stored as strings and parsed here. A null or non-numeric new id, old id,
        // part id or quantity makes parseInt throw a NumberFormatException and stops the whole
        // send.
        Boolean isAllDataFilled=false;
        Boolean isConditionSelected=false;
        List<Integer>afterMarkets=new ArrayList<>();
        List<Integer>newIds=new ArrayList<>();
        List<Integer>oldIds=new ArrayList<>();
        List<String>partNames=new ArrayList<>();
        List<Integer>partIds=new ArrayList<>();
        List<Integer>quantities=new ArrayList<>();
        List<String>notes=new ArrayList<>();
        List<String>imageRefs=new ArrayList<>();
        List<Integer>requestPartIds=new ArrayList<>();

        for (EditPartModel model:partDetailsModels){
            // Aftermarket is added only when it is non-null, so this list can be shorter than the
            // others. For example, rows with aftermarket "1" and null give [1] while partNames
            // holds two entries.
            if (model.getAfterMarket()!=null){
            afterMarkets.add(Integer.parseInt(model.getAfterMarket()));}
            newIds.add(Integer.parseInt(model.getNewId()));
            oldIds.add(Integer.parseInt(model.getOldId()));
            partNames.add(model.getPartName());
            partIds.add(Integer.parseInt(model.getPartId()));
            quantities.add(Integer.parseInt(model.getQuantity()));
            notes.add(model.getNotes());
            imageRefs.add(model.getImageRef());
            requestPartIds.add(model.getId());
            // a part with no condition chosen stops the collection
            if ((model.getAfterMarket()==null||model.getAfterMarket().equals("0"))&&model.getNewId().equals("0")&&model.getOldId().equals("0")){
                // Reached when aftermarket is null or "0" and both new and old ids are "0". The
                // row's fields were already added above. A row with aftermarket null, new id "0"
                // and old id "1" still counts as having a condition.
                isConditionSelected=false;
                break;
            }
            else {
                isConditionSelected=true;
            }

        }
        // From here on, model means the UpdateRequestModel field again; the loop variable hid it
        // only inside the loop.
        model.setAfterMarket(afterMarkets);
        model.setNotes(notes);
        model.setPartName(partNames);
        model.setPartId(partIds);
        model.setRequestPartIds(requestPartIds);
        model.setQuantity(quantities);
        model.setOldId(oldIds);
        model.setNewId(newIds);
        model.setRequestId(editRequestDetails.getId());
        model.setPictureRefs(imageRefs);
        // Sending needs both checks to pass. A failed size check shows the fill-data message;
        // otherwise a missing condition shows the condition message.
        isAllDataFilled=partDetailsModels.size()==partNames.size();

        if (isAllDataFilled){
            if(isConditionSelected){
            sendUpdateRequest();
            }
            else {
                showSelectConditionDialoge();
            }
        }
        else {
            showFillDataDialoge();
            }


    }

    /**
     * Applies the chosen part name, and the id when one is given, to the stored row. A null id
     * keeps the row's previous id. The row replaces the entry at its own position, or becomes the
     * first entry if the list is empty, and then every row is redrawn.
     */
    public void setData(String data, String id){

        editPartModel.setPartName(data);
        if (id!=null){
        editPartModel.setPartId(id);}

        if (partDetailsModels.size()>0){
            partDetailsModels.set(editPartModel.getPosition(),editPartModel);
        }else {
            partDetailsModels.add(editPartModel);
        }
       adapter.notifyDataSetChanged();

    }

    @Override
    public void onCameraClicked(EditPartModel partDetailsModel) {
        // The photo dialog lives on the activity. The file picked later arrives through setImage,
        // which uploads it for the row stored here.
        this.editPartModel=partDetailsModel;
        ((HomeActivity)requireActivity()).showPhotoDialoge();
        isPhotoUploaded=true;
    }

    @Override
    public void onAddImageClicked(EditPartModel partDetailsModel) {
        editPartModel=partDetailsModel;
        ((HomeActivity)requireActivity()).showPhotoDialoge();
        isPhotoUploaded=true;
    }

    @Override
    public void onPartNameClicked(EditPartModel partDetailsModel) {
        this.editPartModel=partDetailsModel;
        // Started on the activity with request code 1000, so the result goes to the activity's
        // onActivityResult and not to this fragment. The row is stored first so that setData can
        // apply the result to it.
        Intent intent=new Intent(requireActivity(), SupplierSearchActivity.class);
        requireActivity().startActivityForResult(intent,1000);

    }

    @Override
    public void onDeleteItemClicked(EditPartModel editPartModel) {
        this.editPartModel=editPartModel;
        // Only one part left: instead of deleting it, the cancel-reason sheet opens so the whole
        // request can be cancelled.
        if (partDetailsModels.size()>1){
            showDeleteDialoge();
        }else {
            reasonsSheet=new ReasonsSheet(this);
            reasonsSheet.show(getParentFragmentManager(),"");
        }

    }

    @Override
    public void onNewCheckclicked(EditPartModel editPartModel) {
        this.editPartModel=editPartModel;
        // Writes the row back at its own index. A position outside the current list size makes set
        // throw an IndexOutOfBoundsException.
        partDetailsModels.set(editPartModel.getPosition(), this.editPartModel);
    }

    @Override
    public void onOldCheckclicked(EditPartModel editPartModel) {
        this.editPartModel=editPartModel;
        partDetailsModels.set(editPartModel.getPosition(), this.editPartModel);
    }

    @Override
    public void onAfterMarketCheckclicked(EditPartModel editPartModel) {
        this.editPartModel=editPartModel;
        partDetailsModels.set(editPartModel.getPosition(), this.editPartModel);
    }

    @Override
    public void onPlusIconClicked(EditPartModel editPartModel) {
        // The plus, minus and text callbacks only record the row; nothing reaches the server until
        // getDataFromList builds the request.
        this.editPartModel=editPartModel;
    }

    @Override
    public void onMinusIconClicked(EditPartModel editPartModel) {
        this.editPartModel=editPartModel;
    }

    public void backToRequests(){
        // Navigates up, then puts the activity's controls back: the send button is hidden and the
        // bottom navigation is shown.
        NavController navController = Navigation.findNavController(requireActivity(), R.id.nav_host_fragment);
        navController.navigateUp();
        ((HomeActivity)requireActivity()).hideSendButton();
        ((HomeActivity)requireActivity()).showNavigationBottom();

    }


    @Override
    public void OnCancelClicked(String messege) {
        // Dismisses the sheet that was last shown, then sends the request id as a string along
        // with the chosen reason. Status 200 follows the edit_to_requests action and restores the
        // activity's controls; any other status only hides the progress dialog.
        reasonsSheet.dismiss();
        ((HomeActivity)requireActivity()).showProgressDialoge();
        viewModel.cancelRequestById(String.valueOf(requestId),messege).observe(getViewLifecycleOwner(), new Observer<CancelResult>() {
            @Override
            public void onChanged(CancelResult cancelResult) {
                if (cancelResult!=null){
                    if (cancelResult.getStatus().getCode()==200) {
                        NavController navController= Navigation.findNavController(requireActivity(), R.id.nav_host_fragment);
                        navController.navigate(R.id.edit_to_requests);
                        ((HomeActivity)requireActivity()).showNavigationBottom();
                        ((HomeActivity)requireActivity()).hideProgressDialoge();
                        ((HomeActivity)requireActivity()).hideSendButton();
                    }
                    else {((HomeActivity)requireActivity()).hideProgressDialoge();}
                }
            }
        });

    }

    @Override
    public void onEditTextChange(EditPartModel partDetailsModel) {
        editPartModel=partDetailsModel;
    }

    @Override
    public void openSheetDialoge(int partPosition, List<String> imageString, int position, EditPartModel partDetailsModel, List<Uri> images) {
        // Saves the row, the image index, the part index and both image lists, so the sheet's
        // later onClickSheetLayout callback knows which image it is acting on.
        editPartModel=partDetailsModel;
        imagePosition=position;
        this.partPosition=partPosition;
        this.images=imageString;
        imagesUri=images;
        ImageViewSheet sheet=new ImageViewSheet(this);
        sheet.show(requireActivity().getSupportFragmentManager(), "image_view_sheet");
    }

    /**
     * A non-cancelable dialog, so only its buttons close it; the transparent window background
     * lets the layout's own shape show. OK returns to the request list, while the close icon only
     * dismisses and keeps the user on this screen.
     */
    public void showUpdateDialoge(){
        Dialog dialog=new Dialog(requireActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.update_part_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Button buttonOk=dialog.findViewById(R.id.done_button);
        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HomeActivity)requireActivity()).selectCurrentIcon();
                ((HomeActivity)requireActivity()).hideSendButton();
                Navigation.findNavController(requireActivity(),R.id.nav_host_fragment).navigate(R.id.edit_to_requests);
                dialog.dismiss();
            }
        });

        ImageView imageView=dialog.findViewById(R.id.closeDialogIV);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Confirms deleting the stored row. The "no" button and the close icon only dismiss the
     * dialog.
     */
    public void showDeleteDialoge(){
        Dialog dialog=new Dialog(requireActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.messege_delete_part);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Button buttonOk=dialog.findViewById(R.id.no_button);
        Button buttonYes=dialog.findViewById(R.id.ok_button);
        ImageView closeDialog=dialog.findViewById(R.id.close_messege_btn);
        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        closeDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        buttonYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Removes the server image named by the shared upload reference, not by the row's
                // own reference, and does so whenever any upload has happened in this view.
                if (partDetailsModel.getRefImages()!=null){
                    ((HomeActivity)requireActivity()).showProgressDialoge();
                    removeImageByRef(partDetailsModel.getRefImages());
                }
                // With several rows, the one at the stored row's position is removed. Otherwise
                // the list is reset to one blank row and a new adapter is attached, so the screen
                // never shows an empty list.
                if (partDetailsModels.size()>1){

                partDetailsModels.remove(editPartModel.getPosition());
                adapter.notifyDataSetChanged();
                }
                else {
                    partDetailsModels.clear();
                    partDetailsModels.add(new EditPartModel());
                    adapter= new EditPartsAdapter(partDetailsModels, requireActivity(), EditRequestFragment.this,type);
                    partsList.setLayoutManager(new LinearLayoutManager(requireActivity()));
                    partsList.setAdapter(adapter);

                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Used only by the delete dialog. The progress dialog is hidden on status 200 or on a null
     * response.
     */
    private void removeImageByRef(String imageRef){
        viewModel.removeImage(imageRef).observe(getViewLifecycleOwner(), new Observer<RemoveImageResponse>() {
            @Override
            public void onChanged(RemoveImageResponse removeImageResponse) {
                if (removeImageResponse!=null){
                    if (removeImageResponse.getStatus().getCode()==200){
                            ((HomeActivity)requireActivity()).hideProgressDialoge();
                    }
                }else {
                    ((HomeActivity)requireActivity()).hideProgressDialoge();

                }
            }
        });
    }

    /**
     * Removes an image that has no local upload reference, identified by its picture string and
     * the row's id. On status 200 the adapter drops the image at the saved part and image
     * positions.
     */
    private void removeImageByUrl(String imageRef,int itemId){
        ((HomeActivity)requireActivity()).showProgressDialoge();
        viewModel.removeImagUrl(imageRef, itemId).observe(getViewLifecycleOwner(), new Observer<RemoveImageResponse>() {
            @Override
            public void onChanged(RemoveImageResponse removeImageResponse) {
                ((HomeActivity)requireActivity()).hideProgressDialoge();
                if (removeImageResponse!=null){
                    if (removeImageResponse.getStatus().getCode()==200){
                         adapter.onRemoveImage(partPosition,images,imagePosition);
                            ((HomeActivity)requireActivity()).hideProgressDialoge();
                    }
                }else {
                    ((HomeActivity)requireActivity()).hideProgressDialoge();
                }
            }
        });
    }

    /**
     * Removes an image that was uploaded in this view by its reference, then updates the adapter
     * the same way removeImageByUrl does.
     */
    private void removeImageByRef(String imageRef,int itemId){
        ((HomeActivity)requireActivity()).showProgressDialoge();
        viewModel.removeImage(imageRef, itemId).observe(getViewLifecycleOwner(), new Observer<RemoveImageResponse>() {
            @Override
            public void onChanged(RemoveImageResponse removeImageResponse) {
                ((HomeActivity)requireActivity()).hideProgressDialoge();
                if (removeImageResponse!=null){
                    if (removeImageResponse.getStatus().getCode()==200){
                        adapter.onRemoveImage(partPosition,images,imagePosition);
                        ((HomeActivity)requireActivity()).hideProgressDialoge();
                    }
                }
            }
        });
    }

    @Override
    public void onClickSheetLayout(int value) {
        // Value 1 deletes the tapped image, value 0 opens it full screen, and any other value only
        // shows the send button again. When deleting, a row with an image reference takes the
        // reference path with a 1-based index; for example, the third image (position 2) sends 3.
        // Other rows take the url path with the picture string and the row's id.
        if (value==1){
            if (editPartModel.getImageRef()!=null){
                removeImageByRef(editPartModel.getImageRef(),imagePosition+1);
            }else {
                removeImageByUrl(images.get(imagePosition),editPartModel.getId());
            }

        }
        else if (value==0){
            // Opens the stfalcon Fresco image viewer over every Uri saved for the tapped row.
            ImageViewer.Builder imageViewer = new ImageViewer
                    .Builder(requireActivity(), imagesUri);
            imageViewer.show();
        }
        else {
            ((HomeActivity)requireActivity()).showSendButton(getString(R.string.send_update_request));
        }
    }

    /**
     * Non-cancelable message shown when a row has no condition selected; both controls only
     * dismiss it.
     */
    public void showSelectConditionDialoge(){
        Dialog dialog=new Dialog(requireActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.messege_part_condition);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Button buttonOk=dialog.findViewById(R.id.ok_button);
        ImageView cancelButton=dialog.findViewById(R.id.close_messege_btn);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Non-cancelable message shown when the fill-data check fails; both controls only dismiss it.
     */
    public void showFillDataDialoge(){
        Dialog dialog=new Dialog(requireActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.fill_all_data_msg);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Button buttonOk=dialog.findViewById(R.id.ok_button);
        ImageView cancelButton=dialog.findViewById(R.id.close_messege_btn);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onReloadData() {
        loadData();
    }
}
