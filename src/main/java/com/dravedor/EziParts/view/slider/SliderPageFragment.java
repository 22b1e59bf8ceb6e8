/*
 * Shows a title and a subtitle on an inflated page. The two-argument constructor packs them into
 * the argument Bundle, and onCreateView reads them back whenever the view is built.
 */
package com.dravedor.EziParts.view.slider;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dravedor.EziParts.R;

/**
 * One onboarding page: a title and a subtitle, kept in the arguments so a recreated page keeps them.
 */
public class SliderPageFragment extends Fragment {
    private static final String ARG_TITLE = "title";
    private static final String ARG_SUBTITLE = "subtitle";

    /**
     * The fragment framework calls this when it recreates the page. A page built this way and
     * given no arguments keeps the layout's own texts.
     */
    public SliderPageFragment() {
    }

    public SliderPageFragment(String title, String subTitle) {
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_SUBTITLE, subTitle);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_slider_page, container, false);
        // Without arguments the texts are left as the layout defines them. A missing key returns
        // null, which sets an empty text.
        if (getArguments() != null) {
            ((TextView) view.findViewById(R.id.slider_title)).setText(getArguments().getString(ARG_TITLE));
            ((TextView) view.findViewById(R.id.slider_subtitle)).setText(getArguments().getString(ARG_SUBTITLE));
        }
        return view;
    }
}
