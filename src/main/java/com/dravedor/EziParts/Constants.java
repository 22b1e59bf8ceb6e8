package com.dravedor.EziParts;

/**
 * App-wide settings held in mutable statics, so a change is seen everywhere.
 */
public class Constants {


    public static boolean IS_TESTING = false;
    public static boolean IS_URL_CHANGED = false;
    public static boolean IS_DEBUG = BuildConfig.DEBUG;
    public static String BASE_URL = "https://api.parts-shop.example/api/";

}
