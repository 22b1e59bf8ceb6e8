/*
 * Inflates the message sheet and wires two buttons to the ClarificationSend given at construction.
 * Send passes on non-empty text, clears the field and dismisses the sheet. The image button only
 * forwards the request and keeps the sheet open.
 */
package com.dravedor.EziParts.view.supplierHome;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravedor.EziParts.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Sheet for writing a clarification message: the send button passes the text on, the camera icon
 * asks the host for an image.
 */
public class ClarificationBottomSheet extends BottomSheetDialogFragment {

    private final ClarificationSend clarificationSend;

    public ClarificationBottomSheet(ClarificationSend clarificationSend) {
        this.clarificationSend = clarificationSend;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.clarification_bottom_sheet, container, false);
        EditText message = view.findViewById(R.id.clarification_message_et);
        view.findViewById(R.id.clarification_send_btn).setOnClickListener(v -> {
            // TextUtils.isEmpty takes the Editable directly. A tap with no text does nothing, but
            // text made only of spaces is still sent.
            if (!TextUtils.isEmpty(message.getText())) {
                clarificationSend.OnClarificationSend(message.getText().toString());
                // The field is cleared before dismissing, so it is empty if this same instance is
                // shown again.
                message.setText(null);
                dismiss();
            }
        });
        // The sheet stays open here, so the written message is kept while the host handles the
        // image.
        view.findViewById(R.id.clarification_image_btn).setOnClickListener(v -> clarificationSend.OnClarificationImage());
        return view;
    }

    public interface ClarificationSend {
        void OnClarificationSend(String text);

        void OnClarificationImage();
    }
}
