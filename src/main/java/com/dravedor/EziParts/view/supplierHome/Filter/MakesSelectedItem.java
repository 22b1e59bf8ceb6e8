/*
 * Callback that receives a clicked item's adapter position and its id.
 */
package com.dravedor.EziParts.view.supplierHome.Filter;

public interface MakesSelectedItem {


    void onMakesItemClicked(int position , int id);



}
