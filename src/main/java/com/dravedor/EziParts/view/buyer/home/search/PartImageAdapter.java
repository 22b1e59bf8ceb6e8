/*
 * Shows a three-slot image picker for one part, filling slots from a list of image URI strings and
 * leaving the remaining slots as empty placeholders. Taps on each slot go to ImageAdapterInterface
 * together with the part position given at construction: a filled slot opens the image sheet, and
 * an empty slot asks for an image to be added. setImages replaces the list and redraws every slot.
 */
package com.dravedor.EziParts.view.buyer.home.search;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dravedor.EziParts.R;

import java.util.ArrayList;
import java.util.List;

public class PartImageAdapter extends RecyclerView.Adapter<PartImageAdapter.ViewHolder> {
    private List<String> images;
    private Context context;
    private ImageAdapterInterface imageAdapterInterface;
    /**
     * Passed back unchanged in each callback so the listener knows which part the slot belongs to.
     */
    private int partPosition;

    public PartImageAdapter(List<String> images, Context context, ImageAdapterInterface imageAdapterInterface, int partPosition) {
        this.images = images;
        this.context = context;
        this.imageAdapterInterface = imageAdapterInterface;
        this.partPosition = partPosition;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.part_image_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Holds at most this slot's Uri; its size tells the click listener below whether the slot
        // is filled.
        List<Uri> imagesUri=new ArrayList<>();
        if (position<images.size()){
            Uri uri=Uri.parse(images.get(position));
            // An empty string still fills a slot and opens the sheet on tap, but its close icon is
            // hidden.
            if (!images.get(position).equals("")){
                holder.closeImage.setVisibility(View.VISIBLE);
            }else {
                holder.closeImage.setVisibility(View.GONE);
            }
            Glide.with(context).load(uri).into(holder.image);
            imagesUri.add(uri);
        }else {
            // Clearing first stops an earlier Glide load for this recycled view from replacing the
            // placeholder.
            Glide.with(context).clear(holder.image);
            // emptyImage is the drawable the view had when the holder was created, reused here as
            // the placeholder.
            holder.image.setImageDrawable(holder.emptyImage);
            holder.closeImage.setVisibility(View.GONE);
        }
        // An empty slot asks for a new image, a filled one opens the image sheet
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(imagesUri.size()>0){
                    imageAdapterInterface.openSheetDialoge(partPosition,images,position,imagesUri);
                }else {
                    imageAdapterInterface.onAddImageClicked(partPosition);
                }
            }
        });
        holder.closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    public void setImages(List<String> newImages) {
        this.images = newImages;
        // The full redraw is needed because any slot may change between filled and empty when the
        // list length changes.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Always three slots: with two images, slots 0 and 1 show them and slot 2 is empty; images
        // after the third are not shown.
        return 3;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        ImageView image;
        ImageView closeImage;
        Drawable emptyImage;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            image=itemView.findViewById(R.id.icon);
            closeImage=itemView.findViewById(R.id.close_icon);
            emptyImage=image.getDrawable();
        }
    }

    public interface ImageAdapterInterface{
        void onAddImageClicked(int partPos);
        void onCloseImageClicked(int partPos,List<String> images,int imagePos);
        void openSheetDialoge(int partPos,List<String> images,int imagePos,List<Uri> imagesUri);
    }
}
