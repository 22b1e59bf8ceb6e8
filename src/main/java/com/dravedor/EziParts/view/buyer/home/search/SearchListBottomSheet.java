/*
 * Bottom-sheet dialog that shows one picker list (makes, countries, models, years or supplier
 * countries) under a title and passes the chosen row to an OnListItemClicked callback. It opens in
 * a loading state. Once the caller has the data, it calls one of the fill methods, which builds
 * the matching adapter with this sheet as its click listener and makes the list visible;
 * hide_loading_recycler then removes the spinner. Each shown adapter click callback relays to
 * exactly one method of OnListItemClicked, so the caller receives names and ids without touching
 * the adapters.
 */
package com.dravedor.EziParts.view.buyer.home.search;

import android.content.Context;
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
import com.dravedor.EziParts.model.home.lists.ModelsResult;
import com.dravedor.EziParts.model.home.lists.YearsResult;
import com.dravedor.EziParts.model.signup.CountryResult;
import com.dravedor.EziParts.model.supplier.ManufacturerResult;
import com.dravedor.EziParts.view.buyer.home.filter.filterCountriesAdapter;
import com.dravedor.EziParts.view.buyer.home.lists.ModelsAdapter;
import com.dravedor.EziParts.view.buyer.home.lists.YearsAdapter;
import com.dravedor.EziParts.view.signup.CountriesAdapter;
import com.dravedor.EziParts.view.supplier.MakesAdapter;

import java.util.List;

public class SearchListBottomSheet extends BottomSheetDialogFragment implements MakesAdapter.SearchItemClickListener
        ,CountriesAdapter.countryItemClickListener, ModelsAdapter.ModelsItemClicked, YearsAdapter.YearsItemClicked, filterCountriesAdapter.countryItemClickListener{
    /**
     * Context handed in by the caller rather than taken from the fragment; the layout manager,
     * every adapter and Glide all use it.
     */
    private Context context;
    private OnListItemClicked onListItemClicked;
    /**
     * Optional: only the four-argument constructor sets it, and show_loading_recycler checks it
     * for null before use.
     */
    private OnRecyclerViewLoaded onRecyclerViewLoaded;
    private RecyclerView list;
    private ImageView closeDialog;
    private RelativeLayout loading_recycler;
    private ImageView loading;
    private String title;
    private TextView titleText;
    public SearchListBottomSheet(Context context, OnListItemClicked onListItemClicked, String title) {
        this.context = context;
        this.onListItemClicked = onListItemClicked;
        this.title = title;
    }
    public SearchListBottomSheet(Context context, OnListItemClicked onListItemClicked, OnRecyclerViewLoaded onRecyclerViewLoaded, String title) {
        this.context = context;
        this.onListItemClicked = onListItemClicked;
        this.title = title;
        this.onRecyclerViewLoaded = onRecyclerViewLoaded;
    }
    /**
     * Leaves the item listener null, so a sheet created this way dismisses itself in
     * onViewCreated.
     */
    public SearchListBottomSheet() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.country_list_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a listener no row click could be delivered, so the sheet closes before wiring
        // any views; the early return also leaves list and the other view fields null.
        if (onListItemClicked == null) {
            dismiss();
            return;
        }
        titleText = view.findViewById(R.id.title_text);
        list = view.findViewById(R.id.country_list);
        loading_recycler = view.findViewById(R.id.loading_recycler);
        loading = view.findViewById(R.id.loading_recycler_image);
        closeDialog = view.findViewById(R.id.close_dialoge_btn);
        list.setLayoutManager(new LinearLayoutManager(context));
        closeDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        titleText.setText(title);
        // Every opening starts in the loading state, with the list hidden until a fill method
        // runs.
        show_loading_recycler();
    }

    /**
     * Must run after onViewCreated, because list is assigned there; the same holds for every fill
     * method, both loading methods and setTitle.
     */
    public void fillManufacturersData(List<ManufacturerResult> resultList)
    {
        MakesAdapter makesAdapter = new MakesAdapter(resultList, context, this);
        list.setVisibility(View.VISIBLE);
        list.setAdapter(makesAdapter);
    }
    public void fillCountriesData(List<CountryResult> countryResults)
    {
        list.setVisibility(View.VISIBLE);
        CountriesAdapter countriesAdapter = new CountriesAdapter(countryResults, context, this);
        list.setAdapter(countriesAdapter);
    }

    public void fillModelsData(List<ModelsResult> modelsResult)
    {
        // For this sheet the last three adapter arguments are passed as null, 0 and null.
        ModelsAdapter modelsAdapter = new ModelsAdapter(modelsResult, context, this, null, 0, null);
        list.setVisibility(View.VISIBLE);
        list.setAdapter(modelsAdapter);
    }
    public void fillYearsData(List<YearsResult> yearsResult)
    {
        YearsAdapter yearsAdapter = new YearsAdapter(yearsResult, context, this);
        list.setVisibility(View.VISIBLE);
        list.setAdapter(yearsAdapter);
    }
    public void fillSupplierCountries(List<com.dravedor.EziParts.model.editProfile.CountryResult>countryResults){
        filterCountriesAdapter adapter = new filterCountriesAdapter(countryResults,context,this);
        list.setVisibility(View.VISIBLE);
        list.setAdapter(adapter);
    }

    /**
     * Hides the list and shows the animated loading image, then notifies the optional
     * OnRecyclerViewLoaded listener; calling it again after a fill hides the list until the next
     * fill.
     */
    public void show_loading_recycler(){
        list.setVisibility(View.GONE);
        loading_recycler.setVisibility(View.VISIBLE);
        Glide.with(context).load(R.drawable.loading_image).into(loading);
        if(onRecyclerViewLoaded != null) onRecyclerViewLoaded.onShowLoading();
    }
    /**
     * Only hides the spinner; the list becomes visible through the fill methods, not here.
     */
    public void hide_loading_recycler(){
        loading_recycler.setVisibility(View.GONE);
    }

    @Override
    public void setOnClickManufacturerItem(String name, int id,String imageUrl) {
        onListItemClicked.OnManufacturerItemClicked(name, id, imageUrl);
    }

    /**
     * The adapter's position argument is dropped, so only the name, country id and image URL reach
     * the listener.
     */
    @Override
    public void setOnCountryItemClicked(String name, int position, int countryId, String imageURL) {
        onListItemClicked.OnCountryItemClicked(name, countryId, imageURL);
    }

    @Override
    public void setOnClickModelsitem(String name, int id) {
        onListItemClicked.OnModelsItemClicked(name, id);
    }

    @Override
    public void setOnClickYearsitem(String name, int id) {
        onListItemClicked.OnYearItemClicked(name, id);
    }


    /**
     * Callbacks for the caller; the relays in this class map each fill method's rows to one of
     * them, e.g. fillYearsData rows arrive through OnYearItemClicked.
     */
    public interface OnListItemClicked
    {
        void OnManufacturerItemClicked(String name, int id,String ImageURL);
        void OnCountryItemClicked(String name, int countryId, String ImageURL);
        void OnModelsItemClicked(String name, int modelId);
        void OnYearItemClicked(String name, int yearId);
        void OnSupplierCountryClicked(String name,int position, int countryId);

    }

    public interface OnRecyclerViewLoaded
    {
        void onShowLoading();
    }

    /**
     * Changes only the shown text; the title field keeps the value given to the constructor.
     */
    public void setTitle(String title){
        this.titleText.setText(title);
    }

    /**
     * Click from filterCountriesAdapter, the adapter used by fillSupplierCountries; unlike the
     * other country callback, it passes the position on.
     */
    @Override
    public void setOnCountryItemClicked(String name, int position, int id) {
        onListItemClicked.OnSupplierCountryClicked(name,position, id);
    }
}
