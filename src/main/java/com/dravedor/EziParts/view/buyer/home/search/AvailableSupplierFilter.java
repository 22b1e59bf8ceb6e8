/*
 * Lets the buyer narrow a supplier search to one star rating and to cities of the request's
 * country, then stores the choice in the activity's view model. onStart puts an apply label on the
 * activity's send button and hides the bottom navigation. onViewCreated binds the views, loads the
 * saved FilterModel from HomeActivity's view model, fills the country label and city list from the
 * activity's AddRequestResult, and restores the saved star mark. Star taps update rateNumber, and
 * the city adapter reports picks through selectCity. applyFilter writes the rating, saves the
 * model and navigates to the third step with flag 1, while the close button leaves without saving.
 */
package com.dravedor.EziParts.view.buyer.home.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravedor.EziParts.BaseFragment;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.home.addRequest.AddRequestResult;
import com.dravedor.EziParts.model.home.filterOffer.FilterModel;
import com.dravedor.EziParts.model.signup.City;
import com.dravedor.EziParts.view.buyer.home.HomeActivity;
import com.dravedor.EziParts.view.buyer.home.filter.FilterOfferAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the adapter's OnCitySelected callback so that each FilterOfferAdapter built here can
 * report city picks back through selectCity.
 */
public class AvailableSupplierFilter extends BaseFragment implements FilterOfferAdapter.OnCitySelected {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private ImageView rateCheckFirst, rateCheckSecond, rateCheckThird, rateCheckFourth, rateCheckFive, closeImage;
    private TextView countriesSpinner, reset;
    private RecyclerView cityListRv;
    private LinearLayout noCitiesFound;
    private RelativeLayout rateOne, rateTwo, rateThree, rateFour, rateFive;
    private List<City> cities;
    private AddRequestResult addRequestResult;
    private List<String> countryNames;
    private FilterOfferAdapter filterOfferAdapter;
    private FilterModel filterModel;
    private int flag = 0;
    /**
     * The five isNChecked flags mirror which star check mark is visible, and each star handler
     * clears the other four.
     */
    private boolean is1Checked = false;
    private boolean is2Checked = false;
    private boolean is3Checked = false;
    private boolean is4Checked = false;
    private boolean is5Checked = false;
    private String countryName = "";
    /**
     * Holds 0 for no rating or 1 to 5 for the chosen star row, and is what applyFilter saves as
     * the rating.
     */
    private int rateNumber;

    private String mParam1;
    private String mParam2;

    public AvailableSupplierFilter() {
        // Required empty public constructor
    }

    /**
     * Puts both values in the arguments bundle under param1 and param2, and onCreate reads them
     * back.
     */
    public static AvailableSupplierFilter newInstance(String param1, String param2) {
        AvailableSupplierFilter fragment = new AvailableSupplierFilter();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built with the empty constructor instead of
        // newInstance, so both fields then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_available_supplier_filter, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        ((HomeActivity) requireActivity()).showSendButton(getResources().getString(R.string.apply));
        ((HomeActivity) requireActivity()).hideNavigationBottom();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        closeImage = view.findViewById(R.id.back_button);
        countriesSpinner = view.findViewById(R.id.country_spinner);
        cityListRv = view.findViewById(R.id.city_list);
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
        reset = view.findViewById(R.id.reset_text);
        // These empty collections and this fresh model are placeholders, and the view-model lookup
        // further down replaces filterModel.
        cities = new ArrayList<>();
        countryNames = new ArrayList<>();
        filterModel = new FilterModel();
        // rateNumber restarts at 0 each time the view is created. applyFilter stores it as the
        // rating, so "0" is saved when no star is chosen.
        rateNumber = 0;
        // Each star row hides the other four check marks, records its own number in rateNumber (0
        // when unchecked) and toggles its own mark with its isNChecked flag. At most one mark is
        // visible after a tap.
        rateOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rateCheckSecond.setVisibility(View.GONE);
                rateCheckThird.setVisibility(View.GONE);
                rateCheckFourth.setVisibility(View.GONE);
                rateCheckFive.setVisibility(View.GONE);
                is2Checked = is3Checked = is4Checked = is5Checked = false;
                // rateNumber is chosen before the flag flips. For example, a second tap on row
                // one, with is1Checked true, gives 0 and hides the mark.
                rateNumber = is1Checked ? 0 : 1;
                if (is1Checked) {
                    rateCheckFirst.setVisibility(View.GONE);
                    is1Checked = false;
                } else {
                    rateCheckFirst.setVisibility(View.VISIBLE);
                    is1Checked = true;
                }
            }
        });

        rateTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rateCheckFirst.setVisibility(View.GONE);
                // The mark is shown first and the toggle below then settles it, so a tap on an
                // already checked row ends with the mark hidden and rateNumber 0.
                rateCheckSecond.setVisibility(View.VISIBLE);
                rateCheckThird.setVisibility(View.GONE);
                rateCheckFourth.setVisibility(View.GONE);
                rateCheckFive.setVisibility(View.GONE);
                is1Checked = is3Checked = is4Checked = is5Checked = false;
                rateNumber = is2Checked ? 0 : 2;
                if (is2Checked) {
                    rateCheckSecond.setVisibility(View.GONE);
                    is2Checked = false;
                } else {
                    rateCheckSecond.setVisibility(View.VISIBLE);
                    is2Checked = true;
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
                is1Checked = is2Checked = is4Checked = is5Checked = false;
                rateNumber = is3Checked ? 0 : 3;
                if (is3Checked) {
                    rateCheckThird.setVisibility(View.GONE);
                    is3Checked = false;
                } else {
                    rateCheckThird.setVisibility(View.VISIBLE);
                    is3Checked = true;
                }
            }
        });

        rateFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rateCheckFirst.setVisibility(View.GONE);
                rateCheckSecond.setVisibility(View.GONE);
                rateCheckThird.setVisibility(View.GONE);
                rateCheckFourth.setVisibility(View.VISIBLE);
                rateCheckFive.setVisibility(View.GONE);
                is1Checked = is2Checked = is3Checked = is5Checked = false;
                rateNumber = is4Checked ? 0 : 4;
                if (is4Checked) {
                    rateCheckFourth.setVisibility(View.GONE);
                    is4Checked = false;
                } else {
                    rateCheckFourth.setVisibility(View.VISIBLE);
                    is4Checked = true;
                }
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
                is1Checked = is2Checked = is3Checked = is4Checked = false;
                rateNumber = is5Checked ? 0 : 5;
                if (is5Checked) {
                    rateCheckFive.setVisibility(View.GONE);
                    is5Checked = false;
                } else {
                    rateCheckFive.setVisibility(View.VISIBLE);
                    is5Checked = true;
                }
            }
        });

        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Navigates by the raw action ID, so no flag argument is sent, and filterModel is
                // never handed to the view model, so changes made here are not kept.
                NavController navController = Navigation.findNavController(requireActivity(), R.id.nav_host_fragment);
                navController.navigate(R.id.from_filter_to_third_step);
                ((HomeActivity) requireActivity()).hideSendButton();
            }
        });

        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the marks whose flags are set are hidden, after which every flag and
                // rateNumber are cleared.
                if (is1Checked)
                    rateCheckFirst.setVisibility(View.GONE);
                if (is2Checked)
                    rateCheckSecond.setVisibility(View.GONE);
                if (is3Checked)
                    rateCheckThird.setVisibility(View.GONE);
                if (is4Checked)
                    rateCheckFourth.setVisibility(View.GONE);
                if (is5Checked)
                    rateCheckFive.setVisibility(View.GONE);
                is1Checked = is2Checked = is3Checked = is4Checked = is5Checked = false;
                rateNumber = 0;
                // Rebuilds the city list from the full AddRequestResult cities with the
                // three-argument adapter constructor, so no saved selection is passed.
                // addRequestResult is assigned in onViewCreated before any tap can reach this
                // handler.
                cities = addRequestResult.getCities();
                filterOfferAdapter = new FilterOfferAdapter(cities, requireActivity(), AvailableSupplierFilter.this);
                cityListRv.setAdapter(filterOfferAdapter);
                cityListRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                // The fresh model replaces the local reference only. The view model keeps its
                // previous model until applyFilter calls changeViewModel.
                filterModel = new FilterModel();
            }
        });


        // Reads the saved model from the activity's view model so that reopening the screen
        // restores the last applied choice.
        filterModel = ((HomeActivity) requireActivity()).getViewModel().getFilterModel();
        // Non-null cities mean an earlier selection was saved. This branch passes that list as a
        // fourth adapter argument, and the cities field keeps its empty list. The else branch
        // builds the adapter from the request's cities alone.
        if (filterModel.getCities() != null) {
            addRequestResult = ((HomeActivity) requireActivity()).getAddRequestResult();
            countryName = addRequestResult.getCountry();
            countriesSpinner.setText(countryName);
            FilterOfferAdapter filterOfferAdapter = new FilterOfferAdapter(addRequestResult.getCities(), requireActivity(), this, filterModel.getCities());
            cityListRv.setAdapter(filterOfferAdapter);
            cityListRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        } else {
            addRequestResult = ((HomeActivity) requireActivity()).getAddRequestResult();
            countryName = addRequestResult.getCountry();
            countriesSpinner.setText(countryName);
            cities = addRequestResult.getCities();
            FilterOfferAdapter filterOfferAdapter = new FilterOfferAdapter(cities, requireActivity(), this);
            cityListRv.setAdapter(filterOfferAdapter);
            cityListRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        }

        if(filterModel.getRating() != null){
            // The rating is kept as text, and parseInt throws NumberFormatException on non-numeric
            // text. A saved "0", stored when no star was chosen, matches no case, so no mark is
            // made visible and rateNumber stays 0.
            rateNumber = Integer.parseInt(filterModel.getRating());
            switch(rateNumber){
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
     * Hands the current filterModel, holding the rating and any cities and country reported by
     * selectCity, to the activity's view model.
     */
    public void changeViewModel() {
        ((HomeActivity) requireActivity()).getViewModel().setFilterModel(filterModel);
    }

    public void applyFilter() {
        // The rating must be written before changeViewModel so that the stored model carries it.
        filterModel.setRating(String.valueOf(rateNumber));
        changeViewModel();
        ((HomeActivity) requireActivity()).hideSendButton();
        AvailableSupplierFilterDirections.FromFilterToThirdStep fromFilterToThirdStep =
                AvailableSupplierFilterDirections.fromFilterToThirdStep();
        // Flag 1 marks arrival from an applied filter. The close button navigates without setting
        // it.
        fromFilterToThirdStep.setFlag(1);
        NavController navController = Navigation.findNavController(requireActivity(), R.id.nav_host_fragment);
        navController.navigate(fromFilterToThirdStep);
    }

    /**
     * Called by FilterOfferAdapter. Each call overwrites the cities and country ID with the values
     * passed, and nothing reaches the view model until applyFilter.
     */
    @Override
    public void selectCity(List<Integer> cities, String countryId) {
        filterModel.setCities(cities);
        filterModel.setCountryId(countryId);
    }
}
