/*
 * Builds the part filter screen for price range, parts and conditions, working on the FilterModel
 * from the HomeActivity view model. onViewCreated copies the saved part and condition ids and
 * restores the price range. setPartsData and setConditionData then fill the two lists and mark the
 * saved entries. Price changes go into the model at once, while part and condition picks wait in
 * local lists until changeViewModel writes them.
 */
package com.dravedor.EziParts.view.buyer.home.filter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravedor.EziParts.BaseFragment;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.home.filterOffer.FilterModel;
import com.dravedor.EziParts.model.home.filterOffer.PartsModel;
import com.dravedor.EziParts.model.home.lists.Conditions;
import com.dravedor.EziParts.view.buyer.home.HomeActivity;
import com.dravedor.EziParts.viewModel.FilterViewModel;
import com.dravedor.EziParts.viewModel.HomeViewModel;
import com.rizlee.rangeseekbar.RangeSeekBar;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link PartFilter#newInstance} factory method to
 * create an instance of this fragment.
 */
public class PartFilter extends BaseFragment implements ConditionsAdapter.OnConditionClicked, PartsFilterAdapter.OnPartClicked, RangeSeekBar.OnRangeSeekBarRealTimeListener {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private RecyclerView partsList;
    private RecyclerView conditionList;
    private RangeSeekBar rangeProgress;
    private TextView minValueText;
    private TextView maxValueText;

    /**
     * The defaults match the seek bar bounds of 100 and 1000 set in onViewCreated and resetRange.
     */
    private int minVal = 100, maxVal = 1000;

    private FilterModel filterModel;

    private HomeViewModel homeViewModel;
    /**
     * These hold the lists the adapters last reported. They reach the model only in
     * changeViewModel, and hold the saved lists, if any, until a part or condition is tapped.
     */
    private List<String> conditionIds = new ArrayList<>();
    private List<Integer> partsIds = new ArrayList<>();

    private FilterViewModel filterViewModel;

    public PartFilter() {

    }

    public static PartFilter newInstance(String param1, String param2) {
        PartFilter fragment = new PartFilter();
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
        return inflater.inflate(R.layout.fragment_part_filter, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        partsList = view.findViewById(R.id.parts_list);
        conditionList = view.findViewById(R.id.condition_list);
        rangeProgress = view.findViewById(R.id.rangeSeekbar);

        minValueText = view.findViewById(R.id.min_value);
        maxValueText = view.findViewById(R.id.max_value);


        homeViewModel = ((HomeActivity) requireActivity()).getViewModel();
        filterModel = homeViewModel.getFilterModel();
        // Copies the saved ids, so the local lists start as lists separate from the model's.
        if (filterModel.getConditions() != null) conditionIds = new ArrayList<>(filterModel.getConditions());
        if (filterModel.getPartsModels() != null) partsIds = new ArrayList<>(filterModel.getPartsModels());

        rangeProgress.setListenerRealTime(this);

        filterViewModel = ((HomeActivity) requireActivity()).getFilterViewModel();

        // With no saved prices, the bar only gets its bounds. Otherwise both saved prices are
        // shown and parsed as ints, so this branch needs both values; onValuesChanging always
        // writes them together. For example, "250" and "800" show as $250 and $800 and move the
        // thumbs there.
        if (filterModel.getPriceMin() == null && filterModel.getPriceMAx() == null) {
            rangeProgress.setRange(100, 1000, 5);
        } else {
            minValueText.setText("$" + filterModel.getPriceMin());
            maxValueText.setText("$" + filterModel.getPriceMAx());
            rangeProgress.setRange(100, 1000, 5);

            rangeProgress.setCurrentValues(Integer.parseInt(filterModel.getPriceMin()), Integer.parseInt(filterModel.getPriceMAx()));
        }
    }

    /**
     * The model's saved part ids go to the adapter so those parts are bound as selected.
     */
    public void setPartsData(List<PartsModel> partsModels) {
        PartsFilterAdapter partsFilterAdapter =
                new PartsFilterAdapter(partsModels, requireActivity(), this, filterModel.getPartsModels());

        partsList.setAdapter(partsFilterAdapter);

        partsList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    /**
     * The model's saved condition ids go to the adapter so those conditions can be shown as
     * selected.
     */
    public void setConditionData(List<Conditions> conditions) {
        ConditionsAdapter conditionsAdapter =
                new ConditionsAdapter(requireActivity(), conditions, this, filterModel.getConditions());
        conditionList.setAdapter(conditionsAdapter);

        conditionList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    /**
     * Replaces the local list with the adapter's full current selection; the model gets it only in
     * changeViewModel.
     */
    @Override
    public void selectPart(List<Integer> idList) {
        partsIds = idList;
    }

    @Override
    public void onSelectCondition(List<String> conditionIdList) {
        conditionIds = conditionIdList;
    }

    /**
     * This writes the last reported lists as they are, so if nothing was tapped the model keeps the
     * saved lists.
     */
    public void changeViewModel() {
        filterModel.setConditions(conditionIds);
        filterModel.setPartsModels(partsIds);
    }

    /**
     * Resets only the bar and the labels; the model keeps the prices onValuesChanging last wrote.
     */
    public void resetRange() {
        rangeProgress.setRange(100, 1000, 5);
        minValueText.setText("$100");
        maxValueText.setText("$1000");
    }

    @Override
    public void onValuesChanging(float minValue, float maxValue) {

    }

    /**
     * Called while a thumb moves. It stores both ends in the model at once as strings; for
     * example, 150 and 900 become "150" and "900", with labels $150 and $900.
     */
    @Override
    public void onValuesChanging(int minValue, int maxValue) {
        minVal = minValue;
        maxVal = maxValue;

        minValueText.setText("$" + minVal);
        maxValueText.setText("$" + maxVal);

        filterModel.setPriceMAx(String.valueOf(maxVal));
        filterModel.setPriceMin(String.valueOf(minVal));
    }


}
