/*
 * Shows a grid of parts, one PartsDataModel per row, each with a photo loaded through Glide, a
 * name, the bracketed list of years and a label chosen from the part's type id. onCreateViewHolder
 * inflates each row, onBindViewHolder hands that row's model to the ViewHolder, and a tap on the
 * row passes the part id to the PartClickListener given at construction. The adapter keeps the
 * list reference it was given, so an owner can append to that same list and call
 * notifyDataSetChanged to show more items.
 */
package com.dravedor.EziParts.view.buyer.home.partsList;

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
import com.dravedor.EziParts.model.partsListBuyer.PartsDataModel;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class CarDonorAdapter extends RecyclerView.Adapter<CarDonorAdapter.ViewHolder>{
    private Context context;
    /**
     * The caller's list is held by reference; getItemCount and onBindViewHolder read it live, so
     * items the owner appends appear after a notify.
     */
    private List<PartsDataModel> carParts;
    private PartClickListener partClickListener;
    public CarDonorAdapter(Context context,List<PartsDataModel> carParts,PartClickListener partClickListener){
        this.context=context;
        this.carParts=carParts;
        this.partClickListener = partClickListener;
    }

    @NonNull
    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.car_donor_item_layout, parent, false);
        return  new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull ViewHolder holder, int position) {
        PartsDataModel partsDataModel = carParts.get(position);
        holder.setData(partsDataModel);
        // A new listener is set on every bind because holders are reused; it captures this
        // position's model, so a tap reports the id of the item currently shown.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                partClickListener.onPartItemClicked(partsDataModel.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return carParts.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder{
        private ImageView partImage;
        private TextView partName,partYear,typeId;
        /**
         * One builder per holder, reused on every bind to build the years text.
         */
        private StringBuilder years;
        public ViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            partImage = itemView.findViewById(R.id.part_image);
            partName = itemView.findViewById(R.id.part_name);
            partYear = itemView.findViewById(R.id.part_year);
            typeId = itemView.findViewById(R.id.offer_text);
            years = new StringBuilder();
        }

        public void setData(PartsDataModel partsDataModel) {
            // the holder is recycled, so drop the years of the previous item
            years.setLength(0);
            Glide.with(context).load(partsDataModel.getPhoto()).into(partImage);
            partName.setText(partsDataModel.getName());
            // An empty years list skips this block and leaves the year text blank.
            if(partsDataModel.getYears().size()>0) {
                years.append("[");
                for (int i = 0; i < partsDataModel.getYears().size(); i++) {
                    years.append(partsDataModel.getYears().get(i));
                    // A comma goes only between entries, so years 2010 and 2012 give "[2010,2012]"
                    // and a single 2015 gives "[2015]".
                    if(i!=(partsDataModel.getYears().size() -1))
                        years.append(",");
                }
                years.append("]");
            }
            partYear.setText(years);

            // The type id is compared as a string: "0" picks the standalone label, "1" the on-car
            // label, and any other value, such as "2", the used-car label.
            if(partsDataModel.getTypeId().equals("0")){
                typeId.setText(context.getResources().getString(R.string.type_part_standalone));
            }
            else if(partsDataModel.getTypeId().equals("1")){
                typeId.setText(context.getResources().getString(R.string.type_part_on_car));
            }
            else {
                typeId.setText(context.getResources().getString(R.string.type_part_used_car));
            }
        }
    }
    /**
     * Implemented by the screen that owns the adapter, which receives the id of the tapped part.
     */
    public interface PartClickListener{
        void onPartItemClicked(int partId);
    }
}
