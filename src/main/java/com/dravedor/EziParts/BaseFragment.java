package com.dravedor.EziParts;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

/**
 * Base for the app's fragments. It hides the soft keyboard whenever the fragment stops.
 */
public class BaseFragment extends Fragment {

    private static BaseFragment baseFragment;
    private ReloadData reloadData;

    /**
     * Lazily created shared instance that is never attached to an activity. It serves only as the
     * holder for the ReloadData callback.
     */
    public static BaseFragment getInstance() {

        if (baseFragment == null)
            baseFragment = new BaseFragment();
        return baseFragment;
    }

    public void setReloadData(ReloadData reloadData) {

        this.reloadData = reloadData;
    }

    public void onReloadData() {

        // Does nothing until a callback has been set.
        if (reloadData != null)
            reloadData.onReloadData();
    }

    @Override
    public void onStop() {
        super.onStop();
        hideKeyBoard();
    }

    private void hideKeyBoard() {
        InputMethodManager imm =
                (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = requireActivity().getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(requireActivity());
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public interface ReloadData {

        void onReloadData();
    }
}
