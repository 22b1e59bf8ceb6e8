/*
 * Shows manufacture-year entries as checkbox rows, each with a calendar image loaded through Glide
 * and the year text, and keeps each entry's is_selected flag in step with its checkbox. Every
 * check or uncheck, whether from the checkbox itself or a tap on the row, reports "Add" or
 * "Remove" with the entry's id to the ItemClickListener. Binding a row that is already selected
 * reports "Add" again. setClickListener must be called before the RecyclerView binds rows, since
 * every path calls the listener without a null check.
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

import com.bumptech.glide.Glide;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.supplierFilter.supplierFilterYearArrayModel;

import java.util.List;

public class ManufactureYearFilterAdapter extends RecyclerView.Adapter<ManufactureYearFilterAdapter.ViewHolder> {

    /**
     * The caller's list is stored by reference, so is_selected changes made here show up in the
     * entries the caller passed in.
     */
    List<supplierFilterYearArrayModel> List;
    Context context;
    private final LayoutInflater mInflater;
    private ItemClickListener mClickListener;

    public ManufactureYearFilterAdapter(Context context, List<supplierFilterYearArrayModel> List){
        this.mInflater = LayoutInflater.from(context);
        this.List = List;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.filter_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ManufactureYearFilterAdapter.ViewHolder holder, int position) {
        // Restores the checkbox from the model. For selected rows it sends "Add" again on every
        // bind, so a listener that keeps ids in a map still ends up with a single entry per id.
        if (List.get(position).getIs_selected()==1){
            holder.makeCheckbox.setChecked(true);
            mClickListener.onItemClick("Add", List.get(position).getId());
        }else {
            holder.makeCheckbox.setChecked(false);
        }
        Glide.with(context).load(R.drawable.calender_img).into(holder.makeIV);
        holder.makeTV.setText(List.get(position).getYear());
    }

    @Override
    public int getItemCount() {
        return List.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        CheckBox makeCheckbox;
        ImageView makeIV;
        TextView makeTV;

        ViewHolder(View itemView) {
            super(itemView);
            makeCheckbox = itemView.findViewById(R.id.makeCheckbox);
            makeIV = itemView.findViewById(R.id.make_iv);
            makeTV = itemView.findViewById(R.id.make_tV);



            makeCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // getAdapterPosition() gives the index this holder shows right now, so the
                    // updated entry is the visible one. The listener is told before the flag
                    // changes.
                    if (isChecked){
                        mClickListener.onItemClick("Add", List.get(getAdapterPosition()).getId());
                        List.get(getAdapterPosition()).setIs_selected(1);
                    }else {
                        mClickListener.onItemClick("Remove", List.get(getAdapterPosition()).getId());
                        List.get(getAdapterPosition()).setIs_selected(0);
                    }
                }
            });
            // A row tap only flips the checkbox, and the change listener above then reports and
            // updates the flag, so both gestures share one path.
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
        void onItemClick(String addOrRemove, int ID);
    }

    public void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

}
