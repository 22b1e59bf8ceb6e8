/*
 * Shows a list of supplier reviews in a RecyclerView. The fragment that owns the list passes in a
 * list of review models and a context. Each holder binds one review's user name, date, text, star
 * rating and avatar. Every field falls back to an empty or zero state when the model has no value
 * for it. The avatar is loaded through Glide using the context passed to the constructor.
 */
package com.dravedor.EziParts.view.supplierHome.suppliersList;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.home.myRequests.reviews.ReviewModel;
import com.whinc.widget.ratingbar.RatingBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ReviewAdapter extends RecyclerView.Adapter<ReviewAdapter.ViewHolder> {
    /**
     * Kept by reference, so the count and positions follow the list the caller passed in.
     */
    private List<ReviewModel> reviewModels;
    private Context context;

    public ReviewAdapter(List<ReviewModel> reviewModels, Context context) {
        this.reviewModels = reviewModels;
        this.context = context;
    }

    @NonNull
    @Override
    public ReviewAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against the parent without attaching it, because the RecyclerView
        // attaches it when it places the row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.review_item, parent, false);
        return new ReviewAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ReviewAdapter.ViewHolder holder, int position) {
        // The position comes from the RecyclerView and is always below getItemCount, which is the
        // list size.
        ReviewModel reviewModel = reviewModels.get(position);
        holder.setData(reviewModel);
    }

    @Override
    public int getItemCount() {
        return reviewModels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder
    {
        private TextView userName, date, details;
        private RatingBar ratingBar;
        private CircleImageView avatar;
        public ViewHolder(View itemView) {
            super(itemView);
            userName = itemView.findViewById(R.id.user_name);
            date = itemView.findViewById(R.id.date_text);
            details = itemView.findViewById(R.id.review_text);
            ratingBar = itemView.findViewById(R.id.rating_bar);
            avatar = itemView.findViewById(R.id.company_image);
        }

        /**
         * A field the model has no value for is cleared, so a recycled row does not keep content
         * from an earlier review.
         */
        public void setData(ReviewModel reviewModel) {
            if (reviewModel.getUser() != null)
                userName.setText(reviewModel.getUser());
            else
                userName.setText(null);

            if (reviewModel.getDetails() != null)
                details.setText(reviewModel.getDetails());
            else
                details.setText(null);

            if (reviewModel.getCreated_at() != null)
                date.setText(reviewModel.getCreated_at());
            else
                date.setText(null);

            // The rating arrives as text and is parsed to an int, so "4" fills four stars. A value
            // such as "4.5", or any other non-integer text, throws NumberFormatException.
            if (reviewModel.getRating() != null)
                ratingBar.setCount(Integer.parseInt(reviewModel.getRating()));
            else
                ratingBar.setCount(0);

            if (reviewModel.getAvatar() != null)
                Glide.with(context).load(reviewModel.getAvatar()).into(avatar);
            else {
                // Clearing cancels any Glide load still pending for this view, so an avatar from
                // the row's last use cannot arrive late.
                Glide.with(context).clear(avatar);
                // Clearing the load does not remove the drawable already shown, so the drawable is
                // removed here as well.
                avatar.setImageDrawable(null);
            }
        }
    }
}
