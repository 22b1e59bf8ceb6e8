/*
 * Builds the offer filter screen for country, cities and a star rating, and edits the FilterModel
 * held by the HomeActivity view model. onViewCreated wires the views and star listeners, then
 * swaps in the shared model and restores its saved country, cities and rating. setCountriesList
 * must store the country list before the country picker loads, because onShowLoading fills the
 * picker from it and OnSupplierCountryClicked indexes it by position. Choosing a country resets
 * the model's cities, FilterOfferAdapter reports city picks through selectCity, and
 * changeViewModel hands the model back to the view model.
 */
package com.dravedor.EziParts.view.buyer.home.filter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravedor.EziParts.BaseFragment;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.editProfile.CountryResult;
import com.dravedor.EziParts.model.home.filterOffer.FilterModel;
import com.dravedor.EziParts.model.signup.City;
import com.dravedor.EziParts.view.buyer.home.HomeActivity;
import com.dravedor.EziParts.view.buyer.home.search.SearchListBottomSheet;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link OffersFilter#newInstance} factory method to
 * create an instance of this fragment.
 */
public class OffersFilter extends BaseFragment implements FilterOfferAdapter.OnCitySelected, SearchListBottomSheet.OnListItemClicked, SearchListBottomSheet.OnRecyclerViewLoaded {

    /**
     * Argument keys: newInstance writes both strings under them and onCreate reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private RecyclerView cityListRv;
    private TextView countryFieldTV;
    private SearchListBottomSheet searchListBottomSheet;

    private LinearLayout noCitiesFound;

    /**
     * Starts as a fresh model in onViewCreated and is then replaced by the view model's model, so
     * the listeners and callbacks below edit the shared model.
     */
    private FilterModel filterModel;

    /**
     * Set by setCountriesList; the positions the country picker reports index into this list.
     */
    private List<CountryResult> countryResults;

    private List<String> countryNames;

    private RelativeLayout rateOne;
    private RelativeLayout rateTwo;
    private RelativeLayout rateThree;
    private RelativeLayout rateFour;
    private RelativeLayout rateFive;

    private ImageView rateCheckFirst;
    private ImageView rateCheckSecond;
    private ImageView rateCheckThird;
    private ImageView rateCheckFourth;
    private ImageView rateCheckFive;

    /**
     * Star value of the row tapped last, from 1 to 5; it goes into the model as a string.
     */
    private int rateNumber;

    /**
     * Track which star row shows as selected, so a second tap on row 1, 2 or 3 can clear the
     * rating instead of setting it again.
     */
    private boolean is1Checked = false;
    private boolean is2Checked = false;
    private boolean is3Checked = false;
    private boolean is4Checked = false;
    private boolean is5Checked = false;

    public OffersFilter() {
        // Required empty public constructor
    }


    /**
     * Puts both strings in the argument bundle, which Android keeps when it re-creates the
     * fragment, so onCreate can read them back.
     */
    public static OffersFilter newInstance(String param1, String param2) {
        OffersFilter fragment = new OffersFilter();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_supplier_filter, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        cityListRv = view.findViewById(R.id.city_list);
        countryFieldTV = view.findViewById(R.id.countryFieldTV);
        noCitiesFound = view.findViewById(R.id.no_cities_layout);

        rateOne = view.findViewById(R.id.one_star_layout);
        rateTwo = view.findViewById(R.id.second_star_layout);
        rateThree = view.findViewById(R.id.third_star_layout);
        rateFour = view.findViewById(R.id.fourth_star_layout);
        rateFive = view.findViewById(R.id.fivth_star_layout);

        rateCheckFirst = view.findViewById(R.id.first_rate);
        rateCheckSecond = view.findViewById(R.id.second_rate);
        rateCheckThird = view.findViewById(R.id.third_rate);
        rateCheckFourth = view.findViewById(R.id.fourth_rate);
        rateCheckFive = view.findViewById(R.id.fivth_rate);

        countryNames = new ArrayList<>();

        // Placeholder until the shared model is fetched further down. The star listeners read this
        // field when tapped, so they write to whichever model it holds at that time.
        filterModel = new FilterModel();
        rateNumber = 0;

        // Each star row hides the other check marks and shows its own, so at most one rating shows
        // as picked.
        rateOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rateCheckFirst.setVisibility(View.VISIBLE);
                rateCheckSecond.setVisibility(View.GONE);
                rateCheckThird.setVisibility(View.GONE);
                rateCheckFourth.setVisibility(View.GONE);
                rateCheckFive.setVisibility(View.GONE);

                rateNumber = 1;
                is2Checked = false;
                is3Checked = false;
                filterModel.setRating(String.valueOf(rateNumber));

                // Rows 1 to 3 toggle, and this if sets the final rating in both branches. With
                // is1Checked false, a tap shows the check and stores "1". A second tap hides it,
                // clears the flag and sets the rating to null.
                if (is1Checked) {
                    rateCheckFirst.setVisibility(View.GONE);
                    is1Checked = false;
                    filterModel.setRating(null);
                } else {
                    rateCheckFirst.setVisibility(View.VISIBLE);
                    is1Checked = true;
                    filterModel.setRating(String.valueOf(rateNumber));
                }
            }
        });

        rateTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rateCheckFirst.setVisibility(View.GONE);
                rateCheckSecond.setVisibility(View.VISIBLE);
                rateCheckThird.setVisibility(View.GONE);
                rateCheckFourth.setVisibility(View.GONE);
                rateCheckFive.setVisibility(View.GONE);

                rateNumber = 2;
                is1Checked = false;
                is3Checked = false;
                filterModel.setRating(String.valueOf(rateNumber));

                if (is2Checked) {
                    rateCheckSecond.setVisibility(View.GONE);
                    is2Checked = false;
                    filterModel.setRating(null);

                } else {
                    rateCheckSecond.setVisibility(View.VISIBLE);
                    is2Checked = true;
                    filterModel.setRating(String.valueOf(rateNumber));

                }
            }
        });

        rateThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                rateCheckFirst.setVisibility(View.GONE);
                rateCheckSecond.setVisibility(View.GONE);
                rateCheckThird.setVisibility(View.VISIBLE);
                rateCheckFourth.setVisibility(View.GONE);
                rateCheckFive.setVisibility(View.GONE);

                rateNumber = 3;
                is1Checked = false;
                is2Checked = false;
                filterModel.setRating(String.valueOf(rateNumber));

                if (is3Checked) {
                    rateCheckThird.setVisibility(View.GONE);
                    is3Checked = false;
                    filterModel.setRating(null);
                } else {
                    rateCheckThird.setVisibility(View.VISIBLE);
                    is3Checked = true;
                    filterModel.setRating(String.valueOf(rateNumber));
                }
            }
        });

        // Rows 4 and 5 do not toggle: every tap shows the check and stores the rating, so a
        // repeated tap leaves it set.
        rateFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rateCheckFirst.setVisibility(View.GONE);
                rateCheckSecond.setVisibility(View.GONE);
                rateCheckThird.setVisibility(View.GONE);
                rateCheckFourth.setVisibility(View.VISIBLE);
                rateCheckFive.setVisibility(View.GONE);

                rateNumber = 4;
                filterModel.setRating(String.valueOf(rateNumber));

                is4Checked = true;
                is5Checked = false;
                is1Checked = false;
                is2Checked = false;
                is3Checked = false;

            }
        });

        rateFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rateCheckFirst.setVisibility(View.GONE);
                rateCheckSecond.setVisibility(View.GONE);
                rateCheckThird.setVisibility(View.GONE);
                rateCheckFourth.setVisibility(View.GONE);
                rateCheckFive.setVisibility(View.VISIBLE);

                rateNumber = 5;
                filterModel.setRating(String.valueOf(rateNumber));

                is5Checked = true;
                is4Checked = false;
                is1Checked = false;
                is2Checked = false;
                is3Checked = false;
            }
        });


        // Each tap opens a new picker, with this fragment as both its item listener and its
        // loading listener. The field keeps the latest picker so OnSupplierCountryClicked can
        // dismiss it.
        countryFieldTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String toolbarTitle = getString(R.string.select_country);

                searchListBottomSheet = new SearchListBottomSheet(getContext(),
                        OffersFilter.this, OffersFilter.this, toolbarTitle);
                searchListBottomSheet.show(getParentFragmentManager(), "");
            }
        });

        // From here on the fragment edits the activity's filter model, so the state restored below
        // comes from earlier use of this screen.
        filterModel = ((HomeActivity) requireActivity()).getViewModel().getFilterModel();

        // Restores the saved country name. If a city list was stored, it also rebuilds the city
        // row with the saved city ids so the adapter can mark them.
        if (filterModel.getCountryId() != null) {
            countryFieldTV.setText(filterModel.getCountryName());
            if (filterModel.getCitiesList() != null) {
                FilterOfferAdapter filterOfferAdapter =
                        new FilterOfferAdapter(filterModel.getCitiesList(), requireActivity(), this, filterModel.getCities());

                cityListRv.setAdapter(filterOfferAdapter);
                cityListRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            }
        }

        // The rating is stored as text, and this file writes it only as "1" to "5" or null. A
        // value outside 1 to 5 matches no case and leaves every check hidden. Restoring sets only
        // the matching flag, so the next tap on that row clears it.
        if (filterModel.getRating() != null) {
            switch (Integer.parseInt(filterModel.getRating())) {
                case 1:
                    rateCheckFirst.setVisibility(View.VISIBLE);
                    is1Checked = true;
                    break;
                case 2:
                    rateCheckSecond.setVisibility(View.VISIBLE);
                    is2Checked = true;
                    break;
                case 3:
                    rateCheckThird.setVisibility(View.VISIBLE);
                    is3Checked = true;
                    break;
                case 4:
                    rateCheckFourth.setVisibility(View.VISIBLE);
                    is4Checked = true;
                    break;
                case 5:
                    rateCheckFive.setVisibility(View.VISIBLE);
                    is5Checked = true;
                    break;
            }
        }
    }

    /**
     * Stores the countries for the picker and rebuilds the city row from the model's current city
     * list and selected ids.
     */
    public void setCountriesList(List<CountryResult> countryResultList, Context context) {
        this.countryResults = countryResultList;

        FilterOfferAdapter filterOfferAdapter =
                new FilterOfferAdapter(filterModel.getCitiesList(), requireActivity(), this, filterModel.getCities());

        cityListRv.setAdapter(filterOfferAdapter);

        cityListRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    /**
     * The picker calls this with the tapped row's position and id. countryPos indexes
     * countryResults, so the picker must list countries in the same order as the list passed to
     * setCountriesList.
     */
    @Override
    public void OnSupplierCountryClicked(String countryName, int countryPos, int id) {

        countryFieldTV.setText(countryName);
        filterModel.setCountryName(countryName);

        ((HomeActivity) requireActivity()).showSendButton(getResources().getString(R.string.apply));

        // Dismisses the picker created by the latest tap on the country field.
        searchListBottomSheet.dismiss();

        // A country with no cities shows the empty layout. In that case the model stores the new
        // country id with its empty city list and no selected cities.
        if (countryResults.get(countryPos).getCities().size() <= 0) {
            cityListRv.setVisibility(View.GONE);
            noCitiesFound.setVisibility(View.VISIBLE);
            filterModel.setCitiesList(countryResults.get(countryPos).getCities());
            filterModel.setCountryId(String.valueOf(id));
            filterModel.setCities(new ArrayList<>());
        } else {
            cityListRv.setVisibility(View.VISIBLE);
            noCitiesFound.setVisibility(View.GONE);

            List<City> citiesList = countryResults.get(countryPos).getCities();
            // The new selection starts empty, so switching country drops the cities chosen for the
            // previous one. The adapter gets this same list as its selection.
            List<Integer> longList = new ArrayList<>();
            for (int i : longList) {
                longList.add(Integer.valueOf(i));
            }

            filterModel.setCitiesList(citiesList);
            filterModel.setCities(longList);

            filterModel.setCountryId(String.valueOf(id));

            // A new adapter replaces the old one, so the row shows only the new country's cities.
            FilterOfferAdapter filterOfferAdapter =
                    new FilterOfferAdapter(citiesList, requireActivity(), this, longList);

            cityListRv.setAdapter(filterOfferAdapter);

            cityListRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        }
    }

    @Override
    public void OnCountryItemClicked(String countryName, int countryPos, String countryCode) {

    }

    @Override
    public void OnModelsItemClicked(String model, int modelPos) {

    }

    @Override
    public void OnManufacturerItemClicked(String manufacturer, int manufacturerPos, String iconURL) {

    }

    @Override
    public void OnYearItemClicked(String year, int yearPos) {

    }

    /**
     * Called when the picker is ready for its data; it fills the picker from countryResults, which
     * setCountriesList must already have set.
     */
    @Override
    public void onShowLoading() {
        searchListBottomSheet.fillSupplierCountries(countryResults);
        searchListBottomSheet.hide_loading_recycler();
    }

    /**
     * The adapter reports the full list of selected city ids on each pick, so this list replaces
     * the model's list.
     */
    @Override
    public void selectCity(List<Integer> cityIdList, String cityName) {
        filterModel.setCities(cityIdList);
    }

    /**
     * Writes this fragment's model back into the activity's view model.
     */
    public void changeViewModel() {
        ((HomeActivity) requireActivity()).getViewModel().setFilterModel(filterModel);
    }
}
