/*
 * Lists makes as checkbox rows and keeps each item's selection in its is_selected_part field, so
 * the state survives row recycling. Every change is reported through ItemClickListener as "Add" or
 * "Remove" with the make id. Binding and checkbox changes call the listener directly, so
 * setClickListener must be called before the list is shown.
 */
package com.dravedor.EziParts.view.supplierHome.Filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.supplierFilter.supplierFilterMakeArrayModel;

import java.util.ArrayList;

public class MakesAdapter extends RecyclerView.Adapter<MakesAdapter.ModelFilterVH> {
    private Context context;
    private ItemClickListener mClickListener;
    ArrayList<supplierFilterMakeArrayModel> makesList;

    // data is passed into the constructor
    public MakesAdapter(Context context, ArrayList<supplierFilterMakeArrayModel> makesList) {
        this.context = context;
        this.makesList = makesList;
    }

    // inflates the row layout from xml when needed
    @Override
    public ModelFilterVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.filter_item_layout, parent, false);
        return new ModelFilterVH(view);
    }

    // binds the data to the view
    @Override
    public void onBindViewHolder(ModelFilterVH holder, int position) {
        // Binding a selected row reports "Add" again, so the listener sees "Add" for a preselected
        // make each time its row is bound. Putting the same id into a map twice leaves one entry.
        if (makesList.get(position).getIs_selected_part()==1){
            // setChecked fires the holder's change listener whenever the state actually changes,
            // so binding a recycled row can also report through that path.
            holder.makeCheckbox.setChecked(true);
            mClickListener.onItemClick("Add",makesList.get(position).getId());

        }
        else {
            holder.makeCheckbox.setChecked(false);
        }
        holder.makeTV.setText(makesList.get(position).getName());

    }

    // total number of rows
    @Override
    public int getItemCount() {
        return makesList.size();
    }


    // stores and recycles views as they are scrolled off screen
    public class ModelFilterVH extends RecyclerView.ViewHolder{
        CheckBox makeCheckbox;
        ImageView makeIV;
        TextView makeTV;

        ModelFilterVH(View itemView) {
            super(itemView);
            makeCheckbox = itemView.findViewById(R.id.makeCheckbox);
            makeIV = itemView.findViewById(R.id.make_iv);
            makeTV = itemView.findViewById(R.id.make_tV);

            // Reports the change first, then stores the new flag on the item at the row's current
            // position, so a later rebind shows the same state.
            makeCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        mClickListener.onItemClick("Add", makesList.get(getAdapterPosition()).getId());
                        makesList.get(getAdapterPosition()).setIs_selected_part(1);
                    }
                    else{
                        mClickListener.onItemClick("Remove", makesList.get(getAdapterPosition()).getId());
                        makesList.get(getAdapterPosition()).setIs_selected_part(0);
                    }
                }
            });
            // A tap anywhere on the row only flips the checkbox, which then runs the change
            // listener above, so row taps and checkbox taps share one path.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (makeCheckbox.isChecked()){
                        makeCheckbox.setChecked(false);
                    }else {
                        makeCheckbox.setChecked(true);
                    }
                }
            });
        }


    }

    public interface ItemClickListener {
        /**
         * addOrRemove is the literal "Add" or "Remove".
         */
        void onItemClick(String addOrRemove, int ID);
    }

    void setClickListener(MakesAdapter.ItemClickListener itemClicked) {
        mClickListener = itemClicked;
    }
}
