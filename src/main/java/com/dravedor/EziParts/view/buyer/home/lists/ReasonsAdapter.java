/*
 * Shows a list of reasons, marks a single selected row with a check icon and reports each new
 * choice to OnSelectReason. The selected index lives in selectedPos. Bind shows the check only at
 * that position, and a tap on another row moves it and redraws every row, so at most one check is
 * visible.
 */
package com.dravedor.EziParts.view.buyer.home.lists;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.home.lists.ReasonsResult;

import java.util.List;

public class ReasonsAdapter extends RecyclerView.Adapter<ReasonsAdapter.ViewHolder> {

    private List<ReasonsResult> reasonsResults;
    private Context context;
    private OnSelectReason onSelectReason;
    /**
     * Starts as the caller's selectedPostion. Passing RecyclerView.NO_POSITION leaves every row
     * unchecked, since no row position equals it.
     */
    private int selectedPos = RecyclerView.NO_POSITION;
    private String reason;

    public interface  OnSelectReason{
        void onSelectedReasonItem(String reason,int postion);
    }

    public ReasonsAdapter(List<ReasonsResult> reasonsResults, Context context,OnSelectReason onSelectReason,int selectedPostion) {
        this.reasonsResults = reasonsResults;
        this.context = context;
        this.onSelectReason = onSelectReason;
        this.selectedPos = selectedPostion;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.submit_reason_item,parent,false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // setData also stores the model in the holder, which is where the click listener reads the
        // reason.
        holder.setData(reasonsResults.get(position));
        if (position == selectedPos){
            holder.checkImage.setVisibility(View.VISIBLE);
        }else {
            holder.checkImage.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return reasonsResults.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        private TextView reasonTitle;
        private ImageView checkImage;
        /**
         * The model from the latest bind. The click listener is set once in the constructor, so it
         * reads this field to get the reason of the row the holder shows now.
         */
        private ReasonsResult result;

        public ViewHolder(@NonNull final View itemView) {
            super(itemView);
            reasonTitle = itemView.findViewById(R.id.reason_text);
            checkImage = itemView.findViewById(R.id.check_icon);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on the row that is already selected does nothing, so the callback
                    // fires only on a change. Example: with selectedPos 1, a tap on row 3 sets
                    // selectedPos to 3, redraws the rows and calls back with the reason of row 3
                    // and position 3.
                    if (selectedPos != getAdapterPosition()){
                        selectedPos = getAdapterPosition();
                        notifyDataSetChanged();
                        reason = result.getReason();
                        onSelectReason.onSelectedReasonItem(reason,selectedPos);
                    }
                }
            });
        }

        public void setData(ReasonsResult model) {
            result = model;
            reasonTitle.setText(model.getReason());

        }
    }
}
