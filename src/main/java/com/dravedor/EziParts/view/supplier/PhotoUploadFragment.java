/*
 * One screen, used for three photo steps, chosen by the int flag in its arguments: 0 is the
 * profile picture, 1 the company logo and 2 the trading license. onViewCreated sets the title,
 * subtitle and placeholder image. onStart takes the SupplierModel from the host RegisterActivity
 * and, unless a new photo has already been set, shows the stored image and asks the host to show
 * its reupload button. setImage records a newly taken photo, and saveToViewModel writes that file
 * into the matching SupplierModel field. The host must be a RegisterActivity, or the casts throw
 * ClassCastException.
 */
package com.dravedor.EziParts.view.supplier;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.dravedor.EziParts.BaseFragment;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.supplier.SupplierModel;

import java.io.File;

public class PhotoUploadFragment extends BaseFragment {

    /**
     * Bundle key shared by newInstance and onCreate.
     */
    private static final String FLAG_TAG = "FLAG";
    /**
     * 0 when no arguments were supplied.
     */
    private int flag;
    private ImageView imageView;
    private TextView title;
    private TextView subTitle;
    /**
     * Set by setImage so onStart does not replace a just-taken photo with the stored one when the
     * fragment starts again.
     */
    private boolean isCamera;
    /**
     * Null until setImage runs.
     */
    private File imageFile;
    private SupplierModel supplierModel;

    public PhotoUploadFragment() {
        // Required empty public constructor
    }

    /**
     * The flag goes into the arguments Bundle, so it survives re-creation of the fragment.
     */
    public static PhotoUploadFragment newInstance(int param1) {
        PhotoUploadFragment fragment = new PhotoUploadFragment();
        Bundle args = new Bundle();
        args.putInt(FLAG_TAG, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cleared on every creation, so a re-created fragment shows the stored image again in
        // onStart.
        isCamera = false;
        if (getArguments() != null) {
            flag = getArguments().getInt(FLAG_TAG, 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_photo_upload, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        imageView = view.findViewById(R.id.image_view);
        title = view.findViewById(R.id.photo_upload_title_text);
        subTitle = view.findViewById(R.id.photo_upload_subtitle_text);

        // A flag outside 0 to 2 leaves the layout's own text and image in place.
        switch (flag){
            case 0:
                title.setText(getContext().getResources().getString(R.string.profile_picture_title));
                subTitle.setText(getContext().getResources().getString(R.string.profile_picture_subtitle));
                imageView.setImageResource(R.drawable.ic_cover_photo);
                break;

            case 1:
                title.setText(getContext().getResources().getString(R.string.company_photo_logo_title));
                subTitle.setText(getContext().getResources().getString(R.string.company_photo_logo_sub_title));
                imageView.setImageResource(R.drawable.logo_icon_new);
                break;

            case 2:
                title.setText(getContext().getResources().getString(R.string.trading_license_photo_title));
                subTitle.setText(getContext().getResources().getString(R.string.trading_license_photo_sub_title));
                imageView.setImageResource(R.drawable.ic_trading_licence_photo_new);
                imageView.setImageResource(R.drawable.document_image);
                break;
        }
    }

    /**
     * Needs onViewCreated to have run first, since it draws into imageView. The image is loaded
     * from the file, and the file is kept for saveToViewModel.
     */
    public void setImage(Bitmap imageBitmap, File imgFile) {
        isCamera = true;
        Glide.with(requireActivity()).load(imgFile).into(imageView);
        imageFile = imgFile;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Fetched on each start so the fragment reflects the host's current model.
        supplierModel = ((RegisterActivity)requireActivity()).getSupplierModel();

        // Skipped after setImage, so the new photo stays on screen.
        if(!isCamera) {
            switch (flag) {
                case 0:
                    if (supplierModel != null) {
                        // An existing picture is shown and the host offers re-upload; without one
                        // the placeholder is restored.
                        if(supplierModel.getPicture() != null) {
                            Glide.with(this).load(supplierModel.getPicture()).into(imageView);
                            ((RegisterActivity) requireActivity()).showReuploadButton();
                        }else {
                            imageView.setImageResource(R.drawable.ic_cover_photo);
                        }
                    }
                    break;

                case 1:
                    title.setText(getContext().getResources().getString(R.string.company_photo_logo_title));
                    subTitle.setText(getContext().getResources().getString(R.string.company_photo_logo_sub_title));
                    if (supplierModel != null) {
                        if(supplierModel.getLogo() != null) {
                            Glide.with(this).load(supplierModel.getLogo()).into(imageView);
                            ((RegisterActivity) requireActivity()).showReuploadButton();
                        }else {
                            imageView.setImageResource(R.drawable.logo_icon_new);
                        }
                    }
                    break;

                case 2:
                    title.setText(getContext().getResources().getString(R.string.trading_license_photo_title));
                    subTitle.setText(getContext().getResources().getString(R.string.trading_license_photo_sub_title));
                    if (supplierModel != null) {
                        if(supplierModel.getLicensePhoto() != null) {
                            Glide.with(this).load(supplierModel.getLicensePhoto()).into(imageView);
                            ((RegisterActivity) requireActivity()).showReuploadButton();
                        }else {
                            imageView.setImageResource(R.drawable.document_image);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Reads the model again from the host and stores imageFile in the field matching the flag; it
     * stores null if setImage was never called since creation.
     */
    public void saveToViewModel() {
        supplierModel = ((RegisterActivity)requireActivity()).getSupplierModel();
        switch (flag){
            case 0:
                if (supplierModel != null)
                        supplierModel.setPicture(imageFile);
                break;

            case 1:
                if (supplierModel != null)
                    supplierModel.setLogo(imageFile);
                break;

            case 2:
                if (supplierModel != null)
                    supplierModel.setLicensePhoto(imageFile);
                break;
        }
    }
}
