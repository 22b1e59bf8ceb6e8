/*
 * Runs the supplier side of the app in a single activity. It holds a navigation host whose first
 * child fragment counts as the current screen, a bottom navigation bar, a top-sheet drawer, and
 * several overlay panels: comments, photo source, sort, logout, subscription and a selection list.
 * Child fragments open and close these panels through the public methods here. onCreate binds
 * every view, creates the shared view models, routes a launch that carries a type extra, and
 * installs click listeners that pick a navigation action by testing the current screen's class.
 * Some screens are added by tag on top of the host instead of being navigated to, and
 * onBackPressed, onActivityResult and the bottom-sheet callbacks find them again only through
 * those same tag strings. Picked or captured photos return through onActivityResult, are scaled,
 * compressed and rewritten, and then go to the comment panel or to the form that is showing.
 */
package com.dravedor.EziParts.view.supplierHome;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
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
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.github.dhaval2404.imagepicker.ImagePicker;
import com.github.sahasbhop.apngview.ApngImageLoader;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.card.MaterialCardView;
import com.dravedor.EziParts.BaseActivity;
import com.dravedor.EziParts.Constants;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.TopSheet.TopSheetBehavior;
import com.dravedor.EziParts.model.SupplierHome.SupplierRequests.ChatUserResponse;
import com.dravedor.EziParts.model.SupplierHome.SupplierRequests.PricesModels;
import com.dravedor.EziParts.model.SupplierHome.partsList.addPart.AddPartModel;
import com.dravedor.EziParts.model.SupplierHome.partsList.addPart.StatusResponse;
import com.dravedor.EziParts.model.firebase.FireBaseOperations;
import com.dravedor.EziParts.model.home.myRequests.offerDetails.MessageModel;
import com.dravedor.EziParts.model.home.myRequests.offerDetails.SupplierModel;
import com.dravedor.EziParts.model.home.suppliersList.SupplierDetails.SupplierDetailsResponse;
import com.dravedor.EziParts.model.logout.LogoutResponse;
import com.dravedor.EziParts.model.notificationCenter.NotificationNumberResponse;
import com.dravedor.EziParts.model.profile.ChangeLocaleResponse;
import com.dravedor.EziParts.model.sideMenu.ContactUsResponse;
import com.dravedor.EziParts.model.signup.City;
import com.dravedor.EziParts.model.signup.CountryResult;
import com.dravedor.EziParts.model.signup.UserModel;
import com.dravedor.EziParts.model.supplier.ManufacturerResult;
import com.dravedor.EziParts.view.LanguageChanger.Language;
import com.dravedor.EziParts.view.LanguageChanger.LanguageType;
import com.dravedor.EziParts.view.LanguageChanger.PrefUtils;
import com.dravedor.EziParts.view.buyer.home.AboutEziParts.AboutEziParts;
import com.dravedor.EziParts.view.buyer.home.EditProfile.VerifyFragmentEdit;
import com.dravedor.EziParts.view.buyer.home.HomeActivity;
import com.dravedor.EziParts.view.buyer.home.Tips.TipsFragment;
import com.dravedor.EziParts.view.buyer.home.aboutDeveloper.AboutDevelopers;
import com.dravedor.EziParts.view.buyer.home.myRequests.comments.CommentAdapter;
import com.dravedor.EziParts.view.buyer.home.search.SearchSecondStep;
import com.dravedor.EziParts.view.buyer.home.sideMenu.PrivacyPolicy;
import com.dravedor.EziParts.view.buyer.home.sideMenu.TermsAndService;
import com.dravedor.EziParts.view.login.LoginActivity;
import com.dravedor.EziParts.view.signup.CitiesAdpater;
import com.dravedor.EziParts.view.signup.CountriesAdapter;
import com.dravedor.EziParts.view.slider.SliderActivity;
import com.dravedor.EziParts.view.supplier.ManufactureData;
import com.dravedor.EziParts.view.supplier.SupplierMapActivity;
import com.dravedor.EziParts.view.supplierHome.Filter.CarDetailsFilterFragment;
import com.dravedor.EziParts.view.supplierHome.Filter.ManufactureYearFilterFragment;
import com.dravedor.EziParts.view.supplierHome.Filter.PartCategoriesFilterFragment;
import com.dravedor.EziParts.view.supplierHome.Filter.SupplierNewFilterFragment;
import com.dravedor.EziParts.view.supplierHome.SupplierProfile.AddressDetailsSupplierFragment;
import com.dravedor.EziParts.view.supplierHome.SupplierProfile.EditPersonalProfile.EditProfileFragment;
import com.dravedor.EziParts.view.supplierHome.SupplierProfile.ManufactrersList;
import com.dravedor.EziParts.view.supplierHome.SupplierProfile.SupplierEditCompanyProfileFragment;
import com.dravedor.EziParts.view.supplierHome.SupplierProfile.SupplierProfileFragment;
import com.dravedor.EziParts.view.supplierHome.SupplierProfile.SupplierProfileFragmentDirections;
import com.dravedor.EziParts.view.supplierHome.SupplierProfile.UploadPhotoEditProfileFragment;
import com.dravedor.EziParts.view.supplierHome.notification.NotificationCenter;
import com.dravedor.EziParts.view.supplierHome.sideMenu.ContactUsFragment;
import com.dravedor.EziParts.view.supplierHome.supplierPartsList.AddNewPartFirstStepFragment;
import com.dravedor.EziParts.view.supplierHome.supplierPartsList.AddNewPartFirstStepFragmentDirections;
import com.dravedor.EziParts.view.supplierHome.supplierPartsList.AddNewPartSecondStepFragment;
import com.dravedor.EziParts.view.supplierHome.supplierPartsList.AddNewUsedCarFirstStepFragment;
import com.dravedor.EziParts.view.supplierHome.supplierPartsList.AddNewUsedCarSecondStepFragment;
import com.dravedor.EziParts.view.supplierHome.supplierPartsList.AddNewUsedCarThirdStepFragment;
import com.dravedor.EziParts.view.supplierHome.supplierPartsList.BottomSheets.PartsListBottomSheet;
import com.dravedor.EziParts.view.supplierHome.supplierPartsList.BottomSheets.PartsListFilterModel;
import com.dravedor.EziParts.view.supplierHome.supplierPartsList.BottomSheets.SortPartsListBottomSheet;
import com.dravedor.EziParts.view.supplierHome.supplierPartsList.EditCarUsedFirstStepFragment;
import com.dravedor.EziParts.view.supplierHome.supplierPartsList.EditOnCarPartFirstStepFragment;
import com.dravedor.EziParts.view.supplierHome.supplierPartsList.EditOnCarPartsecondStep;
import com.dravedor.EziParts.view.supplierHome.supplierPartsList.EditPartFirstStepFragment;
import com.dravedor.EziParts.view.supplierHome.supplierPartsList.EditPartSecondStepFragment;
import com.dravedor.EziParts.view.supplierHome.supplierPartsList.EditUsedCarSecondStepFragment;
import com.dravedor.EziParts.view.supplierHome.supplierPartsList.EditUsedCarThirdStepFragment;
import com.dravedor.EziParts.view.supplierHome.supplierPartsList.MarketProfileList;
import com.dravedor.EziParts.view.supplierHome.supplierPartsList.PartsDetailsFragment;
import com.dravedor.EziParts.view.supplierHome.supplierPartsList.PartsListFragment;
import com.dravedor.EziParts.view.supplierHome.supplierPartsList.ViewDonorCar;
import com.dravedor.EziParts.view.supplierHome.supplierRequests.SupplierOpenRequest;
import com.dravedor.EziParts.view.supplierHome.supplierRequests.SupplierOpenRequestAccepted;
import com.dravedor.EziParts.view.supplierHome.supplierRequests.SupplierOpenRequestCompleted;
import com.dravedor.EziParts.view.supplierHome.supplierRequests.SupplierRequestsFilterFragment;
import com.dravedor.EziParts.view.supplierHome.supplierRequests.supplierMarketOpenRequestAcceptedFragment;
import com.dravedor.EziParts.view.supplierHome.supplierRequests.supplierRequestsFragment;
import com.dravedor.EziParts.view.supplierHome.suppliersList.SupplierDetailsFragment;
import com.dravedor.EziParts.view.supplierHome.suppliersList.SupplierDetailsFragmentDirections;
import com.dravedor.EziParts.view.supplierHome.suppliersList.SuppliersFragment;
import com.dravedor.EziParts.viewModel.ClearRepo;
import com.dravedor.EziParts.viewModel.FilterViewModel;
import com.dravedor.EziParts.viewModel.HomeViewModel;
import com.dravedor.EziParts.viewModel.PartsListBuyerViewModel;
import com.dravedor.EziParts.viewModel.PartsListViewModel;
import com.dravedor.EziParts.viewModel.SupplierViewModel;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.chat21.android.core.ChatManager;
import org.chat21.android.core.conversations.ConversationsHandler;
import org.chat21.android.core.users.models.IChatUser;
import org.chat21.android.storage.StorageHandler;
import org.chat21.android.ui.conversations.fragments.ConversationInterFace;
import org.chat21.android.ui.conversations.fragments.ConversationListFragment;
import org.chat21.android.ui.messages.activities.MessageListActivity;
import org.greenrobot.eventbus.EventBus;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;
import pl.aprilapps.easyphotopicker.MediaFile;
import pl.aprilapps.easyphotopicker.MediaSource;

/**
 * Activity for the supplier role. It implements the callbacks of the country and city adapters,
 * the edit, parts-list, clarification and sort bottom sheets, the manufacturers list and the
 * conversation list. Each of those components therefore calls back into this class, which forwards
 * the choice to the screen that is showing. Fragments reach shared state through the getters and
 * setters near the end: the view models, the supplier models being edited, the picked country and
 * city, and several integer flags.
 */
public class HomeActivitySupplier extends BaseActivity implements Animation.AnimationListener, ConversationInterFace, CountriesAdapter.countryItemClickListener, CitiesAdpater.cityItemClickListener , ManufactrersList, EditBottomSheet.EditItemClicked, PartsListBottomSheet.OnBottomSheetItemClicked, ClarificationBottomSheet.ClarificationSend, SortPartsListBottomSheet.OnBottomSheetItemClicked {
    View view;
    /**
     * Built once in onCreate. Both openCameraForImage and openGallery go through it, and their
     * results return through handleActivityResult in onActivityResult.
     */
    private EasyImage easyImage;
    GestureDetector gestureScanner;
    String selectedLanguage;
    private NavController controller;
    private File imageFile;
    private File clarificationImage;
    /**
     * Photo waiting to be attached to the next clarification comment. onActivityResult sets it
     * after every successful pick. The remove icon and both send paths reset it to null, and
     * showComments clears it each time the panel opens.
     */
    private File photoComment;
    private String countrName;
    /**
     * Last choices from the selection dialog. setOnCountryItemClicked stores the country id and
     * its list position, and setOnCityItemClicked stores the city id. Fragments read them through
     * the getters.
     */
    private int countryId, cityId, countryPosition;
    private ImageView whatsappIcon, closeDialoge, closeComment, cameraIconComment, sortButton, closeSortbyPopup, burgerIcon, closeIcon, closePhotoDialoge, closePhotoDilogBtn, closeLogoutPopUp, loadingImage, notificationIcon, editProfileClose, loading;
    private TextView privacy, terms, editProfile, profile, dialogeTitle, continueFreeTrial, daysLeft, cardNumberText, versionText, premiumText;
    private RelativeLayout loadingPanel, changeLanguage, change_server, loading_recycler;
    private Animation fadeIn, fadeOut, slide_down, slide_up, top_down, top_up;
    private Fragment navhost;
    private ImageView youtube, instagram, facebook, removeCommentImageIcon, addMarketPart;
    private ConstraintLayout transparentBlackLayout, logOutPopUp, clarifyLayout, dilaoge, sortPopup, editDialog, drawerLayout, photoDailoge, hideLayout, hideClrify, subscriptionPopUp, notApproved, notActiveAccountPopup;
    private ConstraintLayout commentImageLayout;
    private EditText commentTextEt;
    private ImageView sendCommentIcon, commentCamera, partImage;
    private RecyclerView recyclerView;
    private XRecyclerView commentsList;
    private ImageView scrollUp;
    private LinearLayout aboutEziparts, aboutDeveloper, switchToBuyer, ascendingLLO, descendingLLO, contactUs, editProfilePersonal, logout, continueLayout, cameraLayout, galleryLayout, editProfileCompany, supplierList, buyersRequest, premiumLayout, companyProfileBtn, personalProfileBtn;
    private Button yesButton, noButton, switchToBuyerPopUp, notApprovedSwitchToBuyer, goPremuimPopUp, goPremuimNav;
    private MaterialCardView cardNumber;
    private CircleImageView logo;
    private BottomNavigationView bottomNavigationView;
    private final boolean isClarificationOpened = false;
    private final boolean clicked = true;
    /**
     * Handler and task for the timed logout fallback. logoutWithOutApi creates both, and the
     * logout observer removes the task when the server answers with 200.
     */
    private Handler handler;
    private Runnable runnable;
    private MutableLiveData<Boolean> isNetworkConnected;
    private ArrayList<Integer> modelsId;
    /**
     * Cached reference to the navigation host's first child fragment. Most handlers refresh it
     * right before testing its class. Observers that run later read whatever screen the field
     * holds when they fire, not the one current when the request started.
     */
    private Object currentFragment;
    /**
     * Company profile being edited. onActivityResult writes the address picked on the map into it.
     */
    private com.dravedor.EziParts.model.supplier.SupplierModel supplierModel;
    private SupplierModel supplierListModel;
    private SupplierViewModel supplierViewModel;
    private HomeViewModel homeViewModel;
    /**
     * Supplier data shared with the profile and address screens. getChatUserId copies the approval
     * flags and photos into it when the account is not approved. The country and city pickers
     * write their names and ids into it while the address details screen is in use.
     */
    private SupplierModel supplierOfferModel;
    private PricesModels pricesModels;
    /**
     * flag becomes 8 when getChatUserId finds the account unapproved. editCompanyFlag records
     * where an edit-profile screen was opened from: 1 from the suppliers list or the profile tab,
     * 2 from anywhere else.
     */
    private int flag, editCompanyFlag;

    /**
     * New-request count from the chat user response, passed to the requests screen as the badge on
     * its active tab.
     */
    private int badgeNumberOnActive;

    /**
     * The third bottom-navigation item view after the badge layout has been inflated into it.
     * showNavigationPadge looks up the badge text inside it.
     */
    private View badge;
    private int notifcationNumber;
    private String profileName, profilePic;
    private EditBottomSheet editBottomSheet;
    private PartsListBottomSheet partsListBottomSheet;
    private ClarificationBottomSheet clarificationBottomSheet;
    private CommentAdapter commentAdapter;

    /**
     * Request code for the storage permission prompt. onRequestPermissionsResult moves on to the
     * camera prompt when this one is granted.
     */
    public static final int REQUEST_GALLARY_ID_PERMISSIONS = 1;
    /**
     * Shared by the camera permission prompt and the capture intent started in takePhotoByCamera.
     * Both onRequestPermissionsResult and onActivityResult key on it.
     */
    private final static int REQUEST_ACTION_CAMERA = 10000;
    /**
     * Request code whose results onActivityResult treats as a gallery pick, reading the image from
     * the returned Uri.
     */
    private final static int REQUEST_ACTION_GALLERY = 12000;
    /**
     * True while the clarification panel is open. It decides whether a picked photo becomes a
     * comment attachment or goes to the form on screen. It also decides whether closing the photo
     * dialog brings the dark overlay back.
     */
    private boolean isCommentsOpend = false;
    /**
     * Lets onBackPressed close the photo source dialog before it handles any screen.
     */
    private boolean isPhotoDialogeOpened = false;
    private boolean isEdit = false;
    private boolean isSelectionDialogeOpened = false;
    /**
     * Starts as true. It is overwritten from the server in getChatUserId and set to true after a
     * successful free-trial subscribe. Fragments read it through getIsSubscribed.
     */
    private boolean isSubscribed = true;
    /**
     * Set when openChatWithId opens its first chat screen, so later emissions of the same lookup
     * open nothing more.
     */
    private boolean isNotification = false;
    /**
     * Content Uri of the MediaStore row created in takePhotoByCamera. The camera app writes the
     * full photo there, and onActivityResult reads it back.
     */
    private Uri file;
    private boolean isCamera = false;
    /**
     * Offer that the open clarification thread belongs to. setMessgesData stores it, and both send
     * paths pass it along with the comment.
     */
    private int partOfferId;

    /**
     * Social links and the profile slug, filled by the requests in showNavDrawer. The link fields
     * stay null until the contact-us request succeeds, so tapping an icon before then does
     * nothing.
     */
    private String faceBookUrl, instagramUrl, youtubeUrl, supplierSlug, supplierFBToken;
    private int subscriptionEnd, isPremuim;

    /**
     * Guards for showNavDrawer, so the profile and contact-us requests stop repeating once each
     * has returned 200.
     */
    private boolean infoLoaded = false;
    private boolean linksLoaded = false;
    /**
     * True while the top-sheet drawer is expanded. onBackPressed collapses the drawer first when
     * it is set, and the sheet callback clears it when the user drags the sheet shut.
     */
    private boolean isNavDrawerOpen = false;
    private boolean toLoadData = false;
    private MediaFile[] mediaFiles;
    /**
     * Either 0 or 1. It is set and cleared through setFilterFlag and clearFilterFlag for fragments
     * that track whether a filter is applied.
     */
    private int filterFlag = 0;
    private FilterViewModel filterViewModel;
    private PartsListViewModel partsListViewModel;
    private PartsListBuyerViewModel partsListBuyerViewModel;
    /**
     * Replaced in onCreate by the parts-list view model's own instance. The sort sheet therefore
     * edits the same filter object the parts list loads with.
     */
    private PartsListFilterModel partsListFilterModel = new PartsListFilterModel();
    private SortPartsListBottomSheet sortPartsListBottomSheet;
    private int currentPage;
    private int lastPage;
    private Date currentTime;
    private ConversationsHandler conversationsHandler;
    /**
     * Make chosen last in a used-car form. showBottomSheet passes it to every parts-list sheet it
     * opens.
     */
    private int makeID;

    /**
     * Binds the layout and every view, builds the view models, handles a launch from a
     * notification and installs all click listeners. Views are looked up before any listener is
     * set. getIDs must run before anything reads loadingPanel or transparentBlackLayout, because
     * only getIDs binds them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_supplier);
        // Initializes the Fresco image pipeline with the base context each time this activity is
        // created.
        Fresco.initialize(getBaseContext());
        // Locks this activity to portrait.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Built with new rather than through ViewModelProvider, so this instance is not kept in
        // the activity's view model store. Selecting a bottom tab replaces it with a fresh one,
        // which drops any sort choice.
        filterViewModel = new FilterViewModel();
        filterViewModel.init();
        isNetworkConnected = new MutableLiveData<>();
        // In pan mode the window shifts instead of resizing when the keyboard opens, which keeps
        // the comment input visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        supplierModel = new com.dravedor.EziParts.model.supplier.SupplierModel();
        pricesModels = new PricesModels();
        supplierOfferModel = new SupplierModel();
        // The navigation host fragment. Its first child is what every class test in this activity
        // treats as the current screen.
        navhost = getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        controller = NavHostFragment.findNavController(navhost);
        bottomNavigationView = findViewById(R.id.bottom_navigation);
        sortPopup = (ConstraintLayout) findViewById(R.id.sortPopup);
        closeSortbyPopup = (ImageView) findViewById(R.id.close_sort_by_layout);
        ascendingLLO = (LinearLayout) findViewById(R.id.ascendingLLO);
        descendingLLO = (LinearLayout) findViewById(R.id.descendingLLO);
        drawerLayout = (ConstraintLayout) findViewById(R.id.nav_drawer_supplier);
        dialogeTitle = (TextView) findViewById(R.id.title_text);
        whatsappIcon = (ImageView) findViewById(R.id.whats_app_button);
        top_down = AnimationUtils.loadAnimation(this, R.anim.top_down);
        top_down.setAnimationListener(this);
        top_up = AnimationUtils.loadAnimation(this, R.anim.top_up);
        top_up.setAnimationListener(this);
        fadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in_animation);
        fadeIn.setAnimationListener(this);
        fadeOut = AnimationUtils.loadAnimation(this, R.anim.fade_out_animation);
        fadeOut.setAnimationListener(this);
        editProfile = (TextView) findViewById(R.id.edit_profile_text);
        profile = (TextView) findViewById(R.id.edit_profile);
        closeIcon = (ImageView) findViewById(R.id.back_button);
        aboutEziparts = (LinearLayout) findViewById(R.id.about_eziparts_layout);
        aboutDeveloper = (LinearLayout) findViewById(R.id.about_developer_layout);
        loading_recycler = (RelativeLayout) findViewById(R.id.loading_recycler);
        contactUs = (LinearLayout) findViewById(R.id.contact_layout);
        changeLanguage = (RelativeLayout) findViewById(R.id.change_language_layout);
        switchToBuyer = (LinearLayout) findViewById(R.id.switch_to_buyer_layout);
        photoDailoge = (ConstraintLayout) findViewById(R.id.upload_photo_layout);
        commentsList = (XRecyclerView) findViewById(R.id.comments_list);
        switchToBuyerPopUp = (Button) findViewById(R.id.switch_to_buyer_btn);

        addMarketPart = (ImageView) findViewById(R.id.add_btn);
        cameraLayout = (LinearLayout) findViewById(R.id.camera_layout);
        galleryLayout = (LinearLayout) findViewById(R.id.gallery_layout);
        logout = (LinearLayout) findViewById(R.id.logout_layout);
        loading = (ImageView) findViewById(R.id.loading_recycler_image);
        facebook = (ImageView) findViewById(R.id.face_icon);
        instagram = (ImageView) findViewById(R.id.insta_icon);
        youtube = (ImageView) findViewById(R.id.youtube_icon);
        terms = (TextView) findViewById(R.id.terms_text);
        privacy = (TextView) findViewById(R.id.privacy_text);
        commentTextEt = (EditText) findViewById(R.id.write_comment);
        closeComment = (ImageView) findViewById(R.id.close_comment);
        closeDialoge = (ImageView) findViewById(R.id.close_dialoge_btn);
        clarifyLayout = (ConstraintLayout) findViewById(R.id.clarify_layout_supplier);
        cameraIconComment = (ImageView) findViewById(R.id.camera_icon);
        dilaoge = (ConstraintLayout) findViewById(R.id.list_items);
        recyclerView = (RecyclerView) findViewById(R.id.country_list);
        changeLanguage = (RelativeLayout) findViewById(R.id.change_language_layout);
        sendCommentIcon = (ImageView) findViewById(R.id.send_button);
        commentImageLayout = (ConstraintLayout) findViewById(R.id.image_layout);
        commentCamera = (ImageView) findViewById(R.id.camera_icon);
        hideLayout = (ConstraintLayout) findViewById(R.id.transparent_black_layout);
        continueLayout = (LinearLayout) findViewById(R.id.continue_layout);
        removeCommentImageIcon = (ImageView) findViewById(R.id.remove_image);
        logOutPopUp = (ConstraintLayout) findViewById(R.id.logout_pop_up);
        yesButton = (Button) findViewById(R.id.yes_button_logout);
        noButton = (Button) findViewById(R.id.no_button_logout);
        closeLogoutPopUp = (ImageView) findViewById(R.id.close_btn_logout);
        editDialog = (ConstraintLayout) findViewById(R.id.edit_profile_dialog);
        editProfileClose = (ImageView) findViewById(R.id.close_edit_profile);
        editProfileCompany = (LinearLayout) findViewById(R.id.company_profile);
        editProfilePersonal = (LinearLayout) findViewById(R.id.personal_profile);
        closePhotoDialoge = (ImageView) findViewById(R.id.close_photo_dialoge_btn);
        notificationIcon = (ImageView) findViewById(R.id.notification_icon);
        hideClrify = (ConstraintLayout) findViewById(R.id.clarify_hide);
        partImage = (ImageView) findViewById(R.id.part_image);
        supplierList = (LinearLayout) findViewById(R.id.supplier_list_layout);
        logo = (CircleImageView) findViewById(R.id.circleImageView);
        subscriptionPopUp = (ConstraintLayout) findViewById(R.id.subscription_pop_up);
        continueFreeTrial = (TextView) findViewById(R.id.continue_button);
        goPremuimPopUp = (Button) findViewById(R.id.go_premium_button);
        goPremuimNav = (Button) findViewById(R.id.premium_button);
        daysLeft = (TextView) findViewById(R.id.days_left);
        buyersRequest = (LinearLayout) findViewById(R.id.buyer_requests_layout);
        cardNumber = (MaterialCardView) findViewById(R.id.card_number);
        cardNumberText = (TextView) findViewById(R.id.notification_number);
        notApproved = (ConstraintLayout) findViewById(R.id.noApproved);
        scrollUp = (ImageView) findViewById(R.id.scrollUp);
        versionText = (TextView) findViewById(R.id.version_text);
        setIdToWhatsAppImage(R.id.whats_app_button);
        change_server = (RelativeLayout) findViewById(R.id.change_servers_layout);
        premiumLayout = (LinearLayout) findViewById(R.id.premium_tab);
        premiumText = (TextView) findViewById(R.id.premium_text);
        notActiveAccountPopup = (ConstraintLayout) findViewById(R.id.not_active_popup);
        notApprovedSwitchToBuyer = (Button) findViewById(R.id.done_not_active_btn);

        // The menu view is the bottom bar's first child, and its child at index 2 is the third
        // tab. Because inflate is called with attachToRoot set to true, it returns itemView
        // itself. badge is therefore the tab view with the badge layout added inside it.
        BottomNavigationMenuView bottomNavigationMenuView = (BottomNavigationMenuView) bottomNavigationView.getChildAt(0);
        BottomNavigationItemView itemView = (BottomNavigationItemView) bottomNavigationMenuView.getChildAt(2);
        badge = LayoutInflater.from(this).inflate(R.layout.bottom_navigation_padge_layout, itemView, true);

        // Photos are not copied to the public gallery and only one file can be picked, which is
        // why the pick callback reads mediaFiles[0] alone.
        easyImage = new EasyImage.Builder(this)
                .setCopyImagesToPublicGalleryFolder(false).setFolderName("Ezipart").allowMultiple(false).build();
        // Pull-to-refresh is turned off for the comments list. updateMessages refreshes it by
        // swapping in a new adapter instead.
        commentsList.setPullRefreshEnabled(false);
        getWindow().setStatusBarColor(Color.parseColor("#fff3f3f3"));
        // All four view models come from the activity's ViewModelProvider. Fragments that fetch
        // them through the getters below share the same instances and the same data.
        homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        homeViewModel.init();
        supplierViewModel = new ViewModelProvider(this).get(SupplierViewModel.class);
        supplierViewModel.init();
        partsListViewModel = new ViewModelProvider(this).get(PartsListViewModel.class);
        partsListViewModel.init();
        partsListBuyerViewModel = new ViewModelProvider(this).get(PartsListBuyerViewModel.class);
        partsListBuyerViewModel.init();
        // A launch from a notification carries a type extra. "2" opens the notification center,
        // and "1" signs in to chat and opens the conversation with the sender. "0" opens an
        // accepted request. Any other value, or no extra, leaves the start screen as it is.
        Intent intent = getIntent();
        if (intent.getStringExtra("type") != null) {
            if (intent.getStringExtra("type").equals("2")) {
                NavHostFragment.findNavController(getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).navigate(R.id.from_requests_to_notification_center);
            } else if (intent.getStringExtra("type").equals("1")) {
                getSupplierToken(intent.getStringExtra("sender"));
            } else if (intent.getStringExtra("type").equals("0")) {
                intent.getStringExtra("requestIdTye");
                String requestId = intent.getStringExtra("request_id");
                String request_type_id = intent.getStringExtra("request_type_id");
                intent.getStringExtra("offer_id");
                // A request_type_id of "1" opens the market request screen, and every other value
                // opens the regular accepted-request screen. Both are added by tag on top of the
                // navigation host, so onBackPressed and the comment send handler find them by that
                // tag. Integer.parseInt throws if request_id is missing or not a number.
                if (request_type_id != null) {
                    if (request_type_id.equals("1")) {
                        supplierMarketOpenRequestAcceptedFragment marketAcceptedFragment = new supplierMarketOpenRequestAcceptedFragment();
                        Bundle bundle = new Bundle();
                        bundle.putInt("key", Integer.parseInt(requestId));
                        // When the is_clarification extra is "1", the fragment opens the
                        // clarification panel once it has loaded the offer.
                        bundle.putString("is_clarification", intent.getStringExtra("is_clarification"));
                        marketAcceptedFragment.setArguments(bundle);
                        // The transaction builds its own instance from the class and the bundle.
                        // The instance created above only receives the same arguments.
                        getSupportFragmentManager().beginTransaction().add(R.id.nav_host_fragment, supplierMarketOpenRequestAcceptedFragment.class, bundle, "supplierMarketOpenRequestAcceptedFragment").setReorderingAllowed(true).addToBackStack(null).commit();
                    } else {
                        SupplierOpenRequestAccepted supplierOpenRequestAccepted = new SupplierOpenRequestAccepted();
                        Bundle bundle = new Bundle();
                        bundle.putInt("key", Integer.parseInt(requestId));
                        supplierOpenRequestAccepted.setArguments(bundle);
                        getSupportFragmentManager().beginTransaction().add(R.id.nav_host_fragment, SupplierOpenRequestAccepted.class, bundle, "SupplierOpenRequestAccepted").setReorderingAllowed(true).addToBackStack(null).commit();
                    }
                }
                // Stores user type "1" after a type "0" launch. switchToBuyer stores "0" before it
                // leaves for the buyer screen.
                supplierViewModel.setType("1");
            }
        }
        // Re-reads the navigation host and controller found above, and binds the burger icon, the
        // dark overlay and the loading panel.
        getIDs();
        // Fills in the notification badge and the subscription days shown in the drawer.
        getNotificationNumber();
        // From here on, any back stack change while the market request screen is visible hides the
        // bottom bar.
        startBackStackChangedListener();

        // Starts the free trial by calling subscribe with no plan and the value 1. On a 200
        // response it closes the subscription popup and overlay, shows the bottom bar again, hides
        // the banner on the requests screen and marks the user as subscribed. Any other response
        // only removes the loading panel.
        continueFreeTrial.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                HomeActivitySupplier.this.showLoadingPanel();
                supplierViewModel.subscribe(null, 1).observe(HomeActivitySupplier.this, new Observer<StatusResponse>() {
                    @Override
                    public void onChanged(StatusResponse statusResponse) {
                        HomeActivitySupplier.this.hideLoadingPanel();
                        if (statusResponse != null && statusResponse.getStatus().getCode() == 200) {
                            subscriptionPopUp.startAnimation(slide_down);
                            subscriptionPopUp.setVisibility(View.GONE);
                            hideLayout.setVisibility(View.GONE);
                            showNavBottom();
                            if (getCurrentFragment() instanceof supplierRequestsFragment) {
                                ((supplierRequestsFragment) getCurrentFragment()).hideSubscriptionLayout();
                            }
                            setIsSubscribed(true);
                        }
                    }
                });


            }
        });

        // Debug builds show a server switch. It flips Constants.BASE_URL between two endpoints
        // together with Constants.IS_TESTING. It then posts ClearRepo on the event bus so
        // subscribers can drop data fetched from the previous server.
        if (Constants.IS_DEBUG) {
            change_server.setVisibility(View.VISIBLE);
            change_server.setOnClickListener(view -> {
                if (Constants.IS_TESTING) {
                    Constants.BASE_URL = "https://api.service.example/api/";
                    Constants.IS_TESTING = false;
                } else {
                    Constants.BASE_URL = "https://sandbox.service.example/api/";
                    Constants.IS_TESTING = true;
                }
                EventBus.getDefault().post(ClearRepo.instance());
            });
        }

        // Shows the installed version name in the drawer. A lookup failure for this app's own
        // package is only printed.
        try {
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            versionText.setText(versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }


        // Both drawer entries to the premium screen finish this activity. The popup's button keeps
        // the activity on the back stack.
        premiumLayout.setOnClickListener(view -> {
            startActivity(new Intent(HomeActivitySupplier.this, PremuimActivity.class));
            finish();
        });

        goPremuimNav.setOnClickListener(view->{
            startActivity(new Intent(HomeActivitySupplier.this, PremuimActivity.class));
            finish();
        });

        goPremuimPopUp.setOnClickListener(view->{
            startActivity(new Intent(HomeActivitySupplier.this, PremuimActivity.class));
        });
        // Tapping the company name or the logo does exactly what the edit-profile label does.
        profile.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                editProfile.performClick();
            }
        });

        logo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                editProfile.performClick();
            }
        });

        // Saves the current screen before opening the edit sheet. OnEditItemClicked picks its
        // navigation action for the personal choice from this saved screen. The drawer is then
        // closed.
        editProfile.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                currentFragment = navhost.getChildFragmentManager().getFragments().get(0);
                editBottomSheet = new EditBottomSheet(HomeActivitySupplier.this);
                editBottomSheet.show(getSupportFragmentManager(), "editProfile");
                hideNaveDrawer();
            }
        });

        // Each screen class has its own navigation action into the notification center, and on any
        // other screen only the drawer closes. For the profile screen the drawer is closed by the
        // call after the chain.
        notificationIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                currentFragment = navhost.getChildFragmentManager().getFragments().get(0);
                if (currentFragment instanceof ConversationListFragment) {
                    Navigation.findNavController(HomeActivitySupplier.this, R.id.nav_host_fragment).navigate(R.id.from_chat_to_notification_center);
                    HomeActivitySupplier.this.hideNaveDrawer();
                } else if (currentFragment instanceof supplierRequestsFragment) {
                    Navigation.findNavController(HomeActivitySupplier.this, R.id.nav_host_fragment).navigate(R.id.from_requests_to_notification_center);
                    HomeActivitySupplier.this.hideNaveDrawer();
                } else if (currentFragment instanceof SupplierOpenRequest) {
                    Navigation.findNavController(HomeActivitySupplier.this, R.id.nav_host_fragment).navigate(R.id.from_requestDetails_to_notification_center);
                    HomeActivitySupplier.this.hideNaveDrawer();
                } else if (currentFragment instanceof TipsFragment) {
                    Navigation.findNavController(HomeActivitySupplier.this, R.id.nav_host_fragment).navigate(R.id.from_tips_to_notification_center);
                    HomeActivitySupplier.this.hideNaveDrawer();
                } else if (currentFragment instanceof SupplierProfileFragment) {
                    Navigation.findNavController(HomeActivitySupplier.this, R.id.nav_host_fragment).navigate(R.id.from_profile_to_notifications);
                }
                HomeActivitySupplier.this.hideNaveDrawer();
            }
        });

        editProfileClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                hideEditProfileDialog();
            }
        });

        // Chooses the edit-company action from the current screen. editCompanyFlag records 1 when
        // coming from the suppliers list or profile, and 2 from anywhere else. The bottom bar and
        // the edit dialog are hidden afterwards.
        editProfileCompany.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                currentFragment = navhost.getChildFragmentManager().getFragments().get(0);
                if (currentFragment instanceof SuppliersFragment) {
                    setEditCompanyFlag(1);
                    controller.navigate(R.id.from_suppliers_to_edit_supplier_profile);
                } else if (currentFragment instanceof SupplierProfileFragment) {
                    setEditCompanyFlag(1);
                    controller.navigate(R.id.from_profile_to_edit_profile_company);
                } else {
                    setEditCompanyFlag(2);
                    controller.navigate(R.id.from_requests_to_editProfile);
                }
                hideNavBottom();
                hideEditProfileDialog();
            }
        });

        // Same routing and flag values as the company entry, but for the personal profile edit
        // screen.
        editProfilePersonal.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                currentFragment = navhost.getChildFragmentManager().getFragments().get(0);
                if (currentFragment instanceof SuppliersFragment) {
                    setEditCompanyFlag(1);
                    controller.navigate(R.id.from_suppliers_to_personal_profile);
                }else if (currentFragment instanceof SupplierProfileFragment) {
                    setEditCompanyFlag(1);
                    controller.navigate(R.id.from_profile_to_edit_personal_profile);
                }
                else {
                    setEditCompanyFlag(2);
                    controller.navigate(R.id.from_requests_to_editPersonalProfile);

                }
                hideEditProfileDialog();
                hideNavBottom();
            }
        });

        // Marks the requests tab as selected first, then navigates back to the requests screen
        // from the profile, chat or parts list. On the requests screen itself only the drawer
        // closes. From the parts list the drawer is left open.
        buyersRequest.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                setFirstItemBottomNav();
                currentFragment = navhost.getChildFragmentManager().getFragments().get(0);
                if (currentFragment instanceof supplierRequestsFragment) {
                    HomeActivitySupplier.this.hideNaveDrawer();
                } else if (currentFragment instanceof SupplierProfileFragment) {
                    HomeActivitySupplier.this.hideNaveDrawer();
                    controller.navigate(SupplierProfileFragmentDirections.fromProfileToRequests());
                } else if (currentFragment instanceof ConversationListFragment) {
                    HomeActivitySupplier.this.hideNaveDrawer();
                    controller.navigate(R.id.from_chat_to_requests);

                } else if (currentFragment instanceof PartsListFragment) {
                    controller.navigate(R.id.from_parts_list_to_requests);
                }
            }
        });

        closeComment.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                HomeActivitySupplier.this.hideComments();
            }
        });



        cameraIconComment.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                showPhotoDialoge();
            }
        });

        // Drops the attached photo and shows the camera icon again so another photo can be picked.
        removeCommentImageIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                commentImageLayout.setVisibility(View.GONE);
                commentCamera.setVisibility(View.VISIBLE);
                photoComment = null;
            }
        });

        // Sends a clarification comment when there is text, a photo, or both. With empty text and
        // no photo it only resets the photo. The comment goes to every matching request screen:
        // the host's current screen and the two tag-added accepted screens when visible. Each of
        // them posts it for partOfferId and then reloads its data.
        sendCommentIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                String text = commentTextEt.getText().toString();

                if (!text.isEmpty() || photoComment!=null) {
                    if (text.isEmpty()){
                        text = "";
                    }
                    currentFragment = navhost.getChildFragmentManager().getFragments().get(0);

                    // Reached when the request details screen is the host's current child and not
                    // an overlay.
                    if (currentFragment instanceof SupplierOpenRequest) {
                        ((SupplierOpenRequest) currentFragment).writeClarifiacationComment(partOfferId, text,photoComment);
                        ((SupplierOpenRequest) currentFragment).LoadData();

                    }

                    if (currentFragment instanceof SupplierOpenRequestAccepted) {
                        ((SupplierOpenRequestAccepted) currentFragment).writeClarifiacationComment(partOfferId, text,photoComment);
                        ((SupplierOpenRequestAccepted) currentFragment).LoadData();
                    }
                    // The accepted screens opened from a notification are added by tag on top of
                    // the navigation host. They are looked up here by those tags and used only
                    // while visible.
                    supplierMarketOpenRequestAcceptedFragment acceptedFragment = (supplierMarketOpenRequestAcceptedFragment) getSupportFragmentManager().findFragmentByTag("supplierMarketOpenRequestAcceptedFragment");
                    if (acceptedFragment != null && acceptedFragment.isVisible()) {
                        acceptedFragment.writeClarifiacationComment(partOfferId, text,photoComment);
                        acceptedFragment.LoadData();
                    }
                    SupplierOpenRequestAccepted supplierOpenRequestAcceptedBottomSheet = (SupplierOpenRequestAccepted) getSupportFragmentManager().findFragmentByTag("SupplierOpenRequestAccepted");
                    if (supplierOpenRequestAcceptedBottomSheet != null && supplierOpenRequestAcceptedBottomSheet.isVisible()) {
                        supplierOpenRequestAcceptedBottomSheet.writeClarifiacationComment(partOfferId, text,photoComment);
                        supplierOpenRequestAcceptedBottomSheet.LoadData();
                    }
                    // Clears the input and hides the preview once the comment has been handed on.
                    // photoComment is reset after the if on every path.
                    commentTextEt.setText(null);
                    commentImageLayout.setVisibility(View.GONE);
                }
                photoComment = null;
            }
        });
        // Must run after partsListViewModel is created above, because openSortBottomSheet hands
        // this object to the sort sheet.
        partsListFilterModel =partsListViewModel.getPartsListFilterModel();




        // Opens the suppliers list from each root screen, each with its own action, and hides the
        // bottom bar for it. On other screens the tap does nothing.
        supplierList.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                currentFragment = navhost.getChildFragmentManager().getFragments().get(0);
                if (currentFragment instanceof supplierRequestsFragment) {
                    HomeActivitySupplier.this.hideNaveDrawer();
                    hideNavBottom();
                    Navigation.findNavController(HomeActivitySupplier.this, R.id.nav_host_fragment).navigate(R.id.from_requests_to_suppliers);
                } else if (currentFragment instanceof SupplierProfileFragment) {
                    HomeActivitySupplier.this.hideNaveDrawer();
                    hideNavBottom();
                    Navigation.findNavController(HomeActivitySupplier.this, R.id.nav_host_fragment).navigate(R.id.from_profile_to_suppliers);
                } else if (currentFragment instanceof ConversationListFragment) {
                    HomeActivitySupplier.this.hideNaveDrawer();
                    hideNavBottom();
                    Navigation.findNavController(HomeActivitySupplier.this, R.id.nav_host_fragment).navigate(R.id.from_chat_to_suppliers_list);

                }
                else if (currentFragment instanceof PartsListFragment) {
                    HomeActivitySupplier.this.hideNaveDrawer();
                    hideNavBottom();
                    Navigation.findNavController(HomeActivitySupplier.this, R.id.nav_host_fragment).navigate(R.id.from_parts_list_to_suppliers);
                }
            }


        });

        aboutEziparts.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HomeActivitySupplier.this, AboutEziParts.class);
                startActivity(intent);
            }
        });

        // The add button opens the parts-list sheet in its "add more" mode with no part id. The
        // sheet reports the chosen kind back to onAddMoreItemClicked.
        addMarketPart.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                showBottomSheet("add more",null,0,0,0);
            }
        });

        aboutDeveloper.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HomeActivitySupplier.this, AboutDevelopers.class);
                startActivity(intent);
                hideNaveDrawer();
            }
        });

        // Toggles between English and Arabic based on the stored language. It saves the choice in
        // preferences and in the supplier's shared data, and tells the server through changeLang.
        // It updates the locale on both the activity resources and the base context resources.
        // Finally it restarts this activity so every view inflates in the new language.
        changeLanguage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                LanguageType languageType = new LanguageType();
                Configuration config = new Configuration();
                // matches requires the whole stored string to equal "en". Any other stored value
                // switches the app to English.
                if (Language.getLanguage(HomeActivitySupplier.this.getBaseContext()).matches("en")) {
                    languageType.languageType = "العربيه";
                    PrefUtils.setLanguage(languageType, HomeActivitySupplier.this.getBaseContext());
                    config.locale = new Locale("ar");
                    getResources().updateConfiguration(config, getResources().getDisplayMetrics());
                    supplierViewModel.init();
                    supplierViewModel.saveLangToShared("ar");
                    selectedLanguage = "العربيه";
                    Resources resources = HomeActivitySupplier.this.getBaseContext().getResources();
                    DisplayMetrics dm = resources.getDisplayMetrics();
                    Configuration conf = resources.getConfiguration();
                    conf.locale = new Locale("ar");
                    if (Build.VERSION.SDK_INT >= 25) {
                        getApplicationContext().createConfigurationContext(conf);
                        createConfigurationContext(conf);
                    }
                    resources.updateConfiguration(conf, dm);
                    changeLang("ar");
                } else {
                    languageType.languageType = "english";
                    PrefUtils.setLanguage(languageType, HomeActivitySupplier.this.getBaseContext());
                    config.locale = Locale.ENGLISH;
                    getResources().updateConfiguration(config, getResources().getDisplayMetrics());
                    supplierViewModel.init();
                    supplierViewModel.saveLangToShared("en");
                    selectedLanguage = "english";
                    Resources resources = HomeActivitySupplier.this.getBaseContext().getResources();
                    DisplayMetrics dm = resources.getDisplayMetrics();
                    Configuration conf = resources.getConfiguration();
                    conf.locale = Locale.ENGLISH;
                    if (Build.VERSION.SDK_INT >= 25) {
                        getApplicationContext().createConfigurationContext(conf);
                        createConfigurationContext(conf);
                    }
                    resources.updateConfiguration(conf, dm);
                    changeLang("en");

                }
                HomeActivitySupplier.this.hideNaveDrawer();
                // Starting a fresh instance and finishing this one recreates every view under the
                // new locale.
                Intent intent = new Intent(HomeActivitySupplier.this.getBaseContext(), HomeActivitySupplier.class);
                HomeActivitySupplier.this.startActivity(intent);
                HomeActivitySupplier.this.finish();
            }
        });

        // Shows the chat icon and adds the contact screen on top of the host under the tag
        // contactUsFragment. onBackPressed uses that tag to find and close it.
        contactUs.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                whatsappIcon.setVisibility(View.VISIBLE);
                getSupportFragmentManager().beginTransaction().add(R.id.nav_host_fragment, ContactUsFragment.class, null, "contactUsFragment").setReorderingAllowed(true).addToBackStack(null).commit();
                hideNaveDrawer();
            }
        });

        // Opens the buyer home with from_supplier set to 1, finishes this activity and stores user
        // type "0".
        switchToBuyer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HomeActivitySupplier.this, HomeActivity.class);
                intent.putExtra("from_supplier", 1);
                startActivity(intent);
                finish();
                supplierViewModel.setType("0");
            }
        });

        // Closes the drawer, dims the screen and shows the logout confirmation. The close, yes and
        // no listeners are attached again on every open, replacing the previous ones.
        logout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                HomeActivitySupplier.this.hideNaveDrawer();
                showHideLayout();
                logOutPopUp.setVisibility(View.VISIBLE);
                closeLogoutPopUp.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        HomeActivitySupplier.this.logOutPopUp.setVisibility(View.GONE);
                        hideHideLayout();
                    }
                });
                // Yes shows the loading panel and arms the five-second local logout before calling
                // the logout API. If the API answers 200 first, the timer is cancelled and the
                // user goes to the slider screen in a new task. If it does not answer in time, the
                // timer clears the tokens and opens the login screen instead.
                yesButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        HomeActivitySupplier.this.showLoadingPanel();
                        HomeActivitySupplier.this.logoutWithOutApi();
                        homeViewModel.logout().observe(HomeActivitySupplier.this, new Observer<LogoutResponse>() {
                            @Override
                            public void onChanged(LogoutResponse logoutResponse) {
                                HomeActivitySupplier.this.hideHideLayout();
                                HomeActivitySupplier.this.hideLoadingPanel();
                                if (logoutResponse != null && logoutResponse.getStatus().getCode() == 200) {
                                    // Cancels the pending fallback so it cannot also start the
                                    // login screen after the slider screen is open.
                                    HomeActivitySupplier.this.handler.removeCallbacks(HomeActivitySupplier.this.runnable);
                                    HomeActivitySupplier.this.homeViewModel.removeToken();
                                    HomeActivitySupplier.this.homeViewModel.RemoveFireBaseToken();
                                    Intent intent = new Intent(HomeActivitySupplier.this, SliderActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    HomeActivitySupplier.this.startActivity(intent);
                                    HomeActivitySupplier.this.logOutPopUp.setVisibility(View.GONE);
                                }
                            }
                        });
                    }
                });

                noButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        logOutPopUp.setVisibility(View.GONE);
                        HomeActivitySupplier.this.hideHideLayout();
                    }
                });
            }
        });

        // Each social icon opens its link in a browsable activity only after showNavDrawer has
        // loaded it. Until then the tap does nothing.
        facebook.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (faceBookUrl != null) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setData(Uri.parse(faceBookUrl));
                    startActivity(intent);
                }
            }
        });

        instagram.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (instagramUrl != null) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setData(Uri.parse(instagramUrl));
                    startActivity(intent);
                }
            }
        });


        youtube.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (youtubeUrl != null) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setData(Uri.parse(youtubeUrl));
                    startActivity(intent);
                }
            }
        });

        terms.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HomeActivitySupplier.this, TermsAndService.class);
                startActivity(intent);
                hideNaveDrawer();
            }
        });

        privacy.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HomeActivitySupplier.this, PrivacyPolicy.class);
                startActivity(intent);
                hideNaveDrawer();
            }
        });

        // Scrolls the suppliers list back to the top. On any other screen the tap does nothing.
        scrollUp.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                currentFragment = navhost.getChildFragmentManager().getFragments().get(0);
                if (currentFragment instanceof SuppliersFragment) {
                    ((SuppliersFragment) currentFragment).scrollToTop();
                }
            }
        });

        closeIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                hideNaveDrawer();
            }
        });

        closeSortbyPopup.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                hideSortPopup();
                showNavBottom();
            }
        });

        // Sets ascending sort on the filter view model. When the requests screen is current it
        // also reloads the active list with that sort.
        ascendingLLO.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                currentFragment = getCurrentFragment();
                filterViewModel.setSorted(true);
                filterViewModel.setSortType("ASC");
                hideSortPopup();
                if (currentFragment instanceof supplierRequestsFragment) {
                    ((supplierRequestsFragment) currentFragment).refreshActive();
                }
            }
        });

        // Descending counterpart. It sets sort type DESC and reloads the active requests list when
        // the stored screen is the requests screen.
        descendingLLO.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                filterViewModel.setSorted(true);
                filterViewModel.setSortType("DESC");
                hideSortPopup();
                if (currentFragment instanceof supplierRequestsFragment) {
                    ((supplierRequestsFragment) currentFragment).refreshActive();
                }
            }
        });

        // Needs both storage and camera permission. Because of short-circuit evaluation, the
        // camera check runs only once storage is granted. A missing permission starts the system
        // prompt and shows the denied toast. onRequestPermissionsResult then chains the storage
        // grant into the camera prompt, and a camera grant into takePhotoByCamera, whose result
        // returns under REQUEST_ACTION_CAMERA.
        cameraLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Object fragment = navhost.getChildFragmentManager().getFragments().get(0);
                if (checkStorageRequestPermissions() && checkCameraRequestPermissions()) {
                    easyImage.openCameraForImage(HomeActivitySupplier.this);
                } else {
                    Toast.makeText(HomeActivitySupplier.this, getResources().getString(R.string.message_camera_permission_denied), Toast.LENGTH_LONG).show();
                }
                // The search step's continue bar is hidden when the camera option is tapped.
                if (fragment instanceof SearchSecondStep) {
                    continueLayout.setVisibility(View.GONE);
                }
            }
        });

        // Opens the gallery through EasyImage. The result arrives in the DefaultCallback inside
        // onActivityResult.
        galleryLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                isCamera = false;
                easyImage.openGallery(HomeActivitySupplier.this);
            }
        });

        // Closes the photo source dialog. hidePhotoDialoge also restores the dark overlay when the
        // comments panel is open underneath.
        closePhotoDialoge.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                hidePhotoDialoge();
                SupplierOpenRequestAccepted supplierOpenRequestAcceptedBottomSheet = (SupplierOpenRequestAccepted) getSupportFragmentManager().findFragmentByTag("SupplierOpenRequestAccepted");
                currentFragment = navhost.getChildFragmentManager().getFragments().get(0);
                if (currentFragment instanceof UploadPhotoEditProfileFragment) {
                    hidePhotoDialoge();
                }
                if (currentFragment instanceof EditProfileFragment) {
                    hidePhotoDialoge();
                }
                if (currentFragment instanceof SupplierOpenRequest) {
                    hidePhotoDialoge();
                }
                if (supplierOpenRequestAcceptedBottomSheet != null && supplierOpenRequestAcceptedBottomSheet.isVisible()) {
                    hidePhotoDialoge();
                }
            }
        });

        // Closes the country or city list dialog.
        closeDialoge.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                hideDialoge();
            }
        });

        // The slide animations are loaded here, after the listeners above that use them. Those
        // listeners only run once onCreate has returned. top_down and top_up are loaded a second
        // time, replacing the instances from the start of onCreate.
        slide_up = AnimationUtils.loadAnimation(this, R.anim.slide_up);
        slide_down = AnimationUtils.loadAnimation(this, R.anim.slide_down);
        slide_down.setAnimationListener(this);
        top_down = AnimationUtils.loadAnimation(this, R.anim.top_down);
        top_down.setAnimationListener(this);
        top_up = AnimationUtils.loadAnimation(this, R.anim.top_up);
        top_up.setAnimationListener(this);

        // Every tab change starts from a clean state: a new filter view model, filter flag 0, no
        // parts sort, and the whole support back stack popped so screens added by tag on top of
        // the host are removed. The navigation action then depends on the tab and the class of the
        // current screen. A combination with no action leaves the screen as it is. Returning true
        // lets the tapped item show as selected.
        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                filterViewModel = new FilterViewModel();
                supplierViewModel.setFilterFlag(0);
                partsListViewModel.getPartsListFilterModel().setSortAs("");
                if (getSupportFragmentManager().getFragments().size() > 0) {
                    getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }
                // Each case re-reads the current screen after the pop above, because navigation
                // actions are defined per starting destination.
                switch (item.getItemId()) {
                    case R.id.chat:
                        ConversationListFragment.setConversationInterFace(HomeActivitySupplier.this);
                        currentFragment = navhost.getChildFragmentManager().getFragments().get(0);
                        if (currentFragment instanceof supplierRequestsFragment) {
                            Navigation.findNavController(HomeActivitySupplier.this, R.id.nav_host_fragment).navigate(R.id.from_requests_to_chat);
                        } else if (currentFragment instanceof SupplierProfileFragment) {
                            Navigation.findNavController(HomeActivitySupplier.this, R.id.nav_host_fragment).navigate(R.id.from_profile_to_chat);
                        } else if (currentFragment instanceof PartsListFragment) {
                            Navigation.findNavController(HomeActivitySupplier.this, R.id.nav_host_fragment).navigate(R.id.from_parts_list_to_chat);
                        }
                        break;
                    case R.id.part_list:
                        currentFragment = navhost.getChildFragmentManager().getFragments().get(0);
                        if (currentFragment instanceof ConversationListFragment) {
                            Navigation.findNavController(HomeActivitySupplier.this, R.id.nav_host_fragment).navigate(R.id.from_chat_to_parts_list);
                        } else if (currentFragment instanceof SupplierProfileFragment) {
                            Navigation.findNavController(HomeActivitySupplier.this, R.id.nav_host_fragment).navigate(R.id.from_profile_to_parts_list);
                        } else if (currentFragment instanceof supplierRequestsFragment) {
                            Navigation.findNavController(HomeActivitySupplier.this, R.id.nav_host_fragment).navigate(R.id.from_requests_to_parts_list);
                        } else if (currentFragment instanceof TipsFragment) {
                            Navigation.findNavController(HomeActivitySupplier.this, R.id.nav_host_fragment).navigate(R.id.from_tips_to_my_requests);
                        }
                        break;
                    case R.id.profile:
                        currentFragment = navhost.getChildFragmentManager().getFragments().get(0);
                        if (currentFragment instanceof supplierRequestsFragment) {
                            Navigation.findNavController(HomeActivitySupplier.this, R.id.nav_host_fragment).navigate(R.id.from_requests_to_profile);
                        } else if (currentFragment instanceof ConversationListFragment) {
                            Navigation.findNavController(HomeActivitySupplier.this, R.id.nav_host_fragment).navigate(R.id.from_chat_to_profile);
                        } else if (currentFragment instanceof PartsListFragment) {
                            Navigation.findNavController(HomeActivitySupplier.this, R.id.nav_host_fragment).navigate(R.id.from_parts_list_to_profile);
                        }
                        break;
                    case R.id.requests:
                        currentFragment = navhost.getChildFragmentManager().getFragments().get(0);
                        if (currentFragment instanceof ConversationListFragment) {
                            Navigation.findNavController(HomeActivitySupplier.this, R.id.nav_host_fragment).navigate(R.id.from_chat_to_requests);
                        } else if (currentFragment instanceof SupplierProfileFragment) {
                            Navigation.findNavController(HomeActivitySupplier.this, R.id.nav_host_fragment).navigate(R.id.from_profile_to_requests);
                        } else if (currentFragment instanceof PartsListFragment) {
                            Navigation.findNavController(HomeActivitySupplier.this, R.id.nav_host_fragment).navigate(R.id.from_parts_list_to_requests);
                        }
                        break;
                    case R.id.tips_icon: {
                        // opens a WhatsApp chat with the support number
                        Intent whatsappIntent = new Intent(Intent.ACTION_VIEW);
                        // UTF-8 is always supported, so the encode call cannot fail. startActivity
                        // throws when nothing handles the intent for that package. Both cases are
                        // caught and printed, so the tap then has no visible effect.
                        try {
                            String url = "https://api.whatsapp.com/send?phone=+000000000000&text=" + URLEncoder.encode("Hello", "UTF-8");
                            whatsappIntent.setPackage("com.whatsapp");
                            whatsappIntent.setData(Uri.parse(url));
                            startActivity(whatsappIntent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    }
                    default:
                        break;
                }
                return true;
            }
        });
    }

    /**
     * Sends the new language to the server. The response is only logged, so a failure does not
     * undo the local switch.
     */
    public void changeLang(String lang) {
        supplierViewModel.changeLang(lang).observe(this, new Observer<ChangeLocaleResponse>() {
            @Override
            public void onChanged(ChangeLocaleResponse response) {
                if (response != null) {
                    Log.d("success", "success");
                }
            }
        });
    }

    /**
     * Loads the chat user record and applies it to the whole screen. That covers the
     * inactive-account popup, the free-trial popup, the subscription label and the shared premium
     * flag, the unapproved-account redirect, the tab badges, and finally Firebase and chat
     * sign-in. Only a non-null response with status 200 is used.
     */
    public void getChatUserId() {
        supplierViewModel.getChatUserID().observe(this, new Observer<ChatUserResponse>() {
            @Override
            public void onChanged(ChatUserResponse response) {
                if (response != null && response.getStatus().getCode() == 200) {
                    // An is_active value of 0 shows a popup over the dark overlay. Its single
                    // button switches to the buyer side.
                    if (response.getChatUserResults().getIsActive() == 0) {
                        HomeActivitySupplier.this.notActiveAccountPopup.setVisibility(View.VISIBLE);
                        notApprovedSwitchToBuyer.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                switchToBuyer.performClick();
                            }
                        });
                        showTransparentBlackLayout();
                    }
                    subscriptionEnd = response.getChatUserResults().getSubscriptionDays();
                    // When the free trial has not been taken, this opens the subscription popup
                    // from the bottom and dims the screen. It also shows the premium button in the
                    // drawer and the banner on the requests screen, and hides the bottom bar until
                    // the popup closes.
                    if (response.getChatUserResults().getFreeTrialTaken() == 0) {
                        subscriptionPopUp.startAnimation(slide_up);
                        subscriptionPopUp.setVisibility(View.VISIBLE);
                        hideLayout.setVisibility(View.VISIBLE);
                        goPremuimNav.setVisibility(View.VISIBLE);
                        if (getCurrentFragment() instanceof supplierRequestsFragment) {
                            ((supplierRequestsFragment) getCurrentFragment()).showSubscriptionLayout();
                        }
                        hideNavBottom();
                    }
                    // is_subscribed 1 labels the drawer as premium, and 2 labels it as free trial.
                    // Any non-zero value counts as subscribed and is stored as isPremuim "1",
                    // while 0 is stored as "0".
                    boolean isSubscribed = response.getChatUserResults().getIsSubscribed() != 0;
                    if (response.getChatUserResults().getIsSubscribed() ==1 ){
                        premiumText.setText(getResources().getString(R.string.premuim_text));
                    }
                    if (response.getChatUserResults().getIsSubscribed() ==2 ){
                        premiumText.setText(getResources().getString(R.string.free_trail_text));
                    }
                    if (response.getChatUserResults().getIsSubscribed() ==0 ){
                        supplierViewModel.saveDataToShared("isPremuim","0");
                    }else{
                        supplierViewModel.saveDataToShared("isPremuim","1");
                    }
                    setIsSubscribed(isSubscribed);
                    switchToBuyerPopUp.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (switchToBuyerPopUp == v) {
                                switchToBuyer.performClick();
                            }
                        }
                    });


                    // An is_approved value of 0 pops the top tag-added screen and sends the
                    // requests screen to the photo upload screen. It copies the license, picture
                    // and logo approvals and images into supplierOfferModel and sets flag to 8.
                    if (response.getChatUserResults().getIs_approved() == 0) {
                        currentFragment = navhost.getChildFragmentManager().getFragments().get(0);
                        getSupportFragmentManager().popBackStack();
                        if (currentFragment instanceof supplierRequestsFragment) {
                            controller.navigate(R.id.from_request_photoScreen);
                        }
                        supplierOfferModel.setLicense_approved(response.getChatUserResults().getLicenseApproved());
                        supplierOfferModel.setPicture_approved(response.getChatUserResults().getPictureApproved());
                        supplierOfferModel.setLogo_approved(response.getChatUserResults().getLogoApproved());
                        supplierOfferModel.setLogo(response.getChatUserResults().getLogo());
                        supplierOfferModel.setPicture(response.getChatUserResults().getCoverPhoto());
                        supplierOfferModel.setLicensePhoto(response.getChatUserResults().getLicensePhoto());
                        setFlag(8);
                    }
                    // The accepted counter feeds the accepted tab badge and the new counter feeds
                    // the active tab badge. They are shown only when the requests screen is
                    // current.
                    notifcationNumber = response.getChatUserResults().getAcceptedCounter();
                    badgeNumberOnActive = response.getChatUserResults().getNewCounter();
                    currentFragment = navhost.getChildFragmentManager().getFragments().get(0);
                    if (currentFragment instanceof supplierRequestsFragment) {
                        ((supplierRequestsFragment) currentFragment).showNotificationBadgeOnTabs(notifcationNumber);
                        ((supplierRequestsFragment) currentFragment).showNotificationBadgeOnActiveTabs(badgeNumberOnActive);
                    }
                    // The Firebase token must be stored before fireBaseOperation signs in with it.
                    supplierFBToken = response.getChatUserResults().getFbToken();
                    fireBaseOperation();
                    // Chat starts only when the record has a uid. The uid is also saved to shared
                    // data before the chat user's id and full name are set.
                    if (response.getChatUserResults().getuId() != null) {
                        supplierViewModel.saveUserIDShared(response.getChatUserResults().getuId());
                        ChatManager.start(getApplicationContext(), new ChatManager.Configuration.Builder(getString(R.string.chat_firebase_appId)).build());
                        ChatManager.getInstance().setUserId(response.getChatUserResults().getuId());
                        ChatManager.getInstance().setFullName(response.getChatUserResults().getFullName());
                    }
                }
            }
        });
    }

    /**
     * Used for a type "1" launch. It loads the chat user only to get the Firebase token and uid,
     * starts chat with them, then signs in and opens the conversation with the sender uId. Unlike
     * getChatUserId it skips the status code check and applies nothing to the views.
     */
    private void getSupplierToken(String uId) {
        supplierViewModel.getChatUserID().observe(this, new Observer<ChatUserResponse>() {
            @Override
            public void onChanged(ChatUserResponse response) {
                // A null response stops here, before the token is read.
                if (response == null) {
                    return;
                }
                supplierFBToken = response.getChatUserResults().getFbToken();
                if (response.getChatUserResults().getuId() != null) {
                    supplierViewModel.saveUserIDShared(response.getChatUserResults().getuId());
                    ChatManager.start(getApplicationContext(), new ChatManager.Configuration.Builder(getString(R.string.chat_firebase_appId)).build());
                    ChatManager.getInstance().setUserId(response.getChatUserResults().getuId());
                    ChatManager.getInstance().setFullName(response.getChatUserResults().getFullName());
                }
                fireBaseOperationToOpenChatDirectly(uId);
            }
        });
    }

    /**
     * Re-reads the navigation host and controller, and binds the views that only this method
     * finds: the burger icon, the dark overlay and the loading panel with its image.
     */
    public void getIDs() {
        navhost = getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        controller = NavHostFragment.findNavController(navhost);
        bottomNavigationView = findViewById(R.id.bottom_navigation);
        burgerIcon = (ImageView) findViewById(R.id.nav_icon);
        transparentBlackLayout = (ConstraintLayout) findViewById(R.id.transparent_black_layout);
        loadingPanel = (RelativeLayout) findViewById(R.id.loadingPanel);
        loadingImage = (ImageView) findViewById(R.id.progress_image);
    }

    /**
     * Shows the count in the third tab's badge when it is above zero. It hides the badge for zero
     * or a negative count.
     */
    private void showNavigationPadge(int badgeCount){
        TextView textView = (TextView)badge.findViewById(R.id.notifications_badge);
        if(badgeCount > 0 ){
            textView.setVisibility(View.VISIBLE);
            textView.setText(String.valueOf(badgeCount));
        }else{
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * Signs in to Firebase with the supplier's token. On success it starts the unread-conversation
     * counter and refreshes the conversation list if that screen is showing. A false result does
     * nothing.
     */
    private void fireBaseOperation() {
        new FireBaseOperations(this).signInWithToken(new UserModel(), supplierFBToken, true).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Both steps need the signed-in session, so they run only inside this success
                // branch.
                if (aBoolean) {
                    getUnreadConversiationNumber();
                    currentFragment = navhost.getChildFragmentManager().getFragments().get(0);
                    if(currentFragment instanceof ConversationListFragment){
                        ((ConversationListFragment)currentFragment).setFireBaseData();
                    }
                }
            }
        });
    }

    /**
     * Skips the change while the bar is not yet bound.
     */
    public void hideNavBottom() {
        if (bottomNavigationView != null) {
            bottomNavigationView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showNavBottom() {
        bottomNavigationView.setVisibility(View.VISIBLE);
    }

    /**
     * Handles back with a single if-else chain in which the first matching case wins, so the order
     * matters. The loading panel comes first, then the drawer, then the photo dialog, then
     * tag-added overlays and navigation screens. Overlays are found by the tags used when they
     * were added and count only while visible. When no case matches, nothing happens, because the
     * default back handling is never called.
     */
    @Override
    public void onBackPressed() {
        currentFragment = navhost.getChildFragmentManager().getFragments().get(0);
        SupplierOpenRequestAccepted supplierOpenRequestAcceptedFragment = (SupplierOpenRequestAccepted) getSupportFragmentManager().findFragmentByTag("SupplierOpenRequestAccepted");
        AddNewUsedCarSecondStepFragment addNewUsedCarSecondStepFragment = (AddNewUsedCarSecondStepFragment) getSupportFragmentManager().findFragmentByTag("AddNewUsedCarSecondStepFragment");
        AddNewUsedCarThirdStepFragment addNewUsedCarThirdStepFragment = (AddNewUsedCarThirdStepFragment) getSupportFragmentManager().findFragmentByTag("AddNewUsedCarThirdStepFragment");
        ContactUsFragment contactUsFragment = (ContactUsFragment) getSupportFragmentManager().findFragmentByTag("contactUsFragment");
        AddNewPartSecondStepFragment addNewPartSecondStepFragment = (AddNewPartSecondStepFragment) getSupportFragmentManager().findFragmentByTag("AddNewPartSecondStepFragment");
        EditPartSecondStepFragment editPartSecondStepFragment = (EditPartSecondStepFragment) getSupportFragmentManager().findFragmentByTag("EditPartSecondStepFragment");
        EditPartFirstStepFragment editPartFirstStepFragment = (EditPartFirstStepFragment) getSupportFragmentManager().findFragmentByTag("EditPartFirstStepFragment");

        EditCarUsedFirstStepFragment editCarFirstStepFragment = (EditCarUsedFirstStepFragment) getSupportFragmentManager().findFragmentByTag("EditCarUsedFirstStepFragment");
        EditUsedCarSecondStepFragment editCarSecondStepFragment = (EditUsedCarSecondStepFragment) getSupportFragmentManager().findFragmentByTag("EditUsedCarSecondStepFragment");
        EditUsedCarThirdStepFragment editCarThirdStepFragment = (EditUsedCarThirdStepFragment) getSupportFragmentManager().findFragmentByTag("EditUsedCarThirdStepFragment");
        CarDetailsFilterFragment carDetailsFilterFragment = (CarDetailsFilterFragment) getSupportFragmentManager().findFragmentByTag("Car Details Fragment");
        ManufactureYearFilterFragment manufactureFragment = (ManufactureYearFilterFragment) getSupportFragmentManager().findFragmentByTag("Manufacture Fragment");
        PartCategoriesFilterFragment partCategoriesFilterFragment = (PartCategoriesFilterFragment) getSupportFragmentManager().findFragmentByTag("Category Fragment");
        SupplierDetailsFragment supplierDetailsFragment = (SupplierDetailsFragment) getSupportFragmentManager().findFragmentByTag("SupplierDetailsFragment");
        PartsDetailsFragment partsDetailsFragment = (PartsDetailsFragment) getSupportFragmentManager().findFragmentByTag("PartsDetailsFragment");
        supplierMarketOpenRequestAcceptedFragment marketOpenRequestAcceptedFragment = (supplierMarketOpenRequestAcceptedFragment) getSupportFragmentManager().findFragmentByTag("supplierMarketOpenRequestAcceptedFragment");
        AddressDetailsSupplierFragment addressDetailsSupplierFragment = (AddressDetailsSupplierFragment) getSupportFragmentManager().findFragmentByTag("AddressDetailsSupplierFragment");
        MarketProfileList marketProfileList =(MarketProfileList) getSupportFragmentManager().findFragmentByTag("MarketProfileList");

        controller = NavHostFragment.findNavController(navhost);
        // A visible loading panel is only hidden, so a back press during a request does not leave
        // the screen.
        if (loadingPanel.getVisibility() == View.VISIBLE) {
            hideLoadingPanel();
        } else if (isNavDrawerOpen) {
            hideNaveDrawer();
        } else if (isPhotoDialogeOpened) {
            hidePhotoDialoge();
        } else if (currentFragment instanceof SupplierOpenRequest) {
            controller.navigate(R.id.from_requestDetails_to_requests);
            showNavBottom();
        } else if (marketProfileList!=null && marketProfileList.isVisible()){
            getSupportFragmentManager().popBackStack();
        }
        else if(partsDetailsFragment!=null && partsDetailsFragment.isVisible()){
            getSupportFragmentManager().popBackStack();
            showNavBottom();
        }else if ((supplierOpenRequestAcceptedFragment != null) && (supplierOpenRequestAcceptedFragment.isVisible())) {
            // Popping inclusively from null clears the whole support back stack. That removes
            // every screen added by tag along with this one.
            getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            showNavBottom();
        } else if ((marketOpenRequestAcceptedFragment != null) && (marketOpenRequestAcceptedFragment.isVisible())) {
            getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            showNavBottom();
        } else if (contactUsFragment != null && contactUsFragment.isVisible()) {
            getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            showNavBottom();
        } else if (currentFragment instanceof SupplierOpenRequestCompleted) {
            controller.navigate(R.id.from_requestDetailsAccepted_to_requests);
            showNavBottom();

        } else if (currentFragment instanceof NotificationCenter) {
            // From the notification center the requests tab is marked selected before navigating,
            // so the bar matches the screen it lands on.
            showNavigationBottom();
            setFirstItemBottomNav();
            Navigation.findNavController(this, R.id.nav_host_fragment).navigate(R.id.from_notification_center_to_supplier_request_fragment);
        } else if (currentFragment instanceof SupplierRequestsFilterFragment) {
            controller.navigate(R.id.from_filter_to_requests);
            showNavBottom();

        } else if (currentFragment instanceof supplierRequestsFragment) {
            // The requests and chat tabs are root screens, so back closes the activity.
            this.finish();
        } else if (currentFragment instanceof ConversationListFragment) {
            this.finish();
        } else if (currentFragment instanceof SupplierProfileFragment) {
            ((SupplierProfileFragment) currentFragment).goBack();
        } else if (currentFragment instanceof SupplierMapActivity) {
            finish();
        } else if (currentFragment instanceof SupplierEditCompanyProfileFragment) {
            controller.navigate(R.id.fromEditCompanyToEditProfile);
            showNavigationBottom();
        } else if (currentFragment instanceof SuppliersFragment) {
            controller.navigate(R.id.from_suppliers_to_supplier_requests);
            showNavigationBottom();
        } else if (currentFragment instanceof SupplierDetailsFragment) {
            controller.navigate(SupplierDetailsFragmentDirections.fromSupplierDetilsToSuppliers());
        } else if (addNewUsedCarThirdStepFragment != null && addNewUsedCarThirdStepFragment.isVisible()) {
            getSupportFragmentManager().popBackStack();
        } else if (addNewUsedCarSecondStepFragment != null && addNewUsedCarSecondStepFragment.isVisible()) {
            getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } else if (currentFragment instanceof AddNewUsedCarFirstStepFragment) {
            controller.navigate(R.id.from_add_used_car_first_step_to_parts_list);
            showNavigationBottom();
        } else if (currentFragment instanceof AddNewPartFirstStepFragment) {
            // Leaving the add-part form resets the shared AddPartModel, so the next form starts
            // empty.
            controller.navigate(AddNewPartFirstStepFragmentDirections.fromAddPartFirstStepToPartsList());
            partsListViewModel.setAddPartModel(new AddPartModel());
        } else if (addNewPartSecondStepFragment != null && addNewPartSecondStepFragment.isVisible()) {
            getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } else if (editPartFirstStepFragment != null && editPartFirstStepFragment.isVisible()) {
            // Leaving a part edit clears the stack, resets the shared model and brings the bottom
            // bar back.
            getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            partsListViewModel.setAddPartModel(new AddPartModel());
            showNavBottom();
        } else if (editPartSecondStepFragment!=null && editPartSecondStepFragment.isVisible()){
            getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } else if (editCarFirstStepFragment!=null && editCarFirstStepFragment.isVisible()){
            getSupportFragmentManager().popBackStack();
            partsListViewModel.setAddPartModel(new AddPartModel());
            showNavBottom();
        }else if (addressDetailsSupplierFragment!=null &&addressDetailsSupplierFragment.isVisible()) {
            getSupportFragmentManager().popBackStack();
            showNavBottom();
        }else if ((editCarThirdStepFragment != null) && (editCarThirdStepFragment.isVisible())) {
            getSupportFragmentManager().popBackStack();
        } else if ((editCarSecondStepFragment != null) && (editCarSecondStepFragment.isVisible())) {
            getSupportFragmentManager().popBackStack();
        } else if (carDetailsFilterFragment != null && carDetailsFilterFragment.isVisible()) {
            getSupportFragmentManager().popBackStack();
        } else if (manufactureFragment != null && manufactureFragment.isVisible()) {
            getSupportFragmentManager().popBackStack();

        } else if ((partCategoriesFilterFragment != null) && (partCategoriesFilterFragment.isVisible())) {
            getSupportFragmentManager().popBackStack();
        } else if (currentFragment instanceof SupplierNewFilterFragment) {
            showNavigationBottom();
            controller.navigateUp();
        } else if (supplierDetailsFragment != null && supplierDetailsFragment.isVisible()) {
            getSupportFragmentManager().popBackStack();
        }
    }

    /**
     * Shows the country list in the shared selection dialog. Taps come back to
     * setOnCountryItemClicked.
     */
    public void fillCountriesData (List <CountryResult> countriesList) {
        recyclerView.setVisibility(View.VISIBLE);
        CountriesAdapter adapter = new CountriesAdapter(countriesList, this, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Handles every result this activity receives, in order: a map location, EasyImage picks,
     * camera and gallery captures, the makes selection (result 1500) and the part category search
     * (request 1000). The image paths scale the photo so its longer side is 2048, compress it to
     * JPEG quality 50, and pass the file to the comment panel or to the form on screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        currentFragment=navhost.getChildFragmentManager().getFragments().get(0);
        SupplierOpenRequestAccepted supplierOpenRequestAcceptedBottomSheet = (SupplierOpenRequestAccepted) getSupportFragmentManager().findFragmentByTag("SupplierOpenRequestAccepted");
        AddNewPartSecondStepFragment addNewPartSecondStepFragment = (AddNewPartSecondStepFragment) getSupportFragmentManager().findFragmentByTag("AddNewPartSecondStepFragment");
        AddNewUsedCarThirdStepFragment addNewUsedCarThirdStepFragment = (AddNewUsedCarThirdStepFragment)getSupportFragmentManager().findFragmentByTag("AddNewUsedCarThirdStepFragment");
        EditPartSecondStepFragment editPartSecondStepFragment = (EditPartSecondStepFragment)getSupportFragmentManager().findFragmentByTag("EditPartSecondStepFragment");
        EditPartFirstStepFragment editPartFirstStepFragment = (EditPartFirstStepFragment) getSupportFragmentManager().findFragmentByTag("EditPartFirstStepFragment");
        EditOnCarPartsecondStep editOnCarPartsecondStep = (EditOnCarPartsecondStep) getSupportFragmentManager().findFragmentByTag("EditOnCarPartsecondStep");
        EditOnCarPartFirstStepFragment editOnCarPartFirstStepFragment = (EditOnCarPartFirstStepFragment) getSupportFragmentManager().findFragmentByTag("EditOnCarPartFirstStepFragment");
        // A location result stores the address on supplierModel and the coordinates on the view
        // model. When the company edit screen is current it then adds the address details screen
        // by tag.
        if(resultCode == SupplierMapActivity.RESULT_LOCATION){
            if(data!=null) {
                String address = data.getStringExtra("address");
                // getDoubleExtra falls back to 0.0 when a coordinate is missing.
                Double lat = data.getDoubleExtra("lat",0.0);
                Double lon = data.getDoubleExtra("lon",0.0);
                supplierModel.setAddress(address);
                supplierViewModel.setLat(lat);
                supplierViewModel.setLng(lon);
                if(currentFragment instanceof SupplierEditCompanyProfileFragment){
                    getSupportFragmentManager().beginTransaction().add(R.id.nav_host_fragment, AddressDetailsSupplierFragment.class, null, "AddressDetailsSupplierFragment").setReorderingAllowed(true).addToBackStack(null).commit();
                }
            }
        }
        // EasyImage handles results from its own camera and gallery requests and passes each
        // picked file to this callback.
        easyImage.handleActivityResult(requestCode, resultCode, data, this, new DefaultCallback() {
            @Override
            public void onMediaFilesPicked(MediaFile[] mediaFiles, MediaSource source) {
                // Fixes the orientation from the photo's metadata, scales the longer side to 2048
                // and overwrites the picked file with the JPEG bytes. Every consumer below then
                // reads the smaller file.
                Bitmap myImage = easyImage.getFixedRotationBitmap((mediaFiles[0].getFile()));
                Bitmap smallMarker = getResizedBitmap(myImage, 2048);
                byte imgData[] = changeBitmapToBite(smallMarker);
                try (FileOutputStream fos = new FileOutputStream(mediaFiles[0].getFile().getPath())) {
                    fos.write(imgData);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // With the comments panel open, the photo becomes the comment attachment and
                // appears in the preview. Otherwise it goes to whichever form screen is current,
                // and it is still kept in photoComment.
                if (isCommentsOpend) {
                    commentImageLayout.setVisibility(View.VISIBLE);
                    Glide.with(HomeActivitySupplier.this).load(mediaFiles[0].getFile()).into(partImage);
                    photoComment = mediaFiles[0].getFile();
                }
                else {
                    if(currentFragment instanceof UploadPhotoEditProfileFragment){
                        ((UploadPhotoEditProfileFragment) currentFragment).setImage(mediaFiles[0].getFile());
                        ((UploadPhotoEditProfileFragment) currentFragment).changeButtons();
                    }
                    if (currentFragment instanceof AddNewPartSecondStepFragment){
                         ((AddNewPartSecondStepFragment) currentFragment).setImages(mediaFiles[0].getFile());
                    }
                    if(currentFragment instanceof AddNewUsedCarThirdStepFragment){
                        ((AddNewUsedCarThirdStepFragment) currentFragment).setImages(mediaFiles[0].getFile());
                    }
                    if(currentFragment instanceof EditProfileFragment){
                        ((EditProfileFragment) currentFragment).setImage(mediaFiles[0].getFile());
                    }
                    photoComment = mediaFiles[0].getFile();

                }
                // After the dialog closes, an open accepted-request screen gets its dark overlay
                // back. Each visible tag-added form also receives the same file.
                hidePhotoDialoge();
                if ((supplierOpenRequestAcceptedBottomSheet != null) && (supplierOpenRequestAcceptedBottomSheet.isVisible()) ){
                    showHideLayout();
                }
                if ((addNewPartSecondStepFragment != null) && (addNewPartSecondStepFragment.isVisible())){
                    addNewPartSecondStepFragment.setImages(mediaFiles[0].getFile());
                }
                if ((addNewUsedCarThirdStepFragment != null) && (addNewUsedCarThirdStepFragment.isVisible())){
                    addNewUsedCarThirdStepFragment.setImages(mediaFiles[0].getFile());
                }
                if ((editPartSecondStepFragment != null) && (editPartSecondStepFragment.isVisible())){
                    editPartSecondStepFragment.setImages(mediaFiles[0].getFile());
                }
                if ((editOnCarPartsecondStep !=null) && (editOnCarPartsecondStep.isVisible())){
                    editOnCarPartsecondStep.setImages(mediaFiles[0].getFile());
                }
            }
            @Override
            public void onImagePickerError(Throwable error, MediaSource source) {

                error.printStackTrace();
            }

            @Override
            public void onCanceled(MediaSource source) {
            }
        });
        // Handles a capture started by takePhotoByCamera. The full image is read from the
        // MediaStore Uri in file, then scaled, compressed and written to a new cache file. That
        // file then goes to the comment panel or the current form. A failed read returns before
        // anything is shown.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_ACTION_CAMERA) {
            currentFragment=navhost.getChildFragmentManager().getFragments().get(0);
            Bitmap bitmap = null;
            try {
                bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), file);
                bitmap = getResizedBitmap(bitmap, 2048);
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            byte imgData[] = changeBitmapToBite(bitmap);
            File dir = getCacheDir();
            // Naming by the current time in milliseconds gives each capture its own file, and an
            // existing file with that name is deleted first.
            File image = new File(dir, System.currentTimeMillis() + "photo.jpg");
            if (image.exists())
                image.delete();
            try {
                FileOutputStream fos = new FileOutputStream(image.getPath());
                fos.write(imgData);
                fos.close();
                if (isCommentsOpend) {
                    commentImageLayout.setVisibility(View.VISIBLE);
                    Glide.with(HomeActivitySupplier.this).load(image).into(partImage);
                    photoComment = image;
                    if (currentFragment instanceof SupplierOpenRequest) {
                        ((SupplierOpenRequest) currentFragment).hideTransLayout();
                    }
                }
                else {
                    if(currentFragment instanceof UploadPhotoEditProfileFragment){
                        ((UploadPhotoEditProfileFragment) currentFragment).setImage(image);
                        ((UploadPhotoEditProfileFragment) currentFragment).changeButtons();
                    }
                    if (currentFragment instanceof AddNewPartSecondStepFragment){
                        ((AddNewPartSecondStepFragment) currentFragment).setImages(image);
                    }
                    if(currentFragment instanceof EditProfileFragment){
                        ((EditProfileFragment) currentFragment).setImage(image);
                    }
                    photoComment = image;
                }
                hidePhotoDialoge();
                if ((supplierOpenRequestAcceptedBottomSheet != null) && (supplierOpenRequestAcceptedBottomSheet.isVisible()) ){
                    showHideLayout();
                }

            } catch (IOException e) {
                Log.e("PictureDemo", "Exception in photoCallback", e);
            }
        }else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_ACTION_GALLERY) {
            if (data != null) {
                currentFragment=navhost.getChildFragmentManager().getFragments().get(0);
                Uri uri = data.getData();
                Bitmap bitmap = null;
                try {
                    bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), uri);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // This branch does no compression of its own, so the file reaches the panel or
                    // form as ImagePicker produced it.
                    File image = ImagePicker.Companion.getFile(data);
                    if (isCommentsOpend) {
                        commentImageLayout.setVisibility(View.VISIBLE);
                        Glide.with(HomeActivitySupplier.this).load(image).into(partImage);
                        photoComment = image;
                        if (currentFragment instanceof SupplierOpenRequest) {
                            ((SupplierOpenRequest) currentFragment).hideTransLayout();
                        }
                    }
                    else {
                        if (currentFragment instanceof UploadPhotoEditProfileFragment) {
                            ((UploadPhotoEditProfileFragment) currentFragment).setImage(image);
                            ((UploadPhotoEditProfileFragment) currentFragment).changeButtons();
                        }
                        if (currentFragment instanceof AddNewPartSecondStepFragment) {
                            ((AddNewPartSecondStepFragment) currentFragment).setImages(image);
                        }
                        if (currentFragment instanceof EditProfileFragment) {
                            ((EditProfileFragment) currentFragment).setImage(image);
                        }
                        photoComment = image;
                    }
                }
                else{
                byte imgData[] = changeBitmapToBite(bitmap);
                hidePhotoDialoge();
                String realPath = StorageHandler.getFilePathFromUri(this, uri);
                File image = new File(realPath);
                try {
                    FileOutputStream fos = new FileOutputStream(image.getPath());
                    fos.write(imgData);
                    fos.close();
                    if (isCommentsOpend) {
                        commentImageLayout.setVisibility(View.VISIBLE);
                        Glide.with(HomeActivitySupplier.this).load(image).into(partImage);
                        photoComment = image;
                        if (currentFragment instanceof SupplierOpenRequest) {
                            ((SupplierOpenRequest) currentFragment).hideTransLayout();
                        }
                    }
                    else {
                        if(currentFragment instanceof UploadPhotoEditProfileFragment){
                            ((UploadPhotoEditProfileFragment) currentFragment).setImage(image);
                            ((UploadPhotoEditProfileFragment) currentFragment).changeButtons();
                        }
                        if(currentFragment instanceof EditProfileFragment){
                            ((EditProfileFragment) currentFragment).setImage(image);
                        }
                        photoComment = image;
                    }
                } catch (IOException e) {
                    Log.e("PictureDemo", "Exception in photoCallback", e);
                }
                }
                hidePhotoDialoge();
                if ((supplierOpenRequestAcceptedBottomSheet != null) && (supplierOpenRequestAcceptedBottomSheet.isVisible()) ){
                    showHideLayout();
                }
            }

        }
        // Result code 1500 carries the selected model ids ("make_obj") and the makes with the
        // selection ("newList"). Both are stored in the supplier view model.
        if (resultCode == 1500 && data != null) {
            Bundle bundle = data.getExtras();
            modelsId = (ArrayList<Integer>) bundle.getSerializable("make_obj");
            ManufactureData manufacturers = (ManufactureData) bundle.getSerializable("newList");
            currentFragment=navhost.getChildFragmentManager().getFragments().get(0);
            // The makes list on the company edit screen is refreshed only when that screen is
            // current. The view model is updated either way.
            if ((currentFragment instanceof SupplierEditCompanyProfileFragment)) {
                ((SupplierEditCompanyProfileFragment) currentFragment).updateMakesRecycler(manufacturers.getManufacturerResults());
            }
            supplierViewModel.setSelectedModels(modelsId);
            supplierViewModel.setSelectedObject(manufacturers);
            this.setViewModel(supplierViewModel);
        } else if (requestCode == 1000 && data != null) {
            Object currentFragment = navhost.getChildFragmentManager().getFragments().get(0);
            AddPartModel addPartModel = partsListViewModel.getAddPartModel();
            if (currentFragment instanceof AddNewPartFirstStepFragment) {
                String category = data.getStringExtra("name");
                String categoryId = data.getStringExtra("part_id");
                if (category != null) {
                    ((AddNewPartFirstStepFragment) currentFragment).setPartName(category);
                }
                if (categoryId!=null){
                    addPartModel.setPartId(categoryId);
                    addPartModel.setPartName(null);
                    addPartModel.setCategoryId(Integer.valueOf(categoryId));
                    addPartModel.setPending(false);
                }
                if (data.getStringExtra("keyword")!=null){
                    addPartModel.setPartName(data.getStringExtra("keyword"));
                    addPartModel.setPending(true);
                    addPartModel.setCategoryId(null);
                    ((AddNewPartFirstStepFragment) currentFragment).setPartName(data.getStringExtra("keyword"));
                }

            } else if ((editPartFirstStepFragment !=null) && (editPartFirstStepFragment.isVisible())) {
                String category = data.getStringExtra("name");
                String categoryId = data.getStringExtra("part_id");
                if (category != null) {
                    editPartFirstStepFragment.setPartName(category);
                }
                if (categoryId!=null){
                    addPartModel.setPartId(categoryId);
                    addPartModel.setPartName(null);
                    addPartModel.setCategoryId(Integer.valueOf(categoryId));
                    addPartModel.setPending(false);
                }
                if (data.getStringExtra("keyword")!=null){
                    String partName= data.getStringExtra("keyword");
                    addPartModel.setPartName(partName);
                    addPartModel.setCategoryId(null);
                    addPartModel.setPending(true);
                    editPartFirstStepFragment.setPartName(partName);

                }
            }
            else if ((editOnCarPartFirstStepFragment !=null) && (editOnCarPartFirstStepFragment.isVisible())) {
                String category = data.getStringExtra("name");
                String categoryId = data.getStringExtra("part_id");
                if (category != null) {
                    editOnCarPartFirstStepFragment.setPartName(category);
                }
                if (categoryId!=null){
                    addPartModel.setPartId(categoryId);
                    addPartModel.setPartName(null);
                    addPartModel.setCategoryId(Integer.valueOf(categoryId));
                    addPartModel.setPending(false);
                }
                if (data.getStringExtra("keyword")!=null){
                    String partName= data.getStringExtra("keyword");
                    addPartModel.setPartName(partName);
                    addPartModel.setCategoryId(null);
                    addPartModel.setPending(true);
                    editOnCarPartFirstStepFragment.setPartName(partName);
                }
            }
        }
    }

    /**
     * Plays slide_up on the given view. Setting the view's visibility is left to the caller.
     */
    public void slideUp(View v) {
        v.startAnimation(slide_up);
    }

    public void slideDown(View v) {
        v.startAnimation(slide_down);
    }

    /**
     * Compresses to JPEG at quality 50 and returns the bytes. Every image path in onActivityResult
     * writes these bytes to disk.
     */
    public byte[] changeBitmapToBite(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();

        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, stream);
        byte[] byteArray = stream.toByteArray();
        return byteArray;
    }


    /**
     * Opens the selection list dialog with the given title over the dim layer, hides the bottom
     * bar and starts the animated loading image.
     */
    public void showDialoge(String title) {
        dilaoge.setVisibility(View.VISIBLE);
        dilaoge.startAnimation(slide_up);
        hideLayout.setVisibility(View.VISIBLE);
        dialogeTitle.setText(title);
        hideLayout.setVisibility(View.VISIBLE);
        isSelectionDialogeOpened = true;
        ApngImageLoader.getInstance().init(this);

        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .build();
        // The animated image is loaded through the APNG loader initialized just above, and the
        // loader is initialized on each call.
        ApngImageLoader.getInstance().displayApng("drawable://apng/loading_image.gif", loadingImage, options, new ApngImageLoader.ApngConfig(0, true));
        bottomNavigationView.setVisibility(View.GONE);

    }

    /**
     * Closes the list dialog and clears its flag. The bottom bar stays hidden until another call
     * shows it.
     */
    public void hideDialoge() {
        dilaoge.setVisibility(View.GONE);
        dilaoge.startAnimation(slide_down);
        hideLayout.setVisibility(View.GONE);
        isSelectionDialogeOpened = false;
    }

    /**
     * Showing the dark overlay also switches to the darker status bar color, and hiding it
     * restores the light gray. The other show and hide helpers below pair the two in the same way.
     */
    public void showTransparentBlackLayout() {
        transparentBlackLayout.setVisibility(View.VISIBLE);
        getWindow().setStatusBarColor(getResources().getColor(R.color.loading_color));
    }

    public void hideTransparentBlackLayout() {
        transparentBlackLayout.setVisibility(View.GONE);
        getWindow().setStatusBarColor(Color.parseColor("#fff3f3f3"));
    }

    /**
     * Shows the blocking loading panel with its animated image. onBackPressed treats a visible
     * panel as the first thing to close.
     */
    public void showLoadingPanel() {
        loadingPanel.setVisibility(View.VISIBLE);
        getWindow().setStatusBarColor(getResources().getColor(R.color.loading_color));
        Glide.with(HomeActivitySupplier.this).load(R.drawable.loading_image).into(loadingImage);
    }

    /**
     * Replaces the selection list with a loading indicator. fillCountriesData and fillCitiesData
     * make the list visible again.
     */
    public void show_loading_recycler() {
        recyclerView.setVisibility(View.GONE);
        loading_recycler.setVisibility(View.VISIBLE);
        Glide.with(HomeActivitySupplier.this).load(R.drawable.loading_image).into(loading);
    }


    /**
     * Keeps the dark status bar while the clarification panel is open, since that panel uses it
     * too.
     */
    public void hideLoadingPanel() {
        loadingPanel.setVisibility(View.GONE);
        if (clarifyLayout.getVisibility() == View.GONE)
            getWindow().setStatusBarColor(Color.parseColor("#fff3f3f3"));
    }

    /**
     * Sort popup for the requests screen, shown over the overlay with the bottom bar hidden. Both
     * sort options and the close icon dismiss it through hideSortPopup.
     */
    public void showSortPopup() {
        sortPopup.setVisibility(View.VISIBLE);
        sortPopup.startAnimation(slide_up);
        showTransparentBlackLayout();
        bottomNavigationView.setVisibility(View.GONE);
    }

    public void hideSortPopup() {
        sortPopup.setVisibility(View.GONE);
        sortPopup.startAnimation(slide_down);
        showNavBottom();
        hideTransparentBlackLayout();

    }

    /**
     * Opens the drawer. On first open it fetches the company name, logo and slug. Until the
     * profile request succeeds, each open also asks for the social links if they are not loaded
     * yet. Results fill the drawer when they arrive, and a failed request is tried again on the
     * next open.
     */
    public void showNavDrawer() {
        if (!infoLoaded) {
            supplierViewModel.getSupplierProfile().observe(this, new Observer<SupplierDetailsResponse>() {
                @Override
                public void onChanged(SupplierDetailsResponse supplierDetails) {
                    if (supplierDetails != null && supplierDetails.getStatus().getCode() == 200) {
                        infoLoaded = true;
                        supplierSlug = supplierDetails.getSupplierModel().getSlug();
                        profileName = supplierDetails.getSupplierModel().getCompany_name();
                        profilePic = supplierDetails.getSupplierModel().getLogo();
                        profile.setText(profileName);
                        if (profilePic != null)
                            Glide.with(HomeActivitySupplier.this).load(profilePic).into(logo);
                        else {
                            // Without a logo the default avatar is shown.
                            Glide.with(HomeActivitySupplier.this).load(HomeActivitySupplier.this.getResources().getDrawable(R.drawable.ic_defult_avatar)).into(logo);
                        }
                    }
                }
            });
            // This check sits inside the profile guard, so the links are requested only on opens
            // where the profile has not yet loaded.
            if (!linksLoaded) {
                homeViewModel.getContactUs().observe(this, new Observer<ContactUsResponse>() {
                    @Override
                    public void onChanged(ContactUsResponse contactUs) {
                        if (contactUs != null && contactUs.getStatus().getCode() == 200) {
                            linksLoaded = true;
                            faceBookUrl = contactUs.getResult().getInfo().getContactUsFacebook();
                            instagramUrl = contactUs.getResult().getInfo().getContactUsInstagram();
                            youtubeUrl = contactUs.getResult().getInfo().getContactUsYoutube();
                        }
                    }
                });
            }
        }
        openTopSheet(drawerLayout, 1);
    }

    /**
     * Collapses the drawer and resets the status bar. openTopSheet keeps the overlay when the
     * logout popup is showing.
     */
    public void hideNaveDrawer() {
        openTopSheet(drawerLayout, 0);
        getWindow().setStatusBarColor(Color.parseColor("#fff3f3f3"));
    }

    public void hideNavigationBottom() {
        bottomNavigationView.setVisibility(View.GONE);
    }

    public void showNavigationBottom() {
        bottomNavigationView.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the keyboard first. It then closes the clarification panel and its overlay and clears
     * isCommentsOpend, so later photos go to forms again.
     */
    public void hideComments() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

        }
        getWindow().setStatusBarColor(Color.parseColor("#fff3f3f3"));
        clarifyLayout.setVisibility(View.GONE);
        clarifyLayout.startAnimation(slide_down);
        hideLayout.setVisibility(View.GONE);
        isCommentsOpend = false;
    }

    /**
     * Opens the clarification panel with an empty attachment slot, dropping any photo picked
     * earlier. setMessgesData fills the message list and offer id before calling this.
     */
    public void showComments(List<MessageModel> messageModelList, int partOfferId) {
        showTransparentBlackLayout();
        hideLayout.setVisibility(View.VISIBLE);
        clarifyLayout.setVisibility(View.VISIBLE);
        clarifyLayout.startAnimation(slide_up);
        isCommentsOpend = true;
        isEdit = false;
        photoComment = null;
        commentImageLayout.setVisibility(View.GONE);
    }

    /**
     * Opens the camera-or-gallery choice. It removes the dark overlay, shows the hideClrify layer,
     * and hides the bottom and continue bars.
     */
    public void showPhotoDialoge() {
        hideTransparentBlackLayout();
        photoDailoge.startAnimation(slide_up);
        photoDailoge.setVisibility(View.VISIBLE);
        bottomNavigationView.setVisibility(View.GONE);
        continueLayout.setVisibility(View.GONE);
        isPhotoDialogeOpened = true;
        hideClrify.setVisibility(View.VISIBLE);

    }

    /**
     * Closes the photo choice. With comments open it restores the dark overlay that
     * showPhotoDialoge removed.
     */
    public void hidePhotoDialoge() {
        if (isCommentsOpend) {
            showTransparentBlackLayout();
        }
        photoDailoge.startAnimation(slide_down);
        photoDailoge.setVisibility(View.GONE);
        isPhotoDialogeOpened = false;
        hideClrify.setVisibility(View.GONE);

    }

    /**
     * Entry point for request screens. It stores the offer id used by the send paths. When
     * messages are given it fills the list with a new adapter scrolled to the last message. Then
     * it opens the panel. A null list opens the panel without changing the list.
     */
    public void setMessgesData(List<MessageModel> messageModelList, int partOfferID) {
        partOfferId = partOfferID;
        if (messageModelList != null) {
            CommentAdapter commentAdapter = new CommentAdapter(this, messageModelList);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            commentsList.setLayoutManager(linearLayoutManager);
            commentsList.setAdapter(commentAdapter);
            commentsList.scrollToPosition(commentAdapter.getItemCount() - 1);

        }

        showComments(messageModelList, partOfferID);
    }

    /**
     * Refreshes the thread after a send with a new adapter scrolled to the newest message, and
     * hides the photo preview again. A null list changes nothing.
     */
    public void updateMessages(List<MessageModel> messageModelList) {
        if (messageModelList != null) {
            CommentAdapter commentAdapter = new CommentAdapter(this, messageModelList);
            commentImageLayout.setVisibility(View.GONE);
            commentCamera.setVisibility(View.VISIBLE);
            commentsList.setAdapter(commentAdapter);
            commentAdapter.notifyDataSetChanged();
            commentsList.scrollToPosition(commentAdapter.getItemCount() - 1);


        }
    }

    /**
     * Called by the conversation list to open the drawer.
     */
    @Override
    public void openNavDrawer() {
        showNavDrawer();
    }

    /**
     * Fragments get the shared supplier view model here. It is created on demand only when
     * onCreate has not set it yet.
     */
    public SupplierViewModel getViewModel() {
        if (supplierViewModel == null) {
            supplierViewModel = new ViewModelProvider(this).get(SupplierViewModel.class);
            supplierViewModel.init();
        }
        return supplierViewModel;

    }

    /**
     * Replaces the view model that every later getViewModel call returns.
     */
    public void setViewModel(SupplierViewModel model) {
        supplierViewModel = model;
    }

    public void showEditProfileDialog() {
        editDialog.startAnimation(slide_up);
        editDialog.setVisibility(View.VISIBLE);
        hideNavBottom();
        showTransparentBlackLayout();
    }

    public void hideEditProfileDialog() {
        editDialog.startAnimation(slide_down);
        editDialog.setVisibility(View.GONE);
        hideTransparentBlackLayout();
        showNavBottom();
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    /**
     * Returns true when the camera permission is held. Otherwise it starts the prompt under
     * REQUEST_ACTION_CAMERA and returns false, and the caller learns the outcome only in
     * onRequestPermissionsResult.
     */
    private boolean checkCameraRequestPermissions() {
        int permissionCamera = ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA);
        List<String> listPermissionsNeeded = new ArrayList<>();
        if (permissionCamera != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA);
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), REQUEST_ACTION_CAMERA);
            return false;
        }
        return true;
    }

    /**
     * Same pattern for write storage, prompted under REQUEST_GALLARY_ID_PERMISSIONS.
     */
    private boolean checkStorageRequestPermissions() {
        int permissionStorage = ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        List<String> listPermissionsNeeded = new ArrayList<>();
        if (permissionStorage != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), REQUEST_GALLARY_ID_PERMISSIONS);
            return false;
        }
        return true;
    }

    /**
     * Puts a city adapter into the shared list view. Taps come back to setOnCityItemClicked.
     */
    public void fillCitiesData(List<City> model) {
        recyclerView.setVisibility(View.VISIBLE);
        CitiesAdpater citiesAdpater = new CitiesAdpater(model, this, this);
        recyclerView.setAdapter(citiesAdpater);

    }

    /**
     * Stores the city id. On the personal edit screen it only sets the name there. Otherwise it
     * writes the name into the address details screen found by tag and the name and id into
     * supplierOfferModel. The dialog closes either way.
     */
    @Override
    public void setOnCityItemClicked(String CityName, int id) {
        cityId = id;
        currentFragment = navhost.getChildFragmentManager().getFragments().get(0);
        if(currentFragment instanceof EditProfileFragment){
            ((EditProfileFragment) navhost.getChildFragmentManager().getFragments().get(0)).setCityName(CityName);
        }
        else {
            AddressDetailsSupplierFragment supplierEditCompanyProfileFragment = (AddressDetailsSupplierFragment) getSupportFragmentManager().findFragmentByTag("AddressDetailsSupplierFragment");
            supplierEditCompanyProfileFragment.setCityName(CityName);
            supplierOfferModel.setCity_id(id);
            supplierOfferModel.setCity(CityName);
        }
        hideDialoge();


    }

    /**
     * Stores the country choice, then updates whichever screen asked: the personal edit screen, or
     * the address details screen when it is visible. That screen also records the country and id
     * on supplierOfferModel. Each of them clears its city, reloads its city list and receives the
     * country position.
     */
    @Override
    public void setOnCountryItemClicked(String countryName, int position, int id, String icon_Url) {
        countrName = countryName;
        countryId = id;
        countryPosition = position;
        loadingImage.setVisibility(View.VISIBLE);
        dialogeTitle.setText(R.string.select_make_text);
        Glide.with(this).load(R.drawable.loading_image).into(loadingImage);
        currentFragment = navhost.getChildFragmentManager().getFragments().get(0);
        AddressDetailsSupplierFragment supplierEditCompanyProfileFragment = (AddressDetailsSupplierFragment) getSupportFragmentManager().findFragmentByTag("AddressDetailsSupplierFragment");
        hideDialoge();
        if (currentFragment instanceof EditProfileFragment) {
            EditProfileFragment editProfileFragment = (EditProfileFragment) navhost.getChildFragmentManager().getFragments().get(0);
            editProfileFragment.setCountryName(countryName);
            editProfileFragment.clearCityName();
            editProfileFragment.cityList();
            editProfileFragment.getCountriesData();
            editProfileFragment.setCityFirst(position);
        }
        if(supplierEditCompanyProfileFragment!=null && supplierEditCompanyProfileFragment.isVisible()){
            supplierEditCompanyProfileFragment.setCountryName(countryName);
            supplierEditCompanyProfileFragment.clearCityName();
            supplierEditCompanyProfileFragment.cityList();
            supplierEditCompanyProfileFragment.getCountriesData();
            supplierEditCompanyProfileFragment.setCityFirst(position);
            supplierOfferModel.setCountry(countryName);
            supplierOfferModel.setCountry_id(id);
        }


    }


    public int getCountryPosition() {
        return countryPosition;
    }

    public com.dravedor.EziParts.model.supplier.SupplierModel getSupplierModel() {
        return supplierModel;
    }

    public void setSupplierModel(com.dravedor.EziParts.model.supplier.SupplierModel supplierModel) {
        this.supplierModel = supplierModel;
    }

    public SupplierModel getSupplierListModel() {
        return supplierListModel;
    }

    public void setSupplierListModel(SupplierModel supplierListModel) {
        this.supplierListModel = supplierListModel;
    }


    /**
     * Same lazy creation as getViewModel, for the home view model used for logout and contact
     * links.
     */
    public HomeViewModel getHomeViewModel() {
        if (homeViewModel == null) {
            homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
            homeViewModel.init();
        }
        return homeViewModel;
    }

    public void setHomeViewModel(HomeViewModel homeViewModel) {
        this.homeViewModel = homeViewModel;
    }

    public String getSupplierSlug() {
        return supplierSlug;
    }


    public Boolean getIsSubscribed() {

        return isSubscribed;
    }

    public void setIsSubscribed(boolean isSubscribed) {
        this.isSubscribed = isSubscribed;
    }

    public MutableLiveData<Boolean> getIsNetworkConnected() {
        return isNetworkConnected;
    }

    public void setIsNetworkConnected(MutableLiveData<Boolean> isNetworkConnected) {
        this.isNetworkConnected = isNetworkConnected;
    }

    public SupplierModel getOfferSupplierModel() {
        return supplierOfferModel;
    }

    /**
     * Reads the notification counters, called with 1. Remaining subscription days appear in the
     * drawer only when above zero. The notification card shows for a positive count and is hidden
     * otherwise.
     */
    public void getNotificationNumber() {
        supplierViewModel.getNotificationNumber(1).observe(this, new Observer<NotificationNumberResponse>() {
            @Override
            public void onChanged(NotificationNumberResponse notificationResponse) {
                if (notificationResponse != null && notificationResponse.getStatus().getCode() == 200) {
                    if (notificationResponse.getNumberResult().getSubscriptionDays() > 0) {
                        daysLeft.setVisibility(View.VISIBLE);
                        daysLeft.setText(getResources().getString(R.string.days_left_subscription) + " " + String.valueOf(notificationResponse.getNumberResult().getSubscriptionDays()));
                    }
                    if (notificationResponse.getNumberResult().getNotificationsCount() > 0) {
                        cardNumber.setVisibility(View.VISIBLE);
                        cardNumberText.setText(String.valueOf(notificationResponse.getNumberResult().getNotificationsCount()));

                    } else {
                        cardNumber.setVisibility(View.GONE);
                    }
                }

            }
        });
    }

    public void setSupplierOfferModel(SupplierModel supplierOfferModel) {
        this.supplierOfferModel = supplierOfferModel;
    }

    public PricesModels getPricesModels() {
        return pricesModels;
    }

    public void setPricesModels(PricesModels pricesModels) {
        this.pricesModels = pricesModels;
    }


    /**
     * Builds the fallback logout task. It clears both tokens, opens the login screen in a new
     * task, and closes the popup, overlay and loading panel.
     */
    public void setRunnble() {
        runnable = new Runnable() {
            @Override
            public void run() {
                homeViewModel.removeToken();
                homeViewModel.RemoveFireBaseToken();
                Intent intent = new Intent(HomeActivitySupplier.this, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                logOutPopUp.setVisibility(View.GONE);
                hideTransparentBlackLayout();
                hideLoadingPanel();
            }
        };
    }

    /**
     * Arms that task on the main looper to run after 5000 ms, in case the logout API does not
     * answer. A new handler is created on every call.
     */
    public void logoutWithOutApi() {
        setRunnble();
        handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(runnable, 5000L);
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public int getCountryId() {
        return countryId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    /**
     * Reloads the chat user record, which refreshes both request tab badges along with everything
     * else getChatUserId applies.
     */
    public void showNotificationBadgeOnAccepted() {
        getChatUserId();

    }

    /**
     * A sheetOpen of 1 shows the overlay and drawer and expands the top sheet, and any other value
     * collapses and hides them. The sheet callback is registered again on every open. It clears
     * isNavDrawerOpen when the sheet collapses or starts closing.
     */
    public void openTopSheet(View view, int sheetOpen) {
        if (sheetOpen == 1) {
            transparentBlackLayout.setVisibility(View.VISIBLE);
            drawerLayout.setVisibility(View.VISIBLE);

            TopSheetBehavior topSheetBehavior = TopSheetBehavior.from(findViewById(R.id.Supplier_nav_drawer));
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorAccent));
            // expanded
            topSheetBehavior.setState(3);
            isNavDrawerOpen = true;
            // With skipCollapsed set, a drag-close goes straight from expanded to hidden.
            topSheetBehavior.setSkipCollapsed(true);
            topSheetBehavior.setTopSheetCallback(new TopSheetBehavior.TopSheetCallback() {

                @Override
                public void onStateChanged(View bottomSheet, int newState) {
                    Log.d("TAG", "newState: " + newState);
                    // collapsed
                    if (newState == 4) {
                        // The overlay stays while the logout popup is visible, because that popup
                        // uses it too.
                        if (logOutPopUp.getVisibility() != View.VISIBLE) {
                            transparentBlackLayout.setVisibility(View.GONE);
                        }
                        isNavDrawerOpen = false;
                    }
                }

                @Override
                public void onSlide(View bottomSheet, float slideOffset, Boolean isOpening) {
                    Log.d("TAG", "slideOffset: " + slideOffset);
                    // isOpening can be null during a slide. Only an explicit false counts as
                    // closing.
                    if (isOpening != null) {
                        Log.d("TAG", "isOpening: " + isOpening);
                        if (!isOpening) {
                            // The suppliers list keeps its own status bar color when the drawer
                            // closes over it.
                            currentFragment = navhost.getChildFragmentManager().getFragments().get(0);
                            if (!(currentFragment instanceof SuppliersFragment)) {
                                getWindow().setStatusBarColor(Color.parseColor("#fff3f3f3"));
                            }
                            isNavDrawerOpen = false;
                        }
                    }
                }
            });
        } else {
            getWindow().setStatusBarColor(Color.parseColor("#fff3f3f3"));
            // collapse the drawer sheet
            TopSheetBehavior topSheetBehavior = TopSheetBehavior.from(findViewById(R.id.Supplier_nav_drawer));
            topSheetBehavior.setState(4);
            isNavDrawerOpen = false;
            drawerLayout.setVisibility(View.GONE);
            if (logOutPopUp.getVisibility() != View.VISIBLE) {
                transparentBlackLayout.setVisibility(View.GONE);
            }
        }
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void showScrollUpBtn() {
        scrollUp.setVisibility(View.VISIBLE);
    }

    public void hideScrollUpBtn() {
        scrollUp.setVisibility(View.GONE);
    }

    /**
     * The edit sheet reports either "Company" or "personal". Company re-reads the current screen
     * and navigates from the profile, requests or parts list. Personal uses the screen saved when
     * the sheet opened and takes the parts-list action for any other screen. The bottom bar is
     * hidden in every case.
     */
    @Override
    public void OnEditItemClicked(String type) {
        if (type.equals("Company")) {
            currentFragment = navhost.getChildFragmentManager().getFragments().get(0);
            if (currentFragment instanceof SupplierProfileFragment) {
                controller.navigate(R.id.from_profile_to_edit_profile_company);
            } else if (currentFragment instanceof supplierRequestsFragment) {
                controller.navigate(R.id.from_requests_to_editProfile);
            }
            else if (currentFragment instanceof PartsListFragment) {
                controller.navigate(R.id.from_parts_list_to_edit_profile_company);
            }
        } else if (type.equals("personal")) {
            if (currentFragment instanceof SupplierProfileFragment) {
                controller.navigate(R.id.from_profile_to_edit_personal_profile);
            }
            else if (currentFragment instanceof supplierRequestsFragment) {
                controller.navigate(R.id.from_requests_to_editPersonalProfile);
            }
            else {
                controller.navigate(R.id.from_parts_list_to_edit_personal_profile);
            }

        }
        hideNavBottom();
    }

    public void hideHideLayout() {
        transparentBlackLayout.setVisibility(View.GONE);
        getWindow().setStatusBarColor(Color.parseColor("#fff3f3f3"));
    }


    public void showHideLayout() {
        transparentBlackLayout.setVisibility(View.VISIBLE);
        getWindow().setStatusBarColor(getResources().getColor(R.color.loading_color));
    }

    public void changeStatusBarColorToWhite() {
        getWindow().setStatusBarColor(Color.parseColor("#fff3f3f3"));
    }

    public void changeStatusBarColorToLoading() {
        getWindow().setStatusBarColor(getResources().getColor(R.color.loading_color));

    }

    /**
     * Looks up the chat user for id. The first time a non-null user arrives, it opens the direct
     * message screen with that user.
     */
    public void openChatWithId(String id) {
        new FireBaseOperations(this).openChatWitID(id).observe(this, new Observer<IChatUser>() {
            @Override
            public void onChanged(IChatUser iChatUser) {
                // The flag is checked before the user, so once one screen is open, later emissions
                // are ignored.
                if (!isNotification) {
                    if (iChatUser != null) {
                        isNotification = true;
                        Intent mIntent = new Intent(HomeActivitySupplier.this, MessageListActivity.class);
                        mIntent.putExtra("BUNDLE_RECIPIENT", iChatUser);
                        mIntent.putExtra("BUNDLE_CHANNEL_TYPE", "direct");
                        startActivity(mIntent);
                    }
                }

            }
        });
    }

    /**
     * Signs in with the supplier token and, when the requests screen is current, opens the
     * conversation with uId.
     */
    private void fireBaseOperationToOpenChatDirectly(String uId) {
        new FireBaseOperations(this).signInWithToken(new UserModel(), supplierFBToken, true).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    currentFragment = navhost.getChildFragmentManager().getFragments().get(0);
                    if (currentFragment instanceof supplierRequestsFragment) {
                        openChatWithId(uId);
                    }
                }
            }
        });
    }

    public void startTopUpAnimation(View view) {
        view.startAnimation(top_up);
    }

    public void startTopDownAnimation(View view) {
        view.startAnimation(top_down);
    }

    /**
     * A granted camera prompt starts takePhotoByCamera directly. A granted storage prompt sets
     * isCamera and moves on to the camera prompt. Only the first result is checked, and a denial
     * does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == REQUEST_ACTION_CAMERA) {
                takePhotoByCamera();
            }
        }
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == REQUEST_GALLARY_ID_PERMISSIONS) {
                isCamera = true;
                checkCameraRequestPermissions();
            }
        }
    }

    /**
     * Inserts an empty MediaStore image row to get a content Uri and keeps it in file. It then
     * asks the camera app to write the full photo there. onActivityResult reads it back under
     * REQUEST_ACTION_CAMERA.
     */
    private void takePhotoByCamera() {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, "New Picture");
        values.put(MediaStore.Images.Media.DESCRIPTION, "From your Camera");
        file = getContentResolver().insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, file);
        startActivityForResult(intent, REQUEST_ACTION_CAMERA);
    }

    public int getEditCompanyFlag() {
        return editCompanyFlag;
    }

    public void setEditCompanyFlag(int editCompanyFlag) {
        this.editCompanyFlag = editCompanyFlag;
    }

    /**
     * Each call builds a new parts-list sheet with the view model and the last used-car make. It
     * keeps the sheet so that hideBottomSheet can dismiss it.
     */
    public void showBottomSheet(String trigger, Integer id, int completed, int typeID, int filterFlag){
        partsListBottomSheet = new PartsListBottomSheet(trigger,this,partsListViewModel, id, completed, typeID,makeID,filterFlag);
        partsListBottomSheet.show(getSupportFragmentManager(),"bottomSheetOpened");
    }

    public void hideBottomSheet(){
        partsListBottomSheet.dismiss();
    }

    /**
     * "part" opens the add-part form from the parts list, and any other value opens the used-car
     * form. Away from the parts list nothing happens.
     */
    @Override
    public void onAddMoreItemClicked(String itemName) {
        currentFragment = navhost.getChildFragmentManager().getFragments().get(0);
        if (itemName.equals("part")){
            if (currentFragment instanceof PartsListFragment) {
                Navigation.findNavController(HomeActivitySupplier.this, R.id.nav_host_fragment).navigate(R.id.from_parts_list_to_add_part);
                hideNavBottom();
            }
        }else {
            if (currentFragment instanceof PartsListFragment) {
                Navigation.findNavController(HomeActivitySupplier.this, R.id.nav_host_fragment).navigate(R.id.from_parts_list_to_used_car);
                hideNavBottom();
            }
        }
    }

    /**
     * Marks the requests tab as checked through the menu item. Setting the check this way does not
     * invoke the item-selected listener, so no navigation happens.
     */
    public void setFirstItemBottomNav() {
        bottomNavigationView.getMenu().findItem(R.id.requests).setChecked(true);
    }

    /**
     * Returns the first child of the navigation host. Screens added by tag on top live in the
     * activity's fragment manager, so they never appear here. Throws if the host has no child yet.
     */
    public Object getCurrentFragment() {
        currentFragment = navhost.getChildFragmentManager().getFragments().get(0);
        return currentFragment;
    }

    /**
     * Send path for the clarification sheet. It follows the same rule as the send icon but reaches
     * only the host's current screen and does not reload its data.
     */
    public void sendMsgButton(String text) {
        if (!text.isEmpty() || photoComment!=null) {
            if (text.isEmpty()){
                text = "";
            }
            currentFragment = navhost.getChildFragmentManager().getFragments().get(0);
            if (currentFragment instanceof SupplierOpenRequest) {
                ((SupplierOpenRequest) currentFragment).writeClarifiacationComment(partOfferId, text,photoComment);
            }
            if (currentFragment instanceof SupplierOpenRequestAccepted) {
                ((SupplierOpenRequestAccepted) currentFragment).writeClarifiacationComment(partOfferId, text,photoComment);
            }
            commentImageLayout.setVisibility(View.GONE);
        }
        photoComment = null;
    }

    @Override
    public void OnClarificationSend(String text) {
        sendMsgButton(text);
    }

    /**
     * Handles an action from a parts-list sheet. "hide" calls hidePart when isComplete is 1 and
     * showPart otherwise, then reloads the parts list from page 1 on success or shows the server
     * message. "open" adds the donor car view for type 2 and the part details for other types.
     * "edit" opens the on-car form for type 1, the part form for 0 and the used car form for any
     * other type. "delete" clears the support back stack first and reloads on success.
     */
    @Override
    public void onMoreOptionItemClicked(String type, int partId, int isComplete, int partType) {
        currentFragment = getCurrentFragment();
        switch (type) {
            case "hide":
                showLoadingPanel();
                // isComplete 1 means the part is currently visible, so it gets hidden. Example:
                // isComplete 0 calls showPart.
                if (isComplete == 1) {
                    partsListViewModel.hidePart(partId).observe(this, new Observer<StatusResponse>() {
                        @Override
                        public void onChanged(StatusResponse statusResponse) {
                            hideLoadingPanel();
                            if (statusResponse != null) {
                                if (statusResponse.getStatus().getCode() == 200) {
                                    if(currentFragment instanceof PartsListFragment){
                                        ((PartsListFragment)currentFragment).LoadData(1);
                                    }
                                }
                                else {
                                    Toast.makeText(HomeActivitySupplier.this, statusResponse.getStatus().getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    });
                } else {
                    partsListViewModel.showPart(partId).observe(this, new Observer<StatusResponse>() {
                        @Override
                        public void onChanged(StatusResponse statusResponse) {
                            hideLoadingPanel();
                            if (statusResponse != null) {
                                if (statusResponse.getStatus().getCode() == 200) {
                                    if(currentFragment instanceof PartsListFragment){
                                        ((PartsListFragment)currentFragment).LoadData(1);
                                    }
                                }
                                else {
                                    Toast.makeText(HomeActivitySupplier.this, statusResponse.getStatus().getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    });
                }
                break;
            case "open":
                hideAddButton();
                // Type 2 is a used car, which has its own donor car view. Every other type opens
                // the part details screen, which onBackPressed finds by its tag.
                if (partType == 2) {
                    ViewDonorCar viewDonorCar = new ViewDonorCar();
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", partId);
                    viewDonorCar.setArguments(bundle);
                    getSupportFragmentManager().beginTransaction().add(R.id.nav_host_fragment, ViewDonorCar.class, bundle, "ViewDonorCar").setReorderingAllowed(true).addToBackStack(null).commit();
                }
                else{
                    PartsDetailsFragment partsDetailsFragment = new PartsDetailsFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", partId);
                    partsDetailsFragment.setArguments(bundle);
                    getSupportFragmentManager().beginTransaction().add(R.id.nav_host_fragment, PartsDetailsFragment.class, bundle, "PartsDetailsFragment").setReorderingAllowed(true).addToBackStack(null).commit();


                }
                break;
            case "edit":
                hideAddButton();
                // The form is added by tag, so later picks and results are routed to it by that
                // tag while it is visible.
                if(partType == 1){
                    EditOnCarPartFirstStepFragment editOnCarPartFirstStepFragment = new EditOnCarPartFirstStepFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", partId);
                    editOnCarPartFirstStepFragment.setArguments(bundle);
                    getSupportFragmentManager().beginTransaction().add(R.id.nav_host_fragment, EditOnCarPartFirstStepFragment.class, bundle, "EditOnCarPartFirstStepFragment").setReorderingAllowed(true).addToBackStack("1").commit();
                }else if(partType == 0) {

                    EditPartFirstStepFragment editPartFirstStepFragment = new EditPartFirstStepFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", partId);
                    editPartFirstStepFragment.setArguments(bundle);
                    getSupportFragmentManager().beginTransaction().add(R.id.nav_host_fragment, EditPartFirstStepFragment.class, bundle, "EditPartFirstStepFragment").setReorderingAllowed(true).addToBackStack("1").commit();

                }else {
                    EditCarUsedFirstStepFragment editCarUsedFirstStepFragment = new EditCarUsedFirstStepFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", partId);
                    editCarUsedFirstStepFragment.setArguments(bundle);
                    getSupportFragmentManager().beginTransaction().add(R.id.nav_host_fragment, EditCarUsedFirstStepFragment.class, bundle, "EditCarUsedFirstStepFragment").setReorderingAllowed(true).addToBackStack("1").commit();
                }
                break;
            case "delete":
                showLoadingPanel();
                showNavBottom();
                // Popping first removes any tag-added details or edit screen showing the part
                // before it is deleted.
                getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                partsListViewModel.deletePart(partId).observe(this, new Observer<StatusResponse>() {
                    @Override
                    public void onChanged(StatusResponse statusResponse) {
                        if(statusResponse!=null && statusResponse.getStatus().getCode()==200){
                            if( currentFragment instanceof PartsListFragment){
                                ((PartsListFragment)currentFragment).LoadData(1);

                            }
                        }
                        hideLoadingPanel();

                    }
                });
                break;
        }
    }

    /**
     * Same actions for a used car sheet. The differences are that "edit" always opens the used car
     * form, a failed hide gives no message, and "delete" does not pop the back stack.
     */
    @Override
    public void onMoreOptionUsedCarItemClicked(String type, int partId, int isComplete, int partType) {
        currentFragment= getCurrentFragment();
        switch (type) {
            case "hide":
                showLoadingPanel();
                if (isComplete == 1) {
                    partsListViewModel.hidePart(partId).observe(this, response -> {
                        hideLoadingPanel();
                        if (response != null && response.getStatus().getCode() == 200) {
                            if(currentFragment instanceof PartsListFragment){
                                ((PartsListFragment)currentFragment).LoadData(1);
                            }
                        }
                    });
                } else {
                    partsListViewModel.showPart(partId).observe(this, response -> {
                        hideLoadingPanel();
                        if (response != null && response.getStatus().getCode() == 200) {
                            if(currentFragment instanceof PartsListFragment){
                                ((PartsListFragment)currentFragment).LoadData(1);
                            }
                        }
                    });
                }
                break;
            case "open":
                hideAddButton();
                // partType 2 (the used car this sheet is for) opens the donor-car view.
                if (partType == 2) {
                    ViewDonorCar viewDonorCar = new ViewDonorCar();
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", partId);
                    viewDonorCar.setArguments(bundle);
                    getSupportFragmentManager().beginTransaction().add(R.id.nav_host_fragment, ViewDonorCar.class, bundle, "ViewDonorCar").setReorderingAllowed(true).addToBackStack(null).commit();

                }
                else{
                    PartsDetailsFragment partsDetailsFragment = new PartsDetailsFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", partId);
                    partsDetailsFragment.setArguments(bundle);
                    getSupportFragmentManager().beginTransaction().add(R.id.nav_host_fragment, PartsDetailsFragment.class, bundle, "PartsDetailsFragment").setReorderingAllowed(true).addToBackStack(null).commit();


                }
                break;
            case "edit":
                hideAddButton();
                EditCarUsedFirstStepFragment editCarUsedFirstStepFragment = new EditCarUsedFirstStepFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("id", partId);
                editCarUsedFirstStepFragment.setArguments(bundle);
                getSupportFragmentManager().beginTransaction().add(R.id.nav_host_fragment, EditCarUsedFirstStepFragment.class, bundle, "EditCarUsedFirstStepFragment").setReorderingAllowed(true).addToBackStack(null).commit();
                break;
            case "delete":
                showLoadingPanel();
                partsListViewModel.deletePart(partId).observe(this, new Observer<StatusResponse>() {
                    @Override
                    public void onChanged(StatusResponse statusResponse) {
                        hideLoadingPanel();
                        if(statusResponse!=null && statusResponse.getStatus().getCode()==200){
                            if( currentFragment instanceof PartsListFragment){
                                ((PartsListFragment)currentFragment).LoadData(1);
                            }
                        }
                    }
                });
                break;
        }
    }

    public void refreashActive() {
        ((supplierRequestsFragment) currentFragment).refreshActive();
    }

    /**
     * Passes the picked condition to the add-part form, or else to a visible edit form found by
     * tag.
     */
    @Override
    public void onConditionItemClicked(int id, String name) {
        EditPartFirstStepFragment editPartFirstStepFragment = (EditPartFirstStepFragment) getSupportFragmentManager().findFragmentByTag("EditPartFirstStepFragment");
        EditOnCarPartFirstStepFragment editOnCarPartFirstStepFragment = (EditOnCarPartFirstStepFragment) getSupportFragmentManager().findFragmentByTag("EditOnCarPartFirstStepFragment");
        if (getCurrentFragment() instanceof AddNewPartFirstStepFragment) {
            ((AddNewPartFirstStepFragment) getCurrentFragment()).setPartCondition(id, name);
        }
        if (getCurrentFragment() instanceof AddNewPartFirstStepFragment) {
            ((AddNewPartFirstStepFragment) getCurrentFragment()).setPartCondition(id, name);
        } else if (editPartFirstStepFragment !=null && editPartFirstStepFragment.isVisible()) {
            editPartFirstStepFragment.setPartCondition(id, name);
            if (getCurrentFragment() instanceof AddNewPartFirstStepFragment) {
                ((AddNewPartFirstStepFragment) getCurrentFragment()).setPartCondition(id, name);
            }
        }else if (editOnCarPartFirstStepFragment !=null && editOnCarPartFirstStepFragment.isVisible()){
            editOnCarPartFirstStepFragment.setPartCondition(id,name);
        }
    }


    /**
     * Routes the picked origin country to the used car edit screen, the add-part form, or a
     * visible part edit form. When the add-part form is not current, it also goes to a visible
     * on-car edit form.
     */
    @Override
    public void onCountryItemClicked(int id, String name) {
        currentFragment = getCurrentFragment();
        EditPartFirstStepFragment editPartFirstStepFragment = (EditPartFirstStepFragment) getSupportFragmentManager().findFragmentByTag("EditPartFirstStepFragment");
        EditOnCarPartFirstStepFragment editOnCarPartFirstStepFragment = (EditOnCarPartFirstStepFragment) getSupportFragmentManager().findFragmentByTag("EditOnCarPartFirstStepFragment");

        if (currentFragment instanceof EditCarUsedFirstStepFragment) {
            ((EditCarUsedFirstStepFragment) currentFragment).setUsedCarOriginCountry(id, name);
        }
       else if (currentFragment instanceof AddNewPartFirstStepFragment) {
            ((AddNewPartFirstStepFragment) currentFragment).setPartCountry(id, name);
        } else if (editPartFirstStepFragment !=null && editPartFirstStepFragment.isVisible()) {
            editPartFirstStepFragment.setPartCountry(id, name);

        }
        if (currentFragment instanceof AddNewPartFirstStepFragment) {
            ((AddNewPartFirstStepFragment) currentFragment).setPartCountry(id, name);
        }else if (editOnCarPartFirstStepFragment !=null && editOnCarPartFirstStepFragment.isVisible()){
            editOnCarPartFirstStepFragment.setPartCountry(id,name);
        }
    }

    /**
     * Sends the picked years to the add-part or add-used-car form, or to a visible part or on-car
     * edit form.
     */
    @Override
    public void onYearButtonClicked(ArrayList<Integer> yearList, ArrayList<String> yearListNames) {
        EditPartFirstStepFragment editPartFirstStepFragment = (EditPartFirstStepFragment) getSupportFragmentManager().findFragmentByTag("EditPartFirstStepFragment");
        EditOnCarPartFirstStepFragment editOnCarPartFirstStepFragment = (EditOnCarPartFirstStepFragment) getSupportFragmentManager().findFragmentByTag("EditOnCarPartFirstStepFragment");

        if (getCurrentFragment() instanceof AddNewPartFirstStepFragment) {
            ((AddNewPartFirstStepFragment) getCurrentFragment()).setPartYear(yearList,yearListNames);
        }
        if (getCurrentFragment() instanceof AddNewUsedCarFirstStepFragment) {
            ((AddNewUsedCarFirstStepFragment) getCurrentFragment()).setPartYear(yearList,yearListNames);
        }
        if (getCurrentFragment() instanceof AddNewPartFirstStepFragment) {
            ((AddNewPartFirstStepFragment) getCurrentFragment()).setPartYear(yearList,yearListNames);
        } else if (editPartFirstStepFragment!=null && editPartFirstStepFragment.isVisible()) {
            editPartFirstStepFragment.setPartYear(yearList,yearListNames);
            if (getCurrentFragment() instanceof AddNewPartFirstStepFragment) {
                ((AddNewPartFirstStepFragment) getCurrentFragment()).setPartYear(yearList,yearListNames);
            }
        }else if (editOnCarPartFirstStepFragment!=null && editOnCarPartFirstStepFragment.isVisible()){
            editOnCarPartFirstStepFragment.setPartYear(yearList,yearListNames);
        }
    }

    /**
     * Sends the picked makes to the add-part form, or to a visible part or on-car edit form.
     */
    @Override
    public void onMakesButtonClicked(ArrayList<Integer> makeList, ArrayList<String> makesNames) {
        EditPartFirstStepFragment editPartFirstStepFragment = (EditPartFirstStepFragment) getSupportFragmentManager().findFragmentByTag("EditPartFirstStepFragment");
        EditOnCarPartFirstStepFragment editOnCarPartFirstStepFragment = (EditOnCarPartFirstStepFragment) getSupportFragmentManager().findFragmentByTag("EditOnCarPartFirstStepFragment");
        if (getCurrentFragment() instanceof AddNewPartFirstStepFragment) {
            ((AddNewPartFirstStepFragment) getCurrentFragment()).setPartMakes(makeList,makesNames);
        }
        if (getCurrentFragment() instanceof AddNewPartFirstStepFragment) {
            ((AddNewPartFirstStepFragment) getCurrentFragment()).setPartMakes(makeList,makesNames);
        } else if (editPartFirstStepFragment!=null && editPartFirstStepFragment.isVisible()) {
            editPartFirstStepFragment.setPartMakes(makeList,makesNames);
        }else if (editOnCarPartFirstStepFragment!=null && editOnCarPartFirstStepFragment.isVisible()){
            editOnCarPartFirstStepFragment.setPartMakes(makeList,makesNames);
        }
    }

    /**
     * Sends the picked models to the same forms as the makes.
     */
    @Override
    public void onModelsButtonClicked(ArrayList<Integer> modelList, ArrayList<String> modelsNames) {
        EditPartFirstStepFragment editPartFirstStepFragment = (EditPartFirstStepFragment) getSupportFragmentManager().findFragmentByTag("EditPartFirstStepFragment");
        EditOnCarPartFirstStepFragment editOnCarPartFirstStepFragment = (EditOnCarPartFirstStepFragment) getSupportFragmentManager().findFragmentByTag("EditOnCarPartFirstStepFragment");
        if (getCurrentFragment() instanceof AddNewPartFirstStepFragment) {
            ((AddNewPartFirstStepFragment) getCurrentFragment()).setPartModels(modelList,modelsNames);
        }
        if (getCurrentFragment() instanceof AddNewPartFirstStepFragment) {
            ((AddNewPartFirstStepFragment) getCurrentFragment()).setPartModels(modelList,modelsNames);
        } else if (editPartFirstStepFragment!=null && editPartFirstStepFragment.isVisible()){
            editPartFirstStepFragment.setPartModels(modelList,modelsNames);
        }else if (editOnCarPartFirstStepFragment!=null && editOnCarPartFirstStepFragment.isVisible()){
            editOnCarPartFirstStepFragment.setPartModels(modelList,modelsNames);
        }
    }

    public boolean isToLoadData() {
        return toLoadData;
    }

    public void setToLoadData(boolean toLoadData) {
        this.toLoadData = toLoadData;
    }

    @Override
    public void OnClarificationImage() {
        showPhotoDialoge();
    }

    public void selectFirstTab() {
        bottomNavigationView.getMenu().findItem(R.id.requests).setChecked(true);
    }

    public int getFilterFlag() {
        return filterFlag;
    }

    public void setFilterFlag() {
        this.filterFlag = 1;
    }

    public void clearFilterFlag() {
        this.filterFlag = 0;
    }

    @Override
    public void onMakeItemClicked(ArrayList<Integer> makeList) {

    }

    @Override
    public void onModelsItemClicked(ArrayList<Integer> modelList) {

    }

    @Override
    public void onYearItemClicked(int id, String year) {

    }

    @Override
    public void manufacturerResults(List<ManufacturerResult> manufacturerResults) {

    }

    public FilterViewModel getFilterViewModel() {
        if (filterViewModel == null) {
            filterViewModel = new ViewModelProvider(this).get(FilterViewModel.class);
            filterViewModel.init();
        }
        return filterViewModel;
    }

    public void setFilterViewModel(FilterViewModel filterViewModel) {
        this.filterViewModel = filterViewModel;
    }

    public PartsListViewModel getPartsListViewModel() {
        if(partsListViewModel==null){
            partsListViewModel = new ViewModelProvider(this).get(PartsListViewModel.class);
            partsListViewModel.init();
        }
        return partsListViewModel;
    }

    public void setPartsListViewModel(PartsListViewModel partsListViewModel) {
        this.partsListViewModel = partsListViewModel;
    }

    /**
     * Sends the chosen make to the add or edit used-car form. It then remembers the make id for
     * the next parts-list sheet, whichever form received it.
     */
    @Override
    public void onUsedCarMakeItemClicked(int id, String made_name,String icon_URL) {
        currentFragment= getCurrentFragment();
        EditCarUsedFirstStepFragment editPartFirstStepFragment = (EditCarUsedFirstStepFragment) getSupportFragmentManager().findFragmentByTag("EditCarUsedFirstStepFragment");
        if(currentFragment instanceof AddNewUsedCarFirstStepFragment){
            ((AddNewUsedCarFirstStepFragment)currentFragment).setUsedCarMake(id,made_name,icon_URL);
        }
       else if (getCurrentFragment() instanceof AddNewUsedCarFirstStepFragment) {
            ((AddNewUsedCarFirstStepFragment) getCurrentFragment()).setUsedCarMake(id, made_name,icon_URL);
        }
        else if (getCurrentFragment() instanceof AddNewUsedCarFirstStepFragment) {
            ((AddNewUsedCarFirstStepFragment) getCurrentFragment()).setUsedCarMake(id, made_name,icon_URL);
        }
        else if (editPartFirstStepFragment!=null && editPartFirstStepFragment.isVisible()) {
            editPartFirstStepFragment.setUsedCarMake(id,made_name,icon_URL);
        }
        makeID = id;
    }

    /**
     * Sends the chosen model to the add or edit used-car form.
     */
    @Override
    public void onUsedCarModelItemClicked(int id, String model_name) {
        currentFragment= getCurrentFragment();
        EditCarUsedFirstStepFragment editPartFirstStepFragment = (EditCarUsedFirstStepFragment) getSupportFragmentManager().findFragmentByTag("EditCarUsedFirstStepFragment");
        if(currentFragment instanceof AddNewUsedCarFirstStepFragment){
            ((AddNewUsedCarFirstStepFragment)currentFragment).setUsedCarModel(id,model_name);
       }
        else if (getCurrentFragment() instanceof AddNewUsedCarFirstStepFragment) {
            ((AddNewUsedCarFirstStepFragment) getCurrentFragment()).setUsedCarModel(id, model_name);
        }
        else if (getCurrentFragment() instanceof AddNewUsedCarFirstStepFragment) {
            ((AddNewUsedCarFirstStepFragment) getCurrentFragment()).setUsedCarModel(id, model_name);
        }
        else if (editPartFirstStepFragment!=null && editPartFirstStepFragment.isVisible()) {
            editPartFirstStepFragment.setUsedCarModel(id,model_name);
        }
    }

    @Override
    public void onUsedCarYearItemClicked(int id, String year) {
        currentFragment = getCurrentFragment();
        EditCarUsedFirstStepFragment editPartFirstStepFragment = (EditCarUsedFirstStepFragment) getSupportFragmentManager().findFragmentByTag("EditCarUsedFirstStepFragment");

    }

    /**
     * Sends the origin country to the add used-car form, the add-part form or a visible used-car
     * edit form.
     */
    @Override
    public void onUsedCarOriginCountryItemClicked(Integer id, String countryName) {
        currentFragment= getCurrentFragment();
        EditCarUsedFirstStepFragment editCarUsedFirstStepFragment = (EditCarUsedFirstStepFragment) getSupportFragmentManager().findFragmentByTag("EditCarUsedFirstStepFragment");
        if (currentFragment instanceof AddNewUsedCarFirstStepFragment){
            ((AddNewUsedCarFirstStepFragment) currentFragment).setUsedCarOriginCountry(id,countryName);
        }
       else if (currentFragment instanceof AddNewUsedCarFirstStepFragment) {
            ((EditCarUsedFirstStepFragment)currentFragment).setUsedCarOriginCountry(id, countryName);
        }
        else if (currentFragment instanceof AddNewPartFirstStepFragment) {
            ((AddNewPartFirstStepFragment) currentFragment).setPartCountry(id, countryName);
        }
        else if (editCarUsedFirstStepFragment!=null && editCarUsedFirstStepFragment.isVisible()) {
            editCarUsedFirstStepFragment.setUsedCarOriginCountry(id, countryName);
        }
    }

    /**
     * Sends the condition to the add used-car form, or else to a visible used-car edit form.
     */
    @Override
    public void onUsedCarConditionItemClicked(int id, String Condition) {
        currentFragment= getCurrentFragment();
        if (currentFragment instanceof AddNewUsedCarFirstStepFragment){
            ((AddNewUsedCarFirstStepFragment)currentFragment).setUsedCarCondition(id,Condition);
        } else {
            EditCarUsedFirstStepFragment editCarUsedFirstStepFragment = (EditCarUsedFirstStepFragment) getSupportFragmentManager().findFragmentByTag("EditCarUsedFirstStepFragment");
            if (getCurrentFragment() instanceof AddNewUsedCarFirstStepFragment) {
                ((AddNewUsedCarFirstStepFragment) getCurrentFragment()).setUsedCarCondition(id, Condition);
            }
            else if (editCarUsedFirstStepFragment!=null && editCarUsedFirstStepFragment.isVisible()) {
                editCarUsedFirstStepFragment.setUsedCarCondition(id, Condition);
                if (getCurrentFragment() instanceof AddNewUsedCarFirstStepFragment) {
                    ((AddNewUsedCarFirstStepFragment) getCurrentFragment()).setUsedCarCondition(id, Condition);
                }
            }
        }
    }

    /**
     * Only the on-car part edit form takes a status, and only while it is visible.
     */
    @Override
    public void onPartStatusClicked(int id) {
        EditOnCarPartFirstStepFragment editOnCarPartFirstStepFragment = (EditOnCarPartFirstStepFragment)getSupportFragmentManager().findFragmentByTag("EditOnCarPartFirstStepFragment");
        if (editOnCarPartFirstStepFragment!=null && editOnCarPartFirstStepFragment.isVisible()){
            editOnCarPartFirstStepFragment.setPartStatus(id);
        }
    }

    public void showAddButton() {
    }

    public void hideAddButton() {
    }

    /**
     * Opens the sort sheet on the shared filter model. Its choice comes back to onSortItemClicked.
     */
    public void openSortBottomSheet() {
        sortPartsListBottomSheet = new SortPartsListBottomSheet(this, partsListFilterModel);
        sortPartsListBottomSheet.show(getSupportFragmentManager(), "SortPartsListBottomSheet");
    }

    /**
     * Reloads the parts list from page 1 when it is current. Otherwise it refreshes through
     * refreshPartsList.
     */
    @Override
    public void onSortItemClicked(String sortItem) {
        if(getCurrentFragment() instanceof PartsListFragment){
            ((PartsListFragment)getCurrentFragment()).LoadData(1);
        }else {
            refreshPartsList();
        }
    }

    /**
     * Scales the image so its longer side equals maxSize while keeping the aspect ratio, with
     * filtering on.
     */
    public Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        int width = image.getWidth();
        int height = image.getHeight();

        // For 4000 by 3000 the ratio is 1.33, so width becomes 2048 and height 2048 / 1.33 = 1536.
        // For 3000 by 4000 the ratio is 0.75, so height becomes 2048 and width 1536. A square
        // image has ratio 1, takes the else branch and comes out 2048 by 2048. Smaller images are
        // scaled up the same way.
        float bitmapRatio = (float) width / (float) height;
        if (bitmapRatio > 1) {
            width = maxSize;
            height = (int) (width / bitmapRatio);
        } else {
            height = maxSize;
            width = (int) (height * bitmapRatio);
        }
        return Bitmap.createScaledBitmap(image, width, height, true);
    }

    public PartsListBuyerViewModel getPartsListBuyerViewModel() {
        if(partsListBuyerViewModel==null){
            partsListBuyerViewModel = new ViewModelProvider(this).get(PartsListBuyerViewModel.class);
            partsListBuyerViewModel.init();
        }
        return partsListBuyerViewModel;
    }

    public void setPartsListBuyerViewModel(PartsListBuyerViewModel partsListBuyerViewModel) {
        this.partsListBuyerViewModel = partsListBuyerViewModel;
    }

    /**
     * Reloads whichever parts list is showing. The tag-added market list resets its page and
     * fetches again, or else the parts list tab loads page 1. The bottom bar is shown afterwards
     * either way.
     */
    public void refreshPartsList() {
        MarketProfileList supplierProfilePartsList  = (MarketProfileList) getSupportFragmentManager().findFragmentByTag("MarketProfileList");
        currentFragment= getCurrentFragment();
        if(supplierProfilePartsList!=null && supplierProfilePartsList.isVisible()){
            supplierProfilePartsList.setCurrentPage();
            supplierProfilePartsList.getDataOfPartsMarket();
        }
        else if (currentFragment instanceof PartsListFragment) {
                ((PartsListFragment)currentFragment).LoadData(1);

        }
        showNavBottom();
    }

    public Animation getSlide_up() {
        return slide_up;
    }

    public void setSlide_up(Animation slide_up) {
        this.slide_up = slide_up;
    }

    public Animation getSlide_down() {
        return slide_down;
    }

    public void setSlide_down(Animation slide_down) {
        this.slide_down = slide_down;
    }

    /**
     * Base-class hook called at the end of a load. It also hides this activity's loading panel.
     */
    @Override
    public void loadingEnded() {
        super.loadingEnded();
        hideLoadingPanel();
    }

    /**
     * After any back stack change, hides the bottom bar when the tag-added market request screen
     * is visible.
     */
    private void startBackStackChangedListener() {
        // Set up the listener
        getSupportFragmentManager().addOnBackStackChangedListener(
                new FragmentManager.OnBackStackChangedListener() {
                    @Override
                    public void onBackStackChanged() {
                        Fragment fragment = HomeActivitySupplier.this.getSupportFragmentManager()
                                .findFragmentByTag("supplierMarketOpenRequestAcceptedFragment");

                        if (fragment != null && fragment.isVisible()) {
                            HomeActivitySupplier.this.hideNavBottom();
                        }
                    }
                });
    }

    /**
     * Each touch hides the keyboard for the focused view, except while the verify screen is
     * current. The event is then dispatched as usual.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (!(getCurrentFragment() instanceof VerifyFragmentEdit) && getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }

        return super.dispatchTouchEvent(event);
    }

    public int getIsPremuim() {
        return isPremuim;
    }

    public void setIsPremuim(int isPremuim) {
        this.isPremuim = isPremuim;
    }

    /**
     * Connects the chat conversation handler and mirrors its unread count into the tab badge. It
     * is skipped when chat has not been started.
     */
    private void getUnreadConversiationNumber(){
        if (ChatManager.getInstance() != null) {
            conversationsHandler = ChatManager.getInstance().getConversationsHandler();
            conversationsHandler.connect();
            conversationsHandler.getUnReadConversitionData().observe(this, new Observer<Integer>() {
                @Override
                public void onChanged(Integer badgeCount) {
                    showNavigationPadge(badgeCount);
                }
            });
        }

    }

    /**
     * Passes an address name to the company edit screen when that screen is current.
     */
    public void changeAddressName(String address){
        currentFragment = getCurrentFragment();
        if (currentFragment instanceof SupplierEditCompanyProfileFragment){
            ((SupplierEditCompanyProfileFragment) currentFragment).changeAddressName(address);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void hideWhatsAppIcon() {
        whatsappIcon.setVisibility(View.GONE);
    }

}
