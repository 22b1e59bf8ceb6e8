/*
 * Shows the terms and conditions inside a WebView; they are fetched through SupplierViewModel as
 * an HTML string. A loading panel and a loading status-bar colour are shown from onCreate until
 * the observer gets a reply. Links tapped inside the page load in the same WebView, and the close
 * icon finishes the activity.
 */
package com.dravedor.EziParts.view.buyer.home.sideMenu;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.dravedor.EziParts.BaseActivity;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.signup.TermsResponse;
import com.dravedor.EziParts.viewModel.SupplierViewModel;

public class TermsAndService extends BaseActivity  {
    private ImageView close_button;
    private WebView body;
    private SupplierViewModel viewModel;
    private RelativeLayout loadingPanel;
    private ImageView loadingImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_and_service);

        close_button = findViewById(R.id.close_btn);
        loadingPanel = findViewById(R.id.loadingPanel);
        loadingImage = findViewById(R.id.progress_image);

        loadingPanel.setVisibility(View.VISIBLE);
        getWindow().setStatusBarColor(getResources().getColor(R.color.loading_color));
        Glide.with(this)
                .load(R.drawable.loading_image)
                .into(loadingImage);

        setIdToWhatsAppImage(R.id.whats_app_button);

        body = findViewById(R.id.about_developer_text);
        // Returning true after loadUrl keeps navigation inside this WebView instead of letting the
        // system open the link in another app.
        body.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        viewModel = new ViewModelProvider(this).get(SupplierViewModel.class);
        viewModel.init();
        viewModel.getTermsAndConditions().observe(TermsAndService.this, new Observer<TermsResponse>() {
            @Override
            public void onChanged(TermsResponse termsResponse) {
                // Hidden on every reply, including a null one, so the loading panel does not stay
                // up after the request ends. The body is filled only for a non-null reply with
                // code 200.
                loadingPanel.setVisibility(View.GONE);
                if (termsResponse != null){
                if (termsResponse.getStatus().getCode() == 200) {

                    getWindow().setStatusBarColor(getResources().getColor(R.color.white));
                    // JavaScript is switched on before the HTML is loaded, so that scripts in the
                    // terms page can run.
                    body.getSettings().setJavaScriptEnabled(true);
                    String html =termsResponse.getTermsResult().getValue();
                    // With a null base URL, relative links in the HTML are not resolved against
                    // any site. The string is read as UTF-8 text/html, and no history URL is kept.
                    body.loadDataWithBaseURL( null ,html , "text/html" , "utf-8" ,null);

                }

                }
            }
        });
        close_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
