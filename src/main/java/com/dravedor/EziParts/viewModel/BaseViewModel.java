/*
 * Base view model with empty init and clearRepo hooks for subclasses to fill in.
 */
package com.dravedor.EziParts.viewModel;

import androidx.lifecycle.ViewModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseViewModel extends ViewModel {
    public void init(){

    }

    public void clearRepo() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRepoClear(ClearRepo e) {
        clearRepo();
    }
}
