/*
 * Edits an existing part's first step: which part it is, condition, origin, makes, models, years,
 * mileage and on-car or stand-alone status. The part id comes from the arguments, and LoadData
 * fetches that part through the host activity's PartsListViewModel. It fills the labels and an
 * AddPartModel shared with that view model. The pickers open the activity's bottom sheets or a
 * search activity, and the activity passes choices back through the public setters. The Next
 * button checks that the required data is present, stores the model in the view model, and adds
 * the second-step fragment on top.
 */
package com.dravedor.EziParts.view.supplierHome.supplierPartsList;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.dravedor.EziParts.BaseFragment;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.SupplierHome.partsList.addPart.AddPartModel;
import com.dravedor.EziParts.model.SupplierHome.partsList.addPart.PartInfoResponse;
import com.dravedor.EziParts.model.SupplierHome.partsList.addPart.PartInfoResult;
import com.dravedor.EziParts.view.buyer.home.search.SupplierSearchActivity;
import com.dravedor.EziParts.view.supplierHome.HomeActivitySupplier;
import com.dravedor.EziParts.viewModel.PartsListViewModel;

import java.util.ArrayList;

/**
 * Registered as the ReloadData target so that whoever holds the BaseFragment instance can ask it
 * to fetch the part again.
 */
public class EditOnCarPartFirstStepFragment extends BaseFragment implements BaseFragment.ReloadData {
    /**
     * Request code for the part-name search. It is started on the activity, not on the fragment,
     * so the result reaches the host activity.
     */
    public static final int REQUESTED_CODE = 1000;

    private TextView partName;
    private TextView countryText;
    private TextView conditionText;
    private TextView yearText;
    private TextView makesText;
    private TextView modelText;
    private TextView statusText;
    private LinearLayout partNameLayout;
    private LinearLayout partCondition;
    private LinearLayout partCountry;
    private LinearLayout partMake;
    private LinearLayout partYear;
    private LinearLayout partModel;
    private LinearLayout partStatus;
    private ImageView closeBtn;
    private Button nextBtn;
    private EditText partMileage;
    private ArrayList<Integer> conditions= new ArrayList<>();
    /**
     * Id of the part being edited, read from the "id" argument. Bundle.getInt gives 0 when the key
     * is absent. It goes to the server fetch, the "make" bottom sheet and the next step.
     */
    private int partId;
    private TextView title;
    /**
     * Only isNameSet and isConditionSet gate the Next button. Makes, models and years are checked
     * by the sizes of the model's id lists instead.
     */
    private boolean isNameSet=false;
    private boolean isMakeSet=false;
    private boolean isModelSet=false;
    private boolean isConditionSet=false;
    private boolean isYearSet=false;
    View view;
    private LinearLayout nameError;
    private LinearLayout conditionError;
    private LinearLayout makeError;
    private LinearLayout modelError;
    private LinearLayout yearError;
    /**
     * Each of these three lists gets one entry per LoadData success, the last name of its list.
     * They are never cleared here.
     */
    private ArrayList<String>makesNamesArray=new ArrayList<>();
    private ArrayList<String>modelsNamesArray=new ArrayList<>();
    private ArrayList<String>yearsNamesArray=new ArrayList<>();
    /**
     * Shared draft of the part being edited. It is replaced by the view model's instance in
     * onViewCreated, and the setters and LoadData write into whichever object the field holds.
     */
    private AddPartModel addPartModel;
    private PartsListViewModel partsListViewModel;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Without arguments partId stays 0.
            partId = arguments.getInt("id");

        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.edit_on_car_part_first_step_fragment, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        partNameLayout=view.findViewById(R.id.part_name_layout);
        partCondition=view.findViewById(R.id.condition_layout);
        partMake=view.findViewById(R.id.make_layout);
        partModel=view.findViewById(R.id.model_layout);
        partYear=view.findViewById(R.id.year_layout);
        partStatus=view.findViewById(R.id.parts_status_layout);
        partMileage=view.findViewById(R.id.mileage);
        partCountry=view.findViewById(R.id.country_layout);
        nextBtn=view.findViewById(R.id.next_button);
        closeBtn=view.findViewById(R.id.nav_icon);
        partName=view.findViewById(R.id.part_name_text);
        countryText=view.findViewById(R.id.country_text);
        conditionText=view.findViewById(R.id.condition_text);
        yearText=view.findViewById(R.id.year_text);
        makesText=view.findViewById(R.id.makes_text);
        modelText=view.findViewById(R.id.models_name);
        nameError=view.findViewById(R.id.name_error_msg);
        conditionError=view.findViewById(R.id.condition_error_msg);
        makeError=view.findViewById(R.id.make_error_msg);
        modelError=view.findViewById(R.id.model_error_msg);
        yearError=view.findViewById(R.id.year_error_msg);
        statusText=view.findViewById(R.id.status_text);
        // Every picker and the Next button start disabled and greyed. Only setPartStatus with a
        // nonzero value enables them. The status row is not disabled, so it can always change the
        // mode.
        partNameLayout.setEnabled(false);
        partCondition.setEnabled(false);
        partCountry.setEnabled(false);
        partMake.setEnabled(false);
        partYear.setEnabled(false);
        partModel.setEnabled(false);
        nextBtn.setEnabled(false);
        partName.setTextColor(getResources().getColor(R.color.gray_text_color));
        conditionText.setTextColor(getResources().getColor(R.color.gray_text_color));
        countryText.setTextColor(getResources().getColor(R.color.gray_text_color));
        makesText.setTextColor(getResources().getColor(R.color.gray_text_color));
        yearText.setTextColor(getResources().getColor(R.color.gray_text_color));
        modelText.setTextColor(getResources().getColor(R.color.gray_text_color));
        nextBtn.setBackground(getResources().getDrawable(R.drawable.gray_button_color_change_language));
        nextBtn.setTextColor(getResources().getColor(R.color.gray_text_color));
        ((HomeActivitySupplier)requireActivity()).hideNavBottom();
        title=view.findViewById(R.id.textView6);
        title.setText(getResources().getString(R.string.edit_part_text));
        partsListViewModel=((HomeActivitySupplier) requireActivity()).getPartsListViewModel();
        // Placeholder so the field is non-null before LoadData registers its observer. It is
        // replaced two statements later.
        addPartModel= new AddPartModel();
        // Must run before LoadData so a reload request reaches this fragment.
        BaseFragment.getInstance().setReloadData(EditOnCarPartFirstStepFragment.this);
        // The observer reads the addPartModel field when it fires, not when it is registered.
        // LiveData delivers only once the view lifecycle is started, so the loaded data lands in
        // the view model's model assigned just below, not in the placeholder.
        LoadData();
        AddPartModel editedAddPartModel=((HomeActivitySupplier) requireActivity()).getPartsListViewModel().getAddPartModel();
        addPartModel=editedAddPartModel;
        // Leaving without saving resets the view model's draft to an empty AddPartModel, so the
        // next add or edit flow does not inherit these values.
        closeBtn.setOnClickListener(view1 -> {
            ((HomeActivitySupplier)requireActivity()).showNavBottom();
            ((HomeActivitySupplier) requireActivity()).getPartsListViewModel().setAddPartModel(new AddPartModel());
            requireActivity().getSupportFragmentManager().popBackStack();
        });
        partNameLayout.setOnClickListener(view12 -> {
            // The chosen name is expected to come back to the host activity under REQUESTED_CODE
            // and reach setPartName.
            Intent intent= new Intent(requireActivity(), SupplierSearchActivity.class);
            requireActivity().startActivityForResult(intent, REQUESTED_CODE);
        });
        // Each picker asks the activity for a bottom sheet by key. Only "make" passes the part id;
        // the others pass null.
        partCondition.setOnClickListener(view1 -> {
            ((HomeActivitySupplier)requireActivity()).showBottomSheet("condition",null,0,0,0);
        });
        partCountry.setOnClickListener(view1 -> {
            ((HomeActivitySupplier)requireActivity()).showBottomSheet("country",null,0,0,0);
        });
        partMake.setOnClickListener(view1->{
            ((HomeActivitySupplier)requireActivity()).showBottomSheet("make",partId,0,0,0);

        });

        partYear.setOnClickListener(view1 -> {
            ((HomeActivitySupplier)requireActivity()).showBottomSheet("year",null,0,0,0);
        });
        partModel.setOnClickListener(view1 -> {
            // Models depend on the chosen makes. With no make ids the model sheet is not opened
            // and the make error is shown instead.
            if (addPartModel.getMakes().size()==0){
                makeError.setVisibility(View.VISIBLE);

            }else {
                ((HomeActivitySupplier)requireActivity()).showBottomSheet("model",null,0,0,0);

            }
        });
        partStatus.setOnClickListener(view1 -> {
            ((HomeActivitySupplier)requireActivity()).showBottomSheet("status",null,0,0,0);
        });
        // Validates all five required groups in one pass, so every missing field shows its error
        // at once. It only moves on when all pass.
        nextBtn.setOnClickListener(view1 -> {
            // A blank field leaves the model's mileage as it was. The success branch below
            // overwrites it anyway, blank or not.
            if (!partMileage.getText().toString().equals("")){
                addPartModel.setMileage(partMileage.getText().toString());
            }
            if (!isNameSet){
                nameError.setVisibility(View.VISIBLE);

            }else {
                nameError.setVisibility(View.GONE);
            }
            if (!isConditionSet){
                conditionError.setVisibility(View.VISIBLE);

            }else {
                conditionError.setVisibility(View.GONE);

            }
            // Makes, models and years are judged by the id lists in addPartModel. The setters only
            // update labels, so those lists must be filled by LoadData or by the activity.
            if (addPartModel.getMakes().size()==0){
                makeError.setVisibility(View.VISIBLE);

            }else {
                makeError.setVisibility(View.GONE);

            }
            if (addPartModel.getModels().size()==0){
                modelError.setVisibility(View.VISIBLE);

            }else {
                modelError.setVisibility(View.GONE);
            }
            if (addPartModel.getYears().size()==0){
                yearError.setVisibility(View.VISIBLE);

            }else {
                yearError.setVisibility(View.GONE);

            }
            // Example: a loaded part with two makes, one model, no years and a condition fails
            // here and shows only the year error.
            if (isNameSet&&(addPartModel.getMakes().size()>0)&&(addPartModel.getYears().size()>0)&&(addPartModel.getModels().size()>0)&&(isConditionSet)){
                addPartModel.setMileage(partMileage.getText().toString());
                ((HomeActivitySupplier) requireActivity()).getPartsListViewModel().setAddPartModel(addPartModel);
                EditOnCarPartsecondStep thirdPage=new EditOnCarPartsecondStep();
                Bundle bundle= new Bundle();
                bundle.putInt("id", partId);
                thirdPage.setArguments(bundle);
                // The fragment is added rather than replaced, and the transaction goes on the back
                // stack. Back removes the second step and shows this fragment with its state
                // intact.
                requireActivity().getSupportFragmentManager().beginTransaction().add(R.id.nav_host_fragment, EditOnCarPartsecondStep.class,bundle, "EditOnCarPartsecondStep").setReorderingAllowed(true).addToBackStack(null).commit();
            }

        });
    }
    /**
     * Called with the result of the part-name search. Setting the flag satisfies the name check in
     * the Next handler.
     */
    public void setPartName(String name){
        partName.setText(name);
        isNameSet=true;
        nameError.setVisibility(View.GONE);
    }
    /**
     * Only the country id goes into the model; the name is just displayed.
     */
    public void setPartCountry(int id, String name){
        countryText.setText(name);
        addPartModel.setCountryOfOrigin(id);
    }
    /**
     * The id parameter is not stored. The condition counts as set only if the model already holds
     * a non-null condition, presumably written by the caller beforehand.
     */
    public void setPartCondition(int id,String name){
        conditionText.setText(name);
        if (addPartModel.getCondition()!=null){
            isConditionSet=true;
            conditionError.setVisibility(View.GONE);
        }
    }
    /**
     * Joins the names with commas and no trailing separator, e.g. ["A","B","C"] becomes "A,B,C".
     * Ids are not stored here.
     */
    public void setPartMakes(ArrayList<Integer> id,ArrayList<String> names){
        StringBuilder stringBuilder= new StringBuilder();
        for (int i = 0; i < names.size(); i++) {
            if (i==names.size()-1){
                stringBuilder.append(names.get(i));
            }else {
                stringBuilder.append(names.get(i)+",");
            }
        }
        makesText.setText(stringBuilder);
        isMakeSet=true;
        makeError.setVisibility(View.GONE);
        // A new set of makes clears the shown models, since earlier model choices may not belong
        // to the new makes.
        modelText.setText(null);
        isModelSet=false;
    }
    /**
     * Same comma join as the makes. It only updates the label and hides the model error.
     */
    public void setPartModels(ArrayList<Integer> id,ArrayList<String> names){
        StringBuilder stringBuilder= new StringBuilder();
        for (int i = 0; i < names.size(); i++) {
            if (i==names.size()-1){
                stringBuilder.append(names.get(i));
            }else {
                stringBuilder.append(names.get(i)+",");
            }
        }
        modelText.setText(stringBuilder);
        isModelSet=true;
        modelError.setVisibility(View.GONE);
    }
    /**
     * Same comma join for years. isYearSet is set, but the Next check uses the model's year ids.
     */
    public void setPartYear(ArrayList<Integer> id,ArrayList<String> names){
        StringBuilder stringBuilder= new StringBuilder();

        for (int i = 0; i < names.size(); i++) {
            if (i==names.size()-1){
                stringBuilder.append(names.get(i));
            }else {
                stringBuilder.append(names.get(i)+",");
            }
        }
        yearText.setText(stringBuilder);
        isYearSet=true;
        yearError.setVisibility(View.GONE);

    }
    /**
     * 0 selects the on-car mode: everything is greyed and disabled, Next included. Any other value
     * selects the stand-alone mode: everything is enabled, with black text and an orange Next
     * button.
     */
    public void setPartStatus(int i){
        if (i==0){
            partNameLayout.setEnabled(false);
            partCondition.setEnabled(false);
            partCountry.setEnabled(false);
            partMake.setEnabled(false);
            partYear.setEnabled(false);
            partModel.setEnabled(false);
            nextBtn.setEnabled(false);
            statusText.setText(getString(R.string.on_Car_Part));
            partName.setTextColor(getResources().getColor(R.color.gray_text_color));
            conditionText.setTextColor(getResources().getColor(R.color.gray_text_color));
            countryText.setTextColor(getResources().getColor(R.color.gray_text_color));
            makesText.setTextColor(getResources().getColor(R.color.gray_text_color));
            yearText.setTextColor(getResources().getColor(R.color.gray_text_color));
            modelText.setTextColor(getResources().getColor(R.color.gray_text_color));
            nextBtn.setBackground(getResources().getDrawable(R.drawable.gray_button_color_change_language));
            nextBtn.setTextColor(getResources().getColor(R.color.gray_text_color));


        }else {
            partNameLayout.setEnabled(true);
            partCondition.setEnabled(true);
            partCountry.setEnabled(true);
            partMake.setEnabled(true);
            partYear.setEnabled(true);
            partModel.setEnabled(true);
            nextBtn.setEnabled(true);
            statusText.setText(getString(R.string.stand_alone_part));
            partName.setTextColor(getResources().getColor(R.color.black));
            conditionText.setTextColor(getResources().getColor(R.color.black));
            countryText.setTextColor(getResources().getColor(R.color.black));
            makesText.setTextColor(getResources().getColor(R.color.black));
            yearText.setTextColor(getResources().getColor(R.color.black));
            modelText.setTextColor(getResources().getColor(R.color.black));
            nextBtn.setBackground(getResources().getDrawable(R.drawable.orange_button_color_reject));
            nextBtn.setTextColor(getResources().getColor(R.color.white));
        }
    }
    /**
     * Reruns the same fetch. Each call registers another observer on what getPrtInfo returns.
     */
    @Override
    public void onReloadData() {
        LoadData();
    }
    /**
     * Shows the loading panel, then fetches the part by partId. On a response with status code 200
     * it rebuilds the model's lists and fills every label.
     */
    public void LoadData(){
        ((HomeActivitySupplier)requireActivity()).showLoadingPanel();
        partsListViewModel.getPrtInfo(partId).observe(getViewLifecycleOwner(), new Observer<PartInfoResponse>() {
            @Override
            public void onChanged(PartInfoResponse partInfoResponse) {
                ((HomeActivitySupplier)requireActivity()).hideLoadingPanel();
                if (partInfoResponse!=null&&partInfoResponse.getStatus().getCode()== 200){
                    PartInfoResult partInfoResult=partInfoResponse.getPartInfoResult();
                    // Name and photo lists are cleared first so a reload does not append
                    // duplicates. The id lists are built fresh below and set on the model.
                    addPartModel.getMakesNames().clear();
                    addPartModel.getModelsNames().clear();
                    addPartModel.getYearName().clear();
                    addPartModel.getPhotosIds().clear();
                    addPartModel.getPhotos().clear();
                    StringBuilder stringBuilder= new StringBuilder();
                    ArrayList<Integer>makesIds= new ArrayList<>();
                    ArrayList<Integer>modelsIds= new ArrayList<>();
                    ArrayList<Integer>yearsIds= new ArrayList<>();
                    // Builds the comma-joined label and the parallel id and name lists in one
                    // pass, in server order. Index i of makesIds and of getMakesNames refers to
                    // the same make.
                    for (int i = 0; i <partInfoResult.getMakes().size() ; i++) {
                        makesIds.add(partInfoResult.getMakes().get(i).getId());
                        if (i==partInfoResult.getMakes().size()-1){
                            stringBuilder.append(partInfoResult.getMakes().get(i).getName());
                            makesNamesArray.add(partInfoResult.getMakes().get(i).getName());

                        }else {
                            stringBuilder.append(partInfoResult.getMakes().get(i).getName()+",");
                        }
                        addPartModel.getMakesNames().add(partInfoResult.getMakes().get(i).getName());


                    }
                    makesText.setText(stringBuilder);
                    StringBuilder stringBuilder1= new StringBuilder();
                    for (int i = 0; i < partInfoResult.getModels().size(); i++) {
                        modelsIds.add(partInfoResult.getModels().get(i).getId());
                        if (i==partInfoResult.getModels().size()-1){
                            stringBuilder1.append(partInfoResult.getModels().get(i).getName());
                            modelsNamesArray.add(partInfoResult.getModels().get(i).getName());

                        }else {
                            stringBuilder1.append(partInfoResult.getModels().get(i).getName()+",");
                        }
                        addPartModel.getModelsNames().add(partInfoResult.getModels().get(i).getName());

                    }
                    modelText.setText(stringBuilder1);
                    StringBuilder stringBuilder2=new StringBuilder();
                    // Years are numeric values joined the same way, e.g. 2019 and 2020 become
                    // "2019,2020".
                    for (int i = 0; i < partInfoResult.getYearsResults().size(); i++) {
                        yearsIds.add(partInfoResult.getYearsResults().get(i).getId());
                        if (i==partInfoResult.getYearsResults().size()-1){
                            stringBuilder2.append(partInfoResult.getYearsResults().get(i).getYear());
                            yearsNamesArray.add(String.valueOf(partInfoResult.getYearsResults().get(i).getYear()));

                        }else {
                            stringBuilder2.append(partInfoResult.getYearsResults().get(i).getYear()+",");

                        }
                        addPartModel.getYearName().add(partInfoResult.getYearsResults().get(i).getYear());
                    }
                    partMileage.setText(partInfoResult.getMileage());
                    yearText.setText(stringBuilder2);
                    // Origin may be absent. The country label and the country id are then left as
                    // they were.
                    if (partInfoResponse.getPartInfoResult().getOrigin()!=null){
                        countryText.setText(partInfoResponse.getPartInfoResult().getOrigin().getName());

                    }
                    conditionText.setText(partInfoResponse.getPartInfoResult().getCondition().getConditionName());
                    partName.setText(partInfoResult.getMakeModelName());
                    addPartModel.setModels(modelsIds);
                    addPartModel.setMakes(makesIds);
                    addPartModel.setYears(yearsIds);
                    // Storing the condition here is what lets a later setPartCondition call mark
                    // the condition as set.
                    addPartModel.setCondition(partInfoResponse.getPartInfoResult().getCondition().getConditionId());
                    if (partInfoResponse.getPartInfoResult().getOrigin()!=null){
                        addPartModel.setCountryOfOrigin(partInfoResponse.getPartInfoResult().getOrigin().getId());

                    }
                    addPartModel.setMileage(partInfoResponse.getPartInfoResult().getMileage());
                    // The category id is taken from the result's part id.
                    addPartModel.setCategoryId(partInfoResponse.getPartInfoResult().getPartId());
                    addPartModel.setPartName(partInfoResult.getPartName());
                    addPartModel.setDescription(partInfoResult.getPartDescription());
                    // Data loaded from the server counts as already chosen, so an unchanged part
                    // passes the name and condition checks without reopening the pickers.
                    isNameSet=true;
                    isConditionSet=true;

                    addPartModel.setNote(partInfoResult.getPartNote());
                    addPartModel.setMasterPhoto(partInfoResult.getMasterPhoto());
                    addPartModel.setReferenceCode(partInfoResult.getPhotoRefCode());
                    // Keeps the photo objects and also fills parallel id and URL lists, kept in
                    // the same order by index, for the later steps.
                    addPartModel.setPhotosResponse(partInfoResult.getNormalPhotos());
                    for (int i = 0; i < partInfoResult.getNormalPhotos().size(); i++) {
                        addPartModel.getPhotosIds().add(partInfoResult.getNormalPhotos().get(i).getId());
                        addPartModel.getPhotos().add(partInfoResult.getNormalPhotos().get(i).getUrl());
                    }



                }
            }
        });

    }
}
