package com.dravedor.EziParts.view.buyer.home.HomeRevamping;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.supplier.ManufacturerResult;

import java.util.List;

/**
 * Adapter for the home screen's makes grid. It shows at most six manufacturers.
 */
public class MakesInHomeAdapter extends RecyclerView.Adapter<MakesInHomeAdapter.ViewHolder> {


    private LayoutInflater mInflater;
    private Context context;
    private List<ManufacturerResult> manufacturerResults;
    private MakesInHomeAdapter.MakesItemClickListener mClickListener;

    // data is passed into the constructor
    MakesInHomeAdapter(Context context,List<ManufacturerResult> manufacturerResults) {
        this.context=context;
        this.mInflater = LayoutInflater.from(context);
        // The list is kept by reference, not copied. The fragment stores the same list in the view
        // model.
        this.manufacturerResults=manufacturerResults;
    }

    // inflates the row layout from xml when needed
    @Override
    public MakesInHomeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses the category row layout, so both grids rely on the same icon and name view ids.
        View view = mInflater.inflate(R.layout.available_categories_layout_for_adapter, parent, false);
        return new MakesInHomeAdapter.ViewHolder(view);
    }

    // binds the icon and name of each make
    @Override
    public void onBindViewHolder(MakesInHomeAdapter.ViewHolder holder, int position) {

        ManufacturerResult result = manufacturerResults.get(position);
        // The id is captured per row so a tap reports the make shown in that cell.
        int id=manufacturerResults.get(position).getId();

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // setClickListener must be called before any cell is tapped, because the listener
                // is used without a check.
                mClickListener.onMakeItemClick(id);
            }
        });
        holder.setData(result);
    }

    // number of items shown, at most six
    @Override
    public int getItemCount() {

        // Caps the grid at six cells, even when more manufacturers were returned.
        if (manufacturerResults.size()>6){
            return 6;
        }else{
            return manufacturerResults.size(); }

    }


    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder{
        private ImageView icon;
        private TextView name;
        ViewHolder(View itemView) {
            super(itemView);
            icon=(ImageView) itemView.findViewById(R.id.icon);
            name=(TextView) itemView.findViewById(R.id.name);
        }
        public void setData(ManufacturerResult manufacturerResult){

            Glide
                    .with(context)
                    .load(manufacturerResult.getIcon())
                    .placeholder(R.drawable.ic_car_icon_new)
                    .into(icon);
            name.setText(manufacturerResult.getName());

        }

    }


    // returns the given id as a string
    String getItem(int id) {
        return String.valueOf(id);
    }

    // allows clicks events to be caught
    void setClickListener(MakesInHomeAdapter.MakesItemClickListener makesItemClickListener) {
        this.mClickListener = makesItemClickListener;
    }
    // implemented by the host to respond to click events
    public interface MakesItemClickListener {
        void onMakeItemClick(int id);
    }

}
