/*
 * Lists the parts of an offer in a RecyclerView, inflating part_details_item for each
 * OfferPartModel in the supplied list and filling it in ViewHolder.setData. Each row shows the
 * price range, the part's conditions joined into one status line, and its quantity and name. It
 * also shows an icon and a price color chosen by status id.
 */
package com.dravedor.EziParts.view.buyer.home.myRequests.requests.active;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.home.parts.OfferPartModel;

import java.util.List;

public class PartItemAdapter extends RecyclerView.Adapter<PartItemAdapter.ViewHolder> {
    private Context context;
    private List<OfferPartModel> partModels;
    public PartItemAdapter(Context context,List<OfferPartModel> partModels){
        this.context=context;
        this.partModels=partModels;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.part_details_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.setData(partModels.get(position));
    }

    @Override
    public int getItemCount() {
        return partModels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView priceOfParts,status,numberOfParts;
        ImageView tickIcon;
        ImageView seenClarification,unSeenClarification;
        /**
         * Text colors captured from the inflated layout before any bind, so a reused row can be
         * restored to them after it has been painted gray.
         */
        ColorStateList defaultPriceColor;
        public ViewHolder(View itemView) {
            super(itemView);
            numberOfParts = itemView.findViewById(R.id.parts_number);
            priceOfParts = itemView.findViewById(R.id.price);
            defaultPriceColor = priceOfParts.getTextColors();
            status = itemView.findViewById(R.id.statu_text);
            tickIcon=itemView.findViewById(R.id.tick_icon);
            seenClarification = itemView.findViewById(R.id.comments_icon_gray);
            unSeenClarification = itemView.findViewById(R.id.comments_icon_orange);

        }

        public void setData(OfferPartModel model) {
            // A null price range is shown as a dash.
            if (model.getPriceRange()!=null){
                priceOfParts.setText(model.getPriceRange());
            }else {
                priceOfParts.setText("-");

            }
            // The condition labels are concatenated in this order: new-genuine, used, aftermarket.
            // The labels are separated by commas. The flags are compared with "1",
            // so null flags throw.
            StringBuilder sb = new StringBuilder();
            // With all three flags "1" the line holds the three labels separated by commas; with
            // only the used flag set it holds just that label, and with none it is empty.
            if (model.get_new().equals("1")){

                sb.append(context.getResources().getString(R.string.New_Genuine));
            }
            if (model.getUsed().equals("1")){
                if (sb.length()>0) sb.append(",");
                sb.append(context.getResources().getString(R.string.old_parts_text));

            }
            if (model.getAftermarket().equals("1")){
                if (sb.length()>0) sb.append(",");
                sb.append(context.getResources().getString(R.string.after_market));
            }

            // All three icons are hidden first, so a reused row keeps none from an earlier bind
            // and at most one is then shown.
            seenClarification.setVisibility(View.GONE);
            unSeenClarification.setVisibility(View.GONE);
            tickIcon.setVisibility(View.GONE);
            // Status "10" shows a clarification icon, gray when getClarification is 0 and orange
            // for any other value, while status "4" shows the tick.
            if (model.getStatusId().equals("10")){
                if (model.getClarification()==0){
                    seenClarification.setVisibility(View.VISIBLE);
                }
                else {
                    unSeenClarification.setVisibility(View.VISIBLE);

                }
            }
            else if (model.getStatusId().equals("4")){
                tickIcon.setVisibility(View.VISIBLE);
            }
            // Every status other than "4" gets the gray price color, and "4" restores the colors
            // captured in the constructor.
            if(!model.getStatusId().equals("4")){
                priceOfParts.setTextColor(context.getResources().getColor(R.color.dark_gray_text));


            }
            else {
                priceOfParts.setTextColor(defaultPriceColor);
            }

            status.setText(sb);
            // Quantity 2 with part name Bumper is shown as "2 X Bumper".
            numberOfParts.setText(model.getQuantity()+" X "+model.getPartName());
        }
    }
}
