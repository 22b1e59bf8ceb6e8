/*
 * Shows a bottom sheet where the buyer picks whether a request goes to all suppliers or only this
 * one, then reports the choice to a SelectItemSheet listener. The listener comes from the
 * constructor or, when that is absent, from the parent fragment or else the host activity; if
 * neither implements the interface the sheet closes itself. Every dismissal asks the host
 * HomeActivity to show its send button again with the send-to-supplier label.
 */
package com.dravedor.EziParts.view.buyer.home.supplier;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.view.buyer.home.HomeActivity;

public class SendRequestBottomSheet extends BottomSheetDialogFragment {


    private TextView allSupplierTV;
    private TextView thisSupplierTV;
    /**
     * Starts false, so pressing send without touching either option reports this supplier only.
     */
    private boolean isAllSupplierSelected;
    private Button sendRequestBtn;
    private ImageView checkFirstIV;
    private ImageView checksecondIV;
    private ImageView close;
    private SelectItemSheet selectItemSheet;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.send_request_selection, container, false);
    }

    public interface SelectItemSheet {

        void onItemClicked(Boolean isAllSupplier);

        void onCloseClicked();
    }

    /**
     * A listener passed here lives only in a field, so a fragment the framework recreates through
     * the no-argument constructor starts without it.
     */
    public SendRequestBottomSheet (SelectItemSheet selectItemSheet)
    {
        this.selectItemSheet = selectItemSheet;

    }

    public SendRequestBottomSheet() {
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The parent fragment is checked before the activity; returning after dismiss keeps the
        // handlers below from being wired to a null listener.
        if (selectItemSheet == null) {
            if (getParentFragment() instanceof SelectItemSheet) {
                selectItemSheet = (SelectItemSheet) getParentFragment();
            } else if (requireActivity() instanceof SelectItemSheet) {
                selectItemSheet = (SelectItemSheet) requireActivity();
            } else {
                dismiss();
                return;
            }
        }
        allSupplierTV = view.findViewById(R.id.all_suppliers_text);
        thisSupplierTV = view.findViewById(R.id.this_supplier);
        sendRequestBtn = view.findViewById(R.id.sendRequestBtn);
        checkFirstIV = view.findViewById(R.id.checkFirstIconIV);
        checksecondIV = view.findViewById(R.id.checkSecondIconIV);
        close = view.findViewById(R.id.close_submit);

        // The two options act as radio choices: each shows its own check icon, hides the other's
        // and sets the flag.
        allSupplierTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkFirstIV.setVisibility(View.VISIBLE);
                checksecondIV.setVisibility(View.GONE);
                isAllSupplierSelected = true;
            }
        });


        thisSupplierTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkFirstIV.setVisibility(View.GONE);
                checksecondIV.setVisibility(View.VISIBLE);
                isAllSupplierSelected = false;
            }
        });



        sendRequestBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The chosen value is passed as a boxed Boolean, then the sheet is closed, which
                // leads to onDismiss.
                if(isAllSupplierSelected)
                    selectItemSheet.onItemClicked(true);
                else selectItemSheet.onItemClicked(false);

                dismiss();

            }
        });


        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Unlike send, the sheet is dismissed first and the close callback follows.
                dismiss();
                selectItemSheet.onCloseClicked();

            }
        });
    }


    /**
     * Runs for every dismissal, whether by send, close or otherwise, so the host's send button
     * comes back each time; the cast needs the host activity to be HomeActivity.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);


        ((HomeActivity)requireActivity()).showSendButton(requireActivity().getResources().getString(R.string.send_to_supplier));

    }
}
