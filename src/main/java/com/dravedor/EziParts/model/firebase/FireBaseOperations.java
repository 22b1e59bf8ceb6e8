/*
 * Connects the app's backend to Firebase: it fetches a custom token from the server, signs into
 * Firebase Auth with it, then finds or creates the user's record under the chat contacts path and
 * starts the chat library. Each public method returns a LiveData at once, and callbacks post to it
 * later. signInWithToken and lookUpContactById share the authResponse field, so one sign-in posts
 * more than one value. For buyers, getFireBaseToken has to save the token before signInWithToken
 * reads it. Each contact lookup reassigns contactsNode.
 */
package com.dravedor.EziParts.model.firebase;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.dravedor.EziParts.model.RetrofitFactory;
import com.dravedor.EziParts.model.SharedPrefModel;
import com.dravedor.EziParts.model.login.FCMResponse;
import com.dravedor.EziParts.model.login.FireBaseService;
import com.dravedor.EziParts.model.login.FireBaseTokenResponse;
import com.dravedor.EziParts.model.signup.UserModel;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.chat21.android.core.ChatManager;
import org.chat21.android.core.authentication.task.RefreshFirebaseInstanceIdTask;
import org.chat21.android.core.contacts.synchronizers.ContactsSynchronizer;
import org.chat21.android.core.exception.ChatFieldNotFoundException;
import org.chat21.android.core.users.models.ChatUser;
import org.chat21.android.core.users.models.IChatUser;
import org.chat21.android.ui.ChatUI;
import org.chat21.android.utils.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FireBaseOperations {
    private Context context;
    private FirebaseAuth mAuth;
    private SharedPrefModel prefModel;
    private FireBaseService fireBaseService;
    /**
     * Shared between the sign-in and the contact lookup. One successful sign-in posts true after
     * Auth and then true or false after the contact step, so observers receive several values.
     */
    MutableLiveData<Boolean> authResponse = new MutableLiveData<>();
    /**
     * Path of the most recent contact lookup. lookUpContactById and openChatWitID both reassign it
     * before attaching their listener.
     */
    DatabaseReference contactsNode;
    private Boolean isSupplier;
    /**
     * Only gathers the singletons and builds the Retrofit service; no network work starts here.
     */
    public FireBaseOperations(Context context){
        this.context = context;
        mAuth = FirebaseAuth.getInstance();
        prefModel = SharedPrefModel.getInstance();
        fireBaseService = RetrofitFactory.createService(FireBaseService.class);

    }

    /**
     * Signs into Firebase Auth with a custom token. Suppliers pass that token in directly. Buyers
     * use the one getFireBaseToken saved under firebase_token_key. On success the uid is saved
     * under User_Id and the chat contact lookup starts for model. The method returns the shared
     * authResponse before any result arrives.
     */
    public MutableLiveData<Boolean> signInWithToken(UserModel model , String supplierToken , Boolean isSupplier){
        String dataFromShared ;

        if (isSupplier){
            dataFromShared = supplierToken;
        } else {
            dataFromShared = prefModel.getDataFromShared("firebase_token_key");
        }

        mAuth.signInWithCustomToken(dataFromShared)
                .addOnCompleteListener(new OnCompleteListener<AuthResult>() {
            @Override
            public void onComplete(@NonNull Task<AuthResult> task) {
                if (task.isSuccessful()) {
                    // After a successful custom-token sign-in, getCurrentUser returns the account
                    // that just signed in, and its uid is the key of the chat contact.
                    FirebaseUser firebaseUser = mAuth.getCurrentUser();
                    lookUpContactById(firebaseUser.getUid(), model);
                    Log.d("User ID ", firebaseUser.getUid());
                    prefModel.saveTokenToShared("User_Id", firebaseUser.getUid());
                    // Posted before the contact lookup finishes, so this true means only that Auth
                    // succeeded.
                    authResponse.postValue(true);

                } else {
                    // The failure cause is only logged; observers see just false.
                    authResponse.postValue(false);

                    Log.d("error fire base",task.getException().getMessage());

                }
            }
        });

        return authResponse;
    }

    // Check if Chat User exists in Chat DB on Fireabase
    private void lookUpContactById(String id, UserModel model ) {

        // Looks up the contact under /apps/chat/contacts/ plus the uid. A configured chat database
        // URL is used first; otherwise the app's default Firebase database is used.
        if(StringUtils.isValid(ChatManager.Configuration.firebaseUrl)) {
            contactsNode = FirebaseDatabase.getInstance().getReferenceFromUrl(ChatManager.Configuration.firebaseUrl)
                    .child("/apps/chat/contacts/" + id);
        } else {
            contactsNode = FirebaseDatabase.getInstance().getReference().child("/apps/chat/contacts/" + id);
        }

        // check if the mFirebaseUser.uid already exists in Chat DB on Firabase
        contactsNode.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                Log.d("CHAT21_D_LOGIN", "ChatLoginActivity.lookUpContactById: dataSnapshot == " + dataSnapshot.toString());
                try {
                    // A non-null value means a contact record already exists, so it is decoded
                    // rather than written again.
                    if (dataSnapshot.getValue() != null) {
                        // already exists
                        // get the exist contact
                        IChatUser loggedUser = ContactsSynchronizer.decodeContactSnapShop(dataSnapshot);
                        Log.d("CHAT21_D_LOGIN", "ChatLoginActivity.lookUpContactById.onDataChange: loggedUser == " + loggedUser.toString());

                        // init chat
                        ChatManager.Configuration chatConfiguration =
                                new ChatManager.Configuration.Builder(ChatManager.Configuration.appId)
                                        .build();
                        // Starts the chat library with a configuration that reuses its current
                        // appId, then sets the decoded contact's id and full name on it.
                        ChatManager.start(
                                context,
                                chatConfiguration,
                                loggedUser);
                        ChatManager.getInstance().setUserId(loggedUser.getId());
                        ChatManager.getInstance().setFullName(loggedUser.getFullName());
                        Log.i("RegisterEmailFragment", "chat has been initialized with success");

                        // UPDATE USER ID
                        new RefreshFirebaseInstanceIdTask().execute();

                        // init chat ui
                        ChatUI.getInstance().setContext(context);
                        Log.i("RegisterEmailFragment", "ChatUI has been initialized with success");
                        // Group chats are turned off in the chat UI.
                        ChatUI.getInstance().enableGroups(false);

                        // A second true for the same sign-in, this time meaning the chat side is
                        // ready too.
                        authResponse.postValue(true);
                    }
                    else {
                        // does not exists create user
                        // create the user
                        FirebaseUser firebaseUser = mAuth.getCurrentUser();
                        // The chat user takes its id and name from the Firebase account. The
                        // record written below takes its first name from model instead.
                        IChatUser loggedUser = convertFirebaseUserToChatUser(firebaseUser);

                        // New contact record: first name from the app's user model, empty image
                        // URL and last name, creation time in epoch milliseconds, and the uid. For
                        // example, a model named N created at time 1000 gives firstname N and
                        // timestamp 1000.
                        Map<String, Object> contact = new HashMap<>();
                        contact.put("firstname",model.getName() );
                        contact.put("imageurl", "");
                        contact.put("lastname", "");
                        contact.put("timestamp", new Date().getTime());
                        contact.put("uid", loggedUser.getId());


                        // Writes at the same path that was just read and found empty. The chat
                        // starts without waiting for this write to finish.
                        dataSnapshot.getRef().setValue(contact);


                        // init chat
                        ChatManager.start(
                                context,
                                loggedUser);
                        authResponse.postValue(true);
                    }
                } catch (ChatFieldNotFoundException e) {
                    // Reached when the stored contact cannot be decoded because a field the chat
                    // library needs is absent; sign-in is then reported as failed.
                    authResponse.postValue(false);
                    Log.e("CHAT21_D_LOGIN", "ChatLoginActivity.lookUpContactById.onDataChange: " + e.toString());

                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                Log.e("CHAT21_D_LOGIN", "ChatLoginActivity.lookUpContactById: " + databaseError.toString());
                // A cancelled read, such as one refused by database rules, also reports failure.
                authResponse.postValue(false);
            }
        });
    }

    /**
     * Asks the backend for a Firebase custom token. A successful response that carries a result is
     * posted, and its token is saved under firebase_token_key for signInWithToken. A successful
     * response without a result, or an HTTP error, posts nothing. A network failure posts null.
     */
    public MutableLiveData<FireBaseTokenResponse> getFireBaseToken(){
        MutableLiveData<FireBaseTokenResponse> fireBaseTokenResponse = new MutableLiveData<>();
        fireBaseService.getFireBaseToken("").enqueue(new Callback<FireBaseTokenResponse>() {
            @Override
            public void onResponse(Call<FireBaseTokenResponse> call, Response<FireBaseTokenResponse> response) {
                if (response.isSuccessful()){
                    if (response.body().getFireBaseTokenResult() != null){
                        fireBaseTokenResponse.postValue(response.body());
                        String firebaseToken = response.body().getFireBaseTokenResult().getFirebaseToken();
                        prefModel.saveTokenToShared("firebase_token_key" , firebaseToken);
                    }
                }

            }

            @Override
            public void onFailure(Call<FireBaseTokenResponse> call, Throwable t) {
                fireBaseTokenResponse.postValue(null);
            }
        });

        return fireBaseTokenResponse;
    }

    // build a ChatUser by FirebaseUser
    private IChatUser convertFirebaseUserToChatUser(FirebaseUser firebaseUser) {
        // Returns null when no Firebase user is signed in. Otherwise the uid and display name are
        // passed to ChatUser.
        IChatUser iChatUser = null;
        if (firebaseUser != null) {
            iChatUser = new ChatUser(
                    firebaseUser.getUid(),
                    firebaseUser.getDisplayName()
            );
        }
        return iChatUser;
    }

    /**
     * Reads the chat contact stored for id once and posts it as an IChatUser. If no contact
     * exists, nothing is posted. A decoding error or a cancelled read posts null.
     */
    public MutableLiveData<IChatUser> openChatWitID(String id){
        MutableLiveData<IChatUser> chatUser = new MutableLiveData<>();
        if(StringUtils.isValid(ChatManager.Configuration.firebaseUrl)) {
            contactsNode = FirebaseDatabase.getInstance().getReferenceFromUrl(ChatManager.Configuration.firebaseUrl)
                    .child("/apps/chat/contacts/" + id);
        } else {
            contactsNode = FirebaseDatabase.getInstance().getReference().child("/apps/chat/contacts/" + id);
        }

        // check if the mFirebaseUser.uid already exists in Chat DB on Firabase
        contactsNode.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                Log.d("CHAT21_D_LOGIN", "ChatLoginActivity.lookUpContactById: dataSnapshot == " + dataSnapshot.toString());
                try {
                    if (dataSnapshot.getValue() != null) {
                        // already exists
                        // get the exist contact
                        IChatUser loggedUser = ContactsSynchronizer.decodeContactSnapShop(dataSnapshot);
                        chatUser.postValue(loggedUser);
                    }
                } catch (ChatFieldNotFoundException e) {
                    chatUser.postValue(null);
                    // Groups are turned off in the chat UI on this error path as well.
                    ChatUI.getInstance().enableGroups(false);
                    Log.e("CHAT21_D_LOGIN", "ChatLoginActivity.lookUpContactById.onDataChange: " + e.toString());

                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                Log.e("CHAT21_D_LOGIN", "ChatLoginActivity.lookUpContactById: " + databaseError.toString());
                chatUser.postValue(null);
            }
        });

        return chatUser;
    }

    /**
     * Sends the messaging token and device id to the backend. The response body is posted on HTTP
     * success and null on a network failure. An HTTP error status posts nothing.
     */
    public MutableLiveData<FCMResponse> saveFCMToken(String token, String deviceID){
        MutableLiveData<FCMResponse> fcmResponse = new MutableLiveData<>();
        fireBaseService.SaveFCMToken(token, deviceID).enqueue(new Callback<FCMResponse>() {
            @Override
            public void onResponse(Call<FCMResponse> call, Response<FCMResponse> response) {
                if (response.isSuccessful()){
                    fcmResponse.postValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<FCMResponse> call, Throwable t) {
                fcmResponse.postValue(null);

            }
        });

        return fcmResponse;

    }

    /**
     * Fetches the current instance-ID token. If the task fails, it posts an empty string instead
     * of a token.
     */
    public MutableLiveData<String> getFCMToken(){
        MutableLiveData<String> fcmToken = new MutableLiveData<>();
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(@NonNull Task<InstanceIdResult> task) {
                        if (!task.isSuccessful()) {
          fcmToken.postValue("");
                            return;
                        }

                        // Get new Instance ID token
                        String token = task.getResult().getToken();
                        fcmToken.postValue(token);
                    }
                });

        return fcmToken;
    }
}
