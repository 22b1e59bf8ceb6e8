/*
 * Copies eight Remote Config strings into static fields and calls the listener with the store link
 * when either version code is set. check reads the values Remote Config already holds and does not
 * fetch new ones. The fields are shared by every checker, so the last check wins, and the listener
 * reads them from there. The usual chain is with(context), then onUpdateNeeded(listener), then
 * check().
 */
package com.dravedor.EziParts;

import android.content.Context;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Reads the update prompt (required and optional version codes, dialog texts, store link) from
 * Firebase Remote Config and tells the listener when a version code is set; the listener compares
 * it with the installed version.
 */
public class ForceUpdateChecker {

    public static final String KEY_CURRENT_VERSION_MAJOR = "force_update_current_version_major";
    public static final String KEY_CURRENT_VERSION_MINOR = "force_update_current_version_minor";
    public static final String KEY_MAJOR_TITLE = "force_update_major_title";
    public static final String KEY_MAJOR_BODY = "force_update_major_body";
    public static final String KEY_MINOR_TITLE = "force_update_minor_title";
    public static final String KEY_MINOR_BODY = "force_update_minor_body";
    public static final String KEY_POSITIVE_BUTTON = "force_update_positive_button";
    public static final String KEY_NEGATIVE_BUTTON = "force_update_negative_button";
    public static final String KEY_UPDATE_URL = "force_update_store_url";

    /**
     * Written by every check() call and read statically by the listener. They stay null until the
     * first check runs.
     */
    public static String currentVersionMajor;
    public static String currentVersionMinor;
    public static String majorTitle;
    public static String majorBody;
    public static String minorTitle;
    public static String minorBody;
    public static String positiveButton;
    public static String negativeButton;

    public interface OnUpdateNeededListener {
        void onUpdateNeeded(String updateUrl);
    }

    private final Context context;
    private final OnUpdateNeededListener onUpdateNeededListener;

    public ForceUpdateChecker(Context context, OnUpdateNeededListener onUpdateNeededListener) {
        this.context = context;
        this.onUpdateNeededListener = onUpdateNeededListener;
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public void check() {
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        currentVersionMajor = remoteConfig.getString(KEY_CURRENT_VERSION_MAJOR);
        currentVersionMinor = remoteConfig.getString(KEY_CURRENT_VERSION_MINOR);
        majorTitle = remoteConfig.getString(KEY_MAJOR_TITLE);
        majorBody = remoteConfig.getString(KEY_MAJOR_BODY);
        minorTitle = remoteConfig.getString(KEY_MINOR_TITLE);
        minorBody = remoteConfig.getString(KEY_MINOR_BODY);
        positiveButton = remoteConfig.getString(KEY_POSITIVE_BUTTON);
        negativeButton = remoteConfig.getString(KEY_NEGATIVE_BUTTON);
        // A key absent from Remote Config reads as an empty string, so the listener fires only
        // when at least one version code is configured. Without a listener the call only fills the
        // static fields.
        if (onUpdateNeededListener != null && (!currentVersionMajor.isEmpty() || !currentVersionMinor.isEmpty())) {
            onUpdateNeededListener.onUpdateNeeded(remoteConfig.getString(KEY_UPDATE_URL));
        }
    }

    public static class Builder {
        private final Context context;
        private OnUpdateNeededListener onUpdateNeededListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder onUpdateNeeded(OnUpdateNeededListener onUpdateNeededListener) {
            this.onUpdateNeededListener = onUpdateNeededListener;
            return this;
        }

        public ForceUpdateChecker build() {
            return new ForceUpdateChecker(context, onUpdateNeededListener);
        }

        /**
         * Shortcut for build() followed by check(). It returns the checker so check() can be
         * called again later.
         */
        public ForceUpdateChecker check() {
            ForceUpdateChecker forceUpdateChecker = build();
            forceUpdateChecker.check();
            return forceUpdateChecker;
        }
    }
}
