package com.dravedor.EziParts.view.LanguageChanger;

import android.content.Context;

import java.util.Locale;

/**
 * The app language as a code: "ar" or "en".
 */
public class Language {

    /**
     * From the name saved by PrefUtils.setLanguage; before any choice, from the device locale.
     */
    public static String getLanguage(Context context) {
        String type = PrefUtils.getLanguage(context);
        if (type.equals("العربيه")) {
            return "ar";
        } else if (type.equals("english")) {
            return "en";
        }
        return Locale.getDefault().getLanguage().equals("ar") ? "ar" : "en";
    }
}
