package com.dravedor.EziParts.view.supplierHome.supplierRequests;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter of the supplier's request tabs. It shows numOfTabs pages, filled in order with
 * addFragment; each title is the tab label. The host also hands in itself, its flag and its
 * filtered models and makes; the tabs take the filter from the activity's FilterViewModel instead.
 */
public class SupplierRequestsTapAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private final int numOfTabs;

    public SupplierRequestsTapAdapter(FragmentManager fragmentManager, int numOfTabs, Activity activity, int flag,
                                      ArrayList models, ArrayList makes) {
        super(fragmentManager);
        this.numOfTabs = numOfTabs;
    }

    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return numOfTabs;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
