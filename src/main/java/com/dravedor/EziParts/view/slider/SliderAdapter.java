/*
 * Supplies the onboarding fragments, each built with the title and subtitle at its own index in
 * the given arrays. getCount reports the size of fragmentList, which the constructor fills with
 * four fragments. getItem builds a fresh fragment per position instead of returning list entries,
 * and reaching position 3 also rebuilds and trims the list.
 */
package com.dravedor.EziParts.view.slider;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SliderAdapter extends FragmentPagerAdapter {

    private String [] titles,subTitles;
    private List<Fragment> fragmentList = new ArrayList<Fragment>(){

    };
    public SliderAdapter(@NonNull FragmentManager fm, int behavior, String[] titles,String[] subTitles) {
        super(fm, behavior);
        this.titles = titles;
        this.subTitles = subTitles;
        setUpList();

    }



    @NonNull
    @Override
    public Fragment getItem(int position) {

        // Positions 0 to 3 map to the four page classes; any other position falls back to the
        // first page.
        if(position==0)
            return new FirstFragment(titles[0],subTitles[0]);
        else if(position==1)
        return new SecondFragment(titles[1],subTitles[1]);
        else if(position==2)
            return new ThirdFragment(titles[2],subTitles[2]);
        else if(position==3) {
            // Starting from four entries, setUpList makes eight, and removeItems then removes at i
            // = 0, 1, 2, 3 of the shrinking list, stopping when i reaches size 4, so getCount
            // stays 4.
            setUpList();
            removeItems();
            return new FourthFragment(titles[3], subTitles[3]);
        }
        else{
            return new FirstFragment(titles[0],subTitles[0]);
        }

    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }




    public void setUpList(){

        fragmentList.add(new FirstFragment(titles[0],subTitles[0]));
         fragmentList.add(new SecondFragment(titles[1],subTitles[1]));
        fragmentList.add(new ThirdFragment(titles[2],subTitles[2]));
        fragmentList.add(new FourthFragment(titles[3],subTitles[3]));
    }

    /**
     * Each removal shifts later items down while i keeps growing, so only half the list (rounded
     * up) goes: a list of 4 loses 2 and a list of 8 loses 4.
     */
    public void removeItems(){
        for(int i=0;i<fragmentList.size();i++){
            fragmentList.remove(i);
        }
    }




}
