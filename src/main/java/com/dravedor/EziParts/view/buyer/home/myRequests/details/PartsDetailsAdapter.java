/*
 * Binds the parts of one request to RecyclerView rows, showing each part's name and picture beside
 * the request's make, model and year. The same adapter has two modes. Built without listeners, it
 * only displays rows. Built with edit and delete listeners, it shows an edit/delete strip on each
 * row and forwards taps on it to those listeners. Rows reach the adapter's list, request and
 * listeners through the inner, non-static view holder.
 */
package com.dravedor.EziParts.view.buyer.home.myRequests.details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.home.myRequests.offers.RequestDetailsModel;
import com.dravedor.EziParts.model.home.parts.PartModel;

import java.util.List;

public class PartsDetailsAdapter extends RecyclerView.Adapter<PartsDetailsAdapter.ViewHolder> {
    /**
     * Holds the caller's list reference, so changes the caller makes show after a notify or on a
     * new adapter.
     */
    private List<PartModel> partModels;
    private RequestDetailsModel requestDetailsModel;
    private Context context;
    private OnDeleteItemClick onDeleteItemClick;
    private OnEditItemClicked onEditItemClicked;
    /**
     * Read-only mode: both listeners stay null, which hides the edit/delete strip in each row.
     */
    public PartsDetailsAdapter(List<PartModel> partModels, Context context,RequestDetailsModel requestDetailsModel) {
        this.partModels = partModels;
        this.requestDetailsModel = requestDetailsModel;
        this.context = context;
    }


    /**
     * Edit mode: only a non-null edit listener makes the edit/delete strip visible in the rows.
     */
    public PartsDetailsAdapter(List<PartModel> partModels, Context context, RequestDetailsModel requestDetailsModel, OnEditItemClicked onEditItemClicked, OnDeleteItemClick onDeleteItemClick) {
        this.partModels = partModels;
        this.context = context;
        this.requestDetailsModel=requestDetailsModel;
        this.onDeleteItemClick = onDeleteItemClick;
        this.onEditItemClicked = onEditItemClicked;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is still
        // passed so the row root's layout params are applied.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.details_part_item_layout,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
         // Hands over the position, which the holder keeps so its click handlers can find the part
         // later.
         holder.setData(partModels.get(position),position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound.
        if (partModels!=null)
            return partModels.size();
        else
            return 0;
    }

    /**
     * Non-static so it can read the adapter's list, request and listeners; click handlers set once
     * in the constructor read the position recorded by the latest setData.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView partName,carType,carTypo,year,status,editText,deleteText;
        private LinearLayout editDeleteLayout;
        private ImageView partImage;
        private View view;
        private int position;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
             partName = itemView.findViewById(R.id.request_name);
             status = itemView.findViewById(R.id.car_new_text);
             carType = itemView.findViewById(R.id.car_type_text);
             carTypo = itemView.findViewById(R.id.car_mark_text);
             year = itemView.findViewById(R.id.car_date_text);
             partImage = itemView.findViewById(R.id.part_image);
             view = itemView.findViewById(R.id.view2);
            editDeleteLayout = itemView.findViewById(R.id.edit_layout);
            editText = itemView.findViewById(R.id.edit_text);
            deleteText = itemView.findViewById(R.id.delete_text);
            // Checked only when the holder is created, so a holder keeps the mode of the adapter
            // that made it.
            if (onEditItemClicked !=null)
                editDeleteLayout.setVisibility(View.VISIBLE);
            else
                editDeleteLayout.setVisibility(View.GONE);
            deleteText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Delete passes only the part's id, while edit passes the whole part model.
                    PartModel partModel = partModels.get(position);
                    onDeleteItemClick.onDeleteButtonClicked(partModel.getId());
                }
            });

            editText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onEditItemClicked.onEditClicked(partModels.get(position));
                }
            });

        }


        public void setData(PartModel partModel,int position) {
            // Must be set before any click, since the handlers read it; it is refreshed on each
            // rebind because holders are reused for other rows.
            this.position=position;
                partName.setText(partModel.getPartName());
                // Make, model and year come from the request, so every row of one adapter shows
                // the same car details.
                carType.setText(requestDetailsModel.getMake());
                carTypo.setText(requestDetailsModel.getModel());
                year.setText(requestDetailsModel.getYear());
                // With no picture, any earlier load is cleared so the image view is left empty.
                if (partModel.getPicture()!=null){
                    Glide.with(context)
                            .load(partModel.getPicture())
                            .into(partImage);
                } else {
                    Glide.with(context).clear(partImage);
                }

        }

    }

    public interface OnDeleteItemClick{
        public void onDeleteButtonClicked(int id);
    }

    public interface OnEditItemClicked{
        public void onEditClicked(PartModel partModel);
    }

}
