/*
 * Shows the first step of editing an existing used-car listing: it fetches the listing by id,
 * fills the make, model, year, country, condition and mileage fields, and keeps the selections in
 * an AddPartModel held by the host activity's PartsListViewModel. The host activity's bottom
 * sheets supply the picks, and the setUsedCar* methods write them into the views and the shared
 * model and then hide the sheet. Next checks that make, model and year each hold an entry, stores
 * the model back and adds the second edit step with the same id. Close swaps in a fresh
 * AddPartModel before popping, which discards the edits.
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

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.dravedor.EziParts.BaseFragment;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.SupplierHome.partsList.addPart.AddPartModel;
import com.dravedor.EziParts.model.SupplierHome.partsList.addPart.PartInfoResult;
import com.dravedor.EziParts.view.supplierHome.HomeActivitySupplier;
import com.dravedor.EziParts.viewModel.PartsListViewModel;
import com.dravedor.EziParts.viewModel.SupplierViewModel;

import java.util.ArrayList;

/**
 * Implementing ReloadData lets the BaseFragment instance registered in onViewCreated call
 * onReloadData, which fetches the listing again.
 */
public class EditCarUsedFirstStepFragment extends BaseFragment implements BaseFragment.ReloadData {


    View view;
    private LinearLayout partMake,partModel,partYear,partCountry,partCondition;
    private TextView title,makeTV,modelTV,yearTV,originCountryTV,conditionTV;
    private LinearLayout makeErrorMsgLLO,modelErrorMsgLLO,yearErrorMsgLLO, conditionErrorMsgLLO,partStatus,partNameLayout;
    private ImageView makeIV;
    private EditText mileage;
    private ImageView closeBtn;
    /**
     * Set from the "id" argument; it stays 0 when there are no arguments, and Bundle.getInt also
     * returns 0 when the key is missing.
     */
    private int partId;
    /**
     * The id and name lists are cleared and refilled on each pick or load and then passed to
     * addPartModel; in the code here each list holds at most one entry.
     */
    private final ArrayList<Integer> makes = new ArrayList<>();
    private final ArrayList<Integer> years = new ArrayList<>();
    private final ArrayList<Integer> models = new ArrayList<>();
    private final ArrayList<String> makesNames = new ArrayList<>();
    private final ArrayList<String> modelsNames = new ArrayList<>();
    private final ArrayList<String> yearsNames = new ArrayList<>();
    private TextView conditionText, countryText, makesText, modelText, yearText;
    private RelativeLayout hideLayout;
    private ConstraintLayout hintLayout;
    private TextView gotItBtn;
    private TextView remindMeLaterBtn;
    private final boolean hintViewed = false;
    private SupplierViewModel viewModel;
    private boolean isMakeSet = false;
    private boolean isModelSet = false;
    private boolean isConditionSet = false,isYearSet=false;
    private PartsListViewModel partsListViewModel;
    /**
     * Points to the model owned by the activity's PartsListViewModel, so the edit state is shared
     * beyond this fragment.
     */
    private AddPartModel addPartModel;
    private Button nextBtn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If there are any arguments passed while navigating to this fragment.
        Bundle bundle = getArguments();
        if (bundle != null){
            this.partId = bundle.getInt("id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The layout is the one used for adding a used car; the title is switched to the edit text
        // further down.
        view= inflater.inflate(R.layout.add_used_car_first_step_fragment, container, false);
        return view;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        closeBtn = (ImageView) view.findViewById(R.id.nav_icon);
        hintLayout = (ConstraintLayout) view.findViewById(R.id.hint);
        gotItBtn = (TextView) view.findViewById(R.id.got_it_button);
        remindMeLaterBtn = (TextView) view.findViewById(R.id.remind_me_later);
        hideLayout = (RelativeLayout) view.findViewById(R.id.transparent_hide_black_layout);
        partMake = (LinearLayout)view.findViewById(R.id.make_layout);
        partModel=(LinearLayout)view.findViewById(R.id.model_layout);
        partYear=(LinearLayout)view.findViewById(R.id.year_layout);
        partCountry = (LinearLayout)view.findViewById(R.id.country_layout);
        makeTV=(TextView)view.findViewById(R.id.makeTV);
        makeIV=(ImageView)view.findViewById(R.id.makeIV);
        modelTV=(TextView)view.findViewById(R.id.modelTV);
        yearTV=(TextView)view.findViewById(R.id.yearTV);
        originCountryTV=(TextView)view.findViewById(R.id.originCountryTV);
        conditionTV=(TextView)view.findViewById(R.id.conditionTV);
        partCondition = (LinearLayout)view.findViewById(R.id.condition_layout);

        nextBtn = (Button)view.findViewById(R.id.nextBtn);
        makeErrorMsgLLO = (LinearLayout)view.findViewById(R.id.make_error_msg);
        modelErrorMsgLLO = (LinearLayout)view.findViewById(R.id.model_error_msg);
        yearErrorMsgLLO = (LinearLayout)view.findViewById(R.id.year_error_msg);
        conditionErrorMsgLLO = (LinearLayout)view.findViewById(R.id.condition_error_msg);
        mileage = view.findViewById(R.id.mileage);
        partCondition.setEnabled(false);
        title = view.findViewById(R.id.textView6);
        title.setText(getResources().getString(R.string.edit_usedCar_text));
        ((HomeActivitySupplier)requireActivity()).hideNavBottom();
        partsListViewModel = ((HomeActivitySupplier)requireActivity()).getPartsListViewModel();
        addPartModel = new AddPartModel();
        // Takes the activity-held model rather than a local one, so the picker callbacks, the
        // loader and the Next step all work on the same object.
        addPartModel = ((HomeActivitySupplier)requireActivity()).getPartsListViewModel().getAddPartModel();
        // Must run after partsListViewModel and addPartModel are assigned, because the observer
        // writes into both.
        LoadData();
        getInstance().setReloadData(this);
        // Close shows the navigation and add button again and replaces the shared model with an
        // empty AddPartModel, so a later add or edit does not inherit these values.
        closeBtn.setOnClickListener(v ->
        {
            ((HomeActivitySupplier) requireActivity()).showNavBottom();
            ((HomeActivitySupplier)requireActivity()).showAddButton();
            AddPartModel addPartModel=new AddPartModel();
            ((HomeActivitySupplier)requireActivity()).getPartsListViewModel().setAddPartModel(addPartModel);
            requireActivity().getSupportFragmentManager().popBackStack();
        });

        partMake.setOnClickListener(v -> {
            // Until the listing has loaded, the makes list is empty and a tap shows the make error
            // instead of opening the picker.
            if(addPartModel.getMakes().size()==0)
            {
                makeErrorMsgLLO.setVisibility(View.VISIBLE);
            }
            else {
                ((HomeActivitySupplier) requireActivity()).showBottomSheet("usedCarMake", null,1,1,0);
            }

        });
        partModel.setOnClickListener(v -> {
            ((HomeActivitySupplier)requireActivity()).showBottomSheet("usedCarModel",null,1,1,0);
        });
        partYear.setOnClickListener(v -> {
            ((HomeActivitySupplier)requireActivity()).showBottomSheet("usedCarYear",null,1,1,0);
        });
        partCountry.setOnClickListener(v -> {
            ((HomeActivitySupplier)requireActivity()).showBottomSheet("usedCarCountry",null,1,1,0);
        });
        partCondition.setOnClickListener(v -> {
            ((HomeActivitySupplier)requireActivity()).showBottomSheet("usedCarCondition",null,1,1,0);
        });

        nextBtn.setOnClickListener(v -> {

            // An empty mileage field leaves the model's existing mileage, usually the value loaded
            // from the server, untouched.
            if (!mileage.getText().toString().isEmpty()) {
                addPartModel.setMileage(mileage.getText().toString());
            }
            addPartModel.setStatusId(1);
            if (!mileage.getText().toString().isEmpty()) {
                addPartModel.setMileage(mileage.getText().toString());
            }
            addPartModel.setStatusId(1);

            // The make, model and year errors are toggled separately, so every missing field is
            // flagged on the same tap.
            if(addPartModel.getMakes().size()==0)
            {
                makeErrorMsgLLO.setVisibility(View.VISIBLE);
            }else {
                makeErrorMsgLLO.setVisibility(View.GONE);
            }
                if (addPartModel.getModels().size()==0) {
                    modelErrorMsgLLO.setVisibility(View.VISIBLE);
                }else{
                    modelErrorMsgLLO.setVisibility(View.GONE);
                }

            if (addPartModel.getYears().size()==0) {
                yearErrorMsgLLO.setVisibility(View.VISIBLE);
            }else {
                yearErrorMsgLLO.setVisibility(View.GONE);
            }
            // Navigation happens only when all three lists are non-empty. For example, picking a
            // new make clears the models, so Next shows the model error and stays here until a
            // model is picked again.
            if (addPartModel.getMakes().size()!=0&&addPartModel.getYears().size()!=0&&addPartModel.getModels().size()!=0) {
                    ((HomeActivitySupplier) requireActivity()).getPartsListViewModel().setAddPartModel(addPartModel);
                                Bundle data;

                                EditUsedCarSecondStepFragment firstStepFragment = new EditUsedCarSecondStepFragment();
                                 data = new Bundle();
                                data.putInt("id", partId);
                                firstStepFragment.setArguments(data);
                                // The second step is added on top of nav_host_fragment rather than
                                // replacing it and is put on the back stack, so Back returns to
                                // this step; it receives the same id in its arguments.
                                requireActivity().getSupportFragmentManager().beginTransaction()
                                .add(R.id.nav_host_fragment,EditUsedCarSecondStepFragment.class, data,"EditUsedCarSecondStepFragment")
                        .setReorderingAllowed(true)
                        .addToBackStack(null)
                        .commit();

            }


        });






    }
    /**
     * Replaces the make with the single picked id and name and loads the make icon with Glide. It
     * also clears the model ids, names and id, because a model picked under the old make no longer
     * applies.
     */
    public void setUsedCarMake(int id, String name, String icon){
        makeTV.setText(name);
        Glide.with(requireActivity())
                .load(icon)
                .into(makeIV);
        ((HomeActivitySupplier) requireActivity()).hideBottomSheet();
        isMakeSet = true;
        makes.clear();
        makesNames.clear();
        makes.add(id);
        makesNames.add(name);
        addPartModel.setMakes(makes);
        addPartModel.setMakesNames(makesNames);
        addPartModel.setMakeID(id);
        models.clear();
        modelsNames.clear();
        addPartModel.setModels(new ArrayList<>());
        addPartModel.setModelsNames(new ArrayList<>());
        addPartModel.setModelID(null);
        // Blanks the visible model to match the cleared model selection.
        modelTV.setText(null);
    }
    /**
     * Called when a model is picked; it replaces the model id and name lists.
     */
    public void setUsedCarModel(int id,String name){
        modelTV.setText(name);
        ((HomeActivitySupplier) requireActivity()).hideBottomSheet();
        // Model and year picks replace their single-entry lists; their visible text is set first
        // so the screen matches the model.
        isModelSet = true;
        models.clear();
        modelsNames.clear();
        models.add(id);
        modelsNames.add(name);
        addPartModel.setModels(models);
        addPartModel.setModelsNames(modelsNames);
        addPartModel.setModelID(id);
    }
    /**
     * Called when a year is picked; the year id and label replace their lists.
     */
    public void setUsedCarYear(int id,String year){
        yearTV.setText(year);
        ((HomeActivitySupplier) requireActivity()).hideBottomSheet();
        isYearSet = true;
        years.clear();
        yearsNames.clear();
        years.add(id);
        yearsNames.add(year);
        addPartModel.setYears(years);
        addPartModel.setYearName(yearsNames);
        addPartModel.setYearID(id);
    }
    /**
     * Only the country id is stored; country is not checked when Next is pressed.
     */
    public void setUsedCarOriginCountry(Integer id,String countryName){
        originCountryTV.setText(countryName);
        ((HomeActivitySupplier) requireActivity()).hideBottomSheet();
        addPartModel.setCountryOfOrigin(id);

    }

    /**
     * The condition id goes to the model, but Next does not check it, and the screen never resets
     * conditionErrorMsgLLO.
     */
    public void setUsedCarCondition(int id,String condition){
        conditionTV.setText(condition);
        ((HomeActivitySupplier) requireActivity()).hideBottomSheet();
        isConditionSet = true;
        addPartModel.setCondition(id);
    }
    /**
     * Shows the loading panel and hides it on every emission, including a null response. On a 200
     * status it copies the listing into the views and the shared model.
     */
    public void LoadData() {
        ((HomeActivitySupplier) requireActivity()).showLoadingPanel();
        // Each call replaces the contents of the id lists and photo lists. Observing with
        // the view lifecycle owner means this must run only after the view exists, and the
        // observer is removed when the view is destroyed.
        partsListViewModel.getPrtInfo(partId).observe(getViewLifecycleOwner(),(response) -> {

            ((HomeActivitySupplier) requireActivity()).hideLoadingPanel();
            if (response != null)
            {

                // Any other status leaves the views and the model as they were; only the loading
                // panel is hidden.
                if (response.getStatus().getCode()== 200)
                {
                    PartInfoResult partInfoResult=response.getPartInfoResult();
                    // Reads index 0 of the makes, models and years lists, so an empty list in the
                    // response throws IndexOutOfBoundsException here.
                    makeTV.setText(partInfoResult.getMakes().get(0).getName());
                    modelTV.setText(partInfoResult.getModels().get(0).getName());
                    yearTV.setText(partInfoResult.getYearsResults().get(0).getYear());
                    // Origin and mileage may be null; a null origin leaves both the country text
                    // and the model's country as they were.
                    if (response.getPartInfoResult().getOrigin()!=null) {
                        originCountryTV.setText(response.getPartInfoResult().getOrigin().getName());
                    }
                    if (response.getPartInfoResult().getMileage()!=null){
                        mileage.setText(response.getPartInfoResult().getMileage());
                        }
                    // Condition is read without a null check, unlike origin and mileage.
                    conditionTV.setText(response.getPartInfoResult().getCondition().getConditionName());

                    // Only the id lists are refilled here; the name lists keep whatever earlier
                    // picks put there.
                    this.makes.clear();
                    this.models.clear();
                    this.years.clear();
                    this.makes.add(partInfoResult.getMakes().get(0).getId());
                    this.models.add(partInfoResult.getModels().get(0).getId());
                    this.years.add(partInfoResult.getYearsResults().get(0).getId());

                    addPartModel.setModels(models);
                    addPartModel.setMakes(makes);
                    addPartModel.setYears(years);
                    addPartModel.setCondition(response.getPartInfoResult().getCondition().getConditionId());
                    if (response.getPartInfoResult().getOrigin()!=null) {
                        addPartModel.setCountryOfOrigin(response.getPartInfoResult().getOrigin().getId());
                    }
                    // Unlike the text field, the model's mileage is overwritten even when the
                    // response has null.
                    addPartModel.setMileage(response.getPartInfoResult().getMileage());
                    // These fields do not appear on this screen but are kept on the shared model
                    // along with the edited ones.
                    addPartModel.setPartName(partInfoResult.getPartName());
                    addPartModel.setDescription(partInfoResult.getPartDescription());
                    addPartModel.setNote(partInfoResult.getPartNote());
                    addPartModel.setMasterPhoto(partInfoResult.getMasterPhoto());
                    addPartModel.setReferenceCode(partInfoResult.getPhotoRefCode());
                    // Clearing first keeps a reload from adding the photos twice. The loop appends
                    // ids and URLs in step, so index i of each list is the same photo; two photos
                    // give ids [a, b] and URLs [ua, ub].
                    addPartModel.getPhotosIds().clear();
                    addPartModel.getPhotos().clear();
                    if (partInfoResult.getNormalPhotos().size() != 0)
                    {
                        for (int i = 0; i< partInfoResult.getNormalPhotos().size(); i++)
                        {
                            addPartModel.getPhotosIds().add(partInfoResult.getNormalPhotos().get(i).getId());
                            addPartModel.getPhotos().add(partInfoResult.getNormalPhotos().get(i).getUrl());

                        }
                    }
                }
            }
        });
    }
    /**
     * A reload fetches the listing again and, on success, overwrites any picks made since the last
     * load.
     */
    @Override
    public void onReloadData() {
        LoadData();
    }
}
