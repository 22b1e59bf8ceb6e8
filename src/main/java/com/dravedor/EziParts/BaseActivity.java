/*
 * Shared base activity that other screens extend to get app-wide error popups, forced logout and
 * update prompts. onStart registers this activity with EventBus and a connectivity broadcast
 * receiver, and onStop removes both, so only the visible screen reacts to the server-error,
 * unknown-error, timeout, unauthorized and check-internet events. Each event opens a
 * non-cancelable popup, and an isShowing guard stops a second copy of the same kind from stacking.
 * onCreate starts two update checks: ForceUpdateChecker calls back onUpdateNeeded, which compares
 * remote version codes with the installed one, and checkUpdate runs the Play Core immediate-update
 * flow. Subclasses override startLoading and loadingEnded to show or hide their own progress UI.
 */
package com.dravedor.EziParts;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.Task;
import com.dravedor.EziParts.model.ResponseHandling.CheckInternetEvent;
import com.dravedor.EziParts.model.ResponseHandling.InternalServerErrorEvent;
import com.dravedor.EziParts.model.ResponseHandling.TimeOutEvent;
import com.dravedor.EziParts.model.ResponseHandling.UnauthorizedEvent;
import com.dravedor.EziParts.model.ResponseHandling.UnknownErrorEvent;
import com.dravedor.EziParts.model.SharedPrefModel;
import com.dravedor.EziParts.view.login.LoginActivity;
import com.dravedor.EziParts.viewModel.SupplierViewModel;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URLEncoder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BaseActivity extends AppCompatActivity implements ForceUpdateChecker.OnUpdateNeededListener {

    /**
     * Ties the request sent by startUpdateFlowForResult in checkUpdate to the result checked in
     * onActivityResult.
     */
    private static final int UPDATE_REQUEST_CODE = 3000;
    boolean isCalled = false;
    private SharedPrefModel prefModel;
    private ConnectivityChangeReceiver connectivityChangeReceiver;
    /**
     * Gets CONNECTIVITY_ACTION once in onCreate and is reused each time onStart registers a
     * receiver.
     */
    private IntentFilter filter = new IntentFilter();
    /**
     * The four popups are created empty in onCreate so the isShowing guards never meet null before
     * the first event; each handler later replaces its field with a freshly built dialog.
     */
    private Dialog timeOutPopUp;
    private Dialog networkErrorPopUp;
    private Dialog internalServerErrorPopUp;
    private Dialog unknownErrorPopUp;
    private ImageView whatsAppImage;
    private boolean isConnected;
    private SupplierViewModel viewModel;
    /**
     * Read once in onCreate; the value "1" marks a guest, and guests are not logged out by
     * handleUnauthorizedEvent.
     */
    private String isGuest;
    private String versionName;
    /**
     * Filled from the installed package in onUpdateNeeded and compared there with the remote
     * version strings.
     */
    private int verCode;
    private AlertDialog dialog;
    AppUpdateManager appUpdateManager;
    FakeAppUpdateManager fakeAppUpdateManager;

    /**
     * Builds a lazy Single that opens a TCP socket to the configured host and port with a 1500 ms
     * timeout; any IOException, such as a timeout or refusal, gives false. Nothing runs until
     * subscribe, and each subscription makes a new attempt, on the io scheduler, with the result
     * delivered on the main thread so callers can touch dialogs.
     */
    public static Single<Boolean> hasInternetConnection() {
        return Single.fromCallable(() -> {
            try {
                // Connect to Constants.CONNECTIVITY_CHECK_HOST (Google DNS by default) to check for connection
                int timeoutMs = 1500;
                try (Socket socket = new Socket()) {
                    InetSocketAddress socketAddress = new InetSocketAddress(Constants.CONNECTIVITY_CHECK_HOST, Constants.CONNECTIVITY_CHECK_PORT);

                    socket.connect(socketAddress, timeoutMs);
                    socket.close();
                }

                return true;
            } catch (IOException e) {
                return false;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Empty hook for subclasses to show progress; nothing in this class calls it.
     */
    public void startLoading() {

    }

    /**
     * Empty hook that every popup path calls, so a subclass can hide its spinner when an error
     * ends the request.
     */
    public void loadingEnded() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The real manager is the one checkUpdate and onActivityResult use.
        appUpdateManager = AppUpdateManagerFactory.create(this);
        fakeAppUpdateManager = new FakeAppUpdateManager(this);

        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registers this activity as the listener, so a needed update arrives at onUpdateNeeded.
        ForceUpdateChecker.with(this).onUpdateNeeded(this).check();
        viewModel = new ViewModelProvider(this).get(SupplierViewModel.class);
        // init runs before getDataFromShared reads the guest flag.
        viewModel.init();
        isGuest = viewModel.getDataFromShared("isGuest");

        timeOutPopUp = new Dialog(BaseActivity.this);
        networkErrorPopUp = new Dialog(BaseActivity.this);
        internalServerErrorPopUp = new Dialog(BaseActivity.this);
        unknownErrorPopUp = new Dialog(BaseActivity.this);
        // Runs on every onCreate, so each new screen queries the store again.
        checkUpdate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Pairs with the unregister in onStop; EventBus rejects registering the same subscriber
        // twice, so the two calls must stay balanced.
        EventBus.getDefault().register(this);
        connectivityChangeReceiver = new ConnectivityChangeReceiver();
        // A new receiver per start means onStop unregisters exactly the instance registered here.
        registerReceiver(connectivityChangeReceiver, filter);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        unregisterReceiver(connectivityChangeReceiver);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onInternalServerError(InternalServerErrorEvent result) {
        // Several failing requests can post this event at once; the guard keeps a single popup.
        if (!internalServerErrorPopUp.isShowing())
            handleInternalServerErrorEvent();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void checkInternet(CheckInternetEvent result) {

        // This event marks a failure with no classified cause, so the probe decides: if the host
        // is reachable the unknown-error popup shows, otherwise the no-network popup.
        hasInternetConnection().subscribe(hasInternet -> {
            if (hasInternet) {
                if (!unknownErrorPopUp.isShowing())
                    handleUnknownErrorEvent();
            } else {
                if (!networkErrorPopUp.isShowing())
                    showNetworkError();
            }
        });

    }

    public void handleInternalServerErrorEvent() {

        // Replaces the field with a new dialog; the guard in the caller ensures the old one is not
        // showing.
        internalServerErrorPopUp = new Dialog(BaseActivity.this);
        internalServerErrorPopUp.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back and outside touches do not close it; only the two buttons below do.
        internalServerErrorPopUp.setCancelable(false);
        internalServerErrorPopUp.setContentView(R.layout.internal_server_error_pop_up);
        // Transparent window background so only the layout's own shape is visible.
        internalServerErrorPopUp.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        final Button btnYes = internalServerErrorPopUp.findViewById(R.id.done_button);
        ImageView closePopUpBtn = internalServerErrorPopUp.findViewById(R.id.close_btn_reject);

        // Both buttons dismiss and call loadingEnded, so the screen leaves its loading state
        // either way.
        btnYes.setOnClickListener(v -> {
            internalServerErrorPopUp.dismiss();
            loadingEnded();
        });

        closePopUpBtn.setOnClickListener(v -> {
            internalServerErrorPopUp.dismiss();
            loadingEnded();
        });

        internalServerErrorPopUp.show();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onUnknownError(UnknownErrorEvent unknownErrorEvent) {
        if (!unknownErrorPopUp.isShowing())
            handleUnknownErrorEvent();

    }

    public void handleUnknownErrorEvent() {
        // Unlike the server-error popup, loading is ended before the popup shows as well as on
        // dismiss.
        loadingEnded();
        unknownErrorPopUp = new Dialog(BaseActivity.this);
        unknownErrorPopUp.requestWindowFeature(Window.FEATURE_NO_TITLE);
        unknownErrorPopUp.setCancelable(false);
        unknownErrorPopUp.setContentView(R.layout.unknown_error_pop_up);
        unknownErrorPopUp.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        final Button btnYes = unknownErrorPopUp.findViewById(R.id.done_button);
        ImageView closePopUpBtn = unknownErrorPopUp.findViewById(R.id.close_btn_reject);

        btnYes.setOnClickListener(v -> {
            unknownErrorPopUp.dismiss();
            loadingEnded();
        });

        closePopUpBtn.setOnClickListener(v -> {
            unknownErrorPopUp.dismiss();
            loadingEnded();
        });

        unknownErrorPopUp.show();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onTimeOutEvent(TimeOutEvent result) {
        // Same one-at-a-time guard as the other error events.
        if (!timeOutPopUp.isShowing())

            handelTimeOutErrorEvent();

    }

    public void handelTimeOutErrorEvent() {
        // Ends loading first, then builds the timeout popup the same way as the other error
        // popups.
        loadingEnded();
        timeOutPopUp = new Dialog(BaseActivity.this);
        timeOutPopUp.requestWindowFeature(Window.FEATURE_NO_TITLE);
        timeOutPopUp.setCancelable(false);
        timeOutPopUp.setContentView(R.layout.time_out_error_pop_up);
        timeOutPopUp.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        final Button btnYes = timeOutPopUp.findViewById(R.id.done_button);
        ImageView closePopUpBtn = timeOutPopUp.findViewById(R.id.close_btn_reject);

        btnYes.setOnClickListener(v -> {
            timeOutPopUp.dismiss();
            loadingEnded();
        });

        closePopUpBtn.setOnClickListener(v -> {
            timeOutPopUp.dismiss();
            loadingEnded();
        });

        timeOutPopUp.show();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onUnauthorizedEvent(UnauthorizedEvent result) {

        // The login screen is skipped so a rejected login does not relaunch itself.
        if (!(this instanceof LoginActivity)) {
            handleUnauthorizedEvent();
        }

    }

    public void handleUnauthorizedEvent() {

        // Non-guests have the "MyApp_Settings" preferences cleared, the login screen started and
        // this activity finished so Back does not return to it; apply writes the clear
        // asynchronously.
        if (!isGuest.equals("1")) {
            SharedPreferences pref = getApplicationContext().getSharedPreferences("MyApp_Settings", 0);
            pref.edit().clear().apply();
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            finish();
        }


    }

    /**
     * A subclass passes the id of its image view; a click opens a chat link restricted to the
     * messaging app's package, and if starting it throws, for example because the app is missing,
     * the store listing for that app opens instead.
     */
    protected void setIdToWhatsAppImage(int id) {
        whatsAppImage = findViewById(id);
        whatsAppImage.setOnClickListener(v -> {
            Intent sendIntent = new Intent("android.intent.action.VIEW");
            try {
                String url =
                        "https://api.whatsapp.com/send?phone=+10000000000&text=" + URLEncoder.encode("", "UTF-8");
                sendIntent.setPackage("com.whatsapp");
                sendIntent.setData(Uri.parse(url));
                startActivity(sendIntent);
            } catch (Exception e) {
                Intent whatsapp_play = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.whatsapp"));
                startActivity(whatsapp_play);
            }

        });
    }

    /**
     * Ends loading after the popup is shown.
     */
    public void showNetworkError() {
        networkErrorPopUp = new Dialog(BaseActivity.this);
        networkErrorPopUp.requestWindowFeature(Window.FEATURE_NO_TITLE);
        networkErrorPopUp.setCancelable(false);
        networkErrorPopUp.setContentView(R.layout.no_interent_popup);
        networkErrorPopUp.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        final Button btnYes = networkErrorPopUp.findViewById(R.id.reload_button);
        ImageView closePopUpBtn = networkErrorPopUp.findViewById(R.id.close_messege_btn);

        // Reload triggers the callback held by the BaseFragment singleton and dismisses without
        // probing the connection first.
        btnYes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                BaseFragment.getInstance().onReloadData();
                networkErrorPopUp.dismiss();
            }
        });
        // Close probes again and dismisses, with a reload, only when online, so while offline the
        // popup stays up.
        closePopUpBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                    hasInternetConnection().subscribe(hasInternet -> {
                        isConnected = hasInternet;
                        if (isConnected) {
                            BaseFragment.getInstance().onReloadData();
                            networkErrorPopUp.dismiss();
                        }
                    });
            }
        });
        networkErrorPopUp.show();
        loadingEnded();
    }


    /**
     * Major is checked before minor. Example: installed 52 with major "53" gives the forced
     * dialog; major "50" with minor "53" gives the optional one; both at or below 52 show nothing.
     * Integer.parseInt throws on a non-numeric string.
     */
    @Override
    public void onUpdateNeeded(final String updateUrl) {

        try {
            // If the lookup fails, versionName and verCode keep their earlier values, 0 on first
            // use.
            PackageInfo pInfo = getApplicationContext().getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = pInfo.versionName;
            verCode = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (ForceUpdateChecker.currentVersionMajor != null && !ForceUpdateChecker.currentVersionMajor.isEmpty() && Integer.parseInt(ForceUpdateChecker.currentVersionMajor) > verCode) {
            // Forced path: non-cancelable, the only button opens the store page, and the dismiss
            // listener shows the dialog again so the user cannot get past it.
            dialog = new AlertDialog.Builder(this)
                    .setTitle(ForceUpdateChecker.majorTitle)
                    .setMessage(
                            ForceUpdateChecker.majorBody)
                    .setPositiveButton(
                            ForceUpdateChecker.positiveButton,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.dravedor.EziParts");
                                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                    startActivity(intent);
                                }
                            }).setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface Dialog) {
                    // Refers to the dialog field, not the parameter named Dialog, so the same
                    // dialog is shown again.
                    dialog.show();
                }
            }).setCancelable(false).show();
        } else if (ForceUpdateChecker.currentVersionMinor != null && !ForceUpdateChecker.currentVersionMinor.isEmpty() && Integer.parseInt(ForceUpdateChecker.currentVersionMinor) > verCode) {
            // Optional path: same store button, plus a negative button that just closes the
            // dialog.
            dialog = new AlertDialog.Builder(this)
                    .setTitle(ForceUpdateChecker.minorTitle)
                    .setMessage(
                            ForceUpdateChecker.minorBody)
                    .setPositiveButton(
                            ForceUpdateChecker.positiveButton,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface Dialog,
                                                    int which) {
                                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.dravedor.EziParts");
                                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                    startActivity(intent);
                                }
                            }).setNegativeButton(ForceUpdateChecker.negativeButton, null).setCancelable(false).show();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A non-OK result, such as the user backing out of the immediate flow, runs checkUpdate
        // again so the update is offered once more.
        if (requestCode == UPDATE_REQUEST_CODE) {
            if (resultCode != RESULT_OK) {
                checkUpdate();
            } else {
                InstallStateUpdatedListener listener = state -> {
                    if (state.installStatus() == InstallStatus.DOWNLOADED) {
                        Toast.makeText(BaseActivity.this, "updated successfully", Toast.LENGTH_SHORT).show();
                        appUpdateManager.completeUpdate();

                    } else {
                        Toast.makeText(BaseActivity.this, "an error has occurred", Toast.LENGTH_SHORT).show();
                    }
                };

            }
        }
    }


    /**
     * Asks Play Core for update info asynchronously; only when an update is available and the
     * IMMEDIATE type is allowed does it start the full-screen flow, whose result comes back to
     * onActivityResult under UPDATE_REQUEST_CODE. A failed launch is only logged.
     */
    public void checkUpdate() {

        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();

        appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {

            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {

                try {
                    appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, BaseActivity.this, UPDATE_REQUEST_CODE);

                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
