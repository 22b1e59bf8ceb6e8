/*
 * Shows the photos already on a car part and lets the user mark which ones are selected, up to
 * four. Selection is held in two places: each AddPhotoResult's selected flag and the id list
 * selectedPhotos. On bind, a photo flagged selected whose id is missing from the list is added and
 * reported, so preselected photos join the list as they appear. A tap flips both records, swaps
 * the border drawable and reports the change to AddPhoto.onPhotoClicked. Each position has its own
 * view type, so a holder is rebound only at the position it was created for.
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

public class EditPhotosOnCarAdapter extends RecyclerView.Adapter<EditPhotosOnCarAdapter.ViewHolder> {

    private Context context ;
    private PhotosOptionsBottomSheet photosOptionsBottomSheet ;
    private ArrayList<Integer> selectedPhotos = new ArrayList<>();
    private AddPhoto addPhotoInterface ;
    private ArrayList<AddPhotoResult> photosResponses;

    public EditPhotosOnCarAdapter(Context context ,AddPhoto addPhoto ,ArrayList<AddPhotoResult>photosResponses ) {
        this.context = context ;
        this.selectedPhotos = selectedPhotos;
        this.addPhotoInterface = addPhoto ;
        this.photosResponses = photosResponses;

    }



    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.edit_part_photo_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final int id = photosResponses.get(position).getId() ;
        holder.setData(photosResponses.get(position).getUrl(),id);
        if (photosResponses.get(position).isSelected()){
            if (!selectedPhotos.contains(id)) {
                selectedPhotos.add(id);
                // Both the id and the position arguments carry position here, not the photo's id.
                addPhotoInterface.onPhotoClicked(position,position,photosResponses , selectedPhotos);
            }
            holder.checkMark.setBackground(context.getResources().getDrawable(R.drawable.ic_image_selected_boarder_edit_on_car_part));
        }

        // Limit of four: with ids 7, 9, 12 and 15 selected, a fifth photo gets the overlay and a
        // disabled itemView. Below four, every row clears both.
        if (selectedPhotos.size() >= 4){
            if (!selectedPhotos.contains(photosResponses.get(position).getId())){
                holder.hideLayout.setVisibility(View.VISIBLE);
                holder.itemView.setEnabled(false);
            }
        }else {
            holder.hideLayout.setVisibility(View.GONE);
            holder.itemView.setEnabled(true);
        }

        // context must be a HomeActivitySupplier, since the click casts it to call
        // showPhotoDialoge before the listener is told.
        holder.addPhoto.setOnClickListener(v->{
            ((HomeActivitySupplier)context).showPhotoDialoge();
            addPhotoInterface.onAddPhotoClicked();
        });
//        adding the add photo icon always to the last position
        if (position == photosResponses.size()-1)
            holder.addPhoto.setVisibility(View.VISIBLE);
        // A tap toggles selection. A selected photo is removed from selectedPhotos by boxed id (by
        // value, not index) and gets the plain border; any other photo is added and gets the
        // selected border. The full list is reported between the two rebinds.
        holder.photo.setOnClickListener(v -> {

            if (photosResponses.get(position).isSelected()) {
                selectedPhotos.remove(new Integer(id));
                photosResponses.get(position).setSelected(false);
                holder.checkMark.setBackground(context.getResources().getDrawable(R.drawable.ic_select_image_boarder_edit_on_car_part));
            }
            else {
                photosResponses.get(position).setSelected(true);
                selectedPhotos.add(id);
                holder.checkMark.setBackground(context.getResources().getDrawable(R.drawable.ic_image_selected_boarder_edit_on_car_part));
            }
            notifyDataSetChanged();
            addPhotoInterface.onPhotoClicked(position,position,photosResponses, selectedPhotos );

            notifyDataSetChanged();
        });

    }

    @Override
    public int getItemCount() {
        return photosResponses.size();
    }

    /**
     * Ids equal positions.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * One view type per position keeps each holder at the row it was made for, so the selected
     * border and add-photo visibility, set in only one branch, stay with their row.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView photo , optionsIcons  , checkMark;
        ConstraintLayout addPhoto ;
        View hideLayout ;



        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            addPhoto = itemView.findViewById(R.id.change_photo);
            photo = itemView.findViewById(R.id.part_pic);
          checkMark = itemView.findViewById(R.id.image_check_mark);
            optionsIcons = itemView.findViewById(R.id.close_icon);
            // Overlay shown over photos that are not selected once four are selected.
            hideLayout = itemView.findViewById(R.id.disabled_images);

        }

        public void setData(String photoFile , int id){

            Glide.with(context).load(photoFile).into(photo);

        }
    }

    public interface AddPhoto{

        void onAddPhotoClicked();
        void onRemovePhotoClicked();
        void onPhotoClicked(int id ,int position ,ArrayList<AddPhotoResult>photos, ArrayList<Integer>selectedPhotos );

    }

}
