/*
 * Lets the buyer narrow a parts list by seller rating and by country and cities, editing a
 * FilterConditonModel read from the arguments under "FilterModel" together with a country list
 * under "LocationCondition". Taps on five rating rows write a rating string into the model.
 * Tapping the country field opens a SearchListBottomSheet, which calls onShowLoading to get its
 * data and OnSupplierCountryClicked when a country is picked; a FilterOfferAdapter then lists that
 * country's cities and reports picks through selectCity. Close hands the same model object to the
 * listener set by PassingFilterListener, and reset replaces the model and rebuilds the view.
 */
package com.dravedor.EziParts.view.buyer.home.partsList.partsFilter;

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
import com.dravedor.EziParts.model.partsListBuyer.FilterConditonModel;
import com.dravedor.EziParts.model.signup.City;
import com.dravedor.EziParts.view.buyer.home.filter.FilterOfferAdapter;
import com.dravedor.EziParts.view.buyer.home.search.SearchListBottomSheet;
import com.dravedor.EziParts.view.supplierHome.Filter.GettingDataFromFiltersTypes;

import java.util.ArrayList;
import java.util.List;

public class LocationConditionsFragment extends BaseFragment implements FilterOfferAdapter.OnCitySelected, SearchListBottomSheet.OnListItemClicked, SearchListBottomSheet.OnRecyclerViewLoaded {
    // TODO: Rename parameter arguments, choose names that match
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    // TODO: Rename and change types of parameters
    private String mParam1;
    private String mParam2;

    /**
     * Check icons drawn over each rating row; the isNChecked flags record which row is on, so that
     * a second tap on rows one to three can turn it off.
     */
    private ImageView rateCheckFirst, rateCheckSecond, rateCheckThird, rateCheckFourth, rateCheckFive, closeButton;
    private RelativeLayout rateOne, rateTwo, rateThree, rateFour, rateFive;
    private boolean is1Checked = false, is2Checked = false, is3Checked = false, is4Checked = false,
            is5Checked = false;
    /**
     * Number of the last tapped rating row, 1 to 5; it is set back to 0 each time the view is
     * created.
     */
    private int rateNumber;
    private TextView countryFieldTV, resetText;
    /**
     * A new sheet is made on each tap of the country field; onShowLoading and
     * OnSupplierCountryClicked act on the latest one.
     */
    private SearchListBottomSheet searchListBottomSheet;
    private RecyclerView cityListRv;
    private LinearLayout noCitiesFound;
    private List<String> countryNames;
    /**
     * Countries passed in through the arguments; OnSupplierCountryClicked looks up a country's
     * cities by the position the sheet passes back.
     */
    private List<CountryResult> countryResults;
    /**
     * Every tap writes into this one object, and close and reset hand it to filtersTypesListener,
     * so the receiver gets the live instance.
     */
    private FilterConditonModel filterConditonModel;
    private GettingDataFromFiltersTypes filtersTypesListener;


    List<CountryResult> List;
    int reviewsValue;
    List<CountryResult> selectedIds;
    private List<CountryResult> countryResultsSelected;

    public LocationConditionsFragment() {
        // Required empty public constructor
    }

    // TODO: Rename and change types and number of parameters
    public static LocationConditionsFragment newInstance(String param1, String param2) {
        LocationConditionsFragment fragment = new LocationConditionsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Close and reset both call this listener without a null check, so it must be set before
     * either button can be tapped.
     */
    public void PassingFilterListener(GettingDataFromFiltersTypes filtersTypesListener){
        this.filtersTypesListener= filtersTypesListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        if (getArguments() != null){
            // Unchecked casts: the caller must store a serializable List<CountryResult> and a
            // FilterConditonModel under these keys.
            countryResults= (List<CountryResult>) getArguments().getSerializable("LocationCondition");
            filterConditonModel= (FilterConditonModel) getArguments().getSerializable("FilterModel");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_location_conditions, container, false);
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

        closeButton = view.findViewById(R.id.close_btn);

        resetText= view.findViewById(R.id.location_reset);

        countryNames = new ArrayList<>();
        rateNumber = 0;

        // Rows one to three toggle. The tapped row's check is shown and its rating written first,
        // then the old flag decides: if the row was already on, the check is hidden and the rating
        // set to null. Tapping row one twice: the first tap finds is1Checked false, so the check
        // stays and the rating becomes "1"; the second finds it true, so the check is hidden and
        // the rating becomes null.
        rateOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                rateCheckFirst.setVisibility(View.VISIBLE);
                rateCheckSecond.setVisibility(View.GONE);
                rateCheckThird.setVisibility(View.GONE);
                rateCheckFourth.setVisibility(View.GONE);
                rateCheckFive.setVisibility(View.GONE);
                rateNumber = 1;
                filterConditonModel.setRating(String.valueOf(rateNumber));
                // The other flags are cleared, so going to another row and back starts from off
                // rather than toggling off.
                is2Checked = is3Checked = is4Checked = is5Checked = false;
                if (is1Checked) {
                    rateCheckFirst.setVisibility(View.GONE);
                    is1Checked = false;
                    filterConditonModel.setRating(null);
                } else {
                    rateCheckFirst.setVisibility(View.VISIBLE);
                    is1Checked = true;
                    filterConditonModel.setRating(String.valueOf(rateNumber));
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
                filterConditonModel.setRating(String.valueOf(rateNumber));
                is1Checked = is3Checked = is4Checked = is5Checked = false;
                if (is2Checked) {
                    rateCheckSecond.setVisibility(View.GONE);
                    is2Checked = false;
                    filterConditonModel.setRating(null);
                } else {
                    rateCheckSecond.setVisibility(View.VISIBLE);
                    is2Checked = true;
                    filterConditonModel.setRating(String.valueOf(rateNumber));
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
                filterConditonModel.setRating(String.valueOf(rateNumber));
                is1Checked = is2Checked = is4Checked = is5Checked = false;
                if (is3Checked) {
                    rateCheckThird.setVisibility(View.GONE);
                    is3Checked = false;
                    filterConditonModel.setRating(null);
                } else {
                    rateCheckThird.setVisibility(View.VISIBLE);
                    is3Checked = true;
                    filterConditonModel.setRating(String.valueOf(rateNumber));
                }
            }
        });


        // Rows four and five have no toggle: each tap leaves that row checked and the rating at
        // "4" or "5". Only another row or reset changes it.
        rateFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rateCheckFirst.setVisibility(View.GONE);
                rateCheckSecond.setVisibility(View.GONE);
                rateCheckThird.setVisibility(View.GONE);
                rateCheckFourth.setVisibility(View.VISIBLE);
                rateCheckFive.setVisibility(View.GONE);
                rateNumber = 4;
                filterConditonModel.setRating(String.valueOf(rateNumber));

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
                filterConditonModel.setRating(String.valueOf(rateNumber));

                is5Checked = true;
                is4Checked = false;
                is1Checked = false;
                is2Checked = false;
                is3Checked = false;
            }
        });


        // This fragment is both the item-click and the loaded listener, so the sheet gets its
        // country list through onShowLoading.
        countryFieldTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String name = getString(R.string.select_country);

                searchListBottomSheet = new SearchListBottomSheet(getContext(), LocationConditionsFragment.this, LocationConditionsFragment.this, name);
                searchListBottomSheet.show(getParentFragmentManager(), "");
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener receives the model with every change made here, then the fragment
                // leaves the back stack.
                filtersTypesListener.gettingFilterModel(filterConditonModel);
                requireActivity().getSupportFragmentManager().popBackStack();

            }
        });

        resetText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh model drops country, cities and rating at once, and the listener is told
                // right away.
                filterConditonModel= new FilterConditonModel();
                is1Checked = is2Checked = is3Checked = is4Checked = is5Checked = false;
                filtersTypesListener.gettingFilterModel(filterConditonModel);

                // Detaching and attaching runs onCreateView and onViewCreated again, so all checks
                // start hidden, rateNumber returns to 0 and setData redraws from the new model.
                requireActivity().getSupportFragmentManager().beginTransaction().detach(LocationConditionsFragment.this).attach(LocationConditionsFragment.this).commit();
            }
        });

        // Called after every listener is set, so the state restored from the model is shown in the
        // new views.
        setData();
    }

    /**
     * Restores saved state into the views. An empty country name falls back to the select_country
     * text. A rating string from "1" to "5" shows the matching check, and any other number matches
     * no case. getCountryName must not return null here, since equals is called on it.
     */
    private void setData() {
        if (filterConditonModel!=null) {
            if (!(filterConditonModel.getCountryName().equals(""))) {
                countryFieldTV.setText(filterConditonModel.getCountryName());
            } else {
                countryFieldTV.setText(getContext().getResources().getString(R.string.select_country));
            }
            // The adapter gets the stored city list and the stored selected ids, so cities picked
            // earlier show as selected.
            FilterOfferAdapter adapter = new FilterOfferAdapter(filterConditonModel.getCitiesList(), requireActivity(), this, filterConditonModel.getCities());
            cityListRv.setAdapter(adapter);
            cityListRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        }
        // The rating is parsed with Integer.valueOf, so any string that is not an integer throws
        // NumberFormatException here.
        if(filterConditonModel.getRating() != null && !filterConditonModel.getRating().equals("")) {
            int rating= Integer.valueOf(filterConditonModel.getRating());
            switch (rating){
                case 1:
                    rateCheckFirst.setVisibility(View.VISIBLE);
                    is1Checked=true;
                    break;
                case 2:
                    rateCheckSecond.setVisibility(View.VISIBLE);
                    is2Checked=true;
                    break;
                case 3:
                    rateCheckThird.setVisibility(View.VISIBLE);
                    is3Checked=true;
                    break;
                case 4:
                    rateCheckFourth.setVisibility(View.VISIBLE);
                    is4Checked=true;
                    break;
                case 5:
                    rateCheckFive.setVisibility(View.VISIBLE);
                    is5Checked=true;
                    break;
            }
        }
    }



    /**
     * Runs when the sheet's list is ready: it gives the sheet the full country list and hides its
     * loader. It relies on searchListBottomSheet set by the country-field tap.
     */
    @Override
    public void onShowLoading() {
        searchListBottomSheet.fillSupplierCountries(countryResults);
        searchListBottomSheet.hide_loading_recycler();
    }

    /**
     * The remaining sheet callbacks do nothing here; the country choice is handled by
     * OnSupplierCountryClicked.
     */
    @Override
    public void OnCountryItemClicked(String name, int id, String iconUrl) {
    }

    /**
     * id is the country's position in countryResults, and countryId is stored in the model as a
     * string. Selected city ids are cleared so picks from the previous country do not carry over.
     */
    @Override
    public void OnSupplierCountryClicked(String countryName, int id, int countryId) {
        countryFieldTV.setText(countryName);
        filterConditonModel.setCountryName(countryName);
        filterConditonModel.setCountryId(String.valueOf(countryId));
        filterConditonModel.setCities(new ArrayList<>());
        searchListBottomSheet.dismiss();

        // A country with no cities hides the list and shows the empty layout. In that case the
        // model's city list is cleared.
        if (countryResults.get(id).getCities().size() <= 0) {
            filterConditonModel.setCitiesList(new ArrayList<>());
            cityListRv.setVisibility(View.GONE);
            noCitiesFound.setVisibility(View.VISIBLE);
        } else {
            cityListRv.setVisibility(View.VISIBLE);
            noCitiesFound.setVisibility(View.GONE);
            // The adapter is given an empty selection list, so no city of the new country starts
            // selected.
            List<City> citiesList = countryResults.get(id).getCities();
            List<Integer> cities = new ArrayList<>();
            for (int i : cities) {
                cities.add(i);
            }
            filterConditonModel.setCitiesList(citiesList);
            filterConditonModel.setCountryId(String.valueOf(countryId));
            FilterOfferAdapter adapter = new FilterOfferAdapter(citiesList, requireActivity(), this, cities);
            cityListRv.setAdapter(adapter);
            cityListRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        }
    }

    @Override
    public void OnYearItemClicked(String name, int id) {
    }

    @Override
    public void OnManufacturerItemClicked(String name, int id, String iconUrl) {
    }

    @Override
    public void OnModelsItemClicked(String name, int id) {
    }

    /**
     * The adapter passes the whole current selection of city ids; the names string is not stored.
     */
    @Override
    public void selectCity(List<Integer> citiesList, String citiesNameList) {
        filterConditonModel.setCities(citiesList);
    }
}
