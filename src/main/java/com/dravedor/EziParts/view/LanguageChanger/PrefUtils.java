/*
 * Reads and writes the chosen language's display name in the app's shared preferences file;
 * Language.getLanguage maps that name to a language code.
 */
package com.dravedor.EziParts.view.LanguageChanger;

import android.content.Context;

import com.dravedor.EziParts.model.SharedPrefModel;

/**
 * Keeps the chosen language's display name in the app settings, next to the "lang" code.
 */
public class PrefUtils {
    static final String LANGUAGE_TYPE_KEY = "language_type";

    public static void setLanguage(LanguageType languageType, Context context) {
        context.getApplicationContext().getSharedPreferences(SharedPrefModel.PREFS_NAME, Context.MODE_PRIVATE)
                .edit().putString(LANGUAGE_TYPE_KEY, languageType.languageType).apply();
    }

    /**
     * Returns "" before setLanguage has ever run; Language.getLanguage treats that as no choice
     * and falls back to the device locale.
     */
    public static String getLanguage(Context context) {
        return context.getApplicationContext().getSharedPreferences(SharedPrefModel.PREFS_NAME, Context.MODE_PRIVATE)
                .getString(LANGUAGE_TYPE_KEY, "");
    }
}
