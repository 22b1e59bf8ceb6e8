/*
 * Declares a single no-argument callback, isSorted, for implementers to provide.
 */
package com.dravedor.EziParts.view.supplierHome.supplierRequests.Listeners;

public interface ActiveRequestsSortingListener {
    void isSorted();
}
