/*
 * Hosts the buyer side of the app. It holds one navigation host fragment, a bottom navigation bar,
 * a top-sheet side menu and a set of overlay panels: selection list, photo source, sort, comments,
 * review, logout and a shared send bar. Child fragments open and close these through its public
 * methods. Nearly every handler finds the visible screen by reading the first fragment of the nav
 * host's child manager, then picks a navigation action or a fragment method by that fragment's
 * type. The activity also keeps state shared by those fragments, chiefly the SearchModel filled by
 * the country, make, model and year callbacks. onCreate binds every view and view model, and
 * onStart then reloads profile, notification count and contact links.
 */
package com.dravedor.EziParts.view.buyer.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.github.dhaval2404.imagepicker.ImagePicker;
import com.github.sahasbhop.apngview.ApngImageLoader;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.card.MaterialCardView;
import com.dravedor.EziParts.BaseActivity;
import com.dravedor.EziParts.BaseFragment;
import com.dravedor.EziParts.ForceUpdateChecker;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.TopSheet.TopSheetBehavior;
import com.dravedor.EziParts.model.editProfile.UserModel;
import com.dravedor.EziParts.model.firebase.FireBaseOperations;
import com.dravedor.EziParts.model.home.GuestApis.GuestIDResponse;
import com.dravedor.EziParts.model.home.addRequest.AddRequestResult;
import com.dravedor.EziParts.model.home.addRequest.SearchModel;
import com.dravedor.EziParts.model.home.cancelRequest.CancelResult;
import com.dravedor.EziParts.model.home.filterOffer.FilterModel;
import com.dravedor.EziParts.model.home.lists.Areas;
import com.dravedor.EziParts.model.home.lists.Conditions;
import com.dravedor.EziParts.model.home.lists.ModelsResult;
import com.dravedor.EziParts.model.home.lists.YearsResult;
import com.dravedor.EziParts.model.home.myRequests.offerDetails.MessageModel;
import com.dravedor.EziParts.model.home.myRequests.offerDetails.OfferDetailsResults;
import com.dravedor.EziParts.model.home.myRequests.offerDetails.SupplierModel;
import com.dravedor.EziParts.model.home.myRequests.offers.RequestDetailsModel;
import com.dravedor.EziParts.model.home.parts.PartDetailsModel;
import com.dravedor.EziParts.model.home.parts.PartModel;
import com.dravedor.EziParts.model.home.slider.SliderResult;
import com.dravedor.EziParts.model.home.tipsList.TipsListResult;
import com.dravedor.EziParts.model.login.FireBaseTokenResponse;
import com.dravedor.EziParts.model.logout.LogoutResponse;
import com.dravedor.EziParts.model.notificationCenter.NotificationNumberResponse;
import com.dravedor.EziParts.model.profile.ChangeLocaleResponse;
import com.dravedor.EziParts.model.profile.ProfileResponse;
import com.dravedor.EziParts.model.sideMenu.ContactUsResponse;
import com.dravedor.EziParts.model.signup.City;
import com.dravedor.EziParts.model.signup.CountryResult;
import com.dravedor.EziParts.model.supplier.ManufacturerResult;
import com.dravedor.EziParts.view.LanguageChanger.Language;
import com.dravedor.EziParts.view.LanguageChanger.LanguageType;
import com.dravedor.EziParts.view.LanguageChanger.PrefUtils;
import com.dravedor.EziParts.view.buyer.home.AboutEziParts.AboutEziParts;
import com.dravedor.EziParts.view.buyer.home.EditProfile.EditProfileFragment;
import com.dravedor.EziParts.view.buyer.home.EditProfile.VerifyFragmentEdit;
import com.dravedor.EziParts.view.buyer.home.HomeRevamping.NewHomeFragment;
import com.dravedor.EziParts.view.buyer.home.HomeRevamping.NewHomeFragmentDirections;
import com.dravedor.EziParts.view.buyer.home.Tips.TipsDetailsFragment;
import com.dravedor.EziParts.view.buyer.home.Tips.TipsDetailsFragmentDirections;
import com.dravedor.EziParts.view.buyer.home.Tips.TipsFragment;
import com.dravedor.EziParts.view.buyer.home.Wishlist.WishListFragment;
import com.dravedor.EziParts.view.buyer.home.aboutDeveloper.AboutDevelopers;
import com.dravedor.EziParts.view.buyer.home.filter.FilterFragment;
import com.dravedor.EziParts.view.buyer.home.filter.SuppliersFilter;
import com.dravedor.EziParts.view.buyer.home.filter.SuppliersFilterDirections;
import com.dravedor.EziParts.view.buyer.home.lists.ModelsAdapter;
import com.dravedor.EziParts.view.buyer.home.lists.YearsAdapter;
import com.dravedor.EziParts.view.buyer.home.myRequests.comments.CommentAdapter;
import com.dravedor.EziParts.view.buyer.home.myRequests.details.RequestDetailsFragment;
import com.dravedor.EziParts.view.buyer.home.myRequests.offerDetails.OfferDetailsFragment;
import com.dravedor.EziParts.view.buyer.home.myRequests.offerDetails.reviews.WriteReviewFragment;
import com.dravedor.EziParts.view.buyer.home.myRequests.requests.EditRequestFragment;
import com.dravedor.EziParts.view.buyer.home.myRequests.requests.MyRequestFragment;
import com.dravedor.EziParts.view.buyer.home.myRequests.requests.SortingBottomSheet;
import com.dravedor.EziParts.view.buyer.home.notification.NotificationCenter;
import com.dravedor.EziParts.view.buyer.home.partsList.PartsListBuyer;
import com.dravedor.EziParts.view.buyer.home.partsList.PartsListDetails;
import com.dravedor.EziParts.view.buyer.home.partsList.PartsListSortBottomSheet;
import com.dravedor.EziParts.view.buyer.home.partsList.SupplierProfilePartsList;
import com.dravedor.EziParts.view.buyer.home.partsList.ViewDonorCar;
import com.dravedor.EziParts.view.buyer.home.search.AvailableSupplierFilter;
import com.dravedor.EziParts.view.buyer.home.search.EditPartFragment;
import com.dravedor.EziParts.view.buyer.home.search.EditPartFragmentDirections;
import com.dravedor.EziParts.view.buyer.home.search.SearchFirstStep;
import com.dravedor.EziParts.view.buyer.home.search.SearchSecondStep;
import com.dravedor.EziParts.view.buyer.home.search.SearchThirdStep;
import com.dravedor.EziParts.view.buyer.home.sideMenu.ContactUsFragment;
import com.dravedor.EziParts.view.buyer.home.sideMenu.PrivacyPolicy;
import com.dravedor.EziParts.view.buyer.home.sideMenu.TermsAndService;
import com.dravedor.EziParts.view.buyer.home.supplier.SupplierDetailsFragment;
import com.dravedor.EziParts.view.buyer.home.supplier.SupplierDetailsFragmentDirections;
import com.dravedor.EziParts.view.buyer.home.supplier.SuppliersFragment;
import com.dravedor.EziParts.view.buyer.home.switchBuyerSupplier.RegisterAsSupplier;
import com.dravedor.EziParts.view.login.LoginActivity;
import com.dravedor.EziParts.view.signup.CitiesAdpater;
import com.dravedor.EziParts.view.signup.CountriesAdapter;
import com.dravedor.EziParts.view.slider.SliderActivity;
import com.dravedor.EziParts.view.supplier.MakesAdapter;
import com.dravedor.EziParts.view.supplier.RegisterActivity;
import com.dravedor.EziParts.view.supplierHome.HomeActivitySupplier;
import com.dravedor.EziParts.view.supplierHome.supplierPartsList.BottomSheets.SortPartsListBottomSheet;
import com.dravedor.EziParts.view.supplierHome.supplierRequests.SupplierRequestsFilterFragment;
import com.dravedor.EziParts.viewModel.FilterViewModel;
import com.dravedor.EziParts.viewModel.HomeViewModel;
import com.dravedor.EziParts.viewModel.PartsListBuyerViewModel;
import com.dravedor.EziParts.viewModel.SupplierViewModel;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.whinc.widget.ratingbar.RatingBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.chat21.android.core.ChatManager;
import org.chat21.android.core.conversations.ConversationsHandler;
import org.chat21.android.core.users.models.IChatUser;
import org.chat21.android.storage.StorageHandler;
import org.chat21.android.ui.conversations.fragments.ConversationInterFace;
import org.chat21.android.ui.conversations.fragments.ConversationListFragment;
import org.chat21.android.ui.messages.activities.MessageListActivity;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;
import pl.aprilapps.easyphotopicker.MediaFile;
import pl.aprilapps.easyphotopicker.MediaSource;

/**
 * Implements the adapter click interfaces so that the one shared selection list reports every
 * choice back here. ConversationInterFace lets the chat list open the drawer and show the bottom
 * bar. ReloadData lets BaseFragment trigger loadHomeData again, and the sort bottom-sheet
 * listeners route sort picks into refreshPartsList.
 */
public class HomeActivity extends BaseActivity
        implements CountriesAdapter.countryItemClickListener,
        CitiesAdpater.cityItemClickListener,
        MakesAdapter.SearchItemClickListener,
        ModelsAdapter.ModelsItemClicked,
        YearsAdapter.YearsItemClicked,
        Animation.AnimationListener,
        ConversationInterFace,
        ForceUpdateChecker.OnUpdateNeededListener,
        SortPartsListBottomSheet.OnBottomSheetItemClicked,
        PartsListSortBottomSheet.OnBottomSheetItemClicked,
        BaseFragment.ReloadData  {

    /**
     * Static so any activity can hide the soft keyboard. The keyboard is tied to a window rather
     * than a view, so any view's window token is enough, and flag 0 passes no extra hide options.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * The bottom navigation item at index 4. The unread-conversations badge layout is inflated
     * into it during onCreate.
     */
    private BottomNavigationItemView itemView;
    /**
     * Because inflate is called with attachToRoot true, it returns the root, so this holds the
     * item view itself; showNavigationPadge searches inside it for the badge text.
     */
    private View badge;
    /**
     * Built in onCreate with single selection. It serves the gallery button on every API level and
     * the camera button on API 30 and up, and its results come back through onActivityResult.
     */
    private EasyImage easyImage;
    /**
     * slide_down has this activity as its listener, so every panel closed with it ends in
     * onAnimationEnd. slide_up has no listener, so opening a panel never triggers that code.
     */
    private Animation slide_down, slide_up;
    private RecyclerView recyclerView,commentsList;
    /**
     * Re-fetched in onBackPressed before use, so a stale value from onCreate is never relied on
     * there.
     */
    private NavController controller;

    /**
     * dilaoge is the one selection panel reused for countries, makes, models, years and cities.
     * Its list is recyclerView, which gets a new adapter from each fill method.
     */
    private ConstraintLayout dilaoge, dropDownLayout ,sortDialoge,sortPopup,
            submitReasonLayout,commentLayout ,chooseSupplier ,
            commentImageLayout ,logoutPopUp ,photoDailoge ,
            transparentBlackLayout;
    private ImageView closeDialoge, closePhotoDialoge, facebook, instagram, youtube,closeComments,
            whatsappIcon,line,closeIcon,closeSortbyPopup, removeCommentImage, loading,
            commentCamera, partImage;
    private ImageView notifcationIcon, notificationIcon, navIcon, commentSend, profileImage;
    private CircleImageView profilePic;
    private BottomNavigationView bottomNavigationView;
    private TextView dialogeTitle, profile, edit_profile,privacy,terms,helloGuestTV,versionText;
    private TextView cardNumberText, changeLanguageTV;
    private RelativeLayout loadingPanel, loading_recycler,change_server,language;
    private ConstraintLayout drawerLayout;
    private LinearLayout hideLayout, writeReviewLayout, galleryLayout, cameraLayout, continueLayout, acceptedLayout,
            about_us ,become_supplier,find ,log_out ,wishlist_layout ,
            tipsLayout,contact_us,aboutDeveloper ,ascendingLLO,
            descendingLLO,signinGuestLLO,loginLayout,versionLayout;
    private LinearLayout favouritLayout, latestLayout, new_home;
    private RatingBar quality, accuercy, fast;
    private Button sendRequest, keepBtn, cancelBtn, submitBtn, yesLogoutBtn, noLogoutBtn;
    private ImageView  closeReviews, closeSubmit, scrollUp;
    private Fragment navhost;
    /**
     * Image attached to the next clarification comment. Image results set it, the remove button
     * clears it, and the send button clears it after every tap.
     */
    private File photoComment;
    /**
     * Request code for the storage permission. onRequestPermissionsResult uses it to chain on to
     * the camera permission once storage is granted.
     */
    public static final int REQUEST_GALLARY_ID_PERMISSIONS = 1;
    /**
     * Search state shared across the search steps. It is replaced with a fresh instance when the
     * requests tab opens and when the sent-request dialog is closed either way.
     */
    private SearchModel searchModel;
    private String dataSaved;
    private PartModel partModel;
    private EditText writeCommentEt, commentClarifyEt;
    private RecyclerView reasonsList;
    private ImageView loadingImage,closeBtnLogout;
    private MaterialCardView cardNumber;
    private TextView supplierConverterText;
    private HomeViewModel viewModel;
    private SupplierViewModel supplierViewModel;
    private FilterViewModel filterViewModel;
    private PartsListBuyerViewModel partsListBuyerViewModel;
    private ConversationsHandler conversationsHandler;
    private PartsListSortBottomSheet sortPartsListBottomSheet;
    private SortingBottomSheet sortingBottomSheet;
    /**
     * Stored as text and parsed with Integer.parseInt for the notification count. It stays "0"
     * unless the "type" preference is non-empty, and a non-numeric stored type makes parseInt
     * throw.
     */
    String isSupplier ="0";
    /**
     * All of these start at 0 except fromWishlist, which starts at -1 until a bottom tab is
     * chosen. The initializer binds only to that one declarator.
     */
    private int requestId,offerId,isMarket,flag,cancelRequestId ,profileId,
            partOfferId,postion,fromWishlist = -1,offer_prt_id,flag_search,countryId,countryPosition;
    private TipsListResult tipsListResults;
    /**
     * Chooses the meaning of the send button on the request details screen. When false, the tap
     * hides the bar and remembers the request id for cancelling; when true, it shows the update
     * confirmation dialog.
     */
    private boolean isButtonUpdate = false;
    private AlertDialog dialog;
    private final int selectedPosition = -1;
    /**
     * Cache of the visible nav-host fragment. Most handlers reassign it before use, but
     * showSendRequstDialoge and the tail of onActivityResult read whatever value was stored last.
     */
    private Object currentFragment;
    /**
     * The three social URLs are filled from the contact-us response, and the icon click handlers
     * read them when tapped. reason is passed to cancelRequest when a request is cancelled.
     */
    private String slug, reason , countrName,countryname,faceBookUrl,instaUrl,
            youTubeUrl ,isGuest, twitterUrl;
    String selectedLanguage;
    /**
     * MediaStore URI that the camera app writes into. The same URI is copied to the view model so
     * the camera result branch reads it back from there.
     */
    private Uri file;
    /**
     * Used both as the camera permission request code and as the activity request code for camera
     * captures.
     */
    private static final int REQUEST_ACTION_CAMERA = 10000;
    /**
     * Activity request code whose result is handled in the gallery branch of onActivityResult.
     */
    private static final int REQUEST_ACTION_GALLERY = 12000;
    private SupplierModel supplierModel;
    private OfferDetailsResults offerDetailsResults;
    private RequestDetailsModel requestDetailsModel;
    /**
     * handler and runnable form the logout fallback timer. logoutWithOutApi creates both, and a
     * successful logout response removes the pending runnable.
     */
    private Handler handler;
    private Runnable runnable;
    private Thread thread;
    private MutableLiveData<Boolean> isNetworkConnected;
    private List<Conditions> conditions;
    private List<PartDetailsModel> partModels;
    private List<String> emptyList;
    private ViewPager.OnPageChangeListener listener;
    private UserModel userModel;
    View view;
    private int requestedId ;
    private int cityId;
    /**
     * isNotification makes openChatWithId open the message screen at most once per activity
     * instance, even if the chat user LiveData emits again.
     */
    private boolean fromPastDetails = false,isNotification = false;
    /**
     * isEdit is set by the photo source buttons. It is true when the image is meant for profile or
     * request editing, which changes where an image result is delivered.
     */
    private boolean isEdit, isDrawerLayoutOpen;
    private Boolean isOpened;
    /**
     * isCommentsOpend stays true while the photo dialog temporarily hides the comments panel, so
     * hidePhotoDialoge knows to reopen it.
     */
    private Boolean isCommentsOpend = false, isNotificationEmpty = false;
    /**
     * onBackPressed consults these flags so that back closes the topmost overlay before it
     * navigates anywhere.
     */
    private boolean isPhotoDialogeOpened = false, isSelectionDialogeOpened = false, isSortDialogeOpened = false;
    private final List<City> cities = new ArrayList<>();
    private final List<SliderResult> imagesUrls = new ArrayList<>();
    private AddRequestResult addRequestResult;
    private List<Areas> areas;
    private Animation top_down,top_up,fadeIn,fadeOut;
    private int verCode;
    private String versionName;
    private boolean isCamera = false;
    /**
     * Set only by setSendButtonGray and cleared by setSendButtonOrange and showSendButton. It
     * stops onAnimationEnd from re-enabling a button that was deliberately disabled.
     */
    private boolean isSendButtonGray = false;

    /**
     * isMarket is forwarded with each clarification comment sent from the comments panel. The
     * offer-details deep link in onCreate does not set this field; it passes 1 straight to the
     * navigation action.
     */
    public int getIsMarket() {
        return isMarket;
    }

    public void setIsMarket(int isMarket) {
        this.isMarket = isMarket;
    }

    private List<com.dravedor.EziParts.model.home.availableSupplier.SupplierModel> supplierModels;


    /**
     * Writes the unread count into the badge inside the bottom item. For example, a count of 3
     * shows "3", while 0 or a negative count hides the badge text entirely.
     */
    private void showNavigationPadge(int count) {

        TextView tv = badge.findViewById(R.id.notifications_badge);
        if (count > 0) {
            tv.setText(String.valueOf(count));
            tv.setVisibility(View.VISIBLE);
        } else {
            tv.setVisibility(View.GONE);
        }

    }

    /**
     * Runs from onStart and from onReloadData, so it repeats on every return to the activity.
     * getNotificationNumber shows the blocking progress panel, which stays until the count
     * response arrives.
     */
    private void loadHomeData(){


        getNotificationNumber();
        getProfile();
        // The guest id is fetched only for guests. isGuest is read from preferences in onStart
        // before this call, so it holds a fresh value here.
        if (isGuest.equals("1")){
            getGuestID();
        }

        viewModel.getContactUs().observe(this, new Observer<ContactUsResponse>() {
            @Override
            public void onChanged(ContactUsResponse contactUsResponse) {
                // Links and click handlers are set only on a status-200 response. Until then, the
                // social icons have no listener from this activity.
                if(contactUsResponse != null && contactUsResponse.getStatus().getCode() == 200){
                    faceBookUrl = contactUsResponse.getResult().getInfo().getContactUsFacebook();
                    instaUrl = contactUsResponse.getResult().getInfo().getContactUsInstagram();
                    youTubeUrl = contactUsResponse.getResult().getInfo().getContactUsYoutube();

                    facebook.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A tap is ignored when the response carried no Facebook URL, rather
                            // than building an intent from a null address.
                            if(faceBookUrl!=null) {
                                // use url of facebook page ...
                                Intent intent = new Intent();
                                // ACTION_VIEW with the BROWSABLE category lets any browser or app
                                // that handles this web link open it.
                                intent.setAction(Intent.ACTION_VIEW);
                                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                                intent.setData(Uri.parse(faceBookUrl));
                                startActivity(intent);
                            }
                        }
                    });

                    instagram.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Same null guard as the Facebook icon, applied to the Instagram URL.
                            if(instaUrl!=null) {
                                // use url of instagram ...
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_VIEW);
                                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                                intent.setData(Uri.parse(instaUrl));
                                startActivity(intent);
                            }
                        }
                    });

                    youtube.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Same null guard again, applied to the YouTube URL.
                            if(youTubeUrl!=null) {
                                // use url of youtube ...
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_VIEW);
                                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                                intent.setData(Uri.parse(youTubeUrl));
                                startActivity(intent);
                            }
                        }
                    });
                }

            }
        });

    }

    /**
     * Fetches a guest id and stores it in shared preferences under "GuestID".
     * checkGuestIDFoundOrNot reads it back from there.
     */
    private void getGuestID(){
        viewModel.getGuestID().observe(this, new Observer<GuestIDResponse>() {
            @Override
            public void onChanged(GuestIDResponse guestIDResponse) {
                viewModel.saveGuestIDToShared("GuestID",guestIDResponse.getGuestIDModel().getGuestID());
            }

        });
    }

    /**
     * Returns the stored value as the view model reports it. Nothing is fetched from the network
     * here.
     */
    public  String checkGuestIDFoundOrNot(){
        return viewModel.getGeustIDFromShared("GuestID");
    }

    /**
     * Runs only when the chat SDK singleton exists. It connects the conversations handler and
     * feeds each unread-count change into the bottom badge. onCreate calls it after the Firebase
     * sign-in completes.
     */
    private void getUnreadConversiationNumber() {
        if (ChatManager.getInstance() != null) {
            conversationsHandler = ChatManager.getInstance().getConversationsHandler();
            conversationsHandler.connect();

            conversationsHandler.getUnReadConversitionData().observe(this, new Observer<Integer>() {
                @Override
                public void onChanged(Integer count) {
                    showNavigationPadge(count);
                }
            });
        }
    }


    /**
     * Opens the shared selection panel. The caller then fills recyclerView through one of the fill
     * methods. Setting isSelectionDialogeOpened lets back close the panel, and the bottom bar is
     * hidden while the panel covers the screen.
     */
    public void showDialoge(String title) {
        dilaoge.setVisibility(View.VISIBLE);
        dilaoge.startAnimation(slide_up);
        hideLayout.setVisibility(View.VISIBLE);
        dialogeTitle.setText(title);
        hideLayout.setVisibility(View.VISIBLE);
        isSelectionDialogeOpened = true;
        // The APNG loader is initialised on every call before it shows the animated loading image.
        ApngImageLoader.getInstance().init(this);
        DisplayImageOptions options = new DisplayImageOptions.Builder().imageScaleType(ImageScaleType.IN_SAMPLE_INT).build();
        ApngImageLoader.getInstance().displayApng("drawable://apng/loading_image.gif", loadingImage, options, new ApngImageLoader.ApngConfig(0, true));
        bottomNavigationView.setVisibility(View.GONE);


    }

    /**
     * Does not restore the bottom bar. The close button calls showNavigationBottom itself, and the
     * slide_down end also lets onAnimationEnd reset the bar for the visible screen.
     */
    public void hideDialoge() {
        dilaoge.setVisibility(View.GONE);
        dilaoge.startAnimation(slide_down);
        hideLayout.setVisibility(View.GONE);
        isSelectionDialogeOpened = false;



    }


    /**
     * Besides the bottom bar, hides the send bar so it cannot sit over the sort panel.
     * isSortDialogeOpened lets back close this panel first.
     */
    public void showSortDialoge() {
        sortDialoge.setVisibility(View.VISIBLE);
        sortDialoge.startAnimation(slide_up);
        hideLayout.setVisibility(View.VISIBLE);
        hideLayout.setVisibility(View.VISIBLE);
        isSortDialogeOpened = true;
        bottomNavigationView.setVisibility(View.GONE);
        continueLayout.setVisibility(View.GONE);
    }

    /**
     * slide_down ends in onAnimationEnd, which decides the bottom and send bars for the visible
     * screen.
     */
    public void hideSortDialoge() {
        sortDialoge.setVisibility(View.GONE);
        sortDialoge.startAnimation(slide_down);
        hideLayout.setVisibility(View.GONE);
        isSortDialogeOpened = false;

    }

    /**
     * These select methods only highlight a tab. Calling setChecked on a menu item does not fire
     * the item-selected listener, so no navigation happens.
     */
    public void selectFirstTab() {
        bottomNavigationView.getMenu().findItem(R.id.search_icon).setChecked(true);
    }

    public void selectSecondTab() {
        bottomNavigationView.getMenu().findItem(R.id.request_icon).setChecked(true);
    }

    public void selectThirdTab() {
        bottomNavigationView.getMenu().findItem(R.id.supplier_icon).setChecked(true);
    }

    public void selectPartsMarketTab(){
        bottomNavigationView.getMenu().findItem(R.id.parts_list_icon).setChecked(true);
    }


    /**
     * A new adapter is built with this activity as the click listener, so a country tap arrives in
     * setOnCountryItemClicked.
     */
    public void fillCountriesData(List<CountryResult> countriesData) {

        recyclerView.setVisibility(View.VISIBLE);
        CountriesAdapter countriesAdapter = new CountriesAdapter(countriesData, this, this);
        recyclerView.setAdapter(countriesAdapter);
    }

    /**
     * Records the country both in fields, read later by getCountryName, getCountryId and
     * getCountryPosition, and in searchModel. It then forwards the country to the visible screen.
     * The title and loading image are switched to the make step before the panel closes.
     */
    @Override
    public void setOnCountryItemClicked(String countryName, int position, int idX, String icon) {
        countrName = countryName;
        countryId = idX;
        countryPosition = position;
        loadingImage.setVisibility(View.VISIBLE);
        dialogeTitle.setText(R.string.select_make_text);
        searchModel.setCountryName(countryName);
        searchModel.setCountryId(idX);
        searchModel.setIconURL(icon);
        Glide.with(this).load(R.drawable.loading_image).into(loadingImage);

        // Index 0 of the nav host's child fragments is taken as the visible destination, here and
        // throughout this class.
        currentFragment = navhost.getChildFragmentManager().getFragments().get(0);
        if (currentFragment instanceof SearchFirstStep) {
            ((SearchFirstStep) currentFragment).setCountryName(countryName,icon,idX);
        }
        hideDialoge();

        // For profile editing, a new country makes the chosen city invalid, so the city is cleared
        // and the city list reloads for the new country.
        if (currentFragment instanceof EditProfileFragment){
            EditProfileFragment fragment = (EditProfileFragment) navhost.getChildFragmentManager().getFragments().get(0);
            fragment.setCountryName(countryName);
            fragment.clearCityName();
            fragment.cityList();
        }


    }

    /**
     * Hides the list spinner started by show_loading_recycler before it shows the cities.
     */
    public void fillCitiesData(List<City> cityData) {
        hide_loading_recycler();
        recyclerView.setVisibility(View.VISIBLE);
        CitiesAdpater citiesAdpater = new CitiesAdpater(cityData, this, this);
        recyclerView.setAdapter(citiesAdpater);
    }

    /**
     * Stores the id that getCityId returns. The cast assumes the edit profile screen is visible,
     * because only that screen opens the city list; any other screen would fail the cast.
     */
    @Override
    public void setOnCityItemClicked(String name, int cityId) {

        this.cityId = cityId;
        EditProfileFragment fragment = (EditProfileFragment) navhost.getChildFragmentManager().getFragments().get(0);
        fragment.setCityName(name);
        hideDialoge();
    }

    /**
     * Make choices arrive in setOnClickManufacturerItem through the adapter listener.
     */
    public void fillManufacturersData(List<ManufacturerResult> manufacturerResults) {

        MakesAdapter manufacturerSearchAdapter = new MakesAdapter(manufacturerResults, this, this);
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.setAdapter(manufacturerSearchAdapter);
    }

    /**
     * Second step of the vehicle chain: country, then make, then model, then year. The chosen id
     * is sent to SearchFirstStep as text, so choosing make id 12 calls getModelsData("12") to load
     * that make's models.
     */
    @Override
    public void setOnClickManufacturerItem(String manufacturerName, int id, String icon) {
        loadingImage.setVisibility(View.VISIBLE);
        dialogeTitle.setText(R.string.select_model_text);
        Glide.with(this).load(R.drawable.loading_image).into(loadingImage);
        searchModel.setMakeName(manufacturerName);
        searchModel.setMakeId(id);
        searchModel.setIconURL(icon);

        SearchFirstStep searchFirstStep = (SearchFirstStep) navhost.getChildFragmentManager().getFragments().get(0);
        searchFirstStep.getModelsData(String.valueOf(id));
        hideDialoge();
    }

    /**
     * Model choices arrive in setOnClickModelsitem.
     */
    public void fillModelsData(List<ModelsResult> modelsResults) {

        ModelsAdapter modelAdpater = new ModelsAdapter(modelsResults, this, this,null,0,null);
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.setAdapter(modelAdpater);
    }

    /**
     * Stores the model in searchModel and asks SearchFirstStep for the year list, which is the
     * next step of the chain.
     */
    @Override
    public void setOnClickModelsitem(String modelName, int id) {
        loadingImage.setVisibility(View.VISIBLE);
        dialogeTitle.setText(R.string.select_year);
        searchModel.setModelName(modelName);
        searchModel.setModelId(id);
        Glide.with(this).load(R.drawable.loading_image).into(loadingImage);
        SearchFirstStep searchFirstStep = (SearchFirstStep) navhost.getChildFragmentManager().getFragments().get(0);
        searchFirstStep.getYearsList();
        hideDialoge();

    }

    /**
     * Year choices arrive in setOnClickYearsitem.
     */
    public void fillYearsData(List<YearsResult> yearsResults) {

        YearsAdapter yearsAdapter = new YearsAdapter(yearsResults, this, this);
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.setAdapter(yearsAdapter);
    }

    /**
     * Last step of the chain. The year goes into searchModel and the step fragment, and no further
     * list is requested.
     */
    @Override
    public void setOnClickYearsitem(String year, int id) {
        searchModel.setYearId(id);
        searchModel.setYear(year);
        SearchFirstStep searchFirstStep = (SearchFirstStep) navhost.getChildFragmentManager().getFragments().get(0);
        searchFirstStep.setYear(year, id);
        hideDialoge();
    }


    /**
     * isPhotoDialogeOpened is set before hideComments runs, so hideComments keeps isCommentsOpend
     * true and the dim layer visible. That lets the comments panel come back once the photo source
     * is picked or closed.
     */
    public void showPhotoDialoge() {
        photoDailoge.startAnimation(slide_up);
        photoDailoge.setVisibility(View.VISIBLE);
        hideLayout.setVisibility(View.VISIBLE);
        bottomNavigationView.setVisibility(View.GONE);
        continueLayout.setVisibility(View.GONE);
        isPhotoDialogeOpened = true;
        if (isCommentsOpend) {
            hideComments();
        }
    }

    /**
     * The flag is cleared first, so showComments reopens a comments panel that the photo dialog
     * hid. The send bar is restored only when the cached screen is search step two.
     */
    public void hidePhotoDialoge() {
        photoDailoge.startAnimation(slide_down);
        photoDailoge.setVisibility(View.GONE);
        hideLayout.setVisibility(View.GONE);
        isPhotoDialogeOpened = false;
        if (isCommentsOpend) {
            showComments();
        }
        if (currentFragment instanceof SearchSecondStep) {
            continueLayout.setVisibility(View.VISIBLE);
        }

    }

    public SearchModel getSearchModel() {
        return searchModel;
    }

    public void setSearchModel(SearchModel searchModel) {
        this.searchModel = searchModel;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    /**
     * Listened animations are slide_down, top_down, top_up, fadeIn and fadeOut. When one ends, the
     * visible screen is read again: the edit-part screen gets its send bar back, and each listed
     * detail or form screen keeps the bottom bar hidden. The contact screen also hides the
     * WhatsApp icon.
     */
    @Override
    public void onAnimationEnd(Animation animation) {

        currentFragment = navhost.getChildFragmentManager().getFragments().get(0);
            if (currentFragment instanceof EditPartFragment) {
                continueLayout.setVisibility(View.VISIBLE);

            } else if (currentFragment instanceof RequestDetailsFragment) {
                bottomNavigationView.setVisibility(View.GONE);
            } else if (currentFragment instanceof OfferDetailsFragment) {
                bottomNavigationView.setVisibility(View.GONE);
            } else if (currentFragment instanceof WishListFragment) {
                bottomNavigationView.setVisibility(View.GONE);
            }else if (currentFragment instanceof SearchSecondStep) {
                bottomNavigationView.setVisibility(View.GONE);

            }else if (currentFragment instanceof EditProfileFragment) {
                bottomNavigationView.setVisibility(View.GONE);

            }else if (currentFragment instanceof SupplierDetailsFragment) {
                bottomNavigationView.setVisibility(View.GONE);
            }else if (currentFragment instanceof EditRequestFragment) {
                bottomNavigationView.setVisibility(View.GONE);
            }else if (currentFragment instanceof NotificationCenter) {
                bottomNavigationView.setVisibility(View.GONE);
            }else if (currentFragment instanceof RegisterAsSupplier) {
                bottomNavigationView.setVisibility(View.GONE);
            }else if (currentFragment instanceof SearchThirdStep) {
                bottomNavigationView.setVisibility(View.GONE);
            }else if (currentFragment instanceof ContactUsFragment){
                bottomNavigationView.setVisibility(View.GONE);
                hideWhatsAppIcon();
            }else if (currentFragment instanceof SuppliersFilter){
                bottomNavigationView.setVisibility(View.GONE);
            }else if (currentFragment instanceof NotificationCenter){
                bottomNavigationView.setVisibility(View.GONE);
            }else if (drawerLayout.getVisibility() == View.VISIBLE){

            }

        // This runs after every listened animation, whatever the destination. The send button is
        // enabled again once any of those animations ends, unless setSendButtonGray left it gray.
        if (!isSendButtonGray) {
            sendRequest.setEnabled(true);
        }

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    /**
     * Setup order matters: the layout is set first, then view models, then preference reads, then
     * view binding, then animation and picker setup, and finally all click listeners. Every later
     * method depends on these fields already being bound.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Locked to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // ADJUST_PAN shifts the window rather than resizing it when the keyboard opens, so the
        // overlay panels keep their size.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        getWindow().setStatusBarColor(Color.parseColor("#fff3f3f3"));
        supplierViewModel = new ViewModelProvider(this).get(SupplierViewModel.class);
        supplierViewModel.init();
        filterViewModel = new FilterViewModel();
        filterViewModel.init();
        // Registers this activity with BaseFragment so that a fragment asking for a reload reaches
        // onReloadData.
        BaseFragment.getInstance().setReloadData(this);
        partsListBuyerViewModel = new ViewModelProvider(this).get(PartsListBuyerViewModel.class);
        partsListBuyerViewModel.init();

        // Read here for setup and again in onStart, because login state may change while the
        // activity is stopped.
        isGuest = supplierViewModel.getDataFromShared("isGuest");
        dataSaved = supplierViewModel.getDataFromShared("data_saved");

        isNetworkConnected = new MutableLiveData<>();

        edit_profile = findViewById(R.id.edit_profile);
        profile = findViewById(R.id.edit_profile_text);
        closeIcon = findViewById(R.id.back_button);
        about_us = findViewById(R.id.about_layout);
        find = findViewById(R.id.find_layout);
        notifcationIcon = findViewById(R.id.notification_icon);
        tipsLayout = findViewById(R.id.tips_layout);
        contact_us = findViewById(R.id.contact_layout);
        language = findViewById(R.id.change_language_layout);
        supplierConverterText = findViewById(R.id.suppier_converter_text);
        become_supplier = findViewById(R.id.supplier_layout);
        log_out = findViewById(R.id.logout_layout);
        wishlist_layout = findViewById(R.id.wishlist_layout);
        facebook = findViewById(R.id.face_icon);
        instagram = findViewById(R.id.insta_icon);
        youtube = findViewById(R.id.youtube_icon);
        terms = findViewById(R.id.terms_text);
        privacy = findViewById(R.id.privacy_text);
        drawerLayout = findViewById(R.id.nav_drawer_Buyer);
        loadingImage = findViewById(R.id.progress_image);
        dilaoge = findViewById(R.id.list_items);
        scrollUp = findViewById(R.id.scrollUp);
        recyclerView = findViewById(R.id.country_list);
        // The shared selection list needs a layout manager before any fill method gives it an
        // adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        bottomNavigationView = findViewById(R.id.bottom_navigation);
        hideLayout = findViewById(R.id.hide_layout);
        writeReviewLayout = findViewById(R.id.write_review_layout);
        closeDialoge = findViewById(R.id.close_dialoge_btn);
        photoDailoge = findViewById(R.id.upload_photo_layout);
        cameraLayout =  findViewById(R.id.camera_layout);
        galleryLayout =findViewById(R.id.gallery_layout);
        navhost = getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        continueLayout = findViewById(R.id.continue_layout);
        controller = NavHostFragment.findNavController(navhost);
        dialogeTitle = findViewById(R.id.title_text);
        sendRequest = findViewById(R.id.send_request);
        closePhotoDialoge = findViewById(R.id.close_photo_dialoge_btn);
        cardNumberText =  findViewById(R.id.notification_number);
        sortDialoge = findViewById(R.id.sort_dialoge);
        submitReasonLayout =  findViewById(R.id.submit_reason_layout);
        commentLayout = findViewById(R.id.comments_layout);
        submitBtn = findViewById(R.id.submit_btn);
        writeCommentEt = findViewById(R.id.write_review_et);
        quality = findViewById(R.id.rating_bar_part_quality);
        accuercy = findViewById(R.id.rating_bar_part_proposed);
        fast =  findViewById(R.id.rating_bar_part_fast);
        closeSubmit = findViewById(R.id.close_submit);
        reasonsList =  findViewById(R.id.reasons_list);
        keepBtn =  findViewById(R.id.keep_order_button);
        cancelBtn = findViewById(R.id.cancel_order_button);
        closeReviews = findViewById(R.id.close_reviews);
        closeComments =  findViewById(R.id.close_comment);
        commentCamera = findViewById(R.id.camera_icon);
        commentSend = findViewById(R.id.send_button);
        cancelBtn.setEnabled(false);
        profileImage = findViewById(R.id.ProfileImage);
        loadingPanel =findViewById(R.id.loadingPanel);
        acceptedLayout = findViewById(R.id.accepted_layout);
        commentImageLayout = findViewById(R.id.image_layout);
        removeCommentImage = findViewById(R.id.remove_image);
        chooseSupplier =findViewById(R.id.choose_dialog);
        partImage = findViewById(R.id.part_image);
        commentsList = findViewById(R.id.comments_list);
        aboutDeveloper = findViewById(R.id.about_developer_layout);
        commentClarifyEt =  findViewById(R.id.write_comment);
        loading_recycler = findViewById(R.id.loading_recycler);
        loading = findViewById(R.id.loading_recycler_image);
        profilePic = findViewById(R.id.circleImageView);
        changeLanguageTV = findViewById(R.id.changeLanguageTV);
        logoutPopUp = findViewById(R.id.logout_pop_up);
        yesLogoutBtn =  findViewById(R.id.yes_button_logout);
        noLogoutBtn =  findViewById(R.id.no_button_logout);
        closeBtnLogout =  findViewById(R.id.close_btn_logout);
        cardNumber =  findViewById(R.id.card_number);
        sortPopup = findViewById(R.id.sortPopup);
        ascendingLLO =  findViewById(R.id.ascendingLLO);
        descendingLLO = findViewById(R.id.descendingLLO);
        transparentBlackLayout = findViewById(R.id.transparent_black_layout);
        closeSortbyPopup= findViewById(R.id.close_sort_by_layout);
        line = findViewById(R.id.line);
        helloGuestTV = findViewById(R.id.helloGuestTV);
        signinGuestLLO = findViewById(R.id.signinGuestLLO);
        loginLayout = findViewById(R.id.login_layout);
        versionLayout = findViewById(R.id.version);
        // The version row is forced left-to-right so the version text keeps its order in Arabic;
        // in that language the text is aligned to the end further down.
        versionLayout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        versionText = findViewById(R.id.version_text);
        change_server = findViewById(R.id.change_servers_layout);
        whatsappIcon = findViewById(R.id.whats_app_button);
        // Reaches into BottomNavigationView's child views: child 0 is its menu view, and the item
        // at index 4 receives the badge. A menu with fewer than five items would have no child
        // there.
        itemView = (BottomNavigationItemView) ((BottomNavigationMenuView) bottomNavigationView.getChildAt(0)).getChildAt(4);
        badge = LayoutInflater.from(this).inflate(R.layout.bottom_navigation_padge_layout, itemView, true);
        isEdit = false;
        // Fresh search and part models, filled by the selection callbacks and by part-pick results
        // in onActivityResult.
        searchModel = new SearchModel();
        partModel = new PartModel();

        setIdToWhatsAppImage(R.id.whats_app_button);


        // Scroll-to-top forwards only to the suppliers list and the request details screen. On any
        // other screen, a tap does nothing.
        scrollUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentFragment = navhost.getChildFragmentManager().getFragments().get(0);
                if (currentFragment instanceof SuppliersFragment){
                    ((SuppliersFragment) currentFragment).scrollToTop();

                }else if (currentFragment instanceof RequestDetailsFragment){
                    ((RequestDetailsFragment) currentFragment).scrollToTop();
                }
            }
        });





        viewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        viewModel.init();
        // The version text is aligned to its end when the stored language is Arabic. The
        // preference value must be non-null for this equals call.
        if (viewModel.getDataFromSharedPref("lang").equals("ar")) {
            versionText.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
        }

        // Fetches a Firebase token and then signs in with it. Once sign-in reports back, the
        // progress panel hides and the unread-conversation badge starts observing the chat SDK.
        viewModel.getFireBaseToken(this).observe(this, new Observer<FireBaseTokenResponse>() {
            @Override
            public void onChanged(FireBaseTokenResponse fireBaseTokenResponse) {
                FireBaseOperations fireBaseOperations = new FireBaseOperations(HomeActivity.this);
                fireBaseOperations.signInWithToken(new com.dravedor.EziParts.model.signup.UserModel(), fireBaseTokenResponse.getFireBaseTokenResult().getFirebaseToken(), false).observe(HomeActivity.this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        hideProgressDialoge();
                        getUnreadConversiationNumber();
                    }
                });
            }
        });



        // An account_type of "1" marks a user who already has a supplier account. The menu then
        // offers switching to supplier mode, and the become-supplier tap goes to the supplier home
        // instead of registration.
        if (viewModel.getDataFromSharedPref("account_type").equals("1")) {
            supplierConverterText.setText(getResources().getString(R.string.switch_to_supplier));
        } else {
            supplierConverterText.setText(getResources().getString(R.string.become_supplier_txt));
        }

        // Deep-link extras decide the first screen. Type "2" opens notifications, "1" opens a chat
        // with the sender, "0" opens a request or offer, and "3" switches to supplier mode.
        Intent intent = getIntent();
        int isSupp = intent.getIntExtra("from_supplier", 0);
        if (intent.getStringExtra("type") != null) {
            if (intent.getStringExtra("type").equals("2")) {
                NavHostFragment.findNavController(navhost).navigate(R.id.from_my_requests_to_notification_center);
            } else if (intent.getStringExtra("type").equals("1")) {
                fireBaseOperationToOpenChatDirectly(intent.getStringExtra("sender"));
            }
            else if (intent.getStringExtra("type").equals("0")) {
                // open Request details
                String request_id = intent.getStringExtra("request_id");
                String request_type_id = intent.getStringExtra("request_type_id");
                String offer_id = intent.getStringExtra("offer_id");
                // A request_type_id of "0" opens request details using request_id; any other value
                // opens offer details using offer_id with isMarket 1. The id text must parse as an
                // integer, or parsing throws.
                if (request_type_id.equals("0")){
                    NewHomeFragmentDirections.FromHomeToDetails action = NewHomeFragmentDirections.fromHomeToDetails();
                    action.setRequestId(Integer.parseInt(request_id));
                    action.setFlag(0);
                    NavHostFragment.findNavController(navhost).navigate(action);
                }else {
                    NewHomeFragmentDirections.FromHomeToOfferDetails action = NewHomeFragmentDirections.fromHomeToOfferDetails();
                    action.setRequestId(Integer.valueOf(offer_id));
                    action.setIsMarket(1);
                    action.setFlag(0);
                    // The offer id is stored on the activity so the review and comment actions on
                    // offer details can read it through getOfferId.
                    setOfferId(Integer.valueOf(offer_id));
                    NavHostFragment.findNavController(navhost).navigate(action);
                }
                hideNavigationBottom();
            }

            // This is a separate if, so it is checked after the other types. Calling finish does
            // not return, so the setType("0") that follows still runs before the activity closes.
            if (intent.getStringExtra("type").equals("3")){
                // switch to the supplier home
                viewModel.setDataAsGuest("account_type","1");
                viewModel.setType("1");
                startActivity(new Intent(this,HomeActivitySupplier.class));
                finish();
            }

            supplierViewModel.setType("0");


        }

        // An empty "type" preference leaves isSupplier at "0".
        if (!viewModel.getDataFromSharedPref("type").equals("")) {
            isSupplier = viewModel.getDataFromSharedPref("type");
        }
        isOpened = false;


        // slide_up is the only animation loaded without a listener, so opening a panel never
        // triggers onAnimationEnd.
        slide_up = AnimationUtils.loadAnimation(this, R.anim.slide_up);
        slide_down = AnimationUtils.loadAnimation(this, R.anim.slide_down);
        slide_down.setAnimationListener(this);
        top_down = AnimationUtils.loadAnimation(this, R.anim.top_down);
        top_down.setAnimationListener(this);
        top_up = AnimationUtils.loadAnimation(this, R.anim.top_up);
        top_up.setAnimationListener(this);
        fadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in_animation);
        fadeIn.setAnimationListener(this);
        fadeOut = AnimationUtils.loadAnimation(this, R.anim.fade_out_animation);
        fadeOut.setAnimationListener(this);

        // Pictures go to the named folder, one file per pick, because multiple selection is off.
        easyImage = new EasyImage.Builder(this)
                .setFolderName("Ezipart")
                .allowMultiple(false).build();


        // The login row reuses the guest sign-in click, so both entry points take the same path.
        loginLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                signinGuestLLO.performClick();
            }
        });

        // Finishing here means back from login does not return to the guest home.
        signinGuestLLO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(HomeActivity.this, LoginActivity.class));
                finish();
            }
        });

        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideNavDrawer();
            }
        });

        // Closing the sort popup also brings back the bottom bar that the popup covered.
        closeSortbyPopup.setOnClickListener(view -> {
            hideSortPopup();
            showNavigationBottom();

        });



        ascendingLLO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            // Like the descending option, this broadcast is sent on every tap.
                Intent intent = new Intent("sort_ASC");
                LocalBroadcastManager.getInstance(getBaseContext()).sendBroadcast(intent);
            }
        });



        // Same as the ascending option, with the descending action name.
        descendingLLO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent("sort_DESC");
                LocalBroadcastManager.getInstance(getBaseContext()).sendBroadcast(intent);
            }
        });


        // The profile name and the avatar both delegate to the profile text's click, so all three
        // entry points share one handler.
        edit_profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                profile.performClick();
            }
        });

        profilePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                profile.performClick();
            }
        });









        // Guests are sent to login and this activity finishes. Members get the edit-profile action
        // that belongs to the visible tab, since each nav-graph action starts from a specific
        // destination. On any other screen, only the drawer closes.
        profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isGuest.equals("1")){
                    startActivity(new Intent(HomeActivity.this,LoginActivity.class));
                    HomeActivity.this.finish();
                }else {
                    currentFragment = navhost.getChildFragmentManager().getFragments().get(0);
                    if (currentFragment instanceof NewHomeFragment){
                        hideNavigationBottom();
                        Navigation.findNavController(HomeActivity.this, R.id.nav_host_fragment).navigate(R.id.from_home_to_editProfile);
                    }else if (currentFragment instanceof MyRequestFragment){
                        hideNavigationBottom();
                        Navigation.findNavController(HomeActivity.this, R.id.nav_host_fragment).navigate(R.id.from_my_requests_to_editProfile);
                    }else if (currentFragment instanceof SuppliersFragment){
                        hideNavigationBottom();
                        Navigation.findNavController(HomeActivity.this, R.id.nav_host_fragment).navigate(R.id.from_supplier_to_editProfile);
                    }else if (currentFragment instanceof PartsListBuyer){
                        hideNavigationBottom();
                        Navigation.findNavController(HomeActivity.this, R.id.nav_host_fragment).navigate(R.id.from_part_list_to_editProfile);
                    }else if (currentFragment instanceof ConversationListFragment){
                        hideNavigationBottom();
                        Navigation.findNavController(HomeActivity.this, R.id.nav_host_fragment).navigate(R.id.from_chat_to_editProfile);
                    } 
                    hideNavDrawer();
                }


            }
        });


        // About and developer pages are separate activities, so the drawer state stays as it is.
        about_us.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HomeActivity.this, AboutEziParts.class);
                startActivity(intent);
            }
        });


        aboutDeveloper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HomeActivity.this, AboutDevelopers.class);
                startActivity(intent);
            }
        });




        // Same per-tab pattern as profile: each tab has its own wishlist action, and the drawer
        // closes afterwards.
        wishlist_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                currentFragment = navhost.getChildFragmentManager().getFragments().get(0);
                if (currentFragment instanceof NewHomeFragment){
                    hideNavigationBottom();
                    Navigation.findNavController(HomeActivity.this, R.id.nav_host_fragment).navigate(R.id.from_home_to_wishlist);
                }else if (currentFragment instanceof MyRequestFragment){
                    hideNavigationBottom();
                    Navigation.findNavController(HomeActivity.this, R.id.nav_host_fragment).navigate(R.id.from_my_requests_to_wishlist);
                }else if (currentFragment instanceof SuppliersFragment){
                    hideNavigationBottom();
                    Navigation.findNavController(HomeActivity.this, R.id.nav_host_fragment).navigate(R.id.from_suppliers_to_wishlist);
                }else if (currentFragment instanceof PartsListBuyer){
                    hideNavigationBottom();
                    Navigation.findNavController(HomeActivity.this, R.id.nav_host_fragment).navigate(R.id.from_part_list_to_wish_list);
                }else if (currentFragment instanceof ConversationListFragment){
                    hideNavigationBottom();
                    Navigation.findNavController(HomeActivity.this, R.id.nav_host_fragment).navigate(R.id.from_chat_to_wish_list);
                }
                hideNavDrawer();

            }
        });


        // Navigates to the home screen from whichever tab is visible and re-highlights the search
        // tab. The parts-list branch navigates without changing the highlighted tab.
        find.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                currentFragment = navhost.getChildFragmentManager().getFragments().get(0);
                if (currentFragment instanceof ConversationListFragment){
                    Navigation.findNavController(HomeActivity.this, R.id.nav_host_fragment).navigate(R.id.from_chat_to_home);
                    hideNavDrawer();
                    bottomNavigationView.getMenu().findItem(R.id.search_icon).setChecked(true);
                }else if (currentFragment instanceof MyRequestFragment){
                    Navigation.findNavController(HomeActivity.this, R.id.nav_host_fragment).navigate(R.id.from_requests_to_home);
                    hideNavDrawer();
                    bottomNavigationView.getMenu().findItem(R.id.search_icon).setChecked(true);
                }else if (currentFragment instanceof SuppliersFragment){
                    Navigation.findNavController(HomeActivity.this, R.id.nav_host_fragment).navigate(R.id.from_suppliers_to_home);
                    hideScrollUpBtn();
                    hideNavDrawer();
                    bottomNavigationView.getMenu().findItem(R.id.search_icon).setChecked(true);
                }else if (currentFragment instanceof TipsFragment){
                    Navigation.findNavController(HomeActivity.this, R.id.nav_host_fragment).navigate(R.id.from_tips_to_home);
                    hideNavDrawer();
                    bottomNavigationView.getMenu().findItem(R.id.search_icon).setChecked(true);
                }else if (currentFragment instanceof PartsListBuyer){
                    Navigation.findNavController(HomeActivity.this, R.id.nav_host_fragment).navigate(R.id.from_part_list_to_home);
                }

                hideNavDrawer();
            }
        });



        // Opens the notification center from the visible tab. On screens without a matching
        // action, only the drawer closes.
        notifcationIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                currentFragment = navhost.getChildFragmentManager().getFragments().get(0);

                if (currentFragment instanceof ConversationListFragment){
                    Navigation.findNavController(HomeActivity.this, R.id.nav_host_fragment).navigate(R.id.from_chat_to_notification_center);
                    hideNavigationBottom();
                    hideNavDrawer();
                }else if (currentFragment instanceof MyRequestFragment){
                    Navigation.findNavController(HomeActivity.this, R.id.nav_host_fragment).navigate(R.id.from_my_requests_to_notification_center);
                    hideNavigationBottom();
                    hideNavDrawer();
                }else if (currentFragment instanceof SuppliersFragment){
                    Navigation.findNavController(HomeActivity.this, R.id.nav_host_fragment).navigate(R.id.from_supplier_to_notification_center);
                    hideNavigationBottom();
                    hideNavDrawer();
                }else if (currentFragment instanceof PartsListBuyer){
                    Navigation.findNavController(HomeActivity.this, R.id.nav_host_fragment).navigate(R.id.from_part_list_to_notification_center);
                    hideNavigationBottom();
                    hideNavDrawer();
                }else if (currentFragment instanceof NewHomeFragment){
                    Navigation.findNavController(HomeActivity.this, R.id.nav_host_fragment).navigate(R.id.from_home_to_notification_center);
                    hideNavigationBottom();
                    hideNavDrawer();
                }else {
                    hideNavDrawer();
                }

            }
        });



        // Already on tips, only the drawer closes. From the suppliers list, the scroll-up button
        // is also hidden because it belongs to that list.
        tipsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentFragment = navhost.getChildFragmentManager().getFragments().get(0);
                if (currentFragment instanceof NewHomeFragment){
                    Navigation.findNavController(HomeActivity.this, R.id.nav_host_fragment).navigate(R.id.from_home_to_tips);
                    hideNavigationBottom();
                    hideNavDrawer();
                }else if (currentFragment instanceof SuppliersFragment){
                    Navigation.findNavController(HomeActivity.this, R.id.nav_host_fragment).navigate(R.id.from_suppliers_to_tips);
                    hideScrollUpBtn();
                    hideNavigationBottom();
                    hideNavDrawer();
                }else if (currentFragment instanceof MyRequestFragment){
                    Navigation.findNavController(HomeActivity.this, R.id.nav_host_fragment).navigate(R.id.from_requests_to_tips);
                    hideNavigationBottom();
                    hideNavDrawer();
                }else if (currentFragment instanceof TipsFragment){
                    hideNavDrawer();
                }else if (currentFragment instanceof ConversationListFragment){
                    Navigation.findNavController(HomeActivity.this, R.id.nav_host_fragment).navigate(R.id.from_chat_to_tips);
                    hideNavigationBottom();
                    hideNavDrawer();
                }else if (currentFragment instanceof PartsListBuyer){
                    Navigation.findNavController(HomeActivity.this, R.id.nav_host_fragment).navigate(R.id.from_parts_list_to_tips);
                    hideNavigationBottom();
                    hideNavDrawer();
                }

            }
        });

        // Toggles between English and Arabic. Each branch stores the label through PrefUtils,
        // updates the resource configuration, saves the language code, and reports it to the
        // server through changeLang. The activity then relaunches itself so every layout is
        // inflated again in the new locale and text direction.
        language.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentFragment = navhost.getChildFragmentManager().getFragments().get(0);
                    LanguageType languageType = new LanguageType();
                    Configuration config = new Configuration();
                    // matches takes a regular expression that must cover the whole string, so only
                    // exactly "en" counts as English; every other value switches to English.
                    if (Language.getLanguage(getBaseContext()).matches("en")) {
                        languageType.languageType = "العربيه";
                        PrefUtils.setLanguage(languageType, getBaseContext());

                        config.locale = new Locale("ar");
                        getResources().updateConfiguration(config, getResources().getDisplayMetrics());
                        // init runs before the save so the view model reads fresh preferences.
                        viewModel.init();
                        viewModel.saveLangToShared("ar");
                        selectedLanguage = "العربيه";
                        Resources resources = getBaseContext().getResources();
                        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                        android.content.res.Configuration configuration = resources.getConfiguration();
                        configuration.locale = new Locale("ar");
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                            getApplicationContext().createConfigurationContext(configuration);
                            createConfigurationContext(configuration);
                        }
                        resources.updateConfiguration(configuration, displayMetrics);
                        changeLang("ar");
                    } else {
                        languageType.languageType = "english";
                        PrefUtils.setLanguage(languageType, getBaseContext());

                        config.locale = Locale.ENGLISH;
                        getResources().updateConfiguration(config, getResources().getDisplayMetrics());
                        viewModel.init();
                        viewModel.saveLangToShared("en");
                        selectedLanguage = "english";
                        Resources resources = getBaseContext().getResources();
                        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                        android.content.res.Configuration configuration = resources.getConfiguration();
                        configuration.locale = Locale.ENGLISH;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                            getApplicationContext().createConfigurationContext(configuration);
                            createConfigurationContext(configuration);
                        }
                        resources.updateConfiguration(configuration, displayMetrics);
                        changeLang("en");
                    }
                    hideNavDrawer();
                    // Relaunching and then finishing replaces this instance, so views bound under
                    // the old locale are dropped.
                    Intent i = new Intent(getBaseContext(), HomeActivity.class);
                    startActivity(i);
                    finish();


            }
        });





        // The WhatsApp icon is shown before navigating. onAnimationEnd hides it again if a
        // listened animation ends while the contact screen is visible.
        contact_us.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                whatsappIcon.setVisibility(View.VISIBLE);
                currentFragment = navhost.getChildFragmentManager().getFragments().get(0);
                if (currentFragment instanceof NewHomeFragment){
                    Navigation.findNavController(HomeActivity.this, R.id.nav_host_fragment).navigate(R.id.from_home_to_contactUs);
                    hideNavigationBottom();
                    hideNavDrawer();
                }else if (currentFragment instanceof MyRequestFragment){
                    Navigation.findNavController(HomeActivity.this, R.id.nav_host_fragment).navigate(R.id.from_requests_to_contactUs);
                    hideNavigationBottom();
                    hideNavDrawer();
                }else if (currentFragment instanceof SuppliersFragment){
                    Navigation.findNavController(HomeActivity.this, R.id.nav_host_fragment).navigate(R.id.from_suppliers_to_contactUs);
                    hideNavigationBottom();
                    hideNavDrawer();
                }else if (currentFragment instanceof ConversationListFragment){
                    Navigation.findNavController(HomeActivity.this, R.id.nav_host_fragment).navigate(R.id.from_chat_to_contactUs);
                    hideNavigationBottom();
                    hideNavDrawer();
                }else if (currentFragment instanceof PartsListBuyer){
                    Navigation.findNavController(HomeActivity.this, R.id.nav_host_fragment).navigate(R.id.from_parts_list_to_contact_us);
                    hideNavigationBottom();
                    hideNavDrawer();
                }

            }
        });




        // Switching to supplier mode saves the type and then finishes. Registration opens on top
        // instead, so back from it returns here.
        become_supplier.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentFragment = navhost.getChildFragmentManager().getFragments().get(0);
                if (viewModel.getDataFromSharedPref("account_type").equals("1")) {
                    viewModel.setType("1");
                    startActivity(new Intent(HomeActivity.this, HomeActivitySupplier.class));
                    finish();

                } else {
                    hideNavigationBottom();
                    startActivity(new Intent(HomeActivity.this, RegisterActivity.class));
                }

            }
        });


        // Opens the logout confirmation over the dim layer. The three button listeners are
        // assigned again on each tap, each new one replacing the last.
        log_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logoutPopUp.setVisibility(View.VISIBLE);
                hideNavDrawer();
                hideLayout.setVisibility(View.VISIBLE);

                yesLogoutBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showProgressDialoge();
                        // Starts the five-second fallback before calling the API. The handler and
                        // runnable then exist by the time the success branch removes the pending
                        // callback.
                        logoutWithOutApi();

                        viewModel.logout().observe(HomeActivity.this, new Observer<LogoutResponse>() {
                            @Override
                            public void onChanged(LogoutResponse logoutResponse) {
                                hideProgressDialoge();
                                if (logoutResponse != null) {
                                    if (logoutResponse.getStatus().getCode() == 200) {
                                        // A successful response cancels the fallback, so only one
                                        // of the two logout paths reaches its screen.
                                        handler.removeCallbacks(runnable);
                                        viewModel.removeToken();
                                        viewModel.RemoveFireBaseToken();
                                        Intent intent = new Intent(HomeActivity.this, SliderActivity.class);
                                        // NEW_TASK with CLEAR_TASK empties the task, so back
                                        // cannot return to the logged-in home.
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        startActivity(intent);
                                        logoutPopUp.setVisibility(View.GONE);
                                        hideLayout.setVisibility(View.GONE);
                                    }
                                }

                            }
                        });

                    }
                });

                noLogoutBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        logoutPopUp.setVisibility(View.GONE);
                        hideLayout.setVisibility(View.GONE);
                    }
                });

                closeBtnLogout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        logoutPopUp.setVisibility(View.GONE);
                        hideLayout.setVisibility(View.GONE);
                    }
                });



            }
        });




        terms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HomeActivity.this, TermsAndService.class);
                startActivity(intent);
                hideNavDrawer();
            }
        });

        privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HomeActivity.this, PrivacyPolicy.class);
                startActivity(intent);
                hideNavDrawer();
            }
        });


        // Unlike hideDialoge itself, the close button restores the bottom bar.
        closeDialoge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideDialoge();
                showNavigationBottom();
            }
        });


        // isEdit is true unless the screen is search step two or offer details. For example, from
        // the edit profile screen the image goes to the profile, while from offer details it goes
        // to the comment preview.
        cameraLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Object fragment = navhost.getChildFragmentManager().getFragments().get(0);

                isEdit = !(fragment instanceof SearchSecondStep) && !(fragment instanceof OfferDetailsFragment);


                // Three API bands: 30 and up uses EasyImage, 23 to 29 uses takePhotoByCamera with
                // a MediaStore output URI, and below 23 uses a plain capture intent. The upper
                // bound in the middle test never matters, because API 30 is caught by the first
                // branch.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                    if (checkStorageRequestPermissions() && checkCameraRequestPermissions()){
                        easyImage.openCameraForImage(HomeActivity.this);
                    }
                }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT <= Build.VERSION_CODES.R){

                    if (checkStorageRequestPermissions() && checkCameraRequestPermissions()){
                        takePhotoByCamera();
                    }else {
                        checkStorageRequestPermissions();
                    }

                }else {
                    Intent takePhotoFromCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(takePhotoFromCameraIntent, REQUEST_ACTION_CAMERA);
                }

                // On search step two, the send bar is hidden during capture and comes back through
                // hidePhotoDialoge.
                if (fragment instanceof SearchSecondStep)
                    continueLayout.setVisibility(View.GONE);
            }
        });

        // The gallery always goes through EasyImage, so its result reaches onMediaFilesPicked
        // whatever the API level.
        galleryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Object fragment = navhost.getChildFragmentManager().getFragments().get(0);

                isEdit = !(fragment instanceof SearchSecondStep) && !(fragment instanceof OfferDetailsFragment);
                isCamera = false;

                easyImage.openGallery(HomeActivity.this);

            }
        });

        // Closing without a pick restores the send bar on search step two and on the edit request
        // screen.
        closePhotoDialoge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentFragment = navhost.getChildFragmentManager().getFragments().get(0);
                hidePhotoDialoge();
                if (currentFragment instanceof SearchSecondStep) {
                    continueLayout.setVisibility(View.VISIBLE);

                }else if (currentFragment instanceof EditRequestFragment){
                    continueLayout.setVisibility(View.VISIBLE);
                }

            }
        });


        // One button whose action depends on the visible screen: save the edited part, apply a
        // filter, send the request to the chosen or all suppliers, find suppliers, cancel or
        // update a request, or edit a request. On offer details, a tap does nothing.
        sendRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The supplier details overlay is looked up by tag in the activity's own fragment
                // manager, not the nav host's. When it is visible over step three, the tap opens
                // its dialog instead of sending to all suppliers.
                SupplierDetailsFragment fragment = (SupplierDetailsFragment) getSupportFragmentManager().findFragmentByTag("SupplierDetailsFragment");

                currentFragment = navhost.getChildFragmentManager().getFragments().get(0);
                if (currentFragment instanceof EditPartFragment) {
                    ((EditPartFragment) currentFragment).setDataToModel();
                } else if (currentFragment instanceof FilterFragment){
                    ((FilterFragment) currentFragment).applyFilter();

                } else if (currentFragment instanceof SearchThirdStep) {
                    if (fragment != null  && fragment.isVisible()){
                        fragment.openDialog();
                        hideSendButton();
                    }else {
                        ((SearchThirdStep) currentFragment).sendRequestToAll();

                    }
                } else if (currentFragment instanceof SearchSecondStep) {
                    ((SearchSecondStep) currentFragment).findSupplierList();
                } else if (currentFragment instanceof RequestDetailsFragment) {
                    // When isButtonUpdate is false, the bar hides and the request id is kept for
                    // the cancel button; when true, only the update confirmation appears.
                    if (!isButtonUpdate) {
                        hideSendButton();
                        cancelRequestId = ((RequestDetailsFragment) currentFragment).getRequestId();
                    } else {
                        showDialoge();
                    }
                } else if (currentFragment instanceof OfferDetailsFragment) {
                    // nothing to do on offer details
                } else if (currentFragment instanceof SupplierDetailsFragment) {
                    ((SupplierDetailsFragment) currentFragment).openDialog();
                     hideSendButton();
                }else if (currentFragment instanceof EditRequestFragment){
                    ((EditRequestFragment) currentFragment).getDataFromList();
               }else if (currentFragment instanceof SuppliersFilter){
                    ((SuppliersFilter) currentFragment).applyFilter();
                }else if (currentFragment instanceof AvailableSupplierFilter){
                    ((AvailableSupplierFilter) currentFragment).applyFilter();
                }

            }
        });


        // Each tab picks the navigation action that starts from the visible destination. A visible
        // screen with no matching branch makes no navigation call.
        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Pops every entry on the activity-level back stack, such as tagged overlays like
                // the supplier details or supplier parts list, before the nav host switches tabs.
                int count = getSupportFragmentManager().getFragments().size();
                if (count > 0) {
                    getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }
                switch (item.getItemId()) {
                    case R.id.supplier_icon:
                        currentFragment = navhost.getChildFragmentManager().getFragments().get(0);
                        if (currentFragment instanceof MyRequestFragment) {
                            Navigation.findNavController(HomeActivity.this, R.id.nav_host_fragment).navigate(R.id.from_requests_to_suppliers);
                        }else if (currentFragment instanceof NewHomeFragment){
                            Navigation.findNavController(HomeActivity.this, R.id.nav_host_fragment).navigate(R.id.from_home_to_mySuppliers);
                        }else if (currentFragment instanceof PartsListBuyer){
                            Navigation.findNavController(HomeActivity.this, R.id.nav_host_fragment).navigate(R.id.from_part_list_to_supplier);
                        }else if (currentFragment instanceof ConversationListFragment){
                            Navigation.findNavController(HomeActivity.this, R.id.nav_host_fragment).navigate(R.id.from_chat_to_supplier);
                        }else if (currentFragment instanceof PartsListDetails){
                            Navigation.findNavController(HomeActivity.this, R.id.nav_host_fragment).navigate(R.id.from_parts_list_details_to_supplier);
                        }

                        // fromWishlist records the last tab for getCloseWishlist: 2 for suppliers,
                        // 0 for search and 1 for requests. The parts and chat tabs leave it
                        // unchanged.
                        fromWishlist = 2;
                        break;

                    case R.id.parts_list_icon:

                        currentFragment = navhost.getChildFragmentManager().getFragments().get(0);
                        if (currentFragment instanceof NewHomeFragment){
                             Navigation.findNavController(HomeActivity.this, R.id.nav_host_fragment).navigate(R.id.from_home_to_parts_market);
                        }else if (currentFragment instanceof MyRequestFragment){
                            Navigation.findNavController(HomeActivity.this, R.id.nav_host_fragment).navigate(R.id.from_requests_to_parts_market);
                        }else if (currentFragment instanceof SuppliersFragment){
                            Navigation.findNavController(HomeActivity.this, R.id.nav_host_fragment).navigate(R.id.from_supplier_to_parts_market);
                            ((SuppliersFragment) currentFragment).hideLayoutManger();
                            hideScrollUpBtn();
                        }else if (currentFragment instanceof ConversationListFragment){
                            Navigation.findNavController(HomeActivity.this, R.id.nav_host_fragment).navigate(R.id.from_chat_to_parts_market);
                        }

                        break;

                    case R.id.chat_icon:
                        // Chat needs a login token. Registering this activity lets the
                        // conversation list call openNavDrawer and showNavBottom.
                        if (checkToken()) {
                            ConversationListFragment.setConversationInterFace(HomeActivity.this);
                            currentFragment = navhost.getChildFragmentManager().getFragments().get(0);

                            if (currentFragment instanceof NewHomeFragment) {
                                Navigation.findNavController(HomeActivity.this, R.id.nav_host_fragment).navigate(R.id.from_home_to_chat);
                            }else if (currentFragment instanceof MyRequestFragment){
                                Navigation.findNavController(HomeActivity.this, R.id.nav_host_fragment).navigate(R.id.from_request_to_chat);
                            }else if (currentFragment instanceof SuppliersFragment){
                                Navigation.findNavController(HomeActivity.this, R.id.nav_host_fragment).navigate(R.id.from_supplier_to_chat);
                                ((SuppliersFragment) currentFragment).hideLayoutManger();
                                hideScrollUpBtn();
                            }else if (currentFragment instanceof PartsListBuyer){
                                Navigation.findNavController(HomeActivity.this, R.id.nav_host_fragment).navigate(R.id.from_part_list_to_chat);
                            }else if (currentFragment instanceof PartsListDetails){
                                Navigation.findNavController(HomeActivity.this, R.id.nav_host_fragment).navigate(R.id.from_parts_list_details_to_chat);
                            }
                        }
                        break;
                    case R.id.search_icon:
                        currentFragment = navhost.getChildFragmentManager().getFragments().get(0);
                        if (currentFragment instanceof MyRequestFragment){
                            Navigation.findNavController(HomeActivity.this, R.id.nav_host_fragment).navigate(R.id.from_requests_to_home);
                        }else if (currentFragment instanceof SuppliersFragment){
                            Navigation.findNavController(HomeActivity.this, R.id.nav_host_fragment).navigate(R.id.from_suppliers_to_home);
                            ((SuppliersFragment) currentFragment).hideLayoutManger();
                            hideScrollUpBtn();
                        }else if (currentFragment instanceof RequestDetailsFragment){
                            Navigation.findNavController(HomeActivity.this, R.id.nav_host_fragment).navigate(R.id.from_details_to_search);
                        }else if (currentFragment instanceof PartsListBuyer){
                            Navigation.findNavController(HomeActivity.this, R.id.nav_host_fragment).navigate(R.id.from_part_list_to_home);
                        }else if (currentFragment instanceof ConversationListFragment){
                            Navigation.findNavController(HomeActivity.this, R.id.nav_host_fragment).navigate(R.id.from_chat_to_home);
                        }else if (currentFragment instanceof PartsListDetails){
                            Navigation.findNavController(HomeActivity.this, R.id.nav_host_fragment).navigate(R.id.from_parts_list_details_to_home);
                        }
                        fromWishlist = 0;
                        break;
                    case R.id.request_icon:
                        if (checkToken()) {
                            // Opening requests discards any half-filled search.
                            searchModel = new SearchModel();
                            currentFragment = navhost.getChildFragmentManager().getFragments().get(0);

                            if (currentFragment instanceof NewHomeFragment) {
                                Navigation.findNavController(HomeActivity.this, R.id.nav_host_fragment).navigate(R.id.from_home_to_my_requests);
                            } else if (currentFragment instanceof SearchSecondStep) {
                                Navigation.findNavController(HomeActivity.this, R.id.nav_host_fragment).navigate(R.id.from_second_to_my_requests);
                            } else if (currentFragment instanceof SearchThirdStep) {
                                Navigation.findNavController(HomeActivity.this, R.id.nav_host_fragment).navigate(R.id.from_third_to_my_requests);
                            } else if (currentFragment instanceof SuppliersFragment) {
                                Navigation.findNavController(HomeActivity.this, R.id.nav_host_fragment).navigate(R.id.from_suppliers_to_my_requests);
                                ((SuppliersFragment) currentFragment).hideLayoutManger();
                                hideScrollUpBtn();
                            }else if (currentFragment instanceof PartsListBuyer) {
                                Navigation.findNavController(HomeActivity.this, R.id.nav_host_fragment).navigate(R.id.from_part_list_to_requests);
                            }else if (currentFragment instanceof ConversationListFragment) {
                                Navigation.findNavController(HomeActivity.this, R.id.nav_host_fragment).navigate(R.id.from_chat_to_requests);
                            }else if (currentFragment instanceof PartsListDetails){
                                Navigation.findNavController(HomeActivity.this, R.id.nav_host_fragment).navigate(R.id.from_parts_list_details_to_requests);
                            }
                            fromWishlist = 1;
                        }
                        break;
                }

                // Returning true selects the tapped item even when checkToken refused. The login
                // dialog's close button then re-highlights the tab that matches the visible
                // screen.
                return true;
            }

        });

        // Closing the cancel-reason panel and keeping the order both restore the cancel button.
        // The cast assumes request details is visible.
        closeSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideLayout.setVisibility(View.GONE);
                currentFragment = navhost.getChildFragmentManager().getFragments().get(0);
                ((RequestDetailsFragment) currentFragment).changeCloseBtnState();
                showSendButton(getString(R.string.cancel_request_text));

            }
        });

        keepBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideLayout.setVisibility(View.GONE);
                currentFragment = navhost.getChildFragmentManager().getFragments().get(0);
                ((RequestDetailsFragment) currentFragment).changeCloseBtnState();
                showSendButton(getString(R.string.cancel_request_text));

            }
        });


        // Shows the loading panel without blocking touches, unlike showProgressDialoge. Any result
        // from cancelRequest, success or not, returns to the requests list.
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideScrollUpBtn();
                hideLayout.setVisibility(View.GONE);
                loadingPanel.setVisibility(View.VISIBLE);
                Glide.with(HomeActivity.this).load(R.drawable.loading_image).into(loadingImage);
                currentFragment = navhost.getChildFragmentManager().getFragments().get(0);
                if (currentFragment instanceof RequestDetailsFragment) {
                    ((RequestDetailsFragment) currentFragment).cancelRequest(String.valueOf(cancelRequestId), reason).observe(HomeActivity.this, new Observer<CancelResult>() {
                        @Override
                        public void onChanged(CancelResult cancelResult) {
                            loadingPanel.setVisibility(View.GONE);
                            Navigation.findNavController(HomeActivity.this, R.id.nav_host_fragment).navigate(R.id.from_details_to_requests);
                        }
                    });
                }

            }
        });


        // RatingBar counts are read as whole stars. The review goes to the offer stored in
        // offerId, and only the dim layer is hidden afterwards.
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int valueOfFirstOne = quality.getCount();
                int valueOfSecondOne = accuercy.getCount();
                int valueOfThirdOne = fast.getCount();
                String desc = writeCommentEt.getText().toString();
                currentFragment = navhost.getChildFragmentManager().getFragments().get(0);
                ((RequestDetailsFragment) currentFragment).writeReview(offerId, valueOfFirstOne, valueOfSecondOne, valueOfThirdOne, desc);
                hideReviews();

            }
        });


        closeReviews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideReviews();
            }
        });

        closeComments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideComments();
            }
        });

        // The photo dialog opens over the comments. Offer details sets isEdit false, so the picked
        // image lands in the comment preview.
        commentCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPhotoDialoge();
            }
        });


        // Removing the attachment clears the preview and brings back the camera icon.
        removeCommentImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commentImageLayout.setVisibility(View.GONE);
                commentCamera.setVisibility(View.VISIBLE);
                photoComment = null;
            }
        });


        // Sends when there is text, a photo, or both, using the offer id saved by setMessgesData
        // and the current isMarket. The cast assumes offer details is visible. The photo is
        // cleared after every tap, even when nothing was sent.
        commentSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String comment = commentClarifyEt.getText().toString();

                if (!TextUtils.isEmpty(comment) || photoComment != null) {
                    if (comment.isEmpty())
                        comment = "";

                    currentFragment = navhost.getChildFragmentManager().getFragments().get(0);
                    ((OfferDetailsFragment) currentFragment).writeClarifiacationComment(partOfferId, comment, photoComment,getIsMarket());
                    commentClarifyEt.setText(null);
                    commentImageLayout.setVisibility(View.GONE);
                }
                photoComment = null;


            }
        });


    }

    /**
     * Returns true only when camera permission is already held. Otherwise it requests the
     * permission with the camera code and returns false, and the answer arrives in
     * onRequestPermissionsResult.
     */
    private boolean checkCameraRequestPermissions() {
        int camera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        List<String> listPermissionsNeeded = new ArrayList<>();
        if (camera != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA);
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), REQUEST_ACTION_CAMERA);
            return false;
        }
        return true;
    }


    /**
     * Same pattern for write-storage permission, using request code 1. A grant chains on to the
     * camera permission.
     */
    private boolean checkStorageRequestPermissions() {
        int cameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        List<String> listPermissionsNeeded = new ArrayList<>();
        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), REQUEST_GALLARY_ID_PERMISSIONS);
            return false;
        }
        return true;
    }

    /**
     * Each request asks for a single permission, so only the first grant result is checked.
     * Granting storage leads to a camera request, and granting the camera then starts
     * takePhotoByCamera.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if ((grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) && requestCode == REQUEST_ACTION_CAMERA) {
            takePhotoByCamera();
        }

        if ((grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) && requestCode == REQUEST_GALLARY_ID_PERMISSIONS) {
            isCamera = true;
            checkCameraRequestPermissions();
        }

    }




    public void showNavigationBottom() {
        bottomNavigationView.setVisibility(View.VISIBLE);
    }

    public void hideNavigationBottom() {
        bottomNavigationView.setVisibility(View.GONE);
    }

    /**
     * Hides only the dim layer.
     */
    public void hideReviews() {
        hideLayout.setVisibility(View.GONE);
    }

    /**
     * Shows the review form empty, or with whatever values it held last.
     */
    public void showReviews() {
        hideLayout.setVisibility(View.VISIBLE);
        writeReviewLayout.setVisibility(View.VISIBLE);
        writeReviewLayout.startAnimation(slide_up);

    }

    /**
     * Pre-fills the form to edit an existing review. The three ratings arrive as text and must
     * parse as integers, so "4" gives four stars and a non-numeric value throws.
     */
    public void showEditedReview(String rateQ, String rateA, String rateF, String comment) {
        hideLayout.setVisibility(View.VISIBLE);
        writeReviewLayout.setVisibility(View.VISIBLE);
        writeReviewLayout.startAnimation(slide_up);
        quality.setCount(Integer.parseInt(rateQ));
        accuercy.setCount(Integer.parseInt(rateA));
        fast.setCount(Integer.parseInt(rateF));
        writeCommentEt.setText(comment);
    }

    /**
     * Broadcasts refreshClarifications on every close so listeners can reload the thread. While
     * the photo dialog is open, the flag and the dim layer stay on, so the panel can reopen
     * afterwards.
     */
    public void hideComments() {
        commentLayout.setVisibility(View.GONE);
        commentLayout.startAnimation(slide_down);
        Intent intent = new Intent("refreshClarifications");
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
        if (!isPhotoDialogeOpened) {
            isCommentsOpend = false;
            hideLayout.setVisibility(View.GONE);
        } else
            isCommentsOpend = true;

    }

    /**
     * The dim layer is shown first so the panel slides up over it.
     */
    public void showComments() {
        hideLayout.setVisibility(View.VISIBLE);
        commentLayout.setVisibility(View.VISIBLE);
        commentLayout.startAnimation(slide_up);
        isCommentsOpend = true;
    }

    /**
     * Stores the offer id that the send button posts to, then opens the panel. A null list leaves
     * the previous adapter in place; otherwise the thread scrolls to its last message.
     */
    public void setMessgesData(List<MessageModel> data, int offerId) {
        partOfferId = offerId;
        showComments();
        if (data != null) {
            CommentAdapter adapter = new CommentAdapter(this, data);
            commentsList.setLayoutManager(new LinearLayoutManager(this));
            commentsList.setAdapter(adapter);
            commentsList.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    /**
     * Called after a send: a new adapter replaces the thread, the view scrolls to the newest
     * message, and the attachment preview is reset.
     */
    public void updateMessages(List<MessageModel> data) {
        if (data != null) {
            CommentAdapter adapter = new CommentAdapter(this, data);
            commentsList.setAdapter(adapter);
            commentsList.scrollToPosition(adapter.getItemCount() - 1);
            commentImageLayout.setVisibility(View.GONE);
            commentCamera.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Disables the button and raises isSendButtonGray, so listened animations ending later cannot
     * enable it again.
     */
    public void setSendButtonGray(String title) {
        continueLayout.setVisibility(View.VISIBLE);
        sendRequest.setVisibility(View.VISIBLE);
        sendRequest.setText(title);
        sendRequest.setBackgroundResource(R.drawable.ic_button_gray_shape);
        sendRequest.setTextColor(getResources().getColor(R.color.gray_text_color));
        sendRequest.setEnabled(false);
        isSendButtonGray = true;

    }

    /**
     * Enables the button and clears the gray flag before restyling.
     */
    public void setSendButtonOrange(String title) {
        continueLayout.setVisibility(View.VISIBLE);
        sendRequest.setVisibility(View.VISIBLE);
        sendRequest.setEnabled(true);
        isSendButtonGray = false;
        sendRequest.setText(title);
        sendRequest.setBackgroundResource(R.drawable.ic_button_orange_shape);
        sendRequest.setTextColor(getResources().getColor(R.color.white));


    }

    /**
     * Keeps the current styling and only shows, enables and retitles the button.
     */
    public void showSendButton(String title) {
        sendRequest.setEnabled(true);
        isSendButtonGray = false;
        continueLayout.setVisibility(View.VISIBLE);
        sendRequest.setVisibility(View.VISIBLE);
        sendRequest.setText(title);
    }

    /**
     * isSendButtonGray is left as it is, so a gray button hidden here stays disabled when shown
     * again by layout changes alone.
     */
    public void hideSendButton() {
        continueLayout.setVisibility(View.GONE);
        continueLayout.startAnimation(slide_down);
        sendRequest.setVisibility(View.GONE);

    }


    public AddRequestResult getAddRequestResult() {
        return addRequestResult;
    }

    public void setAddRequestResult(AddRequestResult addRequestResult) {
        this.addRequestResult = addRequestResult;
    }

    public PartModel getPartModel() {
        return partModel;
    }

    public void setPartModel(PartModel partModel) {
        this.partModel = partModel;
    }

    public List<PartDetailsModel> getPartModels() {
        return partModels;
    }

    public void setPartModels(List<PartDetailsModel> partModels) {
        this.partModels = partModels;
    }

    public List<Areas> getAreas() {
        return areas;
    }

    public void setAreas(List<Areas> areas) {
        this.areas = areas;
    }

    /**
     * Back runs in priority order. The loading panel and the drawer are closed without stopping
     * the chain. Then the first match wins: the photo dialog, the activity back stack, parts
     * details, the selection, sort and comment panels, and finally a destination-specific
     * navigation.
     */
    @Override
    public void onBackPressed() {
        currentFragment = navhost.getChildFragmentManager().getFragments().get(0);
        controller = NavHostFragment.findNavController(navhost);

        // Hiding the loading panel also clears the touch block, and back handling continues.
        if (loadingPanel.getVisibility() == View.VISIBLE) {
            hideProgressDialoge();
        }

        if (drawerLayout.getVisibility() == View.VISIBLE) {
            hideNavDrawer();
        }

        if (isPhotoDialogeOpened) {
            hidePhotoDialoge();
        } else if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        }

        else

        if (currentFragment instanceof PartsListDetails){
            ((PartsListDetails) currentFragment).closeFragment();
        }

        else if (isSelectionDialogeOpened) {
            hideDialoge();
        } else if (isSortDialogeOpened) {
            hideSortDialoge();
        } else if (isCommentsOpend) {
            hideComments();
        } else if (currentFragment instanceof SearchFirstStep) {
            Navigation.findNavController(this, R.id.nav_host_fragment).navigate(R.id.from_first_to_home);

        }else if (currentFragment instanceof NewHomeFragment){
            finish();
        } else if (currentFragment instanceof SearchSecondStep) {
            ((SearchSecondStep) currentFragment).backToFirstStep();
        }else if (currentFragment instanceof EditProfileFragment){
            ((EditProfileFragment) currentFragment).closeFragment();
            showNavigationBottom();
        }else if (currentFragment instanceof SearchThirdStep) {
             // Leaving step three resets the filter so step three starts unfiltered next time.
             getViewModel().setFilterModel(new FilterModel());
            controller.navigate(R.id.from_third_to_second);
            hideSendButton();
            hideNavigationBottom();
        } else if (currentFragment instanceof EditPartFragment) {
            // A flag of 0 means the part was opened from request details, so back returns there
            // with its request id. Any other flag returns to search step two.
            int flag = ((EditPartFragment) currentFragment).getFlag();
            int requestId = ((EditPartFragment) currentFragment).getRequestId();
            if (flag == 0) {
                EditPartFragmentDirections.FromEditToDetails action = EditPartFragmentDirections.fromEditToDetails();
                action.setOpenedFlag(0);
                action.setFlag(0);
                action.setRequestId(requestId);
                controller.navigate(action);
            } else {
                controller.navigate(R.id.from_edit_to_second);
            }
        } else if (currentFragment instanceof RequestDetailsFragment) {
            controller.navigate(R.id.from_details_to_requests);
            hideSendButton();
            showNavigationBottom();
            hideReviews();
        } else if (currentFragment instanceof OfferDetailsFragment) {
           ((OfferDetailsFragment) currentFragment).closeOfferDetails();
            hideSendButton();
            hideAcceptedLayout();
        }else if (currentFragment instanceof EditRequestFragment){
            ((EditRequestFragment) currentFragment).backToRequests();
        }else if (currentFragment instanceof SupplierDetailsFragment){
            // A flag_search of 1 means the supplier page was opened from search step three, so
            // back returns there. Otherwise back returns to the suppliers list with the page's
            // slug.
            if (flag_search == 1){
                Navigation.findNavController(this, R.id.nav_host_fragment).navigate(R.id.from_supplier_details_to_third_step);
            }else {
                String slug = ((SupplierDetailsFragment) currentFragment).getSlug();
                SupplierDetailsFragmentDirections.FromSupplierDetailsToSuppliers action = SupplierDetailsFragmentDirections.fromSupplierDetailsToSuppliers();
                action.setSlug(slug);
                Navigation.findNavController(this, R.id.nav_host_fragment).navigate(action);
                showNavigationBottom();
                hideSendButton();
            }
        }else if (currentFragment instanceof TipsDetailsFragment){
            String tipId = ((TipsDetailsFragment) currentFragment).getTipID();
            TipsDetailsFragmentDirections.FromTipsDetailsToTips action = TipsDetailsFragmentDirections.fromTipsDetailsToTips(tipId);
            action.setTipId(tipId);
            controller.navigate(action);
            showNavigationBottom();
            hideSendButton();
        } else if (currentFragment instanceof MyRequestFragment){
            Navigation.findNavController(this, R.id.nav_host_fragment).navigate(R.id.from_requests_to_home);
        }else if (currentFragment instanceof SuppliersFragment){
            Navigation.findNavController(this, R.id.nav_host_fragment).navigate(R.id.from_suppliers_to_home);
            showNavigationBottom();
        }else if (currentFragment instanceof ConversationListFragment){
            Navigation.findNavController(this, R.id.nav_host_fragment).navigate(R.id.from_chat_to_home);
        }else if (currentFragment instanceof WishListFragment){
            Navigation.findNavController(this, R.id.nav_host_fragment).navigateUp();
            showNavigationBottom();
        }else if (currentFragment instanceof SuppliersFilter){
            SuppliersFilterDirections.FromFilterToSupplierList action = SuppliersFilterDirections.fromFilterToSupplierList();
            controller.navigate(action);
            showNavigationBottom();
            hideSendButton();
        }else if (currentFragment instanceof WriteReviewFragment){
            // A review flag of 0 returns to supplier details and, when reached from search,
            // restores the send-to-supplier button. Any other flag returns to offer details.
            if (((WriteReviewFragment) currentFragment).getFlag() == 0){
                if (flag_search == 1){
                    showSendButton(getResources().getString(R.string.send_to_supplier));
                }
                Navigation.findNavController(this, R.id.nav_host_fragment).navigate(R.id.from_write_review_to_supplier_details);
            }else {
                Navigation.findNavController(this, R.id.nav_host_fragment).navigate(R.id.from_write_review_to_offer_details);
            }
        }else if (currentFragment instanceof AvailableSupplierFilter){
            Navigation.findNavController(this, R.id.nav_host_fragment).navigate(R.id.from_filter_to_third_step);
            hideSendButton();
        }else if (currentFragment instanceof SupplierRequestsFilterFragment){
            Navigation.findNavController(this, R.id.nav_host_fragment).navigate(R.id.from_filter_to_requests);
            showNavigationBottom();
        }else if (currentFragment instanceof NotificationCenter){
            Navigation.findNavController(this, R.id.nav_host_fragment).navigate(R.id.from_notification_center_to_home);
            showNavigationBottom();
        }else if (currentFragment instanceof SuppliersFilter){
            Navigation.findNavController(this, R.id.nav_host_fragment).navigate(R.id.from_filter_to_supplier_list);
            showNavigationBottom();
        }else if (currentFragment instanceof TipsFragment){
            Navigation.findNavController(this, R.id.nav_host_fragment).navigate(R.id.from_tips_to_home);
            showNavigationBottom();
        }else if (currentFragment instanceof ViewDonorCar){
            Navigation.findNavController(this, R.id.nav_host_fragment).navigateUp();
        }else if (currentFragment instanceof PartsListBuyer){
            ((PartsListBuyer) currentFragment).backFromSystem();
        } else{
            // Any screen without a branch goes up one level and resets the bars.
            Navigation.findNavController(this, R.id.nav_host_fragment).navigateUp();
            showNavigationBottom();
            hideSendButton();
        }

    }

    public List<Conditions> getConditions() {
        return conditions;
    }

    public void setConditions(List<Conditions> conditions) {
        this.conditions = conditions;
    }

    public int getRequestId() {
        return requestId;
    }

    public void setRequestId(int requestId) {
        this.requestId = requestId;
    }

    public List<com.dravedor.EziParts.model.home.availableSupplier.SupplierModel> getSupplierModels() {
        return supplierModels;
    }

    public void setSupplierModels(List<com.dravedor.EziParts.model.home.availableSupplier.SupplierModel> supplierModels) {
        this.supplierModels = supplierModels;
    }

    /**
     * Shown after a request is sent. Both buttons hide the send bar, highlight requests and reset
     * the search. Done goes to my requests and close goes to search step one, each using the
     * action that matches the last cached screen. setCancelable(false) makes back unable to
     * dismiss it.
     */
    public void showSendRequstDialoge() {
        Dialog alert = new Dialog(this);
        alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alert.setCancelable(false);
        alert.setContentView(R.layout.congratulation_msg_layout);
        alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Button done = alert.findViewById(R.id.done_button);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSendButton();
                bottomNavigationView.getMenu().findItem(R.id.request_icon).setChecked(true);
                searchModel = new SearchModel();
                if (currentFragment instanceof SupplierDetailsFragment){
                    Navigation.findNavController(HomeActivity.this, R.id.nav_host_fragment).navigate(R.id.from_supplier_details_to_my_requests);
                }else {
                    Navigation.findNavController(HomeActivity.this, R.id.nav_host_fragment).navigate(R.id.from_third_to_my_requests);
                }

                alert.dismiss();
            }
        });
        ImageView close = alert.findViewById(R.id.close_messege_btn);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSendButton();

                bottomNavigationView.getMenu().findItem(R.id.request_icon).setChecked(true);
                searchModel = new SearchModel();
                if (currentFragment instanceof SupplierDetailsFragment){
                    Navigation.findNavController(HomeActivity.this, R.id.nav_host_fragment).navigate(R.id.from_supplier_details_to_first_step);
                }else {
                    Navigation.findNavController(HomeActivity.this, R.id.nav_host_fragment).navigate(R.id.from_third_to_first);
                }

                alert.dismiss();
            }
        });
        alert.show();
    }




    /**
     * Blocks touches on the whole window with FLAG_NOT_TOUCHABLE, so each call needs a matching
     * hideProgressDialoge. The view null checks allow calls before onCreate has bound them.
     */
    public void showProgressDialoge() {
        if (loadingPanel!= null) {
            loadingPanel.setVisibility(View.VISIBLE);
        }

        getWindow().setStatusBarColor(getResources().getColor(R.color.loading_color));
        if (loadingImage != null)
            Glide.with(this).load(R.drawable.loading_image).into(loadingImage);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    /**
     * Clears the touch block and restores the status bar color set in onCreate. Unlike the show
     * method, it does not check loadingPanel for null.
     */
    public void hideProgressDialoge() {
        loadingPanel.setVisibility(View.GONE);
        getWindow().setStatusBarColor(Color.parseColor("#fff3f3f3"));
        bottomNavigationView.setElevation(0.2f);
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);


    }

    public int getOfferId() {
        return offerId;
    }

    public void setOfferId(int offerId) {
        this.offerId = offerId;
    }

    public int getRequestedId() {
        return requestedId;
    }

    public void setRequestedId(int requestedId) {
        this.requestedId = requestedId;
    }

    public OfferDetailsResults getOfferDetailsResults() {
        return offerDetailsResults;
    }

    public void setOfferDetailsResults(OfferDetailsResults offerDetailsResults) {
        this.offerDetailsResults = offerDetailsResults;
    }


    public SupplierModel getSupplierModel() {
        return supplierModel;
    }

    public void setSupplierModel(SupplierModel getSupplierModel) {
        this.supplierModel = getSupplierModel;
    }

    public void setTipsDetailsResults(TipsListResult tipsDetailsResults) {
        this.tipsListResults = tipsDetailsResults;
    }

    public boolean isButtonUpdate() {
        return isButtonUpdate;
    }

    public void setButtonUpdate(boolean buttonUpdate) {
        isButtonUpdate = buttonUpdate;
    }

    /**
     * Confirmation after a request update. setCancelable(false) leaves the button as the only way
     * to dismiss it.
     */
    public void showDialoge() {
        Dialog alert = new Dialog(this);
        alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alert.setCancelable(false);
        alert.setContentView(R.layout.messege_success_layout);
        Button ok = alert.findViewById(R.id.done_button);
        TextView title = alert.findViewById(R.id.messege_text);
        title.setText(R.string.messege_update_request_text);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.dismiss();
            }
        });
        alert.show();
    }

    public RequestDetailsModel getRequestDetailsModel() {
        return requestDetailsModel;
    }

    public void setRequestDetailsModel(RequestDetailsModel requestDetailsModel) {
        this.requestDetailsModel = requestDetailsModel;
    }

    /**
     * Panel shown over offer details and closed by back through hideAcceptedLayout.
     */
    public void showAcceptedLayout() {
        acceptedLayout.setVisibility(View.VISIBLE);
        acceptedLayout.startAnimation(slide_up);
    }

    public void hideAcceptedLayout() {
        acceptedLayout.setVisibility(View.GONE);
        acceptedLayout.startAnimation(slide_down);
    }

    /**
     * The drawer is the top sheet. 1 opens it and 0 closes it through openTopSheet.
     */
    public void showNavDrawer() {

        openTopSheet(drawerLayout,1);
    }

    public void hideNavDrawer() {

        openTopSheet(drawerLayout,0);
    }

    /**
     * Returns the last tab code written by the bottom navigation listener, or -1 before any tab
     * was chosen.
     */
    public int getCloseWishlist() {
        return fromWishlist;
    }

    /**
     * Stores the flag and echoes it back to the caller.
     */
    public boolean getPastDetailsOpened(boolean isOpened) {
        fromPastDetails = isOpened;
        return isOpened;
    }



    /**
     * Swaps the list for a spinner while list data loads. fillCitiesData hides it again.
     */
    public void show_loading_recycler() {
        recyclerView.setVisibility(View.GONE);
        loading_recycler.setVisibility(View.VISIBLE);
        Glide.with(HomeActivity.this).load(R.drawable.loading_image).into(loading);
    }

    public void hide_loading_recycler() {
        loading_recycler.setVisibility(View.GONE);
    }

    public String getCountryName() {
        return countrName;
    }

    public int getCountryId(){return countryId;}

    public int getCountryPosition(){return countryPosition;}

    public int getCityId() {
        return cityId;
    }

    /**
     * ViewModelProvider returns the same instance that onCreate stored for this activity, so
     * fragments share one HomeViewModel.
     */
    public HomeViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(HomeViewModel.class);
            viewModel.init();
        }
        return viewModel;
    }

    public void setViewModel(HomeViewModel viewModel) {
        this.viewModel = viewModel;
    }


    /**
     * Fills the drawer header. Only a status-200 response updates it, and it also sets profileId.
     */
    public void getProfile() {

        viewModel.getProfile().observe(this, new Observer<ProfileResponse>() {
            @Override
            public void onChanged(ProfileResponse profileResponse) {
                if (profileResponse != null && profileResponse.getStatus().getCode() == 200) {
                    edit_profile.setText(profileResponse.getResult().getProfile_name());
                    profileId = profileResponse.getResult().getProfile_id();
                    // Without an avatar URL, the default avatar drawable is shown.
                    if (profileResponse.getResult().getProfile_avatar() != null){
                        Glide.with(HomeActivity.this).load(profileResponse.getResult().getProfile_avatar()).placeholder(R.drawable.ic_profile_place_holder_image).into(profilePic);
                    }else {
                        Glide.with(HomeActivity.this).load(getResources().getDrawable(R.drawable.ic_defult_avatar)).into(profilePic);
                    }

                }
            }
        });

    }

    /**
     * Reports the chosen locale to the server. The response is only logged and changes nothing in
     * the UI.
     */
    public void changeLang(String language) {
        viewModel.changeLang(language).observe(this, new Observer<ChangeLocaleResponse>() {
            @Override
            public void onChanged(ChangeLocaleResponse changeLocaleResponse) {

                if (changeLocaleResponse != null) {
                    Log.d("success", "success");
                }
            }
        });
    }


    /**
     * Called by the conversation list through ConversationInterFace to open the drawer.
     */
    @Override
    public void openNavDrawer() {

        showNavDrawer();
    }

    @Override
    public void showNavBottom() {
        showNavigationBottom();
    }

    /**
     * Fades the whole send bar and drops the button's shadow elevation.
     */
    public void changeSendButtonAlpha(float alpha) {
        continueLayout.setAlpha(alpha);
        sendRequest.setElevation(0);
    }

    /**
     * Shows the count card when the count is above zero and hides it at zero. isNotificationEmpty
     * records which case applied, for getNotificationEmpty.
     */
    public void getNotificationNumber() {
        showProgressDialoge();
        viewModel.getNotificationNumber(Integer.parseInt(isSupplier)).observe(this, new Observer<NotificationNumberResponse>() {
            @Override
            public void onChanged(NotificationNumberResponse notificationResponse) {
                hideProgressDialoge();
                if (notificationResponse  != null && notificationResponse.getStatus().getCode() == 200){
                    if (notificationResponse.getNumberResult().getNotificationsCount() > 0){
                        isNotificationEmpty = false;
                        cardNumber.setVisibility(View.VISIBLE);
                        cardNumberText.setText(String.valueOf(notificationResponse.getNumberResult().getNotificationsCount()));
                    }else {
                        cardNumber.setVisibility(View.GONE);
                        isNotificationEmpty = true;
                    }
                }

            }
        });
    }


    /**
     * flag, slug, partOfferId and profileId are plain holders that fragments exchange through this
     * activity.
     */
    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public int getPartOfferId() {
        return partOfferId;
    }

    public void setPartOfferId(int partOfferId) {
        this.partOfferId = partOfferId;
    }

    public int getProfileId() {
        return profileId;
    }

    public void setProfileId(int profileId) {
        this.profileId = profileId;
    }


    public MutableLiveData<Boolean> getIsNetworkConnected() {
        return isNetworkConnected;
    }

    /**
     * Fallback logout: clears both tokens and sends the user to login with a cleared task, even
     * when the logout request never answers.
     */
    public void setRunnble() {
        runnable = new Runnable() {
            @Override
            public void run() {

                viewModel.removeToken();
                viewModel.RemoveFireBaseToken();
                Intent intent = new Intent(HomeActivity.this, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                logoutPopUp.setVisibility(View.GONE);
                hideLayout.setVisibility(View.GONE);
                hideProgressDialoge();
            }
        };
    }

    /**
     * The fallback fires 5000 ms, that is five seconds, after the logout tap unless a successful
     * response removes it first.
     */
    public void logoutWithOutApi() {
        setRunnble();
        handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(runnable, 5000);
    }

    /**
     * Highlights the requests tab without navigating.
     */
    public void selectCurrentIcon() {
        bottomNavigationView.getMenu().findItem(R.id.request_icon).setChecked(true);
    }

    /**
     * A visibility of 1 shows the dim layer and the drawer, colors the status bar and sets the
     * sheet to state 3. Any other value hides the drawer, restores the bottom bar and status bar,
     * and sets state 4.
     */
    public void openTopSheet(View v, int visibility) {
        if (visibility ==1){


            hideLayout.setVisibility(View.VISIBLE);
            drawerLayout.setVisibility(View.VISIBLE);
            TopSheetBehavior behavior = TopSheetBehavior.from(findViewById(R.id.nav_drawer));
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorAccent));
            behavior.setState(3);
            behavior.setSkipCollapsed(true);
            behavior.setTopSheetCallback(new TopSheetBehavior.TopSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View topSheet, int newState) {
                    Log.d("TAG", "newState: " + newState);
                    // This callback treats state 4 as closed and drops the dim layer, unless the
                    // logout popup still needs it.
                    if (newState == 4){
                        if (logoutPopUp.getVisibility() != View.VISIBLE){
                            hideLayout.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onSlide(@NonNull View topSheet, float slideOffset, @Nullable Boolean isOpening) {
                    Log.d("TAG", "slideOffset: " + slideOffset);
                    if (isOpening != null) {
                        Log.d("TAG", "isOpening: " + isOpening);
                    }
                }
            });
        }else {

            // The dim layer stays visible while the logout popup is open, because log_out closes
            // the drawer while showing that popup.
            if (logoutPopUp.getVisibility() != View.VISIBLE){
                hideLayout.setVisibility(View.GONE);
            }
            drawerLayout.setVisibility(View.GONE);


            bottomNavigationView.setVisibility(View.VISIBLE);
            TopSheetBehavior behavior = TopSheetBehavior.from(findViewById(R.id.nav_drawer));
            getWindow().setStatusBarColor(Color.parseColor("#fff3f3f3"));
            behavior.setState(4);

        }
    }

    /**
     * Re-reads login state, reloads home data and rebuilds the drawer for guest or member. It then
     * shows the bottom bar only on tab-level screens.
     */
    @Override
    public void onStart() {
        super.onStart();
        isGuest = supplierViewModel.getDataFromShared("isGuest");
        dataSaved = supplierViewModel.getDataFromShared("data_saved");
        loadHomeData();

        changeSideMenu();

        currentFragment = navhost.getChildFragmentManager().getFragments().get(0);
        // Bottom bar screens are the five tab roots and parts list details; every other screen
        // hides the bar.
        if (currentFragment instanceof MyRequestFragment || currentFragment instanceof SuppliersFragment || currentFragment instanceof ConversationListFragment
        || currentFragment instanceof PartsListBuyer || currentFragment instanceof NewHomeFragment || currentFragment instanceof PartsListDetails){
            showNavigationBottom();
        }else {
            hideNavigationBottom();
        }

    }

    public void showScrollUpBtn(){
        scrollUp.setVisibility(View.VISIBLE);
    }

    public void hideScrollUpBtn(){
        scrollUp.setVisibility(View.GONE);
    }






    /**
     * Re-inits the view model so it reads the latest stored token. An empty token means not logged
     * in and opens the login prompt.
     */
    public boolean checkToken(){
        viewModel.init();
        if (viewModel.getToken().equals("")) {
            showLoginDialoge();
            return false;
        } else {
            return true;
        }
    }


    public void showLoginDialoge(){

        Dialog alert = new Dialog(this);
        alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alert.setCancelable(false);
        alert.setContentView(R.layout.you_need_to_log_in_pop_up_home_screen);
        alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Button done = alert.findViewById(R.id.done_button);
        ImageView close = alert.findViewById(R.id.close_btn_reject);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HomeActivity.this, LoginActivity.class);
                // With no guest id in the search model, login opens and this activity finishes.
                // Otherwise the guest id is passed to login and home stays on the back stack.
                if (getSearchModel().getGuestID().equals("")){
                    startActivity(intent);
                    finish();
                }else {
                    intent.putExtra("GuestID",getSearchModel().getGuestID());
                    startActivity(intent);
                }
                alert.dismiss();
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.dismiss();
                currentFragment = navhost.getChildFragmentManager().getFragments().get(0);
                // Closing puts the highlight back on the tab of the visible screen. The tips
                // screen maps to the parts list tab.
                if(currentFragment instanceof MyRequestFragment){
                    bottomNavigationView.getMenu().findItem(R.id.request_icon).setChecked(true);
                }else if (currentFragment instanceof NewHomeFragment){
                    bottomNavigationView.getMenu().findItem(R.id.search_icon).setChecked(true);
                }else if (currentFragment instanceof TipsFragment){
                    bottomNavigationView.getMenu().findItem(R.id.parts_list_icon).setChecked(true);
                }else if (currentFragment instanceof ConversationListFragment){
                    bottomNavigationView.getMenu().findItem(R.id.chat_icon).setChecked(true);
                }else if (currentFragment instanceof SuppliersFragment){
                    bottomNavigationView.getMenu().findItem(R.id.supplier_icon).setChecked(true);
                }

            }
        });


        alert.show();


    }

    /**
     * The popup shows over its own dark layer rather than hideLayout.
     */
    public void showSortPopup(){

        sortPopup.setVisibility(View.VISIBLE);
        sortPopup.startAnimation(slide_up);
        transparentBlackLayout.setVisibility(View.VISIBLE);
    }

    public void hideSortPopup(){
        sortPopup.setVisibility(View.GONE);
        sortPopup.startAnimation(slide_down);
        transparentBlackLayout.setVisibility(View.GONE);

    }

    /**
     * Used for chat deep links. It signs in to Firebase first and opens the chat only if sign-in
     * succeeded while the home screen is visible.
     */
    private void fireBaseOperationToOpenChatDirectly(final String uID) {
        viewModel.getFireBaseToken(this).observe(this, new Observer<FireBaseTokenResponse>() {
            @Override
            public void onChanged(FireBaseTokenResponse fireBaseTokenResponse) {
                FireBaseOperations fireBaseOperations = new FireBaseOperations(HomeActivity.this);
                fireBaseOperations.signInWithToken(new com.dravedor.EziParts.model.signup.UserModel(), fireBaseTokenResponse.getFireBaseTokenResult().getFirebaseToken(), false).observe(HomeActivity.this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean isConnected) {
                        if (isConnected) {
                            currentFragment = navhost.getChildFragmentManager().getFragments().get(0);

                            if (currentFragment instanceof NewHomeFragment) {
                                openChatWithId(uID);
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Opens the chat screen for the user behind the id, as a direct channel. The isNotification
     * guard lets this happen only once per activity instance.
     */
    public void openChatWithId(String uID) {
        FireBaseOperations fireBaseOperations = new FireBaseOperations(HomeActivity.this);
        fireBaseOperations.openChatWitID(uID).observe(this, new Observer<IChatUser>() {
            @Override
            public void onChanged(IChatUser iChatUser) {
                if (!isNotification) {
                    if (iChatUser != null) {
                        isNotification = true;
                        Intent intent = new Intent(HomeActivity.this, MessageListActivity.class);
                        intent.putExtra("BUNDLE_RECIPIENT", iChatUser);
                        intent.putExtra("BUNDLE_CHANNEL_TYPE", "direct");
                        startActivity(intent);
                    }
                }

            }
        });
    }

    public String getIsGuest() {
        return isGuest;
    }



    /**
     * Creates an empty MediaStore image entry for the camera to write into. The URI and the isEdit
     * flag are stored in the view model, and the camera result branch reads them back from there.
     */
    private void takePhotoByCamera() {

        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, "New Picture");
        values.put(MediaStore.Images.Media.DESCRIPTION, "From your Camera");
        file = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, file);
        viewModel.setCameraUri(file);
        viewModel.setIsEditFlag(isEdit);
        startActivityForResult(intent, REQUEST_ACTION_CAMERA);

    }

    /**
     * EasyImage gets the result first and handles its own picks through the callback. The
     * request-code branches below then handle the camera, gallery and part-picker results.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        easyImage.handleActivityResult(requestCode, resultCode, data, this, new DefaultCallback() {
            @Override
            public void onMediaFilesPicked(MediaFile[] imageFiles, MediaSource source) {
                // Only the first file is used, since multiple selection is off.
                Bitmap bitmap = easyImage.getFixedRotationBitmap(imageFiles[0].getFile());
                // The picked file is resized to at most 2048 pixels on its longer side and
                // overwritten with the JPEG bytes.
                bitmap = getResizedBitmap(bitmap, 2048);
                byte[] imageAfterResize = changeBitmapToBite(bitmap);
                try {
                    FileOutputStream fOut = new FileOutputStream(imageFiles[0].getFile().getPath());
                    fOut.write(imageAfterResize);
                    fOut.close();

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                currentFragment = navhost.getChildFragmentManager().getFragments().get(0);

                // Edit mode sends the file to the edit profile or edit request screen; otherwise
                // it goes to the open comments panel, then to search step two. The photo dialog
                // closes in every case.
                if (isEdit) {
                    if (currentFragment instanceof EditProfileFragment) {
                        ((EditProfileFragment) currentFragment).setImage(imageFiles[0].getFile());
                    } else {
                        ((EditRequestFragment) navhost.getChildFragmentManager().getFragments().get(0)).setImage(imageFiles[0].getFile(), true);

                    }
                    photoComment = imageFiles[0].getFile();
                } else if (isCommentsOpend) {
                    commentImageLayout.setVisibility(View.VISIBLE);
                    Glide.with(HomeActivity.this).load(imageFiles[0].getFile()).into(partImage);

                    photoComment = imageFiles[0].getFile();
                } else if (currentFragment instanceof SearchSecondStep) {
                    ((SearchSecondStep) currentFragment).setImage(imageFiles[0].getFile(), true);
                }
                hidePhotoDialoge();

            }

            @Override
            public void onImagePickerError(@NonNull Throwable error, @NonNull MediaSource source) {
                error.printStackTrace();

            }

            @Override
            public void onCanceled(@NonNull MediaSource source) {
            }
        });


        // Camera captures from the MediaStore path. The URI and edit flag come back from the view
        // model, and the resized image is written to a new cache file.
        if (resultCode == RESULT_OK && requestCode == REQUEST_ACTION_CAMERA) {
            currentFragment = navhost.getChildFragmentManager().getFragments().get(0);
            Uri selectedImage = null;
            Bitmap chosenImageBitmap = null;
            try {
                selectedImage = viewModel.getCameraUri();
                isEdit = viewModel.isEditFlag();
                chosenImageBitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), selectedImage);
                chosenImageBitmap = getResizedBitmap(chosenImageBitmap, 2048);

            } catch (IOException e) {
                e.printStackTrace();
                return;
            }

            byte[] imageAfterResize = changeBitmapToBite(chosenImageBitmap);
            // The cache file name is the current time in milliseconds followed by "photo.jpg", so
            // successive captures get distinct names.
            File saveFile = new File(getCacheDir(),System.currentTimeMillis()+"photo.jpg");
            if (saveFile.exists()){
                saveFile.delete();
            }

            try {
                FileOutputStream fOut = new FileOutputStream(saveFile.getPath());
                fOut.write(imageAfterResize);
                fOut.close();
                if (isEdit) {

                    if (currentFragment instanceof EditProfileFragment) {
                        ((EditProfileFragment) currentFragment).setImage(saveFile);
                    } else {
                        ((EditRequestFragment) navhost.getChildFragmentManager().getFragments().get(0)).setImage(saveFile, true);
                    }
                    photoComment = saveFile;
                } else if (isCommentsOpend) {
                    commentImageLayout.setVisibility(View.VISIBLE);
                    partImage.setImageBitmap(chosenImageBitmap);
                    photoComment = saveFile;
                } else if (currentFragment instanceof SearchSecondStep) {
                    ((SearchSecondStep) currentFragment).setImage(saveFile, true);
                }
                hidePhotoDialoge();

            } catch (IOException e) {
                Log.e("PictureDemo", "Exception in photoCallback", e);
            }
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_ACTION_GALLERY && data != null) {
            currentFragment = navhost.getChildFragmentManager().getFragments().get(0);
            hidePhotoDialoge();
            Bitmap imageBitmap = null;
            Uri selectedImage =  data.getData();
            try {
                imageBitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), selectedImage);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                File file = ImagePicker.Companion.getFile(data);
                if (file.exists()){
                    file.delete();
                }

                // In edit mode with comments open, the same file is also kept as the comment
                // attachment.
                if (isEdit && isCommentsOpend) {
                    photoComment = file;
                }

                if (isEdit) {
                    currentFragment = navhost.getChildFragmentManager().getFragments().get(0);
                    if (currentFragment instanceof EditProfileFragment) {
                        ((EditProfileFragment) currentFragment).setImage(file);
                    } else {
                        ((EditRequestFragment) navhost.getChildFragmentManager().getFragments().get(0)).setImage(file, false);
                    }
                } else if (isCommentsOpend) {
                    commentImageLayout.setVisibility(View.VISIBLE);
                    commentCamera.setVisibility(View.GONE);
                    partImage.setImageURI(selectedImage);
                } else {
                    if (currentFragment instanceof EditProfileFragment){
                        ((EditProfileFragment) currentFragment).setImage(file);

                        commentImageLayout.setVisibility(View.VISIBLE);
                        commentCamera.setVisibility(View.GONE);
                        partImage.setImageURI(selectedImage);

                    }else if (currentFragment instanceof SearchSecondStep) {
                        ((SearchSecondStep) navhost.getChildFragmentManager().getFragments().get(0)).setImage(file, false);
                    }
                }

            }else {
                byte[] imageAfterResize = changeBitmapToBite(imageBitmap);
                hidePhotoDialoge();
                File file = new File(StorageHandler.getFilePathFromUri(this, selectedImage));
                try {
                    FileOutputStream fOut = new FileOutputStream(file.getPath());
                    fOut.write(imageAfterResize);
                    fOut.close();

                    if (isEdit && isCommentsOpend) {
                        photoComment = file;
                    }

                    if (isEdit) {
                        currentFragment = navhost.getChildFragmentManager().getFragments().get(0);
                        if (currentFragment instanceof EditProfileFragment) {
                            ((EditProfileFragment) currentFragment).setImage(file);
                        } else {
                            ((EditRequestFragment) navhost.getChildFragmentManager().getFragments().get(0)).setImage(file, false);
                        }
                    } else if (isCommentsOpend) {
                        commentImageLayout.setVisibility(View.VISIBLE);
                        commentCamera.setVisibility(View.GONE);
                        partImage.setImageURI(selectedImage);
                    } else {
                        if (currentFragment instanceof EditProfileFragment){
                            ((EditProfileFragment) currentFragment).setImage(file);

                            commentImageLayout.setVisibility(View.VISIBLE);
                            commentCamera.setVisibility(View.GONE);
                            partImage.setImageURI(selectedImage);

                        }else if (currentFragment instanceof SearchSecondStep) {
                            ((SearchSecondStep) navhost.getChildFragmentManager().getFragments().get(0)).setImage(file, false);
                        }
                    }


                } catch (IOException e) {
                    Log.e("PictureDemo", "Exception in photoCallback", e);
                }
            }
        } else if (requestCode == 1000 && data != null) {
            Object fragment = navhost.getChildFragmentManager().getFragments().get(0);

            if (fragment instanceof SearchSecondStep) {
                String name = data.getStringExtra("name");
                String id = data.getStringExtra("part_id");


                if (name != null) {
                    searchModel.setName(name);
                }
                if (id != null) {
                    searchModel.setId(id);
                }
                // For example, keyword "brake pads" sets the name to "brake pads" and the id to
                // null, because a typed keyword has no catalogue id.
                if (data.getStringExtra("keyword") != null) {
                    name = data.getStringExtra("keyword");
                    searchModel.setName(name);
                    searchModel.setId(null);
                }
                ((SearchSecondStep) navhost.getChildFragmentManager().getFragments().get(0)).setData(name, id);
            } else if (fragment instanceof EditRequestFragment){
                String name = data.getStringExtra("name");
                String id = data.getStringExtra("part_id");
                if (data.getStringExtra("keyword") != null) {
                    name = data.getStringExtra("keyword");
                }
                ((EditRequestFragment) navhost.getChildFragmentManager().getFragments().get(0)).setData(name, id);
            }
            else {
                if (data.getStringExtra("name") != null) {
                    partModel.setPartName(data.getStringExtra("name"));
                }
                if (data.getStringExtra("part_id") != null) {
                    partModel.setPartId(data.getStringExtra("part_id"));
                }
                if (data.getStringExtra("keyword") != null) {
                    partModel.setPartName(data.getStringExtra("keyword"));
                    partModel.setPartId(null);
                }
            }
        }

        // A result without data that is not RESULT_OK clears the SearchSecondStep image and hides
        // the send bar. currentFragment here is whatever was last assigned, which may predate
        // this call.
        if (data == null && resultCode != RESULT_OK) {
            if (currentFragment instanceof SearchSecondStep) {
                ((SearchSecondStep) currentFragment).setImage(null, false);
            }
            continueLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Compresses as JPEG at quality 80 and returns the encoded bytes.
     */
    public byte[] changeBitmapToBite(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);//compress to which format you want.
        return stream.toByteArray();
    }

    /**
     * Scales so the longer side equals maxSize and keeps the aspect ratio. 4000x3000 has a ratio
     * of 1.333, so it becomes 2048x1536; 3000x4000 becomes 1536x2048. A square goes through the
     * else branch to 2048x2048, and smaller images are scaled up too.
     */
    public Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        int width = image.getWidth();
        int height = image.getHeight();
        float bitmapRatio = (float) width / (float) height;
        if (bitmapRatio > 1) {
            width = maxSize;
            height = (int) (width / bitmapRatio);
        } else {
            height = maxSize;
            width = (int) (height * bitmapRatio);
        }
        image = Bitmap.createScaledBitmap(image, width, height, true);
        return image;
    }


    /**
     * onCreate already sets this field directly, so the provider path runs only if the field was
     * set to null.
     */
    public FilterViewModel getFilterViewModel() {
        if (filterViewModel == null){
            filterViewModel = new ViewModelProvider(this).get(FilterViewModel.class);
            filterViewModel.init();
        }
        return filterViewModel;
    }

    public void setFilterViewModel(FilterViewModel filterViewModel) {
        this.filterViewModel = filterViewModel;
    }

    public int getFlag_search() {
        return flag_search;
    }

    public void setFlag_search(int flag_search) {
        this.flag_search = flag_search;
    }

    /**
     * Same lazy pattern, using the instance that onCreate created through the provider.
     */
    public PartsListBuyerViewModel getPartsListBuyerViewModel() {
        if (partsListBuyerViewModel == null){
            partsListBuyerViewModel = new ViewModelProvider(this).get(PartsListBuyerViewModel.class);
            partsListBuyerViewModel.init();
        }
        return partsListBuyerViewModel;
    }

    public void setPartsListBuyerViewModel(PartsListBuyerViewModel partsListBuyerViewModel) {
        this.partsListBuyerViewModel = partsListBuyerViewModel;
    }

    /**
     * A visible supplier profile parts list, found by tag in the activity manager, is reset to its
     * first page and reloaded. Otherwise the parts list screen reloads when it is visible.
     */
    public void refreshPartsList(){
        currentFragment = navhost.getChildFragmentManager().getFragments().get(0);
        SupplierProfilePartsList fragment = (SupplierProfilePartsList) getSupportFragmentManager().findFragmentByTag("SupplierProfilePartsList");
        if (fragment !=null && fragment.isVisible()){
            if (fragment != null && fragment.isVisible()){
                fragment.setCurrentPage();
                fragment.getDataOfPartsMarket();
            }
        }else {
            if (currentFragment instanceof PartsListBuyer){
                ((PartsListBuyer) currentFragment).getDataOfPartsMarket();
            }
        }

    }

    /**
     * The sheet shares the parts list filter model, and its pick comes back to onSortItemClicked.
     */
    public void openSortBottomSheet(int method){
        sortPartsListBottomSheet = new PartsListSortBottomSheet(this,partsListBuyerViewModel.getPartsListFilterModel(),method);
        sortPartsListBottomSheet.show(getSupportFragmentManager(), "PartsListSortBottomSheet");
    }

    /**
     * The sort string is not read. The refresh uses whatever the shared parts list filter model
     * holds.
     */
    @Override
    public void onSortItemClicked(String sort) {
        refreshPartsList();

    }


    public Boolean getNotificationEmpty() {
        return isNotificationEmpty;
    }

    public void setNotificationEmpty(Boolean notificationEmpty) {
        isNotificationEmpty = notificationEmpty;
    }

    /**
     * Besides the base behavior, clears the progress panel and its touch block.
     */
    @Override
    public void loadingEnded() {
        super.loadingEnded();
        hideProgressDialoge();
    }

    /**
     * BaseFragment calls this through the registration made in onCreate.
     */
    @Override
    public void onReloadData() {
        loadHomeData();
    }

    /**
     * Hides the keyboard on every touch unless the verify screen is visible, then passes the event
     * on unchanged.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event)
    {
        if( !(getCurrentFragment() instanceof VerifyFragmentEdit) && getCurrentFocus() != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }

        return super.dispatchTouchEvent( event );
    }

    /**
     * Refreshes the cached visible fragment and returns it.
     */
    private Object getCurrentFragment(){
        currentFragment = navhost.getChildFragmentManager().getFragments().get(0);
        return currentFragment;
    }

    public void hideWhatsAppIcon(){
        whatsappIcon.setVisibility(View.GONE);
    }



    /**
     * Guests lose the notification, logout, supplier, profile and wishlist entries and get the
     * sign-in entries. Members get the reverse, so every toggled view is set on both paths.
     */
    public void changeSideMenu(){
        if (isGuest.equals("1")){
            cardNumber.setVisibility(View.GONE);
            notifcationIcon.setVisibility(View.GONE);
            log_out.setVisibility(View.GONE);
            become_supplier.setVisibility(View.GONE);
            profilePic.setVisibility(View.GONE);
            edit_profile.setVisibility(View.GONE);
            wishlist_layout.setVisibility(View.GONE);
            helloGuestTV.setVisibility(View.VISIBLE);
            signinGuestLLO.setVisibility(View.VISIBLE);
            profile.setVisibility(View.GONE);
            loginLayout.setVisibility(View.VISIBLE);

        }else {
            cardNumber.setVisibility(View.VISIBLE);
            notifcationIcon.setVisibility(View.VISIBLE);
            log_out.setVisibility(View.VISIBLE);
            become_supplier.setVisibility(View.VISIBLE);
            profilePic.setVisibility(View.VISIBLE);
            edit_profile.setVisibility(View.VISIBLE);
            wishlist_layout.setVisibility(View.VISIBLE);
            helloGuestTV.setVisibility(View.GONE);
            signinGuestLLO.setVisibility(View.GONE);
            profile.setVisibility(View.VISIBLE);
            loginLayout.setVisibility(View.GONE);
        }
    }

}
