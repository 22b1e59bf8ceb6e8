package com.dravedor.EziParts.view.buyer.home.lists;

/**
 * Declared by NewHomeFragment, which never creates or calls it: the home slider is
 * {@link com.dravedor.EziParts.view.adsSlider.SliderLayout}.
 */
public class HomeSliderAdapter {
}
