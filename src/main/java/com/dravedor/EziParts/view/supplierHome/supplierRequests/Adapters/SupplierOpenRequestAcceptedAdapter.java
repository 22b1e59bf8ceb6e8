/*
 * Binds the parts of one supplier request to rows of the accepted-request layout, showing each
 * part's name, quantity, offered conditions and three prices, plus a state panel chosen from the
 * part's status and status id and the whole request's status. onCreateViewHolder inflates a row
 * and the holder looks up its views once. onBindViewHolder reads one RequestDetailsParts, passes
 * its values to the holder's setData, then wires the respond and clarify buttons to the listeners.
 * setData first resets the views a recycled row may carry over, then takes one branch per status,
 * and ends with a block that applies to closed requests. The parts list, context, listeners and
 * request status are shared by all rows, while pictures, note text and prices are captured per
 * bind, so click listeners are set again on every bind.
 */
package com.dravedor.EziParts.view.supplierHome.supplierRequests.Adapters;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

//TODO refactor
public class SupplierOpenRequestAcceptedAdapter extends RecyclerView.Adapter<SupplierOpenRequestAcceptedAdapter.supplierOpenRequestAcceptedViewHolder> {
    /**
     * One row per element: getItemCount returns its size and each bind reads by adapter position,
     * so a change to this list needs a matching notify call before the rows agree with it.
     */
    private final List<RequestDetailsParts> parts;
    /**
     * Used for string and color resources, for Glide loads and for starting FullScreenPhotos when
     * an image is tapped.
     */
    private final Context context;
    /**
     * Receives respond taps with the part's id, position, three prices and status id. setData also
     * asks it to show its update button for status id "10" and for ids other than "9", "10" and
     * "4" outside New and Pending.
     */
    private final RespondListener respondListener;
    /**
     * Receives clarify taps with the part id and row position.
     */
    private final ClarifyListener clarifyListener;
    /**
     * Sent as the "name" extra of every photo intent.
     */
    private String nameImage;
    /**
     * Set from the constructor's date argument and sent as the "date" extra of every photo intent.
     */
    private String dateImage;
    /**
     * Copied into each bind and passed on to setData as its flag argument.
     */
    private int flag;
    /**
     * Status of the whole request, shared by all rows. setData compares it with "Completed",
     * "Rejected" and "Not Available", so it must not be null.
     */
    private String requestStatus;


    /**
     * The list is kept by reference, so the caller's later changes to it show up on the next bind.
     * date becomes dateImage and status becomes requestStatus.
     */
    public SupplierOpenRequestAcceptedAdapter(List<RequestDetailsParts> partsResult, Context context, RespondListener respondListener, ClarifyListener clarifyListener, int flag, String date, String status) {
        this.parts = partsResult;
        this.context = context;
        this.respondListener = respondListener;
        this.clarifyListener = clarifyListener;
        this.flag = flag;
        this.dateImage = date;
        this.requestStatus = status;
    }

    @NonNull
    @Override
    public supplierOpenRequestAcceptedViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself; parent only supplies
        // the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.supplier_request_list_accepted, parent, false);

        return new supplierOpenRequestAcceptedViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull supplierOpenRequestAcceptedViewHolder holder, int position) {

        // Every value is read fresh from the part at this position on each bind, so a recycled
        // holder never keeps the previous part's data in these locals.
        String part_name = parts.get(position).getPart_name();
        String quantity = parts.get(position).getQuantity();
        int id = parts.get(position).getPart_id();
        String priceNew = parts.get(position).getPrice_new();
        String priceUsed = parts.get(position).getPrice_used();
        String priceAfterMarket = parts.get(position).getPrice_aftermarket();
        String status = parts.get(position).getStatus();
        String statusId = parts.get(position).getStatus_id();
        int messages_count = parts.get(position).getMessages_count();
        String acceptedCondition = parts.get(position).getAcceptedCondition();
        // Same getStatus value as status. Both reach setData, status as its available argument and
        // statusCopy as its status argument, and only the latter drives the branches there.
        String statusCopy = parts.get(position).getStatus();

        String notes = parts.get(position).getNotes();
        String is_new = parts.get(position).getIs_new();
        String is_used = parts.get(position).getIs_used();
        String is_aftermarket = parts.get(position).getIs_aftermarket();

        int flag = this.flag;

        // setData calls size on this list when the status id is "10", so it must not be null for
        // such parts.
        List<String> picture = parts.get(position).getPicture();


        // Arguments are positional and many share the String type, so their order must match
        // setData's parameter list exactly. The note flag is true whenever getNotes is non-null.
        holder.setData(part_name, quantity, priceNew, priceUsed, priceAfterMarket,
                status, statusId,
                parts.get(position).getNotes() != null,
                notes,
                picture, messages_count, acceptedCondition, statusCopy, flag, is_aftermarket, is_new, is_used, position);
        // Set on every bind so that a recycled holder reports the id, position and prices of the
        // part now bound. The values are captured at bind time, so a tap after the list changes
        // without a rebind sends the old ones.
        holder.respondBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                respondListener.onRespondClick(id, position, priceNew, priceUsed, priceAfterMarket, statusId);
            }
        });
        holder.clarifyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the part id and bound position are sent; the listener has to look up
                // anything else itself.
                clarifyListener.onClarifyClick(id, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Zero parts gives an empty list with no rows bound.
        return parts.size();
    }

    /**
     * As an inner class, the holder reads the adapter's context, parts, requestStatus and listeners
     * directly.
     */
    public class supplierOpenRequestAcceptedViewHolder extends RecyclerView.ViewHolder {
        private final TextView itemName;
        private final TextView quantity;
        //buttons
        private final Button availableBtn;
        private final Button clarifyBtn;
        private final Button respondBtn;

        //new
        private final TextView priceNewTv;
        //used
        private final TextView priceUsedTv;
        //after Market
        private final TextView priceAfterMarketTv;

        private final ImageView availableIv;
        private final ImageView notAvailableIv;
        private final TextView availableTv;
        private final LinearLayout buttonLayout;
        private final ConstraintLayout availableLayout;
        private final LinearLayout needsClarificationLayout;
        private final TextView acceptedTV;
        private final ConstraintLayout pricesLayout;
        private final TextView note;
        private final TextView note_text;
        private final ImageView image1;
        private final ImageView image2;
        private final ImageView image3;
        private final ImageView arrow_down;
        private final ImageView arrow_up;
        private final TextView clarifyNumberTV;
        private final LinearLayout newLayout;
        private final LinearLayout usedLayout;
        private final LinearLayout afterMarketLayout;
        private final ImageView newCheckMark;
        private final ImageView usedCheckMark;
        private final ImageView afterMrketCheckMark;
        private final TextView partCondition;
        private final LinearLayout noteLayout;
        /**
         * Whether the note text is expanded. setData resets it to false, the arrow listeners flip
         * it, and the note row's tap reads it to decide which arrow to click.
         */
        private Boolean isShown = false;
        /**
         * Taken in the constructor before any bind grays a price, so setData can restore a
         * recycled row's default text colors.
         */
        private final ColorStateList priceNewColors;
        private final ColorStateList priceUsedColors;
        private final ColorStateList priceAfterMarketColors;
        /**
         * Snapshots of the three condition backgrounds, taken before any bind paints them light
         * green for an accepted condition. They are copied again each time they are restored, so
         * the snapshot itself is never attached to a view.
         */
        private final Drawable newLayoutBackground;
        private final Drawable usedLayoutBackground;
        private final Drawable afterMarketLayoutBackground;

        /**
         * Looks up every child view once per holder so that binds only set their content.
         */
        public supplierOpenRequestAcceptedViewHolder(View itemView) {
            super(itemView);
            itemName = itemView.findViewById(R.id.textView23);
            quantity = itemView.findViewById(R.id.textView28);
            availableBtn = itemView.findViewById(R.id.available_button);
            priceNewTv = itemView.findViewById(R.id.price_new_number);
            priceUsedTv = itemView.findViewById(R.id.price_used_number);
            priceAfterMarketTv = itemView.findViewById(R.id.price_after_market_number);
            availableIv = itemView.findViewById(R.id.check_mark);
            notAvailableIv = itemView.findViewById(R.id.x_check_mark);
            availableTv = itemView.findViewById(R.id.availability_states);
            buttonLayout = itemView.findViewById(R.id.button_layout);
            availableLayout = itemView.findViewById(R.id.available_layout);
            needsClarificationLayout = itemView.findViewById(R.id.parts_need_clarification);
            acceptedTV = itemView.findViewById(R.id.accepted_textView);
            pricesLayout = itemView.findViewById(R.id.prices_layout);
            note = itemView.findViewById(R.id.textView26);
            note_text = itemView.findViewById(R.id.textView27);
            image1 = itemView.findViewById(R.id.image_1);
            image2 = itemView.findViewById(R.id.image_2);
            image3 = itemView.findViewById(R.id.image_3);
            arrow_down = itemView.findViewById(R.id.arrow_down);
            arrow_up = itemView.findViewById(R.id.arrow_up);
            clarifyNumberTV = itemView.findViewById(R.id.clarifyNumberTV);
            newLayout = itemView.findViewById(R.id.new_price_layout);
            usedLayout = itemView.findViewById(R.id.used_layout);
            afterMarketLayout = itemView.findViewById(R.id.after_market_layout);
            newCheckMark = itemView.findViewById(R.id.check_mark_new);
            usedCheckMark = itemView.findViewById(R.id.check_mark_used);
            afterMrketCheckMark = itemView.findViewById(R.id.check_mark_after_market);
            respondBtn = itemView.findViewById(R.id.respond_btn);
            clarifyBtn = itemView.findViewById(R.id.clarify_Btn);
            partCondition = itemView.findViewById(R.id.textView25);
            noteLayout = itemView.findViewById(R.id.note_layout);
            // Must run here, before setData changes any color or background; captured later, the
            // snapshots could hold a previous part's gray or green.
            priceNewColors = priceNewTv.getTextColors();
            priceUsedColors = priceUsedTv.getTextColors();
            priceAfterMarketColors = priceAfterMarketTv.getTextColors();
            newLayoutBackground = copyOf(newLayout.getBackground());
            usedLayoutBackground = copyOf(usedLayout.getBackground());
            afterMarketLayoutBackground = copyOf(afterMarketLayout.getBackground());

            // A TextView must be selected for its marquee to scroll. A tap selects it again and
            // limits the scroll to one repeat.
            partCondition.setSelected(true);

            partCondition.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    partCondition.setSelected(true);
                    partCondition.setMarqueeRepeatLimit(1);
                }
            });

        }

        /**
         * Returns a new Drawable built from the same constant state, so the view gets its own
         * instance. setBackgroundColor may recolor a ColorDrawable background in place, and the
         * copy keeps that from changing the stored snapshot. When the drawable is null or has no
         * constant state, it is returned unchanged and shared.
         */
        private Drawable copyOf(Drawable drawable) {
            if (drawable == null || drawable.getConstantState() == null) {
                return drawable;
            }
            return drawable.getConstantState().newDrawable();
        }

        /**
         * status, statusId, isNew, isUsed, requestStatus and the three prices must not be null,
         * since equals is called on each of them. isAfterMarket alone is null-checked, and a null
         * simply leaves after-market out of the condition text. position indexes parts to read the
         * currency.
         */
        public void setData(String name, String partQuantity, String priceNew, String priceUsed,
                            String priceAfterMarket, String available,
                            String statusId, Boolean partNote, String partNoteText, List<String> pictures, int messages_count,
                            String acceptedCondition, String status, int flag, String isAfterMarket,
                            String isNew, String isUsed, int position) {

            itemName.setText(name);
            quantity.setText(partQuantity);
            priceNewTv.setText(priceNew + " " + context.getResources().getString(R.string.AUD));
            priceUsedTv.setText(priceUsed + " " + context.getResources().getString(R.string.AUD));
            priceAfterMarketTv.setText(priceAfterMarket + " " + context.getResources().getString(R.string.AUD));
            // The message count is shown as a plain integer, so 0 shows as "0".
            clarifyNumberTV.setText(String.valueOf(messages_count));
            // A recycled row may still show another part's state, so the views that the branches
            // below only turn on are returned to their initial state first.
            priceNewTv.setTextColor(priceNewColors);
            priceUsedTv.setTextColor(priceUsedColors);
            priceAfterMarketTv.setTextColor(priceAfterMarketColors);
            noteLayout.setVisibility(View.GONE);
            note_text.setVisibility(View.GONE);
            arrow_down.setVisibility(View.GONE);
            arrow_up.setVisibility(View.GONE);
            isShown = false;
            image1.setVisibility(View.GONE);
            image2.setVisibility(View.GONE);
            image3.setVisibility(View.GONE);
            newLayout.setBackground(copyOf(newLayoutBackground));
            usedLayout.setBackground(copyOf(usedLayoutBackground));
            afterMarketLayout.setBackground(copyOf(afterMarketLayoutBackground));
            newCheckMark.setVisibility(View.GONE);
            usedCheckMark.setVisibility(View.GONE);
            afterMrketCheckMark.setVisibility(View.GONE);
            acceptedTV.setVisibility(View.GONE);
            partCondition.getText().toString();
            // Builds the condition text in a fixed order (new, used, after-market), putting ", "
            // only before a term that is not first. For example, isNew "1", isUsed "0" and
            // isAfterMarket "1" give New_Genuine, then ", " and after_market. After-market alone
            // uses the after_market_text resource instead.
            StringBuilder stringBuilder = new StringBuilder();

            //TODO refactor the partCondition lines
            if (isNew.equals("1")) {
                if (stringBuilder.toString().isEmpty()) {
                    stringBuilder.append(context.getResources().getString(R.string.New_Genuine));
                } else {
                    stringBuilder.append(", ");
                    stringBuilder.append(context.getResources().getString(R.string.New_Genuine));

                }
            }
            if (isUsed.equals("1")) {
                if (stringBuilder.toString().isEmpty()) {
                    stringBuilder.append(context.getResources().getString(R.string.old_parts_text));
                } else {
                    stringBuilder.append(", ");
                    stringBuilder.append(context.getResources().getString(R.string.old_parts_text));

                }
            }
            // A null after-market flag skips this term without any error.
            if (isAfterMarket != null) {
                if (isAfterMarket.equals("1")) {
                    if (stringBuilder.toString().isEmpty()) {
                        stringBuilder.append(context.getResources().getString(R.string.after_market_text));
                    } else {
                        stringBuilder.append(", ");
                        stringBuilder.append(context.getResources().getString(R.string.after_market));
                    }
                }
            }

            // If all three flags are off, the condition text is set to an empty string.
            partCondition.setText(stringBuilder);

            //get currency

            if (!priceNew.equals("0")) {
                priceNewTv.setText(priceNew + " " + parts.get(position).getCurrency());
            } else {
                priceNewTv.setText(context.getResources().getString(R.string.dash));
                priceNewTv.setTextColor(context.getResources().getColor(R.color.gray_text_color));
            }

            if (!priceUsed.equals("0")) {
                priceUsedTv.setText(priceUsed + " " + parts.get(position).getCurrency());

            } else {
                priceUsedTv.setText(context.getResources().getString(R.string.dash));
                priceUsedTv.setTextColor(context.getResources().getColor(R.color.gray_text_color));
            }

            if (!priceAfterMarket.equals("0")) {
                priceAfterMarketTv.setText(priceAfterMarket + " " + parts.get(position).getCurrency());

            } else {
                priceAfterMarketTv.setText(context.getResources().getString(R.string.dash));
                priceAfterMarketTv.setTextColor(context.getResources().getColor(R.color.gray_text_color));
            }


            // Parts past New and Pending branch on status id: "9" is not available, "10" needs
            // clarification, "4" is accepted, and any other id takes the last branch. For example,
            // status "Accepted" with id "4" takes the accepted branch.
            if (!status.equals("New") && !status.equals("Pending")) {
                // Not available: red label, disabled available button, hidden buttons and prices.
                // The clarification panel is hidden only when the request itself is closed.
                if (statusId.equals("9")) {
                    availableTv.setTextColor(Color.parseColor("#E71010"));
                    availableTv.setText(R.string.not_available_text);
                    availableBtn.setEnabled(false);
                    buttonLayout.setVisibility(View.GONE);
                    pricesLayout.setVisibility(View.GONE);
                    if (requestStatus.equals("Completed") || requestStatus.equals("Rejected") || requestStatus.equals("Not Available")) {
                        needsClarificationLayout.setVisibility(View.GONE);
                    }
                } else if (statusId.equals("10")) {
                    //the part need clarification

                    if (requestStatus.equals("Completed") || requestStatus.equals("Rejected")) {
                        needsClarificationLayout.setVisibility(View.GONE);

                    } else {
                        needsClarificationLayout.setVisibility(View.VISIBLE);
                    }

                    // Availability is hidden while the part needs clarification. For a closed
                    // request, the final block of setData shows it again.
                    availableLayout.setVisibility(View.GONE);

                    // The listener is null-checked here, so a null respondListener only skips the
                    // update button on this path.
                    if (respondListener != null) {
                        respondListener.showUpDateBtn();
                    }

                    // Each image tap opens FullScreenPhotos with the tapped picture under "image"
                    // and the other two after it. image2 sends picture2, picture3, picture1;
                    // image3 sends picture3, picture2, picture1. The pictures are taken from this
                    // row's part at bind time.
                    final String rowPicture1 = pictures.size() > 0 ? pictures.get(0) : null;
                    final String rowPicture2 = pictures.size() > 1 ? pictures.get(1) : null;
                    final String rowPicture3 = pictures.size() > 2 ? pictures.get(2) : null;
                    // Each image listener reads the picture locals captured above, so a later
                    // rebind with other pictures cannot change what an earlier tap sends.
                    image1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent imageIntent = new Intent(context, FullScreenPhotos.class);
                            imageIntent.putExtra("image", rowPicture1);
                            imageIntent.putExtra("image2", rowPicture2);
                            imageIntent.putExtra("image3", rowPicture3);
                            imageIntent.putExtra("name", nameImage);
                            imageIntent.putExtra("date", dateImage);

                            context.startActivity(imageIntent);


                        }
                    });

                    image2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent imageIntent = new Intent(context, FullScreenPhotos.class);
                            imageIntent.putExtra("image", rowPicture2);
                            imageIntent.putExtra("image2", rowPicture3);
                            imageIntent.putExtra("image3", rowPicture1);
                            imageIntent.putExtra("name", nameImage);
                            imageIntent.putExtra("date", dateImage);

                            context.startActivity(imageIntent);

                        }
                    });

                    image3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent imageIntent = new Intent(context, FullScreenPhotos.class);
                            imageIntent.putExtra("image", rowPicture3);
                            imageIntent.putExtra("image2", rowPicture2);
                            imageIntent.putExtra("image3", rowPicture1);
                            imageIntent.putExtra("name", nameImage);
                            imageIntent.putExtra("date", dateImage);
                            context.startActivity(imageIntent);


                        }
                    });


                    //this for supplier view part note

                    if (partNoteText != null) {
                        //if there notes show the arrow
                        arrow_down.setVisibility(View.VISIBLE);
                        // The note row and its arrows work only when this part has note text.
                        // Their listeners capture partNoteText from this bind, and a row without
                        // notes keeps them hidden because of the reset at the top.
                        noteLayout.setVisibility(View.VISIBLE);
                        noteLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (noteLayout == v) {
                                    // A tap on the note row goes through the arrows' own click
                                    // handlers, so expanding and collapsing each have a single
                                    // path. Before expanding, it first reloads the orange down
                                    // arrow with Glide.
                                    if (isShown) {
                                        arrow_up.performClick();

                                    } else {
                                        Glide.with(context).load(context.getResources().getDrawable(R.drawable.ic_arrow_down_orange)).into(arrow_down);
                                        arrow_down.performClick();

                                    }


                                }

                            }
                        });
                        arrow_down.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The text is set on each expand from the captured note, so a
                                // recycled row always shows the current part's note.
                                note_text.setVisibility(View.VISIBLE);
                                note_text.setText(partNoteText);
                                arrow_down.setVisibility(View.GONE);
                                arrow_up.setVisibility(View.VISIBLE);
                                isShown = true;


                            }
                        });
                        // Collapsing hides the text and swaps the arrows back, returning the row
                        // to its bound state.
                        arrow_up.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                note_text.setVisibility(View.GONE);
                                arrow_up.setVisibility(View.GONE);
                                arrow_down.setVisibility(View.VISIBLE);
                                isShown = false;

                            }
                        });
                    }

                    //get the images

                    if (pictures.size() > 0) {
                        // Only counts of one, two or three show images, one view per picture in
                        // list order. A count above three matches no branch, so all three images
                        // stay hidden from the reset.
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


                    //accepted
                } else if (statusId.equals("4")) {


                    // Accepted: the clarification panel is hidden, the accepted label is shown,
                    // and only the condition the buyer accepted is highlighted. For example,
                    // acceptedCondition "used" paints the used layout light green and shows its
                    // check mark. acceptedCondition must not be null on this path.
                    needsClarificationLayout.setVisibility(View.GONE);
                    acceptedTV.setVisibility(View.VISIBLE);
                    // Values are compared exactly against "new", "used" and "aftermarket"; any
                    // other value highlights nothing.
                    if (acceptedCondition.equals("new")) {
                        newLayout.setBackgroundColor(context.getResources().getColor(R.color.light_green));
                        newCheckMark.setVisibility(View.VISIBLE);
                    }
                    if (acceptedCondition.equals("used")) {
                        usedLayout.setBackgroundColor(context.getResources().getColor(R.color.light_green));
                        usedCheckMark.setVisibility(View.VISIBLE);
                    }
                    if (acceptedCondition.equals("aftermarket")) {
                        afterMarketLayout.setBackgroundColor(context.getResources().getColor(R.color.light_green));
                        afterMrketCheckMark.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Any other status id past New and Pending hides clarification only for a
                    // closed request, then asks for the update button.
                    if (requestStatus.equals("Completed") || requestStatus.equals("Rejected") || requestStatus.equals("Not Available")) {
                        needsClarificationLayout.setVisibility(View.GONE);
                    }
                    // Unlike the "10" branch, this call is not null-checked, so reaching it
                    // requires a non-null respondListener.
                    respondListener.showUpDateBtn();
                }

            } else {
                // New and Pending with id "9" get the same not-available look as above, without
                // the request-status check.
                if (statusId.equals("9")) {
                    availableTv.setTextColor(Color.parseColor("#E71010"));
                    availableTv.setText(R.string.not_available_text);
                    availableBtn.setEnabled(false);
                    buttonLayout.setVisibility(View.GONE);
                    pricesLayout.setVisibility(View.GONE);
                } else {


                    // A closed request does nothing here and leaves the work to the final block.
                    // An open one hides availability and prices and shows clarification, then
                    // shows them again only if at least one price is not "0".
                    if (requestStatus.equals("Completed") || requestStatus.equals("Rejected") || requestStatus.equals("Not Available")) {
                    } else {
                        availableLayout.setVisibility(View.GONE);
                        pricesLayout.setVisibility(View.GONE);
                        needsClarificationLayout.setVisibility(View.VISIBLE);
                        // For example, priceNew "50" with the others "0" shows the prices with an
                        // Update & Respond button. New then reads "50" and the other two show a
                        // gray dash.
                        if (!priceNew.equals("0") || !priceUsed.equals("0") || !priceAfterMarket.equals("0")) {
                            availableLayout.setVisibility(View.VISIBLE);
                            respondBtn.setText(context.getResources().getString(R.string.update_respond));
                            pricesLayout.setVisibility(View.VISIBLE);
                            availableLayout.setVisibility(View.VISIBLE);

                            //set prices
                            if (!priceNew.equals("0")) {
                                // The currency text set earlier is replaced by the bare number on
                                // this path.
                                priceNewTv.setText(priceNew);
                            } else {
                                priceNewTv.setText(context.getResources().getString(R.string.dash));
                                priceNewTv.setTextColor(context.getResources().getColor(R.color.gray_text_color));
                            }

                            if (!priceUsed.equals("0")) {
                                priceUsedTv.setText(priceUsed);

                            } else {
                                priceUsedTv.setText(context.getResources().getString(R.string.dash));
                                priceUsedTv.setTextColor(context.getResources().getColor(R.color.gray_text_color));
                            }

                            if (!priceAfterMarket.equals("0")) {
                                priceAfterMarketTv.setText(priceAfterMarket);

                            } else {
                                priceAfterMarketTv.setText(context.getResources().getString(R.string.dash));
                                priceAfterMarketTv.setTextColor(context.getResources().getColor(R.color.gray_text_color));
                            }


                            //'Update & Respond' button

                            respondBtn.setText(context.getResources().getString(R.string.update_respond));


                        }
                    }

                }

            }

            // Runs after every branch. For a closed request, availability is always shown and
            // clarification always hidden, overriding what the branches did. The prices layout is
            // forced visible only when all three prices are "0". For example, a "Completed"
            // request with a not-available part whose prices are all "0" gets back the prices that
            // the "9" branch hid, and each price shows a gray dash.
            if (requestStatus.equals("Completed") || requestStatus.equals("Rejected") || requestStatus.equals("Not Available")) {
                if (priceAfterMarket.equals("0") && priceNew.equals("0") && priceUsed.equals("0")) {
                    pricesLayout.setVisibility(View.VISIBLE);

                }
                availableLayout.setVisibility(View.VISIBLE);
                needsClarificationLayout.setVisibility(View.GONE);

            }

        }
    }

}
