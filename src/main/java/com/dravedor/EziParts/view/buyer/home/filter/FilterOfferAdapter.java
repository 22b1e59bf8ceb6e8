/*
 * Lists cities in a RecyclerView and draws each row as selected (orange text and a selected
 * border) or unselected. A tap on a row flips it between the two states. After every tap, the full
 * list of selected city ids and the tapped city's country id are reported through OnCitySelected.
 * Selections made by tapping live in selectedIDs, keyed by adapter position. Ids passed to the
 * constructor are also checked on every bind. Each ViewHolder's isSelected flag decides whether
 * its next tap selects or deselects.
 */
package com.dravedor.EziParts.view.buyer.home.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.signup.City;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FilterOfferAdapter extends RecyclerView.Adapter<FilterOfferAdapter.ViewHolder> {

  private List<City> cities;
  private OnCitySelected onCitySelected;
  private Context context;
  private List<Integer> selectedPosition;
  /**
   * Maps adapter position to city id. For example, tapping the third row, whose city id is 42,
   * stores 2→42.
   */
  private HashMap<Integer,Integer> selectedIDs;

  /**
   * selectedPosition holds city ids, matched against city.getId() when a row is bound. These ids
   * are drawn as selected and start in selectedIDs, so a later tap reports them too.
   */
  public FilterOfferAdapter(List<City> cities, Context context, OnCitySelected onCitySelected, List<Integer> selectedPosition) {
    this.cities = cities;
    this.context = context;
    this.onCitySelected = onCitySelected;
    this.selectedPosition = selectedPosition;
    selectedIDs = new HashMap<>();
    for (int i = 0; cities != null && selectedPosition != null && i < cities.size(); i++) {
      if (selectedPosition.contains(cities.get(i).getId())) {
        selectedIDs.put(i, cities.get(i).getId());
      }
    }

  }

  /**
   * Variant with no preselection: both tracking structures start empty, so every row binds as
   * unselected.
   */
  public FilterOfferAdapter(List<City> cities, Context context, OnCitySelected onCitySelected) {
    this.cities = cities;
    this.context = context;
    this.onCitySelected = onCitySelected;
    selectedPosition = new ArrayList<>();
    selectedIDs = new HashMap<>();
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_offer_item, parent,false);
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
      City city = cities.get(position);

      // A recycled holder may still show the previous row's state, so each bind first resets it to
      // unselected and then reapplies any selection.
      holder.itemView.setBackgroundResource(R.drawable.notselected_city_border);
      holder.cityName.setTextColor(context.getResources().getColor(R.color.dark_blue_color));
      holder.isSelected = false;
      // This check catches rows selected by tapping, which are keyed by position. The loop below
      // catches preselected ids, matched by city id.
      if (selectedIDs.containsKey(position)){
        holder.showSelectedIcon();
      }
      if (selectedPosition!= null && selectedPosition.size() > 0){
        for (Integer id : selectedPosition){
          // The ids are compared with intValue because == on two Integer objects would compare
          // references, not numbers.
          if (id.intValue() == city.getId().intValue()){
            holder.showSelectedIcon();
          }
        }
      }
      holder.cityName.setText(city.getName());
  }

  @Override
  public int getItemCount() {
    // A null city list is shown as an empty list rather than failing.
    if (cities != null){
      return cities.size();
    }
    return 0;
  }

  public class ViewHolder extends RecyclerView.ViewHolder{

    private TextView cityName;
    private Boolean isSelected;

    public ViewHolder(@NonNull View itemView) {
      super(itemView);
         cityName = itemView.findViewById(R.id.city_name);
         isSelected = false;
         itemView.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
              if (!isSelected){
                itemView.setBackground(context.getDrawable(R.drawable.
                        selected_city_border));
                cityName.setTextColor(context.getResources().getColor(R.color.orange));
                // The position is read at tap time through getAdapterPosition, so the map key and
                // the city looked up match the row as it currently stands.
                selectedIDs.put(getAdapterPosition(),cities.get(getAdapterPosition()).getId());
                // The reported list is a copy of the map's values, so its order follows the
                // HashMap and not the row order. An empty list means nothing is selected.
                ArrayList<Integer> ids = new ArrayList<>(selectedIDs.values());
                // The country id sent is always the tapped city's, on both select and deselect.
                onCitySelected.selectCity(ids,cities.get(getAdapterPosition()).getCountryId());
                isSelected = true;
              }else {
                itemView.setBackgroundResource(R.drawable.notselected_city_border);
                cityName.setTextColor(context.getResources().getColor(R.color.dark_blue_color));
                selectedIDs.remove(getAdapterPosition());
                ArrayList<Integer> ids = new ArrayList<>(selectedIDs.values());
                onCitySelected.selectCity(ids,cities.get(getAdapterPosition()).getCountryId());
                isSelected = false;
              }
           }
         });

    }
    /**
     * Setting isSelected here makes the next tap on this row deselect it.
     */
    public void showSelectedIcon(){
      itemView.setBackground(context.getDrawable(R.drawable.
              selected_city_border));
      cityName.setTextColor(context.getResources().getColor(R.color.orange));
      isSelected = true;
    }
  }

  /**
   * Receives the complete current selection after every tap, not only the change made by that tap.
   */
  public interface OnCitySelected{
    void selectCity(List<Integer> ids, String countryId);
  }

}
