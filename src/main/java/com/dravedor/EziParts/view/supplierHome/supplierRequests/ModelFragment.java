/*
 * Shows a selectable list of models in a RecyclerView and holds the user's picks in selectedModels
 * until they are written to the shared FilterViewModel. The isBuyer value picks the host: -1 casts
 * the activity to HomeActivitySupplier, and any other value casts it to HomeActivity. Both
 * onViewCreated and onReloadData branch on it the same way. On the buyer path, a fragment-scoped
 * HomeViewModel is observed, and a 200 response turns the activity's make data into one flat list
 * for ModelFilterAdapter. The adapter reports selection changes through the OnModelSelected
 * callbacks, and saveDataIntoVieWModel commits them.
 */
package com.dravedor.EziParts.view.supplierHome.supplierRequests;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravedor.EziParts.BaseFragment;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.SupplierHome.SupplierRequests.FilterResponse;
import com.dravedor.EziParts.model.SupplierHome.SupplierRequests.FilterResults;
import com.dravedor.EziParts.model.SupplierHome.SupplierRequests.ModelArraylistModel;
import com.dravedor.EziParts.view.buyer.home.HomeActivity;
import com.dravedor.EziParts.view.supplierHome.HomeActivitySupplier;
import com.dravedor.EziParts.view.supplierHome.supplierRequests.Adapters.ModelFilterAdapter;
import com.dravedor.EziParts.viewModel.FilterViewModel;
import com.dravedor.EziParts.viewModel.HomeViewModel;
import com.dravedor.EziParts.viewModel.SupplierViewModel;

import java.util.ArrayList;

public class ModelFragment extends BaseFragment implements ModelFilterAdapter.OnModelSelected, BaseFragment.ReloadData {

    RecyclerView modelRV;
    private View view;
    private ModelFilterAdapter adapter;
    private SupplierViewModel supplierViewModel;
    private FilterViewModel filterViewModel;
    /**
     * Selects the host: -1 means the supplier activity, and anything else, including the default
     * 0, means the buyer activity. It is saved and restored through the instance state because the
     * no-arg constructor cannot receive it.
     */
    private int isBuyer = 0;
    /**
     * Model ids last read from, or committed to, the FilterViewModel.
     */
    private ArrayList<String> modelIDs;
    private HomeViewModel homeViewModel;
    ArrayList<FilterResults> filteredList;
    /**
     * Current selection handed to each new adapter. Every select or unselect callback replaces it
     * with the adapter's list.
     */
    private ArrayList<String> selectedModels = new ArrayList<>();

    /**
     * Used when the system recreates the fragment. It leaves isBuyer at 0, so the buyer path runs
     * unless onCreate restores a saved value.
     */
    public ModelFragment() {
        modelIDs = new ArrayList<>();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a recreated fragment has saved state; a new one keeps the value its constructor
        // set.
        if (savedInstanceState != null) {
            isBuyer = savedInstanceState.getInt("isBuyer", isBuyer);
        }
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("isBuyer", isBuyer);
    }
    public ModelFragment(int fromBuyerOrSupplier,HomeViewModel homeViewModel) {
        isBuyer = fromBuyerOrSupplier;
        this.homeViewModel = homeViewModel;
        modelIDs = new ArrayList<>();
    }
    public ModelFragment(int fromBuyerOrSupplier,SupplierViewModel supplierViewModel) {
        isBuyer = fromBuyerOrSupplier;
        this.supplierViewModel = supplierViewModel;
        modelIDs = new ArrayList<>();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.model_filter_layout,container,false);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        modelRV = view.findViewById(R.id.modelRV);

        // Registers this fragment as the ReloadData callback through getInstance(), so
        // onReloadData can later rerun the load below.
        getInstance().setReloadData(this);
        // filterViewModel is taken from the host in both branches, and the isMakesFiltered check
        // below dereferences it, so the assignment must come first.
        if(isBuyer == -1)
        {
            filterViewModel = ((HomeActivitySupplier) requireActivity()).getFilterViewModel();
            filteredModels();
        }
        else
        {
            filterViewModel = ((HomeActivity) requireActivity()).getFilterViewModel();
            buyerfilteredModels();
        }
        // Restores a saved selection only when the shared view model reports the makes filter as
        // set; otherwise selectedModels keeps its current contents.
        if(filterViewModel.isMakesFiltered())
        {
            // update local list and send to adapter for selected ids

            modelIDs = filterViewModel.getModelIDs();
            // Copies the saved ids, so each view creation starts from the saved selection only.
            selectedModels = new ArrayList<>(modelIDs);
        }

    }

    /**
     * With isBuyer at -1 this shows the supplier activity's loading panel, and otherwise the
     * buyer's progress dialog; it builds no adapter itself.
     */
    public void filteredModels()
    {
        if(isBuyer == -1) {
            ((HomeActivitySupplier) requireActivity()).showLoadingPanel();
        }
        else {
            ((HomeActivity) requireActivity()).showProgressDialoge();
        }

    }
    public void buyerfilteredModels()
    {

        ((HomeActivity) requireActivity()).showProgressDialoge();

        // A new HomeViewModel scoped to this fragment, separate from the field the constructor
        // set. init() runs before its LiveData is read.
        HomeViewModel homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        homeViewModel.init();
        // Observing with the view lifecycle owner ties the observer to this view, so it is removed
        // when the view is destroyed.
        homeViewModel.getBuyerFilteredList().observe(getViewLifecycleOwner(), new Observer<FilterResponse>() {
            @Override
            public void onChanged(FilterResponse filterResponse) {
                // A null response leaves the progress dialog showing. Any non-null response hides
                // it, whether or not the status code is 200.
                if (filterResponse != null) {
                    if(filterResponse.getStatus().getCode() == 200)
                    {
                        ArrayList<ModelArraylistModel> models = new ArrayList<>();
                        // The adapter is built only when the activity's view model holds make
                        // data; otherwise the RecyclerView keeps whatever adapter it had.
                        if (((HomeActivity) requireActivity()).getViewModel().getMakeName() != null)
                        {

                            filteredList = ((HomeActivity) requireActivity()).getViewModel().getMakeName();
                            if (filteredList != null) {
                                // Flattens every make's models into one list, in order. For
                                // example, makes with 2 and 3 models give 5 rows.
                                for (int i = 0; i < filteredList.size(); i++) {
                                    for (int j = 0; j < filteredList.get(i).getModels().size(); j++) {
                                        models.add(filteredList.get(i).getModels().get(j));
                                    }
                                }
                            }
                            modelRV.setLayoutManager(new LinearLayoutManager(requireActivity()));
                            adapter = new ModelFilterAdapter(requireActivity(), models, selectedModels, ModelFragment.this);
                            modelRV.setAdapter(adapter);


                        }
                    }
                    ((HomeActivity) requireActivity()).hideProgressDialoge();
                }
            }

        });

    }
    /**
     * Both callbacks adopt the list object the adapter passes, so selectedModels becomes that same
     * reference.
     */
    @Override
    public void onselectModel(ArrayList<String> idsList) {
        selectedModels = idsList;
    }

    @Override
    public void onUnSelectModel(ArrayList<String> idsList) {
        selectedModels = idsList;
    }
    /**
     * Commits the selection: modelIDs and the FilterViewModel both get the selectedModels list,
     * and the model filter is marked as set.
     */
    public void saveDataIntoVieWModel()
    {

        modelIDs = selectedModels;
        filterViewModel.setModelIDs(modelIDs);
        filterViewModel.setModelFiltered(true);
    }
    /**
     * Rebuilds the list from caller-supplied data and keeps the current selection. modelRV is
     * bound in onViewCreated, so this must run after that.
     */
    public void setDataToModels(ArrayList<ModelArraylistModel> data)
    {
        modelRV.setLayoutManager(new LinearLayoutManager(requireActivity()));
        adapter = new ModelFilterAdapter(requireActivity(), data, selectedModels,ModelFragment.this);
        modelRV.setAdapter(adapter);
    }
    /**
     * Copies ids before clearing, so passing selectedModels itself does not wipe the source. The
     * same list object is then refilled. adapter must already exist, or notifyDataSetChanged
     * throws a NullPointerException.
     */
    public void setResetData(ArrayList<String> ids)
    {
        ArrayList<String> resetIds = new ArrayList<>(ids);
        this.selectedModels.clear();
        this.selectedModels.addAll(resetIds);
        adapter.notifyDataSetChanged();
    }

    /**
     * Reruns the host-specific load with a freshly fetched FilterViewModel. Unlike onViewCreated,
     * it does not reapply the saved model ids.
     */
    @Override
    public void onReloadData() {


        if(isBuyer == -1)
        {
            filterViewModel = ((HomeActivitySupplier) requireActivity()).getFilterViewModel();
            filteredModels();
        }
        else
        {
            filterViewModel = ((HomeActivity) requireActivity()).getFilterViewModel();
            buyerfilteredModels();
        }
    }
}
