/*
 * Handles Firebase Cloud Messaging events. Each incoming message becomes a system notification
 * that opens the supplier or buyer home screen, with the message's data copied into the intent.
 * Each new registration token is saved locally and sent to the backend together with the device
 * id. Every notification uses id 0 and request code 0, so a newer message replaces the older
 * notification and its intent extras. initChatSDK enables database persistence and builds the chat
 * configuration.
 */
package com.dravedor.EziParts.model.firebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.preference.PreferenceManager;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.view.buyer.home.HomeActivity;
import com.dravedor.EziParts.view.supplierHome.HomeActivitySupplier;

import org.chat21.android.core.ChatManager;
import org.chat21.android.core.users.models.IChatUser;
import org.chat21.android.utils.IOUtils;

public class myFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyAndroidFCMService";

    /**
     * Logs the sender and body, then builds the notification. It reads getNotification(), so the
     * message must carry a notification payload.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getFrom());


        Log.d(TAG, "Notification Message Body: " + remoteMessage.getNotification().getBody());

        createNotification(remoteMessage);
    }

    @Override
    public void onNewToken(String token) {
        Log.d(TAG, "Refreshed token: " + token);
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("apnToken", token);
        editor.apply();

        // send the new token with the device id to the app server
        String android_id = Settings.Secure.getString(getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID);


        new FireBaseOperations(getApplicationContext()).saveFCMToken(token,android_id);

    }




    private void createNotification(RemoteMessage remoteMessage) {
        // All routing values come from the data map, where an absent key gives null. is_supplier
        // is compared with "1" below, so messages must include it.
        String is_supplier = remoteMessage.getData().get("is_supplier");
        String type = remoteMessage.getData().get("type");
        String chatId = new String();
        String requestId = remoteMessage.getData().get("request_id");
        String requestTypeId = remoteMessage.getData().get("request_type_id");
        String offerId = remoteMessage.getData().get("offer_id");
        String sender = remoteMessage.getData().get("sender");

         String body = remoteMessage.getNotification().getBody();
         // A body containing a Firebase Storage URL is an image message; it is replaced by the
         // localized photo label.
         if (body.contains("https://firebasestorage")){
             //image sent
             body = getResources().getString(R.string.photo);
         }

        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);


        // The same channel id is used here and for the channel created below; on API 26 and above,
        // a notification appears only on an existing channel. PRIORITY_MAX applies on older
        // versions.
        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(this, "YOUR_NOTIFICATION_CHANNEL_ID")
                        .setContentTitle(remoteMessage.getNotification().getTitle())
                        .setContentText(body)
                        .setAutoCancel(true)
                        .setSound(alarmSound)
                        .setChannelId("YOUR_NOTIFICATION_CHANNEL_ID")
                        .setPriority(NotificationCompat.PRIORITY_MAX);



        Intent intent ;
        // For example, is_supplier "1" opens HomeActivitySupplier, and "0" or any other value
        // opens HomeActivity.
        if (is_supplier.equals("1")){

            intent = new Intent(this, HomeActivitySupplier.class);
        }
        else {

            intent = new Intent(this, HomeActivity.class);
        }
        intent.setAction(Intent.ACTION_MAIN);
        if (requestId!=null){

            intent.putExtra("request_id",requestId);
        }
        if (sender!=null){

            intent.putExtra("sender",sender);
        }
        // offer_id is copied only together with request_type_id, even when offer_id is null.
        if (requestTypeId!=null){
            intent.putExtra("request_type_id",requestTypeId);
            intent.putExtra("offer_id",offerId);
        }

        intent.putExtra("is_supplier",is_supplier);
        intent.putExtra("type",type);
        intent.putExtra("is_clarification", remoteMessage.getData().get("is_clarification"));

        // If the home activity is already in the task, the activities above it are closed instead
        // of a new copy being stacked on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT makes all notifications share one PendingIntent,
        // and its extras are overwritten by the latest message.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pendingIntent);
        builder.setSmallIcon(R.drawable.logo);

        NotificationManager notificationManager = (NotificationManager)  getSystemService(NOTIFICATION_SERVICE);
        NotificationChannel channel;
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists does not duplicate it, so this can run for
            // every message. The vibration pattern alternates 300 ms pauses and 300 ms buzzes.
            int importance = NotificationManager.IMPORTANCE_HIGH;
            channel = new NotificationChannel("YOUR_NOTIFICATION_CHANNEL_ID", "Default channel", importance);
            channel.setVibrationPattern(new long[]{300, 300, 300});
            notificationManager.createNotificationChannel(channel);
        }



        // Using id 0 every time means each new notification replaces the one already shown.
        notificationManager.notify(0, builder.build());


    }




    /**
     * Turns on offline persistence, which Firebase accepts only before the database is first used,
     * then builds the chat configuration from string resources. With a signed-in Firebase user it
     * reads the saved chat user from a file; otherwise it logs a warning.
     */
    public void initChatSDK() {


        // INIT FIREBASE
        FirebaseDatabase.getInstance().setPersistenceEnabled(true);
       ChatManager.Configuration configuration = new ChatManager.Configuration.Builder(
               getString(R.string.chat_firebase_appId))
                .firebaseUrl(getString(R.string.chat_firebase_url))
                .storageBucket(getString(R.string.chat_firebase_storage_bucket))
                .build();

        FirebaseAuth mAuth = FirebaseAuth.getInstance();
        if (mAuth.getCurrentUser() != null) {
            IChatUser loggedUser = (IChatUser) IOUtils.getObjectFromFile(getApplicationContext(), "_SERIALIZED_CHAT_CONFIGURATION_LOGGED_USER");
           Log.i(TAG, "ChatUI has been initialized with success");

        } else {
            Log.w(TAG, "chat can't be initialized because chatUser is null");
        }
    }

}
