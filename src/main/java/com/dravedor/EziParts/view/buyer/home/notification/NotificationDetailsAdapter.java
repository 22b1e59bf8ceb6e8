/*
 * Lists individual notifications: each row shows an avatar, the date, and text that depends on the
 * notification type. A tap reports one identifier, the type and the market flag through the
 * NotificationClicked callback. Which identifier is sent depends on the type and on the market
 * flag.
 */
package com.dravedor.EziParts.view.buyer.home.notification;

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
     * Receives every row tap; this adapter does no navigation of its own.
     */
    private NotificationClicked notificationClicked;
    private List<NotificationModel> notificationModels;
    private Context context;
    public NotificationDetailsAdapter(List<NotificationModel> notificationModels,Context context,NotificationClicked notificationClicked){
        this.notificationModels = notificationModels;
        this.context=context;
        this.notificationClicked=notificationClicked;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.notification_item_layout, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The model is final so the listener created below captures the notification at this
        // position.
        final NotificationModel notificationModel = notificationModels.get(position);
        holder.setData(notificationModel);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type "0" sends the request id when isMarket is 0 and the offer id otherwise; any
                // other type sends the sender. The callback's first parameter, named sender, can
                // therefore carry any of these three values.
                if(notificationModel.getType().equals("0")) {
                    if(notificationModel.getIsMarket()==0) {
                        notificationClicked.onNotificationItemClicked(
                                notificationModel.getRequestId(),
                                notificationModel.getType(),
                                notificationModel.getIsMarket());
                    }else{
                        // Concatenating an empty string turns the offer id into the String that
                        // the callback expects.
                        notificationClicked.onNotificationItemClicked(
                                notificationModel.getOfferId()+"",
                                notificationModel.getType(),
                                notificationModel.getIsMarket());
                    }
                }else{
                    notificationClicked.onNotificationItemClicked(
                            notificationModel.getSender(),
                            notificationModel.getType(),
                            notificationModel.getIsMarket());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return notificationModels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView notificationPhoto;
        TextView notificationText;
        TextView notificationDate;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            notificationDate = itemView.findViewById(R.id.notification_date);
            notificationText = itemView.findViewById(R.id.notification_text);
            notificationPhoto = itemView.findViewById(R.id.circleImageView);
        }
        /**
         * Fills one row from the given notification, resetting the avatar, date and text on every
         * bind.
         */
        public void setData (NotificationModel notificationModel){
            notificationModel.getRead();
            // Without an avatar, no load is started and the placeholder is shown instead.
            if(notificationModel.getAvatar()!=null) {
                Glide.with(context).load(notificationModel.getAvatar())
                        .placeholder(R.drawable.ic_defult_avatar).into(notificationPhoto);
            } else {
                // Clearing cancels any pending Glide load into this recycled view, so an earlier
                // avatar request cannot replace the default image after it is set.
                Glide.with(context).clear(notificationPhoto);
                notificationPhoto.setImageResource(R.drawable.ic_defult_avatar);
            }

            notificationDate.setText(notificationModel.getUpdatedAt());

            // Type "0" shows the message alone. Other types show the title, then the send_you
            // string, then the message, with no separators added by the code.
            if(notificationModel.getType().equals("0")) {
                notificationText.setText(notificationModel.getMessage());
            }else
                notificationText.setText(notificationModel.getTitle()+
                        context.getResources().getString(R.string.send_you)+
                        notificationModel.getMessage());
        }
    }
    /**
     * Implemented by the screen hosting the list; both adapters pass the same instance down.
     */
    public interface NotificationClicked{
        void onNotificationItemClicked(String sender, String type, int isMarket);
    }
}
