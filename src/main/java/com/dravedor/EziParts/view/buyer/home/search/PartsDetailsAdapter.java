/*
 * Shows one editable row per part request: the part name, new, used and after-market checkboxes, a
 * quantity stepper, a note field, a remove button and a horizontal strip of that part's images.
 * Binding copies each PartDetailsModel into its row. Listeners in the ViewHolder write user edits
 * back into the model at the holder's adapter position, then report that model through
 * PartDetailsInterface. Image events from the nested PartImageAdapter arrive with a part position,
 * which is looked up in the list before being forwarded. The fields partDetailsModel, images and
 * viewHolder are shared by all rows and are overwritten by every bind, click or holder creation.
 * With an empty list, one placeholder row is shown, and its clicks pass a new PartDetailsModel
 * instead.
 */
package com.dravedor.EziParts.view.buyer.home.search;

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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.home.parts.PartDetailsModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the ImageAdapterInterface for every nested image adapter, so image callbacks from any
 * row land here.
 */
public class PartsDetailsAdapter extends RecyclerView.Adapter<PartsDetailsAdapter.ViewHolder> implements PartImageAdapter.ImageAdapterInterface {
    /**
     * Held by reference, so the caller's list is the one edited, and it is the list handed to
     * onDeleteItemClicked.
     */
    private List<PartDetailsModel> partDetailsModels;
    /**
     * Scratch reference to whichever model was bound or touched last; onRemoveImage reads it to
     * clear refImages.
     */
    private PartDetailsModel partDetailsModel;
    /**
     * Image URI strings of the row bound last; setImagesToItem builds the row's image adapter from
     * this field, so it must be filled first.
     */
    private List<String> images = new ArrayList<>();
    /**
     * The holder most recently returned by onCreateViewHolder; setImages and onRemoveImage work
     * through this holder's image adapter and camera icon.
     */
    private PartsDetailsAdapter.ViewHolder viewHolder;
    private final Context context;
    private final PartDetailsInterface partDetailsInterface;

    public interface PartDetailsInterface{
        void onCameraClicked(PartDetailsModel partDetailsModel);
        void onPartNameClicked(PartDetailsModel partDetailsModel);
        void onDeleteItemClicked(PartDetailsModel partDetailsModel,List<PartDetailsModel> partDetailsModels);
        void onPlusIconClicked(PartDetailsModel partDetailsModel);
        void onMinusIconClicked(PartDetailsModel partDetailsModel);
        void onNewCheckclicked(PartDetailsModel partDetailsModel);
        void onOldCheckclicked(PartDetailsModel partDetailsModel);
        void onAfterMarketCheckclicked(PartDetailsModel partDetailsModel);
        void onEditTextChange(PartDetailsModel partDetailsModel);
        /**
         * Passes the part position, the image strings, the tapped image index, the part's model
         * and the image URIs on to the host.
         */
        void openSheetDialoge(int partPosition, List<String> images, int imagePosition, PartDetailsModel partDetailsModel, List<Uri> imageUriList);
        void onAddImageClicked(PartDetailsModel partDetailsModel);

    }


    public PartsDetailsAdapter(List<PartDetailsModel> partDetailsModels, Context context, PartDetailsInterface partDetailsInterface) {
        this.partDetailsModels = partDetailsModels;
        this.context = context;
        this.partDetailsInterface = partDetailsInterface;
    }


    @NonNull
    @Override
    public PartsDetailsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.second_search_part_item, parent, false);
        viewHolder = new PartsDetailsAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull PartsDetailsAdapter.ViewHolder holder, final int position) {

        // Guards the placeholder row: with an empty list getItemCount still returns 1, and get(0)
        // would throw.
        if (partDetailsModels.size() > 0) {
            partDetailsModel = partDetailsModels.get(position);
            // Runs before setImagesToItem, which hands the images field to the new image adapter.
            images = changeFilesToString(partDetailsModel.getImages());
            holder.setImagesToItem(this ,position);

            // A null name leaves the view's current text and color as they are.
            if (partDetailsModel.getPartName() != null) {
                holder.partName.setText(partDetailsModel.getPartName());
                holder.partName.setTextColor(context.getResources().getColor(R.color.black));
            }
            // setChecked fires the checkbox listener when the state changes, which writes the value
            // back into the model and notifies the interface. Each box is set to match the model.
            if (partDetailsModel.getIsUsed() == 1) {
                holder.usedCheck.setChecked(true);
            } else {
                holder.usedCheck.setChecked(false);
            }
            if (partDetailsModel.getIsNew() == 1) {
                holder.newCheck.setChecked(true);
            } else {
                holder.newCheck.setChecked(false);
            }
            if (partDetailsModel.getIsAfterMarket() == 1) {
                holder.afterMarket.setChecked(true);
            } else {
                holder.afterMarket.setChecked(false);
            }
            // setText also triggers the note TextWatcher, which writes the same text back into the
            // model and calls onEditTextChange.
            if (partDetailsModel.getNote() != null) {
                holder.noteEt.setText(partDetailsModel.getNote());
            }
            // Syncs the holder's counter so plus and minus continue from the model: a quantity of
            // 3 followed by plus gives 4. A quantity of 0 or less leaves the text and counter
            // unchanged (1 on a new holder).
            if (partDetailsModel.getQuantity() > 0) {
                holder.quantityText.setText(String.valueOf(partDetailsModel.getQuantity()));
                holder.setQuantityNumber(partDetailsModel.getQuantity());
            }

            // With exactly one part, the remove button is hidden, so it cannot take the list to
            // empty.
            if (partDetailsModels.size() == 1){
                holder.removeImage.setVisibility(View.GONE);
            } else {
                holder.removeImage.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public int getItemCount() {
        if (partDetailsModels.size() > 0) {
            return partDetailsModels.size();
        }
        // one empty item is shown when there are no parts yet
        return 1;
    }

    /**
     * Item ids are just positions, so an id follows the slot, not the part.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }


    /**
     * Each position gets its own view type, so RecyclerView only reuses a holder at the position
     * it was created for, and onCreateViewHolder runs once per new position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Puts the strings into the last-created holder's image adapter, then rebinds every row; each
     * rebind builds a new image adapter from that row's model.
     */
    public void setImages(List<String> images) {
        viewHolder.partImageAdapter.setImages(images);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RecyclerView imagesRv;
        private PartImageAdapter partImageAdapter;
        ImageView camera;
        LinearLayout partNameLayout;
        TextView partName;
        ImageView plusButton;
        ImageView minusButton;
        TextView quantityText;
        ImageView removeImage;
        CheckBox newCheck;
        CheckBox usedCheck;
        CheckBox afterMarket;
        EditText noteEt;
        /**
         * Per-row counter behind the stepper; it starts at 1 and matches the model quantity after
         * a bind with a quantity above 0.
         */
        int quantityNumber = 1;
        int actualPosition = 0;

        public ViewHolder(@NonNull View itemView) {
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
            noteEt = itemView.findViewById(R.id.note_et);


            // Listeners are attached once per holder and find their model through
            // getAdapterPosition when the event fires, so they follow the row through rebinds.
            camera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (partDetailsModels.size() > 0) {
                        partDetailsModel = partDetailsModels.get(getAdapterPosition());
                    } else {
                        partDetailsModel = new PartDetailsModel();
                    }
                    partDetailsInterface.onCameraClicked(partDetailsModel);
                }
            });

            partNameLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (partDetailsModels.size() > 0) {
                        partDetailsModel = partDetailsModels.get(getAdapterPosition());
                    } else {
                        partDetailsModel = new PartDetailsModel();
                    }
                    partDetailsInterface.onPartNameClicked(partDetailsModel);
                }
            });

            // This listener and the two after it store 1 for checked and 0 for unchecked; the
            // placeholder row only resets the shared field and notifies nobody.
            afterMarket.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (partDetailsModels.size() > 0) {
                        partDetailsModel = partDetailsModels.get(getAdapterPosition());
                        if (isChecked) {
                            partDetailsModel.setIsAfterMarket(1);
                        } else {
                            partDetailsModel.setIsAfterMarket(0);
                        }
                        partDetailsInterface.onAfterMarketCheckclicked(partDetailsModel);
                    } else {
                        partDetailsModel = new PartDetailsModel();
                    }
                }
            });

            usedCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (partDetailsModels.size() > 0) {
                        partDetailsModel = partDetailsModels.get(getAdapterPosition());
                        if (isChecked) {
                            partDetailsModel.setIsUsed(1);
                        } else {
                            partDetailsModel.setIsUsed(0);
                        }
                        partDetailsInterface.onOldCheckclicked(partDetailsModel);
                    } else {
                        partDetailsModel = new PartDetailsModel();
                    }
                }
            });

            newCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (partDetailsModels.size() > 0) {
                        partDetailsModel = partDetailsModels.get(getAdapterPosition());
                        if (isChecked) {
                            partDetailsModel.setIsNew(1);
                        } else {
                            partDetailsModel.setIsNew(0);
                        }
                        partDetailsInterface.onNewCheckclicked(partDetailsModel);
                    } else {
                        partDetailsModel = new PartDetailsModel();
                    }
                }
            });

            removeImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The holder has no position while it is being removed or laid out again, so
                    // the tap is dropped.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    if (partDetailsModels.size() > 0) {
                        partDetailsModel = partDetailsModels.get(getAdapterPosition());
                    } else {
                        partDetailsModel = new PartDetailsModel();
                    }
                    // The whole list goes with the model, so the host can remove the part and
                    // rebind the rows.
                    partDetailsInterface.onDeleteItemClicked(partDetailsModel, partDetailsModels);
                }
            });

            plusButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (partDetailsModels.size() > 0) {
                        partDetailsModel = partDetailsModels.get(getAdapterPosition());
                        // No upper bound: 3 becomes 4 in both the text and the model.
                        quantityNumber++;
                        quantityText.setText(String.valueOf(quantityNumber));
                        partDetailsModel.setQuantity(quantityNumber);
                    } else {
                        partDetailsModel = new PartDetailsModel();
                    }
                    partDetailsInterface.onPlusIconClicked(partDetailsModel);
                }
            });
            minusButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (partDetailsModels.size() > 0) {
                        partDetailsModel = partDetailsModels.get(getAdapterPosition());
                        // Floors at 1: at 1, minus leaves 1 but still writes it back and notifies
                        // the host.
                        if (quantityNumber > 1) {
                            quantityNumber--;
                        }
                        quantityText.setText(String.valueOf(quantityNumber));
                        partDetailsModel.setQuantity(quantityNumber);
                    } else {
                        partDetailsModel = new PartDetailsModel();
                    }
                    partDetailsInterface.onMinusIconClicked(partDetailsModel);
                }
            });

            // afterTextChanged runs after every edit, including the setText done while binding.
            noteEt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // On the placeholder row, the note goes into a new model that is not in the
                    // list.
                    if (partDetailsModels.size() > 0) {
                        partDetailsModel = partDetailsModels.get(getAdapterPosition());
                    } else {
                        partDetailsModel = new PartDetailsModel();
                    }
                    String note = noteEt.getText().toString();
                    partDetailsModel.setNote(note);
                    partDetailsInterface.onEditTextChange(partDetailsModel);
                }
            });
        }
        /**
         * Builds a new layout manager and image adapter on every bind, passing the part position
         * so image callbacks can name their part. It must only be called when the list is
         * non-empty, because it reads get(position). The adapter is attached only when the part
         * has images; otherwise the strip is hidden and the camera icon is shown instead.
         */
        public void setImagesToItem(PartImageAdapter.ImageAdapterInterface imageAdapterInterface,int position){
            imagesRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            partImageAdapter = new PartImageAdapter(images, context,imageAdapterInterface,position);
            if (partDetailsModels.get(position).getImages().size() > 0) {
                imagesRv.setVisibility(View.VISIBLE);
                camera.setVisibility(View.GONE);
                imagesRv.setAdapter(partImageAdapter);
            } else {
                imagesRv.setVisibility(View.GONE);
                camera.setVisibility(View.VISIBLE);
            }

        }
        public void setQuantityNumber(int quantityNumber) {
            this.quantityNumber = quantityNumber;
        }

    }

    /**
     * Turns each file into a file URI string; null entries are skipped, so [a, null, b] gives two
     * strings.
     */
    private List<String> changeFilesToString(List<File> imageFiles) {
        List<String> newList = new ArrayList<>();
        for (File file : imageFiles) {
            if (file != null) {
                newList.add(Uri.fromFile(file).toString());
            }
        }
        return newList;
    }

    /**
     * Maps the part position from the image adapter to its model before telling the host.
     */
    @Override
    public void onAddImageClicked( int partPosition) {
        partDetailsModel = partDetailsModels.get(partPosition);
        partDetailsInterface.onAddImageClicked(partDetailsModel);
    }

    @Override
    public void openSheetDialoge(int partPosition, List<String> images, int imagePosition,List<Uri> imagesUri) {
        // Looks up the model by part position; the image list and index are passed through
        // unchanged.
        partDetailsModel = partDetailsModels.get(partPosition);
        partDetailsInterface.openSheetDialoge(partPosition, images,imagePosition, partDetailsModel,imagesUri);
    }

    @Override
    public void onCloseImageClicked(int partPosition, List<String> images, int imagePosition) {

    }

    /**
     * Removes the image at imagePosition from both the model's file list and the given string
     * list; the index must be valid in both. Example: with three images, removing index 1 leaves
     * two. When none are left, refImages on the shared model is cleared and the camera icon is
     * shown on the last-created holder, then every row is rebound.
     */
    public void onRemoveImage(int partPosition, List<String> images, int imagePosition) {
        List<File> newImages = partDetailsModels.get(partPosition).getImages();
        newImages.remove(imagePosition);
        images.remove(imagePosition);
        // refImages is set to null on partDetailsModel, the last model stored in the shared field,
        // not on the model looked up by partPosition.
        if (images.size() == 0){
            partDetailsModel.setRefImages(null);
        }
        partDetailsModels.get(partPosition).setImages(newImages);
        viewHolder.partImageAdapter.setImages(images);
        this.images = images;
        if (images.size() == 0){
            viewHolder.camera.setVisibility(View.VISIBLE);
        }
        notifyDataSetChanged();

    }
}
