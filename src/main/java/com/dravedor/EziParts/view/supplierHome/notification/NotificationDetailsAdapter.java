/*
 * Inner adapter that shows one notification per row: an avatar loaded with Glide, the updated-at
 * text, and a message line. A click passes the request id for type "0" and the sender for any
 * other type, plus the isMarket flag, to NotificationClicked. Type "0" rows show the message
 * alone; other rows join the title, the send_you string and the message.
 */
package com.dravedor.EziParts.view.supplierHome.notification;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.notificationCenter.NotificationModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class NotificationDetailsAdapter extends RecyclerView.Adapter<NotificationDetailsAdapter.ViewHolder> {
    /**
     * The list is the same object held in NotificationCenter's section map, so changeList appends
     * directly to it.
     */
    private List<NotificationModel> notificationModels;
    private Context context;
    private  NotificationClicked notificationClicked;

    public NotificationDetailsAdapter(List<NotificationModel> notificationModels, Context context,NotificationClicked notificationClicked) {
        this.notificationModels = notificationModels;
        this.context = context;
        this.notificationClicked =notificationClicked;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The listener captures this model, so a click reports the notification bound to the row
        // at that moment.
        NotificationModel notificationModel = notificationModels.get(position);
        holder.setData(notificationModel);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getType must not be null, as equals is called on it. Type "0" sends the request
                // id, which NotificationCenter parses as an int; other types send the sender id
                // for the chat lookup.
                if (notificationModel.getType().equals("0")) {
                    notificationClicked.onNotificationItemClicked(notificationModel.getRequestId(), notificationModel.getType(),notificationModel.getIsMarket());
                } else {
                    notificationClicked.onNotificationItemClicked(notificationModel.getSender(), notificationModel.getType(),notificationModel.getIsMarket());
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return notificationModels.size();
    }

    /**
     * Implemented by NotificationCenter and passed through NotificationDaysAdapter to every inner
     * adapter.
     */
    public interface NotificationClicked{
          void onNotificationItemClicked(String id, String type,int isMarket);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView notificationDate;
        TextView notificationText;
        CircleImageView notificationPhoto;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            notificationDate = itemView.findViewById(R.id.notification_date);
            notificationText = itemView.findViewById(R.id.notification_text);
            notificationPhoto = itemView.findViewById(R.id.circleImageView);
        }

        /**
         * Fills one row from a model; the avatar, date and message views are set again on every
         * bind, so a recycled row keeps nothing from its last item.
         */
        public void setData(NotificationModel notificationModel) {
            notificationModel.getRead();
            // With a null avatar no image is loaded, and a recycled row shows the default avatar
            // again.
            if (notificationModel.getAvatar() != null)
                Glide.with(context).load(notificationModel.getAvatar()).into(notificationPhoto);
            else {
                // Clearing first cancels any Glide load still running for the previous item, so it
                // cannot overwrite the default avatar.
                Glide.with(context).clear(notificationPhoto);
                notificationPhoto.setImageResource(R.drawable.ic_defult_avatar);
            }
            // The updated-at value is shown exactly as the model returns it; no date formatting
            // happens here.
            notificationDate.setText(notificationModel.getUpdatedAt());
            // Other types build the text by joining the title, the send_you string and the
            // message, with no separator added in code; example: title "A", message "B" gives "A"
            // + send_you + "B".
            if (notificationModel.getType().equals("0"))
                notificationText.setText(notificationModel.getMessage());
            else
                notificationText.setText(notificationModel.getTitle() + context.getResources().getString(R.string.send_you) + notificationModel.getMessage());


        }

    }

}
