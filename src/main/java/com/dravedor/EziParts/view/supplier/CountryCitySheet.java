/*
 * Bottom sheet that shows a loading image until a country or city list is handed to it, then shows
 * that list in a RecyclerView with the picker adapters. Item clicks go to the
 * AddressDetailsFragment passed with the data. The listener given to the constructor is told when
 * the user closes or cancels the sheet, so the caller can show controls it hid. The set methods
 * use views bound in onViewCreated, so they work only once the sheet's view exists.
 */
package com.dravedor.EziParts.view.supplier;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.signup.City;
import com.dravedor.EziParts.model.signup.CountryResult;
import com.dravedor.EziParts.view.signup.CitiesAdpater;
import com.dravedor.EziParts.view.signup.CountriesAdapter;

import java.util.List;

public class CountryCitySheet extends BottomSheetDialogFragment {
    private ImageView closeSheet;
    private RecyclerView listCityCountry;
    private TextView titleText;
    private ImageView loading;
    private RelativeLayout loading_recycler;
    /**
     * Null when the no-argument constructor is used, for example when the system recreates the
     * fragment; the callbacks are then skipped.
     */
    private onDialogeCanceled onDialogeCanceled;

    /**
     * Fragments need a public no-argument constructor so the system can recreate them.
     */
    public CountryCitySheet() {
    }

    public CountryCitySheet(onDialogeCanceled onDialogeCanceled) {
        this.onDialogeCanceled = onDialogeCanceled;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.country_list_layout, container, false);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listCityCountry = view.findViewById(R.id.country_list);
        titleText = view.findViewById(R.id.title_text);
        closeSheet = view.findViewById(R.id.close_dialoge_btn);
        loading_recycler = view.findViewById(R.id.loading_recycler);
        loading = view.findViewById(R.id.loading_recycler_image);
        // The list stays hidden and the loading image is shown until a set method supplies data.
        show_loading_recycler();
        closeSheet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is notified before dismiss, because dismiss does not trigger
                // onCancel.
                if (onDialogeCanceled != null) {
                    onDialogeCanceled.showButtonOnDialogeCanceled();
                }
                dismiss();
            }
        });
    }

    /**
     * A new adapter and layout manager are set on each call, so the list shows only the latest
     * data; item clicks go to the given fragment.
     */
    public void setCountryDataToList(AddressDetailsFragment addressDetailsFragment, List<CountryResult> countryResultList, String title) {
        titleText.setText(title);
        listCityCountry.setVisibility(View.VISIBLE);

        CountriesAdapter countriesAdapter = new CountriesAdapter(countryResultList, requireActivity(), addressDetailsFragment);
        listCityCountry.setLayoutManager(new LinearLayoutManager(requireActivity()));
        listCityCountry.setAdapter(countriesAdapter);
        hide_loading_recycler();
    }

    /**
     * Replaces the same RecyclerView's contents, so an open sheet can switch from countries to
     * cities without being shown again.
     */
    public void setCityyDataToList(AddressDetailsFragment addressDetailsFragment, List<City> cityList, String title) {
        titleText.setText(title);
        listCityCountry.setVisibility(View.VISIBLE);
        CitiesAdpater citiesAdpater = new CitiesAdpater(cityList, requireActivity(), addressDetailsFragment);
        listCityCountry.setLayoutManager(new LinearLayoutManager(requireActivity()));
        listCityCountry.setAdapter(citiesAdpater);
        hide_loading_recycler();
    }

    public void show_loading_recycler() {
        listCityCountry.setVisibility(View.GONE);
        loading_recycler.setVisibility(View.VISIBLE);
        // Uses getContext, so it must run while the sheet is attached.
        Glide.with(getContext()).load(R.drawable.loading_image).into(loading);
    }

    public void hide_loading_recycler() {
        // Only hides the loader; the set methods make the list visible.
        loading_recycler.setVisibility(View.GONE);
    }

    /**
     * Implemented by the sheet's creator to learn when the sheet is closed by the user.
     */
    public interface onDialogeCanceled {
        void showButtonOnDialogeCanceled();
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (onDialogeCanceled != null) {
            onDialogeCanceled.showButtonOnDialogeCanceled();
        }
    }
}
