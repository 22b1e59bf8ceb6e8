/*
 * Declares one callback that receives an int answer and a request service ID.
 */
package com.dravedor.EziParts.view.supplierHome.supplierRequests.Listeners;

public interface ClarifyListener {
        void onClarifyClick(int answer , int requestServiceID);
}
