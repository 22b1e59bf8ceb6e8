/*
 * Shows one supplier image, chosen by the int argument from, and lets the user replace it.
 * onCreate reads from out of the navigation arguments, and onViewCreated then takes the shared
 * SupplierModel and SupplierViewModel from the host HomeActivitySupplier, so the fragment only
 * works inside that activity. The preview loads with Glide and prefers an image already held by
 * the view model over the model's stored value. setImage records a chosen file; submit saves it
 * through the view model, writes its file URI into the model, navigates back and hands the model
 * to the activity.
 */
package com.dravedor.EziParts.view.supplierHome.SupplierProfile;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.Navigation;

import com.bumptech.glide.Glide;
import com.dravedor.EziParts.BaseFragment;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.home.myRequests.offerDetails.SupplierModel;
import com.dravedor.EziParts.view.supplierHome.HomeActivitySupplier;
import com.dravedor.EziParts.viewModel.SupplierViewModel;

import java.io.File;

public class UploadPhotoEditProfileFragment extends BaseFragment  {

    private ImageView closeBtn;
    private Button uploadBtn , reUploadBtn , submitBtn;
    private LinearLayout uploadLayout , uploadSubmitLayout;
    private View view;
    private TextView titleTv , bodyTv;
    // 1 = profile picture, 2 = company logo, 3 = trading license photo
    private int from;
    /**
     * Both this and supplierModel come from the host activity in onViewCreated, so they are null
     * until the view exists.
     */
    private SupplierViewModel supplierViewModel;
    private ImageView pic;
    /**
     * Stays null until setImage runs, and submit does nothing while it is null.
     */
    private File imageFile;
    private SupplierModel supplierModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // fromBundle throws IllegalArgumentException if the arguments lack "from", so this screen
        // must be reached through an action that sets it.
        from = UploadPhotoEditProfileFragmentArgs.fromBundle(getArguments()).getFrom();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_upload_photo_supplier, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pic = view.findViewById(R.id.personal_profile_pic);
        titleTv = view.findViewById(R.id.photo_title_text);
        bodyTv  = view.findViewById(R.id.body_text);
        uploadBtn = view.findViewById(R.id.upload_btn);
        reUploadBtn = view.findViewById(R.id.reupload_btn);
        closeBtn  = view.findViewById(R.id.nav_icon);
        submitBtn = view.findViewById(R.id.submit_btn);
        uploadLayout = view.findViewById(R.id.continue_layout_1btn);
        uploadSubmitLayout = view.findViewById(R.id.continue_layout);
        supplierModel = ((HomeActivitySupplier) requireActivity()).getOfferSupplierModel();
        supplierViewModel = ((HomeActivitySupplier) requireActivity()).getViewModel();
        // Values 2 and 3 pick the logo and license texts. Every other value, including 1, falls to
        // the profile picture branch, which keeps the layout's own title and body text.
        if(from == 2){
            titleTv.setText(getResources().getString(R.string.company_logo_text));
            bodyTv.setText(getResources().getString(R.string.company_logo_text));
            // A logo already held by the view model wins over the value saved on the supplier
            // model.
            if(supplierViewModel.getCompanyLogo() != null){
                Glide.with(getContext()).load(supplierViewModel.getCompanyLogo()).into(pic);
            }else{
                Glide.with(getContext()).load(supplierModel.getLogo()).into(pic);
            }

        }else if(from == 3){
            titleTv.setText(getResources().getString(R.string.trading_license_photo_title));
            bodyTv.setText(getResources().getString(R.string.trading_license_photo_title));
            if(supplierViewModel.getLicensePhoto() != null){
                Glide.with(getContext()).load(supplierViewModel.getLicensePhoto()).into(pic);
            }else{
                Glide.with(getContext()).load(supplierModel.getLicensePhoto()).into(pic);
            }
        }else {
            if(supplierViewModel.getProfilePic() != null){
                Glide.with(getContext()).load(supplierViewModel.getProfilePic()).into(pic);
            }else{
                Glide.with(getContext()).load(supplierModel.getPicture()).into(pic);
            }

        }
        pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigation.findNavController(view).navigate(UploadPhotoEditProfileFragmentDirections.fromUploadToSupplierPhoto());
            }
        });
        // Upload and re-upload both only ask the activity to show its photo dialog; nothing here
        // reads the dialog's result.
        uploadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((HomeActivitySupplier) requireActivity()).showPhotoDialoge();
            }
        });
        reUploadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((HomeActivitySupplier) requireActivity()).showPhotoDialoge();
            }
        });
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
//                save and back
                if(imageFile != null){
                    // Each branch stores the file in the view model, records its file URI as a
                    // string on the model and returns to the photo list. A from outside 1 to 3
                    // matches no branch, so nothing is saved and there is no navigation, but the
                    // model is still handed back below.
                    if( from == 1){
                        supplierViewModel.saveProfilePic(imageFile);
                        supplierModel.setPicture(Uri.fromFile(imageFile).toString());
                        Navigation.findNavController(view).navigate(UploadPhotoEditProfileFragmentDirections.fromUploadToSupplierPhoto());
                    }
                    if( from == 2){
                        supplierViewModel.saveCompanyLogo(imageFile);
                        supplierModel.setLogo(Uri.fromFile(imageFile).toString());
                        Navigation.findNavController(view).navigate(UploadPhotoEditProfileFragmentDirections.fromUploadToSupplierPhoto());
                    }
                    if( from == 3){
                        supplierViewModel.saveLicensePhoto(imageFile);
                        supplierModel.setLicensePhoto(Uri.fromFile(imageFile).toString());
                        Navigation.findNavController(view).navigate(UploadPhotoEditProfileFragmentDirections.fromUploadToSupplierPhoto());
                    }
                    ((HomeActivitySupplier) requireActivity()).setSupplierOfferModel(supplierModel);
                 }

            }
        });
    }
    /**
     * Keeps the file for submit and shows it in the preview at once. It uses pic, so it only works
     * after onViewCreated has bound the views.
     */
    public void setImage(File file){
        imageFile = file;
        Glide.with(requireActivity()).load(file).into(pic);
    }
    /**
     * Swaps the single upload button row for the row with re-upload and submit; nothing here
     * switches it back.
     */
    public void changeButtons(){
        uploadLayout.setVisibility(View.GONE);
        uploadSubmitLayout.setVisibility(View.VISIBLE);
    }
}
