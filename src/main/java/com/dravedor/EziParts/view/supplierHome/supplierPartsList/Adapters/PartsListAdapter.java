/*
 * Shows a supplier's parts as cards with a name, a part id, a make/model/year line, a photo, an
 * offer-type label and overlays for hidden or pending parts. Binding passes each ListPartsData to
 * the ViewHolder's setData, which fills the row's views from that one model. A tap sends the
 * part's id, status id and type id to OnPartsClicked. Those same status and type values decide
 * which overlay and which offer label a row shows.
 */
package com.dravedor.EziParts.view.supplierHome.supplierPartsList.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.SupplierHome.partsList.ListPartsData;

import java.util.ArrayList;

public class PartsListAdapter extends RecyclerView.Adapter<PartsListAdapter.ViewHolder> {

    private OnPartsClicked onPartsClicked;
    private Context context;
    private ArrayList<ListPartsData> partsList;


    public PartsListAdapter(OnPartsClicked onPartsClicked, ArrayList<ListPartsData> parts, Context context, ArrayList<ListPartsData> partsList) {
        this.onPartsClicked = onPartsClicked;
        this.context = context;
        this.partsList = partsList;
    }

    @NonNull
    @Override
    public PartsListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.parts_list_recycler_item_layout, parent , false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PartsListAdapter.ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        holder.setData(partsList.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The three values are read from partsList when the tap happens, using the
                // position captured when the row was bound.
                onPartsClicked.onPartsItemClicked(partsList.get(position).getId(), partsList.get(position).getPartStatusId(), partsList.get(position).getPartTypeId());
            }
        });

    }

    @Override
    public int getItemCount() {
        return partsList.size();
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
        private TextView partName, partId, partYear, partOffer ;
        private ImageView partImage;
        private ConstraintLayout pendingApproval, hiddenPart;
        private StringBuilder stringBuilder;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            partName = itemView.findViewById(R.id.part_name);
            partId = itemView.findViewById(R.id.part_id);
            partYear = itemView.findViewById(R.id.part_year);
            partOffer = itemView.findViewById(R.id.type_id);
            partImage = itemView.findViewById(R.id.part_image);
            pendingApproval = itemView.findViewById(R.id.pending_approval_layout);
            hiddenPart = itemView.findViewById(R.id.hidden_part);
        }

        public void setData(ListPartsData model) {
            partName.setText(model.getPartName());
            partId.setText(model.getPartId());
            // Builds the vehicle line as makes, a space, models, a space, then the first year.
            // Makes "A", null models and years ["Y","Z"] give "A  Y" with two spaces, because both
            // separators are appended even when a part is missing.
            stringBuilder = new StringBuilder();
            if (model.getMakes() != null)
                stringBuilder.append(model.getMakes());

            stringBuilder.append(" ");

            if (model.getModels() != null)
                stringBuilder.append(model.getModels());

            stringBuilder.append(" ");

            // Only the first year is shown; an empty year list adds nothing after the second
            // space.
            if (model.getPartYear().size()>0 )
                stringBuilder.append(model.getPartYear().get(0));

            partYear.setText(stringBuilder);

            // Glide shows the placeholder drawable until the photo loads, and AT_MOST downsampling
            // decodes the photo at a size no larger than the target view.
            Glide.with(context).load(model.getPartPhoto())
                    .placeholder(context.getDrawable(R.drawable.ic_parts_list_image_place_holder))
                    .downsample(DownsampleStrategy.AT_MOST).into(partImage);



            // Status 0 shows the hidden-part overlay and status 2 shows the pending-approval
            // overlay. Any other status hides both.
            hiddenPart.setVisibility(View.GONE);
            // Clearing both overlays before the checks below means a row never shows both overlays
            // at once.
            pendingApproval.setVisibility(View.GONE);
            if (model.getPartStatusId() == 0){
                hiddenPart.setVisibility(View.VISIBLE);


            } else if (model.getPartStatusId() == 2){
                pendingApproval.setVisibility(View.VISIBLE);
            }

            // Type 0 picks the standAlonePart label. Type 1 and every type other than 0 both pick
            // an on-car label, drawn from two different string resources, on_Car_Part and
            // onCarPart.
            if (model.getPartTypeId() == 1){
                partOffer.setText(context.getResources().getString(R.string.on_Car_Part));
            }   else if  (model.getPartTypeId() == 0 ){
                partOffer.setText(context.getResources().getString(R.string.standAlonePart));
            } else partOffer.setText(context.getResources().getString(R.string.onCarPart));

        }
    }

    /**
     * Receives a tapped part's id, status id and type id, the same values that drive the row's
     * overlays and offer label.
     */
    public interface OnPartsClicked {
        void onPartsItemClicked(int id, int partStatusId, int partTypeId);

    }


}
