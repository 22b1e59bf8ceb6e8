/*
 * Outer adapter of the notification list, with one row per key in the fragment's section map. Each
 * row sets a day title from the key and fills a nested RecyclerView with a
 * NotificationDetailsAdapter over that key's list. The map is held by reference, so the row count
 * and contents follow the fragment's changes after it calls notifyDataSetChanged. The click
 * callback is handed down to every inner adapter.
 */
package com.dravedor.EziParts.view.supplierHome.notification;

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
     * The same map object that NotificationCenter clears, refills and appends to.
     */
    private Map<Integer, List<NotificationModel>> notificationResults;
    private Context context;
    private NotificationDetailsAdapter.NotificationClicked notificationClicked;

    public NotificationDaysAdapter(Map<Integer, List<NotificationModel>> notificationResults, Context context,NotificationDetailsAdapter.NotificationClicked notificationClicked) {
        this.notificationResults = notificationResults;
        this.context = context;
        this.notificationClicked =notificationClicked;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.notifications_days_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Builds the key array again on every bind; a position indexes the map's key-set order,
        // not the key value, so position 0 is whichever key iterates first.
        Object[] keys = notificationResults.keySet().toArray();
        // the map key (0 today .. 3 earlier) picks the section title
        holder.setData(notificationResults.get(keys[position]), (Integer) keys[position]);
    }

    @Override
    public int getItemCount() {
        // One row per section key; NotificationCenter only adds keys whose list is non-null.
        return notificationResults.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private RecyclerView detailsList;
        private NotificationDetailsAdapter notificationDetailsAdapter;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title_text);
            detailsList = itemView.findViewById(R.id.notification_list);

        }

        /**
         * Despite its name, position receives the map key. Example: key 1 sets the yesterday
         * title. A key outside 0 to 3 leaves the previous title of a recycled holder. Every call
         * builds a new inner adapter and layout manager, which is how notifyDataSetChanged picks
         * up appended items.
         */
        public void setData(List<NotificationModel> notificationModels, int position) {
            switch (position) {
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
            notificationDetailsAdapter = new NotificationDetailsAdapter(notificationModels, context,notificationClicked);
            detailsList.setLayoutManager(new LinearLayoutManager(context));
            detailsList.setAdapter(notificationDetailsAdapter);

        }

    }


}
