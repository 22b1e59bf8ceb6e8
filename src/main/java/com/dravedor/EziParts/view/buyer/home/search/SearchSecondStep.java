/*
 * Drives the second step of building a parts request: it shows the vehicle chosen earlier, taken
 * from the SearchModel held by HomeActivity, and edits a list of PartDetailsModel rows drawn by
 * PartsDetailsAdapter. Each adapter or image-sheet callback first stores its row in the
 * partDetailsModel field. Later dialogs, photo uploads, image removals and setData all act on that
 * stored row. Every server call goes through HomeViewModel, and a guest variant is used whenever
 * guestID is non-empty. findSupplierList packs the rows into the SearchModel and posts it; on
 * success the result and rows are saved in HomeActivity, and onStart restores them when the user
 * returns.
 */
package com.dravedor.EziParts.view.buyer.home.search;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravedor.EziParts.BaseFragment;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.home.addRequest.AddRequestResponse;
import com.dravedor.EziParts.model.home.addRequest.AddRequestResult;
import com.dravedor.EziParts.model.home.addRequest.RemoveImageResponse;
import com.dravedor.EziParts.model.home.addRequest.SearchModel;
import com.dravedor.EziParts.model.home.addRequest.UploadImageResponse;
import com.dravedor.EziParts.model.home.addRequest.UploadImageResult;
import com.dravedor.EziParts.model.home.parts.PartDetailsModel;
import com.dravedor.EziParts.model.home.sendReequest.RequsetResult;
import com.dravedor.EziParts.view.buyer.home.HomeActivity;
import com.dravedor.EziParts.view.buyer.home.myRequests.offerDetails.offers.PartsListAdapter;
import com.dravedor.EziParts.viewModel.HomeViewModel;
import com.stfalcon.frescoimageviewer.ImageViewer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the callback target for three interfaces: row events from PartsDetailsAdapter, option
 * taps from ImageViewSheet, and the BaseFragment reload hook registered in onViewCreated.
 */
public class SearchSecondStep extends BaseFragment implements PartsDetailsAdapter.PartDetailsInterface
        , ImageViewSheet.ImageViewSheetInterFace, BaseFragment.ReloadData {

    /**
     * The request code that onPartNameClicked passes when starting the part search screen.
     */
    public static final int REQUESTED_CODE = 1000;

    /**
     * Bundle key under which newInstance stores its first string and onCreate reads it back.
     */
    private static final String ARG_PARAM1 = "param1";

    /**
     * Bundle key for the second string passed through newInstance.
     */
    private static final String ARG_PARAM2 = "param2";
    private final int quantity = 1;
    private final Boolean isSelectPart = false;
    /**
     * Set to true when a row opens the photo dialog, so that the next onStart keeps the current
     * row list instead of reloading HomeActivity's saved list; setImage sets it back to false.
     */
    private Boolean isPhotoUploaded = false;
    private String mParam1;
    private String mParam2;
    private View view;
    private TextView carType;
    private TextView carMark;
    private TextView yearText;
    private TextView countryText;
    private TextView partNameTxt;
    private TextView numberText;
    private ImageView plusIcon;
    private ImageView minusIcon;
    private CheckBox newPart;
    private CheckBox oldPart;
    private PartsDetailsAdapter partsDetailsAdapter;
    private RecyclerView partsList;
    private EditText noteText;
    private ImageView backBtn;
    private HomeViewModel homeViewModel;
    private ImageView image;
    private TextView searchTxt;
    /**
     * Shared SearchModel from HomeActivity. It carries the vehicle fields shown in the header, and
     * findSupplierList writes the per-part arrays into it before posting.
     */
    private SearchModel model;
    /**
     * Result of the last successful add request, read back from HomeActivity in onStart. When it
     * is non-null with a non-zero id, confirming the clear dialog also clears the request on the
     * server.
     */
    private AddRequestResult requestResult;
    private PartsListAdapter.OnEditItemClicked onEditItemClicked;
    private PartsListAdapter.OnDeleteItemClick onDeleteItemClick;
    private TextView addMorePartText;
    private ImageView deleteImg;
    private LinearLayout addPartBtn;
    private LinearLayout imageLayout;
    private LinearLayout searchLayout;
    private TextView searchErrorMsg;
    /**
     * The row that the most recent callback refers to. Uploads, removals, setData and the delete
     * dialog all work on this object, so each callback must store its row here before any of them
     * run.
     */
    private PartDetailsModel partDetailsModel;


    /**
     * Backing list of the adapter. The code expects each row's position value to equal its index,
     * because setData and the delete dialog index the list with getPosition().
     */
    private List<PartDetailsModel> partDetailsModels;
    /**
     * An empty string selects the signed-in endpoints; any other value is sent as the guest id to
     * the guest variants.
     */
    private String guestID = "";
    /**
     * Index of the tapped image inside its row, captured by openSheetDialoge and reused when an
     * image is removed or viewed.
     */
    private int imagePosition;
    /**
     * Row index captured by openSheetDialoge; the removal callbacks pass it to the adapter's
     * onRemoveImage.
     */
    private int partPosition;
    /**
     * Image strings of the tapped row, captured by openSheetDialoge for onRemoveImage.
     */
    private List<String> images;
    private PartsListAdapter partsListAdapter;
    /**
     * Image URIs of the tapped row, captured by openSheetDialoge and handed to the full-screen
     * viewer.
     */
    private List<Uri> imagesUri;

    public SearchSecondStep() {
        // Required empty public constructor
    }

    /**
     * Packs both strings into the arguments Bundle so they survive re-creation of the fragment.
     */
    public static SearchSecondStep newInstance(String param1, String param2) {
        SearchSecondStep fragment = new SearchSecondStep();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments exist only when the fragment was built through newInstance; with the empty
        // constructor both params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.search_second_step, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        numberText = view.findViewById(R.id.number_text);
        plusIcon = view.findViewById(R.id.plus_icon);
        minusIcon = view.findViewById(R.id.minus_icon);
        newPart = view.findViewById(R.id.new_part_check);
        oldPart = view.findViewById(R.id.old_part_check);
        noteText = view.findViewById(R.id.note_text);
        image = view.findViewById(R.id.image_icon);
        backBtn = view.findViewById(R.id.back_button);
        searchTxt = view.findViewById(R.id.search_et);
        carType = view.findViewById(R.id.car_type_text);
        carMark = view.findViewById(R.id.car_mark_text);
        yearText = view.findViewById(R.id.car_date_text);
        countryText = view.findViewById(R.id.country_text);
        partsList = view.findViewById(R.id.parts_details_list);
        addMorePartText = view.findViewById(R.id.add_this_part_text);

        // The view model is scoped to this fragment, and init() runs before any request method is
        // called.
        homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        homeViewModel.init();
        // Starts with a single blank row so the list shows one empty entry, and the current-row
        // field points at it.
        partDetailsModels = new ArrayList<>();
        partDetailsModel = new PartDetailsModel();
        partDetailsModels.add(partDetailsModel);
        // Read once here; an empty result means the user is signed in.
        guestID = ((HomeActivity) requireActivity()).checkGuestIDFoundOrNot();
        // Must run after partDetailsModels exists, because it binds the adapter to that list.
        getDataFromSearchModel();
        // Registers this fragment as the reload callback on the shared BaseFragment instance.
        BaseFragment.getInstance().setReloadData(this);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                backToFirstStep();
            }
        });
        addMorePartText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the last row is checked before a new one is added. For example, a last row
                // with a name but with all three condition flags at 0 opens the condition dialog
                // instead of adding a row.
                PartDetailsModel partDetailsModel = partDetailsModels.get(partDetailsModels.size() - 1);
                if (partDetailsModel.getPartId() == null && partDetailsModel.getPartName() == null) {
                    showFillDataDialoge();
                } else if (partDetailsModel.getIsAfterMarket() == 0 && partDetailsModel.getIsNew() == 0 && partDetailsModel.getIsUsed() == 0) {
                    showSelectConditionDialoge();
                } else {
                    PartDetailsModel partDetailsModel1 = new PartDetailsModel();
                    // The new row's position is the index it is about to take; with two rows
                    // present it gets 2.
                    partDetailsModel1.setPosition(partDetailsModels.size());
                    partDetailsModels.add(partDetailsModel1);
                    // A fresh adapter and layout manager are built over the enlarged list instead
                    // of notifying the old adapter.
                    partsDetailsAdapter = new PartsDetailsAdapter(partDetailsModels, requireActivity(), SearchSecondStep.this);
                    partsList.setLayoutManager(new LinearLayoutManager(requireActivity()));
                    partsList.setAdapter(partsDetailsAdapter);
                    partsList.smoothScrollToPosition(partDetailsModels.size() - 1);
                }
            }
        });


    }

    /**
     * Copies make, model, country and year from HomeActivity's SearchModel into the header views.
     * It then binds a new adapter to the current partDetailsModels; onStart calls it again after
     * replacing that list.
     */
    private void getDataFromSearchModel() {
        model = ((HomeActivity) requireActivity()).getSearchModel();
        carType.setText(model.getMakeName());
        carMark.setText(model.getModelName());
        countryText.setText(model.getCountryName());
        yearText.setText(model.getYear());

        partsDetailsAdapter = new PartsDetailsAdapter(partDetailsModels, requireActivity(), this);
        partsList.setLayoutManager(new LinearLayoutManager(requireActivity()));
        partsList.setAdapter(partsDetailsAdapter);

    }

    public void backToFirstStep() {
        // The test uses the current row, not the whole list. If that row already has a part id, a
        // confirmation dialog is shown; otherwise the screen leaves at once, hiding the send
        // button and showing the bottom navigation.
        if (partDetailsModels.size() > 0 && partDetailsModel.getPartId() != null) {
            showClearDialoge();
        } else {
            Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigate(R.id.from_second_to_first);
            ((HomeActivity) requireActivity()).hideSendButton();
            ((HomeActivity) requireActivity()).showNavigationBottom();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // The model is read again on every start so the header reflects any change HomeActivity
        // made while the fragment was stopped.
        model = ((HomeActivity) requireActivity()).getSearchModel();
        requestResult = ((HomeActivity) requireActivity()).getAddRequestResult();
        // Restores the saved rows only when a request already exists and the fragment is not
        // coming back from photo selection. Returning from the third step reloads the saved rows.
        // Returning from the photo picker leaves isPhotoUploaded true, so the current rows stay
        // and the upload reaches the right row.
        if (requestResult != null && !isPhotoUploaded) {
            partDetailsModels = ((HomeActivity) requireActivity()).getPartModels();
            getDataFromSearchModel();
        }
        ((HomeActivity) requireActivity()).setSendButtonOrange(getString(R.string.find_suppliers));

    }

    /**
     * Receives the photo chosen through HomeActivity's photo dialog. A non-null file is uploaded
     * with a progress dialog shown. A null file only hides the send button. The isCamera flag is
     * not read here.
     */
    public void setImage(File photo, Boolean isCamera) {
        enableBackBtn();
        if (photo != null) {
            ((HomeActivity) requireActivity()).showProgressDialoge();
            if (guestID.equals("")) {
                uploadImage(photo);
            } else {
                uploadImageAsGuest(photo);
            }
        } else {
            ((HomeActivity) requireActivity()).hideSendButton();
        }
        // Reset after every selection so that the next onStart may restore saved rows again.
        isPhotoUploaded = false;

    }

    /**
     * Uploads the file together with the current row's image reference. On status 200 the returned
     * reference replaces the row's reference, the returned id is appended to imageIds, and the
     * file is appended to the row's images before the adapter is refreshed. Every outcome,
     * including a null response, hides the progress dialog and shows the send button again.
     */
    public void uploadImage(final File photo) {
        homeViewModel.uploadImage(photo, partDetailsModel.getRefImages()).observe(this.getViewLifecycleOwner(), new Observer<UploadImageResponse>() {
            @Override
            public void onChanged(UploadImageResponse uploadImageResponse) {
                if (uploadImageResponse != null) {
                    if (uploadImageResponse.getStatus().getCode() == 200) {
                        UploadImageResult uploadImageResult = uploadImageResponse.getUploadImageResult();
                        // The row's id list is changed in place and then set back on the row.
                        List<Integer> imageIDs = partDetailsModel.getImageIds();
                        imageIDs.add(uploadImageResult.getId());
                        partDetailsModel.setRefImages(uploadImageResult.getRefImage());
                        partDetailsModel.setImageIds(imageIDs);
                        List<File> imagesFiles = partDetailsModel.getImages();
                        imagesFiles.add(photo);
                        // Refreshes the adapter's image strings from the row's updated file list.
                        changeFilesToString(imagesFiles);
                        ((HomeActivity) requireActivity()).hideProgressDialoge();
                        ((HomeActivity) requireActivity()).showSendButton(getString(R.string.find_suppliers));

                    } else {
                        ((HomeActivity) requireActivity()).hideProgressDialoge();
                        ((HomeActivity) requireActivity()).showSendButton(getString(R.string.find_suppliers));

                    }
                } else {
                    ((HomeActivity) requireActivity()).hideProgressDialoge();
                    ((HomeActivity) requireActivity()).showSendButton(getString(R.string.find_suppliers));
                }
            }
        });
    }

    /**
     * Same flow as uploadImage, except that guestID is sent and the guest endpoint is used.
     */
    public void uploadImageAsGuest(final File photo) {
        homeViewModel.uploadImageAsGuest(photo, partDetailsModel.getRefImages(), guestID)
                .observe(this.getViewLifecycleOwner(), new Observer<UploadImageResponse>() {
                    @Override
                    public void onChanged(UploadImageResponse uploadImageResponse) {
                        if (uploadImageResponse != null) {
                            if (uploadImageResponse.getStatus().getCode() == 200) {
                                UploadImageResult uploadImageResult = uploadImageResponse.getUploadImageResult();
                                List<Integer> imageIDs = partDetailsModel.getImageIds();
                                imageIDs.add(uploadImageResult.getId());
                                partDetailsModel.setRefImages(uploadImageResult.getRefImage());
                                partDetailsModel.setImageIds(imageIDs);
                                List<File> imagesFiles = partDetailsModel.getImages();
                                imagesFiles.add(photo);
                                changeFilesToString(imagesFiles);
                                ((HomeActivity) requireActivity()).hideProgressDialoge();
                                ((HomeActivity) requireActivity()).showSendButton(getString(R.string.find_suppliers));

                            } else {
                                ((HomeActivity) requireActivity()).hideProgressDialoge();
                                ((HomeActivity) requireActivity()).showSendButton(getString(R.string.find_suppliers));
                            }
                        } else {
                            ((HomeActivity) requireActivity()).hideProgressDialoge();
                            ((HomeActivity) requireActivity()).showSendButton(getString(R.string.find_suppliers));
                        }
                    }
                });
    }

    /**
     * Turns each non-null file into a file URI string for the adapter, skipping nulls, so the
     * string list can be shorter than the file list; for example, files [a, null, b] give two
     * strings. The file list is stored on the current row, not on a row looked up by index.
     */
    private void changeFilesToString(List<File> filesList) {
        List<String> imagesStrings = new ArrayList<>();
        for (File file : filesList) {
            if (file != null) {
                Uri uri = Uri.fromFile(file);
                imagesStrings.add(uri.toString());
            }
        }
        partDetailsModel.setImages(filesList);
        partsDetailsAdapter.setImages(imagesStrings);

    }


    /**
     * Confirmation dialog for deleting the current row. On OK it first starts the server removal
     * of the row's images if the row has a reference, without waiting for the reply, and then
     * removes the row from the list.
     */
    public void showDeleteDialoge() {
        Dialog dialog = new Dialog(requireActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.messege_delete_part);
        dialog.getWindow().
                setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        Button noBtn = dialog.findViewById(R.id.no_button);
        Button okBtn = dialog.findViewById(R.id.ok_button);
        ImageView closeImage = dialog.findViewById(R.id.close_messege_btn);
        noBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (partDetailsModel.getRefImages() != null) {
                    if (guestID.equals("")) {
                        removeImageByRef(partDetailsModel.getRefImages());
                    } else {
                        removeImageByRefAsGuest(partDetailsModel.getRefImages(), guestID);
                    }
                }
                // With more than one row the row is removed. When it is the only row, the list is
                // reset to one blank row, so the screen always keeps at least one entry.
                if (partDetailsModels.size() > 1) {
                    // Deleting the last row needs no renumbering, since no later rows exist.
                    if (partDetailsModels.size() - 1 == partDetailsModel.getPosition()) {
                        partDetailsModels.remove(partDetailsModel.getPosition());
                        partsDetailsAdapter.notifyItemRemoved(partDetailsModel.getPosition());
                        // Rebinds the rows from the removed index onward so that their shown
                        // positions match the list again.
                        partsDetailsAdapter.notifyItemRangeChanged(partDetailsModel.getPosition(), partDetailsModels.size());

                    } else {
                        // Every row after the deleted one moves up one position. For example, with
                        // rows 0, 1 and 2, deleting 1 gives the old row 2 position 1.
                        for (int i = partDetailsModel.getPosition() + 1; i < partDetailsModels.size(); i++) {
                            partDetailsModels.get(i).setPosition(i - 1);
                        }
                        partDetailsModels.remove(partDetailsModel.getPosition());
                        partsDetailsAdapter.notifyItemRemoved(partDetailsModel.getPosition());
                        partsDetailsAdapter.notifyItemRangeChanged(partDetailsModel.getPosition(), partDetailsModels.size());
                    }
                } else {
                    // The only row is replaced by a new blank model, and the adapter is rebuilt
                    // over the list.
                    partDetailsModels.clear();
                    partDetailsModels.add(new PartDetailsModel());
                    partsDetailsAdapter = new PartsDetailsAdapter(partDetailsModels, requireActivity(), SearchSecondStep.this);
                    partsList.setLayoutManager(new LinearLayoutManager(requireActivity()));
                    partsList.setAdapter(partsDetailsAdapter);
                }

                dialog.dismiss();
            }
        });
        dialog.show();


    }

    /**
     * Confirmation dialog for dropping the whole request. On OK it resets HomeActivity's saved
     * part list and SearchModel and hides the send button, then either clears the request on the
     * server or goes straight back to the first step.
     */
    public void showClearDialoge() {
        Dialog dialog = new Dialog(requireActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.messege_clear_requests);
        dialog.getWindow().
                setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        Button okBtn = dialog.findViewById(R.id.ok_button);
        Button noBtn = dialog.findViewById(R.id.no_button);
        ImageView closeImage = dialog.findViewById(R.id.close_messege_btn);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                ((HomeActivity) requireActivity()).setPartModels(new ArrayList<PartDetailsModel>());
                ((HomeActivity) requireActivity()).setSearchModel(new SearchModel());
                ((HomeActivity) requireActivity()).hideSendButton();
                // A server-side clear is only sent once a request exists, that is, when the id is
                // non-zero. Navigation back to the first step then happens inside the clear
                // callbacks, otherwise it happens here.
                if (requestResult != null && requestResult.getId() != 0) {
                    // The guest endpoint is chosen whenever a guest id is present.
                    if (guestID.equals("")) {
                        clearRequestByID(requestResult.getId());
                    } else {
                        clearRequestAsGuestByID(requestResult.getId());
                    }
                } else {
                    Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigate(R.id.from_second_to_first);
                    ((HomeActivity) requireActivity()).showNavigationBottom();
                }
            }
        });
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        noBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();


    }


    /**
     * Asks the server to clear the request. Whatever value comes back, even null or a failure, it
     * navigates back to the first step and shows the bottom navigation.
     */
    private void clearRequestByID(int requestID) {
        homeViewModel.clearRequest(String.valueOf(requestID)).observe(this.getViewLifecycleOwner(), new Observer<RequsetResult>() {
            @Override
            public void onChanged(RequsetResult requsetResult) {
                Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigate(R.id.from_second_to_first);
                ((HomeActivity) requireActivity()).showNavigationBottom();
            }
        });
    }

    /**
     * Guest variant of clearRequestByID; it also navigates back on any reply.
     */
    private void clearRequestAsGuestByID(int requestID) {
        homeViewModel.clearRequestAsGuest(String.valueOf(requestID), String.valueOf(guestID)).observe(this.getViewLifecycleOwner(), new Observer<RequsetResult>() {
            @Override
            public void onChanged(RequsetResult requsetResult) {
                Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigate(R.id.from_second_to_first);
                ((HomeActivity) requireActivity()).showNavigationBottom();
            }
        });
    }

    /**
     * Information dialog shown when a part has no condition flag set. Both of its buttons only
     * dismiss it and change no state.
     */
    public void showSelectConditionDialoge() {
        Dialog dialog = new Dialog(requireActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.messege_part_condition);
        dialog.getWindow().
                setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        Button okBtn = dialog.findViewById(R.id.ok_button);
        ImageView closeImage = dialog.findViewById(R.id.close_messege_btn);
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });
        dialog.show();


    }

    /**
     * Information dialog shown when a part has neither a name nor an id. Both buttons only dismiss
     * it.
     */
    public void showFillDataDialoge() {
        Dialog dialog = new Dialog(requireActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.fill_all_data_msg);
        dialog.getWindow().
                setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        Button okBtn = dialog.findViewById(R.id.ok_button);
        ImageView closeImage = dialog.findViewById(R.id.close_messege_btn);
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();


    }

    /**
     * Re-enables the back arrow; setImage calls it each time a photo selection returns.
     */
    public void enableBackBtn() {
        backBtn.setEnabled(true);
    }


    /**
     * Stores the row, opens HomeActivity's photo dialog and sets isPhotoUploaded, so that the
     * coming onStart does not replace the list before setImage runs.
     */
    @Override
    public void onCameraClicked(PartDetailsModel partDetailsModel) {
        this.partDetailsModel = partDetailsModel;
        ((HomeActivity) requireActivity()).showPhotoDialoge();
        isPhotoUploaded = true;
    }

    /**
     * Same steps as onCameraClicked, used for the add-image control of a row.
     */
    @Override
    public void onAddImageClicked(PartDetailsModel partDetailsModel) {
        this.partDetailsModel = partDetailsModel;
        ((HomeActivity) requireActivity()).showPhotoDialoge();
        isPhotoUploaded = true;
    }

    /**
     * Stores the row so that a later setData call fills this row with the chosen part. The search
     * screen is started from the activity with REQUESTED_CODE.
     */
    @Override
    public void onPartNameClicked(PartDetailsModel partDetailsModel) {
        this.partDetailsModel = partDetailsModel;
        Intent intent = new Intent(requireActivity(), SupplierSearchActivity.class);
        requireActivity().startActivityForResult(intent, REQUESTED_CODE);
    }

    /**
     * The delete dialog works on the stored row and on this fragment's own list; the list passed
     * in is not read.
     */
    @Override
    public void onDeleteItemClicked(PartDetailsModel partDetailsModel, List<PartDetailsModel> partDetailsModelList) {
        this.partDetailsModel = partDetailsModel;
        showDeleteDialoge();
    }

    /**
     * Only records the row; no further work is done here for this event.
     */
    @Override
    public void onNewCheckclicked(PartDetailsModel partDetailsModel) {
        this.partDetailsModel = partDetailsModel;

    }

    /**
     * Only records the row for later actions.
     */
    @Override
    public void onOldCheckclicked(PartDetailsModel partDetailsModel) {
        this.partDetailsModel = partDetailsModel;

    }

    /**
     * Only records the row for later actions.
     */
    @Override
    public void onAfterMarketCheckclicked(PartDetailsModel partDetailsModel) {
        this.partDetailsModel = partDetailsModel;

    }

    /**
     * Only records the row for later actions.
     */
    @Override
    public void onPlusIconClicked(PartDetailsModel partDetailsModel) {
        this.partDetailsModel = partDetailsModel;

    }

    /**
     * Only records the row for later actions.
     */
    @Override
    public void onMinusIconClicked(PartDetailsModel partDetailsModel) {
        this.partDetailsModel = partDetailsModel;

    }

    /**
     * Only records the row for later actions.
     */
    @Override
    public void onEditTextChange(PartDetailsModel partDetailsModel) {
        this.partDetailsModel = partDetailsModel;

    }

    /**
     * Saves the row, the image index and the row's image lists for onClickSheetLayout and the
     * removal callbacks, then shows the options sheet with this fragment as its callback.
     */
    @Override
    public void openSheetDialoge(int partPosition, List<String> images, int position, PartDetailsModel partDetailsModel, List<Uri> imagesUri) {
        this.partDetailsModel = partDetailsModel;
        imagePosition = position;
        this.partPosition = partPosition;
        this.images = images;
        this.imagesUri = imagesUri;

        ImageViewSheet imageViewSheet = new ImageViewSheet(this);
        imageViewSheet.show(requireActivity().getSupportFragmentManager(), "image_view_sheet");
    }

    /**
     * Removes all images under a reference, as used by the delete dialog. It shows no progress
     * dialog itself. It hides the progress dialog on status 200 or on a null response, and leaves
     * it unchanged for any other code.
     */
    private void removeImageByRef(String imageREf) {
        homeViewModel.removeImage(imageREf).observe(this, new Observer<RemoveImageResponse>() {
            @Override
            public void onChanged(RemoveImageResponse removeImageResponse) {
                if (removeImageResponse != null) {
                    if (removeImageResponse.getStatus().getCode() == 200) {
                        ((HomeActivity) requireActivity()).hideProgressDialoge();

                    }
                } else {
                    ((HomeActivity) requireActivity()).hideProgressDialoge();

                }
            }
        });
    }

    /**
     * Guest variant of the reference-only removal, with the same handling of the response.
     */
    private void removeImageByRefAsGuest(String imageREf,String guestID) {
        homeViewModel.removeImageAsGuest(imageREf,guestID).observe(this, new Observer<RemoveImageResponse>() {
            @Override
            public void onChanged(RemoveImageResponse removeImageResponse) {
                if (removeImageResponse != null) {
                    if (removeImageResponse.getStatus().getCode() == 200) {
                        ((HomeActivity) requireActivity()).hideProgressDialoge();

                    }
                } else {
                    ((HomeActivity) requireActivity()).hideProgressDialoge();

                }
            }
        });
    }

    /**
     * Removes one image of the current row. It shows progress first, and on status 200 removes the
     * image from the adapter using the partPosition, images and imagePosition fields captured by
     * openSheetDialoge, not the position argument. Every outcome hides the progress dialog.
     */
    private void removeImageByRef(final String imageREf, final int position) {
        ((HomeActivity) requireActivity()).showProgressDialoge();
        homeViewModel.removeImage(imageREf, position).observe(this, new Observer<RemoveImageResponse>() {
            @Override
            public void onChanged(RemoveImageResponse removeImageResponse) {
                if (removeImageResponse != null) {
                    if (removeImageResponse.getStatus().getCode() == 200) {
                        partsDetailsAdapter.onRemoveImage(partPosition, images, imagePosition);
                        ((HomeActivity) requireActivity()).hideProgressDialoge();

                    } else {
                        ((HomeActivity) requireActivity()).hideProgressDialoge();
                    }
                } else {
                    ((HomeActivity) requireActivity()).hideProgressDialoge();

                }
            }
        });
    }

    /**
     * Guest variant of the single-image removal, with the same adapter update on status 200.
     */
    private void removeImageByRefAsGuest(final String imageREf, final int position,String guestID) {
        ((HomeActivity) requireActivity()).showProgressDialoge();
        homeViewModel.removeImageAsGuest(imageREf, position,guestID).observe(this, new Observer<RemoveImageResponse>() {
            @Override
            public void onChanged(RemoveImageResponse removeImageResponse) {
                if (removeImageResponse != null) {
                    if (removeImageResponse.getStatus().getCode() == 200) {
                        partsDetailsAdapter.onRemoveImage(partPosition, images, imagePosition);
                        ((HomeActivity) requireActivity()).hideProgressDialoge();

                    } else {
                        ((HomeActivity) requireActivity()).hideProgressDialoge();
                    }
                } else {
                    ((HomeActivity) requireActivity()).hideProgressDialoge();

                }
            }
        });
    }


    public void setData(String partName, final String partID) {
        if (partID != null) {
            partDetailsModel.setPartId(partID);
            partDetailsModel.setPartName(partName);
        }
        // Replaces the row at its own index; the append branch only runs when the list is empty.
        if (partDetailsModels.size() > 0) {
            partDetailsModels.set(partDetailsModel.getPosition(), partDetailsModel);

        } else {
            partDetailsModels.add(partDetailsModel);
        }
        partDetailsModel.setPartName(partName);
        partsDetailsAdapter.notifyDataSetChanged();
        addMorePartText.setVisibility(View.VISIBLE);

    }


    /**
     * Builds parallel per-row arrays for the request, stopping at the first row without a
     * condition flag. The request is sent only if every row has a name and the last row read has a
     * condition. Otherwise one of the two information dialogs is shown.
     */
    public void findSupplierList() {
        Boolean isPartExist = false;
        Boolean isConditionExist = false;
        Boolean isNotesExist = false;
        // The new-condition flags are sent as strings, while the aftermarket and used flags stay
        // integers.
        List<Integer> isAfterMarket = new ArrayList<>();
        List<String> isNew = new ArrayList<>();
        List<Integer> isUsed = new ArrayList<>();
        List<String> partName = new ArrayList<>();
        List<String> partID = new ArrayList<>();
        List<Integer> quantity = new ArrayList<>();
        List<String> note = new ArrayList<>();
        List<String> images = new ArrayList<>();
        for (PartDetailsModel partDetailsModel : partDetailsModels
        ) {
            isAfterMarket.add(partDetailsModel.getIsAfterMarket());
            isNew.add(String.valueOf(partDetailsModel.getIsNew()));
            isUsed.add(partDetailsModel.getIsUsed());
            if (partDetailsModel.getPartName() != null)
                partName.add(partDetailsModel.getPartName());
            // A missing id becomes an empty string, so that index i of partID still matches row i.
            if (partDetailsModel.getPartId() != null)
                partID.add(String.valueOf(partDetailsModel.getPartId()));
            else partID.add("");
            quantity.add(partDetailsModel.getQuantity());
            note.add(partDetailsModel.getNote());
            images.add(partDetailsModel.getRefImages());
            // stop at the first part without a selected condition
            isConditionExist = partDetailsModel.getIsAfterMarket() != 0 || partDetailsModel.getIsNew() != 0 || partDetailsModel.getIsUsed() != 0;
            if (!isConditionExist)
                break;
        }
        model.setAfterMarket(isAfterMarket);
        model.setNotes(note);
        model.setPartName(partName);
        model.setPartId(partID);
        model.setQuantity(quantity);
        model.setOldId(isUsed);
        model.setNewId(isNew);
        model.setPictureRefs(images);
        // A break cuts the names short as well. With three rows and no condition on row 0, at most
        // one name is collected, so the fill-data dialog appears. The condition dialog therefore
        // appears only when the break happens at the last row.
        isPartExist = partDetailsModels.size() == partName.size();

        if (isPartExist) {
            if (isConditionExist) {
                // Guests get their id written into the model before the guest endpoint is called.
                if (guestID.equals("")) {
                    addRequest(model);
                } else {
                    model.setGuestID(guestID);
                    addRequestAsGuest(model);
                }
                ((HomeActivity) requireActivity()).showProgressDialoge();
                ((HomeActivity) requireActivity()).changeSendButtonAlpha(0.2f);
            } else showSelectConditionDialoge();
        } else showFillDataDialoge();
    }


    /**
     * Posts the filled SearchModel. On status 200 it stores the result, with the country added,
     * and the current rows in HomeActivity, then moves to the third step. On status 511 it shows
     * the server's message. Every other outcome hides progress, shows the send button again and
     * undoes the 0.2 dimming set in findSupplierList.
     */
    private void addRequest(final SearchModel searchModel) {
        homeViewModel.addPartToRequest(searchModel).observe(this, new Observer<AddRequestResponse>() {
            @Override
            public void onChanged(AddRequestResponse addRequestResponse) {
                if (addRequestResponse != null) {
                    if (addRequestResponse.getStatus().getCode() == 200) {
                        ((HomeActivity) requireActivity()).hideProgressDialoge();
                        // Keeps the result in the field as well, so that showClearDialoge can
                        // clear it by id later.
                        requestResult = addRequestResponse.getPartsResults();
                        requestResult.setCountry(searchModel.getCountryName());
                        ((HomeActivity) requireActivity()).setAddRequestResult(requestResult);
                        ((HomeActivity) requireActivity()).setPartModels(partDetailsModels);
                        ((HomeActivity) requireActivity()).changeSendButtonAlpha(2.0f);
                        Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigate(R.id.from_second_to_third);
                    } else if (addRequestResponse.getStatus().getCode() == 511) {
                        // The message text comes from the server status as it stands.
                        Toast.makeText(getContext(), addRequestResponse.getStatus().getMessage(), Toast.LENGTH_LONG).show();
                        ((HomeActivity) requireActivity()).hideProgressDialoge();
                        ((HomeActivity) requireActivity()).showSendButton(getString(R.string.find_suppliers));
                        ((HomeActivity) requireActivity()).changeSendButtonAlpha(2.0f);
                    } else {
                        ((HomeActivity) requireActivity()).hideProgressDialoge();
                        ((HomeActivity) requireActivity()).showSendButton(getString(R.string.find_suppliers));
                        ((HomeActivity) requireActivity()).changeSendButtonAlpha(2.0f);
                    }
                } else {
                    ((HomeActivity) requireActivity()).hideProgressDialoge();
                    ((HomeActivity) requireActivity()).showSendButton(getString(R.string.find_suppliers));
                    ((HomeActivity) requireActivity()).changeSendButtonAlpha(2.0f);
                }


            }
        });
    }

    /**
     * Guest variant of addRequest, with the same handling of status codes.
     */
    private void addRequestAsGuest(final SearchModel searchModel) {
        homeViewModel.addPartToRequestAsGuest(searchModel).observe(this, new Observer<AddRequestResponse>() {
            @Override
            public void onChanged(AddRequestResponse addRequestResponse) {
                if (addRequestResponse != null) {
                    if (addRequestResponse.getStatus().getCode() == 200) {
                        ((HomeActivity) requireActivity()).hideProgressDialoge();
                        requestResult = addRequestResponse.getPartsResults();
                        requestResult.setCountry(searchModel.getCountryName());
                        ((HomeActivity) requireActivity()).setAddRequestResult(requestResult);
                        ((HomeActivity) requireActivity()).setPartModels(partDetailsModels);
                        ((HomeActivity) requireActivity()).changeSendButtonAlpha(2.0f);
                        Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigate(R.id.from_second_to_third);
                    } else if (addRequestResponse.getStatus().getCode() == 511) {
                        Toast.makeText(getContext(), addRequestResponse.getStatus().getMessage(), Toast.LENGTH_LONG).show();
                        ((HomeActivity) requireActivity()).hideProgressDialoge();
                        ((HomeActivity) requireActivity()).showSendButton(getString(R.string.find_suppliers));
                        ((HomeActivity) requireActivity()).changeSendButtonAlpha(2.0f);
                    } else {
                        ((HomeActivity) requireActivity()).hideProgressDialoge();
                        ((HomeActivity) requireActivity()).showSendButton(getString(R.string.find_suppliers));
                        ((HomeActivity) requireActivity()).changeSendButtonAlpha(2.0f);
                    }
                } else {
                    ((HomeActivity) requireActivity()).hideProgressDialoge();
                    ((HomeActivity) requireActivity()).showSendButton(getString(R.string.find_suppliers));
                    ((HomeActivity) requireActivity()).changeSendButtonAlpha(2.0f);
                }


            }
        });
    }

    /**
     * Runs when an option on the image sheet is tapped. Removal sends imagePosition + 1, so
     * tapping the third image (index 2) sends 3. The viewer is opened over the URIs captured by
     * openSheetDialoge.
     */
    @Override
    public void onClickSheetLayout(int position) {

        // option 1 removes the image, any other option opens the viewer
        if (position == 1) {
            if (guestID.equals("")) {
                removeImageByRef(partDetailsModel.getRefImages(), imagePosition + 1);
            } else {
                removeImageByRefAsGuest(partDetailsModel.getRefImages(), imagePosition + 1, guestID);
            }
        } else {
            new ImageViewer.Builder<>(requireActivity(), imagesUri)
                    .show();
        }

    }

    /**
     * Reload callback registered in onViewCreated; it does no work in this fragment.
     */
    @Override
    public void onReloadData() {

    }


}
