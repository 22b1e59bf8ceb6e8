/* Stand-in for Play Core 1.x's AppUpdateManagerFactory (the library is not served by any registry). */
package com.google.android.play.core.appupdate;

import android.content.Context;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

public final class AppUpdateManagerFactory {
    private AppUpdateManagerFactory() {
    }

    /** There is no store on this machine, so the manager always answers "no update available". */
    public static AppUpdateManager create(Context context) {
        return new FakeAppUpdateManager(context);
    }
}
