/* Stand-in for Play Core 1.x's AppUpdateInfo (the library is not served by any registry). */
package com.google.android.play.core.appupdate;

import com.google.android.play.core.install.model.UpdateAvailability;

/** What the store says about an update of this app. */
public class AppUpdateInfo {
    private final int updateAvailability;

    public AppUpdateInfo(int updateAvailability) {
        this.updateAvailability = updateAvailability;
    }

    /** A value of UpdateAvailability. */
    public int updateAvailability() {
        return updateAvailability;
    }

    /** Any update type may be used when an update is available. */
    public boolean isUpdateTypeAllowed(int appUpdateType) {
        return updateAvailability == UpdateAvailability.UPDATE_AVAILABLE;
    }
}
