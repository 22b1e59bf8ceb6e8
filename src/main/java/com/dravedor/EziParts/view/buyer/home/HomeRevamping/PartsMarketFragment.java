package com.dravedor.EziParts.view.buyer.home.HomeRevamping;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dravedor.EziParts.R;

/**
 * Parts-market list screen holding one RecyclerView, bound through PartsMarketFragment_ViewBinding.
 * Nothing in the app navigates to it; the home "parts market" card opens PartsListBuyer.
 */
public class PartsMarketFragment extends Fragment {

    @BindView(R.id.parts_market_recycler)
    RecyclerView parts_market_recycler;

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_parts_market, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
