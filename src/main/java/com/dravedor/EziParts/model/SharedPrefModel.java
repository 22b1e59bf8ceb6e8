package com.dravedor.EziParts.model;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key-value settings, kept in the "MyApp_Settings" preferences file. The Application
 * class calls init once; getInstance() is then usable everywhere without a Context.
 */
public class SharedPrefModel {

    public static final String PREFS_NAME = "MyApp_Settings";
    private static SharedPrefModel instance;
    private final SharedPreferences preferences;

    private SharedPrefModel(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        instance = new SharedPrefModel(context);
    }

    public static SharedPrefModel getInstance() {
        return instance;
    }

    public void saveTokenToShared(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void saveDataAsGuest(String key, String value) {
        saveTokenToShared(key, value);
    }

    /**
     * Returns "" for a key that was never saved, never null.
     */
    public String getDataFromShared(String key) {
        return preferences.getString(key, "");
    }

    public void removeTokenFromShared(String key) {
        preferences.edit().remove(key).apply();
    }
}
