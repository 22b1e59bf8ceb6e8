/*
 * Lets a supplier edit Instagram, Facebook and YouTube links held on a supplier model fetched from
 * the hosting activity. Each field is checked against Android's web URL pattern whenever its text
 * changes. The result is kept in a per-field ready flag and shown through an error layout. The
 * Done button copies all three texts into the model only when every flag is true, then navigates
 * to the company profile editor; otherwise a toast warns the user. The close icon navigates to the
 * same destination without writing anything, so typed edits are dropped.
 */
package com.dravedor.EziParts.view.supplierHome.SupplierProfile;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.Navigation;

import com.dravedor.EziParts.BaseFragment;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.home.myRequests.offerDetails.SupplierModel;
import com.dravedor.EziParts.view.supplierHome.HomeActivitySupplier;

public class SocialMediaLinksFragment extends BaseFragment {
    private EditText instgramLinkText,facebookLinkText,youtubeLinkText;
    private Button doneBtn;
    View view;
    private ImageView closeBtn;
    private LinearLayout instaError,youtubeError,facebookError;
    /**
     * These start true so that untouched or empty fields never block Done. A watcher sets its flag
     * false only while its field holds non-empty text that is not a web URL.
     */
    private boolean instaReady=true,faceReady=true,youtubeReady=true;
    private SupplierModel supplierModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be HomeActivitySupplier, or this cast throws. The Done handler writes into
        // the object this getter returns, so changes are not passed back any other way.
        supplierModel=((HomeActivitySupplier) requireActivity()).getOfferSupplierModel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps the inflated root in the field as well as returning it.
        return  view=inflater.inflate(R.layout.socail_media_links,container,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        instgramLinkText=view.findViewById(R.id.insta_text);
        facebookLinkText=view.findViewById(R.id.facebook_link);
        youtubeLinkText=view.findViewById(R.id.youtube_link);
        doneBtn=view.findViewById(R.id.completeBtn);
        closeBtn=view.findViewById(R.id.nav_icon);
        facebookError=view.findViewById(R.id.facebook_error_layout);
        instaError=view.findViewById(R.id.instagram_error_layout);
        youtubeError=view.findViewById(R.id.youtube_error_layout);
        // Pre-filling runs before the watchers are attached, so stored links are shown without
        // being validated. Their flags stay true until the user edits those fields.
        if (supplierModel.getInstagram()!=null)
        instgramLinkText.setText(supplierModel.getInstagram());
        if (supplierModel.getFacebook()!=null)
            facebookLinkText.setText(supplierModel.getFacebook());
        if (supplierModel.getYoutube()!=null)
            youtubeLinkText.setText(supplierModel.getYoutube());
        instgramLinkText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
               // Empty text counts as valid so a link can be cleared. For example,
               // "instagram.com/shop" matches the pattern and hides the error, while "my page"
               // fails and shows it.
               if (instgramLinkText.getText().length()>0){
                   if (Patterns.WEB_URL.matcher(instgramLinkText.getText().toString()).matches())
                   {
                       instaReady=true;
                       instaError.setVisibility(View.GONE);

                   }
                       else
                   {
                    instaReady=false;
                    instaError.setVisibility(View.VISIBLE);
                   }
               }
               else {
                   instaReady=true;
                   instaError.setVisibility(View.GONE);

               }
            }
        });
        facebookLinkText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                  // Same rule as the Instagram watcher, applied to the Facebook field, flag and
                  // error layout.
                  if (facebookLinkText.getText().length()>0){
                    if (Patterns.WEB_URL.matcher(facebookLinkText.getText().toString()).matches())
                    {
                        faceReady=true;
                        facebookError.setVisibility(View.GONE);

                    }
                    else
                    {
                        faceReady=false;
                        facebookError.setVisibility(View.VISIBLE);
                    }
                }
                else {
                    faceReady=true;
                    facebookError.setVisibility(View.GONE);

                }
            }
        });
        youtubeLinkText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {

               // Same rule again for YouTube: empty or URL-shaped text is ready, and anything else
               // shows the error.
               if (youtubeLinkText.getText().length()>0){
                   if (Patterns.WEB_URL.matcher(youtubeLinkText.getText().toString()).matches())
                   {
                       youtubeReady=true;
                       youtubeError.setVisibility(View.GONE);

                   }
                   else
                   {
                       youtubeReady=false;
                       youtubeError.setVisibility(View.VISIBLE);
                   }
               }
               else {
                   youtubeReady=true;
                   youtubeError.setVisibility(View.GONE);
               }
            }
        });
        doneBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flags change only inside the watchers, so this check reflects the latest
                // edit of each field. All three texts are saved together, including empty strings
                // for cleared fields.
                if (instaReady&&faceReady&&youtubeReady) {
                    supplierModel.setFacebook(facebookLinkText.getText().toString());
                    supplierModel.setYoutube(youtubeLinkText.getText().toString());
                    supplierModel.setInstagram(instgramLinkText.getText().toString());
                    // Here `view` is the onViewCreated parameter captured by the listener. It must
                    // still belong to a navigation host, or findNavController throws.
                    Navigation.findNavController(view)
                            .navigate(SocialMediaLinksFragmentDirections.fromSocialToEditProfileCompany());
                }
                    else Toast.makeText(requireActivity(),getString(R.string.url_errors_warnning),Toast.LENGTH_LONG).show();

            }
        });
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves without touching the model, discarding anything typed on this screen.
                Navigation.findNavController(view)
                        .navigate(SocialMediaLinksFragmentDirections.fromSocialToEditProfileCompany());
            }
        });
    }
}
