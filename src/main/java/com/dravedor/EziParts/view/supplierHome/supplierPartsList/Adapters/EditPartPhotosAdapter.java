/*
 * Shows a part's photos in a grid, loading each URL with Glide, and hands user actions to an
 * AddPhoto listener. The adapter keeps the caller's photo list itself and owns an initially empty
 * selectedPhotos list. Both lists are passed to onPhotoClicked, and after that call every row is
 * rebound so any change the listener made is drawn. The add-photo control appears only on the last
 * row, and a tap on it opens the host activity's photo dialog before notifying the listener.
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
import com.dravedor.EziParts.model.SupplierHome.partsList.addPart.AddPhotoResult;
import com.dravedor.EziParts.view.supplierHome.HomeActivitySupplier;
import com.dravedor.EziParts.view.supplierHome.supplierPartsList.BottomSheets.PhotosOptionsBottomSheet;

import java.util.ArrayList;

public class EditPartPhotosAdapter extends RecyclerView.Adapter<EditPartPhotosAdapter.ViewHolder> {

    private Context context ;
    private PhotosOptionsBottomSheet photosOptionsBottomSheet ;
    private ArrayList<Integer> selectedPhotos = new ArrayList<>();
    private AddPhoto addPhotoInterface ;
    /**
     * Rows to show; the constructor stores the caller's list itself, so changes made by either
     * side appear on the next rebind.
     */
    private ArrayList<AddPhotoResult> photosResponses = new ArrayList<>();

    public EditPartPhotosAdapter(Context context , ArrayList<AddPhotoResult>photos, AddPhoto addPhoto) {
        this.context = context ;
        this.selectedPhotos = selectedPhotos;
        this.addPhotoInterface = addPhoto ;
        this.photosResponses = photos ;

    }



    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.add_part_photo_item, parent, false);
        return new EditPartPhotosAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Each row needs an AddPhotoResult with an id and a URL.
        final int id = photosResponses.get(position).getId() ;
        holder.setData(photosResponses.get(position).getUrl(),id);

        if (selectedPhotos.size() >= 4){
            if (!selectedPhotos.contains(id)){
                holder.hideLayout.setVisibility(View.VISIBLE);
            }
        }

        // context must be a HomeActivitySupplier, since the click casts it to call
        // showPhotoDialoge. Both visibilities are set below because a recycled holder keeps its
        // last one; with three photos, only position 2 shows the control.
        holder.addPhoto.setOnClickListener(v->{
            ((HomeActivitySupplier)context).showPhotoDialoge();
            addPhotoInterface.onAddPhotoClicked();
        });
//        adding the add photo icon always to the last position
        if (position < photosResponses.size()-1)
            holder.addPhoto.setVisibility(View.GONE);
        else
            holder.addPhoto.setVisibility(View.VISIBLE);
        // The listener gets this row's id and position plus the live photosResponses and
        // selectedPhotos lists; notifyDataSetChanged then rebinds all rows.
        holder.photo.setOnClickListener(v -> {
            addPhotoInterface.onPhotoClicked(id,position,photosResponses , selectedPhotos);

            notifyDataSetChanged();
        });

    }

    @Override
    public int getItemCount() {
        return photosResponses.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView photo , optionsIcons  , checkMark;
        ConstraintLayout addPhoto ;
        View hideLayout ;



        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            addPhoto = itemView.findViewById(R.id.change_photo);
            photo = itemView.findViewById(R.id.part_pic);
            optionsIcons = itemView.findViewById(R.id.close_icon);
        }

        /**
         * id is not used here; only the URL is loaded.
         */
        public void setData(String photoFile , int id){

            Glide.with(context).load(photoFile).into(photo);

        }
    }

    /**
     * Callbacks into the hosting screen; onPhotoClicked receives the adapter's own lists, not
     * copies.
     */
    public interface AddPhoto{

        void onAddPhotoClicked();
        void onRemovePhotoClicked();
        void onPhotoClicked(int id ,int position , ArrayList<AddPhotoResult>photos,ArrayList<Integer>selectedPhotos );

    }

}
