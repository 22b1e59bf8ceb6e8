/*
 * Shows a list of manufacturers, one row each, with a name, an icon loaded by Glide from a URL,
 * and a check mark. The constructor sets the mode. The first constructor is multi-select: it keeps
 * a shared map of checked ids to names, seeds it from the given id list during binding, and hands
 * the whole map to ItemClickListener on every tap. The second is search mode: it leaves the map
 * and the id list null and reports only the tapped row to SearchItemClickListener. Each click
 * checks whether selectedList is null to pick the mode.
 */
package com.dravedor.EziParts.view.supplier;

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
import com.dravedor.EziParts.model.supplier.ManufacturerResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MakesAdapter extends RecyclerView.Adapter<MakesAdapter.ViewHolder> {

    /**
     * Rows are read by position on each bind, so the list must not shrink without notifying the
     * adapter.
     */
    private List<ManufacturerResult> manufacturerResults;
    private Context context;
    /**
     * Ids that start out checked; a non-null value is what marks the adapter as multi-select at
     * click time.
     */
    private List<Integer> selectedList;
    private ItemClickListener itemClickListener;
    private SearchItemClickListener searchManufactereitem;
    /**
     * Checked ids mapped to names, shared by all holders so a reused holder can restore its row's
     * state; null in search mode.
     */
    private Map<Integer, String> manufacturersMap;

    public MakesAdapter(List<ManufacturerResult> manufacturerResults, Context context, ItemClickListener itemClickListener, ArrayList<Integer> mID) {
        this.manufacturerResults = manufacturerResults;
        this.context = context;
        this.itemClickListener = itemClickListener;
        manufacturersMap = new HashMap<>();
        selectedList = mID;
    }

    public MakesAdapter(List<ManufacturerResult> manufacturerData, Context context, SearchItemClickListener searchManufactereitem) {
        this.manufacturerResults = manufacturerData;
        this.context = context;
        this.searchManufactereitem = searchManufactereitem;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.spinner_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // Fetches the row's name, id and icon URL and hands them to the holder, which also decides
        // the check state.
        String name = manufacturerResults.get(position).getName();
        int id = manufacturerResults.get(position).getId();
        holder.setData(name, manufacturerResults.get(position).getIcon(), id);
    }

    @Override
    public int getItemCount() {
        return manufacturerResults.size();
    }

 /**
  * Holders are reused for different rows, so name, id, url and isChecked are overwritten by
  * setData on every bind and read by the click listener set once here.
  */
 public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView manufacturerName;
        private ImageView icon, check;
        private String name;
        private int id;
        private String url;
        private Boolean isChecked;

        public ViewHolder(View itemView) {
            super(itemView);
            manufacturerName = itemView.findViewById(R.id.name);
            icon = itemView.findViewById(R.id.icon);
            check = itemView.findViewById(R.id.check_icon);
            isChecked = false;
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap toggles the row. Unchecking removes the id's entry from the map
                    // through its key set; checking adds it only in multi-select mode.
                    if (isChecked) {
                        isChecked = false;
                        if (manufacturersMap != null) {
                            manufacturersMap.keySet().remove(id);
                        }
                        hideCheck();
                    } else {
                        isChecked = true;
                        if (selectedList != null) {
                            manufacturersMap.put(id, name);
                        }
                        showCheck();
                    }
                    // The listener is chosen by mode. Multi-select passes the map after it has
                    // changed, so the receiver sees the full current selection.
                    if (selectedList != null) {
                        itemClickListener.setOnItemClicked(manufacturersMap, name, id, url);
                    } else {
                        searchManufactereitem.setOnClickManufacturerItem(name, id, url);
                    }
                }
            });
        }


        public void setData(final String name, String url, int id) {
            // Rebuilds the check state from the map so a recycled holder does not show the
            // previous row's mark.
            isChecked = manufacturersMap != null && manufacturersMap.containsKey(id);
            check.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            // Ids in selectedList are marked checked and put into the map on every bind. For
            // example, with selectedList [5], row 5 is checked again each time it is rebound,
            // whatever earlier taps did.
            if (selectedList != null && selectedList.size() > 0) {
                for (Integer I : selectedList) {
                    if (id == I) {
                        check.setVisibility(View.VISIBLE);
                        manufacturersMap.put(id, name);
                        isChecked = true;
                    }
                }
            }
            // Stored for the click listener, which reports these values rather than reading the
            // list again.
            this.name = name;
            this.id = id;
            this.url = url;
            manufacturerName.setText(name);
            Glide.with(context).load(url).into(icon);
        }

        public void showCheck() {
            check.setVisibility(View.VISIBLE);
        }

        public void hideCheck() {
            check.setVisibility(View.GONE);
        }
    }

    /**
     * Receives the whole map of checked ids plus the row just tapped.
     */
    public interface ItemClickListener {
        public void setOnItemClicked(Map<Integer, String> manufacturersMap, String name, int id, String url);
    }

    /**
     * Receives only the tapped row, with no selection state.
     */
    public interface SearchItemClickListener {
        public void setOnClickManufacturerItem(String name, int id, String url);
    }
}
