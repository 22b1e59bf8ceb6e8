/*
 * Fills a RecyclerView with a supplier's requested parts, one row per RequestDetailsParts, using
 * the supplier_requests_list layout. onBindViewHolder reads each part's fields. It wires the
 * respond, clarify and row taps to the three listeners given to the constructor, then passes the
 * values to ViewHolder.setData. setData draws the condition text, the prices or a not-available
 * label, the message badge, a note that can be expanded and up to three pictures loaded with
 * Glide. The holder is an inner class, so it reads the adapter's context, date and parts list, and
 * it keeps the current row's picture URLs and name in fields that its image taps send to
 * FullScreenPhotos. Because holders are reused, setData first puts the views it changes
 * conditionally back to the state captured when the holder was built.
 */
package com.dravedor.EziParts.view.supplierHome.supplierRequests.Adapters;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.SupplierHome.SupplierRequests.RequestDetailsParts;
import com.dravedor.EziParts.view.supplierHome.supplierRequests.FullScreenPhotos;
import com.dravedor.EziParts.view.supplierHome.supplierRequests.Listeners.ClarifyListener;
import com.dravedor.EziParts.view.supplierHome.supplierRequests.Listeners.RespondListener;

import java.util.List;

public class SupplierAdapter extends RecyclerView.Adapter<SupplierAdapter.ViewHolder> {
    /**
     * Read by position both here and in setData, which uses it for the currency. It must therefore
     * hold the items the adapter was last notified about, and getItemCount returns its size.
     */
    private final List<RequestDetailsParts> parts;
    private final Context context;
    private final partsItemClickListener partsItemClickListener;
    private final RespondListener respondListener;
    private final ClarifyListener clarifyListener;
    /**
     * Set only in the constructor, so the photo intents from every row carry this same value under
     * "date".
     */
    private String dateImage;


    public SupplierAdapter(List<RequestDetailsParts> parts, Context context
            , partsItemClickListener partsItemClickListener, RespondListener respondListener
            , ClarifyListener clarifyListener,String date) {
        this.parts = parts;
        this.context = context;
        this.partsItemClickListener = partsItemClickListener;
        this.respondListener = respondListener;
        this.clarifyListener = clarifyListener;
        dateImage=date;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout params resolve.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.supplier_requests_list, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Each value is read once into a final local so the anonymous listeners below can capture
        // it. They therefore report the values and position as they were at this bind, not at the
        // time of the tap.
        final String name = parts.get(position).getPart_name();
        final String quantity = parts.get(position).getQuantity();
        final int id = parts.get(position).getPart_id();
        final String is_new = parts.get(position).getIs_new();
        final String is_used = parts.get(position).getIs_used();
        final int messages_count=parts.get(position).getMessages_count();
        final String priceNew = parts.get(position).getPrice_new();
        final String priceUsed = parts.get(position).getPrice_used();
        final String priceAfterMarket = parts.get(position).getPrice_aftermarket();
        final  String isAvailable =parts.get(position).getStatus_id();
        final  String is_aftermarket=parts.get(position).getIs_aftermarket();
        final  String notes=parts.get(position).getNotes();
        final List<String> picture = parts.get(position).getPicture();
        // True for any non-null note, including an empty string. setData decides whether to show
        // the note section from partNoteText itself.
        final boolean hasNotes = parts.get(position).getNotes() != null;

        holder.respondBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands the bind-time part id, position, the three price strings and the status id
                // to the respond listener, unchanged.
                respondListener.onRespondClick(id, position, priceNew,priceUsed,priceAfterMarket,isAvailable);
            }
        });

        holder.clarifyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clarifyListener.onClarifyClick(id,position);
            }
        });

        // Called after the button listeners are set. setData changes only the respond button's
        // text, never its listener.
        holder.setData(name, quantity, hasNotes, notes, picture,is_aftermarket,is_new,is_used,messages_count,priceNew,priceUsed,priceAfterMarket,isAvailable,position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                partsItemClickListener.setOnPartsItemClicked(name, position, id);
            }
        });
    }

    @Override
    public int getItemCount() {
        return parts.size();
    }

    /**
     * Row-tap callback implemented by the caller. It receives the part name, the position at bind
     * time and the part id.
     */
    public interface partsItemClickListener {
        void setOnPartsItemClicked(String name, int position, int id);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView itemName, note, quantity, note_text,partCondition;
        private final ImageView image1, image2, image3, arrow_down, arrow_up;
        /**
         * Whether the note text is expanded. A note tap reads it to choose which arrow to click,
         * and setData resets it to false on each bind.
         */
        private Boolean isShown = false;
        /**
         * Per-row values that the image tap handlers read at tap time, so they always reflect the
         * holder's latest bind.
         */
        private String picture1, picture2, picture3, nameImage;
        private final ColorStateList priceNewColors, priceUsedColors, priceAfterMarketColors, availablityColors;
        private final CharSequence availablityText, respondText;
        private final View view;
        private final Button respondBtn,clarifyBtn;
        private final TextView clarifyNumberTV;
        private final ConstraintLayout pricesLayout;
        private final TextView availablityState;
        private final TextView priceNewLayout;
        private final TextView priceUsedLayout;
        private final TextView priceAfterMarketLayout;
        private final ConstraintLayout availableLayout;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemName = itemView.findViewById(R.id.textView23);
            quantity = itemView.findViewById(R.id.textView28);
            note = itemView.findViewById(R.id.textView26);
            note_text = itemView.findViewById(R.id.textView27);
            image1 = itemView.findViewById(R.id.image_1);
            image2 = itemView.findViewById(R.id.image_2);
            image3 = itemView.findViewById(R.id.image_3);
            arrow_down = itemView.findViewById(R.id.arrow_down);
            arrow_up = itemView.findViewById(R.id.arrow_up);
            view = itemView.findViewById(R.id.view4);
            respondBtn = itemView.findViewById(R.id.respond_btn);
            clarifyBtn = itemView.findViewById(R.id.clarify_Btn);
            partCondition = itemView.findViewById(R.id.textView25);
            clarifyNumberTV = itemView.findViewById(R.id.clarifyNumberTV);
            pricesLayout = itemView.findViewById(R.id.prices_layout);
            availablityState = itemView.findViewById(R.id.availability_states);
            priceNewLayout = itemView.findViewById(R.id.price_new_number);
            priceUsedLayout = itemView.findViewById(R.id.price_used_number);
            priceAfterMarketLayout = itemView.findViewById(R.id.price_after_market_number);
            availableLayout = itemView.findViewById(R.id.available_layout);
            // Default colours and texts are read from the freshly inflated layout before any bind
            // changes them. setData restores them, so a recycled holder does not keep a gray price
            // or the update_respond label from an earlier row.
            priceNewColors = priceNewLayout.getTextColors();
            priceUsedColors = priceUsedLayout.getTextColors();
            priceAfterMarketColors = priceAfterMarketLayout.getTextColors();
            availablityColors = availablityState.getTextColors();
            availablityText = availablityState.getText();
            respondText = respondBtn.getText();

            // A marquee-ellipsized TextView only scrolls while selected. The tap below re-applies
            // the marquee with a repeat limit of 1 and selects the view again, so each tap scrolls
            // the condition text one more time.
            partCondition.setSelected(true);

            partCondition.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    partCondition.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                    partCondition.setMarqueeRepeatLimit(1);
                    partCondition.setSelected(true);
                }
            });

            // Each image opens FullScreenPhotos with the tapped picture under "image" and the
            // other two under "image2" and "image3". The pictures and name come from this holder's
            // fields, and the date from the adapter.
            image1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent go = new Intent(context, FullScreenPhotos.class);
                    go.putExtra("image", picture1);
                    go.putExtra("image2", picture2);
                    go.putExtra("image3", picture3);
                    go.putExtra("name", nameImage);
                    go.putExtra("date", dateImage);
                    context.startActivity(go);
                }
            });
            // Same extras, but the tapped second picture goes first, followed by the third and
            // then the first.
            image2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent go = new Intent(context, FullScreenPhotos.class);
                    go.putExtra("image", picture2);
                    go.putExtra("image2", picture3);
                    go.putExtra("image3", picture1);
                    go.putExtra("name", nameImage);
                    go.putExtra("date", dateImage);
                    context.startActivity(go);
                }
            });
            image3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent go = new Intent(context, FullScreenPhotos.class);
                    go.putExtra("image", picture3);
                    go.putExtra("image2", picture2);
                    go.putExtra("image3", picture1);
                    go.putExtra("name", nameImage);
                    go.putExtra("date", dateImage);
                    context.startActivity(go);
                }
            });

        }

        /**
         * pictures must not be null, since its size is read directly. position is used only to
         * look up the currency on the adapter's parts list.
         */
        public void setData(String name, String partQuantity, Boolean partNote, final String partNoteText
                , List<String> pictures, String isAfterMarket, String isNew, String isUsed, int messages_count,
                            String priceNew, String priceUsed, String priceAfterMarket,String isAvailable,int position){
            itemName.setText(name);
            quantity.setText(partQuantity);
            // Keeps the first three URLs for the tap handlers and stores null where the list is
            // shorter. For example, two pictures give picture1 and picture2 and leave picture3
            // null.
            picture1 = pictures.size() > 0 ? pictures.get(0) : null;
            picture2 = pictures.size() > 1 ? pictures.get(1) : null;
            picture3 = pictures.size() > 2 ? pictures.get(2) : null;
            nameImage = name;
            // The badge is only shown when there is at least one message. A count of 0 or less
            // hides it.
            if(messages_count >0){
                clarifyNumberTV.setVisibility(View.VISIBLE);
                clarifyNumberTV.setText(String.valueOf(messages_count));
            } else {
                clarifyNumberTV.setVisibility(View.GONE);
            }

            String partCondition_inString = partCondition.getText().toString();
            // Builds a comma-separated label from the three condition flags in the order new,
            // used, aftermarket, counting each flag only when it equals "1". For example, isNew
            // "1", isUsed "0" and isAfterMarket "1" give the original_used_text string, then ", ",
            // then the after_market string. A null isAfterMarket counts as not set.
            StringBuilder partCondition_string_builder = new StringBuilder();
            if(isNew.equals("1")){
                if(partCondition_string_builder.toString().isEmpty()){
                    partCondition_string_builder.append(context.getResources().getString(R.string.original_used_text));
                }else {
                    partCondition_string_builder.append(", ").append(context.getResources().getString(R.string.original_used_text));
                }
            }

            if(isUsed.equals("1")){
                if(partCondition_string_builder.toString().isEmpty()){
                    partCondition_string_builder.append(context.getResources().getString(R.string.old_parts_text));
                }else {
                    partCondition_string_builder.append(", ").append(context.getResources().getString(R.string.old_parts_text));
                }

            }

            if(isAfterMarket != null) {
                if (isAfterMarket.equals("1")) {
                    if (partCondition_string_builder.toString().isEmpty()) {
                        partCondition_string_builder.append(context.getResources().getString(R.string.after_market));
                    } else {
                        partCondition_string_builder.append(", ").append(context.getResources().getString(R.string.after_market));
                    }
                }
            }

            // Resets everything the branches below may change. Without this, a recycled row could
            // keep visible prices, red text or dashes from another part.
            availableLayout.setVisibility(View.GONE);
            pricesLayout.setVisibility(View.GONE);
            availablityState.setText(availablityText);
            availablityState.setTextColor(availablityColors);
            priceNewLayout.setTextColor(priceNewColors);
            priceUsedLayout.setTextColor(priceUsedColors);
            priceAfterMarketLayout.setTextColor(priceAfterMarketColors);
            respondBtn.setText(respondText);
            // Status id "9" shows only the availability block, with the not_available_text string
            // in redColor, and leaves the prices hidden. Any other status shows prices only when
            // at least one of the three price strings differs from "0".
            if(isAvailable.equals("9")){
                availableLayout.setVisibility(View.VISIBLE);
                availablityState.setText(context.getResources().getString(R.string.not_available_text));
                availablityState.setTextColor(context.getResources().getColor(R.color.redColor));
            }else {
                // Worked example: priceNew "0", priceUsed "150", priceAfterMarket "0" shows both
                // layouts. The new and aftermarket cells show the dash in gray_text_color, the
                // used cell shows "150" plus a space and the part's currency, and the button reads
                // update_respond. The check is an exact comparison with the string "0".
                if(! priceNew.equals("0") || ! priceUsed.equals("0") || ! priceAfterMarket.equals("0") ){
                    availableLayout.setVisibility(View.VISIBLE);
                    pricesLayout.setVisibility(View.VISIBLE);

                    if(! priceNew.equals("0")){
                        // The currency is read from the adapter's list at the bind position, not
                        // passed in, so that list must still match this row.
                        priceNewLayout.setText(priceNew + " " + parts.get(position).getCurrency());
                    }else {
                        priceNewLayout.setText(context.getResources().getString(R.string.dash));
                        priceNewLayout.setTextColor(context.getResources().getColor(R.color.gray_text_color));
                    }


                    if(! priceUsed.equals("0")){
                        priceUsedLayout.setText(priceUsed + " " + parts.get(position).getCurrency());
                    }else {
                        priceUsedLayout.setText(context.getResources().getString(R.string.dash));
                        priceUsedLayout.setTextColor(context.getResources().getColor(R.color.gray_text_color));
                    }

                    if(! priceAfterMarket.equals("0")){
                        priceAfterMarketLayout.setText(priceAfterMarket + " "+  parts.get(position).getCurrency());
                    }else {
                        priceAfterMarketLayout.setText(context.getResources().getString(R.string.dash));
                        priceAfterMarketLayout.setTextColor(context.getResources().getColor(R.color.gray_text_color));
                    }

                    respondBtn.setText(context.getResources().getString(R.string.update_respond));
                }
            }
            // Set after the price branches. When no condition flag is "1" the builder is empty and
            // the label is cleared.
            partCondition.setText(partCondition_string_builder);

            // Every bind starts with the note collapsed, whatever state the recycled holder was
            // left in.
            isShown = false;
            note_text.setVisibility(View.GONE);
            arrow_up.setVisibility(View.GONE);
            if (partNoteText != null) {
                arrow_down.setVisibility(View.VISIBLE);
                note.setVisibility(View.VISIBLE);
                // The listeners are installed again on each bind so they capture this row's
                // partNoteText rather than a previous one.
                note.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap on the note label reuses the arrow handlers through performClick,
                        // so the open and close logic lives only in the two arrow listeners.
                        if (note == v) {
                            if (isShown) {
                                // if visible
                                // close the note text view
                                arrow_up.performClick();
                            } else {
                                //else
                                // open the note
                                arrow_down.performClick();

                            }
                        }
                    }
                });
                arrow_down.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        note_text.setVisibility(View.VISIBLE);
                        note_text.setText(partNoteText);
                        arrow_down.setVisibility(View.GONE);
                        arrow_up.setVisibility(View.VISIBLE);
                        isShown = true;
                    }
                });
                arrow_up.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        note_text.setVisibility(View.GONE);
                        arrow_up.setVisibility(View.GONE);
                        arrow_down.setVisibility(View.VISIBLE);
                        isShown = false;
                    }
                });
            } else {
                // Without a note, both the label and the down arrow are hidden. note_text and the
                // up arrow were already hidden above, so the section cannot be opened.
                arrow_down.setVisibility(View.GONE);
                note.setVisibility(View.GONE);
            }
            // All three images are hidden first, then only as many as there are pictures are shown
            // and loaded in order. For example, two pictures fill image1 and image2 and leave
            // image3 hidden.
            image1.setVisibility(View.GONE);
            image2.setVisibility(View.GONE);
            image3.setVisibility(View.GONE);
            if (pictures.size() > 0) {
                if (pictures.size() == 1) {
                    image1.setVisibility(View.VISIBLE);
                    Glide.with(context).load(pictures.get(0)).into(image1);
                } else if (pictures.size() == 2) {
                    image1.setVisibility(View.VISIBLE);
                    image2.setVisibility(View.VISIBLE);
                    Glide.with(context).load(pictures.get(0)).into(image1);
                    Glide.with(context).load(pictures.get(1)).into(image2);
                } else if (pictures.size() == 3) {
                    image1.setVisibility(View.VISIBLE);
                    image2.setVisibility(View.VISIBLE);
                    image3.setVisibility(View.VISIBLE);
                    Glide.with(context).load(pictures.get(0)).into(image1);
                    Glide.with(context).load(pictures.get(1)).into(image2);
                    Glide.with(context).load(pictures.get(2)).into(image3);
                }
            }
        }
    }
}
