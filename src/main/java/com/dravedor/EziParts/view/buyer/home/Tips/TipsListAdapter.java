/*
 * Shows a list of tips in a RecyclerView. Each row inflates the tips item layout and is filled
 * from one TipsListResult: title, image, HTML description, view count, author name and avatar, and
 * creation date. Taps on a whole row are reported to the OnTipClicked callback given at
 * construction. The list is held by reference and not copied, so changes to it show only after the
 * owner notifies the adapter.
 */
package com.dravedor.EziParts.view.buyer.home.Tips;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.home.tipsList.TipsListResult;

import java.util.List;

public class TipsListAdapter extends RecyclerView.Adapter<TipsListAdapter.TipsListViewHolder> {
    private List<TipsListResult> list;
    private Context context;
    private OnTipClicked onTipClicked;

    public TipsListAdapter(List<TipsListResult> list, Context context,OnTipClicked onTipClicked) {
        this.list = list;
        this.context = context;
        this.onTipClicked = onTipClicked;
    }

    @NonNull
    @Override
    public TipsListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.tips_item_layout, parent, false);
        return new TipsListViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull TipsListViewHolder holder, final int position) {
        // The tip is captured when the row is bound, so a click reports the item shown at bind
        // time. The listener is replaced each time a recycled holder is rebound.
        final TipsListResult tipsListResult = list.get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTipClicked.onTipItemClicked(tipsListResult);
            }
        });
        holder.setData(tipsListResult);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class TipsListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tipsIV)
        ImageView tipsIV;
        @BindView(R.id.header_text)
        TextView headerText;
        @BindView(R.id.desc_text)
        TextView descText;
        @BindView(R.id.profile_text)
        TextView profileText;
        @BindView(R.id.date_text)
        TextView dateText;
        @BindView(R.id.views_text)
        TextView viewsText;
        @BindView(R.id.profileIV)
        ImageView profileIV;

        public TipsListViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated binding class. It must run before
            // setData touches any of them.
            ButterKnife.bind(this, itemView);
        }

        public void setData(TipsListResult tipsListResult) {
            headerText.setText(tipsListResult.getTitle());

            // Glide shows the placeholder drawable until the tip image has loaded into the row.
            Glide.with(context)
                    .load(tipsListResult.getImage())
                    .placeholder(R.drawable.ic_tips_placeholder)
                    .into(tipsIV);

            // The description is parsed as HTML, so markup from the server is rendered as styled
            // text instead of shown raw.
            descText.setText(Html.fromHtml(tipsListResult.getDescription()));
            // Example: a seen count of 12 becomes "12 " followed by the localised views string.
            viewsText.setText(tipsListResult.getSeen() +" "+context.getResources().getString(R.string.views));
            // Both the name and the avatar below come from the tip's user, so every tip is
            // expected to carry one.
            profileText.setText(tipsListResult.getUser().getName());
            dateText.setText(tipsListResult.getCreated_at());
            // Forces left-to-right layout on the date so it is not mirrored in right-to-left
            // locales.
            dateText.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            Glide.with(context)
                    .load(tipsListResult.getUser().getAvatar())
                    .placeholder(R.drawable.ic_defult_avatar)
                    .into(profileIV);

        }
    }

    public interface OnTipClicked {
        void onTipItemClicked(TipsListResult tipsListResult);
    }

}
