/*
 * Shows a supplier's company details (address, name, phone, country code and the car makes they
 * serve) in an editable form and sends the edits on to the photo-upload step. The view is built in
 * onCreateView, then onViewCreated fills it from one of two sources: the profile LiveData fetched
 * through the activity's SupplierViewModel, or the SupplierModel the activity already holds when
 * its edit flag is 1. onStart then lays over it any values kept in the activity's other
 * SupplierModel, which setManufacutereName also writes back, so that state is shared with the
 * activity across screens. The address and make pickers are started for a result with MAP_CODE and
 * SEARCH_ACTIVITY, and Save only copies the text fields into the shared model before navigating.
 */
package com.dravedor.EziParts.view.supplierHome.SupplierProfile;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hbb20.CountryCodePicker;
import com.dravedor.EziParts.BaseFragment;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.home.lists.ModelsResult;
import com.dravedor.EziParts.model.home.myRequests.offerDetails.MakesArraylistModel;
import com.dravedor.EziParts.model.home.suppliersList.SupplierDetails.SupplierDetailsResponse;
import com.dravedor.EziParts.model.supplier.ManufacturerResult;
import com.dravedor.EziParts.model.supplier.SupplierModel;
import com.dravedor.EziParts.view.buyer.home.lists.ModelsAdapter;
import com.dravedor.EziParts.view.supplier.ManufactureData;
import com.dravedor.EziParts.view.supplier.SupplierMapActivity;
import com.dravedor.EziParts.view.supplierHome.HomeActivitySupplier;
import com.dravedor.EziParts.view.supplierHome.SupplierProfile.info.AvailableCarManufAdapter;
import com.dravedor.EziParts.view.supplierHome.SupplierProfile.searchMakes.SearchMakesActivitySupplier;
import com.dravedor.EziParts.viewModel.HomeViewModel;
import com.dravedor.EziParts.viewModel.SupplierViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Edit-profile screen that also acts as the callback target for the makes adapter, the models
 * adapter and BaseFragment's reload hook.
 */
public class SupplierEditCompanyProfileFragment extends BaseFragment implements AvailableCarManufAdapter.OnManufacturerSelected, ModelsAdapter.ModelsItemClicked, BaseFragment.ReloadData {

    private View view;
    private RecyclerView availableCarManufRV,modelsRecyclerView;
    private SupplierViewModel supplierViewModel;
    private HomeViewModel homeViewModel;
    private LinearLayout hideLayout,availableCarMunfLayout,phoneErrorLayout,socialMediaLinksLayout,addressLayout,companyNameError;
    private ConstraintLayout modelsListLayout;
    private TextView companyAddress,companyName,companyPhone,manufTV,listTitleTv,companyNameErrorMsg;
    /**
     * Profile as received from the server (the offerDetails SupplierModel type); Save writes the
     * edited address, phone and name into this same object, so later screens see them.
     */
    public com.dravedor.EziParts.model.home.myRequests.offerDetails.SupplierModel supplierModel;
    private CountryCodePicker countryCodePicker;
    private Button saveChangesBtn;
    private ImageView closeBtn,closeMakeList,makeIcon;
    private AvailableCarManufAdapter availableCarManufAdapter;
    private ModelsAdapter adapter;
    /**
     * selectedModels holds adapter positions, not model ids; setOnClickModelsitem toggles entries
     * in it.
     */
    private List<Integer> models,idList,selectedModels;
    /**
     * Makes read from supplierModel and shown in the horizontal makes list.
     */
    private List<MakesArraylistModel> makesArraylistModel;
    private List<String> manufacturerName;
    private CircleImageView companyLogo;
    /**
     * personalPhoto, companyLicensePhoto and companyLogoPhoto are cached from the fetched profile
     * in LoadData; address, phone and name are filled only when Save is pressed.
     */
    private String personalPhoto,companyLicensePhoto,companyLogoPhoto,makeIconString,address,phone,name,about;
    private List<ModelsResult> modelsResults;
    /**
     * The activity's registration-style SupplierModel, a different type from supplierModel;
     * onStart and setManufacutereName read it back and update it.
     */
    private SupplierModel model;

    /**
     * Request code for the address map activity; it is public so code outside this class can match
     * the result.
     */
    public static final int MAP_CODE=2000;
    /**
     * Request code for the make search activity started from the makes dropdown.
     */
    private final int SEARCH_ACTIVITY = 15000;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast assumes this fragment is always hosted by HomeActivitySupplier; any other host
        // throws ClassCastException here.
        HomeActivitySupplier mainActivity = (HomeActivitySupplier) requireActivity();
        mainActivity.hideNavBottom();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only binds views; all data loading waits for onViewCreated, where the activity's models
        // are available.
        view = inflater.inflate(R.layout.fragment_edit_supplier_profile, container, false);
        companyAddress = (TextView) view.findViewById(R.id.address_et);
        companyName = (TextView) view.findViewById(R.id.full_name_et);
        companyPhone = (TextView) view.findViewById(R.id.phone_text_et);
        closeBtn=(ImageView) view.findViewById(R.id.nav_icon);
        saveChangesBtn= (Button) view.findViewById(R.id.save_changes);
        countryCodePicker= (CountryCodePicker) view.findViewById(R.id.country_code_spinner);
        availableCarManufRV=(RecyclerView) view.findViewById(R.id.availableCarManufRV);
        availableCarMunfLayout=(LinearLayout) view.findViewById(R.id.available_car_manf_drop_down);

        modelsListLayout=(ConstraintLayout) view.findViewById(R.id.list_models_layout);
        modelsRecyclerView=(RecyclerView) view.findViewById(R.id.country_list);
        listTitleTv=(TextView) view.findViewById(R.id.make_name_text);
        makeIcon=(ImageView) view.findViewById(R.id.make_icon);
        closeMakeList=(ImageView) view.findViewById(R.id.close_dialoge_btn);
        hideLayout=(LinearLayout) view.findViewById(R.id.hide_layout);
        manufTV=(TextView) view.findViewById(R.id.car_munf_text);
        addressLayout=(LinearLayout) view.findViewById(R.id.select_city_layout);
        phoneErrorLayout=(LinearLayout) view.findViewById(R.id.phone_error_Layout);
        socialMediaLinksLayout=(LinearLayout) view.findViewById(R.id.social_media_links_layout);
        companyNameErrorMsg=(TextView) view.findViewById(R.id.error_name);
        companyNameError=(LinearLayout) view.findViewById(R.id.fname_error_msg);


        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both the model and the ViewModel come from the host activity, so this screen shares
        // their state with other fragments instead of owning a copy.
        supplierModel= ((HomeActivitySupplier)requireActivity()).getOfferSupplierModel();
        supplierViewModel=((HomeActivitySupplier)requireActivity()).getViewModel();

            // An edit flag of 1 means the activity already holds the profile, so it is shown
            // without a network call; any other value fetches it again.
            if (supplierModel.getEditProfile() != 1) {
                LoadData();
            } else {
                loadDataFromSupplier();
            }

            // Registers this fragment so a reload request reruns the same load choice through
            // onReloadData.
            BaseFragment.getInstance().setReloadData(this);

            companyAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(requireActivity(), SupplierMapActivity.class);
                    // Both address views open the map with flag "1"; its result comes back under
                    // MAP_CODE.
                    String flag = "1";
                    intent.putExtra("flag", flag);
                    startActivityForResult(intent, MAP_CODE);
                }
            });
            addressLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(requireActivity(), SupplierMapActivity.class);
                    String flag = "1";
                    intent.putExtra("flag", flag);
                    startActivityForResult(intent, MAP_CODE);
                }
            });
            socialMediaLinksLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        Navigation.findNavController(view).navigate(SupplierEditCompanyProfileFragmentDirections.fromEditProfileToSocial());
                }
            });
            availableCarMunfLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent(requireActivity(), SearchMakesActivitySupplier.class);
                    Bundle bundle = new Bundle();

                    ManufactureData makeItem = new ManufactureData();
                    makeItem.setListNames(manufacturerName);

                    // The ViewModel is fetched again on each click, so the latest selection stored
                    // in the activity is used.
                    supplierViewModel=((HomeActivitySupplier)requireActivity()).getViewModel();
                        // Models already picked in this session win; otherwise the manufacturer
                        // ids kept from setManufacutereName are sent.
                        if (supplierViewModel.getSelectedModels() != null) {
                            makeItem.setModelsIds(supplierViewModel.getSelectedModels());
                        } else {
                            makeItem.setModelsIds(idList);
                        }

                        // Flag 5 tells the search activity which caller mode it is in.
                        makeItem.setFlag(5);
                    bundle.putSerializable("make_obj", makeItem); // passing the current selection to the search activity
                        intent.putExtras(bundle);
                        startActivityForResult(intent, SEARCH_ACTIVITY);
                }
            });
            saveChangesBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The phone error is cleared first so a stale message does not stay visible
                    // after Save.
                    phoneErrorLayout.setVisibility(View.GONE);
                    address=companyAddress.getText().toString();
                    phone=companyPhone.getText().toString();
                    name=companyName.getText().toString();
                    // Edits are only copied into the shared supplierModel here; nothing is sent to
                    // the server at this step, so the photo-upload screen carries them on.
                    supplierModel.setAddress(address);
                    supplierModel.setCompany_phone(phone);
                    supplierModel.setCompany_name(name);

                    Navigation.findNavController(view).navigate(SupplierEditCompanyProfileFragmentDirections.fromCompanyInfoToSupplierPhotoUpload());
                }
            });
            closeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeActivitySupplier activitySupplier= (HomeActivitySupplier) requireActivity();
                    // The bottom navigation hidden in onCreate is shown again before leaving,
                    // because this screen hid it itself.
                    activitySupplier.showNavBottom();
                    Navigation.findNavController(view).navigate(SupplierEditCompanyProfileFragmentDirections.fromEditProfileToRequests());
                }
            });
            closeMakeList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Hides the models panel and its dimming layer, then runs the activity's
                    // slide-down animation on the panel.
                    modelsListLayout.setVisibility(View.GONE);
                    hideLayout.setVisibility(View.GONE);

                    HomeActivitySupplier mainActivity = (HomeActivitySupplier) requireActivity();
                    mainActivity.slideDown(modelsListLayout);

                }
            });

        }

    /**
     * Fills the form from the supplierModel the activity already holds. parseInt needs the country
     * code to be a numeric string such as "44"; anything else throws NumberFormatException.
     */
    private void loadDataFromSupplier() {
        companyAddress.setText(supplierModel.getAddress());
        makesArraylistModel=supplierModel.getMakes();
        companyName.setText(supplierModel.getCompany_name());
        companyPhone.setText(supplierModel.getCompany_phone());
        countryCodePicker.setCountryForPhoneCode(Integer.parseInt(supplierModel.getCountryCode()));
        LinearLayoutManager lLayout1 = new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false);
        availableCarManufRV.setLayoutManager(lLayout1);
        // The adapter gets this fragment as its listener so make selections come back through
        // OnManufacturerSelected.
        AvailableCarManufAdapter availableCarManufAdapter = new AvailableCarManufAdapter(requireActivity(), makesArraylistModel, SupplierEditCompanyProfileFragment.this);
        availableCarManufRV.setAdapter(availableCarManufAdapter);

    }

    /**
     * Runs after onViewCreated and each time the screen comes back, so values stored in the
     * activity's SupplierModel overwrite those just loaded; each field is set only when non-null,
     * so loaded values stay where nothing was stored.
     */
    @Override
    public void onStart() {
        super.onStart();
        model = ((HomeActivitySupplier) requireActivity()).getSupplierModel();
        if (model != null) {
            if (model.getAddress() != null) {
                companyAddress.setText(model.getAddress());
            }
            if (model.getCompanyName() != null) {
                companyName.setText(model.getCompanyName());
            }
            if (model.getCompanyPhone() != null) {
                companyPhone.setText(model.getCompanyPhone());
            }

            if (model.getNames() != null) {
                List<Integer> idList = new ArrayList<>();
                // The stored ids are an int[]; they are boxed into a list because
                // setManufacutereName takes List<Integer>.
                for (int i : model.getManufacturersIds())
                    idList.add(i);
                setManufacutereName(model.getNames(), idList,model.getSelectedItems());
            }

        }
    }

    /**
     * Keeps the chosen make names and ids in fields for the next search launch, stores them with
     * the per-make models map in the activity's SupplierModel, and shows the names joined by
     * commas. Nothing is stored or shown when the id list is null.
     */
    public void setManufacutereName(List<String> selectedItems, List<Integer> selectedItemsIds,  HashMap<String, List<Integer>> models) {
        model = ((HomeActivitySupplier) requireActivity()).getSupplierModel();
        manufacturerName = selectedItems;
        idList = selectedItemsIds;
        if (selectedItemsIds != null) {
            // Unboxes the ids into an int[] because the SupplierModel keeps them in that form; for
            // example [3, 7] becomes {3, 7}.
            int[] array = new int[selectedItemsIds.size()];
            for (int i = 0; i < selectedItemsIds.size(); i++)
                array[i] = selectedItemsIds.get(i);
            model.setManufacturersIds(array);
            model.setSelectedItems(models);
            model.setNames(selectedItems);
            ((HomeActivitySupplier) requireActivity()).setSupplierModel(model);

            // For ["A", "B"] the builder holds "A, B, " and the trim leaves "A, B"; an empty list
            // leaves an empty string.
            StringBuilder make = new StringBuilder();
            for (String s : selectedItems) {
                make.append(s).append(", ");
            }
            // drop the trailing ", " separator
            if (make.length() >= 2)
                make.setLength(make.length() - 2);
            manufTV.setText(make);
        }
    }

    @Override
    public void setOnClickModelsitem(String modelName, int pos) {
        // Toggles the tapped position: a first tap adds it, a second removes it, and the whole
        // list is redrawn so the marks update.
        if (!selectedModels.contains(pos)) {
            selectedModels.add(pos);
        } else {
            // Integer.valueOf makes remove() match by value; passing the int would remove by index
            // instead.
            selectedModels.remove(Integer.valueOf(pos));
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setOnItemSelected(String name, int position, int pos) {
    }

    /**
     * Replaces the makes list with manufacturer results; this adapter gets the int 1 in place of a
     * listener, so taps here are not reported to this fragment.
     */
    public void updateMakesRecycler(List<ManufacturerResult> manufacturerResults) {
        LinearLayoutManager lLayout1 = new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false);
        availableCarManufRV.setLayoutManager(lLayout1);
        AvailableCarManufAdapter availableCarManufAdapter = new AvailableCarManufAdapter(requireActivity(), manufacturerResults,1);
        availableCarManufRV.setAdapter(availableCarManufAdapter);
    }

    /**
     * The loading panel shown first is hidden only when the LiveData emits. The observer is tied
     * to the view lifecycle, so it stops when the view is destroyed, and it runs again on each
     * emission.
     */
    public void LoadData() {
        ((HomeActivitySupplier)requireActivity()).showLoadingPanel();
        supplierViewModel.getSupplierProfile().observe(getViewLifecycleOwner(), new Observer<SupplierDetailsResponse>() {
            @Override
            public void onChanged(SupplierDetailsResponse response) {
                // The fetched model is stored in the activity, so a later reload with the edit
                // flag at 1 reuses it.
                supplierModel=response.getSupplierModel();
                ((HomeActivitySupplier)requireActivity()).setSupplierOfferModel(supplierModel);
                ((HomeActivitySupplier)requireActivity()).hideLoadingPanel();
                // The photo references are cached in fields; nothing else in this class reads
                // them.
                personalPhoto=supplierModel.getPicture();
                companyLicensePhoto=supplierModel.getLicensePhoto();
                companyLogoPhoto=supplierModel.getLogo();

                companyAddress.setText(supplierModel.getAddress());
                makesArraylistModel=supplierModel.getMakes();
                companyAddress.setText(supplierModel.getAddress());
                makesArraylistModel=supplierModel.getMakes();
                companyName.setText(supplierModel.getCompany_name());
                companyPhone.setText(supplierModel.getCompany_phone());
                // parseInt needs the country code to be a numeric string; anything else throws
                // NumberFormatException.
                countryCodePicker.setCountryForPhoneCode(Integer.parseInt(supplierModel.getCountryCode()));
                LinearLayoutManager lLayout1 = new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false);
                availableCarManufRV.setLayoutManager(lLayout1);
                AvailableCarManufAdapter availableCarManufAdapter = new AvailableCarManufAdapter(requireActivity(), makesArraylistModel, SupplierEditCompanyProfileFragment.this);
                availableCarManufRV.setAdapter(availableCarManufAdapter);

            }
        });

    }

    /**
     * Uses the same choice as onViewCreated, checked against supplierModel as it is now, so a
     * profile already fetched is shown again from memory when its flag is 1.
     */
    @Override
    public void onReloadData() {
        if(supplierModel.getEditProfile()!=1){
            LoadData();
        }else {
            loadDataFromSupplier();
        }
    }

    /**
     * Only changes the shown text; supplierModel's address is updated when Save copies this field.
     */
    public void changeAddressName(String address) {
        companyAddress.setText(address);
    }
}
