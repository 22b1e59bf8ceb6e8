/*
 * Onboarding page whose title and subtitle SliderPageFragment stores and shows.
 */
package com.dravedor.EziParts.view.slider;

/** Onboarding page 4 of 4. */
public class FourthFragment extends SliderPageFragment {
    public FourthFragment() {
    }

    public FourthFragment(String title, String subTitle) {
        super(title, subTitle);
    }
}
