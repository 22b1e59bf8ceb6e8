/* Stand-in for Play Core 1.x's FakeAppUpdateManager (the library is not served by any registry). */
package com.google.android.play.core.appupdate.testing;

import android.app.Activity;
import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.Task;

/** An update manager whose store has no update: UPDATE_NOT_AVAILABLE, delivered on the main thread. */
public class FakeAppUpdateManager implements AppUpdateManager {
    public FakeAppUpdateManager(Context context) {
    }

    @Override
    public Task<AppUpdateInfo> getAppUpdateInfo() {
        return Task.ofResult(new AppUpdateInfo(UpdateAvailability.UPDATE_NOT_AVAILABLE));
    }

    @Override
    public boolean startUpdateFlowForResult(AppUpdateInfo appUpdateInfo, int appUpdateType, Activity activity,
                                            int requestCode) {
        return false;
    }

    @Override
    public Task<Void> completeUpdate() {
        return Task.ofResult(null);
    }
}
