/*
 * Fills RecyclerView rows from a list of parts, showing the part's photo, its name, a
 * make/model/first-year line, a type label, the supplier's name and logo, and a wish-list icon.
 * Row taps and wish-list taps go to a PartItemClicked callback with the part id, and the adapter
 * never changes the list itself. Each ViewHolder keeps its own wish-list flag, which is reset from
 * the model on every bind and flipped locally on tap so the icon changes at once. The wish-list
 * icon is hidden when the context is a HomeActivity whose guest value is "1", or when the adapter
 * was built with isSupplier equal to 1.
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
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.partsListBuyer.PartsDataModel;
import com.dravedor.EziParts.view.buyer.home.HomeActivity;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.List;

public class PartsBuyerAdapter extends RecyclerView.Adapter<PartsBuyerAdapter.ViewHolder> {

    private PartItemClicked partItemClicked;
    private List<PartsDataModel> partsDataModels;
    private Context context;
    /**
     * Stays 0 when the three-argument constructor is used, so only the four-argument constructor
     * can hide the wish-list icon for suppliers.
     */
    private int isSupplier;


    /**
     * The list reference is stored as given, and getItemCount reads its size on each call.
     */
    public PartsBuyerAdapter(Context context, PartItemClicked partItemClicked, List<PartsDataModel> partsDataModels) {
        this.partItemClicked = partItemClicked;
        this.partsDataModels = partsDataModels;
        this.context = context;
    }

    public PartsBuyerAdapter(Context context, PartItemClicked partItemClicked, List<PartsDataModel> partsDataModels , int isSupplier) {
        this.partItemClicked = partItemClicked;
        this.partsDataModels = partsDataModels;
        this.context = context;
        this.isSupplier = isSupplier ;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.buyer_parts_adapter_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        // The model is captured here so both listeners report the id of the part bound to this
        // position, and each rebind replaces the listeners.
        final PartsDataModel model = partsDataModels.get(position);

        holder.setDataToItems(model);


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                partItemClicked.onPartItemClicked(model.getId());
            }
        });

        holder.wishListIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag starts from the model in setDataToItems, but a tap does not update the
                // model's wishlist value, so a later rebind restores whatever the model holds.
                if (holder.isAddedToWishList == false){
                    partItemClicked.addToWishList(model.getId());
                    holder.isAddedToWishList = true ;
                    holder.makeWishListSelected();

                }else {
                    partItemClicked.removeFromWishList(model.getId());
                    holder.makeWishListUnSelected();
                    holder.isAddedToWishList = false ;

                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return partsDataModels.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView partImage;
        private TextView partName;
        private TextView partYear;
        private TextView typeId;
        private CircularImageView companyImage;
        private TextView companyTitle;
        private ImageView wishListIcon;

        private boolean isAddedToWishList = false ;

        private StringBuilder stringBuilder;



        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            partImage = (ImageView) itemView.findViewById(R.id.part_image);
            partName = (TextView) itemView.findViewById(R.id.part_name);
            partYear = (TextView) itemView.findViewById(R.id.part_year);
            typeId = (TextView) itemView.findViewById(R.id.type_id);
            companyImage = (CircularImageView) itemView.findViewById(R.id.company_logo);
            companyTitle = (TextView) itemView.findViewById(R.id.company_name_text);
            wishListIcon = (ImageView) itemView.findViewById(R.id.whish_list_icon);
            // Visibility is set once, when the holder is created, not on each bind, because the
            // guest and supplier checks give the same result for every row.
            stringBuilder = new StringBuilder();
            // Guests and suppliers cannot use the wish list
            if (context instanceof HomeActivity) {
                if(((HomeActivity) context).getIsGuest().equals("1")) {
                    wishListIcon.setVisibility(View.GONE);
                }
            }
            if (isSupplier == 1){
                wishListIcon.setVisibility(View.GONE);
            }

        }

        public void setDataToItems(PartsDataModel model) {
            Glide.with(context)
                    .load(model.getPhoto())
                    .placeholder(context.getDrawable(R.drawable.ic_parts_list_image_place_holder))
                    .downsample(DownsampleStrategy.AT_MOST)
                    .into(partImage);
            partName.setText(model.getName());

                // A fresh builder on each bind keeps text from a recycled row from carrying over.
                // For example, makes "Toyota", models "Corolla" and years ["2015","2016"] give
                // "Toyota Corolla 2015". An empty years list gives empty text even when make and
                // model are set. A null make gives " Corolla 2015".
                stringBuilder = new StringBuilder();
                if (model.getYears().size() > 0) {
                    if(model.getMakes() != null) {
                        stringBuilder.append(model.getMakes());
                    }
                    stringBuilder.append(" ");
                    if(model.getModels() != null) {
                    stringBuilder.append(model.getModels());
                    }
                    stringBuilder.append(" ");
                    if (model.getYears().size() > 0) {
                        stringBuilder.append(model.getYears().get(0));
                    }
                }
            partYear.setText(stringBuilder);


                // Type "0" shows the standalone label and "1" shows the on-car label. Any other
                // string falls through to the used-car label.
                if (model.getTypeId().equals("0")) {
                    typeId.setText(context.getResources().getString(R.string.type_part_standalone));
                }else if(model.getTypeId().equals("1")){
                    typeId.setText(context.getResources().getString(R.string.type_part_on_car));
                }
                else{
                    typeId.setText(context.getResources().getString(R.string.type_part_used_car));
                }

                // Only "0" counts as not in the wish list, and every other value marks the row as
                // selected.
                if (model.getWishlist().equals("0")){
                    isAddedToWishList = false ;
                    makeWishListUnSelected();
                }else {
                    isAddedToWishList = true ;
                    makeWishListSelected();
                }

            companyTitle.setText(model.getSupplierPartsListModel().getName());
            Glide.with(context).load(model.getSupplierPartsListModel().getLogo()).into(companyImage);


        }

        /**
         * Both icon methods load a drawable resource through Glide into the same view, and they
         * are called on bind as well as from the tap handler.
         */
        public void makeWishListSelected() {
            Glide.with(context).load(R.drawable.ic_wish_list_selected).into(wishListIcon);
        }

        public void makeWishListUnSelected() {
            Glide.with(context).load(R.drawable.ic_wish_list_un_selected).into(wishListIcon);
        }
    }




    /**
     * Implemented by the host screen, and each method receives the id from PartsDataModel.getId of
     * the tapped row.
     */
    public interface PartItemClicked {
        void onPartItemClicked(int partId);

        void addToWishList(int partId);

        void removeFromWishList(int partId);

    }
}
