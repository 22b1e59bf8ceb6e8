package com.dravedor.EziParts;

/**
 * App-wide settings held in mutable statics, so a change is seen everywhere.
 */
public class Constants {


    public static boolean IS_TESTING = false;
    public static boolean IS_URL_CHANGED = false;
    public static boolean IS_DEBUG = BuildConfig.DEBUG;
    public static String BASE_URL = System.getProperty("eziparts.baseUrl", "https://api.parts-shop.example/api/");
    /** Where BaseActivity.hasInternetConnection tries a connection to tell "offline" from a server failure. */
    public static String CONNECTIVITY_CHECK_HOST = System.getProperty("eziparts.connectivityHost", "8.8.8.8");
    public static int CONNECTIVITY_CHECK_PORT = Integer.getInteger("eziparts.connectivityPort", 53);

}
