package com.dravedor.EziParts.view.buyer.home.aboutDeveloper;

import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.home.aboutEziparts.AboutEziPartsResult;
import com.dravedor.EziParts.view.buyer.home.AboutEziParts.AboutEziParts;

/**
 * Side-menu "About the developers" screen: the About screen showing the signature part of the about
 * response.
 */
public class AboutDevelopers extends AboutEziParts {

    @Override
    protected int title() {
        return R.string.a1_about_developers;
    }

    @Override
    protected String text(AboutEziPartsResult result) {
        return result.getSignature() == null ? null : result.getSignature().getValue();
    }
}
