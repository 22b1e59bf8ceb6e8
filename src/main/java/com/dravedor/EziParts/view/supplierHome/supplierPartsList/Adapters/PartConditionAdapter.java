/*
 * Shows a list of part conditions, marks at most the one whose id matches the selection given at
 * construction, and reports taps to a listener. When a row is bound, the adapter compares the
 * stored condition id with that row's condition id. It never changes that stored id itself. A tap
 * shows or hides the row's check mark from the model's own isSelected flag. It then hands the id,
 * name and position to OnConditionItemClicked, which owns any further selection state.
 */
package com.dravedor.EziParts.view.supplierHome.supplierPartsList.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.SupplierHome.partsList.addPart.ConditionResult;

import java.util.ArrayList;

public class PartConditionAdapter extends RecyclerView.Adapter<PartConditionAdapter.ViewHolder>{

    private ArrayList<ConditionResult> conditions;
    private Context context;
    private OnConditionItemClicked onConditionItemClicked;
    /**
     * Condition id to mark as chosen; onBindViewHolder compares it with getConditionId of each row
     * and shows the check mark only on a match.
     */
    private int selectedCondition;


    public PartConditionAdapter(OnConditionItemClicked onConditionItemClicked, Context context, ArrayList<ConditionResult> conditions, int selectedCondition) {
        this.conditions = conditions;
        this.context = context;
        this.onConditionItemClicked = onConditionItemClicked;
        this.selectedCondition = selectedCondition;
    }

    @NonNull
    @Override
    public PartConditionAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.part_condition_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PartConditionAdapter.ViewHolder holder, int position) {
        String conditionName = conditions.get(position).getConditionName();
        int intValue = conditions.get(position).getConditionId();

        holder.setData(conditionName);

        if (selectedCondition == intValue){
            holder. checkMark.setVisibility(View.VISIBLE);
        }

        // Only the last row hides its divider, so with four conditions position 3 has no line
        // beneath it while positions 0 to 2 keep theirs.
        if (position == conditions.size() -1 ){
            holder.line.setVisibility(View.GONE);
        }



        holder.itemView.setOnClickListener(view -> {

            // The check mark follows the model's isSelected flag as it stands at tap time; nothing
            // in this adapter updates that flag.
            if (conditions.get(position).isSelected()) {
                holder.checkMark.setVisibility(View.GONE);

            }
            else {
                holder.checkMark.setVisibility(View.VISIBLE);

           }

            onConditionItemClicked.onConditionItemClicked(intValue,conditionName,position);
        });

    }

    @Override
    public int getItemCount() {
        return conditions.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    // One view type per position, so a row's views are never reused for another row
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        private TextView conditionName;
        private ImageView checkMark;
        private View line;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            conditionName = itemView.findViewById(R.id.condition_name);
            checkMark = itemView.findViewById(R.id.check_icon);
            line = itemView.findViewById(R.id.line_no5);
        }

        public void setData(String name) {
            conditionName.setText(name);
        }
    }

    /**
     * Callback for row taps: the adapter passes the condition id, its display name and the
     * position the row was bound at.
     */
    public interface OnConditionItemClicked {
        void onConditionItemClicked(Integer conditionId, String conditionName, int adapterPosition);
    }
}
