/*
 * Lists vehicle manufacturers, each with a name, an icon loaded through Glide and a check mark,
 * and lets the user pick several of them. The adapter keeps its own list of chosen manufacturer
 * ids, seeded from the ids given to the constructor. Binding shows the check mark for any id in
 * that list. Each tap adds or removes the id, then calls ItemClickListener with the id, name and
 * position. The listener learns of every toggle, but the adapter's own list is what drives the
 * check marks.
 */
package com.dravedor.EziParts.view.supplierHome.supplierPartsList.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.supplier.ManufacturerResult;

import java.util.ArrayList;
import java.util.List;

public class PartMakesAdapter extends RecyclerView.Adapter<PartMakesAdapter.ViewHolder> {

    /**
     * Ids of the chosen manufacturers; this is a separate list from the caller's, filled by
     * addAll, so later toggles here leave the list passed in unchanged.
     */
    private List<Integer> selectedMakes = new ArrayList<>();
    private Context context;
    private List<ManufacturerResult> manufacturerResults;
    private ItemClickListener itemClickListener ;

    public PartMakesAdapter(List<ManufacturerResult> manufacturerResults, Context context, ItemClickListener itemClickListener, ArrayList<Integer> selectedMakes) {
        this.context = context;
        this.manufacturerResults = manufacturerResults;
        this.itemClickListener = itemClickListener ;
        this.selectedMakes.addAll(selectedMakes);
    }

    @NonNull
    @Override
    public PartMakesAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.spinner_item, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull PartMakesAdapter.ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        String name = manufacturerResults.get(position).getName();
        int id = manufacturerResults.get(position).getId();


        holder.setData(name, manufacturerResults.get(position).getIcon(), id);

        if (position == manufacturerResults.size()-1){
            holder.line.setVisibility(View.GONE);
        }

        if (selectedMakes.contains(id)) {
            holder.check.setVisibility(View.VISIBLE);

        }


        // Toggle: an id not yet chosen is added and its check shown, a chosen one is removed and
        // its check hidden; the listener is called afterwards in both cases.
        holder.itemView.setOnClickListener(view -> {


            if (!selectedMakes.contains(id)) {
                holder.check.setVisibility(View.VISIBLE);
                selectedMakes.add(id);

            }
            else {
                holder.check.setVisibility(View.GONE);
                // Integer.valueOf makes this call remove the matching value; with an int argument,
                // remove(int) would treat the id as an index, so id 7 would drop the eighth
                // element instead.
                selectedMakes.remove(Integer.valueOf(id));


            }

            itemClickListener.onPartMakesAdapter(id, name, position);

        });
    }

    @Override
    public int getItemCount() {
        return manufacturerResults.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    // One view type per position, so a row's views are never reused for another row
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        private TextView manufacturerName;
        private ImageView icon;
        private ImageView check;
        private int isSelected = 0 ;
        private View line ;

        public ViewHolder(@NonNull View itemView) {

            super(itemView);
            manufacturerName = itemView.findViewById(R.id.name);
            icon = itemView.findViewById(R.id.icon);
            check = itemView.findViewById(R.id.check_icon);
            line = itemView.findViewById(R.id.line2);
        }

        public void setData(String name, String photoPath, int id) {
            manufacturerName.setText(name);
            // Stores the model's isSelectedPart value, read from the list at the holder's adapter
            // position.
            isSelected = manufacturerResults.get(getAdapterPosition()).getIsSelectedPart();

            // Glide loads the image from photoPath and sets it on the icon view once it is
            // fetched.
            Glide.with(context).load(photoPath).into(icon);

        }
    }

    public interface ItemClickListener {
        void onPartMakesAdapter(int id, String name, int adapterPosition);
    }
}
