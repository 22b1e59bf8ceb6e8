/*
 * Lists vehicle makes as checkbox rows for a filter and keeps the caller's set of picked makes in
 * step. The constructor keeps the caller's selected id list as selectedMakes and takes view models
 * from the hosting activity according to isBuyer. Each bind ticks rows whose id is already
 * selected, then installs a listener. That listener adds or removes the make in makeName and its
 * id in selectedMakes, then passes both lists to OnMakeSelected. Tapping anywhere on a row
 * forwards to the checkbox.
 */
package com.dravedor.EziParts.view.supplierHome.supplierRequests.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.SupplierHome.SupplierRequests.FilterResults;
import com.dravedor.EziParts.model.home.filterOffer.FilterModel;
import com.dravedor.EziParts.view.buyer.home.HomeActivity;
import com.dravedor.EziParts.view.supplierHome.HomeActivitySupplier;
import com.dravedor.EziParts.viewModel.HomeViewModel;
import com.dravedor.EziParts.viewModel.SupplierViewModel;

import java.util.ArrayList;

public class MakeFilterAdapter extends RecyclerView.Adapter<MakeFilterAdapter.MakeFilterVH> {
    private final ArrayList<FilterResults> filterResults;
    private final Context context;
    private OnMakeSelected onMakeSelected;
    /**
     * Selected FilterResults objects, filled both by binds of preselected rows and by user ticks.
     */
    ArrayList<FilterResults> makeName = new ArrayList<>();
    ArrayList<String> makeIDs = new ArrayList<>();
    private final int isBuyer;
    private HomeViewModel homeViewModel;
    private SupplierViewModel supplierViewModel;
    private FilterModel filterModel;

    /**
     * Becomes the constructor's makeIDs list itself, so adds and removes here also change the
     * caller's list.
     */
    private ArrayList<String> selectedMakes = new ArrayList<>();

    public MakeFilterAdapter(ArrayList<FilterResults> filterResults, Context context, int isBuyer, OnMakeSelected onMakeSelected, ArrayList<String> makeIDs) {
        this.filterResults = filterResults;
        this.context = context;
        this.isBuyer = isBuyer;
        this.onMakeSelected = onMakeSelected;
        this.selectedMakes = makeIDs;
        // Any isBuyer other than -1 expects a HomeActivity context, and -1 expects a
        // HomeActivitySupplier; another host type makes the cast throw ClassCastException.
        if (isBuyer != -1) {
            homeViewModel = ((HomeActivity) context).getViewModel();
        } else {
            homeViewModel = ((HomeActivitySupplier) context).getHomeViewModel();
            supplierViewModel = ((HomeActivitySupplier) context).getViewModel();
        }
    }

    @Override
    public MakeFilterVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_item_layout, parent, false);
        return new MakeFilterVH(view);
    }

    @Override
    public void onBindViewHolder(MakeFilterVH holder, int position) {
        FilterResults model = filterResults.get(position);
        // Rows whose id is in selectedMakes are ticked before this bind attaches its
        // own listener.
        holder.makeCheckbox.setOnCheckedChangeListener(null);
        // Linear scan of the selected ids; with ["12", "40"], a row whose id is "40" ends with
        // isSelected true.
        boolean isSelected = false;
        if (selectedMakes.size() > 0) {
            if (filterResults != null) {
                for (int i = 0; i < selectedMakes.size(); i++) {
                    if (filterResults.get(position).getId().equals(selectedMakes.get(i))) {
                        isSelected = true;
                    }
                }
            }
        }
        holder.makeCheckbox.setChecked(isSelected);
        // The contains check stops a row that is bound again from adding its model a second time.
        if (isSelected && !makeName.contains(model)) {
            makeName.add(model);
        }
        holder.makeCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    makeName.add(model);
                    selectedMakes.add(model.getId());
                    onMakeSelected.onselectMake(makeName, selectedMakes);
                } else {
                    // Both removals go by equals and drop the first matching entry; the id is
                    // removed as a String value, not by index.
                    makeName.remove(model);
                    selectedMakes.remove(model.getId());
                    onMakeSelected.onUnSelectMake(makeName, selectedMakes, model);
                }

            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view == holder.itemView) {
                    // performClick toggles the checkbox and so fires the listener above, which
                    // means row taps and checkbox taps take the same path.
                    holder.makeCheckbox.performClick();
                }
            }
        });
        holder.setData(model);
    }


    @Override
    public int getItemCount() {
        return filterResults.size();
    }

    /**
     * Both methods receive the adapter's live lists, not copies; onUnSelectMake also gets the make
     * that was just cleared.
     */
    public interface OnMakeSelected {
        void onselectMake(ArrayList<FilterResults> makeName, ArrayList<String> makeIds);

        void onUnSelectMake(ArrayList<FilterResults> makeName, ArrayList<String> makeIds, FilterResults model);
    }

    public class MakeFilterVH extends RecyclerView.ViewHolder {
        ImageView makeIV;
        TextView makeTV;
        AppCompatCheckBox makeCheckbox;
        ConstraintLayout makesCL;
        View lineSeparator;

        public MakeFilterVH(View itemView) {
            super(itemView);
            makeIV = itemView.findViewById(R.id.make_iv);
            makeTV = itemView.findViewById(R.id.make_tV);
            makeCheckbox = itemView.findViewById(R.id.makeCheckbox);
            makesCL = itemView.findViewById(R.id.makesCL);
            lineSeparator = itemView.findViewById(R.id.lineSeparator);
        }

        public void setData(FilterResults model) {
            makeTV.setText(model.getName());
            // Glide loads the icon asynchronously, so the image can appear after the text.
            Glide.with(context).load(model.getIcon()).into(makeIV);
        }
    }
}
