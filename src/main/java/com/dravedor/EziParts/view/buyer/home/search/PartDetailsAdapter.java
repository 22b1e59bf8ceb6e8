/*
 * Shows the parts of an offer, one row per part, with a quantity-and-name line, an optional price
 * range and the conditions the part is offered in. onBindViewHolder passes the row's
 * OfferPartModel to the holder's setData, which fills the three text views. The adapter's context
 * supplies the condition labels from string resources.
 */
package com.dravedor.EziParts.view.buyer.home.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.home.parts.OfferPartModel;

import java.util.List;

public class PartDetailsAdapter extends RecyclerView.Adapter<PartDetailsAdapter.ViewHolder> {
    List<OfferPartModel> partModels;
    private final Context context;

    public PartDetailsAdapter(List<OfferPartModel> partModels,Context context) {
        this.partModels=partModels;
        this.context=context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.part_details_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.setData(partModels.get(position));
    }

    @Override
    public int getItemCount() {
        return partModels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView parts_number,priceOfParts,priceTypeTV,status;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            parts_number=itemView.findViewById(R.id.parts_number);
            priceOfParts=itemView.findViewById(R.id.price);
            status=itemView.findViewById(R.id.statu_text);
        }

        public void setData(OfferPartModel offerPartModel) {
            // Joins quantity and part name with " X ", for example 2 and a part name give "2 X "
            // followed by that name.
            parts_number.setText((offerPartModel.getQuantity()+" X "+offerPartModel.getPartName()));
            // Without a price range the price view is hidden, so a recycled row does not keep the
            // previous part's price.
            if (offerPartModel.getPriceRange()!=null){
                priceOfParts.setVisibility(View.VISIBLE);
                priceOfParts.setText(offerPartModel.getPriceRange());
            }else {
                priceOfParts.setVisibility(View.GONE);
            }
            // Comma-separated list of the part conditions offered
            StringBuilder statusStr= new StringBuilder();
            // A condition counts as offered only when its flag equals the string "1"; equals is
            // called on the flag itself, so each flag must be non-null.
            if (offerPartModel.get_new().equals("1")){
                statusStr.append(context.getResources().getString(R.string.new_text));
                // A separator follows only if a later condition is also set. For example new=1,
                // used=0, aftermarket=1 gives the new label, ", ", then the aftermarket label, and
                // with no flags set the status text is empty.
                if (offerPartModel.getUsed().equals("1")||offerPartModel.getAftermarket().equals("1")){
                    statusStr.append(", ");
                }else {
                    statusStr.append("");
                }
            }
            if (offerPartModel.getUsed().equals("1")){
                statusStr.append(context.getResources().getString(R.string.old_parts_text));
                if (offerPartModel.getAftermarket().equals("1")){
                    statusStr.append(", ");
                }else {
                    statusStr.append("");
                }
            }
            // The last label never takes a trailing separator, because no condition is checked
            // after it.
            if (offerPartModel.getAftermarket().equals("1")){
                statusStr.append(context.getResources().getString(R.string.after_market));
            }
            status.setText(statusStr);
        }
    }
}
