/*
 * First sign-up screen. Tapping the buyer or supplier layout records the choice on the
 * SignUpActivity's model, moves the check mark and enables Next. Next navigates to the first form
 * step and tells the activity its counter moved.
 */
package com.dravedor.EziParts.view.signup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.navigation.Navigation;

import com.dravedor.EziParts.BaseFragment;
import com.dravedor.EziParts.R;

/**
 * First sign-up step: register as a buyer or as a supplier. The choice goes into the activity's
 * UserModel; Next stays disabled until one is picked.
 */
public class ChooseAccountFragment extends BaseFragment {

    private View buyerCheck, supplierCheck;
    private Button nextBtn;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_choose_account, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((SignUpActivity) requireActivity()).hideStepView();
        buyerCheck = view.findViewById(R.id.buyer_check_mark);
        supplierCheck = view.findViewById(R.id.supplier_check_mark);
        nextBtn = view.findViewById(R.id.button_next);
        // Next starts disabled; only select enables it, so navigation cannot happen before a
        // choice is made.
        nextBtn.setEnabled(false);
        // The buyer row passes false and the supplier row passes true, matching setIsSupplier.
        view.findViewById(R.id.buyer_layout).setOnClickListener(v -> select(false));
        view.findViewById(R.id.supplier_layout).setOnClickListener(v -> select(true));
        nextBtn.setOnClickListener(v -> {
            // The navigation action runs before the activity's counter is updated.
            Navigation.findNavController(v).navigate(R.id.from_choose_to_first);
            ((SignUpActivity) requireActivity()).increaseCounter(0);
        });
    }

    private void select(boolean isSupplier) {
        ((SignUpActivity) requireActivity()).getModel().setIsSupplier(isSupplier);
        // INVISIBLE rather than GONE keeps both rows' layout the same when the mark moves. Picking
        // again simply overwrites the earlier choice.
        buyerCheck.setVisibility(isSupplier ? View.INVISIBLE : View.VISIBLE);
        supplierCheck.setVisibility(isSupplier ? View.VISIBLE : View.INVISIBLE);
        nextBtn.setEnabled(true);
    }
}
