/*
 * Onboarding page whose title and subtitle SliderPageFragment stores and shows.
 */
package com.dravedor.EziParts.view.slider;

/** Onboarding page 1 of 4. */
public class FirstFragment extends SliderPageFragment {
    public FirstFragment() {
    }

    public FirstFragment(String title, String subTitle) {
        super(title, subTitle);
    }
}
