/*
 * Shows the parts of an edit request as a list of rows, each with a part name, quantity stepper,
 * condition checkboxes, notes and a horizontal strip of images. Each row's controls write changes
 * into the EditPartModel at their adapter position and pass that model to the PartDetailsInterface
 * owner. Image events come back from a per-row PartImageAdapter through this adapter's
 * ImageAdapterInterface methods, indexed by part position. When type is 1, rows are read-only:
 * each holder disables its controls and the image callbacks do nothing. The fields editPartModel,
 * images and viewHolder are shared across rows and overwritten on every bind or event.
 */
package com.dravedor.EziParts.view.buyer.home.myRequests.requests;

import android.content.Context;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.home.editRequest.EditPartModel;
import com.dravedor.EziParts.view.buyer.home.search.PartImageAdapter;

import java.util.ArrayList;
import java.util.List;

public class EditPartsAdapter extends RecyclerView.Adapter<EditPartsAdapter.ViewHolder> implements PartImageAdapter.ImageAdapterInterface {
    private Context context;
    /**
     * view and viewHolder keep whatever onCreateViewHolder built most recently. onRemoveImage and
     * setImages reach a row's image adapter through viewHolder.
     */
    View view;
    private List<EditPartModel> partDetailsModels;
    /**
     * Picture list of the row being bound. onBindViewHolder sets it just before setImagesToItem
     * reads it to build the image adapter.
     */
    private List<String> images = new ArrayList<>();
    private int actualPosition;
    private ViewHolder viewHolder;
    /**
     * Scratch reference that every bind and event handler reassigns to the model it is working on.
     */
    private EditPartModel editPartModel;
    private PartDetailsInterface partDetailsInterface;
    /**
     * A type of 1 makes every row read-only.
     */
    private int type;

    public EditPartsAdapter(List<EditPartModel> partDetailsModels, Context context, PartDetailsInterface partDetailsInterface ,
                            int type) {
        this.partDetailsModels = partDetailsModels;
        this.context = context;
        this.partDetailsInterface = partDetailsInterface;
        actualPosition = 0;
        this.type=type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.second_search_part_item, parent, false);
        viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(EditPartsAdapter.ViewHolder holder, int position) {

            editPartModel = partDetailsModels.get(position);
            // Records the row index in the model itself, so a model handed to partDetailsInterface
            // carries its position.
            editPartModel.setPosition(position);
            // setChecked and setText inside setData fire the row's listeners when the state
            // changes. Binding can therefore write back into the same model and notify
            // partDetailsInterface.
            holder.setData(editPartModel);
            // Order matters: images must hold this row's pictures before setImagesToItem builds
            // the image adapter from that field.
            images = partDetailsModels.get(position).getPicture();
            holder.setImagesToItem(this ,position);



    }

    @Override
    public long getItemId(int position) {
        // Item ids simply equal positions, so an id changes whenever a part moves in the list.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position as the view type gives each row its own type. RecyclerView then
        // reuses a holder only for the same position, so per-row state such as quantityNumber
        // stays with its row.
        return position;
    }

    @Override
    public int getItemCount() {
        return partDetailsModels.size();
    }

    @Override
    public void onAddImageClicked(int partPosition) {
        // Read-only rows ignore add-image requests.
        if(type!=1){
            editPartModel = partDetailsModels.get(partPosition);
        partDetailsInterface.onAddImageClicked(editPartModel);

        }
    }

    @Override
    public void onCloseImageClicked(int partPosition, List<String> images, int imagePosition) {

    }

    /**
     * The passed list is changed in place and stored as the part's pictures. Example: with two
     * pictures, removing index 0 leaves one and the strip stays visible. Removing the last one
     * empties the list, shows the camera icon, and the rebind after notifyDataSetChanged hides the
     * strip.
     */
    public void onRemoveImage(int partPosition, List<String> images, int imagePosition) {
            if (type != 1) {
            images.remove(imagePosition);
                partDetailsModels.get(partPosition).setPicture(images);

                // viewHolder is the holder created last, not one looked up from partPosition.
                viewHolder.partImageAdapter.setImages(images);
            this.images = images;

            if (images.size() == 0) {
                viewHolder.camera.setVisibility(View.VISIBLE);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Forwards the model at partPosition.
     */
    @Override
    public void openSheetDialoge(int partPosition, List<String> images, int imagePosition, List<Uri> imagesUri) {
        // Skipped for read-only rows, as onAddImageClicked is.
        if(type!=1){
            editPartModel = partDetailsModels.get(partPosition);
        partDetailsInterface.openSheetDialoge(partPosition, images, imagePosition, editPartModel ,imagesUri);}
    }

    /**
     * Holds one row's views and the listeners that edit the model at getAdapterPosition.
     * quantityNumber mirrors the displayed quantity so the stepper can change it without reparsing
     * the text.
     */
    public class ViewHolder extends RecyclerView.ViewHolder  {
        RecyclerView imagesRv;
        ImageView camera;
        LinearLayout partNameLayout;
        TextView partName;
        ImageView minusButton;
        ImageView plusButton;
        TextView quantityText;
        ImageView removeImage;
        CheckBox newCheck;
        CheckBox usedCheck;
        CheckBox afterMarket;
        EditText etNotes;
        PartImageAdapter partImageAdapter;
        int quantityNumber;

        public ViewHolder(View itemView) {
            super(itemView);
            imagesRv = itemView.findViewById(R.id.images_list);
            camera = itemView.findViewById(R.id.camera_icon);
            partNameLayout = itemView.findViewById(R.id.part_name_layout);
            partName = itemView.findViewById(R.id.part_name);
            plusButton = itemView.findViewById(R.id.plus_button);
            minusButton = itemView.findViewById(R.id.minus_button);
            quantityText = itemView.findViewById(R.id.quantity_text);
            removeImage = itemView.findViewById(R.id.remove_button);
            newCheck = itemView.findViewById(R.id.new_check);
            usedCheck = itemView.findViewById(R.id.used_check);
            afterMarket = itemView.findViewById(R.id.after_market_check);
            etNotes = itemView.findViewById(R.id.note_et);
            // Starts at 1 and is replaced by the model's quantity in setData.
            quantityNumber = 1;

            camera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    editPartModel = partDetailsModels.get(getAdapterPosition());
                    partDetailsInterface.onCameraClicked(editPartModel);


                }
            });

            partNameLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    editPartModel = partDetailsModels.get(getAdapterPosition());
                    partDetailsInterface.onPartNameClicked(editPartModel);
                }
            });

            minusButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    editPartModel = partDetailsModels.get(getAdapterPosition());
                    // Quantity never drops below 1. At 1, a tap leaves the value at 1 but still
                    // saves it to the model and notifies the owner.
                    if (quantityNumber > 1) {
                        quantityNumber -= 1;
                    }
                    quantityText.setText(String.valueOf(quantityNumber));
                    editPartModel.setQuantity(String.valueOf(quantityNumber));
                    partDetailsInterface.onMinusIconClicked(editPartModel);
                }
            });

            plusButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    editPartModel = partDetailsModels.get(getAdapterPosition());
                    // There is no upper bound: 3 becomes 4, and the model stores it as the string
                    // "4".
                    quantityNumber += 1;
                    quantityText.setText(String.valueOf(quantityNumber));
                    editPartModel.setQuantity(String.valueOf(quantityNumber));
                    partDetailsInterface.onPlusIconClicked(editPartModel);
                }
            });


            removeImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Although it is the remove button, this control asks the owner to delete the
                    // whole part through onDeleteItemClicked. With an empty list, a new blank
                    // model is sent instead.
                    if (partDetailsModels.size() > 0) {
                      editPartModel = partDetailsModels.get(getAdapterPosition());
                    }
                    else {
                        editPartModel = new EditPartModel();
                    }

                    partDetailsInterface.onDeleteItemClicked(editPartModel);


                }
            });

            newCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    editPartModel =partDetailsModels.get(getAdapterPosition());
                    // The model stores each condition flag as the string "1" or "0".
                    if(isChecked){
                        editPartModel.setNewId("1");
                    }
                    else {
                        editPartModel.setNewId("0");
                    }

                    partDetailsInterface.onNewCheckclicked(editPartModel);
                }
            });

            usedCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    editPartModel = partDetailsModels.get(getAdapterPosition());
                    if(isChecked){
                        editPartModel.setOldId("1");
                    }
                    else {
                        editPartModel.setOldId("0");
                    }

                    partDetailsInterface.onOldCheckclicked(editPartModel);
                }
            });

            afterMarket.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    editPartModel = partDetailsModels.get(getAdapterPosition());
                    if(isChecked){
                        editPartModel.setAfterMarket("1");
                    }
                    else {
                        editPartModel.setAfterMarket("0");
                    }

                    partDetailsInterface.onAfterMarketCheckclicked(editPartModel);
                }
            });


            etNotes.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                    // Same empty-list guard as the remove control, so a text change with no parts
                    // sends a blank model.
                    if (partDetailsModels.size() > 0) {
                       editPartModel = partDetailsModels.get(getAdapterPosition());
                    } else {
                        editPartModel = new EditPartModel();
                    }
                    String text = etNotes.getText().toString();
                    editPartModel.setNotes(text);
                    partDetailsInterface.onEditTextChange(editPartModel);
                }
            });
            // Read-only mode disables the controls once per holder. The listeners stay attached,
            // so programmatic changes from setData still reach them.
            if (type == 1) {
                etNotes.setEnabled(false);
                newCheck.setClickable(false);
                usedCheck.setClickable(false);
                afterMarket.setClickable(false);
                minusButton.setEnabled(false);
                plusButton.setEnabled(false);
                removeImage.setEnabled(false);
                camera.setEnabled(false);
                partName.setClickable(false);
                partNameLayout.setClickable(false);
            }
        }

        public void setData(EditPartModel editPartModel)
        {
            // getQuantity must hold an integer string, because Integer.parseInt throws
            // NumberFormatException otherwise.
            quantityNumber= Integer.parseInt(editPartModel.getQuantity());
            quantityText.setText(editPartModel.getQuantity());
            // An empty part name leaves the view's existing text and color unchanged.
            if(!editPartModel.getPartName().equals("")){
                partName.setText(editPartModel.getPartName());
                partName.setTextColor(context.getResources().getColor(R.color.black));
            }
            etNotes.setText(editPartModel.getNotes());
            // Any value other than "0" counts as checked, not only "1".
            if(!editPartModel.getOldId().equals("0")){
                usedCheck.setChecked(true);
            }
            else {
                usedCheck.setChecked(false);
            }
            // A null afterMarket leaves the checkbox in whatever state it already had.
            if (editPartModel.getAfterMarket() != null) {
                if (!editPartModel.getAfterMarket().equals("0")) {
                    afterMarket.setChecked(true);
                } else {
                    afterMarket.setChecked(false);
                }
            }
            if(!editPartModel.getNewId().equals("0")){
                newCheck.setChecked(true);
            }
            else {
                newCheck.setChecked(false);
            }


        }
        public void setImagesToItem(PartImageAdapter.ImageAdapterInterface imageAdapterInterface ,int position)
        {

            // A new layout manager and image adapter are created on every bind, built from the
            // images field and this row's position. onAddImageClicked and openSheetDialoge use
            // that position to index partDetailsModels.
            imagesRv.setLayoutManager(new LinearLayoutManager(EditPartsAdapter.this.context,
                    RecyclerView.HORIZONTAL, false));
            partImageAdapter=new PartImageAdapter(images,context, imageAdapterInterface, position);

            // The image adapter is attached only when the part has pictures. Otherwise the strip
            // is hidden and the camera icon is shown in its place.
            if(partDetailsModels.get(position).getPicture().size()>0)
            {
                imagesRv.setVisibility(View.VISIBLE);
                camera.setVisibility(View.GONE);
                imagesRv.setAdapter(partImageAdapter);
            }
            else
            {
                imagesRv.setVisibility(View.GONE);
                camera.setVisibility(View.VISIBLE);
            }

        }


    }

    /**
     * Replaces the images in the image adapter of the most recently created holder, then rebinds
     * every row.
     */
    public void setImages( List<String> images)
    {
        viewHolder.partImageAdapter.setImages(images);
        notifyDataSetChanged();
    }

    /**
     * Callbacks to the screen that owns the list. Row controls pass the model after writing their
     * change into it, while image callbacks pass the model at the given part position.
     */
    public interface PartDetailsInterface {

        void onCameraClicked(EditPartModel editPartModel);

        void onMinusIconClicked(EditPartModel editPartModel);

        void onPlusIconClicked(EditPartModel editPartModel);

        void onNewCheckclicked(EditPartModel editPartModel);

        void onOldCheckclicked(EditPartModel editPartModel);

        void onEditTextChange(EditPartModel editPartModel);

        void onAddImageClicked(EditPartModel editPartModel);

        void onDeleteItemClicked(EditPartModel editPartModel);

        void onPartNameClicked(EditPartModel editPartModel);

        void onAfterMarketCheckclicked(EditPartModel editPartModel);

        void openSheetDialoge(int partPosition, List<String> images, int imagePosition, EditPartModel editPartModel
                , List<Uri> imagesUri);

    }
}
