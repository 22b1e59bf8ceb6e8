/*
 * Onboarding page whose title and subtitle SliderPageFragment stores and shows.
 */
package com.dravedor.EziParts.view.slider;

/** Onboarding page 2 of 4. */
public class SecondFragment extends SliderPageFragment {
    public SecondFragment() {
    }

    public SecondFragment(String title, String subTitle) {
        super(title, subTitle);
    }
}
