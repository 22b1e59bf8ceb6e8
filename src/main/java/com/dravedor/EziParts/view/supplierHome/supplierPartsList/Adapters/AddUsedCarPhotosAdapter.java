/*
 * Shows the used car's photo strings as a RecyclerView of Glide-loaded thumbnails, with the
 * add-photo control on the final row unless that row sits at position 13. The caller owns both the
 * list and the AddPhoto callback. Tapping the add control asks the hosting HomeActivitySupplier
 * for its photo dialog and then calls onAddPhotoClicked. Tapping a thumbnail calls onPhotoClicked
 * with the row's position and string.
 */
package com.dravedor.EziParts.view.supplierHome.supplierPartsList.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.view.supplierHome.HomeActivitySupplier;
import com.dravedor.EziParts.view.supplierHome.supplierPartsList.BottomSheets.PhotosOptionsBottomSheet;

import java.util.ArrayList;

public class AddUsedCarPhotosAdapter extends RecyclerView.Adapter<AddUsedCarPhotosAdapter.ViewHolder> {

    private ArrayList<String> photos = new ArrayList<>();
    private Context context;
    private PhotosOptionsBottomSheet photosOptionsBottomSheet;
    private AddPhoto addPhotoInterface;

    public AddUsedCarPhotosAdapter(Context context, ArrayList<String> photos, AddPhoto addPhotoInterface) {
        this.context = context;
        // Assignment keeps the caller's list object, so later changes by the caller show after the
        // adapter is notified.
        this.photos = photos;
        this.addPhotoInterface = addPhotoInterface;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.add_part_photo_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.setData(photos.get(position));
        // Reset on every bind since holders are recycled. With 14 photos the last row is position
        // 13, so no row shows the control; with 5, only position 4 does.
        holder.addPhoto.setVisibility(View.VISIBLE);
        if (position == 13)
            holder.addPhoto.setVisibility(View.GONE);
        if (position < photos.size() - 1)
            holder.addPhoto.setVisibility(View.GONE);
        // Clicks throw a ClassCastException unless the context is a HomeActivitySupplier; the
        // dialog call precedes the callback.
        holder.addPhoto.setOnClickListener(v -> {
            ((HomeActivitySupplier) context).showPhotoDialoge();
            addPhotoInterface.onAddPhotoClicked();
        });

        holder.photo.setOnClickListener(v -> {
            // The position fills both the position and filter_id arguments.
            addPhotoInterface.onPhotoClicked(position, position,photos.get(position));
        });



    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout addPhoto;
        ImageView photo;
        ImageView optionsIcons;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            addPhoto = itemView.findViewById(R.id.change_photo);
            photo = itemView.findViewById(R.id.part_pic);
            optionsIcons = itemView.findViewById(R.id.close_icon);


        }

        public void setData(String photoFile) {
            // Glide loads the string into the thumbnail asynchronously, using the adapter's
            // context.
            Glide.with(context).load(photoFile).into(photo);
        }

    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    public interface AddPhoto {
        void onAddPhotoClicked();

        void onPhotoClicked(int position, int filter_id, String url);

        void onRemovePhotoClicked();
    }


}
