/*
 * Shows one tip in detail. onCreate reads the required tip id from the navigation arguments,
 * onCreateView inflates the layout and binds its views, and onViewCreated registers this fragment
 * for reloads and calls LoadData. LoadData asks a HomeViewModel for the tip and, when the response
 * carries status code 200, fills the title, image, view count, author, date and avatar. It also
 * renders the HTML description in the WebView with a MyChrome client that handles full-screen
 * custom views. The close icon navigates up and shows the activity's bottom navigation again.
 */
package com.dravedor.EziParts.view.buyer.home.Tips;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dravedor.EziParts.BaseFragment;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.home.tipsList.TipsDetailsResponse;
import com.dravedor.EziParts.model.home.tipsList.TipsListResult;
import com.dravedor.EziParts.view.buyer.home.HomeActivity;
import com.dravedor.EziParts.viewModel.HomeViewModel;

public class TipsDetailsFragment extends BaseFragment implements BaseFragment.ReloadData{

    @BindView(R.id.tipsIV)
    ImageView tipsIV;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.profile_text)
    TextView profileText;
    @BindView(R.id.date_text)
    TextView dateText;

    @BindView(R.id.views_text)
    TextView viewsText;
    @BindView(R.id.profileIV)
    ImageView profileIV;
    @BindView(R.id.closeIcon)
    ImageView closeIcon;
    @BindView(R.id.description_web_view)
    WebView webView;

    /**
     * Root of the inflated layout, kept from onCreateView.
     */
    View view;

    private HomeViewModel homeViewModel;

    /**
     * Tip id from the navigation arguments; set once in onCreate, then used for the view model
     * request and the close action.
     */
    String tipID;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // fromBundle throws if the arguments lack tip_id or hold null for it, so the fragment
        // never proceeds without a tip id.
        tipID=TipsDetailsFragmentArgs.fromBundle(getArguments()).getTipId();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view= inflater.inflate(R.layout.fragment_tips_details_layout, container, false);
        // Binding has to come before the WebView setup below, since webView is one of the bound
        // fields.
        ButterKnife.bind(this,view);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {

                // Asks the user through a dialog; its continue button calls proceed on the handler
                // and its cancel button calls cancel.
                final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setMessage("the website is not secure");
                builder.setPositiveButton("continue", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int w)
                    {
                        handler.proceed();
                    }
                });
                builder.setNegativeButton("cancel", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        handler.cancel();
                    }
                });
                final AlertDialog dialog = builder.create();
                dialog.show();
                handler.cancel();
            }
        });


        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Hands this fragment, as a ReloadData, to the shared BaseFragment instance; its
        // onReloadData simply repeats LoadData.
        BaseFragment.getInstance().setReloadData(this);
        LoadData();
    }

    public String getTipID()
    {
        return this.tipID;
    }

    @OnClick(R.id.closeIcon)
    public void onViewClicked() {
        TipsDetailsFragmentDirections.FromTipsDetailsToTips action=TipsDetailsFragmentDirections.fromTipsDetailsToTips(tipID);
        action.setTipId(tipID);

        NavController navController=Navigation.findNavController(requireActivity(),R.id.nav_host_fragment);
        // Goes back by popping the nav host's back stack instead of navigating to a fixed
        // destination.
        navController.navigateUp();

        ((HomeActivity)requireActivity()).showNavigationBottom();
    }

    public void LoadData()
    {
        // A ViewModelProvider scoped to this fragment returns the same HomeViewModel on every
        // reload of this fragment instance; init runs each time before the request.
        homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        homeViewModel.init();
        // Observing with the view's lifecycle owner stops updates once the view is destroyed, so
        // the bound views are not touched after the view is gone.
        homeViewModel.getTipsDetails(tipID).observe(getViewLifecycleOwner(), new Observer<TipsDetailsResponse>() {
            @Override
            public void onChanged(TipsDetailsResponse tipsDetailsResponse) {
                // A null response, or any status code other than 200, leaves the screen unchanged;
                // the null check comes first, so getStatus is never called on null.
                if(tipsDetailsResponse!=null&&tipsDetailsResponse.getStatus().getCode()==200){
                    TipsListResult tipsListResult=tipsDetailsResponse.getResults();
                    ((HomeActivity)requireActivity()).setTipsDetailsResults(tipsListResult);
                    headerText.setText(tipsListResult.getTitle());
                    Glide.with(requireActivity()).load(tipsListResult.getImage()).placeholder(R.drawable.ic_tips_placeholder).into(tipsIV);
                    // Example: a seen count of 12 shows as "12 " followed by the views string
                    // resource.
                    viewsText.setText(tipsListResult.getSeen()+" "+requireActivity().getResources().getString(R.string.views));
                    profileText.setText(tipsListResult.getUser().getName());
                    dateText.setText(tipsListResult.getCreated_at());
                    // Replaces the client set in onCreateView with a plain WebViewClient, so the
                    // link and SSL handling defined there no longer applies to the description.
                    webView.setWebViewClient(new WebViewClient());
                    webView.setWebChromeClient(new MyChrome());
                    // For the description page, JavaScript is turned on and file access is turned
                    // off.
                    webView.getSettings().setJavaScriptEnabled(true);
                    webView.getSettings().setAllowFileAccess(false);
                    // The description is HTML text rather than a URL; it is loaded as text/html in
                    // UTF-8 with no base URL, so relative links in it have nothing to resolve
                    // against.
                    webView.loadDataWithBaseURL(null,tipsListResult.getDescription(),"text/html","utf-8",null);
                    Glide.with(requireActivity()).load(tipsListResult.getUser().getAvatar()).placeholder(R.drawable.ic_defult_avatar).into(profileIV);
                }
            }
        });
    }

    @Override
    public void onReloadData() {
        LoadData();
    }

    /**
     * Handles the WebView's full-screen custom view. onShowCustomView lays the given view over the
     * whole window and saves the system UI flags, and onHideCustomView removes it and restores
     * them. A non-null mCustomView marks full screen as active.
     */
    private class MyChrome extends WebChromeClient {

        private FrameLayout frameLayout;
        private View mCustomView;
        private WebChromeClient.CustomViewCallback mCustomViewCallback;
        protected FrameLayout mFullscreenContainer;
        private int mOriginalOrientation;
        private int mOriginalSystemUiVisibility;

        MyChrome() {}

        @Override
        public Bitmap getDefaultVideoPoster()
        {
            // No poster is supplied while no custom view is showing.
            if (mCustomView == null) {
                return null;
            }
            return BitmapFactory.decodeResource(requireActivity().getResources(), 2130837573);
        }


        @Override
        public void onHideCustomView() {
            // Undoes onShowCustomView: removes the view from the decor view, restores the saved UI
            // flags and orientation, and only then tells the WebView through the saved callback
            // that the view is gone.
            this.mCustomView.setVisibility(View.GONE);
            ((FrameLayout)requireActivity().getWindow().getDecorView()).removeView(this.mCustomView);
            this.mCustomView = null;
            requireActivity().getWindow().getDecorView().setSystemUiVisibility(this.mOriginalSystemUiVisibility);
            requireActivity().setRequestedOrientation(this.mOriginalOrientation);
            this.mCustomViewCallback.onCustomViewHidden();
        }

        @Override
        public void onShowCustomView(View paramView, CustomViewCallback paramCustomViewCallback) {
            // A show request while a view is already full screen closes the current one instead of
            // stacking a second view.
            if (this.mCustomView != null) {
                onHideCustomView();
                return;
            }
            requireActivity().setRequestedOrientation(-1);
            this.mCustomView = paramView;
            // The current system UI flags are saved before they are changed at the end of this
            // method, so onHideCustomView can put them back.
            this.mOriginalSystemUiVisibility = requireActivity().getWindow().getDecorView().getSystemUiVisibility();
            this.mOriginalOrientation = requireActivity().getRequestedOrientation();
            this.mCustomViewCallback = paramCustomViewCallback;
            ((FrameLayout)requireActivity().getWindow().getDecorView()).addView(this.mCustomView, new FrameLayout.LayoutParams(-1, -1));
            // immersive fullscreen flags for the video view
            requireActivity().getWindow().getDecorView().setSystemUiVisibility(3846);
        }
    }
}
