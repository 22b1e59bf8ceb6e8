package com.dravedor.EziParts.model;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key-value settings, kept in the "MyApp_Settings" preferences file. The Application
 * class calls init once; getInstance() is then usable everywhere without a Context.
 */
public class SharedPrefModel {

    public static final String PREFS_NAME = "MyApp_Settings";
    private static final SharedPrefModel INSTANCE = new SharedPrefModel();
    private static Context appContext;

    private SharedPrefModel() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static SharedPrefModel getInstance() {
        return INSTANCE;
    }

    private SharedPreferences preferences() {
        return appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public void saveTokenToShared(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    public void saveDataAsGuest(String key, String value) {
        saveTokenToShared(key, value);
    }

    /**
     * Returns "" for a key that was never saved, never null.
     */
    public String getDataFromShared(String key) {
        return preferences().getString(key, "");
    }

    public void removeTokenFromShared(String key) {
        preferences().edit().remove(key).apply();
    }
}
