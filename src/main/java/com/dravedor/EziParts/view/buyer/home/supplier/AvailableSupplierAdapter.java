/*
 * Binds a list of SupplierModel entries into rows of a RecyclerView, showing name, address, review
 * count, rating, logo and a heart icon whose image depends on the supplier's favourite string.
 * Each row reports taps to the two listeners given at construction. A row tap passes slug, id and
 * favourite string; a heart tap passes the model, the requested new state (1 to mark, 0 to unmark)
 * and the id as text. The stored Context is used for every Glide image load, including those
 * inside the ViewHolder.
 */
package com.dravedor.EziParts.view.buyer.home.supplier;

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
import com.dravedor.EziParts.model.home.availableSupplier.SupplierModel;
import com.whinc.widget.ratingbar.RatingBar;

import java.util.List;

public class AvailableSupplierAdapter extends RecyclerView.Adapter<AvailableSupplierAdapter.ViewHolder>{


    /**
     * Held by reference, so getItemCount and onBindViewHolder read whatever the caller's list
     * holds at that moment.
     */
    private List<SupplierModel> supplierModels;
    private Context context;
    private OnSupplierClick onSupplierClick;
    private OnFavouriteClicked onFavouriteClicked;


    public AvailableSupplierAdapter(List<SupplierModel> supplierModels, Context context,
                                    OnSupplierClick onSupplierClick,
                                    OnFavouriteClicked onFavouriteClicked) {
        this.supplierModels = supplierModels;
        this.context = context;
        this.onSupplierClick = onSupplierClick;
        this.onFavouriteClicked = onFavouriteClicked;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed so
        // the root's layout params are applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.supplier_available_item , parent , false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        final SupplierModel supplierModel = supplierModels.get(position);
        holder.setData(supplierModel);

        // Listeners are set again on every bind because row views are recycled; the final local
        // captured here ties each click to the item now bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSupplierClick.onSupplierClicked(supplierModel.getSlug() , supplierModel.getId() , supplierModel.getFavorite());
            }
        });

        // Only a favourite value of exactly "0" shows the outline icon; any other string shows the
        // filled one.
        if(supplierModel.getFavorite().contentEquals("0")) {
            Glide.with(context).load(R.drawable.dislike).into(holder.favouriteIV);
        } else {
            Glide.with(context).load(R.drawable.ic_favourite_icon).into(holder.favouriteIV);
        }


        holder.favouriteIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The request flips the state read at click time: "0" sends flag 1, anything else
                // sends flag 0. The icon is swapped at once, without waiting on the listener.
                if(supplierModel.getFavorite().contentEquals("0")) {
                    onFavouriteClicked.onFavouriteItemClicked(supplierModel ,1 , String.valueOf(supplierModel.getId()));
                    Glide.with(context).load(R.drawable.ic_favourite_icon).into(holder.favouriteIV);
                } else {
                    onFavouriteClicked.onFavouriteItemClicked(supplierModel ,0,
                            String.valueOf(supplierModel.getId()));
                    Glide.with(context).load(R.drawable.dislike).into(holder.favouriteIV);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return supplierModels.size();
    }


    public class  ViewHolder extends RecyclerView.ViewHolder{

        TextView companyName;
        TextView  companyAddress;
        TextView  reviewText;
        RatingBar ratingBar;
        ImageView companyLogo;
        ImageView favouriteIV;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            companyName = itemView.findViewById(R.id.request_name);
            companyAddress = itemView.findViewById(R.id.company_address);
            reviewText = itemView.findViewById(R.id.reviews_text);
            ratingBar = itemView.findViewById(R.id.rating_bar);
            companyLogo = itemView.findViewById(R.id.supplier_logo);
            favouriteIV = itemView.findViewById(R.id.favourite_icon);

        }

        public void setData(SupplierModel supplierModel) {
            companyName.setText(supplierModel.getCompanyName());
            companyAddress.setText(supplierModel.getAddress_details());
            // The count is joined with text, so a count of 5 shows "5 reviews".
            reviewText.setText(supplierModel.getReviewsCount() + " reviews");
            // The rating is set only when an average exists; intValue drops any fraction, so an
            // average of 4.7 sets 4.
            if(supplierModel.getReviewAVG() != null)
                ratingBar.setCount(supplierModel.getReviewAVG().intValue());
            Glide.with(context).load(supplierModel.getLogo()).into(companyLogo);

        }
    }



    /**
     * Receives a row tap with the slug, the numeric id and the favourite string as stored in the
     * model.
     */
    public interface  OnSupplierClick {


        void onSupplierClicked(String name , int id , String flag );

    }


    /**
     * Receives a heart tap; flag is the state being requested (1 or 0) and id is the supplier id
     * as text.
     */
    public interface OnFavouriteClicked {

        void onFavouriteItemClicked(SupplierModel supplierModel , int flag , String id);
    }
}
