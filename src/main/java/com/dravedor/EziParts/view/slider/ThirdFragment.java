/*
 * Adds nothing of its own: both constructors hand straight to SliderPageFragment.
 */
package com.dravedor.EziParts.view.slider;

/** Onboarding page 3 of 4. */
public class ThirdFragment extends SliderPageFragment {
    public ThirdFragment() {
    }

    public ThirdFragment(String title, String subTitle) {
        super(title, subTitle);
    }
}
