/*
 * Collects a supplier's company name, phone, address and car-manufacturer choice during
 * registration and keeps them in a SupplierModel owned by the hosting RegisterActivity. onStart
 * takes the model from the activity and refills the fields. The text watchers keep
 * isCompanyNameValid and isPhoneValid up to date. Tapping the address opens SupplierMapActivity
 * and tapping the manufacturer row opens SearchMakesActivity; each click first saves what is
 * entered so it can be restored on return. checkValidation shows the address and manufacturer
 * errors and decides whether the step may proceed, and setManufacutereName records and displays
 * the chosen makes.
 */
package com.dravedor.EziParts.view.supplier;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.hbb20.CountryCodePicker;
import com.dravedor.EziParts.BaseFragment;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.supplier.ManufacturerResult;
import com.dravedor.EziParts.model.supplier.SupplierModel;
import com.dravedor.EziParts.viewModel.SupplierViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CreateAccountFragment extends BaseFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private EditText etCompanyName;
    private EditText etPhone;
    private EditText etAddress;
    private LinearLayout addressLayout;
    private LinearLayout cNameError;
    private LinearLayout cPhoneError;
    private LinearLayout addressError;
    private LinearLayout carManufacturerError;
    private TextView errorMsgText;
    private TextView phoneErrorMsg;
    private LinearLayout carManufacturerLayout;
    private TextView tvManufacturer;
    private List<String> manufacturerName;
    private List<Integer> idList;
    private List<ManufacturerResult> manufacturers;
    private SupplierModel model;
    private CountryCodePicker ccp;
    private SupplierViewModel viewModel;
    /**
     * Request code for the SearchMakesActivity launch, kept apart from MAP_CODE, which is used for
     * the map.
     */
    private int SEARCH_ACTIVITY = 15000;

    /**
     * Only the text watchers change these flags, and they start false. onStart's setText calls
     * happen after the watchers are attached in onViewCreated, so restored values also set the
     * flags.
     */
    boolean isCompanyNameValid = false, isPhoneValid = false;
    public static final int MAP_CODE = 2000 ;

    public CreateAccountFragment() {
       }

    /**
     * The two strings travel in the arguments Bundle and are read back in onCreate.
     */
    public static CreateAccountFragment newInstance(String param1, String param2) {
        CreateAccountFragment fragment = new CreateAccountFragment();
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
        return inflater.inflate(R.layout.fragment_create_account, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((RegisterActivity)requireActivity()).goneCheckLayout();
        ((RegisterActivity)requireActivity()).changeDataToCreateAccount();
        
        cNameError =view.findViewById(R.id.cname_error_msg);
        cPhoneError =view.findViewById(R.id.error_msg_cphone);
        addressError =view.findViewById(R.id.error_msg_address);

        etCompanyName=view.findViewById(R.id.building_number_et);
        etPhone=view.findViewById(R.id.phone_text_et);
        addressLayout =view.findViewById(R.id.address_layout);
        etAddress=view.findViewById(R.id.address_et);
        carManufacturerLayout=view.findViewById(R.id.parts_layout);
        carManufacturerError=view.findViewById(R.id.error_msg_car_manufacturer);
        addressError=view.findViewById(R.id.error_msg_address);
        tvManufacturer=view.findViewById(R.id.car_manufacturer_spinner);
        phoneErrorMsg=view.findViewById(R.id.create_phone_msg_text);

        ccp=view.findViewById(R.id.country_code_spinner);
        // Binds etPhone to the picker so the typed number is paired with the selected country
        // code.
        ccp.registerCarrierNumberEditText(etPhone);

        errorMsgText=view.findViewById(R.id.cname_error_msg_text);

        // Scoping the provider to the activity gives this fragment the same SupplierViewModel
        // instance as other fragments of that activity; init runs on every view creation.
        viewModel = new ViewModelProvider(requireActivity()).get(SupplierViewModel.class);
        viewModel.init();

        // model is assigned in onStart, which runs before the view can be clicked. Partial input
        // is copied into it and handed to the activity before the map opens, so onStart can
        // restore it when the user comes back.
        addressLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!TextUtils.isEmpty(etCompanyName.getText())){
                    String companyName = etCompanyName.getText().toString();
                    model.setCompanyName(companyName);
                }

                if (!TextUtils.isEmpty(etPhone.getText())){
                    model.setPhoneNumber(etPhone.getText().toString());
                    // The raw text is kept as the phone number and a space-free copy as the
                    // company phone, e.g. "50 123 4567" becomes "501234567".
                    String phone = etPhone.getText().toString().replace(" ", "");
                    model.setCompanyPhone(phone);
                    model.setCountryCode(ccp.getSelectedCountryCodeWithPlus());
                    model.setPhoneCode(ccp.getSelectedCountryCodeWithPlus());
                }

                ((RegisterActivity)requireActivity()).setSupplierModel(model);
                Intent intent = new Intent(requireActivity(), SupplierMapActivity.class);
                startActivityForResult(intent,MAP_CODE);

            }
        });

        // Same save-then-open-map steps as the address layout, so tapping the field itself also
        // leads to the map.
        etAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!TextUtils.isEmpty(etCompanyName.getText())){
                    String companyName = etCompanyName.getText().toString();
                    model.setCompanyName(companyName);
                }

                if (!TextUtils.isEmpty(etPhone.getText())){

                    model.setPhoneNumber(etPhone.getText().toString());

                    String phone = etPhone.getText().toString().replace(" ", "");

                    model.setCompanyPhone(phone);
                    model.setCountryCode(ccp.getSelectedCountryCodeWithPlus());
                    model.setPhoneCode(ccp.getSelectedCountryCodeWithPlus());
                }
                ((RegisterActivity)requireActivity()).setSupplierModel(model);
                Intent intent = new Intent(requireActivity(), SupplierMapActivity.class);
                startActivityForResult(intent,MAP_CODE);

            }
        });

        carManufacturerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fillCarList();
            }
        });

        etCompanyName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Valid means 1 to 25 characters. A 26-character name shows name_error_msg, and an
                // emptied field shows the empty-name message.
                if (!TextUtils.isEmpty(etCompanyName.getText())){
                    if (etCompanyName.getText().length()<=25){
                        cNameError.setVisibility(View.GONE);
                        isCompanyNameValid=true;
                    }else {
                        errorMsgText.setText(getResources().getString(R.string.name_error_msg));
                        cNameError.setVisibility(View.VISIBLE);
                        isCompanyNameValid=false;
                    }
                }else {
                    cNameError.setVisibility(View.VISIBLE);
                    errorMsgText.setText(getResources().getString(R.string.company_name_empty_error_msg));
                    isCompanyNameValid=false;

                }
            }
        });

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // The phone counts as valid as soon as it is non-empty; no length or format check
                // is made here.
                if (TextUtils.isEmpty(etPhone.getText())){
                    cPhoneError.setVisibility(View.VISIBLE);
                    isPhoneValid=false;
                }else {
                    cPhoneError.setVisibility(View.GONE);
                    isPhoneValid=true;
                }

            }
        });

    }

    /**
     * Returns true only when the address is non-empty, the name and phone flags are set and a
     * manufacturer list exists; only then is the full model saved. Name and phone errors are not
     * re-shown here, because the watchers handle them.
     */
    public boolean checkValidation(){

        String companyName = etCompanyName.getText().toString();
        model.setPhoneNumber(etPhone.getText().toString());
        String phone = etPhone.getText().toString().replace(" ", "");


        int address=1, manufacturer=1;


        if (TextUtils.isEmpty(etAddress.getText())){

            addressError.setVisibility(View.VISIBLE);
            address=0;
        }else {
            addressError.setVisibility(View.GONE);
            address=1;
        }


        // Only null counts as missing, so an empty list assigned by setManufacutereName passes.
        if (manufacturerName==null){
            carManufacturerError.setVisibility(View.VISIBLE);
            manufacturer=0;
        }else {
            carManufacturerError.setVisibility(View.GONE);
            manufacturer=1;
        }

        if (address==1 && isCompanyNameValid && manufacturer==1 && isPhoneValid){

            model.setCompanyName(companyName);
            model.setPhoneNumber(etPhone.getText().toString());
            model.setCompanyPhone(phone);
            model.setCountryCode(ccp.getSelectedCountryCodeWithPlus());
            model.setPhoneCode(ccp.getSelectedCountryCode());

        ((RegisterActivity)requireActivity()).setSupplierModel(model);
        return true;

        }else if (isCompanyNameValid && manufacturer==1 && isPhoneValid){

            // Keep the entered data even though the address is still missing
            model.setCompanyName(companyName);
            model.setPhoneNumber(etPhone.getText().toString());
            model.setCompanyPhone(phone);
            model.setPhoneCode(ccp.getSelectedCountryCodeWithPlus());
            model.setCountryCode(ccp.getSelectedCountryCodeWithPlus());

            ((RegisterActivity)requireActivity()).setSupplierModel(model);
            // This branch keeps everything except the address in the activity's model while still
            // blocking progress.
            return false;
        }

        return false;
    }

    /**
     * Passes the current names, ids and previously selected items to SearchMakesActivity as a
     * serialized ManufactureData under "make_obj", so the search screen can start from the current
     * choice.
     */
    private void fillCarList(){

        Intent intent = new Intent(requireActivity(),SearchMakesActivity.class);
        Bundle bundle = new Bundle();
        ManufactureData makeobject = new ManufactureData();
        makeobject.setListNames(manufacturerName);
        makeobject.setModelsIds(idList);
        makeobject.setSelectedItems(model.getSelectedItems());
        bundle.putSerializable("make_obj", makeobject);
        intent.putExtras(bundle);
        startActivityForResult(intent, SEARCH_ACTIVITY);

    }

    @Override
    public void onStart() {
        super.onStart();
        // Re-read on every start, including the return from the map or the search screen, so the
        // fields reflect the activity's latest model.
        model = ((RegisterActivity)requireActivity()).getSupplierModel();

        if (model!=null){

            if (model.getAddress()!=null){
                // The check is on getAddress, but the text shown is getAddress_details.
                etAddress.setText(model.getAddress_details());
            }

            if (model.getCompanyName()!=null){
                etCompanyName.setText(model.getCompanyName());
            }

            if (model.getCompanyPhone()!=null){
                etPhone.setText(model.getPhoneNumber());
                // Integer.parseInt accepts a leading plus sign, so a stored "+44" or "44" both
                // give 44.
                int phoneCode=Integer.parseInt(model.getPhoneCode());
                ccp.setCountryForPhoneCode(phoneCode);
            }

                if (model.getNames()!=null){
                    List<Integer> ids = new ArrayList<>();
                    // Converts the model's int[] to a List<Integer> for setManufacutereName, which
                    // converts it back into an array for the model.
                    int[] indexesArr = model.getManufacturersIds();

                    for (int index : indexesArr)
                        ids.add(index);

                    setManufacutereName(model.getNames(),ids, model.getSelectedItems());
                }



        }
    }

    /**
     * Stores the lists on the fragment. When indexes is non-null, it also writes ids, selected
     * items and names into the model, pushes the model to the activity and shows the names joined
     * by ", ". For example, ["Audi","BMW"] is shown as "Audi, BMW". With null indexes only the
     * fields change.
     */
    public void setManufacutereName(List<String > name,List<Integer> indexes, HashMap<String, List<Integer>> selectedItems){

        manufacturerName=name;
        idList=indexes;
        if (indexes!=null){

            int[] array = new int[indexes.size()];
            for (int i = 0 ; i< indexes.size();i++)
                array[i]= indexes.get(i);

            model.setManufacturersIds(array);
            model.setSelectedItems(selectedItems);
            model.setNames(name);
            ((RegisterActivity)requireActivity()).setSupplierModel(model);

            StringBuilder manName = new StringBuilder();

            for (String namee : name){
                // The separator is added before every name except the first, so no separator
                // trails the last name.
                if (!manName.toString().isEmpty()){
                    manName.append(", ").append(namee);
                }else {
                    manName.append(namee);
                }
            }

            // Removes one trailing comma. Because separators come before names, this only happens
            // when the last name itself ends in ','.
            if (manName.length() > 0 && manName.charAt(manName.length()-1) == ','){
                manName.deleteCharAt(manName.length() - 1);
            }

            tvManufacturer.setText(manName);

        }
    }
}
