/*
 * Shows the privacy policy text in a TextView; the text is fetched through SupplierViewModel and
 * rendered from HTML. A loading panel with a Glide-loaded image and a loading status-bar colour
 * stay up until a reply arrives. The activity registers itself with the shared BaseFragment
 * instance as its ReloadData listener, so a reload request from there fetches the text again
 * through loadData.
 */
package com.dravedor.EziParts.view.buyer.home.sideMenu;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.dravedor.EziParts.BaseActivity;
import com.dravedor.EziParts.BaseFragment;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.signup.TermsResponse;
import com.dravedor.EziParts.viewModel.SupplierViewModel;

public class PrivacyPolicy extends BaseActivity implements BaseFragment.ReloadData{
    private ImageView close_button;
    private TextView body;
    private SupplierViewModel viewModel;
    private RelativeLayout loadingPanel;
    private ImageView loadingImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);

        close_button = findViewById(R.id.close_btn);
        loadingPanel = findViewById(R.id.loadingPanel);
        loadingImage = findViewById(R.id.progress_image);

        setIdToWhatsAppImage(R.id.whats_app_button);

        // Registration comes before the first fetch, so a reload triggered through onReloadData
        // repeats the same loadData call.
        BaseFragment.getInstance().setReloadData(this);

        // The panel and status-bar colour mark the loading state. The observer in loadData hides
        // the panel on any reply that has a status, but turns the status bar white only on a 200
        // reply.
        loadingPanel.setVisibility(View.VISIBLE);
        getWindow().setStatusBarColor(getResources().getColor(R.color.loading_color));
        Glide.with(this)
                .load(R.drawable.loading_image)
                .into(loadingImage);

        body = findViewById(R.id.about_developer_text);
        viewModel = new ViewModelProvider(this).get(SupplierViewModel.class);
        viewModel.init();
        loadData();
        close_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
    private void loadData() {
            // Observes with this activity as lifecycle owner, so updates stop when the activity is
            // destroyed.
            viewModel.getPrivacyPolicy().observe(PrivacyPolicy.this, new Observer<TermsResponse>() {
             @Override
             public void onChanged(TermsResponse termsResponse) {
                 if (termsResponse.getStatus().getCode() == 200) {
                     if (termsResponse.getStatus().getCode() == 200) {
                         loadingPanel.setVisibility(View.GONE);
                     }
                     getWindow().setStatusBarColor(getResources().getColor(R.color.white));

                     // From API 24 the fromHtml overload that takes flags is used, with compact
                     // mode, which separates block elements by single line breaks; older versions
                     // only offer the one-argument form.
                     if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N){
                         // for 24 api and more
                         body.setText(Html.fromHtml(termsResponse.getTermsResult().getValue(),Html.FROM_HTML_MODE_COMPACT));
                     }else {
                         // or for older api
                         body.setText(Html.fromHtml(termsResponse.getTermsResult().getValue()));
                     }
                 } else {
                     // On a non-200 code the loading panel is removed and the server's status
                     // message is shown as a long toast, leaving the body empty.
                     loadingPanel.setVisibility(View.GONE);
                     Toast.makeText(PrivacyPolicy.this, termsResponse.getStatus().getMessage(), Toast.LENGTH_LONG).show();

                 }
             }
         });
    }

    @Override
    public void onReloadData() {
        loadData();
    }
}
