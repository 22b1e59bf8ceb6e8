/*
 * Shows wishlist entries as grid cards. Each holder fills the part photo, name, bracketed year
 * list, a localised type label, supplier name and logo, and an icon whose state comes from the
 * entry's wishlist flag. Card taps report the supplier part id to PartItemClicked. Icon taps
 * toggle the holder's local flag, swap the icon image at once, and ask the callback to add or
 * remove the entry. The list is held by reference, so the owner can append to it and call
 * notifyDataSetChanged.
 */
package com.dravedor.EziParts.view.buyer.home.Wishlist;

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
import com.dravedor.EziParts.model.home.wishlist.WishlistDataArrayModel;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.List;

public class WishlistAdapter extends RecyclerView.Adapter<WishlistAdapter.ViewHolder> {
    private Context context;
    /**
     * The same list object the fragment appends later pages to. getItemCount reads its size
     * directly.
     */
    List<WishlistDataArrayModel> wishlistResults;
    private PartItemClicked partItemClicked;

    public WishlistAdapter(Context context, PartItemClicked partItemClicked, List<WishlistDataArrayModel> wishlistResults) {
        this.partItemClicked = partItemClicked;
        this.wishlistResults = wishlistResults;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.buyer_parts_adapter_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The entry is captured per bind, so both listeners below act on the item shown at bind
        // time. They are replaced on each rebind.
        WishlistDataArrayModel wDataModel = wishlistResults.get(position);
        holder.setDataToItems(wDataModel);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                partItemClicked.onPartItemClicked(wDataModel.getSuppPartId());
            }
        });

        holder.wishListIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon flips at once, before the server replies. Adding sends the supplier
                // part id. Removing sends the entry's own id, parsed from its string form.
                if (!holder.isAddedToWishList) {
                    partItemClicked.addToWishList(wDataModel.getSuppPartId());
                    holder.isAddedToWishList = true;
                    holder.makeWishListSelected();
                } else {
                    // Integer.valueOf throws NumberFormatException if the entry id string is not a
                    // whole number.
                    partItemClicked.removeFromWishList(Integer.valueOf(wDataModel.getId()));
                    holder.makeWishListUnSelected();
                    holder.isAddedToWishList = false;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return wishlistResults.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView partImage, wishListIcon;
        private TextView partName, partYear, typeId, companyTitle;
        private CircularImageView companyImage;
        /**
         * Per-holder toggle state, reset from the entry's wishlist flag on every bind. A flip made
         * by a tap lasts only until the row is bound again.
         */
        private boolean isAddedToWishList = false;
        /**
         * Reused across binds so each row does not allocate a new builder. It is cleared before
         * each use.
         */
        private StringBuilder years;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            partImage = itemView.findViewById(R.id.part_image);
            partName = itemView.findViewById(R.id.part_name);
            partYear = itemView.findViewById(R.id.part_year);
            typeId = itemView.findViewById(R.id.type_id);
            companyImage = itemView.findViewById(R.id.company_logo);
            companyTitle = itemView.findViewById(R.id.company_name_text);
            wishListIcon = itemView.findViewById(R.id.whish_list_icon);
            years = new StringBuilder();
        }

        public void setDataToItems(WishlistDataArrayModel wDataModel) {
            Glide.with(context)
                    .load(wDataModel.getPhoto())
                    .into(partImage);

            partName.setText(wDataModel.getName());

            // recycled holders must not keep the previous item's years
            years.setLength(0);
            // Example: years 2015, 2016 and 2018 show as [2015,2016,2018]. An empty list shows
            // empty text.
            if (wDataModel.getYears().size() > 0) {
                years.append("[");
                for (int i = 0; i < wDataModel.getYears().size(); i++) {
                    years.append(wDataModel.getYears().get(i));
                    if (i != wDataModel.getYears().size() - 1)
                        years.append(",");
                }
                years.append("]");
            }
            partYear.setText(years);

            // Type code "0" gets the standalone label and "1" the on-car label. Any other value
            // gets the used-car label.
            if (wDataModel.getType_id().equals("0"))
                typeId.setText(context.getResources().getString(R.string.type_part_standalone));
            else if (wDataModel.getType_id().equals("1"))
                typeId.setText(context.getResources().getString(R.string.type_part_on_car));
            else
                typeId.setText(context.getResources().getString(R.string.type_part_used_car));

            // Only "0" counts as not in the wishlist. Any other flag value shows the icon as
            // selected.
            if (wDataModel.getWishlist().equals("0")) {
                isAddedToWishList = false;
                makeWishListUnSelected();
            } else {
                isAddedToWishList = true;
                makeWishListSelected();
            }

            companyTitle.setText(wDataModel.getSupplier().getName());
            Glide.with(context)
                    .load(wDataModel.getSupplier().getLogo())
                    .into(companyImage);
        }

        public void makeWishListSelected(){
            Glide.with(context)
                    .load(R.drawable.ic_wish_list_selected)
                    .into(wishListIcon);
        }

        public void makeWishListUnSelected(){
            Glide.with(context)
                    .load(R.drawable.ic_wish_list_un_selected)
                    .into(wishListIcon);
        }
    }

    /**
     * Implemented by WishListFragment. It is package-private, so only classes in this package can
     * implement it.
     */
    interface PartItemClicked {
        void onPartItemClicked(int supplierID);

        void addToWishList(int supplierID);

        void removeFromWishList(int supplierID);
    }
}
