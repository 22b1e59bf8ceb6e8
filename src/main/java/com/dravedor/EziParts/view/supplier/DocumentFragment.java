/*
 * Shows the document step of supplier registration, with cards for the profile picture, company
 * logo and trading licence. Each card asks RegisterActivity to open the upload screen with its
 * type number. On every start the fragment reads the activity's SupplierModel, swaps each card's
 * image for a check icon when that file is set, and enables the activity's button style only when
 * all three are present. The result is recorded in isCompleted.
 */
package com.dravedor.EziParts.view.supplier;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.dravedor.EziParts.BaseFragment;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.supplier.SupplierModel;

public class DocumentFragment extends BaseFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private CardView profileLayout;
    private CardView companyLogoLayout;
    private CardView licencePhotoLayout;
    private ImageView profile;
    private ImageView logo;
    private ImageView licence;
    private SupplierModel model;
    /**
     * Reflects the count made in the most recent onStart, unless setCompleted has overwritten it
     * since.
     */
    private Boolean isCompleted=false;

    public DocumentFragment() {
     }

    public static DocumentFragment newInstance(String param1, String param2) {
        DocumentFragment fragment = new DocumentFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_document, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        profileLayout=view.findViewById(R.id.profile_picture_layout);
        companyLogoLayout=view.findViewById(R.id.company_logo_layout);
        licencePhotoLayout=view.findViewById(R.id.trading_licence_photo);

        profile=view.findViewById(R.id.profile_image);
        logo=view.findViewById(R.id.logo_image);
        licence=view.findViewById(R.id.licence_image);



        // Upload types: 0 = profile picture, 1 = company logo, 2 = trading licence
        profileLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((RegisterActivity)requireActivity()).openuploadFragment(0);
            }
        });

        companyLogoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((RegisterActivity)requireActivity()).openuploadFragment(1);
            }
        });

        licencePhotoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((RegisterActivity)requireActivity()).openuploadFragment(2);
            }
        });

    }

    @Override
    public void onStart() {
        super.onStart();
        // Counts how many of the three uploads the model holds. For example, a picture and a logo
        // with no licence gives 2, so the button stays disabled and isCompleted is false.
        int count=0;
        model = ((RegisterActivity)requireActivity()).getSupplierModel();

            // An image switches to the check icon only when its value is non-null; nothing in this
            // method switches it back.
            if (model.getPicture()!=null){ profile.setImageResource(R.drawable.ic_icon_check); count++;}

            if (model.getLicensePhoto()!=null){licence.setImageResource(R.drawable.ic_icon_check); count++;}

            if (model.getLogo()!=null) {logo.setImageResource(R.drawable.ic_icon_check);count++;}

        // Exactly three means every upload is present, because each of the three checks adds at
        // most one.
        if (count==3){
            ((RegisterActivity)requireActivity()).enableButtonStyle();
            isCompleted=true;
        }
        else {
            ((RegisterActivity)requireActivity()).disableButtonStyle();
            isCompleted=false;
        }

    }

    public Boolean getCompleted() {
        return isCompleted;
    }

    /**
     * The value set here lasts only until the next onStart recomputes it from the model.
     */
    public void setCompleted(Boolean completed) {
        isCompleted = completed;
    }
}
