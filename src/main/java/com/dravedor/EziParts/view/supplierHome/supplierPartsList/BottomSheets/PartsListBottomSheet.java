/*
 * Shows one of several pickers or action menus in a single bottom sheet, picked by the option
 * string given at construction, and reports the user's choice back through
 * OnBottomSheetItemClicked. onViewCreated closes sheets that have no listener, then switches on
 * option to reveal one section of the shared layout and wire up its views. The list sections
 * observe LiveData from PartsListViewModel or the activity-scoped HomeViewModel, and they rebuild
 * a RecyclerView adapter whenever a response arrives. The multi-select pickers for makes, models
 * and years edit private working lists, and only their Continue button copies those lists into the
 * shared AddPartModel. The single-select pickers forward the clicked item and close at once.
 */
package com.dravedor.EziParts.view.supplierHome.supplierPartsList.BottomSheets;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.SupplierHome.partsList.addPart.AddPartModel;
import com.dravedor.EziParts.model.SupplierHome.partsList.addPart.ConditionsResponse;
import com.dravedor.EziParts.model.SupplierHome.partsList.addPart.PartOriginResponse;
import com.dravedor.EziParts.model.home.lists.ModelsResponse;
import com.dravedor.EziParts.model.home.lists.ModelsResult;
import com.dravedor.EziParts.model.home.lists.YearsResponse;
import com.dravedor.EziParts.model.home.lists.YearsResult;
import com.dravedor.EziParts.model.supplier.ManufacturerResponse;
import com.dravedor.EziParts.model.supplier.ManufacturerResult;
import com.dravedor.EziParts.view.supplierHome.supplierPartsList.Adapters.PartConditionAdapter;
import com.dravedor.EziParts.view.supplierHome.supplierPartsList.Adapters.PartMakesAdapter;
import com.dravedor.EziParts.view.supplierHome.supplierPartsList.Adapters.PartModelsAdapter;
import com.dravedor.EziParts.view.supplierHome.supplierPartsList.Adapters.PartOriginsAdapter;
import com.dravedor.EziParts.view.supplierHome.supplierPartsList.Adapters.PartsYearsAdapter;
import com.dravedor.EziParts.view.supplierHome.supplierPartsList.Adapters.UsedCarYearsAdapter;
import com.dravedor.EziParts.view.supplierHome.supplierPartsList.Adapters.UsedMakesAdapter;
import com.dravedor.EziParts.view.supplierHome.supplierPartsList.Adapters.UsedModelsAdapter;
import com.dravedor.EziParts.viewModel.HomeViewModel;
import com.dravedor.EziParts.viewModel.PartsListViewModel;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Acts as the click listener for every adapter it creates. Adapter rows call straight back into
 * the handler methods near the end of this class, which either toggle pending selections or
 * forward the choice to bottomSheetItemClicked.
 */
public class PartsListBottomSheet extends BottomSheetDialogFragment implements PartConditionAdapter.OnConditionItemClicked, PartModelsAdapter.ModelsItemClicked, PartOriginsAdapter.PartOriginOnClicked, PartsYearsAdapter.YearsItemClicked, PartMakesAdapter.ItemClickListener, UsedCarYearsAdapter.YearsItemClicked, UsedMakesAdapter.ItemClickListener, UsedModelsAdapter.ModelsItemClicked {
    /**
     * Picks which section onViewCreated shows. It must match one of the switch's case strings
     * exactly, including spaces and letter case, or no section is made visible.
     */
    private final String option;
    //Views
    View view;
    //Variables to get data
    private Integer partId;
    /**
     * typeId is only handed back through the more-options callbacks. makeID selects which make's
     * models usedModelCarLayout loads; for example, makeID 12 requests getModels("12").
     */
    private int typeId,makeID;
    /**
     * partStatus records the last status row tapped: 1 for stand-alone and 0 for on-car. statusId
     * keeps its default 0 when the constructor got a null partId. The more-options layouts read
     * statusId: 0 relabels the hide row, and 2 hides rows.
     */
    private int partStatus,statusId;
    /**
     * Set only by the eight-argument constructor. The value -1 hides the open row and its divider
     * in useMoreOptionsLayout; the default 0 leaves them shown.
     */
    private int flag;
    //Layouts
    private LinearLayout openLayout, editLayout, hidePartLayout, deletePartLayout, photoOptionsLayout, addPartLayout, addUsedCarLayout, onCarLayout, standAloneLayout,conditionAfterMarketLayout;
    private TextView dialogTitle;
    private ConstraintLayout addMore, partStatusLayout, makeLayout, moreOptions;
    private Button continueBtn;
    //Interface reference
    private final OnBottomSheetItemClicked bottomSheetItemClicked;
    /**
     * Shared selection state taken from the view model, so a later sheet preselects what an
     * earlier one committed. It is null when the no-argument constructor is used.
     */
    private final AddPartModel addPartModel;
    //ViewModels
    private final PartsListViewModel partsListViewModel;
    /**
     * Obtained through ViewModelProvider on the host activity, so every sheet on that activity
     * gets the same instance. It is assigned in onViewCreated, so the layout methods can use it
     * only after that point.
     */
    private HomeViewModel homeViewModel;

    private RecyclerView makeRecycler;
    //Checkmarks
    private ImageView checkMarkOncar,CheckMarkStandAlone;
    //Buttons
    private ImageView closeBtn;
    //lists
    private final ArrayList<Integer> makes = new ArrayList<>();
    /**
     * Together with makes above, these hold the pending multi-select choices as id lists and
     * matching name lists. Each pair is edited together in the click handlers, and the lists reach
     * AddPartModel only when Continue is pressed.
     */
    private final ArrayList<Integer> years = new ArrayList<>();
    private final ArrayList<Integer> models = new ArrayList<>();
    private final ArrayList<String> makesNames = new ArrayList<>();
    private final ArrayList<String> modelsNames = new ArrayList<>();
    private final ArrayList<String> yearsNames = new ArrayList<>();
    //Boolean
    private boolean isMakesLoaded = false;
    /**
     * isModelsLoaded and isYearsLoaded become true once their lists arrive with status code 200.
     */
    private boolean isModelsLoaded = false;
    private boolean isConditionsLoaded = false;
    private boolean isYearsLoaded = false;
    private boolean isOriginLoaded = false;
    //Strings
    private String carId;
    // action class contructor
    public PartsListBottomSheet(String option, OnBottomSheetItemClicked bottomSheetItemClicked, PartsListViewModel partsListViewModel, Integer partId, int partStatusId, int typeId,int makeID) {
        // Leaves flag at 0, so the open row stays visible in the more-options menu. addPartModel
        // is read from the view model now, so the sheet works on whatever object getAddPartModel
        // returns at construction.
        this.bottomSheetItemClicked = bottomSheetItemClicked;
        this.option = option;
        this.partsListViewModel = partsListViewModel;
        this.typeId = typeId;
        this.makeID=makeID;
        //instantiate from addpart model
        addPartModel = partsListViewModel.getAddPartModel();

        // partId and statusId are copied only together. With a null partId, both keep their
        // defaults: null and 0.
        if(partId!=null){
            this.partId = partId;
            this.statusId = partStatusId;
        }


    }

    /**
     * Same as the constructor above, plus flag. Pass -1 to hide the open row in the more-options
     * menu.
     */
    public PartsListBottomSheet(String option, OnBottomSheetItemClicked bottomSheetItemClicked, PartsListViewModel partsListViewModel, Integer partId, int partStatusId, int typeId,int makeID,int flag) {
        this.bottomSheetItemClicked = bottomSheetItemClicked;
        this.option = option;
        this.partsListViewModel = partsListViewModel;
        this.typeId = typeId;
        this.makeID=makeID;
        this.flag = flag;
        //instantiate from addpart model
        addPartModel = partsListViewModel.getAddPartModel();

        if(partId!=null){
            this.partId = partId;
            this.statusId = partStatusId;
        }


    }

    /**
     * Public no-argument constructor, which Android uses when it recreates a fragment. Every
     * reference stays null, and onViewCreated closes such a sheet before touching any of them.
     */
    public PartsListBottomSheet() {
        this.option = null;
        this.bottomSheetItemClicked = null;
        this.partsListViewModel = null;
        this.addPartModel = null;
    }

    //Inflating view to define views reference
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every section comes from this one layout. Each layout method below makes only its own
        // section VISIBLE and never hides another section.
        view = inflater.inflate(R.layout.more_options_parts_list_pop_up, container, false);
        return view;
    }

    //prepare dialog for layouts
    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A sheet with no listener, such as one rebuilt through the no-argument constructor,
        // closes here. Returning early also keeps the switch below from running on a null option,
        // which would throw.
        if (bottomSheetItemClicked == null) {
            dismiss();
            return;
        }
        dialogTitle = view.findViewById(R.id.dialoge_title);
        moreOptions = view.findViewById(R.id.more_options_layout);
        //--------------------------------------//
        closeBtn = view.findViewById(R.id.close_photo_dialoge_btn);
        //--------------------------------//
        //Initiate view model
        homeViewModel = new ViewModelProvider(requireActivity()).get(HomeViewModel.class);
        // init() runs on the activity-shared instance each time a sheet opens, before any of the
        // getters below is called.
        homeViewModel.init();
        //----------------------//
        closeBtn.setOnClickListener(view1 -> dismiss());
        //------------------------//
        //Getting option type and view layout type
        switch (option) {
            // "year" and "usedCarYear" share useYearLayout, the multi-select year picker with a
            // Continue button. An option that matches no case makes no section visible.
            case "status":
                useStatusLayout();
                break;
            case "country":
                useCountryLayout();
                break;
            case "condition":
                useConditionLayout();
                break;
            case "more options":
                // Passes the partId field, which stays null when the constructor was given null.
                useMoreOptionsLayout(partId);

                break;
            case "model":
                useModelLayout();
                break;
            case "year":
            case "usedCarYear":
                useYearLayout();
                break;
            case "make":
                useMakeLayout();
                break;
            case "add more": {
                useAddPartLayout();
            }
            break;
            case "used Car More Options":
                usedCarMoreOptionsLayout(partId);
                break;
            case "usedCarMake":
                usedMakeCarLayout();
                break;
            case "usedCarModel":
                usedModelCarLayout();
                break;
            case "usedCarCondition":
                usedCarConditionLayout();
                break;
            case "usedCarCountry":
                usedCountryCarLayout();
                break;
            case "photo options":
                usePhotoOptionsLayout();
                break;
        }

    }

    @Override
    public void onAttach(@NonNull @NotNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    //Layout method
    //define status layout views reference
    private void useStatusLayout() {
        // A single choice between two rows. Each row shows its own checkmark, hides the other one,
        // reports its value (1 for stand-alone, 0 for on-car) and closes the sheet.
        partStatusLayout = view.findViewById(R.id.part_status_layout);
        standAloneLayout = view.findViewById(R.id.stand_alone_layout);
        onCarLayout = view.findViewById(R.id.on_car_layout);
        checkMarkOncar = view.findViewById(R.id.check_icon_onCar);
        CheckMarkStandAlone = view.findViewById(R.id.check_icon_stand_alone);
        partStatusLayout.setVisibility(View.VISIBLE);
        dialogTitle.setText(getResources().getString(R.string.status_text));
        //Layouts click listeners
        //------------------------------
        standAloneLayout.setOnClickListener(view -> {
            checkMarkOncar.setVisibility(View.GONE);
            CheckMarkStandAlone.setVisibility(View.VISIBLE);
            // Here the sheet is dismissed before the listener call, while the on-car row below
            // calls the listener first. In both rows the listener call and the dismiss run within
            // the same click.
            partStatus = 1;
            dismiss();
            bottomSheetItemClicked.onPartStatusClicked(partStatus);

        });
        //---------------------------------------------
        onCarLayout.setOnClickListener(view -> {
            checkMarkOncar.setVisibility(View.VISIBLE);
            CheckMarkStandAlone.setVisibility(View.GONE);
            partStatus = 0;
            bottomSheetItemClicked.onPartStatusClicked(0);
            dismiss();

        });

    }
    //country of origin list
    private void useCountryLayout() {
        // Single-select list of origins for partId. The Continue button is hidden because a row
        // tap, handled in onPartOriginClicked, closes the sheet by itself.
        dialogTitle.setText(getResources().getString(R.string.country_of_origin));
        makeLayout = view.findViewById(R.id.select_make_layout);
        makeRecycler = view.findViewById(R.id.make_recycler);
        makeLayout.setVisibility(View.VISIBLE);
        continueBtn = view.findViewById(R.id.completeBtn);
        continueBtn.setVisibility(View.GONE);
        partsListViewModel.getPartOrigins(partId).observe(getViewLifecycleOwner(), new Observer<PartOriginResponse>() {
            @Override
            public void onChanged(PartOriginResponse partOriginResponse) {
                // Only status code 200 fills the list; any other code leaves the recycler as it
                // was and shows no message. The response is stored in addPartModel, and the
                // adapter is given the model's current country of origin.
                if(partOriginResponse.getStatus().getCode()==200){
                    //setting response to model
                    addPartModel.setPartOriginResponse(partOriginResponse);
                    makeRecycler.setLayoutManager(new LinearLayoutManager(requireActivity()));
                    PartOriginsAdapter adapter = new PartOriginsAdapter(PartsListBottomSheet.this, partOriginResponse.getPartOriginResults(), requireActivity(),addPartModel.getCountryOfOrigin());
                    makeRecycler.setAdapter(adapter);
                }
            }
        });

    }
    /**
     * Part condition picker that follows the same pattern as the origin list, but the fetch takes
     * no partId. Each row tap is handled in onConditionItemClicked.
     */
    public void useConditionLayout(){
        makeLayout=view.findViewById(R.id.select_make_layout);
        makeRecycler=view.findViewById(R.id.make_recycler);
        continueBtn=view.findViewById(R.id.completeBtn);
        continueBtn.setVisibility(View.GONE);
        makeLayout.setVisibility(View.VISIBLE);
        partsListViewModel.getConditions().observe(getViewLifecycleOwner(), new Observer<ConditionsResponse>() {
            @Override
            public void onChanged(ConditionsResponse conditionsResponse) {
                if (conditionsResponse.getStatus().getCode()==200){
                    addPartModel.setConditionsResponse(conditionsResponse);
                    makeRecycler.setLayoutManager(new LinearLayoutManager(requireActivity()));
                    PartConditionAdapter adapter =new PartConditionAdapter(PartsListBottomSheet.this,requireActivity(),conditionsResponse.getConditionResult(),  addPartModel.getCondition());
                    makeRecycler.setAdapter(adapter);
                }
            }
        });
        dialogTitle.setText(getResources().getString(R.string.part_condotion));
    }
    /**
     * Action menu for one listed part. The visible rows depend on flag and then on statusId. Every
     * row sends its operation name with partId, statusId and typeId, and then closes the sheet.
     */
    public void useMoreOptionsLayout(Integer partId){
        openLayout = view.findViewById(R.id.open_layout);
        editLayout = view.findViewById(R.id.edit_layout);
        hidePartLayout = view.findViewById(R.id.hide_part_layout);
        deletePartLayout = view.findViewById(R.id.delete_part_layout);
        TextView hideText = view.findViewById(R.id.hide_text);
        View lineOne = view.findViewById(R.id.line_no1);
        View lineTwo = view.findViewById(R.id.line_no2);
        // flag -1 removes the open row and the divider under it. The statusId 2 branch below also
        // sets lineOne to GONE, whatever flag is.
        if(flag==-1){
            openLayout.setVisibility(View.GONE);
            lineOne.setVisibility(View.GONE);

        }


        // With statusId 0, all four rows stay and the hide row is relabelled with the show text.
        // With statusId 2, only open and delete remain, and only delete if flag is also -1. Any
        // other value keeps the default labels.
        if (statusId ==0) {
            hideText.setText(getResources().getString(R.string.show_part_text));
        } else if (statusId ==2) {
            hidePartLayout.setVisibility(View.GONE);
            editLayout.setVisibility(View.GONE);
            lineOne.setVisibility(View.GONE);
            lineTwo.setVisibility(View.GONE);
        }

        moreOptions.setVisibility(View.VISIBLE);
        openLayout.setOnClickListener(view -> {
            // partId is unboxed to int for the callback, so this menu must be opened with a
            // non-null partId before any row is tapped.
            bottomSheetItemClicked.onMoreOptionItemClicked("open", partId, statusId,typeId);
            dismiss();

        });
        editLayout.setOnClickListener(view -> {
            bottomSheetItemClicked.onMoreOptionItemClicked("edit", partId, statusId,typeId);
            dismiss();
        });
        hidePartLayout.setOnClickListener(view -> {
            bottomSheetItemClicked.onMoreOptionItemClicked("hide", partId, statusId,typeId);
            dismiss();
        });
        deletePartLayout.setOnClickListener(view -> {
            bottomSheetItemClicked.onMoreOptionItemClicked("delete", partId, statusId,typeId);
            dismiss();
        });

    }
    /**
     * Used-car version of the menu above. It ignores flag and the divider lines, statusId 2 hides
     * only the hide row, and clicks go to onMoreOptionUsedCarItemClicked with the same arguments.
     */
    public void usedCarMoreOptionsLayout(Integer partId){
        openLayout = view.findViewById(R.id.open_layout);
        editLayout = view.findViewById(R.id.edit_layout);
        hidePartLayout = view.findViewById(R.id.hide_part_layout);
        deletePartLayout = view.findViewById(R.id.delete_part_layout);
        TextView hideText = view.findViewById(R.id.hide_text);
        if (statusId ==0) {
            hideText.setText(getResources().getString(R.string.show_part_text));
        } else if (statusId ==2) {
            hidePartLayout.setVisibility(View.GONE);
        }
        moreOptions.setVisibility(View.VISIBLE);
        openLayout.setOnClickListener(view -> {
            bottomSheetItemClicked.onMoreOptionUsedCarItemClicked("open", partId, statusId,typeId);
            dismiss();

        });
        editLayout.setOnClickListener(view -> {
            bottomSheetItemClicked.onMoreOptionUsedCarItemClicked("edit", partId, statusId,typeId);
            dismiss();
        });
        hidePartLayout.setOnClickListener(view -> {
            bottomSheetItemClicked.onMoreOptionUsedCarItemClicked("hide", partId, statusId,typeId);
            dismiss();
        });
        deletePartLayout.setOnClickListener(view -> {
            bottomSheetItemClicked.onMoreOptionUsedCarItemClicked("delete", partId, statusId,typeId);
            dismiss();
        });

    }
    /**
     * Chooser between adding a part and adding a used car. The listener gets the literal "part" or
     * "used car", and then the sheet closes.
     */
    public void useAddPartLayout() {
        addMore = view.findViewById(R.id.add_layout);
        addPartLayout = view.findViewById(R.id.part_layout);
        addUsedCarLayout = view.findViewById(R.id.used_car_layout);
        dialogTitle.setText(getResources().getString(R.string.add_text));
        addMore.setVisibility(View.VISIBLE);
        addPartLayout.setOnClickListener(view -> {
            bottomSheetItemClicked.onAddMoreItemClicked("part");
            dismiss();
        });
        addUsedCarLayout.setOnClickListener(view -> {
            bottomSheetItemClicked.onAddMoreItemClicked("used car");
            dismiss();
        });
    }

    /**
     * Multi-select make picker. Row taps toggle the working lists through onPartMakesAdapter, and
     * nothing reaches addPartModel until Continue is pressed.
     */
    public void useMakeLayout() {
        makeLayout = view.findViewById(R.id.select_make_layout);
        makeRecycler = view.findViewById(R.id.make_recycler);
        continueBtn = view.findViewById(R.id.completeBtn);
        dialogTitle.setText(getResources().getString(R.string.select_make_text));
        makeLayout.setVisibility(View.VISIBLE);
        // Seeds the working lists from the committed choices, so reopening starts from them.
        // addAll copies the elements into this sheet's own lists, so closing without Continue
        // discards the edits.
        makes.addAll(addPartModel.getMakes());
        makesNames.addAll(addPartModel.getMakesNames());
        continueBtn.setOnClickListener(view -> {
            // Committing new makes clears the models and their names, because useModelLayout
            // fetches models for the committed make set. The listener then gets the working lists
            // that were just committed.
            addPartModel.setMakes(makes);
            addPartModel.setMakesNames(makesNames);
            addPartModel.setModels(new ArrayList<>());
            addPartModel.setModelsNames(new ArrayList<>());
            bottomSheetItemClicked.onMakesButtonClicked(makes,makesNames);
            dismiss();
        });
        //setting manufacturers list
        homeViewModel.getManufacturers(partId).observe(getViewLifecycleOwner(), new Observer<ManufacturerResponse>() {
            @Override
            public void onChanged(ManufacturerResponse manufacturerResponse) {
                // Null responses and codes other than 200 are ignored. The adapter is given
                // addPartModel.getMakes(), the committed list, not the working copy.
                if(manufacturerResponse!=null){
                    if(manufacturerResponse.getStatus().getCode()==200) {
                        //setting response to model
                        addPartModel.setManufacturerResponse(manufacturerResponse);
                        makeRecycler.setLayoutManager(new LinearLayoutManager(requireActivity()));
                        List<ManufacturerResult> list = manufacturerResponse.getManufacturerResults();
                        PartMakesAdapter adapter = new PartMakesAdapter(list, requireActivity(), PartsListBottomSheet.this, addPartModel.getMakes());
                        makeRecycler.setAdapter(adapter);
                    }
                }
            }
        });
    }

    /**
     * Multi-select model picker. The model lists are copied only when getModels() is non-null, and
     * getModelsNames() is then expected to be non-null as well.
     */
    public void useModelLayout(){
        makeLayout=view.findViewById(R.id.select_make_layout);
        makeRecycler=view.findViewById(R.id.make_recycler);
        continueBtn=view.findViewById(R.id.completeBtn);
        dialogTitle.setText(getResources().getString(R.string.select_model_text));
        makeLayout.setVisibility(View.VISIBLE);
        if(addPartModel.getModels()!=null){
            models.addAll(addPartModel.getModels());
            modelsNames.addAll(addPartModel.getModelsNames());
        }
        continueBtn.setOnClickListener(view -> {
            addPartModel.setModels(models);
            addPartModel.setModelsNames(modelsNames);
            bottomSheetItemClicked.onModelsButtonClicked(models,modelsNames);
            dismiss();
        });
        //Setting models list
        partsListViewModel.getModels(addPartModel.getMakes(),partId).observe(getViewLifecycleOwner(), new Observer<ModelsResponse>() {
            @Override
            public void onChanged(ModelsResponse modelsResponse) {
                // Models were requested for the committed makes in addPartModel, so unconfirmed
                // make edits do not change this list. On code 200, the response is stored and
                // isModelsLoaded is set.
                if (modelsResponse .getStatus().getCode()==200){
                    isModelsLoaded=true;
                    //setting response to model
                    addPartModel.setModelsResponse(modelsResponse);
                    makeRecycler.setLayoutManager(new LinearLayoutManager(requireActivity()));
                    List<ModelsResult>list=modelsResponse.getModelsResults();
                    PartModelsAdapter adapter = new PartModelsAdapter(list, requireActivity(), PartsListBottomSheet.this,addPartModel.getModels());
                    makeRecycler.setAdapter(adapter);
                }
            }
        });
    }
    /**
     * Multi-select year picker, also used for the "usedCarYear" option. Taps go through
     * onYearsClicked, and only Continue writes years and yearsNames back and calls
     * onYearButtonClicked.
     */
    public void useYearLayout(){
        makeLayout=view.findViewById(R.id.select_make_layout);
        makeRecycler=view.findViewById(R.id.make_recycler);
        continueBtn=view.findViewById(R.id.completeBtn);
        dialogTitle.setText(getResources().getString(R.string.select_year));
        makeLayout.setVisibility(View.VISIBLE);
        // Unlike the model picker, getYears() and getYearName() are read without a null check, so
        // addPartModel must already hold both lists here.
        years.addAll(addPartModel.getYears());
        yearsNames.addAll(addPartModel.getYearName());
        continueBtn.setOnClickListener(view -> {
            addPartModel.setYears(years);
            addPartModel.setYearName(yearsNames);
            bottomSheetItemClicked.onYearButtonClicked(years,yearsNames);
            dismiss();
        });
        //setting list of year
        homeViewModel.getYears().observe(getViewLifecycleOwner(), new Observer<YearsResponse>() {
            @Override
            public void onChanged(YearsResponse yearsResponse) {
                // getYears() takes no part id. On code 200, the response is kept in addPartModel
                // and isYearsLoaded is set.
                if(yearsResponse.getStatus().getCode()==200) {
                    isYearsLoaded=true;
                    //setting response to model
                    addPartModel.setYearsResponse(yearsResponse);

                    makeRecycler.setLayoutManager(new LinearLayoutManager(requireActivity()));
                    List<YearsResult>list=yearsResponse.getYearsResults();
                    PartsYearsAdapter adapter = new PartsYearsAdapter(list, requireActivity(), PartsListBottomSheet.this, addPartModel.getYears());
                    makeRecycler.setAdapter(adapter);

                }
            }
        });
    }
    /**
     * Single-select make picker for used cars. Continue is hidden, and a row tap reaches
     * setOnItemClicked, which resets the models and forwards the make.
     */
    public  void usedMakeCarLayout(){
        makeLayout=view.findViewById(R.id.select_make_layout);
        makeRecycler=view.findViewById(R.id.make_recycler);
        continueBtn=view.findViewById(R.id.completeBtn);
        continueBtn.setVisibility(View.GONE);
        dialogTitle.setText(getResources().getString(R.string.select_make_text));
        makeLayout.setVisibility(View.VISIBLE);
        //Setting manufacturers list
        homeViewModel.getManufacturers(partId).observe(getViewLifecycleOwner(), response -> {
            if(response!=null){
                if(response.getStatus().getCode()==200) {
                    makeRecycler.setLayoutManager(new LinearLayoutManager(requireActivity()));

                    // list carries at most one id: the last committed make, added only when the
                    // committed models list is non-empty. For example, makes [3, 9] with one
                    // stored model gives [9]; with no models, the list stays empty. The adapter
                    // also gets addPartModel.getMakeID().
                    ArrayList <Integer>list= new ArrayList<>();
                    if (addPartModel.getModels().size() >0){
                         list.add(addPartModel.getMakes().get((addPartModel.getMakes().size()-1)));
                    }
                    UsedMakesAdapter adapter = new UsedMakesAdapter(response.getManufacturerResults(), requireActivity(), PartsListBottomSheet.this,addPartModel.getMakeID(),list);
                    makeRecycler.setAdapter(adapter);
                }else {
                    Toast.makeText(getContext(), response.getStatus().getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Single-select model picker for the make in makeID. list holds the last committed model id,
     * if there is one; for example, models [4, 11] gives [11].
     */
    public void usedModelCarLayout() {
        makeLayout = view.findViewById(R.id.select_make_layout);
        makeRecycler = view.findViewById(R.id.make_recycler);
        continueBtn = view.findViewById(R.id.completeBtn);
        continueBtn.setVisibility(View.GONE);
        dialogTitle.setText(getResources().getString(R.string.select_model_text));
        makeLayout.setVisibility(View.VISIBLE);
        ArrayList<Integer> list = new ArrayList<>();
        if (addPartModel.getModels().size() > 0) {
            list.add(addPartModel.getModels().get(addPartModel.getModels().size() - 1));
        }
        //Setting models list of the selected make
        homeViewModel.getModels(String.valueOf(makeID)).observe(getViewLifecycleOwner(), response -> {
            // Unlike the part pickers, the response is used here without a null or status-code
            // check.
            makeRecycler.setLayoutManager(new LinearLayoutManager(requireActivity()));
            UsedModelsAdapter adapter = new UsedModelsAdapter(response.getModelsResults(), requireActivity(), PartsListBottomSheet.this, addPartModel.getModelID(), list);
            makeRecycler.setAdapter(adapter);
        });

    }
    /**
     * Single-select year picker for used cars, built like the used-car model picker. list holds
     * the last committed year id, and the adapter also gets addPartModel.getYearID().
     */
    public void usedYearCarLayout(){
        makeLayout=view.findViewById(R.id.select_make_layout);
        makeRecycler=view.findViewById(R.id.make_recycler);
        continueBtn=view.findViewById(R.id.completeBtn);
        continueBtn.setVisibility(View.GONE);
        dialogTitle.setText(getResources().getString(R.string.select_year));
        makeLayout.setVisibility(View.VISIBLE);
        ArrayList<Integer> list =new ArrayList<>();
        if (addPartModel.getYears().size()>0){
            list.add(addPartModel.getYears().get(addPartModel.getYears().size() -1)) ;
        }
        //setting list of year
        homeViewModel.getYears().observe(getViewLifecycleOwner(), new Observer<YearsResponse>() {
            @Override
            public void onChanged(YearsResponse yearsResponse) {
                makeRecycler.setLayoutManager(new LinearLayoutManager(requireActivity()));
                UsedCarYearsAdapter adapter = new UsedCarYearsAdapter(yearsResponse.getYearsResults(), requireActivity(), PartsListBottomSheet.this,addPartModel.getYearID(),list);
                makeRecycler.setAdapter(adapter);
            }
        });
    }

    /**
     * Used-car origin picker. It reads the same origins as useCountryLayout but builds the list
     * without a status check and does not store the response.
     */
    private void usedCountryCarLayout() {
        makeLayout = view.findViewById(R.id.select_make_layout);
        continueBtn = view.findViewById(R.id.completeBtn);
        continueBtn.setVisibility(View.GONE);
        makeRecycler = view.findViewById(R.id.make_recycler);
        dialogTitle.setText(getResources().getString(R.string.country_of_origin));
        makeLayout.setVisibility(View.VISIBLE);
        partsListViewModel.getPartOrigins(partId).observe(getViewLifecycleOwner(), new Observer<PartOriginResponse>() {
            @Override
            public void onChanged(PartOriginResponse partOriginResponse) {
                makeRecycler.setLayoutManager(new LinearLayoutManager(requireActivity()));
                PartOriginsAdapter adapter = new PartOriginsAdapter(PartsListBottomSheet.this, partOriginResponse.getPartOriginResults(), requireActivity(), addPartModel.getCountryOfOrigin());
                makeRecycler.setAdapter(adapter);
            }
        });
        // This later call replaces the title set above, so the sheet shows select_country_origin
        // rather than country_of_origin.
        dialogTitle.setText(getResources().getString(R.string.select_country_origin));

    }
    /**
     * Used-car condition picker. It shows the same list as useConditionLayout, without a status
     * check and without storing the response in addPartModel.
     */
    private void usedCarConditionLayout() {
        makeLayout = view.findViewById(R.id.select_make_layout);
        makeRecycler = view.findViewById(R.id.make_recycler);
        continueBtn = view.findViewById(R.id.completeBtn);
        continueBtn.setVisibility(View.GONE);
        makeLayout.setVisibility(View.VISIBLE);

        partsListViewModel.getConditions().observe(getViewLifecycleOwner(), new Observer<ConditionsResponse>() {
            @Override
            public void onChanged(ConditionsResponse conditionsResponse) {
                makeRecycler.setLayoutManager(new LinearLayoutManager(requireActivity()));
                PartConditionAdapter adapter = new PartConditionAdapter(PartsListBottomSheet.this, requireActivity(), conditionsResponse.getConditionResult(), addPartModel.getCondition());
                makeRecycler.setAdapter(adapter);
            }
        });
        dialogTitle.setText(getResources().getString(R.string.part_condotion));
    }

    /**
     * Serves both condition pickers. It stores the id in addPartModel, notifies both the part and
     * the used-car listener methods whichever sheet is open, and then closes.
     */
    @Override
    public void onConditionItemClicked(Integer ConditionId, String ConditionName, int position) {
        addPartModel.setCondition(ConditionId);
        bottomSheetItemClicked.onConditionItemClicked(ConditionId,ConditionName);
        bottomSheetItemClicked.onUsedCarConditionItemClicked(ConditionId,ConditionName);
        dismiss();
    }

    @Override
    public void onModelItemClicked(int id, String name, int postion) {
        // Toggles the id in the pending models list: a present id is removed and an absent one is
        // added. For example, [4, 7] tapped on 7 gives [4], and tapped on 9 gives [4, 7, 9]. The
        // (Integer) cast makes remove drop the value rather than the element at index id. Every
        // tap, including removals, is also sent to onUsedCarModelItemClicked, and the sheet stays
        // open.
        if (models.contains(id)) {
            models.remove((Integer) id);
            modelsNames.remove(name);
        } else {
            models.add(id);
            modelsNames.add(name);
        }
        bottomSheetItemClicked.onUsedCarModelItemClicked(id,name);

    }

    @Override
    public void onPartOriginClicked(Integer originID, String originName, int position) {
        // Unlike the condition handler, this does not write the chosen origin into addPartModel.
        // Both the part and the used-car listener methods receive it, and then the sheet closes.
        bottomSheetItemClicked.onCountryItemClicked(originID,originName);
        bottomSheetItemClicked.onUsedCarOriginCountryItemClicked(originID,originName);
        dismiss();
    }

    @Override
    public void onYearsClicked(int id, String name, int postion) {
        // Same toggle as for models, but the listener hears nothing until Continue. Names are
        // removed by value, so the first equal string is the one dropped.
        if (years.contains(id)) {
            years.remove((Integer) id);
            yearsNames.remove(name);
        } else {
            years.add(id);
            yearsNames.add(name);
        }

    }

    @Override
    public void onPartMakesAdapter(int id, String make, int position) {
        // Toggles a make in the working lists, using the same value-based removal. Nothing is
        // reported until Continue is pressed in useMakeLayout.
        if (makes.contains((Integer) id)) {
            makes.remove((Integer) id);
            makesNames.remove(make);
        } else {
            makes.add(id);
            makesNames.add(make);
        }
    }

    private void usePhotoOptionsLayout(){
        photoOptionsLayout = view.findViewById(R.id.photo_selection_layout);

        photoOptionsLayout.setVisibility(View.VISIBLE);
        LinearLayout viewPhotoList = view.findViewById(R.id.view_layout);
        LinearLayout removePhotoList = view.findViewById(R.id.trash_layout);
        viewPhotoList.setOnClickListener(view -> {

        });
        removePhotoList.setOnClickListener(view -> {

        });

    }



    @Override
    public void setOnClickYearsitem(String yeare, int id) {
        // Forwards the year with the arguments reordered to match the listener, id first. No local
        // list changes, and the sheet stays open.
        bottomSheetItemClicked.onUsedCarYearItemClicked(id,yeare);

    }

    @Override
    public void setOnItemClicked(Map<Integer, String> map, String makename, int makeid, String flage) {
        // Choosing a used-car make resets both stored model lists before the listener receives the
        // make id, the name and flage.
        addPartModel.setModels(new ArrayList<>());
        addPartModel.setModelsNames(new ArrayList<>());
        bottomSheetItemClicked.onUsedCarMakeItemClicked(makeid,makename,flage);

    }
    // interface
    public interface OnBottomSheetItemClicked {

        //Essential
        void onMakesButtonClicked(ArrayList<Integer>makesIDS,ArrayList<String>makesNames);
        /**
         * With onMakesButtonClicked above, these are called only from the Continue buttons of the
         * make, model and year pickers, each with an id list and its matching name list.
         */
        void onModelsButtonClicked(ArrayList<Integer>modelsIDS,ArrayList<String>modelNames);
        void onYearButtonClicked(ArrayList <Integer>years,ArrayList<String>yearName);
        //Part list
        void onPartStatusClicked(int status);
        /**
         * Receives "part" or "used car" from useAddPartLayout.
         */
        void onAddMoreItemClicked(String operation);
        void onYearItemClicked(int yearId, String yearName);
        void onMakeItemClicked(ArrayList<Integer> makes);
        void onModelsItemClicked(ArrayList<Integer> models);
        /**
         * Condition and origin choices arrive both here and in their used-car counterparts below,
         * whichever sheet produced them.
         */
        void onConditionItemClicked(int conditionId, String condition);
        void onCountryItemClicked(int countryId,String name);
        /**
         * operation is "open", "edit", "hide" or "delete", and status is the statusId the sheet
         * was built with.
         */
        void onMoreOptionItemClicked(String operation, int partId, int status,int typeId);
        //Used Car
        void onMoreOptionUsedCarItemClicked(String operation, int partId, int status,int typeId);
        /**
         * flage is passed through unchanged from setOnItemClicked.
         */
        void onUsedCarMakeItemClicked(int makeId,String make,String flage);
        /**
         * Called on every model toggle in onModelItemClicked, including removals, so the id may
         * belong to a model that was just deselected.
         */
        void onUsedCarModelItemClicked(int modelId,String model);
        void onUsedCarYearItemClicked(int yearId,String year);
        void onUsedCarConditionItemClicked(int conditionId,String condition);
        void onUsedCarOriginCountryItemClicked(Integer countryId,String country);


    }

}
