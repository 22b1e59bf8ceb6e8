/*
 * Screen where a supplier reviews and replaces three photos: personal profile picture, company
 * logo and trading licence. It takes the supplier record and the shared SupplierViewModel from the
 * hosting HomeActivitySupplier, so it depends on running inside that activity. Each photo card
 * opens an upload screen with a number naming which photo to replace; chosen photos come back
 * through the view model, and cards with a chosen photo show a check mark instead of an approval
 * badge. Submit either sends only the photos, when the activity flag is 8, or the whole profile
 * with photos, then shows a review pop-up on status 200 and otherwise a toast with the server
 * message.
 */
package com.dravedor.EziParts.view.supplierHome.SupplierProfile;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;

import com.dravedor.EziParts.BaseFragment;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.firebase.FireBaseOperations;
import com.dravedor.EziParts.model.home.myRequests.offerDetails.SupplierModel;
import com.dravedor.EziParts.model.signup.SignupResponse;
import com.dravedor.EziParts.model.signup.UserModel;
import com.dravedor.EziParts.view.buyer.home.HomeActivity;
import com.dravedor.EziParts.view.supplierHome.HomeActivitySupplier;
import com.dravedor.EziParts.viewModel.SupplierViewModel;

public class SupplierPhotosScreen extends BaseFragment {
    /**
     * Keys for the two optional string arguments that newInstance writes and onCreate reads back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Starts false and is read and written only through getCompleted and setCompleted.
     */
    private Boolean isCompleted = false;
    private String about ;
    private String name;
    private String phone ;
    private String address ;
    private String personalPhoto;
    private String companyLogoPhoto;
    private String companyLicensePhoto;
    private CardView profileLayout,companyLogoLayout,licencePhotoLayout;
    /**
     * Tells the upload screen which photo to replace: 1 profile picture, 2 company logo, 3 trading
     * licence, set just before each navigation.
     */
    private int from=0;
    private SupplierModel model;
    private LinearLayout hideLayout;
    private ConstraintLayout unApprovedSupplierHint;


    private String mParam1;
    private String mParam2;
    private ImageView profile,logo,licence,checkPic,checkLogo,checkLicense;
    private Button submitBtn,switchToBuyer;
    private ImageView backBtn;
    private SupplierViewModel supplierViewModel;
    private TextView approvedProfilePic,approvedCompany,approvedLicence;
    private int isApprovedProfile,isApprovedCompany;
    private ConstraintLayout reviewPopUp;
    private Button doneBtn;
    /**
     * Supplier record owned by the activity; it drives the approval badges and is fetched again at
     * submit time so the request uses the activity's current copy.
     */
    private SupplierModel supplierModel;

    public SupplierPhotosScreen() {
    }
    /**
     * Factory that packs both strings into the fragment arguments, so they survive recreation of
     * the fragment.
     */
    public static SupplierPhotosScreen newInstance(String param1, String param2) {
        SupplierPhotosScreen fragment = new SupplierPhotosScreen();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional; without them both params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_edit_photo_supplier, container, false);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        profileLayout = view.findViewById(R.id.profile_picture_layout);
        companyLogoLayout = view.findViewById(R.id.company_logo_layout);
        licencePhotoLayout = view.findViewById(R.id.trading_licence_layout);
        approvedCompany = view.findViewById(R.id.company_logo_approved);
        approvedProfilePic = view.findViewById(R.id.personal_profile_pic_approved);
        approvedLicence = view.findViewById(R.id.trading_licence_photo_approved);
        submitBtn = view.findViewById(R.id.submit_changes);
        backBtn = view.findViewById(R.id.nav_icon);
        checkLicense = view.findViewById(R.id.check_mark_trading_license);
        checkLogo = view.findViewById(R.id.check_mark_company_logo);
        checkPic = view.findViewById(R.id.check_mark_profile_pic);
        reviewPopUp = view.findViewById(R.id.review_changes);
        doneBtn = view.findViewById(R.id.done_button_review);
        // The view model belongs to the activity rather than this fragment, so photos picked on
        // the upload screen are still there when navigation returns here.
        supplierModel = ((HomeActivitySupplier)requireActivity()).getOfferSupplierModel();
        supplierViewModel = ((HomeActivitySupplier)requireActivity()).getViewModel();
        hideLayout = view.findViewById(R.id.hide_layout);
        switchToBuyer = view.findViewById(R.id.switch_to_buyer_btn);
        unApprovedSupplierHint = view.findViewById(R.id.unapproved_supplier_hint);

        model = ((HomeActivitySupplier)requireActivity()).getOfferSupplierModel();
        // Activity flag 8 puts the screen into photo-update mode: the submit button gets the
        // send_update text and orange styling, the switch-to-buyer button and unapproved-supplier
        // hint appear, and the bottom navigation is hidden.
        if(((HomeActivitySupplier)requireActivity()).getFlag() ==8) {
            switchToBuyer.setVisibility(View.VISIBLE);
            submitBtn.setText(getResources().getString(R.string.send_update));
            submitBtn.setBackground(getResources().getDrawable(R.drawable.ic_orange_boarder));
            submitBtn.setTextColor(getResources().getColor(R.color.orange));
            unApprovedSupplierHint.setVisibility(View.VISIBLE);
            ((HomeActivitySupplier)requireActivity()).hideNavBottom();
        }
        // Approval code 0 shows a pending badge and 2 a rejected badge; any other value leaves the
        // badge as the layout defines it. The same rule is repeated for the licence and the
        // profile picture.
        if(supplierModel.getLogo_approved()==0){
            approvedCompany.setText(getResources().getString(R.string.pending));
            approvedCompany.setBackground(getResources().getDrawable(R.drawable.ic_pending_bg));
            approvedCompany.setTextColor(getResources().getColor(R.color.orange));
        }
        else if(supplierModel.getLogo_approved()==2){
            approvedCompany.setText(getResources().getString(R.string.rejected));
            approvedCompany.setTextColor(getContext().getResources().getColor(R.color.redColor));
            approvedCompany.setBackground(getResources().getDrawable(R.drawable.red_border));


        }
        if(supplierModel.getLicense_approved()==0){
            approvedLicence.setText(getResources().getString(R.string.pending));
            approvedLicence.setBackground(getResources().getDrawable(R.drawable.ic_pending_bg));
            approvedLicence.setTextColor(getResources().getColor(R.color.orange));
        }
        else if(supplierModel.getLicense_approved() ==2){
            approvedLicence.setText(getResources().getString(R.string.rejected));
            approvedLicence.setTextColor(getContext().getResources().getColor(R.color.redColor));
            approvedLicence.setBackground(getResources().getDrawable(R.drawable.red_border));
        }
        if(supplierModel.getPicture_approved()==0) {
            approvedProfilePic.setText(getResources().getString(R.string.pending));
            approvedProfilePic.setTextColor(getResources().getColor(R.color.orange));
            approvedProfilePic.setBackground(getResources().getDrawable(R.drawable.ic_pending_bg));

        }
        else if(supplierModel.getPicture_approved()==2) {
            approvedProfilePic.setText(getResources().getString(R.string.rejected));
            approvedProfilePic.setTextColor(getContext().getResources().getColor(R.color.redColor));
            approvedProfilePic.setBackground(getResources().getDrawable(R.drawable.red_border));
        }

        // Each card sends its own from value (1, 2 or 3) as the upload screen's argument; from
        // keeps the last value chosen.
        profileLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                from=1;
                SupplierPhotosScreenDirections.FromSupplierPhotoToPhotoUpload action = SupplierPhotosScreenDirections.fromSupplierPhotoToPhotoUpload(from);
                Navigation.findNavController(view).navigate(action);
            }
        });
        companyLogoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    from=2;
                    SupplierPhotosScreenDirections.FromSupplierPhotoToPhotoUpload action = SupplierPhotosScreenDirections.fromSupplierPhotoToPhotoUpload(from);
                    Navigation.findNavController(view).navigate(action);
            }
        });
        licencePhotoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                from = 3;
                SupplierPhotosScreenDirections.FromSupplierPhotoToPhotoUpload action = SupplierPhotosScreenDirections.fromSupplierPhotoToPhotoUpload(from);
                Navigation.findNavController(view).navigate(action);
            }
        });
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

               // In flag-8 mode at least one new photo is required: if all three view-model photos
               // are null, a toast is shown and nothing is sent.
               if(((HomeActivitySupplier)requireActivity()).getFlag() ==8){
                   if(supplierViewModel.getProfilePic() ==null && supplierViewModel.getCompanyLogo()==null && supplierViewModel.getLicensePhoto()==null ){
                       Toast.makeText(getContext(), getResources().getString(R.string.at_least_1_image), Toast.LENGTH_LONG).show();
                   }
                   else {
                       ((HomeActivitySupplier) requireActivity()).showLoadingPanel();
                       // Sends only the three photos; the LiveData is observed with the view
                       // lifecycle owner so the callback stops once this view is destroyed.
                       supplierViewModel.editCompanyProfileWithOutPhotos(supplierViewModel.getProfilePic(), supplierViewModel.getCompanyLogo(), supplierViewModel.getLicensePhoto()).observe(getViewLifecycleOwner(), new Observer<SignupResponse>() {
                           @Override
                           public void onChanged(SignupResponse signupResponse) {
                               ((HomeActivitySupplier)requireActivity()).hideLoadingPanel();
                               // Status code 200 counts as success; any other code shows the
                               // server's message and leaves the pop-up hidden.
                               if (signupResponse.getStatus().getCode() == 200) {
                                   reviewPopUp.setVisibility(View.VISIBLE);
                                   hideLayout.setVisibility(View.VISIBLE);
                                   // Done only closes the pop-up and restores the bottom
                                   // navigation, leaving the user on this screen.
                                   doneBtn.setOnClickListener(new View.OnClickListener() {
                                       @Override
                                       public void onClick(View v) {
                                           ((HomeActivitySupplier) requireActivity()).showNavBottom();
                                           reviewPopUp.setVisibility(View.GONE);
                                           hideLayout.setVisibility(View.GONE);

                                       }
                                   });
                               } else {
                                   Toast.makeText(getContext(), signupResponse.getStatus().getMessage(), Toast.LENGTH_LONG).show();
                               }
                           }
                       });
                   }
               }
               else{
                   ((HomeActivitySupplier)requireActivity()).showLoadingPanel();
                   // Fetched again here because other editing screens may have changed the
                   // activity's record since the view was created.
                   supplierModel = ((HomeActivitySupplier) requireActivity()).getOfferSupplierModel();
                   // Full profile update: the text fields, address parts, social links, city and
                   // country come from the supplier record, while the photos, coordinates and
                   // selected models come from the view model.
                   supplierViewModel.editSupplierProfile(supplierModel.getCompany_name()
                           , supplierModel.getCompany_phone(), supplierModel.getAbout(),
                           supplierModel.getAddress(), supplierModel.getBuilding()
                           , supplierModel.getAddress_details(), supplierViewModel.getCompanyLogo()
                           , supplierViewModel.getLicensePhoto(), supplierViewModel.getProfilePic()
                           , supplierViewModel.getLat()
                           , supplierViewModel.getLng(), supplierViewModel.getSelectedModels(),
                           supplierModel.getFacebook(), supplierModel.getInstagram()
                           , supplierModel.getYoutube(), supplierModel.getCity_id(), supplierModel.getCountry_id()).observe(getViewLifecycleOwner(), new Observer<SignupResponse>() {
                       @Override
                       public void onChanged(SignupResponse signupResponse) {
                           ((HomeActivitySupplier)requireActivity()).hideLoadingPanel();
                           // Same success rule as the photo-only branch: 200 opens the review
                           // pop-up, anything else shows the server message.
                           if (signupResponse.getStatus().getCode() ==200){
                               reviewPopUp.setVisibility(View.VISIBLE);
                               hideLayout.setVisibility(View.VISIBLE);
                               doneBtn.setOnClickListener(new View.OnClickListener() {
                                   @Override
                                   public void onClick(View v) {
                                       // After a full update, Done moves on to the requests screen
                                       // before restoring the bottom navigation and hiding the
                                       // pop-up.
                                       NavDirections action = SupplierPhotosScreenDirections.fromPhotoToRequests();
                                       // The nav controller is looked up from the submit button's
                                       // view captured by the outer listener, not from the Done
                                       // button.
                                       Navigation.findNavController(view).navigate(action);
                                       ((HomeActivitySupplier)requireActivity()).showNavBottom();
                                       reviewPopUp.setVisibility(View.GONE);
                                       hideLayout.setVisibility(View.GONE);
                                   }
                               });
                           }
                           else {
                               Toast.makeText(getContext(),signupResponse.getStatus().getMessage(),Toast.LENGTH_LONG).show();
                           }
                       }
                   });

               }
            }
        });

        // Runs once when the view is created: a photo already chosen in the view model replaces
        // that card's approval badge with a check mark, so returning from the upload screen shows
        // what will be sent.
        if(supplierViewModel.getLicensePhoto() !=null){
            approvedLicence.setVisibility(View.GONE);
            checkLicense.setVisibility(View.VISIBLE);
        }
        if(supplierViewModel.getProfilePic() !=null){
            approvedProfilePic.setVisibility(View.GONE);
            checkPic.setVisibility(View.VISIBLE);
        }
        if(supplierViewModel.getCompanyLogo() !=null){
            approvedCompany.setVisibility(View.GONE);
            checkLogo.setVisibility(View.VISIBLE);
        }
        switchToBuyer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Switching to buyer signs in again through FireBaseOperations with an empty
                // UserModel, opens HomeActivity and then sets the view model type to "0".
                new FireBaseOperations(requireActivity()).signInWithToken(new UserModel(),null,false);
                Intent homeIntent = new Intent(requireActivity(), HomeActivity.class);
                startActivity(homeIntent);
                supplierViewModel.setType("0");
            }
        });
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In flag-8 mode back runs the switch-to-buyer listener through performClick;
                // otherwise it returns to the company profile editing screen.
                if(((HomeActivitySupplier)requireActivity()).getFlag() ==8){
                    switchToBuyer.performClick();
                }
                else {
                    NavDirections action = SupplierPhotosScreenDirections.fromPhotoaToEditProfileCompany();
                    Navigation.findNavController(view).navigate(action);
                }
            }
        });




    }

    /**
     * Exposes isCompleted.
     */
    public Boolean getCompleted() {
        return isCompleted;
    }

    public void setCompleted(Boolean completed) {
        isCompleted = completed;
    }

    @Override
    public void onStart() {
        // Only calls the superclass; this screen does no start-time work of its own.
        super.onStart();


    }
}
