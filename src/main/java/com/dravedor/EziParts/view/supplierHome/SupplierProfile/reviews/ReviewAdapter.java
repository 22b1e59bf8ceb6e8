/*
 * Binds a list of review entries to RecyclerView rows, one row per entry. onCreateViewHolder
 * inflates the review_item row, and its ViewHolder looks up the user, date, text and star-rating
 * views once. onBindViewHolder then passes the entry at the bound position to ViewHolder.setData,
 * which fills those views. The adapter keeps the caller's list by reference and uses its size as
 * the item count, so the caller must notify the adapter after changing that list.
 */
package com.dravedor.EziParts.view.supplierHome.SupplierProfile.reviews;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.home.myRequests.reviews.ReviewModel;
import com.whinc.widget.ratingbar.RatingBar;

import java.util.List;

public class ReviewAdapter extends RecyclerView.Adapter<ReviewAdapter.ViewHolder> {
    private List<ReviewModel> reviewModels;
    private Context context;

    public ReviewAdapter(List<ReviewModel> reviewModels, Context context) {
        this.reviewModels = reviewModels;
        this.context = context;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The parent is passed with attachToRoot false so the row gets its layout params from the
        // RecyclerView, while the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.review_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int i) {
        // Rows are recycled, so this runs again for each new position that a reused holder shows.
        viewHolder.setData(reviewModels.get(i));

    }

    @Override
    public int getItemCount() {
        return reviewModels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView userName;
        private TextView date;
        private TextView details;
        private RatingBar ratingBar;

        public ViewHolder(View itemView) {
            super(itemView);
            userName = itemView.findViewById(R.id.user_name);
            date = itemView.findViewById(R.id.date_text);
            details = itemView.findViewById(R.id.review_text);
            ratingBar = itemView.findViewById(R.id.rating_bar);


        }

        /**
         * Null fields are shown empty, so a recycled row does not keep what that view showed
         * for the previous review.
         */
        public void setData(ReviewModel reviewModel) {
            if (reviewModel.getUser() != null) {
                userName.setText(reviewModel.getUser());
            } else {
                userName.setText("");
            }

            if (reviewModel.getDetails() != null) {
                details.setText(reviewModel.getDetails());
            } else {
                details.setText("");
            }

            if (reviewModel.getCreated_at() != null) {
                date.setText(reviewModel.getCreated_at());
            } else {
                date.setText("");
            }
            if (reviewModel.getRating() != null) {
                // The rating arrives as text and is parsed to a whole star count, so "4" shows
                // four stars. A missing rating sets the bar to zero for the same recycling reason
                // given above.
                ratingBar.setCount(Integer.parseInt(reviewModel.getRating()));
            } else {
                ratingBar.setCount(0);
            }
        }

    }
}
