package com.dravedor.EziParts;

import android.app.Application;

import com.dravedor.EziParts.model.SharedPrefModel;

import org.chat21.android.core.ChatManager;

/**
 * Starts what every screen relies on: the settings store behind SharedPrefModel, and the chat
 * configuration (app id and database url) that FireBaseOperations reads when it signs a user in.
 */
public class EziPartsApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        SharedPrefModel.init(this);
        new ChatManager.Configuration.Builder(getString(R.string.chat_firebase_appId))
                .firebaseUrl(getString(R.string.chat_firebase_url))
                .storageBucket(getString(R.string.chat_firebase_storage_bucket))
                .build();
    }
}
