/*
 * Declares showUpDateBtn, which takes nothing, and onRespondClick, which takes an int answer, an
 * ID and four strings.
 */
package com.dravedor.EziParts.view.supplierHome.supplierRequests.Listeners;

public interface RespondListener {
    void showUpDateBtn();
    void onRespondClick(int answer , int requestServiceID , String selectedPrice , String selectedDays , String warranty , String notes);
}
