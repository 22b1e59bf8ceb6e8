/*
 * Shows a list of ReviewModel entries as review_item rows, each with user name, date, text, star
 * rating and avatar. onBindViewHolder hands the item at the given position to its ViewHolder's
 * setData, which fills every view and resets any whose field is null. The Context passed in serves
 * the Glide image loads.
 */
package com.dravedor.EziParts.view.buyer.home.myRequests.offerDetails.reviews;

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
     * Held by reference and read on every bind and size query, so callers must notify the adapter
     * after changing it.
     */
    private List<ReviewModel> reviewModels;
    private Context context;

    public ReviewAdapter(List<ReviewModel> reviewModels , Context context){
        this.reviewModels = reviewModels;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.review_item, parent, false);
        return new ReviewAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.setData(reviewModels.get(position));
    }

    @Override
    public int getItemCount() {
        return reviewModels.size();
    }

    /**
     * Looks up its five views once at creation, so each bind only sets content.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        private TextView userName;
        private TextView date;
        private TextView details;
        private RatingBar ratingBar;
        private CircleImageView avatar;

        public ViewHolder(View itemView) {
            super(itemView);
            userName = (TextView) itemView.findViewById(R.id.user_name);
            date = (TextView) itemView.findViewById(R.id.date_text);
            details = (TextView) itemView.findViewById(R.id.review_text);
            ratingBar = (RatingBar) itemView.findViewById(R.id.rating_bar);
            avatar = (CircleImageView) itemView.findViewById(R.id.company_image);
        }

        /**
         * Each field is set when non-null. A null field clears its view, so a recycled row
         * does not keep content from an earlier review.
         */
        public void setData(ReviewModel reviewModel) {
            if (reviewModel.getUser() != null){
                userName.setText(reviewModel.getUser());
            } else {
                userName.setText(null);
            }

            if (reviewModel.getDetails() != null){
                details.setText(reviewModel.getDetails());
            } else {
                details.setText(null);
            }

            if (reviewModel.getCreated_at()!=null){
                date.setText(reviewModel.getCreated_at());
            } else {
                date.setText(null);
            }

            // The rating arrives as a string and becomes the star count, so "4" fills four stars.
            // A non-integer string makes parseInt throw NumberFormatException, and null shows zero
            // stars.
            if (reviewModel.getRating() != null){
                ratingBar.setCount(Integer.parseInt(reviewModel.getRating()));
            } else {
                ratingBar.setCount(0);
            }

            // Clearing the Glide request before nulling the drawable stops a load started for an
            // earlier review from finishing into this recycled avatar.
            if (reviewModel.getAvatar() != null){
                Glide.with(context).load(reviewModel.getAvatar()).into(avatar);
            } else {
                Glide.with(context).clear(avatar);
                avatar.setImageDrawable(null);
            }
        }
    }
}
