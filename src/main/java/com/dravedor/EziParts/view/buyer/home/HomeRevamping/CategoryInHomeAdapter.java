package com.dravedor.EziParts.view.buyer.home.HomeRevamping;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.HomeRevamping.HomeListCategoryResultArrayModel;

import java.util.List;

/**
 * Adapter for the home screen's category grid. It shows at most six entries from the list it was
 * given.
 */
public class CategoryInHomeAdapter extends RecyclerView.Adapter<CategoryInHomeAdapter.ViewHolder> {



    private final LayoutInflater mInflater;
    Context context;
    List<HomeListCategoryResultArrayModel> categories;
    private CategoryInHomeAdapter.CategoryItemClickListener mClickListener;

    // data is passed into the constructor
    CategoryInHomeAdapter(Context context,List<HomeListCategoryResultArrayModel>categories) {
        this.mInflater = LayoutInflater.from(context);
        this.context=context;
        // The list is kept by reference, not copied, so later changes to it appear at the next
        // bind.
        this.categories=categories;
    }

    // inflates the row layout from xml when needed
    @Override
    public CategoryInHomeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.available_categories_layout_for_adapter, parent, false);
        return new CategoryInHomeAdapter.ViewHolder(view);
    }

    // binds the icon and name of each category
    @Override
    public void onBindViewHolder(CategoryInHomeAdapter.ViewHolder holder, int position) {
        Glide.with(context).load(categories.get(position).getIcon()).into(holder.icon);
        holder.name.setText(categories.get(position).getName());
        // The category id is parsed to an int here, so a non-numeric id throws while the row is
        // bound. The parsed id is captured so a tap reports this row's id.
        int id=Integer.valueOf(categories.get(position).getId());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setClickListener must be called before any row is tapped, because the listener
                // is used here without a check.
                mClickListener.onCategoryItemClick(id);
            }
        });
    }

    // number of items shown, at most six
    @Override
    public int getItemCount() {

        // Only the first six categories are shown, however long the list is.
        if (categories.size()>6){
            return 6;
        }else{
            return categories.size(); }
    }


    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder{
        ImageView icon;
        TextView name;
        ViewHolder(View itemView) {
            super(itemView);
            icon=(ImageView) itemView.findViewById(R.id.icon);
            name=(TextView) itemView.findViewById(R.id.name);
        }


    }


    // returns the given id as a string
    String getItem(int id) {
        return String.valueOf(id);
    }

    // allows clicks events to be caught
    void setClickListener(CategoryInHomeAdapter.CategoryItemClickListener makesItemClickListener) {
        this.mClickListener = makesItemClickListener;
    }
    // implemented by the host to respond to click events
    public interface CategoryItemClickListener {
        void onCategoryItemClick(int id);
    }



}
