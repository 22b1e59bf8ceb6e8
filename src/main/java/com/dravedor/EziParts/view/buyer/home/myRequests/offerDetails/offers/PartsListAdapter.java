/*
 * Binds a list of PartModel rows into part_item views for a RecyclerView, taking the car make,
 * model and year from the single AddRequestResult shared by every row. Each ViewHolder remembers
 * the index it was last bound to. Its delete and edit taps look the part up in partModels by that
 * index before calling the matching listener. Delete hands over only the part id, while edit hands
 * over the whole PartModel, so the host decides what to remove or open.
 */
package com.dravedor.EziParts.view.buyer.home.myRequests.offerDetails.offers;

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
import com.dravedor.EziParts.model.home.addRequest.AddRequestResult;
import com.dravedor.EziParts.model.home.parts.PartModel;

import java.util.List;

public class PartsListAdapter extends RecyclerView.Adapter<PartsListAdapter.ViewHolder> {

    private Context context;
    private List<PartModel> partModels;
    /**
     * Request-level data whose make, model and year are written into every row, so all rows show
     * the same car.
     */
    private AddRequestResult requestResult;
    private OnDeleteItemClick partItemClick;
    private OnEditItemClicked editItemClicked;


    public PartsListAdapter(Context context, List<PartModel> partModels, AddRequestResult requestResult,
                            OnDeleteItemClick onDeleteItemClick , OnEditItemClicked editItemClicked) {
        this.context = context;
        this.partModels = partModels;
        this.requestResult = requestResult;
        this.partItemClick = onDeleteItemClick;
        this.editItemClicked = editItemClicked;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.part_item, parent, false);
        return new PartsListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The position is passed along so the holder's click listeners can find the same item
        // later.
        holder.setData(partModels.get(position) , position);
    }

    @Override
    public int getItemCount() {
        return partModels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView partName;
        private TextView carType;
        private TextView carTypo;
        private TextView year;
        private TextView status;
        private ImageView partImage;
        private TextView deleteText;
        private TextView editText;
        private TextView qtyText;
        /**
         * Index into partModels from the latest setData, read by both click listeners. The list
         * must not be reordered or shrunk without rebinding, or a tap can resolve the wrong part
         * or an index past the end.
         */
        private int position;

        public ViewHolder(View itemView) {
            super(itemView);
            partName = (TextView) itemView.findViewById(R.id.request_name);
            carType = (TextView) itemView.findViewById(R.id.car_type_text);
            carTypo = (TextView) itemView.findViewById(R.id.car_mark_text);
            year = (TextView) itemView.findViewById(R.id.car_date_text);
            status = (TextView) itemView.findViewById(R.id.car_new_text);
            partImage = (ImageView) itemView.findViewById(R.id.part_image);
            deleteText = (TextView) itemView.findViewById(R.id.delete_text);
            editText = (TextView) itemView.findViewById(R.id.edit_text);
            qtyText = (TextView) itemView.findViewById(R.id.quantity_text);

            deleteText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                        PartModel partModel = partModels.get(position);
                        partItemClick.onDeleteButtonClicked(partModel.getId());
                }
            });

            editText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    editItemClicked.onEditClicked(partModels.get(position));
                }
            });
        }

        public void setData(PartModel data , int position) {
            this.position = position;
            partName.setText(data.getPartName());
            carType.setText(requestResult.getMake());
            carTypo.setText(requestResult.getModel());
            year.setText(requestResult.getYear());
            // A null picture clears any pending Glide load and the drawable, so a recycled row
            // does not keep the image of an earlier part.
            if (data.getPicture() != null){
                Glide.with(context).load(data.getPicture()).into(partImage);
            } else {
                Glide.with(context).clear(partImage);
                partImage.setImageDrawable(null);
            }
            // The quantity must be a decimal integer string, or parseInt throws
            // NumberFormatException. Parsing also normalises it, so "03" is shown as the qty_text
            // string followed by 3.
            int getQuantity = Integer.parseInt(data.getQuantity());
            qtyText.setText(context.getResources().getString(R.string.qty_text) + getQuantity);
        }
    }
    public interface OnDeleteItemClick {
        void onDeleteButtonClicked(int partID);
    }

    public interface OnEditItemClicked{
        void onEditClicked(PartModel partModel);
    }
}
