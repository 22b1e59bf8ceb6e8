/*
 * Inflates the terms page, asks the host RegisterActivity to show its agree controls, and observes
 * the view model's terms LiveData. The HTML body is rendered only when the response has status
 * code 200 and a non-null value.
 */
package com.dravedor.EziParts.view.supplier;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravedor.EziParts.BaseFragment;
import com.dravedor.EziParts.R;

/**
 * First page of the supplier registration: the terms and conditions (loaded from the server). The
 * activity's agree checkbox below it enables Continue.
 */
public class TermsFragment extends BaseFragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_supplier_terms, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast throws ClassCastException if any other activity hosts this fragment.
        RegisterActivity activity = (RegisterActivity) requireActivity();
        activity.showAgreeLayout();
        TextView termsText = view.findViewById(R.id.terms_body_text);
        // getViewLifecycleOwner ties the observer to this view, so it is removed when the view is
        // destroyed, and a recreated view registers its own observer.
        activity.getSupplierViewModel().getTermsAndConditions().observe(getViewLifecycleOwner(), termsResponse -> {
            // A missing part or any other status leaves the body text as the layout sets it.
            if (termsResponse != null && termsResponse.getStatus() != null && termsResponse.getStatus().getCode() == 200
                    && termsResponse.getTermsResult() != null && termsResponse.getTermsResult().getValue() != null) {
                termsText.setText(Html.fromHtml(termsResponse.getTermsResult().getValue()));
            }
        });
    }
}
