/*
 * Fetches the about-us response and shows one piece of it as HTML in a text view. onCreate wires
 * up the views, registers the activity with BaseFragment for reload requests, prepares the view
 * model and starts loadData; onReloadData runs loadData again. The loading panel is shown while a
 * request is out and hidden when the observed response arrives. Subclasses change only the title
 * and which field of the result is shown, through title() and text().
 */
package com.dravedor.EziParts.view.buyer.home.AboutEziParts;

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
import com.dravedor.EziParts.model.home.aboutEziparts.AboutEziPartsResponse;
import com.dravedor.EziParts.model.home.aboutEziparts.AboutEziPartsResult;
import com.dravedor.EziParts.viewModel.HomeViewModel;

/**
 * Side-menu "About" screen: shows the about details (HTML) returned by HomeViewModel.getAboutUs.
 */
public class AboutEziParts extends BaseActivity implements BaseFragment.ReloadData {
    private TextView body;
    private RelativeLayout loadingPanel;
    private HomeViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a1_activity_about);
        ((TextView) findViewById(R.id.title_text)).setText(title());
        body = findViewById(R.id.about_developer_text);
        loadingPanel = findViewById(R.id.loadingPanel);
        ImageView loadingImage = findViewById(R.id.progress_image);
        findViewById(R.id.close_btn).setOnClickListener(v -> finish());
        setIdToWhatsAppImage(R.id.whats_app_button);
        // Registers this activity so that BaseFragment's reload request reaches onReloadData.
        BaseFragment.getInstance().setReloadData(this);
        Glide.with(this).load(R.drawable.loading_image).into(loadingImage);
        viewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        // init runs before the first getAboutUs request in loadData.
        viewModel.init();
        loadData();
    }

    private void loadData() {
        loadingPanel.setVisibility(View.VISIBLE);
        // Observes with this activity as the lifecycle owner, so updates stop once it is
        // destroyed.
        viewModel.getAboutUs().observe(this, new Observer<AboutEziPartsResponse>() {
            @Override
            public void onChanged(AboutEziPartsResponse response) {
                loadingPanel.setVisibility(View.GONE);
                // A null response hides the panel and leaves the screen unchanged, with no
                // message.
                if (response == null) {
                    return;
                }
                AboutEziPartsResult result = response.getResult();
                // Text is shown only for status 200 with a result and non-null text. A 200 whose
                // chosen field is missing also falls through to the toast of the status message.
                if (response.getStatus().getCode() == 200 && result != null && text(result) != null) {
                    showHtml(body, text(result));
                } else {
                    Toast.makeText(getApplicationContext(), response.getStatus().getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    protected int title() {
        return R.string.a1_about_eziparts;
    }

    /** The part of the about response this screen shows, or null. */
    protected String text(AboutEziPartsResult result) {
        return result.getDetails() == null ? null : result.getDetails().getValue();
    }

    /** Shows server HTML as styled text; null shows nothing. */
    private static void showHtml(TextView view, String html) {
        if (html == null) {
            view.setText(null);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            view.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT));
        } else {
            view.setText(Html.fromHtml(html));
        }
    }

    @Override
    public void onReloadData() {
        loadData();
    }
}
