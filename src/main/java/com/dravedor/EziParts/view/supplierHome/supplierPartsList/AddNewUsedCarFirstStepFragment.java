/*
 * Drives the first page of a used-car listing form, where the supplier picks make, model, year,
 * origin country and condition, types an optional mileage, and moves on. Every choice goes into
 * one AddPartModel taken from the host activity's PartsListViewModel, so later steps read the same
 * object. Each row click opens a bottom sheet in the host activity. The public set methods store
 * the picked value, update its label and close the sheet, and they need onViewCreated to have run
 * first because they use the bound views and addPartModel. Next checks make, model and year before
 * it pushes the second step.
 */
package com.dravedor.EziParts.view.supplierHome.supplierPartsList;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.Navigation;

import com.bumptech.glide.Glide;
import com.dravedor.EziParts.BaseFragment;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.SupplierHome.partsList.addPart.AddPartModel;
import com.dravedor.EziParts.view.supplierHome.HomeActivitySupplier;
import com.dravedor.EziParts.viewModel.PartsListViewModel;
import com.dravedor.EziParts.viewModel.SupplierViewModel;

import java.util.ArrayList;

public class AddNewUsedCarFirstStepFragment extends BaseFragment {
    View view;
    private LinearLayout partMake, partModel, partYear, partCountry, partStatus, partNameLayout, partCondition;
    private TextView makeTV, modelTV, conditionTV, originCountryTV, yearTV;
    private Button nextBtn;
    private SupplierViewModel viewModel;

    //Parts List ViewModel
    private PartsListViewModel partsListViewModel;
    /**
     * Same instance the activity's PartsListViewModel returns when the view is created; the set
     * methods and the Next button change it in place.
     */
    private AddPartModel addPartModel;
    private ImageView closeBtn, makeIV;
    private ConstraintLayout hintLayout;
    private TextView gotItBtn, remindMeLaterBtn;
    private RelativeLayout hideLayout;
    private LinearLayout makeErrorMsgLLO, modelErrorMsgLLO, yearErrorMsgLLO, conditionErrorMsgLLO;
    private EditText mileage;
    /**
     * The make and model id lists and their name lists are the ones handed to addPartModel, and
     * each new make or model clears them before adding, so at most one make and one model are
     * kept.
     */
    private final ArrayList<Integer> makes = new ArrayList<>();
    private final ArrayList<Integer> years = new ArrayList<>();
    private final ArrayList<Integer> models = new ArrayList<>();
    private final ArrayList<String> makesNames = new ArrayList<>();
    private final ArrayList<String> modelsNames = new ArrayList<>();
    private final ArrayList<String> yearsNames = new ArrayList<>();
    /**
     * Stops the hint from showing again when this same fragment instance rebuilds its view.
     */
    private boolean hintViewed = false;
    private boolean isMakeSet = false;
    private boolean isModelSet = false;
    private boolean isConditionSet = false;
    private boolean isYearSet = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.add_used_car_first_step_fragment, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        closeBtn = view.findViewById(R.id.nav_icon);

        hintLayout = view.findViewById(R.id.hint);
        gotItBtn = view.findViewById(R.id.got_it_button);
        remindMeLaterBtn = view.findViewById(R.id.remind_me_later);

        hideLayout = view.findViewById(R.id.transparent_hide_black_layout);

        partMake = view.findViewById(R.id.make_layout);
        partModel = view.findViewById(R.id.model_layout);
        partYear = view.findViewById(R.id.year_layout);
        partCountry = view.findViewById(R.id.country_layout);

        makeTV = view.findViewById(R.id.makeTV);
        makeIV = view.findViewById(R.id.makeIV);
        modelTV = view.findViewById(R.id.modelTV);
        yearTV = view.findViewById(R.id.yearTV);
        originCountryTV = view.findViewById(R.id.originCountryTV);
        conditionTV = view.findViewById(R.id.conditionTV);
        partCondition = view.findViewById(R.id.condition_layout);
        nextBtn = view.findViewById(R.id.nextBtn);
        makeErrorMsgLLO = view.findViewById(R.id.make_error_msg);
        modelErrorMsgLLO = view.findViewById(R.id.model_error_msg);
        yearErrorMsgLLO = view.findViewById(R.id.year_error_msg);
        conditionErrorMsgLLO = view.findViewById(R.id.condition_error_msg);

        mileage = view.findViewById(R.id.mileage);

        // The condition row starts disabled, and a disabled view does not run its click listener,
        // so the condition sheet cannot be opened from this row until something enables it.
        partCondition.setEnabled(false);

        partsListViewModel = ((HomeActivitySupplier) requireActivity()).getPartsListViewModel();
        addPartModel = partsListViewModel.getAddPartModel();
        viewModel = ((HomeActivitySupplier) requireActivity()).getViewModel();

        // The hint shows only while nothing is stored under this key. Got it stores a value, so
        // the hint does not come back; Remind me later only hides it, so it shows again in a new
        // fragment instance.
        if (viewModel.getDataFromShared("supplier_add_used_car_hint").equals("") && !hintViewed) {
            hintLayout.setVisibility(View.VISIBLE);
            hintViewed = true;
            ((HomeActivitySupplier) requireActivity()).startTopDownAnimation(hintLayout);
            hideLayout.setVisibility(View.VISIBLE);
            gotItBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewModel.saveDataToShared("supplier_add_used_car_hint", "1");
                    ((HomeActivitySupplier) requireActivity()).startTopUpAnimation(hintLayout);
                    hintLayout.setVisibility(View.GONE);
                    hideLayout.setVisibility(View.GONE);
                }
            });

            remindMeLaterBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((HomeActivitySupplier) requireActivity()).startTopUpAnimation(hintLayout);
                    hintLayout.setVisibility(View.GONE);
                    hideLayout.setVisibility(View.GONE);

                }
            });
        }

        // Replaces the shared model with a fresh AddPartModel so a later visit starts empty, then
        // goes back to the parts list; this fragment's addPartModel field still refers to the old
        // object.
        closeBtn.setOnClickListener(view1 -> {
            ((HomeActivitySupplier) requireActivity()).showNavBottom();
            partsListViewModel.setAddPartModel(new AddPartModel());
            ((HomeActivitySupplier) requireActivity()).getPartsListViewModel().setAddPartModel(new AddPartModel());
            Navigation.findNavController(view).navigate(R.id.from_add_used_car_first_step_to_parts_list);
        });

        partMake.setOnClickListener(view12 -> ((HomeActivitySupplier) requireActivity()).showBottomSheet("usedCarMake", null, 1, 1, 0));

        partModel.setOnClickListener(view13 -> {
            // The model list depends on the chosen make, so with no make yet the make error is
            // shown instead of the sheet.
            if (addPartModel.getMakes().size() == 0) {
                makeErrorMsgLLO.setVisibility(View.VISIBLE);
            } else {
                ((HomeActivitySupplier) requireActivity()).showBottomSheet("usedCarModel", null, 1, 1, 0);
            }
        });

        partYear.setOnClickListener(view1 -> ((HomeActivitySupplier) requireActivity()).showBottomSheet("usedCarYear", null, 1, 1, 0));

        partCountry.setOnClickListener(view1 -> ((HomeActivitySupplier) requireActivity()).showBottomSheet("usedCarCountry", null, 1, 1, 0));

        partCondition.setOnClickListener(view1 -> ((HomeActivitySupplier) requireActivity()).showBottomSheet("usedCarCondition", null, 1, 1, 0));

        nextBtn.setOnClickListener(view1 -> {
            // An empty field leaves any mileage already in the model untouched.
            if (!mileage.getText().toString().isEmpty()) {
                addPartModel.setMileage(mileage.getText().toString());
            }

            addPartModel.setStatusId(1);

            // Each required field toggles its own error row, so all missing fields are flagged in
            // one tap instead of stopping at the first.
            if (addPartModel.getMakes().size() == 0) {
                makeErrorMsgLLO.setVisibility(View.VISIBLE);
            } else {
                makeErrorMsgLLO.setVisibility(View.GONE);
            }
            if (addPartModel.getModels().size() == 0) {
                modelErrorMsgLLO.setVisibility(View.VISIBLE);
            } else {
                modelErrorMsgLLO.setVisibility(View.GONE);
            }
            if (addPartModel.getYears().size() == 0) {
                yearErrorMsgLLO.setVisibility(View.VISIBLE);
            } else {
                yearErrorMsgLLO.setVisibility(View.GONE);
            }

            // Only make, model and year are required; country, condition and mileage may be blank.
            // The next step is added rather than replaced and is put on the back stack, so Back
            // returns to this page, which stays in place underneath.
            if (addPartModel.getMakes().size() != 0 && addPartModel.getYears().size() != 0 && addPartModel.getModels().size() != 0) {
                ((HomeActivitySupplier) requireActivity()).getPartsListViewModel().setAddPartModel(addPartModel);
                requireActivity().getSupportFragmentManager().beginTransaction()
                        .add(R.id.nav_host_fragment, AddNewUsedCarSecondStepFragment.class, null, "AddNewUsedCarSecondStepFragment")
                        .setReorderingAllowed(true)
                        .addToBackStack(null)
                        .commit();
            }
        });


    }

    /**
     * Records one make in place of any earlier one, and clears the model both on screen and in
     * addPartModel, because a model picked for the previous make would no longer match.
     */
    public void setUsedCarMake(int makeId, String makeName, String iconString) {
        makeTV.setText(makeName);
        Glide.with(requireActivity()).load(iconString).into(makeIV);
        ((HomeActivitySupplier) requireActivity()).hideBottomSheet();
        isMakeSet = true;
        makes.clear();
        makesNames.clear();
        makes.add(makeId);
        makesNames.add(makeName);
        models.clear();
        modelsNames.clear();

        modelTV.setText(null);

        addPartModel.setMakes(makes);
        addPartModel.setMakesNames(makesNames);
        addPartModel.setMakeID(makeId);

        addPartModel.setModels(new ArrayList<>());
        addPartModel.setModelsNames(new ArrayList<>());
        addPartModel.setModelID(null);

        modelTV.setText(null);
    }

    /**
     * Stores a single model in place of any earlier choice; it does not check that a make is set,
     * because the model row's click handler already does that.
     */
    public void setUsedCarModel(int modelId, String modelName) {
        modelTV.setText(modelName);
        ((HomeActivitySupplier) requireActivity()).hideBottomSheet();
        isModelSet = true;
        models.clear();
        modelsNames.clear();
        models.add(modelId);
        modelsNames.add(modelName);
        addPartModel.setModels(models);
        addPartModel.setModelsNames(modelsNames);
        addPartModel.setModelID(modelId);
    }

    /**
     * Only displays the names, joined with commas and no spaces, so ["2010","2011"] becomes
     * "2010,2011"; yearsIds is not stored here. Whether the year counts as set, and so whether its
     * error row hides, depends on the years already in addPartModel.
     */
    public void setPartYear(ArrayList<Integer> yearsIds, ArrayList<String> names) {
        StringBuilder yearNames = new StringBuilder();
        for (int i = 0; i < names.size(); i++) {
            yearNames = i == names.size() - 1 ? yearNames.append(names.get(i)) : yearNames.append(names.get(i)).append(",");
        }
        yearTV.setText(yearNames);
        if (addPartModel.getYears().size() > 0) {
            isYearSet = true;
            yearErrorMsgLLO.setVisibility(View.GONE);
        } else {
            isYearSet = false;
        }

    }

    /**
     * Country is optional and has no error row; countryID is passed straight to the model, null
     * included.
     */
    public void setUsedCarOriginCountry(Integer countryID, String countryName) {
        originCountryTV.setText(countryName);
        ((HomeActivitySupplier) requireActivity()).hideBottomSheet();
        addPartModel.setCountryOfOrigin(countryID);

    }

    /**
     * Condition is stored in addPartModel but the Next button does not check it.
     */
    public void setUsedCarCondition(int conditionId, String conditionType) {
        conditionTV.setText(conditionType);
        ((HomeActivitySupplier) requireActivity()).hideBottomSheet();
        isConditionSet = true;
        addPartModel.setCondition(conditionId);
    }
}
