/*
 * Loads an existing part by the id passed in the arguments, fills this first edit screen with it,
 * and copies every loaded field into the AddPartModel held by the activity's PartsListViewModel.
 * The user can then change the name, condition, country, makes, models and years through a search
 * activity and the activity's bottom sheets. Public setters update the labels and validity flags
 * when a selection arrives. Next validates the shared model and adds the second step with the same
 * id. The close button instead resets the shared model and pops back.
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

import com.dravedor.EziParts.BaseFragment;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.SupplierHome.partsList.addPart.AddPartModel;
import com.dravedor.EziParts.model.SupplierHome.partsList.addPart.PartInfoResult;
import com.dravedor.EziParts.view.buyer.home.search.SupplierSearchActivity;
import com.dravedor.EziParts.view.supplierHome.HomeActivitySupplier;
import com.dravedor.EziParts.viewModel.PartsListViewModel;

import java.util.ArrayList;

/**
 * Implements ReloadData so that a reload request fetches the part again through LoadData.
 */
public class EditPartFirstStepFragment extends BaseFragment implements BaseFragment.ReloadData {
    View view;
    private LinearLayout partCondition, partMake, partModel, partYear, partStatus, partNameLayout, partCountry;
    private Button nextBtn;
    private ImageView closeBtn;
    private TextView conditionText, yearText, makesText, modelText, partName, countryText, title;
    private EditText partMileage;
    private LinearLayout nameError, conditionError, makeError, modelError, yearError;
    private ArrayList<Integer> conditions = new ArrayList<>();
    private PartsListViewModel partsListViewModel;
    private AddPartModel addPartModel;
    /**
     * isNameSet and isConditionSet gate the Next button directly, while makes, models and years
     * are gated on the sizes of the lists in addPartModel.
     */
    private boolean isNameSet = false, isMakeSet = false, isModelSet = false, isConditionSet = false, isYearSet = false;
    /**
     * Request code for the part-name search. The search is started through the hosting activity,
     * so Android delivers its result to the activity, not to this fragment.
     */
    public static final int REQUESTED_CODE = 1000;
    /**
     * Stays 0 when no arguments are given. It is used for the fetch, for the make sheet and for
     * the second step's "id" argument.
     */
    private int partId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // partId must be read here, before onViewCreated, because LoadData and the click handlers
        // use it.
        Bundle bundle = getArguments();
        if (bundle != null) {
            partId = bundle.getInt("id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Reuses the add-part first-step layout; the title is switched to the edit text below.
        view = inflater.inflate(R.layout.add_new_part_first_step_fragment, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        partNameLayout = view.findViewById(R.id.part_name_layout);
        partCondition = view.findViewById(R.id.condition_layout);
        partMake = view.findViewById(R.id.make_layout);
        partModel = view.findViewById(R.id.model_layout);
        partYear = view.findViewById(R.id.year_layout);
        partStatus = view.findViewById(R.id.parts_status_layout);
        partMileage = view.findViewById(R.id.mileage);
        partCountry =view.findViewById(R.id.country_layout);
        nextBtn = view.findViewById(R.id.completeBtn);
        closeBtn = view.findViewById(R.id.nav_icon);
        partName = view.findViewById(R.id.part_name_text);
        countryText = view.findViewById(R.id.country_text);
        conditionText = view.findViewById(R.id.condition_text);
        yearText = view.findViewById(R.id.year_text);
        makesText = view.findViewById(R.id.makes_text);
        modelText = view.findViewById(R.id.models_name);
        nameError = view.findViewById(R.id.name_error_msg);
        conditionError = view.findViewById(R.id.condition_error_msg);
        makeError = view.findViewById(R.id.make_error_msg);
        modelError = view.findViewById(R.id.model_error_msg);
        yearError = view.findViewById(R.id.year_error_msg);
        ((HomeActivitySupplier) requireActivity()).hideNavBottom();
        title = view.findViewById(R.id.textView6);
        title.setText(getResources().getString(R.string.edit_part_text));
        partsListViewModel = ((HomeActivitySupplier) (requireActivity())).getPartsListViewModel();
        addPartModel = new AddPartModel();
        // The instance made on the line above is replaced at once. The working model is whatever
        // the view model returns, and LoadData and the setters write into that object.
        addPartModel = ((HomeActivitySupplier) requireActivity()).getPartsListViewModel().getAddPartModel();
        BaseFragment.getInstance().setReloadData(this);
        // LoadData needs partsListViewModel, which is assigned above, and the view lifecycle
        // owner, which exists from onViewCreated on.
        LoadData();

        // Closing resets the shared model to a fresh AddPartModel so this part's data does not
        // carry into a later add or edit. It then pops this fragment and restores the bottom
        // navigation and the add button.
        closeBtn.setOnClickListener(view1 -> {
            ((HomeActivitySupplier) requireActivity()).showNavBottom();
            ((HomeActivitySupplier) requireActivity()).getPartsListViewModel().setAddPartModel(new AddPartModel());
            requireActivity().getSupportFragmentManager().popBackStack();
            ((HomeActivitySupplier) requireActivity()).showAddButton();
        });

        partNameLayout.setOnClickListener(view1 -> {
            Intent myIntent = new Intent(requireActivity(), SupplierSearchActivity.class);
            // Launched from the activity, so the chosen name has to come back through the
            // activity's result handling and then setPartName.
            requireActivity().startActivityForResult(myIntent, REQUESTED_CODE);
        });

        partCondition.setOnClickListener(view1 -> ((HomeActivitySupplier) requireActivity()).showBottomSheet("condition", null, 0, 0, 0));
        partCountry.setOnClickListener(view1 -> ((HomeActivitySupplier) requireActivity()).showBottomSheet("country", null, 0, 0, 0));
        // Only the make sheet receives the part id; the condition, country and year sheets pass
        // null.
        partMake.setOnClickListener(view1 -> ((HomeActivitySupplier) requireActivity()).showBottomSheet("make", partId, 0, 0, 0));
        partYear.setOnClickListener(view1 -> ((HomeActivitySupplier) requireActivity()).showBottomSheet("year", null, 0, 0, 0));
        partModel.setOnClickListener(view1 -> {
            // Models depend on makes, so with no make in the model the make error is shown instead
            // of opening the model sheet.
            if (addPartModel.getMakes().size() == 0) {
                makeError.setVisibility(View.VISIBLE);
            } else {
                ((HomeActivitySupplier) requireActivity()).showBottomSheet("model", null, 0, 0, 0);
            }
        });


        // Each error row is shown or hidden independently, so every missing field is flagged in
        // one tap before the combined check decides whether to continue.
        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isNameSet) {
                    nameError.setVisibility(View.VISIBLE);
                } else {
                    nameError.setVisibility(View.GONE);
                }
                if (!isConditionSet) {
                    conditionError.setVisibility(View.VISIBLE);
                } else {
                    conditionError.setVisibility(View.GONE);
                }
                if (addPartModel.getMakes().size() == 0) {
                    makeError.setVisibility(View.VISIBLE);
                } else {
                    makeError.setVisibility(View.GONE);
                }
                if (addPartModel.getModels().size() == 0) {
                    modelError.setVisibility(View.VISIBLE);
                } else {
                    modelError.setVisibility(View.GONE);
                }
                if (addPartModel.getYears().size() == 0) {
                    yearError.setVisibility(View.VISIBLE);
                } else {
                    yearError.setVisibility(View.GONE);
                }
                if (isNameSet && addPartModel.getMakes().size() > 0 && addPartModel.getYears().size() > 0 && addPartModel.getModels().size() > 0 && isConditionSet) {
                    // An empty mileage field keeps the model's current value. For example, if
                    // "12000" was loaded and the user clears the field, the model still holds
                    // "12000".
                    if (!partMileage.getText().toString().isEmpty()) {
                        addPartModel.setMileage(partMileage.getText().toString());
                    }
                    ((HomeActivitySupplier) requireActivity()).getPartsListViewModel().setAddPartModel(addPartModel);
                    EditPartSecondStepFragment editPartSecondStepFragment = new EditPartSecondStepFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", partId);
                    editPartSecondStepFragment.setArguments(bundle);

                    // The fragment manager creates the second step from the class and the bundle.
                    // It is added on top of this one and put on the back stack, so Back returns to
                    // this step with its state intact.
                    requireActivity().getSupportFragmentManager().beginTransaction()
                            .add(R.id.nav_host_fragment, EditPartSecondStepFragment.class, bundle, "EditPartSecondStepFragment")
                            .setReorderingAllowed(true).addToBackStack(null).commit();

                }
            }
        });
    }


    /**
     * Only the label and the flag change here; the model's part name is not written by this
     * method.
     */
    public void setPartName(String partnameValue) {
        partName.setText(partnameValue);
        isNameSet = true;
        nameError.setVisibility(View.GONE);
    }

    /**
     * Country is optional, so it has no flag or error row; only the label and the model's origin
     * id change.
     */
    public void setPartCountry(int id, String name) {
        countryText.setText(name);
        addPartModel.setCountryOfOrigin(id);
    }

    /**
     * Only the label is written here. The flag flips only if the model already holds a non-null
     * condition, so the model's condition must be set before this call for the error to clear.
     */
    public void setPartCondition(int id, String name) {
        conditionText.setText(name);
        if (addPartModel.getCondition() != null) {
            isConditionSet = true;
            conditionError.setVisibility(View.GONE);
        }


    }

    public void setPartMakes(ArrayList<Integer> id, ArrayList<String> name) {

        // Joins the names with commas and no spaces: ["A","B"] gives "A,B", and an empty list
        // gives empty text.
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < name.size(); i++) {
            if (i == name.size() - 1) {
                stringBuilder.append(name.get(i));
            } else {
                stringBuilder.append(name.get(i) + ",");
            }
        }
        makesText.setText(stringBuilder);
        isMakeSet = true;
        makeError.setVisibility(View.GONE);
        // Choosing makes clears the models label and isModelSet, since models chosen for earlier
        // makes no longer apply.
        modelText.setText(null);
        isModelSet = false;

    }

    /**
     * Builds the same comma-joined label as setPartMakes and marks models as chosen.
     */
    public void setPartModels(ArrayList<Integer> id, ArrayList<String> name) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < name.size(); i++) {
            if (i == name.size() - 1) {
                stringBuilder.append(name.get(i));
            } else {
                stringBuilder.append(name.get(i) + ",");
            }
        }

        modelText.setText(stringBuilder);
        isModelSet = true;
        modelError.setVisibility(View.GONE);
    }

    /**
     * Builds the same comma-joined label for the years and clears the year error.
     */
    public void setPartYear(ArrayList<Integer> id, ArrayList<String> name) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < name.size(); i++) {
            if (i == name.size() - 1) {
                stringBuilder.append(name.get(i));
            } else {
                stringBuilder.append(name.get(i) + ",");
            }
        }

        yearText.setText(stringBuilder);
        isYearSet = true;
        yearError.setVisibility(View.GONE);

    }

    @Override
    public void onReloadData() {
        LoadData();

    }

    /**
     * Shows the loading panel and observes the part info LiveData with the view's lifecycle owner,
     * so updates stop when the view is destroyed.
     */
    public void LoadData() {
        ((HomeActivitySupplier) requireActivity()).showLoadingPanel();

        partsListViewModel.getPrtInfo(partId).observe(getViewLifecycleOwner(), partInfoResponse -> {
            ((HomeActivitySupplier) requireActivity()).hideLoadingPanel();

            // The panel is hidden for any response, but only a non-null response with status code
            // 200 changes the screen or the model; otherwise both keep their current values.
            if (partInfoResponse != null && partInfoResponse.getStatus().getCode() == 200) {
                PartInfoResult partInfoResult = partInfoResponse.getPartInfoResult();
                // The name and photo lists are cleared before they are refilled, so a second load
                // does not append duplicates.
                addPartModel.getMakesNames().clear();
                addPartModel.getModelsNames().clear();
                addPartModel.getYearName().clear();
                addPartModel.getPhotosIds().clear();
                addPartModel.getPhotos().clear();
                StringBuilder stringBuilder = new StringBuilder();
                ArrayList<Integer> makesId = new ArrayList<>();
                ArrayList<Integer> modelId = new ArrayList<>();
                ArrayList<Integer> yearId = new ArrayList<>();
                // Each loop builds a new id list and a comma-joined label in one pass. For
                // example, makes (3,"Alpha") and (5,"Beta") give ids [3,5] and the text
                // "Alpha,Beta".
                for (int i = 0; i < partInfoResult.getMakes().size(); i++) {
                    makesId.add(partInfoResult.getMakes().get(i).getId());
                    if (i == partInfoResult.getMakes().size() - 1) {
                        stringBuilder.append(partInfoResult.getMakes().get(i).getName());

                    } else {
                        stringBuilder.append(partInfoResult.getMakes().get(i).getName() + ",");
                    }
                    addPartModel.getMakesNames().add(partInfoResult.getMakes().get(i).getName());


                }
                makesText.setText(stringBuilder);

                StringBuilder modelStringBuilder = new StringBuilder();
                for (int i = 0; i < partInfoResult.getModels().size(); i++) {
                    modelId.add(partInfoResult.getModels().get(i).getId());
                    if (i == partInfoResult.getModels().size() - 1) {
                        modelStringBuilder.append(partInfoResult.getModels().get(i).getName());

                    } else {
                        modelStringBuilder.append(partInfoResult.getModels().get(i).getName() + ",");
                    }
                    addPartModel.getModelsNames().add(partInfoResult.getModels().get(i).getName());
                }
                modelText.setText(modelStringBuilder);
                StringBuilder yearStringBuilder = new StringBuilder();
                for (int i = 0; i < partInfoResult.getYearsResults().size(); i++) {
                    yearId.add(partInfoResult.getYearsResults().get(i).getId());
                    if (i == partInfoResult.getYearsResults().size() - 1) {
                        yearStringBuilder.append(partInfoResult.getYearsResults().get(i).getYear());

                    } else {
                        yearStringBuilder.append(partInfoResult.getYearsResults().get(i).getYear() + ",");
                    }
                    addPartModel.getYearName().add(partInfoResult.getYearsResults().get(i).getYear());
                }
                yearText.setText(yearStringBuilder);
                // Origin may be absent; in that case the country label and the model's origin are
                // left as they were.
                if (partInfoResponse.getPartInfoResult().getOrigin() != null) {
                    countryText.setText(partInfoResponse.getPartInfoResult().getOrigin().getName());

                }
                conditionText.setText(partInfoResponse.getPartInfoResult().getCondition().getConditionName());
                partName.setText(partInfoResult.getMakeModelName());
                partMileage.setText(partInfoResult.getMileage());
                // A loaded part already has a name and a condition, so Next passes without the
                // user choosing them again.
                isNameSet = true;
                isConditionSet = true;
                // The id lists are built fresh on every load and set on the model, while the name
                // lists above are cleared and refilled.
                addPartModel.setModels(modelId);
                addPartModel.setMakes(makesId);
                addPartModel.setYears(yearId);
                // The remaining result fields are copied into the model so the second step can
                // show and submit them; the category id is taken from the result's part id.
                addPartModel.setCondition(partInfoResponse.getPartInfoResult().getCondition().getConditionId());
                if (partInfoResponse.getPartInfoResult().getOrigin() != null) {
                    addPartModel.setCountryOfOrigin(partInfoResponse.getPartInfoResult().getOrigin().getId());
                }
                addPartModel.setMileage(partInfoResponse.getPartInfoResult().getMileage());
                addPartModel.setCategoryId(partInfoResponse.getPartInfoResult().getPartId());
                addPartModel.setPartName(partInfoResult.getPartName());
                addPartModel.setDescription(partInfoResult.getPartDescription());
                addPartModel.setNote(partInfoResult.getPartNote());
                addPartModel.setMasterPhoto(partInfoResult.getMasterPhoto());
                addPartModel.setReferenceCode(partInfoResult.getPhotoRefCode());
                addPartModel.setPhotosResponse(partInfoResult.getNormalPhotos());
                // Photo ids and URLs are appended in the same order, so the same index in both
                // lists refers to one photo.
                for (int i = 0; i < partInfoResult.getNormalPhotos().size(); i++) {
                    addPartModel.getPhotosIds().add(partInfoResult.getNormalPhotos().get(i).getId());
                    addPartModel.getPhotos().add(partInfoResult.getNormalPhotos().get(i).getUrl());
                }

            }

        });

    }
}
