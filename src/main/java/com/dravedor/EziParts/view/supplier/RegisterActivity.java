/*
 * Runs a supplier sign-up wizard inside one navigation host: terms, account creation, address
 * details, documents and photo upload, then submission through SupplierViewModel. The field
 * pageCounter records which destination is showing. Both the continue button and back/close switch
 * on it to validate the hosted fragment, navigate and move the counter. Hosted fragments call the
 * public methods to fill the shared SupplierModel and to toggle the title, button style and
 * visibility. Photos come through permission checks, EasyImage or a capture intent and return in
 * onActivityResult, which shrinks and recompresses them before passing a File to
 * PhotoUploadFragment; location and manufacturer choices also arrive there by result code.
 */
package com.dravedor.EziParts.view.supplier;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.github.dhaval2404.imagepicker.ImagePicker;
import com.dravedor.EziParts.BaseActivity;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.Status;
import com.dravedor.EziParts.model.supplier.RegistrationResponse;
import com.dravedor.EziParts.model.supplier.SupplierModel;
import com.dravedor.EziParts.view.supplierHome.HomeActivitySupplier;
import com.dravedor.EziParts.viewModel.SupplierViewModel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.chat21.android.storage.StorageHandler;

import pl.aprilapps.easyphotopicker.EasyImage;
import pl.aprilapps.easyphotopicker.MediaFile;
import pl.aprilapps.easyphotopicker.MediaSource;

/**
 * Listens for the end of slide_down, for manufacturer item clicks, and for the camera or gallery
 * choice made in UploadImagesBottomSheet.
 */
public class RegisterActivity extends BaseActivity implements Animation.AnimationListener, MakesAdapter.ItemClickListener ,UploadImagesBottomSheet.UploadPhotoInterface {

    private CheckBox checkBox;
    private Button continueBtn;
    private TextView titleTxt;
    private ImageView closeBtn;
    private LinearLayout checkLayout;
    private LinearLayout continueLayout;
    /**
     * Wizard step: -1 terms, 0 create account, 1 address details, 2 documents, 3 upload page, 4
     * upload page with a photo picked. Continue and back both read and change it, so every
     * navigate call must be paired with the matching counter change or the casts on the hosted
     * fragment fail.
     */
    private int pageCounter = -1 ;
    private ConstraintLayout uploadLayout;
    private RelativeLayout manufactereLayout;
    private Button reuploadBtn;
    private SupplierViewModel supplierViewModel;
    private NavController controller;
    /**
     * Set to true once the address page validates; nothing in this class reads it.
     */
    private Boolean isAddressSaved = false;
    private LinearLayout cameraLayout;
    private LinearLayout galleryLayout;
    /**
     * Which document the upload page is for, passed as "FLAG" by openuploadFragment; setImagesData
     * maps 0 to picture, 1 to logo and 2 to license photo.
     */
    private int flagPhotoLayout = 0;
    private Animation slide_up;
    private Animation slide_down;
    private ImageView closeDialogeBtn;
    private SupplierModel supplierModel;
    private Object currentFragment;
    private FragmentManager fM;
    private FragmentTransaction fT;
    private Fragment navhost;
    private RecyclerView recyclerView;
    private int pictureCase = 0;
    private RelativeLayout loadingPanel;
    private Boolean isLoading = false;
    private TextView dialogeTitle;
    private TextView agree_text;
    private  ArrayList<Integer> idList;
    private MakesAdapter.ItemClickListener itemClickListener;
    private LinearLayout photoChooseLayout;
    private UploadImagesBottomSheet uploadImagesBottomSheet;
    /**
     * Request codes passed to requestPermissions and startActivityForResult;
     * onRequestPermissionsResult and onActivityResult branch on the same values.
     */
    public static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 3;
    public static final int REQUEST_GALLARY_ID_PERMISSIONS = 1;
    private static final int REQUEST_ACTION_CAMERA = 10000;
    private static final int REQUEST_ACTION_GALLERY = 12000;
    private ConstraintLayout sentPopUp;
    private Button doneSentPopUpBtn;
    private android.net.Uri file;
    private ImageView progressImage;
    private boolean isPhotoDialogeOpened = false;
    /**
     * When true, back/close closes the sliding upload layout instead of leaving the current step.
     */
    private boolean isMakeListOpened = false;
    private LinearLayout hideLayout;
    private boolean isCheckBoxChecked = false;
    private EasyImage easyImage;
    private int countryId;
    private int cityId;
    private ImageView whatsAppButton;
    private Uri imageUri;
    private boolean isCamera = false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        getWindow().setStatusBarColor(Color.parseColor("#fff3f3f3"));

        checkBox = findViewById(R.id.agree_conditions);
        continueBtn = findViewById(R.id.continue_button);
        titleTxt = findViewById(R.id.title_text);
        closeBtn = findViewById(R.id.nav_icon);
        checkLayout = findViewById(R.id.check_box_layout);
        continueLayout = findViewById(R.id.continue_layout);
        uploadLayout = findViewById(R.id.upload_photo_layout);
        reuploadBtn = findViewById(R.id.reupload_button);
        cameraLayout = findViewById(R.id.camera_layout);
        galleryLayout = findViewById(R.id.gallery_layout);
        closeDialogeBtn = findViewById(R.id.close_photo_dialoge_btn);
        loadingPanel = findViewById(R.id.loadingPanel);
        photoChooseLayout = findViewById(R.id.photo_selection_layout);
        manufactereLayout = findViewById(R.id.manfuacturer_list_layout);
        dialogeTitle = findViewById(R.id.dialoge_title);
        agree_text = findViewById(R.id.agree_text);
        sentPopUp = findViewById(R.id.sentPopUp);
        whatsAppButton = findViewById(R.id.whats_app_button);
        doneSentPopUpBtn = findViewById(R.id.done_button);
        hideLayout = findViewById(R.id.hide_layout);
        navhost = getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        controller = NavHostFragment.findNavController(navhost);

        progressImage = findViewById(R.id.progress_image);
        setIdToWhatsAppImage(R.id.whats_app_button);

        navhost = getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);

        idList = new ArrayList<>();
        // One bottom sheet instance is reused for every upload; the photo handlers dismiss it
        // after a pick.
        uploadImagesBottomSheet = new UploadImagesBottomSheet(this);
        itemClickListener = this;

        //Init Animation
        slide_up = AnimationUtils.loadAnimation(this,R.anim.slide_up);
        slide_down = AnimationUtils.loadAnimation(this,R.anim.slide_down);
        // Only slide_down gets the listener, so onAnimationEnd runs only after slideDownList.
        slide_down.setAnimationListener(this);

        supplierViewModel = new ViewModelProvider(RegisterActivity.this).get(SupplierViewModel.class);
        supplierViewModel.init();

        // Continue stays disabled until the terms box is checked.
        disableButtonStyle();

        // Single-image picker shared by the camera and gallery paths; its results come back
        // through handleActivityResult in onActivityResult.
        easyImage = new EasyImage.Builder(this)
                // Setting to true will cause taken pictures to show up in the device gallery, DEFAULT false
                .setCopyImagesToPublicGalleryFolder(false)
                // Sets the name for images stored if setCopyImagesToPublicGalleryFolder = true
                .setFolderName("Ezipart")
                // Allows multiple picking
                .allowMultiple(false)
                .build();

        doneSentPopUpBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideLayout.setVisibility(View.GONE);
                sentPopUp.setVisibility(View.GONE);
                // Marks the account type before opening the supplier home; finish() removes this
                // activity so back cannot return to the wizard.
                supplierViewModel.setAccountType("1");
                Intent intent = new Intent(RegisterActivity.this, HomeActivitySupplier.class);
                startActivity(intent);
                finish();
            }
        });

        agree_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the label only calls setChecked; the checkbox listener below then
                // updates isCheckBoxChecked and the button style.
                if (!isCheckBoxChecked){
                    checkBox.setChecked(true);
                    enableButtonStyle();
                }else {
                    disableButtonStyle();
                    checkBox.setChecked(false);
                }
            }
        });

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                isCheckBoxChecked = b;
                if (b){
                    enableButtonStyle();
                }
                else {
                    disableButtonStyle();
                }
            }
        });

        continueBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the terms checkbox on every continue tap, whatever the step.
                goneCheckLayout();
                switch (pageCounter) {
                    case -1:
                        // First step: moves from terms to account creation and creates the
                        // SupplierModel that every later setter writes into. Any setter reached
                        // before this point would hit a null model.
                        controller.navigate(R.id.from_terms_to_create);
                        pageCounter ++;
                        supplierModel = new SupplierModel();
                        showWhatsAppBtn();
                        break;
                    case 0:
                        // Step 0: navigation to documents happens only when checkValidation
                        // returns true. The counter jumps by two, from 0 to 2, skipping the
                        // address step, which is reached only through the map result.
                        CreateAccountFragment createAccountFragment = (CreateAccountFragment)navhost.getChildFragmentManager().getFragments().get(0);
                        Boolean isDataHasErrors = createAccountFragment.checkValidation();
                        if (isDataHasErrors) {
                            disableButtonStyle();
                            continueBtn.setText(R.string.submit_text);
                            controller.navigate(R.id.from_create_to_document);
                            pageCounter += 2;
                        }
                        break;
                    case 1:
                        // Step 1: on valid address data goes back to account creation, 1 to 0; the
                        // address itself was already stored from the map result.
                        AddressDetailsFragment addressDetailsFragment = (AddressDetailsFragment)navhost.getChildFragmentManager().getFragments().get(0);
                        Boolean addressValidation = addressDetailsFragment.checkValidation();
                        if (addressValidation) {
                            isAddressSaved = true;
                            controller.navigate(R.id.from_details_to_create);
                            titleTxt.setText(R.string.create_title_text);
                            continueBtn.setText(R.string.continue_text);
                            pageCounter--;
                        }
                        break;
                    case 2:
                        DocumentFragment documentFragment = (DocumentFragment) navhost.getChildFragmentManager().getFragments().get(0);
                        // Step 2: submits only when the document page reports completion. The
                        // loader blocks touches until a response arrives; only status code 200
                        // opens the sent pop-up, any other answer just hides the loader.
                        if (documentFragment.getCompleted()) {
                            showProgressLoading();
                            supplierViewModel.registerSupplier(supplierModel).observe(RegisterActivity.this, new Observer<RegistrationResponse>() {
                                @Override
                                public void onChanged(RegistrationResponse registrationResponse) {
                                    hideProgressLoading();
                                    if (registrationResponse != null) {
                                        Status status = registrationResponse.getStatus();
                                        if (status != null) {
                                            if (status.getCode() == 200) {
                                                showDialoge();
                                                hideProgressLoading();
                                            }
                                        }
                                    }
                                }
                            });
                        }
                        break;
                    case 3:
                        // Step 3: the upload page is showing but no photo is picked yet, so
                        // continue opens the camera/gallery sheet.
                        manufactereLayout.setVisibility(View.GONE);
                        isMakeListOpened = false;
                        photoChooseLayout.setVisibility(View.VISIBLE);
                        openUploadDialoge();
                        break;
                    case 4:
                        // Step 4: the photo is picked; the upload fragment saves it to the view
                        // model before leaving, then the counter goes from 4 back to 2 and
                        // continue stays disabled until the document page enables it.
                        controller.navigate(R.id.from_upload_to_document);
                        reuploadBtn.setVisibility(View.GONE);
                        currentFragment = navhost.getChildFragmentManager().getFragments().get(0);
                        ((PhotoUploadFragment)currentFragment).saveToViewModel();
                        disableButtonStyle();
                        closeBtn.setImageResource(R.drawable.ic_back);
                        pageCounter -= 2;
                        break;
                }
            }
        });

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeFragmnets();
            }
        });

        closeDialogeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                slideDownList();
            }
        });

        // Reupload reopens the same chooser as step 3 without changing pageCounter.
        reuploadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                manufactereLayout.setVisibility(View.GONE);
                isMakeListOpened = false;
                photoChooseLayout.setVisibility(View.VISIBLE);
                openUploadDialoge();
            }
        });
    }

    /**
     * Shows the success pop-up over hideLayout; its done button moves on to the supplier home.
     */
    public void showDialoge() {
        hideLayout.setVisibility(View.VISIBLE);
        sentPopUp.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the upload layout and restores the close button. The slide_down listener then shows
     * the continue layout when the animation ends.
     */
    private void slideDownList() {
        uploadLayout.setVisibility(View.GONE);
        hideProgressLoading();
        closeBtn.setEnabled(true);
        closeBtn.setElevation(2);
        uploadLayout.startAnimation(slide_down);
        isPhotoDialogeOpened = false;
    }

    /**
     * Shared by the close icon and the system back button. Each case reverses the matching
     * continue step: 0 goes to -1, 1 to 0, 2 to 0 (mirroring the +2 jump), 3 to 2 and 4 to 3,
     * while -1 finishes the activity.
     */
    private void changeFragmnets() {
        if (isMakeListOpened){
            slideDownList();
        }
        else {
            switch (pageCounter) {
                case -1:
                    finish();
                    break;

                case 0:
                    controller.navigate(R.id.from_create_to_terms);
                    hideWhatsAppBtn();
                    pageCounter--;
                    titleTxt.setText(R.string.terms_conditions_title);
                    closeBtn.setImageResource(R.drawable.ic_close);
                    break;

                case 1:
                    controller.navigate(R.id.from_details_to_create);
                    titleTxt.setText(R.string.create_title_text);
                    continueBtn.setText(R.string.continue_text);
                    pageCounter--;
                    // Clears the stored address so leaving the address page drops the map choice.
                    supplierModel.setAddress(null);
                    break;

                case 2:
                    // Clears a loader that may still block touches on the documents page.
                    if (isLoading){
                        hideProgressLoading();
                    }
                    controller.navigate(R.id.from_document_to_create);
                    titleTxt.setText(R.string.create_title_text);
                    enableButtonStyle();
                    continueBtn.setText(R.string.continue_text);
                    pageCounter -= 2;
                    break;
                case 3:
                    controller.navigate(R.id.from_upload_to_document);
                    titleTxt.setText(R.string.create_title_text);
                    continueBtn.setText(R.string.submit_text);
                    reuploadBtn.setVisibility(View.GONE);
                    closeBtn.setImageResource(R.drawable.ic_back);
                    pageCounter--;
                    break;
                case 4:
                    // Step 4 back only hides the upload layout and stays on the upload page, now
                    // at step 3.
                    uploadLayout.setVisibility(View.GONE);
                    isPhotoDialogeOpened = false;
                    pageCounter--;
                    break;
            }
        }
    }

    public void enableButtonStyle() {
        continueBtn.setBackgroundResource(R.drawable.ic_button_shape);
        continueBtn.setTextColor(ContextCompat.getColor(this,R.color.white));
        continueBtn.setEnabled(true);
    }

    /**
     * Besides the gray style this disables the button, so continue taps are ignored until
     * enableButtonStyle runs.
     */
    public void disableButtonStyle() {
        continueBtn.setBackgroundResource(R.drawable.ic_button_gray_bg);
        continueBtn.setTextColor(ContextCompat.getColor(this,R.color.gray_text_color));
        continueBtn.setEnabled(false);
    }

    public void visiableCheckLayout() {
        checkLayout.setVisibility(View.VISIBLE);
    }

    public void goneCheckLayout() {
        checkLayout.setVisibility(View.GONE);
    }

    public SupplierModel getSupplierModel() {
        return supplierModel;
    }

    public void setSupplierModel(SupplierModel supplierModel) {
        this.supplierModel = supplierModel;
    }

    /**
     * Called from the documents page: stores the flag for setImagesData, passes it to the upload
     * destination in a bundle under "FLAG", and advances the counter from 2 to 3.
     */
    public void openuploadFragment(int flag) {
        enableButtonStyle();
        continueBtn.setText(R.string.upload_photo_text);
        titleTxt.setText(R.string.important_decuments_text);
        closeBtn.setImageResource(R.drawable.ic_close);
        flagPhotoLayout = flag;
        Bundle bundle = new Bundle();
        bundle.putInt("FLAG",flag);
        controller.navigate(R.id.from_document_to_upload,bundle);
        pageCounter++;
    }

    public void openUploadDialoge(){
        uploadImagesBottomSheet.show(getSupportFragmentManager(),"");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // EasyImage looks at every result first and ignores those it did not start, so the checks
        // below still run for the other request and result codes.
        easyImage.handleActivityResult(requestCode, resultCode, data, this, new EasyImage.Callbacks() {
            @Override
            public void onImagePickerError(@NonNull Throwable error, @NonNull MediaSource source) {
            }
            @Override
            public void onMediaFilesPicked(@NonNull MediaFile[] imageFiles, @NonNull MediaSource source) {
                // Assumes the upload page is the current destination, since the picker is only
                // reachable from it.
                PhotoUploadFragment photoUploadFragment = (PhotoUploadFragment)navhost.getChildFragmentManager().getFragments().get(0);
                reuploadBtn.setVisibility(View.VISIBLE);
                uploadImagesBottomSheet.dismiss();
                isPhotoDialogeOpened = false;
                hideProgressLoading();
                closeBtn.setElevation(2);
                closeBtn.setEnabled(true);
                continueBtn.setText(R.string.submit_text);
                // Forces step 4 whatever the counter was, so continue now saves the photo.
                pageCounter = 4;
                // Only the first file is used since multiple picking is off. The bitmap is rotated
                // upright, scaled so its longer side is 2048, recompressed to JPEG quality 50 and
                // written over the picked file, and the fragment then gets that file.
                Bitmap updatedBitmap = easyImage.getFixedRotationBitmap(imageFiles[0].getFile());
                Bitmap bitmap = getResizedBitmap(updatedBitmap,2048);
                byte[] vaule = changeBitmapToBite(bitmap);
                FileOutputStream out = null;

                try {
                    out = new FileOutputStream(imageFiles[0].getFile().getPath());
                    out.write(vaule);
                    out.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                photoUploadFragment.setImage(null,imageFiles[0].getFile());
            }

            @Override
            public void onCanceled(@NonNull MediaSource source) {
            }
        });

        // The map screen is matched by result code, not by the 2000 request code. Missing lat or
        // lon extras default to 0.0 and are stored as the text "0.0"; the counter goes from 0 to 1
        // and the address page opens.
        if (resultCode == SupplierMapActivity.RESULT_LOCATION && data != null) {
            String address = data.getStringExtra("address");
            Double lat = data.getDoubleExtra("lat",0.0);
            Double lon = data.getDoubleExtra("lon",0.0);
            supplierModel.setAddress(address);
            supplierModel.setLat(String.valueOf(lat));
            supplierModel.setLng(String.valueOf(lon));
            pageCounter++;
            titleTxt.setText(R.string.address_details_title);
            continueBtn.setText(R.string.save_address_text);
            controller.navigate(R.id.from_create_to_address);
        }

        Bitmap thumbnail = null;

        // Matches on request code, so it also handles the plain ACTION_IMAGE_CAPTURE intent used
        // below API 23. The bitmap is read from the Uri held in file, or from the returned
        // thumbnail when no output Uri was set.
        if (resultCode == RESULT_OK && requestCode == REQUEST_ACTION_CAMERA){

            PhotoUploadFragment photoUploadFragment = (PhotoUploadFragment)navhost.getChildFragmentManager().getFragments().get(0);
            try {
                thumbnail = file != null ? MediaStore.Images.Media.getBitmap(
                        getContentResolver(), file) : (Bitmap) data.getExtras().get("data");
                thumbnail = getResizedBitmap(thumbnail,2048);
            } catch (IOException e) {
                e.printStackTrace();
            }
            reuploadBtn.setVisibility(View.VISIBLE);
            uploadImagesBottomSheet.dismiss();
            isPhotoDialogeOpened = false;
            hideProgressLoading();
            closeBtn.setElevation(2);
            closeBtn.setEnabled(true);
            continueBtn.setText(R.string.submit_text);
            pageCounter = 4;
            byte[] vaule = changeBitmapToBite(thumbnail);
            // The capture is written to a new cache file named with the current millisecond time,
            // and both the bitmap and that file go to the fragment.
            File photo = new File(getCacheDir(), System.currentTimeMillis() + "photo.jpg");
            if (photo.exists())
                photo.delete();

            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(photo.getPath());
                fos.write(vaule);
                fos.close();

                photoUploadFragment.setImage(thumbnail,photo);
            } catch (java.io.IOException e) {
                Log.e("PictureDemo", "Exception in photoCallback", e);
            }
        }
        else if (resultCode == RESULT_OK) {
            // Gallery result: on API 30 and above the file comes from
            // ImagePicker.Companion.getFile; below that the bitmap is recompressed to JPEG quality
            // 50 and written back to the path resolved from the Uri.
            if (requestCode == REQUEST_ACTION_GALLERY && data != null) {
                PhotoUploadFragment photoUploadFragment = (PhotoUploadFragment)navhost.getChildFragmentManager().getFragments().get(0);

                Uri selectedImage = data.getData();
                Bitmap bitmap = null;
                try {
                    bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), selectedImage);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                reuploadBtn.setVisibility(View.VISIBLE);
                uploadImagesBottomSheet.dismiss();
                isPhotoDialogeOpened = false;
                hideProgressLoading();
                closeBtn.setElevation(2);
                closeBtn.setEnabled(true);
                continueLayout.setVisibility(View.VISIBLE);
                continueBtn.setText(R.string.submit_text);
                pageCounter = 4;
                if (Build.VERSION.SDK_INT >= 30){
                    File file = ImagePicker.Companion.getFile(data);
                    if(file.exists()){
                        file.delete();
                    }
                    photoUploadFragment.setImage(null,file);
                }
                else {
                    byte[] vaule = changeBitmapToBite(bitmap);
                    File file = new File(StorageHandler.getFilePathFromUri(this,selectedImage));
                    try {
                        FileOutputStream fos = null;
                        fos = new FileOutputStream(file.getPath());
                        fos.write(vaule);
                        fos.close();
                    } catch (java.io.IOException e) {
                        Log.e("PictureDemo", "Exception in photoCallback", e);
                    }
                    photoUploadFragment.setImage(null,file);
                }
            }
        }

        // Result code 1500 carries the chosen makes in a serializable "make_obj" extra, passed to
        // the account page, which must be the current destination.
        if (resultCode == 1500 && data != null){
            ManufactureData manufactureData = (ManufactureData) data.getExtras().getSerializable("make_obj");
           CreateAccountFragment createAccountFragment =(CreateAccountFragment)navhost.getChildFragmentManager().getFragments().get(0);
           createAccountFragment.setManufacutereName(manufactureData.getListNames(),manufactureData.getModelsIds(),manufactureData.getSelectedItems());
        }
    }

    /**
     * Routes the picked file to one SupplierModel field by flagPhotoLayout; any flag other than 0,
     * 1 or 2 stores nothing.
     */
    public void setImagesData(File photo) {
        switch (flagPhotoLayout){
            case 0:
                pictureCase = 0;
                supplierModel.setPicture(photo);
                break;
            case 1:
                pictureCase = 1;
                supplierModel.setLogo(photo);
                break;
            case 2:
                pictureCase = 2;
                supplierModel.setLicensePhoto(photo);                break;
        }
    }

    /**
     * Encodes as JPEG at quality 50 into memory; callers write these bytes to disk.
     */
    public byte[] changeBitmapToBite(Bitmap photo){
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.JPEG, 50, stream);
        byte[] byteArray = stream.toByteArray();
        return byteArray;
    }

    /**
     * Fits the longer side to maxSize and keeps the aspect ratio. Example with maxSize 2048:
     * 4000x3000 gives ratio 1.333, width 2048, height 1536; 3000x4000 gives height 2048, width
     * 1536. A square image takes the else branch and becomes 2048x2048, and smaller images are
     * scaled up the same way, 1000x500 becoming 2048x1024.
     */
    public Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        int width = image.getWidth();
        int height = image.getHeight();

        float bitmapRatio = (float)width / (float) height;
        if (bitmapRatio > 1) {
            width = maxSize;
            height = (int) (width / bitmapRatio);
        } else {
            height = maxSize;
            width = (int) (height * bitmapRatio);
        }
        return Bitmap.createScaledBitmap(image, width, height, true);
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    /**
     * Runs after slide_down only; it brings back the continue layout hidden while the upload
     * layout was open.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        //Animation Continue Layout
        continueLayout.setVisibility(View.VISIBLE);
        closeBtn.setEnabled(true);
        closeBtn.setElevation(2);
        hideProgressLoading();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onBackPressed() {
        changeFragmnets();
    }

    @Override
    public void setOnItemClicked(Map<Integer, String> manufacturersMap, String name, int id, String url) {
        // Casts to CreateAccountFragment, so this must only fire while account creation is the
        // current destination.
        Fragment createAccountFragment = navhost.getChildFragmentManager().getFragments().get(0);
        CreateAccountFragment createAccount = (CreateAccountFragment)createAccountFragment;
         // Replaces idList with the keys of the selected manufacturers map, in that map's
         // iteration order.
         idList =  new ArrayList<>(manufacturersMap.keySet());
         ArrayList<String> modelsName = new ArrayList<>(manufacturersMap.values());
        StringBuilder sb = new StringBuilder();
        for (String model : modelsName) {
            sb.append(model);
            sb.append(" , ");
        }
        if (sb.length()>0){
            sb.setLength(sb.length() - 2);
        }
        int[] intArray = new int[idList.size()];
        for (int i = 0; i < idList.size(); i++) {
            intArray[i] = idList.get(i);
        }
    }

    /**
     * Returns true only if camera permission is already held; otherwise it starts an asynchronous
     * request and returns false, and the grant comes back as REQUEST_ACTION_CAMERA in
     * onRequestPermissionsResult.
     */
    private boolean checkCameraRequestPermissions() {
        int cameraPermission = ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA);
        List<String> listPermissionsNeeded = new ArrayList<>();
        if(cameraPermission != PackageManager.PERMISSION_GRANTED){
            listPermissionsNeeded.add(Manifest.permission.CAMERA);
        }
        if(!listPermissionsNeeded.isEmpty()){
            ActivityCompat.requestPermissions(this,listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), REQUEST_ACTION_CAMERA);
            return false;
        }

        return true;
    }

    /**
     * Same pattern for write storage; a grant comes back as REQUEST_GALLARY_ID_PERMISSIONS, which
     * then chains into the camera check.
     */
    private boolean checkStorageRequestPermissions() {
        int storagePermission = ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        List<String> listPermissionsNeeded = new ArrayList<>();
        if(storagePermission != PackageManager.PERMISSION_GRANTED){
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if(!listPermissionsNeeded.isEmpty()){
            ActivityCompat.requestPermissions(this,listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), REQUEST_GALLARY_ID_PERMISSIONS);
            return false;
        }

        return true;
    }

    /**
     * Requests fine and coarse location together when either is missing; the grant comes back as
     * REQUEST_ID_MULTIPLE_PERMISSIONS and opens the map.
     */
    public  boolean checkLocationRequestPermissions() {
        int coarsePermission = ContextCompat.checkSelfPermission(this, ACCESS_COARSE_LOCATION);
        int locationPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        List<String> listPermissionsNeeded = new ArrayList<>();
        if (locationPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (coarsePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(ACCESS_COARSE_LOCATION);
        }
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), REQUEST_ID_MULTIPLE_PERMISSIONS);
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first result is checked, so with two permissions requested at once a grant of
        // the first is enough to go on.
        if ((grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)  && requestCode == REQUEST_ACTION_CAMERA){
            takePhotoByCamera();
        }

        // Storage granted chains into the camera permission check. If camera is already held the
        // capture starts here; otherwise its own grant then arrives as REQUEST_ACTION_CAMERA above.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && requestCode == REQUEST_GALLARY_ID_PERMISSIONS) {
            isCamera = true;
            if (checkCameraRequestPermissions()){
                takePhotoByCamera();
            }
        }

        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && requestCode == REQUEST_ID_MULTIPLE_PERMISSIONS) {
            // Opens the map with request code 2000; its answer is matched by RESULT_LOCATION in
            // onActivityResult.
            startActivityForResult(new Intent(this, SupplierMapActivity.class), 2000);
        }
    }

    public void changeDataToCreateAccount() {
        titleTxt.setText(R.string.create_title_text);
        closeBtn.setImageResource(R.drawable.ic_back);
    }

    public SupplierViewModel getSupplierViewModel() {
        return supplierViewModel;
    }

    public void showAgreeLayout() {
        checkLayout.setVisibility(View.VISIBLE);
    }

    /**
     * FLAG_NOT_TOUCHABLE makes the window ignore all touches until hideProgressLoading clears it,
     * so every path that shows the loader has to reach a hide call.
     */
    public void showProgressLoading() {
        loadingPanel.setVisibility(View.VISIBLE);
        Glide.with(this)
                .load(R.drawable.loading_image)
                .into(progressImage);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    public void hideProgressLoading() {
        loadingPanel.setVisibility(View.GONE);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    @Override
    public void onCameraClicked() {
        // On every API level from 23 up, storage permission is checked before camera, each denial
        // waiting for onRequestPermissionsResult to resume the chain. Below 23 no runtime check is
        // made and the plain capture intent is handled under REQUEST_ACTION_CAMERA in
        // onActivityResult.
        if (Build.VERSION.SDK_INT >= 30){
            if (checkStorageRequestPermissions()){
                if (checkCameraRequestPermissions()){
                    easyImage.openCameraForImage(this);
                }
            }
        }
        else if (Build.VERSION.SDK_INT >= 23 && Build.VERSION.SDK_INT <= 30){
            if (checkStorageRequestPermissions()){
                if (checkCameraRequestPermissions()){
                    takePhotoByCamera();
                }
            }
            else {
                // Repeats the storage check when the first one returned false, so the permission
                // request is started a second time.
                checkStorageRequestPermissions();
            }

        }else {
            Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
            startActivityForResult(cameraIntent, REQUEST_ACTION_CAMERA);
        }
    }

    @Override
    public void onGallaryClicked() {
        // Gallery picking needs no permission check here; EasyImage delivers the result through
        // handleActivityResult.
        easyImage.openGallery(RegisterActivity.this);
    }

    public void showReuploadButton() {
        reuploadBtn.setVisibility(View.VISIBLE);
    }

    public void showWhatsAppBtn(){
        whatsAppButton.setVisibility(View.VISIBLE);
    }

    public void hideWhatsAppBtn(){
        whatsAppButton.setVisibility(View.GONE);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.dispatchTouchEvent( event );
    }

    /**
     * Reads child fragment 0 of the nav host, the same lookup the casts above rely on, and caches
     * it in currentFragment.
     */
    private Object getCurrentFragment(){
        currentFragment = navhost.getChildFragmentManager().getFragments().get(0);
        return currentFragment;
    }

    /**
     * Goes through EasyImage, so the photo arrives in onMediaFilesPicked rather than in the
     * REQUEST_ACTION_CAMERA branch.
     */
    private void takePhotoByCamera(){
        easyImage.openCameraForImage(this);
    }

    /**
     * City and country ids are held here for the hosted fragments to read and write; this class
     * itself never reads them.
     */
    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public int getCountryId() {
        return countryId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    /**
     * Hides and shows the whole continue layout, not just the button, leaving the button's enabled
     * state unchanged.
     */
    public void hideButton(){
        continueLayout.setVisibility(View.GONE);
    }

    public void showButton(){
        continueLayout.setVisibility(View.VISIBLE);
    }
}
