/*
 * Shows notifications grouped by day as an outer list with one row per map entry. Each entry's key
 * chooses the row heading: today, yesterday, this week or earlier. Each row holds its own nested
 * RecyclerView, backed by a new NotificationDetailsAdapter for that entry's notifications. The
 * click callback received here is passed unchanged to every inner adapter.
 */
package com.dravedor.EziParts.view.buyer.home.notification;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.notificationCenter.NotificationModel;

import java.util.List;
import java.util.Map;

public class NotificationDaysAdapter extends RecyclerView.Adapter<NotificationDaysAdapter.ViewHolder> {

    /**
     * Maps a day-bucket key to that day's notifications; the row count equals the number of
     * entries.
     */
    private Map<Integer, List<NotificationModel>> notificationResults;
    /**
     * Scratch field shared by onBindViewHolder and ViewHolder.setData. It is written just before
     * setData reads it.
     */
    private List<NotificationModel> notificationDaysList;
    private NotificationDetailsAdapter.NotificationClicked notificationClicked;
    private Context context;

    public NotificationDaysAdapter(Map<Integer, List<NotificationModel>> notificationResults,
                                   Context context,
                                   NotificationDetailsAdapter.NotificationClicked notificationClicked){
        this.notificationResults = notificationResults;
        this.context=context;
        this.notificationClicked = notificationClicked;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.notifications_days_layout, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Rebuilds the key array on each bind, and position indexes the map's iteration order.
        // That order must therefore stay the same between binds for rows to stay consistent.
        Object[] keys = notificationResults.keySet().toArray();
        // Must run before setData, which builds the inner adapter from this field.
        notificationDaysList=notificationResults.get(keys[position]);
        holder.setData((Integer)(keys[position]));
    }

    @Override
    public int getItemCount() {
        return notificationResults.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView detailsList;
        private TextView title;
        private NotificationDetailsAdapter notificationDetailsAdapter;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title_text);
            detailsList = itemView.findViewById(R.id.notification_list);
        }
        /**
         * Keys 0 to 3 choose the heading; any other value leaves the title text as it was.
         */
        public void setData (int day){
            switch (day) {
                case 0:
                    title.setText(context.getResources().getString(R.string.today));
                    break;
                case 1:
                    title.setText(context.getResources().getString(R.string.yesterday));
                    break;
                case 2:
                    title.setText(context.getResources().getString(R.string.week));
                    break;
                case 3:
                    title.setText(context.getResources().getString(R.string.earlier));
                    break;

            }
            // Each bind creates a new inner adapter and layout manager for this row's list.
            notificationDetailsAdapter = new NotificationDetailsAdapter(notificationDaysList,
                    context,notificationClicked);
            detailsList.setLayoutManager(new LinearLayoutManager(context));
            detailsList.setAdapter(notificationDetailsAdapter);
        }
    }
}
