/*
 * First step of adding a part: the supplier picks a name, condition, country, makes, models and
 * years, and may type a mileage. Choices are kept in an AddPartModel read from the host activity's
 * parts-list view model. Pickers open on the host, as bottom sheets or as SupplierSearchActivity
 * for the name. The public set methods show the chosen names and update the flags and error rows.
 * The Next handler checks the name and condition flags plus the model's make, model and year
 * lists, writes the model back and adds the second-step fragment; close discards the model.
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
import androidx.navigation.Navigation;

import com.dravedor.EziParts.BaseFragment;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.SupplierHome.partsList.addPart.AddPartModel;
import com.dravedor.EziParts.view.buyer.home.search.SupplierSearchActivity;
import com.dravedor.EziParts.view.supplierHome.HomeActivitySupplier;

import java.util.ArrayList;

public class AddNewPartFirstStepFragment extends BaseFragment {

    View view;
    private Button nextBtn;

    private LinearLayout partMake,partModel,partYear,partStatus,partNameLayout,partCondition, partCountry;
    private TextView partName, countryText, conditionText,yearText,makesText,modelText;
    private EditText partMileage;
    private LinearLayout nameError, conditionError, makeError, modelError, yearError;

    private ImageView closeBtn;
    /**
     * Request code for the part-name search. The activity starts the search, so the result comes
     * back to the activity's onActivityResult, not to this fragment.
     */
    public static final int REQUESTED_CODE = 1000;
    private final ArrayList<Integer> conditions = new ArrayList<>();
    /**
     * Replaced in onViewCreated by the model from the parts-list view model; the lists that Next
     * checks are read from that model.
     */
    private AddPartModel addPartModel= new AddPartModel();

    /**
     * Next checks name and condition only through isNameSet and isConditionSet. Both start false
     * and become true in setPartName and setPartCondition.
     */
    private boolean isNameSet= false;
    private boolean isMakeSet =false;
    private boolean isModelSet = false;
    private boolean isConditionSet = false;
    private boolean isYearSet = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.add_new_part_first_step_fragment,container,false);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        partNameLayout = view.findViewById(R.id.part_name_layout);
        partCondition = view.findViewById(R.id.condition_layout);
        partMake = view.findViewById(R.id.make_layout);
        partModel = view.findViewById(R.id.model_layout);
        partYear = view.findViewById(R.id.year_layout);
        partStatus = view.findViewById(R.id.parts_status_layout);
        partMileage = view.findViewById(R.id.mileage);
        partCountry = view.findViewById(R.id.country_layout);
        nextBtn = view.findViewById(R.id.completeBtn);
        closeBtn = view.findViewById(R.id.nav_icon);
        partName = view.findViewById(R.id.part_name_text);
        countryText = view.findViewById(R.id.country_text);
        conditionText = view.findViewById(R.id.condition_text);
        yearText= view.findViewById(R.id.year_text);
        makesText= view.findViewById(R.id.makes_text);
        modelText= view.findViewById(R.id.models_name);

        nameError = view.findViewById(R.id.name_error_msg);
        conditionError = view.findViewById(R.id.condition_error_msg);
        makeError = view.findViewById(R.id.make_error_msg);
        modelError = view.findViewById(R.id.model_error_msg);
        yearError = view.findViewById(R.id.year_error_msg);

        // Reads the in-progress model from the host's parts-list view model; Next writes it back
        // and close replaces it with an empty one.
        addPartModel = ((HomeActivitySupplier) requireActivity()).getPartsListViewModel().getAddPartModel();

        closeBtn.setOnClickListener(l->{
            ((HomeActivitySupplier)requireActivity()).showNavBottom();
            ((HomeActivitySupplier)requireActivity()).getPartsListViewModel().setAddPartModel(new AddPartModel());
            // The model in the view model was just reset to a new AddPartModel, so the next add
            // starts without the old choices.
            Navigation.findNavController(view).navigate(R.id.from_add_part_first_step_to_parts_list);
        });

        partNameLayout.setOnClickListener(l->{
            Intent intent = new Intent(requireActivity(),SupplierSearchActivity.class);
            requireActivity().startActivityForResult(intent, REQUESTED_CODE);
        });

      // Each picker is a host bottom sheet chosen by a type string; every picker here passes null
      // and zeros for the other arguments.
      partCondition.setOnClickListener(l->{
          ((HomeActivitySupplier)requireActivity()).showBottomSheet("condition",null, 0,0,0);
      });

        partCountry.setOnClickListener(l->{
            ((HomeActivitySupplier)requireActivity()).showBottomSheet("country",null, 0,0,0);
        });

        partMake.setOnClickListener(l->{
            ((HomeActivitySupplier)requireActivity()).showBottomSheet("make",null, 0,0,0);

        });

        partYear.setOnClickListener(l->{
            ((HomeActivitySupplier)requireActivity()).showBottomSheet("year",null, 0,0,0);

        });

        partModel.setOnClickListener(l->{
            // Models are offered only once the model holds at least one make; otherwise the make
            // error row is shown and no sheet opens.
            if(addPartModel.getMakes().size()==0){
                makeError.setVisibility(View.VISIBLE);
            }else{
                ((HomeActivitySupplier) requireActivity()).showBottomSheet("model", null, 0, 0, 0);
            }
        });

        nextBtn.setOnClickListener(l->{
            // Mileage is optional and stored only when typed; an empty field leaves any earlier
            // mileage in the model.
            if(!partMileage.getText().toString().equals("")){
                addPartModel.setMileage(partMileage.getText().toString());
            }

            // Every error row is refreshed on each press, so all missing fields are flagged at
            // once rather than only the first.
            if(!isNameSet){
                nameError.setVisibility(View.VISIBLE);
            }else{
                nameError.setVisibility(View.GONE);
            }

            if(!isConditionSet){
                conditionError.setVisibility(View.VISIBLE);
            }else{
                conditionError.setVisibility(View.GONE);
            }

            if(addPartModel.getMakes().size() == 0){
                makeError.setVisibility(View.VISIBLE);
            }else{
                makeError.setVisibility(View.GONE);
            }

            if(addPartModel.getModels().size()==0){
                modelError.setVisibility(View.VISIBLE);
            }else{
                modelError.setVisibility(View.GONE);
            }

            if(addPartModel.getYears().size()==0){
                yearError.setVisibility(View.VISIBLE);
            }else{
                yearError.setVisibility(View.GONE);
            }

            // Proceeds only when every required field is present. The model is written back to the
            // parts-list view model. The second step is added over this one with a back-stack
            // entry, so Back returns here.
            if(isNameSet && addPartModel.getMakes().size()>0 && addPartModel.getYears().size()>0 && addPartModel.getModels().size()>0&& isConditionSet){
                ((HomeActivitySupplier)requireActivity()).getPartsListViewModel().setAddPartModel(addPartModel);
                requireActivity().getSupportFragmentManager().beginTransaction()
                        .add(R.id.nav_host_fragment, AddNewPartSecondStepFragment.class,
                                null, "AddNewPartSecondStepFragment")
                        .setReorderingAllowed(true)
                        .addToBackStack(null) // name can be null
                        .commit();
            }

        });


    }


    /**
     * Shows the chosen name, marks it set and hides its error row, so a later Next press no longer
     * flags the name.
     */
    public void setPartName(String name){
        partName.setText(name);
        isNameSet = true;
        nameError.setVisibility(View.GONE);
    }

    public void setPartCountry(int countryId, String countryName){
       countryText.setText(countryName);
       // Country is optional: it updates the model and label but no flag or error row.
       addPartModel.setCountryOfOrigin(countryId);
    }

    public void setPartCondition(int id, String name){
        conditionText.setText(name);
        isConditionSet = true;
        conditionError.setVisibility(View.GONE);
    }

    /**
     * Joins the names with commas, so ["A","B","C"] becomes A,B,C with no trailing comma. The make
     * flag follows the model's make list rather than makesIds, so the ids must already be in the
     * model.
     */
    public void setPartMakes(ArrayList<Integer> makesIds, ArrayList<String> makesNames){
        StringBuilder makes= new StringBuilder();
        for(int i = 0; i< makesNames.size(); i++){
            if(i == makesNames.size()-1){
                makes.append(makesNames.get(i));
            }else{
                makes.append(makesNames.get(i)+",");
            }
        }
        makesText.setText(makes);
        if(addPartModel.getMakes().size()>0){
            isMakeSet=true;
            makeError.setVisibility(View.GONE);
        }else {
            isMakeSet=false;
        }
        modelText.setText(null);
        isModelSet=false;

    }

    /**
     * Same comma join as setPartMakes; the flag and error row end up following the model's model
     * list.
     */
    public void setPartModels(ArrayList<Integer> modelsId, ArrayList<String> modelsNames){
        StringBuilder models= new StringBuilder();
        for(int i = 0; i< modelsNames.size(); i++){
            if(i == modelsNames.size()-1){
                models.append(modelsNames.get(i));
            }else{
                models.append(modelsNames.get(i)+",");
            }
        }
        modelText.setText(models);
        isModelSet=true;
        modelError.setVisibility(View.GONE);
        if(addPartModel.getModels().size()>0){
            isModelSet=true;
            modelError.setVisibility(View.GONE);
        }else {
            isModelSet=false;
        }
    }

    /**
     * Same comma join; an empty name list shows empty text, and the flag follows the model's year
     * list.
     */
    public void setPartYear(ArrayList <Integer> yearsIds,ArrayList<String> names){
        StringBuilder years = new StringBuilder();
        for(int i = 0; i< names.size(); i++){
            if(i == names.size()-1){
                years.append(names.get(i));
            }else {
                years.append(names.get(i)+",");
            }
        }
        yearText.setText(years);
        if(addPartModel.getYears().size()>0){
            isYearSet=true;
            yearError.setVisibility(View.GONE);
        }else {
            isYearSet=false;
        }
    }
}
