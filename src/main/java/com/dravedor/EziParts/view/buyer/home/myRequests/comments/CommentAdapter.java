/*
 * Shows comment messages, each with the creator's photo, name, date and text, plus an attached
 * image when the message has one. Tapping that image opens FullScreenPhotos with the image passed
 * as the "image" extra.
 */
package com.dravedor.EziParts.view.buyer.home.myRequests.comments;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.home.myRequests.offerDetails.MessageModel;
import com.dravedor.EziParts.view.supplierHome.supplierRequests.FullScreenPhotos;

import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.ViewHolder> {
    private Context context;
    /**
     * Read at every bind and at every count, so it must not be null.
     */
    private List<MessageModel> messages;

    public CommentAdapter(Context context, List<MessageModel> messages) {
        this.context = context;
        this.messages = messages;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.comments_item_layout,parent,false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.setData(messages.get(position));
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        private ImageView profileImage,partImage;
        private TextView userName,commentDate,commentMsg;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            profileImage = itemView.findViewById(R.id.profile_image);
            partImage = itemView.findViewById(R.id.part_image);
            userName = itemView.findViewById(R.id.user_name);
            commentDate = itemView.findViewById(R.id.date_text);
            commentMsg = itemView.findViewById(R.id.comment_text);

        }

        /**
         * Every view is set on each bind because holders are reused. The visibility branch resets
         * partImage, so a row that showed an image does not keep it for a message without one.
         */
        public void setData(final MessageModel messageModel) {
            Glide.with(context).load(messageModel.getPhoto()).into(profileImage);
            userName.setText(messageModel.getCreator());
            commentMsg.setText(messageModel.getMessage());
            commentDate.setText(messageModel.getCreatedAt());
            if (messageModel.getImage() != null){
                partImage.setVisibility(View.VISIBLE);
                Glide.with(context).load(messageModel.getImage()).into(partImage);
            }else {
                partImage.setVisibility(View.GONE);
            }

            // The listener is set even when the image is hidden. A GONE view takes no touches, so
            // it fires only for messages that have an image.
            partImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, FullScreenPhotos.class);
                    // The image is read from the model at tap time, the same value that was loaded
                    // into partImage at bind.
                    intent.putExtra("image",messageModel.getImage());
                    context.startActivity(intent);
                }
            });
        }
    }

}
